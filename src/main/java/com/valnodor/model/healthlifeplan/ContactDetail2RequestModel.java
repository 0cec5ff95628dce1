/*
 * Groups the proposer's permanent address, the type and number of the address proof, and the list
 * of proof documents into one plain bean. Unlike the parcelable request models, it has no Parcel
 * code, so its fields travel only through JSON conversion. Every getter and setter stores or
 * returns the value as given.
 */
package com.valnodor.model.healthlifeplan;

import java.util.ArrayList;

/**
 * The proposer's permanent address and its proof, as the contact screens pass it on (as JSON).
 * Every field stays null until set.
 */
public class ContactDetail2RequestModel {
    private String permanentAddressType;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String country;
    /**
     * pincode is kept as a string, so leading zeros are preserved.
     */
    private String pincode;
    private String addressProof;
    private String documentNumber;
    /**
     * The list is kept by reference, so changes made through the list returned by the getter show
     * up in this model.
     */
    private ArrayList<DocumentModel> addressProofDocumentList;

    /**
     * The accessors do no trimming or validation, and nothing here ties documentNumber to
     * addressProof.
     */
    public String getPermanentAddressType() {
        return permanentAddressType;
    }

    public void setPermanentAddressType(String permanentAddressType) {
        this.permanentAddressType = permanentAddressType;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddressProof() {
        return addressProof;
    }

    public void setAddressProof(String addressProof) {
        this.addressProof = addressProof;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public ArrayList<DocumentModel> getAddressProofDocumentList() {
        return addressProofDocumentList;
    }

    public void setAddressProofDocumentList(ArrayList<DocumentModel> addressProofDocumentList) {
        this.addressProofDocumentList = addressProofDocumentList;
    }

}
