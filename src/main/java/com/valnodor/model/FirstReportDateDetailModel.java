/*
 * Holds a first-report date split into year, month and day strings, filled by Gson from the
 * "BGEN-GCFRPDTE-CCYY", "-MM" and "-DD" keys, and carries them through a Parcel. The parts are
 * stored as received, with no parsing, padding or range checks. Its layout matches
 * DocReceiveDateModel field for field, but the two are separate types.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirstReportDateDetailModel implements Parcelable {

    public FirstReportDateDetailModel() {
    }

    @SerializedName("BGEN-GCFRPDTE-CCYY")
    private String firstReportYear;

    @SerializedName("BGEN-GCFRPDTE-MM")
    private String firstReportMonth;

    @SerializedName("BGEN-GCFRPDTE-DD")
    private String firstReportDate;

    public FirstReportDateDetailModel(Parcel in) {
        // Year, month, day is the order writeToParcel uses; since all three are strings, reversing
        // the order on one side would move values between fields without any error.
        firstReportYear = in.readString();
        firstReportMonth = in.readString();
        firstReportDate = in.readString();
    }

    public static final Creator<FirstReportDateDetailModel> CREATOR = new Creator<FirstReportDateDetailModel>() {
        @Override
        public FirstReportDateDetailModel createFromParcel(Parcel in) {
            return new FirstReportDateDetailModel(in);
        }

        @Override
        public FirstReportDateDetailModel[] newArray(int size) {
            return new FirstReportDateDetailModel[size];
        }
    };

    /**
     * Returns only the day part, from the "-DD" key.
     */
    public String getFirstReportDate() {
        return firstReportDate;
    }

    public String getFirstReportMonth() {
        return firstReportMonth;
    }

    public String getFirstReportYear() {
        return firstReportYear;
    }

    public void setFirstReportDate(String firstReportDate) {
        this.firstReportDate = firstReportDate;
    }

    public void setFirstReportMonth(String firstReportMonth) {
        this.firstReportMonth = firstReportMonth;
    }

    public void setFirstReportYear(String firstReportYear) {
        this.firstReportYear = firstReportYear;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstReportYear);
        dest.writeString(firstReportMonth);
        dest.writeString(firstReportDate);
    }
}
