/*
 * Holds one hospital-locator record as fourteen strings and one boolean, and lets it pass between
 * Android components through Parcelable. writeToParcel writes the fields in declaration order, and
 * the Parcel constructor reads them back in that same order; CREATOR calls that constructor when
 * the framework rebuilds the object. A Parcel stores values by position, not by name, so the two
 * sequences must change together. If one read is swapped or missing, every later value shifts. The
 * boolean travels as a single byte after the fourteen strings.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hospital or branch of the hospital locator, as the hospitals service sends it (keys as the
 * field names) and as table_hospital stores it. update_status says what a sync does with the
 * record: 0 remove, 1 update, 2 add. hospital tells a hospital from a branch.
 */
public class HospitalDetailModel implements Parcelable {
    private String id;
    private String name;
    private String address;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String postal_code;
    private String phone;
    /**
     * lat and lng are kept as text, so any map or distance use has to parse them first and cope
     * with null or non-numeric values.
     */
    private String lat;
    private String lng;
    private String location;
    private String description;
    /**
     * update_status is a String, so code that checks the sync codes must compare text such as "2",
     * not the number 2.
     */
    private String update_status;
    private boolean hospital;

    /**
     * Leaves every string null and hospital false; the setters fill the fields afterwards.
     */
    public HospitalDetailModel() {
    }

    /**
     * Reads fourteen strings and then one byte, in the order writeToParcel writes them; readString
     * gives back null wherever null was written, so unset fields stay null.
     */
    protected HospitalDetailModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        postal_code = in.readString();
        phone = in.readString();
        lat = in.readString();
        lng = in.readString();
        location = in.readString();
        description = in.readString();
        update_status = in.readString();
        // Any non-zero byte becomes true; writeToParcel only writes 1 for true and 0 for false, so
        // 1 reads back as true and 0 as false.
        hospital = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by its name CREATOR when unparceling, so renaming it
     * or making it non-static breaks rebuilding the object.
     */
    public static final Creator<HospitalDetailModel> CREATOR = new Creator<HospitalDetailModel>() {
        @Override
        public HospitalDetailModel createFromParcel(Parcel in) {
            return new HospitalDetailModel(in);
        }

        @Override
        public HospitalDetailModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them.
            return new HospitalDetailModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public boolean isHospital() {
        return hospital;
    }

    public void setHospital(boolean hospital) {
        this.hospital = hospital;
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(postal_code);
        dest.writeString(phone);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(location);
        dest.writeString(description);
        dest.writeString(update_status);
        // The boolean goes last, as the byte 1 or 0, to match the final readByte in the Parcel
        // constructor.
        dest.writeByte((byte) (hospital ? 1 : 0));
    }
}
