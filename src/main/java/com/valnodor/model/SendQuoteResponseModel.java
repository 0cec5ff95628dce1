/*
 * Describes the JSON shape of the send-quote reply as a chain of nested classes: envelope, body,
 * SendEmailQuoteServiceResponse, return and int-quotation-iO, which finally holds the email status
 * and a list of error entries. Each level is one object field named by its prefixed key. A missing
 * level leaves that link null, so every getter down the chain needs a null check before use. The
 * namespace attributes are captured as plain strings.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendQuoteResponseModel extends BaseJsonResponse {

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
         * Holds the value of the xmlns:soapenv key as text. It is not used to resolve any prefix,
         * so the field keys stay literal.
         */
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

    public class Body {

        @SerializedName("ns:SendEmailQuoteServiceResponse")
        private SendQuote sendQuote;

        public SendQuote getSendQuote() {
            return sendQuote;
        }

        public void setSendQuote(SendQuote sendQuote) {
            this.sendQuote = sendQuote;
        }

    }

    public class SendQuote {

        /**
         * Same field name as Envelope's xml, but bound to a different key, xmlns:ns.
         */
        @SerializedName("xmlns:ns")
        private String xml;
        @SerializedName("ns:return")
        private SendDetail sendDetail;

        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        public SendDetail getSendDetail() {
            return sendDetail;
        }

        public void setSendDetail(SendDetail sendDetail) {
            this.sendDetail = sendDetail;
        }

    }

    public class SendDetail {

        @SerializedName("int-quotation-iO")
        private SendQuoteInternalDetails sendQuoteInternalDetails;

        public SendQuoteInternalDetails getSendQuoteInternalDetails() {
            return sendQuoteInternalDetails;
        }

        public void setSendQuoteInternalDetails(SendQuoteInternalDetails sendQuoteInternalDetails) {
            this.sendQuoteInternalDetails = sendQuoteInternalDetails;
        }

    }

    public class SendQuoteInternalDetails {

        @SerializedName("email-status")
        private String status;
        /**
         * Null when the reply has no error-lists key, which is distinct from an empty list when
         * the key holds an empty array.
         */
        @SerializedName("error-lists")
        private List<CreatePolicyErrorModel> errorLists;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<CreatePolicyErrorModel> getErrorLists() {
            return errorLists;
        }

        public void setErrorLists(List<CreatePolicyErrorModel> errorLists) {
            this.errorLists = errorLists;
        }

    }

}
