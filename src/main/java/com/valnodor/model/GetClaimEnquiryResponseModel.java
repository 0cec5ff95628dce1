/*
 * A top-level response holder whose only field maps the "CLMALDETLIImplResponse" key to a
 * ClaimDetailImpResponseModel; that field stays null when the key is missing.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class GetClaimEnquiryResponseModel {

    public GetClaimEnquiryResponseModel() {
    }

    @SerializedName("CLMALDETLIImplResponse")
    private ClaimDetailImpResponseModel clImpResponse;

    public ClaimDetailImpResponseModel getClImpResponse() {
        return clImpResponse;
    }

    public void setClImpResponse(ClaimDetailImpResponseModel clImpResponse) {
        this.clImpResponse = clImpResponse;
    }
}
