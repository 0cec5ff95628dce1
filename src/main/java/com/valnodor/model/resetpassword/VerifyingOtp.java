package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model. guid and otpStatus are matched to JSON keys by field name, so renaming them changes
 * the keys parsed.
 */
public class VerifyingOtp {
    private String guid;
    /**
     * Read from "errorLists", and it remains null when that key is not in the response.
     */
    @SerializedName("errorLists")
    private List<ResponseError> errorList = null;
    private String otpStatus;

    /**
     * @return the errorList
     */
    public List<ResponseError> getErrorList() {
        return errorList;
    }

    /**
     * @return the guid
     */
    public String getGuid() {
        return guid;
    }

    /**
     * @return the otpStatus
     */
    public String getOtpStatus() {
        return otpStatus;
    }

    /**
     * @param errorList the errorList to set
     */
    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    /**
     * @param guid the guid to set
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * @param otpStatus the otpStatus to set
     */
    public void setOtpStatus(String otpStatus) {
        this.otpStatus = otpStatus;
    }
}
