/*
 * Gson model for the reply to OTP verification for PDF generation, with the same SOAP-prefixed
 * layout as the resend model but different keys at the body and return levels. The chain runs
 * Envelope, Body, VerifyOtpResponse, PolicyReturn, GetOtpIO, and the innermost object carries the
 * verification text and the service status. The inner types share names with the resend model's
 * inner classes but are distinct types, so values cannot be passed between the two models.
 */
package com.valnodor.model.otp;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpResponseModel {
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;


    public Envelope getEnvelope() {
        return envelope;
    }
    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
    public class Body {

        @SerializedName("ns:verifyOTPForPDFGenerationResponse")
        private VerifyOtpResponse verifyOtpResponse;


        public VerifyOtpResponse getPolicyResponse() {
            return verifyOtpResponse;
        }
        public void setPolicyResponse(VerifyOtpResponse verifyOtpResponse) {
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

        /**
         * The key is spelled opt-verification; a payload sending otp-verification would leave this
         * field null.
         */
        @SerializedName("opt-verification")
        private String otpVerification;
        @SerializedName("otp-web-service-status")
        private String status;

        public String getOtpVerification() {
            return otpVerification;
        }

        public void setOtpVerification(String otpVerification) {
            this.otpVerification = otpVerification;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class PolicyReturn {

        /**
         * Only the exact key policy-oTPFor-pDFIO fills this field, since Gson matches keys with
         * case as written.
         */
        @SerializedName("policy-oTPFor-pDFIO")
        private GetOtpIO getPolicyIO;

        public GetOtpIO getGetPolicyIO() {
            return getPolicyIO;
        }

        public void setGetPolicyIO(GetOtpIO getPolicyIO) {
            this.getPolicyIO = getPolicyIO;
        }
    }
    public class VerifyOtpResponse {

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
