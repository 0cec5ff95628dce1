/*
 * Maps the JSON form of the SOAP createPolicyJoy reply onto nested inner classes that end in
 * GetPolicyIO, with its error list and created policy. Only the Body key distinguishes this model
 * from the other create-policy models. Missing keys leave their levels null, so reads down the
 * getter chain need null checks.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePolicyJoyResponseModel extends BaseJsonResponse {

    /**
     * Prefixed XML names such as soapenv:Envelope need this explicit key, since Gson would
     * otherwise match the Java field name.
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
         * Stores the soapenv namespace declaration as text only.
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
         * Only ns:createPolicyJoyResponse fills this, and a reply with another operation element
         * leaves it null.
         */
        @SerializedName("ns:createPolicyJoyResponse")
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
         * One CreatePolicyErrorModel is built per array element. The list is empty for an empty
         * array and null if the key is absent.
         */
        @SerializedName("list-error-list-list")
        private List<CreatePolicyErrorModel> errorLists;

        /**
         * Unannotated, so under Gson's default naming it reads the key policy.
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
