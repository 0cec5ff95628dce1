/*
 * Parcelable holder for three premium strings: a basic premium and two add-on amounts. Instances
 * are built empty and filled through setters, or rebuilt from a Parcel through CREATOR. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CareFreedomPremiumModel implements Parcelable {

    private String basicPremium;
    private String homeCareAddon;
    private String healthCheckAddon;

    public CareFreedomPremiumModel() {
    }

    /**
     * The order must match writeToParcel: basicPremium, homeCareAddon, healthCheckAddon. A null
     * string written with writeString comes back as null.
     */
    public CareFreedomPremiumModel(Parcel in) {
        basicPremium = in.readString();
        homeCareAddon = in.readString();
        healthCheckAddon = in.readString();
    }

    public static final Creator<CareFreedomPremiumModel> CREATOR = new Creator<CareFreedomPremiumModel>() {
        @Override
        public CareFreedomPremiumModel createFromParcel(Parcel in) {
            return new CareFreedomPremiumModel(in);
        }

        @Override
        public CareFreedomPremiumModel[] newArray(int size) {
            return new CareFreedomPremiumModel[size];
        }
    };

    public String getBasicPremium() {
        return basicPremium;
    }

    public void setBasicPremium(String basicPremium) {
        this.basicPremium = basicPremium;
    }

    public String getHomeCareAddon() {
        return homeCareAddon;
    }

    public void setHomeCareAddon(String homeCareAddon) {
        this.homeCareAddon = homeCareAddon;
    }

    public String getHealthCheckAddon() {
        return healthCheckAddon;
    }

    public void setHealthCheckAddon(String healthCheckAddon) {
        this.healthCheckAddon = healthCheckAddon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(basicPremium);
        dest.writeString(homeCareAddon);
        dest.writeString(healthCheckAddon);
    }
}
