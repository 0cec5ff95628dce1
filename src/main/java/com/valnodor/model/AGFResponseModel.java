/*
 * Gson maps a SOAP response that has been converted to JSON into this chain of nested classes:
 * Envelope, then Body, then TravelAgentFloatServiceResponse, then TravelAgentReturn, and finally
 * GetTravelAgentIO. The innermost class carries the policy number, proposal number, policy status
 * code and a list of CreatePolicyErrorModel errors. The keys keep their XML namespace prefixes,
 * such as soapenv: and ns:, so the JSON names must match those prefixed strings exactly.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AGFResponseModel extends BaseJsonResponse {

    /**
     * The root key keeps its soapenv: prefix, so Gson fills this field only when the JSON uses
     * exactly that name.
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
     * Holds the namespace declaration string and the Body element of the envelope.
     */
    public class Envelope {
        /**
         * Takes the value of the xmlns:soapenv attribute as plain text.
         */
        @SerializedName("xmlns:soapenv")
        private String xml;
        @SerializedName("soapenv:Body")
        private Body body;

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
     * Wraps the single response element found inside the envelope body.
     */
    public class Body {
        @SerializedName("ns:TravelAgentFloatServiceResponse")
        private TravelAgentFloatServiceResponse response;

        public TravelAgentFloatServiceResponse getResponse() {
            return response;
        }

        public void setResponse(TravelAgentFloatServiceResponse response) {
            this.response = response;
        }
    }

    /**
     * Keeps the ns namespace declaration next to the ns:return payload.
     */
    public class TravelAgentFloatServiceResponse {
        @SerializedName("xmlns:ns")
        private String xml;

        /**
         * The ns:return element is mapped to TravelAgentReturn.
         */
        @SerializedName("ns:return")
        private TravelAgentReturn travelAgentReturn;

        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        public TravelAgentReturn getTravelAgentReturn() {
            return travelAgentReturn;
        }

        public void setTravelAgentReturn(TravelAgentReturn travelAgentReturn) {
            this.travelAgentReturn = travelAgentReturn;
        }
    }

    public class TravelAgentReturn {
        /**
         * The mixed-case key int-agent-float-iO must match the JSON exactly, or this field stays
         * null.
         */
        @SerializedName("int-agent-float-iO")
        private GetTravelAgentIO travelAgentIO;

        public GetTravelAgentIO getTravelAgentIO() {
            return travelAgentIO;
        }

        public void setTravelAgentIO(GetTravelAgentIO travelAgentIO) {
            this.travelAgentIO = travelAgentIO;
        }
    }

    /**
     * Uses the same three keys as GetTravelAgentIO but has no error list.
     */
    public class CreateTravelAgentIO {

        @SerializedName("policy-num")
        private String policyNumber;
        @SerializedName("proposal-num")
        private String proposalNumber;
        @SerializedName("policy-status-cd")
        private String policyStatus;

        public String getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public String getProposalNumber() {
            return proposalNumber;
        }

        public void setProposalNumber(String proposalNumber) {
            this.proposalNumber = proposalNumber;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }
    }

    /**
     * Innermost result holding policy number, proposal number, policy status code and error
     * entries, each read from its hyphenated JSON key.
     */
    public class GetTravelAgentIO {

        @SerializedName("policy-num")
        private String policyNumber;
        @SerializedName("proposal-num")
        private String proposalNumber;
        @SerializedName("policy-status-cd")
        private String policyStatus;

        /**
         * Has no SerializedName, so Gson matches it by the field name travelAgentIO. No accessor
         * is declared for it.
         */
        private CreateTravelAgentIO travelAgentIO;

        /**
         * Filled from list-error-list-list. It stays null when that key is missing from the
         * response.
         */
        @SerializedName("list-error-list-list")
        private List<CreatePolicyErrorModel> errorLists;

        public List<CreatePolicyErrorModel> getErrorLists() {
            return errorLists;
        }

        public void setErrorLists(List<CreatePolicyErrorModel> errorLists) {
            this.errorLists = errorLists;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public String getProposalNumber() {
            return proposalNumber;
        }

        public void setProposalNumber(String proposalNumber) {
            this.proposalNumber = proposalNumber;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }
    }

}
