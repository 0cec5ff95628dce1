/*
 * Shows and checks one insured member in a tab that InsuredDetailFragment hosts. onCreateView
 * reads the arguments and the host's current tab index, binds the views, then fills the form from
 * either the shared member list or the renewal policy. Continue validates the form, writes the
 * member back, then asks the host to enable the next tab and switch to it, or replaces the screen
 * through MainActivity after the last tab. Every spinner is read by position, so each option array
 * must stay aligned with its code array.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.RelationCodes;
import com.valnodor.model.AddressDetail;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.DateAndIdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One tab of InsuredDetailFragment, for the insured member at the tab's index. All tabs get the
 * same argument bundle from the host, so the member list kept in it ("memberDetailList") is seen
 * by every tab.
 *
 * For a new quotation the first tab also takes the proposer's contact, address, PAN and nominee
 * (and, for Domestic Travel, the journey). The list is kept as [proposer, insured 1 .. insured
 * n]; when insured 1 is the proposer ("Self") the proposer entry is that member again with role
 * PROPOSER. After the last tab the list goes to QuotationPolicyDetailsFragment, or to
 * AdditionalInformationFragment for the Student Explore plans, with every quotation argument.
 *
 * For a renewal the tab edits the renewal policy's member in place: members already on the policy
 * are shown read-only, added members are filled in here, and members can be added or removed
 * through the host. After the last tab the policy goes to RenewalQuestionFragment.
 */
public class InsuredFragmentTab extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Salutation positions map straight to SALUTATION_CODES; there is no placeholder, so position
     * 0 ("Mr") is the default.
     */
    private static final String[] SALUTATIONS = {"Mr", "Mrs", "Ms"};
    private static final String[] SALUTATION_CODES = {"MR", "MRS", "MS"};
    /**
     * Position 0 of GENDERS is a placeholder that maps to an empty code; validatePerson rejects
     * it.
     */
    private static final String[] GENDERS = {"Gender", "Male", "Female"};
    private static final String[] GENDER_CODES = {"", "MALE", "FEMALE"};
    /**
     * Relation labels; RelationCodes turns them into the service codes. "Self" is offered only on
     * the first tab.
     */
    private static final String[] RELATIONS = {"Relationship with proposer", "Self", "Spouse", "Son", "Daughter",
            "Father", "Mother", "Brother", "Sister", "Grand Mother", "Grand Father", "Grand Son",
            "Grand Daughter", "Father In Law", "Mother In Law", "Daughter In Law", "Uncle", "Auntie"};
    /**
     * Position 0 is a placeholder. The selected label itself, for example "C3", is stored as the
     * occupation code.
     */
    private static final String[] OCCUPATION_CLASSES = {"Occupation class", "C1", "C2", "C3", "C4", "C5"};

    private View rootView;
    private SoapRequestTask taskHelper;
    private RelationCodes relationCodes;

    /**
     * Picks the renewal or quotation path in onCreateView, onItemSelected and onClick.
     */
    private boolean isRenewal;
    private String planType;
    private int numberOfTabs;
    /**
     * Captured once when the view is created. It is the member's tab position: slot currentIndex +
     * 1 in the quotation list, and slot currentIndex in the renewal policy.
     */
    private int currentIndex;
    private RenewalPolicyModel renewalPolicy;
    private ArrayList<CreateMemberDetailModel> memberDetails;

    private Spinner relationSpinner, salutationSpinner, genderSpinner, feetSpinner, inchSpinner, occupationSpinner;
    private Spinner proposerSalutationSpinner, proposerGenderSpinner, nomineeRelationSpinner;
    private EditText firstNameInput, lastNameInput, weightInput, occupationOtherInput;
    private EditText proposerFirstNameInput, proposerLastNameInput, mobileInput, emailInput, address1Input,
            address2Input, pinCodeInput, cityInput, stateInput, panInput, nomineeNameInput;
    private EditText pnrInput, sourceCityInput, destinationCityInput;
    private TextView dobView, proposerDobView;
    private View proposerPersonLayout;

    /**
     * Used by BaseActivity to cancel a pending request when the progress dialog is cancelled. This
     * screen sends none, so it stays null.
     */
    public SoapRequestTask getTaskHelper() {
        return taskHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_insured_tab, container, false);
        relationCodes = new RelationCodes(activity);
        Bundle args = getArguments();
        // Missing arguments read as false and 0, so planType defaults to "" and matches no plan
        // check.
        isRenewal = args.getBoolean("renewal");
        planType = args.getString("planType", "");
        numberOfTabs = args.getInt("numberOfTabs");
        // The host's current tab is taken to be this tab at the moment its view is created.
        currentIndex = ((InsuredDetailFragment) getParentFragment()).getCurrentTab();
        findViews();
        if (isRenewal) {
            renewalPolicy = args.getParcelable("renewal_detail_policy");
            showRenewalMember();
        } else {
            memberDetails = args.getParcelableArrayList("memberDetailList");
            // The list the quotation screen passed on may be shorter; one slot per tab plus the
            // proposer keeps every index in range.
            if (memberDetails == null) {
                memberDetails = new ArrayList<CreateMemberDetailModel>();
            }
            // With 3 tabs and a list of 1 entry, three empty models are added, giving slots 0
            // (proposer) and 1 to 3 (insured).
            while (memberDetails.size() < numberOfTabs + 1) {
                memberDetails.add(new CreateMemberDetailModel());
            }
            // The padded list is put back so the other tabs, which share this bundle, see the same
            // slots.
            args.putParcelableArrayList("memberDetailList", memberDetails);
            showQuotationMember();
        }
        return rootView;
    }

    private void findViews() {
        relationSpinner = (Spinner) rootView.findViewById(R.id.spnItRelation);
        salutationSpinner = (Spinner) rootView.findViewById(R.id.spnItSalutation);
        genderSpinner = (Spinner) rootView.findViewById(R.id.spnItGender);
        feetSpinner = (Spinner) rootView.findViewById(R.id.spnItFeet);
        inchSpinner = (Spinner) rootView.findViewById(R.id.spnItInch);
        occupationSpinner = (Spinner) rootView.findViewById(R.id.spnItOccupationClass);
        firstNameInput = (EditText) rootView.findViewById(R.id.edtItFirstName);
        lastNameInput = (EditText) rootView.findViewById(R.id.edtItLastName);
        weightInput = (EditText) rootView.findViewById(R.id.edtItWeight);
        occupationOtherInput = (EditText) rootView.findViewById(R.id.edtItOccupationOther);
        dobView = (TextView) rootView.findViewById(R.id.txvItDob);

        proposerPersonLayout = rootView.findViewById(R.id.llyItProposerPerson);
        proposerSalutationSpinner = (Spinner) rootView.findViewById(R.id.spnItProposerSalutation);
        proposerGenderSpinner = (Spinner) rootView.findViewById(R.id.spnItProposerGender);
        proposerFirstNameInput = (EditText) rootView.findViewById(R.id.edtItProposerFirstName);
        proposerLastNameInput = (EditText) rootView.findViewById(R.id.edtItProposerLastName);
        proposerDobView = (TextView) rootView.findViewById(R.id.txvItProposerDob);
        mobileInput = (EditText) rootView.findViewById(R.id.edtItMobile);
        emailInput = (EditText) rootView.findViewById(R.id.edtItEmail);
        address1Input = (EditText) rootView.findViewById(R.id.edtItAddress1);
        address2Input = (EditText) rootView.findViewById(R.id.edtItAddress2);
        pinCodeInput = (EditText) rootView.findViewById(R.id.edtItPinCode);
        cityInput = (EditText) rootView.findViewById(R.id.edtItCity);
        stateInput = (EditText) rootView.findViewById(R.id.edtItState);
        panInput = (EditText) rootView.findViewById(R.id.edtItPan);
        nomineeNameInput = (EditText) rootView.findViewById(R.id.edtItNomineeName);
        nomineeRelationSpinner = (Spinner) rootView.findViewById(R.id.spnItNomineeRelation);
        pnrInput = (EditText) rootView.findViewById(R.id.edtItPnr);
        sourceCityInput = (EditText) rootView.findViewById(R.id.edtItSourceCity);
        destinationCityInput = (EditText) rootView.findViewById(R.id.edtItDestinationCity);

        setOptions(salutationSpinner, SALUTATIONS);
        setOptions(genderSpinner, GENDERS);
        setOptions(proposerSalutationSpinner, SALUTATIONS);
        setOptions(proposerGenderSpinner, GENDERS);
        // Position 0 of each height spinner is a heading that submitQuotationMember rejects; feet
        // run 1 to 7, inches 0 to 11.
        String[] feet = {"Feet", "1", "2", "3", "4", "5", "6", "7"};
        String[] inches = {"Inch", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
        setOptions(feetSpinner, feet);
        setOptions(inchSpinner, inches);
        setOptions(occupationSpinner, OCCUPATION_CLASSES);
        // The nominee list drops "Self" and replaces the heading: 18 relation labels become 17,
        // starting with the nominee prompt.
        String[] nomineeRelations = new String[RELATIONS.length - 1];
        nomineeRelations[0] = getString(R.string.nominee_relation);
        System.arraycopy(RELATIONS, 2, nomineeRelations, 1, RELATIONS.length - 2);
        setOptions(nomineeRelationSpinner, nomineeRelations);

        ((TextView) rootView.findViewById(R.id.txvItMemberHeader)).setText(getString(R.string.insured_number, currentIndex + 1));
        dobView.setOnClickListener(this);
        proposerDobView.setOnClickListener(this);
        rootView.findViewById(R.id.btnItContinue).setOnClickListener(this);
        rootView.findViewById(R.id.btnItAddMember).setOnClickListener(this);
        rootView.findViewById(R.id.btnItRemoveMember).setOnClickListener(this);
    }

    /**
     * The spinner shows exactly the given array, so a selected position indexes that array.
     */
    private void setOptions(Spinner spinner, String[] options) {
        spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, options));
    }

    /**
     * The first tab may pick "Self"; the others start at "Spouse".
     */
    private String[] relationOptions() {
        // Later tabs drop "Self", so every position after the heading is one less than in
        // RELATIONS: "Spouse" is 2 there and 1 here.
        if (currentIndex == 0) {
            return RELATIONS;
        }
        String[] options = new String[RELATIONS.length - 1];
        options[0] = RELATIONS[0];
        System.arraycopy(RELATIONS, 2, options, 1, RELATIONS.length - 2);
        return options;
    }

    /**
     * submitQuotationMember and submitRenewalMember treat an empty result as no relation chosen.
     */
    private String relationCode(String label) {
        return relationCodes.getRelationCode(label);
    }

    private String relationLabel(String code) {
        // A null code gives "", which matches no option, so no relation is selected.
        return code == null ? "" : relationCodes.getRelationName(code);
    }

    /**
     * The match ignores case and returns -1 when nothing matches; a null value matches nothing.
     */
    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Travel plans hide the height and weight section and skip its checks and fields.
     */
    private boolean isTravelPlan() {
        return planType.equalsIgnoreCase("Travel") || planType.equalsIgnoreCase("Pos Travel")
                || planType.equalsIgnoreCase("Group Travel") || planType.equalsIgnoreCase("New Explore")
                || planType.equalsIgnoreCase("Domestic Travel") || planType.equalsIgnoreCase("Student Explore")
                || planType.equalsIgnoreCase("Pos Student Explore");
    }

    /**
     * Only these plans show the occupation class and require it.
     */
    private boolean isSecurePlan() {
        return planType.equalsIgnoreCase("Secure") || planType.equalsIgnoreCase("Secure V2")
                || planType.equalsIgnoreCase("Pos Secure") || planType.equalsIgnoreCase("Secure 5");
    }

    // ---------------------------------------------------------------- quotation

    private void showQuotationMember() {
        setOptions(relationSpinner, relationOptions());
        relationSpinner.setOnItemSelectedListener(this);
        // The health block shows for every plan that is not travel.
        rootView.findViewById(R.id.llyItHealth).setVisibility(isTravelPlan() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.llyItOccupation).setVisibility(isSecurePlan() ? View.VISIBLE : View.GONE);
        if (currentIndex == 0) {
            rootView.findViewById(R.id.llyItProposer).setVisibility(View.VISIBLE);
            // The journey fields appear only on the first tab of Domestic Travel; keepJourney
            // reads them from the same tab.
            if (planType.equalsIgnoreCase("Domestic Travel")) {
                rootView.findViewById(R.id.llyItJourney).setVisibility(View.VISIBLE);
            }
            // A PAN passed in the "pan_card" argument prefills the field.
            String pan = getArguments().getString("pan_card");
            if (!TextUtils.isEmpty(pan)) {
                panInput.setText(pan);
            }
        }
        // A member filled in on an earlier visit is shown again.
        CreateMemberDetailModel member = memberDetails.get(currentIndex + 1);
        // A slot is treated as filled when it has a first name. Its name, date of birth,
        // salutation, gender, relation and weight are put back.
        if (!TextUtils.isEmpty(member.getFirstName())) {
            firstNameInput.setText(member.getFirstName());
            lastNameInput.setText(member.getLastName());
            dobView.setText(member.getDob());
            selectCode(salutationSpinner, SALUTATION_CODES, member.getSalutation());
            selectCode(genderSpinner, GENDER_CODES, member.getGender());
            // The stored code is turned back into a label and found in this tab's own options;
            // position 0 is the heading, so only a result above 0 is selected.
            int relation = indexOf(relationOptions(), relationLabel(member.getRelation()));
            if (relation > 0) {
                relationSpinner.setSelection(relation);
            }
            if (!TextUtils.isEmpty(member.weight)) {
                weightInput.setText(member.weight);
            }
        }
    }

    private void selectCode(Spinner spinner, String[] codes, String code) {
        // A null code searches for "", which selects the gender placeholder but matches no
        // salutation, leaving that spinner unchanged.
        int index = indexOf(codes, code == null ? "" : code);
        if (index >= 0) {
            spinner.setSelection(index);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the relation spinner on the first tab of a quotation controls the separate proposer
        // fields.
        if (parent.getId() == R.id.spnItRelation && currentIndex == 0 && !isRenewal) {
            // A proposer who is not insured 1 is entered separately.
            boolean isSelf = "Self".equalsIgnoreCase(parent.getItemAtPosition(position).toString());
            // The proposer block is hidden for "Self" and for the heading.
            proposerPersonLayout.setVisibility(isSelf || position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Checks the member, stores it in the shared list and moves to the next tab, or after the last
     * tab opens the next screen.
     */
    private void submitQuotationMember() {
        // The relation is read first but checked after the personal fields, so a missing name is
        // reported before a missing relation.
        String relation = relationCode(relationSpinner.getSelectedItem().toString());
        if (!validatePerson(firstNameInput, lastNameInput, dobView, genderSpinner)) {
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            ToastUtils.show(activity, getString(R.string.select_relationship));
            return;
        }
        // Any plan that is not travel needs feet, inches and weight chosen.
        if (!isTravelPlan() && (feetSpinner.getSelectedItemPosition() == 0 || inchSpinner.getSelectedItemPosition() == 0
                || TextUtils.isEmpty(weightInput.getText().toString().trim()))) {
            ToastUtils.show(activity, getString(R.string.enter_height_weight));
            return;
        }
        if (isSecurePlan()) {
            if (occupationSpinner.getSelectedItemPosition() == 0) {
                ToastUtils.show(activity, getString(R.string.select_occupation_class));
                return;
            }
            // Class C5 also needs the free-text occupation.
            if (occupationSpinner.getSelectedItem().toString().equals("C5")
                    && TextUtils.isEmpty(occupationOtherInput.getText().toString().trim())) {
                ToastUtils.show(activity, getString(R.string.enter_occupation_other));
                return;
            }
        }
        // The proposer details exist only on the first tab.
        if (currentIndex == 0 && !validateProposer(relation)) {
            return;
        }

        // A fresh model replaces whatever the slot held, so fields not set below are dropped.
        CreateMemberDetailModel member = new CreateMemberDetailModel();
        // Member ids are 1-based: tab 0 writes "1"; the proposer built below is "0".
        member.setMemberId(String.valueOf(currentIndex + 1));
        member.setRole("PRIMARY");
        member.setRelation(relation);
        // The salutation position indexes SALUTATION_CODES directly; position 1 gives "MRS".
        member.setSalutation(SALUTATION_CODES[salutationSpinner.getSelectedItemPosition()]);
        member.setFirstName(firstNameInput.getText().toString().trim());
        member.setLastName(lastNameInput.getText().toString().trim());
        member.setDob(dobView.getText().toString());
        member.setGender(GENDER_CODES[genderSpinner.getSelectedItemPosition()]);
        member.setCustomerId("");
        if (!isTravelPlan()) {
            member.feet = feetSpinner.getSelectedItem().toString();
            member.inch = inchSpinner.getSelectedItem().toString();
            member.weight = weightInput.getText().toString().trim();
        }
        if (isSecurePlan()) {
            member.mOccupationNewCode = occupationSpinner.getSelectedItem().toString();
            member.mOtherText = occupationOtherInput.getText().toString().trim();
            // The occupation code depends only on the "salaried_Self" argument, not on the class
            // chosen above.
            member.setOccupation(getArguments().getBoolean("salaried_Self", false) ? "SLRD" : "I001");
        }
        // Insured members go in slot currentIndex + 1, because slot 0 holds the proposer.
        memberDetails.set(currentIndex + 1, member);
        if (currentIndex == 0) {
            // The proposer is rebuilt each time the first tab is submitted, so later edits there
            // replace it.
            memberDetails.set(0, buildProposer(member));
        }
        // Written back to the shared arguments so the other tabs see this member.
        getArguments().putParcelableArrayList("memberDetailList", memberDetails);

        // With 3 tabs, tabs 0 and 1 move to the next tab and tab 2 opens the next screen.
        if (currentIndex + 1 < numberOfTabs) {
            InsuredDetailFragment host = (InsuredDetailFragment) getParentFragment();
            // The host is asked to enable this tab and the next one, then switch to the next.
            host.enableTab(currentIndex);
            host.enableTab(currentIndex + 1);
            host.setCurrentTab(currentIndex + 1);
        } else {
            openNextScreen();
        }
    }

    /**
     * Checks run in order and only the first failure is shown. The date is only checked for being
     * non-empty; its value is not checked here.
     */
    private boolean validatePerson(EditText firstName, EditText lastName, TextView dob, Spinner gender) {
        if (TextUtils.isEmpty(firstName.getText().toString().trim())) {
            ToastUtils.show(activity, getString(R.string.enter_first_name));
            return false;
        }
        if (TextUtils.isEmpty(lastName.getText().toString().trim())) {
            ToastUtils.show(activity, getString(R.string.enter_last_name));
            return false;
        }
        if (TextUtils.isEmpty(dob.getText().toString())) {
            ToastUtils.show(activity, getString(R.string.select_date));
            return false;
        }
        if (gender.getSelectedItemPosition() == 0) {
            ToastUtils.show(activity, getString(R.string.select_gender));
            return false;
        }
        return true;
    }

    private boolean validateProposer(String relation) {
        // A proposer who is insured 1 ("SELF") skips the separate name, date and gender checks.
        if (!relation.equals("SELF") && !validatePerson(proposerFirstNameInput, proposerLastNameInput,
                proposerDobView, proposerGenderSpinner)) {
            return false;
        }
        String mobile = mobileInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String pan = panInput.getText().toString().trim().toUpperCase(Locale.ENGLISH);
        // Each branch shows one message, and only passing every check reaches return true. The
        // mobile number must match the phone pattern and have at least 10 characters, so "98765"
        // fails on length.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(activity, getString(R.string.enter_contact_no));
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            ToastUtils.show(activity, getString(R.string.enter_valid_contact_no));
        } else if (mobile.length() < 10) {
            ToastUtils.show(activity, getString(R.string.enter_contact_number_length_limit));
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.show(activity, getString(R.string.enter_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.show(activity, getString(R.string.enter_valid_email));
        } else if (TextUtils.isEmpty(address1Input.getText().toString().trim())) {
            ToastUtils.show(activity, getString(R.string.enter_address));
        } else if (pinCodeInput.getText().toString().trim().length() != 6) {
            ToastUtils.show(activity, getString(R.string.enter_pin_code));
        } else if (TextUtils.isEmpty(cityInput.getText().toString().trim())) {
            ToastUtils.show(activity, getString(R.string.enter_city));
        } else if (TextUtils.isEmpty(stateInput.getText().toString().trim())) {
            ToastUtils.show(activity, getString(R.string.enter_state));
        } else if (!TextUtils.isEmpty(pan) && !DateAndIdUtils.isPanNumber(pan)) {
            ToastUtils.show(activity, getString(R.string.enter_valid_pan));
        } else if (TextUtils.isEmpty(nomineeNameInput.getText().toString().trim())) {
            ToastUtils.show(activity, getString(R.string.enter_nominee_name));
        } else if (nomineeRelationSpinner.getSelectedItemPosition() == 0) {
            ToastUtils.show(activity, getString(R.string.select_nominee_relation));
        } else {
            return true;
        }
        return false;
    }

    /**
     * The proposer carries the contact, e-mail, address, PAN and nominee. When insured 1 is "Self"
     * the proposer is the same person.
     */
    private CreateMemberDetailModel buildProposer(CreateMemberDetailModel firstMember) {
        CreateMemberDetailModel proposer = new CreateMemberDetailModel();
        proposer.setMemberId("0");
        proposer.setRole("PROPOSER");
        proposer.setRelation("SELF");
        proposer.setCustomerId("");
        // For "SELF", the proposer copies insured 1, height, weight and occupation included.
        if (firstMember.getRelation().equals("SELF")) {
            proposer.setSalutation(firstMember.getSalutation());
            proposer.setFirstName(firstMember.getFirstName());
            proposer.setLastName(firstMember.getLastName());
            proposer.setDob(firstMember.getDob());
            proposer.setGender(firstMember.getGender());
            proposer.feet = firstMember.feet;
            proposer.inch = firstMember.inch;
            proposer.weight = firstMember.weight;
            proposer.setOccupation(firstMember.getOccupation());
        } else {
            proposer.setSalutation(SALUTATION_CODES[proposerSalutationSpinner.getSelectedItemPosition()]);
            proposer.setFirstName(proposerFirstNameInput.getText().toString().trim());
            proposer.setLastName(proposerLastNameInput.getText().toString().trim());
            proposer.setDob(proposerDobView.getText().toString());
            proposer.setGender(GENDER_CODES[proposerGenderSpinner.getSelectedItemPosition()]);
            // A separate proposer gets "0" for feet and inches; weight is left unset.
            proposer.feet = proposer.inch = "0";
            proposer.setOccupation(firstMember.getOccupation());
        }

        List<ContactDetail> contacts = new ArrayList<ContactDetail>();
        ContactDetail contact = new ContactDetail();
        contact.setContactNum(mobileInput.getText().toString().trim());
        contact.setContactType("MOBILE");
        contact.setStdCode("");
        contacts.add(contact);
        proposer.setContactDetail(contacts);

        List<EmailDetail> emails = new ArrayList<EmailDetail>();
        EmailDetail email = new EmailDetail();
        email.setEmailAddress(emailInput.getText().toString().trim());
        email.setEmailType("PERSONAL");
        emails.add(email);
        proposer.setEmailDetail(emails);

        List<AddressDetail> addresses = new ArrayList<AddressDetail>();
        AddressDetail address = new AddressDetail();
        address.setAddressLine1(address1Input.getText().toString().trim());
        address.setAddressLine2(address2Input.getText().toString().trim());
        address.setAddressType("PERMANENT");
        // The city text fills both area and city.
        address.setArea(cityInput.getText().toString().trim());
        address.setCity(cityInput.getText().toString().trim());
        address.setState(stateInput.getText().toString().trim());
        address.setPinCode(pinCodeInput.getText().toString().trim());
        addresses.add(address);
        proposer.setAddressDetails(addresses);

        // An empty PAN entry lets QuotationPolicyDetailsFragment ask for it when the premium
        // needs one.
        List<IdentityDetail> identities = new ArrayList<IdentityDetail>();
        IdentityDetail identity = new IdentityDetail();
        identity.setIdentityType("PAN");
        // The PAN is uppercased with the English locale, so it does not matter how it was typed.
        identity.setIdentityNum(panInput.getText().toString().trim().toUpperCase(Locale.ENGLISH));
        identities.add(identity);
        proposer.setIdentityDetail(identities);

        proposer.setNominee(nomineeNameInput.getText().toString().trim());
        // The nominee label goes through the same label-to-code lookup as the insured's relation.
        proposer.setNomineeRelation(relationCode(nomineeRelationSpinner.getSelectedItem().toString()));
        return proposer;
    }

    /**
     * Every quotation argument goes on, with the member count and the finished member list.
     */
    private void openNextScreen() {
        // A copy is made so that removing keys does not change the bundle the tabs share.
        Bundle bundle = new Bundle(getArguments());
        bundle.remove("numberOfTabs");
        bundle.remove("renewal");
        // The next screen gets the member count as "members"; "numberOfTabs" and "renewal" are
        // removed.
        bundle.putInt("members", numberOfTabs);
        bundle.putParcelableArrayList("memberDetailList", memberDetails);
        if (planType.equalsIgnoreCase("Domestic Travel")) {
            // The journey is read from what keepJourney stored on the first tab, because the last
            // tab's own fields are hidden.
            bundle.putString("pnr", pnrValue());
            bundle.putString("sourceCity", sourceCityValue());
            bundle.putString("destinationCity", destinationCityValue());
        }
        // Both Student Explore variants collect more details first; other plans go straight to
        // policy details.
        if (planType.equalsIgnoreCase("Student Explore") || planType.equalsIgnoreCase("Pos Student Explore")) {
            ((MainActivity) activity).replaceFragment(new AdditionalInformationFragment(), bundle, true);
        } else {
            ((MainActivity) activity).replaceFragment(new QuotationPolicyDetailsFragment(), bundle, true);
        }
    }

    /**
     * The journey is entered on the first tab; the values are kept in the shared arguments so the
     * last tab can send them.
     */
    private String pnrValue() {
        return getArguments().getString("pnr", "");
    }

    private String sourceCityValue() {
        return getArguments().getString("sourceCity", "");
    }

    private String destinationCityValue() {
        return getArguments().getString("destinationCity", "");
    }

    /**
     * Runs before submitQuotationMember on each Continue, even when validation then fails, so the
     * entered journey is kept.
     */
    private void keepJourney() {
        if (currentIndex == 0 && planType.equalsIgnoreCase("Domestic Travel")) {
            getArguments().putString("pnr", pnrInput.getText().toString().trim());
            getArguments().putString("sourceCity", sourceCityInput.getText().toString().trim());
            getArguments().putString("destinationCity", destinationCityInput.getText().toString().trim());
        }
    }

    // ---------------------------------------------------------------- renewal

    private RenewalMemberDetailModel renewalMember() {
        // The renewal list has no proposer slot, so the tab index is used directly.
        return renewalPolicy.policy.memberDetails.get(currentIndex);
    }

    private void showRenewalMember() {
        // Renewal shows the add and remove actions in place of the health block.
        rootView.findViewById(R.id.llyItHealth).setVisibility(View.GONE);
        rootView.findViewById(R.id.llyItRenewalActions).setVisibility(View.VISIBLE);
        String[] relations = new String[RELATIONS.length - 1];
        relations[0] = RELATIONS[0];
        System.arraycopy(RELATIONS, 2, relations, 1, RELATIONS.length - 2);
        RenewalMemberDetailModel member = renewalMember();
        // An existing member keeps its own relation, including Self.
        setOptions(relationSpinner, member.isAdded ? relations : RELATIONS);
        // Only added members can be removed.
        rootView.findViewById(R.id.btnItRemoveMember).setVisibility(member.isAdded ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(member.firstName)) {
            firstNameInput.setText(member.firstName);
        }
        if (!TextUtils.isEmpty(member.lastName)) {
            lastNameInput.setText(member.lastName);
        }
        // Dates are always shown day first, so existing members' month-first dates are converted
        // and added members' dates are shown as typed.
        if (!TextUtils.isEmpty(member.dob)) {
            // Members already on the policy keep their dates month first; added ones day first.
            dobView.setText(member.isAdded ? member.dob : DateUtils2.reformatDate(member.dob, "MM-dd-yyyy", "dd-MM-yyyy"));
        }
        selectCode(salutationSpinner, SALUTATION_CODES, member.salutation);
        selectCode(genderSpinner, GENDER_CODES, member.gender);
        // The search uses the same array the spinner was given, so the position lines up.
        int relation = indexOf(member.isAdded ? relations : RELATIONS, relationLabel(member.relation));
        if (relation > 0) {
            relationSpinner.setSelection(relation);
        }
        // Members already on the policy are read-only.
        if (!member.isAdded) {
            relationSpinner.setEnabled(false);
            salutationSpinner.setEnabled(false);
            genderSpinner.setEnabled(false);
            firstNameInput.setEnabled(false);
            lastNameInput.setEnabled(false);
            dobView.setEnabled(false);
        }
    }

    private void submitRenewalMember() {
        RenewalMemberDetailModel member = renewalMember();
        // Only added members are validated and written back; existing members pass straight to the
        // completeness check.
        if (member.isAdded) {
            String relation = relationCode(relationSpinner.getSelectedItem().toString());
            if (!validatePerson(firstNameInput, lastNameInput, dobView, genderSpinner)) {
                return;
            }
            if (TextUtils.isEmpty(relation)) {
                ToastUtils.show(activity, getString(R.string.select_relationship));
                return;
            }
            member.role = "PRIMARY";
            member.relation = relation;
            member.salutation = SALUTATION_CODES[salutationSpinner.getSelectedItemPosition()];
            member.firstName = firstNameInput.getText().toString().trim();
            member.lastName = lastNameInput.getText().toString().trim();
            member.dob = dobView.getText().toString();
            member.gender = GENDER_CODES[genderSpinner.getSelectedItemPosition()];
            // The member id is 1-based, as in the quotation path.
            member.memberId = String.valueOf(currentIndex + 1);
        }
        // Every added member must be complete before the questions.
        for (int i = 0; i < renewalPolicy.policy.memberDetails.size(); i++) {
            RenewalMemberDetailModel other = renewalPolicy.policy.memberDetails.get(i);
            if (other.isAdded && TextUtils.isEmpty(other.firstName) && i <= currentIndex) {
                ToastUtils.show(activity, getString(R.string.complete_insured, i + 1));
                return;
            }
        }
        // This follows the same tab-advance rule as the quotation path.
        if (currentIndex + 1 < numberOfTabs) {
            InsuredDetailFragment host = (InsuredDetailFragment) getParentFragment();
            host.enableTab(currentIndex);
            host.enableTab(currentIndex + 1);
            host.setCurrentTab(currentIndex + 1);
        } else {
            // Only the plan type and the policy go on to the questions.
            Bundle bundle = new Bundle();
            bundle.putString("planType", planType);
            bundle.putParcelable("renewal_detail_policy", renewalPolicy);
            ((MainActivity) activity).replaceFragment(new RenewalQuestionFragment(), bundle, true);
        }
    }

    // ---------------------------------------------------------------- common

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txvItDob:
                // The picker writes the chosen date into the view; the empty callback means
                // nothing else reacts to it.
                QuotationCalPremiumFragment.showDatePicker(this, dobView, true, () -> { });
                break;
            case R.id.txvItProposerDob:
                QuotationCalPremiumFragment.showDatePicker(this, proposerDobView, true, () -> { });
                break;
            case R.id.btnItContinue:
                if (isRenewal) {
                    submitRenewalMember();
                } else {
                    // The journey is stored before validation, so it survives even when this
                    // submit fails.
                    keepJourney();
                    submitQuotationMember();
                }
                break;
            case R.id.btnItAddMember:
                ((InsuredDetailFragment) getParentFragment()).addMember();
                break;
            case R.id.btnItRemoveMember:
                ((InsuredDetailFragment) getParentFragment()).removeMember(currentIndex);
                break;
        }
    }
}
