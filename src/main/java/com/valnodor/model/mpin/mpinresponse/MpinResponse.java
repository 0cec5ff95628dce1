/*
 * Top-level reply of the MPIN service as mapped by Gson: a status flag, a Data payload, an error
 * text, and a token key and value. The payload is the Data class in this package, which holds
 * IntGetFaveoUserAuthenticationIO.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MpinResponse {

    /**
     * Boxed Boolean, so a reply without status leaves null here, and unboxing it into a boolean
     * then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("tokenKey")
    @Expose
    private String tokenKey;
    @SerializedName("tokenValue")
    @Expose
    private String tokenValue;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

}
