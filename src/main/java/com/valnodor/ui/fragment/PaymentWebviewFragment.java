/*
 * Runs one payment for a policy premium through the PayU SDK and then records the receipt with the
 * back end. onCreateView reads the arguments for a renewal, quotation or PMLI flow, loadPolicyData
 * copies the premium, proposal number and customer details into fields, and buildPaymentParams
 * turns them into PaymentParams and asks the server for hashes under request id 800. The hash
 * reply starts PayUBaseActivity with request code 100; handlePaymentResult then posts a single
 * receipt (801) or a two-line cart receipt (802), and sendPaymentLog logs the request and reply.
 * Server replies come back through onResult or onId keyed by request id, and most outcomes end on
 * PaymentStatusFragment, a retry dialog or a toast.
 */
package com.valnodor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.payu.india.CallBackHandler.OnetapCallback;
import com.payu.india.Interfaces.OneClickPaymentListener;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Payu.Payu;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.GenerateKeyHashRequest;
import com.valnodor.model.GetReceiptIPGV2IOBean;
import com.valnodor.model.IpgErrorResponse;
import com.valnodor.model.IpgResponseModel;
import com.valnodor.model.IpgShoppingCartResponse;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.model.renewal.getpolictdetail.PolicyModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.util.AppLogger;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.RateSettings;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.ResponseHandler;
import network.AuthStringRequest;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Fragment that owns the whole payment sequence. onResult handles replies that arrive as a JSON
 * object with status, data and error, while onId handles raw reply bodies; the ids 800, 801 and
 * 802 tie each reply to the request that produced it. The PayU one-click listener methods keep
 * nothing.
 */
public class PaymentWebviewFragment extends BaseFragment implements OneClickPaymentListener,
        IdCallback, ResponseHandler.ResultCallback {

    /**
     * Inflated once and cached; onCreateView returns the cached view on later calls, so the
     * argument reading and payment setup run only the first time.
     */
    private View view;
    /**
     * The activity's support FragmentManager, saved in onCreateView and used by startPayu to clear
     * the whole back stack when the hash reply cannot be read.
     */
    private FragmentManager fragmentManager;
    /**
     * Body of the payment log. It is null until submitReceiptRequest creates it; requestIpgReceipt
     * adds request_data and the 801 reply handlers set response_data before each sendPaymentLog
     * call.
     */
    private Map<String, String> params;
    /**
     * premium and planType feed PaymentParams, proposalNum is the transaction id for a single
     * plan, paymentId holds the id read from the PayU response, and userCredentials is the
     * merchant key, a colon and the email.
     */
    private String premium, proposalNum, userId, paymentId, planType, userCredentials;
    /**
     * Customer details for the quotation and PMLI paths, filled by loadPolicyData. They start as
     * empty strings, so any field loadPolicyData leaves untouched reaches PaymentParams as "".
     */
    private String pinCode = "", city = "", state = "", email = "", phone = "", firstName = "", lastName = "", addressLine1 = "", addressLine2 = "";
    /**
     * Plan name from the planType argument. It is assigned only when that argument is non-empty
     * and otherwise stays "", so the equalsIgnoreCase checks on it never run on null.
     */
    private String selectedPlanType = "";
    /**
     * Set from the from_renewal argument; it selects the renewal receipt URL, the renewal source
     * of customer details and the renewal recovery screen in startPayu.
     */
    private boolean fromRenewal = false;
    /**
     * Set only on the renewal path; loadPolicyData and buildPaymentParams read its policy,
     * proposer member and member list.
     */
    private RenewalPolicyModel renewalPolicy;
    /**
     * Quotation policy, also read from the Policy argument on the renewal path. Failure screens
     * built for a quotation take their policy, transaction and proposal numbers from its proposal
     * number.
     */
    private CreatePolicyDetailModel policyDetail;
    /**
     * PMLI policy; supplies the proposer name, email, phone and state and is passed to the PMLI
     * status screen.
     */
    private PolicyDetailHealthLifeResponseModel healthLifePolicy;
    /**
     * Chooses the analytics label (PaymentQuotation or PaymentRenewal) and how failure bundles are
     * filled; the renewal path forces it to false.
     */
    private boolean fromQuotation;
    /**
     * PMLI flow: its own merchant key, and after a successful payment the status screen opens
     * without any receipt request.
     */
    private boolean isFromPmli;
    /**
     * Built by buildPaymentParams and read by requestGenerateHash and startPayu; each retry
     * replaces it with a new object.
     */
    private PaymentParams mPaymentParams;
    /**
     * Passed to PayU as the sms_permission extra.
     */
    private boolean smsPermission = true;
    /**
     * Read from the arguments on the PMLI path and forwarded to the PMLI status screen.
     */
    String nominee, appointee;
    /**
     * Prefix joined with "#" to the payload in each analytics event label sent by this fragment.
     */
    private String trackingPrefix;
    /**
     * Quotation members from the memberDetailList argument; loadPolicyData reads the first entry
     * as the customer.
     */
    private ArrayList<CreateMemberDetailModel> memberDetails;

    /**
     * Reads one value from the JSON held in PlanSettings.planType: index 1 gives the proposal
     * number and any other index the premium, so getQuotationField(0) is the premium. Returns ""
     * when the setting is empty; the string is parsed again on every call, so a changed setting is
     * seen at once, and malformed JSON makes Gson throw.
     */
    private String getQuotationField(int index) {
        String generateSoapValue = "";
        if (!TextUtils.isEmpty(PlanSettings.planType)) {
            Gson gson = new Gson();
            CreatePolicyDetailModel model = gson.fromJson(PlanSettings.planType, CreatePolicyDetailModel.class);
            generateSoapValue = index == 1 ? model.getPropsalNo() : model.getPremium();
        }
        return generateSoapValue;
    }

    /**
     * Same lookup as getQuotationField over RateSettings.rateType; it supplies the first part of a
     * Care + Covid Care Plus payment and the PRIMARY line of the cart receipt.
     */
    private String getRenewalField(int index) {
        String generateSoapValue = "";
        if (!TextUtils.isEmpty(RateSettings.rateType)) {
            Gson gson = new Gson();
            CreatePolicyDetailModel model = gson.fromJson(RateSettings.rateType, CreatePolicyDetailModel.class);
            generateSoapValue = index == 1 ? model.getPropsalNo() : model.getPremium();
        }
        return generateSoapValue;
    }

    /**
     * Same lookup over RateSettings.rateGroup; it supplies the second part of a Care + Covid Care
     * Plus payment and the SECONDARY line of the cart receipt.
     */
    private String getCombinedRenewalField(int index) {
        String generateSoapValue = "";
        if (!TextUtils.isEmpty(RateSettings.rateGroup)) {
            Gson gson = new Gson();
            CreatePolicyDetailModel model = gson.fromJson(RateSettings.rateGroup, CreatePolicyDetailModel.class);
            generateSoapValue = index == 1 ? model.getPropsalNo() : model.getPremium();
        }
        return generateSoapValue;
    }

    /**
     * Same lookup over PlanSettings.planGroup; it supplies the second part of a Combi
     * (Care+Enhance) payment.
     */
    private String getCombinedQuotationField(int index) {
        String generateSoapValue = "";
        if (!TextUtils.isEmpty(PlanSettings.planGroup)) {
            Gson gson = new Gson();
            CreatePolicyDetailModel model = gson.fromJson(PlanSettings.planGroup, CreatePolicyDetailModel.class);
            generateSoapValue = index == 1 ? model.getPropsalNo() : model.getPremium();
        }
        return generateSoapValue;
    }

    /**
     * Selects which of the two JSON sources getAmount and getPolicyNumber read for the two
     * combined plans: false means planType or rateType, true means planGroup or rateGroup.
     */
    private boolean useAlternateSource = false;

    /**
     * Posts the fields of mPaymentParams as JSON to the hash service behind a progress dialog, so
     * mPaymentParams must be built first. The reply comes back under reqId to onResult or onId,
     * where the hashes go to startPayu. Any exception while building or queueing the request, such
     * as missing arguments, dismisses the progress and shows a generic toast, and no request is
     * sent.
     */
    private void requestGenerateHash(int reqId) {
        try {
            showProgress(getString(R.string.login_loading));
            String EclipseUrl = "https://api.payments.example/api/faveoSoap/generateHashKey.json";
            AppLogger.log("eclipse url", "" + EclipseUrl);
            GenerateKeyHashRequest generateKeyHashRequest = new GenerateKeyHashRequest();
            // amount
            generateKeyHashRequest.setAmount(mPaymentParams.getAmount());
            // businessTypeCd comes from the arguments and falls back to RENEWAL when it is absent
            // or empty, so any flow that does not pass it is sent as RENEWAL.
            String businessTypeCd ="";
            businessTypeCd= getArguments().getString("businessTypeCd");
            if( StringUtils.isEmpty(businessTypeCd))
                businessTypeCd="RENEWAL";
            generateKeyHashRequest.setBusinessTypeCd(businessTypeCd);
            // email
            String email = mPaymentParams.getEmail();
            RequestHeaders.identity(email);
            generateKeyHashRequest.setEmail(email);
            // firstname
            generateKeyHashRequest.setFirstname(mPaymentParams.getFirstName());
            // productinfo
            generateKeyHashRequest.setProductinfo(mPaymentParams.getProductInfo());
            // transactionid
            generateKeyHashRequest.setTransactionid(mPaymentParams.getTxnId());
            // hashkey
            generateKeyHashRequest.setHashkey("");
            // udf1
            generateKeyHashRequest.setUdf1(mPaymentParams.getUdf1());
            // udf2
            generateKeyHashRequest.setUdf2(mPaymentParams.getUdf2());
            // udf3
            generateKeyHashRequest.setUdf3(mPaymentParams.getUdf3());
            // udf4
            generateKeyHashRequest.setUdf4(mPaymentParams.getUdf4());
            // udf5
            generateKeyHashRequest.setUdf5(mPaymentParams.getUdf5());
            // The body is the Gson JSON of the request object, so the keys follow the field names
            // of GenerateKeyHashRequest.
            Gson gson = new Gson();
            String jsonReq = gson.toJson(generateKeyHashRequest).toString();
            AppLogger.log("eclipse jsonreq", "" + jsonReq);
            // ResponseHandler carries reqId so the reply is routed by that id; the request goes on
            // the application's shared queue tagged with its URL.
            FormStringRequest stringRequest = FormStringRequest.newPost(EclipseUrl, new ResponseHandler(this, reqId), jsonReq, "application/json",
                    RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(activity)), getContext());
            ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(stringRequest, EclipseUrl);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Builds a failed-payment bundle and opens the status screen. For a quotation the policy,
     * transaction and proposal numbers are all policyDetail's proposal number, and planType and
     * sendBoxAddon travel along; otherwise all three are proposalNum and only planType is added.
     * The analytics event is tagged PaymentQuotation on both paths.
     */
    private void showPaymentFailure(String errorMessage){
        Bundle bundle = new Bundle();
        if (fromQuotation) {
            bundle.putString("extra_policy_number", policyDetail.getPropsalNo());
            bundle.putString("extra_trans_id", policyDetail.getPropsalNo());
            bundle.putString("extra_proposal_number", policyDetail.getPropsalNo());
            bundle.putString("extra_error_message", errorMessage);
            bundle.putBoolean("extra_is_payment_success", false);
            bundle.putString("planType", getArguments().getString("planType"));
            // sendBoxAddon is copied only when non-empty, so the status screen finds it absent
            // rather than empty.
            if(!TextUtils.isEmpty(getArguments().getString("sendBoxAddon")))
                bundle.putString("sendBoxAddon", "" + getArguments().getString("sendBoxAddon"));

        } else {
            bundle.putString("extra_policy_number", proposalNum);
            bundle.putString("extra_trans_id", proposalNum);
            bundle.putString("extra_proposal_number", proposalNum);
            bundle.putString("extra_error_message", errorMessage);
            bundle.putBoolean("extra_is_payment_success", false);

            bundle.putString("planType", getArguments().getString("planType"));
        }
        bundle.putBoolean("fromQuotation", fromQuotation);
        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", "" +(userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + errorMessage);
        // Same back-stack handling and target screen as showPaymentStatus.
        FragmentManager supportFragmentManager = ((MainActivity) activity).getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            for (int i = 0; i < Math.min(supportFragmentManager.getBackStackEntryCount(), 2); i++) {
                supportFragmentManager.popBackStack();
            }
        }
        ((MainActivity) activity).replaceFragment(new PaymentStatusFragment(), bundle, true);
    }

    /**
     * Posts a two-line receipt for Care + Covid Care Plus: a PRIMARY line from
     * RateSettings.rateType and a SECONDARY line from rateGroup, both with the same inward number,
     * the PayU id. Example: rateType premium 5000 with proposal A and rateGroup premium 800 with
     * proposal B give the lines A/5000/PRIMARY and B/800/SECONDARY. The reply is handled under id
     * 802.
     */
    private void requestIpgReceiptCart(int reqId, String InwardNumber) {
        try {
            showProgress(getString(R.string.login_loading));
            String EclipseUrl = "https://api.payments.example/api/faveo/ipgReceiptShoppingCart.json";

            ArrayList<GetReceiptIPGV2IOBean> getReceiptIPGV2IOBeans = new ArrayList<>();
            GetReceiptIPGV2IOBean getReceiptIPGV2IOBean = new GetReceiptIPGV2IOBean();
            getReceiptIPGV2IOBean.setInwardNum("" + InwardNumber);
            getReceiptIPGV2IOBean.setAmount(getRenewalField(0));
            getReceiptIPGV2IOBean.setCategory("PRIMARY");
            getReceiptIPGV2IOBean.setProposalNum(getRenewalField(1));
            getReceiptIPGV2IOBeans.add(getReceiptIPGV2IOBean);

            // The second line takes its amount and proposal number from the rateGroup source and
            // is tagged SECONDARY; the 802 handler splits the reply back apart on this category.
            GetReceiptIPGV2IOBean primaryReceiptIPGV2IO = new GetReceiptIPGV2IOBean();
            primaryReceiptIPGV2IO.setInwardNum(""+InwardNumber);
            primaryReceiptIPGV2IO.setAmount(getCombinedRenewalField(0));
            primaryReceiptIPGV2IO.setCategory("SECONDARY");
            primaryReceiptIPGV2IO.setProposalNum(getCombinedRenewalField(1));
            getReceiptIPGV2IOBeans.add(primaryReceiptIPGV2IO);

            Gson gson = new Gson();
            String jsonReq = gson.toJson(getReceiptIPGV2IOBeans).toString();
            // This request uses legacyHeaders with getUserId() instead of jsonHeaders with the
            // userId field.
            FormStringRequest stringRequest = FormStringRequest.newPost(EclipseUrl, new ResponseHandler(this, reqId), jsonReq, "application/json",
                    RequestHeaders.legacyHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), getContext());
            ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(stringRequest, EclipseUrl);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Posts the receipt for a single payment and mirrors the same values into params as
     * request_data for the payment log. The paymentId parameter carries the amount
     * (submitReceiptRequest passes getAmount()) and is sent under the key amount; InwardNumber is
     * the PayU id. params must already exist: a null params throws inside the outer try, which
     * dismisses the progress, shows a toast and sends nothing.
     */
    private void requestIpgReceipt(int reqId, String paymentId, String proposalNum, String InwardNumber) {
        try {
            showProgress(getString(R.string.login_loading));
            String EclipseUrl;
            // Renewals post to the renewal receipt endpoint; the 801 handlers read
            // ipgRenewalReceiptResponse for renewals and ipgReceiptResponse otherwise.
            if (fromRenewal)
                EclipseUrl = "https://api.payments.example/api/faveoSoap/ipgRenewalReceipt.json";
            else
                EclipseUrl = "https://api.payments.example/api/faveoSoap/ipgReceipt.json";

            JSONObject paymentData = new JSONObject();
            paymentData.put("amount",  paymentId);
            paymentData.put("inwardNum",  InwardNumber);
            JSONObject policyDataJson = new JSONObject();
            // New business identifies the policy by the proposal number under both policyID and
            // policyNum; a renewal sends proposerPanNum instead.
            if (!fromRenewal) {
                String pNo = proposalNum;
                RequestHeaders.identity(pNo);
                paymentData.put("policyID", proposalNum);
                RequestHeaders.identity(pNo);
                paymentData.put("policyNum", proposalNum);
                try {
                    RequestHeaders.identity(proposalNum);
                    policyDataJson.put("policyID", proposalNum);
                    RequestHeaders.identity(proposalNum);
                    policyDataJson.put("policyNum", proposalNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // panNum is "" when the pan_number argument is missing or empty, so the key is
                // present in both objects either way.
                String panNum="";
                if(!StringUtils.isEmpty(getArguments().getString("pan_number")))
                    panNum=getArguments().getString("pan_number");
                paymentData.put("proposerPanNum", "" + panNum);
                try {
                    panNum="";
                    if(!StringUtils.isEmpty(getArguments().getString("pan_number")))
                        panNum=getArguments().getString("pan_number");
                    policyDataJson.put("proposerPanNum",panNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // proposalNum is added after the branch so both kinds of request carry it.
            paymentData.put("proposalNum", proposalNum);
            // submitReceiptRequest has already sent one log before this runs, so request_data
            // reaches only the log sent after the reply.
            try {
                policyDataJson.put("amount",  paymentId);
                policyDataJson.put("inwardNum",  InwardNumber);
                policyDataJson.put("proposalNum",  proposalNum);
                params.put("request_data", policyDataJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonReq = paymentData.toString();

            AppLogger.log("eclipse jsonreq", "" + jsonReq);
            FormStringRequest stringRequest = FormStringRequest.newPost(EclipseUrl, new ResponseHandler(this, reqId), jsonReq, "application/json",
                    RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(activity)), getContext());
            ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(stringRequest, EclipseUrl);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Fire-and-forget: both listeners ignore the result, so a failed log never affects the payment
     * flow. The body is a copy of params taken when the log is sent.
     */
    private void sendPaymentLog() {
        final Map<String, String> logParams = new HashMap<>(params);
        AuthStringRequest stringRequest = new AuthStringRequest(Request.Method.POST, "https://api.payments.example/api/instaUpload/paymentlog.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, activity) {

            // Headers are built when Volley sends the request, so the tokens current at that
            // moment are used.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return RequestHeaders.tokenHeaders(PaymentWebviewFragment.this.getBearerToken(), PaymentWebviewFragment.this.getRefreshToken(),
                        PaymentWebviewFragment.this.getUserId(), NetworkUtils.getAndroidId(PaymentWebviewFragment.this.activity));
            }

            @Override
            protected Map<String, String> getParams() {
                return logParams;
            }
        };
        ((MainApplication) getActivity().getApplicationContext()).getDataStore().addToRequestQueue(stringRequest, "PaymentLog Api");
    }

    /**
     * Removes up to two back-stack entries and shows PaymentStatusFragment with the bundle.
     * popBackStack is asynchronous, so the entry count does not drop inside the loop: with 5
     * entries min(5, 2) stays 2 and two pops are queued, with 1 entry one pop is queued, and with
     * none the loop is skipped.
     */
    private void showPaymentStatus(Bundle bundle) {
        FragmentManager supportFragmentManager = ((MainActivity) activity).getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            for (int i = 0; i < Math.min(supportFragmentManager.getBackStackEntryCount(), 2); i++) {
                supportFragmentManager.popBackStack();
            }
        }
        ((MainActivity) activity).replaceFragment(new PaymentStatusFragment(), bundle, true);
    }

    /**
     * Opens the status screen for a PMLI payment, carrying the health-life policy, nominee and
     * appointee. The second planType put replaces the value copied from the arguments, so the
     * screen always receives PMLI.
     */
    private void showPmliStatus(String errorMessage, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_policy_number", proposalNum);
        bundle.putString("extra_trans_id", proposalNum);
        bundle.putString("extra_proposal_number", proposalNum);
        bundle.putString("extra_error_message", "");
        bundle.putBoolean("extra_is_payment_success", success);
        bundle.putString("planType", getArguments().getString("planType"));
        bundle.putBoolean("fromQuotation", fromQuotation);
        bundle.putParcelable("Policy", healthLifePolicy);
        bundle.putString("planType", "PMLI");
        bundle.putBoolean("is_from_pmli", true);
        bundle.putString("nominee", nominee);
        bundle.putString("appointee", appointee);
        showPaymentStatus(bundle);
    }

    /**
     * Pulls the four hashes out of the SOAP reply, already converted from XML to JSON, and starts
     * PayUBaseActivity with request code 100. The path is soapenv:Envelope, soapenv:Body,
     * ns:generateHashKeyResponse, ns:return, generate-hash-key-iO; a missing key at any level
     * throws JSONException and takes the recovery branch below.
     */
    private void startPayu(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            JSONObject completeObject = responseObject.getJSONObject("soapenv:Envelope");
            JSONObject bodyObject = completeObject.getJSONObject("soapenv:Body");
            JSONObject objResponse = bodyObject.getJSONObject("ns:generateHashKeyResponse");
            JSONObject returnObject = objResponse.getJSONObject("ns:return");
            JSONObject hashObject = returnObject.getJSONObject("generate-hash-key-iO");
            String hashKey = hashObject.getString("hash-key");
            String paymentRelatedDetailsHash = hashObject.getString("payment-related-details-for-mobile-sdk-hash");
            String vasHash = hashObject.getString("vas-for-mobile-sdk-hash");
            String emiHash = hashObject.getString("emi-hash-key");
            PayuHashes payuHashes = new PayuHashes();
            payuHashes.setPaymentHash(hashKey);
            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(paymentRelatedDetailsHash);
            payuHashes.setVasForMobileSdkHash(vasHash);
            payuHashes.setEmiAmountAccordingToInterestHash(emiHash);
            PayuConfig mPayuConfig = new PayuConfig();
            mPayuConfig.setEnvironment(0);
            // The intent is started through the activity, so the result with code 100 arrives in
            // the activity's onActivityResult rather than this fragment's; handlePaymentResult is
            // what checks for that code.
            Intent intent = new Intent(getActivity(), PayUBaseActivity.class);
            intent.putExtra("payuConfig", mPayuConfig);
            intent.putExtra("payment_params", mPaymentParams);
            intent.putExtra("payu_hashes", payuHashes);
            intent.putExtra("sms_permission", smsPermission);
            intent.putExtra("store_one_click_hash", 0);
            // enable_si defaults to false; buildPaymentParams sets storeCard from the same flag.
            intent.putExtra("enable_si", getArguments().getBoolean("enable_si", false));
            intent.putExtra("IS_SUPERMEDICLAIM_PLAN", false);
            String planType = getArguments().getString("planType", "");
            // IS_SUPERMEDICLAIM_PLAN starts false and becomes true only for these four plan names,
            // compared ignoring case.
            if (planType.equalsIgnoreCase("Critical Mediclaim") || planType.equalsIgnoreCase("Cancer Mediclaim") ||
                    planType.equalsIgnoreCase("Heart Mediclaim") || planType.equalsIgnoreCase("Operation Mediclaim")) {
                intent.putExtra("IS_SUPERMEDICLAIM_PLAN", true);
            }
            getActivity().startActivityForResult(intent, 100);
        } catch (JSONException e) {
            // Recovery: the whole back stack is popped, then a renewal returns to RenewalFragment
            // after renewal_updated_on is set to 0 in preferences, and any other flow opens a new
            // QuotationCalPremiumFragment.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ToastUtils.showWithDuration(getActivity(), "Unable to contact payment gateway. Try again later.", Toast.LENGTH_LONG);
            if (fromRenewal) {
                PrefsHelper prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
                prefsHelper.putLong("renewal_updated_on", 0);
                ((MainActivity) activity).showFragment(new RenewalFragment(), null, false, true);
            } else {
                Bundle bundle = new Bundle();
                ((MainActivity) activity).replaceFragment(new QuotationCalPremiumFragment(), bundle, false);
            }
        }
    }

    /**
     * Fills mPaymentParams from the fields loadPolicyData set and then requests the hashes, so
     * loadPolicyData must run first. The amount is the sum of two premiums for the two combined
     * plans and premium otherwise; each premium must parse as a float, since Float.parseFloat
     * throws NumberFormatException on empty or non-numeric text and nothing here catches it.
     * Example: premiums "1000.5" and "200" give 1200.5 and the amount string "1200.5".
     */
    private void buildPaymentParams(String proposalNum) {
        mPaymentParams = new PaymentParams();
        float amount;
        if (selectedPlanType.equalsIgnoreCase("Combi (Care+Enhance)")) {
            amount = Float.parseFloat(getQuotationField(0)) + Float.parseFloat(getCombinedQuotationField(0));
            mPaymentParams.setAmount("" + amount);
        } else if (selectedPlanType.equalsIgnoreCase("Care + Covid Care Plus")) {
            amount = Float.parseFloat(getRenewalField(0)) + Float.parseFloat(getCombinedRenewalField(0));
            mPaymentParams.setAmount("" + amount);
        } else {
            amount = Float.parseFloat(premium);
            mPaymentParams.setAmount("" + amount);
        }
        mPaymentParams.setProductInfo(planType);
        // The transaction id joins the two proposal numbers with a comma for the combined plans,
        // so P1 and P2 give "P1,P2"; otherwise it is the proposal number alone.
        if (selectedPlanType.equalsIgnoreCase("Combi (Care+Enhance)")) {
            mPaymentParams.setTxnId("" + proposalNum + "," + getCombinedQuotationField(1));
        } else if (selectedPlanType.equalsIgnoreCase("Care + Covid Care Plus")) {
            mPaymentParams.setTxnId("" + proposalNum + "," + getCombinedRenewalField(1));
        } else {
            mPaymentParams.setTxnId(proposalNum);
        }
        mPaymentParams.setSurl("https://portal.payments.example/portalui/PortalSurl.run");
        mPaymentParams.setFurl("https://portal.payments.example/portalui/PortalFurl.run");
        // udf1 and udf4 carry the proposal number and udf3 the user id; requestGenerateHash copies
        // the same udf values into the hash request, so they must be set before requestHash.
        mPaymentParams.setUdf1(proposalNum);
        mPaymentParams.setUdf2("www.payments.example");
        mPaymentParams.setUdf3(userId);
        mPaymentParams.setUdf4(proposalNum);
        mPaymentParams.setUdf5("");
        // Renewal takes the customer from the proposer member when present, otherwise from the
        // member findProposerIndex picks; both branches read addressDetails.get(0), so the chosen
        // member needs at least one address entry.
        if (fromRenewal) {
            String key = "YOUR_PAYU_MERCHANT_KEY";
            mPaymentParams.setKey(key);
            // email here is the field set by loadPolicyData, not the value about to be set on
            // mPaymentParams below.
            userCredentials = key + ":" + email;
            mPaymentParams.setUserCredentials(userCredentials);
            boolean proposerMemberExist;
            RenewalMemberDetailModel mProposarMember = renewalPolicy.policy.mProposarMember;
            if (renewalPolicy.policy.mProposarMember != null)
                proposerMemberExist = true;
            else
                proposerMemberExist = false;
            if (proposerMemberExist) {
                mPaymentParams.setFirstName(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.firstName) ? renewalPolicy.policy.mProposarMember.firstName : "");
                mPaymentParams.setLastName(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.lastName) ? renewalPolicy.policy.mProposarMember.lastName : "");

                mPaymentParams.setCity(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.addressDetails.get(0).getCity()) ? renewalPolicy.policy.mProposarMember.addressDetails.get(0).getCity() : "");
                mPaymentParams.setState(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.addressDetails.get(0).getState()) ? renewalPolicy.policy.mProposarMember.addressDetails.get(0).getState() : "");
                mPaymentParams.setZipCode(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.addressDetails.get(0).getPinCode()) ? renewalPolicy.policy.mProposarMember.addressDetails.get(0).getPinCode() : "");
                mPaymentParams.setAddress1(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.addressDetails.get(0).getAddressLine1()) ? renewalPolicy.policy.mProposarMember.addressDetails.get(0).getAddressLine1() : "");
                mPaymentParams.setAddress2(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.addressDetails.get(0).getAddressLine2()) ? renewalPolicy.policy.mProposarMember.addressDetails.get(0).getAddressLine2() : "");
                boolean contactDaltailsExist;
                ArrayList<ContactDetail> contactDetail = renewalPolicy.policy.mProposarMember.contactDetail;
                if (renewalPolicy.policy.mProposarMember.contactDetail != null && !renewalPolicy.policy.mProposarMember.contactDetail.isEmpty()) {
                    contactDaltailsExist = true;
                } else {
                    contactDaltailsExist = false;
                }
                String contact = "";
                if (contactDaltailsExist) {
                    // With a single contact entry its number is used whatever its type; with two
                    // or more, only MOBILE entries are considered.
                    if (renewalPolicy.policy.mProposarMember.contactDetail.size() > 1) {
                        // the last MOBILE entry decides the phone number
                        for (ContactDetail con : renewalPolicy.policy.mProposarMember.contactDetail) {
                            if (con.getContactType().equalsIgnoreCase("MOBILE")) {
                                if (!StringUtils.isEmpty(con.getContactNum())) {
                                    contact = con.getContactNum();
                                } else {
                                    contact = "";
                                }
                            }
                        }
                    } else if (!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.contactDetail.get(0).getContactNum())) {
                        contact = renewalPolicy.policy.mProposarMember.contactDetail.get(0).getContactNum();
                    } else {
                        contact = "";
                    }
                } else {
                    contact = "";
                }
                mPaymentParams.setPhone(contact);
                // emailDetail must be non-null; an empty address becomes "".
                mPaymentParams.setEmail(!StringUtils.isEmpty(renewalPolicy.policy.mProposarMember.emailDetail.getEmailAddress()) ?
                        renewalPolicy.policy.mProposarMember.emailDetail.getEmailAddress() : "");
            } else {
                // No proposer member: names, address and email come from the member at the index
                // findProposerIndex returns, while the phone below is read from the first member's
                // contacts.
                int index = findProposerIndex(renewalPolicy.policy);
                mPaymentParams.setFirstName(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).firstName) ? renewalPolicy.policy.memberDetails.get(index).firstName : "");
                mPaymentParams.setLastName(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).lastName) ? renewalPolicy.policy.memberDetails.get(index).lastName : "");
                mPaymentParams.setCity(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getCity()) ? renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getCity() : "");
                mPaymentParams.setState(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getState()) ? renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getState() : "");
                mPaymentParams.setZipCode(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getPinCode()) ? renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getPinCode() : "");
                mPaymentParams.setAddress1(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getAddressLine1()) ? renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getAddressLine1() : "");
                mPaymentParams.setAddress2(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getAddressLine2()) ? renewalPolicy.policy.memberDetails.get(index).addressDetails.get(0).getAddressLine2() : "");
                boolean contactDaltailsExist;
                ArrayList<ContactDetail> contactDetail = renewalPolicy.policy.memberDetails.get(0).contactDetail;
                if (renewalPolicy.policy.memberDetails.get(0).contactDetail != null && !renewalPolicy.policy.memberDetails.get(0).contactDetail.isEmpty()) {
                    contactDaltailsExist = true;
                } else {
                    contactDaltailsExist = false;
                }
                String contact = "";
                if (contactDaltailsExist) {
                    if (renewalPolicy.policy.memberDetails.get(0).contactDetail.size() > 1) {
                        // the last MOBILE entry decides the phone number
                        for (ContactDetail con : renewalPolicy.policy.memberDetails.get(0).contactDetail) {

                            if (con.getContactType().equalsIgnoreCase("MOBILE")) {
                                if (!StringUtils.isEmpty(con.getContactNum())) {
                                    contact = con.getContactNum();
                                } else {
                                    contact = "";
                                }
                            }
                        }
                    } else if (!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(0).contactDetail.get(0).getContactNum())) {
                        contact = renewalPolicy.policy.memberDetails.get(0).contactDetail.get(0).getContactNum();
                    } else {
                        contact = "";
                    }
                } else {
                    contact = "";
                }
                mPaymentParams.setPhone(contact);

                mPaymentParams.setEmail(!StringUtils.isEmpty(renewalPolicy.policy.memberDetails.get(index).emailDetail.getEmailAddress()) ?
                        renewalPolicy.policy.memberDetails.get(index).emailDetail.getEmailAddress() : "");
            }
        } else {
            // New business: PMLI uses its own merchant key; the customer fields are copied
            // unchanged, so any that loadPolicyData left at "" reach PayU empty.
            if (isFromPmli) {
                String key = "YOUR_PAYU_PMLI_MERCHANT_KEY";
                mPaymentParams.setKey(key);
                userCredentials = key + ":" + email;
                AppLogger.log("eclipse merchant key", "" + key);
            } else {
                String key = "YOUR_PAYU_MERCHANT_KEY";
                mPaymentParams.setKey(key);
                userCredentials = key + ":" + email;
            }
            mPaymentParams.setUserCredentials(userCredentials);
            mPaymentParams.setFirstName(this.firstName);
            mPaymentParams.setLastName(this.lastName);
            mPaymentParams.setState(state);
            mPaymentParams.setCity(city);
            mPaymentParams.setZipCode(pinCode);
            mPaymentParams.setAddress2(addressLine2);
            mPaymentParams.setAddress1(addressLine1);
            mPaymentParams.setEmail(email);
            mPaymentParams.setPhone(phone);
        }
        // storeCard is 1 when the enable_si argument is true and 0 otherwise.
        mPaymentParams.setStoreCard(getArguments().getBoolean("enable_si", false) ? 1 : 0);
        // Each build ends in a hash request, so calling buildPaymentParams again, as the retry
        // dialog does, starts a new attempt with a new PaymentParams object.
        requestHash();
    }

    /**
     * Asks whether to retry after a failed or abandoned payment. setCancelable(false) stops back
     * presses and outside taps from closing it, so one of the buttons must be chosen. Yes rebuilds
     * the payment from proposalNum and requests new hashes; No opens the PMLI status screen as
     * failed or the failure screen with errorMessage.
     */
    private void showRetryDialog(final String errorMessage, String errordiscription) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getResources().getString(R.string.app_name));
        alert.setMessage(errordiscription);
        alert.setCancelable(false);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no proposal number, Yes only closes the dialog and no new attempt starts.
                if (proposalNum != null) {
                    buildPaymentParams(proposalNum);
                }
                dialog.cancel();
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isFromPmli) {
                    showPmliStatus(errorMessage, false);
                }
                else
                showPaymentFailure(errorMessage);
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * Amount sent with the single receipt. Plan names are compared exactly here, while
     * buildPaymentParams ignores case. Example: Combi (Care+Enhance) with useAlternateSource false
     * returns the premium stored in PlanSettings.planType; any other plan returns premium.
     */
    public String getAmount() {
        if ("Combi (Care+Enhance)".equals(selectedPlanType)) {
            if(!useAlternateSource){
            return getQuotationField(0);
        }else {
                return getCombinedQuotationField(0);
            }
        } else if ("Care + Covid Care Plus".equals(selectedPlanType)) {
            if(!useAlternateSource){
            return getRenewalField(0);
        }else {
                return getCombinedRenewalField(0);
            }
        } else {
            return premium;
        }
    }

    /**
     * Proposal number that matches getAmount, chosen by the same plan and source rules; for any
     * other plan it is proposalNum.
     */
    public String getPolicyNumber() {
        if ("Combi (Care+Enhance)".equals(selectedPlanType)) {
            if(!useAlternateSource){
            return getQuotationField(1);
        }else {
                return getCombinedQuotationField(1);
            }
        } else if ("Care + Covid Care Plus".equals(selectedPlanType)) {
            if(!useAlternateSource){
            return getRenewalField(1);
        }else {
                return getCombinedRenewalField(1);
            }
        } else {
            return proposalNum;
        }
    }

    /**
     * Returns the index of the first member whose role is PROPOSER, or PRIMARY with relation SELF,
     * whichever comes first, and 0 when none matches or the list is empty. Example: roles
     * PRIMARY/SPOUSE, PRIMARY/SELF, PROPOSER give 1. role must be non-null for each member
     * checked; relation is read only when role is PRIMARY.
     */
    public int findProposerIndex(PolicyModel policy) {
        for (int i = 0; i < policy.memberDetails.size(); i++) {
            if (policy.memberDetails.get(i).role.equalsIgnoreCase("PROPOSER")) {
                return i;
            } else if (policy.memberDetails.get(i).role.equalsIgnoreCase("PRIMARY") &&
                    policy.memberDetails.get(i).relation.equalsIgnoreCase("SELF")) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Copies premium, plan type, proposal number and customer details into fields for
     * buildPaymentParams from one of three sources. A renewal sets only the email among the
     * customer fields, because buildPaymentParams reads the rest from the renewal policy itself.
     * Premium is trimmed on the renewal and quotation paths so Float.parseFloat sees a bare
     * number.
     */
    public void loadPolicyData() {
        if (fromRenewal) {
            String policyId = renewalPolicy.policy.baseAgentId;
            proposalNum = renewalPolicy.policy.propsalNo;
            premium=renewalPolicy.policy.premium.trim();
            planType = renewalPolicy.policy.planType;
            EmailDetail proposerEmail;
            // The proposer member wins when present, otherwise findProposerIndex picks a member;
            // proposerEmail must be non-null on both paths.
            if(renewalPolicy.policy.mProposarMember!=null)
                {
                String proposerName = renewalPolicy.policy.mProposarMember.firstName;
                proposerEmail =renewalPolicy.policy.mProposarMember.emailDetail;
            } else {
                int proposalIndex = findProposerIndex(renewalPolicy.policy);
                String proposerName = renewalPolicy.policy.memberDetails.get(proposalIndex).firstName;
                proposerEmail = renewalPolicy.policy.memberDetails.get(proposalIndex).emailDetail;
            }

            email = proposerEmail.getEmailAddress();
        } else {
            // PMLI: premium and planType come from the arguments, proposalNum keeps the value read
            // in onCreateView, and city, pin code and both address lines are set to "".
            if (isFromPmli) {
                proposalNum = proposalNum;
                premium = getArguments().getString("premium");
                planType = getArguments().getString("planType");
                firstName = healthLifePolicy.getProposerName();
                firstName = healthLifePolicy.getProposerName();
                email = healthLifePolicy.getProposerEmailAddress();
                phone = healthLifePolicy.getProposerContactNum();
                city = "";
                state = healthLifePolicy.getState();
                pinCode = "";
                addressLine1 = "";
                addressLine2 = "";
            } else {
                // Without policyDetail, proposalNum keeps the value from the arguments.
                if (policyDetail != null) {
                    proposalNum = policyDetail.getPropsalNo();
                    premium = policyDetail.getPremium().trim();
                    planType = policyDetail.getPlanType();
                }
                if (memberDetails != null) {
                    // Any exception stops the copy at that step: fields already assigned keep
                    // their new values and the rest keep what they had. Example: a member with no
                    // email entries keeps first and last name, while email, phone and address stay
                    // "".
                    try {
                        firstName = memberDetails.get(0).getFirstName();
                        lastName = memberDetails.get(0).getLastName();
                        email = memberDetails.get(0).getEmailDetail().get(0).getEmailAddress();
                        phone = memberDetails.get(0).getContactDetail().get(0).getContactNum();
                        city = memberDetails.get(0).getAddressDetails().get(0).getCity();
                        state = memberDetails.get(0).getAddressDetails().get(0).getState();
                        pinCode = memberDetails.get(0).getAddressDetails().get(0).getPinCode();
                        addressLine1 = memberDetails.get(0).getAddressDetails().get(0).getAddressLine1();
                        addressLine2 = memberDetails.get(0).getAddressDetails().get(0).getAddressLine2();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Starts the hash request under id 800; the reply handlers pass it to startPayu.
     */
    public void requestHash() {
        requestGenerateHash(800);
    }

    /**
     * Starts a new payment log and sends the single receipt. The amount and proposal number sent
     * come from getAmount and getPolicyNumber, and InwardNumber, the PayU id from
     * handlePaymentResult, passes through unchanged.
     */
    public void submitReceiptRequest(String paymentId, String proposalNum, String InwardNumber) {
        params = new HashMap<>();
        params.put("source", "android");
        params.put("proposal_number", getPolicyNumber());
        String policyNo = getPolicyNumber();
        RequestHeaders.identity(policyNo);
        params.put("policy_number", policyNo);
        params.put("service_type", "IPG");
        params.put("response_data", "");

        // This first log goes out before the receipt request with empty response_data; a second
        // follows in the 801 handler once the reply arrives.
        sendPaymentLog();
        requestIpgReceipt(801, getAmount(), getPolicyNumber(), InwardNumber);
    }

    /**
     * Handles the PayU result. With data, payu_response is parsed; status, txnid, id and
     * Error_Message must all be present, because a missing key throws JSONException, which is
     * swallowed and nothing more happens. Success leads to the cart receipt for Care + Covid Care
     * Plus, the PMLI status screen, or the single receipt; any other status offers a retry.
     */
    public void handlePaymentResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (data != null) {
                String merchantResponse = data.getStringExtra("payu_response");
                try {
                    JSONObject responseObject = new JSONObject(merchantResponse);
                    String status = responseObject.getString("status");
                    responseObject.getString("txnid");
                    paymentId = responseObject.getString("id");
                    String Error_Message = responseObject.getString("Error_Message");

                    if (status.equals("success")) {
                        if (selectedPlanType.equalsIgnoreCase("Care + Covid Care Plus")) {
                            requestIpgReceiptCart(802, paymentId);
                        } else if (isFromPmli) {
                            showPmliStatus("", true);

                        } else {
                            // premium, proposalNum and paymentId are passed in this order, so
                            // paymentId lands in the InwardNumber parameter.
                            submitReceiptRequest(premium, proposalNum, paymentId);
                        }
                    } else {
                        showRetryDialog(Error_Message, "Your last transaction is failed, do you want to retry transaction?");
                    }

                } catch (JSONException e) {
                }
            } else {
                // Without data the same dialog is shown with an empty error message, so choosing
                // No shows the failure screen with no message text.
                showRetryDialog("", "Thanks for choosing to pay via another option. To confirm please click Yes again.");
            }

        } else {
            new QuotationPolicyDetailsFragment();
            // Any other request code pops back to the QuotationPolicyDetailsFragment entry; flag 0
            // keeps that entry on the stack.
            getFragmentManager().popBackStack(QuotationPolicyDetailsFragment.class.getSimpleName(), 0);
        }
    }

    /**
     * The one-click methods keep nothing: no stored hashes are returned, and save, delete and get
     * do nothing.
     */
    @Override
    public HashMap<String, String> getAllOneClickHash(String userCredentials) {
        return null;
    }

    @Override
    public void saveOneClickHash(String cardToken, String oneClickHash) {

    }

    @Override
    public void deleteOneClickHash(String userCredentials, String oneClickHash) {

    }

    @Override
    public void getOneClickHash(String cardToken, String onClickHash, String userCredentials) {

    }

    /**
     * Handles replies delivered through IdCallback, which arrive as the raw body rather than the
     * status, data and error wrapper that onResult unwraps. 800 passes the body straight to
     * startPayu; 801 logs it and parses it directly into IpgResponseModel.
     */
    @Override
    public void onId(String response, int callbackId) {
        Log.e("Hash", "updateSoapUi:: " + response);
        switch (callbackId) {
            case 800:
                if (!StringUtils.isEmpty(response)) {
                    startPayu(response);
                } else {
                    ToastUtils.showWithDuration(getActivity(), "Unable to contact payment gateway. Try again later.", Toast.LENGTH_LONG);
                }
                break;
            case 801:
                if (!StringUtils.isEmpty(response)) {
                    // response_data is set to this reply, or "", before the second log, so that
                    // log pairs request_data with the reply.
                    params.put("response_data", response.toString());
                }else{
                    params.put("response_data", "");
                }
                sendPaymentLog();
                if (!StringUtils.isEmpty(response)) {
                    IpgResponseModel ipgResponseModel = JsonUtils.fromJson(response, IpgResponseModel.class);
                    try {
                        Bundle bundle = new Bundle();
                        boolean isSuccess = false;
                        // errMessage starts as the common error text plus proposalNum and goes
                        // into the bundle even on success; nothing below changes its text.
                        String errMessage = getString(R.string.ipgCommonError) + proposalNum;
                        IpgResponseModel.IpgReceiptModel ipgReceiptModel;
                        // The receipt sits under ipgRenewalReceiptResponse for renewals and
                        // ipgReceiptResponse otherwise; a missing level throws
                        // NullPointerException, which the catch below reports to analytics without
                        // opening a screen.
                        if (fromRenewal) {
                            ipgReceiptModel = ipgResponseModel.envelope.body.ipgRenewalReceiptResponse.nsReturn.ipgReceiptModel;
                        } else {
                            ipgReceiptModel = ipgResponseModel.envelope.body.ipgReceiptResponse.nsReturn.ipgReceiptModel;
                        }
                        if (ipgReceiptModel != null) {
                            // Success when uwDecisionCode is INFORCE, PENDINGREQUIREMENTS or
                            // PENDINGFORMANUALUW, ignoring case; extra_policy_number is then the
                            // returned policy number when it is non-null.
                            if (!StringUtils.isEmpty(ipgReceiptModel.uwDecisionCode) && (ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("INFORCE") || ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGREQUIREMENTS") ||
                                    ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGFORMANUALUW"))) {
                                if ((ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("INFORCE") || ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGREQUIREMENTS") || ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGFORMANUALUW")) &&
                                        ipgReceiptModel.policyNum != null) {
                                    bundle.putString("extra_policy_number", ipgReceiptModel.policyNum);
                                }
                                // For a renewal the transaction id is the returned policyId, or
                                // proposalNum when that is empty; otherwise policyId is used as it
                                // comes.
                                if (fromRenewal)
                                    if (StringUtils.isEmpty(ipgReceiptModel.policyId))
                                        bundle.putString("extra_trans_id", proposalNum);
                                    else bundle.putString("extra_trans_id", ipgReceiptModel.policyId);
                                else
                                    bundle.putString("extra_trans_id", ipgReceiptModel.policyId);
                                isSuccess = true;
                            } else {
                                // A renewal whose code is DRAFT also counts as success, with the
                                // returned proposal number as the transaction id; any other code
                                // leaves isSuccess false.
                                if (!StringUtils.isEmpty(ipgReceiptModel.uwDecisionCode) && ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("DRAFT") && fromRenewal) {
                                    bundle.putString("extra_trans_id", ipgReceiptModel.proposalNum);
                                    isSuccess = true;
                                } else {
                                    errMessage = errMessage + "";
                                }

                            }
                        }
                        bundle.putString("extra_proposal_number", proposalNum);
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", isSuccess);
                        bundle.putString("planType", getArguments().getString("planType"));
                        bundle.putBoolean("fromQuotation", fromQuotation);
                        if(!TextUtils.isEmpty(getArguments().getString("sendBoxAddon")))
                            bundle.putString("sendBoxAddon", "" + getArguments().getString("sendBoxAddon"));
                        // Success and failure both send an analytics event tagged PaymentQuotation
                        // or PaymentRenewal according to fromQuotation, with the raw reply
                        // appended.
                        if (isSuccess) {
                            if (isSuccess) {
                                if (fromQuotation) {
                                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS", userId + "#PaymentQuotation", trackingPrefix + "#" + response);
                                } else {
                                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS", userId + "#PaymentRenewal", trackingPrefix + "#" + response);
                                }
                            }
                        } else {
                            if (!fromQuotation)
                                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#" + "PaymentRenewal", trackingPrefix + "#" + response);
                                else
                                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + response);
                        }
                        showPaymentStatus(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fromQuotation) {
                            AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#PaymentQuotation", trackingPrefix + "#" + e.getMessage());
                        } else {
                            AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#PaymentRenewal", trackingPrefix + "#" + e.getMessage());
                        }
                    }
                } else {
                    // Empty reply: a failed bundle filled from policyDetail for a quotation and
                    // from proposalNum otherwise; the error text is built from policyDetail's
                    // proposal number on both paths.
                    Bundle bundle = new Bundle();
                    String errMessage = getString(R.string.ipgCommonError) + policyDetail.getPropsalNo();
                    if (fromQuotation) {
                        bundle.putString("extra_policy_number", policyDetail.getPropsalNo());
                        bundle.putString("extra_trans_id", policyDetail.getPropsalNo());
                        bundle.putString("extra_proposal_number", policyDetail.getPropsalNo());
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", false);
                        bundle.putString("planType", getArguments().getString("planType"));
                        bundle.putBoolean("fromQuotation", fromQuotation);
                        if(!TextUtils.isEmpty(getArguments().getString("sendBoxAddon")))
                            bundle.putString("sendBoxAddon", "" + getArguments().getString("sendBoxAddon"));
                    } else {
                        bundle.putString("extra_policy_number", proposalNum);
                        bundle.putString("extra_trans_id", proposalNum);
                        bundle.putString("extra_proposal_number", proposalNum);
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", false);
                    }
                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + response);
                    showPaymentStatus(bundle);
                }
                break;
        }
    }


    /**
     * Handles replies delivered through ResponseHandler as JSON with status, data and error, where
     * data holds XML that is converted to JSON before parsing. Each case dismisses the progress
     * first. Exceptions thrown by the outer parsing in cases 800 and 801 are caught and ignored.
     */
    @Override
    public void onResult(String result, boolean success, int id) {
        switch (id) {
            case 800:
                dismissProgress();
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        AppLogger.log("eclipse resp::", "" + object.toString());
                    // status false shows the server's error text, or the generic gateway message
                    // when it is empty; getString throws when error is absent, which ends in the
                    // catch.
                    if(object.getBoolean("status")){
                        // XML.toJSONObject keeps element names with their namespace prefixes as
                        // keys, which gives the soapenv:Envelope path that startPayu walks.
                        JSONObject xmlJSONObj = XML.toJSONObject(object.getString("data"));
                        String jsonPrettyPrintString = xmlJSONObj.toString();
                        startPayu(jsonPrettyPrintString);
                    }else{
                        if(!StringUtils.isEmpty(object.getString("error")))
                        ToastUtils.show(activity, object.getString("error"));
                        else
                            ToastUtils.showWithDuration(getActivity(), "Unable to contact payment gateway. Try again later.", Toast.LENGTH_LONG);
                    }
                }else {
                    ToastUtils.showWithDuration(getActivity(), "Unable to contact payment gateway. Try again later.", Toast.LENGTH_LONG);
                }

                }catch (Exception e){
                }
                break;
            case 801:
                dismissProgress();
                // Here response_data is the wrapped reply as received, before the XML inside it is
                // unwrapped.
                params.put("response_data", result);
                sendPaymentLog();
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        AppLogger.log("eclipse resp::", "" + object.toString());
                        // The receipt decision below follows the same rules as the 801 case in
                        // onId; only the way response is obtained differs.
                        if(object.getBoolean("status")){
                        JSONObject xmlJSONObj = XML.toJSONObject(object.getString("data"));
                        String response = xmlJSONObj.toString();

                        IpgResponseModel ipgResponseModel = JsonUtils.fromJson(response, IpgResponseModel.class);
                        try {
                            Bundle bundle = new Bundle();
                            boolean isSuccess = false;
                            String errMessage = getString(R.string.ipgCommonError) + proposalNum;
                            IpgResponseModel.IpgReceiptModel ipgReceiptModel;
                            if (fromRenewal) {
                                ipgReceiptModel = ipgResponseModel.envelope.body.ipgRenewalReceiptResponse.nsReturn.ipgReceiptModel;
                            } else {
                                ipgReceiptModel = ipgResponseModel.envelope.body.ipgReceiptResponse.nsReturn.ipgReceiptModel;
                            }
                            if (ipgReceiptModel != null) {
                                if (!StringUtils.isEmpty(ipgReceiptModel.uwDecisionCode) && (ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("INFORCE") || ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGREQUIREMENTS") ||
                                        ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGFORMANUALUW"))) {
                                    if ((ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("INFORCE") || ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGREQUIREMENTS") || ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("PENDINGFORMANUALUW")) &&
                                            ipgReceiptModel.policyNum != null) {
                                        bundle.putString("extra_policy_number", ipgReceiptModel.policyNum);
                                    }
                                    if (fromRenewal)
                                        if (StringUtils.isEmpty(ipgReceiptModel.policyId))
                                            bundle.putString("extra_trans_id", proposalNum);
                                        else bundle.putString("extra_trans_id", ipgReceiptModel.policyId);
                                    else
                                        bundle.putString("extra_trans_id", ipgReceiptModel.policyId);
                                    isSuccess = true;
                                } else {
                                    if (!StringUtils.isEmpty(ipgReceiptModel.uwDecisionCode) && ipgReceiptModel.uwDecisionCode.equalsIgnoreCase("DRAFT") && fromRenewal) {
                                        bundle.putString("extra_trans_id", ipgReceiptModel.proposalNum);
                                        isSuccess = true;
                                    } else {
                                        errMessage = errMessage + "";
                                    }

                                }
                            }
                            bundle.putString("extra_proposal_number", proposalNum);
                            bundle.putString("extra_error_message", errMessage);
                            bundle.putBoolean("extra_is_payment_success", isSuccess);
                            bundle.putString("planType", getArguments().getString("planType"));
                            bundle.putBoolean("fromQuotation", fromQuotation);
                            if(!TextUtils.isEmpty(getArguments().getString("sendBoxAddon")))
                                bundle.putString("sendBoxAddon", "" + getArguments().getString("sendBoxAddon"));
                            if (isSuccess) {
                                if (isSuccess) {
                                    if (fromQuotation) {
                                        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS", userId + "#PaymentQuotation", trackingPrefix + "#" + response);
                                    } else {
                                        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS", userId + "#PaymentRenewal", trackingPrefix + "#" + response);
                                    }
                                }
                            } else {
                                if (!fromQuotation)
                                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#" + "PaymentRenewal", trackingPrefix + "#" + response);
                                else
                                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#" + "PaymentQuotation"), trackingPrefix + "#" + response);
                            }
                            showPaymentStatus(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (fromQuotation) {
                                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#PaymentQuotation", trackingPrefix + "#" + e.getMessage());
                            } else {
                                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#PaymentRenewal", trackingPrefix + "#" + e.getMessage());
                            }
                        }
                    }else{
                        if(!StringUtils.isEmpty(object.getString("error")))
                            ToastUtils.show(activity, object.getString("error"));
                        else
                            ToastUtils.showWithDuration(getActivity(), "Something went wrong.", Toast.LENGTH_LONG);
                    }
                }else {
                    // Empty result: failed bundle as in onId's empty case, and the analytics event
                    // carries an empty payload.
                    Bundle bundle = new Bundle();
                    String errMessage = getString(R.string.ipgCommonError) + policyDetail.getPropsalNo();
                    if (fromQuotation) {
                        bundle.putString("extra_policy_number", policyDetail.getPropsalNo());
                        bundle.putString("extra_trans_id", policyDetail.getPropsalNo());
                        bundle.putString("extra_proposal_number", policyDetail.getPropsalNo());
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", false);
                        bundle.putString("planType", getArguments().getString("planType"));
                        bundle.putBoolean("fromQuotation", fromQuotation);
                        if(!TextUtils.isEmpty(getArguments().getString("sendBoxAddon")))
                            bundle.putString("sendBoxAddon", "" + getArguments().getString("sendBoxAddon"));
                    } else {
                        bundle.putString("extra_policy_number", proposalNum);
                        bundle.putString("extra_trans_id", proposalNum);
                        bundle.putString("extra_proposal_number", proposalNum);
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", false);
                    }
                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + "");
                    showPaymentStatus(bundle);
                }
                }catch (Exception e){
                }

                break;
            // Cart reply for Care + Covid Care Plus, parsed straight into IpgShoppingCartResponse
            // with no XML step. A null response, data, responseData or status returns without
            // opening any screen.
            case 802:
                dismissProgress();
                if (!StringUtils.isEmpty(result)) {

                    IpgShoppingCartResponse ipgShoppingCartResponse = JsonUtils.fromJson(result, IpgShoppingCartResponse.class);
                    if (ipgShoppingCartResponse == null)
                        return;
                    IpgShoppingCartResponse.Data data = ipgShoppingCartResponse.getData();
                    if (data == null)
                        return;
                    IpgShoppingCartResponse.ResponseData responseData = data.getResponseData();
                    if (responseData == null)
                        return;
                    String responseStatus = responseData.getStatus();
                    if (TextUtils.isEmpty(responseStatus))
                        return;

                    // status "1" means success
                    if (responseStatus.equalsIgnoreCase("1")) {


                        try {
                            Bundle bundle = new Bundle();
                            boolean isSuccess = false;
                            String errMessage = getString(R.string.ipgCommonError) + proposalNum;
                            ArrayList<GetReceiptIPGV2IOBean> getReceiptIPGV2IO =new ArrayList<>();
                            GetReceiptIPGV2IOBean ipgReceiptPrimaryModel=null;
                            GetReceiptIPGV2IOBean ipgReceiptSecondaryModel=null;

                            // Each line with category PRIMARY becomes the primary model and a line
                            // of any other category the secondary one; with several lines of a
                            // kind, the last wins.
                            getReceiptIPGV2IO = ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getGetReceiptIPGV2IO();
                            for(int v=0;v<getReceiptIPGV2IO.size();v++)
                            {
                                if(getReceiptIPGV2IO.get(v).getCategory().equalsIgnoreCase("PRIMARY")){
                                    ipgReceiptPrimaryModel= getReceiptIPGV2IO.get(v);
                                }else{
                                    ipgReceiptSecondaryModel= getReceiptIPGV2IO.get(v);
                                }
                            }
                            if (ipgReceiptPrimaryModel != null) {
                                if (!StringUtils.isEmpty(ipgReceiptPrimaryModel.getUwDecisionCode()) && (ipgReceiptPrimaryModel.getUwDecisionCode().equalsIgnoreCase("INFORCE") || ipgReceiptPrimaryModel.getUwDecisionCode().equalsIgnoreCase("PENDINGREQUIREMENTS") ||
                                        ipgReceiptPrimaryModel.getUwDecisionCode().equalsIgnoreCase("PENDINGFORMANUALUW"))) {
                                    if ((ipgReceiptPrimaryModel.getUwDecisionCode().equalsIgnoreCase("INFORCE") || ipgReceiptPrimaryModel.getUwDecisionCode().equalsIgnoreCase("PENDINGREQUIREMENTS") || ipgReceiptPrimaryModel.getUwDecisionCode().equalsIgnoreCase("PENDINGFORMANUALUW")) &&
                                            ipgReceiptPrimaryModel.getPolicyNum() != null) {
                                        bundle.putString("extra_policy_number", ipgReceiptPrimaryModel.getPolicyNum());
                                    }
                                    // Both policy numbers are stored in the static
                                    // RateSettings.rateCategory and rateRegion fields. The
                                    // secondary line must be present here; without it the
                                    // exception goes to the catch below and no screen opens.
                                    RateSettings.rateCategory=ipgReceiptPrimaryModel.getPolicyNum();
                                    RateSettings.rateRegion=ipgReceiptSecondaryModel.getPolicyNum();
                                    // The transaction id is the primary line's proposal number;
                                    // with no primary line or a non-success code, isSuccess stays
                                    // false and the failure screen opens.
                                    bundle.putString("extra_trans_id", ipgReceiptPrimaryModel.getProposalNum());
                                    isSuccess = true;
                                } else {
                                    errMessage = errMessage + "";
                                }
                            }
                            bundle.putString("extra_proposal_number", proposalNum);
                            bundle.putString("extra_error_message", errMessage);
                            bundle.putBoolean("extra_is_payment_success", isSuccess);
                            bundle.putString("planType", getArguments().getString("planType"));
                            bundle.putBoolean("fromQuotation", fromQuotation);
                            if (isSuccess) {
                                if (isSuccess) {
                                    if (fromQuotation) {
                                        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS", userId + "#PaymentQuotation", trackingPrefix + "#" + result);
                                    } else {
                                        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS", userId + "#PaymentRenewal", trackingPrefix + "#" + result);
                                    }
                                }
                            } else {
                                if (!fromQuotation)
                                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#" + "PaymentRenewal", trackingPrefix + "#" + result);
                                else
                                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + result);
                            }
                            showPaymentStatus(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (fromQuotation) {
                                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#PaymentQuotation", trackingPrefix + "#" + e.getMessage());
                            } else {
                                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", userId + "#PaymentRenewal", trackingPrefix + "#" + e.getMessage());
                            }
                        }
                        return;
                    } else if(ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getListErrorListList()!=null && ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getListErrorListList().size()>0) {
                        List<IpgErrorResponse> errList= ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getListErrorListList();
                        navigateToError(errList.get(0).getErrDescription(),result);
                    }else if(ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getErrorLists()!=null && ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getErrorLists().size()>0){
                        List<IpgErrorResponse> errList= ipgShoppingCartResponse.getData().getIntGetReceiptV2IO().getErrorLists();
                        navigateToError(errList.get(0).getErrDescription(),result);
                    }

                } else {
                    // Empty result: failed bundle as in the 801 case, without sendBoxAddon.
                    Bundle bundle = new Bundle();
                    String errMessage = getString(R.string.ipgCommonError) + policyDetail.getPropsalNo();
                    if (fromQuotation) {
                        bundle.putString("extra_policy_number", policyDetail.getPropsalNo());
                        bundle.putString("extra_trans_id", policyDetail.getPropsalNo());
                        bundle.putString("extra_proposal_number", policyDetail.getPropsalNo());
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", false);
                        bundle.putString("planType", getArguments().getString("planType"));
                        bundle.putBoolean("fromQuotation", fromQuotation);
                    } else {
                        bundle.putString("extra_policy_number", proposalNum);
                        bundle.putString("extra_trans_id", proposalNum);
                        bundle.putString("extra_proposal_number", proposalNum);
                        bundle.putString("extra_error_message", errMessage);
                        bundle.putBoolean("extra_is_payment_success", false);
                    }
                    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + result);
                    showPaymentStatus(bundle);
                }
                break;
        }
    }

    /**
     * Opens the failure screen with the server's first error description. The numbers come from
     * policyDetail for a quotation and from proposalNum otherwise, and the analytics event is
     * tagged PaymentQuotation with the raw reply.
     */
    private void navigateToError(String errorMessage,String result) {
        Bundle bundle=new Bundle();
        if (fromQuotation) {
            bundle.putString("extra_policy_number", policyDetail.getPropsalNo());
            bundle.putString("extra_trans_id", policyDetail.getPropsalNo());
            bundle.putString("extra_proposal_number", policyDetail.getPropsalNo());
            bundle.putString("extra_error_message", errorMessage);
            bundle.putBoolean("extra_is_payment_success", false);
            bundle.putString("planType", getArguments().getString("planType"));
            bundle.putBoolean("fromQuotation", fromQuotation);
        }else{
            bundle.putString("extra_policy_number", proposalNum);
            bundle.putString("extra_trans_id", proposalNum);
            bundle.putString("extra_proposal_number", proposalNum);
            bundle.putString("extra_error_message", errorMessage);
            bundle.putBoolean("extra_is_payment_success", false);
        }
        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", (userId + "#"+"PaymentQuotation"), trackingPrefix + "#" + result);
        showPaymentStatus(bundle);
    }

    /**
     * Runs setup only when no cached view exists: reads the user id and arguments, registers the
     * one-tap callback, hands the activity to the PayU SDK, loads the policy data and builds the
     * payment, which sends the first hash request. A later call returns the cached view, detached
     * from its old parent first because a View can have only one parent.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((MainActivity) activity).setToolbarTitle("Payment Gateway", false);
        if (view == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Payment_Screen");
            // Inflated with a null parent, so no container layout parameters are applied to the
            // root.
            view = inflater.inflate(R.layout.fragment_webview, null);
            fragmentManager = (((MainActivity) activity).getSupportFragmentManager());
            PrefsHelper prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
            // user_id defaults to "0" when nothing is stored; it goes into udf3, the request
            // headers and the analytics labels.
            userId = prefsHelper.getString("user_id", "0");
            if (getArguments() != null) {
                fromRenewal = getArguments().getBoolean("from_renewal");
                // Renewal: the proposal number comes from the renewal policy and fromQuotation is
                // forced false, so failure screens and analytics use the renewal forms.
                if (fromRenewal) {
                    renewalPolicy = (RenewalPolicyModel )getArguments().getParcelable("renewal_detail_policy");
                    proposalNum =renewalPolicy.policy.propsalNo;
                    fromQuotation = false;
                    policyDetail = getArguments().getParcelable("Policy");
                } else {
                    proposalNum = getArguments().getString("proposalNum");
                    fromQuotation = getArguments().getBoolean("fromQuotation", false);
                    isFromPmli = getArguments().getBoolean("is_from_pmli", false);
                    // PMLI reads the same Policy key as a quotation but as a health-life model,
                    // and keeps policyDetail and memberDetails null.
                    if (isFromPmli) {
                        healthLifePolicy = getArguments().getParcelable("Policy");
                        nominee = getArguments().getString("nominee");
                        appointee = getArguments().getString("appointee");
                    } else {
                        policyDetail = getArguments().getParcelable("Policy");
                        memberDetails = getArguments().getParcelableArrayList("memberDetailList");
                    }
                    if (!TextUtils.isEmpty(getArguments().getString("combinedProposalNo"))) {
                        getArguments().getString("combinedProposalNo");
                    }
                }
                // selectedPlanType keeps "" unless the planType argument is non-empty.
                if (!TextUtils.isEmpty(getArguments().getString("planType"))) {
                    selectedPlanType = getArguments().getString("planType");
                }
            }

            // Register the OnetapCallback instance.
            OnetapCallback.setOneTapCallback(this);

            // The SDK instance is set before buildPaymentParams, whose hash reply starts the PayU
            // activity.
            Payu.setInstance(getActivity());
            loadPolicyData();
            // With no proposal number, no payment params are built and no hash request is sent.
            if (proposalNum != null)
                buildPaymentParams(proposalNum);
        } else {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewManager) {
                ViewManager group = (ViewManager) parent;
                group.removeView(view);
            }
        }
        return view;
    }


}
