/*
 * Wraps a notification detail response as a Parcelable: a success flag, an error string and a list
 * of NotificationDetail records. Its only declared constructor reads from a Parcel, in the same
 * status, error, list order that writeToParcel writes.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotificationDetailResponseModel implements Parcelable {
    public static final Parcelable.Creator<NotificationDetailResponseModel> CREATOR = new Parcelable.Creator<NotificationDetailResponseModel>() {
        @Override
        public NotificationDetailResponseModel createFromParcel(Parcel source) {
            return new NotificationDetailResponseModel(source);
        }

        @Override
        public NotificationDetailResponseModel[] newArray(int size) {
            return new NotificationDetailResponseModel[size];
        }
    };
    private boolean status;
    private String error;
    private List<NotificationDetail> data;

    public NotificationDetailResponseModel(Parcel in) {
        // Any non-zero byte counts as true; writeToParcel only writes 1 or 0.
        this.status = in.readByte() != 0;
        this.error = in.readString();
        // Each element is rebuilt through NotificationDetail.CREATOR; a null list written by
        // writeTypedList is read back as null.
        this.data = in.createTypedArrayList(NotificationDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<NotificationDetail> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(List<NotificationDetail> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.error);
        dest.writeTypedList(this.data);
    }
}
