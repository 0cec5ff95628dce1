/*
 * Holds a list of Existhealthpolicies entries mapped through Gson annotations. The list is
 * returned by reference, and no toString is defined here.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Existhealthpolicy {

    @SerializedName("existhealthpolicies")
    @Expose
    private List<Existhealthpolicies> existhealthpolicies = null;

    public List<Existhealthpolicies> getExisthealthpolicies() {
        return existhealthpolicies;
    }

    public void setExisthealthpolicies(List<Existhealthpolicies> existhealthpolicies) {
        this.existhealthpolicies = existhealthpolicies;
    }

}
