/*
 * Drives the commission status screen, a two-page ViewPager with the paid page at index 0 and the
 * unpaid page at index 1. On first creation it reads the agent id from preferences, chooses the
 * starting status from the "status" argument, and posts the paid summary request (code 28).
 * Handling the paid response then requests the unpaid summary (code 29), so the pages fill one
 * after the other. Each response is parsed into a CommissionSummaryModel, and its first
 * CommissionDetail is bound to the matching page. Toolbar buttons open the due report, a search
 * screen, or message and filter dialogs. The filter dialog reports back through onTriple, which
 * opens search with the chosen values.
 */
package com.valnodor.ui.fragment;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.CommissionSummaryModel;
import com.valnodor.model.CommissionSummaryRequest;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.FilterDialogueFragment;
import com.valnodor.ui.dialogue.MessageDialogueFragment;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import callback.IdCallback;
import callback.ResponseHandler;
import callback.TripleStringCallback;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.json.XML;

public class CommisionStatusFragment extends MenuCheckBaseFragment implements View.OnClickListener,IdCallback,ResponseHandler.ResultCallback,TripleStringCallback {

	private ViewPager pager;
	private PagerAdapter pagerAdapter;
	private View rootView;
	private PrefsHelper preferences3;
	private String agentId;
	private FragmentManager fragmentManager;
	private AutoCompleteTextView searchView;
	private TextView dueReportView;

	private TextView headerView;
	private String month;
	private String year;
	private String status;
	private SoapRequestTask requestTask;
	/**
	 * These hold the page fragments and are shared with the inner adapter. getItem creates them
	 * lazily, instantiateItem overwrites them, and showDetail binds data through them.
	 */
	public CommissionScreenSlideFragment paidFragment;
	public CommissionScreenUnpaidSlideFragment unpaidFragment;

	private class CommissionPagerAdapter extends FragmentStatePagerAdapter {

		public CommissionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * The binding goes to the cached fragment that getItem returns. For the paid page,
		 * bindDetail reads that fragment's rootView, so the page's view must already exist.
		 */
		public void showDetail(CommissionSummaryModel.CommissionDetail detail, boolean isPaid) {
			if (isPaid) {
				CommissionScreenSlideFragment fragment = (CommissionScreenSlideFragment) getItem(0);
				fragment.bindDetail(detail);
			} else {
				CommissionScreenUnpaidSlideFragment fragment = (CommissionScreenUnpaidSlideFragment) getItem(1);
				fragment.bindDetail(detail);
			}

		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super.instantiateItem can return a fragment that the FragmentManager already holds
			// instead of calling getItem. Storing whatever it returns keeps the cached fields
			// pointing at the fragments actually on screen.
			Object item = super.instantiateItem(container, position);
			if (position == 0) {
				paidFragment = (CommissionScreenSlideFragment) item;
			} else {
				unpaidFragment = (CommissionScreenUnpaidSlideFragment) item;
			}
			return item;
		}

		@Override
		public Fragment getItem(int position) {
			// getCount is fixed at 2, so any position other than 0 means the unpaid page.
			if (position == 0) {
				if (paidFragment == null) {
					paidFragment = new CommissionScreenSlideFragment();
				}
				return paidFragment;
			} else {
				if (unpaidFragment == null) {
					unpaidFragment = new CommissionScreenUnpaidSlideFragment();
				}
				return unpaidFragment;
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle(MenuEnum.COMMISION_STATUS.getValue(), false);
		// The toolbar title is set on every call, but the view is built only once and then reused.
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Commission_Status");
			rootView = inflater.inflate(R.layout.fragment_commission_status,
					container, false);
			preferences3 = new PrefsHelper(activity, getString(R.string.app_name));
			agentId = preferences3.getString("user_id", "0");
			dueReportView = (TextView) rootView.findViewById(R.id.txvGetCommissionDueReport);
			dueReportView.setOnClickListener(this);
			fragmentManager = this.getFragmentManager();
			final Calendar calendar = Calendar.getInstance();
			// This is a two-digit year. The header puts "20" in front of it to show a four-digit
			// year, and the filter and message dialogs receive it as it is.
			year = new SimpleDateFormat("yy")
					.format(calendar.getTime());
			month = new SimpleDateFormat("MMM")
					.format(calendar.getTime());
			status = "PAID";
			// A missing or blank "status" argument falls back to "PAID". Any other value is kept
			// and disables the menu check. The comparison with "PAID" below is case-sensitive, so
			// every other value opens on the unpaid page.
			if(getArguments()!=null)
			{
				status = getArguments().getString("status", "");
				if(!TextUtils.isEmpty(status))
					setMenuChecked(false);
				else{
					status = "PAID";
				}
			}
			// Only the paid request is started here. The unpaid request follows from the paid
			// response.
			fetchIfOnline(28);
			headerView =(TextView) rootView.findViewById(R.id.txvHeader);
			// The header reads, for example, "Commission Paid for 20" plus the year when status is
			// "PAID", and the matching "Unpaid" text for any other status.
			headerView.setText(status.equals("PAID")?((TextUtils.isEmpty(year))?"Commission Paid":"Commission Paid for 20"+year):((TextUtils.isEmpty(year))?"Commission Unpaid":"Commission Unpaid for 20"+year));
			pager = (ViewPager) rootView.findViewById(R.id.pager);
			pagerAdapter = new CommissionPagerAdapter(getChildFragmentManager());
			pager.setAdapter(pagerAdapter);
			// The page change listener is attached only after this jump, so the jump does not fire
			// it. The header set above already matches the starting page.
			if (!status.equals("PAID"))
				pager.setCurrentItem(1, false);
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// Page 0 restores the paid header and page 1 the unpaid one, and each switch
					// also logs a click event.
					if(pager.getCurrentItem()==0){
						AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Commission_Status_Paid");
						headerView.setText(TextUtils.isEmpty(year)?"Commission Paid":"Commission Paid for 20"+year);
					}else{
						AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Commission_Status_Unpaid");
						headerView.setText(TextUtils.isEmpty(year)?"Commission Unpaid":"Commission Unpaid for 20"+year);
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});


			rootView.findViewById(R.id.imvMessage).setOnClickListener(this);
			rootView.findViewById(R.id.imvFilter).setOnClickListener(this);
			rootView.findViewById(R.id.imgSearch).setOnClickListener(this);
			searchView = (AutoCompleteTextView) rootView
					.findViewById(R.id.txvSearch);
			searchView
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// Only the keyboard's search action is handled. Returning false for
							// other actions lets the default handling run.
							if (actionId == EditorInfo.IME_ACTION_SEARCH) {
								Bundle bundle = new Bundle();
								bundle.putString("text",
										searchView.getText().toString());
								bundle.putBoolean("isSearch", true);
								openSearch(bundle);
								return true;
							}
							return false;
						}
					});
			new RmContactClickListener(activity, rootView, null);
		} else {
			// Same reason as in the other fragments: a reused view must be detached from its old
			// parent before it is returned again.
			ViewParent parent = rootView.getParent();
			if (parent instanceof android.view.ViewManager) {
				ViewManager viewGroup = (android.view.ViewManager) parent;
				viewGroup.removeView(rootView);
			}
		}
		return rootView;

	}

	@Override
	public void onClick(View v) {
		Bundle bundle = null;
		DialogFragment fragment = null;
		switch (v.getId()) {
		// The due report screen receives a null bundle because bundle is only assigned in the
		// search case.
		case R.id.txvGetCommissionDueReport:
			((MainActivity)activity).replaceFragment(new GetCommissionDueReportFragment(), bundle, true);
			break;
		case R.id.imgSearch:
			bundle = new Bundle();
			bundle.putString("text", searchView.getText().toString());
			bundle.putBoolean("isSearch", true);
			openSearch(bundle);
			break;
			case R.id.imvMessage:
				AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Send Mail");
				// Both dialogs start from the current status, month and year. The filter dialog
				// gets this fragment as its callback, which leads to onTriple.
				fragment = new MessageDialogueFragment(status,month,year);
				fragment.show(fragmentManager, "Send Quote");
				break;
			case R.id.imvFilter:
				fragment = new FilterDialogueFragment(this,status,month,year);
				fragment.show(fragmentManager, "Send Quote");
				break;
		}
	}

	private void openSearch(Bundle bundle) {
		((MainActivity) activity).replaceFragment(new CommissionStatusSearchFragment(), bundle, true);
	}

	/**
	 * The paid page's next arrow calls this. The animated change fires onPageSelected, which
	 * updates the header.
	 */
	public void showPage(int index) {
		pager.setCurrentItem(index, true);
	}

	public SoapRequestTask getRequestTask() {
		return requestTask;
	}

	// Request codes: 28 loads the paid summary, 29 the unpaid one.
	public void fetchIfOnline(int requestCode) {
		// When online, codes other than 28 and 29 do nothing. When offline, only a toast is shown
		// and no progress indicator appears.
		if (NetworkUtils.isNetworkConnected(activity)) {
			switch (requestCode) {
			case 28:
				fetchSummary(28);
				break;
			case 29:
				fetchSummary(29);
				break;
			}

		} else {
			ToastUtils.show(activity, getString(R.string.no_network));
		}
	}
	/**
	 * The progress indicator is shown before the request is built. It is dismissed in onResult, or
	 * in the catch below if building or queuing the request fails. Year and month are always sent
	 * as all-periods, whatever the fields hold, and only status and flag differ between codes 28
	 * and 29.
	 */
	private void fetchSummary(int requestType) {
		try {
			showProgress(getString(R.string.login_loading));
			CommissionSummaryRequest request = new CommissionSummaryRequest();
			request.setYear("ALLYEAR");
			request.setMonth("ALL");
			RequestHeaders.identity(agentId);
			request.setAgentId(agentId);

			switch (requestType) {
			case 28:
				request.setStatus("paid");
				request.setRadioset1("");
				request.setFlag("false");
				break;
			case 29:
				request.setStatus("UNPAID");
				request.setRadioset1("");
				request.setFlag("");
				break;
			}
			String json = new Gson().toJson(request).toString();
			// Passing the request code to ResponseHandler is how onResult later knows which page a
			// response belongs to.
			FormStringRequest postRequest = FormStringRequest.newPost("https://mobile.insurer.example/api/faveoSoap/CommissionSummaryService.json", new ResponseHandler(this, requestType), json, "application/json", RequestHeaders.jsonHeaders(agentId,NetworkUtils.getAndroidId(activity)), getContext());

			((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(postRequest, "https://mobile.insurer.example/api/faveoSoap/CommissionSummaryService.json");
		} catch (Exception e) {
			e.printStackTrace();
			dismissProgress();
			ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
		}

	}

	/**
	 * Keeping the chosen values means the next message or filter dialog opens with them. Search
	 * then starts in filter mode with isSearch set to false.
	 */
	@Override
	public void onTriple(String status, String month, String year) {
		this.status = status;
		this.month = month;
		this.year = year;
		Bundle bundle = new Bundle();
		bundle.putString("status",status);
		bundle.putString("month",month);
		bundle.putString("year",year);
		bundle.putBoolean("isSearch", false);
		openSearch(bundle);
	}
	/**
	 * This parses the response the same way as the second stage of onResult, but without the XML
	 * unwrapping step. Here a paid response requests the unpaid summary only when it holds
	 * details, and any exception is dropped without a message.
	 */
	@Override
	public void onId(String response, int requestCode) {
		try {
			if(!TextUtils.isEmpty(response))
			{
				CommissionSummaryModel summaryModel =JsonUtils.fromJsonWithListAdapter(response,CommissionSummaryModel.class);
				String error=summaryModel.getErrorMsg();
				if(TextUtils.isEmpty(error))
				{
					List<CommissionSummaryModel.CommissionDetail> detail = summaryModel.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails();
					switch (requestCode) {
					case 28:
						if (detail != null && detail.size() > 0) {
							((CommissionPagerAdapter) pagerAdapter).showDetail(detail.get(0), true);
							((CommissionPagerAdapter) pagerAdapter).notifyDataSetChanged();
							pager.invalidate();
							fetchIfOnline(29);
						}
						break;
					case 29:
						if (detail != null && detail.size() > 0) {
							((CommissionPagerAdapter) pagerAdapter).showDetail(detail.get(0), false);
							((CommissionPagerAdapter) pagerAdapter).notifyDataSetChanged();
							pager.invalidate();
						}
						break;
					}
				}
				else{
					ToastUtils.show(activity, error);
				}
			}
			else
			{
				ToastUtils.show(activity, getResources().getString(
						R.string.error_msg));

			}			
		} catch (Exception e) {
		}
	}
	/**
	 * The response must be a JSON object with a boolean "status". When it is true, the XML in
	 * "data" is converted to JSON text and replaces response. When it is false, the "error" text
	 * or a generic message is shown.
	 */
	@Override
	public void onResult(String response, boolean success, int requestCode) {
		try {
			dismissProgress();
			// Chaining happens before the response is checked, so the unpaid request is sent even
			// when the paid response failed. Both pages therefore always attempt to load.
			if (requestCode == 28)
				fetchIfOnline(29);
			if(TextUtils.isEmpty(response)){
				ToastUtils.show(activity,getString(R.string.error_msg));
				return;
			}
			// A missing "status" or "data" key throws a JSONException, which ends in the generic
			// error toast.
			JSONObject json=new JSONObject(response);
			if(json.getBoolean("status")){
				String xml=json.getString("data");
				org.json.JSONObject xmlObj= XML.toJSONObject(xml);
				response =xmlObj.toString();
			}else{
				if(!StringUtils.isNullOrEmpty(json.getString("error")))
					ToastUtils.show(activity,json.getString("error"));
				else
					ToastUtils.show(activity,getString(R.string.error_msg));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity,getString(R.string.error_msg));
			return ;
		}
		// Any exception in this stage ends in the generic error toast.
		try {
			if(!TextUtils.isEmpty(response))
			{
				CommissionSummaryModel summaryModel =JsonUtils.fromJsonWithListAdapter(response,CommissionSummaryModel.class);
				String error=summaryModel.getErrorMsg();
				if(TextUtils.isEmpty(error))
				{
					// This path follows the SOAP envelope structure produced by the XML
					// conversion. A null anywhere along it throws, and only the first detail is
					// displayed.
					List<CommissionSummaryModel.CommissionDetail> detail = summaryModel.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails();
					switch (requestCode) {
					case 28:
						if (detail != null && detail.size() > 0) {
							((CommissionPagerAdapter) pagerAdapter).showDetail(detail.get(0), true);
							((CommissionPagerAdapter) pagerAdapter).notifyDataSetChanged();
							// The adapter keeps the default item position, so notifying it does
							// not rebuild the pages. The new text has already been written by
							// bindDetail.
							pager.invalidate();
						}
						break;
					case 29:
						if (detail != null && detail.size() > 0) {
							((CommissionPagerAdapter) pagerAdapter).showDetail(detail.get(0), false);
							((CommissionPagerAdapter) pagerAdapter).notifyDataSetChanged();
							pager.invalidate();
						}
						break;
					}
				}
				else{
					// The server's error message is shown to the user exactly as received.
					ToastUtils.show(activity, error);
				}
			}
			else
			{
				ToastUtils.show(activity, getResources().getString(
						R.string.error_msg));

			}			
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity, getString(R.string.error_msg));
		}

	}
}
