/*
 * Holds sales and branch sourcing details as strings, each read and written through a plain getter
 * and setter. Most fields start with a placeholder ("NA", an empty string or "Not applicable"), so
 * a partly filled object still returns non-null values for them. licenseno, channeltype, the fa
 * fields and validitydetails have no initializer and start as null. Setters replace values without
 * any check, and toString reports only ten of the fields.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Branchsrcdtlssales {
	/**
	 * With no initializer, this field and the other unset ones read as null until their setter
	 * runs.
	 */
	private String licenseno;

	/**
	 * getSmname returns this "NA" default until a setter is called; passing null to setSmname
	 * replaces it with null.
	 */
	private String smname = "NA";

	private String channeltype;

	private String fabranchname;

	private String facode;

	private String smcode = "NA";

	private String faareacode;

	private String faname;

	private String validitydetails;

	private String customersegment = "NA";

	/**
	 * These empty-string defaults differ from the "NA" ones, so a check for an unset value has to
	 * match the placeholder of that specific field.
	 */
	private String agentprodtype = "";

	/**
	 * The setters assign these capitalised fields without this, because their parameters differ in
	 * case, and Java treats Agentcode and agentcode as distinct identifiers.
	 */
	private String Agentcode = "";

	private String Agenttype = "";

	private String leadgencode = "NA";

	private String dmspcode = "NA";

	private String imf_qc_code="NA";

	private String imf_fabranchname="NA";

	private String imfagent_areacode="NA";

	private String ispcode="NA";

	private String imf_smname="NA";

	private String imf_amname="NA";

	private String kyc_no="NA";

	private String ispartner="NA";

	/**
	 * Unlike its neighbours, spcode defaults to "Not applicable", while spname below defaults to
	 * an empty string.
	 */
	private String spcode="Not applicable";

	private String spname="";

	/**
	 * subchannel and subChannel are two separate fields because Java names are case-sensitive, so
	 * setting one through setSubchannel or setSubChannel leaves the other at "NA".
	 */
	private String subchannel="NA";

	private String subChannel="NA";

	/**
	 * Returns the capitalised Agentcode field, which starts as an empty string.
	 */
	public String getAgentcode ()
	{
		return Agentcode;
	}

	public String getAgentprodtype ()
	{
		return agentprodtype;
	}

	public String getAgenttype ()
	{
		return Agenttype;
	}

	public String getChanneltype ()
	{
		return channeltype;
	}

	public String getCustomersegment ()
	{
		return customersegment;
	}

	public String getDmspcode() {
		return dmspcode;
	}

	public String getFaareacode ()
	{
		return faareacode;
	}

	public String getFabranchname ()
	{
		return fabranchname;
	}

	public String getFacode ()
	{
		return facode;
	}

	public String getFaname ()
	{
		return faname;
	}

	public String getImf_amname() {
		return imf_amname;
	}

	public String getImf_fabranchname() {
		return imf_fabranchname;
	}

	public String getImf_qc_code() {
		return imf_qc_code;
	}

	public String getImf_smname() {
		return imf_smname;
	}

	public String getImfagent_areacode() {
		return imfagent_areacode;
	}

	public String getIspartner() {
		return ispartner;
	}

	public String getIspcode() {
		return ispcode;
	}

	public String getKyc_no() {
		return kyc_no;
	}

	public String getLeadgencode() {
		return leadgencode;
	}

	public String getLicenseno ()
	{
		return licenseno;
	}

	public String getSmcode() {
		return smcode;
	}

	public String getSmname() {
		return smname;
	}

	public String getSpcode() {
		return spcode;
	}

	public String getSpname() {
		return spname;
	}


	public String getSubChannel() {
		return subChannel;
	}

	public String getSubchannel() {
		return subchannel;
	}

	public String getValiditydetails ()
	{
		return validitydetails;
	}

	public void setAgentcode(String agentcode) {
		Agentcode = agentcode;
	}

	public void setAgentprodtype(String agentprodtype) {
		this.agentprodtype = agentprodtype;
	}

	public void setAgenttype(String agenttype) {
		Agenttype = agenttype;
	}

	public void setChanneltype(String channeltype) {
		this.channeltype = channeltype;
	}

	public void setCustomersegment(String customersegment) {
		this.customersegment = customersegment;
	}

	public void setDmspcode(String dmspcode) {
		this.dmspcode = dmspcode;
	}

	public void setFaareacode(String faareacode) {
		this.faareacode = faareacode;
	}

	public void setFabranchname(String fabranchname) {
		this.fabranchname = fabranchname;
	}

	public void setFacode(String facode) {
		this.facode = facode;
	}

	public void setFaname(String faname) {
		this.faname = faname;
	}

	public void setImf_amname(String imf_amname) {
		this.imf_amname = imf_amname;
	}

	public void setImf_fabranchname(String imf_fabranchname) {
		this.imf_fabranchname = imf_fabranchname;
	}

	public void setImf_qc_code(String imf_qc_code) {
		this.imf_qc_code = imf_qc_code;
	}

	public void setImf_smname(String imf_smname) {
		this.imf_smname = imf_smname;
	}

	public void setImfagent_areacode(String imfagent_areacode) {
		this.imfagent_areacode = imfagent_areacode;
	}

	public void setIspartner(String ispartner) {
		this.ispartner = ispartner;
	}

	public void setIspcode(String ispcode) {
		this.ispcode = ispcode;
	}

	public void setKyc_no(String kyc_no) {
		this.kyc_no = kyc_no;
	}

	public void setLeadgencode(String leadgencode) {
		this.leadgencode = leadgencode;
	}

	public void setLicenseno(String licenseno) {
		this.licenseno = licenseno;
	}

	public void setSmcode(String smcode) {
		this.smcode = smcode;
	}

	public void setSmname(String smname) {
		this.smname = smname;
	}

	public void setSpcode(String spcode) {
		this.spcode = spcode;
	}

	public void setSpname(String spname) {
		this.spname = spname;
	}

	public void setSubChannel(String subChannel) {
		this.subChannel = subChannel;
	}

	public void setSubchannel(String subchannel) {
		this.subchannel = subchannel;
	}

	public void setValiditydetails(String validitydetails) {
		this.validitydetails = validitydetails;
	}

	/**
	 * The fields from agentprodtype through subChannel are left out, so this text can't confirm
	 * their values.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [licenseno = "+licenseno+", smname = "+smname+", channeltype = "+channeltype+", fabranchname = "+fabranchname+", facode = "+facode+", smcode = "+smcode+", faareacode = "+faareacode+", faname = "+faname+", validitydetails = "+validitydetails+", customersegment = "+customersegment+"]";
	}
}
