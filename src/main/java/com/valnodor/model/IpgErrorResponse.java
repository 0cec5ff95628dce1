package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One error of a payment receipt (IPG) reply: its description.
 */
public class IpgErrorResponse {
    @Expose
    @SerializedName("errDescription")
    private String errDescription;

    public String getErrDescription() {
        return errDescription;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

}
