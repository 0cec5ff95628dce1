/*
 * Holds a single ppgender String, null by default, with pass-through accessors; toString prints it
 * after a ClassPojo prefix.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Payerdetails
{
    private String ppgender;

    public String getPpgender ()
    {
        return ppgender;
    }

    public void setPpgender (String ppgender)
    {
        this.ppgender = ppgender;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ppgender = "+ppgender+"]";
    }
}
