/*
 * Holds a state's id and name as strings and makes them parcelable. writeToParcel writes id and
 * then name, and the Parcel constructor reads them back in that order through CREATOR.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state of the hospital locator (table_state): its id and name.
 */
public class StateDetailModel implements Parcelable {
    private String id;
    private String name;

    public StateDetailModel() {
    }

    protected StateDetailModel(Parcel in) {
        // id is read before name because it is written first; swapping these lines would swap the
        // two values after unparceling.
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<StateDetailModel> CREATOR = new Creator<StateDetailModel>() {
        @Override
        public StateDetailModel createFromParcel(Parcel in) {
            return new StateDetailModel(in);
        }

        @Override
        public StateDetailModel[] newArray(int size) {
            return new StateDetailModel[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
