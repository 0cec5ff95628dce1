/*
 * Maps a JSON form of a SOAP renewal-policy reply, whose keys keep their XML namespace prefixes,
 * onto a chain of nested classes. The chain runs Envelope, Body, GetRenewalPolicyResponse,
 * PolicyReturn, GetPolicyIO, then the Policy payload. Callers walk the getters down that chain,
 * and any link is null when its key is absent from the JSON. Only Policy is static and Parcelable,
 * so it can be handed between Android components on its own, without the wrapper objects.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPolicyResponseModel extends BaseJsonResponse {

    /**
     * The key carries the soapenv prefix literally, so the JSON member must be named exactly
     * soapenv:Envelope for Gson to fill this field.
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
        /**
         * Receives the value of the xmlns:soapenv attribute, carried as an ordinary JSON string
         * member.
         */
        @SerializedName("xmlns:soapenv")
        private String xml;
        @SerializedName("soapenv:Body")
        private Body body;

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
         * Filled only when the body member is named exactly ns:getRenewalPolicyResponse; any other
         * operation name leaves it null.
         */
        @SerializedName("ns:getRenewalPolicyResponse")
        private GetRenewalPolicyResponse policyResponse;

        public GetRenewalPolicyResponse getPolicyResponse() {
            return policyResponse;
        }

        public void setPolicyResponse(GetRenewalPolicyResponse policyResponse) {
            this.policyResponse = policyResponse;
        }
    }

    public class GetRenewalPolicyResponse {

        @SerializedName("xmlns:ns")
        private String xml;
        @SerializedName("ns:return")
        private PolicyReturn policyReturn;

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
        /**
         * Gson matches names exactly, including the mixed-case iO ending, so a differently cased
         * key leaves this null.
         */
        @SerializedName("int-get-renewal-policy-iO")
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
         * No annotation, so under Gson's default naming the JSON member must be called policy.
         */
        private Policy policy;

        public Policy getPolicy() {
            return policy;
        }

        public void setPolicy(Policy policy) {
            this.policy = policy;
        }
    }

    /**
     * Static, so CREATOR can build it with new Policy(in) without an enclosing
     * GetPolicyResponseModel instance.
     */
    public static class Policy implements Parcelable {

        @SerializedName("prev-policy-expiry-dt")
        private String prevPolicyExpDate;
        @SerializedName("policy-num")
        private String policyNo;
        @SerializedName("base-product-id")
        private String baseProductId;
        @SerializedName("base-agent-id")
        private String baseAgentId;
        /**
         * No annotation, so it binds to a member named addOns under default naming, unlike its
         * hyphenated neighbours.
         */
        private String addOns;
        @SerializedName("party-dOs")
        private List<GetMemberDetails> memberDetails;
        @SerializedName("policy-product-dOs")
        private List<CreatePolicyProductDetail> productDetails;

        public Policy() {

        }

        /**
         * Reads in exactly the order writeToParcel writes: baseProductId, baseAgentId, policyNo,
         * addOns, prevPolicyExpDate, then the product list and the member list. Reordering one
         * side without the other shifts each later value into the wrong field.
         */
        public Policy(Parcel in) {
            baseProductId = in.readString();
            baseAgentId = in.readString();
            policyNo = in.readString();
            addOns = in.readString();
            prevPolicyExpDate = in.readString();
            // Each list is created before it is read because readTypedList fills an existing list
            // rather than allocating one. Each element is rebuilt through its own class's CREATOR.
            productDetails = new ArrayList<>();
            in.readTypedList(productDetails, CreatePolicyProductDetail.CREATOR);
            memberDetails = new ArrayList<>();
            in.readTypedList(memberDetails, GetMemberDetails.CREATOR);
        }

        /**
         * Zero tells the Parcelable contract that no file descriptors are among the contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getAddOns() {
            return addOns;
        }

        public String getBaseAgentId() {
            return baseAgentId;
        }

        public String getBaseProductId() {
            return baseProductId;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this
         * Policy.
         */
        public List<GetMemberDetails> getMemberDetails() {
            return memberDetails;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getPrevPolicyExpDate() {
            return prevPolicyExpDate;
        }

        public List<CreatePolicyProductDetail> getProductDetails() {
            return productDetails;
        }

        public void setAddOns(String addOns) {
            this.addOns = addOns;
        }

        public void setBaseAgentId(String baseAgentId) {
            this.baseAgentId = baseAgentId;
        }

        public void setBaseProductId(String baseProductId) {
            this.baseProductId = baseProductId;
        }

        public void setMemberDetails(List<GetMemberDetails> memberDetails) {
            this.memberDetails = memberDetails;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setPrevPolicyExpDate(String prevPolicyExpDate) {
            this.prevPolicyExpDate = prevPolicyExpDate;
        }

        public void setProductDetails(List<CreatePolicyProductDetail> productDetails) {
            this.productDetails = productDetails;
        }

        /**
         * This order is the wire format that Policy(Parcel) reads back. The lists go last,
         * products before members.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(baseProductId);
            dest.writeString(baseAgentId);
            dest.writeString(policyNo);
            dest.writeString(addOns);
            dest.writeString(prevPolicyExpDate);
            dest.writeTypedList(productDetails);
            dest.writeTypedList(memberDetails);
        }

        /**
         * Android looks up this static field by name to rebuild Policy objects, and arrays of
         * them, from a Parcel.
         */
        public static final Creator<Policy> CREATOR = new Creator<Policy>() {
            @Override
            public Policy createFromParcel(Parcel in) {
                return new Policy(in);
            }

            @Override
            public Policy[] newArray(int size) {
                return new Policy[size];
            }
        };
    }
}
