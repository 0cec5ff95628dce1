/*
 * Builds the request body for fetching quiz questions. Gson writes userdata under
 * "intFetchQuetionsIO" with the agent id, date and source, and with todate and fromDate as empty
 * strings. It writes a one-entry list under "fetchQuizQuetionsList" whose question fields are all
 * empty strings. There are no getters, so the object is only read through serialisation.
 */
package com.valnodor.model.QuizTime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuizQuestionDetailModelForRequest {

    @SerializedName("intFetchQuetionsIO")
    private QuizQuestionDetailForRequest userdata;

    @SerializedName("fetchQuizQuetionsList")
    private List<QuizQuestionModelForRequest> questionList;

    /**
     * Always sends exactly one blank question entry, never an empty list.
     */
    public QuizQuestionDetailModelForRequest(String agentId, String date, String source) {
        userdata = new QuizQuestionDetailForRequest(agentId, date, source);
        QuizQuestionModelForRequest modelForRequest = new QuizQuestionModelForRequest();
        questionList = new ArrayList<>();
        questionList.add(modelForRequest);
    }

    private class QuizQuestionDetailForRequest {
        private String agentId;
        private String date;
        private String todate;
        private String fromDate;
        private String source;

        QuizQuestionDetailForRequest(String agentId, String date, String source) {
            this.agentId = agentId;
            this.date = date;
            this.todate = "";
            this.fromDate = "";
            this.source = source;
        }
    }

    private class QuizQuestionModelForRequest {
        private String optionA = "";
        private String optionB = "";
        private String optionC = "";
        private String optionD = "";
        @SerializedName("quetion")
        private String question = "";

        private String correctAnswer = "";
    }
}
