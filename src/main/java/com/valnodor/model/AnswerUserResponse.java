/*
 * Holds an agent id, the response that agent chose and the correct response, plus a correct/wrong
 * marker that is set separately through its setter. The constructor stores its selectedResponse
 * argument in responseValue.
 */
package com.valnodor.model;

public class AnswerUserResponse {
    private String agentId;
    private String responseValue;
    private String correctResponse;
    /**
     * It starts as an empty string, so its getter returns a non-null value until a setter passes
     * null.
     */
    private String correctWrongResponse="";

    public AnswerUserResponse(String agentId, String selectedResponse, String correctResponse) {
        this.agentId = agentId;
        this.responseValue = selectedResponse;
        this.correctResponse = correctResponse;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getCorrectResponse() {
        return correctResponse;
    }

    public String getCorrectWrongResponse() {
        return correctWrongResponse;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCorrectResponse(String correctResponse) {
        this.correctResponse = correctResponse;
    }

    public void setCorrectWrongResponse(String correctWrongResponse) {
        this.correctWrongResponse = correctWrongResponse;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }
}
