/*
 * Mirrors a SOAP renewal-search reply converted to JSON, with the same nesting as
 * RenewalResponseModel but a different response key under the body. The chain runs from the
 * envelope through the body, the list and the return to the search node. Unlike the details reply,
 * that node also carries agent id, contact number, customer name and policy number beside the
 * record list. Every level can be null when its key is missing.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenewalSearchResponseModel extends BaseJsonResponse {
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public class Body {
        @SerializedName("ns:RenewalSearchServiceResponse")
        private RenewalList renewalList;

        public Body() {
        }

        public RenewalList getRenewalList() {
            return this.renewalList;
        }

        public void setRenewalList(RenewalList renewalList) {
            this.renewalList = renewalList;
        }
    }

    public class Envelope {
        @SerializedName("soapenv:Body")
        private Body body;
        @SerializedName("xmlns:soapenv")
        private String xml;

        public Envelope() {
        }

        public Body getBody() {
            return this.body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public String getXml() {
            return this.xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class RenewalList {
        @SerializedName("ns:return")
        private RenewalReturn renewalReturn;
        @SerializedName("xmlns:ns")
        private String xml;

        public RenewalList() {
        }

        public RenewalReturn getRenewalReturn() {
            return this.renewalReturn;
        }

        public void setRenewalReturn(RenewalReturn renewalReturn) {
            this.renewalReturn = renewalReturn;
        }

        public String getXml() {
            return this.xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class RenewalReturn {
        /**
         * This is the same key the details reply uses for its search node, so both models expect
         * matching structure below this point.
         */
        @SerializedName("int-renewal-search-iO")
        private RenewalSearch renewalSearch;

        public RenewalReturn() {
        }

        public RenewalSearch getRenewalSearch() {
            return this.renewalSearch;
        }

        public void setRenewalSearch(RenewalSearch renewalSearch) {
            this.renewalSearch = renewalSearch;
        }
    }

    public class RenewalSearch {
        /**
         * This key is lower-case "agent-id", while RenewalDetailModel reads "agent-iD" for the
         * same kind of value, so the two are matched case-sensitively against different keys.
         */
        @SerializedName("agent-id")
        private String agentId;
        @SerializedName("contact-num")
        private String contactNum;
        @SerializedName("customer-name")
        private String customerName;
        @SerializedName("policy-num")
        private String policyNo;
        @SerializedName("renewal-search-dOList")
        private List<RenewalDetailModel> renewalSearchList;

        public RenewalSearch() {
        }

        public String getAgentId() {
            return this.agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getContactNum() {
            return this.contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public String getCustomerName() {
            return this.customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPolicyNo() {
            return this.policyNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public List<RenewalDetailModel> getRenewalSearchList() {
            return this.renewalSearchList;
        }

        public void setRenewalSearchList(List<RenewalDetailModel> list) {
            this.renewalSearchList = list;
        }
    }

    public Envelope getEnvelope() {
        return this.envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
}
