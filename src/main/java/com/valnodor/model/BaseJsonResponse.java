package com.valnodor.model;

/**
 * Base of the response models mapped from a service reply. errorMsg is the reply's error text
 * (key "errorMsg"); it stays empty when the reply carries none, since callers add the error
 * list's descriptions to it.
 */
public class BaseJsonResponse {
    private String errorMsg = "";

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
