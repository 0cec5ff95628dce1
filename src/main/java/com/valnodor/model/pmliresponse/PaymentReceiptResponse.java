/*
 * Gson model for a payment receipt reply: PmliPaymentReceiptIO carries the receipt details, and
 * ResponseData carries a message and a status. The details include bank and cheque or draft data,
 * premium and term values with a separate health set, the proposer, nominee and appointee names,
 * and PDF data. Every value, amounts and dates included, is held as a String with no parsing or
 * checks, so callers convert before computing or comparing. Each field is @Expose-tagged and bound
 * by its key, so the fields declared after the accessors are read as usual.
 */
package com.valnodor.model.pmliresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentReceiptResponse {

    /**
     * Null when the reply lacks the pmliPaymentReceiptIO key, so check it before use; responseData
     * is bound on its own and may be present either way.
     */
    @SerializedName("pmliPaymentReceiptIO")
    @Expose
    private PmliPaymentReceiptIO pmliPaymentReceiptIO;
    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public PmliPaymentReceiptIO getPmliPaymentReceiptIO() {
        return pmliPaymentReceiptIO;
    }

    public void setPmliPaymentReceiptIO(PmliPaymentReceiptIO pmliPaymentReceiptIO) {
        this.pmliPaymentReceiptIO = pmliPaymentReceiptIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Inner, non-static class: building one outside this file needs an enclosing instance, as in
     * response.new PmliPaymentReceiptIO(). No constructor fills fields, so each value comes from
     * Gson or a setter.
     */
    public class PmliPaymentReceiptIO {

        /**
         * Key and field are both spelled accountnNumber, and a payload using another spelling
         * leaves this null. Because it is text, a quoted account number keeps any leading zeros.
         */
        @SerializedName("accountnNumber")
        @Expose
        private String accountnNumber;

        public String getAccountnNumber() {
            return accountnNumber;
        }

        /**
         * Returns the amount text untouched. To compute with it, parse it: new
         * BigDecimal(getAmount()) turns "1500.50" into 1500.50, while a null value throws
         * NullPointerException and non-numeric text throws NumberFormatException.
         */
        public String getAmount() {
            return amount;
        }

        public String getApplicationNum() {
            return applicationNum;
        }

        public String getAppointeeName() {
            return appointeeName;
        }

        public String getBankName() {
            return bankName;
        }

        /**
         * Returns the date text as received; no format is enforced, so any parsing must match the
         * text the reply actually carries.
         */
        public String getChequeOrDraftDate() {
            return chequeOrDraftDate;
        }

        public String getChequeOrDraftNumber() {
            return chequeOrDraftNumber;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Holds elements in Gson's default Object mapping, maps for JSON objects and Double for
         * numbers. It is null when the key is absent and is an empty list only if the reply sends
         * [].
         */
        public List<Object> getErrorLists() {
            return errorLists;
        }

        /**
         * The health getters return a second set of frequency, term, premium and payment-term
         * values, stored apart from premiumFrequency, policyTerm, premium and premimPaymentTerm;
         * neither set is derived from the other.
         */
        public String getHealthFrequency() {
            return healthFrequency;
        }

        public String getHealthPolicyTerm() {
            return healthPolicyTerm;
        }

        public String getHealthPremium() {
            return healthPremium;
        }

        public String getHealthPremiumpaymentTerm() {
            return healthPremiumpaymentTerm;
        }

        public List<Object> getListErrorListList() {
            return listErrorListList;
        }

        public String getModeOfPayment() {
            return modeOfPayment;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        /**
         * Returns the PDF data as the String Gson read; this class does no decoding, and the whole
         * value is held in memory.
         */
        public String getPdfByteData() {
            return pdfByteData;
        }

        public String getPolicyTerm() {
            return policyTerm;
        }

        public String getPremimPaymentTerm() {
            return premimPaymentTerm;
        }

        public String getPremium() {
            return premium;
        }

        public String getPremiumFrequency() {
            return premiumFrequency;
        }

        public String getPremiumType() {
            return premiumType;
        }

        public String getProductName() {
            return productName;
        }

        public String getProposerName() {
            return proposerName;
        }

        public String getSubmittedDate() {
            return submittedDate;
        }

        /**
         * Setters only assign: no value is checked, trimmed or normalized, so whatever is set is
         * what Gson later writes.
         */
        public void setAccountnNumber(String accountnNumber) {
            this.accountnNumber = accountnNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApplicationNum(String applicationNum) {
            this.applicationNum = applicationNum;
        }

        public void setAppointeeName(String appointeeName) {
            this.appointeeName = appointeeName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setChequeOrDraftDate(String chequeOrDraftDate) {
            this.chequeOrDraftDate = chequeOrDraftDate;
        }

        public void setChequeOrDraftNumber(String chequeOrDraftNumber) {
            this.chequeOrDraftNumber = chequeOrDraftNumber;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setErrorLists(List<Object> errorLists) {
            this.errorLists = errorLists;
        }

        public void setHealthFrequency(String healthFrequency) {
            this.healthFrequency = healthFrequency;
        }

        public void setHealthPolicyTerm(String healthPolicyTerm) {
            this.healthPolicyTerm = healthPolicyTerm;
        }

        public void setHealthPremium(String healthPremium) {
            this.healthPremium = healthPremium;
        }

        public void setHealthPremiumpaymentTerm(String healthPremiumpaymentTerm) {
            this.healthPremiumpaymentTerm = healthPremiumpaymentTerm;
        }

        public void setListErrorListList(List<Object> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        public void setModeOfPayment(String modeOfPayment) {
            this.modeOfPayment = modeOfPayment;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public void setPdfByteData(String pdfByteData) {
            this.pdfByteData = pdfByteData;
        }

        public void setPolicyTerm(String policyTerm) {
            this.policyTerm = policyTerm;
        }

        public void setPremimPaymentTerm(String premimPaymentTerm) {
            this.premimPaymentTerm = premimPaymentTerm;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setPremiumFrequency(String premiumFrequency) {
            this.premiumFrequency = premiumFrequency;
        }

        public void setPremiumType(String premiumType) {
            this.premiumType = premiumType;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProposerName(String proposerName) {
            this.proposerName = proposerName;
        }

        public void setSubmittedDate(String submittedDate) {
            this.submittedDate = submittedDate;
        }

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
         * Starts null; Gson assigns a list only when the key is present with an array value.
         */
        @SerializedName("errorLists")
        @Expose
        private List<Object> errorLists = null;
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
        /**
         * A second error list, filled from listErrorListList by the same rules as errorLists; the
         * two are never merged.
         */
        @SerializedName("listErrorListList")
        @Expose
        private List<Object> listErrorListList = null;
        @SerializedName("modeOfPayment")
        @Expose
        private String modeOfPayment;
        @SerializedName("nomineeName")
        @Expose
        private String nomineeName;
        /**
         * Typed String, so a payload sending a JSON array under pdfByteData makes Gson throw
         * JsonSyntaxException.
         */
        @SerializedName("pdfByteData")
        @Expose
        private String pdfByteData;
        @SerializedName("policyTerm")
        @Expose
        private String policyTerm;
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


    }

    /**
     * Separate from the same-keyed ResponseData types in the otppmli models and
     * QuotationPdfResponse, so a value read here cannot be passed where those are expected.
     */
    public class ResponseData {

        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Status is kept as text, so checks must compare strings with equals, not ==.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


}
