/*
 * Runs claim searches in two ways: by customer name or 8-digit policy number (request code 12), or
 * by a start and end date (code 13). The results appear in a list and are kept only in memory.
 * onCreateView reads the text passed in the arguments: non-empty text is searched at once through
 * toggleSearchMode(false), and empty text shows the date panel instead. Each date pick stores
 * startDate or endDate as day-month-year text and calls searchDateRange, which checks the order
 * and then fetches. buildSearchRequest turns the current text or dates into a JSON body, and
 * onResult or onId refill policyList from the reply.
 */
package com.valnodor.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.ClaimListAdapter3;
import com.valnodor.model.PolicyListModel;
import com.valnodor.model.PolicySearchModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.DatePickerFragment;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Implements both callback interfaces so replies for codes 12 and 13 can reach this fragment by
 * either route.
 */
public class PolicySearchFragment extends BaseFragment implements IdCallback, View.OnClickListener, ResponseHandler.ResultCallback {

    private View rootView;
    private PrefsHelper preferences9;
    private String agentId;
    private ListView listView;
    private AutoCompleteTextView searchView;
    /**
     * Cleared and refilled in place on each successful reply, so the adapter keeps the same list
     * object.
     */
    private ArrayList<PolicyListModel> policyList = new ArrayList<PolicyListModel>();
    private ClaimListAdapter3 policyAdapter;
    /**
     * Values for searchMode. START and END select the branch in showDatePicker, DATE_RANGE is set
     * once an end date is chosen, and NONE is the starting value.
     */
    private static int MODE_START_DATE = 1;
    private static int MODE_END_DATE = 2;
    private static int MODE_DATE_RANGE = 3;
    private static int MODE_NONE = 0;
    /**
     * These two panels swap visibility: after toggleSearchMode runs, either the text search header
     * or the start/end date row is shown, not both.
     */
    private LinearLayout dateRangeLayout, searchHeaderLayout;
    /**
     * Dates are held as day-month-year text split on "-"; getTodayDate pads to two digits and the
     * picker listeners do not, but Integer parsing reads "05" and "5" alike.
     */
    private String startDate = "", endDate = "";

    private TextView startDateView, endDateView;
    private TextView calendarIcon;

    /**
     * Callers set this before calling showDatePicker, which reads it to choose the title, the
     * preset date and the listener.
     */
    private int searchMode = MODE_NONE;

    /**
     * With false, it shows the text header and hides the date panel. It then checks that the text
     * is non-blank and that digits-only text is exactly 8 long (1234567 is refused) before sending
     * request 12. With true, it clears the text, selects start-date mode and swaps to the date
     * panel without sending anything.
     */
    private void toggleSearchMode(boolean isShowSearch){
    // The analytics event fires on every call, including the call onCreateView makes when the
    // screen opens.
    AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Policy_Search");
        String text = searchView.getText().toString().trim();
        if(!isShowSearch){
            searchHeaderLayout.setVisibility(View.VISIBLE);
            dateRangeLayout.setVisibility(View.GONE);
            calendarIcon.setText("");
            ((MainActivity) activity).hideKeyboard();
            if(TextUtils.isEmpty(text.trim())){
                ToastUtils.show(activity,getResources().getString(R.string.enter_search_text));
                return;
            }

            if(TextUtils.isDigitsOnly(text) && text.length() != 8){
                ToastUtils.show(activity,getResources().getString(R.string.enter_search_text_policy));
                return;
            }else{
                // Code 12 makes buildSearchRequest read the text field again, trimmed, to choose
                // between customerName and policyNum.
                fetchSearchResults(12);
            }
        }else{
            searchView.setText("");
            searchMode = MODE_START_DATE;
            searchHeaderLayout.setVisibility(View.GONE);
            dateRangeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the picker for the date that searchMode names, preset to that stored date or to today
     * when the stored date is empty. Only the start and end modes set a title, an initial date and
     * a listener, and the listener decides which field the picked date is written to.
     */
    private void showDatePicker(){
        DatePickerFragment datePickerFragment = new DatePickerFragment();

        if(searchMode == MODE_START_DATE){
            datePickerFragment.setTitle("Set Start Date");
            Calendar cal = Calendar.getInstance();
            Bundle args = new Bundle();
            if(!TextUtils.isEmpty(startDate)){
                // The split order is day, month, year. The month is reduced by one because
                // Calendar months start at 0, so a stored month 3 is set as Calendar.MONTH 2.
                String [] date = startDate.split("-");
                int day = Integer.valueOf(date[0]);
                int month = Integer.valueOf(date[1]);
                int year = Integer.valueOf(date[2]);
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month - 1);
                cal.set(Calendar.DAY_OF_MONTH, day);
            }

            // The picker receives Calendar's zero-based month, which matches the zero-based month
            // that DatePickerDialog reports back to the listeners.
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putInt("month", cal.get(Calendar.MONTH));
            args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));

            datePickerFragment.setArguments(args);
            datePickerFragment.setOnDateSetListener(startDateListener);

        }else if(searchMode == MODE_END_DATE){
            datePickerFragment.setTitle("Set End Date");
            Calendar cal = Calendar.getInstance();
            Bundle args = new Bundle();
            if(!TextUtils.isEmpty(endDate)){
                String [] date = endDate.split("-");
                int day = Integer.valueOf(date[0]);
                int month = Integer.valueOf(date[1]);
                int year = Integer.valueOf(date[2]);
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month - 1);
                cal.set(Calendar.DAY_OF_MONTH, day);
            }

            args.putInt("year", cal.get(Calendar.YEAR));
            args.putInt("month", cal.get(Calendar.MONTH));
            args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));

            datePickerFragment.setArguments(args);
            datePickerFragment.setOnDateSetListener(endDateListener);
        }
        datePickerFragment.show(getFragmentManager(),"Date Picker");
    }

    /**
     * Formats the current time as dd-MM-yyyy in the default locale and time zone; onCreateView
     * uses it to seed both dates.
     */
    public String getTodayDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date resultdate = new Date(new Date().getTime());
        return sdf.format(resultdate);
    }

    private SoapRequestTask taskManager;

    public SoapRequestTask getTaskManager () {
        return taskManager;
    }

    /**
     * The body always starts with baseagentId. For code 12, trimmed digits-only text is sent as
     * policyNum only when it is 8 digits long; a digits-only value of any other length returns a
     * body holding the agent id alone. Any other text goes as customerName, so Smith gives
     * baseagentId plus customerName Smith. For code 13, both dates are sent as claimStartDt and
     * claimEndDt. Other codes return the agent id only.
     */
    public JSONObject buildSearchRequest(int actionId){
        JSONObject searchRequest = new JSONObject();
        try
        {
            searchRequest.put("baseagentId",agentId);
        }catch(JSONException e){
            e.printStackTrace();
        }

        switch (actionId){
            case 12:

                try{
                    String identity = searchView.getText().toString().trim();
                    String searchBy = "customerName";
                    // Digits-only input is a policy number and must have 8 digits
                    if (TextUtils.isDigitsOnly( identity )) {
                        searchBy = "policyNum";
                        if (identity.length() == 8) {
                            // The policy number is passed to RequestHeaders.identity only on this
                            // valid 8-digit path.
                            RequestHeaders.identity( identity );
                        } else {
                            return searchRequest;
                        }
                    }
                    searchRequest.put(searchBy, identity);

                }catch(Exception ex){
                    ex.printStackTrace();
                }
            break;

            case 13:

                // The target pattern dd-MMM-yyyy uses the abbreviated month name where the source
                // pattern uses the month number; the day and year keep their positions.
                String newStartDate = DateUtils2.reformatDate(startDate,"dd-MM-yyyy","dd-MMM-yyyy");
                String newEndDate = DateUtils2.reformatDate(endDate,"dd-MM-yyyy","dd-MMM-yyyy");

                try{
                    searchRequest.put("claimStartDt",newStartDate);
                    searchRequest.put("claimEndDt",newEndDate);
                }catch(JSONException ex){
                    ex.printStackTrace();
                }

                break;
        }

        return searchRequest;
    }

    /**
     * Only codes 12 and 13 send anything; without a network it shows a toast and no progress
     * dialog appears. The body comes from buildSearchRequest, so the text field or the date fields
     * as they stand at call time decide the query.
     */
    public void fetchSearchResults(int requestCode){
        if(!NetworkUtils.isNetworkConnected(activity)){
            ToastUtils.show(activity, activity.getString(R.string.no_network));
            return;
        }

        new HashMap<String, String>();

        if(requestCode == 12 || requestCode == 13)
        {
            // This progress dialog is closed in onResult on any reply, or in the catch below if
            // building or queuing the request throws.
            showProgress(activity.getString(R.string.loading));
            try
            {
                JSONObject searchRequestJSON = buildSearchRequest(requestCode);
                String requestJson = searchRequestJSON.toString();

                String finalUrl =  "https://mobilityprod.insurer.example/api/faveoSoap/customerClaimSearchService.json";

                // The handler carries the request code, and onResult treats actions 12 and 13 the
                // same way.
                FormStringRequest request = FormStringRequest.newPost(finalUrl,
                        new ResponseHandler(this, requestCode), requestJson,
                        "application/json",RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);

                VolleyManager.getInstance(activity).addToRequestQueue(request, "customerClaimSearchService Api");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                dismissProgress();
                ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
            }
        }
    }

    /**
     * Parses both day-month-year strings into calendars and refuses the search with a toast when
     * the end falls before the start. Both calendars keep the current time of day from
     * getInstance, so the dates decide the result; for example, start 10-3 and end 9-3 of the same
     * year is refused. The parameters shadow the fields, and fetchSearchResults(13) later reads
     * the fields, not these parameters.
     */
    public void searchDateRange(String startDate, String endDate){

        String[] start = startDate.split("-");
        String[] end = endDate.split("-");
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        // Calendar.set(year, month, day) takes a zero-based month, hence the minus one.
        startCal.set(
                Integer.parseInt(start[2]),
                Integer.parseInt(start[1]) - 1,
                Integer.parseInt(start[0])
        );

        endCal.set(
                Integer.parseInt(end[2]),
                Integer.parseInt(end[1]) - 1,
                Integer.parseInt(end[0])
        );

        final long startMillis = startCal.getTimeInMillis();
        final long endMillis = endCal.getTimeInMillis();
        // Only a strictly earlier end is refused; the same day on both passes because endCal is
        // created after startCal.
        if(endMillis < startMillis){
            Toast.makeText(this.getActivity(), "End date cannot be larger than the Start date", Toast.LENGTH_SHORT).show();
            return;
        }

        fetchSearchResults(13);

    }

    @Override
    public void onId(String xml,int what) {
        try {
            String errorMessage = "";
            if (!TextUtils.isEmpty(xml)) {
                switch (what) {
                    case 12:
                    case 13:

                        PolicySearchModel policy = JsonUtils.fromJsonWithListAdapter(xml, PolicySearchModel.class);
                        errorMessage = policy.getErrorMsg();
                        if (TextUtils.isEmpty(errorMessage)) {
                            ArrayList<PolicyListModel> listData = (ArrayList<PolicyListModel>) policy.getEnvelope().getBody().getClaimResponse().getClaimDetail().getClaimInternalDetails().getPolicyListModels();

                            // The list is cleared before the null check, so a reply with no list
                            // empties the previous results and the list shows its empty view.
                            policyList.clear();

                            if (listData != null) {

                                for (PolicyListModel model : listData) {
                                    policyList.add(model);
                                }
                            }

                            policyAdapter.setClaims(policyList);
                            policyAdapter.notifyDataSetChanged();

                            return;
                        }
                        break;
                    default:
                        return;
                }
            }
            else
            {
                errorMessage = getResources().getString(R.string.error_msg);
            }

            ToastUtils.show(activity, errorMessage);
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public void onResult(String response, boolean status,int action) {
        try {
            dismissProgress();
            String errorMessage = "";
            if (!TextUtils.isEmpty(response)) {

                JSONObject jsonobj1 = new JSONObject(response);

                switch (action) {
                    case 12:
                    case 13:
                        if (jsonobj1.getBoolean("status")) {
                            //here faveo response will be in XML we have to convert XML to JSON
                            JSONObject xmlJSONObj = XML.toJSONObject(jsonobj1.getString("data"));
                            String responseXML = xmlJSONObj.toString();
                            PolicySearchModel policy = JsonUtils.fromJsonWithListAdapter(responseXML, PolicySearchModel.class);
                            errorMessage = policy.getErrorMsg();
                            if (TextUtils.isEmpty(errorMessage)) {
                                ArrayList<PolicyListModel> listData = (ArrayList<PolicyListModel>) policy.getEnvelope().getBody().getClaimResponse().getClaimDetail().getClaimInternalDetails().getPolicyListModels();

                                policyList.clear();
                                if (listData != null) {
                                    for (PolicyListModel model : listData) {
                                        policyList.add(model);
                                    }
                                }

                                policyAdapter.setClaims(policyList);
                                policyAdapter.notifyDataSetChanged();

                                return;
                            }
                        }
                        else
                        {
                            // An absent error key throws rather than returning empty, so that case
                            // shows the generic message from the catch.
                            if(!StringUtils.isEmpty(jsonobj1.getString("error")))
                            {
                                errorMessage = jsonobj1.getString("error");
                            }
                            else
                            {
                                errorMessage = activity.getString(R.string.error_msg);
                            }
                        }

                    break;
                    default:
                        return;
                }
            }
            else
            {
                errorMessage = activity.getResources().getString(R.string.error_msg);
            }

            ToastUtils.show(activity,errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity,activity.getResources().getString(R.string.error_msg));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The search icon runs the text search with its validation.
            case R.id.imgSearch:
                toggleSearchMode(false);
                break;

            case R.id.llySubHeader:
                toggleSearchMode(true);

            // Each date field sets searchMode before showDatePicker so the matching title, preset
            // date and listener are chosen.
            case R.id.txvStartDate:
                searchMode = MODE_START_DATE;
                showDatePicker();
                break;

            case R.id.txvEndDate:
                searchMode = MODE_END_DATE;
                showDatePicker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.CLAIM.getValue(), false);
        if (rootView == null) {
            preferences9 = new PrefsHelper(activity, getString(R.string.app_name));
            // Falls back to "0" when no user_id is saved; this value is sent as baseagentId.
            agentId = preferences9.getString("user_id", "0");
            rootView = inflater.inflate(R.layout.fragment_policy_search, container,
                    false);
            Bundle bundle = getArguments();
            String text = bundle.getString("text", "").trim();
            dateRangeLayout = (LinearLayout) rootView.findViewById(R.id.llySubHeaderStartEndDate);
            searchHeaderLayout = (LinearLayout) rootView.findViewById(R.id.llySubHeader);

            listView = (ListView) rootView.findViewById(R.id.listView);
            policyAdapter = new ClaimListAdapter3(activity);
            policyAdapter.setClaims(policyList);
            listView.setAdapter(policyAdapter);
            listView.setEmptyView(rootView.findViewById(R.id.emptyFaq));

            rootView.findViewById(R.id.llySubHeader).setOnClickListener(this);
            rootView.findViewById(R.id.imgSearch).setOnClickListener(this);
            searchView = (AutoCompleteTextView) rootView.findViewById(R.id.txvSearch);
            calendarIcon = (TextView) rootView.findViewById(R.id.txvSearchCalendar);
            startDateView = (TextView) rootView.findViewById(R.id.txvStartDate);
            endDateView = (TextView) rootView.findViewById(R.id.txvEndDate);

            // Both dates start at today, so the first pick is compared against today: choosing a
            // start date later than today before changing the end date is refused by
            // searchDateRange.
            startDate = getTodayDate();
            endDate = getTodayDate();

            startDateView.setText(startDate);
            endDateView.setText(endDate);

            startDateView.setOnClickListener(this);
            endDateView.setOnClickListener(this);

            searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        toggleSearchMode(false);
                        handled = true;
                    }
                    return handled;
                }
            });
            new RmContactClickListener(activity,rootView,null);
            // The text is placed in the field before toggleSearchMode reads it; for empty text the
            // toggle clears the field again and shows the date panel.
            searchView.setText(text);
            toggleSearchMode(TextUtils.isEmpty(text));
        } else {
            // A View can have only one parent, so the reused rootView is detached from its old
            // container before being returned.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }

        return rootView;
    }


    //Create listener
    DatePickerDialog.OnDateSetListener startDateListener =
            new DatePickerDialog.OnDateSetListener() {
                // the callback received when the user "sets" the date in the dialog
                public void onDateSet(DatePicker view, int year,
                                      int month, int day) {
                    // The dialog reports a zero-based month, hence month+1, and no zero padding is
                    // added, so month 2 and day 5 give "5-3-" followed by the year.
                    startDate = String.valueOf(day) + "-" + String.valueOf(month+1)
                            + "-" + String.valueOf(year);
                    startDateView.setText(startDate);
                    // Every start pick searches against the current endDate, so a start after the
                    // end date only produces the ordering toast.
                    searchDateRange(startDate, endDate);

                }
            };

    /**
     * Stores the picked end date in the same unpadded form, sets searchMode to DATE_RANGE and
     * searches with the current start date.
     */
    DatePickerDialog.OnDateSetListener endDateListener =
            new DatePickerDialog.OnDateSetListener() {

                // the callback received when the user "sets" the date in the dialog
                public void onDateSet(DatePicker view, int year,
                                      int month, int day) {
                    endDate = String.valueOf(day) + "-" + String.valueOf(month+1)
                            + "-" + String.valueOf(year);
                    searchMode = MODE_DATE_RANGE;
                    endDateView.setText(endDate);
                    searchDateRange(startDate, endDate);

                }
            };


}
