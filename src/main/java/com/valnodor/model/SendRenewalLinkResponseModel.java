/*
 * Describes the JSON shape of the renewal-link reply: envelope, body,
 * SendRenewalLinkServiceResponse, return and int-renewal-link-iO, ending in the policy number,
 * agent id and email status. The inner classes are declared out of nesting order, so follow the
 * field types rather than the file order. Body points to SendRenewalLinkServiceResponse, declared
 * last, which points to RenewalReturn and then RenewalLink. Any absent key leaves its link null,
 * so each getter in the chain must be checked before the next call.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class SendRenewalLinkResponseModel extends BaseJsonResponse {

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public class Envelope {

        @SerializedName("soapenv:Body")
        private Body body;
        @SerializedName("xmlns:soapenv")
        private String xml;

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

    }

    public class Body {

        /**
         * The field name drops the word Service that the key carries. The key string, not the
         * field name, is what must match the reply.
         */
        @SerializedName("ns:SendRenewalLinkServiceResponse")
        private SendRenewalLinkServiceResponse sendRenewalLinkResponse;

        public SendRenewalLinkServiceResponse getSendRenewalLinkResponse() {
            return sendRenewalLinkResponse;
        }

        public void setSendRenewalLinkResponse(SendRenewalLinkServiceResponse sendRenewalLinkResponse) {
            this.sendRenewalLinkResponse = sendRenewalLinkResponse;
        }

    }

    public class RenewalReturn {

        @SerializedName("int-renewal-link-iO")
        private RenewalLink renewalLink;

        public RenewalLink getRenewalLink() {
            return renewalLink;
        }

        public void setRenewalLink(RenewalLink renewalLink) {
            this.renewalLink = renewalLink;
        }

    }

    public class RenewalLink {

        @SerializedName("policy-num")
        private String policyNum;
        @SerializedName("agent-id")
        private String agentId;
        /**
         * Bound to email-status, the same key the quote reply uses for its status, though the Java
         * name here is status.
         */
        @SerializedName("email-status")
        private String status;

        public String getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(String policyNum) {
            this.policyNum = policyNum;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    public class SendRenewalLinkServiceResponse {

        @SerializedName("xmlns:ns")
        private String xml;
        /**
         * Points to RenewalReturn, which wraps RenewalLink one level further down.
         */
        @SerializedName("ns:return")
        private RenewalReturn renewalReturn;

        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        public RenewalReturn getRenewalReturn() {
            return renewalReturn;
        }

        public void setRenewalReturn(RenewalReturn renewalReturn) {
            this.renewalReturn = renewalReturn;
        }

    }

}
