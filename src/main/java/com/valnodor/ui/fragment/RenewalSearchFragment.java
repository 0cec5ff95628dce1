/*
 * Searches renewal records for the signed-in agent and lists them. Pressing the search key or
 * icon, or opening the fragment with a preset "text" argument, runs a validation step and then
 * builds a SOAP request whose search field depends on the shape of the input. The SOAP result is
 * wrapped in JSON and posted to a backend endpoint, and the asynchronous reply's embedded XML is
 * converted into a response model. The returned rows replace the contents of a list shared with
 * the adapter, so tapping a row opens a policy summary for the item at the same position. The
 * agent id read at view creation and the SOAP object built by the request builder live in fields
 * that later calls read.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.ClaimListAdapter;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.RenewalDetailModel;
import com.valnodor.model.RenewalSearchResponseModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.SoapRequestHelper;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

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

public class RenewalSearchFragment extends BaseFragment implements IdCallback, ResponseHandler.ResultCallback {

    /**
     * Inflated once and kept, so returning to the fragment reuses the same view and list instead
     * of searching again.
     */
    private View rootView;
    /**
     * Read from preferences under "user_id" when the view is first built, falling back to "0"; the
     * request builder sends it as agentId.
     */
    private String agentId;
    private PrefsHelper prefs;
    private AutoCompleteTextView searchInput;
    /**
     * One instance for the fragment's life: each result clears and refills it, it is handed to the
     * adapter, and row clicks index into it, so view positions match positions here.
     */
    private ArrayList<RenewalDetailModel> renewalList=new ArrayList<>();
    private ClaimListAdapter adapter;
    /**
     * Rebuilt on every builder call and read by sendRequest right after.
     */
    private org.ksoap2.serialization.SoapObject soapRequest;
    private String responseData;
    private SoapRequestTask task;

    /**
     * Wraps an intIO object in an outer object named by operation, and only op 11 adds fields to
     * it. For example "9876543210" becomes contactNum, "12345678" becomes policyNum, and "12-34"
     * (not all digits) becomes customerName.
     */
    private org.ksoap2.serialization.SoapObject buildClaimSearchSoapConnectionRequest(int op, String operation) {
        org.ksoap2.serialization.SoapObject inputParam = new org.ksoap2.serialization.SoapObject("http://soapinterface.insurance.platform.example", "intIO");
        PropertyInfo property1 = new PropertyInfo();
        property1.setNamespace("http://intf.insurance.platform.example/xsd");
        property1.setName("agentId");
        property1.setValue(agentId);
        if (op == 11) {
            PropertyInfo property;
            // The trimmed text is used here, so surrounding spaces do not make input non-numeric.
            String str=searchInput.getText().toString().trim();
            // 10 digits are treated as a contact number, 8 digits as a policy number, anything else as a name
            if (TextUtils.isDigitsOnly(str)) {
                // A digit string of any other length adds no search field, so only agentId would
                // be sent; performSearch stops such input before it gets here.
                if (str.length() == 10) {
                    property = new PropertyInfo();
                    property.setNamespace("http://intf.insurance.platform.example/xsd");
                    property.setName("contactNum");
                    property.setValue(str);
                    inputParam.addProperty(property);
                } else if (str.length() == 8) {
                    property = new PropertyInfo();
                    property.setNamespace("http://intf.insurance.platform.example/xsd");
                    property.setName("policyNum");
                    property.setValue(str);
                    inputParam.addProperty(property);
                }
            } else {
                property = new PropertyInfo();
                property.setNamespace("http://intf.insurance.platform.example/xsd");
                property.setName("customerName");
                property.setValue(str);
                inputParam.addProperty(property);
            }



            inputParam.addProperty(property1);
        }
        // Stored in the field as well as returned; sendRequest ignores the return value and reads
        // the field.
        soapRequest = new org.ksoap2.serialization.SoapObject("http://soapinterface.insurance.platform.example", operation);
        soapRequest.addSoapObject(inputParam);
        return soapRequest;
    }

    /**
     * The input is trimmed before checking. Numeric input must be 8 or 10 digits, matching the
     * two lengths the request builder maps to policyNum and contactNum. Any other digit count is
     * stopped here with a toast.
     */
    private void performSearch(){
        String query=searchInput.getText().toString().trim();
        ((MainActivity)activity).hideKeyboard();
        // Empty input has to stop here because TextUtils.isDigitsOnly returns true for an empty
        // string and would otherwise pass it to the length check.
        if (TextUtils.isEmpty(query.trim())) {
            ToastUtils.show(activity,getResources().getString(R.string.enter_search_text));
        } else {
            if (TextUtils.isDigitsOnly(query)) {
                // Example: "1234567" is all digits but has length 7, neither 8 nor 10, so a toast
                // is shown and nothing is sent; non-numeric text of any length goes through as a
                // name.
                if (query.length() != 8 & query.length() != 10) {
                    ToastUtils.show(activity,getResources().getString(R.string.enter_search_text_renewal));
                    return;
                }
            }
            sendRequest(11);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building runs only the first time, so the search from the "text" argument fires once per
        // fragment instance, not on every return.
        if (rootView == null) {

            AnalyticsHelper.trackScreen((BaseActivity) activity,"Claim_Detail_CashNote");
            prefs = new PrefsHelper(activity, getString(R.string.app_name));
            agentId = prefs.getString("user_id", "0");
            rootView = inflater.inflate(R.layout.fragment_renewal_search, container, false);
            // getArguments() must be non-null, so the fragment has to be created with an arguments
            // bundle.
            String text=getArguments().getString("text","");
            searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.txvSearch);
            rootView.findViewById(R.id.imvSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performSearch();
                }
            });
            ListView listView = (ListView) rootView.findViewById(R.id.listView);
            // The empty view shows whenever the adapter has no rows, both before the first reply
            // and after a search that finds nothing.
            listView.setEmptyView(rootView.findViewById(R.id.emptyFaq));
            adapter = new ClaimListAdapter(activity);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Bundle bundle = new Bundle();
                    // Position i indexes the shared list, which holds only while the adapter shows
                    // that same list; the item is cast to Parcelable to travel under
                    // "renewalList".
                    bundle.putParcelable("renewalList",(Parcelable) renewalList.get(i));
                    PolicySummaryFragment fragment = new PolicySummaryFragment();
                    ((MainActivity)activity).replaceFragment(fragment, bundle, true);
                }
            });


            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning true marks the search action handled; other actions are left to
                    // the editor.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch();
                        return true;
                    }
                    return false;
                }
            });
            // Set before performSearch so the preset text is validated and searched at once; an
            // empty argument only shows the enter-text toast.
            searchInput.setText(text);
            performSearch();
        } else {
            // A kept view may still be attached to the previous container, and Android throws when
            // a view that has a parent is added again, so it is detached first.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onId(String id, int reqCode) {
        // Any exception while parsing or walking the response shows the generic error message.
        try {
            // Takes a JSON string already in the response model's shape, unlike onResult, which
            // first converts XML from the data field; the handling after parsing is the same.
            if (!TextUtils.isEmpty(id)) {
                RenewalSearchResponseModel renewalSearchResponseModel = JsonUtils.fromJsonWithListAdapter(id, RenewalSearchResponseModel.class);
                String errorMessage = renewalSearchResponseModel.getErrorMsg();
                if (TextUtils.isEmpty(errorMessage)) {
                    if (renewalSearchResponseModel != null) {
                        ArrayList<RenewalDetailModel> arrayList=(ArrayList<RenewalDetailModel>) renewalSearchResponseModel.getEnvelope().getBody().getRenewalList().getRenewalReturn().getRenewalSearch().getRenewalSearchList();
                        // Cleared before adding, so each reply replaces the rows rather than
                        // appending; an absent inner list leaves the view empty.
                        renewalList.clear();
                        if (arrayList!=null){
                            for (RenewalDetailModel renewalDetailModel : arrayList) {
                                renewalList.add(renewalDetailModel);
                            }
                        }
                        adapter.setItems(renewalList);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(activity, errorMessage);
                }
            } else {
                ToastUtils.show(activity, getResources().getString(R.string.error_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }
    public SoapRequestTask getTask() {
        return this.task;
    }
    public void sendRequest(int reqId) {
        // Checked before progress is shown, so no spinner is left open when offline.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity,activity.getString(R.string.no_network));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        switch (reqId) {
            case 11:
                // The spinner is closed in onResult when the reply arrives, or in the catch below
                // if building or posting fails.
                showProgress(activity.getString(R.string.loading));
                try {
                    ProfileInfoRequest request = new ProfileInfoRequest();
                    request.setAgentId(getUserId());
                    buildClaimSearchSoapConnectionRequest(11, "renewalSearchService");
                    if (soapRequest == null)
                        return;
                    // The SOAP reply is kept in responseData and sent to the backend as the data
                    // of a ProfileInfoRequest along with the user id.
                    String res = SoapRequestHelper.postSoapRequest(soapRequest);
                    responseData = res;
                    request.setData(res);
                    GsonBuilder gson = new GsonBuilder();
                    gson.disableHtmlEscaping();
                    String json = gson.create().toJson(request);
                    // The reply goes to a ResponseHandler carrying reqId, which reports back
                    // through onResult; the trailing string is the queue tag.
                    VolleyManager.getInstance(activity).addToRequestQueue(FormStringRequest.newPost("https://mobility.insurer.example/api/faveoSoap/renewalSearchService.json",
                            new ResponseHandler(this, reqId),
                            json, "application/json", RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity), "renewalserchservice Api");

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity,activity.getString(R.string.something_went_wrong_try_again));
                }
                break;
        }
    }
    @Override
    public void onResult(String res, boolean success, int reqCode) {
        try {
            // Closed first so the spinner ends on every path, including the exceptions below.
            dismissProgress();
            if (!TextUtils.isEmpty(res)) {
                JSONObject obj = new JSONObject(res);
                switch (reqCode) {
                    case 11: {
                        // A missing "status" key throws, which ends in the generic error toast
                        // through the catch.
                        if (obj.getBoolean("status")) {
                            // the "data" field carries the SOAP response as XML
                            JSONObject json1 = XML.toJSONObject(obj.getString("data"));

                            // XML.toJSONObject keeps element names as keys, so the model must
                            // mirror the Envelope/Body nesting walked below.
                            RenewalSearchResponseModel renewalSearchResponseModel = JsonUtils.fromJsonWithListAdapter(json1.toString(), RenewalSearchResponseModel.class);
                            String errorMessage = renewalSearchResponseModel.getErrorMsg();
                            // A non-empty error message from the service is shown as is and leaves
                            // the current list unchanged.
                            if (TextUtils.isEmpty(errorMessage)) {
                                if (renewalSearchResponseModel != null) {
                                    ArrayList<RenewalDetailModel> arrayList=(ArrayList<RenewalDetailModel>) renewalSearchResponseModel.getEnvelope().getBody().getRenewalList().getRenewalReturn().getRenewalSearch().getRenewalSearchList();
                                    renewalList.clear();
                                    if (arrayList!=null){
                                        for (RenewalDetailModel model : arrayList) {
                                            renewalList.add(model);
                                        }
                                    }
                                    adapter.setItems(renewalList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.show(activity, errorMessage);
                            }
                        } else {
                            String msg = "";
                            // getString throws when "error" is absent, which also ends in the
                            // generic message through the catch; an empty error string falls back
                            // to the resource message.
                            if (!StringUtils.isNullOrEmpty(obj.getString("error"))) {
                                msg = obj.getString("error");
                            } else {
                                msg = activity.getString(R.string.error_msg);
                            }
                            ToastUtils.show(activity, msg);
                        }

                    }
                    break;
                }
            } else {
                ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }


}
