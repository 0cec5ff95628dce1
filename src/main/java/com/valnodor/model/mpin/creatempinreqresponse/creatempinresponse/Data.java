package com.valnodor.model.mpin.creatempinreqresponse.creatempinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.ResponseData;

/**
 * Has the same simple name as mpinresponse.Data but a different payload, so check imports. The
 * "userMpinIO" key matches CreateMpinRequest.
 */
public class Data {

    @SerializedName("userMpinIO")
    @Expose
    private UserMpinIO userMpinIO;

    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public UserMpinIO getUserMpinIO() {
        return userMpinIO;
    }

    public void setUserMpinIO(UserMpinIO userMpinIO) {
        this.userMpinIO = userMpinIO;
    }

}
