/*
 * CreatePolicyErrorModel carries one error message from a create-policy reply. It is filled by
 * Gson from err-description and passed through a Parcel as a single string.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreatePolicyErrorModel implements Parcelable {

    @SerializedName("err-description")
    private String errorDesc;

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public CreatePolicyErrorModel() {

    }

    /**
     * Reads the one string that writeToParcel writes, so adding a field needs a matching read and
     * write in the same position.
     */
    public CreatePolicyErrorModel(Parcel in) {
        errorDesc = in.readString();
    }

    public static final Creator<CreatePolicyErrorModel> CREATOR = new Creator<CreatePolicyErrorModel>() {
        @Override
        public CreatePolicyErrorModel createFromParcel(Parcel in) {
            return new CreatePolicyErrorModel(in);
        }

        @Override
        public CreatePolicyErrorModel[] newArray(int size) {
            return new CreatePolicyErrorModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorDesc);
    }
}
