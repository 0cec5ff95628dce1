/*
 * Mirrors a SOAP forgot-password reply whose XML element names became JSON keys: the envelope, the
 * body, the "ns:forgotPasswordServiceResponse" element, its "ns:return" part, and the
 * "int-user-iO" block with the user id, password and status. Callers reach those values through
 * getEnvelope, getBody, getForgot, getForgotDetail and getForgotInternalDetails in turn, and any
 * level absent from the reply leaves a null at that step. Its structure repeats
 * FeedbackResponseModel's, but the nested classes are separate types, so neither response's
 * objects can stand in for the other's.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class ForgotResponseModel extends BaseJsonResponse{

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    /**
     * A non-static inner class, so creating one by hand needs an outer instance, such as
     * response.new Envelope().
     */
    public class Envelope {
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
        @SerializedName("ns:forgotPasswordServiceResponse")
        private Forgot forgot;

        public Forgot getForgot() {
            return forgot;
        }

        public void setForgot(Forgot forgot) {
            this.forgot = forgot;
        }
    }

    public class Forgot {
        @SerializedName("xmlns:ns")
        private String xml;

        @SerializedName("ns:return")
        private ForgotDetail forgotDetail;

        public ForgotDetail getForgotDetail() {
            return forgotDetail;
        }

        public String getXml() {
            return xml;
        }

        public void setForgotDetail(ForgotDetail forgotDetail) {
            this.forgotDetail = forgotDetail;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class ForgotDetail {
        /**
         * The hyphenated, mixed-case key must match the reply exactly, since Gson matches keys
         * case-sensitively.
         */
        @SerializedName("int-user-iO")
        private ForgotInternalDetails forgotInternalDetails;

        public ForgotInternalDetails getForgotInternalDetails() {
            return forgotInternalDetails;
        }

        public void setForgotInternalDetails(ForgotInternalDetails forgotInternalDetails) {
            this.forgotInternalDetails = forgotInternalDetails;
        }
    }

    public class ForgotInternalDetails {
        /**
         * Only the user id is renamed from a hyphenated key; password and status below map to
         * plain "password" and "status" keys.
         */
        @SerializedName("user-id")
        private String userId;

        private String password;

        private String status;

        public String getPassword() {
            return password;
        }

        public String getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
