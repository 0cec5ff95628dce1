/*
 * Maps a SOAP-style envelope rendered as JSON, through body, response and return layers under
 * namespace-prefixed keys, down to one CreateRenewalPolicyModel. A layer missing from the JSON
 * leaves its field null, so every step of envelope.body.body.body.mCreateRenewalPolicyModel needs
 * a check.
 */
package com.valnodor.model.renewal.createpolicyv2;

import com.google.gson.annotations.SerializedName;

public class CreatePolicyV2Response {
    @SerializedName("soapenv:Envelope")
    public EnvelopeModel envelope;

    public class EnvelopeModel {

        @SerializedName("soapenv:Body")
        public BodyModel body;



    }

    public class BodyModel {

        @SerializedName("ns:createRenewalPolicyV2Response")
        public CreateRenewalPolicyDetailResponse body;



    }

    public class CreateRenewalPolicyDetailResponse {

        @SerializedName("ns:return")
        public ReturnModel body;



    }

    public class ReturnModel {

        @SerializedName("int-policy-renewal-data-iO")
        public CreateRenewalPolicyModel mCreateRenewalPolicyModel;

    }
}
