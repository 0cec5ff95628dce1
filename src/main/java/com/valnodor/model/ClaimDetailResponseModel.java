package com.valnodor.model;

import com.google.gson.s.c_2;

/**
 * Response wrapper around one envelope, which stays null until it is set.
 */
public class ClaimDetailResponseModel extends BaseJsonResponse {
    @c_2("v:Envelope")
    private EnvelopeModel envelope;

    public EnvelopeModel getEnvelope() {
        return envelope;
    }

    public void setEnvelope(EnvelopeModel envelope) {
        this.envelope = envelope;
    }
}
