/*
 * Shows the proposer details of a health-life plan received through the fragment arguments,
 * collects policy term, smoker, discount, organization and GST choices from spinners, and requests
 * a premium calculation from the server. onCreateView binds the views, fills the labels from the
 * parcelable and wires listeners. The calculate button runs validateForm, which on success calls
 * sendPremiumRequest(54); that serializes the form through buildPolicyRequest and queues a POST.
 * ResponseHandler then calls onResult with the same id, and a successful reply opens the next
 * screen. planRequest is the shared state: read in initData, mutated in buildPolicyRequest and
 * forwarded in onResult.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.RelationCodes;
import com.valnodor.model.healthlifeplan.BaseModelMobilityStatus;
import com.valnodor.model.healthlifeplan.ContactDetailHealthLife;
import com.valnodor.model.healthlifeplan.EmailDetailHealthLife;
import com.valnodor.model.healthlifeplan.MemberDetailModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequest;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponse;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.model.resetpassword.ResponseError;
import com.valnodor.util.AppLogger;
import com.valnodor.util.CompanyCodes;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.RequestHeaders;

import app.core.constants.OrganizationNames;
import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;

/**
 * Acts as its own click, spinner-selection and network-result listener, so request id 54 is what
 * links sendPremiumRequest to its reply in onResult.
 */
public class LifeInsuranceDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback {

    private View rootView;
    /**
     * Parcelable taken from the "health_life_policy" argument; stays null when that key is absent,
     * which validateForm checks before anything else reads it.
     */
    private PolicyDetailHealthLifeRequestModel planRequest;

    private TextView planNameView, relationView, proposerNameView, contactNumView, emailView, dobView, genderView;
    private Spinner termSpinner, smokerSpinner, empDiscountSpinner, keralaGstSpinner;
    private Spinner organizationSpinner;
    private ArrayAdapter<String> termAdapter, smokerAdapter, empDiscountAdapter, keralaGstAdapter;
    private ArrayAdapter<String> organizationAdapter;

    /**
     * Index 0 of each array is a prompt label, and validateForm treats position 0 as "nothing
     * chosen"; positions 1 to 29 here map to terms of 12 to 40 years.
     */
    private String[] termArray = {"Policy Term (in Years)", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40"};   //In years
    private String[] smokerArray = {"Smoker", "Yes", "No"};
    private String[] empDiscountArray = {"PMLI Partner/Employee Discount", "Yes", "No"};
    private String[] keralaGstArray = {"Kerala GST Applicable", "Yes", "No"};
    /**
     * Same prompt-at-index-0 layout; only consulted when the discount spinner is at "Yes".
     */
    private String[] organizationArray = {"Name of organization", OrganizationNames.Organizations.first, OrganizationNames.Organizations.second, OrganizationNames.Organizations.third,
            OrganizationNames.Organizations.fourth, OrganizationNames.Organizations.fifth};
    /**
     * Shown as the plan name and passed unchanged to the next screen in onResult.
     */
    private String planType;
    private PolicyCodes formHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_life_insurance_details, null);
        // findViews must run first because initData sets adapters on the spinners it finds, and
        // setListeners comes last so the listener sees spinners that already have data.
        findViews();
        initData();
        setListeners();
        return rootView;
    }

    private void initData() {
        // Any failure here, such as an empty member, contact or email list, is caught and shown as
        // a toast, and the view is still returned with whatever was filled so far.
        try {
            formHelper = PolicyCodes.getInstance();
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("health_life_policy")) {
                    planRequest = bundle.getParcelable("health_life_policy");
                    // Read only when the policy key exists, and defaults to an empty string when
                    // the argument has no "planType".
                    planType = bundle.getString("planType", "");
                }
            }
            termAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, termArray);
            termSpinner.setAdapter(termAdapter);
            // Pre-selects "12" so the term check in validateForm passes unless the user moves back
            // to the prompt.
            termSpinner.setSelection(1);

            smokerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, smokerArray);
            smokerSpinner.setAdapter(smokerAdapter);

            empDiscountAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, empDiscountArray);
            empDiscountSpinner.setAdapter(empDiscountAdapter);

            keralaGstAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout_grey, keralaGstArray);
            keralaGstSpinner.setAdapter(keralaGstAdapter);

            organizationAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, organizationArray);
            organizationSpinner.setAdapter(organizationAdapter);

            if (planRequest != null) {
                planNameView.setText(planType);
                // Only the first member's details are displayed, and indexing 0 of each list
                // throws if that list is empty.
                MemberDetailModel memberDetailModel = planRequest.getMemberList().get(0);
                relationView.setText(memberDetailModel.getRelation());
                proposerNameView.setText(memberDetailModel.getName());
                contactNumView.setText(memberDetailModel.getContactDetail().get(0).getContactNum());
                emailView.setText(memberDetailModel.getEmailDetail().get(0).getEmailAddress());
                dobView.setText(memberDetailModel.getDob());
                // Gender is derived from the salutation, ignoring case: "Mr" gives Male, "Ms" and
                // "Mrs" give Female, and anything else leaves the "Gender" placeholder, which
                // isGenderValid later rejects.
                if (memberDetailModel.getSalutation().equalsIgnoreCase("Mr")) {
                    genderView.setText("Male");
                } else if (memberDetailModel.getSalutation().equalsIgnoreCase("Ms")) {
                    genderView.setText("Female");
                } else if (memberDetailModel.getSalutation().equalsIgnoreCase("Mrs")) {
                    genderView.setText("Female");
                } else {
                    genderView.setText("Gender");
                };
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(activity, getString(R.string.error_policy_details_missing));
        }
    }

    private void setListeners() {
        // Only the discount spinner needs a listener, because its choice toggles the organization
        // spinner's visibility.
        empDiscountSpinner.setOnItemSelectedListener(this);
    }

    private void sendPremiumRequest(int requestId) {
        // Checked before the progress dialog is shown, so a missing connection leaves no dialog to
        // dismiss.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        switch (requestId) {
            // 54 is the only request id handled, and onResult switches on the same value.
            case 54:
                try {
                    showProgress(getString(R.string.calc_prem_loading));
                    PrefsHelper prefsHelper = new PrefsHelper(activity, activity.getString(R.string.app_name));
                    prefsHelper.getString("user_id", "0");
                    // buildPolicyRequest can throw on missing member data; the catch below
                    // dismisses the progress shown above so the screen is not left blocked.
                    String jsonString = buildPolicyRequest();
                    if (StringUtils.isEmpty(jsonString)) {
                        throw new Exception("Request body null, problem in creating request");
                    }
                    FormStringRequest formStringRequest = FormStringRequest.newPost("https://api.insurer.example/api/instaBiz/createPMLIPolicy.json", new ResponseHandler(this, requestId), jsonString,
                            "application/json", RequestHeaders.authHeaders(
                                    getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
                    // Queued under the tag "HealthLifePolicyPremium"; the reply reaches onResult
                    // through the ResponseHandler built with this fragment and the request id.
                    MainApplication.getInstance().getDataStore().addToRequestQueue(formStringRequest, "HealthLifePolicyPremium");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Text views count as
     * missing while their text still equals the placeholder string from resources, compared
     * without case.
     */
    private void validateForm() {
        if (planRequest == null) {
            ToastUtils.show(activity, getString(R.string.error_policy_details_missing));
            return;
        }
        if (planNameView.getText().toString().equalsIgnoreCase(getString(R.string.plan))) {
            ToastUtils.show(activity, getString(R.string.error_select_plan));
            return;
        }
        if (StringUtils.isEmpty(relationView.getText().toString())) {
            ToastUtils.show(activity, getString(R.string.select_relationship));
            return;
        }
        if (proposerNameView.getText().toString().equalsIgnoreCase(getString(R.string.life_proposer_name))) {
            ToastUtils.show(activity, getString(R.string.select_relationship));
            return;
        }
        if (contactNumView.getText().toString().equalsIgnoreCase(getString(R.string.contact_no))) {
            ToastUtils.show(activity, getString(R.string.enter_contact_no));
            return;
        }
        if (emailView.getText().toString().equalsIgnoreCase(getString(R.string.email))) {
            ToastUtils.show(activity, getString(R.string.enter_email));
            return;
        }
        if (dobView.getText().toString().equalsIgnoreCase(getString(R.string.date_of_birth))) {
            ToastUtils.show(activity, getString(R.string.select_date));
            return;
        }
        if (!isGenderValid()) {
            return;
        }
        if (termSpinner.getSelectedItemPosition() == 0) {
            ToastUtils.show(activity, getString(R.string.select_term));
            return;
        }
        if (smokerSpinner.getSelectedItemPosition() == 0) {
            ToastUtils.show(activity, getString(R.string.select_smoker));
            return;
        }
        if (empDiscountSpinner.getSelectedItemPosition() == 0) {
            ToastUtils.show(activity, getString(R.string.select_emp_disc));
            return;
        }
        // The organization is required only when the discount spinner is at position 1 ("Yes").
        if (empDiscountSpinner.getSelectedItemPosition() == 1) {
            if (organizationSpinner.getSelectedItemPosition() == 0) {
                ToastUtils.show(activity, getString(R.string.please_select_company_name));
                return;
            }
        }
        if (keralaGstSpinner.getSelectedItemPosition() == 0) {
            ToastUtils.show(activity, getString(R.string.select_kerala_gst));
            return;
        }

        // Reached only when every check above has passed.
        sendPremiumRequest(54);
    }

    /**
     * Rejects the "Gender" placeholder, "Mr" paired with Female and "Ms" paired with Male. It
     * reads the first member's salutation, which is safe to dereference only because validateForm
     * has already returned when planRequest is null.
     */
    private boolean isGenderValid() {
        if (genderView.getText().toString().equalsIgnoreCase("Gender")) {
            ToastUtils.show(activity, getString(R.string.select_gender));
            return false;
        }
        if (planRequest.getMemberList().get(0).getSalutation().equalsIgnoreCase("Mr") && genderView.getText().toString().equalsIgnoreCase("Female")) {
            ToastUtils.show(activity, getString(R.string.select_gender_male));
            return false;
        }
        if (planRequest.getMemberList().get(0).getSalutation().equalsIgnoreCase("Ms") && genderView.getText().toString().equalsIgnoreCase("Male")) {
            ToastUtils.show(activity, getString(R.string.select_gender_female));
            return false;
        }
        return true;
    }

    private void findViews() {
        planNameView = (TextView) rootView.findViewById(R.id.txvPlanName);
        relationView = (TextView) rootView.findViewById(R.id.txvLifeProposeRelation);
        proposerNameView = (TextView) rootView.findViewById(R.id.txvLifeProposerName);
        contactNumView = (TextView) rootView.findViewById(R.id.txvLifeProposerContactNo);
        emailView = (TextView) rootView.findViewById(R.id.txvLifeProposerEmail);
        dobView = (TextView) rootView.findViewById(R.id.txvLifeProposerDob);
        genderView = (TextView) rootView.findViewById(R.id.txvGender);

        termSpinner = (Spinner) rootView.findViewById(R.id.spnrLifeTerm);
        smokerSpinner = (Spinner) rootView.findViewById(R.id.spnrLifeSmoker);
        empDiscountSpinner = (Spinner) rootView.findViewById(R.id.spnrLifeEmpDisc);
        keralaGstSpinner = (Spinner) rootView.findViewById(R.id.spnrLifeKeralaGst);
        organizationSpinner = (Spinner) rootView.findViewById(R.id.spnrOrganization);

        // The button is not kept in a field; this fragment is its click listener, and onClick
        // dispatches on the view id.
        rootView.findViewById(R.id.btnCalPrem).setOnClickListener(this);
    }


    /**
     * Writes fixed values and the user's choices onto planRequest, copies them into a new
     * PolicyDetailHealthLifeRequest and returns that as pretty-printed JSON. Because planRequest
     * is mutated here, these values also travel to the next screen in onResult.
     */
    private String buildPolicyRequest() {
        planRequest.setState("0");
        planRequest.setCompanyState("0");
        planRequest.setInputMode("1");
        planRequest.setProductId("12024");
        planRequest.setPremiumPaymentTerm("12");
        planRequest.setHealthExtra("0");
        planRequest.setAgeExtra("0");
        planRequest.setChannel("6");
        planRequest.setLifeDeathBenefitType("1");
        planRequest.setReturnOfPremium("5");
        planRequest.setLifeSumAssured("2500000");
        planRequest.setGstin("1");

        // The selected item is the year text itself, for example position 1 gives "12".
        planRequest.setLifePolicyTerm(termSpinner.getSelectedItem().toString());
        planRequest.setEmployeeDiscount(formHelper.yesNoFlag(empDiscountSpinner.getSelectedItem().toString()));
        planRequest.setIsSmoker(formHelper.booleanFlag(smokerSpinner.getSelectedItem().toString()));
        // The code is applied to every member whose role equals "PROPOSER", ignoring case, not
        // only to the first member.
        String gender = formHelper.genderCode(genderView.getText().toString());
        for (int i = 0; i < planRequest.getMemberList().size(); i++) {
            if (planRequest.getMemberList().get(i).getRole().equalsIgnoreCase("PROPOSER")) {
                planRequest.getMemberList().get(i).setGender(gender);
            }
        }
        MemberDetailModel memberDetailModel_1 = planRequest.getMemberList().get(0);

        PolicyDetailHealthLifeRequest request = new PolicyDetailHealthLifeRequest();
        // "Yes", ignoring case, sets both state fields on the outgoing request to "2", anything
        // else to "0"; planRequest keeps the "0" set above.
        if (keralaGstSpinner.getSelectedItem().toString().equalsIgnoreCase("yes")) {
            request.setState("2");
            request.setCompanyState("2");
        } else {
            request.setState("0");
            request.setCompanyState("0");
        }

        request.setGstin(planRequest.getGstin());

        request.setInputMode(planRequest.getInputMode());
        request.setProductId(planRequest.getProductId());
        request.setLifePolicyTerm(planRequest.getLifePolicyTerm());
        request.setPremiumPaymentTerm(planRequest.getLifePolicyTerm());   //Same as life policy term
        request.setHealthExtra(planRequest.getHealthExtra());
        request.setEmployeeDiscount(planRequest.getEmployeeDiscount());
        // When the stored flag equals "0", the organization name is kept on planRequest and its
        // code from CompanyCodes goes into the request; otherwise no discount value is sent.
        if (planRequest.getEmployeeDiscount().equalsIgnoreCase("0")) {
            planRequest.setEmploymentDiscountValue(organizationSpinner.getSelectedItem().toString());
            request.setEmployeeDiscountValue(CompanyCodes.getCompanyCode(organizationSpinner.getSelectedItem().toString()));
        }
        request.setAgeExtra(planRequest.getAgeExtra());
        request.setIsSmoker(planRequest.getIsSmoker());
        request.setChannel(planRequest.getChannel());
        // Provisional counts taken from planRequest; they are replaced below when the member list
        // has more than one entry.
        request.setNoOfChildren(planRequest.getNoOfChildren());
        request.setNoOfAdult(planRequest.getNoOfAdult());
        request.setLifeDeathBenefitType(planRequest.getLifeDeathBenefitType());
        request.setReturnOfPremium(planRequest.getReturnOfPremium());
        request.setCoverType(planRequest.getCoverType());
        request.setLifeSumAssured(planRequest.getLifeSumAssured());
        request.setHealthSumAssured(planRequest.getHealthSumAssured());
        request.setAddons(planRequest.getAddons());

        request.setProposerName(memberDetailModel_1.getName());
        // Passes the stored date of birth to DateUtils2.formatDateParts with separator "-" and
        // pattern "dd-MMM-yyyy".
        request.setProposerDOB(DateUtils2.formatDateParts(memberDetailModel_1.getDob(), "-", "dd-MMM-yyyy"));
        request.setProposerAge(memberDetailModel_1.getAge());
        request.setProposerGender(memberDetailModel_1.getGender());
        request.setProposerOccupation("66");

        request.setProposerAnnualIncome(memberDetailModel_1.getAnnualIncome());
        request.setProposerEduQualification(memberDetailModel_1.getEducationalQualification());
        request.setSameProposer(memberDetailModel_1.getSameProposer());
        request.setProposerContactNum(memberDetailModel_1.getContactDetail().get(0).getContactNum());
        request.setProposerEmailAddress(memberDetailModel_1.getEmailDetail().get(0).getEmailAddress());

        // Members after index 0 are sorted into adults or children by comparing their relation
        // with codes looked up through RelationCodes; relations that match neither group are not
        // counted.
        if (planRequest.getMemberList().size() > 1) {
            RelationCodes relationCodes = new RelationCodes(activity);
            String spouse = relationCodes.getRelationCode("Spouse");
            String father = relationCodes.getRelationCode("Father");
            String mother = relationCodes.getRelationCode("Mother");
            String son = relationCodes.getRelationCode("Son");
            String daughter = relationCodes.getRelationCode("Daughter");
            // The proposer counts as the first adult. Example: proposer, spouse, mother and son
            // give adultCount 3 and childCount 1; the spouse fills the second adult slot, the
            // mother the third and the son the first child slot.
            int adultCount = 1;
            int childCount = 0;
            for (int i = 1; i < planRequest.getMemberList().size(); i++) {
                DateUtils2.formatDateParts(planRequest.getMemberList().get(i).getDob(), "-", "dd-MMM-yyyy");

                if (planRequest.getMemberList().get(i).getRelation().equalsIgnoreCase(spouse) ||
                        planRequest.getMemberList().get(i).getRelation().equalsIgnoreCase(father) ||
                        planRequest.getMemberList().get(i).getRelation().equalsIgnoreCase(mother)) {
                    adultCount++;
                    // Each adult goes into the first empty slot from second to sixth, using the
                    // member's getAge value; adults beyond that are still counted but get no slot.
                    if (StringUtils.isEmpty(request.getSecondAdultDOB())) {
                        request.setSecondAdultDOB(planRequest.getMemberList().get(i).getAge());
                    } else {
                        if (StringUtils.isEmpty(request.getThirdAdultDOB())) {
                            request.setThirdAdultDOB(planRequest.getMemberList().get(i).getAge());
                        } else {
                            if (StringUtils.isEmpty(request.getFourthAdultDOB())) {
                                request.setFourthAdultDOB(planRequest.getMemberList().get(i).getAge());
                            } else {
                                if (StringUtils.isEmpty(request.getFifthAdultDOB())) {
                                    request.setFifthAdultDOB(planRequest.getMemberList().get(i).getAge());
                                } else {
                                    if (StringUtils.isEmpty(request.getSixthAdultDOB())) {
                                        request.setSixthAdultDOB(planRequest.getMemberList().get(i).getAge());
                                    }
                                }
                            }
                        }
                    }

                } else if (planRequest.getMemberList().get(i).getRelation().equalsIgnoreCase(son) ||
                        planRequest.getMemberList().get(i).getRelation().equalsIgnoreCase(daughter)) {
                    childCount++;
                    // Children fill slots first to sixth the same way; a seventh child is counted
                    // only.
                    if (StringUtils.isEmpty(request.getFirstChildDOB())) {
                        request.setFirstChildDOB(planRequest.getMemberList().get(i).getAge());
                    } else {
                        if (StringUtils.isEmpty(request.getSecondChildDOB())) {
                            request.setSecondChildDOB(planRequest.getMemberList().get(i).getAge());
                        } else {
                            if (StringUtils.isEmpty(request.getThirdChildDOB())) {
                                request.setThirdChildDOB(planRequest.getMemberList().get(i).getAge());
                            } else {
                                if (StringUtils.isEmpty(request.getFourthChildDOB())) {
                                    request.setFourthChildDOB(planRequest.getMemberList().get(i).getAge());
                                } else {
                                    if (StringUtils.isEmpty(request.getFifthChildDOB())) {
                                        request.setFifthChildDOB(planRequest.getMemberList().get(i).getAge());
                                    } else {
                                        if (StringUtils.isEmpty(request.getSixthChildDOB())) {
                                            request.setSixthChildDOB(planRequest.getMemberList().get(i).getAge());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // The counts are stored back on planRequest and copied to the request, overwriting the
            // values copied earlier.
            planRequest.setNoOfChildren(String.valueOf(childCount));
            planRequest.setNoOfAdult(String.valueOf(adultCount));
            request.setNoOfChildren(planRequest.getNoOfChildren());
            request.setNoOfAdult(planRequest.getNoOfAdult());
        }


        // The explicit class argument makes Gson serialize using the declared request type.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        return gson.toJson(request, PolicyDetailHealthLifeRequest.class);
    }

    /**
     * Progress is dismissed before anything else, so every path, including a parse failure caught
     * below, leaves the screen usable. The reply is parsed in two stages: an outer status wrapper,
     * then its data payload as the policy response.
     */
    @Override
    public void onResult(String result, boolean success, int requestId) {
        try {
            dismissProgress();
            if (StringUtils.isEmpty(result)) {
                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                return;
            }
            switch (requestId) {
                case 54:
                    BaseModelMobilityStatus baseModel = new Gson().fromJson(result, BaseModelMobilityStatus.class);
                    boolean status = baseModel.isStatus();
                    if (status) {
                        // Success requires the wrapper status to be true, the inner status to
                        // equal "1", a non-null response model and an empty error list.
                        PolicyDetailHealthLifeResponse response = new Gson().fromJson(baseModel.getData(), PolicyDetailHealthLifeResponse.class);
                        if ((response != null && response.getStatusData() != null && !StringUtils.isEmpty(response.getStatusData().getStatus())
                                && response.getStatusData().getStatus().equalsIgnoreCase("1"))) {
                            PolicyDetailHealthLifeResponseModel policyDetailHealthLifeResponseModel = response.getPolicyDetailHealthLifeResponseModel();
                            if (policyDetailHealthLifeResponseModel != null) {
                                // Even with status "1", a non-empty error list stops navigation
                                // and shows only the first error.
                                if (policyDetailHealthLifeResponseModel.getErrorList() != null && policyDetailHealthLifeResponseModel.getErrorList().size() > 0) {
                                    ToastUtils.show(activity, policyDetailHealthLifeResponseModel.getErrorList().get(0).getError());
                                    return;
                                }
                                AppLogger.log("HealthLifePremium", "Response:- " + response.toString());
                                Bundle bundle = new Bundle();
                                bundle.putString("planType", planType);
                                // planRequest now carries the values written in
                                // buildPolicyRequest, and the server model goes alongside it under
                                // its own key.
                                bundle.putParcelable("health_life_policy", planRequest);
                                bundle.putParcelable("health_life_policy_server", policyDetailHealthLifeResponseModel);
                                ((MainActivity) activity).replaceFragment(new QuotationCalPremium2MeraMediclaim(), bundle, true);
                            } else {
                                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                                return;
                            }
                        } else {
                            // On a failed inner status the first server error is shown when
                            // present, otherwise a generic message.
                            if (response != null) {
                                PolicyDetailHealthLifeResponseModel policyDetailHealthLifeResponseModel = response.getPolicyDetailHealthLifeResponseModel();
                                if (policyDetailHealthLifeResponseModel != null) {
                                    if (policyDetailHealthLifeResponseModel.getErrorList() != null && policyDetailHealthLifeResponseModel.getErrorList().size() > 0) {
                                        ToastUtils.show(activity, policyDetailHealthLifeResponseModel.getErrorList().get(0).getError());
                                        return;
                                    }
                                }
                                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                                return;
                            }
                            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                            return;
                        }
                    } else {
                        // A false wrapper status shows the server's error text when there is any,
                        // otherwise a generic message.
                        if (!StringUtils.isEmpty(baseModel.getError())) {
                            ToastUtils.show(activity, baseModel.getError());
                            return;
                        }
                        ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                        return;
                    }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the calculate button is registered here, so other ids do nothing.
        switch (v.getId()) {
            case R.id.btnCalPrem:
                validateForm();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnrLifeEmpDisc:
                // Position 1 ("Yes") shows the organization spinner. The prompt or "No" hides it
                // with GONE, and since a spinner reports its initial selection, the organization
                // spinner starts hidden.
                if (position == 1) {
                    organizationSpinner.setVisibility(View.VISIBLE);
                } else {
                    organizationSpinner.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
