/*
 * Holds one email entry, a type code and an address read by Gson from the "email-type-cd" and
 * "email-address" keys, and carries it through a Parcel. GetMemberDetails keeps a list of these
 * and reads that list back through this class's CREATOR.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmailDetail implements Parcelable {
    @SerializedName("email-type-cd")
    private String emailType;
    @SerializedName("email-address")
    private String emailAddress;

    public EmailDetail() {
    }

    public EmailDetail(Parcel in) {
        // Type is read before address, the order writeToParcel uses; both are strings, so
        // reversing one side would exchange the values without any error.
        emailType = in.readString();
        emailAddress = in.readString();
    }

    public static final Creator<EmailDetail> CREATOR = new Creator<EmailDetail>() {
        @Override
        public EmailDetail createFromParcel(Parcel in) {
            return new EmailDetail(in);
        }

        @Override
        public EmailDetail[] newArray(int size) {
            return new EmailDetail[size];
        }
    };

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailType);
        dest.writeString(emailAddress);
    }
}
