/*
 * Holds one identity type code and identity number, read from hyphenated JSON keys and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same order, type then number.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IdentityDetail implements Parcelable {

    @SerializedName("identity-type-cd")
    private String identityType;
    @SerializedName("identity-num")
    private String identityNum;

    public IdentityDetail() {

    }

    /**
     * Reads the type before the number, the order writeToParcel writes them. Changing the order on
     * one side alone would swap the two values.
     */
    public IdentityDetail(Parcel in) {
        identityType = in.readString();
        identityNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identityType);
        dest.writeString(identityNum);
    }

    /**
     * Android finds this static field by name to rebuild IdentityDetail objects, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<IdentityDetail> CREATOR = new Creator<IdentityDetail>() {
        @Override
        public IdentityDetail createFromParcel(Parcel in) {
            return new IdentityDetail(in);
        }

        @Override
        public IdentityDetail[] newArray(int size) {
            return new IdentityDetail[size];
        }
    };
}
