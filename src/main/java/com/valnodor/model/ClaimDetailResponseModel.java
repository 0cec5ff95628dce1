/*
 * Response bean whose envelope Gson fills from the v:Envelope key, on top of whatever
 * BaseJsonResponse declares.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class ClaimDetailResponseModel extends BaseJsonResponse {
    @SerializedName("v:Envelope")
    private EnvelopeModel envelope;

    public EnvelopeModel getEnvelope() {
        return envelope;
    }

    public void setEnvelope(EnvelopeModel envelope) {
        this.envelope = envelope;
    }
}
