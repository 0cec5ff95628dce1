/*
 * Wraps an OTP check reply. Gson puts the OTP result under intRelVerifyOTPIO and the response
 * status under responseData.
 */
package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

public class VerifyingOtpResponse {
    /**
     * Null when the reply omits this key, so callers check it before reading otpStatus.
     */
    @SerializedName("intRelVerifyOTPIO")
    private VerifyingOtp otpData;
    @SerializedName("responseData")
    private ResponseStatus statusData;

    public VerifyingOtp getOtpData() {
        return otpData;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setOtpData(VerifyingOtp otpData) {
        this.otpData = otpData;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }

}
