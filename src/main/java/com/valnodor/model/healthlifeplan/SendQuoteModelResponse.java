/*
 * Receives the reply to a send-quote call through Gson. Six string fields are filled from JSON
 * keys of the same names, and the server's errors are read into a list. Unlike the policy model,
 * this class has no Parcelable support and no toString.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseError;

import java.util.List;

public class SendQuoteModelResponse {

    /**
     * Nothing here gives these fields defaults, so any key missing from the JSON leaves its field
     * null.
     */
    private String dataString,emailId, pmliStatus, pdfType, state, transactionId;

    /**
     * Read from the JSON key errorLists into ResponseError objects. The field stays null when the
     * key is missing, so callers must check before iterating.
     */
    @SerializedName("errorLists")
private List<ResponseError> errorList;

    public String getDataString() {
        return dataString;
    }

    public String getEmailId() {
        return emailId;
    }

    public List<ResponseError> getErrorList() {
        return errorList;
    }

    public String getPdfType() {
        return pdfType;
    }

    public String getPmliStatus() {
        return pmliStatus;
    }

    public String getState() {
        return state;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    public void setPdfType(String pdfType) {
        this.pdfType = pdfType;
    }

    public void setPmliStatus(String pmliStatus) {
        this.pmliStatus = pmliStatus;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
