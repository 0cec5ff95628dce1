package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.ContactDetailHealthLife;
import com.valnodor.model.healthlifeplan.EmailDetailHealthLife;
import com.valnodor.model.healthlifeplan.MemberDetailModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;

import host.AppHost;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The health-and-life combined plan (PMLI, jobs 48-54), as agent 20001234 reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {host.RealTabHost.class, host.RealTabHost.Spec.class})
public class PmliJobsTest {

    private final AppHost host = new AppHost();

    @Before
    public void signIn() {
        host.signIn("20001234", "Agent@123");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> texts() {
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    private void assertShows(String... expected) {
        for (String text : expected) {
            assertTrue(text + " not shown:\n" + host.describe(), texts().contains(text));
        }
    }

    private Fragment shown() {
        return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void assertScreen(Class<? extends Fragment> screen) {
        Fragment f = shown();
        assertEquals(host.describe(), screen, f == null ? null : f.getClass());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void select(int spinner, int position) {
        ((Spinner) host.view(spinner)).setSelection(position);
        host.settle();
    }

    /**
     * The plan the health quotation hands on under "health_life_policy" (nothing in the app
     * builds it: the screen that did is not in the code): a 40-year-old proposer, Mr, 5 lakh
     * individual health cover for 1 year.
     */
    private static PolicyDetailHealthLifeRequestModel plan() {
        MemberDetailModel proposer = new MemberDetailModel();
        proposer.setName("Ravi Kumar");
        proposer.setSalutation("Mr");
        proposer.setDob("12-05-1985");
        proposer.setAge("40");
        proposer.setRelation("SELF");
        proposer.setRole("PROPOSER");
        proposer.setAnnualIncome("600000");
        proposer.setEducationalQualification("Graduate");
        proposer.setSameProposer("Y");
        ContactDetailHealthLife contact = new ContactDetailHealthLife();
        contact.setContactNum("9876543210");
        proposer.setContactDetail(new ArrayList<>(Collections.singletonList(contact)));
        EmailDetailHealthLife email = new EmailDetailHealthLife();
        email.setEmailAddress("ravi.kumar@example.com");
        proposer.setEmailDetail(new ArrayList<>(Collections.singletonList(email)));
        PolicyDetailHealthLifeRequestModel plan = new PolicyDetailHealthLifeRequestModel();
        plan.setMemberList(new ArrayList<>(Collections.singletonList(proposer)));
        plan.setHealthSumAssured("500000");
        plan.setHealthPolicyTerm("1");
        plan.setCoverType("INDIVIDUAL");
        plan.setAddons("");
        plan.setNoOfAdult("1");
        plan.setNoOfChildren("0");
        return plan;
    }

    private void openPremiumScreen() {
        Bundle args = new Bundle();
        args.putParcelable("health_life_policy", plan());
        args.putString("planType", "Mera Mediclaim Plan");
        ((MainActivity) host.current()).replaceFragment(new LifeInsuranceDetailFragment(), args, true);
        host.settle();
        assertScreen(LifeInsuranceDetailFragment.class);
    }

    /** Term 20, non-smoker, no discount, no Kerala GST: the premium screen shows the backend's figures; Send quote mails the PDF. */
    @Test
    public void premiumShownAndQuoteEmailed() {
        openPremiumScreen();
        assertShows("Ravi Kumar", "9876543210", "ravi.kumar@example.com", "Male");
        select(R.id.spnrLifeTerm, 9);
        select(R.id.spnrLifeSmoker, 2);
        select(R.id.spnrLifeEmpDisc, 2);
        select(R.id.spnrLifeKeralaGst, 2);
        host.click(R.id.btnCalPrem);
        assertScreen(QuotationCalPremium2MeraMediclaim.class);
        assertShows("500000", "2500000", "20 Year", "Rs. 9953", "Rs. 10450", "Rs. 22872");
        host.click(R.id.btnSendQuote);
        assertEquals(host.describe(), "Quote sent successfully", toast());
        Map<String, Object> mail = host.backend.mails.get(host.backend.mails.size() - 1);
        assertEquals("ravi.kumar@example.com", mail.get("to"));
        assertTrue(new String(Base64.getDecoder().decode((String) mail.get("attachment"))).startsWith("%PDF"));
    }
}
