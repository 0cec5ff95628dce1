/*
 * Stores one entry about an existing health policy as plain strings and an int id, with a getter
 * and setter for each field. sincedate starts as "", the other strings as null and id as 0.
 * toString renders all six fields. Existhealthpolicy holds a list of these entries.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Existhealthpolicies
{
    private String additionaldetails;

    private String proposedclaim;

    private String declinedclaim;

    private int id;

    /**
     * sincedate is the only field here with an initial value, so getSincedate returns "" on a
     * fresh object while getBreakininsurance returns null. It is a string, and no date format is
     * checked.
     */
    private String sincedate = "";

    public String getSincedate() {
        return sincedate;
    }

    private String breakininsurance;

    public String getAdditionaldetails ()
    {
        return additionaldetails;
    }

    public void setAdditionaldetails (String additionaldetails)
    {
        this.additionaldetails = additionaldetails;
    }

    public String getProposedclaim ()
    {
        return proposedclaim;
    }

    public void setProposedclaim (String proposedclaim)
    {
        this.proposedclaim = proposedclaim;
    }

    public String getDeclinedclaim ()
    {
        return declinedclaim;
    }

    public void setDeclinedclaim (String declinedclaim)
    {
        this.declinedclaim = declinedclaim;
    }

    public int getId ()
    {
        return id;
    }

    public void setId (int id)
    {
        this.id = id;
    }

    public void setSincedate(String sincedate) {
        this.sincedate = sincedate;
    }

    public String getBreakininsurance ()
    {
        return breakininsurance;
    }

    public void setBreakininsurance (String breakininsurance)
    {
        this.breakininsurance = breakininsurance;
    }

    @Override
    public String toString()
    {
        // Prints null for unset string fields and 0 for an unset id. For example, a fresh object
        // yields "ClassPojo [additionaldetails = null, ... id = 0, sincedate = , breakininsurance
        // = null]".
        return "ClassPojo [additionaldetails = "+additionaldetails+", proposedclaim = "+proposedclaim+", declinedclaim = "+declinedclaim+", id = "+id+", sincedate = "+sincedate+", breakininsurance = "+breakininsurance+"]";
    }
}
