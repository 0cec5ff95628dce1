/*
 * Gson maps a JSON form of a SOAP create-policy reply onto nested inner classes, Envelope down to
 * GetPolicyIO, which holds the errors and the created policy. This model differs from its sibling
 * models only in the key that Body reads. Callers walk the getters downward, and any level missing
 * from the JSON is null.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePolicyCareResponseModel extends BaseJsonResponse {

    /**
     * The prefixed keys, such as soapenv:Envelope, cannot match Java identifiers, so the
     * annotation supplies the exact key. If it is dropped, the field silently stays null.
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
         * Keeps the soapenv namespace attribute as a raw string; nothing in this model reads it
         * back.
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
         * Only ns:createPolicyResponse fills this field, so a reply carrying another operation
         * name leaves Body empty.
         */
        @SerializedName("ns:createPolicyResponse")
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
         * Each element becomes a CreatePolicyErrorModel holding just err-description. The list is
         * null when the key is absent and empty when the array is empty.
         */
        @SerializedName("list-error-list-list")
        private List<CreatePolicyErrorModel> errorLists;

        /**
         * Unannotated, so under Gson's default naming it is read from the key policy. It holds the
         * created policy's details.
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
