/*
 * Maps the JSON form of a SOAP claim details list response onto nested classes for Gson: envelope,
 * body, the ClaimDetailsListServiceResponse element, its return value, an internal details object
 * and finally a list of PolicyListModel rows. Each level is one class whose annotated field takes
 * the prefixed JSON key, so reaching the rows means calling getEnvelope, getBody,
 * getClaimResponse, getClaimDetail, getClaimInternalDetails and getPolicyListModels in turn, and
 * any step may return null when its key is absent.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicyModel extends BaseJsonResponse {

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
        /**
         * Receives the value stored under the xmlns:soapenv key.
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

    public class Body {

        @SerializedName("ns:ClaimDetailsListServiceResponse")
        private ClaimResponse claimResponse;

        public ClaimResponse getClaimResponse() {
            return claimResponse;
        }

        public void setClaimResponse(ClaimResponse claimResponse) {
            this.claimResponse = claimResponse;
        }
    }

    public class ClaimResponse {

        @SerializedName("ns:return")
        private ClaimDetail claimDetail;

        public ClaimDetail getClaimDetail() {
            return claimDetail;
        }

        public void setClaimDetail(ClaimDetail claimDetail) {
            this.claimDetail = claimDetail;
        }
    }

    public class ClaimDetail {

        @SerializedName("int-claim-details-iO")
        private ClaimInternalDetails claimInternalDetails;

        public ClaimInternalDetails getClaimInternalDetails() {
            return claimInternalDetails;
        }

        public void setClaimInternalDetails(ClaimInternalDetails claimInternalDetails) {
            this.claimInternalDetails = claimInternalDetails;
        }
    }

    public class ClaimInternalDetails {

        @SerializedName("claim-details-dOList")
        private List<PolicyListModel> policyListModels;

        public List<PolicyListModel> getPolicyListModels() {
            return policyListModels;
        }

        public void setPolicyListModels(List<PolicyListModel> policyListModels) {
            this.policyListModels = policyListModels;
        }
    }
}
