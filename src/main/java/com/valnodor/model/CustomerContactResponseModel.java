/*
 * Gson binding for an agent's customer contacts reply, received as JSON keyed by SOAP element
 * names. Data passes down Envelope, Body, CustomerContactResponse and CustomerContactResturn to
 * CustomerDetail, which holds the list of ContactDetailList entries. Callers reach the list by
 * chaining getters, with a null at any level whose key is missing from the reply.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerContactResponseModel extends BaseJsonResponse
{
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public class Envelope
    {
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

    public class Body
    {
        @SerializedName("ns:AgentCustomersContactsServiceResponse")
        private CustomerContactResponse customerContactResponse;

        public CustomerContactResponse getCustomerContactResponse() {
            return customerContactResponse;
        }

        public void setCustomerContactResponse(CustomerContactResponse customerContactResponse) {
            this.customerContactResponse = customerContactResponse;
        }
    }

    public class CustomerContactResponse
    {
        @SerializedName("xmlns:ns")
        private String xml;

        /**
         * This is the "ns:return" wrapper, typed as CustomerContactResturn. Renaming that type
         * means changing every getter, setter and caller that uses it.
         */
        @SerializedName("ns:return")
        private CustomerContactResturn customerContactResturn;

        public CustomerContactResturn getCustomerContactResturn() {
            return customerContactResturn;
        }

        public String getXml() {
            return xml;
        }

        public void setCustomerContactResturn(CustomerContactResturn customerContactResturn) {
            this.customerContactResturn = customerContactResturn;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class CustomerContactResturn
    {
        /**
         * This level only wraps the list below and carries no other keys of its own.
         */
        @SerializedName("int-customer-details-iO")
        private CustomerDetail customerDetail;

        public CustomerDetail getCustomerDetail() {
            return customerDetail;
        }

        public void setCustomerDetail(CustomerDetail customerDetail) {
            this.customerDetail = customerDetail;
        }
    }

    public class CustomerDetail implements Serializable
    {
        /**
         * Fixed stream version for this Serializable class.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Gson needs a JSON array under this key, and a lone object throws a JsonSyntaxException.
         * An empty array gives an empty list, and a missing key leaves null.
         */
        @SerializedName("agent-customers-detail-dOList")
        private List<ContactDetailList> customerDetailLists;

        public List<ContactDetailList> getCustomerDetailLists() {
            return customerDetailLists;
        }

        public void setCustomerDetailLists(List<ContactDetailList> customerDetailLists) {
            this.customerDetailLists = customerDetailLists;
        }
    }
}
