/*
 * Holds the result of a password reset as Gson reads it from JSON. It carries three status strings
 * and a list of errors. Gson or the setters fill the fields, and no logic links them.
 */
package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetPassword {
    /**
     * Gson fills this from the JSON key errorLists, not errorList. If the key is absent the list
     * stays null, so check for null before iterating.
     */
    @SerializedName("errorLists")
    private List<ResponseError> errorList = null;
    private String guidStatus;
    private String passwordStatus;
    private String userIdStatus;

    public List<ResponseError> getErrorList() {
        return errorList;
    }

    public String getGuidStatus() {
        return guidStatus;
    }

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public String getUserIdStatus() {
        return userIdStatus;
    }

    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    public void setGuidStatus(String guidStatus) {
        this.guidStatus = guidStatus;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public void setUserIdStatus(String userIdStatus) {
        this.userIdStatus = userIdStatus;
    }
}
