/*
 * Carries four sections of details as raw Gson JsonObject trees rather than typed fields, so their
 * inner layout is decided by whoever builds the JSON. Setters keep the given reference, so edits
 * made through a getter change the stored object.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

import com.google.gson.JsonObject;

public class Podetails
{
    private JsonObject taxpayercountrys;

    private JsonObject existnonlifeins;

    private JsonObject citizencountrys;

    private JsonObject insrepository;

    public JsonObject getCitizencountrys() {
        return citizencountrys;
    }

    public JsonObject getExistnonlifeins() {
        return existnonlifeins;
    }

    public JsonObject getInsrepository() {
        return insrepository;
    }

    public JsonObject getTaxpayercountrys() {
        return taxpayercountrys;
    }

    public void setCitizencountrys(JsonObject citizencountrys) {
        this.citizencountrys = citizencountrys;
    }

    public void setExistnonlifeins(JsonObject existnonlifeins) {
        this.existnonlifeins = existnonlifeins;
    }

    public void setInsrepository(JsonObject insrepository) {
        this.insrepository = insrepository;
    }

    public void setTaxpayercountrys(JsonObject taxpayercountrys) {
        this.taxpayercountrys = taxpayercountrys;
    }

    @Override
    public String toString() {
        // Each JsonObject is rendered through its own toString, which Gson writes as compact JSON
        // text; unset fields print as null.
        return "ClassPojo [taxpayercountrys = " + taxpayercountrys + ", existnonlifeins = " + existnonlifeins + ", citizencountrys = " + citizencountrys + ", insrepository = " + insrepository + "]";
    }
}
