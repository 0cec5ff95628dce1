/*
 * Carries one group id, read by Gson from the "friend-assure-group-id" key, through a Parcel. The
 * only constructor takes a Parcel and is protected, so code outside the package and its subclasses
 * obtains instances through CREATOR.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FriendAssureModal implements Parcelable {

    @SerializedName("friend-assure-group-id")
    private String friendassuregroupid;

    protected FriendAssureModal(Parcel in) {
        friendassuregroupid = in.readString();
    }

    public static final Creator<FriendAssureModal> CREATOR = new Creator<FriendAssureModal>() {
        @Override
        public FriendAssureModal createFromParcel(Parcel in) {
            return new FriendAssureModal(in);
        }

        @Override
        public FriendAssureModal[] newArray(int size) {
            return new FriendAssureModal[size];
        }
    };

    public String getFriendassuregroupid() {
        return friendassuregroupid;
    }

    public void setFriendassuregroupid(String friendassuregroupid) {
        this.friendassuregroupid = friendassuregroupid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is the only value the Parcel constructor reads back.
        dest.writeString(friendassuregroupid);
    }
}
