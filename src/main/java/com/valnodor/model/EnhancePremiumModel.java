/*
 * Pairs an age-group label and a premium string with an integer age. The public constructor needs
 * all three values, as there is no no-argument constructor, and the Parcel constructor is
 * protected, so code outside the package and its subclasses rebuilds instances through CREATOR.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnhancePremiumModel implements Parcelable {
    private String ageGroup;
    /**
     * Held as text, so any arithmetic on the premium means parsing it first.
     */
    private String premium;
    private int age;

    public EnhancePremiumModel(String ageGroup, String premium, int age) {
        this.ageGroup = ageGroup;
        this.premium = premium;
        this.age = age;
    }

    protected EnhancePremiumModel(Parcel in) {
        ageGroup = in.readString();
        premium = in.readString();
        // The int comes third both here and in writeToParcel; readInt must stay in the same slot
        // as writeInt.
        age = in.readInt();
    }

    public static final Creator<EnhancePremiumModel> CREATOR = new Creator<EnhancePremiumModel>() {
        @Override
        public EnhancePremiumModel createFromParcel(Parcel in) {
            return new EnhancePremiumModel(in);
        }

        @Override
        public EnhancePremiumModel[] newArray(int size) {
            return new EnhancePremiumModel[size];
        }
    };

    public int getAge() {
        return age;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getPremium() {
        return premium;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ageGroup);
        dest.writeString(premium);
        dest.writeInt(age);
    }
}
