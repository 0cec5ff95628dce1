/*
 * Holds an agent id and an XML data string for a request; getData and setData read and write the
 * xmlData field.
 */
package com.valnodor.model;

public class ProfileInfoRequest {
    private String agentId;
    private String xmlData;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getData() {

        return xmlData;
    }

    public void setData(String data) {
        this.xmlData = data;
    }

}
