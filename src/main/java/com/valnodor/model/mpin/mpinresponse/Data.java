/*
 * Gson-mapped payload of the MPIN authentication reply: an IntGetFaveoUserAuthenticationIO under
 * intGetFaveoUserAuthenticationIO and a ResponseStatus under responseData. It is built like the
 * create-MPIN Data class but holds a different inner type, and the two classes share a simple
 * name, so imports must name the right package.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

public class Data {

    @SerializedName("intGetFaveoUserAuthenticationIO")
    @Expose
    private IntGetFaveoUserAuthenticationIO intGetFaveoUserAuthenticationIO;

    @SerializedName("responseData")
    @Expose
    private ResponseStatus responseData;

    public ResponseStatus getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseStatus responseData) {
        this.responseData = responseData;
    }

    public IntGetFaveoUserAuthenticationIO getIntGetFaveoUserAuthenticationIO() {
        return intGetFaveoUserAuthenticationIO;
    }

    public void setIntGetFaveoUserAuthenticationIO(IntGetFaveoUserAuthenticationIO intGetFaveoUserAuthenticationIO) {
        this.intGetFaveoUserAuthenticationIO = intGetFaveoUserAuthenticationIO;
    }

}
