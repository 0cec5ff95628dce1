/*
 * Wraps a SendQuoteModelRequest so that Gson writes it as a JSON object with a single intPMLIPDFIO
 * key containing the transaction id, PDF type and email.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.annotations.SerializedName;

public class SendQuoteRequest {

    /**
     * The intPMLIPDFIO key is the same key that SendQuotePmli reads from the reply.
     */
    @SerializedName("intPMLIPDFIO")
    private SendQuoteModelRequest sendQuoteModel;

    public SendQuoteModelRequest getSendQuoteModel() {
        return sendQuoteModel;
    }

    public void setSendQuoteModel(SendQuoteModelRequest sendQuoteModel) {
        this.sendQuoteModel = sendQuoteModel;
    }

    @Override
    public String toString() {
        return "SendQuoteRequest{" +
                "sendQuoteModel=" + sendQuoteModel +
                '}';
    }
}
