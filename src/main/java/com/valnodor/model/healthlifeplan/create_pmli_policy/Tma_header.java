/*
 * Holds request header data as a mutable bean of string identifiers and codes plus three double
 * premium figures, each set and read independently through its own setter and getter. No method
 * validates or links fields, so a caller may fill them in any order and leave any of them unset.
 * Unset strings stay null and unset doubles stay 0.0, and toString reports both as they are in one
 * bracketed line.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Tma_header
{
    private String agentprodtype;

    private String uniquekey;

    private String fnaid;

    /**
     * Premium figures are binary doubles, not decimals, so arithmetic can show rounding: 0.1 + 0.2
     * is stored as 0.30000000000000004 and would print that way in toString.
     */
    private double premiumamount;

    private String sourcesystem;

    private String deviceid;

    private String quoteid;

    private String agentcode;

    /**
     * Like premiumamount, this defaults to 0.0 rather than null, so reading the getter cannot tell
     * an unset value from a real zero.
     */
    private double premiumamountwstax;

    private String agenttype;

    private String subChannel;

    private String sourcecountry;

    private double modalpremiumtax;

    private String usercode;

    private String transaction;

    private String leadid;

    private String agentId;

    public String getAgentprodtype ()
    {
        return agentprodtype;
    }

    public void setAgentprodtype (String agentprodtype)
    {
        this.agentprodtype = agentprodtype;
    }

    public String getUniquekey ()
    {
        return uniquekey;
    }

    public void setUniquekey (String uniquekey)
    {
        this.uniquekey = uniquekey;
    }

    public String getFnaid ()
    {
        return fnaid;
    }

    public void setFnaid (String fnaid)
    {
        this.fnaid = fnaid;
    }

    public double getPremiumamount ()
    {
        return premiumamount;
    }

    /**
     * Stores the value as given, with no rounding or range check; negative values, NaN or infinity
     * are kept too, and setting 1234.567 keeps all three decimals.
     */
    public void setPremiumamount (double premiumamount)
    {
        this.premiumamount = premiumamount;
    }

    public String getSourcesystem ()
    {
        return sourcesystem;
    }

    public void setSourcesystem (String sourcesystem)
    {
        this.sourcesystem = sourcesystem;
    }

    public String getDeviceid ()
    {
        return deviceid;
    }

    public void setDeviceid (String deviceid)
    {
        this.deviceid = deviceid;
    }

    public String getQuoteid() {
        return quoteid;
    }

    public void setQuoteid(String quoteid) {
        this.quoteid = quoteid;
    }

    public String getAgentcode ()
    {
        return agentcode;
    }

    public void setAgentcode (String agentcode)
    {
        this.agentcode = agentcode;
    }

    public double getPremiumamountwstax ()
    {
        return premiumamountwstax;
    }

    public void setPremiumamountwstax (double premiumamountwstax)
    {
        this.premiumamountwstax = premiumamountwstax;
    }

    public String getAgenttype ()
    {
        return agenttype;
    }

    public void setAgenttype (String agenttype)
    {
        this.agenttype = agenttype;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public String getSourcecountry ()
    {
        return sourcecountry;
    }

    public void setSourcecountry (String sourcecountry)
    {
        this.sourcecountry = sourcecountry;
    }

    public double getModalpremiumtax()
    {
        return modalpremiumtax;
    }

    public void setModalpremiumtax(double modalpremiumtax)
    {
        this.modalpremiumtax = modalpremiumtax;
    }

    public String getUsercode ()
    {
        return usercode;
    }

    public void setUsercode (String usercode)
    {
        this.usercode = usercode;
    }

    public String getTransaction ()
    {
        return transaction;
    }

    public void setTransaction (String transaction)
    {
        this.transaction = transaction;
    }

    public String getLeadid ()
    {
        return leadid;
    }

    public void setLeadid (String leadid)
    {
        this.leadid = leadid;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public String toString()
    {
        // With only agentcode set to "A1", the output begins "ClassPojo [agentprodtype = null,
        // uniquekey = null, fnaid = null, premiumamount = 0.0", and later shows agentcode = A1.
        return "ClassPojo [agentprodtype = "+agentprodtype+", uniquekey = "+uniquekey+", fnaid = "+fnaid+", premiumamount = "+premiumamount+", sourcesystem = "+sourcesystem+", deviceid = "+deviceid+", quoteid = "+quoteid+", agentcode = "+agentcode+", premiumamountwstax = "+premiumamountwstax+", agenttype = "+agenttype+", subChannel = "+subChannel+", sourcecountry = "+sourcecountry+", modalpremiumtax = "+modalpremiumtax+", usercode = "+usercode+", transaction = "+transaction+", leadid = "+leadid+"]";
    }
}
