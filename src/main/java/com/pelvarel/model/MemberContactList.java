/*
 * Parcelable wrapper for one contact number string, parceled as an element of MemberList's contact
 * list.
 */
package com.pelvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberContactList implements Parcelable {
    String contactNum;

    /**
     * Protected, so outside this package instances come from CREATOR or subclasses; reads the
     * single string writeToParcel writes.
     */
    protected MemberContactList(Parcel in) {
        contactNum = in.readString();
    }

    public static final Creator<MemberContactList> CREATOR = new Creator<MemberContactList>() {
        @Override
        public MemberContactList createFromParcel(Parcel in) {
            return new MemberContactList(in);
        }

        @Override
        public MemberContactList[] newArray(int size) {
            return new MemberContactList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactNum);
    }

}
