/*
 * Shows the signed-in agent's profile fields, preferring a stored copy and fetching a new one when
 * that copy is a day old or missing. onCreateView decides from the stored ScreenModel: a copy
 * under a day old is shown alone, an older one is shown and then refreshed, and with no copy only
 * the request runs. requestProfile wraps a SOAP AgentProfileView call inside a JSON body and
 * queues it. onResult unpacks the reply, shows the profile and stores it with the current time;
 * that stored copy is read by the next onCreateView and by the quotation screen's pay link.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.FontSetup;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.ProfileResponseModel;
import com.valnodor.model.ScreenModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;
import com.valnodor.util.MenuEnum;

import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import app.ui.base.BaseActivity;

import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Shows the agent's own profile (name, id, contact, PAN, licence, branch and bank details). The
 * profile is kept in table_screen under "screen_profile", which FeedbackFragment also reads; a
 * copy less than a day old is shown without a request, otherwise the AgentProfileView service is
 * asked through the SOAP-in-JSON proxy.
 */
public class ProfileFragment extends ValnodorMainMenuFragment implements ResponseHandler.ResultCallback {

    /**
     * Request code given to ResponseHandler and checked in onResult, so replies meant for another
     * request are ignored.
     */
    private static final int REQUEST_PROFILE = 41;

    private View rootView;
    /**
     * Store for cached screen data, created with the view and used both to read the cached profile
     * and to save a fresh one.
     */
    private FontSetup screenStore;
    private SoapRequestTask task;

    public SoapRequestTask getTask() {
        return task;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.PROFILE.getValue(), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Profile");
            rootView = inflater.inflate(R.layout.screen_profile, container, false);
            screenStore = new FontSetup(activity);

            ScreenModel screenModel = screenStore.findByName("screen_profile");
            // The cache counts only if it holds a ProfileView, and instanceof also rejects a null
            // payload. When DateUtils2.daysBetween gives less than one day, no request is sent.
            if (screenModel != null && screenModel.getScreenData() instanceof ProfileResponseModel.ProfileView
                    && DateUtils2.daysBetween(screenModel.getUpdatedOn(), System.currentTimeMillis()) < 1) {
                showProfile((ProfileResponseModel.ProfileView) screenModel.getScreenData());
            } else {
                if (screenModel != null && screenModel.getScreenData() instanceof ProfileResponseModel.ProfileView) {
                    // An old copy is shown while the fresh one loads.
                    showProfile((ProfileResponseModel.ProfileView) screenModel.getScreenData());
                }
                // Also reached with no usable cache, which leaves the fields as the layout defines
                // them until the reply arrives.
                requestProfile();
            }
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private void requestProfile() {
        // Offline, only a toast is shown; any older copy that onCreateView displayed stays on
        // screen.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.no_network));
            return;
        }
        // The progress shown here is dismissed in onResult, or in the catch below if building the
        // request throws.
        showProgress(activity.getString(R.string.loading));
        try {
            String agentId = getUserId();
            // The SOAP body is an AgentProfileView element holding an intIO element, which holds
            // agentId; the agentId property carries its own namespace, separate from the elements
            // around it.
            SoapObject intIO = new SoapObject("http://interface.insurance.backend.example", "intIO");
            PropertyInfo agentIdProperty = new PropertyInfo();
            agentIdProperty.setNamespace("http://intf.insurance.backend.example/xsd");
            agentIdProperty.setName("agentId");
            agentIdProperty.setValue(agentId);
            intIO.addProperty(agentIdProperty);
            SoapObject soapRequest = new SoapObject("http://interface.insurance.backend.example", "AgentProfileView");
            soapRequest.addSoapObject(intIO);

            ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest();
            RequestHeaders.identity(agentId);
            profileInfoRequest.setAgentId(agentId);
            // The SOAP request, as produced by SoapRequestHelper, travels as the data field of the
            // JSON body, next to the agent id.
            profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
            // HTML escaping is turned off so that the markup characters of the SOAP text are
            // written as they are, not as Gson's unicode escapes.
            String requestJson = new GsonBuilder().disableHtmlEscaping().create().toJson(profileInfoRequest);

            // The reply comes back to onResult through ResponseHandler with REQUEST_PROFILE.
            FormStringRequest request = FormStringRequest.newPost("https://api.example/api/APPSoap/agentProfileViewService.json",
                    new ResponseHandler(this, REQUEST_PROFILE), requestJson, "application/json",
                    RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(activity)), activity);
            VolleyManager.getInstance(activity).addToRequestQueue(request, "agentProfileView Api");
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * The reply is {status, data: SOAP XML, error}. A profile found in it is shown and cached;
     * anything else shows the server's error or the generic message.
     */
    @Override
    public void onResult(String result, boolean success, int requestCode) {
        // Progress is dismissed before the request code is checked, so every reply routed here
        // ends the progress display.
        dismissProgress();
        if (requestCode != REQUEST_PROFILE) {
            return;
        }
        try {
            // Checks run in order: an empty body, then a transport failure (its text is shown as
            // the message), then the service's own status flag.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.show(activity, activity.getString(R.string.error_msg));
                return;
            }
            if (!success) {
                ToastUtils.show(activity, result);
                return;
            }
            JSONObject reply = new JSONObject(result);
            // optBoolean gives false when status is missing, so such replies are treated as
            // errors; an empty error text falls back to the generic message.
            if (!reply.optBoolean("status")) {
                String error = reply.optString("error");
                ToastUtils.show(activity, TextUtils.isEmpty(error) ? activity.getString(R.string.error_msg) : error);
                return;
            }
            // The data field holds SOAP XML; org.json turns it into JSON so it can be mapped onto
            // ProfileResponseModel's envelope, body, response and return levels.
            String json = XML.toJSONObject(reply.getString("data")).toString();
            ProfileResponseModel model = JsonUtils.fromJsonWithListAdapter(json, ProfileResponseModel.class);
            ProfileResponseModel.ProfileView profileView = null;
            // Any level of the mapped envelope can be missing, so each step is null-checked; a gap
            // anywhere ends in the generic error and nothing is cached.
            if (model != null && model.getEnvelope() != null && model.getEnvelope().getBody() != null
                    && model.getEnvelope().getBody().getProfileResponse() != null
                    && model.getEnvelope().getBody().getProfileResponse().getProfileResturn() != null) {
                profileView = model.getEnvelope().getBody().getProfileResponse().getProfileResturn().getProfileView();
            }
            if (profileView == null) {
                ToastUtils.show(activity, activity.getString(R.string.error_msg));
                return;
            }
            // Shown before caching. The cache row gets the current time, so a visit within the
            // next day skips the request.
            showProfile(profileView);
            ScreenModel screenModel = new ScreenModel();
            screenModel.setScreenName("screen_profile");
            screenModel.setScreenData(profileView);
            screenModel.setUpdatedOn(System.currentTimeMillis());
            screenStore.insertOrUpdate(screenModel);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getString(R.string.error_msg));
        }
    }

    private void showProfile(ProfileResponseModel.ProfileView profile) {
        setValue(R.id.txvProfileAgentName, profile.getAgentName());
        setValue(R.id.txvProfileAgentId, profile.getAgentId());
        setValue(R.id.txvProfileBirthDate, profile.getBdate());
        setValue(R.id.txvProfileContact, profile.getContactNum());
        setValue(R.id.txvProfileEmail, profile.getEmailId());
        setValue(R.id.txvProfilePan, profile.getPanNo());
        setValue(R.id.txvProfileLicense, profile.getLicenseNo());
        setValue(R.id.txvProfileJoiningDate, profile.getJoiningDate());
        setValue(R.id.txvProfileVertical, profile.getVertical());
        setValue(R.id.txvProfileSubVertical, profile.getSubvertical());
        setValue(R.id.txvProfileBranch, profile.getBranchName());
        setValue(R.id.txvProfileBankName, profile.getBankName());
        setValue(R.id.txvProfileBankBranch, profile.getBankBranch());
        setValue(R.id.txvProfileAccountNo, profile.getAccountNum());
        setValue(R.id.txvProfileIfsc, profile.getIfsccd());
    }

    /**
     * Empty values show "NA", as on the other detail screens.
     */
    private void setValue(int viewId, String value) {
        ((TextView) rootView.findViewById(viewId)).setText(TextUtils.isEmpty(value) ? "NA" : value.trim());
    }
}
