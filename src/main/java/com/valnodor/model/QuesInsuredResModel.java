/*
 * Holds one insured person's answer to a question, with a selection flag, and can travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle date,
 * then dob, then the selected flag in the same order, because a Parcel is read back by position.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuesInsuredResModel implements Parcelable {

    private boolean isSelected;
    private String otherDetails;
    private String date;
    private String dob;

    public QuesInsuredResModel() {
    }

    public QuesInsuredResModel(Parcel parcel) {
        date = parcel.readString();
        dob = parcel.readString();
        // Any byte other than 1 reads back as false; writeToParcel only ever writes 0 or 1.
        isSelected = parcel.readByte() == 1;
    }

    public static Creator<QuesInsuredResModel> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public String getDob() {
        return dob;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // otherDetails is not written, so an object rebuilt from a Parcel has otherDetails null.
        parcel.writeString(date);
        parcel.writeString(dob);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; getCreator returns
     * the same object.
     */
    public static final Creator<QuesInsuredResModel> CREATOR = new Creator<QuesInsuredResModel>() {
        @Override
        public QuesInsuredResModel createFromParcel(Parcel inParcel) {
            return new QuesInsuredResModel(inParcel);
        }

        @Override
        public QuesInsuredResModel[] newArray(int size) {
            return new QuesInsuredResModel[size];
        }
    };

}
