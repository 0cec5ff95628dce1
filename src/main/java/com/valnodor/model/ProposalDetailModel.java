/*
 * Holds one proposal row read from a JSON list by Gson, with every value, including dates and
 * amounts, kept as a string. Several Java field names differ from the keys they bind to, so the
 * @SerializedName value, not the field name, decides which JSON key fills each field.
 * ProposalListModel and ProposalSearchModel both deserialize their proposal lists into this type.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProposalDetailModel implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable; changing it breaks deserializing data
	 * written earlier.
	 */
	private final static long serialVersionUID = 1L;
	@SerializedName("proposal-num")
	private String proposalNum;
	/**
	 * The key "proposal-recived-date" fills loginDate, and "proposal-stag" fills proposalStatus;
	 * the key text must stay exactly as written, or these fields stay null.
	 */
	@SerializedName("proposal-recived-date")
	private String loginDate;
	@SerializedName("proposal-stag")
	private String proposalStatus;
	@SerializedName("customer-name")
	private String customerName;
	@SerializedName("policy-num")
	private String policyNum;
	@SerializedName("customer-id")
	private String customerId;
	/**
	 * effective-date maps to policyStartDate and inward-amount to paymentAmt; any arithmetic on
	 * amounts needs the caller to parse the string first.
	 */
	@SerializedName("effective-date")
	private String policyStartDate;
	@SerializedName("inward-amount")
	private String paymentAmt;
	@SerializedName("policy-end-date")
	private String policyEndDate;
	@SerializedName("number-of-lives")
	private String numofLives;
	@SerializedName("email-address")
	private String emailAdd;
	@SerializedName("transiction-type")
	private String businessType;
	/**
	 * plan, premium and gwp carry no annotation, so Gson binds them by their own field names
	 * "plan", "premium" and "gwp".
	 */
	private String plan;
	private String premium;
	private String gwp;


	public String getBusinessType() {
		return businessType;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getEmailAdd() {
		return emailAdd;
	}
	public String getGwp() {
		return gwp;
	}
	public String getLoginDate() {
		return loginDate;
	}
	public String getNumofLives() {
		return numofLives;
	}
	public String getPaymentAmt() {
		return paymentAmt;
	}
	public String getPlan() {
		return plan;
	}
	public String getPolicyEndDate() {
		return policyEndDate;
	}
	public String getPolicyNum() {
		return policyNum;
	}
	public String getPolicyStartDate() {
		return policyStartDate;
	}
	public String getPremium() {
		return premium;
	}
	public String getProposalNum() {
		return proposalNum;
	}
	public String getProposalStatus() {
		return proposalStatus;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setEmailAdd(String emailAdd) {
		this.emailAdd = emailAdd;
	}
	public void setGwp(String gwp) {
		this.gwp = gwp;
	}
	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}
	public void setNumofLives(String numofLives) {
		this.numofLives = numofLives;
	}
	public void setPaymentAmt(String paymentAmt) {
		this.paymentAmt = paymentAmt;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public void setPolicyEndDate(String policyEndDate) {
		this.policyEndDate = policyEndDate;
	}
	public void setPolicyNum(String policyNum) {
		this.policyNum = policyNum;
	}
	public void setPolicyStartDate(String policyStartDate) {
		this.policyStartDate = policyStartDate;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public void setProposalNum(String proposalNum) {
		this.proposalNum = proposalNum;
	}
	public void setProposalStatus(String proposalStatus) {
		this.proposalStatus = proposalStatus;
	}

}
