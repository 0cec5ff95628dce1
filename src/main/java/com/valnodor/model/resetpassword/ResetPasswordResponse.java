package com.valnodor.model.resetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetPasswordResponse {
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * This is a boxed Boolean, so it is null when "status" is missing. Unboxing getStatus() into a
     * boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    /**
     * @return the data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error the error to set
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return the status
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Data, IntRelPasswordSetIO and ResponseData are inner classes, not static ones. Creating one
     * in code therefore needs an enclosing ResetPasswordResponse instance.
     */
    public class Data {
        @Expose
        @SerializedName("intRelPasswordSetIO")
        private IntRelPasswordSetIO intRelPasswordSetIO;
        @Expose
        @SerializedName("responseData")
        private ResponseData responseData;

        /**
         * @return the intRelPasswordSetIO
         */
        public IntRelPasswordSetIO getIntRelPasswordSetIO() {
            return intRelPasswordSetIO;
        }

        /**
         * @param intRelPasswordSetIO the intRelPasswordSetIO to set
         */
        public void setIntRelPasswordSetIO(IntRelPasswordSetIO intRelPasswordSetIO) {
            this.intRelPasswordSetIO = intRelPasswordSetIO;
        }

        /**
         * @return the responseData
         */

        public ResponseData getResponseData() {
            return responseData;
        }

        /**
         * @param responseData the responseData to set
         */
        public void setResponseData(ResponseData responseData) {
            this.responseData = responseData;
        }
    }

    /**
     * Error lists in this class hold plain Strings. The other models in this package use
     * ResponseError objects instead.
     */
    public class IntRelPasswordSetIO {
        /**
         * The key is spelled "conformPassword" and must stay that way to match the JSON. Only the
         * Java name may change.
         */
        @Expose
        @SerializedName("conformPassword")
        private String conformPassword;
        @Expose
        @SerializedName("errorLists")
        private List<String> errorLists = null;
        @Expose
        @SerializedName("guid")
        private String guid;
        @Expose
        @SerializedName("guidStatus")
        private String guidStatus;
        /**
         * "errorLists" and "listErrorListList" are separate keys, and either list stays null when
         * its key is absent.
         */
        @Expose
        @SerializedName("listErrorListList")
        private List<String> listErrorListList = null;
        @Expose
        @SerializedName("password")
        private String password;
        @Expose
        @SerializedName("passwordStatus")
        private String passwordStatus;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("userIdStatus")
        private String userIdStatus;

        /**
         * @return the conformPassword
         */
        public String getConformPassword() {
            return conformPassword;
        }

        /**
         * @param conformPassword the conformPassword to set
         */
        public void setConformPassword(String conformPassword) {
            this.conformPassword = conformPassword;
        }

        /**
         * @return the errorLists
         */
        public List<String> getErrorLists() {
            return errorLists;
        }

        /**
         * @param errorLists the errorLists to set
         */
        public void setErrorLists(List<String> errorLists) {
            this.errorLists = errorLists;
        }

        /**
         * @return the guid
         */
        public String getGuid() {
            return guid;
        }

        /**
         * @param guid the guid to set
         */
        public void setGuid(String guid) {
            this.guid = guid;
        }

        /**
         * @return the guidStatus
         */
        public String getGuidStatus() {
            return guidStatus;

        }

        /**
         * @param guidStatus the guidStatus to set
         */
        public void setGuidStatus(String guidStatus) {
            this.guidStatus = guidStatus;
        }

        /**
         * @return the listErrorListList
         */
        public List<String> getListErrorListList() {
            return listErrorListList;
        }

        /**
         * @param listErrorListList the listErrorListList to set
         */
        public void setListErrorListList(List<String> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

        /**
         * @return the password
         */
        public String getPassword() {
            return password;
        }

        /**
         * @param password the password to set
         */
        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * @return the passwordStatus
         */
        public String getPasswordStatus() {
            return passwordStatus;
        }

        /**
         * @param passwordStatus the passwordStatus to set
         */
        public void setPasswordStatus(String passwordStatus) {
            this.passwordStatus = passwordStatus;
        }

        /**
         * @return the userId
         */
        public String getUserId() {
            return userId;
        }

        /**
         * @param userId the userId to set
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * @return the userIdStatus
         */
        public String getUserIdStatus() {
            return userIdStatus;
        }

        /**
         * @param userIdStatus the userIdStatus to set
         */
        public void setUserIdStatus(String userIdStatus) {
            this.userIdStatus = userIdStatus;
        }

    }

    /**
     * This status is a String, while the outer ResetPasswordResponse status is a Boolean. Both use
     * the key "status" at different nesting levels.
     */
    public class ResponseData {
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("status")
        private String status;

        /**
         * @return the message
         */
        public String getMessage() {
            return message;
        }

        /**
         * @param message the message to set
         */
        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * @return the status
         */
        public String getStatus() {
            return status;
        }

        /**
         * @param status the status to set
         */
        public void setStatus(String status) {
            this.status = status;
        }

    }
}
