/*
 * Gson wrapper that reads the "RESMSG3" key of a response into a ResponseModel; nothing else is
 * mapped.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class ClaimDetailImpResponseModel {

    @SerializedName("RESMSG3")
    private ResponseModel response ;

    public ResponseModel getResponse() {
        return response;
    }

    public void setResponse(ResponseModel response) {
        this.response = response;
    }
}
