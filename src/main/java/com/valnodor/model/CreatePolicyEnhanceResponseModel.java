/*
 * Maps the JSON form of the SOAP reply to createPolicyEnhance onto nested inner classes. Data is
 * reached through Envelope, Body, CreatePolicyResponse, PolicyReturn and GetPolicyIO, where the
 * error list and the policy sit. Every level is filled only if its key is present, so readers must
 * check for null at each step.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePolicyEnhanceResponseModel extends BaseJsonResponse {

    /**
     * The colon in soapenv:Envelope is why the annotation is needed; Gson matches the key exactly
     * as written here.
     */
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
         * The xmlns:soapenv attribute is kept as a raw string and is not used to resolve prefixes.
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
         * The operation-specific key; ns:createPolicyEnhanceResponse must match the reply exactly,
         * or the rest of the tree stays null.
         */
        @SerializedName("ns:createPolicyEnhanceResponse")
        private CreatePolicyResponse policyResponse;

        public CreatePolicyResponse getPolicyResponse() {
            return policyResponse;
        }

        public void setPolicyResponse(CreatePolicyResponse policyResponse) {
            this.policyResponse = policyResponse;
        }
    }

    public class CreatePolicyResponse {

        @SerializedName("ns:return")
        private PolicyReturn policyReturn;

        @SerializedName("xmlns:ns")
        private String xml;

        public PolicyReturn getPolicyReturn() {
            return policyReturn;
        }

        public String getXml() {
            return xml;
        }

        public void setPolicyReturn(PolicyReturn policyReturn) {
            this.policyReturn = policyReturn;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class PolicyReturn {

        @SerializedName("int-policy-data-iO")
        private GetPolicyIO getPolicyIO;

        public GetPolicyIO getGetPolicyIO() {
            return getPolicyIO;
        }

        public void setGetPolicyIO(GetPolicyIO getPolicyIO) {
            this.getPolicyIO = getPolicyIO;
        }
    }

    public class GetPolicyIO {

        /**
         * Elements map to CreatePolicyErrorModel and read only err-description. The list is null
         * if the key is missing.
         */
        @SerializedName("list-error-list-list")
        private List<CreatePolicyErrorModel> errorLists;

        /**
         * No annotation, so with Gson's default naming it reads the key policy, whose contents
         * follow CreatePolicyDetailModel's keys.
         */
        private CreatePolicyDetailModel policy;

        public List<CreatePolicyErrorModel> getErrorLists() {
            return errorLists;
        }

        public CreatePolicyDetailModel getPolicy() {
            return policy;
        }

        public void setErrorLists(List<CreatePolicyErrorModel> errorLists) {
            this.errorLists = errorLists;
        }

        public void setPolicy(CreatePolicyDetailModel policy) {
            this.policy = policy;
        }
    }

}
