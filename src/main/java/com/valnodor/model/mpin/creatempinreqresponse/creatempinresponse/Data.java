/*
 * Gson-mapped payload of the create-MPIN reply: a UserMpinIO under userMpinIO and a ResponseStatus
 * under responseData.
 */
package com.valnodor.model.mpin.creatempinreqresponse.creatempinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

public class Data {

    @SerializedName("userMpinIO")
    @Expose
    private UserMpinIO userMpinIO;

    /**
     * ResponseStatus is the type from the resetpassword model, so both flows share one status
     * shape.
     */
    @SerializedName("responseData")
    @Expose
    private ResponseStatus responseData;

    public ResponseStatus getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseStatus responseData) {
        this.responseData = responseData;
    }

    public UserMpinIO getUserMpinIO() {
        return userMpinIO;
    }

    public void setUserMpinIO(UserMpinIO userMpinIO) {
        this.userMpinIO = userMpinIO;
    }

}
