/*
 * Gson model for the reply to a quotation PDF request. Its inner IntPMLIPDFIO carries the same
 * emailId, pdfType and transactionId keys as the request and adds a PDF data string, a status and
 * two error lists, while ResponseData carries a message and a status. Two status values can
 * arrive, one inside IntPMLIPDFIO and one in ResponseData, and they are separate fields, so a
 * caller must choose which one it checks.
 */
package com.valnodor.model.pmliresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This response's IntPMLIPDFIO is an inner class, separate from
 * com.valnodor.model.pmlirequest.IntPMLIPDFIO. Neither converts to the other, and a file using
 * both needs a qualified name.
 */
public class QuotationPdfResponse {

    @SerializedName("intPMLIPDFIO")
    @Expose
    private IntPMLIPDFIO intPMLIPDFIO;
    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public IntPMLIPDFIO getIntPMLIPDFIO() {
        return intPMLIPDFIO;
    }

    public void setIntPMLIPDFIO(IntPMLIPDFIO intPMLIPDFIO) {
        this.intPMLIPDFIO = intPMLIPDFIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public class IntPMLIPDFIO {

        /**
         * Holds the PDF data as the String Gson read; this class decodes nothing, so a caller that
         * needs bytes must convert it.
         */
        @SerializedName("dataString")
        @Expose
        private String dataString;

        public String getDataString() {
            return dataString;
        }

        public String getEmailId() {
            return emailId;
        }

        public List<Object> getErrorLists() {
            return errorLists;
        }

        public List<Object> getListErrorListList() {
            return listErrorListList;
        }

        public String getPdfType() {
            return pdfType;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Read from the reply's own transactionId key; nothing here checks it against the value
         * sent in the request.
         */
        public String getTransactionId() {
            return transactionId;
        }

        public void setDataString(String dataString) {
            this.dataString = dataString;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setErrorLists(List<Object> errorLists) {
            this.errorLists = errorLists;
        }

        public void setListErrorListList(List<Object> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        public void setPdfType(String pdfType) {
            this.pdfType = pdfType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        @SerializedName("emailId")
        @Expose
        private String emailId;
        /**
         * Both lists start null and stay null unless the reply carries the key. When present,
         * elements use Gson's default Object mapping, maps for objects and Double for numbers.
         */
        @SerializedName("errorLists")
        @Expose
        private List<Object> errorLists = null;
        @SerializedName("listErrorListList")
        @Expose
        private List<Object> listErrorListList = null;
        @SerializedName("pdfType")
        @Expose
        private String pdfType;
        /**
         * This status is distinct from ResponseData's status, and setting one leaves the other
         * unchanged.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
    }

    public class ResponseData {
        @SerializedName("message")
        @Expose
        private String message;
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
