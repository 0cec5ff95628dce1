/*
 * Holds the three values of a send-quote request: the transaction id, PDF type and email address.
 * SendQuoteRequest wraps these under the intPMLIPDFIO key, and because the fields carry no
 * annotations, Gson's default naming uses the field names as the JSON keys.
 */
package com.valnodor.model.healthlifeplan;

public class SendQuoteModelRequest {

    private String transactionId, pdfType, emailId;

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

    /**
     * Appears nested inside SendQuoteRequest.toString, so its text shows up there as well.
     */
    @Override
    public String toString() {
        return "SendQuoteModel{" +
                "transactionId='" + transactionId + '\'' +
                ", pdfType='" + pdfType + '\'' +
                ", emailId='" + emailId + '\'' +
                '}';
    }
}
