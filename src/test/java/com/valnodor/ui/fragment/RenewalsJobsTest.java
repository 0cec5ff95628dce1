/*
 * Robolectric tests that follow an agent through renewals: the renewal calendar and month lists,
 * search, a policy's summary actions, the reminder in Messages, and the modify and quick renew
 * flows up to the PayU hand-over. The tests register the host package's RealTabHost shadows. Each
 * test signs in as agent 20001234, mostly through openRenewals(), and then reads the screen as a
 * flat list of texts. Results are checked on screen, in the latest toast or dialog, in files
 * written to the app's directories, in intents for other apps, and in the backend's stored
 * policies and proposals.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.payu.india.Model.PaymentParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.RenewalDetailModel;
import com.valnodor.util.MenuEnum;

import app.common.config.AppPaths;
import host.AppHost;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Renewals as an agent works them: the drawer's Renewals entry, its calendar and
 * month list, search, a policy's summary and its actions, the renewal reminder of the messages,
 * and the renew flow up to the hand-over to payment. Seed: agent 20001234; Kavita Menon
 * (12345686, Care individual) and Deepak Joshi (12345687, Care floater with PA) are due today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {host.RealTabHost.class, host.RealTabHost.Spec.class})
public class RenewalsJobsTest {

    // A fresh host for each test, because JUnit creates a new instance for every test method.
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Runs after each test, whether it passed or failed.
        host.stop();
    }

    private void openRenewals() {
        // Every test except the reminder test starts here. The first test reads what this lands on
        // as today's due renewals.
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.RENEWAL.ordinal(), MenuEnum.RENEWAL.getValue());
        host.settle();
    }

    private List<String> screen() {
        // Collects every text in the activity's window, not just the list. Callers use
        // List.contains, which matches whole strings, so a name must be a view's exact text.
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    /** The newest message of the toast (the app appends one that follows within a second). */
    private static String toast() {
        String[] lines = ShadowToast.getTextOfLatestToast().split("\n");
        // For a single-line toast, the last line is the whole text.
        return lines[lines.length - 1];
    }

    private static String alert() {
        // Joins all the texts of the latest dialog's window with newlines, so a contains check can
        // find a message wherever it sits in the dialog.
        return String.join("\n", AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    private void rowButton(int id) {
        ((ListView) host.view(R.id.policyListView)).getChildAt(0).findViewById(id).performClick();
        host.settle();
    }

    private void search(String text) {
        host.type(R.id.txvSearch, text);
        // Typing only fills the box, and the search runs when the icon is clicked.
        host.click(R.id.imvSearch);
    }

    @Test
    public void dueRenewalsShowOnTheCalendarDayAndAsMonthLists() {
        openRenewals();
        List<String> today = screen();
        assertTrue(today.contains("Kavita Menon") && today.contains("Deepak Joshi"));
        // Sunita Rao is not due today, so her name must not appear on today's list.
        assertFalse(today.contains("Sunita Rao"));
        // a row's own e-mail and PDF buttons (the first row is Kavita Menon's)
        rowButton(R.id.imgSendMail);
        assertEquals("Renewal notice sent to kavita.menon@mail.example", toast());
        // Storage permission must be granted before the download. Without it, the summary's
        // download only shows a permission toast, as the third test checks.
        Shadows.shadowOf(host.current().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rowButton(R.id.imgDownloadPdf);
        // Exactly one PDF named for policy 12345686 must exist. listFiles returns null if the
        // directory is missing, and then .length fails the test.
        assertEquals(1, new File(AppPaths.ROOT_DIR).listFiles((dir, name) -> name.startsWith("pdf_12345686_")).length);
        // A renewal without a customer name still shows, on one line.
        ListView rows = host.view(R.id.policyListView);
        ((RenewalDetailModel) rows.getAdapter().getItem(0)).setCustomerName("");
        ((BaseAdapter) rows.getAdapter()).notifyDataSetChanged();
        host.settle();
        // After notifyDataSetChanged and a settle, the row is bound again with the blank name, and
        // the name view must be limited to one line.
        assertEquals(1, ((TextView) rows.getChildAt(0).findViewById(R.id.txvCustomerName)).getMaxLines());

        // The month header is found by its exact text, the full month name and a four-digit year
        // in the default locale.
        host.clickText(DateFormat.format("MMMM yyyy", Calendar.getInstance()).toString());
        assertTrue(screen().containsAll(List.of("12345686", "12345687")));
        // Month by month up to Ramesh Patil's date (65 days ahead): the list keeps renewals due
        // within 45 days, so Anil Kapoor (35 days) shows and Ramesh Patil never does.
        LocalDate now = LocalDate.now();
        // Counts the month boundaries crossed on the way to the day 65 days ahead. From the 20th
        // of a 31-day month, that day falls in the month after next, so months is 2 and Next is
        // clicked twice.
        long months = ChronoUnit.MONTHS.between(now.withDayOfMonth(1), now.plusDays(65).withDayOfMonth(1));
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < months; i++) {
            host.click(R.id.lyrNextMonth);
            // Texts are collected across all the months, so a name shown in any month counts as
            // seen.
            seen.addAll(screen());
        }
        assertTrue(seen.contains("Anil Kapoor"));
        assertFalse(seen.contains("Ramesh Patil"));
    }

    @Test
    public void searchFindsRenewalsByPolicyNumberMobileOrName() {
        openRenewals();
        search("  ");
        // A query made only of spaces is treated as empty.
        assertEquals("Please enter text to search", toast());

        search("12345687");
        List<String> found = screen();
        assertTrue(found.contains("Deepak Joshi") && !found.contains("Kavita Menon"));
        search("9820090123");
        found = screen();
        // A mobile number finds only its own policy, just as a policy number does.
        assertTrue(found.contains("Kavita Menon") && !found.contains("Deepak Joshi"));
        search(" 12345687 ");
        // Leading and trailing spaces are ignored.
        assertTrue(screen().contains("Deepak Joshi"));
        search("joshi");
        // A lower-case surname still matches.
        assertTrue(screen().contains("Deepak Joshi"));

        search("123456");
        // A partial number such as 123456 is refused with a hint rather than searched as a prefix.
        assertEquals("Please enter a policy number or name to search renewals", toast());
        search("Nobody");
        assertEquals("No renewals found", toast());

        search("joshi");
        host.clickText("Deepak Joshi");
        // Picking a search result opens that policy's summary, with its mobile number and the
        // Renew action.
        assertTrue(screen().containsAll(List.of("Deepak Joshi", "12345687", "9820001234", "Renew")));
    }

    @Test
    public void policySummaryCallsEmailsDownloadsTheNoticeAndSendsTheLink() throws Exception {
        openRenewals();
        host.clickText("Deepak Joshi");
        assertTrue(screen().containsAll(List.of("12345687", "9820001234", "700000", "Care")));

        host.click(R.id.imvCall);
        // host.others holds the intents sent to other apps, and the latest one is taken. Here it
        // is a dial intent with a tel URI for the customer's mobile.
        Intent dial = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820001234", dial.getData().toString());

        host.click(R.id.imvMail);
        assertEquals("Renewal notice sent to deepak.joshi@mail.example", toast());

        host.click(R.id.btn_download_pdf);
        // Without storage permission the download stops at this toast.
        assertEquals("Please provide permissions to move ahead.", toast());
        Shadows.shadowOf(host.current().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.btn_download_pdf);
        // With permission granted, the download opens a viewer for the file.
        assertEquals(Intent.ACTION_VIEW, host.others.get(host.others.size() - 1).getAction());
        File[] pdfs = new File(AppPaths.PDF_DIR).listFiles((dir, name) -> name.startsWith("pdf_12345687_"));
        assertEquals(1, pdfs.length);
        // ISO-8859-1 maps every byte to one char, so the "%PDF" header check works whatever binary
        // follows it.
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), "ISO-8859-1").startsWith("%PDF"));

        host.click(R.id.btnSendRenewalLink);
        // The mobile number is shown with all but its last four digits replaced by X.
        assertEquals("Renewal link sent to deepak.joshi@mail.example and XXXXXX1234", toast());
        // The backend records the day the link was sent. LocalDate.toString gives the same
        // year-month-day form as the stored value.
        assertEquals(LocalDate.now().toString(), host.backend.store.first("policies", "policyNum", "12345687")
                .get("renewalLinkSentOn").getAsString());
    }

    @Test
    public void renewalReminderListsTheDuePoliciesAndOpensTheirSummary() {
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.MESSAGES.ordinal(), MenuEnum.MESSAGES.getValue());
        host.settle();
        // The Messages screen's Renewal Pending entry opens the reminder list.
        host.clickText("Renewal Pending");
        List<String> rows = screen();
        assertTrue(rows.containsAll(List.of("Kavita Menon", "12345686", "Deepak Joshi", "12345687")));

        host.clickText("Email");
        // clickText acts on the first Email label, which is Kavita Menon's row.
        assertEquals("Renewal notice sent to kavita.menon@mail.example", toast());
        host.clickText("Renew now");
        assertTrue(screen().containsAll(List.of("Kavita Menon", "12345686", "9820090123", "Send renewal link")));
    }

    @Test
    public void modifyRenewRepricesTheTermAndHandsOverToPayment() {
        openRenewals();
        host.clickText("Kavita Menon");
        host.click(R.id.btnRenew);
        assertTrue(screen().containsAll(List.of("KavitaMenon", "INDIVIDUAL", "5,00,000", "Rs. 10124")));
        // Kavita Menon's renewal offers only Modify. Deepak Joshi's, later, offers only Quick
        // renew.
        assertEquals(View.GONE, host.view(R.id.mQuickRenewBtn).getVisibility());
        host.click(R.id.mModifyRenewBtn);
        host.click(R.id.mContinueBtn);
        assertTrue(screen().contains("Rs. 10124"));
        host.click(R.id.mRadioThreeYear);
        // Picking the three-year term reprices the policy from the one-year premium.
        assertTrue(screen().contains("Rs. 28096"));

        host.click(R.id.mNextBtn);
        assertTrue(screen().containsAll(List.of("Insured 1", "Kavita", "Menon", "05-10-1990")));
        // a member added is a tab of its own that must be filled in; removed, the policy is as before
        host.click(R.id.btnItAddMember);
        host.click(R.id.btnItContinue);
        assertTrue(screen().contains("Insured 2"));
        host.click(R.id.btnItContinue);
        // The added member's tab is empty, so Continue stops at its first name.
        assertEquals("Please enter the first name", toast());
        host.click(R.id.btnItRemoveMember);
        // Removing the member takes the extra tab away, and Continue then goes on with the
        // original insured.
        assertFalse(screen().contains("Insured 2"));
        host.click(R.id.btnItContinue);
        assertTrue(screen().contains("Has any person proposed to be insured been hospitalised or advised surgery in the last 4 years?"));
        host.click(R.id.mRdioNo);
        // Answering No opens an alert with OK, which btnAutoSiOk dismisses.
        assertTrue(alert().contains("OK"));
        host.click(R.id.btnAutoSiOk);
        host.click(R.id.btnClickToPay);
        List<String> summary = screen();
        // The texts must match exactly, including the two-digit term and the double space after
        // the title.
        assertTrue(summary.containsAll(List.of("12345686", "03", "500000", "Rs. 10124", "Rs. 28096", "Ms.  Kavita Menon")));
        // The proposal is found by the policy it renews. The premium and term are read as strings.
        JsonObject proposal = host.backend.store.first("proposals", "renewalOf", "12345686");
        assertEquals("28096", proposal.get("premium").getAsString());
        assertEquals("3", proposal.get("term").getAsString());
        assertTrue(summary.contains(proposal.get("proposalNum").getAsString()));

        host.click(R.id.mPaymentBtn);
        PaymentParams params = host.lastShown(PayUBaseActivity.class).getIntent().getParcelableExtra("payment_params");
        // The payment amount is passed as a decimal string, so 28096 arrives as "28096.0".
        assertEquals("28096.0", params.getAmount());
        // The proposal number is reused as the payment transaction id.
        assertEquals(proposal.get("proposalNum").getAsString(), params.getTxnId());
    }

    @Test
    public void aMemberAddedInTheRenewalIsOnTheIssuedPolicy() {
        openRenewals();
        host.clickText("Kavita Menon");
        host.click(R.id.btnRenew);
        host.click(R.id.mModifyRenewBtn);
        host.click(R.id.mContinueBtn);
        host.click(R.id.mNextBtn);
        host.click(R.id.btnItAddMember);
        host.click(R.id.btnItContinue);
        host.type(R.id.edtItFirstName, "Ravi");
        host.type(R.id.edtItLastName, "Menon");
        host.click(R.id.txvItDob);
        host.pickDate(1988, 4, 12);
        ((Spinner) host.view(R.id.spnItGender)).setSelection(1);
        ((Spinner) host.view(R.id.spnItRelation)).setSelection(1); // Spouse
        host.click(R.id.btnItContinue);
        host.click(R.id.mRdioNo);
        host.click(R.id.btnAutoSiOk);
        host.click(R.id.btnClickToPay);
        // The PayU result and the backend's confirmation of the same transaction id are both set
        // up before Pay is clicked.
        PayUBaseActivity.setNextResultForTest("success", "403993716001");
        host.backend.confirmPayment("403993716001");
        host.click(R.id.mPaymentBtn);
        // The old policy's renewedBy field names the newly issued policy, and that policy's member
        // list is read as JSON text.
        String issued = host.backend.store.first("policies", "policyNum", "12345686").get("renewedBy").getAsString();
        String members = host.backend.store.first("policies", "policyNum", issued).get("members").toString();
        assertTrue(members, members.contains("Kavita Menon") && members.contains("Ravi Menon"));
    }

    @Test
    public void quickRenewFromPremium50000AsksForThePan() {
        openRenewals();
        host.clickText("Deepak Joshi");
        host.click(R.id.btnRenew);
        // Deepak Joshi's renewal offers only Quick renew.
        assertEquals(View.GONE, host.view(R.id.mModifyRenewBtn).getVisibility());
        host.click(R.id.mQuickRenewBtn);
        host.click(R.id.mContinueBtn);
        assertTrue(screen().containsAll(List.of("Rs. 80983", "Mr. Deepak Joshi", "Ms.  Usha Joshi")));

        host.click(R.id.mPaymentBtn);
        // A premium of Rs. 80983 is at or above 50000, so paying asks for a PAN first.
        assertTrue(alert().contains("PAN is required when the premium is Rs. 50000 or more."));
        host.click(R.id.btnPanSubmit);
        assertEquals("Please enter the PAN", toast());
        host.type(R.id.edtPanNumber, "ABC12");
        host.click(R.id.btnPanSubmit);
        assertEquals("Please enter a valid PAN", toast());
        // A correctly formed PAN typed in lower case is accepted, and payment then opens with the
        // full amount.
        host.type(R.id.edtPanNumber, "abcde1234f");
        host.click(R.id.btnPanSubmit);
        assertEquals("80983.0", ((PaymentParams) host.lastShown(PayUBaseActivity.class).getIntent().getParcelableExtra("payment_params")).getAmount());
    }

    @Test
    public void renewRefusesOtherPlansAndOutOfWindowExpiries() {
        openRenewals();
        // Vikram Singh's Enhance policy (ended 16 days ago) and Anil Kapoor's Care policy (due in
        // 35 days) are listed in their months; both are found by search.
        search("12345680");
        host.clickText("Vikram Singh");
        // The send-link action is hidden for this policy.
        assertEquals(View.GONE, host.view(R.id.btnSendRenewalLink).getVisibility());
        host.click(R.id.btnRenew);
        assertEquals("This policy cannot be renewed here. Please contact your nearest branch.", toast());

        // Back returns to the renewal list, so the second search starts from there.
        host.current().onBackPressed();
        host.settle();
        search("anil");
        host.clickText("Anil Kapoor");
        host.click(R.id.btnRenew);
        // A policy whose expiry is too far ahead is refused at Renew.
        assertEquals("The previous policy expiry date is not valid for renewal", toast());
    }

    @Test
    public void proposalDetailsAndSumInsuredAreChecked() {
        openRenewals();
        host.clickText("Kavita Menon");
        host.click(R.id.btnRenew);
        host.click(R.id.mModifyRenewBtn);
        host.type(R.id.mContactNumber, "");
        host.click(R.id.mContinueBtn);
        // The contact is checked in order: empty, non-digits, then length. The address is checked
        // only after that.
        assertEquals("Please enter the contact number", toast());
        host.type(R.id.mContactNumber, "98200abc");
        host.click(R.id.mContinueBtn);
        assertEquals("Please enter a valid contact number", toast());
        host.type(R.id.mContactNumber, "98200");
        host.click(R.id.mContinueBtn);
        assertEquals("Contact number must have 10 digits", toast());
        host.type(R.id.mContactNumber, "9820090123");
        host.type(R.id.mAddress1, "");
        host.click(R.id.mContinueBtn);
        assertEquals("Please enter the address", toast());
        host.type(R.id.mAddress1, "18, Main Road");
        host.click(R.id.mContinueBtn);

        // A floater re-offers the sums insured from the current one; Next needs one picked.
        ((Spinner) host.view(R.id.mCoverTypeSpinner)).setSelection(1);
        // Settles so that the floater's sums insured replace the list before the next click.
        host.settle();
        // nor can the term change without one: the radio goes back to the policy's 1 year
        host.click(R.id.mRadioThreeYear);
        assertEquals("Please select sum insured", toast());
        // A refused term change leaves the one-year radio checked.
        assertTrue(((RadioButton) host.view(R.id.mRadioOneYear)).isChecked());
        host.click(R.id.mNextBtn);
        assertEquals("Please select sum insured", toast());
        // The stand-in prices a floater for two members or more: its refusal is shown and Next
        // stays closed.
        ((Spinner) host.view(R.id.mSumInsuredSpinner)).setSelection(1);
        host.settle();
        // Choosing a sum insured is refused for a single member, and the refusal appears as an
        // alert.
        assertTrue(alert().contains("A family floater needs at least two members"));
        host.click(R.id.mNextBtn);
        assertTrue(alert().contains("A family floater needs at least two members"));
        // Next shows the refusal again and the activity stays MainActivity, so nothing opened.
        assertTrue(host.current() instanceof MainActivity);
    }
}
