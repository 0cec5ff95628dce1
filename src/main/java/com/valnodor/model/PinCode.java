/*
 * Holds a postcode lookup response: a status flag, an error string and a Data object carrying the
 * state, the postcode and the list of cities returned for it.
 */
package com.valnodor.model;

import java.util.ArrayList;

public class PinCode {
    private Data data;
    private String error;
    private boolean status;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Non-static inner class; the city field is declared below its own accessors, which Java
     * allows.
     */
    public class Data {
        private String state;
        private String postcode;

        public ArrayList<String> getCity() {
            return city;
        }

        public void setCity(ArrayList<String> city) {
            this.city = city;
        }

        private ArrayList<String> city;

        /**
         * Accessors are spelled PostCode while the field is postcode, so field-based mapping sees
         * the lower-case name.
         */
        public String getPostCode() {
            return this.postcode;
        }

        public String getState() {
            return this.state;
        }

        public void setPostCode(String postCode) {
            this.postcode = postCode;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
