/*
 * Carries a nominee's personal details and address as eighteen nullable strings and makes them
 * parcelable. writeToParcel and the Parcel constructor walk the fields in the same fixed order,
 * from salutation first to pinCode last. CREATOR connects that constructor to the framework. A
 * Parcel keeps values by position only, so a new field has to go into the same place in both
 * methods. Otherwise every later field would be read into the wrong slot.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The nominee of a PMLI proposal. addressSameAsPI is "Y" when the nominee lives at the proposer's
 * address, "N" otherwise. Every field stays null until set.
 */
public class NomineeDetailRequestModel implements Parcelable {
    private String salutation;
    private String firstName;
    private String lastName;
    /**
     * dob is free text; nothing here parses or checks it, so its format is whatever the caller
     * sets.
     */
    private String dob;
    private String gender;
    private String maritalStatus;
    private String nationality;
    /**
     * relation and relationWithPi are two separate fields, each set and parcelled on its own;
     * nothing here keeps them consistent with each other.
     */
    private String relation;
    private String relationWithPi;
    private String educationalQualification;
    /**
     * Nothing here checks addressSameAsPI against the address fields; line1 through pinCode are
     * stored and parcelled whatever its value is.
     */
    private String addressSameAsPI;
    private String addressType;
    private String line1;
    private String line2;
    private String line3;
    private String city;
    private String state;
    /**
     * pinCode is kept as a string, so leading zeros survive; a numeric type would drop them.
     */
    private String pinCode;

    public NomineeDetailRequestModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the model travels between the
     * proposal screens in their arguments.
     */
    protected NomineeDetailRequestModel(Parcel in) {
        // Reading starts with salutation because writeToParcel writes it first; a null written for
        // an unset field comes back as null.
        salutation = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        dob = in.readString();
        gender = in.readString();
        maritalStatus = in.readString();
        nationality = in.readString();
        relation = in.readString();
        relationWithPi = in.readString();
        educationalQualification = in.readString();
        addressSameAsPI = in.readString();
        addressType = in.readString();
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        city = in.readString();
        state = in.readString();
        pinCode = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the nominee from a
     * Parcel, for example when proposal screens restore their arguments.
     */
    public static final Creator<NomineeDetailRequestModel> CREATOR = new Creator<NomineeDetailRequestModel>() {
        @Override
        public NomineeDetailRequestModel createFromParcel(Parcel in) {
            return new NomineeDetailRequestModel(in);
        }

        @Override
        public NomineeDetailRequestModel[] newArray(int size) {
            return new NomineeDetailRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor depends on; for example, pinCode
        // is the eighteenth value written and the eighteenth value read.
        dest.writeString(salutation);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(maritalStatus);
        dest.writeString(nationality);
        dest.writeString(relation);
        dest.writeString(relationWithPi);
        dest.writeString(educationalQualification);
        dest.writeString(addressSameAsPI);
        dest.writeString(addressType);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pinCode);
    }

    /**
     * The getters and setters store and return each string as given, with no trimming or
     * validation.
     */
    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationWithPi() {
        return relationWithPi;
    }

    public void setRelationWithPi(String relationWithPi) {
        this.relationWithPi = relationWithPi;
    }

    public String getEducationalQualification() {
        return educationalQualification;
    }

    public void setEducationalQualification(String educationalQualification) {
        this.educationalQualification = educationalQualification;
    }

    public String getAddressSameAsPI() {
        return addressSameAsPI;
    }

    public void setAddressSameAsPI(String addressSameAsPI) {
        this.addressSameAsPI = addressSameAsPI;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

}
