/*
 * Gson model for a resend-OTP reply whose JSON keys keep SOAP prefixes such as soapenv: and ns:,
 * so it binds only to input that keeps those prefixed names exactly. Data nests Envelope, Body,
 * ResendOtpResponse, PolicyReturn, then GetOtpIO, which holds the statement text and the service
 * status, and each level is reached through the getter of the one above. An absent key leaves its
 * field null, so a caller walking the chain must check each step.
 */
package com.valnodor.model.otp;

import com.google.gson.annotations.SerializedName;

public class ResendOtpResponseModel {

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;


    public Envelope getEnvelope() {
        return envelope;
    }
    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
    /**
     * These are inner, non-static classes, so code outside this class that builds one needs an
     * enclosing instance, as in model.new Body().
     */
    public class Body {

        /**
         * The key names the resend reply, while the field and the getPolicyResponse accessors use
         * other wording; the getter and setter both work on this one field.
         */
        @SerializedName("ns:ResendOTPDetailsResponse")
        private ResendOtpResponse verifyOtpResponse;


        public ResendOtpResponse getPolicyResponse() {
            return verifyOtpResponse;
        }
        public void setPolicyResponse(ResendOtpResponse verifyOtpResponse) {
            this.verifyOtpResponse = verifyOtpResponse;
        }

    }
    public class Envelope {

        @SerializedName("soapenv:Body")
        private Body body;


        public Body getBody() {
            return body;
        }
        public void setBody(Body body) {
            this.body = body;
        }


    }
    public class GetOtpIO {

        @SerializedName("otpstatement")
        private String otpstatement;
        @SerializedName("otp-web-service-status")
        private String status;

        /**
         * Returns the value read from the otpstatement key.
         */
        public String getOtpVerification() {
            return otpstatement;
        }

        public void setOtpVerification(String otpstatement) {
            this.otpstatement = otpstatement;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class PolicyReturn {

        @SerializedName("resend-otp-details-iO")
        private GetOtpIO getPolicyIO;

        public GetOtpIO getGetPolicyIO() {
            return getPolicyIO;
        }

        public void setGetPolicyIO(GetOtpIO getPolicyIO) {
            this.getPolicyIO = getPolicyIO;
        }
    }
    public class ResendOtpResponse {

        @SerializedName("ns:return")
        private PolicyReturn policyReturn;

        public PolicyReturn getPolicyReturn() {
            return policyReturn;
        }

        public void setPolicyReturn(PolicyReturn policyReturn) {
            this.policyReturn = policyReturn;
        }
    }


}
