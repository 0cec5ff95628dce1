/*
 * Searches commission entries either by an 8-digit policy number or by a status, month and year
 * filter, lists the results, and opens CommissionStatusDetailFragment when a row is tapped.
 * submitSearch picks the request from the mode in searchRequested. requestData checks the network
 * and dispatches by id: 25 is the paid summary, 26 the unpaid summary and 27 the policy search.
 * The two builders post Gson-encoded bodies through the application's request queue, with a
 * ResponseHandler that reports back to onResult. onResult unwraps the JSON reply, converts its XML
 * payload, parses a CommissionFilterModel and stores policies and policyNumber, which both the
 * adapter and the row click handler read.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.CommissionListAdapter;
import com.valnodor.model.CommissionFilterModel;
import com.valnodor.model.CommissionSearchRequest;
import com.valnodor.model.CommissionSummaryRequest;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.FilterDialogueFragment;
import com.valnodor.ui.dialogue.MessageDialogueFragment;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import callback.IdCallback;
import callback.ResponseHandler;
import callback.TripleStringCallback;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.json.XML;

/**
 * Commission status search fragment class.
 */
public class CommissionStatusSearchFragment extends BaseFragment implements View.OnClickListener,
        IdCallback, ResponseHandler.ResultCallback, TripleStringCallback {
    private View rootView;
    private AutoCompleteTextView searchInput;
    /**
     * The rows currently shown. Each parsed reply replaces it, and the row click handler indexes
     * it directly by list position.
     */
    private ArrayList<CommissionFilterModel.PolicyList> policies = new ArrayList<>();
    /**
     * True for policy-number search mode, false for filter mode. It is set from the isSearch
     * argument, the search button, the keyboard search action and onTriple.
     */
    private boolean searchRequested;
    /**
     * Set only for the both-statuses filter and cleared at the start of every submitSearch. While
     * it is set, every reply is merged with the current list instead of replacing it.
     */
    private boolean bothRequested;
    private CommissionListAdapter listAdapter;
    /**
     * status, month and year feed the filter dialog and the summary request. agentId comes from
     * preferences and is also used to build the request headers.
     */
    private String status, year, month, policyNumber, agentId;
    private FragmentManager fragmentManager;
    private SoapRequestTask requestTask;
    private PrefsHelper preferences4;

    /**
     * Submit search.
     */
    private void submitSearch() {
        ((MainActivity) activity).hideKeyboard();
        // Cleared on every search, so a single-status or policy search replaces the list rather
        // than merging into it.
        bothRequested = false;
        if (searchRequested) {
            String emailId = searchInput.getText().toString().trim();
            // Emptiness is checked first because isDigitsOnly returns true for an empty string.
            if (TextUtils.isEmpty(emailId.trim())) {
                ToastUtils.show(activity, getResources()
                        .getString(R.string.enter_search_text));
            } else if (TextUtils.isDigitsOnly(emailId) && emailId.length() == 8) {
                // Only exactly eight digits are accepted: "12345678" sends request 27, while
                // "1234567" or "1234567A" fall through to the hint toast below.
                requestData(27);
            } else {
                ToastUtils.show(activity, getResources()
                        .getString(R.string.enter_search_text_commission));
            }
        } else {
            // Status is matched case-insensitively: PAID gives 25, UNPAID gives 26, and any other
            // value asks for both.
            if (status.equalsIgnoreCase("PAID")) {
                requestData(25);
            } else if (status.equalsIgnoreCase("UNPAID")) {
                requestData(26);
            } else {
                // The response that arrives second is added to the first, so the list shows
                // both.
                bothRequested = true;
                // A fresh list means the first reply merges with nothing. The two replies may
                // arrive in either order, and whichever comes second gets the first one's rows
                // placed ahead of its own.
                policies = new ArrayList<>();
                requestData(25);
                requestData(26);
            }

        }
    }

    /**
     * Search by policy.
     *
     * @param type the type
     */
    private void searchByPolicy(int type) {
        try {
            // The spinner shown here is dismissed in onResult, or right away in the catch below if
            // building or queuing the request throws.
            showProgress(getString(R.string.loading));
            CommissionSearchRequest request = new CommissionSearchRequest();
            String polNo = searchInput.getText().toString().trim();
            // The trimmed search text is sent as the policy number in the JSON body.
            RequestHeaders.identity(polNo);
            request.setPolicyNum(polNo);
            Gson g = new Gson();
            String params = g.toJson(request).toString();
            String url = "https://mobile.insurer.example/api/faveoSoap/commissionFilterService.json";
            // The ResponseHandler carries the request id, so the reply reaches onResult with 27.
            // The headers are built from the stored agent id and the device's Android ID.
            FormStringRequest serverReq = FormStringRequest.newPost(url,
                    new ResponseHandler(this, type), params, "application/json",
                    RequestHeaders.jsonHeaders(agentId,
                            NetworkUtils.getAndroidId(activity)), getContext());
            ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(
                    serverReq, url);
        } catch (Exception e) {
            // When building the request fails, no reply will ever arrive, so the spinner is ended
            // here and a retry toast is shown.
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity,
                    getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Fetch commission summary.
     *
     * @param type the type
     */
    private void fetchCommissionSummary(int type) {
        try {
            // Sends the filter's year and month with the stored agent id; the body differs between
            // the two ids only in status and flag.
            showProgress(getString(R.string.login_loading));
            CommissionSummaryRequest request = new CommissionSummaryRequest();
            request.setYear(year);
            request.setMonth(month);
            String agentID = agentId;
            RequestHeaders.identity(agentID);
            request.setAgentId(agentID);
            // Only ids 25 and 26 reach this method through requestData; any other id would leave
            // status, radioset1 and flag unset.
            switch (type) {
                // paid summary
                case 25:
                    // The paid request sends flag "false", while the unpaid request sends an empty
                    // flag. The status strings are sent exactly as written here.
                    request.setStatus("paid");
                    request.setRadioset1("");
                    request.setFlag("false");
                    break;
                // unpaid summary
                case 26:
                    request.setStatus("UNPAID");
                    request.setRadioset1("");
                    request.setFlag("");
                    break;
            }
            Gson g = new Gson();
            String params = g.toJson(request).toString();
            String url = "https://mobile.insurer.example/api/faveoSoap/CommissionSummaryService.json";
            // The reply comes back to onResult with the same id, 25 or 26, so the both-statuses
            // case produces two separate replies.
            FormStringRequest serverReq = FormStringRequest.newPost(url,
                    new ResponseHandler(this, type), params, "application/json",
                    RequestHeaders.jsonHeaders(agentId,
                            NetworkUtils.getAndroidId(activity)), getContext());
            ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(
                    serverReq, url);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity,
                    getString(R.string.something_went_wrong_try_again));
        }
    }

    public SoapRequestTask getRequestTask() {
        return requestTask;
    }

    /**
     * Request data.
     *
     * @param type the type
     */
    public void requestData(int type) {
        // When offline, the method only shows a toast: no spinner appears and no request is
        // queued. In the both-statuses case each of the two calls checks the network and shows its
        // own toast.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
        } else {
            // Ids other than 25, 26 and 27 do nothing.
            switch (type) {
                case 25:
                case 26:
                    fetchCommissionSummary(type);
                    break;
                case 27:
                    searchByPolicy(type);
                    break;
            }
        }
    }

    /**
     * Applies the status, month and year selected in the filter dialog.
     *
     * @param status the status
     * @param month  the month
     * @param year   the year
     */
    @Override
    public void onTriple(String status, String month, String year) {
        // Called by the filter dialog that onClick opens with this fragment as its callback.
        // Switching to filter mode makes submitSearch ignore the search box.
        searchRequested = false;
        this.status = status;
        this.month = month;
        this.year = year;
        submitSearch();
    }

    /**
     * Handles a response string for the given request id.
     *
     * @param response the response
     * @param id       the id
     */
    @Override
    public void onId(String response, int id) {
        // Parses the same CommissionFilterModel shape as the inner data in onResult. An exception
        // ends in the generic error toast.
        try {
            // An empty response shows the generic error. A non-empty response is parsed directly,
            // with no status wrapper or XML step.
            if (!TextUtils.isEmpty(response)) {
                CommissionFilterModel data = JsonUtils.fromJsonWithListAdapter(response, CommissionFilterModel.class);
                String errorMsg = data.getErrorMsg();
                // A non-empty error message from the model is shown, and the list is left
                // untouched.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(activity, errorMsg);
                } else {
                    com.valnodor.model.CommissionFilterModel.CommissionDetail details = data.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails();
                    // With both statuses requested, the rows already listed go to the front of
                    // this reply's rows.
                    if (bothRequested) details.getList().addAll(0, policies);
                    // The reply's list object itself is kept, so a later merge adds to it.
                    // policyNumber takes this reply's value even when the rows are merged.
                    policies = (ArrayList) details.getList();
                    policyNumber = details.getPolicyNum();
                    // All three ids update the adapter the same way. Any other id leaves the
                    // adapter showing the old rows, even though policies and policyNumber have
                    // already been replaced.
                    switch (id) {
                        case 27:
                            listAdapter.setData(policies, policyNumber);
                            listAdapter.notifyDataSetChanged();
                            break;
                        case 25:
                            listAdapter.setData(policies, policyNumber);
                            listAdapter.notifyDataSetChanged();
                            break;
                        case 26:
                            listAdapter.setData(policies, policyNumber);
                            listAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            } else {
                ToastUtils.show(activity, getResources().getString(R.string.error_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Handles the server response for the given request id.
     *
     * @param response the response
     * @param id       the id
     */
    @Override
    public void onResult(String response, boolean isSuccess, int id) {
        try {
            // Dismissed before any parsing, so every outcome below clears the spinner. In the
            // both-statuses case the first reply clears it while the second request is still
            // pending.
            dismissProgress();
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObj = new JSONObject(response);
                // The reply is a JSON wrapper with a boolean "status". A missing key throws and
                // ends in the outer catch with the generic error.
                if (jsonObj.getBoolean("status")) {
                    // When status is true, "data" holds an XML document as a string; it is
                    // converted to a JSON object so the model parser can read it.
                    org.json.JSONObject xmlJSONObj = XML.toJSONObject(jsonObj.getString("data"));
                    String jsonString = xmlJSONObj.toString();
                    try {
                        if (!TextUtils.isEmpty(jsonString)) {
                            CommissionFilterModel data = JsonUtils.fromJsonWithListAdapter(jsonString, CommissionFilterModel.class);
                            String errorMsg = data.getErrorMsg();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.show(activity, errorMsg);
                            } else {
                                com.valnodor.model.CommissionFilterModel.CommissionDetail details = data.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails();
                                // These fields are also read by the item click handler, so a tap
                                // opens the entry shown. With both statuses asked for, the second
                                // response is added to the first.
                                if (bothRequested) details.getList().addAll(0, policies);
                                // bothRequested stays set until the next submitSearch, so every
                                // reply received until then keeps adding to this list.
                                policies = (ArrayList) details.getList();
                                policyNumber = details.getPolicyNum();
                                // Each id is handled the same way as in onId.
                                switch (id) {
                                    case 27:
                                        listAdapter.setData(policies, policyNumber);
                                        listAdapter.notifyDataSetChanged();
                                        break;
                                    case 25:
                                        listAdapter.setData(policies, policyNumber);
                                        listAdapter.notifyDataSetChanged();
                                        break;
                                    case 26:
                                        listAdapter.setData(policies, policyNumber);
                                        listAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception s) {
                        // Catches failures while parsing the unwrapped payload, including a null
                        // anywhere in the envelope getter chain, before they reach the outer
                        // handler.
                        s.printStackTrace();
                        ToastUtils.show(activity, getString(R.string.error_msg));
                    }
                } else {
                    // A failure reply shows the server's "error" text when it is non-empty.
                    // getString throws when that key is missing, which also ends in the generic
                    // error toast through the outer catch.
                    if (!StringUtils.isEmpty(jsonObj.getString("error"))) {
                        ToastUtils.show(activity, jsonObj.getString("error"));
                    } else {
                        ToastUtils.show(activity, getString(R.string.error_msg));
                    }
                }
            } else {
                ToastUtils.show(activity, getString(R.string.error_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, getString(R.string.error_msg));
        }
    }

    /**
     * On click.
     *
     * @param v the v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imvFilter:
                // The dialog starts from the current filter values and reports the user's choice
                // back through onTriple.
                FilterDialogueFragment filterFrag = new FilterDialogueFragment(this, status, month, year);
                // fragmentManager is set in onCreateView, so these dialogs need the view to have
                // been created first.
                filterFrag.show(fragmentManager, "Send Quote");
                break;
            case R.id.imvMessage:
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Send Mail");
                MessageDialogueFragment messageDialogFrag = new MessageDialogueFragment();
                messageDialogFrag.show(fragmentManager, "Send Quote");
                break;
            case R.id.imgSearch:
                // Switches to policy-number mode; submitSearch then validates the text in the
                // search box.
                searchRequested = true;
                submitSearch();
                break;
        }
    }

    /**
     * On create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The toolbar title is set on every call, including when the cached view is returned.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.setToolbarTitle(MenuEnum.COMMISION_STATUS.getValue(),false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Commission_Search");
            rootView = inflater.inflate(
                    R.layout.fragment_comission_status_search, container, false);
            searchInput = (AutoCompleteTextView) rootView
                    .findViewById(R.id.txvSearch);
            preferences4 = new PrefsHelper(
                    activity, getString(R.string.app_name));
            // The logged-in agent id is read from preferences, falling back to "0" when absent. It
            // goes into every request's headers and into the summary request body.
            agentId = preferences4.getString(
                    "user_id", "0");
            // The arguments must be present. isSearch defaults to true, so a caller that omits it
            // gets policy search with the "text" argument prefilled.
            searchRequested = getArguments().getBoolean("isSearch", true);
            if (searchRequested) {
                String polNo = getArguments().getString("text", "").trim();
                searchInput.setText(polNo);
            } else {
                // In filter mode, status, month and year are taken from the arguments and used as
                // they are by the first request.
                status = getArguments().getString("status");
                month = getArguments().getString("month");
                year = getArguments().getString("year");
            }
            // The first search runs once per view build, as soon as the inputs are set.
            submitSearch();
            fragmentManager = getFragmentManager();
            rootView.findViewById(R.id.imvMessage).setOnClickListener(this);
            rootView.findViewById(R.id.imvFilter).setOnClickListener(this);
            rootView.findViewById(R.id.imgSearch).setOnClickListener(this);
            searchInput
                    .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                                      KeyEvent event) {
                            // Only the keyboard's search action triggers a search and consumes the
                            // event; other actions return false so default handling continues.
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                searchRequested = true;
                                submitSearch();
                                return true;
                            } else
                                return false;
                        }
                    });
            // Built on the current policies list. Each reply later hands the adapter its new list
            // through setData rather than creating a new adapter.
            listAdapter = new CommissionListAdapter(getActivity(),
                    policies,
                    policyNumber);
            ListView searchListView = (ListView) rootView.findViewById(R.id.searchListView);
            // emptyFaq is shown in place of the list while the adapter has no rows.
            searchListView.setEmptyView(rootView.findViewById(R.id.emptyFaq));
            searchListView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
            searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Passes the tapped row under "data" and the reply's policyNumber under
                    // "Policy", the keys CommissionStatusDetailFragment reads. On that screen, a
                    // non-empty "Policy" replaces the row's own policy number.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", policies.get(position));
                    bundle.putString("Policy", policyNumber);
                    ((MainActivity) activity).replaceFragment(new CommissionStatusDetailFragment(), bundle, true);
                }
            });
            // The instance is not kept, so whatever it does has to be set up by its constructor on
            // rootView.
            new RmContactClickListener(activity, rootView, null);
        } else {
            // A reused view may still belong to the previous container; it is detached so that
            // adding it again does not throw IllegalStateException.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;
    }
}
