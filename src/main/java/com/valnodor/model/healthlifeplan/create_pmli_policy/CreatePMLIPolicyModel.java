/*
 * Holds one Tma value behind a getter and setter. toString embeds that value's own toString, or
 * null when it is unset.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class CreatePMLIPolicyModel
{
    private Tma tma;

    public Tma getTma ()
    {
        return tma;
    }

    public void setTma (Tma tma)
    {
        this.tma = tma;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [tma = "+tma+"]";
    }
}
