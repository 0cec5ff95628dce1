/*
 * Holds a policy's additional fields as loose strings that PolicyModel reads under
 * policy-additional-fields-dOList, and passes them between Android components as a Parcelable.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PartyAdditionalModel implements Parcelable, Cloneable{
    public String field1;
    public String field10;
    public String field11;
    public String field12;
    public String field2;
    public String field3;
    public String field9;

    @SerializedName(value = "sifor-creditcard")
    public String siFlag;


    /**
     * This protected constructor is the only one, so code outside the package and subclasses gets
     * instances from the CREATOR. Reads must keep the order writeToParcel uses: field1, field10,
     * field11, field12, field2, field3, field9, then siFlag.
     */
    protected PartyAdditionalModel(Parcel in) {
        field1 = in.readString();
        field10 = in.readString();
        field11 = in.readString();
        field12 = in.readString();
        field2 = in.readString();
        field3 = in.readString();
        field9 = in.readString();
        siFlag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(field1);
        dest.writeString(field10);
        dest.writeString(field11);
        dest.writeString(field12);
        dest.writeString(field2);
        dest.writeString(field3);
        dest.writeString(field9);
        dest.writeString(siFlag);
    }

    public static final Creator<PartyAdditionalModel> CREATOR = new Creator<PartyAdditionalModel>() {
        @Override
        public PartyAdditionalModel createFromParcel(Parcel in) {
            return new PartyAdditionalModel(in);
        }

        @Override
        public PartyAdditionalModel[] newArray(int size) {
            return new PartyAdditionalModel[size];
        }
    };
}
