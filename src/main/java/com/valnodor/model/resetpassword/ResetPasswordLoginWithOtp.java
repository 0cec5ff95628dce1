/*
 * Carries the password status, user id and error list for a reset done through the OTP login path.
 * It is the nested object that ResetPasswordResponseLoginWithOtp exposes.
 */
package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetPasswordLoginWithOtp {
    /**
     * Read from the errorLists key. It stays null if the reply carries no such key.
     */
    @SerializedName("errorLists")
    private List<ResponseError> errorList = null;
    private String passwordStatus;
    private String userId;

    public List<ResponseError> getErrorList() {
        return errorList;
    }

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
