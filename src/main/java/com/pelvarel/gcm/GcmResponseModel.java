/*
 * Parcelable holder of a response message and status string that Android can pass between
 * components.
 */
package com.pelvarel.gcm;

import android.os.Parcel;
import android.os.Parcelable;

public class GcmResponseModel implements Parcelable {
    private String responseMessage;
    private String responseStatus;


    public GcmResponseModel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, message then status; changing one order
     * without the other swaps the two values.
     */
    public GcmResponseModel(Parcel in) {
        responseMessage = in.readString();
        responseStatus = in.readString();
    }

    public static final Creator<GcmResponseModel> CREATOR = new Creator<GcmResponseModel>() {
        @Override
        public GcmResponseModel createFromParcel(Parcel in) {
            return new GcmResponseModel(in);
        }

        @Override
        public GcmResponseModel[] newArray(int size) {
            return new GcmResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseMessage);
        dest.writeString(responseStatus);
    }
}
