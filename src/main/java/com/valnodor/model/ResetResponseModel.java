/*
 * Mirrors a SOAP reset-password reply converted to JSON. The nesting runs from the envelope
 * through the body, the reset node and the detail node down to the internal details, which hold
 * password, status and user name. Each getter can return null when its key is absent, so callers
 * walk the chain with checks. Unlike the renewal models, this class extends nothing.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class ResetResponseModel {
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public class Body {
        @SerializedName("ns:resetPasswordServiceResponse")
        private Reset reset;

        public Body() {
        }

        public Reset getReset() {
            return this.reset;
        }

        public void setReset(Reset reset) {
            this.reset = reset;
        }
    }

    public class Envelope {
        @SerializedName("soapenv:Body")
        private Body body;
        @SerializedName("xmlns:soapenv")
        private String xml;

        public Envelope() {
        }

        public Body getBody() {
            return this.body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public String getXml() {
            return this.xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class Reset {
        /**
         * The payload sits under "ns:return", and "xmlns:ns" is kept only as a string.
         */
        @SerializedName("ns:return")
        private ResetDetail resetDetail;
        @SerializedName("xmlns:ns")
        private String xml;

        public Reset() {
        }

        public ResetDetail getResetDetail() {
            return this.resetDetail;
        }

        public void setResetDetail(ResetDetail resetDetail) {
            this.resetDetail = resetDetail;
        }

        public String getXml() {
            return this.xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class ResetDetail {
        @SerializedName("int-user-iO")
        private ResetInternalDetails resetInternalDetails;

        public ResetDetail() {
        }

        public ResetInternalDetails getResetInternalDetails() {
            return this.resetInternalDetails;
        }

        public void setResetInternalDetails(ResetInternalDetails resetInternalDetails) {
            this.resetInternalDetails = resetInternalDetails;
        }
    }

    public class ResetInternalDetails {
        /**
         * password and status have no annotation, so they are read from the keys "password" and
         * "status".
         */
        private String password;
        private String status;
        @SerializedName("user-name")
        private String userId;

        public ResetInternalDetails() {
        }

        public String getPassword() {
            return this.password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUserId() {
            return this.userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStatus() {
            return this.status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public Envelope getEnvelope() {
        return this.envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
}
