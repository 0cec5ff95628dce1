/*
 * Carries one email address with its type code. Gson maps it to the keys emailTypeCd and
 * emailAddress, and it is Parcelable so it can travel inside MemberDetailModel's email list.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmailDetailHealthLife implements Parcelable
{
    @SerializedName("emailTypeCd")
    private String emailType;
    @SerializedName("emailAddress")
    private String emailAddress;

    public EmailDetailHealthLife() {
    }

    /**
     * Reads emailType and then emailAddress, matching the write order in writeToParcel. Null
     * strings survive the round trip because Parcel's writeString and readString carry null.
     */
    protected EmailDetailHealthLife(Parcel in) {
        emailType = in.readString();
        emailAddress = in.readString();
    }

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
    public String toString() {
        return "EmailDetailHealthLife{" +
                "emailType='" + emailType + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailType);
        dest.writeString(emailAddress);
    }

    public static final Creator<EmailDetailHealthLife> CREATOR = new Creator<EmailDetailHealthLife>() {
        @Override
        public EmailDetailHealthLife createFromParcel(Parcel in) {
            return new EmailDetailHealthLife(in);
        }

        @Override
        public EmailDetailHealthLife[] newArray(int size) {
            return new EmailDetailHealthLife[size];
        }
    };
}
