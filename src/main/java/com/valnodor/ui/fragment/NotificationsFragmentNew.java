/*
 * Fetches the agent's notifications from the server, works out which ones are read from values
 * kept in preferences, and shows them in a RecyclerView. onCreateView inflates the layout once,
 * creates sessionPrefs and starts fetchNotifications(102). The reply arrives in onResult with the
 * same code, which calls populateNotifications and then sendBadgeBroadcast. Read state is stored
 * per title as "<id>_<status>" through saveReadStatus. populateNotifications rewrites that value
 * for each item, and onNotification sets it to "1" when a "Followup Meeting" item is opened.
 * sessionPrefs is created in onCreateView before the fetch is queued, so it exists by the time
 * either of those methods runs.
 */
package com.valnodor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.NotificationAdapter;
import com.valnodor.listener.NotificationListener;
import com.valnodor.model.Notification;
import com.valnodor.model.NotificationResponseModel;
import com.valnodor.ui.activity.ReactGenericNavigationActivity;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationsFragmentNew extends ValnodorMainMenuFragment
        implements ResponseHandler.ResultCallback, NotificationListener {
    /**
     * Kept across onCreateView calls so the layout, the request and the list are built only once
     * per fragment instance. Later calls reuse this view.
     */
    private View rootView;
    /**
     * Created in populateNotifications. onNotification calls notifyDataSetChanged on it, so it is
     * only usable after a successful load.
     */
    private NotificationAdapter notificationAdapter;

    /**
     * Preferences store named after app_name, created in onCreateView. Read state is kept here per
     * notification title.
     */
    private PrefsHelper sessionPrefs;

    /**
     * Only code 102 sets a URL, a loading message and form fields. When offline it shows a toast
     * and returns before any progress dialog appears, so nothing needs dismissing.
     */
    private void fetchNotifications(int requestCode) {

        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }

        String message = "";
        String url = "";
        Map<String, String> map = new HashMap<>();
        switch (requestCode) {
            case 102:
                // A separate helper on the same app_name store. The agent id defaults to "0" when
                // no user_id has been saved.
                PrefsHelper pref = new PrefsHelper(activity,
                        getString(R.string.app_name));
                String leguestId = pref.getString(
                        "user_id", "0");
                message = getResources().getString(R.string.loading);
                url = "https://mobile-api.example/api/notifications/pushAgentMessageData";
                map.put("source", "android");
                map.put("type", "faveo");
                RequestHeaders.identity(leguestId);
                map.put("agent_id", leguestId);
                break;
        }

        // Dismissed at the start of onResult, which runs for both success and failure.
        showProgress(message);
        // The ResponseHandler carries this fragment and the request code, so onResult receives 102
        // back. The headers combine the bearer and refresh tokens, the user id and the device's
        // Android id.
        FormStringRequest postRequest = FormStringRequest
                .newPostWithParams(url, new ResponseHandler(this,
                                requestCode), map,
                        RequestHeaders.tokenHeaders(getBearerToken(),getRefreshToken(),getUserId(),NetworkUtils.getAndroidId(activity)),
                        getContext());
        ((MainApplication) activity.getApplicationContext()).getDataStore()
                .addToRequestQueue(postRequest, url);
    }

    /**
     * A stored value counts as read only when its id equals the item's id and its status is "1",
     * both compared ignoring case. Any other case marks the item "0". For example, stored "57_1"
     * under "Today Leads" keeps item 57 read, while a new item 58 with that title becomes "0" and
     * "58_0" is stored. Every item's value is written back, so a new id under a title resets its
     * read state. Titles outside the five looked up here are stored but still come back as unread
     * on the next load.
     */
    private void populateNotifications(List<Notification> list) {
        HashMap<String, String> notification = new HashMap<>();
        notification.put("Scheduled Today Leads", sessionPrefs.getString("Scheduled Today Leads", ""));
        notification.put("Expiring Today Leads", sessionPrefs.getString("Expiring Today Leads", ""));
        notification.put("Today Leads", sessionPrefs.getString("Today Leads", ""));
        notification.put("Expiring Today", sessionPrefs.getString("Expiring Today", ""));
        notification.put("Expiring In", sessionPrefs.getString("Expiring In", ""));

        for (Notification raw : list) {
            if (notification.containsKey(raw.getTitle())) {
                String readStatus = notification.get(raw.getTitle());
                if (!TextUtils.isEmpty(readStatus) && readStatus != null) {
                    // temp[0] is the stored id and temp[1] the stored status, as written by
                    // saveReadStatus.
                    String temp[] = readStatus.split("_");

                    if (temp[0].equalsIgnoreCase(raw.getId()) && temp[1].equalsIgnoreCase("1")) {
                        saveReadStatus(raw.getTitle(), raw.getId(), "1");
                        raw.setReadStatus("1");
                    } else {
                        saveReadStatus(raw.getTitle(), raw.getId(), "0");
                        raw.setReadStatus("0");
                    }
                } else {
                    saveReadStatus(raw.getTitle(), raw.getId(), "0");
                    raw.setReadStatus("0");
                }
            } else {
                saveReadStatus(raw.getTitle(), raw.getId(), "0");
                raw.setReadStatus("0");
            }
        }
        // A new adapter, layout manager and divider are created on every call and attached to the
        // same RecyclerView.
        notificationAdapter = new NotificationAdapter(activity);
        notificationAdapter.setListener(this);
        notificationAdapter.addNotifications(list);
        RecyclerView recyclerView = rootView.findViewById(R.id.list_notification);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());

        // The transparent divider drawable adds spacing between rows without drawing a line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_line_divider_transparent_notification));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notificationAdapter);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Only two types react. "Renewal Pending" opens the policy detail fragment with the title and
     * id. "Followup Meeting" starts the generic navigation activity and maps the title to
     * notification_type, e.g. "Expiring Today Leads" becomes "expired" and unknown titles become
     * "". Any other type does nothing, and only the followup branch marks the item read.
     */
    @Override
    public void onNotification(Notification notification) {
        if (notification.getType().equalsIgnoreCase("Renewal Pending")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", notification.getTitle());
            bundle.putString("id", notification.getId());
            ((MainActivity) activity).replaceFragment(new NotificationPolicyDetailFragment(), bundle, true);
        } else if (notification.getType().equalsIgnoreCase("Followup Meeting")) {
            Intent intent = new Intent(activity, ReactGenericNavigationActivity.class);
            intent.putExtra("is_NavigateFrom", "lead_generation");
            intent.putExtra("isActive", true);
            if (notification.getTitle().equals("Scheduled Today Leads"))
                intent.putExtra("notification_type", "today");
            else if (notification.getTitle().equals("Expiring Today Leads"))
                intent.putExtra("notification_type", "expired");
            else if (notification.getTitle().equals("Today Leads"))
                intent.putExtra("notification_type", "customerLead");
            else
                intent.putExtra("notification_type", "");
            startActivity(intent);

            // Marks the item read in preferences and in the model, then redraws the list so its
            // row updates.
            saveReadStatus(notification.getTitle(), notification.getId(), "1");
            notification.setReadStatus("1");
            notificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Code 102 succeeds only when the transport status is true, the parsed model's status is true
     * and its data list is non-empty. An empty list shows the model's error text. A null model or
     * a transport failure shows the generic message.
     */
    @Override
    public void onResult(String result, boolean status, int requestCode) {

        dismissProgress();
        switch (requestCode) {
            case 102:
                if (status) {
                    NotificationResponseModel model = JsonUtils.fromJsonWithListAdapter(result, NotificationResponseModel.class);
                    if (model != null && model.getStatus() && model.getData().size() > 0) {
                        populateNotifications(model.getData());
                        sendBadgeBroadcast();
                    } else
                        ToastUtils.show(activity, model != null ? model.getError() : getString(R.string.something_went_wrong));
                } else
                    ToastUtils.show(activity, getString(R.string.something_went_wrong));
                break;
        }
    }

    /**
     * The toolbar title is set on every call. Analytics tracking, inflation, preference setup and
     * the fetch run only when rootView does not exist yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.NOTIFICATION.getValue(), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Notifications");
            rootView = inflater.inflate(R.layout.fragment_notification_new, container, false);
            sessionPrefs = new PrefsHelper(activity, getString(R.string.app_name));

            fetchNotifications(102);

        } else {
            // A reused view may still be attached to its old container. It is detached first
            // because a view with a parent cannot be added to another one.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }

        return rootView;
    }

    // Stores "<id>_<status>" under the notification title
    private void saveReadStatus(String title, String id, String status) {
        // Any status other than "0" (ignoring case) is stored as "1". For example ("Today Leads",
        // "57", "1") stores "57_1".
        String readId;

        if (status.equalsIgnoreCase("0")) {
            readId = id + "_" + "0";
        } else {
            readId = id + "_" + "1";
        }
        sessionPrefs.putString(title, readId);
    }

    /**
     * Clears the stored badge flag and sends a local broadcast, which only reaches receivers
     * registered in this app process.
     */
    private void sendBadgeBroadcast() {
        sessionPrefs.putBoolean("notification_badge", false);
        Intent intent = new Intent("com.valnodor.push.broadcast");
        intent.putExtra("message", "data");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
