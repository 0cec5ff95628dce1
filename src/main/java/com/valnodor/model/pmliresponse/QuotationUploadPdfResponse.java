/*
 * Models the JSON reply to a document upload as two nested groups that Gson reads and writes: the
 * document and login details of the upload, and a result block holding a message and a status.
 * Every field has @Expose and @SerializedName with keys equal to the field names, so the fields
 * stay included when Gson is set to serialize only exposed fields. Both inner types are
 * non-static, so code that builds one with new needs an enclosing QuotationUploadPdfResponse
 * instance.
 */
package com.valnodor.model.pmliresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuotationUploadPdfResponse {

    /**
     * Stays null when the JSON lacks this key, so callers must check it before reading any nested
     * value.
     */
    @SerializedName("pmliUploadDocumentIO")
    @Expose
    private PmliUploadDocumentIO pmliUploadDocumentIO;
    /**
     * Holds the outcome of the upload; message and status are kept as raw strings, and this class
     * neither parses nor checks them.
     */
    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public PmliUploadDocumentIO getPmliUploadDocumentIO() {
        return pmliUploadDocumentIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setPmliUploadDocumentIO(PmliUploadDocumentIO pmliUploadDocumentIO) {
        this.pmliUploadDocumentIO = pmliUploadDocumentIO;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class, so code that builds one by hand writes response.new ResponseData().
     */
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

    /**
     * Mirrors the upload's application and client identifiers, the document class, scope, title
     * and content, and the login details; every value is a String except loginType.
     */
    public class PmliUploadDocumentIO {

        @SerializedName("applicationNo")
        @Expose
        private String applicationNo;
        @SerializedName("clientId")
        @Expose
        private String clientId;
        @SerializedName("documentClass")
        @Expose
        private String documentClass;
        /**
         * Stored as whatever string the JSON holds, with no decoding or trimming, so a large
         * content value stays in memory as long as this object.
         */
        @SerializedName("documentContent")
        @Expose
        private String documentContent;
        @SerializedName("documentScope")
        @Expose
        private String documentScope;
        @SerializedName("documentTitle")
        @Expose
        private String documentTitle;
        /**
         * The explicit null is the same as the default, so the field stays null unless the JSON
         * has the key or the setter is called; because the elements are untyped Objects, Gson
         * turns JSON objects inside the list into generic maps.
         */
        @SerializedName("errorLists")
        @Expose
        private List<Object> errorLists = null;
        /**
         * Handled the same way as errorLists: null until set, with untyped elements.
         */
        @SerializedName("listErrorListList")
        @Expose
        private List<Object> listErrorListList = null;
        @SerializedName("loginId")
        @Expose
        private String loginId;
        /**
         * A boxed Integer, so a missing key leaves null rather than 0; unboxing it into an int
         * without a check throws.
         */
        @SerializedName("loginType")
        @Expose
        private Integer loginType;

        public String getApplicationNo() {
            return applicationNo;
        }

        public String getClientId() {
            return clientId;
        }

        public String getDocumentClass() {
            return documentClass;
        }

        public String getDocumentContent() {
            return documentContent;
        }

        public String getDocumentScope() {
            return documentScope;
        }

        public String getDocumentTitle() {
            return documentTitle;
        }

        public List<Object> getErrorLists() {
            return errorLists;
        }

        public List<Object> getListErrorListList() {
            return listErrorListList;
        }

        public String getLoginId() {
            return loginId;
        }

        public Integer getLoginType() {
            return loginType;
        }

        public void setApplicationNo(String applicationNo) {
            this.applicationNo = applicationNo;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setDocumentClass(String documentClass) {
            this.documentClass = documentClass;
        }

        public void setDocumentContent(String documentContent) {
            this.documentContent = documentContent;
        }

        public void setDocumentScope(String documentScope) {
            this.documentScope = documentScope;
        }

        public void setDocumentTitle(String documentTitle) {
            this.documentTitle = documentTitle;
        }

        public void setErrorLists(List<Object> errorLists) {
            this.errorLists = errorLists;
        }

        public void setListErrorListList(List<Object> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public void setLoginType(Integer loginType) {
            this.loginType = loginType;
        }

    }

}
