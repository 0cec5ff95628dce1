/*
 * Parcelable value holder for one premium entry: an age group label, a premium string, an integer
 * age and two optional extra strings. The overloaded constructors fill progressively more fields
 * and leave the rest null, so consumers must expect mEveryDayCareValue and mOPdCare to be null
 * when a shorter form was used. Writing to and reading from a Parcel both use one fixed field
 * order, which the two methods must keep in step.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Care2PremiumModel implements Parcelable {

    /**
     * The premium is text rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String ageGroup, premium;
    private int age;

    private String mEveryDayCareValue, mOPdCare;

    /**
     * Used when fields are set one by one; all strings start null and age starts at 0.
     */
    public Care2PremiumModel() {

    }

    public Care2PremiumModel(String ageGroup, String premium, int age) {
        this.ageGroup = ageGroup;
        this.premium = premium;
        this.age = age;
    }

    /**
     * Leaves mOPdCare null.
     */
    public Care2PremiumModel(String ageGroup, String premium, int age, String mEveryDayCareValue) {
        this.ageGroup = ageGroup;
        this.premium = premium;
        this.age = age;
        this.mEveryDayCareValue = mEveryDayCareValue;
    }


    public Care2PremiumModel(String ageGroup, String premium, int age, String mEveryDayCareValue, String mOPdCare) {
        this.ageGroup = ageGroup;
        this.premium = premium;
        this.age = age;
        this.mEveryDayCareValue = mEveryDayCareValue;
        this.mOPdCare = mOPdCare;
    }

    /**
     * Reads in the exact order writeToParcel writes: ageGroup, premium, age, mEveryDayCareValue,
     * mOPdCare. Reordering one side alone shifts values; for example, swapping the first two reads
     * would put the premium into ageGroup.
     */
    protected Care2PremiumModel(Parcel in) {
        ageGroup = in.readString();
        premium = in.readString();
        age = in.readInt();
        mEveryDayCareValue = in.readString();
        mOPdCare = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Care2PremiumModel> CREATOR = new Creator<Care2PremiumModel>() {
        @Override
        public Care2PremiumModel createFromParcel(Parcel in) {
            return new Care2PremiumModel(in);
        }

        @Override
        public Care2PremiumModel[] newArray(int size) {
            return new Care2PremiumModel[size];
        }
    };

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }


    public String getmEveryDayCareValue() {
        return mEveryDayCareValue;
    }

    public void setmEveryDayCareValue(String mEveryDayCareValue) {
        this.mEveryDayCareValue = mEveryDayCareValue;
    }

    public String getmOPdCare() {
        return mOPdCare;
    }

    public void setmOPdCare(String mOPdCare) {
        this.mOPdCare = mOPdCare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the Parcel constructor at
        // the same position.
        dest.writeString(ageGroup);
        dest.writeString(premium);
        dest.writeInt(age);
        dest.writeString(mEveryDayCareValue);
        dest.writeString(mOPdCare);
    }
}
