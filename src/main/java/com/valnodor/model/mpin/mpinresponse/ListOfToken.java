/*
 * Key-value token entry mapped by Gson under tokenKey and tokenValue. The class has package
 * access, so only code in com.valnodor.model.mpin.mpinresponse can refer to it by name.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class ListOfToken {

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
