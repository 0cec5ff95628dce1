package com.valnodor.model;

import com.google.gson.s.a;
import com.google.gson.s.c_2;

/**
 * Wraps one IntGetRenewalPolicyIO, which stays null until the setter is called.
 */
public class PolicyClaimRequest {

    @a
    @c_2("intGetRenewalPolicyIO")
    private IntGetRenewalPolicyIO intGetRenewalPolicyIO;

    public IntGetRenewalPolicyIO getIntGetRenewalPolicyIO() {
        return intGetRenewalPolicyIO;
    }

    public void setIntGetRenewalPolicyIO(IntGetRenewalPolicyIO intGetRenewalPolicyIO) {
        this.intGetRenewalPolicyIO = intGetRenewalPolicyIO;
    }
}
