/*
 * Wraps a reply with two parts, the reset data and the response status. Gson parses each part into
 * its own object under the keys named on the fields.
 */
package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponseLoginWithOtp {
    /**
     * The JSON key differs from the field name. A reply without it leaves resetPasswordData null.
     */
    @SerializedName("intFaveoResetPasswordIO")
    private ResetPasswordLoginWithOtp resetPasswordData = null;
    /**
     * Stays null if the reply has no responseData key.
     */
    @SerializedName("responseData")
    private ResponseStatus statusData = null;

    public ResetPasswordLoginWithOtp getResetPasswordData() {
        return resetPasswordData;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setResetPasswordData(ResetPasswordLoginWithOtp resetPasswordData) {
        this.resetPasswordData = resetPasswordData;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }

}
