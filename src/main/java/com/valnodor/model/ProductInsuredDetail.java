/*
 * Carries a single no-claim-bonus amount string, filled by Gson from the no-claim-bonus-amt key
 * and passed between Android components as a Parcelable.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductInsuredDetail implements Parcelable {

    /**
     * Kept as a String, so the JSON value is stored as given and no numeric parsing happens here.
     */
    @SerializedName("no-claim-bonus-amt")
    private String ncbAmt;

    public String getNcbAmt() {
        return ncbAmt;
    }

    public void setNcbAmt(String ncbAmt) {
        this.ncbAmt = ncbAmt;
    }

    public ProductInsuredDetail() {

    }

    public ProductInsuredDetail(Parcel in) {


        // The only parcelled value; it pairs with the single writeString in writeToParcel.
        ncbAmt = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(ncbAmt);


    }

    public static final Parcelable.Creator<ProductInsuredDetail> CREATOR = new Parcelable.Creator<ProductInsuredDetail>() {
        @Override
        public ProductInsuredDetail createFromParcel(Parcel source) {
            return new ProductInsuredDetail(source);
        }

        @Override
        public ProductInsuredDetail[] newArray(int size) {
            return new ProductInsuredDetail[size];
        }
    };
}
