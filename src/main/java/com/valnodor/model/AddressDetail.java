/*
 * Holds one address record filled from a JSON reply and passed between Android screens as a
 * Parcelable. The JSON keys come from the annotations, while the Parcel data has no keys at all.
 * Both the Parcel constructor and writeToParcel must change together whenever a field is added,
 * removed or moved. Getters and setters hold no logic, so any key missing from the reply leaves
 * its field null.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a party's party-address-dOList: the two address lines, the address type, area,
 * city, pin and state codes. The Parcel order is the declaration order in both directions.
 */
public class AddressDetail implements Parcelable {
    /**
     * The JSON key is taken from the annotation rather than the field name, so renaming a field
     * leaves the reply format unchanged.
     */
    @SerializedName("address-line1-lang1")
    private String addressLine1;
    @SerializedName("address-line2-lang1")
    private String addressLine2;
    @SerializedName("address-type-cd")
    private String addressType;
    @SerializedName("area-cd")
    private String area;
    @SerializedName("city-cd")
    private String city;
    @SerializedName("pin-code")
    private String pinCode;
    @SerializedName("state-cd")
    private String state;

    /**
     * No-arg constructor for JSON mapping and for callers that fill the fields through setters.
     */
    public AddressDetail() {
    }

    /**
     * Parcel reads are positional, so each readString here must match the writeString at the same
     * place in writeToParcel. A mismatch puts values in the wrong fields without any error.
     */
    protected AddressDetail(Parcel in) {
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        addressType = in.readString();
        area = in.readString();
        city = in.readString();
        pinCode = in.readString();
        state = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel and to allocate arrays of them.
     */
    public static final Creator<AddressDetail> CREATOR = new Creator<AddressDetail>() {
        @Override
        public AddressDetail createFromParcel(Parcel in) {
            return new AddressDetail(in);
        }

        @Override
        public AddressDetail[] newArray(int size) {
            return new AddressDetail[size];
        }
    };

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. A null field is written by writeString and read back as null, so
     * unset values come through a Parcel intact.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(addressType);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(pinCode);
        dest.writeString(state);
    }
}
