/*
 * Holds one FAQ entry, made of an id, a plan id, a question and an answer, all as strings, and
 * carries it through a Parcel. With no @SerializedName, any Gson mapping uses the field names as
 * keys, so the key for the plan id is "plan_id" with the underscore.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FAQModel implements Parcelable {
    private String id;
    private String plan_id;
    private String question;
    private String ans;

    public FAQModel() {
    }

    public FAQModel(Parcel in) {
        // The read order is id, plan_id, question, ans, the same as in writeToParcel; all four are
        // strings, so a mismatch would shuffle values without raising an error.
        id = in.readString();
        plan_id = in.readString();
        question = in.readString();
        ans = in.readString();
    }

    public static final Creator<FAQModel> CREATOR = new Creator<FAQModel>() {
        @Override
        public FAQModel createFromParcel(Parcel in) {
            return new FAQModel(in);
        }

        @Override
        public FAQModel[] newArray(int size) {
            return new FAQModel[size];
        }
    };

    public String getAns() {
        return ans;
    }

    public String getId() {
        return id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(plan_id);
        dest.writeString(question);
        dest.writeString(ans);
    }
}
