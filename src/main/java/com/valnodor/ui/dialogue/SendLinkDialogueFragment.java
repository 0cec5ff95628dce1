/*
 * Shows a dialog that collects a first name, email, mobile number and pin code for a quote and
 * sends them to a quote-email service. On Send, onClick checks each field, copies the values into
 * the SendQuoteModel given to the constructor, and calls sendEmailQuote. sendEmailQuote builds the
 * body with buildEmailQuoteJson and queues a POST whose ResponseHandler is given this fragment and
 * request id 30. The reply is read in onResult (an XML payload wrapped in JSON) or in onId (JSON),
 * and the outcome is shown as a toast. context is set in onAttach and the form fields and
 * preferences in onCreateView, so both must run before a click.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CreatePolicyErrorModel;
import com.valnodor.model.SendQuoteModel;
import com.valnodor.model.SendQuoteResponseModel;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Acts as the click listener for both buttons and as the receiver of request results through the
 * two callback interfaces.
 */
public class SendLinkDialogueFragment extends DialogFragment
        implements View.OnClickListener,IdCallback, ResponseHandler.ResultCallback {
    /**
     * Bound in onCreateView and read only in onClick, so they are null until the view has been
     * created.
     */
    private EditText emailFiled,firstNameFiled,contactFiled,pinCodeFiled;
    /**
     * Set only by the one-argument constructor; when it is null, the Send button returns without
     * doing anything.
     */
    private SendQuoteModel quoteModel;
    /**
     * Created in onCreateView and read for "user_id" and "pa_multiplier" when the request and its
     * headers are built.
     */
    private PrefsHelper preferences;
    /**
     * Created on the first showProgress call and reused after that, so hideProgress has to handle
     * null.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the host activity from onAttach and is used for every toast, string lookup and network
     * call.
     */
    private Context context;

    /**
     * Leaves quoteModel null, so a fragment built this way cannot send.
     */
    public SendLinkDialogueFragment(){
    }

    public SendLinkDialogueFragment(SendQuoteModel model){
        this.quoteModel=model;
    }

    /**
     * Handles a reply that is already JSON. Only request id 30 is parsed, and other ids are
     * ignored silently. A non-empty errorMsg is shown as it is. Otherwise the status or the joined
     * error list is shown.
     */
    @Override
    public void onId(String response, int requestId) {
        try{
            // An empty or null reply gets a fixed message, not the R.string.error_msg text.
            if (TextUtils.isEmpty(response)){
                Toast.makeText(context,"Unable to send email, please try again.",Toast.LENGTH_SHORT).show();
            }else {
                if (requestId == 30) {
                    SendQuoteResponseModel emailQuoteResponseModel = JsonUtils.fromJson(response, SendQuoteResponseModel.class);
                    String error = emailQuoteResponseModel.getErrorMsg();
                    if (TextUtils.isEmpty(error)) {
                        // Walks the nested envelope to reach the details. A null anywhere on this
                        // chain throws and ends up in the catch below, which shows no toast.
                        SendQuoteResponseModel.SendQuoteInternalDetails sendQuoteInternalDetails = emailQuoteResponseModel.getEnvelope().getBody().getSendQuote().getSendDetail().getSendQuoteInternalDetails();
                        List<CreatePolicyErrorModel> errorList = sendQuoteInternalDetails.getErrorLists();
                        String errorMssg = "";
                        // A null list means success or a plain status, so the status text is
                        // shown.
                        if (errorList == null) {
                            errorMssg = sendQuoteInternalDetails.getStatus();
                            ToastUtils.show(context, errorMssg);
                        } else {
                            // Joins each description and ends each one with a newline. For
                            // example, descriptions "A" and "B" give "A\nB\n".
                            for (CreatePolicyErrorModel errorModel : errorList) {
                                errorMssg = errorMssg + errorModel.getErrorDesc() + "\n";
                            }
                            // An empty list leaves the text empty, so the generic error string is
                            // used.
                            if (TextUtils.isEmpty(errorMssg))
                                errorMssg = getString(R.string.error_msg);
                            ToastUtils.show(context, errorMssg);
                        }
                    } else {
                        ToastUtils.show(context, error);
                    }
                }
            }
        }catch (Exception e){
            // Failures here are only logged, so the user sees nothing.
            Log.e("errorMssg", e.getMessage());
        }
    }

    /**
     * Handles the service reply. The outer JSON has a boolean "status", and when status is true it
     * carries the real answer as an XML string under "data". When status is true and errorMsg is
     * empty, the result is shown and the method returns early. Every other path sets error and
     * shows it once at the end.
     */
    @Override
    public void onResult(String res, boolean flag, int apiId) {
        try {
            // Runs first so the spinner is closed on every path, including the early returns.
            hideProgress();
            String error;
            if (!TextUtils.isEmpty(res)) {

                JSONObject mainResponse = new JSONObject(res);
                // The body is parsed before this check, so a malformed reply for another id still
                // reaches the catch and shows the generic toast.
                if (apiId != 30) {
                    return;
                }
                // getBoolean throws if "status" is missing or not a boolean, which leads to the
                // generic toast in the catch.
                if (mainResponse.getBoolean("status")) {
                    String xml = mainResponse.getString("data");
                    // org.json turns each XML element into a nested JSON object keyed by tag name,
                    // which is why the model is reached through getEnvelope().getBody() and so on.
                    JSONObject jSonObject = XML.toJSONObject(xml);
                    SendQuoteResponseModel emailQuoteResponseModel = JsonUtils.fromJson(jSonObject.toString(), SendQuoteResponseModel.class);
                    error = emailQuoteResponseModel.getErrorMsg();
                    if (TextUtils.isEmpty(error)) {
                        SendQuoteResponseModel.SendQuoteInternalDetails sendQuoteInternalDetails = emailQuoteResponseModel.getEnvelope().getBody().getSendQuote().getSendDetail().getSendQuoteInternalDetails();
                        List<CreatePolicyErrorModel> errorList = sendQuoteInternalDetails.getErrorLists();
                        String errorMssg = "";
                        if (errorList == null) {
                            errorMssg = sendQuoteInternalDetails.getStatus();
                            ToastUtils.show(context, errorMssg);
                        } else {
                            for (CreatePolicyErrorModel errorModel : errorList) {
                                errorMssg = errorMssg + errorModel.getErrorDesc() + "\n";
                            }
                            if (TextUtils.isEmpty(errorMssg))
                                errorMssg = getString(R.string.error_msg);
                            ToastUtils.show(context, errorMssg);
                        }
                        // Prevents the shared toast below from firing a second time. If errorMsg
                        // is non-empty, the code falls through and shows that message instead.
                        return;
                    }
                }else if (!StringUtils.isNullOrEmpty(mainResponse.getString("error"))) {
                    // getString throws when "error" is absent, so a status-false reply without
                    // that key gets the generic toast from the catch.
                    error = mainResponse.getString("error");
                } else {
                    error = this.context.getString(R.string.error_msg);
                }
            } else {
                error = this.context.getResources()
                        .getString(R.string.error_msg);
            }

            ToastUtils.show(this.context, error);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this.context, this.context.getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Keeps the host activity as the context. onClick later casts it to MainActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context=activity;
    }

    /**
     * Checks the fields in order: first name, email, email format, contact, phone format, pin. At
     * the first failure it shows a toast and returns, so the dialog stays open for correction.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity) context).hideKeyboard();
        switch(view.getId()) {

            case R.id.btnSend:
                // Returns without dismissing the dialog.
                if (quoteModel==null){
                   return;
                }
                String firstName = firstNameFiled.getText().toString();
                if (TextUtils.isEmpty(firstName)){
                    ToastUtils.show(context,getString(R.string.enter_first_name));
                    return;
                }
                String email = emailFiled.getText().toString();
                if (TextUtils.isEmpty(email)){
                    ToastUtils.show(context,getString(R.string.enter_email));
                    return;
                }
                if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    ToastUtils.show(context,getString(R.string.enter_valid_email));
                    return;
                }
                String contact = contactFiled.getText().toString();
                if (TextUtils.isEmpty(contact)){
                    ToastUtils.show(context,getString(R.string.enter_contact));
                    return;
                }
                // Accepts digits with an optional leading plus, a group in parentheses, and
                // spaces, dots or hyphens. The text is sent exactly as typed.
                if(!Patterns.PHONE.matcher(contact).matches()){
                    ToastUtils.show(context,getString(R.string.enter_valid_contact_no));
                    return;
                }
                String pinCode = pinCodeFiled.getText().toString();
                // The pin is only checked for being non-empty; its format is not checked.
                if (TextUtils.isEmpty(pinCode)){
                    ToastUtils.show(context,getString(R.string.enter_pin));
                    return;
                }
                // These setters change the model instance passed to the constructor, so the
                // caller's reference sees the new values.
                quoteModel.setEmailAddress(email);
                quoteModel.setFirstName(firstName);
                quoteModel.setPin(pinCode);
                quoteModel.setMobileNum(contact);
                // Returns once the request is queued, or after the no-network toast, so the
                // dismiss below runs straight away.
                sendEmailQuote(30);
                // falls through: the dialog is dismissed once the request is sent

            case R.id.btnCancel:
                dismiss();
        }
    }

    /**
     * Inflates the form, creates the preferences store, binds the four fields and attaches this
     * fragment as the listener for both buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View android = inflater.inflate(R.layout.quotation_dialog, container, false);
        // The preferences are opened under the app-name string, and the stored user id is read
        // from them.
        preferences=new PrefsHelper(getActivity(),getString(R.string.app_name));
        emailFiled=android.findViewById(R.id.edtEmail);
        firstNameFiled=android.findViewById(R.id.edtFName);
        contactFiled=android.findViewById(R.id.edtContact);
        pinCodeFiled=android.findViewById(R.id.edtPinCode);
        // Removes the dialog title. This has to happen before the dialog's content is set, and
        // onCreateView runs before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Button btnSend=android.findViewById(R.id.btnSend);
        // Clearing the transformation method drops the button's default all-caps display, so the
        // label appears as written in the layout.
        btnSend.setTransformationMethod(null);
        btnSend.setOnClickListener(this);
        Button btnCancel=android.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        btnCancel.setTransformationMethod(null);
        return android;
    }

    // Maps a POS travel product id to the id sent with the quote; unknown ids fall back to 40001001
    public String mapProductId(String productId){
        // Comparison ignores case, and a null productId throws. For example, "40001050" becomes
        // "40001005", while "40001058" has no entry and gets the fallback.
        if (productId.equalsIgnoreCase("40001046"))
            return "40001001";
        else if (productId.equalsIgnoreCase("40001047"))
            return "40001002";
        else if (productId.equalsIgnoreCase("40001048"))
            return "40001003";
        else if (productId.equalsIgnoreCase("40001049"))
            return "40001004";
        else if (productId.equalsIgnoreCase("40001050"))
            return "40001005";
        else if (productId.equalsIgnoreCase("40001051"))
            return "40001006";
        else if (productId.equalsIgnoreCase("40001052"))
            return "40001007";
        else if (productId.equalsIgnoreCase("40001053"))
            return "40001008";
        else if (productId.equalsIgnoreCase("40001054"))
            return "40001009";
        else if (productId.equalsIgnoreCase("40001055"))
            return "40001010";
        else if (productId.equalsIgnoreCase("40001056"))
            return "40001011";
        else if (productId.equalsIgnoreCase("40001057"))
            return "40001012";
        else if (productId.equalsIgnoreCase("40001060"))
            return "40001015";
        else
            return "40001001";
    }
    /**
     * Builds the request body from quoteModel. It normalizes the age group, adds trip fields for
     * travel add-ons or add-on and age-band fields otherwise, then adds the shared fields. A
     * JSONException is printed and the partly filled object is returned. Other exceptions, such as
     * nulls in the model, pass up to the caller.
     */
    public JSONObject buildEmailQuoteJson(){
        JSONObject  emailQuoteObj=new JSONObject();
        String addOn = quoteModel.getAddOns();
        String ageGroupOfEldestMember = quoteModel.getAgeGroupOfEldestMember();
        try {
            // ">75" or "> 75" becomes "76 - 100".
            if(ageGroupOfEldestMember!=null && (ageGroupOfEldestMember.equalsIgnoreCase(">75") ||
                    ageGroupOfEldestMember.equalsIgnoreCase("> 75"))){
                ageGroupOfEldestMember="76 - 100";
            }
            if (!TextUtils.isEmpty(addOn) && (addOn.equalsIgnoreCase("Travel") || addOn.equalsIgnoreCase("Pos Travel"))){
                emailQuoteObj.put("tripTypeCd", quoteModel.getTripType());
                emailQuoteObj.put("maxTripPeriod", quoteModel.getMaxDuration());
                emailQuoteObj.put("noofTravellers", quoteModel.getNumberOfMembers());
                emailQuoteObj.put("policyCommencementDt", quoteModel.getTravelStartDate());
                emailQuoteObj.put("policyMaturityDt", quoteModel.getTravelEndDate());
                emailQuoteObj.put("travelGeographyCd", quoteModel.getTravellingTo());
                emailQuoteObj.put("slider", quoteModel.getSlider());
                // For plain "Travel", spaces around the hyphen are removed, so "76 - 100" becomes
                // "76-100". "Pos Travel" keeps the spaced form. A null age group throws here.
                if(!addOn.equalsIgnoreCase("Pos Travel")){
                   String ageGroup[] = ageGroupOfEldestMember.split("-");
                   if(ageGroup!=null && ageGroup.length>=2){
                       String group1=ageGroup[0];
                       String group2=ageGroup[1];
                       if(!TextUtils.isEmpty(group1) && !TextUtils.isEmpty(group2)){
                           ageGroupOfEldestMember=group1.trim()+"-"+group2.trim();
                       }
                   }
                }
            } else {
                // Sends the three age-band counts as empty strings.
                emailQuoteObj.put("addOns", addOn);
                if (quoteModel.mPlanType.equalsIgnoreCase("Care Super Saver") || quoteModel.mPlanType.equalsIgnoreCase("Care Freedom")){
                    emailQuoteObj.put("addOns", addOn);
                }
                emailQuoteObj.put("ageBand1Count", "");
                emailQuoteObj.put("ageBand2Count","");
                emailQuoteObj.put("ageBand3Count","");
            }
                // Carries whichever form of the age group the branches above produced.
                emailQuoteObj.put("ageGroupOfEldestMember",ageGroupOfEldestMember);
                String agentId=quoteModel.getAgentId();
                RequestHeaders.identity(agentId);
                emailQuoteObj.put("agentId",agentId);
                emailQuoteObj.put("coverTypeCd", quoteModel.getCoverTypeCd());
            // Uses integer division, so a stored 500000 gives "5" and 150000 gives "1".
            // getAddOns() must be non-null to reach contains.
            if((quoteModel.mPlanType.equalsIgnoreCase("Care") || quoteModel.mPlanType.equalsIgnoreCase("Care Smart Select")) && quoteModel.getAddOns().contains("PA")){
                emailQuoteObj.put("paSumInsured", String.valueOf(preferences.getInt("pa_multiplier",5)/100000));
            }
                String emailAddress=quoteModel.getEmailAddress();
                RequestHeaders.identity(emailAddress);
                emailQuoteObj.put("emailAddress",emailAddress);
                emailQuoteObj.put("firstName", quoteModel.getFirstName());
                emailQuoteObj.put("contactNum",quoteModel.getContactNum());
                emailQuoteObj.put("mobileNum", quoteModel.getMobileNum());
                // Four plan types send the total member count as the adult count. The others send
                // the adult count.
                emailQuoteObj.put("numberOfAdult", ((quoteModel.mPlanType.equalsIgnoreCase("Care") || quoteModel.mPlanType.equalsIgnoreCase("Care Freedom") || quoteModel.mPlanType.equalsIgnoreCase("Care Super Saver") || quoteModel.mPlanType.equalsIgnoreCase("Secure V2")) ? quoteModel.getNumberOfMembers() : quoteModel.getNumberOfAdult()));
                emailQuoteObj.put("numberOfChildren", quoteModel.getNumberOfChildren());
                emailQuoteObj.put("numberOfMembers", quoteModel.getNumberOfMembers());
                // Upper-casing with Locale.ENGLISH avoids locale-specific letter mappings, such as
                // the Turkish dotted i.
                emailQuoteObj.put("productFamilyId", quoteModel.getProductFamilyId().toUpperCase(Locale.ENGLISH));
                // Only "Pos Travel" quotes have their product id mapped through mapProductId.
                emailQuoteObj.put("productId",!TextUtils.isEmpty(addOn) && addOn.equalsIgnoreCase("Pos Travel") ? mapProductId(quoteModel.getProductId()) : quoteModel.getProductId());
                emailQuoteObj.put("sumInsured", quoteModel.getSumInsured());
                emailQuoteObj.put("tenure",quoteModel.getTenure());
                emailQuoteObj.put("premiumAmt", quoteModel.getPremiumAmt());
                emailQuoteObj.put("pinCode", quoteModel.getPin());
                emailQuoteObj.put("flag", "");
                // A plan type not in this chain gives a single space as the product name.
                emailQuoteObj.put("productName", ((quoteModel.mPlanType.equalsIgnoreCase("Care Super Saver")) ? "CARESUPERSAVER" :
                        (quoteModel.mPlanType.equalsIgnoreCase("Care Freedom")) ? "CAREFREEDOM" :
                                (quoteModel.mPlanType.equalsIgnoreCase("Care")) ? "CARE" :
                                        (quoteModel.mPlanType.equalsIgnoreCase("Care Smart Select")) ? "CARESMARTSELECT" :
                                                (quoteModel.mPlanType.equalsIgnoreCase("CARE for HNI")) ? "ELITEFAMILYCARE" :
                                                        (quoteModel.mPlanType.equalsIgnoreCase("Care Global")) ? "GLOBALCARE" : " "));
                emailQuoteObj.put("isPremiumCalculation","YES");
                String agentIdu=preferences.getString("user_id","0");
                RequestHeaders.identity(agentIdu);
            // Replaces the agentId put earlier, so the body carries the stored user id, or "0" if
            // none is stored.
            emailQuoteObj.put("agentId",agentIdu);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return emailQuoteObj;
    }
    /**
     * Checks the network first and stops with a toast if there is none. Only request id 30 builds
     * and queues anything.
     */
    public void sendEmailQuote(int requestId){
        if (!NetworkUtils.isNetworkConnected(context)){
            ToastUtils.show(context,context.getString(R.string.no_network));
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();

        if (requestId == 30) {
            showProgress(context.getString(R.string.loading));
            try {
                JSONObject jsonObject = buildEmailQuoteJson();
                String json = jsonObject.toString();
                // Sends the JSON text as an application/json POST. The headers are built from the
                // stored user id and the device's Android id.
                FormStringRequest formStringRequest = FormStringRequest.newPost("https://api.example/api/faveoSoap/sendEmailQuoteService.json", new ResponseHandler(this, requestId), json,
                        "application/json",
                        RequestHeaders.jsonHeaders(preferences.getString("user_id", "0"), NetworkUtils.getAndroidId(context)), context);
                VolleyManager.getInstance(context).addToRequestQueue(formStringRequest , "sendemailquoteservice Api");
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
                ToastUtils.show(context,context.getString(R.string.something_went_wrong_try_again));
            }
        }
    }

    /**
     * progressDialog may never have been created, for example when showProgress returned because
     * the activity was finishing.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Does nothing if the activity is finishing. Otherwise it creates the dialog once, updates its
     * message on each call, and shows it only if it is not already showing.
     */
    public void showProgress(String msg) {

        if (getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back and outside touches cannot close it; only hideProgress
            // closes it.
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener( new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the camera and search keys while the spinner is up.
                    // Other keys go through the normal handling.
                    if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        }

        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
