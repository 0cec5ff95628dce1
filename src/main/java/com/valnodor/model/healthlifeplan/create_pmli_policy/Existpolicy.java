/*
 * Holds one entry of the Existpolicies list as eleven plain text fields, set and read through
 * getters and setters that store values unchanged.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Existpolicy{
	/**
	 * The fields have no access modifier and no initializer. Code in the same package can read
	 * them directly, and each one is null until set.
	 */
	String	acceptanceterms;
	String	acceptanceterms_mme;
	/**
	 * Amounts are kept as text, so any arithmetic needs the caller to parse them and handle blank
	 * or malformed values.
	 */
	String	annualisedpremium;
	String	appnum;
	String	company;
	String	faceamount;
	/**
	 * This is a String, not a boolean, so the class enforces no fixed set of values.
	 */
	String	hasbeendeclined;
	String	multifield;
	String	policytype;
	String	relationshippi;
	/**
	 * The year is also plain text; nothing checks its range or format.
	 */
	String	yearofissue;
	public String getAcceptanceterms(){
		return acceptanceterms;
	}
	/**
	 * acceptanceterms and acceptanceterms_mme are separate fields. Setting one leaves the other
	 * unchanged.
	 */
	public String getAcceptanceterms_mme(){
		return acceptanceterms_mme;
	}
	public String getAnnualisedpremium(){
		return annualisedpremium;
	}
	public String getAppnum(){
		return appnum;
	}
	public String getCompany(){
		return company;
	}
	public String getFaceamount(){
		return faceamount;
	}
	public String getHasbeendeclined(){
		return hasbeendeclined;
	}
	public String getMultifield(){
		return multifield;
	}
	public String getPolicytype(){
		return policytype;
	}
	public String getRelationshippi(){
		return relationshippi;
	}
	public String getYearofissue(){
		return yearofissue;
	}
	/**
	 * None of the setters validate input or trim whitespace, so null and empty strings are stored
	 * as given.
	 */
	public void setAcceptanceterms(String acceptanceterms){
		this.acceptanceterms=acceptanceterms;
	}
	public void setAcceptanceterms_mme(String acceptanceterms_mme){
		this.acceptanceterms_mme=acceptanceterms_mme;
	}
	public void setAnnualisedpremium(String annualisedpremium){
		this.annualisedpremium=annualisedpremium;
	}
	public void setAppnum(String appnum){
		this.appnum=appnum;
	}
	public void setCompany(String company){
		this.company=company;
	}
	public void setFaceamount(String faceamount){
		this.faceamount=faceamount;
	}
	public void setHasbeendeclined(String hasbeendeclined){
		this.hasbeendeclined=hasbeendeclined;
	}
	public void setMultifield(String multifield){
		this.multifield=multifield;
	}
	public void setPolicytype(String policytype){
		this.policytype=policytype;
	}
	public void setRelationshippi(String relationshippi){
		this.relationshippi=relationshippi;
	}
	public void setYearofissue(String yearofissue){
		this.yearofissue=yearofissue;
	}
}
