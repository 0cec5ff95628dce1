/*
 * Gson binding for the JSON form of a SOAP policy renewal reply, with prefixed XML names such as
 * "soapenv:Body" as keys. Its inner classes follow the nesting of the reply, Envelope to Body to
 * CreateRenewalPolicyResponse to PolicyReturn to GetPolicyIO, and the last holds the renewed
 * policy and any errors. Reading the result means chaining getters downward and checking each for
 * null, since Gson leaves a field null when its key is absent. The inner classes are not static,
 * so building one by hand needs an enclosing instance.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateRenewalPolicyResponseModel extends BaseJsonResponse
{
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
        /**
         * Its JSON keys differ from the travel reply only here and on PolicyReturn. A travel reply
         * parsed with this class therefore yields a null policy response.
         */
        @SerializedName("ns:createRenewalPolicyResponse")
        private CreateRenewalPolicyResponse policyResponse;

        public CreateRenewalPolicyResponse getPolicyResponse() {
            return policyResponse;
        }

        public void setPolicyResponse(CreateRenewalPolicyResponse policyResponse) {
            this.policyResponse = policyResponse;
        }
    }

    public class CreateRenewalPolicyResponse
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
        @SerializedName("int-policy-renewal-data-iO")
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
        /**
         * This is the same CreatePolicyDetailModel as in the travel reply, bound by the field name
         * "policy".
         */
        private CreatePolicyDetailModel policy;

        /**
         * This is null when the key is absent, while an empty JSON array gives an empty list
         * instead.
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
