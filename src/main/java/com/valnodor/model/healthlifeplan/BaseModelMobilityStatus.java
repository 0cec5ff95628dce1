/*
 * Holds a response envelope made of a boolean status, an error message string and a Gson
 * JsonObject payload. Each field has a plain getter and setter that do no checks.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.JsonObject;

public class BaseModelMobilityStatus {

    private JsonObject data;
    private String error;
    private boolean status;

    public JsonObject getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
