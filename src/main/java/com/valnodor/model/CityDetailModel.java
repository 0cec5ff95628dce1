/*
 * Carries a city's id, name and state id, all as strings, between Android components as a
 * Parcelable, with no logic in the accessors.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the hospital locator (table_city): its id, its name and the id of its state.
 */
public class CityDetailModel implements Parcelable {
    private String id;
    private String name;
    private String state_id;

    public CityDetailModel() {
    }

    /**
     * Reads id, name, then state_id, the same order writeToParcel writes them. Parcel data is
     * positional, so both must change together.
     */
    protected CityDetailModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        state_id = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild cities from a Parcel.
     */
    public static final Creator<CityDetailModel> CREATOR = new Creator<CityDetailModel>() {
        @Override
        public CityDetailModel createFromParcel(Parcel in) {
            return new CityDetailModel(in);
        }

        @Override
        public CityDetailModel[] newArray(int size) {
            return new CityDetailModel[size];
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

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(state_id);
    }
}
