/*
 * CreatePolicyRelationDetail carries a single relation code, read by Gson from relation-cd. It
 * crosses a Parcel as one string, written and read in the same position.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreatePolicyRelationDetail implements Parcelable {

    @SerializedName("relation-cd")
    private String relation;

    public CreatePolicyRelationDetail() {

    }

    /**
     * Reads the only value writeToParcel writes, so any new field needs a matching read and write
     * at the same position.
     */
    public CreatePolicyRelationDetail(Parcel in) {
        relation = in.readString();
    }

    public static final Creator<CreatePolicyRelationDetail> CREATOR = new Creator<CreatePolicyRelationDetail>() {
        @Override
        public CreatePolicyRelationDetail createFromParcel(Parcel in) {
            return new CreatePolicyRelationDetail(in);
        }

        @Override
        public CreatePolicyRelationDetail[] newArray(int size) {
            return new CreatePolicyRelationDetail[size];
        }
    };

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(relation);
    }
}
