/*
 * Shows one group of notifications handed in through the arguments: an int under "notification"
 * picks the today, yesterday or last week header, and a parcelable list under "list" fills the
 * list view, which has an empty view. Tapping an item reads its type: 2, 3 and 4 open the
 * proposal, renewal and product screens, and 1 sends a birthday email request for that item's
 * customer. The request carries the agent id read from preferences, along with token headers. Its
 * outcome arrives in onResult under request code 103 and is shown in a toast. The view is built
 * once and reused on later onCreateView calls.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.NotificationListAdapter;
import com.valnodor.model.NotifcationDetailModel;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class NotifcationTabFragment extends BaseFragment implements ResponseHandler.ResultCallback {

    private View rootView;

    //From getArguments();
    private int notificationType;
    private NotificationListAdapter notificationAdapter;
    private ArrayList<NotifcationDetailModel> notifications;
    private PrefsHelper prefs;
    private String agentId;

    public NotifcationTabFragment(){

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity)activity).setToolbarTitle(MenuEnum.NOTIFICATION.getValue(), false);

        // The toolbar title above is set on every call, including when the kept view is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification_tab, container, false);
            prefs = new PrefsHelper(activity, getString(R.string.app_name));
            agentId = prefs.getString("user_id", "");

            ListView listView = (ListView) rootView.findViewById(R.id.listView);
            listView.setEmptyView(rootView.findViewById(R.id.emptyBottom));
            TextView listSubHeader = (TextView) rootView.findViewById(R.id.lblListHeader);
            notificationType = getArguments().getInt("notification");
            notifications = getArguments().getParcelableArrayList("list");

            // Any other value leaves the header as the layout defines it.
            switch (notificationType){
                case 0:

                    listSubHeader.setText(getResources().getString(R.string.today));
                    listSubHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notification_screen_today, 0, 0, 0);
                    break;
                case 1:

                    listSubHeader.setText(getResources().getString(R.string.yesterday));
                    listSubHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notification_screen_yesterday, 0, 0, 0);
                    break;
                case 2:

                    listSubHeader.setText(getResources().getString(R.string.last_week));
                    listSubHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notification_screen_thismonth, 0, 0, 0);
                    break;
            }
            notificationAdapter = new NotificationListAdapter(getActivity(),notifications);
            listView.setAdapter(notificationAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The type arrives as a string and is parsed. A non-numeric value throws, and
                    // types outside 1 to 4 do nothing.
                    int type = Integer.parseInt(notifications.get(position).getType());
                    switch (type) {
                        case 2:
                            ((MainActivity) activity).replaceFragment(new ProposalListFragment(), null, true);
                            break;

                        case 3:

                            ((MainActivity) activity).replaceFragment(new RenewalFragment(), null, true);
                            break;

                        case 4:

                            ((MainActivity) activity).replaceFragment(new ProductFragment(), null, true);
                            break;

                        case 1:
                            // 103 selects the birthday email branch in sendBirthdayEmail and
                            // matches the code that onResult checks.
                            sendBirthdayEmail(103, notifications.get(position));
                            break;
                    }
                }
            });
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void sendBirthdayEmail(int requestCode, NotifcationDetailModel notifData) {
        String loadingMessage = "";
        String url = "";

        switch (requestCode){
            case 103:

                // The dob parameter is the current time in milliseconds at the moment of the tap.
                long dob = Calendar.getInstance().getTimeInMillis();
                // The name and email are percent-encoded with Uri.encode before being added to the
                // query.
                url = "https://app-backend.example/api/notifications/send_birthday_email?source=android"+"&agent_id="+agentId+"&name="+Uri.encode(notifData.getCustomer_name())+"&email="+Uri.encode(notifData.getCustomer_email_id())+"&dob="+dob;
                loadingMessage = getResources().getString(R.string.loading);
                break;
        }
        // The progress indicator shown here is dismissed in onResult.
        showProgress(loadingMessage);

        FormStringRequest formStringRequest = FormStringRequest.newGetWithParams(url, new ResponseHandler(this, requestCode), RequestHeaders.tokenHeaders(getBearerToken(),getRefreshToken(),getUserId(), NetworkUtils.getAndroidId(activity)), getContext());
        ((MainApplication) activity.getApplicationContext()).getDataStore().addToRequestQueue(formStringRequest, url);
    }

    @Override
    public void onResult(String response, boolean status, int requestCode) {
        // Only the status flag picks the message, and the response body is not read. Any exception
        // here is swallowed.
        if (requestCode == 103){
            try {
                dismissProgress();
                String message = "";
                if (status) {
                    message = "Email send successfully.";
                } else {
                    message = "Error occurred while sending mail.";
                }
                ToastUtils.show(activity, message);
            } catch (Exception e) {

            }
        }
    }
}
