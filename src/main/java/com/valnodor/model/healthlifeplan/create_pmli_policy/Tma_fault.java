/*
 * Holds a fault code and a fault message for the envelope; toString joins both into one line.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

/**
 * The "tma_fault" part of the envelope. A request sends both strings empty.
 */
public class Tma_fault
{
    /**
     * Both fields start as "" rather than null; a setter given null replaces that, and toString
     * then prints the word null.
     */
    private String faultCode = "";

    private String faultMessage = "";

    public String getFaultCode ()
    {
        return faultCode;
    }

    public void setFaultCode (String faultCode)
    {
        this.faultCode = faultCode;
    }

    public String getFaultMessage ()
    {
        return faultMessage;
    }

    public void setFaultMessage (String faultMessage)
    {
        this.faultMessage = faultMessage;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [faultCode = "+faultCode+", faultMessage = "+faultMessage+"]";
    }
}
