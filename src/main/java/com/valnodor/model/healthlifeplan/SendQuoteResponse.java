/*
 * Holds a reply parsed by Gson: the "intPMLIPDFIO" JSON object becomes sendQuoteModelResponse and
 * the "responseData" object becomes statusData, and either field stays null when its key is absent
 * from the JSON.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

public class SendQuoteResponse {

    @SerializedName("intPMLIPDFIO")
    private SendQuoteModelResponse sendQuoteModelResponse;

    @SerializedName("responseData")
    private ResponseStatus statusData;

    public SendQuoteModelResponse getSendQuoteModelResponse() {
        return sendQuoteModelResponse;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setSendQuoteModelResponse(SendQuoteModelResponse sendQuoteModelResponse) {
        this.sendQuoteModelResponse = sendQuoteModelResponse;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }
}
