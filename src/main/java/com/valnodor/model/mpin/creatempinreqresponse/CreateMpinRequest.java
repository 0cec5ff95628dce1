/*
 * Gson-mapped request wrapper that holds one UserMpinIO under the key userMpinIO. The response
 * Data in the creatempinresponse package reuses the same UserMpinIO type.
 */
package com.valnodor.model.mpin.creatempinreqresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.model.mpin.creatempinreqresponse.creatempinresponse.UserMpinIO;

public class CreateMpinRequest {

    @SerializedName("userMpinIO")
    @Expose
    private UserMpinIO userMpinIO;

    public UserMpinIO getUserMpinIO() {
        return userMpinIO;
    }

    public void setUserMpinIO(UserMpinIO userMpinIO) {
        this.userMpinIO = userMpinIO;
    }

}
