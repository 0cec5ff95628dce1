package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

/**
 * Holds the two parts of a reply payload, the care permission result and the response status, each
 * parsed by Gson from its own key.
 */
public class Data {

    @Expose
    @SerializedName("intValidateCarePermissionIO")
    private IntValidateCarePermissionIO intValidateCarePermissionIO;

    @Expose
    @SerializedName("responseData")
    private ResponseStatus responseData;

    public IntValidateCarePermissionIO getIntValidateCarePermissionIO() {
        return intValidateCarePermissionIO;
    }

    public ResponseStatus getResponseData() {
        return responseData;
    }

    public void setIntValidateCarePermissionIO(IntValidateCarePermissionIO intValidateCarePermissionIO) {
        this.intValidateCarePermissionIO = intValidateCarePermissionIO;
    }

    public void setResponseData(ResponseStatus responseData) {
        this.responseData = responseData;
    }

}
