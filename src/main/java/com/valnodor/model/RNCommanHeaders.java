/*
 * Bundles request header values, where Appid, Signature, Source and Timestamp keep their initial
 * values because nothing here assigns them again.
 */
package com.valnodor.model;

public class RNCommanHeaders {
    /**
     * The fields are package-private and have no getters, so they are read only by code in this
     * package or by reflection, using these capitalized names.
     */
    String Appid = "YOUR_APP_ID";
    String Applicationcd = "FAVEO+";
    String Authorization;
    String Deviceid;
    String Refreshtoken;
    String Signature = "YOUR_SIGNATURE";
    String Source = "faveo";
    /**
     * This fixed string is the same for every instance, since no setter changes Timestamp.
     */
    String Timestamp = "1595859708780";

    public void setRefreshToken(String refreshToken) {
        this.Refreshtoken = refreshToken;
    }

    public void setDeviceId(String deviceId) {
        this.Deviceid = deviceId;
    }

    /**
     * The access token is stored in the Authorization field, not a field named after the token.
     */
    public void setAcessToken(String accessToken) {
        this.Authorization = accessToken;
    }

    public void setApplicationcd(String applicationcd) {
        this.Applicationcd = applicationcd;
    }
}
