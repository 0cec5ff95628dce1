/*
 * Public key-value token entry with tokenKey and tokenValue, the same shape as the package-private
 * ListOfToken, used for the tokenPair list in IntGetFaveoUserAuthenticationIO.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenPair {

    @SerializedName("tokenKey")
    @Expose
    private String tokenKey;
    @SerializedName("tokenValue")
    @Expose
    private String tokenValue;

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
