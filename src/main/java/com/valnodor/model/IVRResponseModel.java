/*
 * Binds a JSON form of a SOAP reply, whose keys keep the v: prefix, to the chain Envelope, Body,
 * IVRResponse, Return, ending in a list of error descriptions. Only the errors are mapped. Callers
 * reach them by walking each getter, and any link is null if its key is missing.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IVRResponseModel extends BaseJsonResponse{

    @SerializedName("v:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public class Envelope {
        @SerializedName("v:Body")
        private Body body;

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }
    }

    public class Body {
        /**
         * This key has no prefix, unlike the envelope and body keys, so it must match
         * MobileIVRWSResponse exactly.
         */
        @SerializedName("MobileIVRWSResponse")
        private IVRResponse ivrResponse;

        public IVRResponse getIvrResponse() {
            return ivrResponse;
        }

        public void setIvrResponse(IVRResponse ivrResponse) {
            this.ivrResponse = ivrResponse;
        }
    }

    public class IVRResponse {
        /**
         * return is a Java keyword, hence the trailing underscore; the annotation maps the field
         * back to the plain key.
         */
        @SerializedName("return")
        private Return return_;

        public Return getReturn_() {
            return return_;
        }

        public void setReturn_(Return return_) {
            this.return_ = return_;
        }
    }

    public class Return {
        @SerializedName("errorLists")
        private List<ErrorLists> errorLists;

        public List<ErrorLists> getErrorLists() {
            return errorLists;
        }

        public void setErrorLists(List<ErrorLists> errorLists) {
            this.errorLists = errorLists;
        }
    }

    public class ErrorLists {
        private String errDescription;

        public String getErrDescription() {
            return errDescription;
        }

        public void setErrDescription(String errDescription) {
            this.errDescription = errDescription;
        }
    }
}
