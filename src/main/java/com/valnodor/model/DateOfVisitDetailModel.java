/*
 * A visit date split into year, month and day strings from the BGEN-DTEVISIT keys, which Android
 * can pass in a Parcel. writeToParcel and the Parcel constructor must keep the same order, year,
 * month, day, or values land in the wrong fields.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DateOfVisitDetailModel implements Parcelable {

    /**
     * The field names spell VIsit with a capital I, and the getters and setters follow them. Gson
     * matches on the keys, not on these names.
     */
    @SerializedName("BGEN-DTEVISIT-CCYY")
    private String dateOfVIsitYear;

    @SerializedName("BGEN-DTEVISIT-MM")
    private String dateOfVIsitMonth;

    @SerializedName("BGEN-DTEVISIT-DD")
    private String dateOfVIsitDate;

    public DateOfVisitDetailModel() {
    }

    /**
     * The order must match writeToParcel exactly, because a Parcel carries no field names, only
     * positions.
     */
    public DateOfVisitDetailModel(Parcel in) {
        dateOfVIsitYear = in.readString();
        dateOfVIsitMonth = in.readString();
        dateOfVIsitDate = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, as only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateOfVIsitYear);
        dest.writeString(dateOfVIsitMonth);
        dest.writeString(dateOfVIsitDate);
    }

    public static final Creator<DateOfVisitDetailModel> CREATOR = new Creator<DateOfVisitDetailModel>() {
        @Override
        public DateOfVisitDetailModel createFromParcel(Parcel in) {
            return new DateOfVisitDetailModel(in);
        }

        @Override
        public DateOfVisitDetailModel[] newArray(int size) {
            return new DateOfVisitDetailModel[size];
        }
    };

    public String getDateOfVIsitDate() {
        return dateOfVIsitDate;
    }

    public String getDateOfVIsitMonth() {
        return dateOfVIsitMonth;
    }

    public String getDateOfVIsitYear() {
        return dateOfVIsitYear;
    }

    public void setDateOfVIsitDate(String dateOfVIsitDate) {
        this.dateOfVIsitDate = dateOfVIsitDate;
    }

    public void setDateOfVIsitMonth(String dateOfVIsitMonth) {
        this.dateOfVIsitMonth = dateOfVIsitMonth;
    }

    public void setDateOfVIsitYear(String dateOfVIsitYear) {
        this.dateOfVIsitYear = dateOfVIsitYear;
    }
}
