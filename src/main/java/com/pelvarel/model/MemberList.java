/*
 * Parcelable member record holding five strings plus typed lists of emails and contact numbers;
 * Gson fills the lists from the JSON keys listPartyEmailDOList and listPartyContactDOList. Reading
 * and writing a parcel follow the same order: the five strings, then the emails, then the
 * contacts.
 */
package com.pelvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberList implements Parcelable {
    String fullName;
    String birthDt;
    String relationCd;
    String roleCd;
    String customerId;

    @SerializedName("listPartyEmailDOList")
    ArrayList<MemberEmailList> emailList;
    @SerializedName("listPartyContactDOList")
    ArrayList<MemberContactList> contactList;

    protected MemberList(Parcel in) {
        fullName = in.readString();
        birthDt = in.readString();
        relationCd = in.readString();
        roleCd = in.readString();
        customerId = in.readString();
        // The lists are created before readTypedList because it fills an existing list; a list
        // written as null comes back as an empty list.
        emailList = new ArrayList<>();
        contactList = new ArrayList<>();
        in.readTypedList(emailList, MemberEmailList.CREATOR);
        in.readTypedList(contactList, MemberContactList.CREATOR);
    }

    public static final Creator<MemberList> CREATOR = new Creator<MemberList>() {
        @Override
        public MemberList createFromParcel(Parcel in) {
            return new MemberList(in);
        }

        @Override
        public MemberList[] newArray(int size) {
            return new MemberList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(birthDt);
        dest.writeString(relationCd);
        dest.writeString(roleCd);
        dest.writeString(customerId);
        // writeTypedList calls each element's writeToParcel, matching the CREATOR given to
        // readTypedList in the constructor.
        dest.writeTypedList(emailList);
        dest.writeTypedList(contactList);
    }
}
