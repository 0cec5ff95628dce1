/*
 * Gson binding for a cross-sell claim search reply sent as JSON with SOAP element names as keys.
 * The nesting runs Envelope, Body, CrossSell, CrossSellList and CrossSellListDetail, ending in a
 * list of CrossSellDetail rows, one per claim found. Callers fetch the rows by chaining getters
 * from getEnvelope(), and each level may be null if its key is missing. Unlike the policy replies,
 * this class does not extend BaseJsonResponse, so it carries none of that class's members.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CrossSellListModel
{
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public class Envelope
    {
        @SerializedName("xmlns:soapenv")
        private String xml;

        @SerializedName("soapenv:Body")
        private Body body;

        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }
    }

    public class Body
    {
        /**
         * CrossSellResponseModel binds this same key. The two differ in whether the claim details
         * further down are an array or a single object.
         */
        @SerializedName("ns:CrossSellClaimDetailsServiceResponse")
        private CrossSell crossSell;

        public CrossSell getCrossSell() {
            return crossSell;
        }

        public void setCrossSell(CrossSell crossSell) {
            this.crossSell = crossSell;
        }
    }

    public class CrossSell
    {
        @SerializedName("xmlns:ns")
        private String xml;

        /**
         * The "ns:return" key is bound to a result wrapper, not to the rows themselves, which sit
         * two levels further down.
         */
        @SerializedName("ns:return")
        private CrossSellList crossList;

        public CrossSellList getCrossList() {
            return crossList;
        }

        public String getXml() {
            return xml;
        }

        public void setCrossList(CrossSellList crossList) {
            this.crossList = crossList;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class CrossSellList
    {
        @SerializedName("int-cross-sell-claim-search-iO")
        private CrossSellListDetail crossSellListDetail;

        public CrossSellListDetail getCrossSellListDetail() {
            return crossSellListDetail;
        }

        public void setCrossSellListDetail(CrossSellListDetail crossSellListDetail) {
            this.crossSellListDetail = crossSellListDetail;
        }
    }

    /**
     * Serializable with a fixed serialVersionUID of 1, so the stream version stays the same across
     * field changes unless this number is edited.
     */
    public class CrossSellListDetail implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * This is bound to a List, so the reply must give an array under this key even for one
         * claim, and a lone object makes Gson throw a JsonSyntaxException. An empty array yields
         * an empty list, and a missing key yields null.
         */
        @SerializedName("int-cross-sell-claim-details-dO")
        private List<CrossSellDetail> crossSellDetail;

        public List<CrossSellDetail> getCrossSellDetail() {
            return crossSellDetail;
        }

        public void setCrossSellDetail(List<CrossSellDetail> crossSellDetail) {
            this.crossSellDetail = crossSellDetail;
        }
    }

    /**
     * One claim row. Every field is a String holding the value as the reply gives it, so amounts
     * and dates are not parsed or checked here. A paid amount of "1500.00" stays that text until a
     * caller converts it.
     */
    public class CrossSellDetail implements Serializable
    {
        private static final long serialVersionUID = 1L;

        @SerializedName("agent-code")
        private String agentCode;

        @SerializedName("claim-current-status")
        private String claimCurrentStatus;

        @SerializedName("claim-number")
        private String claimNumber;

        /**
         * This is text, not a number, so arithmetic on it needs an explicit parse, and
         * Double.parseDouble, for example, throws NumberFormatException on an empty or non-numeric
         * value.
         */
        @SerializedName("claim-paid-amount")
        private String claimPaidAmount;

        /**
         * The key spells "iD" with a capital D. Gson matches keys case-sensitively, so
         * "insured-member-id" would not bind.
         */
        @SerializedName("insured-member-iD")
        private String insuredMemberID;

        @SerializedName("intimation-date")
        private String intimationDate;

        @SerializedName("patient-name")
        private String patientName;

        /**
         * The key reads "policy-holders-name" while the field name drops the s. Renaming the field
         * is harmless, but the key must stay as the reply spells it.
         */
        @SerializedName("policy-holders-name")
        private String policyHolderName;

        @SerializedName("proposal-number")
        private String proposalNumber;

        @SerializedName("relationship-code")
        private String relationshipCode;

        @SerializedName("sum-insured")
        private String sumInsured;

        public String getAgentCode() {
            return agentCode;
        }

        public String getClaimCurrentStatus() {
            return claimCurrentStatus;
        }

        public String getClaimNumber() {
            return claimNumber;
        }

        public String getClaimPaidAmount() {
            return claimPaidAmount;
        }

        public String getInsuredMemberID() {
            return insuredMemberID;
        }

        public String getIntimationDate() {
            return intimationDate;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPolicyHolderName() {
            return policyHolderName;
        }

        public String getProposalNumber() {
            return proposalNumber;
        }

        public String getRelationshipCode() {
            return relationshipCode;
        }

        public String getSumInsured() {
            return sumInsured;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setClaimCurrentStatus(String claimCurrentStatus) {
            this.claimCurrentStatus = claimCurrentStatus;
        }

        public void setClaimNumber(String claimNumber) {
            this.claimNumber = claimNumber;
        }

        public void setClaimPaidAmount(String claimPaidAmount) {
            this.claimPaidAmount = claimPaidAmount;
        }

        public void setInsuredMemberID(String insuredMemberID) {
            this.insuredMemberID = insuredMemberID;
        }

        public void setIntimationDate(String intimationDate) {
            this.intimationDate = intimationDate;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPolicyHolderName(String policyHolderName) {
            this.policyHolderName = policyHolderName;
        }

        public void setProposalNumber(String proposalNumber) {
            this.proposalNumber = proposalNumber;
        }

        public void setRelationshipCode(String relationshipCode) {
            this.relationshipCode = relationshipCode;
        }

        public void setSumInsured(String sumInsured) {
            this.sumInsured = sumInsured;
        }
    }
}
