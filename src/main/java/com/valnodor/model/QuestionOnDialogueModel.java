/*
 * Carries one question shown in a dialogue together with the per-insured answers for it, and
 * implements Parcelable so the whole set can be passed between Android components. writeToParcel
 * writes six strings and then the answer list, and the Parcel constructor reads them back in that
 * exact order. Reordering either side alone misreads every later value. The nested
 * QuesInsuredResModel entries go through their own parcel methods.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionOnDialogueModel  implements Parcelable {

    private String quesId;
    private String queryId;
    private String question;
    private String quesCode;
    private String quesSetCode;
    private String existingSinceCode;

    /**
     * Null after the no-argument constructor until setQuesInsuredResModels is called; the getter
     * and setter share the caller's list rather than copying it.
     */
    private List<QuesInsuredResModel> quesInsuredResModels;
    public QuestionOnDialogueModel() {

    }

    public QuestionOnDialogueModel(Parcel in) {

        quesId = in.readString();
        queryId = in.readString();
        question = in.readString();
        quesCode = in.readString();
        quesSetCode = in.readString();
        existingSinceCode = in.readString();
        // readList needs a class loader to find each element's Parcelable class by name; this
        // class's own loader is passed for the QuesInsuredResModel entries.
        ClassLoader classLoader=QuestionOnDialogueModel.class.getClassLoader();
        // A fresh list is filled here, so an object built from a Parcel has a non-null list even
        // when the written list was null.
        quesInsuredResModels=new ArrayList<>();
        in.readList(quesInsuredResModels,classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExistingSinceCode() {
        return existingSinceCode;
    }

    public String getQueryId() {
        return queryId;
    }

    public String getQuesCode() {
        return quesCode;
    }

    public String getQuesId() {
        return quesId;
    }

    public List<QuesInsuredResModel> getQuesInsuredResModels() {
        return quesInsuredResModels;
    }

    public String getQuesSetCode() {
        return quesSetCode;
    }

    public String getQuestion() {
        return question;
    }

    public void setExistingSinceCode(String existingSinceCode) {
        this.existingSinceCode = existingSinceCode;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setQuesCode(String quesCode) {
        this.quesCode = quesCode;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setQuesInsuredResModels(List<QuesInsuredResModel> quesInsuredResModels) {
        this.quesInsuredResModels = quesInsuredResModels;
    }

    public void setQuesSetCode(String quesSetCode) {
        this.quesSetCode = quesSetCode;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(quesId);
        parcel.writeString(queryId);
        parcel.writeString(question);
        parcel.writeString(quesCode);
        parcel.writeString(quesSetCode);
        parcel.writeString(existingSinceCode);
        // Each element is written with its class name and its own writeToParcel, so fields that
        // QuesInsuredResModel leaves out, such as otherDetails, are lost in the copy.
        parcel.writeList(quesInsuredResModels);

    }

    public static final Creator<QuestionOnDialogueModel> CREATOR = new Creator<QuestionOnDialogueModel>() {
        @Override
        public QuestionOnDialogueModel createFromParcel(Parcel in) {
            return new QuestionOnDialogueModel(in);
        }

        @Override
        public QuestionOnDialogueModel[] newArray(int size) {
            return new QuestionOnDialogueModel[size];
        }
    };

}
