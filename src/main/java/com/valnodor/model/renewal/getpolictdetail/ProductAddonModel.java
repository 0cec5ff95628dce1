/*
 * Holds one add-on as a key and a description taken from the JSON, and passes it between Android
 * components as a Parcelable; RenewalPolicyModel keeps a list of them.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductAddonModel implements Parcelable{

    @SerializedName("add-ons-desc")
    public String mValue;

    @SerializedName("add-ons-key")
    public String mKey;

    /**
     * Reads mValue before mKey to match writeToParcel; this protected constructor is the only one
     * the class declares.
     */
    protected ProductAddonModel(Parcel in) {
        mValue = in.readString();
        mKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mValue);
        dest.writeString(mKey);
    }

    public static final Creator<ProductAddonModel> CREATOR = new Creator<ProductAddonModel>() {
        @Override
        public ProductAddonModel createFromParcel(Parcel in) {
            return new ProductAddonModel(in);
        }

        @Override
        public ProductAddonModel[] newArray(int size) {
            return new ProductAddonModel[size];
        }
    };
}
