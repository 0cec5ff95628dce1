/*
 * Gson fills six string fields from a question reply, and only question takes a JSON key different
 * from its field name. writeToParcel and the Parcel constructor move the six strings in
 * declaration order, question first and correctAnswer last. CREATOR rebuilds a question from a
 * Parcel so it can pass between screens.
 */
package com.valnodor.model.QuizTime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One quiz question of the fetch-questions reply ("fetchQuizQuetionsList"; the question text comes
 * under the key "quetion"): the question, up to four options and the correct answer. Every field is
 * null when its key is absent.
 */
public class QuizQuestionModel implements Parcelable {
    /**
     * The Java field is question, while the JSON key stays as the annotation gives it; changing
     * the annotation value would leave question null for every reply.
     */
    @SerializedName("quetion")
    private String question;
    @SerializedName("optionA")
    private String optionA;
    @SerializedName("optionB")
    private String optionB;
    @SerializedName("optionC")
    private String optionC;
    @SerializedName("optionD")
    private String optionD;
    /**
     * correctAnswer is a plain string; nothing here checks that it matches one of the four
     * options.
     */
    @SerializedName("correctAnswer")
    private String correctAnswer;

    public QuizQuestionModel() {
    }

    protected QuizQuestionModel(Parcel in) {
        // The read order mirrors writeToParcel exactly; a null option written for a missing key
        // reads back as null.
        question = in.readString();
        optionA = in.readString();
        optionB = in.readString();
        optionC = in.readString();
        optionD = in.readString();
        correctAnswer = in.readString();
    }

    /**
     * The framework finds this CREATOR by name to rebuild a question from a Parcel.
     */
    public static final Creator<QuizQuestionModel> CREATOR = new Creator<QuizQuestionModel>() {
        @Override
        public QuizQuestionModel createFromParcel(Parcel in) {
            return new QuizQuestionModel(in);
        }

        @Override
        public QuizQuestionModel[] newArray(int size) {
            return new QuizQuestionModel[size];
        }
    };

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, question and then optionA to optionD and then correctAnswer, is what
        // the Parcel constructor expects.
        dest.writeString(question);
        dest.writeString(optionA);
        dest.writeString(optionB);
        dest.writeString(optionC);
        dest.writeString(optionD);
        dest.writeString(correctAnswer);
    }
}
