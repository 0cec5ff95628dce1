/*
 * Wraps a notification list response for passing between Android components as a Parcelable: a
 * success flag, an error string and a list of NotifcationDataModel items. writeToParcel emits
 * status, error, then the list, and the Parcel constructor reads them in that order.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NotifcationResponseModel implements Parcelable {
    public static final Parcelable.Creator<NotifcationResponseModel> CREATOR = new Parcelable.Creator<NotifcationResponseModel>() {
        @Override
        public NotifcationResponseModel createFromParcel(Parcel source) {
            return new NotifcationResponseModel(source);
        }

        @Override
        public NotifcationResponseModel[] newArray(int size) {
            return new NotifcationResponseModel[size];
        }
    };
    private List<NotifcationDataModel> data;
    private boolean status;
    private String error;

    public NotifcationResponseModel() {
    }

    public NotifcationResponseModel(Parcel in) {
        // status travels as one byte; writeToParcel writes 1 for true and 0 for false, so
        // comparing with 1 restores it.
        this.status = in.readByte() == 1;
        this.error = in.readString();
        // Rebuilds each element with NotifcationDataModel's CREATOR; a list written as null comes
        // back null.
        this.data = in.createTypedArrayList(NotifcationDataModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<NotifcationDataModel> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<NotifcationDataModel> data) {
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
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(this.error);
        dest.writeTypedList(data);
    }
}
