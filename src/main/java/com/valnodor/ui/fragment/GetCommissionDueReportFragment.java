/*
 * Lets an agent page through commission report rows, filtered by transaction type and a date
 * range. The first creation loads an unfiltered list; tapping search checks the two M/D/YYYY
 * dates, resets paging and requests page 1. Each POST sends a JSON body built from the stored user
 * id, the spinner choice, the dates and a page number, and the returned rows are appended to one
 * shared list that feeds the adapter. The scroll listener fetches further pages when the user
 * reaches the end of a full 20-row page and the reported total allows it. The firstLoad flag keeps
 * paging off until the first search.
 */
package com.valnodor.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.CommissionDueAdapter;
import com.valnodor.model.CommissionDueReport;
import com.valnodor.model.CommissionReportModel;
import com.valnodor.ui.dialogue.DatePickerFragment;
import com.valnodor.util.RequestHeaders;

import network.AuthStringRequest;
import storage.PrefsHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommissionDueReportFragment extends MenuCheckBaseFragment implements View.OnClickListener {
	private View rootView;
	private TextView fromDateView, toDateView;
	private Spinner txnDescriptionSpinner;
	private TextView searchView;
	ImageView startDateIcon, endDateIcon;
	private ListView reportListView;
	private CommissionDueAdapter reportAdapter;
	/**
	 * currentPage is the last page requested and totalPages is the value parsed from the latest
	 * response's total. lastTriggerPosition is the item count at which a page was last requested,
	 * so one scroll position fetches at most once.
	 */
	private int currentPage, totalPages;
	private int lastTriggerPosition;
	private TextView emptyView;
	/**
	 * Kept as a field because the request's getBody override reads it when Volley sends the
	 * request, after fetchCommissionReport has returned.
	 */
	private String requestBody;
	/**
	 * Index 0 is a placeholder label; choosing it sends an empty transaction filter.
	 */
	private String[] txnDescriptions = { "Txn Description", "Issuance", "Payment","TDS" };
	/**
	 * Stays true until the first search, which keeps scroll paging off during the initial
	 * unfiltered load.
	 */
	private boolean firstLoad = true;

	/**
	 * Collects rows across pages; the adapter is handed this same list.
	 */
	private ArrayList<CommissionReportModel> reports = new ArrayList<CommissionReportModel>();

	/**
	 * Shows a progress dialog and then queues an authenticated POST. Both the success listener and
	 * the error listener dismiss the dialog.
	 */
	private void fetchCommissionReport(String pageNumber, String fromDate,String toDate) {
		showProgress(getActivity().getResources().getString(R.string.loading));
		String txnDescription = "";
		if (txnDescriptionSpinner.getSelectedItemPosition() == 0)
			txnDescription = "";
		else
			txnDescription = txnDescriptionSpinner.getSelectedItem().toString();

		PrefsHelper prefsHelper = new PrefsHelper(activity,getString(R.string.app_name));
		// Falls back to "0" when no user id has been stored.
		String userId = prefsHelper.getString("user_id", "0");
		
		JSONObject jsonObject = new JSONObject();
		try {
			RequestHeaders.identity(userId);
			jsonObject.put("agentID", userId);

			jsonObject.put("txnDescription", txnDescription);
			jsonObject.put("fromDate", fromDate);
			jsonObject.put("toDate", toDate);
			// Must stay in step with the 20 used in the scroll listener's page-boundary test.
			jsonObject.put("recordPerPage", "20");
			jsonObject.put("PageNumber", pageNumber);
			jsonObject.put("is_key","yes");
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		requestBody = jsonObject.toString();
		String url = "https://mobilityprod.company.example/api/faveo/getCommisionReportList.json";
		AuthStringRequest stringRequest = new AuthStringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						dismissProgress();
						// An empty response body counts as a failure and leaves the list as it
						// was.
						if (!StringUtils.isEmpty(response)) {
							Gson gson = new Gson();
							CommissionDueReport commDueReport = gson.fromJson(
									response.toString(),
									CommissionDueReport.class);
							reportListView.setVisibility(View.VISIBLE);
							// When a page brings no rows, the empty view appears only if nothing
							// has been collected yet, so scrolling past the last page keeps the
							// earlier rows visible.
							if (commDueReport.getRows() != null && commDueReport.getRows().size() > 0) {
								addReports(commDueReport.getRows());
							} else {
								if (reports.size() == 0) {
									reportListView.setVisibility(View.GONE);
									emptyView.setVisibility(View.VISIBLE);
								} else {
									reportListView.setVisibility(View.VISIBLE);
									emptyView.setVisibility(View.GONE);
								}
							}
							// A missing or non-numeric total leaves totalPages at its previous
							// value. Before any successful parse that value is 0, which stops the
							// scroll listener from paging.
							try{
								totalPages=Integer.parseInt(commDueReport.getTotal());
							}catch(Exception ex){
								
							}
							
						} else {
							  ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
						}

					}
				}, new Response.ErrorListener()

				{

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						dismissProgress();
						ToastUtils.show(getActivity(), "Sorry ! Some technical error occured");
					}
				},activity) {
			@Override
			public HashMap<String, String> getHeaders() {
				return RequestHeaders.authHeadersWithToken(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity),getUserId());
			}
			
			
			@Override
			public byte[] getBody() throws AuthFailureError {
				byte[] body = null;
				try {
					// Encodes the shared body as UTF-8. A null body sends no content, and an
					// encoding failure is logged and also sends none.
					body = requestBody == null ? null : requestBody
							.getBytes("utf-8");
				} catch (UnsupportedEncodingException uee) {
					VolleyLog
							.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
									requestBody, "utf-8");
					return null;
				}
				return body;
			}

			@Override
			public String getBodyContentType() {
				return "application/json";
			}

		};
		MainApplication application = ((MainApplication) getActivity()
				.getApplicationContext());
		application.getDataStore().addToRequestQueue(stringRequest,
				"RM_IM_Product_List_Login_Hit");
	}

	/**
	 * Opens the picker on the date already in the chosen field, or on today when the field is
	 * empty, and attaches the listener that writes back to that same field. The two branches
	 * differ only in title, source field and listener.
	 */
	private void showDatePicker(final TextView dateField) {

		DatePickerFragment newFragment = new DatePickerFragment();
		if (dateField == fromDateView) {
			((DatePickerFragment) newFragment).setTitle("Set From Date");
			
			Calendar mcurrentDate = Calendar.getInstance();
		     
	        Bundle bundle = new Bundle();
	        
	        String dateString = fromDateView.getText().toString();
	        if(!TextUtils.isEmpty(dateString)){
	        	// The text is in M/D/YYYY order as written by the date listeners, so the month is
	        	// turned back into Calendar's zero-based month. For example, "4/9/Y" sets MONTH 3
	        	// and DAY_OF_MONTH 9.
	        	String date[] = dateString.split("/");
		        int selectedmounth = Integer.valueOf(date[0]);
		        int selectedday = Integer.valueOf(date[1]);
		        int selectedyear = Integer.valueOf(date[2]);
	        	mcurrentDate.set(Calendar.YEAR, selectedyear);
				mcurrentDate.set(Calendar.MONTH, selectedmounth-1);
				mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);
	        }

	        // set current year into bundle
	        bundle.putInt("year", mcurrentDate.get(Calendar.YEAR));
	        // set current month into bundle
	        bundle.putInt("month", mcurrentDate.get(Calendar.MONTH));
	        // set current day into bundle
	        bundle.putInt("day", mcurrentDate.get(Calendar.DAY_OF_MONTH));
	        
	        newFragment.setArguments(bundle);

			((DatePickerFragment) newFragment)
					.setOnDateSetListener(fromDateListener);
		} else if (dateField == toDateView) {
			((DatePickerFragment) newFragment).setTitle("Set To Date");
			
			Calendar mcurrentDate = Calendar.getInstance();
		    Bundle bundle = new Bundle();
	        String dateString = toDateView.getText().toString();
	        if(!TextUtils.isEmpty(dateString)){
	        	String date[] = dateString.split("/");
		        int selectedmounth = Integer.valueOf(date[0]);
		        int selectedday = Integer.valueOf(date[1]);
		        int selectedyear = Integer.valueOf(date[2]);
	        	mcurrentDate.set(Calendar.YEAR, selectedyear);
				mcurrentDate.set(Calendar.MONTH, selectedmounth-1);
				mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);
	        }

	        // set current year into bundle
	        bundle.putInt("year", mcurrentDate.get(Calendar.YEAR));
	        // set current month into bundle
	        bundle.putInt("month", mcurrentDate.get(Calendar.MONTH));
	        // set current day into bundle
	        bundle.putInt("day", mcurrentDate.get(Calendar.DAY_OF_MONTH));
	        
	        newFragment.setArguments(bundle);
			((DatePickerFragment) newFragment)
					.setOnDateSetListener(toDateListener);
		}
		
		
		newFragment.show(getFragmentManager(), "Date Picker");
	}

	/**
	 * DatePicker months are zero-based, so monthOfYear 3 with dayOfMonth 9 is written as "4/9/"
	 * followed by the year, with no leading zeros.
	 */
	DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String date = String.valueOf(monthOfYear + 1) + "/"
					+ String.valueOf(dayOfMonth) + "/" + String.valueOf(year);
			fromDateView.setText(date);
		}
	};
	DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String date = String.valueOf(monthOfYear + 1) + "/"
					+ String.valueOf(dayOfMonth) + "/" + String.valueOf(year);
			toDateView.setText(date);
		}
	};

	/**
	 * Expects both fields to hold M/D/YYYY text; the caller has already checked that the end date
	 * is not empty. Both calendars keep the current time of day, so only the date parts differ,
	 * and equal dates pass because the end calendar is read after the start one.
	 */
	private boolean validateDateRange() {
		if (TextUtils.isEmpty(fromDateView.getText().toString())) {
			ToastUtils.show(activity, activity.getResources().getString(R.string.date_error));
			return false;
		} else {

			
			String date[] = fromDateView.getText().toString().split("/");
			int selectedmounth = Integer.valueOf(date[0]);
			int selectedday = Integer.valueOf(date[1]);
			int selectedyear = Integer.valueOf(date[2]);
			
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, selectedyear);
			cal.set(Calendar.MONTH, selectedmounth-1);
			cal.set(Calendar.DAY_OF_MONTH, selectedday);
			long nowDate = cal.getTimeInMillis();
			
						
			date = toDateView.getText().toString().split("/");
			selectedmounth = Integer.valueOf(date[0]);
			selectedday = Integer.valueOf(date[1]);
			selectedyear = Integer.valueOf(date[2]);
			
			cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, selectedyear);
			cal.set(Calendar.MONTH, selectedmounth-1);
			cal.set(Calendar.DAY_OF_MONTH, selectedday);
			
			long enddate = cal.getTimeInMillis();
			
			long diff = enddate - nowDate;
			// difference in days, as a fraction
		      if ((diff / (1000f * 60 * 60 * 24)) < 0.0f) {
		    	  ToastUtils.show(activity, "End date cannot be less than start date");
					return false;
		      }

			
	        
		}
		
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((MainActivity) activity).setToolbarTitle("Commission Report", false);

		// The inflated view is kept when the view is recreated. On later calls it is only detached
		// from its old parent so it can be attached again, with no rebuilding of views and no
		// refetch.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_get_commission_due_report, container,
					false);
			fromDateView = (TextView) rootView.findViewById(R.id.txvFromDate);
			fromDateView.setOnClickListener(this);
			toDateView = (TextView) rootView.findViewById(R.id.txvToDate);
			toDateView.setOnClickListener(this);
			emptyView = (TextView) rootView.findViewById(R.id.txvEmptyView);

			startDateIcon = (ImageView)rootView.findViewById(R.id.iv_start_date);
			endDateIcon = (ImageView)rootView.findViewById(R.id.iv_end_date);

			startDateIcon.setOnClickListener(this);
			endDateIcon.setOnClickListener(this);

			
			
			
						
			searchView = (TextView) rootView.findViewById(R.id.imgSearch);
			searchView.setOnClickListener(this);
			reportListView = (ListView) rootView
					.findViewById(R.id.lstCommssionReports);
			reportAdapter = new CommissionDueAdapter(getActivity());
			reportListView.setAdapter(reportAdapter);
			reportListView.setEmptyView(emptyView);

			txnDescriptionSpinner = (Spinner) rootView
					.findViewById(R.id.spnrTxnDescription);
			ArrayAdapter typesAdapter = new ArrayAdapter(activity, R.layout.spinner_layout_grey, txnDescriptions);
			txnDescriptionSpinner.setAdapter(typesAdapter);

			reportListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				private boolean atPageBoundary = false;

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

					// Example: with 20 rows loaded, first visible 12 and 8 visible give position
					// 20. That equals the total and is a multiple of 20, so page 2 is requested.
					// If page 2 returns 15 rows, the total becomes 35, which is not a multiple of
					// 20, so no further page is requested.
					if (!firstLoad) {

						int visibleItemPos = firstVisibleItem + visibleItemCount;

						if (visibleItemPos >= 20 && visibleItemPos % 20 == 0) {
							atPageBoundary = true;
						} else {
							atPageBoundary = false;
						}
						// A fetch needs all three: the last row is on screen, this count has not
						// triggered a fetch before, and the reported total says more pages remain.
						if (visibleItemPos == totalItemCount
								&& lastTriggerPosition != visibleItemPos && currentPage<totalPages) {
							if (atPageBoundary) {
								lastTriggerPosition = visibleItemPos;

								currentPage++;
								String fromDate = fromDateView.getText().toString();
								String toDate = toDateView.getText().toString();
								fetchCommissionReport(currentPage + "",fromDate,toDate);
							}
						}
					}
				}
			});

			// The initial load sends an empty page number and empty dates, and firstLoad is still
			// true, so scrolling cannot page this list.
			fetchCommissionReport("","","");
		} else {
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Appends the new rows to the shared list and hands that list to the adapter before redrawing.
	 */
	protected void addReports(ArrayList<CommissionReportModel> reps) {
		reports.addAll(reps);
		reportAdapter.setItems(reports);
		reportAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the date text or its icon opens the same picker.
		case R.id.txvFromDate:
		case R.id.iv_start_date:
			showDatePicker(fromDateView);
			break;
		case R.id.txvToDate:
		case R.id.iv_end_date:
			showDatePicker(toDateView);
			break;
		case R.id.imgSearch:
			
			String fromDate = fromDateView.getText().toString(); 
			String toDate = toDateView.getText().toString(); 
			if(TextUtils.isEmpty(fromDate)){
				ToastUtils.show(getActivity(), "Please select the start date");
				return ;
			}else if(TextUtils.isEmpty(toDate)){
				ToastUtils.show(getActivity(), "Please select the end date");
				return ;
			}
			
			boolean isValid = validateDateRange();
			if(!isValid){
				return;
			}
			// A search turns paging on, restarts at page 1, forgets the last trigger position and
			// clears earlier rows, scrolling back to the top. The new results therefore replace
			// the old list instead of extending it.
			firstLoad = false;
			currentPage = 1;
			lastTriggerPosition = 0;
			if (reports.size() > 0) {
				reports.clear();
				reportListView.setSelectionAfterHeaderView();
			}
			fetchCommissionReport(currentPage + "",fromDate,toDate);

		}
	}

}
