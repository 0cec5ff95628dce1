/*
 * Holds two parts of a group ID reply. FriendAssureGroupIDValidateInputIOBean carries the group
 * ID, the generate-or-validate status, the action, the number of lives and any errors.
 * ResponseDataBean carries an overall status and message. There are no serialization annotations,
 * so a reflective mapper binds each member by its exact Java field name.
 */
package com.valnodor.model;

import com.valnodor.model.resetpassword.ResponseError;

import java.util.List;

public class GroupIdResponse {

    
    /**
     * The field name doubles as the member key, so renaming it stops the whole nested bean from
     * binding.
     */
    private FriendAssureGroupIDValidateInputIOBean friendAssureGroupIDValidateInputIO;
    private ResponseDataBean responseData;

    public FriendAssureGroupIDValidateInputIOBean getFriendAssureGroupIDValidateInputIO() {
        return friendAssureGroupIDValidateInputIO;
    }

    public void setFriendAssureGroupIDValidateInputIO(FriendAssureGroupIDValidateInputIOBean friendAssureGroupIDValidateInputIO) {
        this.friendAssureGroupIDValidateInputIO = friendAssureGroupIDValidateInputIO;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    
    public static class FriendAssureGroupIDValidateInputIOBean {

        private String friendAssureGroupID;
        /**
         * Status and action are strings, so callers compare their text and must handle null when a
         * member is missing.
         */
        private String generateOrValidateStatus;
        private String action;
        /**
         * Held as text, for example "3" rather than 3, so a count must be parsed before use.
         */
        private String numberOfLives;
        /**
         * Typed errors reuse ResponseError from the resetpassword package, so they share that
         * class's shape.
         */
        private List<ResponseError> errorLists;
        /**
         * The wildcard type names no element class, so elements are untyped and must be inspected
         * or cast before use.
         */
        private List<?> listErrorListList;

        public String getFriendAssureGroupID() {
            return friendAssureGroupID;
        }

        public void setFriendAssureGroupID(String friendAssureGroupID) {
            this.friendAssureGroupID = friendAssureGroupID;
        }

        public String getGenerateOrValidateStatus() {
            return generateOrValidateStatus;
        }

        public void setGenerateOrValidateStatus(String generateOrValidateStatus) {
            this.generateOrValidateStatus = generateOrValidateStatus;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getNumberOfLives() {
            return numberOfLives;
        }

        public void setNumberOfLives(String numberOfLives) {
            this.numberOfLives = numberOfLives;
        }

        public List<ResponseError> getErrorLists() {
            return errorLists;
        }

        public void setErrorLists(List<ResponseError> errorLists) {
            this.errorLists = errorLists;
        }

        public List<?> getListErrorListList() {
            return listErrorListList;
        }

        public void setListErrorListList(List<?> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

       
    }

    public static class ResponseDataBean {

        /**
         * This status and message pair is separate from the status inside the validate bean. The
         * two can disagree, and this class does not reconcile them.
         */
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
