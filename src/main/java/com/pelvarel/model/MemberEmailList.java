/*
 * Parcelable wrapper for one email address string, parceled as an element of MemberList's email
 * list.
 */
package com.pelvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberEmailList implements Parcelable {
    String emailAddress;

    /**
     * Protected, so outside this package instances come from CREATOR or subclasses; reads the
     * single string writeToParcel writes.
     */
    protected MemberEmailList(Parcel in) {
        emailAddress = in.readString();
    }

    public static final Creator<MemberEmailList> CREATOR = new Creator<MemberEmailList>() {
        @Override
        public MemberEmailList createFromParcel(Parcel in) {
            return new MemberEmailList(in);
        }

        @Override
        public MemberEmailList[] newArray(int size) {
            return new MemberEmailList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailAddress);
    }

}
