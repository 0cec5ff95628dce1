/*
 * One error entry as mapped by Gson, with description, guid and status strings under keys equal to
 * the field names. ListErrorListList has the same three keys, so the same JSON item fits either
 * type.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorList {

    @SerializedName("errDescription")
    @Expose
    private String errDescription;
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("status")
    @Expose
    private String status;

    public String getErrDescription() {
        return errDescription;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
