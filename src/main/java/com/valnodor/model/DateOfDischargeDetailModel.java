/*
 * A discharge date received from the BGEN keys as three strings, year, month and day, and passed
 * between Android components as a Parcelable. The Parcel constructor must read in the order
 * writeToParcel writes, year then month then day. CREATOR is what the platform calls to rebuild an
 * instance.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DateOfDischargeDetailModel implements Parcelable {
    @SerializedName("BGEN-DTEDCHRG-CCYY")
    private String dateOfDischargeYear;

    @SerializedName("BGEN-DTEDCHRG-MM")
    private String dateOfDischargeMonth;

    @SerializedName("BGEN-DTEDCHRG-DD")
    private String dateOfDischargeDate;

    public DateOfDischargeDetailModel() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Swapping two of them would silently put the
     * month into the year.
     */
    public DateOfDischargeDetailModel(Parcel in) {
        dateOfDischargeYear = in.readString();
        dateOfDischargeMonth = in.readString();
        dateOfDischargeDate = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing date part survives the round trip as null.
        dest.writeString(dateOfDischargeYear);
        dest.writeString(dateOfDischargeMonth);
        dest.writeString(dateOfDischargeDate);
    }

    public static final Creator<DateOfDischargeDetailModel> CREATOR = new Creator<DateOfDischargeDetailModel>() {
        @Override
        public DateOfDischargeDetailModel createFromParcel(Parcel in) {
            return new DateOfDischargeDetailModel(in);
        }

        @Override
        public DateOfDischargeDetailModel[] newArray(int size) {
            // The platform fills this array, and its slots start as null.
            return new DateOfDischargeDetailModel[size];
        }
    };

    public String getDateOfDischargeDate() {
        return dateOfDischargeDate;
    }

    public String getDateOfDischargeMonth() {
        return dateOfDischargeMonth;
    }

    public String getDateOfDischargeYear() {
        return dateOfDischargeYear;
    }

    public void setDateOfDischargeDate(String dateOfDischargeDate) {
        this.dateOfDischargeDate = dateOfDischargeDate;
    }

    public void setDateOfDischargeMonth(String dateOfDischargeMonth) {
        this.dateOfDischargeMonth = dateOfDischargeMonth;
    }

    public void setDateOfDischargeYear(String dateOfDischargeYear) {
        this.dateOfDischargeYear = dateOfDischargeYear;
    }
}
