/*
 * Holds one error description from a reply, which Gson reads from errDescription. As a Parcelable
 * it can be passed between Android components.
 */
package com.valnodor.model.resetpassword;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseError implements Parcelable {
    /**
     * Required by the Parcelable contract. It rebuilds instances through the protected constructor
     * and sizes arrays for bulk reads.
     */
    public static final Creator<ResponseError> CREATOR = new Creator<ResponseError>() {
        @Override
        public ResponseError createFromParcel(Parcel in) {
            return new ResponseError(in);
        }

        @Override
        public ResponseError[] newArray(int size) {
            return new ResponseError[size];
        }
    };
    @SerializedName("errDescription")
    String error;

    /**
     * Reads the one string in the same order that writeToParcel writes it. A new field has to be
     * added to both methods together, or values shift.
     */
    protected ResponseError(Parcel in) {
        error = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error the error to set
     */
    public void setError(String error) {
        this.error = error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
    }

}
