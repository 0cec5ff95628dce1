/*
 * Wraps an Insured array, passing the same reference in and out; toString prints the array's
 * identity, not its elements.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class InsuredproposedDetails
{
    private Insured[] insured;

    public Insured[] getInsured ()
    {
        return insured;
    }

    public void setInsured (Insured[] insured)
    {
        this.insured = insured;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [insured = "+insured+"]";
    }
}
