/*
 * Holds one answer, identified by question set code and question code, mapped from JSON and passed
 * between Android components as a Parcelable.
 */
package com.valnodor.model.renewal.createpolicyv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RenewalQuestionModel implements Parcelable, Cloneable {
    @SerializedName("response")
    public String response;

    @SerializedName("question-set-cd")
    public String question_set_cd;

    @SerializedName("question-cd")
    public String question_cd;

    /**
     * Empty constructor for Gson and for code that sets the public fields afterwards.
     */
    public RenewalQuestionModel() {
    }

    public RenewalQuestionModel(String response, String question_set_cd, String question_cd) {
        this.response = response;
        this.question_set_cd = question_set_cd;
        this.question_cd = question_cd;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing the order in only
     * one method swaps values between fields.
     */
    protected RenewalQuestionModel(Parcel in) {
        response = in.readString();
        question_set_cd = in.readString();
        question_cd = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(response);
        dest.writeString(question_set_cd);
        dest.writeString(question_cd);
    }

    /**
     * Lets Android rebuild single instances from a Parcel, including the typed answer lists that
     * RenewalMemberDetailModel reads.
     */
    public static final Creator<RenewalQuestionModel> CREATOR = new Creator<RenewalQuestionModel>() {
        @Override
        public RenewalQuestionModel createFromParcel(Parcel in) {
            return new RenewalQuestionModel(in);
        }

        @Override
        public RenewalQuestionModel[] newArray(int size) {
            return new RenewalQuestionModel[size];
        }
    };
}
