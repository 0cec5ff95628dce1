/*
 * Shows the renewal policies attached to one notification and lets the user open a policy summary,
 * download a renewal PDF or have a renewal email sent. onCreateView reads the notification id from
 * the arguments and posts request 108. onResult reformats each renewal date and hands the list to
 * a RecyclerView adapter, which calls back into this fragment through three listener interfaces. A
 * download callback stores the policy number in a field, checks storage permission and posts
 * request 46; that result decodes a Base64 PDF, writes it under AppPaths.PDF_DIR and opens it
 * through a FileProvider. The email path builds a JSON body and handles its Volley reply inline
 * instead of through onResult.
 */
package com.valnodor.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valnodor.adapter.NotificationDetailAdapter;
import com.valnodor.listener.DetailSelectionListener;
import com.valnodor.listener.NotificationDetailListener;
import com.valnodor.listener.StringMessageListener;
import com.valnodor.model.NotificationDetail;
import com.valnodor.model.NotificationDetailResponseModel;
import com.valnodor.model.RenewalDetailModel;
import com.valnodor.model.SendEmailResponseModel;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import app.common.config.AppPaths;
import network.AuthStringRequest;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class
        NotificationPolicyDetailFragment extends BaseFragment implements ResponseHandler.ResultCallback,
        NotificationDetailListener, StringMessageListener, DetailSelectionListener {
    /**
     * Inflated layout kept across view recreations, so onCreateView inflates it and fetches the
     * list only the first time.
     */
    private View rootView;
    /**
     * Created in onCreateView just before request 108, because that request reads the user id and
     * token from it.
     */
    private PrefsHelper prefs;
    /**
     * Set by onMessage before request 46 and read again in onResult to name the saved PDF, which
     * ties the PDF reply to the policy that asked for it.
     */
    private String policyNumber;
    /**
     * Taken from the "id" argument and sent as "id" in request 108; it stays null when the
     * fragment has no arguments.
     */
    private String notificationId;

    /**
     * Builds a new adapter on each call, registers this fragment with all three of the adapter's
     * listener setters, and installs it with a custom divider drawable between rows.
     */
    private void showPolicyList(List<NotificationDetail> response) {
        NotificationDetailAdapter adapter = new NotificationDetailAdapter();
        adapter.setRenewListener(NotificationPolicyDetailFragment.this);
        adapter.setDownloadListener(this);
        adapter.setEmailListener(this);
        adapter.addItems(response);
        RecyclerView listPolicy = rootView.findViewById(R.id.list_policy);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // The divider's orientation comes from the layout manager, which is vertical by default,
        // so the line is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listPolicy.getContext(),
                llm.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.line_item_decoration);
        dividerItemDecoration.setDrawable(dividerDrawable);
        listPolicy.setLayoutManager(llm);
        listPolicy.setAdapter(adapter);
        listPolicy.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the
     * system request with code 101 and returns false straight away, without waiting for the user's
     * answer. Callers must stop, and the user has to repeat the action after granting; the answer
     * arrives in onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        boolean granted = true;
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] permissionString = new String[]{permission};
        List<String> permissionArray = new ArrayList<String>();

        for (String p : permissionString) {
            int status = ContextCompat.checkSelfPermission(getActivity(), p);
            if (status != PackageManager.PERMISSION_GRANTED) {
                permissionArray.add(p);
            }
        }


        // An empty list means nothing is missing, so no dialog is shown.
        if (permissionArray.isEmpty()) {
            granted = true;
        } else {
            granted = false;
            ActivityCompat.requestPermissions(getActivity(),
                    permissionArray.toArray(new String[permissionArray.size()]),
                    101);
        }

        return granted;
    }

    /**
     * Fills form parameters for request code 46 or 108, shows a progress dialog and queues a POST.
     * ResponseHandler carries the same code back to onResult, so the code is the only link between
     * a request and its reply.
     */
    private void requestData(int requestCode) {
        // The network check runs before showProgress, so no dialog is left spinning when the
        // device is offline.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        String url = "";
        String message = "";

        Map<String, String> data = new HashMap<>();
        switch (requestCode) {

            // renewal policy PDF
            case 46:
                // Request 46 asks for the PDF of the policy number stored by onMessage; onResult
                // expects it in data.stream_data.
                message = getResources().getString(R.string.loading);
                data.put("source", "android");
                String policyNo = policyNumber;
                RequestHeaders.identity(policyNo);
                data.put("policy_no", policyNo);
                url = "https://api.backend.example/api/instaUpload/getRenewalPolicypdf.json";
                break;

            // notification details list
            case 108:
                // The user id falls back to "0" and the token to an empty string when the
                // preferences lack them.
                String tempUserId = prefs.getString("user_id", "0");
                String fcmToken = prefs.getString("fcm_token", "");
                message = getResources().getString(R.string.loading);
                data.put("source", "android");
                data.put("type", "faveo");

                RequestHeaders.identity(tempUserId);
                data.put("agent_id", tempUserId);
                data.put("device_token", fcmToken);
                data.put("id", notificationId);

                url = "https://api.backend.example/api/notifications/pushAgentRenewalData";
                break;
        }

        showProgress(message);
        // The headers carry the bearer token, refresh token, user id and Android id; the URL is
        // also passed as the queue tag.
        FormStringRequest request = FormStringRequest.newPostWithParams(url, new ResponseHandler(this, requestCode), data,
                RequestHeaders.tokenHeaders(getBearerToken(), getRefreshToken(), getUserId(), NetworkUtils.getAndroidId(activity)), getContext());
        (
                (MainApplication) activity.getApplicationContext()).getDataStore().addToRequestQueue(request, url);
    }

    /**
     * Called from onResult after request 46. It checks the permission again, decodes the Base64
     * text into bytes, writes them to a new file and hands a content URI to any app that can view
     * it. For policy "P1" at a current time of 12345 ms, the file is PDF_DIR/pdf_P1_12345.pdf.
     */
    public void savePdfAndOpen(String policyNum, String streamData) {

        if (!checkStoragePermission()) {
            ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead.", Toast.LENGTH_LONG);
            return;
        }

        File folderTemp = new File(AppPaths.PDF_DIR);

        // Creates the whole directory tree when it is missing, so FileOutputStream can create the
        // file inside it.
        if (!folderTemp.exists()) {
            folderTemp.mkdirs();
        }

        // The millisecond suffix gives each download of the same policy its own file name.
        String targetPdf = AppPaths.PDF_DIR + File.separator + "pdf_" + policyNum + "_" + new Date().getTime() + ".pdf";

        // Base64.DEFAULT also accepts line breaks inside the payload.
        byte[] bytes = Base64.decode(streamData, Base64.DEFAULT);

        // A failed write is only logged, and the method then continues to the viewer step.
        try {
            FileOutputStream fos = new FileOutputStream(targetPdf);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // FileProvider.getUriForFile throws when the file lies outside the provider's configured
        // paths. This call is outside both try blocks, so such an error is not caught here.
        Uri uriOutFile = FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authority), new File(targetPdf));


        Intent intent = null;

        try {

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uriOutFile);
            // Without these grant flags the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, getString(R.string.no_application_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the eight shown fields of the tapped item into a Parcelable RenewalDetailModel and
     * opens PolicySummaryFragment with it under the "renewalList" key.
     */
    @Override
    public void onNotificationDetail(NotificationDetail detail) {
        RenewalDetailModel model = new RenewalDetailModel();

        model.setCustomerName(detail.getCustomerName());
        model.setEmailAddress(detail.getEmail());
        model.setPlan(detail.getPlan());
        model.setPolicyNumber(detail.getPolicyNum());
        model.setRenewalDate(detail.getRenewalDate());
        model.setRenewalPremium(detail.getRenewalPremium());
        model.setSumInsured(detail.getSumInsured());
        model.setContactNum(detail.getContactNum());

        Bundle data = new Bundle();
        data.putParcelable("renewalList", model);

        ((MainActivity) activity).replaceFragment(new PolicySummaryFragment(), data, true);

    }

    @Override
    public void onMessage(String message) {
        // The message is the policy number. An empty value is rejected before any permission
        // prompt, and the value is stored before the request so onResult can name the file.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(activity, getString(R.string.error_policy_num_empty));
            return;
        }

        policyNumber = message;

        // Checking here as well as in savePdfAndOpen keeps the download from being requested while
        // the permission dialog is still open.
        if (!checkStoragePermission()) {
            ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead.", Toast.LENGTH_LONG);
            return;
        }

        requestData(46);
    }

    @Override
    public void onDetailSelected(final NotificationDetail detail) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }

        if (TextUtils.isEmpty(detail.getPolicyNum())) {
            ToastUtils.show(activity, getString(R.string.error_policy_num_empty));
            return;
        }

        try {
            showProgress(activity.getString(R.string.send_email));
            // A local final PrefsHelper, so the anonymous request below can read the isLogined
            // flag in getHeaders.
            final PrefsHelper storage = new PrefsHelper(getActivity(), getString(R.string.app_name));
            JSONObject dataObject = new JSONObject();
            String tempid = storage.getString("user_id", "0");
            RequestHeaders.identity(tempid);
            dataObject.put("agentId", tempid);
            dataObject.put("clientName", detail.getCustomerName());
            dataObject.put("clientEmailId", detail.getEmail());
            String policyNum = detail.getPolicyNum();
            RequestHeaders.identity(policyNum);
            dataObject.put("policyNum", policyNum);
            dataObject.put("renewalcustomerName", detail.getCustomerName());
            dataObject.put("renewalPremium", detail.getRenewalPremium());
            dataObject.put("plan", detail.getPlan());
            // The proposal number and the client message are always sent as empty strings.
            dataObject.put("proposalno", "");
            dataObject.put("clientMessage", "");
            String tempDate = detail.getRenewalDate();
            // Converts the yyyy-MM-dd value that onResult stored for the list into the dd-MMM-yyyy
            // form sent as policyRenewalDate.
            tempDate = DateUtils2.reformatDate(tempDate, "yyyy-MM-dd", "dd-MMM-yyyy");
            dataObject.put("policyRenewalDate", tempDate);
            // Built once and final, so getBody in the anonymous subclass can read it.
            final String body = dataObject.toString();
            AuthStringRequest request = new AuthStringRequest(Request.Method.POST,
                    "https://api.backend.example/api/faveo/sendRenewalEmailService.json",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissing first means every exit below, including the early return,
                            // closes the dialog.
                            dismissProgress();
                            try {
                                JSONObject responseObject = new JSONObject(response);

                                String message = "";
                                Activity target = activity;

                                if (responseObject.getBoolean("status")) {
                                    // "data" holds a nested JSON text, which Gson turns into
                                    // SendEmailResponseModel.
                                    String data = responseObject.getString("data");
                                    if (data != null && !data.isEmpty()) {
                                        SendEmailResponseModel model = new Gson().fromJson(data,
                                                SendEmailResponseModel.class);
                                        // Success means a response status other than "0" and an
                                        // error list that is null or empty; the email status text
                                        // is shown and the method returns before the shared toast.
                                        if (model != null && !model.getResponseStatus().getStatus().equalsIgnoreCase("0") && (model.getEmailResponse().getErrorLists() == null || model.getEmailResponse().getErrorLists().size() == 0)) {
                                            ToastUtils.show(activity, model.getEmailResponse().getEmailStatus());
                                            return;
                                        } else if (model != null && model.getEmailResponse().getErrorLists() != null) {
                                            for (int i = 0; i < model.getEmailResponse().getErrorLists().size(); i++) {
                                                message = message + model.getEmailResponse().getErrorLists().get(i).getErrDescription() + "\n";
                                            }
                                            if (TextUtils.isEmpty(message))
                                                message = getString(R.string.error_msg);
                                        } else {
                                            message = getString(R.string.something_went_wrong_try_again);
                                        }
                                    } else {
                                        message = getString(R.string.something_went_wrong_try_again);
                                    }
                                } else {
                                    // error
                                    target = getActivity();
                                    // JSONObject.getString throws when "error" is absent; the
                                    // catch below then shows the generic message.
                                    String error = responseObject.getString("error");
                                    if (!StringUtils.isEmpty(error)) {
                                        message = responseObject.getString("error");
                                    } else {
                                        message = getString(R.string.error_msg);
                                    }
                                }

                                // target is the activity field, except in the status-false branch,
                                // which uses getActivity().
                                ToastUtils.show(target, message);

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Covers network and HTTP errors reported by Volley; the dialog is
                            // closed and a generic toast is shown.
                            dismissProgress();
                            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                        }
                    }, activity) {
                @Override
                public String getBodyContentType() {
                    // Matches the body, which is JSONObject text.
                    return "application/json";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Unlike the form requests, these headers also carry the stored isLogined
                    // flag, which defaults to false.
                    return RequestHeaders.buildHeaders(NotificationPolicyDetailFragment.this.getBearerToken(),
                            NotificationPolicyDetailFragment.this.getRefreshToken(),
                            NotificationPolicyDetailFragment.this.getUserId(),
                            NetworkUtils.getAndroidId(NotificationPolicyDetailFragment.this.activity),
                            storage.getBoolean("isLogined", false));
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // Sends the JSON as UTF-8 bytes.
                        return body == null ? null : body.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                        return null;
                    }
                }
            };
            ((MainApplication) getActivity().getApplicationContext()).getDataStore().addToRequestQueue(request, "SendRenewalEmail");
        } catch (Exception e) {
            // Catches JSONException from building the body and any failure before the request is
            // queued, so the dialog opened above is closed.
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }

    }


    @Override
    public void onResult(String result, boolean success, int requestCode) {
        // Both request codes dismiss the dialog first; a failed transport shows the
        // unable-to-connect toast for either code.
        dismissProgress();
        if (!success) {
            ToastUtils.show(activity, getString(R.string.error_unable_to_connect));
            return;
        }

        switch (requestCode) {
            case 46:
                try {
                    JSONObject resposneObject = new JSONObject(result);
                    // When status is true, the Base64 text in data.stream_data goes to
                    // savePdfAndOpen with the stored policy number. Otherwise the server's error
                    // text is shown, or a generic message when that text is empty.
                    if (resposneObject.getBoolean("status")) {
                        JSONObject dataObject = resposneObject.getJSONObject("data");
                        String streamData = dataObject.getString("stream_data");
                        savePdfAndOpen(policyNumber, streamData);
                    } else {
                        ToastUtils.show(getActivity(),
                                StringUtils.isEmpty(resposneObject.getString("error")) ? getString(R.string.something_went_wrong) : resposneObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "Could not connect to server please try again later.");
                }
                break;

            case 108:
                final NotificationDetailResponseModel response = JsonUtils.fromJsonWithListAdapter(result,
                        NotificationDetailResponseModel.class);
                // The list is shown only when status is true and there is at least one entry;
                // otherwise the server's error text is shown.
                if (response != null && response.getStatus() && response.getData().size() > 0) {
                    for (NotificationDetail notificationDetail : response.getData()) {
                        String tempDate = notificationDetail.getRenewalDate();
                        // Drops the time part and keeps yyyy-MM-dd, which is the input format
                        // onDetailSelected expects when it reformats the date for the email.
                        tempDate = DateUtils2.reformatDate(tempDate, "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd");
                        notificationDetail.setRenewalDate(tempDate);

                    }
                    showPolicyList(response.getData());
                } else {
                    ToastUtils.show(activity, response.getError());
                }

                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle data = getArguments();
        if (data != null) {
            ((MainActivity) activity).setToolbarTitle(data.getString("title"), false);
            notificationId = data.getString("id");
        } else {
            ((MainActivity) activity).setToolbarTitle(MenuEnum.NOTIFICATION.getValue(), false);
        }

        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Notifications");
            rootView = inflater.inflate(R.layout.fragment_notification_policy_detail, container, false);
            prefs = new PrefsHelper(activity, getString(R.string.app_name));

            // Runs after prefs is assigned, because request 108 reads the user id and token from
            // it.
            requestData(108);
        } else {
            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the kept view is detached from its old container first.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ViewManager group = (ViewManager) parent;
                group.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Handles only code 101 from checkStoragePermission. A denial shows a toast; a grant does
        // nothing more, so the user must start the download again.
        if (requestCode == 101) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.show(activity, "Permission is required to download PDF file");
        }
    }
}
