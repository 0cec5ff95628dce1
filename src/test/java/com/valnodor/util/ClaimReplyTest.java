package com.valnodor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnodor.model.ClaimDetail;
import com.valnodor.model.ClaimResponseModel;

import org.json.XML;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A GetClaimEnquiry reply read as ClaimListFragment.onResult reads it: XML to JSON, then the list adapter. */
@RunWith(RobolectricTestRunner.class)
public class ClaimReplyTest {

    private static List<ClaimDetail> claims(String details) throws Exception {
        String reply = "<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body>"
                + "<GetClaimEnquiryResponse xmlns=\"http://schemas.cordys.com/default\"><CLMALLSTIImplResponse><RESMSG3><copybook>"
                + "<CLMALLSTO-REC><MESSAGE-DATA><ADDITIONAL-FIELDS>" + details + "</ADDITIONAL-FIELDS></MESSAGE-DATA></CLMALLSTO-REC>"
                + "</copybook></RESMSG3></CLMALLSTIImplResponse></GetClaimEnquiryResponse></v:Body></v:Envelope>";
        ClaimResponseModel model = JsonUtils.fromJsonWithListAdapter(XML.toJSONObject(reply).toString(), ClaimResponseModel.class);
        List<ClaimDetail> list = model.getEnvelope().getBody().getGetEnquiryResponse().getClImpResponse().getResponse()
                .getBook().getClaimListRec().getMessageData().getAdditionalFields().getClaimDetail();
        assertTrue(list instanceof ArrayList); // the fragment casts it
        return list;
    }

    private static String claim(String number, String member) {
        return "<CLAIM-DETAIL><BGEN-CLAMNUM>" + number + "</BGEN-CLAMNUM><BGEN-MEMNAME>" + member
                + "</BGEN-MEMNAME><BGEN-INCURRED>+000078500.00</BGEN-INCURRED></CLAIM-DETAIL>";
    }

    @Test
    public void oneClaimIsAListOfOne() throws Exception {
        List<ClaimDetail> list = claims(claim("00012345", "Asha Rao"));
        assertEquals(1, list.size());
        assertEquals("00012345", list.get(0).getClaimNo());
        assertEquals("Asha Rao", list.get(0).getMemberName());
        assertEquals("+000078500.00", list.get(0).getClaimedAmt());
    }

    @Test
    public void severalClaimsKeepTheirOrderAndNoneIsEmpty() throws Exception {
        List<ClaimDetail> list = claims(claim("90001", "Asha Rao") + claim("90002", "Ravi Rao"));
        assertEquals(2, list.size());
        assertEquals("90001", list.get(0).getClaimNo());
        assertEquals("Ravi Rao", list.get(1).getMemberName());
        assertEquals(0, claims("<CLAIM-DETAIL/>").size());
    }
}
