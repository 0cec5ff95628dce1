/*
 * Holds one insured member of a proposal as nine nullable strings and makes it parcelable.
 * writeToParcel writes memberId first and politicalExposedPerson last, and the Parcel constructor
 * reads in exactly that order. CREATOR connects the constructor to the framework. Since a Parcel
 * keeps no field names, adding or moving a field means changing both methods in step.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One insured member of a PMLI proposal; memberId is the member's place in the list, from "1".
 * Every field stays null until set.
 */
public class PMLIInsuredRequestModel implements Parcelable {
    /**
     * memberId is kept as text, so comparing or sorting by it as a string puts "10" before "2";
     * numeric use needs parsing first.
     */
    private String memberId;
    private String salutation;
    private String firstName;
    private String lastName;
    private String dob;
    private String gender;
    private String maritalStatus;
    private String relationshipWithProposer;
    /**
     * politicalExposedPerson is a free string; no set of allowed values is enforced here.
     */
    private String politicalExposedPerson;

    public PMLIInsuredRequestModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the model travels between the
     * proposal screens in their arguments.
     */
    protected PMLIInsuredRequestModel(Parcel in) {
        // memberId is read first because writeToParcel writes it first; a null written for an
        // unset field reads back as null.
        memberId = in.readString();
        salutation = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        dob = in.readString();
        gender = in.readString();
        maritalStatus = in.readString();
        relationshipWithProposer = in.readString();
        politicalExposedPerson = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the member from a Parcel, for
     * example when screen arguments are restored.
     */
    public static final Creator<PMLIInsuredRequestModel> CREATOR = new Creator<PMLIInsuredRequestModel>() {
        @Override
        public PMLIInsuredRequestModel createFromParcel(Parcel in) {
            return new PMLIInsuredRequestModel(in);
        }

        @Override
        public PMLIInsuredRequestModel[] newArray(int size) {
            return new PMLIInsuredRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine writes define the positions the Parcel constructor reads;
        // relationshipWithProposer is eighth on both sides.
        dest.writeString(memberId);
        dest.writeString(salutation);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(maritalStatus);
        dest.writeString(relationshipWithProposer);
        dest.writeString(politicalExposedPerson);
    }

    /**
     * The accessors store and return the strings as given, with no trimming or validation.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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

    public String getRelationshipWithProposer() {
        return relationshipWithProposer;
    }

    public void setRelationshipWithProposer(String relationshipWithProposer) {
        this.relationshipWithProposer = relationshipWithProposer;
    }

    public String getPoliticalExposedPerson() {
        return politicalExposedPerson;
    }

    public void setPoliticalExposedPerson(String politicalExposedPerson) {
        this.politicalExposedPerson = politicalExposedPerson;
    }

}
