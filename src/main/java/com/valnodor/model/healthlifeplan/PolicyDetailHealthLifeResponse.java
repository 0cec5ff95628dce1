/*
 * Models a policy quotation response. Gson fills the status block from the responseData key and
 * the policy details from the intPMLIPolicyIO key. getDummyResponse returns a fixed JSON text in
 * which both keys sit inside a data object, alongside top-level status and error entries. That
 * inner data object, not the whole text, is what maps onto this class, because Gson skips the
 * unmatched top-level keys and would leave both fields null.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseStatus;

public class PolicyDetailHealthLifeResponse {

    /**
     * Bound to the JSON key responseData; in the fixed text that object carries a status string
     * and a message string.
     */
    @SerializedName("responseData")
    private ResponseStatus statusData;


    /**
     * Bound to intPMLIPolicyIO. Gson fills only those keys in the object that match fields of
     * PolicyDetailHealthLifeResponseModel and ignores the rest.
     */
    @SerializedName("intPMLIPolicyIO")
    private PolicyDetailHealthLifeResponseModel policyDetailHealthLifeResponseModel;

    public PolicyDetailHealthLifeResponseModel getPolicyDetailHealthLifeResponseModel() {
        return policyDetailHealthLifeResponseModel;
    }

    public ResponseStatus getStatusData() {
        return statusData;
    }

    public void setPolicyDetailHealthLifeResponseModel(PolicyDetailHealthLifeResponseModel policyDetailHealthLifeResponseModel) {
        this.policyDetailHealthLifeResponseModel = policyDetailHealthLifeResponseModel;
    }

    public void setStatusData(ResponseStatus statusData) {
        this.statusData = statusData;
    }

    /**
     * Builds a fixed JSON document by string concatenation and returns it unchanged on every call,
     * whatever this object holds. Its empty pmliPartyDOList, listErrorListList and errorLists
     * arrays parse as empty lists, and "addons" and "premium" parse as empty strings.
     */
    public String getDummyResponse(){

        return "{\n" +
                "  \"status\": true,\n" +
                "  \"data\": {\n" +
                "    \"responseData\": {\n" +
                "      \"status\": \"1\",\n" +
                "      \"message\": \"Success\"\n" +
                "    },\n" +
                "    \"intPMLIPolicyIO\": {\n" +
                "      \"companyState\": \"0\",\n" +
                "      \"sameProposer\": \"TRUE\",\n" +
                "      \"gstin\": \"0\",\n" +
                "      \"inputMode\": \"1\",\n" +
                "      \"productId\": \"12024\",\n" +
                "      \"lifePolicyTerm\": \"12\",\n" +
                "      \"healthPolicyTerm\": \"1\",\n" +
                "      \"premiumPaymentTerm\": \"12\",\n" +
                "      \"healthExtra\": \"0\",\n" +
                "      \"employeeDiscount\": \"0\",\n" +
                "      \"ageExtra\": \"0\",\n" +
                "      \"isSmoker\": \"1\",\n" +
                "      \"channel\": \"6\",\n" +
                "      \"noOfChildren\": \"0\",\n" +
                "      \"noOfAdult\": \"1\",\n" +
                "      \"lifeDeathBenefitType\": \"1\",\n" +
                "      \"returnOfPremium\": \"5\",\n" +
                "      \"coverType\": \"6\",\n" +
                "      \"lifeSumAssured\": \"2500000\",\n" +
                "      \"healthSumAssured\": \"21\",\n" +
                "      \"pmliPartyDOList\": [\n" +
                "        \n" +
                "      ],\n" +
                "      \"addons\": \"\",\n" +
                "      \"annualPremium\": \"11774.70935412225\",\n" +
                "      \"modalPremium\": \"12449.05\",\n" +
                "      \"premium\": \"\",\n" +
                "      \"tax\": \"2240.83\",\n" +
                "      \"tax2\": \"2240.83\",\n" +
                "      \"message\": \"BI Generated successfully\",\n" +
                "      \"quotationId\": \"80000025454\",\n" +
                "      \"transactionId\": \"1946\",\n" +
                "      \"annualPremiumHealth\": \"1946\",\n" +
                "      \"annualPremiumLife\": \"1948\",\n" +
                "      \"listErrorListList\": [\n" +
                "        \n" +
                "      ],\n" +
                "      \"errorLists\": [\n" +
                "        \n" +
                "      ]\n" +
                "    }\n" +
                "  },\n" +
                "  \"error\": \"\"\n" +
                "}";
    }

}
