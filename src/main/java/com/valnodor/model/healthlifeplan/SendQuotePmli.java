/*
 * Maps a send-quote reply that holds two nested JSON objects. responseData carries a message and a
 * status, and intPMLIPDFIO echoes the email, PDF type, transaction id and status along with two
 * error lists. Every field carries Expose, so the mapping still works when Gson is configured to
 * exclude fields without that annotation.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendQuotePmli {

    /**
     * The key names match the field names, so these annotations state the default mapping
     * explicitly. Without Expose, a Gson instance that keeps only exposed fields would skip the
     * field.
     */
    @SerializedName("responseData")
    @Expose

    private ResponseData responseData;
    @SerializedName("intPMLIPDFIO")
    @Expose

    private IntPMLIPDFIO intPMLIPDFIO;

    public IntPMLIPDFIO getIntPMLIPDFIO() {
        return intPMLIPDFIO;
    }

    public void setIntPMLIPDFIO(IntPMLIPDFIO intPMLIPDFIO) {
        this.intPMLIPDFIO = intPMLIPDFIO;
    }    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }



    /**
     * Inner class for the intPMLIPDFIO object. Its keys are those sent by SendQuoteModelRequest,
     * plus status and the two error lists.
     */
    public class IntPMLIPDFIO {

        @SerializedName("emailId")
        @Expose

        private String emailId;
        @SerializedName("pdfType")
        @Expose
        private String pdfType;
        /**
         * Typed as List<Object>, so Gson fills each element in generic form: a JSON object becomes
         * a map, a number becomes a Double, and a string becomes a String. The explicit null only
         * restates the default for when the key is absent.
         */
        @SerializedName("errorLists")
        @Expose
        private List<Object> errorLists = null;
        @SerializedName("listErrorListList")
        @Expose
        private List<Object> listErrorListList = null;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getPdfType() {
            return pdfType;
        }

        public void setPdfType(String pdfType) {
            this.pdfType = pdfType;
        }

        public List<Object> getErrorLists() {
            return errorLists;
        }

        public void setErrorLists(List<Object> errorLists) {
            this.errorLists = errorLists;
        }

        public List<Object> getListErrorListList() {
            return listErrorListList;
        }

        public void setListErrorListList(List<Object> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }

/**
 * Holds the responseData object. Its status is separate from the status inside intPMLIPDFIO, and
 * both are plain strings that are never compared here.
 */
public class ResponseData {

    @
    SerializedName("message")
    @Expose

    private String message;
    @
    SerializedName("status")
    @Expose

    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

}
