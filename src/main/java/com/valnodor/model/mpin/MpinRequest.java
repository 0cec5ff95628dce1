/*
 * Gson-mapped request wrapper that carries one IntGetFaveoUserAuthenticationIO under the key
 * intGetFaveoUserAuthenticationIO. The inner type comes from the response package, so the request
 * and the response Data carry the same object shape.
 */
package com.valnodor.model.mpin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.mpin.mpinresponse.IntGetFaveoUserAuthenticationIO;

public class MpinRequest {

    @SerializedName("intGetFaveoUserAuthenticationIO")
    @Expose
    private IntGetFaveoUserAuthenticationIO intGetFaveoUserAuthenticationIO;

    public IntGetFaveoUserAuthenticationIO getIntGetFaveoUserAuthenticationIO() {
        return intGetFaveoUserAuthenticationIO;
    }

    public void setIntGetFaveoUserAuthenticationIO(IntGetFaveoUserAuthenticationIO intGetFaveoUserAuthenticationIO) {
        this.intGetFaveoUserAuthenticationIO = intGetFaveoUserAuthenticationIO;
    }

}
