package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An add-on chosen for a quotation: its code (e.g. "PA" for personal accident) and its name. Passed
 * to the policy screen in the "addons" argument.
 */
public class AddonsModel implements Parcelable {
    private String code;
    private String name;

    public AddonsModel() {
    }

    protected AddonsModel(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<AddonsModel> CREATOR = new Creator<AddonsModel>() {
        @Override
        public AddonsModel createFromParcel(Parcel in) {
            return new AddonsModel(in);
        }

        @Override
        public AddonsModel[] newArray(int size) {
            return new AddonsModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
        dest.writeString(code);
        dest.writeString(name);
    }
}
