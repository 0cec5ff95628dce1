/*
 * Holds one product question's text with its question code and question set code, mapped from JSON
 * and passed between Android components as a Parcelable; RenewalPolicyModel keeps a list of them.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductQuestionModel implements Parcelable{
    /**
     * Has no annotation, so Gson fills it from a JSON key named question.
     */
    public String question;

    @SerializedName("question-cd")
    public String questionCd;

    @SerializedName("question-set-cd")
    public String questionSetCd;

    /**
     * Protected, and the only constructor; it reads the three strings in the order writeToParcel
     * writes them.
     */
    protected ProductQuestionModel(Parcel in) {
        question = in.readString();
        questionCd = in.readString();
        questionSetCd = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(questionCd);
        dest.writeString(questionSetCd);
    }

    public static final Creator<ProductQuestionModel> CREATOR = new Creator<ProductQuestionModel>() {
        @Override
        public ProductQuestionModel createFromParcel(Parcel in) {
            return new ProductQuestionModel(in);
        }

        @Override
        public ProductQuestionModel[] newArray(int size) {
            return new ProductQuestionModel[size];
        }
    };
}
