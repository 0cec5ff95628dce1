/*
 * Mirrors a SOAP renewal-details reply that has been converted to JSON, keeping XML prefixes such
 * as soapenv: and ns: inside the keys. To reach the records, a reader goes getEnvelope, getBody,
 * getRenewalList, getRenewalReturn, getRenewalSearch and then getRenewalDetailModels. Any level
 * missing from the input is null, so each step must be null-checked before the next one.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenewalResponseModel extends BaseJsonResponse {
    /**
     * The colon in this key is part of the literal JSON name, not a namespace that Gson resolves.
     */
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public class Body {
        @SerializedName("ns:RenewalDetailsListServiceResponse")
        private RenewalList renewalList;

        public Body() {
        }

        public RenewalList getRenewalList() {
            return this.renewalList;
        }

        public void setRenewalList(RenewalList renewalList) {
            this.renewalList = renewalList;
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

    public class RenewalList {
        @SerializedName("ns:return")
        private RenewalReturn renewalReturn;
        @SerializedName("xmlns:ns")
        private String xml;

        public RenewalList() {
        }

        public RenewalReturn getRenewalReturn() {
            return this.renewalReturn;
        }

        public void setRenewalReturn(RenewalReturn renewalReturn) {
            this.renewalReturn = renewalReturn;
        }

        public String getXml() {
            return this.xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class RenewalReturn {
        @SerializedName("int-renewal-search-iO")
        private RenewalSearch renewalSearch;

        public RenewalReturn() {
        }

        public RenewalSearch getRenewalSearch() {
            return this.renewalSearch;
        }

        public void setRenewalSearch(RenewalSearch renewalSearch) {
            this.renewalSearch = renewalSearch;
        }
    }

    public class RenewalSearch {
        @SerializedName("renewal-search-dOList")
        private List<RenewalDetailModel> renewalDetailModels;

        public RenewalSearch() {
        }

        public List<RenewalDetailModel> getRenewalDetailModels() {
            return this.renewalDetailModels;
        }

        public void setRenewalDetailModels(List<RenewalDetailModel> list) {
            this.renewalDetailModels = list;
        }
    }

    public Envelope getEnvelope() {
        return this.envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
}
