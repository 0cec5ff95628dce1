package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("intValidateCarePermissionIO")
    private IntValidateCarePermissionIO intValidateCarePermissionIO;

    @Expose
    @SerializedName("responseData")
    private ResponseData responseData;

    public IntValidateCarePermissionIO getIntValidateCarePermissionIO() {
        return intValidateCarePermissionIO;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setIntValidateCarePermissionIO(IntValidateCarePermissionIO intValidateCarePermissionIO) {
        this.intValidateCarePermissionIO = intValidateCarePermissionIO;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

}
