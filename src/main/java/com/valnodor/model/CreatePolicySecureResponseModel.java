/*
 * Maps the JSON form of the SOAP createPolicySecure reply onto nested inner classes, from Envelope
 * down to GetPolicyIO, which holds the error list and the policy. This model differs from its
 * sibling models only in the Body key. Keys missing from the JSON leave their levels null, so
 * reads down the chain must check each one.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePolicySecureResponseModel extends BaseJsonResponse {

    /**
     * Gson needs the exact prefixed key here, because soapenv:Envelope is not a legal Java name.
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
         * Keeps the xmlns:soapenv attribute as a plain string that nothing here interprets.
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
         * Only ns:createPolicySecureResponse fills this. A reply for a different operation leaves
         * everything below it null.
         */
        @SerializedName("ns:createPolicySecureResponse")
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
         * Each element becomes a CreatePolicyErrorModel with just err-description. The list is
         * null if the key is absent.
         */
        @SerializedName("list-error-list-list")
        private List<CreatePolicyErrorModel> errorLists;

        /**
         * No annotation, so with Gson's default naming the key policy supplies it, and its own
         * fields use CreatePolicyDetailModel's keys.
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
