/*
 * Wraps a single string-to-string map under the property neftNo, exposed through a plain getter
 * and setter.
 */
package com.valnodor.model;

import java.util.Map;

public class NeftNumberModel {
    private Map<String, String> neftNo;

    public Map<String, String> getNeftNo() {
        return neftNo;
    }

    public void setNeftNo(Map<String, String> neftNo) {
        this.neftNo = neftNo;
    }
}
