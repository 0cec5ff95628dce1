package com.valnodor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapRequestHelperTest {

    private static final String ENVELOPE = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Header/><soapenv:Body>";
    private static final String END = "</soapenv:Body></soapenv:Envelope>";

    /** ClaimListFragment's GetClaimEnquiry request, built as buildSoapRequest(10, "GetClaimEnquiry") builds it. */
    @Test
    public void claimEnquiryBecomesTheEnvelopeTheAppPosts() {
        SoapObject request = new SoapObject("http://schemas.cordys.com/default", "GetClaimEnquiry");
        request.addProperty("BGEN-CHDRNUM", "P100245");
        request.addProperty("BGEN-CLNTNUM", "C5001");
        assertEquals(ENVELOPE + "<n0:GetClaimEnquiry xmlns:n0=\"http://schemas.cordys.com/default\">"
                + "<BGEN-CHDRNUM>P100245</BGEN-CHDRNUM><BGEN-CLNTNUM>C5001</BGEN-CLNTNUM></n0:GetClaimEnquiry>" + END,
                SoapRequestHelper.postSoapRequest(request));
    }

    /** Nested objects reuse their parent's prefix, another namespace gets its own; text is escaped, null is an empty element. */
    @Test
    public void nestedNamespacesEscapingAndNull() {
        SoapObject request = new SoapObject("urn:outer", "createPolicy");
        SoapObject io = new SoapObject("urn:outer", "intIO");
        io.addProperty(property("urn:xsd", "spName", "Rao & Sons <Agency>"));
        io.addProperty(property("urn:xsd", "field10", null));
        request.addSoapObject(io);
        assertEquals(ENVELOPE + "<n0:createPolicy xmlns:n0=\"urn:outer\"><n0:intIO>"
                + "<n1:spName xmlns:n1=\"urn:xsd\">Rao &amp; Sons &lt;Agency&gt;</n1:spName><n1:field10 xmlns:n1=\"urn:xsd\"/>"
                + "</n0:intIO></n0:createPolicy>" + END, SoapRequestHelper.postSoapRequest(request));
    }

    private static PropertyInfo property(String namespace, String name, Object value) {
        PropertyInfo p = new PropertyInfo();
        p.setNamespace(namespace);
        p.setName(name);
        p.setValue(value);
        return p;
    }
}
