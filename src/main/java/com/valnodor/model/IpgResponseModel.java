package com.valnodor.model;

import com.google.gson.s.c_2;

/**
 * Body holds two alternative response keys, one for ordinary and one for renewal receipts.
 * Whichever key is absent stays null, so callers must check both.
 */
public class IpgResponseModel {

    @c_2("soapenv:Envelope")
    public Envelope envelope;

    public class Envelope {
        @c_2("xmlns:soapenv")
        public String xmlSoap;
        @c_2("soapenv:Body")
        public Body body;
    }

    public class Body {
        @c_2("ns:ipgReceiptResponse")
        public IPGResponse ipgReceiptResponse;

        @c_2("ns:ipgRenewalReceiptResponse")
        public IPGResponse ipgRenewalReceiptResponse;
    }

    public class IPGResponse {
        @c_2("xmlns:ns")
        public String xmlNs;
        @c_2("ns:return")
        public NsReturnModel nsReturn;
    }

    public class NsReturnModel {
        @c_2("int-get-receipt-iO")
        public IpgReceiptModel ipgReceiptModel;

        @c_2("ns:ipgRenewalReceiptResponse")
        public IPGResponse ipgRenewalReceiptResponse;
    }

    public class IpgReceiptModel {
        @c_2("amount")
        public String amount;

        @c_2("uw-decision-code")
        public String uwDecisionCode;

        @c_2("policy-num")
        public String policyNum;

        @c_2("policy-iD")
        public String policyId;

        @c_2("proposal-num")
        public String proposalNum;

    }

}
