/*
 * Robolectric tests that drive the quotation screen, the products catalogue, the e-mailing and
 * sharing of a quote and the saving and resuming of a proposal draft, all through one AppHost per
 * test. Each test first reaches the screen it needs: start() launches to the home screen, and the
 * other tests sign in and navigate from MainActivity. The helpers build a quote in a fixed order.
 * awaitRates() comes first, then the plan, the birth date and the sum insured are picked, and
 * total() runs the calculation. Checks read views, toasts and the backend's private log, which is
 * reached through reflection.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.HealthCare;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.util.MenuEnum;
import host.AppHost;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Products and plans, the premium quotation from the downloaded rate tables, e-mailing and sharing
 * a quote. Premiums follow the stand-in's rate sheets (data/quotes): a row is round(base[sum
 * insured] x band x members), GST is the config's 18 % (SERVICETAX 1.18).
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationJobsTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own host and
     * reaches activities, views and the backend only through it.
     */
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed, so the next test never shares this
        // test's host.
        host.stop();
    }

    /** Launches and waits for the home screen (the splash works through several steps). */
    private void start() {
        host.launch();
        // The first test clicks home-screen buttons right after start(), so it needs MainActivity
        // to be current when this returns.
        host.settleUntil(() -> host.current() instanceof MainActivity);
    }

    /** The quotation screen stores the downloaded rows on threads of its own; waits for them. */
    private void awaitRates() {
        // A new HealthCare over the current activity repeats the lookup each time the condition is
        // checked. The condition holds once the very row that the first quote prices has been
        // stored.
        host.settleUntil(() -> new HealthCare(host.current()).findContent("36-40|500000|1|1A0C") != null);
    }

    /**
     * Selects an entry by matching its toString text rather than its position, so the tests keep
     * working if list order changes. When two entries have the same text, the first one wins.
     */
    private void pick(int spinner, String value) {
        Spinner s = host.view(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(value)) {
                s.setSelection(i);
                // Settles after the selection so that whatever the selection triggers, such as
                // clearing an old premium, has happened before the caller's next step.
                host.settle();
                return;
            }
        }
        // Fails with the missing value named, instead of leaving the spinner quietly on its old
        // selection.
        throw new AssertionError("no " + value + " in the list");
    }

    /** Picks a birth date that makes the eldest member the given age today. */
    private void pickBirthDate(int age) {
        host.click(R.id.txvQuoteEldestDob);
        // Subtracting the age in years and then ten more days puts this year's birthday already in
        // the past. For 38, the computed age is 38 and not 37, so the quote falls in the 36-40
        // rows.
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -age);
        dob.add(Calendar.DATE, -10);
        // Clicking the date field opened this picker, so it is the latest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog.updateDate expects, so
        // no adjustment is needed.
        dialog.updateDate(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
        // updateDate only moves the picker, and the positive button is what hands the date to the
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private String total() {
        // Every call clicks Calculate again before reading, so total() always reflects the current
        // selections and includes the "Total premium: Rs. " label.
        host.click(R.id.btnQuoteCalculate);
        return ((TextView) host.view(R.id.txvQuoteTotalPremium)).getText().toString();
    }

    @Test
    public void getQuotePricesTwoProductsFromTheDownloadedRateTables() {
        start();
        host.click(R.id.getQuote);
        awaitRates();
        pick(R.id.spnQuotePlan, "Care");
        pickBirthDate(38);
        pick(R.id.spnQuoteSumInsured, "500000");
        // 36-40|500000|1|1A0C = 7150 x 1.2 = 8580; with GST 10124
        assertEquals("Total premium: Rs. 10124", total());
        pick(R.id.spnQuoteSumInsured, "1000000");
        // 10600 x 1.2 = 12720 -> 15010
        assertEquals("Total premium: Rs. 15010", total());
        // a floater of two adults: 2A0C row 12720 x 1.7 = 21624 -> 25516
        pick(R.id.spnQuoteCoverType, "Family Floater");
        // another cover takes the old premium off the screen
        assertFalse(host.view(R.id.llyQuoteResult).isShown());
        pick(R.id.spnQuoteAdults, "2");
        assertEquals("Total premium: Rs. 25516", total());
        // NCB super adds the ncb table's row: 1272 x 1.2 x 1.7 = 2595 -> (21624 + 2595) x 1.18 = 28578
        host.click(R.id.cbQuoteNcb);
        assertEquals("Total premium: Rs. 28578", total());

        pick(R.id.spnQuotePlan, "Secure");
        pickBirthDate(38);
        // The Secure plan is priced from an income value. Clearing the income later is what makes
        // the calculation refuse.
        host.type(R.id.edtQuoteIncome, "600000");
        pick(R.id.spnQuoteSumInsured, "1000000");
        // secure 36-40|1000000|1|1A0C = 1100 -> 1298
        assertEquals("Total premium: Rs. 1298", total());
        // a refused calculation leaves no premium behind, and Buy now has no quote to go on with
        host.type(R.id.edtQuoteIncome, "");
        host.click(R.id.btnQuoteCalculate);
        assertFalse(host.view(R.id.llyQuoteResult).isShown());
        host.click(R.id.btnQuoteBuy);
        // MainActivity is still the current activity, so Buy now opened nothing while no premium
        // was shown.
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void aProductOpensItsPlansTheirTabsAndAQuoteForThePlan() {
        // Signing in, rather than start(), begins as the agent, which the drawer and product
        // screens use.
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.PRODUCTS.ordinal(), "Products");
        host.settle();
        host.clickText("Health Insurance");
        Spinner plans = host.view(R.id.spnPlans);
        // Care, Enhance, the health-and-life Mera Mediclaim Plan and Care Heart; Joy was withdrawn from the configuration
        assertEquals(4, plans.getCount());
        assertTrue(host.describe().contains("Comprehensive family health cover"));
        host.click(R.id.rbPlanExclusions);
        assertTrue(host.describe().contains("Cosmetic surgery"));
        // Get a quote belongs to the Features tab, and the check confirms that the Exclusions tab
        // does not show it.
        assertFalse(host.describe().contains("Get a quote"));
        host.click(R.id.rbPlanClaims);
        assertTrue(host.describe().contains("Intimate the claim within 24 hours of admission."));
        host.click(R.id.rbPlanCompare);
        assertTrue(host.describe().contains("Care 5L"));
        host.click(R.id.rbPlanFeatures);
        assertTrue(host.describe().contains("Day care treatments"));
        pick(R.id.spnPlans, "Enhance");
        host.click(R.id.rbPlanFeatures);
        host.click(R.id.btnGetQuote);
        // assertEquals calls "Enhance".equals on the selected item, so this passes only if the
        // plan spinner holds plain strings.
        assertEquals("Enhance", ((Spinner) host.view(R.id.spnQuotePlan)).getSelectedItem());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> backendLog() throws ReflectiveOperationException {
        Field logs = backend.Backend.class.getDeclaredField("logs");
        logs.setAccessible(true);
        // The cast is unchecked: every entry is taken to be a map from field names to sent values.
        return (List<Map<String, Object>>) logs.get(host.backend);
    }

    @Test
    public void aQuoteFromTheDrawerIsEmailedAndShared() throws Exception {
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.QUOTATION.ordinal(), "Quotation");
        awaitRates();
        pick(R.id.spnQuotePlan, "Care");
        pickBirthDate(38);
        pick(R.id.spnQuoteSumInsured, "500000");
        assertEquals("Total premium: Rs. 10124", total());

        host.click(R.id.btnQuoteEmail);
        // The checks run in a fixed order: first name, e-mail present, e-mail valid, contact
        // present, contact valid, then PIN. Each field is filled only after its message appears,
        // so each click reveals the next message.
        host.click(R.id.btnSend);
        assertEquals("Please enter the first name", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtFName, "Asha");
        host.click(R.id.btnSend);
        assertEquals("Please enter the email address", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtEmail, "asha@");
        host.click(R.id.btnSend);
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtEmail, "asha@mail.example");
        host.click(R.id.btnSend);
        assertEquals("Please enter the contact number", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtContact, "98x76");
        host.click(R.id.btnSend);
        assertEquals("Please enter a valid contact number", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtContact, "9876543210");
        host.click(R.id.btnSend);
        assertEquals("Please enter the PIN code", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtPinCode, "110001");
        host.click(R.id.btnSend);
        // The toast text is passed as the failure message, so a failing run shows what was
        // actually sent.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("(Rs. 10124) sent to asha@mail.example"));

        host.click(R.id.btnQuoteShare);
        // Sharing adds an entry to the backend log, and the last entry is taken as the share.
        // backendLog() is called twice but reads the same list both times.
        Map<String, Object> shared = backendLog().get(backendLog().size() - 1);
        assertEquals("20001234", shared.get("agent_code"));
        // policy_data is turned into a string, so this only checks that the quoted premium appears
        // somewhere in it.
        assertTrue(String.valueOf(shared.get("policy_data")).contains("10124"));
    }

    @Test
    public void aProposalSavedAsDraftIsResumedFromTheDrafts() {
        host.signIn("20001234", "Agent@123");
        // the proposal review screen as the quotation's proposal step opens it
        ArrayList<CreateMemberDetailModel> members = new ArrayList<>();
        // The same person is added twice, once as proposer and once as primary insured.
        for (String role : new String[] {"PROPOSER", "PRIMARY"}) {
            CreateMemberDetailModel member = new CreateMemberDetailModel();
            member.setRole(role);
            member.setFirstName("Asha");
            member.setLastName("Rao");
            member.setDob("12/03/1988");
            member.setRelation("SELF");
            members.add(member);
        }
        CreatePolicyDetailModel policy = new CreatePolicyDetailModel();
        // The drafts list and the resumed screen are both checked by this proposal number.
        policy.setPropsalNo("123400077");
        policy.setBaseAgentId("20001234");
        policy.setPlanType("Care");
        policy.setSumInsured("500000");
        policy.setPremium("10124");
        policy.setMemberDetails(members);
        Bundle args = new Bundle();
        args.putBoolean("fromQuotation", true);
        args.putString("planType", "Care");
        args.putParcelable("Policy", policy);
        args.putParcelableArrayList("memberDetailList", members);
        ((MainActivity) host.current()).replaceFragment(new RenewalPolicyDetailsFragment(), args, true);
        host.settle();

        host.click(R.id.btnSaveDraft);
        host.clickText("OK");
        // Confirming with OK saves the proposal and then shows the drafts list, where the proposal
        // number is expected.
        assertEquals("Policy saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(host.describe(), host.describe().contains("123400077"));
        ListView drafts = host.view(R.id.lvDrafts);
        // Only one draft was saved, so the first visible row is this proposal. Clicking its
        // parentlly view resumes the draft.
        drafts.getChildAt(0).findViewById(R.id.parentlly).performClick();
        host.settle();
        assertTrue(host.describe(), host.describe().contains("RenewalPolicyDetailsFragment") && host.describe().contains("123400077"));
        host.click(R.id.btnSaveDraft);
        host.clickText("OK");
        // A resumed draft saved again with the same proposal number is refused, so no duplicate
        // draft is made.
        assertEquals("This policy is already saved.", ShadowToast.getTextOfLatestToast());
    }
}
