package com.valnodor.model;

/**
 * One insured member of a PMLI proposal; memberId is the member's place in the list, from "1".
 * Every field stays null until set.
 */
public class PMLIInsuredRequestModel {
    private String memberId;
    private String salutation;
    private String firstName;
    private String lastName;
    private String dob;
    private String gender;
    private String maritalStatus;
    private String relationshipWithProposer;
    private String politicalExposedPerson;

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
