/*
 * Walks agent 20001234 through the Claims screens: the policy list, a policy's claims, the claim
 * summary and its detail tabs, the policy search by text or by dates, and the claim steps on a
 * product's plan tab. Each test signs in first and stops the host afterwards. texts() collects the
 * visible texts of the current window; assertShows fails with the host's description when any
 * expected text is missing, and toast() reads the latest toast. The config runs on a 1200dp-tall
 * screen and installs the host.RealTabHost shadows.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.PolicyListModel;
import com.valnodor.util.MenuEnum;

import host.AppHost;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Claims menu and the plan's claim tab, as agent 20001234 reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {host.RealTabHost.class, host.RealTabHost.Spec.class})
public class ClaimsJobsTest {

    // Created with the test instance; JUnit makes a new instance for each test, so no host is
    // shared between tests.
    private final AppHost host = new AppHost();

    @Before
    public void signIn() {
        host.signIn("20001234", "Agent@123");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openMenu(MenuEnum entry) {
        ((MainActivity) host.current()).navigateToMenu(entry.ordinal(), entry.getValue());
        host.settle();
    }

    private List<String> texts() {
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    private void assertShows(String... expected) {
        for (String text : expected) {
            assertTrue(text + " not shown:\n" + host.describe(), texts().contains(text));
        }
    }

    private void assertScreen(Class<? extends Fragment> screen) {
        Fragment shown = host.shown();
        // A null fragment compares as null, so the assertion fails with the host description
        // instead of a NullPointerException.
        assertEquals(host.describe(), screen, shown == null ? null : shown.getClass());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a date in the picker the tapped date field opens, as a user does. */
    private void pickDate(int field, int daysFromToday) {
        host.click(field);
        // The tapped field is expected to open a DatePickerDialog, taken here as the latest
        // dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries into earlier months and years, so -100 or -150 days lands on the
        // right date.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the date to the screen's listener; settle() lets the search it
        // starts finish.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    @Test
    public void policyListOpensTheClaimsOfAPolicy() {
        openMenu(MenuEnum.CLAIM);
        assertScreen(PolicyListFragment.class);
        // the agent's policies that have claims; Sunita Rao's has none, 12345683 is another agent's
        assertShows("Ramesh Iyer", "12345678", "Vikram Singh", "12345680", "Anil Kapoor", "12345682", "Ramesh Patil", "12345685");
        // A single assertFalse covers both: a policy without claims and a policy of another agent
        // must both be absent.
        assertFalse(texts().contains("Sunita Rao") || texts().contains("12345683"));

        host.clickText("12345678");
        assertScreen(ClaimListFragment.class);
        assertShows("50010001", "21004569", "21004568", "21004567");
        assertFalse(texts().contains("21004570"));
    }

    @Test
    public void anotherAgentsPolicyGetsNoClaims() {
        // A policy that the list never shows is built by hand and passed under the "policy" key,
        // so the claim list is asked for another agent's policy.
        PolicyListModel policy = new PolicyListModel();
        policy.setPolicyNo("12345683");
        policy.setCustomerId("50010006");
        policy.setCustomerName("Farah Khan");
        Bundle args = new Bundle();
        args.putParcelable("policy", policy);
        ((MainActivity) host.current()).replaceFragment(new ClaimListFragment(), args, true);
        host.settle();
        assertEquals("No claims found for policy 12345683", toast());
        assertFalse(texts().contains("21004571"));
    }

    @Test
    public void claimSummaryDialsTheCustomerAndDetailShowsFourTabs() {
        openMenu(MenuEnum.CLAIM);
        host.clickText("12345678");
        host.clickText("21004567");
        assertScreen(ClaimSummaryFragment.class);
        assertShows("21004567-01", "Cashless", "Hospitalization-IPD", "85000.0", "Advance Payment", "Approved", "78500.0");

        host.view(R.id.imvCall).performClick();
        // The call icon must start an ACTION_DIAL intent with the customer's number as a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820012345", dial.getDataString());

        host.click(R.id.btnViewDetail);
        assertScreen(ClaimDetailFragment.class);
        assertShows("IW21004567", "City Care Hospital/Dr Joshi", "NEFT778899", "Rs.78500.0");
        // Each detail tab is opened by its label, and the assertions after each click read that
        // tab's content.
        host.clickText("Processing");
        assertShows("Rs.85000.0", "Admission Charges", "+000004500.00", "Investigation/Treatment for UN");
        host.clickText("Expenses");
        assertShows("Registration charges");
        host.clickText("Case notes");
        assertShows("Planned admission for surgery.", "Final bill received and settled.");
    }

    @Test
    public void searchByPolicyNumberOrCustomerName() {
        openMenu(MenuEnum.CLAIM);
        host.type(R.id.txvSearch, "12345680");
        host.click(R.id.imgSearch);
        assertScreen(PolicySearchFragment.class);
        assertShows("Vikram Singh");
        assertFalse(texts().contains("Ramesh Iyer"));

        // A lowercase word matches both customers whose names contain it, so the name search
        // ignores case.
        host.type(R.id.txvSearch, "ramesh");
        host.click(R.id.imgSearch);
        assertShows("Ramesh Iyer", "12345678", "Ramesh Patil", "12345685");
        assertFalse(texts().contains("Vikram Singh"));

        host.type(R.id.txvSearch, "Nobody");
        host.click(R.id.imgSearch);
        assertEquals("No claims found", toast());
    }

    @Test
    public void searchByDateRangeAndAnEndBeforeTheStart() {
        openMenu(MenuEnum.CLAIM);
        host.clickText("Dates");
        assertScreen(PolicySearchFragment.class);
        // Only the start date is set, 100 days back; the list then holds claims reported since
        // that day.
        pickDate(R.id.txvStartDate, -100);
        // claims reported in the last 100 days; Anil Kapoor's is 200 days old
        assertShows("12345678", "12345680", "12345685");
        assertFalse(texts().contains("12345682"));

        // An end date 150 days back falls before the start date 100 days back, so the search is
        // refused with a toast.
        pickDate(R.id.txvEndDate, -150);
        assertEquals("End date cannot be larger than the Start date", toast());
    }

    @Test
    public void searchTextIsCheckedBeforeSearching() {
        openMenu(MenuEnum.CLAIM);
        // Blank input gets one message and a seven-digit number gets another; in both cases the
        // screen stays on the policy list.
        host.type(R.id.txvSearch, "  ");
        host.click(R.id.imgSearch);
        assertEquals("Please enter text to search", toast());
        host.type(R.id.txvSearch, "1234567");
        host.click(R.id.imgSearch);
        assertEquals("Please enter a policy number or name to search", toast());
        assertScreen(PolicyListFragment.class);
    }

    @Test
    public void policyListIsReadFromTheTableLaterTheSameDay() {
        openMenu(MenuEnum.CLAIM);
        assertShows("12345682");
        openMenu(MenuEnum.Business_SUMMARY);
        host.backend.stop();
        // With the backend stopped and toasts cleared, the reopened list must come from the table
        // saved on the first visit, and no error toast may appear.
        ShadowToast.reset();
        openMenu(MenuEnum.CLAIM);
        assertScreen(PolicyListFragment.class);
        assertShows("Ramesh Iyer", "12345678", "Anil Kapoor", "12345682");
        assertNull(toast());
    }

    @Test
    public void productClaimTabShowsCashlessThenReimbursement() {
        openMenu(MenuEnum.PRODUCTS);
        host.clickText("Health Insurance");
        host.click(R.id.rbPlanClaims);
        assertShows("Intimate the claim within 24 hours of admission.", "Approval letter sent to the hospital within 2 hours.");
        // Switching to reimbursement replaces the cashless steps rather than adding to them.
        host.click(R.id.btnReimbursement);
        assertShows("Amount paid by NEFT within 7 working days.");
        assertFalse(texts().contains("Approval letter sent to the hospital within 2 hours."));
    }
}
