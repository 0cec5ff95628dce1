/*
 * Gson model for a JSON resend-OTP reply with two parallel parts: ResendOtpDetailsIO carries the
 * OTP statement and two error lists, and ResponseData carries a message and a status. Every field
 * is tagged @Expose, so it is still read and written by a Gson built with
 * excludeFieldsWithoutExposeAnnotation. Keys here are plain camel-case, unlike the SOAP-prefixed
 * keys of the model.otp classes.
 */
package com.valnodor.model.otppmli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTPResendModel {

    @SerializedName("resendOtpDetailsIO")
    @Expose
    private ResendOtpDetailsIO resendOtpDetailsIO;
    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public ResendOtpDetailsIO getResendOtpDetailsIO() {
        return resendOtpDetailsIO;
    }

    public void setResendOtpDetailsIO(ResendOtpDetailsIO resendOtpDetailsIO) {
        this.resendOtpDetailsIO = resendOtpDetailsIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public class ResendOtpDetailsIO {

        @SerializedName("otpstatement")
        @Expose
        private String otpstatement;
        /**
         * Elements are typed Object, so Gson fills them with its default mapping, a JSON object
         * becoming a map and a number a Double, and callers must cast. An absent key leaves null,
         * not an empty list.
         */
        @SerializedName("listErrorListList")
        @Expose
        private List<Object> listErrorListList = null;
        @SerializedName("errorLists")
        @Expose
        private List<Object> errorLists = null;

        public List<Object> getErrorLists() {
            return errorLists;
        }

        public List<Object> getListErrorListList() {
            return listErrorListList;
        }

        public String getOtpstatement() {
            return otpstatement;
        }

        public void setErrorLists(List<Object> errorLists) {
            this.errorLists = errorLists;
        }

        public void setListErrorListList(List<Object> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        public void setOtpstatement(String otpstatement) {
            this.otpstatement = otpstatement;
        }
    }

    /**
     * This ResponseData is its own inner type, separate from the same-keyed ResponseData classes
     * in the other models.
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


}
