/*
 * Maps the JSON form of a customer claim search response onto nested classes for Gson, following
 * the chain envelope, body, CustomerClaimSearchServiceResponse, return value, internal details and
 * a list of PolicyListModel rows. It matches PolicyModel level for level except for the body's
 * key, so rows are reached by calling getEnvelope, getBody, getClaimResponse, getClaimDetail,
 * getClaimInternalDetails and getPolicyListModels in turn; each step can return null if its key
 * was missing.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicySearchModel extends BaseJsonResponse {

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

        /**
         * Only this key differs from PolicyModel; JSON carrying the other service element leaves
         * claimResponse null here.
         */
        @SerializedName("ns:CustomerClaimSearchServiceResponse")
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
