/*
 * Gson binding for a cross-sell claim reply that carries a single claim record rather than a list.
 * The inner classes nest Envelope, Body, CrossSellResponse, CrossSellResponseList,
 * CrossSellResponseListDetail and CrossSellResponseDetail. Callers chain getters from
 * getEnvelope() down to the record, and any of them may return null when its key is missing. It
 * shares every JSON key with CrossSellListModel, but here the claim details key maps to one
 * object, and the record keeps only three fields.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrossSellResponseModel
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
        @SerializedName("ns:CrossSellClaimDetailsServiceResponse")
        private CrossSellResponse crossSell;

        /**
         * Gson binds by field, so these accessor names, which differ from the field name, have no
         * effect on parsing.
         */
        public CrossSellResponse getCrossSellResponse() {
            return crossSell;
        }

        public void setCrossSellResponse(CrossSellResponse crossSell) {
            this.crossSell = crossSell;
        }
    }

    public class CrossSellResponse
    {
        @SerializedName("xmlns:ns")
        private String xml;

        @SerializedName("ns:return")
        private CrossSellResponseList crossList;

        public CrossSellResponseList getCrossResponseList() {
            return crossList;
        }

        public String getXml() {
            return xml;
        }

        public void setCrossResponseList(CrossSellResponseList crossList) {
            this.crossList = crossList;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class CrossSellResponseList
    {
        @SerializedName("int-cross-sell-claim-search-iO")
        private CrossSellResponseListDetail crossSellListDetail;

        public CrossSellResponseListDetail getCrossSellResponseListDetail() {
            return crossSellListDetail;
        }

        public void setCrossSellResponseListDetail(CrossSellResponseListDetail crossSellListDetail) {
            this.crossSellListDetail = crossSellListDetail;
        }
    }

    public class CrossSellResponseListDetail implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * This is a single object, not a List, so a reply with an array under this key makes Gson
         * throw a JsonSyntaxException. A search that can return several claims needs
         * CrossSellListModel instead.
         */
        @SerializedName("int-cross-sell-claim-details-dO")
        private CrossSellResponseDetail crossSellDetail;

        public CrossSellResponseDetail getCrossSellResponseDetail() {
            return crossSellDetail;
        }

        public void setCrossSellResponseDetail(CrossSellResponseDetail crossSellDetail) {
            this.crossSellDetail = crossSellDetail;
        }
    }

    /**
     * Only three keys are bound here, and Gson skips other claim keys in the reply, such as
     * "claim-number", without error.
     */
    public class CrossSellResponseDetail implements Serializable
    {
        /**
         * Fixed at 1, so the stream version does not change when fields are edited unless this
         * number is.
         */
        private static final long serialVersionUID = 1L;

        @SerializedName("agent-code")
        private String agentCode;

        @SerializedName("claim-current-status")
        private String claimCurrentStatus;

        @SerializedName("proposal-number")
        private String proposalNumber;

        public String getAgentCode() {
            return agentCode;
        }

        public String getClaimCurrentStatus() {
            return claimCurrentStatus;
        }

        public String getProposalNumber() {
            return proposalNumber;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setClaimCurrentStatus(String claimCurrentStatus) {
            this.claimCurrentStatus = claimCurrentStatus;
        }

        public void setProposalNumber(String proposalNumber) {
            this.proposalNumber = proposalNumber;
        }
    }

}
