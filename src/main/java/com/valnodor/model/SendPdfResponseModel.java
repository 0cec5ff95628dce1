/*
 * Maps a SOAP-style JSON reply, whose keys keep prefixes such as v:, down the chain envelope,
 * body, InstantSendMailBPMWSResponse and return to a single content string.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class SendPdfResponseModel {

    @SerializedName("v:Envelope")
    public Envelope envelope;

    public class Envelope {

        @SerializedName("v:Body")
        public Body body;

    }

    public class Body {

        public InstantSendMail InstantSendMailBPMWSResponse;
    }

    public class InstantSendMail {
        @SerializedName("return")
        public Return mReturn;
    }

    public class Return {
        public String content;
    }
}
