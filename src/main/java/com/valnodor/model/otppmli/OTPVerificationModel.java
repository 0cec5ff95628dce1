/*
 * Gson model for a JSON OTP verification reply: PolicyOTPForPDFIO holds the verification text and
 * two error lists, and ResponseData holds a message and a status. The two top-level fields are
 * public as well as having accessors, so code may read or assign them directly, and both routes
 * touch the same field.
 */
package com.valnodor.model.otppmli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTPVerificationModel {

    @SerializedName("policyOTPForPDFIO")
    @Expose
    public PolicyOTPForPDFIO policyOTPForPDFIO;
    @SerializedName("responseData")
    @Expose
    public ResponseData responseData;

    /**
     * The outer-class qualifier on the return type names the same inner type as the unqualified
     * form in the setter.
     */
    public OTPVerificationModel.PolicyOTPForPDFIO getPolicyOTPForPDFIO() {
        return policyOTPForPDFIO;
    }

    public void setPolicyOTPForPDFIO(PolicyOTPForPDFIO policyOTPForPDFIO) {
        this.policyOTPForPDFIO = policyOTPForPDFIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public class PolicyOTPForPDFIO {

        /**
         * Key and field are both spelled optVerification; a payload sending otpVerification would
         * leave this null.
         */
        @SerializedName("optVerification")
        @Expose
        private String optVerification;
        /**
         * Both lists stay null when their keys are absent and, when present, hold Gson's default
         * Object mapping, maps for objects and Double for numbers.
         */
        @SerializedName("errorLists")
        @Expose
        private List<Object> errorLists = null;
        @SerializedName("listErrorListList")
        @Expose
        private List<Object> listErrorListList = null;

        public List<Object> getErrorLists() {
            return errorLists;
        }

        public List<Object> getListErrorListList() {
            return listErrorListList;
        }

        public String getOptVerification() {
            return optVerification;
        }

        public void setErrorLists(List<Object> errorLists) {
            this.errorLists = errorLists;
        }

        public void setListErrorListList(List<Object> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        public void setOptVerification(String optVerification) {
            this.optVerification = optVerification;
        }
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
