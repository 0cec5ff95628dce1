/*
 * Shows an agent's renewals on a month calendar and a list, and lets the agent download a renewal
 * PDF or send a renewal email. On the first view it posts the agent id, converts the XML payload
 * in the reply to JSON, and filters the renewals to a window around today. It then replaces the
 * contents of the local RenewalTable and reads the table back for the calendar and for today's
 * list. After that, each date tap, month change and calendar/list toggle queries the table, not
 * the network. Replies come back through ResponseHandler into onResult, which routes by request
 * id: 8 for the list and 46 for the PDF, and the PDF path relies on the policyNo field set before
 * the request.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.CalendarAdapter;
import com.valnodor.adapter.RenewalListAdapter;
import com.valnodor.database.RenewalTable;
import com.valnodor.listener.DetailSelectionListener;
import com.valnodor.listener.StringMessageListener;
import com.valnodor.model.NotificationDetail;
import com.valnodor.model.RenewalDetailModel;
import com.valnodor.model.RenewalResponseModel;
import com.valnodor.model.SendEmailResponseModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.AppLogger;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import app.ui.base.BaseActivity;
import callback.IdCallback;
import callback.ResponseHandler;
import app.common.config.AppPaths;
import network.AuthStringRequest;
import network.FormStringRequest;
import storage.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.json.XML;

/**
 * The fragment is its own click, search-action, network-result, download-message and email-detail
 * listener, so every UI event and reply lands in the callbacks below and shares the fields
 * declared next.
 */
public class RenewalFragment extends ValnodorMainMenuFragment
        implements IdCallback, View.OnClickListener, ResponseHandler.ResultCallback,
        StringMessageListener, DetailSelectionListener {

    private View rootView;
    private AutoCompleteTextView searchText;
    /**
     * Shown only in list mode when the displayed month has no rows in the table.
     */
    private TextView emptyView;

    /**
     * Rows currently shown in the policy list. List item clicks index into it by position, so it
     * has to be replaced together with policyAdapter.setItems or a tapped row and the opened
     * summary can differ.
     */
    private ArrayList<RenewalDetailModel> renewalDetails = new ArrayList<>();
    /**
     * Every row in RenewalTable after the last sync, handed to CalendarAdapter through
     * setRenewalItems.
     */
    private ArrayList<RenewalDetailModel> allRenewals = new ArrayList<>();
    /**
     * Local store of the last synced renewals; every date, month and list query reads from here
     * rather than the network.
     */
    private RenewalTable db;


    private ListView policyList;


    private RenewalListAdapter policyAdapter;
    private RelativeLayout tutorialOverlay;

    private SoapRequestTask renewalTask;
    /**
     * Month on display, changed in place by moveToNextMonth and moveToPreviousMonth and read by
     * the title and the month-range queries. CalendarAdapter receives it at creation, and
     * updateMonthTitle rebuilds the grid after each move.
     */
    private GregorianCalendar calendar;
    private CalendarAdapter calendarAdapter;
    /**
     * Grid height in dp before density conversion; see resizeCalendarGrid.
     */
    private int gridHeight;
    private GridView calendarGrid;
    private LinearLayout weekDaysRow;
    /**
     * Today's date as yyyy-MM-dd, fixed when the view is first built; it is both the initially
     * selected calendar cell and the key for the list query after each sync.
     */
    private String today;

    private PrefsHelper prefs;
    /**
     * Read from the user_id preference, defaulting to "0"; sent as agentId in the list request and
     * used in the email request headers.
     */
    private String agentId;
    /**
     * Policy number from the latest onMessage. It is kept in a field because the PDF reply in
     * onResult carries no policy number, and savePdfAndOpen needs it to name the file.
     */
    private String policyNo;

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the system
     * request with code 101 and returns false at once, so the caller has to stop.
     * onRequestPermissionsResult only reports a denial and does not resume anything, so after
     * granting the user has to tap again.
     */
    private boolean checkStoragePermission() {
        String main_read_permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] permissions = {main_read_permission};
        List<String> permissionsNeeded = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), permissionsNeeded.toArray(
                    new String[permissionsNeeded.size()]), 101);
            return false;
        }
        return true;
    }

    /**
     * Builds the view once and keeps it in rootView, so the list, the calendar month and the mode
     * survive when the fragment is shown again. The network fetch, the tutorial check and all
     * listener wiring run only on that first build.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((MainActivity) activity).setToolbarTitle(MenuEnum.RENEWAL.getValue(),false);

        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal");
            rootView = inflater.inflate(R.layout.fragment_renewal, container, false);
            db = new RenewalTable(activity);

            prefs = new PrefsHelper(activity, getString(R.string.app_name));
            agentId = prefs.getString("user_id", "0");

            tutorialOverlay = rootView.findViewById(R.id.rlyTutorial);
            // One-time flags live in a separate preference file, apart from the session
            // preferences read above.
            PrefsHelper pref2 = new PrefsHelper(activity, "Valnodor once in lifetime");
            // The tutorial shows at most once: it needs arguments, a stored flag that is still
            // true and no dontshowTutorial argument, and the flag is cleared before the overlay
            // appears.
            if (getArguments() != null) {
                if (pref2.getBoolean("show_renewal_tutorial", true) &&
                        !getArguments().getBoolean("dontshowTutorial", false)) {
                    pref2.putBoolean("show_renewal_tutorial", false);
                    showTutorial();
                }
            }

            // The adapter reports its download and mail taps back to this fragment through the
            // listener interfaces it implements.
            policyAdapter = new RenewalListAdapter(getActivity());
            policyAdapter.setDownloadListener(this);
            policyAdapter.setMailListener(this);

            policyList = rootView.findViewById(R.id.policyListView);
            policyList.setAdapter(policyAdapter);


            prefs.getLong("renewal_updated_on", 0L);
            // Uses the same yyyy-MM-dd pattern that filterRenewals expects in renewal dates.
            today = DateUtils2.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");


            // Locale.US keeps week rules such as the first day of the week independent of the
            // device locale.
            calendar = (GregorianCalendar) GregorianCalendar
                    .getInstance(Locale.US);
            calendarAdapter = new CalendarAdapter(getActivity(), calendar);
            calendarGrid = rootView.findViewById(R.id.gridview);
            weekDaysRow = rootView.findViewById(R.id.weekDays);

            emptyView = rootView.findViewById(R.id.emptyFaq);
            // Sizing runs before the adapter is attached and uses CalendarAdapter.rowCount as it
            // stands after the adapter was constructed.
            resizeCalendarGrid();
            calendarGrid.setAdapter(calendarAdapter);

            // Highlights today's cell; the list itself stays empty until the first sync loads
            // today's rows.
            calendarAdapter.setSelectedDate(today);
            calendarAdapter.notifyDataSetChanged();

            // Title toggles between the calendar and the month list
            TextView title = rootView.findViewById(R.id.title);
            title.setOnClickListener(this);

            // Add title
            title.setText(DateFormat
                    .format("MMMM yyyy", calendar));

            searchText = rootView.findViewById(R.id.txvSearch);
            rootView.findViewById(R.id.imvSearch).setOnClickListener(this);
            rootView.findViewById(R.id.lyrPreviousMonth).setOnClickListener(this);
            rootView.findViewById(R.id.lyrNextMonth).setOnClickListener(this);

            // Request id 8 makes onResult pass the reply to handleRenewalListResponse.
            fetchRenewalList(8);


            calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // CalendarAdapter.dates is a static list aligned with grid positions, so the
                    // position maps straight to the date string used for the table query and for
                    // the selection.
                    String selectedGridDate = CalendarAdapter.dates.get(position);
                    // Replaces renewalDetails with a new list from the table, so later list item
                    // clicks index into this day's rows.
                    renewalDetails = db.getRenewalsByDate(selectedGridDate);

                    policyAdapter.setItems(renewalDetails);
                    policyAdapter.notifyDataSetChanged();

                    // The list is resized to its full content after every change of rows.
                    resizeListViewToContent(policyList);

                    ((CalendarAdapter) adapterView.getAdapter())
                            .setSelectedDate(selectedGridDate);
                    ((CalendarAdapter) adapterView.getAdapter())
                            .notifyDataSetChanged();
                }
            });

            policyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Bundle args = new Bundle();
                    args.putParcelable("renewalList", null);
                    // The cast requires RenewalDetailModel to implement Parcelable, or the tap
                    // throws ClassCastException.
                    args.putParcelable("renewalList"
                            , (Parcelable) renewalDetails.get(position));
                    ((MainActivity) activity).replaceFragment(
                            new PolicySummaryFragment(), args, true);
                }
            });

            searchText
                    .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                                      KeyEvent event) {
                            // Only the keyboard's search action starts a search; returning true
                            // marks the action as handled.
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                performSearch();
                                return true;
                            }
                            return false;
                        }
                    });

        } else {
            // On a later call the cached view may still be attached to its previous container. A
            // view can have only one parent, so it is detached before being returned for
            // re-adding.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ViewManager manager = (ViewManager) parent;
                manager.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Opens RenewalSearchFragment with the typed text under the text argument. The blank check
     * uses the trimmed text, but the untrimmed text is passed on, so surrounding spaces reach the
     * search screen.
     */
    private void performSearch() {
        String text = searchText.getText().toString();
        ((MainActivity) activity).hideKeyboard();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.show(activity,
                    getResources().getString(R.string.enter_search_text));
            return;
        }
        Bundle args = new Bundle();
        args.putString("text", text);
        ((MainActivity) activity).replaceFragment(new RenewalSearchFragment(),
                args, true);
    }

    /**
     * Removes, in place, models whose day difference from now falls outside -45..60. It stores
     * that difference on every model it parses, including ones it has just removed, and returns
     * the same list; null comes back as null. A date that fails to parse as yyyy-MM-dd leaves its
     * model in the list with no difference set. Example: diff -46 gives -1 and is dropped, -45
     * gives 0 and stays, 60 gives 0 and stays, 61 gives -1 and is dropped.
     */
    private ArrayList<RenewalDetailModel> filterRenewals(
            ArrayList<RenewalDetailModel> renewals) {
        if (renewals == null)
            return renewals;
        Iterator<RenewalDetailModel> iterator = renewals.iterator();
        while (iterator.hasNext()) {
            RenewalDetailModel model = iterator.next();
            String date = model.getRenewalDate();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date d = format.parse(date);
                int diff = DateUtils2.daysBetween(
                        d.getTime(),
                        System.currentTimeMillis());
                // Drop renewals whose date has passed by more than
                // the 45-day grace period
                if (diff < 0 && diff + 45 < 0) {
                    iterator.remove();
                }
                // Drop renewals more than 60 days away
                else if ((60 - diff) < 0) {
                    iterator.remove();
                }
                // Store the day difference on the model
                model.setGraceDayDiff(diff);
            } catch (ParseException e) {

            }
        }
        return renewals;
    }

    /**
     * Sets the list height to the sum of every row's measured height plus one divider between each
     * pair of rows, so all rows show at once instead of scrolling. Each row is built through the
     * adapter and measured without constraints. The list's layout params have to be
     * LinearLayout.LayoutParams or the cast throws. Example: three rows of 120 px with a 2 px
     * divider give 360 + 2 * 2 = 364 px.
     */
    private void resizeListViewToContent(ListView list) {
        ListAdapter listAdapter = list.getAdapter();
        if (listAdapter == null)
            return;

        int height = 0;
        int size = listAdapter.getCount();
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, list);
            listItem.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            // measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) list.getLayoutParams();
        layoutParams.height = height + list.getDividerHeight() * (size - 1);
        list.setLayoutParams(layoutParams);
        list.requestLayout();
    }

    /**
     * Posts the agent id as a JSON body; the reply arrives through ResponseHandler in onResult
     * under requestId. The progress dialog shown here is dismissed in onResult. If building or
     * queuing the request fails, the catch dismisses the dialog and shows a retry toast.
     */
    public void fetchRenewalList(int requestId) {
        try {
            showProgress(getString(R.string.loading));

            String url = "https://mobile-api.example/api/faveoSoap/renewalDetailsListService.json";
            AppLogger.log("eclipse ren url", url);
            JSONObject request = new JSONObject();
            RequestHeaders.identity(agentId);
            request.put("agentId", agentId);
            AppLogger.log("eclipse ren req", request.toString());
            String body = request.toString();
            FormStringRequest stringRequest = FormStringRequest.newPost(url,
                    new ResponseHandler(this, requestId), body,
                    "application/json",
                    RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(activity)),
                    getContext());
            MainApplication application = (MainApplication) activity
                    .getApplication();
            application.getDataStore().addToRequestQueue(stringRequest, url);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity,
                    getString(R.string.something_went_wrong_try_again));
        }
    }

    public SoapRequestTask getRenewalTask() {
        return renewalTask;
    }

    /**
     * The reply is an envelope with a status flag whose data field holds an XML document. The XML
     * is converted to JSON and mapped onto RenewalResponseModel. A null model stops silently, and
     * a non-empty error message stops with a toast. Any null link in the getEnvelope() through
     * getRenewalDetailModels() chain throws and lands in the outer catch as the generic retry
     * toast.
     */
    public void handleRenewalListResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws when status is missing, which also ends in the catch.
            boolean status = jsonObject.getBoolean("status");
            String errorMsg = "";

            if (status) {
                String data = jsonObject.getString("data");
                // org.json XML turns elements into nested JSONObjects, so the element names become
                // the keys that RenewalResponseModel is mapped from.
                JSONObject xmlJSONObject = XML.toJSONObject(data);
                String jsonPrettyPrintString = xmlJSONObject.toString();
                if (!TextUtils.isEmpty(jsonPrettyPrintString)) {
                    RenewalResponseModel renewalResponseModel =
                            JsonUtils.fromJsonWithListAdapter(
                                    jsonPrettyPrintString, RenewalResponseModel.class);

                    if (renewalResponseModel == null) {
                        return;
                    }

                    errorMsg = renewalResponseModel.getErrorMsg();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.show(activity, errorMsg);
                        return;
                    }

                    ArrayList<RenewalDetailModel> renewals = (ArrayList<RenewalDetailModel>) renewalResponseModel.getEnvelope().getBody()
                            .getRenewalList().getRenewalReturn().getRenewalSearch().getRenewalDetailModels();
                    // The table is replaced only when the server sent a list; a null list leaves
                    // the stored renewals and the screen as they were.
                    if (renewals != null) {
                        prefs.putLong("renewal_updated_on", System.currentTimeMillis());

                        // Filtering changes renewals in place, so the return value is not needed.
                        filterRenewals(renewals);
                        // Sync with local DB
                        db.deleteAll();
                        for (RenewalDetailModel renewalNotification : renewals) {
                            db.insert(renewalNotification);
                        }
                        // Both lists are read back from the table rather than taken from renewals,
                        // so the screen shows what the table stores.
                        allRenewals = db.getAllRenewals();
                        // Empties the list object the adapter still holds before it is swapped for
                        // today's rows.
                        renewalDetails.clear();
                        renewalDetails = db.getRenewalsByDate(today);
                        policyAdapter.setItems(renewalDetails);
                        policyAdapter.notifyDataSetChanged();

                        resizeListViewToContent(policyList);
                        calendarAdapter.setRenewalItems(allRenewals);
                        calendarAdapter.notifyDataSetChanged();
                    }

                    return;
                } else {
                    errorMsg = getResources().getString(R.string.error_msg);
                    ToastUtils.show(activity, errorMsg);
                    return;
                }
            } else if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
                errorMsg = jsonObject.getString("error");
            } else {
                errorMsg = getString(R.string.error_msg);
            }
            ToastUtils.show(getActivity(), errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Rebuilds the grid for the month now in calendar. It then resizes the grid, because
     * resizeCalendarGrid reads CalendarAdapter.rowCount after the rebuild, and rewrites the title.
     * It has to run after a month move and while the view exists, since it finds the title through
     * getView().
     */
    public void updateMonthTitle() {
        TextView title = getView().findViewById(R.id.title);
        calendarAdapter.buildGrid();
        calendarAdapter.notifyDataSetChanged();
        resizeCalendarGrid();
        // Add title
        title.setText(DateFormat
                .format("MMMM yyyy", calendar));
    }

    /**
     * Writes the Base64 PDF under AppPaths.ROOT_DIR and opens it in an external viewer. The
     * millisecond timestamp in the name makes each download a new file rather than overwriting an
     * earlier one for the same policy.
     */
    public void savePdfAndOpen(String policyNo, String streamData) {
        // Checked again here because the permission can change between the request and the reply.
        if (!checkStoragePermission()) {
            ToastUtils.showWithDuration(getActivity(),
                    "Please provide permissions to move ahead.", Toast.LENGTH_LONG);
            return;
        }

        // The result of mkdirs is not read; if the directory cannot be made, opening the stream
        // below fails into the retry toast.
        File rootPolicyDir = new File(AppPaths.ROOT_DIR);
        if (!rootPolicyDir.exists()) {
            rootPolicyDir.mkdirs();
        }

        // Example: policy P1 saved when the clock reads 5000 ms gives pdf_P1_5000.pdf under
        // ROOT_DIR.
        String path = AppPaths.ROOT_DIR + File.separator +
                "pdf_" + policyNo + "_" + new Date().getTime() + ".pdf";

        // Flag 0 is Base64.DEFAULT.
        byte[] pdfAsBytes = Base64.decode(streamData, 0);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(path);
            os.write(pdfAsBytes);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
            // Returning here skips opening the file, while finally still closes the stream.
            return;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The file is shared as a content URI. The authority has to name a FileProvider whose
        // configured paths cover ROOT_DIR, or getUriForFile throws outside any catch.
        Uri openUri = FileProvider.getUriForFile(getActivity(),
                getString(R.string.file_provider_authority), new File(path));

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(openUri);
            // Let the viewer read and write the file
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // When no app handles the URI, ActivityNotFoundException lands in the catch and shows
            // no_application_found.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, getString(R.string.no_application_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The grid height is 49 dp per calendar row converted to pixels, plus the bottom padding,
     * which is already in pixels.
     */
    public void resizeCalendarGrid() {
        gridHeight = (CalendarAdapter.rowCount * 49);
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // Example: 6 rows give 294 dp; at density 2.0 that is 588.5, truncated to 588 px by the
        // cast, and then the padding dimension is added. The +0.5 makes the truncation round to
        // the nearest pixel.
        int sizeInDP = (int) (gridHeight * scale + 0.5f)
                + (int) activity.getResources().getDimension(R.dimen.calendar_bottom_padding);
        ViewGroup.LayoutParams gridParams = calendarGrid.getLayoutParams();
        gridParams.height = sizeInDP;
        calendarGrid.setLayoutParams(gridParams);
    }

    /**
     * Moves calendar forward one month. From the last month it moves to the first month of the
     * next year on day 1; from any other month it sets MONTH to the next index and lets the
     * calendar recompute the other fields.
     */
    protected void moveToNextMonth() {
        if (calendar.get(Calendar.MONTH) == calendar
                .getActualMaximum(Calendar.MONTH)) {
            calendar.set((calendar.get(Calendar.YEAR) + 1),
                    calendar.getActualMinimum(Calendar.MONTH), 1);
        } else {
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        }

    }

    /**
     * Moves calendar back one month. From the first month it moves to the last month of the
     * previous year on day 1; from any other month it sets MONTH to the previous index.
     */
    protected void moveToPreviousMonth() {
        if (calendar.get(Calendar.MONTH) == calendar
                .getActualMinimum(Calendar.MONTH)) {
            calendar.set((calendar.get(Calendar.YEAR) - 1),
                    calendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
    }

    /**
     * The overlay stays visible until it is tapped; the tap sets GONE, so it takes no space and
     * receives no further touches.
     */
    public void showTutorial() {
        tutorialOverlay.setVisibility(View.VISIBLE);
        tutorialOverlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Receives a policy number from the list adapter and starts the PDF download. The number is
     * stored in policyNo before the permission check. Request id 46 makes onResult pass the reply
     * to savePdfAndOpen with that stored number.
     */
    @Override
    public void onMessage(String message) {

        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(activity, getString(R.string.error_policy_num_empty));
            return;
        }
        policyNo = message;
        if (!checkStoragePermission()) {
            ToastUtils.showWithDuration(getActivity(), "Please provide permissions to move ahead."
                    , Toast.LENGTH_LONG);
            return;
        }
        requestPolicyPdf(46);
    }

    /**
     * Posts source and policy_no as form parameters with the token headers; only id 46 sets the
     * endpoint and the parameters. The network check runs before showProgress, so an offline tap
     * leaves no dialog to dismiss.
     */
    private void requestPolicyPdf(int requestId) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }
        Map<String, String> params = new HashMap<>();

        String url = "";
        String progressMessage = "";
        if (requestId == 46) {
            url = "https://mobile-api.example/api/instaUpload/getRenewalPolicypdf.json";
            progressMessage = getResources().getString(R.string.loading);
            params.put("source", "android");
            String policyNumber = policyNo;
            RequestHeaders.identity(policyNumber);
            params.put("policy_no", policyNumber);
        }
        showProgress(progressMessage);
        FormStringRequest stringRequest = FormStringRequest.newPostWithParams(url,
                new ResponseHandler(this, requestId), params,
                RequestHeaders.tokenHeaders(getBearerToken(), getRefreshToken(),
                        getUserId(), NetworkUtils.getAndroidId(activity)), getContext());
        MainApplication application = (MainApplication) activity.getApplicationContext();
        application.getDataStore().addToRequestQueue(stringRequest, url);
    }

    /**
     * Applies a reply that is already JSON in RenewalResponseModel form. It uses the same parse,
     * error-toast and table-sync steps as handleRenewalListResponse, but without the status
     * envelope or the XML conversion. An empty response string shows error_msg.
     */
    @Override
    public void onId(String responseString, int id) {
        try {
            String errorMsg = "";
            if (!TextUtils.isEmpty(responseString)) {
                RenewalResponseModel renewalResponseModel =
                        JsonUtils.fromJsonWithListAdapter(
                                responseString, RenewalResponseModel.class);

                if (renewalResponseModel == null) {
                    return;
                }

                errorMsg = renewalResponseModel.getErrorMsg();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(activity, errorMsg);
                    return;
                }

                ArrayList<RenewalDetailModel> renewals = (ArrayList<RenewalDetailModel>) renewalResponseModel.getEnvelope().getBody()
                        .getRenewalList().getRenewalReturn().getRenewalSearch().getRenewalDetailModels();
                if (renewals != null) {
                    prefs.putLong("renewal_updated_on", System.currentTimeMillis());

                    filterRenewals(renewals);
                    // Sync with local DB
                    db.deleteAll();
                    for (RenewalDetailModel renewalNotification : renewals) {
                        db.insert(renewalNotification);
                    }
                    allRenewals = db.getAllRenewals();
                    renewalDetails.clear();
                    renewalDetails = db.getRenewalsByDate(today);
                    policyAdapter.setItems(renewalDetails);
                    policyAdapter.notifyDataSetChanged();

                    resizeListViewToContent(policyList);
                    calendarAdapter.setRenewalItems(allRenewals);
                    calendarAdapter.notifyDataSetChanged();
                }

                return;
            } else {
                errorMsg = getResources().getString(R.string.error_msg);
            }
            ToastUtils.show(activity, errorMsg);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the chosen detail straight to the email request.
     */
    @Override
    public void onDetailSelected(NotificationDetail detail) {
        sendRenewalEmail(detail);
    }

    /**
     * Posts a JSON renewal-email request built from the detail and the stored agent id, with the
     * Volley listeners inline. The network and policy-number checks run before showProgress, so
     * their early returns leave no dialog open, and both listeners dismiss the dialog first.
     */
    private void sendRenewalEmail(NotificationDetail detail) {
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
            final PrefsHelper prefsHelper = new PrefsHelper(getActivity(), getString(R.string.app_name));
            JSONObject jsonBody = new JSONObject();
            String agentId = prefsHelper.getString("user_id", "0");
            RequestHeaders.identity(agentId);
            jsonBody.put("agentId", agentId);
            jsonBody.put("clientName", detail.getCustomerName());
            jsonBody.put("clientEmailId", detail.getEmail());
            String policyNum = detail.getPolicyNum();
            RequestHeaders.identity(policyNum);
            jsonBody.put("policyNum", policyNum);
            jsonBody.put("renewalcustomerName", detail.getCustomerName());
            jsonBody.put("renewalPremium", detail.getRenewalPremium());
            jsonBody.put("plan", detail.getPlan());
            jsonBody.put("proposalno", "");
            jsonBody.put("clientMessage", "");
            // Converts the renewal date from yyyy-MM-dd to the dd-MMM-yyyy pattern, day first with
            // an abbreviated month name.
            jsonBody.put("policyRenewalDate",
                    DateUtils2.reformatDate(detail.getRenewalDate(), "yyyy-MM-dd", "dd-MMM-yyyy"));

            final String requestBody = jsonBody.toString();
            AuthStringRequest request = new AuthStringRequest(Request.Method.POST,
                    "https://mobile-api.example/api/faveo/sendRenewalEmailService.json",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dismissProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean status = jsonObject.getBoolean("status");
                                String errorMsg = "";
                                // target starts as the activity field; the server-error branches
                                // switch to getActivity(), which returns null once the fragment is
                                // detached.
                                Activity target = activity;

                                if(status) {
                                    String data = jsonObject.getString("data");
                                    if (data != null && !data.isEmpty()) {
                                        SendEmailResponseModel jsonPrettyPrintString = new Gson().fromJson(data,
                                                SendEmailResponseModel.class);
                                        if (jsonPrettyPrintString != null) {
                                            // Success needs a response status other than "0" and
                                            // an absent or empty error list; then only the email
                                            // status text is shown.
                                            if (!jsonPrettyPrintString.getResponseStatus().getStatus().equalsIgnoreCase("0") &&
                                                    (jsonPrettyPrintString.getEmailResponse().getErrorLists() == null || jsonPrettyPrintString.getEmailResponse().getErrorLists().size() == 0)) {
                                                ToastUtils.show(activity, jsonPrettyPrintString.getEmailResponse().getEmailStatus());
                                                return;
                                            } else if (jsonPrettyPrintString != null && jsonPrettyPrintString.getEmailResponse().getErrorLists() != null) {
                                                errorMsg = "";
                                                // Each description is followed by a newline, so the
                                                // text is empty only when the list has no entries,
                                                // as when status is "0" with an empty list; that
                                                // case falls back to error_msg.
                                                for (int i = 0; i < jsonPrettyPrintString.getEmailResponse().getErrorLists().size(); i++) {
                                                    errorMsg = errorMsg + jsonPrettyPrintString.getEmailResponse().getErrorLists().get(i).getErrDescription() + "\n";
                                                }
                                                if (TextUtils.isEmpty(errorMsg)) {
                                                    errorMsg = getString(R.string.error_msg);
                                                }
                                            } else {
                                                errorMsg = getString(R.string.something_went_wrong_try_again);
                                            }
                                        } else {
                                            errorMsg = getString(R.string.something_went_wrong_try_again);
                                        }
                                    }
                                    else {
                                        errorMsg = getString(R.string.something_went_wrong_try_again);
                                    }
                                }
                                else if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
                                    target = getActivity();
                                    errorMsg = jsonObject.getString("error");
                                }
                                else {
                                    target = getActivity();
                                    errorMsg = getString(R.string.error_msg);
                                }
                                ToastUtils.show(target, errorMsg);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissProgress();
                            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                        }
                    }, activity) {

                // Replaces Volley's form-encoded default so the server reads the body as JSON.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The headers use the agentId field set in onCreateView rather than the local
                    // variable above; both come from the user_id preference.
                    return RequestHeaders.buildHeaders(getBearerToken(), getRefreshToken(),
                            RenewalFragment.this.agentId, NetworkUtils.getAndroidId(activity),
                            prefsHelper.getBoolean("isLogined", false));
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // UTF-8 is a charset every Java platform has to support, so this catch is
                        // not expected to run.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBody, "utf-8");
                        return null;
                    }
                }
            };
            MainApplication application = (MainApplication) getActivity().getApplicationContext();
            application.getDataStore().addToRequestQueue(request, "SendRenewalEmail");
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Single entry point for ResponseHandler replies. The progress dialog is dismissed for every
     * id before anything else, a false status means the request itself failed, and ids other than
     * 46 and 8 are ignored.
     */
    @Override
    public void onResult(String responseString, boolean status, int id) {
        dismissProgress();

        if (!status) {
            ToastUtils.show(activity, getString(R.string.error_unable_to_connect));
            return;
        }

        switch (id) {

            case 46:
                try {
                    JSONObject responseJson = new JSONObject(responseString);
                    if (responseJson.getBoolean("status")) {
                        // getJSONObject and getString throw when data or stream_data is missing,
                        // which ends in the could-not-connect toast.
                        JSONObject data = responseJson.getJSONObject("data");
                        String pdfData = data.getString("stream_data");
                        savePdfAndOpen(policyNo, pdfData);

                    } else {
                        // An empty error field falls back to something_went_wrong; a missing one
                        // throws into the catch.
                        String msgResponse = StringUtils.isEmpty(responseJson.getString("error"))
                                ? getString(R.string.something_went_wrong) : responseJson.getString("error");
                        ToastUtils.show(getActivity(), msgResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "Could not connect to server please try again later.");
                }
                break;
            case 8:
                AppLogger.log("eclipse ren list", responseString);
                handleRenewalListResponse(responseString);
                break;
        }

    }

    /**
     * Handles the title toggle, the month arrows and the search icon. Paths that break out of the
     * switch share the tail that pushes renewalDetails to the list adapter and resizes the list.
     * Paths that return have either already pushed an empty list or have nothing to show.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:

                emptyView.setVisibility(View.GONE);
                // Hide grid view, show list view
                if (calendarGrid.getVisibility() == View.VISIBLE) {
                    calendarGrid.setVisibility(View.GONE);
                    weekDaysRow.setVisibility(View.GONE);
                    renewalDetails.clear();
                    int lastDate = calendar.getActualMaximum(Calendar.DATE);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    String firstDate = calendar.get(Calendar.YEAR) + "-"
                            + (month < 10 ? "0" + month : month) + "-01";
                    String lastDateStr = calendar.get(Calendar.YEAR) + "-"
                            + (month < 10 ? "0" + month : month) + "-" + lastDate;
                    renewalDetails = db.getRenewalsBetweenDates(firstDate,
                            lastDateStr);
                    if (renewalDetails.size() <= 0)
                        emptyView.setVisibility(View.VISIBLE);
                }
                // Show grid, hide list
                else {
                    // List to grid clears the list and the selection, so no day looks chosen until
                    // one is tapped.
                    calendarGrid.setVisibility(View.VISIBLE);
                    weekDaysRow.setVisibility(View.VISIBLE);
                    renewalDetails.clear();
                    calendarAdapter.setSelectedDate("");
                    calendarAdapter.notifyDataSetChanged();

                    policyAdapter.setItems(renewalDetails);
                    policyAdapter.notifyDataSetChanged();
                    return;
                }
                break;
            case R.id.lyrPreviousMonth:

                // The month changes first so that updateMonthTitle and the range query below both
                // see the new month.
                moveToPreviousMonth();
                updateMonthTitle();

                renewalDetails.clear();
                calendarAdapter.setSelectedDate("");
                calendarAdapter.notifyDataSetChanged();

                policyAdapter.setItems(renewalDetails);
                policyAdapter.notifyDataSetChanged();

                emptyView.setVisibility(View.GONE);

                // In list mode, list the whole month
                if (calendarGrid.getVisibility() == View.VISIBLE) {
                    // Grid mode stops here with an empty list until a day is tapped.
                    return;
                } else {
                    int lastDateDown = calendar
                            .getActualMaximum(Calendar.DATE);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    String firstDateDown = calendar.get(Calendar.YEAR)
                            + "-" + (month < 10 ? "0" + month : month) + "-01";
                    String lastDateStrDown = calendar.get(Calendar.YEAR)
                            + "-" + (month < 10 ? "0" + month : month) + "-"
                            + lastDateDown;
                    renewalDetails = db.getRenewalsBetweenDates(firstDateDown,
                            lastDateStrDown);
                    if (renewalDetails.size() <= 0)
                        emptyView.setVisibility(View.VISIBLE);
                    // break rather than return, so the shared tail shows the rows and resizes the
                    // list.
                    break;
                }

            case R.id.lyrNextMonth:

                // Same steps as the previous-month case, moving one month forward.
                moveToNextMonth();
                updateMonthTitle();

                renewalDetails.clear();
                calendarAdapter.setSelectedDate("");
                calendarAdapter.notifyDataSetChanged();

                policyAdapter.setItems(renewalDetails);
                policyAdapter.notifyDataSetChanged();

                emptyView.setVisibility(View.GONE);

                // In list mode, list the whole month
                if (calendarGrid.getVisibility() == View.VISIBLE) {
                    // Grid mode stops here with an empty list until a day is tapped.
                    return;
                } else {
                    int lastDateUp = calendar.getActualMaximum(Calendar.DATE);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    String firstDateUp = calendar.get(Calendar.YEAR) + "-"
                            + (month < 10 ? "0" + month : month) + "-01";
                    String lastDateStrUp = calendar.get(Calendar.YEAR) + "-"
                            + (month < 10 ? "0" + month : month) + "-"
                            + lastDateUp;
                    renewalDetails = db.getRenewalsBetweenDates(firstDateUp,
                            lastDateStrUp);
                    if (renewalDetails.size() <= 0)
                        emptyView.setVisibility(View.VISIBLE);
                    // break rather than return, so the shared tail shows the new month's rows.
                    break;
                }
            case R.id.imvSearch:
                performSearch();
                return;
            default:
                return;
        }

        // Shared tail for the list-mode paths: shows the rows, sizes the list to them and redraws
        // the grid.
        policyAdapter.setItems(renewalDetails);
        policyAdapter.notifyDataSetChanged();

        resizeListViewToContent(policyList);
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles only request code 101 from checkStoragePermission and reads only the first result,
     * since that request asks for one permission. A grant does nothing further; the user repeats
     * the download tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request delivers empty results
        if (requestCode == 101
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.show(activity,
                    "Permission is required to download PDF file");
        }
    }
}
