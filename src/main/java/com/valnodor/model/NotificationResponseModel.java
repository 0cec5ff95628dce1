/*
 * Wraps a notification list response for passing between Android components as a Parcelable: a
 * success flag, an error string and a list of Notification items. The Parcel constructor is the
 * only declared constructor and reads status, error and list in the order writeToParcel emits
 * them.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotificationResponseModel implements Parcelable {
    public static final Parcelable.Creator<NotificationResponseModel> CREATOR = new Parcelable.Creator<NotificationResponseModel>() {
        @Override
        public NotificationResponseModel createFromParcel(Parcel source) {
            return new NotificationResponseModel(source);
        }

        @Override
        public NotificationResponseModel[] newArray(int size) {
            return new NotificationResponseModel[size];
        }
    };
    private boolean status;
    private String error;
    private List<Notification> data;

    public NotificationResponseModel(Parcel in) {
        // Non-zero means true; the writer stores true as 1 and false as 0.
        this.status = in.readByte() != 0;
        this.error = in.readString();
        // Elements are recreated with Notification.CREATOR, so Notification must be Parcelable for
        // this read to match writeTypedList.
        this.data = in.createTypedArrayList(Notification.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Notification> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(List<Notification> data) {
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
