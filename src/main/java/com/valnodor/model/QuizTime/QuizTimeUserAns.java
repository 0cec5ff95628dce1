/*
 * Holds the server's reply to a submitted quiz answer: agent id, correct answer, a
 * correct-or-wrong indicator, a response value, a status code and any errors, all kept as strings.
 * Only errorList has a renamed key ("errorLists"); each other field maps to the JSON key spelled
 * like its name.
 */
package com.valnodor.model.QuizTime;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseError;

import java.util.List;

public class QuizTimeUserAns {

    private String agentId;
    private String correctResponse;
    private String correctWrongResponse;
    @SerializedName("errorLists")
    private List<ResponseError> errorList;
    private String responseValue;
    private String statusCd;

    public String getAgentId() {
        return agentId;
    }

    public String getCorrectResponse() {
        return correctResponse;
    }

    public String getCorrectWrongResponse() {
        return correctWrongResponse;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when the reply has no "errorLists"
     * key.
     */
    public List<ResponseError> getErrorList() {
        return errorList;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public String getStatusCd() {
        return statusCd;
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

    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }

    public void setStatusCd(String statusCd) {
        this.statusCd = statusCd;
    }
}
