/*
 * Wraps a single taxpayer country string with a plain getter and setter and a toString that prints
 * it, or null when unset.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Taxpayercountrys
{
    private String taxpayercountry;

    public String getTaxpayercountry ()
    {
        return taxpayercountry;
    }

    public void setTaxpayercountry (String taxpayercountry)
    {
        this.taxpayercountry = taxpayercountry;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [taxpayercountry = "+taxpayercountry+"]";
    }
}
