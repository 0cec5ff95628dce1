/*
 * Gson request body holding an email id, a PDF type and a transaction id, each written under a key
 * of the same name. The transactionId field sits after the accessors, but Gson binds it by
 * annotation, not by position.
 */
package com.valnodor.model.pmlirequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntPMLIPDFIO {

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("pdfType")
    @Expose
    private String pdfType;

    public String getEmailId() {
        return emailId;
    }

    public String getPdfType() {
        return pdfType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPdfType(String pdfType) {
        this.pdfType = pdfType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
}
