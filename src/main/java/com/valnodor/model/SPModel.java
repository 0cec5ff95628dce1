/*
 * Holds a code and name pair read from the JSON keys "SPCODE" and "SPNAME". It can be passed
 * between Android components as a Parcelable, with the two strings written and read in the same
 * order. Its toString builds a "code - name" label and gives an empty string when either part is
 * empty by StringUtils.isEmpty.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelvarel.utils.StringUtils;

public class SPModel implements Parcelable {
    /**
     * The framework calls this CREATOR to rebuild instances from a parcel, and it uses the
     * protected parcel constructor.
     */
    public static final Creator<SPModel> CREATOR = new Creator<SPModel>() {
        @Override
        public SPModel createFromParcel(Parcel parcel) {
            return new SPModel(parcel);
        }

        @Override
        public SPModel[] newArray(int size) {
            return new SPModel[size];
        }
    };
    @SerializedName("SPCODE")
    private String sp_code;
    @SerializedName("SPNAME")
    private String sp_name;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order must match writeToParcel: code first, then name.
     */
    protected SPModel(Parcel parcel) {
        this.sp_code = parcel.readString();
        this.sp_name = parcel.readString();
    }

    /**
     * This is the only public constructor, so code outside the parcel path always supplies both
     * values, which may be null.
     */
    public SPModel(String sp_code, String sp_name) {
        this.sp_code = sp_code;
        this.sp_name = sp_name;
    }

    public String getSp_code() {
        return this.sp_code;
    }

    public void setSp_code(String sp_code) {
        this.sp_code = sp_code;
    }

    public String getSp_name() {
        return this.sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sp_code);
        parcel.writeString(this.sp_name);
    }

    @Override
    public String toString() {
        try {
            if (StringUtils.isEmpty(this.sp_code) || StringUtils.isEmpty(this.sp_name)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(this.sp_code);
            sb.append(" - ");
            sb.append(this.sp_name);
            return sb.toString();
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.sp_code);
            sb2.append(" - ");
            sb2.append(this.sp_name);
            return sb2.toString();
        }
    }
}
