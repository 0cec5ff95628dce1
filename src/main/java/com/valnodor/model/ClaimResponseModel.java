package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The GetClaimEnquiry reply for a policy and client (BGEN-CHDRNUM, BGEN-CLNTNUM), as org.json.XML
 * reads it: v:Envelope, v:Body, GetClaimEnquiryResponse, CLMALLSTIImplResponse, RESMSG3, copybook,
 * CLMALLSTO-REC, MESSAGE-DATA, ADDITIONAL-FIELDS and the claims under CLAIM-DETAIL. Any level is
 * null when its key is missing.
 */
public class ClaimResponseModel extends BaseJsonResponse {
    @SerializedName("v:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    /**
     * The v:Envelope of the reply.
     */
    public static class Envelope {
        @SerializedName("v:Body")
        private Body body;

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }
    }

    /**
     * The v:Body of the reply.
     */
    public static class Body {
        @SerializedName("GetClaimEnquiryResponse")
        private GetEnquiryResponse getEnquiryResponse;

        public GetEnquiryResponse getGetEnquiryResponse() {
            return getEnquiryResponse;
        }

        public void setGetEnquiryResponse(GetEnquiryResponse getEnquiryResponse) {
            this.getEnquiryResponse = getEnquiryResponse;
        }
    }

    /**
     * The GetClaimEnquiry reply for a policy and client.
     */
    public static class GetEnquiryResponse {
        @SerializedName("CLMALLSTIImplResponse")
        private ClImpResponse clImpResponse;

        public ClImpResponse getClImpResponse() {
            return clImpResponse;
        }

        public void setClImpResponse(ClImpResponse clImpResponse) {
            this.clImpResponse = clImpResponse;
        }
    }

    /**
     * The claim list implementation response.
     */
    public static class ClImpResponse {
        @SerializedName("RESMSG3")
        private Response response;

        public Response getResponse() {
            return response;
        }

        public void setResponse(Response response) {
            this.response = response;
        }
    }

    /**
     * The response message.
     */
    public static class Response {
        @SerializedName("copybook")
        private Book book;

        public Book getBook() {
            return book;
        }

        public void setBook(Book book) {
            this.book = book;
        }
    }

    /**
     * The copybook holding the claim list record.
     */
    public static class Book {
        @SerializedName("CLMALLSTO-REC")
        private ClaimListRec claimListRec;

        public ClaimListRec getClaimListRec() {
            return claimListRec;
        }

        public void setClaimListRec(ClaimListRec claimListRec) {
            this.claimListRec = claimListRec;
        }
    }

    /**
     * The claim list record.
     */
    public static class ClaimListRec {
        @SerializedName("MESSAGE-DATA")
        private MessageData messageData;

        public MessageData getMessageData() {
            return messageData;
        }

        public void setMessageData(MessageData messageData) {
            this.messageData = messageData;
        }
    }

    /**
     * The record's message data.
     */
    public static class MessageData {
        @SerializedName("ADDITIONAL-FIELDS")
        private AdditionalFields additionalFields;

        public AdditionalFields getAdditionalFields() {
            return additionalFields;
        }

        public void setAdditionalFields(AdditionalFields additionalFields) {
            this.additionalFields = additionalFields;
        }
    }

    /**
     * The claims of the policy; one claim comes as an object, several as an array.
     */
    public static class AdditionalFields {
        @SerializedName("CLAIM-DETAIL")
        private List<ClaimDetail> claimDetail;

        public List<ClaimDetail> getClaimDetail() {
            return claimDetail;
        }

        public void setClaimDetail(List<ClaimDetail> claimDetail) {
            this.claimDetail = claimDetail;
        }
    }
}
