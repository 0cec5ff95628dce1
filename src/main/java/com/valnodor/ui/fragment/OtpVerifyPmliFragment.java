/*
 * Sends an OTP for a proposal, checks the code the user types, and opens the payment screen once
 * the server confirms it. onCreateView reads proposal, contact and policy data from the arguments,
 * binds the resend and submit buttons, and requests an OTP straight away with code 43. The resend
 * button repeats that request, and submit sends code 42 with the entered OTP. Both go through
 * callOtpApi, which builds a JSON body and queues a POST whose reply reaches onResult with the
 * same code. onResult unwraps an outer status model, parses its data string into a model for that
 * code, shows the server's message, and calls openPayment when verification succeeds.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import callback.ResponseHandler;
import network.FormStringRequest;
import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.BaseModelMobilityStatus;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.model.otppmli.OTPResendModel;
import com.valnodor.model.otppmli.OTPVerificationModel;
import com.valnodor.util.AppLogger;
import com.valnodor.util.RequestHeaders;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerifyPmliFragment extends BaseFragment implements
        View.OnClickListener, ResponseHandler.ResultCallback {

    View rootView;
    EditText otpInput;
    TextView resendButton, submitButton;

    /**
     * Read from the "health_life_policy_server" argument. It supplies the premium and is forwarded
     * whole to the payment screen.
     */
    private PolicyDetailHealthLifeResponseModel responseModel;
    PolicyDetailHealthLifeRequestModel requestModel;

    /**
     * Filled from the arguments in onCreateView. They are reused later by the request bodies and
     * the payment bundle.
     */
    String proposalNum, emailId, mobileNum;
    String premium, sumInsured;
    String nominee, appointee;

    /**
     * A fresh view is inflated on every call, so the OTP request below is sent each time the view
     * is created.
     */
    @Override    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_otp_au, container, false);

        if (getArguments() != null) {
            getArguments().getString(
                    "create_policy_request");
            getArguments().getString(
                    "create_policy_response");

            appointee = getArguments().getString("appointee");
            nominee = getArguments().getString("nominee");


            requestModel = getArguments().getParcelable(
                    "health_life_policy");
            responseModel = getArguments().getParcelable(
                    "health_life_policy_server");

            // If arguments are present, "health_life_policy_server" must be too, or reading its BI
            // data throws here.
            premium = responseModel.getBiJsonData().getMODAL_PREM_TAX();

            sumInsured = getArguments().getString("sum_insured");

            mobileNum = getArguments().getString("mobile");
            emailId = getArguments().getString("email");
            proposalNum = getArguments().getString("proposalnum");

        }


        // Binds the views before any request can read otpInput. The buttons only respond after
        // this.
        bindViews();

        callOtpApi(43);
        return rootView;
    }

    /**
     * Code 42 verifies and code 43 sends the OTP. Other codes do nothing. Any exception thrown
     * while building or queueing a request is caught below, which dismisses progress and shows a
     * retry message.
     */
    private void callOtpApi(int requestCode) {
        // Network Check
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        FormStringRequest postRequest = null;
        try {
            switch (requestCode) {
                case 42: {
                    // Progress is shown before the body is built, so the catch block has a dialog
                    // to dismiss if building fails.
                    showProgress("Verifying OTP..");
                    String body = buildVerifyBody();
                    AppLogger.debug("eclipse req", "https://mobile-api.example/api/instaBiz/verifyOTPForPDFGeneration.json");

                    if (StringUtils.isEmpty(body)) {
                        throw new Exception(
                                "Request body null, problem in creating request");
                    }
                    // Posts the JSON verify body with auth headers. The reply goes to onResult
                    // with code 42.
                    postRequest = FormStringRequest.newPost(
                            "https://mobile-api.example/api/instaBiz/verifyOTPForPDFGeneration.json", new ResponseHandler(
                                    this, requestCode), body,
                            "application/json",
                            RequestHeaders.authHeaders(getBearerToken(),getRefreshToken(),NetworkUtils.getAndroidId(activity),getUserId()), activity);

                    // Each request type is queued under its own tag, "verifyotp" or "resendotp".
                    MainApplication.getInstance().getDataStore()
                            .addToRequestQueue(postRequest, "verifyotp");
                    break;
                }
                case 43: {
                    showProgress("Sending OTP..");
                    String body = buildResendBody();
                    AppLogger.debug("eclipse req",body +" "+ "https://mobile-api.example/api/instaBiz/resendOTPDetails.json");
                    if (StringUtils.isEmpty(body)) {
                        throw new Exception(
                                "Request body null, problem in creating request");
                    }
                    // Same request shape as verify, sent to the resend URL with the code-43
                    // handler.
                    postRequest = FormStringRequest.newPost(
                            "https://mobile-api.example/api/instaBiz/resendOTPDetails.json",
                            new ResponseHandler(this, requestCode), body,
                            "application/json",
                            RequestHeaders.authHeaders(getBearerToken(),getRefreshToken(),NetworkUtils.getAndroidId(activity),getUserId()), activity);

                    MainApplication.getInstance().getDataStore()
                            .addToRequestQueue(postRequest, "resendotp");
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    private void bindViews() {
        otpInput = rootView.findViewById(R.id.et_verify_otp);
        resendButton = rootView.findViewById(R.id.otp_verify_resend);
        submitButton = rootView.findViewById(R.id.otp_verify_submit);

        resendButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);


    }

    /**
     * Forwards the proposal number, sum insured, premium, policy model, nominee and appointee to
     * PaymentWebviewFragment. It also fixes planType to "PMLI", fromQuotation to true and
     * businessTypeCd to "NEWBUSINESS", and copies enable_si from the arguments (default false).
     */
    private void openPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("proposalNum", proposalNum);
        bundle.putString("planType", "PMLI");
        bundle.putString("sumInsured", sumInsured);
        bundle.putParcelable("Policy", responseModel);
        bundle.putString("premium", premium);
        bundle.putBoolean("fromQuotation", true);
        bundle.putString("businessTypeCd", "NEWBUSINESS");

        bundle.putBoolean("is_from_pmli", true);
        bundle.putString("appointee", appointee);
        bundle.putString("nominee", nominee);

        bundle.putBoolean("enable_si", getArguments().getBoolean("enable_si", false));

        ((MainActivity)
                activity).replaceFragment(new PaymentWebviewFragment(), bundle, true);
    }

    private void resendOtp() {
        callOtpApi(43);
    }

    /**
     * Rejects an empty field with a toast before any network call. Otherwise it sends code 42.
     */
    private void submitOtp() {
        if (StringUtils.isEmpty(otpInput.getText().toString())) {
            ToastUtils.show(getActivity(), "Enter OTP");
            return;
        }
        callOtpApi(42);
    }

    /**
     * Produces e.g. {"mobileNum":"…","emailId":"…","proposalNum":"…","pmliFlag":"YES"}. org.json
     * drops a key whose value is null, so missing arguments are left out of the body rather than
     * sent as null.
     */
    private String buildResendBody() {


        JSONObject jObj = new JSONObject();
        try {

            jObj.put("mobileNum", mobileNum);
            jObj.put("emailId", emailId);
            jObj.put("proposalNum", proposalNum);

            jObj.put("pmliFlag", "YES");
        } catch (JSONException e) {

            e.printStackTrace();
        }


        return jObj.toString();
    }

    /**
     * The OTP is trimmed before sending. Note the lowercase keys "otpnum" and "proposalnum",
     * unlike "proposalNum" in the resend body.
     */
    private String buildVerifyBody() {

        JSONObject jObj = new JSONObject();
        try {

            jObj.put("otpnum", otpInput.getText().toString().trim());
            jObj.put("proposalnum", proposalNum);
            jObj.put("pmliFlag", "YES");
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return jObj.toString();
    }

    /**
     * Progress is dismissed first for every reply. An empty result shows the generic message. The
     * whole body sits in a try, so a parse failure or a missing nested object also ends in the
     * generic message instead of crashing.
     */
    @Override
    public void onResult(String result, boolean status, int requestCode) {
        try {
            dismissProgress();

            AppLogger.debug("eclipse res res::", result);
            String error = getString(R.string.something_went_wrong_try_again);
            if (!StringUtils.isEmpty(result)) {


                switch (requestCode) {
                    case 42: {
                        // The outer model carries a status flag, an error text and a data string.
                        // The data string is parsed a second time into the model for this request
                        // code.
                        BaseModelMobilityStatus baseModel = new Gson()
                                .fromJson(result, BaseModelMobilityStatus.class);

                        if (baseModel.isStatus()) {
                            OTPVerificationModel verificationModel = new Gson()
                                    .fromJson(baseModel.getData(),
                                            OTPVerificationModel.class);
                            // Success needs both a nested status of "1" and the exact verification
                            // text "OTP Verified Successfully." (case ignored). Only then does the
                            // flow move on to payment.
                            if (verificationModel.getResponseData().getStatus().equals("1") && verificationModel.getPolicyOTPForPDFIO().getOptVerification().equalsIgnoreCase("OTP Verified Successfully.")) {
                                String message = verificationModel.getPolicyOTPForPDFIO().getOptVerification();
                                ToastUtils.show(activity, message);
                                openPayment();
                            } else {
                                // On failure the server's verification text is shown. If reading
                                // it throws, for example because that object is absent, the
                                // generic message is shown instead.
                                try {
                                    String message = verificationModel.getPolicyOTPForPDFIO().getOptVerification();
                                    ToastUtils.show(activity, message);
                                } catch (Exception e) {
                                    ToastUtils.show(activity, error);
                                }
                            }
                        } else {
                            // The outer error text is preferred when it is non-empty. Otherwise
                            // the generic message is used.
                            if (!StringUtils.isEmpty(baseModel.getError())) {
                                String message = baseModel.getError();
                                ToastUtils.show(activity, message);
                            } else {
                                ToastUtils.show(activity, error);
                            }
                        }
                        break;
                    }
                    case 43: {
                        BaseModelMobilityStatus baseModel = new Gson()
                                .fromJson(result, BaseModelMobilityStatus.class);

                        if (baseModel.isStatus()) {
                            OTPResendModel verificationModel = new Gson()
                                    .fromJson(baseModel.getData(),
                                            OTPResendModel.class);
                            // A nested status of "1" shows the server's OTP statement. Any other
                            // status shows the generic message.
                            if (verificationModel.getResponseData().getStatus().equals("1")) {
                                String message = verificationModel.getResendOtpDetailsIO().getOtpstatement();
                                ToastUtils.show(activity, message);
                            } else {
                                ToastUtils.show(activity, error);
                            }
                        } else {
                            if (!StringUtils.isEmpty(baseModel.getError())) {
                                String message = baseModel.getError();
                                ToastUtils.show(activity, message);
                            } else {
                                ToastUtils.show(activity, error);
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }
            } else {
                ToastUtils.show(activity, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Routes clicks by view id: resend repeats code 43, submit validates the field and sends code
     * 42.
     */
    @Override    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.otp_verify_resend:
                resendOtp();
                break;
            case R.id.otp_verify_submit:
                submitOtp();
                break;
            default:
                break;
        }
    }

}
