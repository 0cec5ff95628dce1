/*
 * Holds a PolicyDetailModel list; the getter hands back the stored reference itself, null until
 * setPolicies runs.
 */
package com.valnodor.model;

import java.util.ArrayList;

public class ClaimModel {
    private ArrayList<PolicyDetailModel> policies;

    public ArrayList<PolicyDetailModel> getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayList<PolicyDetailModel> policies) {
        this.policies = policies;
    }
}
