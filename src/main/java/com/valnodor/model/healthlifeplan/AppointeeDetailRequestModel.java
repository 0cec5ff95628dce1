/*
 * Carries a minor nominee's appointee as seven nullable strings and makes them parcelable.
 * writeToParcel writes salutation first and signatureAccepting last, and the Parcel constructor
 * reads in the same order. CREATOR connects that constructor to the framework. A Parcel keeps
 * values by position only, so any new field must take the same place in both methods.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The appointee for a minor nominee. signatureAccepting is "Yes" once the appointee accepts to
 * sign, "" otherwise. Every field stays null until set.
 */
public class AppointeeDetailRequestModel implements Parcelable {
    private String salutation;
    private String firstName;
    private String lastName;
    /**
     * dob is free text; nothing here parses or checks its format.
     */
    private String dob;
    private String gender;
    private String relationshipWithNominee;
    /**
     * Calling a method on this field before it is set throws NullPointerException;
     * "Yes".equals(value) does not.
     */
    private String signatureAccepting;

    public AppointeeDetailRequestModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the model travels between the
     * proposal screens in their arguments.
     */
    protected AppointeeDetailRequestModel(Parcel in) {
        // Reading follows writeToParcel's order, so relationshipWithNominee is sixth on both
        // sides; nulls written for unset fields come back as null.
        salutation = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        dob = in.readString();
        gender = in.readString();
        relationshipWithNominee = in.readString();
        signatureAccepting = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild the appointee from a Parcel.
     */
    public static final Creator<AppointeeDetailRequestModel> CREATOR = new Creator<AppointeeDetailRequestModel>() {
        @Override
        public AppointeeDetailRequestModel createFromParcel(Parcel in) {
            return new AppointeeDetailRequestModel(in);
        }

        @Override
        public AppointeeDetailRequestModel[] newArray(int size) {
            return new AppointeeDetailRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes fix the positions the Parcel constructor reads; adding a field means adding
        // it at the matching place there.
        dest.writeString(salutation);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(relationshipWithNominee);
        dest.writeString(signatureAccepting);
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

    public String getRelationshipWithNominee() {
        return relationshipWithNominee;
    }

    public void setRelationshipWithNominee(String relationshipWithNominee) {
        this.relationshipWithNominee = relationshipWithNominee;
    }

    public String getSignatureAccepting() {
        return signatureAccepting;
    }

    public void setSignatureAccepting(String signatureAccepting) {
        this.signatureAccepting = signatureAccepting;
    }

}
