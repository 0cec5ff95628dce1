/*
 * Shows one renewal record passed in the fragment arguments and runs the actions offered on that
 * screen: dialling the customer, emailing the renewal notice, downloading the policy PDF, sending
 * a renewal link and starting a renewal. onCreateView binds the record and wires the buttons to
 * onClick, which calls one request method per action. Most requests are queued through Volley with
 * a ResponseHandler tagged by an id (46, 31 or 999), and onResult switches on that id; the email
 * request handles its reply in inline listeners instead. onId holds a parallel set of handlers
 * keyed by result codes 6, 31 and 999.
 */
package com.valnodor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.GetPolicyResponseModel;
import com.valnodor.model.RenewalDetailModel;
import com.valnodor.model.RenewalPolicyDetailsRequest;
import com.valnodor.model.SendEmailResponseModel;
import com.valnodor.model.SendRenewalLinkResponseModel;
import com.valnodor.model.renewal.getpolictdetail.GetPolicyDetailResponseModel;
import com.valnodor.model.renewal.getpolictdetail.ProductAddonModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.AppLogger;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.PhoneDialer;
import com.valnodor.util.RequestHeaders;

import app.ui.base.BaseActivity;
import callback.IdCallback;
import callback.ResponseHandler;
import app.common.config.AppPaths;
import network.AuthStringRequest;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Acts as click listener for its own buttons and as callback for both ResponseHandler results
 * (onResult) and id-keyed results (onId); each showProgress before a request is paired with
 * dismissProgress in those callbacks or in the request method's own catch block.
 */
public class PolicySummaryFragment extends BaseFragment implements IdCallback, View.OnClickListener, ResponseHandler.ResultCallback {

    /**
     * Agent id read from preferences under "user_id" when the view is first built, defaulting to
     * "0"; used as the parent agent id for renewals and in the email request headers.
     */
    private String userId;
    /**
     * Record taken from the "renewalList" argument; every action reads its policy number, so it
     * must be set before any click is handled.
     */
    private RenewalDetailModel renewalDetail;
    /**
     * Cached view, inflated only once; later onCreateView calls reuse it after detaching it from
     * its old parent.
     */
    private View rootView;
    /**
     * Month-first dash pattern used by isPreviousDateValid to parse the previous policy expiry
     * date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
    private SoapRequestTask requestTask;
    /**
     * Only read when building the analytics event for result code 6 in onId.
     */
    private org.ksoap2.serialization.SoapObject soapEnvelope;
    /**
     * Set in onCreateView, which runs before onResume reads it.
     */
    private PrefsHelper prefs;

    /**
     * Posts the renewal details lookup for the current policy; requestId goes into the
     * ResponseHandler and is the id onResult later switches on (renewPolicy passes 999). Any
     * failure while building or queuing, such as a null policy number reaching trim, dismisses the
     * progress dialog and shows a retry toast.
     */
    private void makePostRequestForRenewalDetails(int requestId, String parentAgentId) {
        try {
            showProgress(getString(R.string.loading));
            RenewalPolicyDetailsRequest detailsRequest = new RenewalPolicyDetailsRequest();
            // Birth date, source and proposal number are sent empty and the mobility flag is fixed
            // to YES; only the policy number and parent agent id vary.
            detailsRequest.setBirthDt("");
            detailsRequest.setMobilityflag("YES");
            detailsRequest.setParentAgentId(parentAgentId);
            detailsRequest.setSource("");
            detailsRequest.setProposalNum("");
            String policyNumber = renewalDetail.getPolicyNumber().trim();
            RequestHeaders.identity(policyNumber);
            detailsRequest.setPolicyNum(policyNumber);
            Gson gson = new Gson();
            String requestStr = gson.toJson(detailsRequest).toString();
            // The body goes out as raw JSON, with headers built from the agent id and device id
            // rather than the login tokens.
            FormStringRequest formStringRequest = FormStringRequest.newPost("https://api.policyservice.example/api/faveoSoap/getRenewalPolicyDetails.json", new ResponseHandler(this, requestId), requestStr, "application/json", RequestHeaders.jsonHeaders(parentAgentId, NetworkUtils.getAndroidId(activity)), getContext());
            MainApplication app = ((MainApplication) activity.getApplication());
            String key = "https://api.policyservice.example/api/faveoSoap/getRenewalPolicyDetails.json";
            // The URL doubles as the queue tag for this request.
            app.getDataStore().addToRequestQueue(formStringRequest, key);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Requests the policy PDF as form parameters with token-based headers; without a connection it
     * returns before showing progress, so nothing needs dismissing.
     */
    private void makeRequestForPolicyPdf(int requestId) {
        if (!NetworkUtils.isNetworkConnected(activity)) {

            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        String url = "";
        Map<String, String> detailsRequest = new HashMap<>();
        String message = "";

        // Only id 46 fills in the URL, message and parameters; its reply is decoded in onResult
        // case 46.
        switch (requestId) {

            case 46:
                url = "https://api.policyservice.example/api/instaUpload/getRenewalPolicypdf.json";
                message = getResources().getString(R.string.loading);
                detailsRequest.put("source", "android");
                String policyNumber = renewalDetail.getPolicyNumber();
                RequestHeaders.identity(policyNumber);
                detailsRequest.put("policy_no", policyNumber);
                break;
        }
        showProgress(message);
        FormStringRequest formStringRequest = FormStringRequest.newPostWithParams(url, new ResponseHandler(this, requestId), detailsRequest, RequestHeaders.tokenHeaders(getBearerToken(), getRefreshToken(), getUserId(), NetworkUtils.getAndroidId(activity)), getContext());

        MainApplication app = ((MainApplication) activity.getApplicationContext());
        app.getDataStore().addToRequestQueue(formStringRequest, url);

    }

    /**
     * Sends the renewal reminder email for the current policy and handles the reply in its own
     * listeners rather than through onResult. An empty policy number only shows a toast, and any
     * exception while building the JSON or queuing dismisses progress and shows a retry toast.
     */
    private void sendMailRequest() {
        if (!(NetworkUtils.isNetworkConnected(activity))) {

            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }

        if (!TextUtils.isEmpty(renewalDetail.getPolicyNumber())) {
            try {
                showProgress(activity.getString(R.string.send_email));
                // This local prefs and the local userId below shadow the fields; the anonymous
                // request's getHeaders captures this local prefs but reads the field userId
                // through the qualified name.
                PrefsHelper prefs = new PrefsHelper(getActivity(), getString(R.string.app_name));
                AppLogger.debug("eclipse renemail yrl", "https://api.policyservice.example/api/faveo/sendRenewalEmailService.json");
                JSONObject jsonObject = new JSONObject();
                String userId = prefs.getString("user_id", "0");
                RequestHeaders.identity(userId);
                jsonObject.put("agentId", userId);
                jsonObject.put("clientName", renewalDetail.getCustomerName());
                jsonObject.put("clientEmailId", renewalDetail.getEmailAddress());

                String email = renewalDetail.getPolicyNumber();
                RequestHeaders.identity(email);
                jsonObject.put("policyNum", email);

                jsonObject.put("renewalcustomerName", renewalDetail.getCustomerName());
                jsonObject.put("renewalPremium", renewalDetail.getRenewalPremium());
                jsonObject.put("plan", renewalDetail.getPlan());
                jsonObject.put("proposalno", "");
                jsonObject.put("clientMessage", "");
                // The renewal date is stored as yyyy-MM-dd and sent as day, short month name and
                // year joined by dashes.
                jsonObject.put("policyRenewalDate", DateUtils2.reformatDate(renewalDetail.getRenewalDate(), "yyyy-MM-dd", "dd-MMM-yyyy"));
                final String requestJson = jsonObject.toString();
                AppLogger.debug("eclipse renemail request", requestJson);

                // AuthStringRequest is subclassed inline to supply the JSON body, its content type
                // and the headers.
                AuthStringRequest stringRequest = new AuthStringRequest(Request.Method.POST, "https://api.policyservice.example/api/faveo/sendRenewalEmailService.json",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                String errorMsg = "";
                                dismissProgress();
                                AppLogger.debug("eclipse renemail res", response);
                                try {
                                    JSONObject resJsonObject = new JSONObject(response);
                                    // The outer envelope carries a boolean status; when true, the
                                    // real email result is a JSON string under data that Gson
                                    // parses a second time.
                                    boolean isSuccessful = resJsonObject.getBoolean("status");

                                    if (isSuccessful) {
                                        String mData = resJsonObject.getString("data");

                                        if (mData == null || mData.isEmpty()) {
                                            errorMsg = getString(R.string.something_went_wrong_try_again);
                                            ToastUtils.show(activity, errorMsg);

                                        } else {
                                            Gson mGson = new Gson();
                                            SendEmailResponseModel mDataModel = mGson.fromJson(mData, SendEmailResponseModel.class);
                                            // Success needs a response status other than "0" and a
                                            // missing or empty error list; then the email status
                                            // text is shown. Otherwise each error description is
                                            // joined with a newline, so two errors give two lines,
                                            // and a present but empty error list falls back to the
                                            // generic error message.
                                            if (mDataModel != null && !mDataModel.getResponseStatus().getStatus().equalsIgnoreCase("0")
                                                    && (mDataModel.getEmailResponse().getErrorLists() == null || mDataModel.getEmailResponse().getErrorLists().size() == 0)) {
                                                errorMsg = mDataModel.getEmailResponse().getEmailStatus();
                                            } else if (mDataModel != null && mDataModel.getEmailResponse().getErrorLists() != null) {
                                                for (int j = 0; j < mDataModel.getEmailResponse().getErrorLists().size(); j++) {

                                                    errorMsg += mDataModel.getEmailResponse().getErrorLists().get(j).getErrDescription() + "\n";
                                                }
                                                if (TextUtils.isEmpty(errorMsg)) {
                                                    errorMsg = getString(R.string.error_msg);
                                                }
                                            } else {
                                                errorMsg = getString(R.string.something_went_wrong_try_again);
                                            }

                                            ToastUtils.show(activity, errorMsg);
                                        }
                                    } else {

                                        // On a false status the server's error text is shown, or
                                        // the generic message if it is blank.
                                        errorMsg = resJsonObject.getString("error");

                                        if (StringUtils.isNullOrEmpty(errorMsg)) {
                                            errorMsg = getString(R.string.error_msg);
                                        }
                                        ToastUtils.show(getActivity(), errorMsg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors only dismiss progress and show a retry toast.
                        dismissProgress();
                        ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                    }
                }, activity) {

                    @Override
                    public String getBodyContentType() {
                        // Replaces Volley's default form-encoded content type so the server reads
                        // the body as JSON.
                        return "application/json";
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Headers also carry the stored login flag, read from the captured prefs
                        // each time Volley asks for them.
                        return RequestHeaders.buildHeaders(getBearerToken(), getRefreshToken(), PolicySummaryFragment.this.userId, NetworkUtils.getAndroidId(activity), prefs.getBoolean("isLogined", false));
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {

                        try {
                            // Encodes the prebuilt JSON as UTF-8; if that encoding were
                            // unsupported the request would go out with no body.
                            return requestJson == null ? null : requestJson.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestJson, "utf-8");
                            return null;
                        }
                    }
                };

                MainApplication app = ((MainApplication) getActivity().getApplicationContext());
                // Queued under a fixed tag rather than the URL.
                app.getDataStore().addToRequestQueue(stringRequest, "SendRenewalEmail");
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
            }
        } else

            ToastUtils.show(activity, getString(R.string.error_policy_num_empty));

    }

    /**
     * Returns true only when write storage access is already granted. Otherwise it asks for it
     * with request code 101 and returns false at once; the answer arrives later in
     * onRequestPermissionsResult, so callers stop and the user has to repeat the action after
     * granting.
     */
    private boolean checkStoragePermission() {

        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        List<String> lstPermissionsNeeded = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                lstPermissionsNeeded.add(permission);
            }
        }

        if (!lstPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), lstPermissionsNeeded.toArray(new String[lstPermissionsNeeded.size()]), 101);

            return false;
        } else {

            return true;
        }
    }

    /**
     * A policy number and storage permission are both required before request 46 is sent;
     * savePdfAndOpen checks the permission again when the file is written.
     */
    public void downloadPdf() {

        if (TextUtils.isEmpty(renewalDetail.getPolicyNumber())) {

            ToastUtils.show(activity, getString(R.string.error_policy_num_empty));
            return;
        }

        boolean isPermissionGranted = checkStoragePermission();

        if (!isPermissionGranted) {

            ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead.", 1);
            return;
        }

        makeRequestForPolicyPdf(46);
    }

    /**
     * Whole days between two dates in either order: toDays truncates the millisecond difference,
     * so 47 hours counts as 1 day, and the absolute value makes the argument order irrelevant.
     */
    public long daysBetween(Date fromDate, Date toDate) {
        long different = fromDate.getTime() - toDate.getTime();
        return Math.abs(TimeUnit.MILLISECONDS.toDays(different));
    }

    @Override
    public void onClick(View arg0) {
        // Routes each button to its action by view id; unlisted ids are ignored.
        switch (arg0.getId()) {
            case R.id.imvCall:
                // Dials the contact number as stored, without the trim applied for display.
                PhoneDialer.dialNumber(activity, renewalDetail.getContactNum());
                break;
            case R.id.imvMail:
                sendMailRequest();
                break;
            case R.id.btn_download_pdf:
                downloadPdf();
                break;
            case R.id.btnRenew:
                // The renew and send-link clicks are logged as UI click events before their
                // requests start.
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Renew Now");
                renewPolicy();
                break;

            case R.id.btnSendRenewalLink:
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Send Renewal Link");
                sendRenewalLink(31);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((MainActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.renewals), false);
        // Preferences are opened on every call, not only on first inflation, so onResume can
        // always use them.
        prefs = new PrefsHelper(activity, getString(R.string.app_name));
        // Views are built and the record bound only the first time; afterwards the cached rootView
        // keeps its bound state.
        if (rootView == null) {

            userId = new PrefsHelper(activity, getString(R.string.app_name)).getString("user_id", "0");
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal_Detail");
            rootView = inflater.inflate(R.layout.renewal_summary_page, container, false);

            TextView txvName, txvPolicyNumber, txvMobileNumber, txvDueDate, txvPremium, txvPlan, txvSum, txvRenewalStatus;

            txvName = rootView.findViewById(R.id.txvName);

            txvPolicyNumber = rootView.findViewById(R.id.txvUserPolicyNumber);
            txvMobileNumber = rootView.findViewById(R.id.txvUserMobileNumber);
            txvDueDate = rootView.findViewById(R.id.txvUserRenewalDate);
            txvPremium = rootView.findViewById(R.id.txvUserRenewalPremium);
            txvPlan = rootView.findViewById(R.id.txvUserPlan);
            txvSum = rootView.findViewById(R.id.txvUserSum);
            txvRenewalStatus = rootView.findViewById(R.id.txvUserRenewalStatus);

            rootView.findViewById(R.id.imvCall).setOnClickListener(this);

            rootView.findViewById(R.id.imvMail).setOnClickListener(this);

            rootView.findViewById(R.id.btn_download_pdf).setOnClickListener(this);

            Button btnRenew = rootView.findViewById(R.id.btnRenew);
            Button btnSendRenewalLink = rootView.findViewById(R.id.btnSendRenewalLink);
            if (getArguments() != null) {
                // Without arguments renewalDetail stays null, the text fields keep their layout
                // defaults and only the listeners are set.
                renewalDetail = getArguments().getParcelable("renewalList");
            }

            if (renewalDetail != null) {
                // Each value is trimmed and an empty one is shown as "NA"; a getter returning null
                // would throw from trim here.
                String strName = renewalDetail.getCustomerName().trim();
                txvName.setText(TextUtils.isEmpty(strName) ? "NA" : strName);

                String strPolicyNumber = renewalDetail.getPolicyNumber().trim();
                txvPolicyNumber.setText(TextUtils.isEmpty(strPolicyNumber) ? "NA" : strPolicyNumber);

                String strMobileNumber = renewalDetail.getContactNum().trim();
                txvMobileNumber.setText(TextUtils.isEmpty(strMobileNumber) ? "NA" : strMobileNumber);

                String strDueDate = renewalDetail.getRenewalDate().trim();
                // The due date is stored as yyyy-MM-dd and shown as day, short month name and year
                // separated by spaces.
                txvDueDate.setText(TextUtils.isEmpty(strDueDate) ? "NA" : DateUtils2.reformatDate(strDueDate, "yyyy-MM-dd", "dd MMM yyyy"));

                String strPremium = renewalDetail.getRenewalPremium().trim();
                txvPremium.setText(TextUtils.isEmpty(strPremium) ? "NA" : strPremium);

                String strPlan = renewalDetail.getPlan().trim();
                txvPlan.setText(TextUtils.isEmpty(strPlan) ? "NA" : strPlan);

                // The renew button is made visible right after this block whatever the plan, so
                // this check only ends up hiding the send-link button for plans other than Care.
                if(!strPlan.equalsIgnoreCase("Care")){
                    btnRenew.setVisibility(View.GONE);
                    btnSendRenewalLink.setVisibility(View.GONE);
                }
                btnRenew.setVisibility(View.VISIBLE);

                String strSum = renewalDetail.getSumInsured().trim();
                txvSum.setText(TextUtils.isEmpty(strSum) ? "NA" : strSum);

                String strRenewalStatus = renewalDetail.getProgressStatus().trim();
                // An empty progress status reads as renewal not initiated rather than NA.
                txvRenewalStatus.setText(TextUtils.isEmpty(strRenewalStatus) ? "Renewal not initiated" : strRenewalStatus);

            }
            // Clearing the transformation method shows the button text as written instead of the
            // theme's all-caps form.
            btnRenew.setTransformationMethod(null);
            btnRenew.setOnClickListener(this);
            btnSendRenewalLink.setOnClickListener(this);
            btnSendRenewalLink.setTransformationMethod(null);
        } else {
            // A View can have only one parent, so the cached view is removed from its old
            // container before being returned; adding it again while still attached would throw.
            ViewParent parent = rootView.getParent();

            if (parent instanceof ViewManager)

                ((ViewManager) parent).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onId(String responseStr, int resultCode) {

        String genericMsg = "";

        try {
            // An empty reply shows the generic error; for code 6 that message is also reported by
            // the finally block.
            if (TextUtils.isEmpty(responseStr)) {
                genericMsg = getResources().getString(R.string.error_msg);
                ToastUtils.show(activity, genericMsg);
                return;
            }
            switch (resultCode) {

                case 6:
                    // A non-empty error message in the model skips navigation and falls through to
                    // the toast below; otherwise the policy is taken from the nested envelope.
                    GetPolicyResponseModel renewalPolicyInfo = JsonUtils.fromJsonWithListAdapter(responseStr, GetPolicyResponseModel.class);

                    if (renewalPolicyInfo != null) {
                        genericMsg = renewalPolicyInfo.getErrorMsg();

                        if (TextUtils.isEmpty(genericMsg)) {
                            GetPolicyResponseModel.Policy policy = renewalPolicyInfo.getEnvelope().getBody()
                                    .getPolicyResponse().getPolicyReturn().getGetPolicyIO().getPolicy();

                            // A missing policy or an empty member list stops here with a message
                            // instead of opening the proposal screen.
                            if (policy == null || policy.getMemberDetails() == null || policy.getMemberDetails().size() <= 0) {
                                genericMsg = getResources().getString(R.string.no_member_insured);
                                ToastUtils.show(activity, genericMsg);
                                return;
                            }

                            // The proposal screen receives the policy together with a renewal flag
                            // set to true.
                            Bundle args = new Bundle();
                            args.putBoolean("renewal", true);
                            args.putParcelable("Policy", policy);
                            ((MainActivity) activity).replaceFragment(new RenewalProposalDetailsFragment(), args, true);
                            return;

                        }
                    } else {
                        // Only reported to analytics, no message is shown
                        genericMsg = getResources().getString(R.string.error_in_response);
                        return;
                    }

                    ToastUtils.show(activity, genericMsg);
                    return;

                case 31:
                    // The toast shows either the server error or the link status text from the
                    // reply; an unparsed reply shows the generic error.
                    SendRenewalLinkResponseModel sendRenewalLinkResponseModel = JsonUtils.fromJsonWithListAdapter(responseStr, SendRenewalLinkResponseModel.class);
                    if (sendRenewalLinkResponseModel != null) {
                        genericMsg = sendRenewalLinkResponseModel.getErrorMsg();
                        if (TextUtils.isEmpty(genericMsg))
                            genericMsg = sendRenewalLinkResponseModel.getEnvelope().getBody().getSendRenewalLinkResponse().getRenewalReturn().getRenewalLink().getStatus();
                    } else
                        genericMsg = getResources().getString(R.string.error_msg);

                    ToastUtils.show(activity, genericMsg);
                    return;

                case 999:
                    try {
                        // Same checks and reshaping as onResult case 999 but on a reply that is
                        // already JSON, so no XML conversion or element insertion happens here.
                        // Any exception, such as a missing level in the nested model, shows the
                        // something-went-wrong toast.
                        final GetPolicyDetailResponseModel getPolicyDetailResponseModel = JsonUtils.fromJsonWithListAdapter(responseStr, GetPolicyDetailResponseModel.class);
                        RenewalPolicyModel renewalPolicyModel = getPolicyDetailResponseModel.envelope.body.body.body.mRenewalPolicyModel;

                        //Handle error list

                        if (renewalPolicyModel.errorLists != null && !(renewalPolicyModel.errorLists.isEmpty())) {

                            // Only the first error is shown, with the database-connection failure
                            // text replaced by the nearest_branch message.
                            if (renewalPolicyModel.errorLists.get(0).getErrorDesc().contentEquals("Unable to connect Database !!!")) {
                                ToastUtils.show(getActivity(), getString(R.string.nearest_branch));
                                return;
                            }
                            ToastUtils.show(getActivity(), renewalPolicyModel.errorLists.get(0).getErrorDesc());
                            return;
                        }
                        // Only the two listed plan type codes continue; any other plan gets the
                        // other_care message. For those two, a previous expiry date that is
                        // present must also pass isPreviousDateValid.
                        if (renewalPolicyModel.policy.planType.equalsIgnoreCase("10003001") || renewalPolicyModel.policy.planType.equalsIgnoreCase("10001101")) {
                            if (!StringUtils.isNullOrEmpty(renewalPolicyModel.policy.prevPolicyExpDate) && !isPreviousDateValid(renewalPolicyModel.policy.prevPolicyExpDate)) {
                                ToastUtils.show(getActivity(), getString(R.string.previousDateValidate));
                                return;
                            }
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.other_care));
                            return;
                        }

                        // The first add-on is dropped, then the values DA, OPD and Smart Select,
                        // compared without case, are rewritten to longer codes; other values are
                        // left as they are.
                        if (renewalPolicyModel.mAddons != null && !(renewalPolicyModel.mAddons.isEmpty())) {
                            renewalPolicyModel.mAddons.remove(0);
                            for (ProductAddonModel productAddonModel : renewalPolicyModel.mAddons) {
                                if (!StringUtils.isNullOrEmpty(productAddonModel.mValue)) {
                                    if (productAddonModel.mValue.equalsIgnoreCase("DA"))
                                        productAddonModel.mValue = "DAILYALLOWANCE-0";
                                    else if (productAddonModel.mValue.equalsIgnoreCase("OPD"))
                                        productAddonModel.mValue = "OPDCARE-0";
                                    else if (productAddonModel.mValue.equalsIgnoreCase("Smart Select"))
                                        productAddonModel.mValue = "SMART";
                                }

                            }
                        }
                        // The first member is dropped and so is the first contact of each
                        // remaining member; the current premium is kept as mOldPremium.
                        if (renewalPolicyModel.policy.memberDetails != null && !(renewalPolicyModel.policy.memberDetails.isEmpty())) {
                            renewalPolicyModel.policy.memberDetails.remove(0);
                            for (RenewalMemberDetailModel memberDetailModel : renewalPolicyModel.policy.memberDetails) {
                                if (memberDetailModel.contactDetail != null && !memberDetailModel.contactDetail.isEmpty())
                                    memberDetailModel.contactDetail.remove(0);
                            }
                            if (!StringUtils.isNullOrEmpty(renewalPolicyModel.policy.premium)) {
                                renewalPolicyModel.policy.mOldPremium = renewalPolicyModel.policy.premium;
                            }
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.renewal_no_member));
                            return;
                        }

                        // Moves the first member whose role is PROPOSER out of the list into
                        // mProposarMember; breaking right after remove stops the index loop from
                        // running over the shifted list. Three members with one proposer leave
                        // mMemberCount as "2".
                        for (int i = 0; i < renewalPolicyModel.policy.memberDetails.size(); i++) {
                            if (renewalPolicyModel.policy.memberDetails.get(i).role.equalsIgnoreCase("PROPOSER")) {
                                renewalPolicyModel.policy.mProposarMember = renewalPolicyModel.policy.memberDetails.get(i);
                                renewalPolicyModel.policy.memberDetails.remove(i);
                                break;
                            }
                        }
                        renewalPolicyModel.policy.mMemberCount = renewalPolicyModel.policy.memberDetails.size() + "";

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("renewal_detail_policy", renewalPolicyModel);
                        ((MainActivity) activity).replaceFragment(new RenewalPolicyFragment(), bundle, true);
                    } catch (Exception e) {
                        ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
                    }
                    break;
            }

        } catch (Exception e) {
            // An exception message becomes the analytics text, but only code 6 reports it.
            genericMsg = e.getMessage();
        } finally {

            if (resultCode == 6 && !TextUtils.isEmpty(genericMsg))
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#GetRenewal", soapEnvelope + "#" + genericMsg);
        }
        return;

    }

    /**
     * Starts a renewal by posting the details lookup as id 999 with this agent's id as parent
     * agent; onResult case 999 then opens the renewal screen.
     */
    public void renewPolicy() {
        makePostRequestForRenewalDetails(999, userId);
    }

    public SoapRequestTask getRequestTask() {
        return requestTask;
    }

    /**
     * Only id 31 is handled; any other id does nothing after the network check. This request goes
     * through the VolleyManager singleton instead of the application's data store.
     */
    public void sendRenewalLink(int requestId) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.no_network));
            return;
        }
        Map<String, String> detailsRequest = new HashMap<>();
        String message = "";

        if (requestId == 31) {
            message = activity.getString(R.string.loading);
            showProgress(message);
            try {
                // The JSON body carries the agent id and policy number; its reply is parsed in
                // onResult case 31.
                String requestJson = buildRequestJson(31).toString();
                FormStringRequest formStringRequest = FormStringRequest.newPost("https://api.policyservice.example/api/faveoSoap/SendRenewalLinkService.json", new ResponseHandler(this, 31), requestJson, "application/json", RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);
                VolleyManager.getInstance(activity).addToRequestQueue(formStringRequest, "sendrenewallinkservice Api");
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgress();
                ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));

            }

        }
    }

    /**
     * For id 31 the body holds the agent id and policy number; any other id yields an empty
     * object. A JSONException is only logged, leaving whichever keys were already added.
     */
    public JSONObject buildRequestJson(int requestId) {

        JSONObject jObject = new JSONObject();

        switch (requestId) {

            case 31:

                try {
                    String agentId = getUserId();
                    RequestHeaders.identity(agentId);
                    jObject.put("agentId", agentId);

                    String searchText = renewalDetail.getPolicyNumber();
                    RequestHeaders.identity(searchText);
                    jObject.put("policyNum", searchText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

        return jObject;
    }

    @Override
    public void onResult(String responseStr, boolean isSuccess, int requestId) {

        dismissProgress();
        String errorMsg;

        if (!isSuccess) {

            ToastUtils.show(activity, getString(R.string.error_unable_to_connect));
            return;
        }

        switch (requestId) {

            case 46:
                JSONObject jsonResponse;
                try {
                    jsonResponse = new JSONObject(responseStr);

                    boolean isSuccessful = jsonResponse.getBoolean("status");

                    if (isSuccessful) {

                        // The PDF arrives Base64 encoded under data.stream_data; bad Base64 or a
                        // FileProvider failure inside savePdfAndOpen propagates to the catch
                        // below.
                        String encodedData = jsonResponse.getJSONObject("data").getString("stream_data");
                        savePdfAndOpen(renewalDetail.getPolicyNumber(), encodedData);
                    } else {

                        errorMsg = jsonResponse.getString("error");
                        if (StringUtils.isNullOrEmpty(errorMsg))
                            errorMsg = getString(R.string.something_went_wrong);
                        ToastUtils.show(getActivity(), errorMsg);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "Could not connect to server please try again later.");
                }
                break;

            case 31:
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);

                    if (jsonObject.getBoolean("status")) {
                        // Here data is an XML string, so org.json's XML converter turns it into
                        // JSON before it is mapped to the model.
                        String str = jsonObject.getString("data");
                        SendRenewalLinkResponseModel sendRenewalLinkResponseModel = JsonUtils.fromJsonWithListAdapter(XML.toJSONObject(str).toString(), SendRenewalLinkResponseModel.class);
                        if (sendRenewalLinkResponseModel != null) {
                            errorMsg = sendRenewalLinkResponseModel.getErrorMsg();
                            if (TextUtils.isEmpty(errorMsg))
                                errorMsg = sendRenewalLinkResponseModel.getEnvelope().getBody().getSendRenewalLinkResponse().getRenewalReturn().getRenewalLink().getStatus();
                        } else
                            errorMsg = getResources().getString(R.string.error_msg);


                    } else {
                        if (!StringUtils.isNullOrEmpty(jsonObject.getString("error")))
                            errorMsg = jsonObject.getString("error");
                        else
                            errorMsg = activity.getString(R.string.error_msg);
                    }
                    ToastUtils.show(activity, errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                }
                break;

            case 999:

                try {
                    jsonObject = new JSONObject(responseStr);

                    if (jsonObject.getBoolean("status")) {

                        // One extra element is inserted ahead of the first party list and the
                        // first add-on list, and ahead of every contact list. org.json turns a tag
                        // seen once into an object and a repeated tag into an array, so this keeps
                        // those lists arrays even with a single real entry, and puts the inserted
                        // entry first, where the remove(0) calls below take one entry off each
                        // list.
                        String data = jsonObject.getString("data");
                        data = data.replaceFirst("<party-dOList>", "<party-dOList><first-name>bsbbs</first-name><gender-cd>MALE</gender-cd></party-dOList><party-dOList>");
                        data = data.replaceFirst("<product-addons-list", "<product-addons-list><add-ons-desc>CAREWITHNCB</add-ons-desc><add-ons-key>1016</add-ons-key></product-addons-list><product-addons-list");
                        data = data.replaceAll("<party-contact-dOList", "<party-contact-dOList><contact-num>1234567890</contact-num></party-contact-dOList><party-contact-dOList");
                        JSONObject xmlJSONObj = XML.toJSONObject(data);

                        String jsonPrettyPrintString = xmlJSONObj.toString();

                        final GetPolicyDetailResponseModel getPolicyDetailResponseModel = JsonUtils.fromJsonWithListAdapter(jsonPrettyPrintString, GetPolicyDetailResponseModel.class);
                        // From here the checks and reshaping match onId case 999; any missing
                        // level in the nested model throws and ends in the retry toast.
                        RenewalPolicyModel renewalPolicyModel = getPolicyDetailResponseModel.envelope.body.body.body.mRenewalPolicyModel;

                        //Handle error list

                        if (renewalPolicyModel.errorLists != null && !(renewalPolicyModel.errorLists.isEmpty())) {

                            if (renewalPolicyModel.errorLists.get(0).getErrorDesc().contentEquals("Unable to connect Database !!!")) {
                                ToastUtils.show(getActivity(), getString(R.string.nearest_branch));
                                return;
                            }
                            ToastUtils.show(getActivity(), renewalPolicyModel.errorLists.get(0).getErrorDesc());
                            return;
                        }
                        // A previous expiry date that does not parse as MM-dd-yyyy fails the check
                        // too and blocks the renewal.
                        if (renewalPolicyModel.policy.planType.equalsIgnoreCase("10003001") || renewalPolicyModel.policy.planType.equalsIgnoreCase("10001101")) {
                            if (!StringUtils.isNullOrEmpty(renewalPolicyModel.policy.prevPolicyExpDate) && !isPreviousDateValid(renewalPolicyModel.policy.prevPolicyExpDate)) {
                                ToastUtils.show(getActivity(), getString(R.string.previousDateValidate));
                                return;
                            }
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.other_care));
                            return;
                        }

                        if (renewalPolicyModel.mAddons != null && !(renewalPolicyModel.mAddons.isEmpty())) {
                            renewalPolicyModel.mAddons.remove(0);
                            for (ProductAddonModel productAddonModel : renewalPolicyModel.mAddons) {
                                if (!StringUtils.isNullOrEmpty(productAddonModel.mValue)) {
                                    if (productAddonModel.mValue.equalsIgnoreCase("DA"))
                                        productAddonModel.mValue = "DAILYALLOWANCE-0";
                                    else if (productAddonModel.mValue.equalsIgnoreCase("OPD"))
                                        productAddonModel.mValue = "OPDCARE-0";
                                    else if (productAddonModel.mValue.equalsIgnoreCase("Smart Select"))
                                        productAddonModel.mValue = "SMART";
                                }

                            }
                        }
                        if (renewalPolicyModel.policy.memberDetails != null && !(renewalPolicyModel.policy.memberDetails.isEmpty())) {
                            renewalPolicyModel.policy.memberDetails.remove(0);
                            for (RenewalMemberDetailModel memberDetailModel : renewalPolicyModel.policy.memberDetails) {
                                if (memberDetailModel.contactDetail != null && !memberDetailModel.contactDetail.isEmpty())
                                    memberDetailModel.contactDetail.remove(0);
                            }
                            if (!StringUtils.isNullOrEmpty(renewalPolicyModel.policy.premium)) {
                                renewalPolicyModel.policy.mOldPremium = renewalPolicyModel.policy.premium;
                            }
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.renewal_no_member));
                            return;
                        }

                        // If the member list held a single entry, removing the first leaves it
                        // empty and mMemberCount becomes "0".
                        for (int i = 0; i < renewalPolicyModel.policy.memberDetails.size(); i++) {
                            if (renewalPolicyModel.policy.memberDetails.get(i).role.equalsIgnoreCase("PROPOSER")) {
                                renewalPolicyModel.policy.mProposarMember = renewalPolicyModel.policy.memberDetails.get(i);
                                renewalPolicyModel.policy.memberDetails.remove(i);
                                break;
                            }
                        }
                        renewalPolicyModel.policy.mMemberCount = renewalPolicyModel.policy.memberDetails.size() + "";

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("renewal_detail_policy", renewalPolicyModel);
                        ((MainActivity) activity).replaceFragment(new RenewalPolicyFragment(), bundle, true);

                    } else {

                        // A false status shows the server error, or the generic message when it is
                        // blank.
                        if (!StringUtils.isNullOrEmpty(jsonObject.getString("error")))
                            errorMsg = jsonObject.getString("error");
                        else
                            errorMsg = getString(R.string.error_msg);
                        ToastUtils.show(activity, errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Writes the decoded PDF to a new file and opens it with whatever app handles ACTION_VIEW. The
     * storage permission is checked again here, and if it is no longer granted nothing is written.
     */
    public void savePdfAndOpen(String policyNumber, String encodedData) {

        boolean isPermissionGranted = checkStoragePermission();

        if (!isPermissionGranted) {

            ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead.", 1);
            return;
        }

        File dir = new File(AppPaths.PDF_DIR);
        if (!dir.exists()) {

            // The mkdirs result is not checked; a directory that cannot be created shows up as a
            // write failure below.
            dir.mkdirs();
        }

        // The millisecond timestamp makes each download a separate file, so repeated downloads of
        // the same policy do not overwrite one another.
        String pdfFileName = AppPaths.PDF_DIR + File.separator + "pdf_" + policyNumber + "_" + new Date().getTime() + ".pdf";

        // Base64.decode throws IllegalArgumentException on malformed input, which reaches the
        // caller's catch in onResult.
        byte[] bytesFromString = Base64.decode(encodedData, Base64.DEFAULT);

        FileOutputStream out = null;
        try {
            // A failed write is logged and reported, and the file at this path is not opened.
            out = new FileOutputStream(pdfFileName);
            out.write(bytesFromString);
            out.close();
        } catch (Exception e) {

            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {
                }
            }
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
            return;
        }

        File filePath = new File(pdfFileName);

        // The file is exposed as a content URI through the app's FileProvider authority, and the
        // flags grant the viewer access to it.
        Uri uri = FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authority), filePath);

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception anfe) {

            // An ActivityNotFoundException when no viewer is installed ends here with a long
            // toast.
            anfe.printStackTrace();
            Toast.makeText(activity, getString(R.string.no_application_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True when the date is less than 30 whole days from now in either direction, since both
     * branches apply the same test. A date 29 days ago or 29 days ahead passes, one 30 days away
     * fails, and an unparseable string returns false.
     */
    public boolean isPreviousDateValid(String date) {
        Date current = new Date();

        try {
            Date renewalDate = dateFormat.parse(date);
            if (renewalDate.before(current)) {
                if (daysBetween(current, renewalDate) < 30) {
                    return true;
                }
            } else if (daysBetween(current, renewalDate) < 30) {
                return true;
            }
        } catch (ParseException ignore) {
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code 101 is handled, and only a denial gets a toast; a grant
        // does not resume the download, so the user must tap again.
        if (requestCode == 101) {

            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                ToastUtils.show(activity, "Permission is required to download PDF file");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the "renewal_detail_policy" preference each time the screen becomes visible;
        // prefs is already set because onCreateView runs before onResume.
        prefs.putString("renewal_detail_policy", "");
    }
}
