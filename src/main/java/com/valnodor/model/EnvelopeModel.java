/*
 * Maps the "v:Body" key, colon included, to a BodyModel, which stays null when the key is absent.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class EnvelopeModel {
    @SerializedName("v:Body")
    private BodyModel body;

    public BodyModel getBody() {
        return body;
    }

    public void setBody(BodyModel body) {
        this.body = body;
    }
}
