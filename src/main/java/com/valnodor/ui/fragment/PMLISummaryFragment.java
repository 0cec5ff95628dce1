/*
 * Shows a summary of a created policy application and lets the user either continue to OTP
 * verification or have a payment link sent. onCreateView reads the fragment arguments once, parses
 * the create-policy response JSON into string fields and fills the summary views from them. Those
 * fields are shared by the click handler, which forwards them in a Bundle, and by the link flow,
 * which runs as a chain: a save request, then a resume request whose body is built from the same
 * fields. The resume step needs proposalGuid, which only a successful save response sets, so the
 * two requests must run in that order.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.util.AppLogger;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import callback.ResponseHandler;
import app.ui.base.BaseActivity;
import network.FormStringRequest;
import storage.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the network callback; each ResponseHandler is created with
 * a request code, and onResult switches on that code to tell the save reply from the resume reply.
 */
public class PMLISummaryFragment extends BaseFragment implements View.OnClickListener,ResponseHandler.ResultCallback {
	
	/**
	 * Kept across view re-creation, so arguments are parsed and the layout inflated only once per
	 * fragment instance.
	 */
	private View rootView;
	
	private TextView txvSumInsured, txvTenure, txvPremium, txvApplication, txvPlanType, txvContactDetail;
    private LinearLayout disclaimerLayout;
    private CheckBox disclaimerCheckBox;
    private Button btnSendLink;

    /**
     * Raw create-policy request JSON; the save step re-parses it each time and edits only that
     * parsed copy, so this string itself is never changed.
     */
    String createPolicyRequest;
    String createPolicyResponse;
    String applicationNumber;
    String mobileNumber;
    String emailAddress;
    String sumInsured;
    String address;
    String appointee;
    String nominee;
    String firstName;
    String coverType;
    String tenure;
    String premiumAmount;
    /**
     * Null until a save response with status "1" arrives; buildResumeRequestBody reads it
     * afterwards.
     */
    String proposalGuid;
    String numberOfMembers;
    String baseProductId = "10001105";
    String lifeSumInsured = "3";
    String ageGroupOfEldestMember;

    PolicyDetailHealthLifeRequestModel healthLifePolicy;
    private PolicyDetailHealthLifeResponseModel healthLifePolicyServer;

    /**
     * Sets defaults that the resume body sends as they are; numberOfMembers is replaced by the
     * member-list size whenever arguments are present.
     */
    public PMLISummaryFragment() {
        new ArrayList<>();
        tenure = "1";
        ageGroupOfEldestMember = "56 - 60 years";
        numberOfMembers = "1";
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new PrefsHelper(activity,getString(R.string.app_name));
        ((MainActivity)activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(),false);
        
        // A cached root view may still be attached to its previous container, and Android throws
        // if a view with a parent is added again, so the else branch detaches it first.
        if (rootView == null) {
        	AnalyticsHelper.trackScreen((BaseActivity) activity,"PMLI_Summary_Detail");
            if(getArguments()!=null) {
                createPolicyRequest = getArguments().getString("create_policy_request");
                createPolicyResponse = getArguments().getString("create_policy_response");
                appointee = getArguments().getString("appointee");
                nominee = getArguments().getString("nominee");
                healthLifePolicy = getArguments().getParcelable("health_life_policy");
                // The "health_life_policy" parcelable must be present when arguments exist; with
                // three members, numberOfMembers becomes "3".
                numberOfMembers = String.valueOf(healthLifePolicy.getMemberList().size());
                healthLifePolicyServer = getArguments().getParcelable("health_life_policy_server");
                premiumAmount = healthLifePolicyServer.getBiJsonData().getMODAL_PREM_TAX();
                // Keys are read in order, and a missing one throws JSONException. The catch only
                // prints it, so fields read before the failure keep their values and later ones
                // stay null.
                try {
                    JSONObject jsonResponse = new JSONObject(createPolicyResponse);
                    JSONObject jsonTma = jsonResponse.getJSONObject("tma");
                    JSONObject jsonHeader = jsonTma.getJSONObject("tma_header");
                    applicationNumber = jsonHeader.getString("applicationnumber");
                    JSONObject jsonBody = jsonTma.getJSONObject("tma_body");
                    JSONObject jsonProductDetails = jsonBody.getJSONObject("productdetails");
                    JSONObject jsonPiDetails = jsonBody.getJSONObject("pidetails");
                    sumInsured = jsonProductDetails.getString("suminsured");
                    mobileNumber = jsonPiDetails.getString("mobphonenum2");
                    emailAddress = jsonPiDetails.getString("emailadd");
                    firstName = jsonPiDetails.getString("firstname");
                    coverType = jsonPiDetails.getString("typeofcover_");
                    address = jsonPiDetails.getString("permaddressline1") + "," + jsonPiDetails.getString("permaddresscity") + ", " + jsonPiDetails.getString("permaddressstate");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
			rootView = inflater.inflate(R.layout.fragment_pmli_summary,container, false);
            disclaimerLayout = (LinearLayout) rootView.findViewById(R.id.mDisclaimer_layout);
            disclaimerCheckBox = (CheckBox) rootView.findViewById(R.id.mDisclaimerChk);
            txvSumInsured = (TextView) rootView.findViewById(R.id.txvSumInsuredValue);
            txvTenure = (TextView) rootView.findViewById(R.id.txvTenureValue);
            txvPremium =  (TextView) rootView.findViewById(R.id.txvUserTotalPremium);
            txvApplication = (TextView) rootView.findViewById(R.id.txvUserApplicationNumber);
            txvContactDetail = (TextView) rootView.findViewById(R.id.txvUserContactAddress);
            txvPlanType = (TextView) rootView.findViewById(R.id.txvUserPlanType);
            txvApplication.setText(applicationNumber);
            txvTenure.setText(tenure);
            txvPremium.setText(premiumAmount);
            txvSumInsured.setText(sumInsured);
            txvPlanType.setText("Mera Mediclaim");
            txvContactDetail.setText(address);

            Button btnProceedToPay = (Button) rootView.findViewById(R.id.btnProceedToPay);
            btnSendLink = (Button) rootView.findViewById(R.id.btnSendPaymentLink);
            btnSendLink.setOnClickListener(this);
            btnProceedToPay.setOnClickListener(this);
            // Clearing the transformation method stops the button from showing its label in all
            // caps, so the text appears as written.
            btnProceedToPay.setTransformationMethod(null);
            new RmContactClickListener(activity,rootView,null);

		} else {
	        ViewParent parent = rootView.getParent();
	        if (parent instanceof ViewManager) {
	            ((ViewManager) parent).removeView(rootView);
	        }
	    }
        return rootView;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onClick(View v) {
    	// Dispatches on the clicked view's id; ids other than the two buttons are ignored.
    	switch(v.getId()){
    	case R.id.btnProceedToPay:
            // Forwards the original arguments, plus the parsed mobile, email, application number
            // and sum insured, so the OTP fragment gets the same policy data.
            Bundle bundle = new Bundle();
            bundle.putString("mobile",mobileNumber);
            bundle.putString("email",emailAddress);
            bundle.putString("proposalnum",applicationNumber);
            bundle.putString("sum_insured",sumInsured);
            bundle.putString("create_policy_response",createPolicyResponse);
            bundle.putString("create_policy_request",createPolicyRequest);
            bundle.putString("appointee",appointee);
            bundle.putString("nominee",nominee);
            bundle.putParcelable("health_life_policy",healthLifePolicy);
            bundle.putParcelable("health_life_policy_server",healthLifePolicyServer);
            ((MainActivity)activity).replaceFragment(new OtpVerifyPmliFragment(),bundle,true);
            break;
            case R.id.btnSendPaymentLink:
                sendPaymentLink();
                break;
    	}
    }

    /**
     * Starts only the save step; onResult issues the resume request after a successful save.
     */
    private void sendPaymentLink() {
        sendRequest(578);
    }

    private String buildResumeRequestBody(){
        JSONObject requestBody = new JSONObject();
        try {
            // Whole lakhs by integer division: 500000 gives 5 and 250000 gives 2. A null or
            // non-numeric sumInsured throws NumberFormatException, and a null coverType throws
            // NullPointerException. The JSONException catch here does not handle either, so they
            // reach sendRequest's catch, which hides the progress and shows a toast.
            int sumInInLakh = Integer.parseInt(sumInsured)/100000;
            requestBody.put("emailAddress",emailAddress);
            requestBody.put("proposalGuid",proposalGuid);
            requestBody.put("firstName",firstName);
            requestBody.put("numberOfMembers",numberOfMembers);
            requestBody.put("coverTypeCd",coverType.toUpperCase());
            requestBody.put("ageGroupOfEldestMember",ageGroupOfEldestMember);
            requestBody.put("premiumAmt",premiumAmount);
            requestBody.put("tenure",tenure);
            requestBody.put("mobileNum",mobileNumber);
            requestBody.put("smsFlag",true);
            requestBody.put("baseProductId",baseProductId);
            requestBody.put("lifeSumInsured",lifeSumInsured);
            requestBody.put("sumInsured",sumInInLakh+"");
            requestBody.put("label","Lakhs");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put fails, the object is returned with the keys added before the failure.
        return requestBody.toString();
    }

    // 578 saves the proposal, 579 resumes it so the payment link is sent
    private void sendRequest(int requestCode) {
        // Returns before any progress is shown, so nothing needs dismissing on this path.
        if(!NetworkUtils.isNetworkConnected(activity)){
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        try {
            FormStringRequest request=null;
            String tag="";

            switch (requestCode) {
                case 578:
                {
                    showProgress("Sending link..");
                    // Rebuilds the request from the stored string: sets applicationNum in the
                    // header and drops executivename from financialreport. Only the "tma" object
                    // is wrapped into the new body, so other top-level keys of the original
                    // request are not sent. A missing key throws here and goes to the catch.
                    JSONObject requestObject = new JSONObject(createPolicyRequest);
                    JSONObject jsonTma = requestObject.getJSONObject("tma");
                    JSONObject jsonHeader = jsonTma.getJSONObject("tma_header");
                    jsonHeader.put("applicationNum",applicationNumber);
                    JSONObject jsonBody = jsonTma.getJSONObject("tma_body");
                    JSONObject jsonProductDetails = jsonBody.getJSONObject("financialreport");
                    jsonProductDetails.remove("executivename");
                    JSONObject jsonWrapper = new JSONObject();
                    jsonWrapper.put("tma",jsonTma);
                    String rb = jsonWrapper.toString();
                    AppLogger.debug("eclipse rb saveproposal",rb);
                    // Throwing sends control to the catch below, which dismisses the progress
                    // already shown.
                    if(StringUtils.isEmpty(rb))throw new Exception("Request body null, problem in creating request");
                    request = FormStringRequest.newPost("https://mobility.insurer.example/api/instaBiz/savePMLIProposal.json", new ResponseHandler(this, requestCode), rb, "application/json", RequestHeaders.authHeaders(getBearerToken(),getRefreshToken(), NetworkUtils.getAndroidId(activity),getUserId()), activity);
                    tag = "saveproposal";
                    break;
                }
                case 579:
                    showProgress("Sending link..");
                    String requestBody = buildResumeRequestBody();
                    AppLogger.debug("eclipse rb resumeproposal",requestBody);
                    if(StringUtils.isEmpty(requestBody))throw new Exception("Request body null, problem in creating request");
                    request = FormStringRequest.newPost("https://mobility.insurer.example/api/instaBiz/resumeFaveoProposal.json", new ResponseHandler(this, requestCode), requestBody, "application/json", RequestHeaders.authHeaders(getBearerToken(),getRefreshToken(), NetworkUtils.getAndroidId(activity),getUserId()), activity);
                    tag = "UploadPmliDoc";
                    break;
                default:
                    // Unknown codes return before queueing, so a null request is never added to
                    // the queue.
                    return;
            }
            // Requests are queued under a tag, and the reply arrives in onResult through the
            // ResponseHandler built with the same code.
            MainApplication.getInstance().getDataStore().addToRequestQueue(request, tag);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    @Override
    public void onResult(String result, boolean isError, int requestCode) {
        try {
            dismissProgress();
            // An empty or null result, error or not, gets the generic toast. isError is not read,
            // so a non-empty error body is parsed like a success.
            if (!StringUtils.isEmpty(result)) {
                switch (requestCode) {
                    case 578: {
                        AppLogger.debug("eclipse res saveproposal", result);
                        JSONObject responseObject = new JSONObject(result);
                        // Success needs two checks: the top-level boolean "status", then "status"
                        // equal to "1" inside data.responseData.
                        boolean isSuccess = responseObject.getBoolean("status");
                        String errorMessage = "";
                        if (isSuccess) {
                            JSONObject data = responseObject.getJSONObject("data");
                            JSONObject responseData = data.getJSONObject("responseData");
                            String status = responseData.getString("status");
                            if (status.equals("1")) {
                                JSONObject saveProposalResponse = data.getJSONObject("intSavePMLICreatePolicyIntIO");
                                proposalGuid = saveProposalResponse.getString("proposalGuidNumber");
                                // Starts the resume request; the break skips the toast below, so
                                // the user sees no message between the two steps.
                                sendRequest(579);
                                break;
                            } else {
                                errorMessage = getString(R.string.something_went_wrong_try_again);
                            }
                        } else {
                            // When the top-level status is false, the server's "error" text is
                            // shown as it is; if that key is missing, the exception path shows the
                            // generic toast instead.
                            errorMessage = responseObject.getString("error");
                        }
                        ToastUtils.show(activity,errorMessage);
                        break;
                    }

                    case 579:
                    {
                        AppLogger.debug("eclipse res resumeproposal", result);
                        JSONObject responseObject = new JSONObject(result);
                        boolean isSuccess = responseObject.getBoolean("status");
                        String msg = "";
                        if(isSuccess){
                            JSONObject data = responseObject.getJSONObject("data");
                            JSONObject responseData = data.getJSONObject("responseData");
                            String status = responseData.getString("status");
                            if(status.equals("1")){
                                msg = "Payment link has been sent to youe email id";
                                ToastUtils.show(activity,msg);
                                ((MainActivity)activity).getSupportFragmentManager().popBackStack(null,androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                ((MainActivity)activity).showFragment(new QuotationCalPremiumFragment(),null,false,true);
                                break;
                            }else {
                                msg = getString(R.string.something_went_wrong_try_again);
                            }
                        }else{
                            msg = responseObject.getString("error");
                        }
                        ToastUtils.show(activity,msg);
                        break;
                    }
                }
            }else{
                ToastUtils.show(activity,getString(R.string.something_went_wrong_try_again));
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity,getString(R.string.something_went_wrong_try_again));
        }
    }
}
