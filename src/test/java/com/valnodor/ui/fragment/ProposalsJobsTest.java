/*
 * Opens the proposals menu in setUp and checks the list, its status and business-type filter, the
 * search box, and a proposal's detail with its call, mail and PDF actions. rows reads proposal
 * numbers straight from the list adapter, so assertions see order and count, not just visible
 * text. filter and search drive the same list, and an accepted query switches the screen to
 * ProposalSearchFragment. The PDF test checks the permission request, the FileProvider content URI
 * and the text of the written file.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Spinner;


import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ProposalDetailModel;
import com.valnodor.util.MenuEnum;

import app.common.config.AppPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** The proposals menu entry, its filter and search, a proposal's detail with call, e-mail and policy PDF. */
@RunWith(RobolectricTestRunner.class)
public class ProposalsJobsTest {

    private AppHost host;

    @Before
    public void setUp() {
        // Each test gets a new host, signed in and already on ProposalListFragment.
        host = new AppHost();
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.PROPOSAL.ordinal(), MenuEnum.PROPOSAL.getValue());
        host.settle();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private String screen() {
        return host.shown().getClass().getSimpleName();
    }

    /** The proposal numbers the list holds, in order. */
    private List<String> rows() {
        ListView list = host.view(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to ProposalDetailModel; an item of any other type fails
            // here.
            rows.add(((ProposalDetailModel) list.getAdapter().getItem(i)).getProposalNum());
        }
        return rows;
    }

    private void filter(int status, int type) {
        host.click(R.id.imvFilter);
        ((Spinner) host.view(R.id.spnrStatus)).setSelection(status);
        ((Spinner) host.view(R.id.spnrType)).setSelection(type);
        host.click(R.id.btnGo);
    }

    private void search(String text) {
        host.type(R.id.txvSearch, text);
        host.click(R.id.imgSearch);
    }

    @Test
    public void latestProposalsNewestFirstAndTheirFilter() {
        assertEquals("ProposalListFragment", screen());
        // Before any filter, the list holds nine proposals in this order, newest first.
        assertEquals(List.of("1200000000108", "1200000000107", "1200000000106", "1200000000103", "1200000000109",
                "1200000000104", "1200000000105", "1200000000101", "1200000000102"), rows());
        assertTrue(AppHost.texts(host.current().getWindow().getDecorView()).containsAll(List.of("Ramesh Patil", "Payment not cleared")));

        filter(0, 2); // business type RENEWAL
        assertEquals(List.of("1200000000109", "1200000000105"), rows());
        filter(0, 1); // NEWBUSINESS: not the PORTABILITY proposal 1200000000104
        assertEquals(List.of("1200000000108", "1200000000107", "1200000000106", "1200000000103", "1200000000101",
                "1200000000102"), rows());
        filter(2, 1); // At Branch, NEWBUSINESS
        assertEquals(List.of("1200000000106"), rows());
        filter(0, 0); // no filter: every proposal again
        assertEquals(9, rows().size());
    }

    @Test
    public void searchByProposalPolicyOrNameAndWrongEntries() {
        // A blank query and digit strings of seven or nine digits are refused with toasts. A
        // 13-digit proposal number, an 8-digit policy number and a name are accepted.
        search(" ");
        assertEquals("Please enter text to search", ShadowToast.getTextOfLatestToast());
        search("1234567");
        assertEquals("Please enter a proposal number or name to search", ShadowToast.getTextOfLatestToast());
        // A refused query leaves the list screen in place.
        assertEquals("ProposalListFragment", screen());

        search("1200000000103");
        assertEquals("ProposalSearchFragment", screen());
        assertEquals(List.of("1200000000103"), rows());
        search("12345679"); // policy number
        assertEquals(List.of("1200000000102"), rows());
        search("ramesh");
        // The lowercase "ramesh" still finds three proposals.
        assertEquals(List.of("1200000000108", "1200000000104", "1200000000101"), rows());
        search("Farah"); // another agent's customer
        assertEquals("No proposals found", ShadowToast.getTextOfLatestToast());
        search("123456789");
        assertEquals("Please enter a proposal number or name to search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailCallsAndMailsTheCustomerOrSaysWhyNot() {
        filter(0, 2);
        host.clickText("Anil Kapoor");
        assertEquals("ProposalDetailFragment", screen());
        assertTrue(AppHost.texts(host.current().getWindow().getDecorView()).containsAll(
                List.of("Anil Kapoor", "1200000000105", "Inforce", "Care", "RENEWAL")));

        // The call icon is clicked through performClick on the view, and awaitStarted then waits
        // for the ACTION_DIAL intent.
        host.view(R.id.imvCall).performClick();
        Intent dial = host.awaitStarted(Intent.ACTION_DIAL);
        assertEquals("tel:9820056789", dial.getDataString());

        host.click(R.id.imvMail);
        assertEquals("Proposal details sent to anil.kapoor@mail.example", ShadowToast.getTextOfLatestToast());

        host.current().onBackPressed();
        host.settle();
        // Back returns to a screen where the second customer is clicked by name.
        host.clickText("Vikram Singh"); // a renewal proposal without an e-mail address
        host.click(R.id.imvMail);
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyPdfIsWrittenAndOpenedThroughTheFileProvider() throws Exception {
        host.clickText("Ramesh Patil"); // a proposal not yet a policy
        host.click(R.id.mPdfBtn);
        // Only the prefix is fixed; the text after the underscore is not asserted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Policy document not found for _"));

        host.current().onBackPressed();
        host.settle();
        filter(0, 2);
        host.clickText("Anil Kapoor");
        host.click(R.id.mPdfBtn);
        // Without storage permissions, the first PDF click shows this toast and requests
        // WRITE_EXTERNAL_STORAGE.
        assertEquals("Please provide permissions to move ahead.", ShadowToast.getTextOfLatestToast());
        assertTrue(List.of(shadowOf(host.current()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once the permissions are granted, the second click writes the file and starts the
        // viewer.
        host.view(R.id.mPdfBtn).performClick();
        Intent view = host.awaitStarted(Intent.ACTION_VIEW);
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.valnodor.fileprovider", uri.getAuthority());
        // The file name begins with the same policy number that the page text must show.
        assertTrue(uri.getLastPathSegment().startsWith("pdf_12345682_"));
        // the provider's external-path root is shared storage; the file lies under AppPaths.PDF_DIR
        File file = new File(AppPaths.PDF_DIR, uri.getLastPathSegment());
        assertEquals("/external/valnodor/pdf/" + file.getName(), uri.getPath());
        // Page 1 of the written file is read back with PdfTextExtractor to check the policy number
        // and proposer lines.
        String text = new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(1);
        assertTrue(text, text.contains("Policy number: 12345682") && text.contains("Proposer: Anil Kapoor"));
    }
}
