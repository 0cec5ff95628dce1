/*
 * Holds the result of creating a renewal policy: errors read from list-error-list-list, and a
 * policy that Gson matches by its own field name because that field has no annotation.
 */
package com.valnodor.model.renewal.createpolicyv2;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.CreatePolicyErrorModel;
import com.valnodor.model.renewal.getpolictdetail.PolicyModel;

import java.util.ArrayList;

public class CreateRenewalPolicyModel {
    @SerializedName("list-error-list-list")
    public ArrayList<CreatePolicyErrorModel> errorLists;
    public PolicyModel policy;
}
