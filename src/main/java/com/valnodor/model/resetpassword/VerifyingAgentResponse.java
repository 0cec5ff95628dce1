/*
 * Wraps a reply in which Gson places the agent details under intRelPasswordResetIO and the
 * response status under responseData.
 */
package com.valnodor.model.resetpassword;

import com.google.gson.annotations.SerializedName;

public class VerifyingAgentResponse {
    /**
     * Left null when the reply lacks this key, so check it before reading agent fields.
     */
    @SerializedName("intRelPasswordResetIO")
    VerifyingAgent agentData;
    @SerializedName("responseData")
    ResponseStatus statusData;

    public VerifyingAgent getAgentData() {
        return agentData;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setAgentData(VerifyingAgent agentData) {
        this.agentData = agentData;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }
}
