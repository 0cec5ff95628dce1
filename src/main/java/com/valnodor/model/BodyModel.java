/*
 * Gson wrapper whose single field takes the object under the GetClaimEnquiryResponse key, exposed
 * through a getter and setter.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class BodyModel {

    @SerializedName("GetClaimEnquiryResponse")
    private GetClaimEnquiryResponseModel getEnquiryResponse;

    public GetClaimEnquiryResponseModel getGetEnquiryResponse() {
        return getEnquiryResponse;
    }

    public void setGetEnquiryResponse(GetClaimEnquiryResponseModel getEnquiryResponse) {
        this.getEnquiryResponse = getEnquiryResponse;
    }
}
