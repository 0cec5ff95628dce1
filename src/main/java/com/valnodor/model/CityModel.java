/*
 * Parcelable bundle for one city: its city and state detail objects plus two lists of
 * HospitalDetailModel, one for branches and one for hospitals. Writing and reading follow one
 * fixed sequence, with both typed lists first and then the two nested Parcelables. Any added field
 * must go into the same slot on both sides.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CityModel implements Parcelable {

    /**
     * Branch and Hospital share the element type HospitalDetailModel, so a list's meaning comes
     * only from the field that holds it.
     */
    private ArrayList<HospitalDetailModel> Branch;
    private CityDetailModel City;
    private ArrayList<HospitalDetailModel> Hospital;
    private StateDetailModel State;

    public CityModel() {
    }

    public CityModel(Parcel in) {
        ClassLoader classLoader = CityModel.class.getClassLoader();
        // readTypedList fills an existing list, so both lists are created before reading. The
        // typed form relies on HospitalDetailModel.CREATOR instead of a class loader.
        Branch = new ArrayList<HospitalDetailModel>();
        Hospital = new ArrayList<HospitalDetailModel>();
        in.readTypedList(Branch,HospitalDetailModel.CREATOR);
        in.readTypedList(Hospital,HospitalDetailModel.CREATOR);
        // readParcelable uses this loader to find the class that writeParcelable recorded in the
        // Parcel, along with its creator.
        City = in.readParcelable(classLoader);
        State = in.readParcelable(classLoader);
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

    public ArrayList<HospitalDetailModel> getBranch() {
        return Branch;
    }

    public void setBranch(ArrayList<HospitalDetailModel> branch) {
        Branch = branch;
    }

    public CityDetailModel getCity() {
        return City;
    }

    public void setCity(CityDetailModel city) {
        City = city;
    }

    public ArrayList<HospitalDetailModel> getHospital() {
        return Hospital;
    }

    public void setHospital(ArrayList<HospitalDetailModel> hospital) {
        Hospital = hospital;
    }

    public StateDetailModel getState() {
        return State;
    }

    public void setState(StateDetailModel state) {
        State = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeTypedList(Branch);
        dest.writeTypedList(Hospital);
        dest.writeParcelable(City,flags);
        dest.writeParcelable(State,flags);
    }
}
