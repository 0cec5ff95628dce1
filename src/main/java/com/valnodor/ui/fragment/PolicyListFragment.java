/*
 * Shows the agent's claim and policy list, refreshing it from the server at most once a day and
 * otherwise reading it from the local PolicyDao cache. onCreateView builds the view once and then
 * either calls fetchPolicies(9) or loads the cached rows. fetchPolicies wraps a SOAP element
 * carrying agentId inside a Gson-built JSON body and queues it on Volley with a ResponseHandler
 * tied to code 9. The reply reaches onResult, or reaches onId as JSON text. Either path replaces
 * every cached row, reloads policyList from the cache into the adapter and stamps claim_updated_on
 * in preferences. Searching does not filter this list; it hands the typed text to
 * PolicySearchFragment.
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
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.ClaimListAdapter3;
import com.valnodor.database.PolicyDao;
import com.valnodor.model.PolicyListModel;
import com.valnodor.model.PolicyModel;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;
import com.valnodor.widget.RmContactClickListener;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements both IdCallback and ResponseHandler.ResultCallback, so a code 9 reply can arrive by
 * either route; code 9 is the only request this class issues.
 */
public class PolicyListFragment extends ValnodorMainMenuFragment implements IdCallback, View.OnClickListener, ResponseHandler.ResultCallback {

    /**
     * Kept across onCreateView calls so the inflated view, adapter and loaded list are built only
     * once; later calls detach and return this same view.
     */
    private View rootView;
    private ListView listView;
    private AutoCompleteTextView searchView;
    /**
     * XML text of the last envelope built in fetchPolicies, the same string that is embedded as
     * the request body's data.
     */
    private String requestXml;
    /**
     * Backing list given to the adapter; each refresh replaces it with the list read back from
     * policyListCache, so the adapter must be handed the new reference through setClaims.
     */
    private ArrayList<PolicyListModel> policyList = new ArrayList<PolicyListModel>();
    private ClaimListAdapter3 policyAdapter;
    /**
     * Preferences store named after the app; it supplies user_id for agentId and holds
     * claim_updated_on, the millisecond time of the last stored refresh.
     */
    private PrefsHelper preferences8;
    /**
     * Local cache of policy rows; a refresh deletes all rows before inserting the new ones, so old
     * and new server lists are not mixed.
     */
    private PolicyDao policyListCache;
    private String agentId;
    /**
     * Set as a side effect of buildSoapRequest; fetchPolicies checks this field rather than the
     * method's return value.
     */
    private SoapObject soapRequest;

    /**
     * Builds an outer element named by methodName that wraps an intIO element holding a single
     * baseagentId property in the xsd namespace, so the request carries only the agent id read
     * from preferences; the what argument does not change the result.
     */
    private SoapObject buildSoapRequest(int what, String methodName){
        String weburl="http://interface.insurance.backend.example";
        String namespace="http://intf.insurance.backend.example/xsd";
        SoapObject request =  new SoapObject(weburl, "intIO");

        PropertyInfo obj_type2 = new PropertyInfo();
        obj_type2.setNamespace(namespace);
        obj_type2.setName("baseagentId");
        obj_type2.setValue(agentId);
        request.addProperty(obj_type2);

        // Assigning the field here is what fetchPolicies relies on when it tests soapRequest for
        // null.
        soapRequest =  new SoapObject(weburl, methodName);
        soapRequest.addSoapObject(request);
        return soapRequest;

    }

    private SoapRequestTask taskManager;
    public SoapRequestTask getTaskManager () {
        return taskManager;
    }

    /**
     * Sends the claim list request only when what is 9 and does nothing for other codes; without a
     * network it shows a toast and returns before any progress dialog opens, so there is nothing
     * to dismiss.
     */
    public void fetchPolicies(int what){
        if(!NetworkUtils.isNetworkConnected(activity)){
            ToastUtils.show(activity, activity.getString(R.string.no_network));
            return;
        }

        new HashMap<String, String>();

        if(what == 9)
        {
            // This progress dialog is closed by onResult on any reply, or by the catch block below
            // if building or queuing the request throws.
            showProgress(activity.getString(R.string.loading));
            try
            {
                ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest();
                // The JSON body and the headers identify the caller through getUserId, while the
                // SOAP element uses agentId from preferences; the two values are read separately.
                profileInfoRequest.setAgentId(getUserId());
                buildSoapRequest(what, "ClaimDetailsListService");
                if(soapRequest == null)
                {
                    return;
                }
                String xml = null;
                // The string returned for the envelope is kept in requestXml and set as the data
                // field of the JSON body.
                xml =  SoapRequestHelper.postSoapRequest(soapRequest);
                requestXml = xml;
                profileInfoRequest.setData(xml);

                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.disableHtmlEscaping();

                String requestJson = gsonBuilder.create().toJson(profileInfoRequest);

                String finalUrl =  "https://mobilityprod.insurer.example/api/faveoSoap/ClaimDetailsListService.json";

                // The handler receives this fragment and the request code, and onResult acts only
                // on action 9, which matches the code used here.
                FormStringRequest request = FormStringRequest.newPost(finalUrl,
                        new ResponseHandler(this, what), requestJson,
                        "application/json",RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);

                VolleyManager.getInstance(activity).addToRequestQueue(request, "ClaimDetailsListService Api");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                dismissProgress();
                ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
            }
        }
    }

    @Override
    public void onId(String xml,int what) {
        try {
            String errorMessage = "";
            if (!TextUtils.isEmpty(xml)) {
                switch (what) {
                    case 9:
                        PolicyModel policy = JsonUtils.fromJsonWithListAdapter(xml, PolicyModel.class);
                        errorMessage = policy.getErrorMsg();
                        if (TextUtils.isEmpty(errorMessage)) {
                            // The list sits several levels deep in the parsed envelope; if any
                            // level is missing the chain throws and control goes to the catch
                            // below.
                            ArrayList<PolicyListModel> listData = (ArrayList<PolicyListModel>) policy.getEnvelope().getBody().getClaimResponse().getClaimDetail().getClaimInternalDetails().getPolicyListModels();
                            if (listData != null) {
                                // Rows are cleared first so the cache holds only the server's
                                // current list; the list is then read back from the cache, so the
                                // screen shows exactly what was stored.
                                policyListCache.deleteAll();
                                for (PolicyListModel model : listData) {
                                    policyListCache.insert(model);
                                }
                                policyList.clear();
                                policyList = policyListCache.getPolicies();
                                policyAdapter.setClaims(policyList);
                                policyAdapter.notifyDataSetChanged();

                                // The time is stamped only after a stored refresh, so an error
                                // reply or a reply with no list leaves the once-a-day check in
                                // onCreateView still due.
                                preferences8.putLong("claim_updated_on", System.currentTimeMillis());
                            }
                            // Success returns here, so the toast at the end of the method is
                            // reached only for errors.
                            return;
                        }
                        break;
                    default:
                        return;
                }
            }
            else
            {
                errorMessage = getResources().getString(R.string.error_msg);
            }

            ToastUtils.show(activity, errorMessage);
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public void onResult(String response, boolean status,int action) {
        try {
            dismissProgress();
            String errorMessage = "";
            if (!TextUtils.isEmpty(response)) {

                JSONObject jsonobj1 = new JSONObject(response);

                switch (action) {
                    case 9:          {
                        if (jsonobj1.getBoolean("status")) {
                            //here faveo response will be in XML we have to convert XML to JSON
                            JSONObject xmlJSONObj = XML.toJSONObject(jsonobj1.getString("data"));
                            String responseXML = xmlJSONObj.toString();
                            PolicyModel policy = JsonUtils.fromJsonWithListAdapter(responseXML, PolicyModel.class);
                            errorMessage = policy.getErrorMsg();
                            if (TextUtils.isEmpty(errorMessage)) {
                                ArrayList<PolicyListModel> listData = (ArrayList<PolicyListModel>) policy.getEnvelope().getBody().getClaimResponse().getClaimDetail().getClaimInternalDetails().getPolicyListModels();
                                if (listData != null) {
                                    // This is the same replacement as in onId: clear the cache,
                                    // insert each row, reload the rows into the adapter, then
                                    // stamp the refresh time.
                                    policyListCache.deleteAll();
                                    for (PolicyListModel model : listData) {
                                        policyListCache.insert(model);
                                    }
                                    policyList.clear();
                                    policyList = policyListCache.getPolicies();
                                    policyAdapter.setClaims(policyList);
                                    policyAdapter.notifyDataSetChanged();

                                    preferences8.putLong("claim_updated_on", System.currentTimeMillis());
                                }
                                return;
                            }
                        }
                        else
                        {
                            // getString throws when the error key is absent, so that case reaches
                            // the generic message in the catch rather than this branch.
                            if(!StringUtils.isEmpty(jsonobj1.getString("error")))
                            {
                                errorMessage = jsonobj1.getString("error");
                            }
                            else
                            {
                                errorMessage = activity.getString(R.string.error_msg);
                            }
                        }

                    }
                    break;
                    default:
                        return;
                }
            }
            else
            {
                errorMessage = activity.getResources().getString(R.string.error_msg);
            }

            ToastUtils.show(activity,errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity,activity.getResources().getString(R.string.error_msg));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.imgSearch:
                performSearch(false);
            break;

            case R.id.llySubHeader:
                performSearch(true);
                break;
        }
    }

    /**
     * When allSearch is true, validation is skipped and an empty text is passed. Otherwise the
     * text must be non-blank, and digits-only text must be exactly 8 characters long: 1234567 is
     * rejected, while 12345678 and a name such as Smith pass. The digit check runs on the
     * untrimmed text, so 12345678 followed by a space is not digits-only and passes as a name.
     */
    private void performSearch(boolean allSearch)
    {
        // The click is sent to the analytics helper on every search, including the all-search
        // path.
        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Policy_Search");
        String text = searchView.getText().toString();
        if (!allSearch) {
            ((MainActivity) activity).hideKeyboard();
            if (TextUtils.isEmpty(text.trim())) {
                ToastUtils.show(activity, getResources().getString(R.string.enter_search_text));
                return;
            }

            if (TextUtils.isDigitsOnly(text) && text.length() != 8) {
                ToastUtils.show(activity, getResources().getString(R.string.enter_search_text_policy));
                return;
            }
        }

        PolicySearchFragment policySearchFragment = new PolicySearchFragment();
        Bundle bundle = new Bundle();
        // PolicySearchFragment reads this key; an empty value makes it open its date panel instead
        // of searching at once.
        bundle.putString("text", allSearch ? "" : text);
        ((MainActivity) activity).replaceFragment(policySearchFragment, bundle, true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.CLAIM.getValue(), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Policy_List");
            preferences8 = new PrefsHelper(activity, getString(R.string.app_name));
            // Falls back to "0" when no user_id is saved; this value is what goes into the SOAP
            // element.
            agentId = preferences8.getString("user_id", "0");
            rootView = inflater.inflate(R.layout.fragment_policy_search, container,
                    false);
            policyListCache = new PolicyDao(activity);
            listView = (ListView) rootView.findViewById(R.id.listView);
            policyAdapter = new ClaimListAdapter3(activity);
            policyAdapter.setClaims(policyList);
            listView.setAdapter(policyAdapter);
            TextView emptyFaq = (TextView) rootView.findViewById(R.id.emptyFaq);
            emptyFaq.setText(getResources().getString(R.string.strNoRecordsFound_claim));
            listView.setEmptyView(emptyFaq);

            rootView.findViewById(R.id.imgSearch).setOnClickListener(this);
            rootView.findViewById(R.id.llySubHeader).setOnClickListener(this);
            searchView = (AutoCompleteTextView) rootView.findViewById(R.id.txvSearch);

            // Refresh from the server at most once a day, otherwise show the cached list
            long lastCheckedTime = preferences8.getLong("claim_updated_on", 0);
            // A stored 0 means no refresh has been stamped yet, so the server is asked. Otherwise
            // a refresh happens once DateUtils2.daysBetween counts at least one day since the
            // stamp; anything less shows the cached rows with no network call.
            if (lastCheckedTime == 0 || DateUtils2.daysBetween(lastCheckedTime, System.currentTimeMillis()) >= 1) {
                fetchPolicies(9);
            } else {
                // Rows come straight from PolicyDao, so the list reflects the last stored refresh.
                policyList = policyListCache.getPolicies();
                policyAdapter.setClaims(policyList);
                policyAdapter.notifyDataSetChanged();
            }


            // The keyboard's search action runs the same validated search as the icon; returning
            // true consumes only that action and leaves other actions to the default handling.
            searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch(false);
                        handled = true;
                    }
                    return handled;
                }
            });
            new RmContactClickListener(activity,rootView,null);
        } else {
            // A View can have only one parent, so the reused rootView is removed from its old
            // container before being returned; adding it while it is still attached would throw
            // IllegalStateException.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }

        return rootView;
    }


}
