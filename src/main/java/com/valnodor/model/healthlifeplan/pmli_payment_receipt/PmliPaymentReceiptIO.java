/*
 * Describes one payment-receipt record as Gson-mapped text fields, each bound to an explicit JSON
 * key and marked for exposure. Every value, including amounts, premiums, terms and dates, is a
 * String, so no numbers or dates are parsed and no format is checked here. Getters and setters are
 * plain pass-throughs, and no field depends on another, so the order of filling does not matter.
 * PmliPaymentReceiptModel carries this record under its own key.
 */
package com.valnodor.model.healthlifeplan.pmli_payment_receipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PmliPaymentReceiptIO {

    @SerializedName("accountnNumber")
    @Expose
    private String accountnNumber;
    /**
     * Kept as text, so a value such as "1500.00" keeps its trailing zeros and is never rounded;
     * any arithmetic needs the caller to parse it first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("applicationNum")
    @Expose
    private String applicationNum;
    @SerializedName("appointeeName")
    @Expose
    private String appointeeName;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    /**
     * No date pattern is enforced; whatever string arrives under this key is stored and written
     * back unchanged.
     */
    @SerializedName("chequeOrDraftDate")
    @Expose
    private String chequeOrDraftDate;
    @SerializedName("chequeOrDraftNumber")
    @Expose
    private String chequeOrDraftNumber;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The health fields are separate values alongside the general premium, term and frequency
     * fields below; nothing here copies one set into the other.
     */
    @SerializedName("healthFrequency")
    @Expose
    private String healthFrequency;
    @SerializedName("healthPolicyTerm")
    @Expose
    private String healthPolicyTerm;
    @SerializedName("healthPremium")
    @Expose
    private String healthPremium;
    @SerializedName("healthPremiumpaymentTerm")
    @Expose
    private String healthPremiumpaymentTerm;
    @SerializedName("modeOfPayment")
    @Expose
    private String modeOfPayment;
    @SerializedName("nomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("policyTerm")
    @Expose
    private String policyTerm;
    /**
     * The JSON key matches this field's name exactly, so a payload that uses any other spelling
     * for this key leaves the field null.
     */
    @SerializedName("premimPaymentTerm")
    @Expose
    private String premimPaymentTerm;
    @SerializedName("premium")
    @Expose
    private String premium;
    @SerializedName("premiumFrequency")
    @Expose
    private String premiumFrequency;
    @SerializedName("premiumType")
    @Expose
    private String premiumType;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("proposerName")
    @Expose
    private String proposerName;
    @SerializedName("submittedDate")
    @Expose
    private String submittedDate;

    /**
     * Each getter returns null until its field is set, or until Gson fills it from a matching key;
     * an absent key leaves the field null.
     */
    public String getAccountnNumber() {
        return accountnNumber;
    }

    /**
     * Setters store the reference as given, including null or an empty string, without trimming or
     * checks.
     */
    public void setAccountnNumber(String accountnNumber) {
        this.accountnNumber = accountnNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApplicationNum() {
        return applicationNum;
    }

    public void setApplicationNum(String applicationNum) {
        this.applicationNum = applicationNum;
    }

    public String getAppointeeName() {
        return appointeeName;
    }

    public void setAppointeeName(String appointeeName) {
        this.appointeeName = appointeeName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getChequeOrDraftDate() {
        return chequeOrDraftDate;
    }

    public void setChequeOrDraftDate(String chequeOrDraftDate) {
        this.chequeOrDraftDate = chequeOrDraftDate;
    }

    public String getChequeOrDraftNumber() {
        return chequeOrDraftNumber;
    }

    public void setChequeOrDraftNumber(String chequeOrDraftNumber) {
        this.chequeOrDraftNumber = chequeOrDraftNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHealthFrequency() {
        return healthFrequency;
    }

    public void setHealthFrequency(String healthFrequency) {
        this.healthFrequency = healthFrequency;
    }

    public String getHealthPolicyTerm() {
        return healthPolicyTerm;
    }

    public void setHealthPolicyTerm(String healthPolicyTerm) {
        this.healthPolicyTerm = healthPolicyTerm;
    }

    public String getHealthPremium() {
        return healthPremium;
    }

    public void setHealthPremium(String healthPremium) {
        this.healthPremium = healthPremium;
    }

    public String getHealthPremiumpaymentTerm() {
        return healthPremiumpaymentTerm;
    }

    public void setHealthPremiumpaymentTerm(String healthPremiumpaymentTerm) {
        this.healthPremiumpaymentTerm = healthPremiumpaymentTerm;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(String policyTerm) {
        this.policyTerm = policyTerm;
    }

    public String getPremimPaymentTerm() {
        return premimPaymentTerm;
    }

    public void setPremimPaymentTerm(String premimPaymentTerm) {
        this.premimPaymentTerm = premimPaymentTerm;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPremiumFrequency() {
        return premiumFrequency;
    }

    public void setPremiumFrequency(String premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

}
