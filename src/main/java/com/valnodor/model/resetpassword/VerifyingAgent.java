package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model. Apart from errorList, each field matches a JSON key of identical spelling, so
 * otpEmailstatus and otpSMSstatus must keep their exact mixed case.
 */
public class VerifyingAgent {
    /**
     * emailAddress and mobileNumber are stored exactly as received, with no format checks in this
     * class.
     */
    private String emailAddress;
    /**
     * Null, not empty, when the response has no "errorLists" key. Check for null before iterating.
     */
    @SerializedName("errorLists")
    private List<ResponseError> errorList = null;
    private String mobileNumber;
    private String otpEmailstatus;
    private String otpSMSstatus;
    private String userId;
    private String userStatus;


    /**
     * @return the emailAddress
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @return the errorList
     */
    public List<ResponseError> getErrorList() {
        return errorList;
    }

    /**
     * @return the mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return the otpEmailstatus
     */
    public String getOtpEmailstatus() {
        return otpEmailstatus;
    }

    /**
     * @return the otpSMSstatus
     */
    public String getOtpSMSstatus() {
        return otpSMSstatus;

    }

    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return the userStatus
     */
    public String getUserStatus() {
        return userStatus;
    }

    /**
     * @param emailAddress the emailAddress to set
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @param errorList the errorList to set
     */
    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    /**
     * @param mobileNumber the mobileNumber to set
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @param otpEmailstatus the otpEmailstatus to set
     */
    public void setOtpEmailstatus(String otpEmailstatus) {
        this.otpEmailstatus = otpEmailstatus;
    }

    /**
     * @param otpSMSstatus the otpSMSstatus to set
     */
    public void setOtpSMSstatus(String otpSMSstatus) {
        this.otpSMSstatus = otpSMSstatus;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param userStatus the userStatus to set
     */
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
