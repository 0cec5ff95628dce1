/*
 * Holds the fields of a payment result as strings, each with a getter and setter: error flag and
 * message, the policy number, the transaction reference and the uwDecision value.
 */
package com.valnodor.model;

public class PaymentReponseModel {
    /**
     * The flag is kept as text rather than a boolean, so any test of it compares strings and may
     * meet null.
     */
    private String errorFlag;
    private String errorMsg;
    private String policyNumber;
    private String transactionRefNum;
    private String uwDecision;

    public String getErrorFlag() {
        return errorFlag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getTransactionRefNum() {
        return transactionRefNum;
    }

    public String getUwDecision() {
        return uwDecision;
    }

    public void setErrorFlag(String errorFlag) {
        this.errorFlag = errorFlag;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setTransactionRefNum(String transactionRefNum) {
        this.transactionRefNum = transactionRefNum;
    }

    public void setUwDecision(String uwDecision) {
        this.uwDecision = uwDecision;
    }
}
