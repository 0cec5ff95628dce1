/*
 * Wraps the answer-submission reply: the answer details are read from "intQuetionsUserResponseIO"
 * and the status from "responseData", the same status key that QuizQuestionModelResponse reads.
 */
package com.valnodor.model.QuizTime;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

public class QuizTimeUserAnsResponse {

    @SerializedName("intQuetionsUserResponseIO")
    private QuizTimeUserAns quizTimeUserAns;

    @SerializedName("responseData")
    private ResponseStatus statusData;

    public QuizTimeUserAns getQuizTimeUserAns() {
        return quizTimeUserAns;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setQuizTimeUserAns(QuizTimeUserAns quizTimeUserAns) {
        this.quizTimeUserAns = quizTimeUserAns;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }
}
