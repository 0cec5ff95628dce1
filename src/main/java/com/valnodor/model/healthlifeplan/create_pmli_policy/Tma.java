/*
 * Groups a header, a body and a fault object into one envelope, each held by reference with a
 * plain getter and setter; nothing links the three, so any may be null independently.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Tma
{
    private Tma_body tma_body;

    private Tma_fault tma_fault;

    private Tma_header tma_header;

    public Tma_body getTma_body ()
    {
        return tma_body;
    }

    public void setTma_body (Tma_body tma_body)
    {
        this.tma_body = tma_body;
    }

    public Tma_fault getTma_fault ()
    {
        return tma_fault;
    }

    public void setTma_fault (Tma_fault tma_fault)
    {
        this.tma_fault = tma_fault;
    }

    public Tma_header getTma_header ()
    {
        return tma_header;
    }

    public void setTma_header (Tma_header tma_header)
    {
        this.tma_header = tma_header;
    }

    @Override
    public String toString()
    {
        // Prints header, body and fault in that order, which differs from the field declaration
        // order.
        return "ClassPojo [tma_header = "+tma_header+", tma_body = "+tma_body+", tma_fault = "+tma_fault+"]";
    }
}
