/*
 * Wraps an array of Combilifestyle records; the array is stored and returned by reference.
 * toString prints the array's type and identity hash rather than its elements.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Combilifestyleinfo
{
    private Combilifestyle[] combilifestyle;

    public Combilifestyle[] getCombilifestyle ()
    {
        return combilifestyle;
    }

    public void setCombilifestyle (Combilifestyle[] combilifestyle)
    {
        this.combilifestyle = combilifestyle;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [combilifestyle = "+combilifestyle+"]";
    }
}
