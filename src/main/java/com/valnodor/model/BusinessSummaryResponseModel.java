/*
 * Gson target for a SOAP-style business summary response whose JSON keys keep the XML element
 * names with their namespace prefixes. Deserialization walks a fixed chain: the outer model holds
 * the envelope, the envelope holds its body, the body holds the summary, the summary holds a
 * detail wrapper, and that wrapper holds the two lists of business rows and commission rows. Every
 * leaf value is a String, so amounts and counts reach callers as text, and any parsing or null
 * checks fall to them.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusinessSummaryResponseModel {

    /**
     * Filled only when the JSON has a top-level "soapenv:Envelope" key. Otherwise it stays null,
     * and every getter chain below it must guard for that.
     */
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }


    /**
     * Each nested class stands for one SOAP element. A missing level leaves its field null, so a
     * caller reading getEnvelope().getBody().getBusinessSummary() must check each step.
     */
    public class Envelope {
        @SerializedName("soapenv:Body")
        private Body body;

        /**
         * Holds the value of the namespace declaration attribute, not a document, and takes no
         * part in reaching the data.
         */
        @SerializedName("xmlns:soapenv")
        private String xml;

        public Body getBody() {
            return body;
        }

        public String getXml() {
            return xml;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    /**
     * The key includes the "ns:" prefix and must match exactly, so a response that used another
     * prefix would leave businessSummary null.
     */
    public class Body {
        @SerializedName("ns:BusinessSummaryServiceResponse")
        private BusinessSummary businessSummary;

        public BusinessSummary getBusinessSummary() {
            return businessSummary;
        }

        public void setBusinessSummary(BusinessSummary businessSummary) {
            this.businessSummary = businessSummary;
        }
    }

    public class BusinessSummary {

        @SerializedName("ns:return")
        private BSDetail bsDetail;

        /**
         * Value of the namespace declaration for the "ns" prefix used by the keys in this branch.
         */
        @SerializedName("xmlns:ns")
        private String xml;

        public BSDetail getBsDetail() {
            return bsDetail;
        }

        public String getXml() {
            return xml;
        }

        public void setBsDetail(BSDetail bsDetail) {
            this.bsDetail = bsDetail;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }


    /**
     * Extra wrapper between the return element and the lists; its single key must match exactly
     * for the lists to be reached.
     */
    public class BSDetail {

        @SerializedName("int-index-iPage-iO")
        private BusinessSummaryCommonDetail businessSummaryCommonDetail;

        public BusinessSummaryCommonDetail getBusinessSummaryCommonDetail() {
            return businessSummaryCommonDetail;
        }

        public void setBusinessSummaryCommonDetail(BusinessSummaryCommonDetail businessSummaryCommonDetail) {
            this.businessSummaryCommonDetail = businessSummaryCommonDetail;
        }
    }

    /**
     * Holds the two result lists side by side. Nothing links a commission row to a business row,
     * and either list is null when its key is absent.
     */
    public class BusinessSummaryCommonDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The key's spelling "commision" is what the JSON carries. Renaming the Java field does
         * not change the key; only editing the annotation does.
         */
        @SerializedName("commision-map-cDOlist")
        private List<CommissionTypes> commissionTypes;

        @SerializedName("indexpage-dOList")
        private List<BusinessTypes> businessTypes;

        public List<BusinessTypes> getBusinessTypes() {
            return businessTypes;
        }

        public List<CommissionTypes> getCommissionTypes() {
            return commissionTypes;
        }

        public void setBusinessTypes(List<BusinessTypes> businessTypes) {
            this.businessTypes = businessTypes;
        }

        public void setCommissionTypes(List<CommissionTypes> commissionTypes) {
            this.commissionTypes = commissionTypes;
        }
    }

    /**
     * One row per business type, each with issued and logged-in figures for the mtd, std and ytd
     * periods. The Java names do not follow the keys: policy_mtd_issued comes from "status-mtd"
     * and gwp_mtd_login from "logged-in-mtd-cheque-amt", so read the annotation, not the name, to
     * know where a value comes from.
     */
    public class BusinessTypes implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("business-type")
        private String business_type;

        /**
         * The gwp_* fields pair an issued value with a logged-in cheque amount for each period,
         * all kept as the raw strings from the response.
         */
        @SerializedName("issued-mtd-gwp")
        private String gwp_mtd_issued;

        @SerializedName("logged-in-mtd-cheque-amt")
        private String gwp_mtd_login;

        @SerializedName("issued-std-gwp")
        private String gwp_std_issued;

        @SerializedName("logged-in-std-cheque-amt")
        private String gwp_std_login;

        @SerializedName("issued-ytd-gwp")
        private String gwp_ytd_issued;

        @SerializedName("logged-in-ytd-cheque-amt")
        private String gwp_ytd_login;

        /**
         * The policy_* fields take their issued values from the status-* keys and their login
         * values from the login-*-nop keys.
         */
        @SerializedName("status-mtd")
        private String policy_mtd_issued;


        @SerializedName("login-mtd-nop")
        private String policy_mtd_login;


        @SerializedName("status-std")
        private String policy_std_issued;


        @SerializedName("login-std-nop")
        private String policy_std_login;


        @SerializedName("status-ytd")
        private String policy_ytd_issued;


        @SerializedName("login-ytd-nop")
        private String policy_ytd_login;


        public String getBusiness_type() {
            return business_type;
        }

        public String getGwp_mtd_issued() {
            return gwp_mtd_issued;
        }

        public String getGwp_mtd_login() {
            return gwp_mtd_login;
        }

        public String getGwp_std_issued() {
            return gwp_std_issued;
        }

        public String getGwp_std_login() {
            return gwp_std_login;
        }

        public String getGwp_ytd_issued() {
            return gwp_ytd_issued;
        }

        public String getGwp_ytd_login() {
            return gwp_ytd_login;
        }

        public String getPolicy_mtd_issued() {
            return policy_mtd_issued;
        }

        public String getPolicy_mtd_login() {
            return policy_mtd_login;
        }

        public String getPolicy_std_issued() {
            return policy_std_issued;
        }

        public String getPolicy_std_login() {
            return policy_std_login;
        }

        public String getPolicy_ytd_issued() {
            return policy_ytd_issued;
        }

        public String getPolicy_ytd_login() {
            return policy_ytd_login;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public void setGwp_mtd_issued(String gwp_mtd_issued) {
            this.gwp_mtd_issued = gwp_mtd_issued;
        }

        public void setGwp_mtd_login(String gwp_mtd_login) {
            this.gwp_mtd_login = gwp_mtd_login;
        }

        public void setGwp_std_issued(String gwp_std_issued) {
            this.gwp_std_issued = gwp_std_issued;
        }

        public void setGwp_std_login(String gwp_std_login) {
            this.gwp_std_login = gwp_std_login;
        }

        public void setGwp_ytd_issued(String gwp_ytd_issued) {
            this.gwp_ytd_issued = gwp_ytd_issued;
        }

        public void setGwp_ytd_login(String gwp_ytd_login) {
            this.gwp_ytd_login = gwp_ytd_login;
        }

        public void setPolicy_mtd_issued(String policy_mtd_issued) {
            this.policy_mtd_issued = policy_mtd_issued;
        }

        public void setPolicy_mtd_login(String policy_mtd_login) {
            this.policy_mtd_login = policy_mtd_login;
        }

        public void setPolicy_std_issued(String policy_std_issued) {
            this.policy_std_issued = policy_std_issued;
        }

        public void setPolicy_std_login(String policy_std_login) {
            this.policy_std_login = policy_std_login;
        }

        public void setPolicy_ytd_issued(String policy_ytd_issued) {
            this.policy_ytd_issued = policy_ytd_issued;
        }

        public void setPolicy_ytd_login(String policy_ytd_login) {
            this.policy_ytd_login = policy_ytd_login;
        }
    }

    /**
     * One commission row; both fields are raw strings.
     */
    public class CommissionTypes implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("commission-amt")
        private String commissionAmt;

        /**
         * Has no annotation, so under Gson's default naming it is read from a key named "status".
         */
        private String status;

        public String getCommissionAmt() {
            return commissionAmt;
        }

        public String getStatus() {
            return status;
        }

        public void setCommissionAmt(String commissionAmt) {
            this.commissionAmt = commissionAmt;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
