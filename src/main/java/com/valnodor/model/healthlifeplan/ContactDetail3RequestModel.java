/*
 * Seven plain string fields with a getter and setter each, with no checks, trimming or defaults,
 * so a getter returns exactly what its setter last received, null included.
 */
package com.valnodor.model.healthlifeplan;

/**
 * The jurisdiction (correspondence) address, as the contact screens pass it on (as JSON). Every
 * field stays null until set.
 */
public class ContactDetail3RequestModel {
    /**
     * Address lines, landmark, city, state and country are free text, and nothing here limits
     * their length or format.
     */
    private String addressLine1;
    private String addressLine2;
    private String landmark;
    private String city;
    private String state;
    private String country;
    /**
     * Kept as a String, so a code with leading zeros or spaces comes back exactly as it was set.
     */
    private String pincode;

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

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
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

}
