/*
 * Walks new-business proposals through the app: a quotation from the drawer, a sales person
 * picked, the insured form, then the questionnaire or the student sponsor form. Continue then
 * books the proposal, and the review screen shows its number. The helpers chain in that order, and
 * the tests go on from the review screen to disclaimer checks, payment, payment links, drafts, the
 * agent float, report upload and IVR click-to-pay. Most asserts read the booked proposal back from
 * the backend by number, for example its premium, stage or policy number. Each test starts signed
 * in as one agent and stops its host at the end.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.util.MenuEnum;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import host.AppHost;

/**
 * From a Care quotation (with the sales person the agent picks) the insured and
 * proposal forms create the proposal (createPolicy), which is reviewed, saved as a draft, sent as a payment link or paid through
 * PayU (not made unless the test says so) with its receipt and status; IVR click-to-pay. Enhance,
 * Care Heart (its report uploaded), Travel (issued on the agent float) and Student Explore (sponsor
 * form) proposals from their quotes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {host.RealTabHost.class, host.RealTabHost.Spec.class})
public class NewBusinessJobsTest {

    // A fresh host is signed in before each test, so proposals and mails from one test are not
    // seen in another.
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        host.signIn("20001234", "Agent@123");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // The shown fragment's simple class name, compared with plain strings in the asserts.
    private String screen() {
        return host.shown().getClass().getSimpleName();
    }

    // Looks up a fragment by tag in the current activity. It returns null once a dialog fragment
    // has been dismissed, which two tests rely on.
    private androidx.fragment.app.Fragment fragment(String tag) {
        return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Quotation from the drawer: Care, 3 lakh, one adult of 30; Buy now, the insured form, the questionnaire, Continue. Returns the proposal number shown. */
    private String propose() {
        // Care at 30 with sum-insured position 0. The credit-card box is ticked before review; the
        // Secure path does not tick it, and its standing instruction comes back empty.
        fillProposal("Care", 30, 0);
        host.click(R.id.mCreditCardCheckBox);
        return review();
    }

    /** A quotation of the plan for one adult of this age at the sum insured in this spinner position, its insured form filled: the questionnaire is shown. */
    private void fillProposal(String plan, int age, int sumInsured) {
        fillProposal(plan, age, sumInsured, 1);
    }

    /** As above, the insured of this relationship (position; 1 is Self, else a proposer of 35 is filled in). */
    private void fillProposal(String plan, int age, int sumInsured, int relation) {
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.QUOTATION.ordinal(), MenuEnum.QUOTATION.getValue());
        host.settle();
        Spinner plans = host.view(R.id.spnQuotePlan);
        // Selects the entry whose label matches the plan name. If no label matches, the spinner
        // keeps its current plan.
        for (int i = 0; i < plans.getCount(); i++) {
            if (plans.getItemAtPosition(i).toString().equals(plan)) {
                plans.setSelection(i);
            }
        }
        host.settle();
        // Only Secure asks for an income on the quote and an occupation class on the insured form.
        boolean secure = plan.equals("Secure");
        if (secure) {
            host.type(R.id.edtQuoteIncome, "600000");
        }
        // The birth year is the current year minus the age, with a birth date of January 10.
        int year = Calendar.getInstance().get(Calendar.YEAR) - age;
        host.select(R.id.spnQuoteSumInsured, sumInsured);
        host.click(R.id.txvQuoteEldestDob);
        host.pickDate(year, 1, 10);
        if (plan.equals("Travel") || plan.equals("Student Explore")) {
            // a trip from tomorrow, 10 days long (Student Explore: the course's first 6 months)
            Calendar day = Calendar.getInstance();
            // The day starts at today. The start date adds 1 (tomorrow), and the end date adds 9
            // more (today plus 10), giving 10 days counted inclusively. Student Explore sets only
            // the start date.
            for (int id : plan.equals("Travel") ? new int[] {R.id.txvQuoteStartDate, R.id.txvQuoteEndDate} : new int[] {R.id.txvQuoteStartDate}) {
                day.add(Calendar.DATE, id == R.id.txvQuoteStartDate ? 1 : 9);
                host.click(id);
                // Calendar months run 0 to 11, so 1 is added to match the 1-to-12 month pickDate
                // takes.
                host.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            }
        }
        if (plan.equals("Student Explore")) {
            host.click(R.id.rbQuotePedYes);
        }
        host.click(R.id.btnQuoteCalculate);
        host.click(R.id.btnQuoteBuy);
        // Buy now offers the agent's sales persons (SP); one must be picked from the list.
        host.click(R.id.btnSpSelectSubmit);
        assertEquals("Please select SP", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView sp = host.view(R.id.edtSpSelectCode);
        host.click(R.id.edtSpSelectCode);
        sp.setListSelection(1);
        host.settle();
        sp.performCompletion();
        host.click(R.id.btnSpSelectSubmit);
        host.type(R.id.edtItFirstName, "Ravi");
        host.type(R.id.edtItLastName, "Kumar");
        host.click(R.id.txvItDob);
        host.pickDate(year, 1, 10);
        host.select(R.id.spnItRelation, relation);
        if (relation != 1) {
            host.type(R.id.edtItProposerFirstName, "Arun");
            host.type(R.id.edtItProposerLastName, "Kumar");
            host.click(R.id.txvItProposerDob);
            // The year plus age minus 35 is the current year minus 35, so the proposer is 35 and
            // born on March 5.
            host.pickDate(year + age - 35, 3, 5);
            host.select(R.id.spnItProposerGender, 1);
        }
        host.select(R.id.spnItGender, 1);
        host.select(R.id.spnItFeet, 5);
        host.select(R.id.spnItInch, 6);
        host.type(R.id.edtItWeight, "70");
        if (secure) {
            host.select(R.id.spnItOccupationClass, 1);
        }
        host.type(R.id.edtItMobile, "9876543210");
        host.type(R.id.edtItEmail, "ravi@example.com");
        host.type(R.id.edtItAddress1, "12 Park Street");
        host.type(R.id.edtItPinCode, "110001");
        host.type(R.id.edtItCity, "Delhi");
        host.type(R.id.edtItState, "Delhi");
        host.type(R.id.edtItNomineeName, "Sita Kumar");
        host.select(R.id.spnItNomineeRelation, 1);
        host.click(R.id.btnItContinue);
        // Student Explore goes on to the sponsor form; every other plan goes straight to the
        // questionnaire.
        assertEquals(host.describe(), plan.equals("Student Explore") ? "AdditionalInformationFragment" : "QuotationPolicyDetailsFragment", screen());
    }

    /** Continue on the questionnaire: the review screen of the proposal; returns its number. */
    private String review() {
        host.click(R.id.btnClickToPay);
        assertEquals(host.describe(), "RenewalPolicyDetailsFragment", screen());
        // Takes the proposal number as the second text in the review screen's view tree, so a
        // change in that layout's order changes what is returned.
        return AppHost.texts(host.current().getWindow().getDecorView()).get(1);
    }

    @Test
    public void diseaseAnswersNeedTheirDateAndAHighPremiumThePan() {
        // Care at 60 with sum-insured position 9 costs over Rs. 50000, which brings up the PAN
        // step later.
        fillProposal("Care", 60, 9);
        host.clickText("Does any person proposed to be insured have any pre-existing disease?");
        // The date cannot be picked before a disease is switched on. Done is then refused until
        // that disease has its date.
        host.click(R.id.txvExistingSince);
        assertEquals("Please select disease before selecting date!", ShadowToast.getTextOfLatestToast());
        host.click(R.id.switchQues);
        host.click(R.id.btnDone);
        assertEquals("Please enter existing since for each selected disease", ShadowToast.getTextOfLatestToast());
        host.click(R.id.txvExistingSince);
        host.clickText("OK");
        // Done is clicked through the dialog found by its tag, after the date picker has been
        // accepted with OK.
        DialogFragment questions = (DialogFragment) fragment("Question Dialog");
        questions.getDialog().findViewById(R.id.btnDone).performClick();
        host.settle();
        // Care 60 lakh at 60 costs more than Rs. 50000: the proposal needs the proposer's PAN.
        host.click(R.id.btnClickToPay);
        // A PAN ending in a digit is refused; "ABCDE1234F" ends in a letter and is accepted and
        // stored on the proposal.
        host.type(R.id.edtPanNumber, "ABCDE12345");
        host.click(R.id.btnPanSubmit);
        assertEquals(host.current().getString(R.string.enter_valid_pan), ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtPanNumber, "ABCDE1234F");
        host.click(R.id.btnPanSubmit);
        assertEquals(host.describe(), "RenewalPolicyDetailsFragment", screen());
        String proposal = AppHost.texts(host.current().getWindow().getDecorView()).get(1);
        assertEquals("ABCDE1234F", host.backend.proposal(proposal, "pan"));
        // The accepted date is expected as month and year. For example, month 3 of year Y gives
        // "03/Y" in the stored answers.
        String month = String.format("%02d/%d", Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(host.backend.proposal(proposal, "answers"), host.backend.proposal(proposal, "answers").contains(month));
    }

    @Test
    public void aSonInsuresHisMother() {
        // Relation position 6 is not Self, so the 35-year-old proposer is filled in as well.
        fillProposal("Care", 60, 0, 6);
        host.click(R.id.btnClickToPay);
        assertEquals(host.describe(), "RenewalPolicyDetailsFragment", screen());
    }

    @Test
    public void proposalIsCreatedAndAnUnpaidPaymentFails() {
        String proposal = propose();
        // The server booked the proposal the screen shows, priced from the envelope (Care 3 lakh, 18-35, GST).
        assertTrue(proposal, proposal.matches("12\\d{11}"));
        assertEquals("Payment not cleared", host.backend.proposal(proposal, "stage"));
        assertEquals("YES", host.backend.proposal(proposal, "standingInstruction"));
        assertEquals("SP40022", host.backend.proposal(proposal, "spCode"));
        // 6136 is 5200 times 1.18, the same total the student test asserts for its plan.
        assertEquals("6136", host.backend.proposal(proposal, "premium"));
        assertTrue(host.describe(), AppHost.texts(host.current().getWindow().getDecorView()).contains("6136"));

        // Pay is refused until the disclaimer is ticked; the second tap reaches the gateway.
        host.click(R.id.btnProceedToPay);
        assertEquals("Please check disclaimer to proceed.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) host.view(R.id.mDisclaimerChk)).setChecked(true);
        host.click(R.id.btnProceedToPay);
        // PayU's stand-in answers "not made": the app offers a retry; No shows the failure.
        assertTrue(host.describe(), host.describe().contains("Your last transaction is failed, do you want to retry transaction?"));
        host.clickText("No");
        assertEquals("PaymentStatusFragment", screen());
        assertTrue(host.describe(), host.describe().contains("Payment Failed!"));
        assertTrue(host.describe(), host.describe().contains("Your proposal " + proposal + " has been saved with us"));
        // An empty policy number means no policy was issued for the unpaid proposal.
        assertEquals("", host.backend.proposal(proposal, "policyNum"));
    }

    @Test
    public void secureProposalIsPricedByItsOwnService() {
        fillProposal("Secure", 40, 0);
        // The standing instruction is explained in its own dialog; opting out is confirmed.
        host.click(R.id.mTermsConditionView);
        // The terms link opens the si_dialog. Opting out through the radio button and OK must
        // leave no auto_si_dialog behind.
        assertTrue(((DialogFragment) fragment("si_dialog")).getDialog().isShowing());
        host.click(R.id.btnSubmit);
        host.click(R.id.mRdioNo);
        host.click(R.id.btnAutoSiOk);
        assertEquals(null, fragment("auto_si_dialog"));
        String proposal = review();
        // Secure 5 lakh for one insured of 40: Rs. 650 and GST; no payment link is offered for it.
        assertEquals("Secure", host.backend.proposal(proposal, "plan"));
        // 767 is 650 times 1.18, rounded.
        assertEquals("767", host.backend.proposal(proposal, "premium"));
        assertEquals("", host.backend.proposal(proposal, "standingInstruction"));
        assertTrue(host.describe(), AppHost.texts(host.current().getWindow().getDecorView()).contains("767"));
        assertTrue(host.describe(), !host.describe().contains("Send link"));
    }

    @Test
    public void paymentMadeGivesReceiptAndIssuedPolicy() {
        String proposal = propose();
        ((CheckBox) host.view(R.id.mDisclaimerChk)).setChecked(true);
        // Both steps come before the pay tap. The gateway is told to answer success with this id,
        // and the backend records a payment under the same id so the receipt check finds it.
        PayUBaseActivity.setNextResultForTest("success", "403993715521");
        host.backend.confirmPayment("403993715521");
        host.click(R.id.btnProceedToPay);
        assertEquals(host.describe(), "PaymentStatusFragment", screen());
        String policy = host.backend.proposal(proposal, "policyNum");
        // Issued policy numbers are 1236 followed by 4 digits.
        assertTrue(policy, policy.matches("1236\\d{4}"));
        assertTrue(host.describe(), host.describe().contains("Payment Success!"));
        assertTrue(host.describe(), host.describe().contains("your policy - " + policy + " has been issued"));
    }

    @Test
    public void aPaymentTheInsurerHasNotReceivedIssuesNoPolicy() {
        String proposal = propose();
        ((CheckBox) host.view(R.id.mDisclaimerChk)).setChecked(true);
        // The gateway says success, but the receipt finds no payment under that id.
        PayUBaseActivity.setNextResultForTest("success", "403993715599");
        host.click(R.id.btnProceedToPay);
        assertEquals(host.describe(), "PaymentStatusFragment", screen());
        assertTrue(host.describe(), host.describe().contains("Payment Failed!"));
        assertEquals("Payment not cleared", host.backend.proposal(proposal, "stage"));
        assertEquals("", host.backend.proposal(proposal, "policyNum"));
    }

    @Test
    public void paymentLinkIsSentToTheProposer() {
        String proposal = propose();
        host.click(R.id.btnSendLink);
        assertEquals("Please check disclaimer to proceed.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) host.view(R.id.mDisclaimerChk)).setChecked(true);
        host.click(R.id.btnSendLink);
        // The dialog is pre-filled with the insured's email. An empty address and one with no dot
        // after the @ each give their own error before a mail is sent.
        assertEquals("ravi@example.com", host.text(R.id.edtEmail));
        host.type(R.id.edtEmail, "");
        host.click(R.id.btnSend);
        assertEquals(host.current().getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtEmail, "ravi@example");
        host.click(R.id.btnSend);
        assertEquals(host.current().getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        host.type(R.id.edtEmail, "ravi.k@example.com");
        host.click(R.id.btnSend);
        Map<String, Object> mail = host.backend.mails.get(host.backend.mails.size() - 1);
        assertEquals("ravi.k@example.com", mail.get("to"));
        assertEquals("Payment link for proposal " + proposal, mail.get("subject"));
        // The agent leaves the app while the sent message shows; the dialog still closes.
        Activity main = host.current();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnSaveInstanceState(main, new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, fragment("fragment_payment_link"));
    }

    @Test
    public void proposalIsSavedAsADraftOnce() {
        String proposal = propose();
        host.click(R.id.btnSaveDraft);
        // The first save asks for confirmation and then opens the drafts list. Reopening the same
        // proposal and saving again is refused as a duplicate.
        host.clickText("OK");
        assertEquals("Policy saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(host.describe(), "ShowDraftsFragment", screen());
        host.clickText(proposal);
        assertEquals(host.describe(), "RenewalPolicyDetailsFragment", screen());
        host.click(R.id.btnSaveDraft);
        host.clickText("OK");
        assertEquals("This policy is already saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentSponsorFormLeadsToAProposal() {
        fillProposal("Student Explore", 22, 0);
        // Each row fills the five fields and expects the toast for the first empty one, in the
        // form's order. The last row fills them all, so the date is what is asked for next.
        String[][] steps = {
                {"", "", "", "", "", "Please enter Institute Name"},
                {"City University", "", "", "", "", "Please enter Course Name"},
                {"City University", "MSc", "", "", "", "Please enter Institute Address"},
                {"City University", "MSc", "1 College St", "", "", "Please Enter Country Name"},
                {"City University", "MSc", "1 College St", "UK", "", "Please enter Sponser Name"},
                {"City University", "MSc", "1 College St", "UK", "Ravi Rao", host.current().getString(R.string.select_date)},
        };
        for (String[] step : steps) {
            host.type(R.id.edtNameInstitute, step[0]);
            host.type(R.id.edtEduCouseName, step[1]);
            host.type(R.id.edtEduInstituteAddress, step[2]);
            host.type(R.id.edtCountry, step[3]);
            host.type(R.id.edtSponserName, step[4]);
            host.click(R.id.btnContinue);
            assertEquals(step[5], ShadowToast.getTextOfLatestToast());
        }
        host.click(R.id.txvDob);
        host.pickDate(1975, 3, 3);
        host.click(R.id.btnContinue);
        // With the date set, the relation is the last field the form checks before the
        // questionnaire.
        assertEquals("Please select the Relation", ShadowToast.getTextOfLatestToast());
        host.select(R.id.spnRelation, 1);
        host.click(R.id.btnContinue);
        assertEquals("QuotationPolicyDetailsFragment", screen());
        // The quote was made with a pre-existing disease: the questionnaire must say which.
        host.click(R.id.btnClickToPay);
        assertEquals("You have selected PED as YES while generating quotation. So, you can't select NO for - Pre-existing diseases.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.describe(), !host.describe().contains("Loading"));
        host.clickText("Does any person proposed to be insured have any pre-existing disease?");
        host.click(R.id.switchQues);
        host.click(R.id.btnDone);
        String proposal = review();
        // Explore Start USD 30,000 for a student of 22, a course of 181-365 days: Rs. 5200 and GST.
        assertEquals("Student Explore", host.backend.proposal(proposal, "plan"));
        // 6136 is 5200 times 1.18.
        assertEquals("6136", host.backend.proposal(proposal, "premium"));
    }

    @Test
    public void enhanceProposalIsPricedByItsOwnService() {
        fillProposal("Enhance", 30, 0);
        String proposal = review();
        // Enhance 3 lakh for one adult of 30: Rs. 1450 and GST.
        assertEquals("Enhance", host.backend.proposal(proposal, "plan"));
        // 1711 is 1450 times 1.18.
        assertEquals("1711", host.backend.proposal(proposal, "premium"));
        assertTrue(host.describe(), AppHost.texts(host.current().getWindow().getDecorView()).contains("1711"));
    }

    @Test
    public void travelProposalIsIssuedOnTheAgentFloat() {
        fillProposal("Travel", 30, 0);
        String proposal = review();
        // Explore Asia USD 10,000, one traveller of 30, 10 days: Rs. 288 and GST.
        assertEquals("340", host.backend.proposal(proposal, "premium"));
        assertEquals("10000", host.text(R.id.txvSumInsuredValue));
        // paid from the agent's float balance of Rs. 500 (agents.json)
        host.click(R.id.btnAgf);
        assertEquals(host.describe(), "PaymentStatusFragment", screen());
        assertTrue(host.describe(), host.describe().contains(host.backend.proposal(proposal, "policyNum")));
    }

    @Test
    public void careHeartReportIsUploadedWithTheProposal() throws Exception {
        fillProposal("Care Heart", 30, 0);
        // A blank 40 by 60 JPEG in the cache folder stands as the report the gallery returns.
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.jpg");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", report);
        // The storage and camera permissions are granted up front, so the picker is reached
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a heart disease (heart attacks) needs the latest check-up report
        host.clickText("Has any person proposed to be insured been diagnosed with a heart disease?");
        host.click(R.id.switchQues);
        host.click(R.id.btnDone);
        host.clickText("Please upload the latest heart check-up report");
        // Switching on the upload question without a file must be refused.
        host.click(R.id.switchQues);
        host.click(R.id.btnDone);
        assertEquals("Please upload document first", ShadowToast.getTextOfLatestToast());
        // the insured's "Upload Doc" cell carries the insured's column as its id
        ((DialogFragment) fragment("Question Dialog")).getDialog().findViewById(0).performClick();
        host.settle();
        host.click(R.id.btn_pick_image);
        // Clearing the recorded intents first makes the last one the gallery request. The picked
        // file's URI is then returned to that request with RESULT_OK.
        host.others.clear();
        host.click(R.id.imgGallery);
        shadowOf(host.current()).receiveResult(host.others.get(host.others.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        host.settle();
        ((DialogFragment) fragment("Send Quote")).getDialog().findViewById(R.id.btn_done).performClick();
        ((DialogFragment) fragment("Question Dialog")).getDialog().findViewById(R.id.btnDone).performClick();
        host.settle();
        String proposal = review();
        // Care Heart 3 lakh for one adult of 30: Rs. 9800 and GST; the report went up as a PDF.
        assertEquals("11564", host.backend.proposal(proposal, "premium"));
        // A positive byte count shows a document was stored with the proposal.
        assertTrue(host.backend.proposal(proposal, "documentBytes"), Integer.parseInt(host.backend.proposal(proposal, "documentBytes")) > 0);
    }

    @Test
    public void clickToPayChecksItsFieldsAndCallsTheProposer() {
        String proposal = propose();
        // The review screen opens the IVR screen with the proposal and the agent filled in.
        host.click(R.id.btnIvrCall);
        assertEquals(host.describe(), "QuotationClickToPayFragment", screen());
        assertEquals(proposal, host.text(R.id.edtPropsosal));
        assertEquals("20001234", host.text(R.id.edtPartnerCode));
        // Each row sets the four fields and expects the first failing check. The partner code is
        // checked for being empty, then for length (7 digits against 8), then the name, then the
        // contact (5 digits against 10), then the proposal (5 digits against 13). A well-formed
        // but unknown proposal comes last.
        String[][] steps = {
                {"", "", "", "", host.current().getString(R.string.enter_partener_code)},
                {"2000123", "", "", "", host.current().getString(R.string.enter_partener_code_length_limit)},
                {"20001234", "", "", "", host.current().getString(R.string.enter_name)},
                {"20001234", "Ravi", "", "", host.current().getString(R.string.enter_contact)},
                {"20001234", "Ravi", "98765", "", host.current().getString(R.string.enter_contact_number_length_limit)},
                {"20001234", "Ravi", "9876543210", "", host.current().getString(R.string.enter_proposal_number)},
                {"20001234", "Ravi", "9876543210", "12000", host.current().getString(R.string.enter_proposal_number_length_limit)},
                {"20001234", "Ravi", "9876543210", "1299999999999", "Proposal 1299999999999 not found"},
        };
        for (String[] step : steps) {
            host.type(R.id.edtPartnerCode, step[0]);
            host.type(R.id.edtName, step[1]);
            host.type(R.id.edtContact, step[2]);
            host.type(R.id.edtPropsosal, step[3]);
            host.click(R.id.btnBuyWithCall);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        host.type(R.id.edtPropsosal, proposal);
        host.type(R.id.edtContact, "9812345678");
        host.click(R.id.btnBuyWithCall);
        // The call stores the new contact number on the proposal; the pay button on this screen
        // only shows its toast.
        assertEquals("9812345678", host.backend.proposal(proposal, "ivrContact"));
        host.click(R.id.btnProceedToPay);
        assertEquals("Its not working.", ShadowToast.getTextOfLatestToast());
    }
}
