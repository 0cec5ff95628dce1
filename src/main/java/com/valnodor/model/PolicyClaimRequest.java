/*
 * Wraps one IntGetRenewalPolicyIO object under the JSON key intGetRenewalPolicyIO for Gson;
 * @Expose keeps the field included when Gson is set to handle only exposed fields.
 */
package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyClaimRequest {

    @Expose
    @SerializedName("intGetRenewalPolicyIO")
    private IntGetRenewalPolicyIO intGetRenewalPolicyIO;

    public IntGetRenewalPolicyIO getIntGetRenewalPolicyIO() {
        return intGetRenewalPolicyIO;
    }

    public void setIntGetRenewalPolicyIO(IntGetRenewalPolicyIO intGetRenewalPolicyIO) {
        this.intGetRenewalPolicyIO = intGetRenewalPolicyIO;
    }
}
