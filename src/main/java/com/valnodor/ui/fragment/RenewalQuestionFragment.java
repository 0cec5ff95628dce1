/*
 * Shows the health questions for a policy renewal, collects the answers from question dialogs,
 * sends a SOAP renewal request and opens the summary screen once the server returns a premium.
 * onCreateView reads the policy from the arguments, filters the questions from the local store and
 * wires up the list and the standing-instruction radio group. A pay click copies the collected
 * answers into the policy, builds the request and passes it to startRenewal, which logs it and
 * posts it. The reply arrives in onResult (or onId), which shows the first server error or copies
 * the premium and proposal number back before opening the summary. logParams is shared by all of
 * these, so startRenewal must run before either reply callback.
 */
package com.valnodor.ui.fragment;

import android.app.ProgressDialog;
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

import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.QuestionListAdapter;
import com.valnodor.database.QuestionDao;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.QuestionModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.model.renewal.createpolicyv2.CreatePolicyV2Response;
import com.valnodor.model.renewal.createpolicyv2.CreateRenewalPolicyModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.ui.dialogue.AutoSiDailog;
import com.valnodor.ui.dialogue.StandingInstructionDialog;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RenewalPolicyRequestBuilder;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;

import callback.IdCallback;
import callback.QuestionsCallback;
import callback.ResponseHandler;
import network.AuthStringRequest;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Acts as the callback for the question list adapter (answers via onQuestionsLoaded) and for the
 * network layer (replies via onResult or onId, carrying the requestCode given when sending).
 */
public class RenewalQuestionFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, QuestionsCallback, IdCallback, ResponseHandler.ResultCallback {
    private String planType;

    private int memberCount;
    private View rootView;

    /**
     * Collected answers, one entry per question id and query id pair; starts empty rather than
     * null and is handed to the policy on the pay click.
     */
    private ArrayList<QuestionOnDialogueModel> dialogueQuestions = new ArrayList<>();
    /**
     * SOAP body of the most recent renewal request, as a string.
     */
    private String requestData;
    /**
     * Description of the first server error from the latest reply, kept after the alert is shown.
     */
    private String lastErrorDesc = "";
    /**
     * The same list instance the adapter displays, so changing an item's selection here shows
     * after notifyDataSetChanged.
     */
    private ArrayList<QuestionModel> questions;
    private QuestionListAdapter questionAdapter;

    private ProgressDialog progressDialog5;
    private QuestionDao questionLoader;
    private RenewalPolicyModel renewalPolicy;
    private List<RenewalMemberDetailModel> memberDetails;
    public LinearLayout siLayout;
    public RadioButton creditCardCheckBox;
    public RadioButton noRadioButton;

    RadioGroup siRadioGroup;
    /**
     * Null until startRenewal creates it; onId and onResult overwrite response_data in it and send
     * it again.
     */
    private Map<String, String> logParams;


    /**
     * Copies logParams before queueing so that later put calls in onId or onResult do not change a
     * request that is already waiting. Both listeners ignore the outcome, and the headers are
     * built when the request is sent, using the current tokens.
     */
    private void sendRenewalLog() {
        final Map<String, String> logSnapshot = new HashMap<>(logParams);
        AuthStringRequest getServerFetchLog = new AuthStringRequest(Request.Method.POST,
                "https://mobile.insurer.example/api/instaUpload/renewlog.json", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String serverRecordResp) {

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, activity) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return RequestHeaders.tokenHeaders(getBearerToken(), getRefreshToken(), getUserId(), NetworkUtils.getAndroidId(activity));
            }

            @Override
            protected Map<String, String> getParams() {
                return logSnapshot;
            }
        };
        ((MainApplication) getActivity().getApplicationContext()).getDataStore().addToRequestQueue(getServerFetchLog, "RenewalLog Api");
    }

    /**
     * For the three Care plans, loads the questions stored under plan "1" and drops q_care_2
     * unless the policy has a PA add-on and a SELF/PRIMARY member. For any other plan the result
     * is an empty list. Sorting is by id as text, ignoring case, so "q_care_10" comes before
     * "q_care_2".
     */
    private ArrayList<QuestionModel> filterQuestions() {
        ArrayList<QuestionModel> questions = new ArrayList<>();

        if (planType.equalsIgnoreCase("Care") ||
                planType.equalsIgnoreCase("Care Global") ||
                planType.equalsIgnoreCase("Care Super Saver")) {
            boolean isEligibleForAccidentQues = false;
            if (memberDetails != null) {
                for (RenewalMemberDetailModel member : memberDetails) {
                    // Any one matching member is enough; the loop keeps going but cannot clear the
                    // flag.
                    if ("SELF".equalsIgnoreCase(member.relation) && "PRIMARY".equalsIgnoreCase(member.role)) {
                        isEligibleForAccidentQues = true;
                    }

                }
            }
            boolean havePaAddOn = false;
            // A substring test, so "PA" anywhere in the add-on string counts as having the add-on.
            if (!StringUtils.isEmpty(renewalPolicy.policy.addOns)) {
                if (renewalPolicy.policy.addOns.contains("PA")) {
                    havePaAddOn = true;
                }
            }

            questions = questionLoader.getQuestionsByPlan("1");

            // Both branches remove the same question, so it survives only when the PA add-on and
            // an eligible member are both present.
            if (!havePaAddOn) {
                int removeIndex = 0;
                for (int i = 0; i < questions.size(); i++) {
                    if (questions.get(i).getQues_id().equalsIgnoreCase("q_care_2")) {
                        removeIndex = i;
                    }
                }
                questions.remove(removeIndex);
            } else if (!isEligibleForAccidentQues) {

                int removeIndex = 0;
                for (int i = 0; i < questions.size(); i++) {
                    if (questions.get(i).getQues_id().equalsIgnoreCase("q_care_2")) {
                        removeIndex = i;
                    }
                }
                questions.remove(removeIndex);
            }

        }
        Collections.sort(questions, new Comparator<QuestionModel>() {
            @Override
            public int compare(QuestionModel o1, QuestionModel o2) {
                return o1.getQues_id().compareToIgnoreCase(o2.getQues_id());

            }
        });
        return questions;
    }

    /**
     * Starts a fresh log map for each attempt and logs the request with an empty response before
     * sending it, so an entry exists even if the call never returns.
     */
    public void startRenewal(org.ksoap2.serialization.SoapObject request, int requestCode) {


        logParams = new HashMap<>();
        logParams.put("source", "android");
        logParams.put("proposal_number", renewalPolicy.policy.propsalNo);
        logParams.put("request_data", request.toString());
        logParams.put("response_data", "");

        sendRenewalLog();
        createRenewalPolicy(request, requestCode);
    }

    /**
     * Offline, this only shows a toast, with no progress and no log update. Otherwise it turns the
     * SOAP object into a string, wraps it with the agent id in a JSON body and posts it.
     * ResponseHandler routes the reply to onResult with the same requestCode. Any exception while
     * building the request hides the progress and shows a retry toast.
     */
    public void createRenewalPolicy(org.ksoap2.serialization.SoapObject request, int requestCode) {

        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.no_network));
            return;
        }
        HashMap<String, String> presentOrPermentAddrMap = new HashMap<>();

        showProgress(activity.getString(R.string.loading));
        try {
            ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest();
            profileInfoRequest.setAgentId(getUserId());

            if (request == null)
                return;
            requestData = SoapRequestHelper.postSoapRequest(request);
            profileInfoRequest.setData(requestData);

            GsonBuilder gson = new GsonBuilder();
            gson.disableHtmlEscaping();
            Gson ge = gson.create();

            String jsonRequestBody = ge.toJson(profileInfoRequest);

            FormStringRequest serverFetchInfoRequest = FormStringRequest.newPost("https://mobile.insurer.example/api/faveoSoap/createRenewalPolicyV2.json",
                    new ResponseHandler(this, requestCode), jsonRequestBody, "application/json",
                    RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);

            VolleyManager.getInstance(activity).addToRequestQueue(serverFetchInfoRequest,
                    "travelagentfloatservice Api");

        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
        }
    }


    /**
     * Needs rootView to be inflated first. Each time "No" is checked, a new AutoSiDailog opens.
     * showRenewalSummary later reads creditCardCheckBox from here.
     */
    public void bindSiViews() {
        siRadioGroup = rootView.findViewById(R.id.rdioSiGroup);
        creditCardCheckBox = rootView.findViewById(R.id.mCreditCardCheckBox);
        noRadioButton = rootView.findViewById(R.id.mRdioNo);
        siRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.mRdioNo) {

                    FragmentManager fragManager = getActivity().getSupportFragmentManager();

                    AutoSiDailog standingInstructionDialog = new AutoSiDailog();
                    standingInstructionDialog.setCancelable(true);
                    standingInstructionDialog.show(fragManager, "auto_si_dialog");

                }
            }
        });

    }

    @Override
    public void onId(String data, int requestCode) {

        // Writes the raw reply into logParams, so startRenewal must have created the map already.
        if (!StringUtils.isEmpty(data)) {
            logParams.put("response_data", data.toString());
        } else {
            logParams.put("response_data", "");
        }
        sendRenewalLog();

        if (!StringUtils.isEmpty(data)) {
            logParams.put("response_data", data.toString());
        } else {
            logParams.put("response_data", "");
        }
        sendRenewalLog();

        try {
            // The nested envelope.body.body.body path follows the SOAP envelope layout; a missing
            // level throws and ends in the generic toast below.
            CreatePolicyV2Response createPolicyDetailResponse = JsonUtils.fromJsonWithListAdapter(data, CreatePolicyV2Response.class);

            CreateRenewalPolicyModel mCreateRenewalPolicyModel = createPolicyDetailResponse.envelope.body.body.body.mCreateRenewalPolicyModel;

            if (mCreateRenewalPolicyModel.errorLists != null && !mCreateRenewalPolicyModel.errorLists.isEmpty()) {

                if (mCreateRenewalPolicyModel.errorLists.size() > 1 && TextUtils.isEmpty(mCreateRenewalPolicyModel.errorLists.get(0).getErrorDesc())) {
                    mCreateRenewalPolicyModel.errorLists.remove(0);
                }
                this.lastErrorDesc = mCreateRenewalPolicyModel.errorLists.get(0).getErrorDesc();
                showAlert(lastErrorDesc);
            } else {

                // The server-calculated premium and the new proposal number replace the old values
                // on the policy object passed to the summary screen.
                renewalPolicy.policy.premium = mCreateRenewalPolicyModel.policy.premium;
                renewalPolicy.policy.propsalNo = mCreateRenewalPolicyModel.policy.propsalNo;

                showRenewalSummary();
            }
        } catch (Exception e) {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onQuestionsLoaded(ArrayList<QuestionOnDialogueModel> dialogueQuestions, String desselectId) {

        if (!TextUtils.isEmpty(desselectId)) {
            for (QuestionModel questionModel : questions) {

                if (questionModel.getQues_id().equalsIgnoreCase(desselectId)) {
                    questionModel.setSelected(false);
                    questionAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }


        if (this.dialogueQuestions != null) {
            if (dialogueQuestions != null) {

                // Drop stored answers that are replaced by the new ones
                for (int i = 0; i < this.dialogueQuestions.size(); i++) {
                    for (int k = 0; k < dialogueQuestions.size(); k++) {
                        if (this.dialogueQuestions.get(i).getQuesId().equalsIgnoreCase(dialogueQuestions.get(k).getQuesId()) && (this.dialogueQuestions.get(i).getQueryId() == null ? dialogueQuestions.get(k).getQueryId() == null : this.dialogueQuestions.get(i).getQueryId().equalsIgnoreCase(dialogueQuestions.get(k).getQueryId()))) {
                            this.dialogueQuestions.remove(i);
                            // Removing shifts the next entry into index i, so the index steps back
                            // to avoid skipping it.
                            i--;
                            break;
                        }
                    }
                }

                this.dialogueQuestions.addAll(dialogueQuestions);

            } else {
                this.dialogueQuestions.clear();
            }
        }

    }

    @Override
    public void onResult(String result, boolean status, int requestCode) {

        try {
            dismissProgress();

            if (!TextUtils.isEmpty(result)) {

                // Prepend placeholder entries to the repeated XML elements so they convert to JSON lists
                result = result.replaceFirst("<party-dOList>", "<party-dOList><first-name>Alex</first-name><role-cd>PRIMARY</role-cd></party-dOList><party-dOList>").
                        replaceFirst("<list-error-list-list", "<list-error-list-list><err-description></err-description><version-iD>1</version-iD></list-error-list-list><list-error-list-list").
                        replaceAll("<party-contact-dOList", "<party-contact-dOList><contact-num>1234567890</contact-num></party-contact-dOList><party-contact-dOList");


                // The log records the reply after the placeholders are inserted, not the raw text.
                // Note that contact lists get a placeholder at every occurrence, while party and
                // error lists get one only at the first.
                logParams.put("response_data", result.toString());
                sendRenewalLog();

                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A body that is not JSON, or has no "status", ends in the outer catch with the
                // generic error toast.
                if (json.getBoolean("status")) {
                    // org.json's XML conversion turns a repeated element into a JSONArray but a
                    // single one into an object; the inserted placeholders make each list repeat
                    // so the model always parses it as a list.
                    JSONObject data = XML.toJSONObject(json.getString("data"));
                    String dt = data.toString();
                    try {

                        CreatePolicyV2Response createPolicyDetailResponse = JsonUtils.fromJsonWithListAdapter(dt, CreatePolicyV2Response.class);

                        CreateRenewalPolicyModel mCreateRenewalPolicyModel = createPolicyDetailResponse.envelope.body.body.body.mCreateRenewalPolicyModel;

                        // An error list reaching this point always includes the inserted
                        // placeholder. A single real error "X" arrives as [placeholder, "X"], and
                        // after the removal "X" is shown.
                        if (mCreateRenewalPolicyModel.errorLists != null && !mCreateRenewalPolicyModel.errorLists.isEmpty()) {

                            // first entry is the placeholder inserted above
                            mCreateRenewalPolicyModel.errorLists.remove(0);

                            this.lastErrorDesc = mCreateRenewalPolicyModel.errorLists.get(0).getErrorDesc();
                            showAlert(lastErrorDesc);
                        } else {


                            renewalPolicy.policy.premium = mCreateRenewalPolicyModel.policy.premium;
                            renewalPolicy.policy.propsalNo = mCreateRenewalPolicyModel.policy.propsalNo;

                            showRenewalSummary();
                        }
                    } catch (Exception e) {
                        ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
                    }


                } else {
                    // A server-side failure shows the server's own error text if present,
                    // otherwise a generic message.
                    if (!StringUtils.isEmpty(json.getString("error"))) {
                        ToastUtils.show(activity, json.getString("error"));
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.error_msg));
                    }

                }
            } else {
                // An empty reply only clears response_data; no log is sent and nothing is shown to
                // the user.
                logParams.put("response_data", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.btnClickToPay:


                renewalPolicy.policy.mQuesList = dialogueQuestions;
                org.ksoap2.serialization.SoapObject request = RenewalPolicyRequestBuilder.buildRenewalPolicyRequest(renewalPolicy, "", getActivity(), this);
                startRenewal(request, 995);

                break;
            case R.id.mTermsConditionView:
                FragmentManager fragManager = getActivity().getSupportFragmentManager();
                StandingInstructionDialog standingInstructionDialog = new StandingInstructionDialog();
                standingInstructionDialog.setCancelable(true);
                standingInstructionDialog.show(fragManager, "si_dialog");

                break;

            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity) activity).setToolbarTitle("Renewals", false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Quotation_Policy_Detail");

            questionLoader = new QuestionDao(activity);
            if (getArguments() != null) {
                planType = getArguments().getString("planType");
                renewalPolicy = getArguments().getParcelable("renewal_detail_policy");
                memberCount = renewalPolicy.policy.memberDetails.size();
                memberDetails = renewalPolicy.policy.memberDetails;
            }
            rootView = inflater.inflate(R.layout.fragment_quo_policy_details, container,
                    false);
            TextView btnCheckout = rootView.findViewById(R.id.txvTrmsCondn);
            btnCheckout.setText(Html.fromHtml(getString(R.string.terms_condn)));
            PrefsHelper pref = new PrefsHelper(activity,
                    getString(R.string.app_name));


            progressDialog5 = new ProgressDialog(getActivity());
            progressDialog5.setTitle(null);
            progressDialog5.setMessage("Processing please wait ...");
            progressDialog5.setCancelable(false);
            progressDialog5.setIndeterminate(true);

            questions = filterQuestions();

            // Only members with the PRIMARY role are copied for the adapter; a member with a null
            // role is skipped.
            ArrayList<CreateMemberDetailModel> primaryMembers = new ArrayList<>();
            if (memberDetails != null) {
                for (RenewalMemberDetailModel renewalMember : memberDetails) {
                    if (renewalMember.role != null && renewalMember.role.equalsIgnoreCase("PRIMARY")) {
                        CreateMemberDetailModel member = new CreateMemberDetailModel();
                        member.setFirstName(renewalMember.firstName);
                        member.setLastName(renewalMember.lastName);
                        member.setDob(renewalMember.dob);
                        primaryMembers.add(member);
                    }
                }
            }
            ListView listView = (ListView) rootView.findViewById(R.id.listView);
            // The fragment passes itself as the callback, so answers from the question dialogs
            // arrive in onQuestionsLoaded.
            questionAdapter = new QuestionListAdapter(activity, questions,
                    memberCount, planType, this, primaryMembers, false, false, false, false);
            listView.setAdapter(questionAdapter);

            Button claim = (Button) rootView.findViewById(R.id.btnClickToPay);
            // Clearing the transformation keeps the label's case as written instead of the
            // button's default all-caps.
            claim.setTransformationMethod(null);
            claim.setOnClickListener(this);
            claim.setText(getString(R.string.continue_));

            TextView txvTrmsCondn = (TextView) rootView.findViewById(R.id.txvTrmsCondn);
            txvTrmsCondn.setText(Html.fromHtml(getString(R.string.terms_condn)));
            bindSiViews();
            siLayout = (LinearLayout) rootView.findViewById(R.id.mSiLayout);
            rootView.findViewById(R.id.mTermsConditionView).setOnClickListener(this);

            // Travel policies hide the standing-instruction section; every other plan shows it.
            if (planType.equalsIgnoreCase("Travel")) {
                rootView.findViewById(R.id.mSiLayout).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.mSiLayout).setVisibility(View.VISIBLE);
            }

        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }

        }
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int i = parent.getId();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Passes the plan type, the policy updated from the server reply and whether the credit-card
     * standing instruction is chosen. bindSiViews must have run, or creditCardCheckBox is null.
     */
    public void showRenewalSummary() {

        Bundle bundle = new Bundle();
        bundle.putString("planType", planType);
        bundle.putParcelable("renewal_detail_policy", renewalPolicy);
        bundle.putBoolean("enable_si", creditCardCheckBox.isChecked());
        ((MainActivity) activity).replaceFragment(new RenewalSummaryFragment(), bundle, true);
    }


}
