/*
 * Mirrors a SOAP feedback reply whose XML element names became JSON keys, nested five levels deep:
 * the envelope, the body, the "ns:feedbackServiceResponse" element, its "ns:return" part, and the
 * "int-feedback-iO" block that holds the status. Reading the status means calling getEnvelope,
 * getBody, getFeedback, getFeedbackDetail and getFeedbackInternalDetails in turn, and any level
 * missing from the reply leaves a null on that path, so each step needs a check.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackResponseModel extends BaseJsonResponse{
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    /**
     * A non-static inner class, so building one by hand takes an outer instance, as in
     * response.new Envelope().
     */
    public class Envelope {
        /**
         * Holds the value of the "xmlns:soapenv" namespace attribute rather than reply data.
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
        @SerializedName("ns:feedbackServiceResponse")
        private Feedback feedback;

        public Feedback getFeedback() {
            return feedback;
        }

        public void setFeedback(Feedback feedback) {
            this.feedback = feedback;
        }
    }

    public class Feedback {
        @SerializedName("xmlns:ns")
        private String xml;

        @SerializedName("ns:return")
        private FeedbackDetail feedbackDetail;

        public FeedbackDetail getFeedbackDetail() {
            return feedbackDetail;
        }

        public String getXml() {
            return xml;
        }

        public void setFeedbackDetail(FeedbackDetail feedbackDetail) {
            this.feedbackDetail = feedbackDetail;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class FeedbackDetail {
        @SerializedName("int-feedback-iO")
        private FeedbackInternalDetails feedbackInternalDetails;

        public FeedbackInternalDetails getFeedbackInternalDetails() {
            return feedbackInternalDetails;
        }

        public void setFeedbackInternalDetails(FeedbackInternalDetails feedbackInternalDetails) {
            this.feedbackInternalDetails = feedbackInternalDetails;
        }
    }

    public class FeedbackInternalDetails {

        private String status;


        public String getStatus() {
            return status;
        }


        public void setStatus(String status) {
            this.status = status;
        }


    }

}
