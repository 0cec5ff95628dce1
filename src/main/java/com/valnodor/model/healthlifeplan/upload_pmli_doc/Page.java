package com.valnodor.model.healthlifeplan.upload_pmli_doc;

/**
 * One page of an uploaded document: its content as Base64 and where it was captured.
 */
public class Page {


    public String encodeddata;
    public double latitude;
    public double longitude;

    public String getEncodeddata() {
        return encodeddata;
    }

    public void setEncodeddata(String encodeddata) {
        this.encodeddata = encodeddata;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
