/*
 * Maps a SOAP-style envelope rendered as JSON, through body, response and return layers under
 * namespace-prefixed keys, down to one RenewalPolicyModel. A missing layer leaves its field null,
 * so every step of envelope.body.body.body.mRenewalPolicyModel needs a null check.
 */
package com.valnodor.model.renewal.getpolictdetail;

import com.google.gson.annotations.SerializedName;

public class GetPolicyDetailResponseModel {
    @SerializedName("soapenv:Envelope")
    public EnvelopeModel envelope;

    public class EnvelopeModel {

        @SerializedName("soapenv:Body")
        public BodyModel body;



    }

    public class BodyModel {

        @SerializedName("ns:getRenewalPolicyDetailsResponse")
        public RenewalPolicyDetailResponse body;



    }

    public class RenewalPolicyDetailResponse {

        @SerializedName("ns:return")
        public ReturnModel body;



    }

    public class ReturnModel {

        @SerializedName("int-get-renewal-policy-response-iO")
        public RenewalPolicyModel mRenewalPolicyModel;

    }

}
