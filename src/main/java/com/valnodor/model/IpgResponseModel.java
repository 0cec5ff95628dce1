/*
 * Binds a JSON form of a SOAP receipt reply to nested classes whose public fields callers read
 * directly, without getters. The Body can hold a receipt response or a renewal receipt response,
 * both of the IPGResponse shape. Whichever key is present is filled and the other stays null.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class IpgResponseModel {

    @SerializedName("soapenv:Envelope")
    public Envelope envelope;

    public class Envelope {
        @SerializedName("xmlns:soapenv")
        public String xmlSoap;
        @SerializedName("soapenv:Body")
        public Body body;
    }

    public class Body {
        @SerializedName("ns:ipgReceiptResponse")
        public IPGResponse ipgReceiptResponse;

        @SerializedName("ns:ipgRenewalReceiptResponse")
        public IPGResponse ipgRenewalReceiptResponse;
    }

    public class IPGResponse {
        @SerializedName("xmlns:ns")
        public String xmlNs;
        @SerializedName("ns:return")
        public NsReturnModel nsReturn;
    }

    public class NsReturnModel {
        @SerializedName("int-get-receipt-iO")
        public IpgReceiptModel ipgReceiptModel;

        /**
         * Holds a further IPGResponse under the renewal key, so the structure can nest one level
         * deeper inside the return.
         */
        @SerializedName("ns:ipgRenewalReceiptResponse")
        public IPGResponse ipgRenewalReceiptResponse;
    }

    public class IpgReceiptModel {
        /**
         * All receipt values are strings, so callers must parse the amount themselves.
         */
        @SerializedName("amount")
        public String amount;

        @SerializedName("uw-decision-code")
        public String uwDecisionCode;

        @SerializedName("policy-num")
        public String policyNum;

        @SerializedName("policy-iD")
        public String policyId;

        @SerializedName("proposal-num")
        public String proposalNum;

    }

}
