/*
 * A visit date held as three strings, month, year and day, from the BGEN-DTEVISIT keys, made
 * Parcelable so it can be passed between Android components.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DateOfVisitAdditional implements Parcelable {

    @SerializedName("BGEN-DTEVISIT-MM")
    private String dateMonth;

    @SerializedName("BGEN-DTEVISIT-CCYY")
    private String dateYear;

    /**
     * The day of the month, under the key ending in DD.
     */
    @SerializedName("BGEN-DTEVISIT-DD")
    private String date;

    public DateOfVisitAdditional(){}

    /**
     * Reads month, year and day, the same order writeToParcel uses. DateOfVisitDetailModel binds
     * the same keys but parcels the year first, so parcels of the two classes are not
     * interchangeable.
     */
    public DateOfVisitAdditional(Parcel in) {
        dateMonth = in.readString();
        dateYear = in.readString();
        date = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel, so this is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateMonth);
        dest.writeString(dateYear);
        dest.writeString(date);
    }

    /**
     * Platform entry point for rebuilding instances from a parcel.
     */
    public static final Creator<DateOfVisitAdditional> CREATOR = new Creator<DateOfVisitAdditional>() {
        @Override
        public DateOfVisitAdditional createFromParcel(Parcel in) {
            return new DateOfVisitAdditional(in);
        }

        @Override
        public DateOfVisitAdditional[] newArray(int size) {
            return new DateOfVisitAdditional[size];
        }
    };

    public String getDate() {
        return date;
    }

    public String getDateMonth() {
        return dateMonth;
    }

    public String getDateYear() {
        return dateYear;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }
}
