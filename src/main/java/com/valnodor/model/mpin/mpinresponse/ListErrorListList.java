/*
 * Error entry with the same description, guid and status keys as ErrorList.
 * IntGetFaveoUserAuthenticationIO and UserMpinIO each hold one list of each type, so Gson fills
 * both from items of identical shape.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListErrorListList {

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
