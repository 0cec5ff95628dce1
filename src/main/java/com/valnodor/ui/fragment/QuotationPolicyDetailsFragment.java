/*
 * Shows the health and travel questions for a quoted plan, then turns the quotation arguments,
 * member list and dialog answers into a SOAP create-policy request and handles the reply.
 * onCreateView reads the arguments into fields and then calls buildQuestionList, which also fixes
 * productCode, defaultSumInsured and the trip fields that buildPolicyRequest reads later, so it
 * must run first. Continue, or a PAN typed into the PAN dialog, picks a numeric tag for the plan
 * and calls submitPolicy, which builds the request, wraps it in JSON and queues it with that tag.
 * onResult (and onId) parse the reply for that tag, show errors, ask for a PAN on large premiums,
 * chain a second request for Combi (Care+Enhance) and Care + Covid Care Plus through the static
 * PlanSettings and RateSettings fields, and finally open RenewalPolicyDetailsFragment.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.ui.widget.CustomAlert;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.QuestionListAdapter;
import com.valnodor.database.CareCoverPlan;
import com.valnodor.database.QuestionDao;
import com.valnodor.model.AddonsModel;
import com.valnodor.model.AddressDetail;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyAssureResponseModel;
import com.valnodor.model.CreatePolicyCareResponseModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.CreatePolicyEnhanceResponseModel;
import com.valnodor.model.CreatePolicyErrorModel;
import com.valnodor.model.CreatePolicyJoyResponseModel;
import com.valnodor.model.CreatePolicySecureResponseModel;
import com.valnodor.model.CreatePolicyTravelResponseModel;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.QuesInsuredResModel;
import com.valnodor.model.QuestionModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.AutoSiDailog;
import com.valnodor.ui.dialogue.EnterPanDialogueFragment;
import com.valnodor.ui.dialogue.StandingInstructionDialog;
import com.valnodor.util.AmountCodeMapper;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.PlanUtils;
import com.valnodor.util.RateSettings;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;

import app.ui.base.BaseActivity;
import callback.IdCallback;
import callback.MessageCallback;
import callback.QuestionsCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Fragment for the policy details step of a quotation. It builds the SOAP policy request from the
 * members, add-ons, answers and plan settings gathered earlier.
 *
 * Fragment holding the policy details for a quotation. Several of its fields, such as productCode,
 * defaultSumInsured, tripType and the travel dates, are filled in or rewritten as a side effect of
 * buildQuestionList, so read them only after that method has run.
 *
 * Fragment for the policy details of a quotation. A PAN arriving through onMessage picks a request
 * tag from planName and posts a create-policy request. The tag goes into ResponseHandler, so the
 * result callback can tell the requests apart.
 *
 * Fragment that receives create-policy responses for a quotation and either shows the errors, asks
 * for a PAN, sends a follow-up request for combined plans, or opens RenewalPolicyDetailsFragment
 * with the created policy.
 *
 * Quotation screen that shows the health questions for the chosen plan and, on Continue, passes
 * the plan's proposal type code to submitPolicy. The view is built once per instance and reused.
 */
public class QuotationPolicyDetailsFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback, QuestionsCallback,
        MessageCallback, IdCallback {

    /**
     * Add-ons chosen on the quotation screen. onCreateView replaces this list with the addons
     * argument, which can be null, so every reader checks for null first. buildPolicyRequest and
     * buildQuestionList read its codes; a PA code both sets isPA and, for care plans, is dropped
     * from addOns when no member is SELF with role PRIMARY.
     */
    ArrayList<AddonsModel> addons = new ArrayList<>();
    private View rootView;
    /**
     * Members from the memberDetailList argument, in the order they were sent. buildPolicyRequest
     * writes one party per entry in this order, and the running count of non-proposer entries
     * (pos) is the index it uses into each dialogue question's per-insured answers.
     */
    private ArrayList<CreateMemberDetailModel> members;
    /**
     * Member count from the members argument. It decides INDIVIDUAL (under 2) or FAMILYFLOATER
     * cover for several plans, fills field20 for non-student trip plans, and appears in every
     * analytics message.
     */
    private int memberCount;
    /**
     * Raw add-on string from the addOn argument, read only for Care Freedom and student plans and
     * sent as the addOns value without change.
     */
    private String addOn;
    /**
     * Geography code from the travellingTo argument, set by buildQuestionList for trip plans. Pos
     * Travel also turns it into baseProductId through mapRelationCode.
     */
    private String posTravelGeoCd;
    /**
     * Value of the tenure argument. It is sent as term (times 30 for Flexi Insure) and as
     * maxTripPeriod for student plans.
     */
    private String policyTerm;
    /**
     * Cover type argument: coverType for Care Freedom plans, careCoverType for care and mediclaim
     * plans, left null for every other plan.
     */
    private String coverType;
    private String policyStartDate;
    private String policyEndDate;
    private PrefsHelper preferenceStore;
    /**
     * Trip type sent as tripTypeCd. buildQuestionList reads it from the tripType argument for trip
     * plans and sets it to SINGLE for student plans.
     */
    private String tripType;
    /**
     * Trip length for non-student trip plans, sent as maxTripPeriod: the maxDuration argument, or
     * the term argument for Domestic Travel.
     */
    private String term;
    private String endDate;
    /**
     * Product code chosen per plan in buildQuestionList, some derived from the sum insured. It is
     * the default baseProductId, the geography code for Student Explore, the key for the Secure
     * add-on, and is reported in analytics.
     */
    private String productCode;
    private String sponsorName;
    private String countryField;
    private String address;
    private String courseDetails;
    private String relationToStudent;
    private String sponsorDob;
    private String universityAddress;
    private String studentSumInsured;
    private QuestionDao dataHelper;
    private String planName;
    private String planCode;
    private CareCoverPlan premiumHelper;
    /**
     * Sum insured argument. buildQuestionList rewrites it to a plan-specific code for Care
     * Freedom, Secure and Secure V2 plans, and plans without their own sumInsured rule send this
     * value.
     */
    private String defaultSumInsured;
    /**
     * user_id from preferences, "0" when unset. It is sent as baseAgentId and prefixes the
     * analytics labels.
     */
    private String baseAgentId;
    private CareCoverPlan policyHelper;
    /**
     * Top-level questions from buildQuestionList, shared with the adapter. onQuestionsLoaded
     * unticks entries in this list when a dialog hands back a question id.
     */
    private ArrayList<QuestionModel> questions;
    /**
     * Adapter over the top-level questions. buildPolicyRequest and clearUnselectedInsured read the
     * tick state from its questions list.
     */
    private QuestionListAdapter adapter;
    /**
     * True while the second (Enhance) request of a Combi (Care+Enhance) plan is built and sent. It
     * switches baseProductId and sumInsured in buildPolicyRequest and is cleared when the chain
     * ends.
     */
    private boolean awaitingCombiResult = false;
    /**
     * Detailed questions with one answer per insured member, merged in by onQuestionsLoaded.
     * buildPolicyRequest turns them into partyQuestionDOList entries and may reorder this list in
     * place.
     */
    private ArrayList<QuestionOnDialogueModel> dialogueQuestions = new ArrayList<>();
    /**
     * Occupation class and its free text, taken from the member at index 1 by buildPolicyRequest
     * and sent on every Secure party.
     */
    private String occupationClassCode;
    private String occupationOtherText;
    /**
     * Group id read from the groupId argument for Care and Pos Care only. An empty value means no
     * policyAdditionalDetailsDOList is sent.
     */
    private String friendAssureGroupId = "";
    private String paymentMode;
    /**
     * Names of the DiabetesKit and DiscountConnect add-ons, built in onCreateView and passed on as
     * sendBoxAddon for some care plans.
     */
    private String addonNames = "";
    /**
     * withoutNCB argument. It picks which add-on rules buildPolicyRequest uses and is passed on to
     * the next screen.
     */
    private boolean withoutNcb;
    private Object institutionName;
    /**
     * True only for Care Freedom plans. It is passed to the adapter and, while true, lets
     * isYesNoTagSent limit the pedYesNo tag to one per member.
     */
    private boolean anyPedAnswered = false;
    private SoapRequestTask task;
    /**
     * True only for student plans. It is passed to the adapter and makes every pedYesNo tag use
     * the pedYesNoTravel question set.
     */
    private boolean isSubmitted = false;
    /**
     * ncb argument, passed on under the ncb key for plans that do not put the premium there.
     */
    private int ncb;
    /**
     * Set when the first (Care) reply of a Combi plan arrives with a policy. The success path then
     * starts the Enhance request and clears it.
     */
    private boolean combiCarePending = false;
    /**
     * Care + Covid Care Plus chain: covidCarePending marks that the first policy arrived,
     * covidRedirectPending makes buildPolicyRequest build the second request, and
     * covidCareRedirected keeps the second reply from starting a third.
     */
    private boolean covidRedirectPending = false, covidCarePending = false, covidCareRedirected = false;
    /**
     * Set by onMessage when the PAN dialog hands back an empty value. While true, Continue reopens
     * the PAN dialog instead of submitting.
     */
    boolean panMissing;
    /**
     * Standing-instruction layout. Its visibility, set in onCreateView, decides whether the credit
     * card fields are sent and whether enable_si can be true.
     */
    private LinearLayout creditCardContainer;
    private RadioButton creditCardRadio, creditCardNo;
    RadioGroup radioGroup;
    /**
     * Payment frequency for mediclaim plans, read in initViews. When set it blocks opting out of
     * standing instruction and is sent as paymentFrequencyCd.
     */
    String paymentFrequency;
    /**
     * isPedNo argument for trip plans. When false, buildPolicyRequest requires at least one ticked
     * question for the travel plans it checks.
     */
    private boolean isPedNo;
    private boolean isQuoteReady;
    private String premiumAmount, policyTenure;
    private String exploreCode;
	private QuestionListAdapter questionListAdapter;
	private String policyId;
	private String quoteId;
	private String headerToken;
	private ArrayList<QuestionOnDialogueModel> questionList = new ArrayList<>();
	private boolean isLoading = false;
	/**
	 * Student package id. buildQuestionList makes it the productCode for student plans, and it is
	 * passed on to the next screen.
	 */
	private String packageId;
	/**
	 * Copied from the created travel or student policy in the reply handlers and passed on to the
	 * next screen.
	 */
	private boolean isAgentFloat;
	private SoapRequestTask requestTask;
	private String tenure;
	private String occupationCode;
	private String universityName;

    // Builds the SOAP policy request: cover type, add-ons, dates, sum insured, party and question data.
    private SoapObject buildPolicyRequest(String requestElement){

        // Two flags for the PA rules, found by scanning the lists before anything is built: isPA
        // when any add-on code is PA, isAdultPrimaryMember when any member is SELF with role
        // PRIMARY. Several later branches, add-on strings, loanAmount and isPaRequired, depend on
        // them.
        boolean isPA = false;
        boolean isAdultPrimaryMember = false;


        // Travel check: when the quotation said a pre-existing disease was present (isPedNo
        // false), at least one top-level question must now be ticked. With none ticked the user is
        // told and null is returned, and every caller returns at once on null. Pos Travel and
        // Domestic Travel are not in this check.
        if (planName.equalsIgnoreCase("Group Travel")||planName.equalsIgnoreCase("Travel")||planName.equalsIgnoreCase("Student Explore")
                ||planName.equalsIgnoreCase("Pos Student Explore") || planName.equalsIgnoreCase("New Explore")) {
            if(!isPedNo) {
                boolean isYes = false;
                for (QuestionModel model :
                        adapter.questions) {
                    if (model.isSelected()) {
                        isYes = true;
                    }
                }
                if (!isYes) {
                    ToastUtils.show(activity, "You have selected PED as YES while generating quotation. So, you can't select NO for - Pre-existing diseases.");
                    // submitPolicy shows the progress before calling here and returns without
                    // dismissing it on a null result, so it has to be dismissed here.
                    dismissProgress();
                    return null;
                }
            }
        }

            if(members!=null) {
                for (CreateMemberDetailModel model : members) {
                    if (model.getRelation().equalsIgnoreCase("SELF") && model.getRole().equalsIgnoreCase("PRIMARY")) {
                        isAdultPrimaryMember = true;
                    }
                }
            }
            if (addons!=null && addons.size() > 0) {
                for (AddonsModel model : addons) {
                    if (model.getCode().equalsIgnoreCase("PA")) {
                        isPA = true;
                    }
                }
            }

            // The request nests as the caller's element (for example createPolicy or
            // createPolicyTravel), then intIO, then policy. The objects are only linked together
            // at the very end, after every field has been added to policy and the additional
            // fields.
            SoapObject policyReq = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com",requestElement);
            SoapObject intIO = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com","intIO");
            SoapObject policy = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "policy");
            // Additional fields gather flags from the whole build, including each member's nominee
            // fields and the service point code, and are attached to policy as one child near the
            // end.
            SoapObject additionalFieldsspoCoCode = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "policyAdditionalFieldsDOList");

                PropertyInfo pPolicyAddFld = new PropertyInfo();
                pPolicyAddFld.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pPolicyAddFld.setName("field1");
                pPolicyAddFld.setValue("FaveoPlus - Android");
                additionalFieldsspoCoCode.addProperty(pPolicyAddFld);


                PropertyInfo pfieldAgree = new PropertyInfo();
                pfieldAgree.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pfieldAgree.setName("fieldAgree");
                pfieldAgree.setValue("YES");
                additionalFieldsspoCoCode.addProperty(pfieldAgree);

                PropertyInfo pfieldAlerts = new PropertyInfo();
                pfieldAlerts.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pfieldAlerts.setName("fieldAlerts");
                // fieldAlerts is YES for this set of care plans and an empty string for every
                // other plan.
                if(planName.equalsIgnoreCase("Care") ||
                        planName.equalsIgnoreCase("Pos Care") ||
                        planName.equalsIgnoreCase("OPD Care") ||
        planName.equalsIgnoreCase("Care Smart Select") ||
        planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver")|| planName.equalsIgnoreCase("Combi (Care+Enhance)")|| planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase(getString(R.string.arogya_plan))|| planName.equalsIgnoreCase("Care + Covid Care Plus") || planName.equalsIgnoreCase("Pos Care Super Saver"))
{
                    pfieldAlerts.setValue("YES");
                }
                else
                {
                    pfieldAlerts.setValue("");
                }
                additionalFieldsspoCoCode.addProperty(pfieldAlerts);


                PropertyInfo pfieldTc = new PropertyInfo();
                pfieldTc.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pfieldTc.setName("fieldTc");
                pfieldTc.setValue("YES");
                additionalFieldsspoCoCode.addProperty(pfieldTc);

                // creditCard and siforCreditcard are sent only when the standing-instruction
                // layout is showing and its credit card option is checked; trip plans, whose
                // layout is hidden, never send them.
                if (creditCardContainer.getVisibility()==View.VISIBLE) {
                    if (creditCardRadio.isChecked()) {
                        PropertyInfo pfieldAlertrs = new PropertyInfo();
                        pfieldAlertrs.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pfieldAlertrs.setName("creditCard");
                        pfieldAlertrs.setValue("YES");
                        additionalFieldsspoCoCode.addProperty(pfieldAlertrs);

                        PropertyInfo fieldAlertrs = new PropertyInfo();
                        fieldAlertrs.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        fieldAlertrs.setName("siforCreditcard");
                        fieldAlertrs.setValue("1");
                        additionalFieldsspoCoCode.addProperty(fieldAlertrs);

                    }
                }
                // Care Freedom and Pos Care Freedom add a fixed field3 value.
                if(planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom")) {
                    PropertyInfo pfieldA = new PropertyInfo();
                    pfieldA.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pfieldA.setName("field3");
                    pfieldA.setValue("3455645435");
                    additionalFieldsspoCoCode.addProperty(pfieldA);
                }


            // Trip plans take dates, trip type and geography from fields filled in onCreateView
            // and buildQuestionList, and always send INDIVIDUAL cover. Every other plan goes to
            // the cover type rules in the else branch.
            if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Domestic Travel")|| planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore") || planName.equalsIgnoreCase("New Explore")) {
                    // New Explore joins its add-on codes with a trailing comma, so codes AAC and
                    // PA give "AAC,PA,"; with no add-ons an empty string is sent.
                    if(planName.equalsIgnoreCase("New Explore")) {
                        PropertyInfo pAddons = new PropertyInfo();
                        pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pAddons.setName("addOns");
                        String addOnStr = "";
                        if (addons != null && addons.size() > 0) {
                            for (AddonsModel model : addons) {
                                addOnStr = addOnStr + model.getCode() + (",");
                            }
                        }
                        pAddons.setValue(addOnStr);
                        policy.addProperty(pAddons);
                    }
                    PropertyInfo ptripType = new PropertyInfo();
                    ptripType.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ptripType.setName("tripTypeCd");
                    ptripType.setValue(tripType);
                    policy.addProperty(ptripType);

                    PropertyInfo pmaxTripPeriod = new PropertyInfo();
                    pmaxTripPeriod.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pmaxTripPeriod.setName("maxTripPeriod");
                    // Student plans send the tenure argument as the trip period; the other trip
                    // plans send term, read from maxDuration or, for Domestic Travel, from the
                    // term argument.
                    if(planName.equalsIgnoreCase("Student Explore")) {
                        pmaxTripPeriod.setValue(policyTerm);
                    }else if(planName.equalsIgnoreCase("Pos Student Explore")){
                        pmaxTripPeriod.setValue(policyTerm);
                    }else{
                        pmaxTripPeriod.setValue(term);
                    }
                    policy.addProperty(pmaxTripPeriod);

                    // policyStartDate is the reformatted travelStartDate for the other trip plans,
                    // and the policyStartDate argument as given for student plans.
                    PropertyInfo ppolicyCommencementDt = new PropertyInfo();
                    ppolicyCommencementDt.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ppolicyCommencementDt.setName("policyCommencementDt");
                    if(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                        ppolicyCommencementDt.setValue(policyStartDate);
                    }else{
                        ppolicyCommencementDt.setValue(policyStartDate);
                    }
                    policy.addProperty(ppolicyCommencementDt);

                    PropertyInfo ppolicyMaturityDt = new PropertyInfo();
                    ppolicyMaturityDt.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ppolicyMaturityDt.setName("policyMaturityDt");
                    if(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                        ppolicyMaturityDt.setValue(endDate);
                    }else{
                        ppolicyMaturityDt.setValue(policyEndDate);
                    }
                    policy.addProperty(ppolicyMaturityDt);

                    PropertyInfo ptravelGeographyCd = new PropertyInfo();
                    ptravelGeographyCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ptravelGeographyCd.setName("travelGeographyCd");
                    // Student Explore sends its package id, held in productCode, as the geography
                    // code; Pos Student Explore reads posTravelGeoCd from the arguments; the rest
                    // send the travellingTo value buildQuestionList stored in posTravelGeoCd.
                    if(planName.equalsIgnoreCase("Student Explore")) {
                        ptravelGeographyCd.setValue(productCode);
                    }else if(planName.equalsIgnoreCase("Pos Student Explore")){
                        ptravelGeographyCd.setValue(getArguments().getString("posTravelGeoCd"));
                    }else if(planName.equalsIgnoreCase("Pos Travel")){
                        ptravelGeographyCd.setValue(posTravelGeoCd);
                    }else
                    ptravelGeographyCd.setValue(posTravelGeoCd);
                    policy.addProperty(ptravelGeographyCd);

                    PropertyInfo pfield20 = new PropertyInfo();
                    pfield20.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pfield20.setName("field20");
                    // field20 is "1" for student plans and the member count for the other trip
                    // plans.
                    pfield20.setValue(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore") ? "1" : memberCount);
                    additionalFieldsspoCoCode.addProperty(pfield20);

                    PropertyInfo ptripStart = new PropertyInfo();
                    ptripStart.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ptripStart.setName("tripStart");
                    ptripStart.setValue("YES");
                    additionalFieldsspoCoCode.addProperty(ptripStart);


                    PropertyInfo pCoverType_ = new PropertyInfo();
                    pCoverType_.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pCoverType_.setName("coverType");
                    pCoverType_.setValue("INDIVIDUAL");
                    policy.addProperty(pCoverType_);

                    // Student plans copy the sponsor and course details into the additional
                    // fields; the same values are sent again as question entries on the primary
                    // member's party further down.
                    if(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                        PropertyInfo psponsorName = new PropertyInfo();
                        psponsorName.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        psponsorName.setName("sponsorName");
                        psponsorName.setValue(sponsorName);
                        additionalFieldsspoCoCode.addProperty(psponsorName);

                        PropertyInfo pfield8 = new PropertyInfo();
                        pfield8.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pfield8.setName("field8");
                        pfield8.setValue(countryField);
                        additionalFieldsspoCoCode.addProperty(pfield8);

                        PropertyInfo paddress = new PropertyInfo();
                        paddress.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        paddress.setName("address");
                        paddress.setValue(address);
                        additionalFieldsspoCoCode.addProperty(paddress);

                        PropertyInfo pcourseDetails = new PropertyInfo();
                        pcourseDetails.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pcourseDetails.setName("courseDetails");
                        pcourseDetails.setValue(courseDetails);
                        additionalFieldsspoCoCode.addProperty(pcourseDetails);

                        PropertyInfo prelationshipToStudent = new PropertyInfo();
                        prelationshipToStudent.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        prelationshipToStudent.setName("relationshipToStudent");
                        prelationshipToStudent.setValue(relationToStudent);
                        additionalFieldsspoCoCode.addProperty(prelationshipToStudent);

                        // Dates arrive as dd-MM-yyyy and are sent as dd/MM/yyyy; an empty sponsor
                        // date is sent unchanged.
                        String spDob = sponsorDob;
                        if (!TextUtils.isEmpty(spDob)) {
                            spDob = DateUtils2.reformatDate(spDob, "dd-MM-yyyy", "dd/MM/yyyy");
                        }
                        PropertyInfo psponsorDOB = new PropertyInfo();
                        psponsorDOB.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        psponsorDOB.setName("sponsorDOB");
                        psponsorDOB.setValue(spDob);
                        additionalFieldsspoCoCode.addProperty(psponsorDOB);

                        PropertyInfo puniversityAddress = new PropertyInfo();
                        puniversityAddress.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        puniversityAddress.setName("universityAddress");
                        puniversityAddress.setValue(universityAddress);
                        additionalFieldsspoCoCode.addProperty(puniversityAddress);

                    }
                    // Domestic Travel always adds travelMode, pnrNum, journeySorce and
                    // journeyDestination. An empty argument leaves that field's value unset
                    // instead of skipping the field.
                    if(planName.equalsIgnoreCase("Domestic Travel")){

                        PropertyInfo pmodeOfTransport = new PropertyInfo();
                        pmodeOfTransport.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pmodeOfTransport.setName("travelMode");
                        if (!TextUtils.isEmpty(getArguments().getString("modeOfTransport"))){
                            pmodeOfTransport.setValue(getArguments().getString("modeOfTransport"));
                        }
                        additionalFieldsspoCoCode.addProperty(pmodeOfTransport);

                        PropertyInfo ppnr = new PropertyInfo();
                        ppnr.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        ppnr.setName("pnrNum");
                        if (!TextUtils.isEmpty(getArguments().getString("pnr"))) {
                            ppnr.setValue(getArguments().getString("pnr"));
                        }
                        additionalFieldsspoCoCode.addProperty(ppnr);

                        PropertyInfo pjourneySorce = new PropertyInfo();
                        pjourneySorce.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pjourneySorce.setName("journeySorce");
                        if (!TextUtils.isEmpty(getArguments().getString("sourceCity"))) {
                            pjourneySorce.setValue(getArguments().getString("sourceCity"));
                        }
                        additionalFieldsspoCoCode.addProperty(pjourneySorce);

                        PropertyInfo pjourneyDestination = new PropertyInfo();
                        pjourneyDestination.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pjourneyDestination.setName("journeyDestination");
                        if (!TextUtils.isEmpty(getArguments().getString("destinationCity"))) {
                            pjourneyDestination.setValue(getArguments().getString("destinationCity"));
                        }
                        additionalFieldsspoCoCode.addProperty(pjourneyDestination);

                    }
                } else {
                // Non-trip plans send coverType as given, respelled, or decided from the member
                // count.
                PropertyInfo pCoverType = new PropertyInfo();
                pCoverType.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pCoverType.setName("coverType");
                if (planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Care Freedom - Diabetes")
                        || planName.equalsIgnoreCase("Pos Care Freedom") || planName.equalsIgnoreCase("Care")
                        || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care")
                        || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select")
                        || planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI")
                        || planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")
                        || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Pos Care Senior")
                        || planName.equalsIgnoreCase("Combi (Care+Enhance)") || planName.equalsIgnoreCase("Care + Covid Care Plus")
                        || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")
                        || planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Care Heart")) {
                    String cvrTyp = coverType;

                    // A FAMILY FLOATER choice is sent without the space for this subset of plans;
                    // Care Freedom plans and the others outside the subset keep the argument's
                    // spelling. For example Care with "Family Floater" sends FAMILYFLOATER.
                    if (coverType.equalsIgnoreCase("FAMILY FLOATER")) {
                        if (planName.equalsIgnoreCase("Care") ||
                                planName.equalsIgnoreCase("Pos Care") ||
                                planName.equalsIgnoreCase("OPD Care") ||
                                            planName.equalsIgnoreCase("Care Smart Select") ||
                                            planName.equalsIgnoreCase("Pos Care Smart Select")  || planName.equalsIgnoreCase("Care Global")
                                || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver")
                                || planName.equalsIgnoreCase("Pos Care Super Saver") || planName.equalsIgnoreCase("Flexi Insure")
                                || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase("Care + Covid Care Plus")
                                ||planName.equalsIgnoreCase(getString(R.string.arogya_plan))

                                || planName.equalsIgnoreCase("Care Heart")
                        ) {
                            cvrTyp = "FAMILYFLOATER";
                        }
                    }
                    pCoverType.setValue(cvrTyp);
                    // Combi ignores the argument and uses the member count: 1 member gives
                    // INDIVIDUAL, 2 or more give FAMILYFLOATER.
                    if(planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
                        pCoverType.setValue(memberCount < 2 ? "INDIVIDUAL" : "FAMILYFLOATER");
                    }
                } else if (planName.equals("Critical Mediclaim") ||
                        planName.equals("Cancer Mediclaim") ||
                        planName.equals("Heart Mediclaim") ||
                        planName.equals("Operation Mediclaim")
                        || planName.equals("Cancer Mediclaim (Advanced)")) {
                    // The mediclaim plans are always INDIVIDUAL; their names are compared
                    // case-sensitively here, unlike most plan checks.
                    pCoverType.setValue("INDIVIDUAL");
                } else {
                    // Any other plan is INDIVIDUAL with fewer than two members and FAMILYFLOATER
                    // otherwise.
                    pCoverType.setValue(memberCount < 2 ? "INDIVIDUAL" : "FAMILYFLOATER");
                }
                policy.addProperty(pCoverType);
            }


            // With NCB (withoutNcb false) each plan builds its addOns value from fixed codes,
            // stored preferences or the chosen add-ons; the else branch further down handles the
            // without-NCB case.
            if (!withoutNcb) {
                PropertyInfo pAddons = new PropertyInfo();
                pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pAddons.setName("addOns");
                String addOnStr;


                if (planName.equalsIgnoreCase("Care") ||
                        planName.equalsIgnoreCase("Pos Care") ||
                        planName.equalsIgnoreCase("OPD Care") ||
                        planName.equalsIgnoreCase("Care Smart Select") ||
                        planName.equalsIgnoreCase("Pos Care Smart Select") ||planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Pos Care Senior") || planName.equalsIgnoreCase("Combi (Care+Enhance)") || planName.equalsIgnoreCase("Care + Covid Care Plus") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")|| planName.equalsIgnoreCase("Care Heart")) {

                    // Chosen codes joined with trailing commas, skipping PA when no member is SELF
                    // with role PRIMARY, then CAREWITHNCB unless the plan is a Senior plan or Care
                    // Heart, then SMART for Smart Select. Care with add-ons PA and AAC and no
                    // primary self member gives "AAC,CAREWITHNCB,".
                    addOnStr="";
                    if(addons!=null && addons.size() > 0) {
                        for (AddonsModel model : addons) {
                            if(!(model.getCode().equalsIgnoreCase("PA") && !isAdultPrimaryMember)) {
                               addOnStr = addOnStr + (model.getCode().equalsIgnoreCase("PA") && !isAdultPrimaryMember ? "" : model.getCode()) + (",");
                            }
                        }
                    }
                    if (!planName.equalsIgnoreCase("Care Senior") && !planName.equalsIgnoreCase("Pos Care Senior") && !planName.equalsIgnoreCase("Care Heart")) {
                        addOnStr = addOnStr + ("CAREWITHNCB,");
                    }
                    if (planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select")) {
                        addOnStr = addOnStr + ("SMART");
                    }

                    pAddons.setValue(addOnStr);

                }
                else if (planName.equalsIgnoreCase("Care Global"))
                {
                    // Care Global starts from fixed codes chosen by stored flags, adds PA only for
                    // a primary self member, then appends the chosen add-on codes.
                    if(preferenceStore.getBoolean("including_usa_premium",false)){
                        addOnStr="ISO,AAC,IGCT,";
                    }else{
                        addOnStr="ISO,AAC,";
                    }
                    if(preferenceStore.getBoolean("every_day_addon",false)){
                        addOnStr = addOnStr + "EVERYDAYCARE,";
                    }
                    if(preferenceStore.getBoolean("is_pa_cover_added",false) && isAdultPrimaryMember){
                        addOnStr = addOnStr + "PA,";
                    }
                    if(preferenceStore.getBoolean("excluding_usa_global_coverage_addon",false)){
                        addOnStr = addOnStr + "EXTOFGCEU,";
                    }
                    if(preferenceStore.getBoolean("including_usa_global_coverage_addon",false)){
                        addOnStr = addOnStr + "EXTOFGIU,";
                    }
                    if(addons!=null && addons.size() > 0) {
                        for (AddonsModel model : addons) {
                            addOnStr = addOnStr + model.getCode() + (",");
                        }
                    }
                    pAddons.setValue(addOnStr);
                }
                else if (planName.equalsIgnoreCase("CARE for HNI"))
                {
                        // CARE for HNI sends a fixed bundle that differs for a sum insured of
                        // 2500000 versus any other value, followed by the chosen add-on codes.
                        if(getArguments().getString("sum_insured").equalsIgnoreCase("2500000")) {
                            addOnStr = "PA,REDPEDWAITPRD,TRAVELPLUS,CAREWITHNCB,AAC,OPDCARE-25000,";
                        }else{
                            addOnStr = "PA,REDPEDWAITPRD,TRAVELPLUS,CAREWITHNCB,AAC,OPDCARE-50000,ISO,";
                        }

                    if (addons!=null && addons.size() > 0) {
                        for (AddonsModel model : addons) {
                            addOnStr = addOnStr + (model.getCode()) + (",");
                        }
                    }

                    pAddons.setValue(addOnStr);
                }
                else if (planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")) {
                    addOnStr = "CAREWITHNCB";
                    pAddons.setValue(addOnStr);
                } else if (planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom") || planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
                    // Care Freedom plans send the addOn argument unchanged, even when it is null.
                    addOnStr = addOn;
                    pAddons.setValue(addOnStr);
                } else if (planName.equalsIgnoreCase("Joy Today") || planName.equalsIgnoreCase("Joy Tomorrow")) {
                    addOnStr = "NOCLAIMBONANZA";
                    pAddons.setValue(addOnStr);
                } else if (planName.equalsIgnoreCase("Secure")) {
                    // Secure picks one add-on from the product code set in buildQuestionList. Any
                    // other product code leaves the value unset, and the addOns field is still
                    // added further down.
                    if (productCode.equals("30001006")) {
                        addOnStr = "ACCDHOSP1";
                        pAddons.setValue(addOnStr);
                    } else if (productCode.equals("30001002")) {
                        addOnStr = "ACCDHOSP2";
                        pAddons.setValue(addOnStr);
                    } else if (productCode.equals("30001003")) {
                        addOnStr = "ACCDHOSP3";
                        pAddons.setValue(addOnStr);
                    }
                } else if(planName.equalsIgnoreCase("Secure V2")|| planName.equalsIgnoreCase("Pos Secure")){
                    // Secure V2 and Pos Secure get their add-on list from PlanUtils, using the sum
                    // insured argument and the stored secure_v2_addon_checked flag.
                    pAddons.setValue(PlanUtils.getPlanTypes(getArguments().getString("sum_insured"),preferenceStore.getBoolean("secure_v2_addon_checked",false)));
                }else if(planName.equalsIgnoreCase("Secure 5")){
                    addOnStr = "ACCDHOSP3,";
                    addOnStr = addOnStr + "TTD";
                    pAddons.setValue(addOnStr);
                } else if (planName.equalsIgnoreCase("Enhance") || planName.equalsIgnoreCase("Pos Enhance")) {
                    addOnStr = "EXPERTOPNENH1";
                    pAddons.setValue(addOnStr);
                } else if (planName.equalsIgnoreCase("Enhance Anywhere")) {
                    addOnStr = "EXPERTOPNENH2";
                    pAddons.setValue(addOnStr);
                } else if (planName.equalsIgnoreCase("Critical Mediclaim") ||
                        planName.equalsIgnoreCase("Cancer Mediclaim") ||
                        planName.equalsIgnoreCase("Heart Mediclaim") ||
                        planName.equalsIgnoreCase("Operation Mediclaim") ||
                        planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")) {
                    // Mediclaim plans join codes with commas but no trailing comma: counter equals
                    // the list size only at the last code, so codes A, B and C give "A,B,C".
                    int counter = 1;
                    addOnStr="";
                    if(addons != null && addons.size() > 0)  {
                        for (AddonsModel addon : addons) {
                            addOnStr = (counter == addons.size() ?  addOnStr + addon.getCode() : addOnStr + addon.getCode()+",");
                            counter++;
                        }
                    }
                    pAddons.setValue(addOnStr);
                }

                // Mediclaim addOns is added only when add-ons were chosen; every other plan adds
                // addOns even when its value was never set.
                if (planName.equalsIgnoreCase("Critical Mediclaim") ||
                        planName.equalsIgnoreCase("Cancer Mediclaim") ||
                        planName.equalsIgnoreCase("Heart Mediclaim") ||
                        planName.equalsIgnoreCase("Operation Mediclaim")
                        || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")) {

                    if(addons!=null && addons.size() > 0) {
                        policy.addProperty(pAddons);
                    }
                }else{
                    policy.addProperty(pAddons);
                }
            }
            else{
                // Without NCB only some plans send addOns, and most of them leave it out when the
                // value would be empty.
                if (planName.equalsIgnoreCase("Student Explore")) {
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue(addOn);
                    if (!StringUtils.isNullOrEmpty(addOn)) {
                        policy.addProperty(pAddons);
                    }
                }else if (planName.equalsIgnoreCase("Pos Student Explore")) {
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue(addOn);
                    if (!StringUtils.isNullOrEmpty(addOn)) {
                        policy.addProperty(pAddons);
                    }
                } else if(withoutNcb && (planName.equalsIgnoreCase("Care") ||
                        planName.equalsIgnoreCase("Pos Care") ||
                        planName.equalsIgnoreCase("OPD Care") ||
                        planName.equalsIgnoreCase("Care Smart Select") ||
                        planName.equalsIgnoreCase("Pos Care Smart Select") ||planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Pos Care Senior") || planName.equalsIgnoreCase("Combi (Care+Enhance)") || planName.equalsIgnoreCase("Care + Covid Care Plus") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")|| planName.equalsIgnoreCase("Care Heart"))){

                    String addOnStr="";
                    if(addons!=null && addons.size() > 0) {
                        for (AddonsModel model : addons) {
                            if(!(model.getCode().equalsIgnoreCase("PA") && !isAdultPrimaryMember)) {
                                addOnStr = addOnStr + (model.getCode().equalsIgnoreCase("PA") && !isAdultPrimaryMember ? "" : model.getCode()) + (",");
                            }
                        }
                    }
                    if (planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select")) {
                        addOnStr = addOnStr + ("SMART");
                    }
                    if (awaitingCombiResult&&covidRedirectPending){
                        // add-ons are not sent in this state
                    }else {
                        PropertyInfo pAddons = new PropertyInfo();
                        pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pAddons.setName("addOns");
                        pAddons.setValue(addOnStr);
                        // An empty string, as when no add-ons are chosen and the plan is not Smart
                        // Select, sends no addOns at all.
                        if(!StringUtils.isNullOrEmpty(addOnStr)) {
                            policy.addProperty(pAddons);
                        }
                    }
                }else if (planName.equalsIgnoreCase("Care Global")){

                    // Same as the with-NCB Care Global value, except that EVERYDAYCARE is never
                    // added here.
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    String addOnStr;
                    if(preferenceStore.getBoolean("including_usa_premium",false)){
                        addOnStr="ISO,AAC,IGCT,";
                    }else{
                        addOnStr="ISO,AAC,";
                    }
                    if(preferenceStore.getBoolean("is_pa_cover_added",false) && isAdultPrimaryMember){
                        addOnStr = addOnStr + "PA,";
                    }
                    if(preferenceStore.getBoolean("excluding_usa_global_coverage_addon",false)){
                        addOnStr = addOnStr + "EXTOFGCEU,";
                    }
                    if(preferenceStore.getBoolean("including_usa_global_coverage_addon",false)){
                        addOnStr = addOnStr + "EXTOFGIU,";
                    }
                    if(addons!=null && addons.size() > 0) {
                        for (AddonsModel model : addons) {
                            addOnStr = addOnStr + model.getCode() + (",");
                        }
                    }
                    pAddons.setValue(addOnStr);
                    policy.addProperty(pAddons);

                }
                else if (planName.equalsIgnoreCase("CARE for HNI")) {

                    // The same fixed HNI bundle as the with-NCB branch, CAREWITHNCB included.
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    String addOnStr="";
                    if(getArguments().getString("sum_insured").equalsIgnoreCase("2500000")) {
                        addOnStr="PA,REDPEDWAITPRD,TRAVELPLUS,CAREWITHNCB,AAC,OPDCARE-25000,";
                    }else{
                        addOnStr="PA,REDPEDWAITPRD,TRAVELPLUS,CAREWITHNCB,AAC,OPDCARE-50000,ISO,";
                    }

                    if(addons!=null && addons.size() > 0) {
                        for (AddonsModel model : addons) {
                            addOnStr = addOnStr + model.getCode() + (",");
                        }
                    }
                    pAddons.setName("addOns");
                    pAddons.setValue(addOnStr);
                        policy.addProperty(pAddons);
                }
                else if (planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")) {
                    // Care Super Saver sends CAREWITHNCB whether or not NCB is chosen.
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    String addOnStr;
                    addOnStr = "CAREWITHNCB";
                    pAddons.setName("addOns");
                    pAddons.setValue(addOnStr);
                    policy.addProperty(pAddons);
                } else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue(addOn);
                    policy.addProperty(pAddons);
                } else{
                    if(planName.equalsIgnoreCase("Critical Mediclaim") ||
                            planName.equalsIgnoreCase("Cancer Mediclaim") ||
                            planName.equalsIgnoreCase("Heart Mediclaim") ||
                            planName.equalsIgnoreCase("Operation Mediclaim")
                            || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")){
                        // built but not added to the request
                        PropertyInfo pAddons = new PropertyInfo();
                        pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pAddons.setName("addOns");
                        int counter = 1;
                        String addOnStr="";
                        if(addons != null && addons.size() > 0)  {
                            for (AddonsModel addon : addons) {
                                addOnStr = addOnStr + addon.getCode() + ",";
                                counter++;
                            }
                        }
                        pAddons.setValue(addOnStr);
                    }

            else if (planName.equalsIgnoreCase("Care Freedom")) {
                    // Care Freedom and Pos Care Freedom send addOn here only when it is non-empty,
                    // whereas the with-NCB branch sends it regardless.
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue(addOn);
                    if(!TextUtils.isEmpty(addOn)){
                        policy.addProperty(pAddons);
                    }

                } else if (planName.equalsIgnoreCase("Pos Care Freedom")) {
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue(addOn);
                    if(!TextUtils.isEmpty(addOn)){
                        policy.addProperty(pAddons);
                    }

                } else if (planName.equalsIgnoreCase("Secure 5")) {
                    // Secure 5 without NCB sends only TTD, while with NCB it sends ACCDHOSP3,TTD.
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue("TTD");
                    policy.addProperty(pAddons);
                }

                }
            }

                // loanAmount rules: care plans with a PA add-on and a primary self member send the
                // stored pa_multiplier (0 when unset); HNI sends 15000000 or 30000000 by sum
                // insured; Care Global sends 30000000. This chain also adds the Secure V2 add-ons
                // in the without-NCB case, which the earlier addOns branch does not cover.
                if ((planName.equalsIgnoreCase("Care") ||
                        planName.equalsIgnoreCase("Pos Care") ||
                        planName.equalsIgnoreCase("OPD Care") ||
                        planName.equalsIgnoreCase("Care Smart Select") ||
                        planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Pos Care Senior")) &&
                        isPA && isAdultPrimaryMember) {
                    PropertyInfo ploanAmount = new PropertyInfo();
                    ploanAmount.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ploanAmount.setName("loanAmount");
                    ploanAmount.setValue(String.valueOf(preferenceStore.getInt("pa_multiplier", 0)));
                    policy.addProperty(ploanAmount);

                }else if (planName.equalsIgnoreCase("CARE for HNI")){

                    PropertyInfo ploanAmount = new PropertyInfo();
                    ploanAmount.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ploanAmount.setName("loanAmount");
                    ploanAmount.setValue(getArguments().getString("sum_insured").equalsIgnoreCase("2500000")?"15000000":"30000000");
                    policy.addProperty(ploanAmount);

                } else if (withoutNcb && (planName.equalsIgnoreCase("Secure V2")|| planName.equalsIgnoreCase("Pos Secure"))) {
                    PropertyInfo pAddons = new PropertyInfo();
                    pAddons.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pAddons.setName("addOns");
                    pAddons.setValue(PlanUtils.getPlanTypes(getArguments().getString("sum_insured"),preferenceStore.getBoolean("secure_v2_addon_checked",false)));
                    policy.addProperty(pAddons);

                } else if (planName.equalsIgnoreCase("Care Global")) {
                    PropertyInfo ploanAmount = new PropertyInfo();
                    ploanAmount.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ploanAmount.setName("loanAmount");
                    ploanAmount.setValue("30000000");
                    policy.addProperty(ploanAmount);

                }

            PropertyInfo pbaseAgentId = new PropertyInfo();
                pbaseAgentId.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pbaseAgentId.setName("baseAgentId");
                pbaseAgentId.setValue(baseAgentId);
                policy.addProperty(pbaseAgentId);

            // baseProductId defaults to the productCode fixed in buildQuestionList. Care-family
            // plans override it with fixed codes, and Pos Travel maps its geography code through
            // mapRelationCode.
            String baseProductId = productCode;

            if (planName.equalsIgnoreCase("Care") ||
                    planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care") || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Care Global")
                    || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver") || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Combi (Care+Enhance)") || planName.equalsIgnoreCase("Care + Covid Care Plus") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Pos Care Senior")) {
                if (planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("Pos Care Super Saver")){
                    baseProductId = "10001102";
                }else if (planName.equalsIgnoreCase("Care Senior")){
                    baseProductId = "10001101";
                }else if (planName.equalsIgnoreCase("Pos Care Senior") || planName.equalsIgnoreCase("Pos Care Smart Select")){
                    baseProductId = "10001102";
                }else if (planName.equalsIgnoreCase(getString(R.string.arogya_plan))){
                    baseProductId = "10001106";
                } else if (planName.equalsIgnoreCase("Combi (Care+Enhance)")){
                    // The Combi chain sends two requests: the first as a Care product, the second,
                    // sent while awaitingCombiResult is true, as an Enhance product.
                    baseProductId = awaitingCombiResult ? "11001001" : "10001101";
                }
                else if (planName.equalsIgnoreCase("Care Advantage")){
                    baseProductId = "10001107";
                }
                else if (planName.equalsIgnoreCase("Care + Covid Care Plus") && covidRedirectPending){
                    baseProductId = "10001109";
                }
                else {
                    baseProductId = "10001101";
                }
            }else if(planName.equalsIgnoreCase("Pos Travel")){
                baseProductId = mapRelationCode(posTravelGeoCd);
            }

            PropertyInfo pbaseProductId = new PropertyInfo();
                pbaseProductId.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pbaseProductId.setName("baseProductId");
                pbaseProductId.setValue(baseProductId);
                policy.addProperty(pbaseProductId);


                PropertyInfo pbusinessTypeCd = new PropertyInfo();
                pbusinessTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pbusinessTypeCd.setName("businessTypeCd");
                pbusinessTypeCd.setValue("NEWBUSINESS");
                policy.addProperty(pbusinessTypeCd);

                if (planName.equalsIgnoreCase("Critical Mediclaim") ||
                        planName.equalsIgnoreCase("Cancer Mediclaim") ||
                        planName.equalsIgnoreCase("Heart Mediclaim") ||
                        planName.equalsIgnoreCase("Operation Mediclaim")
                        || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")) {
                    // Payment frequency is sent only for mediclaim plans, and only when initViews
                    // read a non-empty value.
                    if(!StringUtils.isNullOrEmpty(paymentFrequency)) {
                        PropertyInfo paymentFrequencyCd = new PropertyInfo();
                        paymentFrequencyCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        paymentFrequencyCd.setName("paymentFrequencyCd");
                        paymentFrequencyCd.setValue(paymentFrequency);
                        policy.addProperty(paymentFrequencyCd);
                    }


            }

                PropertyInfo pisPremiumCalculation = new PropertyInfo();
                pisPremiumCalculation.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pisPremiumCalculation.setName("isPremiumCalculation");
                pisPremiumCalculation.setValue("YES");
                policy.addProperty(pisPremiumCalculation);

                // Flexi Insure counts its term in days, which is why term is multiplied by 30
                // further down.
                if(planName.equalsIgnoreCase("Flexi Insure")){
                    PropertyInfo ptermUnitCd = new PropertyInfo();
                    ptermUnitCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    ptermUnitCd.setName("termUnitCd");
                    ptermUnitCd.setValue("DAYS");
                    policy.addProperty(ptermUnitCd);

                }

                // Visit purpose comes from stored preferences: "Business" gives BT and any other
                // non-empty value PL; for student plans "Higher Education" gives HE and any other
                // value ST. With no stored value the field is left out.
                if (planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Domestic Travel") || planName.equalsIgnoreCase("New Explore")) {

                    PropertyInfo pvisitPurposeCd = new PropertyInfo();
                    pvisitPurposeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                    pvisitPurposeCd.setName("visitPurposeCd");
                    if (!StringUtils.isNullOrEmpty(preferenceStore.getString("purpose_visit", ""))) {
                        pvisitPurposeCd.setValue(preferenceStore.getString("purpose_visit", "").equalsIgnoreCase("Business") ? "BT" : "PL");
                        policy.addProperty(pvisitPurposeCd);
                    }
                }else if (planName.equalsIgnoreCase("Student Explore")) {
                    if (!StringUtils.isNullOrEmpty(preferenceStore.getString("purpose_visit_SE", ""))) {
                        PropertyInfo pvisitPurposeCd = new PropertyInfo();
                        pvisitPurposeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pvisitPurposeCd.setName("visitPurposeCd");
                        pvisitPurposeCd.setValue(preferenceStore.getString("purpose_visit_SE", "").equalsIgnoreCase("Higher Education") ?"HE" : "ST");
                        policy.addProperty(pvisitPurposeCd);
                    }
                }else if (planName.equalsIgnoreCase("Pos Student Explore")) {
                    if (!StringUtils.isNullOrEmpty(preferenceStore.getString("purpose_visit_SE", ""))) {
                        PropertyInfo pvisitPurposeCd = new PropertyInfo();
                        pvisitPurposeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pvisitPurposeCd.setName("visitPurposeCd");
                        pvisitPurposeCd.setValue(preferenceStore.getString("purpose_visit_SE", "").equalsIgnoreCase("Higher Education") ?"HE" : "ST");
                        policy.addProperty(pvisitPurposeCd);
                    }
                }

                // policyNum, proposalNum and quotationReferenceNum are always sent empty, since
                // the request has businessTypeCd NEWBUSINESS.
                PropertyInfo pPolicyNum = new PropertyInfo();
                pPolicyNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pPolicyNum.setName("policyNum");
                pPolicyNum.setValue("");
                policy.addProperty(pPolicyNum);

                PropertyInfo pProposalNum = new PropertyInfo();
                pProposalNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pProposalNum.setName("proposalNum");
                pProposalNum.setValue("");
                policy.addProperty(pProposalNum);

                PropertyInfo psumInsured = new PropertyInfo();
                psumInsured.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                psumInsured.setName("sumInsured");
                // sumInsured: student plans send the sub-package id; care-family plans send either
                // the raw sum_insured argument or a code looked up through CareCoverPlan by cover
                // type; everything else sends defaultSumInsured, which buildQuestionList may have
                // rewritten.
                if(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                psumInsured.setValue(studentSumInsured);
                }else {
                        if(planName.equalsIgnoreCase("Care")
                                || planName.equalsIgnoreCase("Pos Care")
                                || planName.equalsIgnoreCase("OPD Care")
                                || planName.equalsIgnoreCase("Care Smart Select")
                                || planName.equalsIgnoreCase("Pos Care Smart Select")
                                || planName.equalsIgnoreCase("Care Senior")
                                || planName.equalsIgnoreCase("Combi (Care+Enhance)")
                                || planName.equalsIgnoreCase("Care + Covid Care Plus") ||
                                planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")|| planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Pos Care Senior")) {
                            // These plans send the sum_insured argument as given, with no lookup.
                            if(planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Pos Care Senior") || planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")|| planName.equalsIgnoreCase(getString(R.string.arogya_plan))) {
                                psumInsured.setValue(getArguments().getString("sum_insured"));
                            }else if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {

                                // The second Combi request sends PlanSettings.planCode, or an
                                // empty string when it is null; the first request looks up the
                                // care code by member count.
                                if (awaitingCombiResult){
                                    psumInsured.setValue(PlanSettings.planCode!=null?PlanSettings.planCode:"");
                                }else {
                                    psumInsured.setValue(premiumHelper.getCareSumInsured(getArguments().getString("sum_insured"), memberCount < 2 ? "individual" : "floater"));
                                }
                            }else if (planName.equalsIgnoreCase("Care + Covid Care Plus")){
                                // The second Care + Covid Care Plus request sends
                                // RateSettings.rateCode in the same way; the first looks up the
                                // care code.
                                if (covidRedirectPending){
                                    psumInsured.setValue(RateSettings.rateCode!=null?RateSettings.rateCode:"");
                                }else {
                                    psumInsured.setValue(premiumHelper.getCareSumInsured(getArguments().getString("sum_insured"), memberCount < 2 ? "individual" : "floater"));
                                }
                            }
                            else {
                                // Here an Individual cover type reads the individual table and any
                                // other cover type the floater table.
                                psumInsured.setValue(premiumHelper.getCareSumInsured(getArguments().getString("sum_insured"), coverType.equalsIgnoreCase("Individual") ? "individual" : "floater"));
                            }
                        }else if (planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")) {
                            if (planName.equalsIgnoreCase("Pos Care Super Saver")) {
                                psumInsured.setValue(getArguments().getString("sum_insured"));
                            } else {
                                psumInsured.setValue(premiumHelper.getSuperSaverSumInsured(getArguments().getString("sum_insured"), coverType.equalsIgnoreCase("Individual") ? "Individual" : "Floater"));
                            }
                        }else if (planName.equalsIgnoreCase("Care Global")) {
                                psumInsured.setValue(premiumHelper.getCareGlobalSumInsured(getArguments().getString("sum_insured"),coverType.equalsIgnoreCase("Individual") ? "Individual" : "Floater"));
                        }else if (planName.equalsIgnoreCase("CARE for HNI")) {
                            psumInsured.setValue(premiumHelper.getCareHniSumInsured(getArguments().getString("sum_insured"),coverType.equalsIgnoreCase("Individual") ? "Individual" : "floater"));
                        }
                        else{
                            // For example Care Freedom with a sum insured of 009 sends 001 here,
                            // after buildQuestionList renamed the code.
                            psumInsured.setValue(defaultSumInsured);
                        }
                    }
                policy.addProperty(psumInsured);


                PropertyInfo pterm = new PropertyInfo();
                pterm.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pterm.setName("term");
                if(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                    pterm.setValue("");
                }else{
                    if(planName.equalsIgnoreCase("Flexi Insure")){
                    // Flexi Insure tenure is in months, so "3" becomes "90", matching termUnitCd
                    // DAYS. A non-numeric tenure throws here, and submitPolicy then shows its
                    // generic error.
                    pterm.setValue(String.valueOf(Integer.parseInt(policyTerm) * 30));
                    }else {
                        pterm.setValue(policyTerm);
                    }
                }
                policy.addProperty(pterm);

                PropertyInfo pquotationReferenceNum = new PropertyInfo();
                pquotationReferenceNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pquotationReferenceNum.setName("quotationReferenceNum");
                pquotationReferenceNum.setValue("");
                policy.addProperty(pquotationReferenceNum);

            // The friend-assure group id goes in its own policyAdditionalDetailsDOList, only for
            // Care and Pos Care with a non-empty id.
            if((planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care")) && !TextUtils.isEmpty(friendAssureGroupId)){
                SoapObject additionalDetails = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "policyAdditionalDetailsDOList");
                PropertyInfo pFriendAssureGroupId= new PropertyInfo();
                pFriendAssureGroupId.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pFriendAssureGroupId.setName("friendAssureGroupId");
                pFriendAssureGroupId.setValue(friendAssureGroupId);
                additionalDetails.addProperty(pFriendAssureGroupId);
                policy.addSoapObject(additionalDetails);
            }


            if(members!=null) {
                // One timestamp is taken before the loop and shared by the proposer and any SELF
                // member, so they carry the same guid; other members get the time at the moment
                // their party is built.
                String guid = String.valueOf(System.currentTimeMillis());
                // First member with role PROPOSER, or a new empty model when there is none.
                // Members missing addresses, contacts, emails or identities borrow the proposer's
                // lists.
                CreateMemberDetailModel proposerObj = new CreateMemberDetailModel();
                for (int m = 0; m < members.size(); m++) {
                    CreateMemberDetailModel model = members.get(m);
                    if (model.getRole().equalsIgnoreCase("PROPOSER")) {
                        proposerObj = model;
                        break;
                    }
                }

                // Occupation class and text come from the member at index 1; with fewer than two
                // members the lookup throws and both stay empty strings. They are sent later on
                // every Secure party.
                try {
                occupationClassCode = "";
                occupationOtherText = "";
                occupationClassCode = members.get(1).mOccupationNewCode;
                occupationOtherText = members.get(1).mOtherText;
                }
                catch (Exception e){
                    occupationClassCode = "";
                    occupationOtherText = "";
                }

                // pos counts the non-proposer members handled so far and indexes each dialogue
                // question's per-insured answers; it only advances in the branch that sends those
                // answers.
                int pos = 0;
                for (CreateMemberDetailModel model : members) {
                    SoapObject partyDO = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyDOList");

                        // Secure plans send the member's own occupation code; Assure always sends
                        // I001.
                        if(planName.equalsIgnoreCase("Secure") || planName.equalsIgnoreCase("Secure V2")|| planName.equalsIgnoreCase("Pos Secure") || planName.equalsIgnoreCase("Secure 5") ){
                            SoapObject pempl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyEmploymentDOList");

                            PropertyInfo occupationCd = new PropertyInfo();
                            occupationCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            occupationCd.setName("occupationCd");
                            occupationCd.setValue(model.getOccupation());
                            pempl.addProperty(occupationCd);
                            partyDO.addSoapObject(pempl);
                        }
                        else if(planName.equalsIgnoreCase("Assure")){
                            SoapObject pempl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyEmploymentDOList");

                            PropertyInfo occupationCd = new PropertyInfo();
                            occupationCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            occupationCd.setName("occupationCd");
                            occupationCd.setValue("I001");
                            pempl.addProperty(occupationCd);
                            partyDO.addSoapObject(pempl);
                        }

                    String relationCode = model.getRelation();

                        PropertyInfo relationCd = new PropertyInfo();
                        relationCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        relationCd.setName("relationCd");
                        relationCd.setValue(relationCode);
                        partyDO.addProperty(relationCd);

                    // Secure parties also carry the occupation class (plus its text when the class
                    // is C5), the income_amount argument as annualSalary, and SLRD or I001
                    // depending on the salaried_Self flag.
                    if(planName.equalsIgnoreCase("Secure") || planName.equalsIgnoreCase("Secure V2")|| planName.equalsIgnoreCase("Pos Secure") || planName.equalsIgnoreCase("Secure 5")){


                            PropertyInfo classCode = new PropertyInfo();
                            classCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            classCode.setName("occupationClass");
                            classCode.setValue(occupationClassCode);
                        partyDO.addProperty(classCode);

                        if(occupationClassCode.equalsIgnoreCase("C5")){
                            PropertyInfo classDescriptionnCode = new PropertyInfo();
                            classDescriptionnCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            classDescriptionnCode.setName("classDescription");
                            classDescriptionnCode.setValue(occupationOtherText);
                            partyDO.addProperty(classDescriptionnCode);
                        }
                        String annualAmount = getArguments().getString("income_amount");

                            PropertyInfo annualSalary = new PropertyInfo();
                            annualSalary.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            annualSalary.setName("annualSalary");
                            annualSalary.setValue(annualAmount);
                                partyDO.addProperty(annualSalary);

                            PropertyInfo pOccupationCode = new PropertyInfo();
                            pOccupationCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pOccupationCode.setName("occupationCode");
                            String occupCode = "I001";
                            boolean isEmployed = getArguments().getBoolean("salaried_Self", false);

                            if (isEmployed) {
                                occupCode = "SLRD";
                            }
                            pOccupationCode.setValue(occupCode);
                            partyDO.addProperty(pOccupationCode);


                    }
                    // isPaRequired YES goes only on the SELF PRIMARY member's party, and only when
                    // a PA add-on was chosen; isPA_self stays false whenever no primary self
                    // member exists.
                    if(planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care")
                            || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select")  || planName.equalsIgnoreCase("Care Global")
                            || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")
                            || planName.equalsIgnoreCase("Care Senior")
                            || planName.equalsIgnoreCase("Combi (Care+Enhance)")
                            || planName.equalsIgnoreCase("Care + Covid Care Plus")
                            || planName.equalsIgnoreCase("Pos Care Senior")){
                        boolean isPA_self = false;
                        if(addons!=null && addons.size() > 0) {
                            for (AddonsModel addon : addons) {
                                if(addon.getCode().equalsIgnoreCase("PA") && isAdultPrimaryMember){
                                    isPA_self = true;
                                }
                            }
                        }
                        if(model.getRelation().equalsIgnoreCase("SELF") && model.getRole().equalsIgnoreCase("PRIMARY") && isPA_self){
                            PropertyInfo isPaRequired = new PropertyInfo();
                            isPaRequired.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            isPaRequired.setName("isPaRequired");
                            isPaRequired.setValue("YES");
                            partyDO.addProperty(isPaRequired);
                        }
                    }

                        PropertyInfo role = new PropertyInfo();
                        role.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        role.setName("roleCd");
                        String roleCode = model.getRole();
                        role.setValue(roleCode);
                        partyDO.addProperty(role);

                        PropertyInfo guid_ = new PropertyInfo();
                        guid_.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        guid_.setName("guid");
                        // Proposer and SELF share the guid taken before the loop; a null role and
                        // relation both fall to a fresh timestamp.
                        if((roleCode!=null && roleCode.equalsIgnoreCase("PROPOSER")) || (relationCode!=null && relationCode.equalsIgnoreCase("SELF"))){
                            guid_.setValue(guid);
                        }else{
                            guid_.setValue(String.valueOf(System.currentTimeMillis()));
                        }
                        partyDO.addProperty(guid_);

                        // field10 goes into the shared additional fields, so each member with a
                        // nominee adds another field10 entry there.
                        String nominee = model.getNominee();
                        if(!TextUtils.isEmpty(nominee)){
                            PropertyInfo p= new PropertyInfo();
                            p.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            p.setName("field10");
                            p.setValue(nominee);
                            additionalFieldsspoCoCode.addProperty(p);
                        }

                        if(true){
                            // The nominee relation is always added to the additional fields and,
                            // except for student plans, the same PropertyInfo is also added to the
                            // party.
                            String nomineeRelation = model.getNomineeRelation();
                            if(!TextUtils.isEmpty(nomineeRelation)){
                                PropertyInfo p1= new PropertyInfo();
                                p1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                p1.setName("field12");
                                p1.setValue(nomineeRelation);
                                if(!planName.equalsIgnoreCase("Student Explore") && !planName.equalsIgnoreCase("Pos Student Explore")) {
                                    partyDO.addProperty(p1);
                                }
                                additionalFieldsspoCoCode.addProperty(p1);
                            }
                        }

                        String salutation = model.getSalutation();
                        if(!TextUtils.isEmpty(salutation)){
                            // Locale.ENGLISH keeps the upper-casing independent of the device
                            // language, so "mr" always becomes "MR".
                            salutation = salutation.toUpperCase(Locale.ENGLISH);
                        }

                        PropertyInfo ptitleCd= new PropertyInfo();
                        ptitleCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        ptitleCd.setName("titleCd");
                        ptitleCd.setValue(salutation);
                        partyDO.addProperty(ptitleCd);

                        String mDob = model.getDob();
                        if(!TextUtils.isEmpty(mDob)){
                            mDob = DateUtils2.reformatDate(mDob,"dd-MM-yyyy", "dd/MM/yyyy");
                        }
                        PropertyInfo pmDob= new PropertyInfo();
                        pmDob.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pmDob.setName("birthDt");
                        pmDob.setValue(mDob);
                        partyDO.addProperty(pmDob);

                        // customerId is left out for Care Freedom plans and for student plans.
                        if(planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom") || planName.equalsIgnoreCase("Care Freedom - Diabetes")){
                            // customerId is not sent for Care Freedom plans
                        }else{
                            PropertyInfo pmcustomerId= new PropertyInfo();
                            pmcustomerId.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pmcustomerId.setName("customerId");
                            pmcustomerId.setValue(model.getCustomerId());
                            if(!planName.equalsIgnoreCase("Student Explore") && !planName.equalsIgnoreCase("Pos Student Explore")) {
                                partyDO.addProperty(pmcustomerId);
                            }
                        }

                    // Citizenship is sent only for trip plans other than Domestic Travel, and only
                    // when a nationality is set.
                    if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore") || planName.equalsIgnoreCase("New Explore")) {
                    if (!TextUtils.isEmpty(model.getNationality())) {
                        PropertyInfo mcitizenshipCode = new PropertyInfo();
                        mcitizenshipCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        mcitizenshipCode.setName("citizenshipCd");
                        mcitizenshipCode.setValue(model.getNationality());
                        partyDO.addProperty(mcitizenshipCode);
                    }
                }

                        PropertyInfo pfirstName= new PropertyInfo();
                        pfirstName.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pfirstName.setName("firstName");
                        pfirstName.setValue(model.getFirstName());
                        partyDO.addProperty(pfirstName);

                        PropertyInfo pgenderCd= new PropertyInfo();
                        pgenderCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pgenderCd.setName("genderCd");
                        pgenderCd.setValue(model.getGender());
                        partyDO.addProperty(pgenderCd);

                        PropertyInfo plastName= new PropertyInfo();
                        plastName.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        plastName.setName("lastName");
                        plastName.setValue(model.getLastName());
                        partyDO.addProperty(plastName);


                        PropertyInfo pheight= new PropertyInfo();
                        pheight.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pheight.setName("height");
                        // Trip plans send empty height and weight; other plans convert feet and
                        // inches to centimetres, e.g. 5 ft 7 in becomes "170".
                        if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Domestic Travel") || planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore") || planName.equalsIgnoreCase("New Explore")) {
                        pheight.setValue("");
                        }else{
                            pheight.setValue(feetInchesToCm(model.feet,model.inch));
                        }
                        partyDO.addProperty(pheight);

                        PropertyInfo weight= new PropertyInfo();
                        weight.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        weight.setName("weight");
                        if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Domestic Travel") || planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore") || planName.equalsIgnoreCase("New Explore")) {
                            weight.setValue("");
                        }else{
                            weight.setValue(model.weight);
                        }
                        partyDO.addProperty(weight);


                        // A member without addresses borrows the proposer's; one
                        // partyAddressDOList is added per address.
                        List<AddressDetail> addressList = model.getAddressDetails();
                        if(addressList==null){
                            addressList = proposerObj.getAddressDetails();
                        }
                        if(addressList!=null) {
                            for (AddressDetail m : addressList) {
                                SoapObject pAdressDo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyAddressDOList");

                                PropertyInfo addressLine1L1 = new PropertyInfo();
                                addressLine1L1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                addressLine1L1.setName("addressLine1Lang1");
                                addressLine1L1.setValue(m.getAddressLine1());
                                pAdressDo.addProperty(addressLine1L1);

                                PropertyInfo addressline2L1 = new PropertyInfo();
                                addressline2L1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                addressline2L1.setName("addressLine2Lang1");
                                addressline2L1.setValue(m.getAddressLine2());
                                pAdressDo.addProperty(addressline2L1);


                                PropertyInfo addressTypeCd = new PropertyInfo();
                                addressTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                addressTypeCd.setName("addressTypeCd");
                                addressTypeCd.setValue(m.getAddressType());
                                pAdressDo.addProperty(addressTypeCd);

                                PropertyInfo areaCd = new PropertyInfo();
                                areaCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                areaCd.setName("areaCd");
                                areaCd.setValue(m.getArea());
                                pAdressDo.addProperty(areaCd);

                                PropertyInfo cityCd = new PropertyInfo();
                                cityCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                cityCd.setName("cityCd");
                                cityCd.setValue(m.getCity());
                                pAdressDo.addProperty(cityCd);

                                PropertyInfo pinCode = new PropertyInfo();
                                pinCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                pinCode.setName("pinCode");
                                pinCode.setValue(m.getPinCode());
                                pAdressDo.addProperty(pinCode);

                                PropertyInfo stateCd = new PropertyInfo();
                                stateCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                stateCd.setName("stateCd");
                                stateCd.setValue(m.getState());
                                pAdressDo.addProperty(stateCd);

                                partyDO.addSoapObject(pAdressDo);
                            }
                        }


                    // Student plans add sponsor, institution and course answers as question
                    // entries on the PRIMARY member's party, followed by two fixed YES answers.
                    if((planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) && roleCode.equalsIgnoreCase("PRIMARY")){
                        String sDOB = sponsorDob;
                        if(!TextUtils.isEmpty(sDOB)){
                            sDOB = DateUtils2.reformatDate(sDOB,"dd-MM-yyyy", "dd/MM/yyyy");
                        }
                        SoapObject spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        PropertyInfo r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue(sDOB);
                        PropertyInfo q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("dateofBirth");
                        PropertyInfo qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("SPDsponsorDetails");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue(sponsorName);
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("sponsorsName");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("SPDsponsorDetails");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue(relationToStudent);
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("relationwithInsured");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("SPDsponsorDetails");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue(institutionName);
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("InstName");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("STLEAFFIVE");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");
                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue(courseDetails);
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("CourseDetail");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("STLEAFSIX");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue(universityAddress);
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("InstAdd");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("STLEAFSEVEN");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue("YES");
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("T003");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("HEDSTLEAFONE");
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        spl.addProperty(r3);
                        partyDO.addSoapObject(spl);

                        spl = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        r3 = new PropertyInfo();
                        r3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        r3.setName("response");
                        r3.setValue("YES");
                        q3 = new PropertyInfo();
                        q3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        q3.setName("questionCd");
                        q3.setValue("T006");
                        qs3 = new PropertyInfo();
                        qs3.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        qs3.setName("questionSetCd");
                        qs3.setValue("HEDSTLEAFFOUR");
                        spl.addProperty(r3);
                        spl.addProperty(q3);
                        spl.addProperty(qs3);
                        partyDO.addSoapObject(spl);
                    }


                        // Contacts fall back to the proposer's; when neither has any, one fixed
                        // MOBILE contact is sent so the party always carries a contact entry.
                        List<ContactDetail> coontactDtls = model.getContactDetail();
                        if(coontactDtls==null){
                            coontactDtls = proposerObj.getContactDetail();
                        }
                        if(coontactDtls!=null) {
                            for (ContactDetail m : coontactDtls) {
                                PropertyInfo contactNum = new PropertyInfo();
                                contactNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                contactNum.setName("contactNum");
                                contactNum.setValue(m.getContactNum());

                                PropertyInfo contactTypeCd = new PropertyInfo();
                                contactTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                contactTypeCd.setName("contactTypeCd");
                                contactTypeCd.setValue(m.getContactType());

                                PropertyInfo stdCode = new PropertyInfo();
                                stdCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                stdCode.setName("stdCode");
                                stdCode.setValue(m.getStdCode());

                                SoapObject pConDo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyContactDOList");
                                pConDo.addProperty(contactNum);
                                pConDo.addProperty(contactTypeCd);
                                pConDo.addProperty(stdCode);
                                partyDO.addSoapObject(pConDo);
                            }
                        }else{
                            PropertyInfo contactNum = new PropertyInfo();
                            contactNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            contactNum.setName("contactNum");
                            contactNum.setValue("1234567890");

                            PropertyInfo contactTypeCd = new PropertyInfo();
                            contactTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            contactTypeCd.setName("contactTypeCd");
                            contactTypeCd.setValue("MOBILE");

                            PropertyInfo stdCode = new PropertyInfo();
                            stdCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            stdCode.setName("stdCode");
                            stdCode.setValue("");

                            SoapObject pConDo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyContactDOList");
                            pConDo.addProperty(contactNum);
                            pConDo.addProperty(contactTypeCd);
                            pConDo.addProperty(stdCode);
                            partyDO.addSoapObject(pConDo);
                        }

                        // Emails follow the same fallback and end in one fixed PERSONAL entry when
                        // neither member nor proposer has any.
                        List<EmailDetail> emailList = model.getEmailDetail();
                        if(emailList==null){
                            emailList = proposerObj.getEmailDetail();
                        }
                        if(emailList!=null) {
                            for (EmailDetail m : emailList) {
                                PropertyInfo emailAddress = new PropertyInfo();
                                emailAddress.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                emailAddress.setName("emailAddress");
                                emailAddress.setValue(m.getEmailAddress());

                                PropertyInfo emailTypeCd = new PropertyInfo();
                                emailTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                emailTypeCd.setName("emailTypeCd");
                                emailTypeCd.setValue(m.getEmailType());

                                SoapObject pEmaDto = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyEmailDOList");
                                pEmaDto.addProperty(emailAddress);
                                pEmaDto.addProperty(emailTypeCd);

                                partyDO.addSoapObject(pEmaDto);
                            }
                        }else{

                            PropertyInfo emailAddress = new PropertyInfo();
                            emailAddress.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            emailAddress.setName("emailAddress");
                            emailAddress.setValue("hdgd@fkdg.gfk");

                            PropertyInfo emailTypeCd = new PropertyInfo();
                            emailTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            emailTypeCd.setName("emailTypeCd");
                            emailTypeCd.setValue("PERSONAL");

                            SoapObject pEmaDto = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyEmailDOList");
                            pEmaDto.addProperty(emailAddress);
                            pEmaDto.addProperty(emailTypeCd);

                            partyDO.addSoapObject(pEmaDto);
                        }

                        // Identities fall back to the proposer's list, or to one entry with empty
                        // number and type.
                        List<IdentityDetail> identityList = model.getIdentityDetail();
                        if(identityList==null){
                            identityList = proposerObj.getIdentityDetail();
                        }
                        if(identityList!=null) {
                            for (IdentityDetail m : identityList) {
                                PropertyInfo identityNum = new PropertyInfo();
                                identityNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                identityNum.setName("identityNum");
                                identityNum.setValue(m.getIdentityNum());

                                PropertyInfo identityTypeCd = new PropertyInfo();
                                identityTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                identityTypeCd.setName("identityTypeCd");
                                identityTypeCd.setValue(m.getIdentityType());

                                SoapObject pIdentityDto = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyIdentityDOList");
                                pIdentityDto.addProperty(identityNum);
                                pIdentityDto.addProperty(identityTypeCd);

                                partyDO.addSoapObject(pIdentityDto);
                            }
                        }else{
                            PropertyInfo identityNum = new PropertyInfo();
                            identityNum.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            identityNum.setName("identityNum");
                            identityNum.setValue("");

                            PropertyInfo identityTypeCd = new PropertyInfo();
                            identityTypeCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            identityTypeCd.setName("identityTypeCd");
                            identityTypeCd.setValue("");

                            SoapObject pIdentityDto = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyIdentityDOList");
                            pIdentityDto.addProperty(identityNum);
                            pIdentityDto.addProperty(identityTypeCd);

                            partyDO.addSoapObject(pIdentityDto);
                        }

                        CreateMemberDetailModel tempModel = model;

                        // An occupation that is exactly the empty string adds a fixed P009 YES
                        // answer; a null occupation does not match and adds nothing.
                        if("".equals(model.getOccupation())) {
                            SoapObject pQDo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        PropertyInfo pRes = new PropertyInfo();
                        pRes.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pRes.setName("questionCd");
                        pRes.setValue("P009");

                            PropertyInfo pQuestSetCd= new PropertyInfo();
                            pQuestSetCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pQuestSetCd.setName("questionSetCd");
                            pQuestSetCd.setValue("HEDSecureLeaf9");

                            PropertyInfo pQuestCd= new PropertyInfo();
                            pQuestCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pQuestCd.setName("response");
                            pQuestCd.setValue("YES");
                            pQDo.addProperty(pRes);
                            pQDo.addProperty(pQuestSetCd);
                            pQDo.addProperty(pQuestCd);
                            partyDO.addSoapObject(pQDo);
                        }
                        // Detailed answers are sent only for non-proposer members with a role, and
                        // only when the dialogs produced questions; otherwise the else branch at
                        // the end adds one blank question entry.
                        if (!(dialogueQuestions==null) && dialogueQuestions.size() > 0 && roleCode!=null && !roleCode.equalsIgnoreCase("PROPOSER")) {
                            if (!(dialogueQuestions==null)&& dialogueQuestions.size() >0){
                            int index = 0;
                            boolean hasCarePedQuestion = false;
                            // The loop keeps the index of the last q_care_2 entry. Moving it with
                            // remove and add changes dialogueQuestions itself, so later members
                            // and later submits see the new order.
                            for (int h = 0 ; h < dialogueQuestions.size() ; h++){
                                if (dialogueQuestions.get(h).getQuesId().equalsIgnoreCase("q_care_2")){
                                    hasCarePedQuestion = true;
                                    index = h;
                                }
                            }
                            // the q_care_2 question is always sent last
                            if (hasCarePedQuestion){
                                QuestionOnDialogueModel questionOnDialogueModel =  dialogueQuestions.get(index);

                                // With a single question there is nothing to move.
                                if (dialogueQuestions.size() > 1) {
                                    dialogueQuestions.remove(index);
                                    dialogueQuestions.add(questionOnDialogueModel);
                                }
                            }
                            }
                            // isQuestionSelected decides whether a blank entry is added after the
                            // loop; isYesNoTagSent starts false again for each member.
                            boolean isQuestionSelected = false;
                            boolean isYesNoTagSent = false;
                            for (int i = 0; i < dialogueQuestions.size(); i++) {
                                PropertyInfo pQuestCd;
                                PropertyInfo pRes;
                                QuestionOnDialogueModel queObj = dialogueQuestions.get(i);

                                // Each dialogue question holds one answer per insured member, and
                                // pos picks this member's answer. A list shorter than the number
                                // of insured members throws, which submitPolicy reports as its
                                // generic error.
                                QuesInsuredResModel qresObj = queObj.getQuesInsuredResModels().get(pos);

                                if (qresObj.isSelected()) {
                                    pRes = new PropertyInfo();
                                    pRes.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                    pRes.setName("response");
                                    // Care-family plans answer YES, except that q_care_2 is YES
                                    // only for the SELF PRIMARY member and NO for the others;
                                    // Secure V2 question q_secureV2_5 sends the typed details;
                                    // every other case sends YES.
                                    pRes.setValue(planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care") || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver") || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Combi (Care+Enhance)") || planName.equalsIgnoreCase("Care + Covid Care Plus") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Pos Care Senior") ? (qresObj.isSelected() ? (queObj.getQuesId().equalsIgnoreCase("q_care_2") ? (tempModel.getRelation().equalsIgnoreCase("SELF") && tempModel.getRole().equalsIgnoreCase("PRIMARY") ? "YES" : "NO") : "YES") : "NO") : ((planName.equalsIgnoreCase("Secure V2") || planName.equalsIgnoreCase("Pos Secure")) && queObj.getQuesId().equalsIgnoreCase("q_secureV2_5") ? qresObj.getOtherDetails() : (qresObj.isSelected() ? "YES" : "NO")));

                                    SoapObject pQDos = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");
                                    pQuestCd = new PropertyInfo();
                                    pQuestCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                    pQuestCd.setName("questionCd");
                                    // Mediclaim plans map set codes to fixed question codes:
                                    // HEDMEDICLAIM29 keeps S039 to S042, sets containing PED keep
                                    // the question's own code, and unmatched sets give null. Care
                                    // Heart maps HEDCAR27 to H047. All other plans send the
                                    // question's own code.
                                    pQuestCd.setValue(planName.equalsIgnoreCase("Critical Mediclaim") || planName.equalsIgnoreCase("Operation Mediclaim") || planName.equalsIgnoreCase("Heart Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)") ? (queObj.getQuesSetCode().equalsIgnoreCase("HEDCAR27") ? "H047" : (queObj.getQuesSetCode().equalsIgnoreCase("HEDSUP14") ? "S045" : (queObj.getQuesSetCode().equalsIgnoreCase("HEDMEDICLAIM13") ? "S025" : (queObj.getQuesSetCode().equalsIgnoreCase("HEDMEDICLAIM19") ? "S030" : (queObj.getQuesSetCode().equalsIgnoreCase("HEDMEDICLAIM20") ? "S031" : (queObj.getQuesSetCode().equalsIgnoreCase("HEDMEDICLAIM29") ? (queObj.getQuesCode().equalsIgnoreCase("S042") ? "S042" : (queObj.getQuesCode().equalsIgnoreCase("S041") ? "S041" : (queObj.getQuesCode().equalsIgnoreCase("S040") ? "S040" : (queObj.getQuesCode().equalsIgnoreCase("S039") ? "S039" : null))))
                                            : queObj.getQuesSetCode().contains("PED") ? queObj.getQuesCode() : null)))))) : (planName.equalsIgnoreCase("Care Heart") ? (queObj.getQuesSetCode().equalsIgnoreCase("HEDCAR27") ? "H047" : queObj.getQuesCode()) : queObj.getQuesCode()));
                                    PropertyInfo pQuestSetCd = new PropertyInfo();
                                    pQuestSetCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                    pQuestSetCd.setName("questionSetCd");
                                    pQuestSetCd.setValue(queObj.getQuesSetCode());
                                    // On the second Care + Covid Care Plus request, answers H002,
                                    // H003 and H004 move to their EXT question sets.
                                    if ((covidRedirectPending)&&(planName.equalsIgnoreCase("Care + Covid Care Plus"))){
                                        if (pQuestCd.getValue().toString().equalsIgnoreCase("H002")){
                                            pQuestSetCd.setValue("HEDCORONA002EXT");
                                        }
                                        if (pQuestCd.getValue().toString().equalsIgnoreCase("H003")){
                                            pQuestSetCd.setValue("HEDCORONA003EXT");
                                        }
                                        if (pQuestCd.getValue().toString().equalsIgnoreCase("H004")){
                                            pQuestSetCd.setValue("HEDCORONA004EXT");
                                        }
                                    }

                                    pQDos.addProperty(pQuestCd);
                                    pQDos.addProperty(pQuestSetCd);
                                    pQDos.addProperty(pRes);
                                    partyDO.addSoapObject(pQDos);
                                    isQuestionSelected = true;
                                }

                                // pQuestCd_ is the response of the detail entry built below; its
                                // value is only set when that entry is built.
                                PropertyInfo pQuestCd_ = new PropertyInfo();
                                pQuestCd_.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                pQuestCd_.setName("response");
                                String existingSinceCode;
                                String quesId = queObj.getQuesCode();

                                // For these trip plans T001 and T002 send their typed details
                                // under fixed travel codes for every insured member, whether the
                                // question is ticked or not.
                                if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("New Explore")) {

                                    if(quesId.equalsIgnoreCase("T001")){
                                        SoapObject pQDoss = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                                        PropertyInfo pQuestCd_y = new PropertyInfo();
                                        pQuestCd_y.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestCd_y.setName("questionCd");
                                        pQuestCd_y.setValue("PRVD");

                                        PropertyInfo pQuestSetCd_ = new PropertyInfo();
                                        pQuestSetCd_.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestSetCd_.setName("questionSetCd");
                                        pQuestSetCd_.setValue("TRVLDET");

                                        PropertyInfo pQuestCdo = new PropertyInfo();
                                        pQuestCdo.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestCdo.setName("response");
                                        pQuestCdo.setValue(qresObj.getOtherDetails());


                                        pQDoss.addProperty(pQuestCd_y);
                                        pQDoss.addProperty(pQuestSetCd_);
                                        pQDoss.addProperty(pQuestCdo);
                                        partyDO.addSoapObject(pQDoss);
                                    }else if(quesId.equalsIgnoreCase("T002")){
                                        SoapObject pQDoss = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                                        PropertyInfo pQuestCd_y = new PropertyInfo();
                                        pQuestCd_y.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestCd_y.setName("questionCd");
                                        pQuestCd_y.setValue("PRDDET1");

                                        PropertyInfo pQuestSetCd_ = new PropertyInfo();
                                        pQuestSetCd_.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestSetCd_.setName("questionSetCd");
                                        pQuestSetCd_.setValue("TRVLDET2");

                                        PropertyInfo pQuestCdo = new PropertyInfo();
                                        pQuestCdo.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestCdo.setName("response");
                                        pQuestCdo.setValue(qresObj.getOtherDetails());


                                        pQDoss.addProperty(pQuestCd_y);
                                        pQDoss.addProperty(pQuestSetCd_);
                                        pQDoss.addProperty(pQuestCdo);

                                        partyDO.addSoapObject(pQDoss);
                                    }
                                }

                                // Student plans send only the T001 details this way.
                                if(planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {

                                    if(quesId.equalsIgnoreCase("T001")){
                                        SoapObject pQDoss = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                                        PropertyInfo pQuestCd_y = new PropertyInfo();
                                        pQuestCd_y.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestCd_y.setName("questionCd");
                                        pQuestCd_y.setValue("PRVD");

                                        PropertyInfo pQuestSetCd_ = new PropertyInfo();
                                        pQuestSetCd_.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestSetCd_.setName("questionSetCd");
                                        pQuestSetCd_.setValue("TRVLDET");

                                        PropertyInfo pQuestCdo = new PropertyInfo();
                                        pQuestCdo.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pQuestCdo.setName("response");
                                        pQuestCdo.setValue(qresObj.getOtherDetails());


                                        pQDoss.addProperty(pQuestCd_y);
                                        pQDoss.addProperty(pQuestSetCd_);
                                        pQDoss.addProperty(pQuestCdo);

                                        partyDO.addSoapObject(pQDoss);
                                    }
                                }


                                // Free text for travel pre-existing conditions is sent as
                                // otherDiseasesDescription whenever the question belongs to
                                // PEDotherDetailsTravel.
                                if ((planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore") || planName.equalsIgnoreCase("New Explore")) && queObj.getQuesSetCode().equalsIgnoreCase("PEDotherDetailsTravel")) {
                                    SoapObject travelOtherDetSoapObj = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                                    PropertyInfo querCd = new PropertyInfo();
                                    querCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                    querCd.setName("questionCd");
                                    querCd.setValue("otherDiseasesDescription");

                                    PropertyInfo querSetCd = new PropertyInfo();
                                    querSetCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                    querSetCd.setName("questionSetCd");
                                    querSetCd.setValue("PEDotherDetailsTravel");

                                    PropertyInfo res = new PropertyInfo();
                                    res.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                    res.setName("response");
                                    res.setValue(qresObj.getOtherDetails());

                                    travelOtherDetSoapObj.addProperty(querCd);
                                    travelOtherDetSoapObj.addProperty(querSetCd);
                                    travelOtherDetSoapObj.addProperty(res);
                                    partyDO.addSoapObject(travelOtherDetSoapObj);
                                }

                                // A ticked question with a follow-up query sends a detail entry,
                                // except for Secure V2 plans. Trip plans skip the detail entry but
                                // still reach the pedYesNo tag below.
                                if(!TextUtils.isEmpty(queObj.getQueryId()) && qresObj.isSelected()&& !planName.equalsIgnoreCase("Secure V2")&& !planName.equalsIgnoreCase("Pos Secure")){
                                    if (!planName.equalsIgnoreCase("Travel") && !planName.equalsIgnoreCase("Pos Travel") && !planName.equalsIgnoreCase("Group Travel") && !planName.equalsIgnoreCase("Student Explore") && !planName.equalsIgnoreCase("Pos Student Explore") && !planName.equalsIgnoreCase("New Explore")) {
                                    // A picked date takes the place of the typed details when both
                                    // exist.
                                    pQuestCd_.setValue(qresObj.getDate()==null?qresObj.getOtherDetails():qresObj.getDate());

                                SoapObject pQDoo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");
                                    existingSinceCode = queObj.getExistingSinceCode();

                                PropertyInfo pQuestCd1 = new PropertyInfo();
                                pQuestCd1.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                pQuestCd1.setName("questionCd");
                                String questionCode;
                                // The detail's question code: mediclaim PED sets use the
                                // existing-since code, Care Heart maps its own sets (and for
                                // HEDCH008, 009 and 011 sends YES or NO instead of the detail),
                                // and other plans use the existing-since code.
                                if (planName.equalsIgnoreCase("Critical Mediclaim") || planName.equalsIgnoreCase("Operation Mediclaim") || planName.equalsIgnoreCase("Heart Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")) {
                                    questionCode = queObj.getQuesSetCode().contains("PED") ? existingSinceCode : queObj.getQuesCode();
                                } else if (planName.equalsIgnoreCase("Care Heart")) {
                                    if (queObj.getQuesSetCode().contains("PED")) {
                                        questionCode = existingSinceCode.equalsIgnoreCase("otherExistingSince") ? queObj.getQuesCode() : existingSinceCode;
                                    } else if (queObj.getQuesSetCode().equalsIgnoreCase("HEDCH009")) {
                                        pQuestCd_.setValue(qresObj.isSelected() ? "YES" : "NO");
                                        questionCode = "A009";
                                    } else if (queObj.getQuesSetCode().equalsIgnoreCase("HEDCH008")) {
                                        pQuestCd_.setValue(qresObj.isSelected() ? "YES" : "NO");
                                        questionCode = "A008";
                                    } else if (queObj.getQuesSetCode().equalsIgnoreCase("HEDCH011") || queObj.getQuesSetCode().equalsIgnoreCase("A011")) {
                                        pQuestCd_.setValue(qresObj.isSelected() ? "YES" : "NO");
                                        questionCode = "A011";
                                    } else {
                                        questionCode = queObj.getQuesCode();
                                    }
                                } else {
                                    questionCode = existingSinceCode;
                                }
                                pQuestCd1.setValue(questionCode);


                                PropertyInfo pQuestSetCO = new PropertyInfo();
                                pQuestSetCO.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                pQuestSetCO.setName("questionSetCd");
                                pQuestSetCO.setValue(queObj.getQuesSetCode());


                                    pQDoo.addProperty(pQuestCd1);
                                    pQDoo.addProperty(pQuestSetCO);
                                    pQDoo.addProperty(pQuestCd_);
                                    partyDO.addSoapObject(pQDoo);

                                    // Care, Flexi Insure and Care Advantage question 210 also
                                    // sends its typed details as otherDiseasesDescription through
                                    // buildPartyQuestionRequest.
                                    if ((planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")) && queObj.getQuesCode().equalsIgnoreCase("210")) {
                                        String otherTag = "";
                                        otherTag = queObj.getQuesCode().equalsIgnoreCase("210")?"otherDiseasesDescription":"";
                                        partyDO.addSoapObject(buildPartyQuestionRequest(qresObj.getOtherDetails(),otherTag,queObj.getQuesSetCode()));
                                    }
                                    }

                                    // pedYesNo YES is added per ticked follow-up answer.
                                    // isYesNoTagSent only holds it to one per member when
                                    // anyPedAnswered is true and isSubmitted false, which is the
                                    // Care Freedom case.
                                    if (!isYesNoTagSent || !anyPedAnswered || isSubmitted){
                                        SoapObject partyQSubObj = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                                        PropertyInfo pedComCode = new PropertyInfo();
                                        pedComCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pedComCode.setName("questionCd");
                                        pedComCode.setValue("pedYesNo");

                                        // pedYesNoTravel for travel plans, yesNoExist otherwise
                                        PropertyInfo pedDetaCode = new PropertyInfo();
                                        pedDetaCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pedDetaCode.setName("questionSetCd");
                                        // isSubmitted, true only for student plans, also forces
                                        // the pedYesNoTravel set.
                                        pedDetaCode.setValue((!planName.equalsIgnoreCase("travel") &&
                                                !planName.equalsIgnoreCase("Pos Travel") &&
                                                !planName.equalsIgnoreCase("Group Travel")&&
                                                !planName.equalsIgnoreCase("New Explore") && !isSubmitted) ? "yesNoExist" : "pedYesNoTravel");
                                        PropertyInfo pedDetaResp = new PropertyInfo();
                                        pedDetaResp.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                        pedDetaResp.setName("response");
                                        pedDetaResp.setValue("YES");

                                        partyQSubObj.addProperty(pedComCode);
                                        partyQSubObj.addProperty(pedDetaCode);
                                        partyQSubObj.addProperty(pedDetaResp);

                                        partyDO.addSoapObject(partyQSubObj);

                                        isYesNoTagSent = true;
                                    }
                            }

                                    // Secure V2 and Pos Secure send ticked follow-up answers as
                                    // InsurerName, PolicyNo, PlanName or SumInsured by query id;
                                    // an unlisted query id still adds an entry whose fields are
                                    // unset.
                                    if ((planName.equalsIgnoreCase("Secure V2")|| planName.equalsIgnoreCase("Pos Secure")) && qresObj.isSelected()) {
                                        SoapObject subPQDo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                                        PropertyInfo pQuestCd2 = new PropertyInfo();
                                        PropertyInfo pQuestSetCd2 = new PropertyInfo();
                                        PropertyInfo pRes2 = new PropertyInfo();

                                        if (!StringUtils.isNullOrEmpty(queObj.getQueryId())){
                                            switch (queObj.getQueryId()){
                                                case "query_secureV2_1":
                                                    pQuestCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestCd2.setName("questionCd");
                                                    pQuestCd2.setValue("InsurerName");
                                                    pQuestSetCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestSetCd2.setName("questionSetCd");
                                                    pQuestSetCd2.setValue(queObj.getQuesSetCode());
                                                    pRes2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pRes2.setName("response");
                                                    pRes2.setValue(qresObj.getOtherDetails());
                                                    break;
                                                case "query_secureV2_2":
                                                    pQuestCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestCd2.setName("questionCd");
                                                    pQuestCd2.setValue("PolicyNo");
                                                    pQuestSetCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestSetCd2.setName("questionSetCd");
                                                    pQuestSetCd2.setValue(queObj.getQuesSetCode());
                                                    pRes2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pRes2.setName("response");
                                                    pRes2.setValue(qresObj.getOtherDetails());
                                                    break;
                                                case "query_secureV2_3":
                                                    pQuestCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestCd2.setName("questionCd");
                                                    pQuestCd2.setValue("PlanName");
                                                    pQuestSetCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestSetCd2.setName("questionSetCd");
                                                    pQuestSetCd2.setValue(queObj.getQuesSetCode());
                                                    pRes2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pRes2.setName("response");
                                                    pRes2.setValue(qresObj.getOtherDetails());
                                                    break;
                                                case "query_secureV2_4":
                                                    pQuestCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestCd2.setName("questionCd");
                                                    pQuestCd2.setValue("SumInsured");
                                                    pQuestSetCd2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pQuestSetCd2.setName("questionSetCd");
                                                    pQuestSetCd2.setValue(queObj.getQuesSetCode());
                                                    pRes2.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                                                    pRes2.setName("response");
                                                    pRes2.setValue(qresObj.getOtherDetails());
                                                    break;
                                            }
                                            subPQDo.addProperty(pQuestCd2);
                                            subPQDo.addProperty(pQuestSetCd2);
                                            subPQDo.addProperty(pRes2);
                                            partyDO.addSoapObject(subPQDo);
                                        }
                                    }
                                }

                    // A member with no ticked question still gets one blank question entry.
                    if(!isQuestionSelected){
                        SoapObject pQDoo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");

                        PropertyInfo pQuestCd = new PropertyInfo();
                        pQuestCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pQuestCd.setName("questionCd");
                        pQuestCd.setValue("");

                        PropertyInfo pQuestSetCd = new PropertyInfo();
                        pQuestSetCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pQuestSetCd.setName("questionSetCd");
                        pQuestSetCd.setValue("");

                        PropertyInfo pRes = new PropertyInfo();
                        pRes.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                        pRes.setName("response");
                        pRes.setValue("");

                        pQDoo.addProperty(pQuestCd);
                        pQDoo.addProperty(pQuestSetCd);
                        pQDoo.addProperty(pRes);


                        partyDO.addSoapObject(pQDoo);
                    }
                        // Move to the next insured member's answers.
                        pos++;
                    } else {
                            // Proposers, and every member when no dialog questions exist, get one
                            // blank question entry.
                            PropertyInfo pQuestCd = new PropertyInfo();
                            pQuestCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pQuestCd.setName("questionCd");
                            pQuestCd.setValue("");

                            PropertyInfo pQuestSetCd = new PropertyInfo();
                            pQuestSetCd.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pQuestSetCd.setName("questionSetCd");
                            pQuestSetCd.setValue("");

                            PropertyInfo pRes = new PropertyInfo();
                            pRes.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pRes.setName("response");
                            pRes.setValue("");

                            SoapObject pQDoo = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");
                            pQDoo.addProperty(pQuestCd);
                            pQDoo.addProperty(pQuestSetCd);
                            pQDoo.addProperty(pRes);

                            partyDO.addSoapObject(pQDoo);
                        }

                        // Each party is added to policy in member order.
                        policy.addSoapObject(partyDO);
                    }

            }

            PropertyInfo pIsGreencar = new PropertyInfo();
                pIsGreencar.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                pIsGreencar.setName("goGreen");
                pIsGreencar.setValue("YES");

                // Sp_Code "Name - 123" splits into spName "Name" and spCode "123"; without a dash
                // both take the whole text, with only spName trimmed. Any failure here is logged
                // and both fields are skipped.
                if (getArguments().containsKey("Sp_Code")) {
                    try {
                        String spCode_ = "";
                        String spName_ = "";
                        String sp_code = getArguments().getString("Sp_Code");
                        if(!TextUtils.isEmpty(sp_code)){
                            String sp_dt[] = sp_code.split("-");
                            if(sp_dt.length>1) {
                                spName_ = sp_dt[0];
                                spName_ = spName_.trim();
                                spCode_ = sp_dt[1];
                                spCode_ = spCode_.trim();
                            }else{
                                spName_ = sp_code;
                                spName_ = spName_.trim();
                                spCode_ = sp_code;
                            }

                            PropertyInfo pSpName = new PropertyInfo();
                            pSpName.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pSpName.setName("spName");
                            pSpName.setValue(spName_);
                            additionalFieldsspoCoCode.addProperty(pSpName);

                            PropertyInfo pSpCode = new PropertyInfo();
                            pSpCode.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
                            pSpCode.setName("spCode");
                            pSpCode.setValue(spCode_);
                            additionalFieldsspoCoCode.addProperty(pSpCode);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            // goGreen YES is the last additional field before the lists are nested.
            additionalFieldsspoCoCode.addProperty(pIsGreencar);

            // Nest bottom-up: additional fields into policy, policy into intIO, intIO into the
            // outer element.
            policy.addSoapObject(additionalFieldsspoCoCode);
            intIO.addSoapObject(policy);
            policyReq.addSoapObject(intIO);


        return policyReq;
    }

    /**
     * Trims application.fileUrisByRequest, keyed by insured index 0, 1, 2 and so on, to the files
     * still needed. For Care Heart with an HEDCH011 question, an insured's entry is dropped when
     * that insured's answer is unticked or the first top-level question is unticked; in every
     * other case the whole map is replaced by an empty one. Called on the success path just before
     * the next screen or the chained request.
     */
    private void clearUnselectedInsured() {

        MainApplication application = (MainApplication) getActivity().getApplication();

        boolean pedQuestioPresent = false;
        if (planName.equalsIgnoreCase("Care Heart")) {

            for (QuestionOnDialogueModel questionOnDialogueModel : dialogueQuestions) {

                if (questionOnDialogueModel.getQuesSetCode().equalsIgnoreCase("HEDCH011")) {

                    pedQuestioPresent = true;

                    // Position of the insured in the answer list, matching the map's keys.
                    int currentInsuredCode = 0;
                    for (QuesInsuredResModel quesInsuredResModel : questionOnDialogueModel.getQuesInsuredResModels()) {

                        if (!quesInsuredResModel.isSelected() || !adapter.questions.get(0).isSelected()) {
                            if (application.fileUrisByRequest.containsKey(currentInsuredCode)) {
                                application.fileUrisByRequest.remove(currentInsuredCode);
                            }
                        }

                        currentInsuredCode++;

                    }

                }
            }
        }

        if (!pedQuestioPresent) {
            application.fileUrisByRequest = new HashMap<>();
        }
    }

        /**
         * Loads the top-level questions for the plan from QuestionDao and sorts them by id. As a
         * side effect it fixes productCode and, for some plans, rewrites defaultSumInsured or
         * reads the trip fields that buildPolicyRequest sends later. Domestic Travel and any plan
         * matched by no branch get an empty list.
         */
        private ArrayList<QuestionModel> buildQuestionList() {
            ArrayList<QuestionModel> questions = new ArrayList<QuestionModel>();

            if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care")
                    || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Pos Care Smart Select")
                    || planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")
                    || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Pos Care Senior")) {


                ArrayList<CreateMemberDetailModel> members = this.members;

                boolean isSelfPresent = false;
                boolean isPersonalAccidentPresent = false;
                if (members != null) {
                    for (CreateMemberDetailModel memberDetailModel : members) {
                        if (memberDetailModel.getRelation().equalsIgnoreCase("SELF") && memberDetailModel.getRole().equalsIgnoreCase("PRIMARY")) {
                            isSelfPresent = true;
                        }
                    }


                }

                ArrayList<AddonsModel> addons = this.addons;

                if (addons != null && addons.size() > 0) {

                    for (AddonsModel addonsModel : this.addons) {
                        if (addonsModel.getCode().equalsIgnoreCase("PA")) {
                            isPersonalAccidentPresent = true;
                        }
                    }

                }


                // Pos variants, Care Advantage and the rest of this group each get a fixed product
                // code.
                if (planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("Pos Care Super Saver") || planName.equalsIgnoreCase("Pos Care Senior") || planName.equalsIgnoreCase("Pos Care Smart Select")) {
                    productCode = "10001102";

                } else if (planName.equalsIgnoreCase("Care Advantage")) {
                    productCode = "10001107";

                } else {
                    productCode = "10001101";
                }
                // Care-family plans share question set 1.
                questions = dataHelper.getQuestionsByPlan("1");

                int indexOfAccidenttCareQuestion = 0;

                // The personal accident question is dropped unless the PA addon is chosen for a primary self member
                if (!isPersonalAccidentPresent)
                {
                    for (int i = 0; i < questions.size(); i++) {
                        if (questions.get(i).getQues_id().equalsIgnoreCase("q_care_2")) {
                            indexOfAccidenttCareQuestion = i;

                        }
                    }

                    questions.remove(indexOfAccidenttCareQuestion);

                }
                else if (!isSelfPresent) {
                    for (int i = 0; i < questions.size(); i++) {
                        if (questions.get(i).getQues_id().equalsIgnoreCase("q_care_2")) {
                            indexOfAccidenttCareQuestion = i;

                        }
                    }
                    questions.remove(indexOfAccidenttCareQuestion);


                }



            } else if (planName.equalsIgnoreCase("Care Senior")) {
                productCode = "10001101";
                questions = dataHelper.getQuestionsByPlan("1");
            } else if (planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom")) {
                if (planName.equalsIgnoreCase("Care Freedom")) {
                    // Care Freedom picks the product by sum insured code and renames the code for
                    // it: 009 to 012 use 12001003 and become 001 to 004 (011 gives 003); any other
                    // code uses 12001002, with 004, 008, 003 and 007 becoming 014, 038, 013 and
                    // 037 and the rest kept.
                    if (defaultSumInsured.equalsIgnoreCase("009") || defaultSumInsured.equalsIgnoreCase("010") || defaultSumInsured.equalsIgnoreCase("011")
                            || defaultSumInsured.equalsIgnoreCase("012")) {
                        productCode = "12001003";
                        if (defaultSumInsured.equalsIgnoreCase("009")) {
                            defaultSumInsured = "001";
                        } else if (defaultSumInsured.equalsIgnoreCase("011")) {
                            defaultSumInsured = "003";
                        } else if (defaultSumInsured.equalsIgnoreCase("010")) {
                            defaultSumInsured = "002";
                        } else if (defaultSumInsured.equalsIgnoreCase("012")) {
                            defaultSumInsured = "004";
                        }

                    } else {
                        productCode = "12001002";
                        if (defaultSumInsured.equalsIgnoreCase("004")) {
                            defaultSumInsured = "014";
                        } else if (defaultSumInsured.equalsIgnoreCase("008")) {
                            defaultSumInsured = "038";
                        } else if (defaultSumInsured.equalsIgnoreCase("003")) {
                            defaultSumInsured = "013";
                        } else if (defaultSumInsured.equalsIgnoreCase("007")) {
                            defaultSumInsured = "037";
                        }

                    }
                }
                // Pos Care Freedom keeps its sum insured code and uses its own product code.
                if (planName.equalsIgnoreCase("Pos Care Freedom")) {
                    productCode = "12001009";
                }
                questions = dataHelper.getQuestionsByPlan("7");
            } else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
                // Care Freedom - Diabetes: 003 and 005 use 12001002, other codes 12001003; the
                // codes are then renamed by cover type, so individual 007 becomes 001 and floater
                // 007 becomes 002.
                if (coverType.equalsIgnoreCase("individual")) {
                    if (defaultSumInsured.equalsIgnoreCase("003") || defaultSumInsured.equalsIgnoreCase("005")) {
                        productCode = "12001002";
                    } else {
                        productCode = "12001003";
                    }
                    if (defaultSumInsured.equalsIgnoreCase("003")) {
                        defaultSumInsured = "013";
                    } else if (defaultSumInsured.equalsIgnoreCase("005")) {
                        defaultSumInsured = "037";
                    } else if (defaultSumInsured.equalsIgnoreCase("007")) {
                        defaultSumInsured = "001";
                    } else if (defaultSumInsured.equalsIgnoreCase("010")) {
                        defaultSumInsured = "003";
                    }

                } else {
                    if (defaultSumInsured.equalsIgnoreCase("003") || defaultSumInsured.equalsIgnoreCase("005")) {
                        productCode = "12001002";
                    } else {
                        productCode = "12001003";
                    }
                    if (defaultSumInsured.equalsIgnoreCase("003")) {
                        defaultSumInsured = "014";
                    } else if (defaultSumInsured.equalsIgnoreCase("005")) {
                        defaultSumInsured = "038";
                    } else if (defaultSumInsured.equalsIgnoreCase("007")) {
                        defaultSumInsured = "002";
                    } else if (defaultSumInsured.equalsIgnoreCase("010")) {
                        defaultSumInsured = "004";
                    }

                }

                questions = dataHelper.getQuestionsByPlan("7");

            } else if (planName.equalsIgnoreCase("Assure")) {
                productCode = "20001004";
                questions = dataHelper.getQuestionsByPlan("2");
            } else if (planName.equalsIgnoreCase("Secure") || planName.equalsIgnoreCase("Secure 5")) {
                // premiumHelper is normally created in onCreateView; this guard covers a call
                // before that.
                if (premiumHelper == null) {
                    premiumHelper = new CareCoverPlan(activity);
                }
                if (planName.equalsIgnoreCase("Secure")) {
                    // The product code must be read from the original sum insured before the next
                    // line replaces it with its code.
                    productCode = premiumHelper.getProductCode(defaultSumInsured);
                    defaultSumInsured = premiumHelper.getSumInsuredCode(defaultSumInsured);
                } else {
                    productCode = "30001005";
                    // Secure 5 converts the amount to its code with AmountCodeMapper.
                    defaultSumInsured = new AmountCodeMapper().amountToCode(defaultSumInsured);

                }
                questions = dataHelper.getQuestionsByPlan("3");
            } else if (planName.equalsIgnoreCase("Secure V2") || planName.equalsIgnoreCase("Pos Secure")) {
                // Pos Secure takes the rider plan code and Secure V2 the plan code, both from the
                // sum_insured argument; the category code replaces defaultSumInsured.
                productCode = planName.equalsIgnoreCase("Pos Secure") ? PlanUtils.getRiderPlanCode(getArguments().getString("sum_insured")) : PlanUtils.getPlanCode(getArguments().getString("sum_insured"));
                defaultSumInsured = PlanUtils.getPlanCategoryCode(getArguments().getString("sum_insured"));
                questions = dataHelper.getQuestionsByPlan("9");
            } else if (planName.equalsIgnoreCase("Joy Today")) {
                productCode = "10041001";
                questions = dataHelper.getQuestionsByPlan("4");
            } else if (planName.equalsIgnoreCase("Joy Tomorrow")) {
                productCode = "10042001";
                questions = dataHelper.getQuestionsByPlan("4");
            } else if (planName.equalsIgnoreCase("travel") || planName.equalsIgnoreCase("Pos Travel") || planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("New Explore")) {


                // Trip plans read trip type, length, geography and dates from the arguments; dates
                // change from dd-MM-yyyy to dd/MM/yyyy, and the geography code also becomes
                // productCode.
                tripType = getArguments().getString("tripType");
                term = getArguments().getString("maxDuration");
                posTravelGeoCd = getArguments().getString("travellingTo");
                policyStartDate = getArguments().getString("travelStartDate");
                if (!(TextUtils.isEmpty(policyStartDate))) {
                    policyStartDate = DateUtils2.reformatDate(policyStartDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }
                policyEndDate = getArguments().getString("travelEndDate");
                if (!TextUtils.isEmpty(policyEndDate)) {
                    policyEndDate = DateUtils2.reformatDate(policyEndDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }

                productCode = posTravelGeoCd;
                questions = dataHelper.getQuestionsByPlan("5");
            } else if (planName.equalsIgnoreCase("Domestic Travel")) {
                // Domestic Travel reads its length from term instead of maxDuration and loads no
                // questions.
                tripType = getArguments().getString("tripType");
                term = getArguments().getString("term");
                posTravelGeoCd = getArguments().getString("travellingTo");
                policyStartDate = getArguments().getString("travelStartDate");
                if (!(TextUtils.isEmpty(policyStartDate))) {
                    policyStartDate = DateUtils2.reformatDate(policyStartDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }
                policyEndDate = getArguments().getString("travelEndDate");
                if (!TextUtils.isEmpty(policyEndDate)) {
                    policyEndDate = DateUtils2.reformatDate(policyEndDate, "dd-MM-yyyy", "dd/MM/yyyy");
                }
                productCode = posTravelGeoCd;
            } else if (planName.equalsIgnoreCase("Enhance")) {
                productCode = "11001001";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Pos Enhance")) {
                productCode = "11001005";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Enhance Anywhere")) {
                productCode = "11001002";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
                productCode = packageId;
                // Student plans are always single trip, and the product code is the package the
                // quotation chose.
                tripType = "SINGLE";
                questions = dataHelper.getQuestionsByPlan("8");
            } else if (planName.equalsIgnoreCase("Critical Mediclaim")) {
                productCode = "10001001";
                questions = dataHelper.getQuestionsByPlan("10");
            } else if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
                productCode = "10001101";
                questions = dataHelper.getQuestionsByPlan("6");
            } else if (planName.equalsIgnoreCase("Cancer Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")) {
                productCode = "10001002";
                questions = dataHelper.getQuestionsByPlan("11");
            } else if (planName.equalsIgnoreCase("Heart Mediclaim")) {
                productCode = "10001003";
                questions = dataHelper.getQuestionsByPlan("10");
            } else if (planName.equalsIgnoreCase("Operation Mediclaim")) {
                productCode = "10001004";
                questions = dataHelper.getQuestionsByPlan("10");
            } else if (planName.equalsIgnoreCase("Care Heart")) {
                productCode = "12001006";
                questions = dataHelper.getQuestionsByPlan("12");
            } else if (planName.equalsIgnoreCase(getString(R.string.arogya_plan))) {
                productCode = "10001106";
                questions = dataHelper.getQuestionsByPlan("6");
            }
        else if (planName.equalsIgnoreCase("Care + Covid Care Plus")) {
            productCode = "10001101";
            // Care + Covid Care Plus joins the care questions (set 1) with set 13; the sort below
            // then orders the combined list by id.
            ArrayList<QuestionModel> mediclaimQuestions = dataHelper.getQuestionsByPlan("13");
            ArrayList<QuestionModel> careQuestions =new ArrayList<>();
            ArrayList<QuestionModel> careQuestions2 =new QuestionDao(activity).getQuestionsByPlan("1");

            careQuestions.addAll(careQuestions2);
            careQuestions.addAll(mediclaimQuestions);


            questions=careQuestions;
        }

            // Sorting by ques_id, ignoring case, fixes the display order, e.g. q_care_1 before
            // q_care_2.
            Collections.sort(questions, new Comparator<QuestionModel>() {
                @Override
                public int compare(QuestionModel o1, QuestionModel o2) {
                    return o1.getQues_id().compareToIgnoreCase(o2.getQues_id());
                }
            });

            return questions;

        }

        /**
         * Puts the first Care + Covid Care Plus policy, saved as JSON in RateSettings.rateType,
         * under the Policy key, replacing the policy already there; an empty value leaves the
         * bundle unchanged.
         */
        private void putPolicyFromCache (Bundle bundle){
            String policyCache = RateSettings.rateType;
            if (!TextUtils.isEmpty(policyCache)) {
                CreatePolicyDetailModel policy = new Gson().fromJson(policyCache, CreatePolicyDetailModel.class);
                bundle.putParcelable("Policy", policy);
            }
        }

        /**
         * Does the same for Combi, reading the first (Care) policy saved as JSON in
         * PlanSettings.planType.
         */
        private void putPolicyFromSession (Bundle bundle){
            String policySession = PlanSettings.planType;
            if (!TextUtils.isEmpty(policySession)) {
                CreatePolicyDetailModel policy = new Gson().fromJson(policySession, CreatePolicyDetailModel.class);
                bundle.putParcelable("Policy", policy);
            }
        }

        /**
         * Shows a one-button OK alert on the hosting MainActivity; the reply handlers use it for
         * server error lists.
         */
        private void showAlert (String title, String message){
            CustomAlert dialog = new CustomAlert(null);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositiveButtonText(getResources().getString(android.R.string.ok));
            dialog.setButtonType(2);
            dialog.show((MainActivity) activity, null);
        }

        /**
         * Converts feet and inches to whole centimetres, rounding down: "5" and "7" give 67
         * inches, 170.18 cm, "170". Both parts must be integer strings, or parseInt throws and the
         * caller's catch reports the failure.
         */
        public String feetInchesToCm (String heightft, String heightinch){
            int height = Integer.parseInt(heightft);
            int heightin = Integer.parseInt(heightinch);
            int inches = height * 12;
            inches = inches + heightin;
            return String.valueOf((int) (inches * 2.54));
        }

        /**
         * Called with posTravelGeoCd for Pos Travel to get its baseProductId. 40001001 to 40001012
         * map to 40001046 to 40001057 (40001003 gives 40001048), 40001015 maps to 40001060, and
         * any other code returns 40001001; a null code throws.
         */
        public String mapRelationCode (String code){
            if (code.equalsIgnoreCase("40001001")) {
                return "40001046";
            } else if (code.equalsIgnoreCase("40001002")) {
                return "40001047";
            } else if (code.equalsIgnoreCase("40001003")) {
                return "40001048";
            } else if (code.equalsIgnoreCase("40001004")) {
                return "40001049";
            } else if (code.equalsIgnoreCase("40001005")) {
                return "40001050";
            } else if (code.equalsIgnoreCase("40001006")) {
                return "40001051";
            } else if (code.equalsIgnoreCase("40001007")) {
                return "40001052";
            } else if (code.equalsIgnoreCase("40001008")) {
                return "40001053";
            } else if (code.equalsIgnoreCase("40001009")) {
                return "40001054";
            } else if (code.equalsIgnoreCase("40001010")) {
                return "40001055";
            } else if (code.equalsIgnoreCase("40001011")) {
                return "40001056";
            } else if (code.equalsIgnoreCase("40001012")) {
                return "40001057";
            } else if (code.equalsIgnoreCase("40001015")) {
                return "40001060";
            }
            return "40001001";
        }

	public SoapRequestTask getTask() {
		return task;
	}

	/**
	 * Builds and posts the create-policy request for a tag: 17, 36 and 45 use createPolicy, 18
	 * Assure, 19 Enhance, 20 Joy, 21 Secure, 22 and 37 Travel. The tag goes into ResponseHandler
	 * so onResult gets it back as requestType. Without network only a toast is shown; an unknown
	 * tag does nothing.
	 */
	public void submitPolicy(int tag) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, activity.getString(R.string.no_network));
			return;
		}
		ProfileInfoRequest profileInfoRequest;
		GsonBuilder gson;
		String postParamString;
		SoapObject soapRequest;
		switch (tag) {
			case 17:
				// Progress is shown before the build; a null request returns with the progress
				// already dismissed by buildPolicyRequest.
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicy");
					if (soapRequest == null)
						return;
					// SoapRequestHelper turns the SOAP object into the data string, which is sent
					// with the agent id as JSON; HTML escaping is off so characters such as < and
					// > are not rewritten as unicode escapes.
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					// The tag given here is what onResult switches on, so it must match the
					// response model expected for this element.
					FormStringRequest createpolicy_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 17),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicy_request,
							"createpolicy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 18:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyAssure");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyAssure_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyAssure.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 18),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyAssure_request,
							"createpolicyAssure api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 19:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyEnhance");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyEnhance_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyEnhance.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 19),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyEnhance_request,
							"createpolicyEnhance api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 20:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyJoy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyJoy_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyJoy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 20),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyJoy_request,
							"createpolicyjoy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 21:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicySecure");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyjoy_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicySecure.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 21),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyjoy_request,
							"createpolicy secure");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 22:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyTravel");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyTravel_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyTravel.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 22),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyTravel_request,
							"createpolicytravel");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			// Care Freedom plans post to createPolicy under their own tag, and the reply is read
			// with the care model.
			case 36:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicy_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 36),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicy_request,
							"createpolicy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			// Student plans use the travel service with their own tag, read with the travel model.
			case 37:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyTravel");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyTravel_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyTravel.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 37),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyTravel_request,
							"createpolicy travel");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 45:// for care freedom diabetes
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicy_request = FormStringRequest.newPost(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 45),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getAndroidId(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicy_request,
							"createpolicy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Wires the standing-instruction radio group and must run after rootView is inflated. Picking
	 * No is refused while a payment frequency is set; otherwise it opens the auto SI dialog.
	 */
	public void initViews() {
		radioGroup = (RadioGroup) rootView.findViewById(R.id.rdioSiGroup);
		creditCardRadio = (RadioButton) rootView.findViewById(R.id.mCreditCardCheckBox);
		creditCardNo = (RadioButton) rootView.findViewById(R.id.mRdioNo);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {
				if(id == R.id.mRdioNo){
					// Monthly or quarterly payment needs standing instruction, so the credit card
					// option is checked again and no dialog is shown.
					if(!StringUtils.isEmpty(paymentFrequency)){
						ToastUtils.show(getActivity(), "You can't opt-out standing instruction, because you have selected  "+ paymentFrequency+" payment frequency.");
						creditCardRadio.setSelected(true);
						creditCardRadio.setChecked(true);
						return;
					}

					FragmentManager fm = getActivity().getSupportFragmentManager();
					DialogFragment plan_name = new AutoSiDailog();
					plan_name.setCancelable(true);
					plan_name.show(fm, "auto_si_dialog");
				}
			}
		});
		// Mediclaim plans read is_paying_monthly_or_quarterly; MONTHLY or QUARTERLY also makes the
		// group and both options unclickable.
		if(planName.equalsIgnoreCase("Critical Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim") ||planName.equalsIgnoreCase("Heart Mediclaim")
				|| planName.equalsIgnoreCase("Operation Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)") ){
			paymentFrequency = getArguments().getString("is_paying_monthly_or_quarterly", "");
			if(!TextUtils.isEmpty(paymentFrequency)){
				if(paymentFrequency.equalsIgnoreCase("MONTHLY")||paymentFrequency.equalsIgnoreCase("QUARTERLY")){
					radioGroup.setClickable(false);
					creditCardRadio.setClickable(false);
					creditCardNo.setClickable(false);
				}
			}

		}
	}

	/**
	 * Receives the PAN typed in EnterPanDialogueFragment. Empty input sets panMissing so the next
	 * Continue reopens the dialog; otherwise the PAN goes on the proposer and the request is sent
	 * again with the plan's tag.
	 */
	@Override
	public void onMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			panMissing = true;
		}else {
			panMissing = false;
			// Replace the proposer's empty PAN entries with the given PAN number.
			for (CreateMemberDetailModel model : members) {
				String str = model.getRole();
				model.getRelation();
				// Only the first PROPOSER is changed: its PAN entries without a number are
				// removed, entries that hold a number are kept, and the new PAN is appended.
				if (str.equalsIgnoreCase("PROPOSER")) {
					List<IdentityDetail> list = model.getIdentityDetail();
					Iterator<IdentityDetail> iterator = list.iterator();

					while (iterator.hasNext()) {
						IdentityDetail detail = iterator.next();
						if (detail.getIdentityType().equalsIgnoreCase("PAN") && TextUtils.isEmpty(detail.getIdentityNum()))
							iterator.remove();
					}

					IdentityDetail identityDetail = new IdentityDetail();
					identityDetail.setIdentityType("PAN");
					identityDetail.setIdentityNum(message);
					list.add(identityDetail);
					break;
				}
			}
			int caller;
			// The tag matches the choice in onClick, so the resent request is parsed the same way;
			// a plan outside these lists returns without sending.
			if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") ||
					planName.equalsIgnoreCase("OPD Care") || planName.equalsIgnoreCase("Care Smart Select")
					|| planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Group Care") || planName.equalsIgnoreCase("Care Global")
					|| planName.equalsIgnoreCase("CARE for HNI")
					|| planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")
					|| planName.equalsIgnoreCase("Critical Mediclaim")
					|| planName.equalsIgnoreCase("Cancer Mediclaim")
					|| planName.equalsIgnoreCase("Heart Mediclaim")
					|| planName.equalsIgnoreCase("Operation Mediclaim")
					|| planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")
					|| planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")
					|| planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Care Heart")
					|| planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("Pos Care Senior")
					|| planName.equalsIgnoreCase("Combi (Care+Enhance)") || planName.equalsIgnoreCase("Care + Covid Care Plus")){

				caller = 17;

			} else if (planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom")) {
				caller = 36;
			} else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
				caller = 45;
			} else if (planName.equalsIgnoreCase("Assure")) {
				caller = 18;
			} else if (planName.equalsIgnoreCase("Enhance") || planName.equalsIgnoreCase("Pos Enhance")
					|| planName.equalsIgnoreCase("Enhance Anywhere")) {
				caller = 19;
			} else if (planName.equalsIgnoreCase("Joy Today") || planName.equalsIgnoreCase("Joy Tomorrow")) {
				caller = 20;
			} else if (planName.equalsIgnoreCase("Secure") || planName.equalsIgnoreCase("Secure V2")
					|| planName.equalsIgnoreCase("Pos Secure") || planName.equalsIgnoreCase("Secure 5")) {
				caller = 21;
			} else if (planName.equalsIgnoreCase("travel") || planName.equalsIgnoreCase("Pos Travel")
					|| planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("New Explore")
					|| planName.equalsIgnoreCase("Domestic Travel")) {
				caller = 22;
			} else if (planName.equalsIgnoreCase("Student Explore") || planName.equalsIgnoreCase("Pos Student Explore")) {
				caller = 37;
			} else {
				return;
			}
			submitPolicy(caller);
		}
	}

	@Override
	public void onId(String responseString, int requestID) {
		// IdCallback entry for a create-policy reply given as JSON text with the same tags as
		// submitPolicy. It follows the same steps as onResult without the status wrapper and the
		// XML conversion.
		CreatePolicyDetailModel policy = new CreatePolicyDetailModel();
		String errorText = "";
		try {
			if(TextUtils.isEmpty(responseString)){
				errorText =  getResources().getString(R.string.error_msg);
				ToastUtils.show(activity,errorText);
				return;
			}

			List<CreatePolicyErrorModel> errorModels = null;
			switch (requestID) {
				case 17: {
					CreatePolicyCareResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyCareResponseModel.class);
					// An error message in the parsed model is shown as a toast. Otherwise the
					// policy is taken unless errors are listed; care tags take it even with
					// errors, and the error list below still stops the flow while any Combi or
					// Covid marker set here stays set.
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null || getPolicyIO.getPolicy() != null){
								policy = getPolicyIO.getPolicy();
								// The first Combi reply is saved as JSON in PlanSettings.planType
								// and marks the chain to continue.
								if(planName.equalsIgnoreCase("Combi (Care+Enhance)")){
									combiCarePending = true;
									PlanSettings.planType = new Gson().toJson(policy).toString();
								}else if(planName.equalsIgnoreCase("Care + Covid Care Plus") && !covidCareRedirected){
									covidCarePending = true;
									RateSettings.rateType = new Gson().toJson(policy).toString();
								}
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 36:
				case 45: {
					CreatePolicyCareResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyCareResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null || getPolicyIO.getPolicy() != null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 19: {
					CreatePolicyEnhanceResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyEnhanceResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyEnhanceResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
								if(planName.equalsIgnoreCase("Combi (Care+Enhance)")){
									PlanSettings.planGroup = new Gson().toJson(policy).toString();
								}
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 18: {
					CreatePolicyAssureResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyAssureResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyAssureResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 20: {
					CreatePolicyJoyResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyJoyResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyJoyResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 21: {
					CreatePolicySecureResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicySecureResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicySecureResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 22:
				case 37: {
					CreatePolicyTravelResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyTravelResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyTravelResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
								// isAgentFloat is copied from travel and student policies and
								// passed on to the next screen.
								isAgentFloat = getPolicyIO.getPolicy().isAgentFloat();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
			}

			// Error descriptions are appended one per line to any message; Joy Today replaces them
			// with its own message.
			if(errorModels != null){
				for(CreatePolicyErrorModel model : errorModels){
					errorText = errorText + model.getErrorDesc() +"\n";
				}

				if(TextUtils.isEmpty(errorText))
					errorText = getString(R.string.error_msg);
				if(planName.equalsIgnoreCase("Joy Today")) {
					errorText = getString(R.string.joy_today_invalid_combination);
				}
				showAlert("Error on request", errorText);
				return;
			}

			// A policy with a proposal number goes on; without one the user is told the proposal
			// was not created.
			if(policy != null) {
				if(!TextUtils.isEmpty(policy.getPropsalNo())) {
					String premium = policy.getPremium();
					if(!TextUtils.isEmpty(premium)) {
						try {
							// a high premium needs the proposer's PAN
							if(Float.parseFloat(premium) >= 50000.0F) {
								// A premium of "62000.5" reaches this check and "49999" does not.
								// Only the proposer's first identity is checked; an empty PAN
								// there opens the dialog, and onMessage sends the request again.
								List<CreateMemberDetailModel> memberDetails = policy.getMemberDetails();
								if(memberDetails != null) {
									for (CreateMemberDetailModel member : memberDetails) {
										if (member.getRole().equalsIgnoreCase("PROPOSER")) {
											List<IdentityDetail> identityDetails = member.getIdentityDetail();
											if (identityDetails != null && identityDetails.size() > 0) {
												IdentityDetail detail = identityDetails.get(0);
												if (detail.getIdentityType().equalsIgnoreCase("PAN") && TextUtils.isEmpty(detail.getIdentityNum())) {
													EnterPanDialogueFragment enterPanDialogueFragment = new EnterPanDialogueFragment(QuotationPolicyDetailsFragment.this);
													enterPanDialogueFragment.show(getFragmentManager(), "Enter Pan");
													return;
												}
											}
											break;
										}
									}
								}
							}
						} catch (Exception e) {
							// unreadable premium or member data: go on without the PAN check
						}
					}
					// Arguments for RenewalPolicyDetailsFragment: the policy, plan, members and
					// flags gathered here.
					Bundle bundle = new Bundle();
					bundle.putBoolean("fromQuotation", true);
					bundle.putParcelable("Policy", policy);
					bundle.putString("planType", planName);
					if(planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Global")) {
						if(!TextUtils.isEmpty(addonNames)){
							bundle.putString("sendBoxAddon", addonNames);
						}
					}
					if(planName.equalsIgnoreCase("Student Explore")){
						bundle.putString("packageId", packageId);
						bundle.putBoolean("isAgentFloat", isAgentFloat);
					}else if(planName.equalsIgnoreCase("Pos Student Explore")){
						bundle.putString("packageId", packageId);
						bundle.putBoolean("isAgentFloat", isAgentFloat);
					}else if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel")
							|| planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Domestic Travel")
							|| planName.equalsIgnoreCase("New Explore")){

						bundle.putString("travellingTo", getArguments().getString("travellingTo"));
						bundle.putBoolean("isAgentFloat", isAgentFloat);
					}

					// For these plans the ncb key carries the premium string; other plans send the
					// ncb argument.
					if(planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care") || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase("Pos Care Smart Select")){
						bundle.putString("ncb", ""+premium);
					} else {
						bundle.putString("ncb", "" + ncb);
					}
					bundle.putBoolean("withoutNCB", withoutNcb);
					bundle.putParcelableArrayList("memberDetailList", members);
					// enable_si is true only when the standing-instruction layout is showing and
					// its credit card option is checked.
					boolean isSiEnabled = (creditCardContainer.getVisibility() == View.VISIBLE && creditCardRadio.isChecked()) ? creditCardRadio.isChecked(): false;
					bundle.putBoolean("enable_si", isSiEnabled);

					// Runs before the chain checks, so the first request of a combined plan also
					// clears the map.
					clearUnselectedInsured();

					//start for combi
					if(combiCarePending && planName.equalsIgnoreCase("Combi (Care+Enhance)")
							&& !TextUtils.isEmpty(PlanSettings.planType)){
						// Start the Enhance request; its success reply comes back here and opens
						// the next screen with both policies.
						awaitingCombiResult = true;
						combiCarePending = false;
						submitPolicy(19);
						return;
					}
					//end for combi

					//start for covid care
					if(covidCarePending && planName.equalsIgnoreCase("Care + Covid Care Plus")
							&& !TextUtils.isEmpty(RateSettings.rateType)){
						// Start the second request with tag 17; covidCareRedirected keeps its
						// reply from starting another one.
						covidRedirectPending = true;
						covidCarePending = false;
						covidCareRedirected = true;
						submitPolicy(17);
						return;
					}
					//end for covid care

					awaitingCombiResult = false;
					covidRedirectPending = false;
					covidCareRedirected = false;

					//start for combi
					if(planName.equalsIgnoreCase("Combi (Care+Enhance)")){
						// Combi: PolicySecure holds the Enhance policy and Policy is replaced by
						// the saved Care policy.
						bundle.putParcelable("PolicySecure", policy);
						putPolicyFromSession(bundle);
					}
					//end for combi

					//start for covid care
					if(planName.equalsIgnoreCase("Care + Covid Care Plus")){
						// Care + Covid Care Plus: the second policy goes under PolicySecure and
						// into RateSettings.rateGroup, and Policy is replaced by the first, cached
						// one.
						bundle.putParcelable("PolicySecure", policy);
						RateSettings.rateGroup = new Gson().toJson(policy).toString();
						putPolicyFromCache(bundle);
					}
					//end for covid care

					((MainActivity) activity).replaceFragment(new RenewalPolicyDetailsFragment(), bundle, true);
				}
				else
					ToastUtils.show(activity, getResources().getString(R.string.proposal_not_created));
			}
			else
				errorText = getResources().getString(R.string.error_in_response);
		} catch (Exception e) {
			errorText = e.getMessage();
		} finally {
			// every outcome is reported to analytics
			if(!TextUtils.isEmpty(errorText)){
				// finally runs after every return above, so a PAN prompt or a chained request also
				// sends a SUCCESS event when no error text was set.
				AnalyticsHelper
						.sendErrorEvent(
								(BaseActivity) activity,
								"ERROR",
								baseAgentId + "#CreatePolicy",
								"Product Id is:" + productCode + ", Product is:" + (policy != null ? policy
										.getPlanType() : "") + ", No of members:" + memberCount + "#" + errorText);
			}
			else
				AnalyticsHelper.sendErrorEvent(
						(BaseActivity) activity,
						"SUCCESS",
						baseAgentId + "#CreatePolicy",
						"Product Id is:" + productCode + ", Product is:" + (policy != null ? policy
								.getPlanType() : "") + ", No of members:" + memberCount + "#");
		}
	}

	/**
	 * Merges the answers from a question dialog. A non-empty quesId unticks that top-level
	 * question. Entries with the same question id and query id (two nulls count as equal) are
	 * removed and the new ones appended; a null list clears everything. Entries A and B plus a new
	 * A give B, then the new A.
	 */
	@Override
	public void onQuestionsLoaded(ArrayList<QuestionOnDialogueModel> questions, String quesId) {
		if(!TextUtils.isEmpty(quesId))
			for(QuestionModel questionModel : this.questions)
				if(questionModel.getQues_id().equalsIgnoreCase(quesId)){
					questionModel.setSelected(false);
					adapter.notifyDataSetChanged();
					break;
				}
		if(dialogueQuestions != null){
			if(questions != null){
				for(int i = 0; i < dialogueQuestions.size(); i++){
					for(int j = 0; j < questions.size(); j++){
						if(dialogueQuestions.get(i).getQuesId().equalsIgnoreCase(questions.get(j).getQuesId()) && (dialogueQuestions.get(i).getQueryId() == null ? questions.get(j).getQueryId() == null : dialogueQuestions.get(i).getQueryId().equalsIgnoreCase(questions.get(j).getQueryId()))) {
							// Stepping i back keeps the entry that moved into this slot from being
							// skipped.
							dialogueQuestions.remove(i);
							i--;
							break;
						}
					}
				}
				dialogueQuestions.addAll(questions);
			}else
				dialogueQuestions.clear();
		}
	}

	/**
	 * Main reply path from ResponseHandler, with requestType being the tag given in submitPolicy.
	 * The body is JSON with status, data holding the SOAP XML, and error; the XML is turned into
	 * JSON and read with the model for the tag.
	 */
	@Override
	public void onResult(String response, boolean requestFlag, int requestType) {
		try {
			// Progress is dismissed first for every reply, including the chained ones.
			dismissProgress();
			if (TextUtils.isEmpty(response)) {
				ToastUtils.show(activity,
						activity.getResources().getString(R.string.error_msg));
				return;
			}
			JSONObject jsonObject = new JSONObject(response);
			boolean status = jsonObject.getBoolean("status");
			if (status) {
				String data = jsonObject.getString("data");
				// XML.toJSONObject turns the SOAP envelope into the JSON shape the response models
				// read.
				JSONObject xml = XML.toJSONObject(data);
				String jsonData = xml.toString();

				CreatePolicyDetailModel policy = new CreatePolicyDetailModel();
				List<CreatePolicyErrorModel> errorList = null;
				String message = "";
				try {
					if (TextUtils.isEmpty(jsonData)) {
						message = getResources().getString(R.string.error_msg);
						ToastUtils.show(activity, message);
					} else {
						// each request type answers with its own response model
						switch (requestType) {
							case 21:
								CreatePolicySecureResponseModel createPolicySecureResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicySecureResponseModel.class);
								if (createPolicySecureResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicySecureResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicySecureResponseModel.GetPolicyIO getPolicyIO = createPolicySecureResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 17:
								CreatePolicyCareResponseModel createPolicyCareResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyCareResponseModel.class);
								if (createPolicyCareResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyCareResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createPolicyCareResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null || getPolicyIO.getPolicy() != null) {
										policy = getPolicyIO.getPolicy();
										if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
											combiCarePending = true;
											PlanSettings.planType = new com.google.gson.Gson().toJson(policy).toString();
										} else if (planName.equalsIgnoreCase("Care + Covid Care Plus") && !covidCareRedirected) {
											covidCarePending = true;
											RateSettings.rateType = new com.google.gson.Gson().toJson(policy).toString();
										}
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 20:
								CreatePolicyJoyResponseModel createPolicyJoyResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyJoyResponseModel.class);
								if (createPolicyJoyResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyJoyResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyJoyResponseModel.GetPolicyIO getPolicyIO = createPolicyJoyResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 22:
								CreatePolicyTravelResponseModel createPolicyTravelResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyTravelResponseModel.class);
								if (createPolicyTravelResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyTravelResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyTravelResponseModel.GetPolicyIO getPolicyIO = createPolicyTravelResponseModel
											.getEnvelope().getBody().getPolicyResponse()
											.getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null) {
										policy = getPolicyIO.getPolicy();
										isAgentFloat = getPolicyIO.getPolicy().isAgentFloat();
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 36:
							case 45:
								CreatePolicyCareResponseModel createPolicyInsureResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyCareResponseModel.class);
								if (createPolicyInsureResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyInsureResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createPolicyInsureResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null || getPolicyIO.getPolicy() != null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 18:
								CreatePolicyAssureResponseModel createPolicyAssureResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyAssureResponseModel.class);
								if (createPolicyAssureResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyAssureResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyAssureResponseModel.GetPolicyIO getPolicyIO = createPolicyAssureResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 37:
								CreatePolicyTravelResponseModel createPolicyStudentResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyTravelResponseModel.class);
								if (createPolicyStudentResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyStudentResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyTravelResponseModel.GetPolicyIO getPolicyIO = createPolicyStudentResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null) {
										policy = getPolicyIO.getPolicy();
										isAgentFloat = getPolicyIO.getPolicy().isAgentFloat();
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 19:
								CreatePolicyEnhanceResponseModel createPolicyEnhanceResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData, CreatePolicyEnhanceResponseModel.class);
								if (createPolicyEnhanceResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyEnhanceResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyEnhanceResponseModel.GetPolicyIO getPolicyIO = createPolicyEnhanceResponseModel
											.getEnvelope().getBody().getPolicyResponse()
											.getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null) {
										policy = getPolicyIO.getPolicy();
										if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
											PlanSettings.planGroup = new com.google.gson.Gson().toJson(policy).toString();
										}
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							default:
								break;
						}
						// A returned error list takes priority over any policy and ends in an
						// alert.
						if (errorList != null) {
							for (CreatePolicyErrorModel error : errorList) {
								message = message
										+ error.getErrorDesc() + "\n";
							}
							if (TextUtils.isEmpty(message))
								message = getString(R.string.error_msg);
							if (planName.equalsIgnoreCase("Joy Today"))
								message = getString(R.string.joy_today_invalid_combination);

							showAlert("Error on request", message);
						} else if (policy != null) {
							if (!TextUtils.isEmpty(policy.getPropsalNo())) {
								String premium = policy.getPremium();
								if (!TextUtils.isEmpty(premium)) {
									// a high premium needs the proposer's PAN before going on
									try {
										// Only the proposer's first identity entry is checked; any
										// parse failure skips the check and goes on to the next
										// screen.
										if (Float.parseFloat(premium) >= 50000) {
											List<CreateMemberDetailModel> memberDetails = policy.getMemberDetails();
											if (memberDetails != null) {
												for (CreateMemberDetailModel member : memberDetails) {
													if (member.getRole().equalsIgnoreCase("PROPOSER")) {
														List<IdentityDetail> identityDetail = member.getIdentityDetail();
														if (identityDetail != null && identityDetail.size() > 0) {
															IdentityDetail identitydetail = identityDetail.get(0);
															if (identitydetail.getIdentityType().equalsIgnoreCase("PAN") && TextUtils.isEmpty(identitydetail.getIdentityNum())) {
																new EnterPanDialogueFragment(this).show(getFragmentManager(), "Enter Pan");
																return;
															}
														}
														break;
													}
												}
											}
										}
									} catch (Exception e) {
										// unreadable premium or member details skip the PAN check
									}
								}
								Bundle bundle = new Bundle();
								bundle.putBoolean("fromQuotation", true);
								bundle.putParcelable("Policy", policy);
								bundle.putString("planType", planName);
								if (planName.equalsIgnoreCase("Care")
										|| this.planName.equalsIgnoreCase("Care Smart Select")
										|| this.planName.equalsIgnoreCase("Care Senior")
										|| this.planName.equalsIgnoreCase("CARE for HNI")
										|| this.planName.equalsIgnoreCase("Care Global")) {
									if (!TextUtils.isEmpty(addonNames))
										bundle.putString("sendBoxAddon", addonNames);
								}
								if (planName.equalsIgnoreCase("Student Explore")) {
									bundle.putString("packageId", packageId);
									bundle.putBoolean("isAgentFloat", isAgentFloat);
								} else if (planName.equalsIgnoreCase("Pos Student Explore")) {
									bundle.putString("packageId", packageId);
									bundle.putBoolean("isAgentFloat", isAgentFloat);
								} else if (planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel")
										|| planName.equalsIgnoreCase("Group Travel")
										|| planName.equalsIgnoreCase("Domestic Travel") || planName.equalsIgnoreCase("New Explore")) {
									bundle.putString("travellingTo", getArguments().getString("travellingTo"));
									bundle.putBoolean("isAgentFloat", isAgentFloat);
								}
								// sumInsuredString is what goes under the ncb key: the premium for
								// these plans, the ncb argument for the rest.
								String sumInsuredString = "";
								if (planName.equalsIgnoreCase("Care")
										|| planName.equalsIgnoreCase("Pos Care")
										|| planName.equalsIgnoreCase("OPD Care")
										|| planName.equalsIgnoreCase("Care Smart Select")
										|| planName.equalsIgnoreCase("Flexi Insure")
										|| planName.equalsIgnoreCase("Care Advantage")
										|| planName.equalsIgnoreCase("Pos Care Smart Select")) {
									sumInsuredString = "" + premium;
								} else {
									sumInsuredString = "" + ncb;
								}
								bundle.putString("ncb", sumInsuredString);
								bundle.putBoolean("withoutNCB", withoutNcb);
								bundle.putParcelableArrayList(
										"memberDetailList", members);
								boolean enableSI = creditCardContainer
										.getVisibility() == View.VISIBLE
										&& creditCardRadio.isChecked() ? creditCardRadio
										.isChecked() : false;
								bundle.putBoolean("enable_si", enableSI);
								clearUnselectedInsured();
								// combined plans create their second policy before opening the details screen
								if (combiCarePending && planName.equalsIgnoreCase("Combi (Care+Enhance)")
										&& !TextUtils.isEmpty(PlanSettings.planType)) {
									// These branches do not return, so the chain steps and the
									// final screen are written as one else-if chain.
									awaitingCombiResult = true;
									combiCarePending = false;
									submitPolicy(19);
								} else if (covidCarePending
										&& planName.equalsIgnoreCase("Care + Covid Care Plus")
										&& !TextUtils.isEmpty(RateSettings.rateType)) {
									covidRedirectPending = true;
									covidCarePending = false;
									covidCareRedirected = true;
									submitPolicy(17);
								} else {
									awaitingCombiResult = false;
									covidRedirectPending = false;
									covidCareRedirected = false;
									if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
										bundle.putParcelable("PolicySecure", policy);
										putPolicyFromSession(bundle);
									} else if (planName.equalsIgnoreCase("Care + Covid Care Plus")) {
										bundle.putParcelable("PolicySecure", policy);
										RateSettings.rateGroup = new com.google.gson.Gson().toJson(policy).toString();
										putPolicyFromCache(bundle);
									}
									((MainActivity) activity).replaceFragment(
											new RenewalPolicyDetailsFragment(), bundle, true);
								}
							} else {
								ToastUtils.show(activity, getResources().getString(R.string.proposal_not_created));
							}
						} else {
							message = getResources().getString(R.string.error_in_response);
						}
					}
				} catch (Exception e) {
					message = e.getMessage();
				} finally {
					if (!TextUtils.isEmpty(message)) {
						AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR",
								(baseAgentId + "#CreatePolicy"), "Product Id is:" + (productCode) + ", Product is:" + (policy != null ? policy.getPlanType() : "") + ", No of members:" + memberCount + "#" + (message));
					} else {
						AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS",
								(baseAgentId + "#CreatePolicy"), "Product Id is:" + (productCode) + ", Product is:" + (policy != null ? policy.getPlanType() : "") + ", No of members:" + memberCount + "#");
					}
				}
			} else if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
				// With status false the server's error text is shown, or the generic message when
				// it is empty.
				ToastUtils.show(activity, jsonObject.getString("error"));
			} else {
				ToastUtils.show(activity, activity.getString(R.string.error_msg));
			}
		} catch (Exception e1) {
			// Malformed JSON or a missing status key ends here with the generic message.
			e1.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
		}
	}

	/**
	 * Continue first checks panMissing, then sends the request with the tag for the plan, the same
	 * mapping onMessage uses. The terms view opens the standing instruction dialog.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnClickToPay:
			if (panMissing) {
				EnterPanDialogueFragment enterPanDialogueFragment = new EnterPanDialogueFragment(
						QuotationPolicyDetailsFragment.this);
				enterPanDialogueFragment.show(getFragmentManager(),
						"Enter Pan");
				return;
			}
			// proposal type code passed on for the selected plan
			if (planName.equalsIgnoreCase("Care")
					|| planName.equalsIgnoreCase("Pos Care")
					|| planName.equalsIgnoreCase("OPD Care")
					|| planName.equalsIgnoreCase("Care Smart Select")
					|| planName.equalsIgnoreCase("Pos Care Smart Select")
					|| planName.equalsIgnoreCase("Care Global")
					|| planName.equalsIgnoreCase("CARE for HNI")
					|| planName.equalsIgnoreCase("Care Super Saver")
					|| planName.equalsIgnoreCase("Pos Care Super Saver")
					|| planName.equalsIgnoreCase("Critical Mediclaim")
					|| planName.equals("Cancer Mediclaim")
					|| planName.equals("Heart Mediclaim")
					|| planName.equals("Operation Mediclaim")
					|| planName.equals("Cancer Mediclaim (Advanced)")
					|| planName.equalsIgnoreCase("Care Senior")
					|| planName.equalsIgnoreCase("Pos Care Senior")
					|| planName.equalsIgnoreCase("Flexi Insure")
					|| planName.equalsIgnoreCase("Care Advantage")
					|| planName.equalsIgnoreCase(getString(R.string.arogya_plan))
					|| planName.equalsIgnoreCase("Care Heart")
					) {
				// Mediclaim names other than Critical Mediclaim are compared case-sensitively in
				// this list.
				submitPolicy(17);
			}
			else {
				if (planName.equalsIgnoreCase("Care Freedom")
						|| planName.equalsIgnoreCase("Pos Care Freedom")) {
					submitPolicy(36);
				} else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
					submitPolicy(45);
				}
				else if (planName.equalsIgnoreCase("Assure")){
					submitPolicy(18);
				}
				else if (planName.equalsIgnoreCase("Enhance")
						|| planName.equalsIgnoreCase("Pos Enhance")
						|| planName.equalsIgnoreCase("Enhance Anywhere")
				) {
					submitPolicy(19);
				} else if (planName.equalsIgnoreCase("Joy Today")
						|| planName.equalsIgnoreCase("Joy Tomorrow")) {
					submitPolicy(20);
				} else if (planName.equalsIgnoreCase("Secure")
						|| planName.equalsIgnoreCase("Secure V2")
						|| planName.equalsIgnoreCase("Pos Secure")
						|| planName.equalsIgnoreCase("Secure 5")) {
					submitPolicy(21);
				} else if (planName.equalsIgnoreCase("travel")
						|| planName.equalsIgnoreCase("Pos Travel")
						|| planName.equalsIgnoreCase("Group Travel")
						|| planName.equalsIgnoreCase("Domestic Travel")
						|| planName.equalsIgnoreCase("New Explore")) {
					submitPolicy(22);
				} else if (planName.equalsIgnoreCase("Student Explore")
						|| planName.equalsIgnoreCase("Pos Student Explore")) {
					submitPolicy(37);
				}
				else if (planName.equalsIgnoreCase("Combi (Care+Enhance)")
						|| planName.equalsIgnoreCase("Care + Covid Care Plus")) {
					// The combined plans start with their Care request; the reply handlers send
					// the second one.
					submitPolicy(17);
				}
			}
			break;
		case R.id.mTermsConditionView:
			FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
			DialogFragment standingInstructionDialog = new StandingInstructionDialog();
			standingInstructionDialog.setCancelable(true);
			standingInstructionDialog.show(supportFragmentManager, "si_dialog");
			break;
		}
	}

	/**
	 * Builds the view once. Later calls detach the cached rootView from its old parent and return
	 * it without reading the arguments again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(), false);
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Quotation_Policy_Detail");
			// The helpers must exist before buildQuestionList, which reads dataHelper and
			// premiumHelper.
			dataHelper = new QuestionDao(activity);
			premiumHelper = new CareCoverPlan(activity);
			preferenceStore = new PrefsHelper(activity, getString(R.string.app_name));

			if (getArguments() != null) {
				planName = getArguments().getString("planType");
				memberCount = getArguments().getInt("members");
				defaultSumInsured = getArguments().getString("sum_insured");
				policyTerm = getArguments().getString("tenure");
				withoutNcb = getArguments().getBoolean("withoutNCB");
				ncb = getArguments().getInt("ncb");
				addons = getArguments().getParcelableArrayList("addons");
				getArguments().getInt("premium");
				// addonNames: DiabetesKit sets the text to its name plus a comma and
				// DiscountConnect appends its name, so in that order the result is
				// "DiabetesKit,DiscountConnect".
				if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Care Global")
						|| planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("CARE for HNI")
						|| planName.equalsIgnoreCase("Care Smart Select")) {
					for (int iAdd = 0; iAdd < addons.size(); iAdd++) {
						if (addons.get(iAdd).getName().equalsIgnoreCase("DiabetesKit")) {
							addonNames = addons.get(iAdd).getName() + ",";
						} else if (addons.get(iAdd).getName().equalsIgnoreCase("DiscountConnect")) {
							addonNames += addons.get(iAdd).getName();
						}
					}
				}
				if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care")) {
					if (!TextUtils.isEmpty(getArguments().getString("groupId")))
						friendAssureGroupId = getArguments().getString("groupId", "");
				}
				// Per-plan argument reading; fields not set here stay null.
				if (planName.equalsIgnoreCase("Care Freedom")
						|| planName.equalsIgnoreCase("Pos Care Freedom")
						|| planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
					coverType = getArguments().getString("coverType");
					addOn = getArguments().getString("addOn");
					anyPedAnswered = true;
				} else if (planName.equalsIgnoreCase("Care")
						|| planName.equalsIgnoreCase("Pos Care")
						|| planName.equalsIgnoreCase("OPD Care")
						|| planName.equalsIgnoreCase("Care Smart Select")
						|| planName.equalsIgnoreCase("Pos Care Smart Select")
						|| planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI")
						|| planName.equalsIgnoreCase("Care Super Saver")
						|| planName.equalsIgnoreCase("Pos Care Super Saver")
						|| planName.equalsIgnoreCase("Care Senior")
						|| planName.equalsIgnoreCase("Pos Care Senior")
						|| planName.equalsIgnoreCase("Combi (Care+Enhance)")
						|| planName.equalsIgnoreCase("Flexi Insure")
						|| planName.equalsIgnoreCase("Care Advantage")
						|| planName.equalsIgnoreCase("Care + Covid Care Plus")
						|| planName.equalsIgnoreCase(getString(R.string.arogya_plan))
						|| planName.equalsIgnoreCase("Care Heart")) {
					coverType = getArguments().getString("careCoverType");
				} else if (planName.equalsIgnoreCase("Student Explore")
						|| planName.equalsIgnoreCase("Pos Student Explore")) {
					addOn = getArguments().getString("addOn");
					studentSumInsured = getArguments().getString("subPackageId");
					packageId = getArguments().getString("packageId");
					policyStartDate = getArguments().getString("policyStartDate");
					policyEndDate = getArguments().getString("policyEndDate");

					getArguments().getString("maxDuration");
					sponsorName = getArguments().getString("sponsorName");
					countryField = getArguments().getString("countryField");
					address = getArguments().getString("address");
					courseDetails = getArguments().getString("courseDetails");
					sponsorDob = getArguments().getString("sponsorDOB");
					universityAddress = getArguments().getString("universityAddress");
					relationToStudent = getArguments().getString("relationShip");
					institutionName = getArguments().getString("university");
					// isSubmitted true marks a student plan for the adapter and for the pedYesNo
					// tag.
					isSubmitted = true;
				} else if (planName.equalsIgnoreCase("Critical Mediclaim")
						|| planName.equals("Cancer Mediclaim")
						|| planName.equals("Heart Mediclaim")
						|| planName.equals("Operation Mediclaim")
						|| planName.equals("Cancer Mediclaim (Advanced)")) {
					coverType = getArguments().getString("careCoverType");
				}
				if (planName.equalsIgnoreCase("travel")
						|| planName.equalsIgnoreCase("Pos Travel")
						|| planName.equalsIgnoreCase("Group Travel")
						|| planName.equalsIgnoreCase("Domestic Travel")
						|| planName.equalsIgnoreCase("Student Explore")
						|| planName.equalsIgnoreCase("Pos Student Explore")
						|| planName.equalsIgnoreCase("New Explore")) {
					isPedNo = getArguments().getBoolean("isPedNo");
				}
				// members is read last, still before buildQuestionList below, which needs it for
				// the PA check.
				members = getArguments().getParcelableArrayList("memberDetailList");
			}

			// initViews needs rootView; creditCardContainer is looked up only afterwards, so
			// initViews cannot use it.
			rootView = inflater.inflate(R.layout.fragment_quo_policy_details,
					container, false);
			baseAgentId = new PrefsHelper(activity, getString(R.string.app_name))
					.getString("user_id", "0");
			((TextView) rootView.findViewById(R.id.txvTrmsCondn)).setText(Html.fromHtml(getString(R.string.terms_condn)));
			this.initViews();
			creditCardContainer = (LinearLayout) rootView
					.findViewById(R.id.mSiLayout);
			rootView.findViewById(R.id.mTermsConditionView).setOnClickListener(this);
			// Runs after every argument field is set, because it reads and rewrites several of
			// them.
			questions = buildQuestionList();
			// The adapter gets copies of the PRIMARY members holding only name and date of birth.
			ArrayList<CreateMemberDetailModel> members = new ArrayList<>();
			if(this.members!=null){
				for (CreateMemberDetailModel memberModel:this.members) {
					if(memberModel.getRole()!=null)
						if (memberModel.getRole().equalsIgnoreCase("PRIMARY")) {
							CreateMemberDetailModel member = new CreateMemberDetailModel();
							member.setFirstName(memberModel.getFirstName());
							member.setLastName(memberModel.getLastName());
							member.setDob(memberModel.getDob());
							members.add(member);
						}
				}
			}
			((ListView) rootView.findViewById(R.id.listView))
					.setAdapter(adapter = new QuestionListAdapter(activity, questions,
							memberCount, planName, this,
							members,
							!TextUtils.isEmpty(planName) &&
									(planName.equalsIgnoreCase("Travel")
											|| planName.equalsIgnoreCase("Pos Travel")
											|| planName.equalsIgnoreCase("Group Travel")
											|| planName.equalsIgnoreCase("New Explore"))
									|| planName.equalsIgnoreCase("Secure V2") || planName.equalsIgnoreCase("Pos Secure"),
							anyPedAnswered, isSubmitted, isPedNo));
			Button payBtn = (Button) rootView
					.findViewById(R.id.btnClickToPay);
			payBtn.setTransformationMethod(null);
			payBtn.setOnClickListener(this);
			payBtn.setText(getString(R.string.continue_));
			// Standing instruction shows for non-trip plans; Domestic Travel hides it but shows
			// the terms text; the other trip plans hide both.
			if (!planName.equalsIgnoreCase("Travel")
					&& !planName.equalsIgnoreCase("Pos Travel")
					&& !planName.equalsIgnoreCase("Group Travel")
					&& !planName.equalsIgnoreCase("Student Explore")
					&& !planName.equalsIgnoreCase("Pos Student Explore")
					&& !planName.equalsIgnoreCase("New Explore")
			) {
				if (planName.equalsIgnoreCase("Domestic Travel")) {
					rootView.findViewById(R.id.mSiLayout)
							.setVisibility(View.GONE);
					rootView.findViewById(R.id.txvTrmsCondn)
							.setVisibility(View.VISIBLE);
				} else {
					rootView.findViewById(R.id.mSiLayout)
							.setVisibility(View.VISIBLE);
				}
			} else {
				rootView.findViewById(R.id.mSiLayout)
						.setVisibility(View.GONE);
				rootView.findViewById(R.id.txvTrmsCondn)
						.setVisibility(View.GONE);
			}
		} else {
			// A cached view still attached to an old parent must be removed before it is returned,
			// or adding it again throws.
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
		view.getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Builds one partyQuestionDOList entry: qId becomes questionCd, setId questionSetCd and answer
	 * the response, added in that order like the other question entries.
	 */
	public SoapObject buildPartyQuestionRequest(String answer, String qId, String setId) {
		PropertyInfo mQuestionSetIdPi = new PropertyInfo();
		mQuestionSetIdPi.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
		mQuestionSetIdPi.setName("response");
		mQuestionSetIdPi.setValue(answer);

		PropertyInfo partyId = new PropertyInfo();
		partyId.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
		partyId.setName("questionCd");
		partyId.setValue(qId);

		PropertyInfo response = new PropertyInfo();
		response.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
		response.setName("questionSetCd");
		response.setValue(setId);

		SoapObject mQuestionRequest = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");
		mQuestionRequest.addProperty(partyId);
		mQuestionRequest.addProperty(response);
		mQuestionRequest.addProperty(mQuestionSetIdPi);

		return mQuestionRequest;
	}

}
