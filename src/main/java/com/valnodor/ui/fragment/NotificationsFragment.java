/*
 * Loads the agent's notifications once per fragment instance and sorts their detail items into
 * today, yesterday and this-month lists; three tab views choose which list a
 * NotifcationTabFragment shows. onCreate queues a GET with request code 102 and the stored user
 * id. onResult parses the reply, and distributeNotifications buckets items by days since each
 * notification's send time before reopening tab 0. onCreateView creates the three lists and opens
 * tab 0 with the today list; distributeNotifications adds to those same list objects.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.NotifcationDataModel;
import com.valnodor.model.NotifcationDetailModel;
import com.valnodor.model.NotifcationResponseModel;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends ValnodorMainMenuFragment implements
        View.OnClickListener, ResponseHandler.ResultCallback {
    /**
     * Kept across view recreations, so the tabs and lists are set up only once.
     */
    private View rootView;
    /**
     * The three buckets are created once in onCreateView and filled by distributeNotifications.
     */
    private ArrayList<NotifcationDetailModel> todayList;
    private ArrayList<NotifcationDetailModel> yesterdayList;
    private ArrayList<NotifcationDetailModel> thisMonthList;
    /**
     * Entries from the last parsed reply; distributeNotifications walks this list.
     */
    private List<NotifcationDataModel> notificationData;
    private PrefsHelper prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.NOTIFICATION.getValue(),
                false);

        // Builds the view, wires the three tabs and the activity's feature view to onClick,
        // creates the lists and opens tab 0. Later calls only detach the kept view from its old
        // parent.
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Notifications");
            rootView = inflater.inflate(R.layout.fragment_notification, container, false);
            rootView.findViewById(R.id.txvToday).setOnClickListener(this);
            rootView.findViewById(R.id.txvYesterday).setOnClickListener(this);
            rootView.findViewById(R.id.txvThisMonth).setOnClickListener(this);
            ((MainActivity) activity).getFeatureView().setOnClickListener(this);
            todayList = new ArrayList<>();
            yesterdayList = new ArrayList<>();
            thisMonthList = new ArrayList<>();
            openTab(0, todayList);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ViewManager group = (ViewManager) parent;
                group.removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Passes the tab index under "notification" and the list under "list" to a new
     * NotifcationTabFragment.
     */
    private void openTab(int index, ArrayList<NotifcationDetailModel> list) {
        Bundle data = new Bundle();
        data.putInt("notification", index);
        data.putParcelableArrayList("list", list);
        replaceFragment(new NotifcationTabFragment(), data);
    }

    @Override
    public void onClick(View v) {
        // Today, yesterday and this month map to indexes 0, 1 and 2. Any other view id, such as
        // one from the feature view that matches no tab, returns without changing the tab.
        ArrayList<NotifcationDetailModel> selectedList = null;
        int index = 0;
        switch (v.getId()) {
            case R.id.txvToday:
                index = 0;
                selectedList = todayList;
                break;

            case R.id.txvYesterday:
                index = 1;
                selectedList = yesterdayList;
                break;

            case R.id.txvThisMonth:
                index = 2;
                selectedList = thisMonthList;
                break;

            default:
                return;
        }
        openTab(index, selectedList);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetching in onCreate instead of onCreateView means one request per fragment instance,
        // not one per view recreation.
        fetchNotifications(102);
    }

    /**
     * Only code 102 builds a URL: a GET for the last 20 days of notifications of the stored agent
     * id, which falls back to "0". The reply reaches onResult with the same code.
     */
    public void fetchNotifications(int requestCode) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        String url = "";
        String message = "";
        switch (requestCode) {
            // notification list
            case 102:
                prefs = new PrefsHelper(activity, getString(R.string.app_name));
                String tempUserId = prefs.getString("user_id", "0");
                url = "https://api.backend.example/api/notifications/list?source=android&days=20&agent_id="
                        + tempUserId;

                message = getResources().getString(R.string.loading);
                break;

        }
        showProgress(message);
        FormStringRequest request = FormStringRequest.newGetWithParams(url, new ResponseHandler(this,
                requestCode), RequestHeaders.tokenHeaders(getBearerToken(), getRefreshToken(), getUserId(), NetworkUtils.getAndroidId(activity)), getContext());
        ((MainApplication) activity.getApplicationContext()).getDataStore().addToRequestQueue(request,
                url);
    }

    @Override
    public void onResult(String result, boolean success, int requestCode) {
        switch (requestCode) {
            case 102:
                // The dialog is closed even on failure, and a failure returns without any message.
                dismissProgress();
                if (!success) {
                    return;
                }
                final NotifcationResponseModel response = JsonUtils.fromJsonWithListAdapter(result,
                        NotifcationResponseModel.class);
                if (response != null) {
                    notificationData = response.getData();
                    if (notificationData != null) {
                        distributeNotifications();
                        return;
                    }
                }

                break;

        }

    }

    /**
     * when_to_send is read as seconds and multiplied by 1000 to compare with
     * System.currentTimeMillis(). Items sent today go to today whatever their type. Items from one
     * day ago go to yesterday, and all others go to this month, but type 1 items are dropped
     * unless they were sent today. For example, type "2" at 5 days goes to this month, and type
     * "1" at 1 day is skipped. A non-numeric time or type throws NumberFormatException out of
     * onResult.
     */
    private void distributeNotifications() {
        for (NotifcationDataModel data : notificationData) {
            NotifcationDataModel.Notification notification = data.getNotification();
            if (notification != null) {
                long time = Long.parseLong(notification.getWhen_to_send()) * 1000L;
                int days = DateUtils2.daysBetween(time, System.currentTimeMillis());

                List<NotifcationDetailModel> list = notification.getData();
                for (NotifcationDetailModel notificationDetail : list) {
                    int type = Integer.parseInt(notification.getType());
                    // The parsed type is written back into each detail item as a string, so the
                    // tab fragment receives it with the item.
                    notificationDetail.setType("" + type);

                    // type 1 notifications are listed only on the day they are sent
                    if (days == 0) {
                        todayList.add(notificationDetail);
                    } else if (days == 1 && type != 1) {
                        yesterdayList.add(notificationDetail);
                    } else if (type != 1) {
                        thisMonthList.add(notificationDetail);
                    }

                }

            }


        }

        // Reopens tab 0 so the freshly filled today list is shown.
        openTab(0, todayList);

    }

}
