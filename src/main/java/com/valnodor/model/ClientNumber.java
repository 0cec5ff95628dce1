/*
 * Wraps a String-to-String map under clientNo; the getter returns the stored map itself, null
 * until set.
 */
package com.valnodor.model;

import java.util.Map;

public class ClientNumber {
    private Map<String, String> clientNo;

    public ClientNumber() {
    }

    public Map<String, String> getClientNo() {
        return clientNo;
    }

    public void setClientNo(Map<String, String> clientNo) {
        this.clientNo = clientNo;
    }
}
