/*
 * Lets the user confirm an email address and send a payment link for a proposal, then shows a
 * success animation and returns to MainActivity. onCreateView reads the arguments and builds a
 * SendPaymentLinkRequest from the "Policy" parcelable, in which the first member is the proposer
 * and every later member is an insured. A Send click checks the email and calls sendPaymentLink,
 * which posts the form through the application's request queue. The form itself is built only when
 * Volley asks for it in getParams. handleResponse reads the JSON reply, and on success it saves
 * the arguments to DocumentStore before the delayed redirect.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.DocumentStore;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.Insured;
import com.valnodor.model.SendPaymentLinkRequest;
import com.valnodor.util.AppLogger;
import com.valnodor.util.RequestHeaders;
import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPaymentLinkDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Host activity saved in onAttach. It is used for the network check, the progress dialog,
     * toasts and the request queue, and it is cast to MainActivity on Send, so the host must be a
     * MainActivity.
     */
    private Context hostContext;

    private String logTag = SendPaymentLinkDialog.class.getSimpleName();
    private EditText emailInput;
    private String proposalNumber;
    /**
     * Recreated on each sendPaymentLink call and filled only inside getParams, so values from an
     * earlier send are not carried over.
     */
    private HashMap<String, String> params;
    private ProgressDialog progressDialog;
    private ImageView gifImageView;
    private RelativeLayout sendPaymentLayout;
    private LinearLayout successLayout;
    private CreatePolicyDetailModel policyDetail;
    /**
     * Stays null when the arguments hold no "Policy"; Gson then writes it as the text null, both
     * in the log and in policy_details.
     */
    private SendPaymentLinkRequest paymentRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.dialog_send_payment_link, container, false);
        emailInput = view.findViewById(R.id.edtEmail);
        sendPaymentLayout = view.findViewById(R.id.sendPaymentLayout);
        successLayout = view.findViewById(R.id.successLayout);
        gifImageView = view.findViewById(R.id.gifImageView);


        // Without arguments, the proposal number and the request stay null and the email field
        // stays empty.
        if (getArguments() != null) {
            proposalNumber = getArguments().getString("proposalNum");
            emailInput.setText(getArguments().getString("email"));

            policyDetail = getArguments().getParcelable("Policy");

            if(policyDetail != null) {
                // Member 0 is the proposer, so the count leaves it out: three entries give "2".
                int members = policyDetail.getMemberDetails().size() - 1;
                paymentRequest = new SendPaymentLinkRequest();
                paymentRequest.setProductName(getArguments().getString("planType"));
                paymentRequest.setMembers(""+members);
                paymentRequest.setSumInsured(getArguments().getString("sum_insured"));
                paymentRequest.setPremium(policyDetail.getPremium());
                // The proposer's name and date of birth, plus the first contact number and first
                // email, come from member 0, and only when the list has an entry.
                if(policyDetail.getMemberDetails().size() > 0) {
                    paymentRequest.setProposerName(policyDetail.getMemberDetails().get(0).getFirstName() + " " + policyDetail.getMemberDetails().get(0).getLastName());
                    paymentRequest.setDobProposer(policyDetail.getMemberDetails().get(0).getDob());
                    if(policyDetail.getMemberDetails().get(0).getContactDetail().size() > 0) {
                        paymentRequest.setContactProposer(policyDetail.getMemberDetails().get(0).getContactDetail().get(0).getContactNum());
                    }
                    if(policyDetail.getMemberDetails().get(0).getEmailDetail().size() > 0) {
                        paymentRequest.setEmailProposer(policyDetail.getMemberDetails().get(0).getEmailDetail().get(0).getEmailAddress());
                    }

                    ArrayList<Insured> getInsuredList = new ArrayList<>();
                    // Each member after index 0 becomes an Insured with its full name and
                    // relation. With three members the list holds two entries; with one member it
                    // stays empty but is still set on the request.
                    if(policyDetail.getMemberDetails().size() > 1) {
                        for (int i = 1; i < policyDetail.getMemberDetails().size(); i++) {
                            Insured insured = new Insured();
                            insured.setName(policyDetail.getMemberDetails().get(i).getFirstName() + " "
                                    + policyDetail.getMemberDetails().get(i).getLastName());
                            insured.setRelation(policyDetail.getMemberDetails().get(i).getRelation());

                            getInsuredList.add(insured);

                        }
                    }
                    paymentRequest.setInsured(getInsuredList);

                }
            }

            // Debug log of the request as it will be sent.
            Log.d(logTag, "onCreateView: "+ new Gson().toJson(paymentRequest));

            // Move cursor to end of the input field
            emailInput.setSelection(emailInput.getText().length());

        }
        // requestFeature only works before the window's content is set, which the DialogFragment
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Button btnSend =  view.findViewById(R.id.btnSend);
        // A null transformation method turns off the default all-caps label, so the button text
        // shows as written in the layout.
        btnSend.setTransformationMethod(null);
        btnSend.setOnClickListener(this);

        Button btnCancel =  view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        btnCancel.setTransformationMethod(null);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostContext = activity;
    }

    private void sendPaymentLink() {
        // When offline, only a no-network toast is shown and no request is queued.
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(hostContext);
        if(isNetworkAvailable) {
            // Non-cancelable, indeterminate progress; both the success and the error listener
            // dismiss it.
            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setTitle(null);
            progressDialog.setMessage("Processing please wait ...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();

            String url = "https://mobilityprod.insurer.example/api/partners/sendPaymentLink.json";

            params = new HashMap<String, String>();
            StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if(progressDialog != null){
                                progressDialog.dismiss();
                            }
                            handleResponse(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(progressDialog != null){
                                progressDialog.dismiss();
                            }
                            AppLogger.log(logTag, "onErrorResponse-> " + error.toString());
                            // Any Volley failure, including HTTP errors and timeouts, ends in the
                            // generic error toast.
                            ToastUtils.show(hostContext, getResources().getString(R.string.error_msg));
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body, so the email is read
                    // from the field at that moment and trimmed. The request is serialised to JSON
                    // under policy_details.
                    params.put("source", "android");
                    params.put("proposal_number", proposalNumber);
                    String email = emailInput.getText().toString().trim();
                    RequestHeaders.identity(email);
                    params.put("email", email);

                    params.put("policy_details", new Gson().toJson(paymentRequest));

                    AppLogger.log(logTag, "getParams-> " + params.toString());
                    return params;
                }

            };

            // app context required...
            ((MainApplication)hostContext.getApplicationContext()).getDataStore().addToRequestQueue(request, "SendPaymentLink Api");
        } else {
            ToastUtils.show(hostContext, getString(R.string.no_network));
        }
    }

    /**
     * Success needs a non-empty reply whose "status" reads "true" in any case. A status other than
     * true shows the reply's "error" text. An empty reply, unparsable JSON or a missing key ends
     * in the generic error toast at the end.
     */
    private void handleResponse(String response) {
        if(!StringUtils.isNullOrEmpty(response)) {
            AppLogger.log(logTag, "onResponse -> " + response);

            try {
                JSONObject jsonObj = new JSONObject(response);

                // getString turns a JSON boolean true into "true", so both true and "true" pass.
                if(jsonObj.getString("status").equalsIgnoreCase("true")) {
                    //redirect user to thanks screen
                    storeArguments();

                    // Hides the form and shows the success layout with the animated GIF.
                    sendPaymentLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .asGif()
                            .load(R.drawable.email_sent_success)
                            .into(gifImageView);

                    redirectToMainAfterDelay();
                    // Returning here skips the generic error toast below; the else branch returns
                    // for the same reason.
                    return;

                } else {
                    ToastUtils.show(hostContext, jsonObj.getString("error"));
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtils.show(hostContext, getResources().getString(R.string.error_msg));
    }

    /**
     * Runs only after a successful send, so the user sees the success GIF for 10 seconds first.
     */
    private void redirectToMainAfterDelay() {
        // Posted on the main looper, so the dismiss and startActivity() run on the UI thread; it
        // does nothing once the dialog has left its activity, and the activity may be stopped.
        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and removes the activities
        // above it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isAdded()) return;
            // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once the
            // activity has saved its state.
            dismissAllowingStateLoss();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }, 10000); // Delay for 10 seconds
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // The text is checked untrimmed, so surrounding spaces fail the pattern, while
                // getParams later sends a trimmed copy.
                String emailID = emailInput.getText().toString();
                if(!TextUtils.isEmpty(emailID)) {
                    // A valid address shows the host's loader and starts the request; empty or
                    // invalid input only shows a toast.
                    if(Patterns.EMAIL_ADDRESS.matcher(emailID).matches()) {
                        ((MainActivity) hostContext).showLoader();
                        sendPaymentLink();
                    } else {
                        ToastUtils.show(hostContext, getString(R.string.enter_valid_email));
                    }
                } else {
                    ToastUtils.show(hostContext, getString(R.string.enter_email));
                }
                break;

            case R.id.btnCancel:
                // Cancel closes the dialog without sending anything.
                dismiss();
                break;
        }

    }

    /**
     * Loads the whole argument bundle into DocumentStore under the stored "user_id", which is "0"
     * when none was saved. A false result from insert() only shows a toast.
     */
    protected void storeArguments() {

        DocumentStore ds = new DocumentStore(getActivity());
        List returnData = new ArrayList();
        // The preferences file is named by the app_name string resource.
        PrefsHelper ph = new PrefsHelper(getContext(), getString(R.string.app_name));
        String userId = ph.getString("user_id", "0");
        ds.setUserId(userId);
        // The full argument bundle is stored, including the "Policy" parcelable, not just the
        // built request.
        if (!ds.insert(getArguments())) {
            ToastUtils.show(getActivity(), "Sorry ! Some technical error occurred. Contact your admin.");
        }
    }
}
