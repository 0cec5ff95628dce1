/*
 * Carries a pin code, an agent ID, the isCareAllowed answer and two error lists, all bound by
 * field name since no annotations are present.
 */
package com.valnodor.model;

import java.util.List;

public class IntValidateCarePermissionIO {

    private String pinCode;

    private String agentId;

    /**
     * A string, not a boolean, so callers compare its text and must decide how to treat null or an
     * unexpected value.
     */
    private String isCareAllowed;

    /**
     * Both lists use the ErrorStatus element type, and either may be null when its member is
     * absent.
     */
    private List<ErrorStatus> errorLists;

    private List<ErrorStatus> listErrorListList;

    public String getPinCode() {
        return pinCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getIsCareAllowed() {
        return isCareAllowed;
    }

    public List<ErrorStatus> getErrorLists() {
        return errorLists;
    }

    public List<ErrorStatus> getListErrorListList() {
        return listErrorListList;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setIsCareAllowed(String isCareAllowed) {
        this.isCareAllowed = isCareAllowed;
    }

    public void setErrorLists(List<ErrorStatus> errorLists) {
        this.errorLists = errorLists;
    }

    public void setListErrorListList(List<ErrorStatus> listErrorListList) {
        this.listErrorListList = listErrorListList;
    }
}
