/*
 * Shows one proposal passed in the fragment arguments, fills the detail layout from it, and wires
 * three controls: call, mail and PDF. On first creation it either reads the customer's phone
 * number from the local contact database, when that table was refreshed less than a day ago, or
 * queues request id 7 to reload all of the agent's contacts, replace the table and pick this
 * customer's number. Server replies come back through onResult (Volley path) or onId (SOAP task
 * path), and both switch on the same request ids, 7 and 35. The mail control posts a JSON email
 * request. The PDF control posts the policy number joined to the start date, then decodes the
 * Base64 reply into a file under AppPaths.PDF_DIR and opens it through a FileProvider URI once
 * storage permissions are held.
 */
package com.valnodor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.pelvarel.ga.AnalyticsHelper;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.ContactDatabase;
import com.valnodor.model.ContactDetailList;
import com.valnodor.model.CustomerContactResponseModel;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.ProposalDetailModel;
import com.valnodor.model.ProposalSendEmailResponseModel;
import com.valnodor.model.SendPdfResponseModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.AppLogger;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.PhoneDialer;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.ResponseHandler;
import app.common.config.AppPaths;
import network.AuthStringRequest;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Listens for clicks on its own controls and receives replies from both request paths, so one
 * instance gets replies for ids 7 and 35 through either onResult or onId.
 */
public class ProposalDetailFragment extends BaseFragment implements
        View.OnClickListener, IdCallback, ResponseHandler.ResultCallback {
    /**
     * Preference store named after the app name string; it holds the "contact_updated_on"
     * millisecond timestamp, "user_id", "user_email_id" and "isLogined". It is created only in
     * onCreateView, so buildSoapRequest and sendProposalEmail depend on onCreateView having run
     * first.
     */
    private PrefsHelper preferences11;

    /**
     * Model read from the arguments; the screen fields, the email body, the PDF request and the
     * SOAP policy number all come from it, and the click handlers expect it to be set.
     */
    private ProposalDetailModel proposal;
    private ContactDatabase contactStore;
    /**
     * Trimmed id used to look up this customer's rows in the contact table; it becomes "NA" when
     * the model has no id, and then lookups match only rows stored under that id.
     */
    private String customerId;
    private String customerName;
    /**
     * First contact number found for customerId, from either the stored table or a refresh; it
     * stays null until one is found, and the call control passes it to PhoneDialer as it is.
     */
    private String contactNumber;
    /**
     * Last SOAP task started for request id 35, exposed through getContactTask.
     */
    private SoapRequestTask contactTask;
    /**
     * Inflated once and kept, so returning to the fragment reuses the same bound view instead of
     * rebuilding and re-requesting contacts.
     */
    private View rootView;
    /**
     * Both permissions must be granted before the PDF is written to AppPaths.PDF_DIR.
     */
    String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * The toolbar title is set on every call, but inflation, analytics, binding and the contact
     * check run only while rootView is null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.PROPOSAL.getValue(), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Proposal_Detail");
            rootView = inflater.inflate(R.layout.fragment_propsal_detail, container, false);
            preferences11 = new PrefsHelper(activity, getString(R.string.app_name));

            // The arguments must carry a serializable ProposalDetailModel under the key "Propsal",
            // spelled that way; a missing argument fails here.
            proposal = (ProposalDetailModel) getArguments().getSerializable("Propsal");
            // trim throws on a null value, and the catch then sets "NA" only for whichever field
            // is null. If the name is " A B " and the id is null, the name is already "A B" when
            // the id's trim throws, so only customerId becomes "NA". If only the name is null, the
            // throw comes first, so customerId is never assigned and stays null.
            try
            {
                customerName = proposal.getCustomerName().trim();
                customerId = proposal.getCustomerId().trim();
            }
            catch (Exception e)
            {
                if (proposal.getCustomerName() == null)
                    customerName = "NA";
                if (proposal.getCustomerId() == null)
                    customerId = "NA";
            }
            // Each TextView shows the model's string exactly as stored; only the proposal-number
            // label comes from a resource.
            TextView txvName= (TextView)rootView.findViewById(R.id.txvName);
            txvName.setText(customerName);

            String propsalStatus = proposal.getProposalStatus();
            TextView txvPropsalSatus= (TextView)rootView.findViewById(R.id.txvPropsalSatus);
            txvPropsalSatus.setText(propsalStatus);

            TextView txvPropsalNo = (TextView)rootView.findViewById(R.id.txvPropsalNo);

            txvPropsalNo.setText(proposal.getProposalNum());
            TextView txvPropsalLabel = (TextView)rootView.findViewById(R.id.txvPropsalLabel);

            txvPropsalLabel.setText(R.string.proposal_number);
            TextView txvPaymentAmount = (TextView)rootView.findViewById(R.id.txvPaymentAmount);

            txvPaymentAmount.setText(proposal.getPremium());
            TextView txvGWP = (TextView)rootView.findViewById(R.id.txvGWP);

            txvGWP.setText(proposal.getGwp());
            TextView txvloginDate = (TextView)rootView.findViewById(R.id.txvloginDate);

            txvloginDate.setText(proposal.getLoginDate());
            TextView txvPolicyStartDate = (TextView)rootView.findViewById(R.id.txvPolicyStartDate);

            txvPolicyStartDate.setText(proposal.getPolicyStartDate());
            TextView txvNoOfLives = (TextView)rootView.findViewById(R.id.txvNoOfLives);

            txvNoOfLives.setText(proposal.getNumofLives());
            TextView txvBusinessType = (TextView)rootView.findViewById(R.id.txvBusinessType);

            txvBusinessType.setText(proposal.getBusinessType());
            TextView txvPlan = (TextView)rootView.findViewById(R.id.txvPlan);

            txvPlan.setText(proposal.getPlan());
            // Taps on these three controls all go to onClick, which picks the action by view id.
            rootView.findViewById(R.id.imvCall).setOnClickListener(this);
            rootView.findViewById(R.id.imvMail).setOnClickListener(this);
            rootView.findViewById(R.id.mPdfBtn).setOnClickListener(this);

            // Millisecond time of the last successful contact refresh; 0 means no refresh has been
            // recorded.
            long updatedOn = preferences11.
                    getLong("contact_updated_on", 0);
            contactStore = new ContactDatabase(activity);
            // reuse the stored contacts if they were refreshed within the last day
            if (contactStore.getRowCount() > 0 && updatedOn != 0
                    && DateUtils2.daysBetween(updatedOn,
                    System.currentTimeMillis()) < 1) {

                // On the stored-table path only the first row for this customer supplies
                // contactNumber; with no matching row it stays null and no network request is
                // made.
                List<ContactDetailList> contactDetailLists = contactStore.findByCustomerId(customerId);
                if (contactDetailLists != null && contactDetailLists.size() > 0) {
                    contactNumber = contactDetailLists.get(0).getContactNum();
                    contactDetailLists.get(0).getEmailAddress();
                }
            } else {

                // Starts the refresh, which fills contactNumber asynchronously, so a call tap
                // before the reply arrives dials with whatever value contactNumber has at that
                // moment.
                startRequest(7);
            }
        } else {
            // A view can have only one parent, so the kept view is detached from its previous
            // container before it is returned; adding it to the new container while still attached
            // would throw.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Posts the agent id as a Gson-built ProfileInfoRequest JSON body to the contacts service,
     * with headers from RequestHeaders.jsonHeaders, and routes the reply to onResult through a
     * ResponseHandler tagged with requestId. The progress shown here is dismissed in onResult. If
     * building or queueing throws, the catch dismisses the progress and shows a retry toast
     * instead.
     */
    private void fetchCustomerContacts(int requestId, String agentId) {
        // 1. prepare input
        try {
            showProgress(getString(R.string.loading));
            ProfileInfoRequest requestdata = new ProfileInfoRequest();
            RequestHeaders.identity(agentId);
            requestdata.setAgentId(agentId);
            // 2. initialise request
            Gson gson = new Gson();
            String requestBody = gson.toJson(requestdata).toString();

            FormStringRequest formRequest = FormStringRequest.newPost(
                    "https://api.provider.example/api/faveoSoap/agentCustomersContactsService.json",
                    new ResponseHandler(this, requestId),
                    requestBody,
                    "application/json",
                    RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(activity)),
                    getContext());
            // 4. start/queue request to execute
            ((MainApplication) activity.getApplication())
                    .getDataStore().addToRequestQueue(formRequest,
                    "https://api.provider.example/api/faveoSoap/agentCustomersContactsService.json");
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Handles replies on the Volley path. Each reply is a JSON wrapper whose boolean "status"
     * chooses between a "data" string holding XML and an "error" message. The XML is converted
     * with org.json XML.toJSONObject and then mapped onto a model. An empty response, or any
     * exception that escapes the inner catches, ends in the generic error toast; ids other than 7
     * and 35 do nothing beyond dismissing the progress.
     */
    @Override
    public void onResult(String response, boolean success, int requestId) {
        try {
            // The progress is dismissed first, so every later path, including failures, clears it.
            dismissProgress();
            if (!TextUtils.isEmpty(response)) {
                switch (requestId) {
                    case 7:
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getBoolean throws JSONException when "status" is missing or not a
                            // boolean; the inner catch only logs it, so no toast is shown.
                            if (jsonObj.getBoolean("status")) {
                                final String xml = jsonObj.getString("data");
                                // XML elements become nested JSONObjects named after their tags,
                                // which is why the model is reached through envelope, body and the
                                // response elements.
                                JSONObject xmlJSONObj = XML.toJSONObject(xml);
                                final String jsonPrettyPrintString = xmlJSONObj.toString();

                                if (!TextUtils.isEmpty(jsonPrettyPrintString)) {
                                    CustomerContactResponseModel data = JsonUtils.fromJsonWithListAdapter(jsonPrettyPrintString, CustomerContactResponseModel.class);
                                    String errorMsg = data.getErrorMsg();
                                    // An empty errorMsg means success; a non-empty one is shown as
                                    // a toast and the stored contacts are left as they were.
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        // A missing link anywhere in this chain throws
                                        // NullPointerException, which the inner catches do not
                                        // handle, so it reaches the outer catch and shows the
                                        // generic error toast.
                                        List<ContactDetailList> contactDetailLists = data.getEnvelope().getBody().getCustomerContactResponse().getCustomerContactResturn().getCustomerDetail().getCustomerDetailLists();
                                        if (contactDetailLists != null) {
                                            // The refresh time is written only when a list came
                                            // back, so onCreateView uses the stored table for the
                                            // next day only after a real update.
                                            preferences11.putLong("contact_updated_on", System.currentTimeMillis());
                                            ContactDatabase contactStore = new ContactDatabase(activity);
                                            // Deleting everything before inserting means the table
                                            // holds exactly the latest server list, never a mix of
                                            // old and new rows; this local variable shadows the
                                            // contactStore field.
                                            contactStore.deleteAll();
                                            for (ContactDetailList currContactDeatil : contactDetailLists) {
                                                contactStore.insert(currContactDeatil);
                                            }

                                            // The number is re-read from the database rather than
                                            // from the list, so the same lookup rule applies as on
                                            // the stored-table path.
                                            List<ContactDetailList> contactList = contactStore.findByCustomerId(customerId);
                                            if (contactList != null && contactList.size() > 0) {
                                                contactNumber = contactList.get(0).getContactNum();
                                                contactList.get(0).getEmailAddress();
                                            }
                                        }
                                    } else {
                                        ToastUtils.show(activity, errorMsg);
                                    }
                                } else {
                                    ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                                }
                            } else {

                                // getString throws when "error" is absent; that JSONException is
                                // logged by the inner catch without a toast.
                                String errorMsg = jsonObj.getString("error");

                                if (!StringUtils.isEmpty(errorMsg)) {
                                    ToastUtils.show(this.activity, errorMsg);
                                } else {
                                    ToastUtils.show(this.activity, getString(R.string.error_msg));
                                }
                            }
                        }
                        catch (JSONException e1)
                        {
                            e1.printStackTrace();
                        }
                        catch (Resources.NotFoundException e1)
                        {
                            e1.printStackTrace();
                        }
                        break;
                    // Reply to the send-mail SOAP call, in the same wrapper; the returned content
                    // text becomes the toast when present. Unlike case 7, JSON exceptions here
                    // reach the outer catch and show the error toast.
                    case 35:
                        JSONObject jsonObj = new JSONObject(response);
                        if (jsonObj.getBoolean("status")) {

                            final String xml = jsonObj.getString("data");

                            JSONObject xmlJSONObj = XML.toJSONObject(xml);
                            final String jsonPrettyPrintString = xmlJSONObj.toString();

                            final SendPdfResponseModel sendProductListResponse = JsonUtils.fromJsonWithListAdapter(jsonPrettyPrintString, SendPdfResponseModel.class);
                            // Any level of the converted XML may be absent, so every level is
                            // checked before mReturn.content is read.
                            if (sendProductListResponse != null && sendProductListResponse.envelope != null && sendProductListResponse.envelope.body != null &&
                                    sendProductListResponse.envelope.body.InstantSendMailBPMWSResponse != null && sendProductListResponse.envelope.body.InstantSendMailBPMWSResponse.mReturn != null) {

                                if (!StringUtils.isEmpty(sendProductListResponse.envelope.body.InstantSendMailBPMWSResponse.mReturn.content)) {
                                    ToastUtils.show(getActivity(), sendProductListResponse.envelope.body.InstantSendMailBPMWSResponse.mReturn.content);
                                } else {
                                    ToastUtils.show(getActivity(), getString(R.string.something_went_wrong));
                                }

                            } else {
                                ToastUtils.show(getActivity(), getString(R.string.something_went_wrong));
                            }

                        } else {
                            String errorMsg = jsonObj.getString("error");
                            if (!StringUtils.isEmpty(errorMsg)) {
                                ToastUtils.show(this.activity, errorMsg);
                            } else {
                                ToastUtils.show(this.activity, getString(R.string.error_msg));
                            }
                        }
                        break;
                }
            } else {
                ToastUtils.show(this.activity, getString(R.string.error_msg));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtils.show(this.activity, getString(R.string.error_msg));
        }
    }

    /**
     * When offline it only shows a toast. Id 7 reads the agent id from the same named preference
     * store, defaulting to "0", and uses the Volley path. Id 35 builds a SOAP request and runs it
     * on a SoapRequestTask with this fragment as the callback. Any other id does nothing.
     */
    public void startRequest(int serviceId) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            switch (serviceId) {
                case 7:
                    PrefsHelper p = new PrefsHelper(activity, getString(R.string.app_name));
                    String agentId = p.getString("user_id", "0");

                    fetchCustomerContacts(serviceId, agentId);
                    break;
                case 35:
                    SoapObject soapObj = buildSoapRequest("InstantSendMailBPMWS");
                    String actionString = getResources().getString(R.string.loading);
                    contactTask = new SoapRequestTask(activity, this,
                            actionString, 3,
                            serviceId);
                    contactTask.execute(soapObj);
                    break;
            }

        } else {
            ToastUtils.show(activity, getString(R.string.no_network));
        }
    }

    /**
     * Builds a SOAP object named by requestMethodName, in the default schema namespace, with three
     * properties in a fixed order: a constant productName, the proposal's policy number (empty
     * when proposal is null), and the stored user email id, defaulting to "0". It reads
     * preferences11, so it needs onCreateView to have run.
     */
    private SoapObject buildSoapRequest(String requestMethodName) {
        SoapObject soap = null;
        String policyNumber = "";
        if (proposal != null) {
            proposal.getPlan();
            policyNumber = proposal.getPolicyNum();
        }
        PropertyInfo productInfo = new PropertyInfo();
        productInfo.setNamespace("http://schemas.cordys.com/default");
        productInfo.setName("productName");
        productInfo.setValue("POLSCHD");

        PropertyInfo policyInfo = new PropertyInfo();
        policyInfo.setNamespace("http://schemas.cordys.com/default");
        policyInfo.setName("policyNumber");
        policyInfo.setValue(policyNumber);

        String emailId = preferences11.getString("user_email_id", "0");

        PropertyInfo emailInfo = new PropertyInfo();
        emailInfo.setNamespace("http://schemas.cordys.com/default");
        emailInfo.setName("emailId");
        emailInfo.setValue(emailId);

        soap = new SoapObject("http://schemas.cordys.com/default", requestMethodName);
        soap.addProperty(productInfo);
        soap.addProperty(policyInfo);
        soap.addProperty(emailInfo);

        return soap;
    }

    /**
     * Handles replies from the SOAP task path, where the response is already JSON and goes
     * straight into the models with no XML step. The ids and toasts match onResult. Every
     * exception, including a missing link in the contact model chain, is caught with no toast.
     */
    @Override
    public void onId(String response, int requestId) {
        try
        {
            switch (requestId)
            {
                case 35:
                    if (!TextUtils.isEmpty(response)) {
                        SendPdfResponseModel proposalSendEmailResponseModel = JsonUtils.fromJsonWithListAdapter(response, SendPdfResponseModel.class);
                        if (proposalSendEmailResponseModel != null
                                && proposalSendEmailResponseModel.envelope != null
                                && proposalSendEmailResponseModel.envelope.body != null
                                && proposalSendEmailResponseModel.envelope.body.InstantSendMailBPMWSResponse != null
                                && proposalSendEmailResponseModel.envelope.body.InstantSendMailBPMWSResponse.mReturn != null) {

                            if (!StringUtils.isEmpty(proposalSendEmailResponseModel.envelope.body.InstantSendMailBPMWSResponse.mReturn.content)) {
                                ToastUtils.show(getActivity(), proposalSendEmailResponseModel.envelope.body.InstantSendMailBPMWSResponse.mReturn.content);
                            } else {
                                ToastUtils.show(getActivity(), getString(R.string.something_went_wrong));
                            }
                        } else {
                            ToastUtils.show(getActivity(), getString(R.string.something_went_wrong));
                        }
                    } else {
                        ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                    }
                    break;
                case 7:
                    if (!TextUtils.isEmpty(response)) {
                        CustomerContactResponseModel data = JsonUtils.fromJsonWithListAdapter(response, CustomerContactResponseModel.class);
                        String errorMsg = data.getErrorMsg();
                        if (TextUtils.isEmpty(errorMsg)) {
                            List<ContactDetailList> contactDetailLists = data.getEnvelope().getBody().getCustomerContactResponse().getCustomerContactResturn().getCustomerDetail().getCustomerDetailLists();
                            // As in onResult, the timestamp is written and the table replaced only
                            // when a list came back.
                            if (contactDetailLists != null) {
                                preferences11.putLong("contact_updated_on", System.currentTimeMillis());
                                ContactDatabase contactStore = new ContactDatabase(this.activity);
                                contactStore.deleteAll();
                                for (ContactDetailList currContactDeatil : contactDetailLists) {
                                    contactStore.insert(currContactDeatil);
                                }

                                List<ContactDetailList> contactList = contactStore.findByCustomerId(customerId);
                                if (contactList != null && contactList.size() > 0) {
                                    contactNumber = contactList.get(0).getContactNum();
                                    contactList.get(0).getEmailAddress();
                                }
                            }
                        } else {
                            ToastUtils.show(activity, errorMsg);
                        }
                    } else {
                        ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                    }
                    break;
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Call dials contactNumber, which can still be null. Mail runs sendProposalEmail and then logs
     * the tap through sendErrorEvent. PDF starts the download for the proposal's policy number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imvCall:
                PhoneDialer.dialNumber(activity, contactNumber);
                break;
            case R.id.imvMail:
                sendProposalEmail();
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Proposal Mail");
                break;
            case R.id.mPdfBtn:
                downloadPolicyPdf(proposal.getPolicyNum());
                break;
        }
    }

    /**
     * Returns the last task started for id 35, or null if none has run.
     */
    public SoapRequestTask getContactTask() {
        return contactTask;
    }

    /**
     * Posts form parameters to the policy PDF service. A successful reply carries
     * data.stream_data, a Base64 PDF, which goes to savePdfAndOpen with the same policyNo. Both
     * listeners dismiss the progress shown here. A false status shows the "error" text or a
     * generic message, and any exception while parsing, saving or opening shows the connection
     * toast.
     */
    public void downloadPolicyPdf(final String policyNo) {
        showProgress(getResources().getString(R.string.loading));
        AuthStringRequest pdfRequest = new AuthStringRequest(Request.Method.POST, "https://api.provider.example/api/instaUpload/getPolicypdf.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("status")) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                savePdfAndOpen(policyNo, jsonData.getString("stream_data"));
                            } else {
                                String displayJsonErrString = jsonObject.getString("error");
                                if(StringUtils.isEmpty(displayJsonErrString)){
                                    displayJsonErrString = getString(R.string.something_went_wrong);
                                }
                                ToastUtils.show(getActivity(),displayJsonErrString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getActivity(), "Could not connect to server please try again later.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                ToastUtils.show(getActivity(), "Could not connect to server please try again later.");
            }
        }, getContext()) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put("source", "ANDROID");

                //combination of policyno and date ddmmyyyy
                String finalPolicyNumber = policyNo + "_" + formatPolicyStartDate(proposal.getPolicyStartDate());
                RequestHeaders.identity(finalPolicyNumber);


                requestParams.put("policy_no", finalPolicyNumber);
                return requestParams;
            }
        };
        ((MainApplication) getActivity().getApplicationContext()).getDataStore().addToRequestQueue(pdfRequest, "PDF_DOWNLOAD_URL");
    }

    /**
     * Parses with dd-MMM-yyyy and reformats as ddMMyyyy. Both formats use the default locale, so
     * the month abbreviation must match it. A ParseException is logged and null is returned. A
     * null input makes parse throw NullPointerException, which is not caught here. Parsing is
     * lenient by default, so an out-of-range day rolls into the next month instead of failing.
     */
    public String formatPolicyStartDate(String dateStr){
        String displayResDate = null;
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat format2 = new SimpleDateFormat("ddMMyyyy");
        Date newDate = null;
        try {
            newDate = format1.parse(dateStr);
            displayResDate = format2.format(newDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        AppLogger.debug("changedFormate", displayResDate);
        return displayResDate;

    }

    /**
     * If a storage permission is missing, it requests it and returns, and the downloaded data is
     * not kept, so the PDF must be requested again after granting. Otherwise it decodes the data,
     * creates the directory, writes one file and opens it with ACTION_VIEW on a content URI,
     * granting the viewer read and write access. A write failure is only logged, and the method
     * still goes on to open the path.
     */
    public void savePdfAndOpen(String policyNo, String streamdata) {
        if (checkStoragePermissions() == false) {
            ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead.", 1);
            return;
        }
        // DEFAULT decoding tolerates line breaks in the data; invalid Base64 throws
        // IllegalArgumentException, which reaches the catch in downloadPolicyPdf's listener.
        byte[] decodedString = Base64.decode(streamdata, Base64.DEFAULT);
        File dir = new File(AppPaths.PDF_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each download its own file, e.g. "pdf_P1_<millis>.pdf"
        // under AppPaths.PDF_DIR.
        String filePath = AppPaths.PDF_DIR + File.separator + "pdf_" + policyNo + "_" + new Date().getTime() + ".pdf";
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            out.write(decodedString);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        File fileWithinMyDir = new File(filePath);

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority, so AppPaths.PDF_DIR must be covered by that provider's
        // configuration.
        Uri uri = FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authority), fileWithinMyDir);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no app able to view the URI, startActivity throws ActivityNotFoundException, which
        // is caught by the download listener and shown as the connection toast.
        startActivity(intent);
    }

    /**
     * Collects only the permissions not yet granted and requests just those with request code 10,
     * returning false. It returns true only when every entry in storagePermissions is already
     * granted.
     */
    private boolean checkStoragePermissions() {

        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : storagePermissions) {
            int result = ContextCompat.checkSelfPermission(getActivity(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
            return false;
        }

        return true;
    }

    /**
     * For request code 10 it gathers denied permission names into a local string; nothing here
     * resumes the save, so the user taps the PDF control again after granting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10: {
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    for (String per : permissions) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            permissionsDenied += "\n" + per;
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * When offline it only shows a toast. It builds a JSON body holding the stored agent id, the
     * proposal's email and name, an empty message, policyNum and proposalno, and posts it with a
     * JSON content type and headers from RequestHeaders.buildHeaders, which take the bearer and
     * refresh tokens. The reply's "data" is itself a JSON string parsed with Gson. A response
     * status of "1" shows the email status text; otherwise the first error description is shown.
     */
    public void sendProposalEmail() {
        String proposalNo = "";
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        showProgress(getString(R.string.loading));

        try{
            final String agentId = preferences11.getString("user_id", "0");
            final JSONObject requestData = new JSONObject();
            RequestHeaders.identity(agentId);
            requestData.put("agentId", agentId);


            // org.json drops a key whose value is put as null, so a missing email or name is left
            // out of the body instead of being sent as null.
            requestData.put("clientEmailId", proposal.getEmailAdd());
            requestData.put("clientMessage", "");
            requestData.put("clientName", proposal.getCustomerName());
            String polNo = proposal.getPolicyNum();
            RequestHeaders.identity(polNo);//policy no
            String policyNum;
            // isEmpty is true for both null and "", so a missing policy number is sent as an empty
            // string.
            if (TextUtils.isEmpty(polNo)) {
                policyNum = "";
            } else {
                policyNum = proposal.getPolicyNum();
                RequestHeaders.identity(policyNum);
            }
            requestData.put("policyNum", policyNum);

            if(!TextUtils.isEmpty(proposal.getProposalNum())){
                proposalNo = proposal.getProposalNum();
            }
            requestData.put("proposalno", proposalNo);
            // The body is serialized once here and captured by the request, so later changes to
            // proposal do not alter what is sent.
            String postData = requestData.toString();
            AppLogger.debug("eclipse email req",postData);

            AuthStringRequest emailRequest = new AuthStringRequest(Request.Method.POST, "https://api.provider.example/api/faveo/sendProposalEmailService.json",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                dismissProgress();
                                final JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getBoolean("status")) {

                                    final String strResponse = jsonObject.getString("data");
                                    ProposalSendEmailResponseModel proposalSendEmailResponseModel = new Gson().fromJson(strResponse, ProposalSendEmailResponseModel.class);
                                    if (proposalSendEmailResponseModel != null)
                                    {
                                        // The status is compared with "1" ignoring case; any other
                                        // value, including "0", goes to the error-list branch.
                                        if (proposalSendEmailResponseModel.getResponseData().getStatus().equalsIgnoreCase("1"))
                                        {
                                            String successMsg = proposalSendEmailResponseModel.getProposalEmailServiceOutputIO().getEmailStatus();
                                            ToastUtils.show(activity,successMsg);
                                        } else {
                                            List<ProposalSendEmailResponseModel.ErrorStatus> errorStatusList = proposalSendEmailResponseModel.getProposalEmailServiceOutputIO().getListErrorListList();
                                            // With an empty error list, a generic retry message is
                                            // shown instead.
                                            if (errorStatusList.size() > 0) {

                                                String errDescription = errorStatusList.get(0).getErrDescription();
                                                ToastUtils.show(activity,errDescription);

                                            } else {
                                                ToastUtils.show(activity,getString(R.string.something_went_wrong_try_again));

                                            }

                                        }
                                    } else {
                                        ToastUtils.show(activity,getString(R.string.something_went_wrong_try_again));

                                    }
                                } else {
                                    String displayJsonErrString = jsonObject.getString("error");
                                    if(!StringUtils.isEmpty(displayJsonErrString)){
                                        ToastUtils.show(activity,jsonObject.getString("error"));
                                    }else{
                                        ToastUtils.show(activity,getString(R.string.error_msg));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissProgress();
                    ToastUtils.show(activity, getString(R.string.something_went_wrong));
                }
            }, activity) {

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return RequestHeaders.buildHeaders(getBearerToken(),getRefreshToken(),agentId, NetworkUtils.getAndroidId(activity), preferences11.getBoolean("isLogined", false));
                }
                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return postData == null ? null : postData.getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData, "utf-8");
                        return null;
                    }
                }
            };
            ((MainApplication) getActivity().getApplicationContext()).getDataStore().addToRequestQueue(emailRequest, "SendEmail Api");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));

        }
        catch (Exception e)
        {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getResources().getString(R.string.something_went_wrong_try_again));

        }
    }

}
