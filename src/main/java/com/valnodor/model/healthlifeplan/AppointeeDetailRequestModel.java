package com.valnodor.model.healthlifeplan;

/**
 * The appointee for a minor nominee. signatureAccepting is "Yes" once the appointee accepts to
 * sign, "" otherwise. Every field stays null until set.
 */
public class AppointeeDetailRequestModel {
    private String salutation;
    private String firstName;
    private String lastName;
    private String dob;
    private String gender;
    private String relationshipWithNominee;
    private String signatureAccepting;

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
