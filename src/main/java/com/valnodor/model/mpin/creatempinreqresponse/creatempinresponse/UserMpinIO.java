/*
 * Gson-mapped body of an MPIN create or change exchange: action, old and new MPIN, status and user
 * id as strings, plus two error lists. Each field's JSON key matches its Java name. The same type
 * travels in CreateMpinRequest and in the creatempinresponse Data, so a request and a reply share
 * one shape.
 */
package com.valnodor.model.mpin.creatempinreqresponse.creatempinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.mpin.mpinresponse.ErrorList;
import com.valnodor.model.mpin.mpinresponse.ListErrorListList;

import java.util.List;

public class UserMpinIO {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Both lists start null, so a reply without these keys leaves them null rather than empty, and
     * callers must check before iterating.
     */
    @SerializedName("errorLists")
    @Expose
    private List<ErrorList> errorLists = null;
    @SerializedName("listErrorListList")
    @Expose
    private List<ListErrorListList> listErrorListList = null;
    /**
     * No length or format rule is applied to either MPIN here.
     */
    @SerializedName("newMpin")
    @Expose
    private String newMpin;
    @SerializedName("oldMpin")
    @Expose
    private String oldMpin;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<ErrorList> getErrorLists() {
        return errorLists;
    }

    public void setErrorLists(List<ErrorList> errorLists) {
        this.errorLists = errorLists;
    }

    public List<ListErrorListList> getListErrorListList() {
        return listErrorListList;
    }

    public void setListErrorListList(List<ListErrorListList> listErrorListList) {
        this.listErrorListList = listErrorListList;
    }

    public String getNewMpin() {
        return newMpin;
    }

    public void setNewMpin(String newMpin) {
        this.newMpin = newMpin;
    }

    public String getOldMpin() {
        return oldMpin;
    }

    public void setOldMpin(String oldMpin) {
        this.oldMpin = oldMpin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
