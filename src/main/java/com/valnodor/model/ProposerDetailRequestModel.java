/*
 * Collects a proposer's personal details as plain strings, along with document lists for age proof
 * and identity proof and a single photo document. Three fields start with defaults: taxResident is
 * "No", countryOfResidence is "India" and purposeOfInsurance is "protection". Every other field
 * starts null. Getters and setters pass values straight through with no validation, so formats
 * such as the date of birth are whatever the caller stores.
 */
package com.valnodor.model;

import com.valnodor.model.healthlifeplan.DocumentModel;

import java.util.ArrayList;

public class ProposerDetailRequestModel {
    private String salutation;
    private String firstName;
    private String lastName;
    private String gender;
    /**
     * Kept as a string with no parsing, so no date check happens when it is set.
     */
    private String proposerDob;
    private String occupation;
    /**
     * ageProof and ageProofDocumentList are set separately; the class does not keep the string and
     * the list consistent with each other.
     */
    private String ageProof;
    /**
     * The setter keeps the caller's list reference rather than a copy, and the getter returns that
     * same list, so a change made from either side shows through; it is null until set.
     */
    private ArrayList<DocumentModel> ageProofDocumentList;
    private String maritalStatus;
    private String citizenship;
    /**
     * Defaults hold only until the setter is called; passing null to setTaxResident,
     * setCountryOfResidence or setPurposeOfInsurance replaces the default with null.
     */
    private String taxResident="No";
    private String residentStatus;
    private String placeOfBirth;
    private String qualification;
    private String countryOfResidence="India";
    private String purposeOfInsurance= "protection";
    /**
     * identityProof, documentNumber and identityProofDocumentList are independent; nothing here
     * requires the number or the list to be set when identityProof is.
     */
    private String identityProof;
    private String documentNumber;
    private ArrayList<DocumentModel> identityProofDocumentList;
    /**
     * A single DocumentModel rather than a list, and null until setPiPhotoData is called.
     */
    private DocumentModel piPhotoData;

    public String getAgeProof() {
        return ageProof;
    }

    public ArrayList<DocumentModel> getAgeProofDocumentList() {
        return ageProofDocumentList;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentityProof() {
        return identityProof;
    }

    public ArrayList<DocumentModel> getIdentityProofDocumentList() {
        return identityProofDocumentList;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getOccupation() {
        return occupation;
    }

    public DocumentModel getPiPhotoData() {
        return piPhotoData;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getProposerDob() {
        return proposerDob;
    }

    public String getPurposeOfInsurance() {
        return purposeOfInsurance;
    }

    public String getQualification() {
        return qualification;
    }

    public String getResidentStatus() {
        return residentStatus;
    }

    public String getSalutation() {
        return salutation;
    }

    /**
     * Returns "No" on a new instance unless setTaxResident has been called.
     */
    public String getTaxResident() {
        return taxResident;
    }

    public void setAgeProof(String ageProof) {
        this.ageProof = ageProof;
    }

    public void setAgeProofDocumentList(ArrayList<DocumentModel> ageProofDocumentList) {
        this.ageProofDocumentList = ageProofDocumentList;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentityProof(String identityProof) {
        this.identityProof = identityProof;
    }

    public void setIdentityProofDocumentList(ArrayList<DocumentModel> identityProofDocumentList) {
        this.identityProofDocumentList = identityProofDocumentList;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPiPhotoData(DocumentModel piPhotoData) {
        this.piPhotoData = piPhotoData;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setProposerDob(String proposerDob) {
        this.proposerDob = proposerDob;
    }

    public void setPurposeOfInsurance(String purposeOfInsurance) {
        this.purposeOfInsurance = purposeOfInsurance;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setResidentStatus(String residentStatus) {
        this.residentStatus = residentStatus;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setTaxResident(String taxResident) {
        this.taxResident = taxResident;
    }
}
