/*
 * Signs in as the same agent before every test, drives the app through an AppHost, and stops the
 * host afterwards, so no test depends on another's screens. Each test covers one commission path:
 * the business summary and its refetch after a stale cache, the paid and unpaid status pager,
 * policy search, the filter dialog, mailed statements, and the paged due report. Navigation goes
 * through the main activity's menu with the entry's ordinal and value. Toast text, adapter row
 * counts and the mails recorded by the backend are what the asserts read.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.CommissionReportModel;
import com.valnodor.util.MenuEnum;

import host.AppHost;

import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Business summary and commission as the agent 20001234 reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobsTest {

    private AppHost host;

    @Before
    public void signIn() {
        host = new AppHost();
        host.signIn("20001234", "Agent@123");
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Opens a drawer entry by passing the enum's ordinal as the position and its value as the
     * title; settle runs afterwards so the asserts see the screen it opens.
     */
    private void menu(MenuEnum entry) {
        ((MainActivity) host.current()).navigateToMenu(entry.ordinal(), entry.getValue());
        host.settle();
    }

    /**
     * Counts the rows the list's adapter holds, not the rows on screen, so rows scrolled out of
     * view still count.
     */
    private int rows(int listId) {
        return ((ListView) host.view(listId)).getAdapter().getCount();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void search(String policyNum) {
        host.type(R.id.txvSearch, policyNum);
        host.click(R.id.imgSearch);
    }

    /**
     * Opens the date picker behind a field and picks the date, passing the month as 1 to 12 from
     * getMonthValue.
     */
    private void pick(int fieldId, LocalDate date) {
        host.click(fieldId);
        host.pickDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    @Test
    public void businessSummaryShowsCommissionAndItsDueRowOpensCommissionStatus() {
        // Sign-in lands on the business summary. The paid and due totals here are the same figures
        // the status slides show later.
        assertTrue(host.shown() instanceof BusinessSummaryFragment);
        assertEquals("8434.5", host.text(R.id.paid));
        assertEquals("480", host.text(R.id.due));
        assertEquals("7", host.text(R.id.policy_std_new_logined));
        assertEquals("30920", host.text(R.id.gwd_std_new_Issued));

        // Tapping the due row opens commission status on page 1, the unpaid slide, rather than on
        // the paid slide that the menu entry opens.
        host.click(R.id.llyDue);
        assertTrue(host.shown() instanceof CommisionStatusFragment);
        assertTrue(host.text(R.id.txvHeader).startsWith("Commission Unpaid for 20"));
        assertEquals(1, ((ViewPager) host.view(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aSummaryCachedFiftyDaysAgoIsFetchedAgain() {
        // 2^32 ms (about 50 days) ago; the paid commission has changed since
        MainApplication.getSharedCache(host.current()).getWritableDatabase().execSQL("update table_screen set updated_on = ? where screen_name = 'screen_bs'",
                new Object[]{System.currentTimeMillis() - (1L << 32)});
        // The expected total is 100 more than the 8434.5 in the first test. It only holds if the
        // summary is fetched again instead of read from the back-dated cache row.
        host.backend.store.first("commission", "id", "C1001").addProperty("commissionAmt", "2245.00");
        menu(MenuEnum.Business_SUMMARY);
        assertEquals("8534.5", host.text(R.id.paid));
    }

    @Test
    public void commissionStatusShowsThePaidAndUnpaidSlides() {
        // Opened from the menu, the pager starts on the paid slide. The header then changes when
        // imgNext on that slide moves the pager to the unpaid one.
        menu(MenuEnum.COMMISION_STATUS);
        CommisionStatusFragment status = (CommisionStatusFragment) host.shown();
        assertTrue(host.text(R.id.txvHeader).startsWith("Commission Paid for 20"));
        assertTrue(AppHost.texts(status.paidFragment.getView()).containsAll(java.util.Arrays.asList("Commission paid", "Asha Verma", "8434.5")));
        assertTrue(AppHost.texts(status.unpaidFragment.getView()).containsAll(java.util.Arrays.asList("Commission unpaid", "Asha Verma", "480")));

        status.paidFragment.getView().findViewById(R.id.imgNext).performClick();
        host.settle();
        assertTrue(host.text(R.id.txvHeader).startsWith("Commission Unpaid for 20"));
    }

    @Test
    public void searchByPolicyListsItsCommissionAndOpensARowsDetail() {
        menu(MenuEnum.COMMISION_STATUS);
        search("12345678");
        assertTrue(host.shown() instanceof CommissionStatusSearchFragment);
        // The policy has two commission rows. The one opened below carries a 15 rate and a 2145
        // amount.
        assertEquals(2, rows(R.id.searchListView));

        host.clickText("Ramesh Iyer");
        assertTrue(host.shown() instanceof CommissionStatusDetailFragment);
        assertEquals("12345678", host.text(R.id.PolicyNumber));
        assertEquals("Care", host.text(R.id.Plan));
        // The inward date is 347 days before today, written dd/MM/yyyy, so the expected text is
        // built from today rather than fixed.
        assertEquals(LocalDate.now().minusDays(347).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), host.text(R.id.InwardDate));
        assertEquals("15", host.text(R.id.CommissionRate));
        assertEquals("2145", host.text(R.id.CommissionAmount));
    }

    @Test
    public void policySearchWantsEightDigitsAndReportsAnUnknownPolicy() {
        menu(MenuEnum.COMMISION_STATUS);
        // Each invalid search reports a different toast: an empty field, a 7-digit number, an
        // unknown 8-digit policy, and a policy of another agent. None of them fills the list.
        search("");
        assertEquals("Please enter text to search", toast());
        search("1234567");
        assertEquals("Please enter a policy number to search commission", toast());
        search("99999999");
        assertEquals("No commission details found for policy 99999999", toast());
        search("12345683"); // another agent's policy
        assertEquals("No commission details found for policy 12345683", toast());
        assertEquals(0, rows(R.id.searchListView));
    }

    @Test
    public void filterByStatusMonthAndYearListsThatCommission() {
        menu(MenuEnum.COMMISION_STATUS);
        // Unpaid hides this month and year, which the dialog still sends: the unpaid rows of every month
        host.click(R.id.imvFilter);
        host.click(R.id.rdbUnpaid);
        host.click(R.id.btnGo);
        assertEquals(2, rows(R.id.searchListView));

        host.click(R.id.imvFilter);
        host.click(R.id.rdbPaid);
        // Position 1 on both spinners gives the 7 paid rows shown below. The paid statement mailed
        // later with the same picks counts the same 7 entries.
        host.select(R.id.spnrMonth, 1);
        host.select(R.id.spnrYear, 1);
        host.click(R.id.btnGo);
        assertTrue(host.shown() instanceof CommissionStatusSearchFragment);
        assertEquals(7, rows(R.id.searchListView));
        ListView list = host.view(R.id.searchListView);
        // Renders row 1 through the adapter and reads its policy number, which checks the order of
        // the rows, not just how many there are.
        assertEquals("12345679", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txvPolicyNo)).getText().toString());
    }

    @Test
    public void miniStatementIsMailed() {
        menu(MenuEnum.COMMISION_STATUS);
        host.click(R.id.imvMessage);
        host.click(R.id.miniStatement);
        // Transaction count position 1 gives the 9 entries that both the toast and the mail record
        // report.
        host.select(R.id.spnrTransactior, 1);
        host.click(R.id.btnGo);
        assertEquals("Mini statement of 9 transactions sent to asha.verma@agents.example", toast());
        // The newest mail is the last one in the backend's list.
        Map<String, Object> mail = host.backend.mails.get(host.backend.mails.size() - 1);
        assertEquals("Commission mini statement", mail.get("subject"));
        assertEquals(9, mail.get("entries"));
    }

    @Test
    public void statementDialogAsksForWhatTheStatementNeeds() {
        menu(MenuEnum.COMMISION_STATUS);
        host.click(R.id.imvMessage);
        // The dialog checks its fields in a fixed order: an option is chosen, then transactions
        // for a mini statement, then month and year for a paid statement. Each failure stops
        // before any mail is sent.
        host.click(R.id.btnGo);
        assertEquals("Please select atleast one option", toast());
        host.click(R.id.miniStatement);
        host.click(R.id.btnGo);
        assertEquals("Select transactions.", toast());
        host.click(R.id.paidStatement);
        host.click(R.id.btnGo);
        assertEquals("Select month.", toast());
        host.select(R.id.spnrMonth, 1);
        host.click(R.id.btnGo);
        assertEquals("Select year.", toast());
        assertTrue(host.backend.mails.isEmpty());
    }

    @Test
    public void paidAndUnpaidStatementsAreMailed() {
        menu(MenuEnum.COMMISION_STATUS);
        host.click(R.id.imvMessage);
        host.click(R.id.paidStatement);
        host.select(R.id.spnrMonth, 1);
        host.select(R.id.spnrYear, 1);
        host.click(R.id.btnGo);
        assertEquals("Paid commission statement (7 entries, Rs. 8434.50) sent to asha.verma@agents.example", toast());

        host.click(R.id.imvMessage);
        host.click(R.id.unpaidStatement);
        // The unpaid statement sends with no month or year picked, and it is the second mail
        // recorded after the paid one.
        host.click(R.id.btnGo);
        assertEquals("Unpaid commission statement (2 entries, Rs. 480.00) sent to asha.verma@agents.example", toast());
        assertEquals(2, host.backend.mails.size());
        assertEquals("Unpaid commission statement", host.backend.mails.get(1).get("subject"));
    }

    @Test
    public void dueReportListsTheTransactionsOfARangeAndType() {
        menu(MenuEnum.COMMISSION_REPORT);
        assertTrue(host.shown() instanceof GetCommissionDueReportFragment);
        // With no range searched yet, the report shows a first page of 20 rows.
        assertEquals(20, rows(R.id.lstCommssionReports));

        pick(R.id.txvFromDate, LocalDate.now().minusDays(200));
        pick(R.id.txvToDate, LocalDate.now());
        // Type position 2 keeps only "Payment" rows. Within 200 days there are two, and one was
        // paid 180 days ago, shown as dd MMM yyyy in US English.
        host.select(R.id.spnrTxnDescription, 2);
        host.click(R.id.imgSearch);
        ListView list = host.view(R.id.lstCommssionReports);
        assertEquals(2, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals("Payment", ((CommissionReportModel) list.getItemAtPosition(i)).getTXNDESCRIPTION());
        }
        String paidOn = LocalDate.now().minusDays(180).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US));
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList(paidOn, "Payment", "PAYB2405C1009")));
    }

    @Test
    public void dueReportWantsAStartAndAnEndNotBeforeIt() {
        menu(MenuEnum.COMMISSION_REPORT);
        // The range checks run in order: start date, end date, then an end date one day before the
        // start is refused.
        host.click(R.id.imgSearch);
        assertEquals("Please select the start date", toast());
        pick(R.id.txvFromDate, LocalDate.now().minusDays(10));
        host.click(R.id.imgSearch);
        assertEquals("Please select the end date", toast());
        pick(R.id.txvToDate, LocalDate.now().minusDays(11));
        host.click(R.id.imgSearch);
        assertEquals("End date cannot be less than start date", toast());
    }

    @Test
    public void dueReportAppendsTheNextPageOnScrollAfterASearch() {
        menu(MenuEnum.COMMISSION_REPORT);
        ListView list = host.view(R.id.lstCommssionReports);
        // Before any search, scrolling to the last row appends nothing, so the count stays at 20.
        scrollTo(list, 19);
        assertEquals(20, list.getCount());
        scrollTo(list, 0);

        pick(R.id.txvFromDate, LocalDate.now().minusDays(400));
        pick(R.id.txvToDate, LocalDate.now());
        host.click(R.id.imgSearch);
        assertEquals(20, list.getCount());
        // After a 400-day search, scrolling to row 19 loads the next page of 3. Row numbers keep
        // counting from 21, after the first page's 1 to 20.
        scrollTo(list, 19);
        assertEquals(23, list.getCount());
        assertEquals("1", ((CommissionReportModel) list.getItemAtPosition(0)).getRNUM());
        assertEquals("21", ((CommissionReportModel) list.getItemAtPosition(20)).getRNUM());
    }

    /**
     * Selects the position and then settles, so any page load the scroll triggers has finished
     * before the count is read.
     */
    private void scrollTo(ListView list, int position) {
        list.setSelection(position);
        host.settle();
    }
}
