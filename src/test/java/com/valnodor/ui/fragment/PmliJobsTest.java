/*
 * Exercises the combined plan end to end through the UI. A quotation hands the proposer to the
 * premium screen, which checks its spinners and shows the backend's figures. The proposal form
 * then runs page by page to a summary, and from there to a payment link or an OTP-checked payment.
 * Each test signs in before it starts and stops the shared AppHost afterwards. The helpers build
 * on each other: openPremiumScreen feeds openProposal, which feeds fillProposer and toSummary, so
 * a change on an early screen breaks every later test. Assertions read the latest toast, the
 * fragment shown, exact view texts and the mails recorded in host.backend.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.HealthCare;
import com.valnodor.util.MenuEnum;

import host.AppHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health-and-life combined plan (PMLI), as agent 20001234 reaches it. */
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

    // Lists the strings of every view under the current activity's window; assertShows and
    // toSummary search this list.
    private List<String> texts() {
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    private void assertShows(String... expected) {
        // List.contains compares whole strings, so each expected value must equal a shown text
        // exactly, not merely appear inside a longer one.
        for (String text : expected) {
            assertTrue(text + " not shown:\n" + host.describe(), texts().contains(text));
        }
    }

    private void assertScreen(Class<? extends Fragment> screen) {
        Fragment f = host.shown();
        // Mapping a missing fragment to null keeps the comparison from throwing, so the failure
        // message still carries the screen dump.
        assertEquals(host.describe(), screen, f == null ? null : f.getClass());
    }

    private static String toast() {
        // Only the latest toast is kept, so a step that shows none leaves the previous message in
        // place for the next assertion.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the value in the spinner's list. */
    private void pick(int spinner, String value) {
        Spinner s = host.view(spinner);
        // The first item whose toString equals value is chosen by its position. A value missing
        // from the list fails the test with AssertionError instead of leaving the old choice
        // selected.
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(value)) {
                host.select(spinner, i);
                return;
            }
        }
        throw new AssertionError("no " + value + " in the list");
    }

    /**
     * Drawer Quotation, the combined plan, a 40-year-old "Mr" proposer with 5 lakh health cover,
     * Calculate: the quotation hands the proposer on to the plan's premium screen.
     */
    private void openPremiumScreen(String income) {
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.QUOTATION.ordinal(), MenuEnum.QUOTATION.getValue());
        // Waits until HealthCare finds content for the key, so the picks below run only after that
        // data is present.
        host.settleUntil(() -> new HealthCare(host.current()).findContent("36-40|500000|1|1A0C") != null);
        pick(R.id.spnQuotePlan, "Mera Mediclaim Plan");
        host.click(R.id.txvQuoteEldestDob);
        // The year is the current year minus 40; month and day are passed to pickDate as 1 and 1.
        host.pickDate(Calendar.getInstance().get(Calendar.YEAR) - 40, 1, 1);
        pick(R.id.spnQuoteSumInsured, "500000");
        pick(R.id.spnQuoteSalutation, "Mr");
        host.type(R.id.edtQuoteProposerName, "Ravi Kumar");
        host.type(R.id.edtQuoteContactNo, "9876543210");
        host.type(R.id.edtQuoteEmail, "ravi.kumar@example.com");
        // The income is carried forward. openProposal passes 250000 to reach the proposal's income
        // refusal and 600000 to pass it.
        host.type(R.id.edtQuoteProposerIncome, income);
        host.click(R.id.btnQuoteCalculate);
        // Calculate must land on LifeInsuranceDetailFragment, the premium screen every later
        // helper starts from.
        assertScreen(LifeInsuranceDetailFragment.class);
    }

    private void openPremiumScreen() {
        openPremiumScreen("600000");
    }

    /** Term 20 (life rated at 50, halfway through it), non-smoker, no discount, no Kerala GST: the premium screen shows the backend's figures; Send quote mails the PDF. */
    @Test
    public void premiumShownAndQuoteEmailed() {
        openPremiumScreen();
        assertShows("Ravi Kumar", "9876543210", "ravi.kumar@example.com", "Male");
        // These are list positions, not values, so reordering a spinner's entries changes the
        // term, smoker, discount or GST choice these tests make.
        host.select(R.id.spnrLifeTerm, 9);
        host.select(R.id.spnrLifeSmoker, 2);
        host.select(R.id.spnrLifeEmpDisc, 2);
        host.select(R.id.spnrLifeKeralaGst, 2);
        host.click(R.id.btnCalPrem);
        assertScreen(QuotationCalPremium2MeraMediclaim.class);
        // The expected figures come from host.backend's answer for this set of choices; changing
        // any position above changes which figures appear.
        assertShows("500000", "2500000", "20 Year", "Rs. 8580", "Rs. 13200", "Rs. 24415");
        host.click(R.id.btnSendQuote);
        assertEquals(host.describe(), "Quote sent successfully", toast());
        // The last recorded mail is the one Send quote produced.
        Map<String, Object> mail = host.backend.mails.get(host.backend.mails.size() - 1);
        assertEquals("ravi.kumar@example.com", mail.get("to"));
        // The attachment is Base64 text; once decoded, it must begin with the PDF header "%PDF".
        assertTrue(new String(Base64.getDecoder().decode((String) mail.get("attachment"))).startsWith("%PDF"));
    }

    /** The premium form's choices: smoker, the organisation when the discount applies, Kerala GST; no plan handed on. */
    @Test
    public void premiumFormChecks() {
        openPremiumScreen();
        host.click(R.id.btnCalPrem);
        // The messages arrive in this order because each click stops at the first missing choice.
        // Discount position 1 adds the company-name requirement that position 2 in
        // premiumShownAndQuoteEmailed does not raise.
        assertEquals("Please select smoker", toast());
        host.select(R.id.spnrLifeSmoker, 1);
        host.click(R.id.btnCalPrem);
        assertEquals("Please select employee discount", toast());
        host.select(R.id.spnrLifeEmpDisc, 1);
        host.click(R.id.btnCalPrem);
        assertEquals("Please select the company name", toast());
        host.select(R.id.spnrOrganization, 1);
        host.click(R.id.btnCalPrem);
        assertEquals("Please select Kerala GST", toast());
        // all chosen: smoker, the partner discount (with its company code) and the Kerala cess reach the price
        host.select(R.id.spnrLifeKeralaGst, 1);
        host.click(R.id.btnCalPrem);
        assertScreen(QuotationCalPremium2MeraMediclaim.class);
        // With smoker, discount and Kerala GST all at position 1, the premiums shown differ from
        // those in premiumShownAndQuoteEmailed.
        assertShows("Rs. 18150", "Rs. 27833");

        ((MainActivity) host.current()).replaceFragment(new LifeInsuranceDetailFragment(), new Bundle(), true);
        host.settle();
        host.click(R.id.btnCalPrem);
        assertEquals("Policy details are missing", toast());
    }

    /** Premium for a 20-year term, then "Fill proposal": the first page of the proposal form. */
    private void openProposal(String income) {
        openPremiumScreen(income);
        host.select(R.id.spnrLifeTerm, 9);
        host.select(R.id.spnrLifeSmoker, 2);
        host.select(R.id.spnrLifeEmpDisc, 2);
        host.select(R.id.spnrLifeKeralaGst, 2);
        host.click(R.id.btnCalPrem);
        host.click(R.id.btnFillProposal);
        assertScreen(ProposerDetailFragment.class);
    }

    /** Types into a field that has the focus, as the form's text watchers expect. */
    private void fill(int id, String text) {
        // Focus comes before typing. settle afterwards lets watcher-triggered work, such as the
        // pin code lookup in toSummary, finish and show its toast before the next assertion.
        host.view(id).requestFocus();
        host.type(id, text);
        host.settle();
    }

    /** A file of that name and size in the app's cache, as a gallery would hand it over. */
    private static File image(String name, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The array needs at least two bytes, since the first two are set; the rest stay zero. The
        // length alone sets the file size, e.g. 2 * 1024 * 1024 + 1 = 2097153 bytes, one over 2
        // MB.
        byte[] data = new byte[bytes];
        data[0] = (byte) 0xFF;
        data[1] = (byte) 0xD8;
        Files.write(file.toPath(), data);
        return file;
    }

    /** Taps the image slot, "Gallery" in the upload dialog, and returns the file as the gallery's result. */
    private void pick(int slot, File file) {
        // Granting the permissions first keeps the slot click from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.click(slot);
        // The upload dialog is found by its tag "CAPTURE_IMAGE"; the cast fails if the click
        // opened no such fragment.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag("CAPTURE_IMAGE");
        // Clearing the recorded intents before the Gallery click makes the last entry afterwards
        // the chooser that click started.
        host.others.clear();
        dialog.getView().findViewById(R.id.imgGallery).performClick();
        host.settle();
        Intent chooser = host.others.get(host.others.size() - 1);
        // The file's URI is handed back as a RESULT_OK result for that chooser, which is how the
        // slot receives the image.
        shadowOf(host.current()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        host.settle();
    }

    /** Income limit, qualification, PAN, passport and Aadhaar formats, both Aadhaar sides, JPG only and 2 MB: each refused with its message. */
    @Test
    public void proposerChecks() throws Exception {
        // At 250000 the income check refuses Continue before any field is filled.
        openProposal("250000");
        host.click(R.id.btnContinue);
        assertEquals("This User can not purchase this plan, As his/her income is less then 300000", toast());

        // openProposal runs the quotation again from the current screen, so the second attempt
        // starts on a new proposal page.
        openProposal("600000");
        host.select(R.id.spnrAgeProof, 19);
        pick(R.id.imgAgeProofDoc1, image("passport.jpg", 2048));
        host.select(R.id.spnrIdentityProof, 2);
        pick(R.id.imgIdentityProofDoc1, image("scan.png", 2048));
        // scan.png has the same bytes as the accepted files, so only its name differs.
        assertEquals("Only JPG file allowed.", toast());
        pick(R.id.imgIdentityProofDoc1, image("big.jpg", 2 * 1024 * 1024 + 1));
        assertEquals("File size can not sxceed more than 2 MB.", toast());
        pick(R.id.imgIdentityProofDoc1, image("passport.jpg", 2048));
        fill(R.id.edtDocumentNumber, "1234567");
        host.select(R.id.spnrResidentStatus, 1);
        fill(R.id.edtPlaceOfBirth, "Pune");
        host.select(R.id.spnrEduQualification, 5);
        host.select(R.id.spnrOccupation, 4);
        host.select(R.id.spnrMaritalStatus, 1);
        host.click(R.id.btnContinue);
        // Qualification position 5 is refused and position 2 passes, so this check depends on the
        // list's order.
        assertEquals("Qualification must be 12th or above", toast());
        host.select(R.id.spnrEduQualification, 2);
        host.click(R.id.btnContinue);
        // Identity proof position 2 with a seven-digit number gives the passport message.
        assertEquals("Please enter a valid Passport Number in document field", toast());

        host.select(R.id.spnrIdentityProof, 6);
        pick(R.id.imgIdentityProofDoc1, image("pan.jpg", 2048));
        fill(R.id.edtDocumentNumber, "ABCDE1234F");
        host.click(R.id.btnContinue);
        assertEquals("Please enter a valid Pan Number in document field", toast());

        host.select(R.id.spnrIdentityProof, 1);
        pick(R.id.imgIdentityProofDoc1, image("front.jpg", 2048));
        fill(R.id.edtDocumentNumber, "123456789012");
        host.click(R.id.btnContinue);
        // The first twelve-digit number fails the format check and the second passes it. A missing
        // back image is then the only refusal left, and picking Doc2 lets Continue reach
        // FamilyDetailFragment.
        assertEquals("Please enter a valid Adhar Number in document field", toast());
        fill(R.id.edtDocumentNumber, "234567890123");
        host.click(R.id.btnContinue);
        assertEquals("Please upload both sides of Adhar Card in Identity proof document", toast());
        pick(R.id.imgIdentityProofDoc2, image("back.jpg", 2048));
        host.click(R.id.btnContinue);
        assertScreen(FamilyDetailFragment.class);
    }

    /** The proposer page with PAN as identity and passport as age proof, then Continue. */
    private void fillProposer() throws Exception {
        // Age proof 19 and identity proof 6 match the passport and PAN choices in proposerChecks,
        // and qualification 2 is the position accepted there.
        host.select(R.id.spnrAgeProof, 19);
        pick(R.id.imgAgeProofDoc1, image("passport.jpg", 2048));
        host.select(R.id.spnrIdentityProof, 6);
        pick(R.id.imgIdentityProofDoc1, image("pan.jpg", 2048));
        fill(R.id.edtDocumentNumber, "ABCPK1234F");
        pick(R.id.imgPiPhoto, image("photo.jpg", 2048));
        host.select(R.id.spnrResidentStatus, 1);
        fill(R.id.edtPlaceOfBirth, "Pune");
        host.select(R.id.spnrEduQualification, 2);
        host.select(R.id.spnrOccupation, 4);
        host.select(R.id.spnrMaritalStatus, 1);
        host.click(R.id.btnContinue);
        assertScreen(FamilyDetailFragment.class);
    }

    /**
     * The proposal form from the quote through every page (a minor nominee, so the appointee page
     * too) to create, the document uploads and both PDFs; returns the application number the
     * summary shows.
     */
    private String toSummary() throws Exception {
        // Each page is asserted by fragment class before the next one is filled, so a failure
        // names the page where the flow stopped.
        openProposal("600000");
        fillProposer();
        fill(R.id.edtFatherFirstName, "Suresh");
        fill(R.id.edtFatherLastName, "Kumar");
        fill(R.id.edtMotherFirstName, "Lata");
        fill(R.id.edtMotherLastName, "Kumar");
        fill(R.id.edtSpouseFirstName, "Anita");
        fill(R.id.edtSpouseLastName, "Kumar");
        host.click(R.id.btnContinue);
        assertScreen(ContactDetailFragment.class);

        host.select(R.id.spnrAddressType, 2);
        fill(R.id.edtAddressLine1, "12 MG Road");
        fill(R.id.edtAddressLine2, "Camp");
        fill(R.id.edtLandmark, "Near Station");
        fill(R.id.edtPinCode, "560001");
        // 560001 is refused with a toast that appears during fill's settle; 411001 is then
        // accepted.
        assertEquals("Pincode 560001 not found", toast());
        fill(R.id.edtPinCode, "411001");
        fill(R.id.edtCountry, "India");
        host.click(R.id.btnContinue);
        assertScreen(ContactDetail2Fragment.class);

        host.select(R.id.spnrAddressProof, 3);
        pick(R.id.imgAddressProofDoc1, image("address.jpg", 2048));
        // This rdYes is on ContactDetail2Fragment. The same id is clicked again on the nominee
        // page, each time on the screen then shown.
        host.click(R.id.rdYes);
        fill(R.id.edtDocument, "K1234567");
        fill(R.id.edtCountry, "India");
        host.click(R.id.btnContinue);
        assertScreen(ContactDetail3Fragment.class);

        host.click(R.id.rdMailingAddress);
        fill(R.id.edtLandmark, "Near Station");
        fill(R.id.edtCountry, "India");
        host.click(R.id.btnContinue);
        assertScreen(ContactDetail4Fragment.class);

        fill(R.id.edtPanNumber, "ABCPK1234F");
        pick(R.id.imgPanProofDoc, image("pan.jpg", 2048));
        host.click(R.id.btnContinue);
        assertScreen(InsuranceFragment.class);

        host.select(R.id.spnrEAIAccount, 2);
        host.click(R.id.btnContinue);
        assertScreen(EmploymentDetails.class);

        host.select(R.id.spnrOrganizationName, 2);
        fill(R.id.edtEmployeeCode, "E1001");
        host.select(R.id.spnrDesignation, 1);
        fill(R.id.edtServiceBusiness, "5");
        fill(R.id.edtGrossIncome, "250000");
        host.click(R.id.btnContinue);
        // The employment page repeats the 3 lakh income check, so 250000 is refused and 600000
        // passes.
        assertEquals("Annual gross income must be 3 lac or above", toast());
        fill(R.id.edtGrossIncome, "600000");
        host.click(R.id.btnContinue);
        assertScreen(PMLIInsuredDetailFragment.class);

        host.click(R.id.rdNo);
        host.click(R.id.btnContinue);
        assertScreen(GeneralDetailFragment.class);
        host.click(R.id.btnContinue);
        assertScreen(NomineeDetailsFragment.class);

        fill(R.id.edtFirstName, "Arjun");
        fill(R.id.edtLastName, "Kumar");
        host.click(R.id.rd_mr);
        host.select(R.id.spnrGender, 1);
        host.click(R.id.txvDate);
        // A 2015 birth date makes the nominee a minor, which is why Continue opens
        // AppointeeDetailsFragment.
        host.pickDate(2015, 6, 1);
        host.select(R.id.spnrNationality, 1);
        host.select(R.id.spnrMaritalStatus, 1);
        host.select(R.id.spnrRelationshipWithPi, 2);
        host.click(R.id.rdYes);
        host.click(R.id.btnContinue);
        assertScreen(AppointeeDetailsFragment.class);

        fill(R.id.edtFirstName, "Anita");
        fill(R.id.edtLastName, "Kumar");
        host.click(R.id.rd_mrs);
        host.select(R.id.spnrGender, 2);
        host.click(R.id.txvDate);
        host.pickDate(1988, 3, 4);
        host.select(R.id.spnrRelationshipWithNominee, 20);
        host.click(R.id.btnContinue);
        assertScreen(ExistingInsuranceFragment.class);

        host.select(R.id.spnrHaveInsurance, 2);
        host.click(R.id.btnContinue);
        // Continue is refused until heights and weights are given, so the first question button's
        // dialog is opened and filled.
        assertEquals("Please select height and weight for insured members.", toast());
        ((ViewGroup) host.view(R.id.layout_question_btns)).getChildAt(0).performClick();
        host.settle();
        // ShadowDialog returns the most recently shown dialog, which is the question dialog opened
        // by the click above.
        Dialog questions = ShadowDialog.getLatestDialog();
        questions.findViewById(R.id.btn_save).performClick();
        // Saving with empty fields gives the height message first; both fields are then set and
        // saved.
        assertEquals("Please enter height", toast());
        ((EditText) questions.findViewById(R.id.et_height)).setText("170");
        ((EditText) questions.findViewById(R.id.et_weight)).setText("68");
        questions.findViewById(R.id.btn_save).performClick();
        host.settle();
        host.click(R.id.btnContinue);
        assertScreen(PMLISummaryFragment.class);
        for (String text : texts()) {
            // The application number is the first text of "PM" followed by eight digits; if none
            // is found, the test fails with the screen dump.
            if (text.matches("PM\\d{8}")) {
                return text;
            }
        }
        throw new AssertionError("no application number:\n" + host.describe());
    }

    /** The proposal form to create, uploads and PDFs; "Send payment link" mails the link and returns to the quotation. */
    @Test
    public void proposalFormToPaymentLink() throws Exception {
        String application = toSummary();
        // The summary must show the premium figure from the 20-year quote.
        assertShows("24415");
        host.click(R.id.btnSendPaymentLink);
        assertEquals("Payment link has been sent to youe email id", toast());
        assertScreen(QuotationCalPremiumFragment.class);
        Map<String, Object> mail = host.backend.mails.get(host.backend.mails.size() - 1);
        assertEquals("ravi.kumar@example.com", mail.get("to"));
        // The subject must end with the returned application number, which ties the mail to this
        // proposal.
        assertTrue(String.valueOf(mail.get("subject")).endsWith(application));
    }

    /**
     * "Proceed to pay" sends the customer an OTP; empty and wrong OTPs are refused, the
     * right one hands over to payment; a paid premium shows its status, uploads the voucher and
     * gets the receipt.
     */
    @Test
    public void otpVerifiedThenPayment() throws Exception {
        String application = toSummary();
        host.click(R.id.btnProceedToPay);
        assertScreen(OtpVerifyPmliFragment.class);
        host.click(R.id.otp_verify_submit);
        assertEquals("Enter OTP", toast());
        // Typing "111111" when the backend's OTP is "000000", and "000000" otherwise, gives a
        // wrong OTP without knowing the right one in advance.
        host.type(R.id.et_verify_otp, "000000".equals(host.backend.otp(application)) ? "111111" : "000000");
        host.click(R.id.otp_verify_submit);
        assertEquals("Invalid OTP", toast());
        host.type(R.id.et_verify_otp, host.backend.otp(application));
        // The payment result and the backend confirmation are both set before submit, because
        // submitting the right OTP starts payment and the status screen is asserted right after.
        PayUBaseActivity.setNextResultForTest("success", application);
        host.backend.confirmPayment(application);
        host.click(R.id.otp_verify_submit);
        assertScreen(PaymentStatusFragment.class);
        assertShows("Payment Success!");
        Map<String, Object> mail = host.backend.mails.get(host.backend.mails.size() - 1);
        // The last mail must be the receipt for this application.
        assertEquals("Premium receipt for application " + application, mail.get("subject"));
    }
}
