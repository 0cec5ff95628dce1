/*
 * Carries a list response with a boolean status, an error string and a list of SPModel entries,
 * using the field names as JSON keys. status is false and the other two are null until set or
 * parsed.
 */
package com.valnodor.model;

import java.util.ArrayList;

public class SPModelResponse {
    /**
     * This is null, not empty, when the key is missing, so callers must check it before iterating.
     */
    private ArrayList<SPModel> data;
    private String error;
    private boolean status;

    public boolean getStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError() {
        return this.error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<SPModel> getData() {
        return this.data;
    }

    public void setData(ArrayList<SPModel> arrayList) {
        this.data = arrayList;
    }
}
