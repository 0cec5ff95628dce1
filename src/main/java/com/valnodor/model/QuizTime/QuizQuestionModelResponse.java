/*
 * Top-level reply to a quiz fetch: the quiz data is read from "intFetchQuetionsIO" and the status
 * from "responseData". Either stays null when its key is absent, so check both before use.
 */
package com.valnodor.model.QuizTime;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

public class QuizQuestionModelResponse {

    @SerializedName("intFetchQuetionsIO")
    private QuizQuestionDetailModel questionDetail;

    @SerializedName("responseData")
    private ResponseStatus statusData;

    public QuizQuestionDetailModel getQuestionDetail() {
        return questionDetail;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setQuestionDetail(QuizQuestionDetailModel questionDetail) {
        this.questionDetail = questionDetail;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }
}
