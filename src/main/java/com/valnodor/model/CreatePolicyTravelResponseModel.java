/*
 * Gson binding for a SOAP reply that arrives as JSON, with XML element and namespace names,
 * prefixes included, used as keys. The inner classes nest in the same order as the reply: Envelope
 * holds Body, Body holds CreatePolicyResponse, that holds PolicyReturn, and PolicyReturn holds
 * GetPolicyIO with the created policy and its error list. Callers walk the getters down that
 * chain. Gson leaves a field null when its key is absent, so any step can return null.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePolicyTravelResponseModel extends BaseJsonResponse
{
    /**
     * The key must match with its prefix, so a reply keyed just "Envelope" leaves this field null.
     */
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
        @SerializedName("ns:createPolicyTravelResponse")
        private CreatePolicyResponse policyResponse;

        public CreatePolicyResponse getPolicyResponse() {
            return policyResponse;
        }

        public void setPolicyResponse(CreatePolicyResponse policyResponse) {
            this.policyResponse = policyResponse;
        }
    }

    public class CreatePolicyResponse
    {
        @SerializedName("xmlns:ns")
        private String xml;

        @SerializedName("ns:return")
        private PolicyReturn policyReturn;

        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        public PolicyReturn getPolicyReturn() {
            return policyReturn;
        }

        public void setPolicyReturn(PolicyReturn policyReturn) {
            this.policyReturn = policyReturn;
        }
    }

    public class PolicyReturn
    {
        /**
         * Policy creation data sits under this key. The renewal reply uses a different key for the
         * same GetPolicyIO shape.
         */
        @SerializedName("int-policy-data-iO")
        private GetPolicyIO getPolicyIO;

        public GetPolicyIO getGetPolicyIO() {
            return getPolicyIO;
        }

        public void setGetPolicyIO(GetPolicyIO getPolicyIO) {
            this.getPolicyIO = getPolicyIO;
        }
    }

    public class GetPolicyIO
    {
        private CreatePolicyDetailModel policy;

        /**
         * Gson expects a JSON array here, and a lone object under this key makes it throw a
         * JsonSyntaxException.
         */
        @SerializedName("list-error-list-list")
        private List<CreatePolicyErrorModel> errorLists;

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
