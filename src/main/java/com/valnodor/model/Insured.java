package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One insured member sent with a payment link: name and relation to the proposer.
 */
public class Insured {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("relation")
    private String relation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

}
