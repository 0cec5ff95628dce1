/*
 * Shows a renewal policy received in the fragment arguments and lets the user change its cover
 * type, sum insured, policy period and add-ons, re-quoting the premium after each change. Every
 * change is written into the shared mRenewalPolicyModel first. A SOAP request is then rebuilt from
 * that model and posted, with the previous value parked in pendingValue. The response comes back
 * through onResult (or onId) with the request-type key, which either updates the premium and
 * proposal number or puts the old value back into the model and views. Each submission and each
 * response is also posted to a log endpoint. The Next button saves the model to preferences and
 * hands it to the following screen.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.renewal.createpolicyv2.CreatePolicyV2Response;
import com.valnodor.model.renewal.createpolicyv2.CreateRenewalPolicyModel;
import com.valnodor.model.renewal.getpolictdetail.PolicyModel;
import com.valnodor.model.renewal.getpolictdetail.ProductPlanOptionModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RenewalPolicyRequestBuilder;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;

import callback.IdCallback;
import callback.ResponseHandler;
import network.AuthStringRequest;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class RenewalModifyFragment extends BaseFragment implements IdCallback, View.OnClickListener,
		AdapterView.OnItemSelectedListener, CheckBox.OnCheckedChangeListener, ResponseHandler.ResultCallback {
	/**
	 * Request-type keys passed to ResponseHandler and echoed back to the response callbacks, where
	 * they pick which field to roll back on failure; PLAN_CHANGE rolls nothing back.
	 */
	private static final int PLAN_CHANGE = 991;
	private static final int COVER_TYPE_CHANGE = 993;
	private static final int SUM_INSURED_CHANGE = 992;
	private static final int ADDON_CHANGE = 994;
	private static final int POLICY_PERIOD_ONE = 995;
	private static final int POLICY_PERIOD_TWO = 996;
	private static final int POLICY_PERIOD_THREE = 997;

	/**
	 * Inflated once and reused when the fragment's view is recreated, so all view state set in
	 * onCreateView survives.
	 */
	private View rootView;
	private TextView mPolicyNumberTxt, mMemberCountsTxt, mAgeGroupTxt, mChildrenTxt, mPremiumTxt;
	private RadioButton mOneYear, mTwoYear, mThreeYear;
	private Spinner mCoverTypeSpinner, mSumInsuredSpinner;
	private CheckBox mNcbChk, mEveryDayChk, mUarChk, mIsoChk;
	private RenewalPolicyModel mRenewalPolicyModel;
	/**
	 * Members whose computed age is strictly below this are counted as children.
	 */
	private int mMinimumChildAge = 18;
	/**
	 * Spinner entries; setCoverTypeSelection relies on this order, mapping FAMILYFLOATER to index
	 * 1 and anything else to index 0.
	 */
	private String[] mCoverType = {"INDIVIDUAL", "FAMILYFLOATER"};
	/**
	 * Backing list for the sum-insured spinner; once setSumInsuredOptions has run, index 0 is a
	 * "Sum Insured" placeholder, and position 0 is treated everywhere as no selection.
	 */
	private ArrayList<ProductPlanOptionModel> mSumInsuredOption = new ArrayList<>();
	/**
	 * Key-value store holding the policy model as JSON under "renewal_detail_policy"; written by
	 * the Next button and read back in onResume.
	 */
	private PrefsHelper progressDialog3;
	/**
	 * When true, the next onItemSelected for the matching spinner is ignored; both are set back to
	 * true after each programmatic selection so that the spinner's own callback does not count as
	 * a user choice.
	 */
	private boolean isFirstTime = true, isFirstTimeSumInsured = true;
	/**
	 * Gson type used both to serialise the model on Next and to restore it in onResume.
	 */
	private Type type = new TypeToken<RenewalPolicyModel>() {
	}.getType();
	/**
	 * Form fields for the log request; submitRenewal rebuilds them, and the response callbacks add
	 * response_data before logging again.
	 */
	private Map<String, String> params;
	private String requestData;
	private org.ksoap2.serialization.SoapObject lastRequestEnvelope;
	/**
	 * Value of the field being changed as it was before the change; the response callbacks restore
	 * it when the update fails.
	 */
	private String pendingValue = "";
	/**
	 * Outcome of the latest quote; while false, the Next button shows errorMessage instead of
	 * moving on.
	 */
	private boolean isSuccessFull = true;
	private String errorMessage = "";
	/**
	 * Plan description of the policy's original sum insured; setSumInsuredOptions offers only
	 * options whose amount is at least this.
	 */
	private String minAmount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((MainActivity) this.activity).setToolbarTitle("Renewals", false);
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) this.activity, "Renewal");
			rootView = inflater.inflate(R.layout.fragment_modify_renewal, container, false);
			progressDialog3 = new PrefsHelper(this.activity, getString(R.string.app_name));
			bindViews();
			// Without a parcelled policy, the views stay bound but empty and no request is sent.
			if (getArguments() != null && getArguments().getParcelable("renewal_detail_policy") != null) {
				mRenewalPolicyModel = getArguments().getParcelable("renewal_detail_policy");
				try {
					if (!StringUtils.isEmpty(mRenewalPolicyModel.policy.sumInsured)) {
						// Must run before setSumInsuredOptions, because that method drops every
						// option below minAmount; an empty sumInsured leaves minAmount null, which
						// leaves only the placeholder in the list.
						minAmount = getPlanDescription(mRenewalPolicyModel.policy.coverType, mRenewalPolicyModel.policy.sumInsured);
					}
					showMemberCounts(mRenewalPolicyModel.policy);
					setCoverTypeSelection(mRenewalPolicyModel.policy);
					setSumInsuredOptions(mRenewalPolicyModel, mRenewalPolicyModel.policy.coverType,
							mRenewalPolicyModel.policy.sumInsured);
					selectPolicyPeriod(mRenewalPolicyModel.policy.policyPeriod);
					showPremium(mRenewalPolicyModel.policy.premium);
					checkAddOns(mRenewalPolicyModel.policy.addOns);
					// checkAddOns has just checked and disabled the existing add-ons; this
					// re-syncs the boxes with listeners detached, and the next call hides every
					// optional box not already in the add-on list.
					updateAddOnCheckBoxes(mRenewalPolicyModel.policy.addOns);
					updateAddOnVisibility(mRenewalPolicyModel.policy.addOns);
					submitRenewal(RenewalPolicyRequestBuilder.buildRenewalPolicyRequest(this.mRenewalPolicyModel, "",
							getActivity(), null), PLAN_CHANGE);
				} catch (Exception e) {
					e.printStackTrace();
					showToast(getString(R.string.something_went_wrong));
				}
			}

		} else {
			// A view can have only one parent, so the cached view is detached from its old
			// container before being returned again.
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				ViewManager vg = (ViewManager) parent;
				vg.removeView(rootView);
			}
		}
		return rootView;

	}

	/**
	 * Add-ons already on the policy are checked and disabled so they cannot be removed; matching
	 * is by substring on the comma-separated list, so "CAREWITHNCB,UAR" checks and locks the NCB
	 * and UAR boxes and unchecks the other two.
	 */
	private void checkAddOns(String addOns) {
		if (!StringUtils.isEmpty(addOns)) {
			if (addOns.contains("CAREWITHNCB")) {
				mNcbChk.setChecked(true);
				mNcbChk.setEnabled(false);
			} else {
				mNcbChk.setChecked(false);
			}
			if (addOns.contains("EVERYDAYCARE")) {
				mEveryDayChk.setChecked(true);
				mEveryDayChk.setEnabled(false);
			} else {
				mEveryDayChk.setChecked(false);
			}
			if (addOns.contains("CISO")) {
				mIsoChk.setChecked(true);
				mIsoChk.setEnabled(false);
			} else {
				mIsoChk.setChecked(false);
			}
			if (addOns.contains("UAR")) {
				mUarChk.setChecked(true);
				mUarChk.setEnabled(false);
			} else {
				mUarChk.setChecked(false);
			}
		} else {
			mNcbChk.setChecked(false);
			mUarChk.setChecked(false);
			mIsoChk.setChecked(false);
			mEveryDayChk.setChecked(false);
		}
	}

	/**
	 * Uses the US locale calendar in the device's default time zone.
	 */
	public static Calendar toCalendar(Date date) {
		Calendar cal = Calendar.getInstance(Locale.US);
		cal.setTime(date);
		return cal;
	}

	/**
	 * Returns whole years between the dates, counting one less when the later date has not reached
	 * the anniversary; for example, 10 May 2000 to 9 May 2024 gives 24 - 1 = 23.
	 */
	public static int yearsBetween(DateTime sooner, DateTime later) {
		Calendar a = toCalendar(sooner.toDate());
		Calendar b = toCalendar(later.toDate());
		int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
		if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get
				(Calendar.DATE) > b.get(Calendar.DATE))) {
			diff--;
		}

		return diff;
	}

	/**
	 * Fire-and-forget log post: the response and errors are ignored, and params is copied so that
	 * later edits to the field do not change this queued request.
	 */
	private void sendRenewLog() {
		MainApplication application = (MainApplication) getActivity().getApplicationContext();
		final Map<String, String> logParams = new HashMap<>(params);
		final AuthStringRequest authStringRequest = new AuthStringRequest(Request.Method.POST,
				"https://mobility.company.example/api/instaUpload/renewlog.json",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, this.activity) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// Headers are built when Volley sends the request, so they carry the tokens
				// current at that moment.
				return RequestHeaders.tokenHeaders(RenewalModifyFragment.this.getBearerToken(),
						RenewalModifyFragment.this.getRefreshToken(), RenewalModifyFragment.this.getUserId(),
						NetworkUtils.getAndroidId(RenewalModifyFragment.this.activity));
			}

			@Override
			protected Map<String, String> getParams() {
				return logParams;
			}

		};
		application.getDataStore().addToRequestQueue(authStringRequest, "RenewalLog Api");
	}

	/**
	 * Counts are shown with a literal "0" prefix, so 3 members display as "03" and 12 as "012"; a
	 * single member shows "00" children without computing any age.
	 */
	private void showMemberCounts(PolicyModel policyModel) {
		if (!StringUtils.isEmpty(mRenewalPolicyModel.mPolicyNumber)) {
			mPolicyNumberTxt.setText(mRenewalPolicyModel.mPolicyNumber);
		}
		if (policyModel.memberDetails != null && !policyModel.memberDetails.isEmpty()) {
			mMemberCountsTxt.setText("0" + String.valueOf(policyModel.memberDetails.size()));
			if (policyModel.memberDetails.size() == 1) {
				mChildrenTxt.setText("00");
			} else {
				mChildrenTxt.setText("0" + String.valueOf(countChildren(policyModel.memberDetails)));
			}
		}
	}

	/**
	 * Parses index 2 as the year, index 0 as the month and index 1 as the day; both dates are set
	 * to midnight, and Calendar's zero-based month gets +1 for Joda. For example, "07-15-1990" on
	 * 1 March 2024 gives 33 years. A value with fewer than three parts or non-numeric parts
	 * throws.
	 */
	private int calculateAge(String dob) {
		// dob is expected as MM-dd-yyyy
		String[] splitDob = dob.split("-");
		Calendar cal = Calendar.getInstance();
		DateTime dateOfBirth = new DateTime(Integer.parseInt(splitDob[2]), Integer.parseInt(splitDob[0]), Integer
				.parseInt(splitDob[1]), 0, 0, 0, 0);
		DateTime currentDate = new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar
				.DATE), 0, 0,
				0, 0);
		yearsBetween(dateOfBirth, currentDate);
		Period p = new Period(dateOfBirth, currentDate);
		int memberAge = p.getYears();
		return memberAge;
	}

	/**
	 * Every member's dob must parse in calculateAge, or the exception propagates to the caller.
	 */
	public int countChildren(ArrayList<RenewalMemberDetailModel> memberDetailModels) {
		int count = 0;
		for (RenewalMemberDetailModel detailModel : memberDetailModels) {
			if (calculateAge(detailModel.dob) < mMinimumChildAge) {
				count = count + 1;
			}
		}
		return count;
	}

	/**
	 * Finds the plan option whose cover type and code both match, ignoring case, and returns its
	 * description; with no match, or no options at all, it returns the sumInsured code unchanged.
	 */
	public String getPlanDescription(String coverType, String sumInsured) {
		if (mRenewalPolicyModel.mPlanOptions != null && !mRenewalPolicyModel.mPlanOptions.isEmpty()) {
			for (ProductPlanOptionModel productPlanOptionModel : mRenewalPolicyModel.mPlanOptions) {
				if (productPlanOptionModel.coverType.equalsIgnoreCase(coverType) && productPlanOptionModel.code
						.equalsIgnoreCase(sumInsured)) {
					return productPlanOptionModel.description;
				}
			}
		}
		return sumInsured;
	}

	/**
	 * Prepares the log fields, posts the request log, then posts the quote itself. The logged
	 * envelope is rebuilt from the current model, so it already contains the change just applied.
	 * A null request returns after lastRequestEnvelope is set and before anything is sent.
	 */
	public void submitRenewal(org.ksoap2.serialization.SoapObject request, int key) {
		params = new HashMap<>();
		params.put("source", "android");
		params.put("proposal_number", mRenewalPolicyModel.policy.propsalNo);
		Gson gson;
		String requestJson;
		ProfileInfoRequest profileRequest = new ProfileInfoRequest();
		profileRequest.setAgentId(getUserId());
		org.ksoap2.serialization.SoapObject requestEnvelope = lastRequestEnvelope = RenewalPolicyRequestBuilder
				.buildRenewalPolicyRequest(this.mRenewalPolicyModel, "", getActivity(), null);
		if (request == null) return;
		requestData = SoapRequestHelper.postSoapRequest(requestEnvelope);// request string
		profileRequest.setData(requestData);
		GsonBuilder gsonBuilder;
		gsonBuilder = new GsonBuilder();
		gsonBuilder.disableHtmlEscaping();
		gson = gsonBuilder.create();
		requestJson = gson.toJson(profileRequest);
		params.put("request_data", requestJson);
		params.put("response_data", "");
		sendRenewLog();
		postCreatePolicy(request, key);
	}

	/**
	 * Posts the quote as JSON wrapping the SOAP string; the request body is rebuilt from
	 * mRenewalPolicyModel, and the request argument is checked only for null. When offline, the
	 * method only shows a toast, so no progress dialog is left open.
	 */
	public void postCreatePolicy(final org.ksoap2.serialization.SoapObject request, int key) {
		if (!NetworkUtils
				.isNetworkConnected(this.activity)) {
			ToastUtils.show(this.activity, this.activity.getString(R.string.no_network));
			return;
		}

		Map<String, String> params = new HashMap<>();
		showProgress(this.activity.getString(R.string.loading));
		try {
			Gson gson;
			String requestJson;
			ProfileInfoRequest profileRequest = new ProfileInfoRequest();

			profileRequest.setAgentId(getUserId());
			org.ksoap2.serialization.SoapObject requestEnvelope = lastRequestEnvelope = RenewalPolicyRequestBuilder
					.buildRenewalPolicyRequest(this.mRenewalPolicyModel, "", getActivity(), null);
			if (request == null) return;
			requestData = SoapRequestHelper.postSoapRequest(requestEnvelope);// request string
			profileRequest.setData(requestData);
			GsonBuilder gsonBuilder;
			gsonBuilder = new GsonBuilder();
			gsonBuilder.disableHtmlEscaping();
			gson = gsonBuilder.create();
			requestJson = gson.toJson(profileRequest);
			// ResponseHandler carries key back to onResult, which uses it to decide what to roll
			// back.
			FormStringRequest renewRequest = FormStringRequest.newPost(
					"https://mobility.company.example/api/faveoSoap/createRenewalPolicyV2.json",
					new ResponseHandler(this, key), requestJson, "application/json",
					RequestHeaders.jsonHeaders(getUserId(), NetworkUtils
					.getAndroidId
							(this.activity)), this.activity);
			VolleyManager.getInstance(this.activity).addToRequestQueue(renewRequest, "travelagentfloatservice Api");
		} catch (Exception e) {
			e.printStackTrace();
			dismissProgress();
			ToastUtils.show(this.activity, this.activity.getString(R.string.something_went_wrong_try_again));
		}

	}

	/**
	 * Must run before any of the fill methods, which all use these fields. The period radios get
	 * click listeners rather than check listeners, so programmatic setChecked calls in
	 * selectPolicyPeriod never trigger a request.
	 */
	public void bindViews() {
		rootView.findViewById(R.id.mNextBtn).setOnClickListener(this);
		mPolicyNumberTxt = (TextView) rootView.findViewById(R.id.mPolicyNumber);
		mMemberCountsTxt = (TextView) rootView.findViewById(R.id.mMember);
		mAgeGroupTxt = (TextView) rootView.findViewById(R.id.mAgeGroup);
		mChildrenTxt = (TextView) rootView.findViewById(R.id.mChildren);

		mOneYear = (RadioButton) rootView.findViewById(R.id.mRadioOneYear);
		mTwoYear = (RadioButton) rootView.findViewById(R.id.mRadioTwoYear);
		mThreeYear = (RadioButton) rootView.findViewById(R.id.mRadioThreeYear);

		mOneYear.setOnClickListener(this);
		mTwoYear.setOnClickListener(this);
		mThreeYear.setOnClickListener(this);

		mNcbChk = (CheckBox) rootView.findViewById(R.id.mNcbCheckBox);
		mNcbChk.setOnCheckedChangeListener(this);

		mEveryDayChk = (CheckBox) rootView.findViewById(R.id.mEveryDayBox);
		mEveryDayChk.setOnCheckedChangeListener(this);

		mUarChk = (CheckBox) rootView.findViewById(R.id.mUarBox);
		mUarChk.setOnCheckedChangeListener(this);

		mIsoChk = (CheckBox) rootView.findViewById(R.id.mIsoBox);
		mIsoChk.setOnCheckedChangeListener(this);

		mCoverTypeSpinner = (Spinner) rootView.findViewById(R.id.mCoverTypeSpinner);
		mSumInsuredSpinner = (Spinner) rootView.findViewById(R.id.mSumInsuredSpinner);

		mPremiumTxt = (TextView) rootView.findViewById(R.id.mTotalPremium);

		ArrayAdapter<String> coveradapter = new ArrayAdapter<>(this.activity, R
				.layout.spinner_layout_grey, mCoverType);
		mCoverTypeSpinner.setAdapter(coveradapter);
		mCoverTypeSpinner.setOnItemSelectedListener(this);

		// Bound to the still-empty option list; setSumInsuredOptions later replaces this adapter.
		ArrayAdapter<ProductPlanOptionModel> adapter = new ArrayAdapter<>(this.activity,
				R.layout.spinner_layout_grey, mSumInsuredOption);
		mSumInsuredSpinner.setAdapter(adapter);
		mSumInsuredSpinner.setOnItemSelectedListener(this);
	}

	/**
	 * Listeners are detached so that syncing the boxes to the model does not re-enter
	 * onCheckedChanged and send another request. Unlike checkAddOns, this leaves the enabled state
	 * untouched.
	 */
	public void updateAddOnCheckBoxes(String addOns) {
		mNcbChk.setOnCheckedChangeListener(null);
		mUarChk.setOnCheckedChangeListener(null);
		mIsoChk.setOnCheckedChangeListener(null);
		mEveryDayChk.setOnCheckedChangeListener(null);

		if (!StringUtils.isEmpty(addOns)) {
			if (addOns.contains("CAREWITHNCB")) {
				mNcbChk.setChecked(true);
			} else {
				mNcbChk.setChecked(false);
			}
			if (addOns.contains("EVERYDAYCARE")) {
				mEveryDayChk.setChecked(true);
			} else {
				mEveryDayChk.setChecked(false);
			}
			if (addOns.contains("CISO")) {
				mIsoChk.setChecked(true);
			} else {
				mIsoChk.setChecked(false);
			}
			if (addOns.contains("UAR")) {
				mUarChk.setChecked(true);
			} else {
				mUarChk.setChecked(false);
			}
		} else {
			mNcbChk.setChecked(false);
			mUarChk.setChecked(false);
			mIsoChk.setChecked(false);
			mEveryDayChk.setChecked(false);
		}

		mNcbChk.setOnCheckedChangeListener(this);
		mIsoChk.setOnCheckedChangeListener(this);
		mUarChk.setOnCheckedChangeListener(this);
		mEveryDayChk.setOnCheckedChangeListener(this);
	}

	/**
	 * An empty cover type leaves the current selection; either way, the spinner's next selection
	 * callback is ignored.
	 */
	public void setCoverTypeSelection(PolicyModel policyModel) {
		mCoverTypeSpinner.setOnItemSelectedListener(null);
		if (!StringUtils.isEmpty(policyModel.coverType)) {
			if (policyModel.coverType.equalsIgnoreCase("FAMILYFLOATER")) {
				mCoverTypeSpinner.setSelection(1);
			} else {
				mCoverTypeSpinner.setSelection(0);
			}
		}
		mCoverTypeSpinner.setOnItemSelectedListener(this);
		isFirstTime = true;
	}

	/**
	 * Only the everyday-care, CISO and UAR boxes are affected; the NCB box always stays visible.
	 * Each box missing from the list is hidden and disabled, and a box present in the list is
	 * shown but not re-enabled.
	 */
	public void updateAddOnVisibility(String selectedPlan) {
		if (!StringUtils.isEmpty(selectedPlan)) {
			if (!selectedPlan.contains("EVERYDAYCARE")) {
				mEveryDayChk.setEnabled(false);
				mEveryDayChk.setVisibility(View.GONE);
			} else {
				mEveryDayChk.setVisibility(View.VISIBLE);
			}
			if (!selectedPlan.contains("CISO")) {
				mIsoChk.setEnabled(false);
				mIsoChk.setVisibility(View.GONE);
			} else {
				mIsoChk.setVisibility(View.VISIBLE);
			}
			if (!selectedPlan.contains("UAR")) {
				mUarChk.setEnabled(false);
				mUarChk.setVisibility(View.GONE);
			} else {
				mUarChk.setVisibility(View.VISIBLE);
			}
		} else {
			mUarChk.setEnabled(false);
			mIsoChk.setEnabled(false);
			mEveryDayChk.setEnabled(false);
			mUarChk.setVisibility(View.GONE);
			mIsoChk.setVisibility(View.GONE);
			mEveryDayChk.setVisibility(View.GONE);

		}
	}

	/**
	 * An empty premium keeps the previous text rather than clearing it.
	 */
	public void showPremium(String premium) {
		if (!StringUtils.isEmpty(premium)) {
			mPremiumTxt.setText(getString(R.string.rupee) + " " + premium);
		}
	}

	/**
	 * Rebuilds the list as the placeholder followed by every option of coverType whose
	 * description, with commas removed, is at least minAmount. For example, with minAmount
	 * "3,00,000", the options "2,00,000" and "5,00,000" leave only "5,00,000", at index 1. The
	 * option whose code equals sumInsured is preselected, otherwise the placeholder. The chosen
	 * cover type and that option's code are then written back into the model.
	 */
	public void setSumInsuredOptions(RenewalPolicyModel policyModel, String
			coverType, String sumInsured) {
		mSumInsuredSpinner.setOnItemSelectedListener(null);
		if (mRenewalPolicyModel.mPlanOptions != null && !mRenewalPolicyModel.mPlanOptions.isEmpty()) {
			if (mSumInsuredOption == null) {
				mSumInsuredOption = new ArrayList<>();
			} else {
				mSumInsuredOption.clear();
			}
			mSumInsuredOption.add(new ProductPlanOptionModel("Sum Insured"));
			int selectedSumInsured = 0;
			for (int i = 0; i < policyModel.mPlanOptions.size(); i++) {
				if (policyModel.mPlanOptions.get(i).coverType.equalsIgnoreCase(coverType)) {
					if (minAmount != null) {
						// A description that is not a plain integer after removing commas throws
						// NumberFormatException out to the caller.
						if (Integer.parseInt(policyModel.mPlanOptions.get(i).description.replaceAll(",", "")) >=
								Integer.parseInt(minAmount.replaceAll(",", ""))) {
							mSumInsuredOption.add(policyModel.mPlanOptions.get(i));
							if (!StringUtils.isEmpty(sumInsured)) {
								if (sumInsured.equalsIgnoreCase(policyModel.mPlanOptions.get(i).code)) {
									selectedSumInsured = mSumInsuredOption.size() - 1;
								}
							}
						}
					}
				}
			}
			ArrayAdapter<ProductPlanOptionModel> adapter = new ArrayAdapter<>(this.activity, R.layout
					.spinner_layout_grey, mSumInsuredOption);
			mSumInsuredSpinner.setAdapter(adapter);
			mSumInsuredSpinner.setSelection(selectedSumInsured);
			mRenewalPolicyModel.policy.coverType = coverType;
			// With nothing matched, this writes the placeholder's code into the model.
			mRenewalPolicyModel.policy.sumInsured = ((ProductPlanOptionModel) mSumInsuredSpinner.getAdapter()
					.getItem(selectedSumInsured)).code;
		}
		mSumInsuredSpinner.setOnItemSelectedListener(this);
		isFirstTimeSumInsured = true;
	}

	/**
	 * Only "1", "2" and "3" are recognised; any other value leaves the radios as they are, and
	 * null throws.
	 */
	public void selectPolicyPeriod(String policyPeriod) {
		if (policyPeriod.equalsIgnoreCase("1")) {
			mOneYear.setChecked(true);
		} else if (policyPeriod.equalsIgnoreCase("2")) {
			mTwoYear.setChecked(true);
		} else if (policyPeriod.equalsIgnoreCase("3")) {
			mThreeYear.setChecked(true);
		}
	}

	protected void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Changing the cover type only rebuilds the sum-insured list with nothing preselected and
	 * sends no request; a new quote waits for a sum-insured choice.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		switch (((Spinner) adapterView).getId()) {
			case R.id.mCoverTypeSpinner:
				if (!isFirstTime) {
					setSumInsuredOptions(mRenewalPolicyModel, (String) adapterView.getAdapter().getItem(position), "");
				}
				isFirstTime = false;
				break;
			case R.id.mSumInsuredSpinner:
				if (!isFirstTimeSumInsured) {
					// The placeholder at position 0 is ignored. Otherwise the old code is parked
					// for rollback before the new one is written, and a re-quote is requested.
					if (position != 0) {
						pendingValue = mRenewalPolicyModel.policy.sumInsured;
						mRenewalPolicyModel.policy.sumInsured = ((ProductPlanOptionModel) adapterView.getAdapter()
								.getItem(position)).code;
						applyPolicyChange(SUM_INSURED_CHANGE);
					}
				}
				isFirstTimeSumInsured = false;
				break;
		}
	}

	/**
	 * Applies a period change to the model and requests a quote. With the placeholder selected,
	 * nothing is sent, and the radios are reset to the model's current period.
	 */
	public void applyPolicyChange(int requestType) {
		if (mSumInsuredSpinner.getSelectedItemPosition() == 0) {
			ToastUtils.show(this.getActivity(), this.getString(R.string.select_sum_insured));
			mOneYear.setChecked(false);
			mTwoYear.setChecked(false);
			mThreeYear.setChecked(false);
			selectPolicyPeriod(mRenewalPolicyModel.policy.policyPeriod);
			return;
		}
		org.ksoap2.serialization.SoapObject request;
		switch (requestType) {
			// pendingValue was already set by onItemSelected before this call.
			case SUM_INSURED_CHANGE:
				break;
			case POLICY_PERIOD_ONE: {
				pendingValue = mRenewalPolicyModel.policy.policyPeriod;
				mRenewalPolicyModel.policy.policyPeriod = "1";
				break;
			}
			case POLICY_PERIOD_TWO: {
				pendingValue = mRenewalPolicyModel.policy.policyPeriod;
				mRenewalPolicyModel.policy.policyPeriod = "2";
				break;
			}
			case POLICY_PERIOD_THREE: {
				pendingValue = mRenewalPolicyModel.policy.policyPeriod;
				mRenewalPolicyModel.policy.policyPeriod = "3";
				break;
			}
			default:
				break;
		}
		request = RenewalPolicyRequestBuilder.buildRenewalPolicyRequest(this.mRenewalPolicyModel, "",
				getActivity(), null);
		// The period has already been written to the model before the request is built, so a
		// failed response must restore it from pendingValue.
		submitRenewal(request, requestType);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Handles a response that is already JSON, with the same error, success and rollback logic as
	 * onResult but without the XML conversion.
	 */
	@Override
	public void onId(String response, int requestType) {
		CreateRenewalPolicyModel createRenewalPolicyModel;
		isSuccessFull = true;
		params.put("response_data", (StringUtils.isEmpty(response)) ? "" : (response.toString()));
		sendRenewLog();
		try {
			CreatePolicyV2Response response1 = JsonUtils.fromJsonWithListAdapter(response, CreatePolicyV2Response
					.class);
			createRenewalPolicyModel = response1.envelope.body.body.body.mCreateRenewalPolicyModel;
			if (createRenewalPolicyModel.errorLists != null
					&& !createRenewalPolicyModel.errorLists.isEmpty()) {
				// A leading empty placeholder entry is dropped; the message is read from the first
				// real error.
				if (createRenewalPolicyModel.errorLists.size() > 1 && TextUtils.isEmpty(createRenewalPolicyModel.errorLists.get(0).getErrorDesc())) {
					createRenewalPolicyModel.errorLists.remove(0);
				}
				errorMessage = createRenewalPolicyModel.errorLists.get(0).getErrorDesc();
				showAlert(errorMessage);
				isSuccessFull = false;
			}
			if (isSuccessFull) {
				// Only premium and proposal number are taken from the response; every other field
				// keeps the user's edits.
				mRenewalPolicyModel.policy.premium = createRenewalPolicyModel.policy.premium;
				mRenewalPolicyModel.policy.propsalNo = createRenewalPolicyModel.policy.propsalNo;
				showPremium(mRenewalPolicyModel.policy.premium);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
			isSuccessFull = false;
		} finally {
			// roll back the pending change when the update failed
			if (!isSuccessFull) {
				switch (requestType) {
					case PLAN_CHANGE:
						break;
					case COVER_TYPE_CHANGE:
						mRenewalPolicyModel.policy.coverType = pendingValue;
						setCoverTypeSelection(mRenewalPolicyModel.policy);
						break;
					case SUM_INSURED_CHANGE: {
						// Rebuilding the list with the old code preselected also writes that code
						// back into the model's sumInsured.
						setSumInsuredOptions(mRenewalPolicyModel, mRenewalPolicyModel.policy.coverType, pendingValue);
						break;
					}
					case ADDON_CHANGE: {
						mRenewalPolicyModel.policy.addOns = pendingValue;
						updateAddOnCheckBoxes(pendingValue);
						break;
					}
					case POLICY_PERIOD_ONE:
					case POLICY_PERIOD_TWO:
					case POLICY_PERIOD_THREE:
						mRenewalPolicyModel.policy.policyPeriod = pendingValue;
						selectPolicyPeriod(pendingValue);
						break;
				}
			}
		}

	}

	@Override
	public void onResult(String response, boolean success, int requestType) {
		try {
			dismissProgress();
			if (!TextUtils.isEmpty(response)) {
				// insert placeholder entries so single elements are parsed as lists
				response = response.replaceFirst("<party-dOList>", "<party-dOList><first-name>Alex</first-name>" +
						"<role-cd>PRIMARY</role-cd></party-dOList><party-dOList>");
				response = response.replaceFirst("<list-error-list-list", "<list-error-list-list" +
						"><err-description></err-description><version-iD>1</version-iD></list-error-list-list>" +
						"<list-error-list-list");
				response = response.replaceAll("<party-contact-dOList", "<party-contact-dOList><contact-num>" +
						"1234567890</contact-num></party-contact-dOList><party-contact-dOList");
				params.put("response_data", response);
				sendRenewLog();
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(response);
				} catch (JSONException e1) {
					e1.printStackTrace();
					isSuccessFull = false;
				}
				// If the reply was not JSON, jsonObject is null here, and the outer catch shows
				// the generic error.
				if (jsonObject.getBoolean("status")) {
					String data = jsonObject.getString("data");

					JSONObject xmlJSONObj = null;
					String jsonPrettyPrintString = null;
					xmlJSONObj = XML.toJSONObject(data);
					jsonPrettyPrintString = xmlJSONObj.toString();
					CreateRenewalPolicyModel createRenewalPolicyModel;
					isSuccessFull = true;
					try {
						CreatePolicyV2Response response1 = JsonUtils.fromJsonWithListAdapter(jsonPrettyPrintString,
								CreatePolicyV2Response.class);
						createRenewalPolicyModel = response1.envelope.body.body.body.mCreateRenewalPolicyModel;
						if (createRenewalPolicyModel.errorLists != null && !createRenewalPolicyModel
								.errorLists.isEmpty()) {
							// The first entry is always the placeholder inserted above, so it is
							// removed before the first real error is read.
							createRenewalPolicyModel.errorLists.remove(0);
							errorMessage = createRenewalPolicyModel.errorLists.get(0).getErrorDesc();
							showAlert(errorMessage);
							isSuccessFull = false;
						}
						if (isSuccessFull) {
							// Only premium and proposal number are copied from the response.
							mRenewalPolicyModel.policy.premium = createRenewalPolicyModel.policy.premium;
							mRenewalPolicyModel.policy.propsalNo = createRenewalPolicyModel.policy.propsalNo;
							showPremium(mRenewalPolicyModel.policy.premium);
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
						isSuccessFull = false;
					} finally {
						// roll back the pending change when the update failed
						if (!isSuccessFull) {
							switch (requestType) {
								case PLAN_CHANGE:
									break;
								case COVER_TYPE_CHANGE:
									mRenewalPolicyModel.policy.coverType = pendingValue;
									setCoverTypeSelection(mRenewalPolicyModel.policy);
									break;
								case SUM_INSURED_CHANGE: {
									setSumInsuredOptions(mRenewalPolicyModel, mRenewalPolicyModel.policy.coverType,
											pendingValue);
									break;
								}
								// pendingValue holds the add-on list as it was before the change.
								// The rollback restores that list.
								case ADDON_CHANGE: {
									mRenewalPolicyModel.policy.addOns = pendingValue;
									updateAddOnCheckBoxes(pendingValue);
									break;
								}
								case POLICY_PERIOD_ONE:
								case POLICY_PERIOD_TWO:
								case POLICY_PERIOD_THREE:
									mRenewalPolicyModel.policy.policyPeriod = pendingValue;
									selectPolicyPeriod(pendingValue);
									break;
							}
						}
					}
				} else {
					isSuccessFull = false;
					if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
						ToastUtils.show(this.activity, jsonObject.getString("error"));
					} else {
						ToastUtils.show(this.activity, this.activity
								.getString(R.string.error_msg));
					}
				}
			} else {
				isSuccessFull = false;
				params.put("response_data", "");
				ToastUtils.show(this.activity, this.activity
						.getResources().getString(R.string.error_msg));
			}

		} catch (Exception e) {
			isSuccessFull = false;
			e.printStackTrace();
			ToastUtils.show(this.activity, this.activity
					.getResources().getString(R.string.error_msg));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		String addOnTitle = "";
		// Captured before any edit, so a failed quote can restore the exact previous string.
		String previousAddOns = mRenewalPolicyModel.policy.addOns;
		switch (arg0.getId()) {
			case R.id.mNcbCheckBox:
				// With the placeholder selected, the click is undone by re-syncing the boxes to
				// the model, with listeners detached, and no request is sent.
				if (mSumInsuredSpinner.getSelectedItemPosition() == 0) {
					ToastUtils.show(this.getActivity(), this.getString(R.string.select_sum_insured));
					updateAddOnCheckBoxes(mRenewalPolicyModel.policy.addOns);
					return;
				}
				addOnTitle = "CAREWITHNCB";
				if (arg1) {
					// Setting the box to the state it already has does not fire the listener
					// again.
					mNcbChk.setChecked(true);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "CAREWITHNCB";
					} else {
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns + ",CAREWITHNCB";
					}
					pendingValue = "";
				} else {
					mNcbChk.setChecked(false);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "";
					} else {
						// The three replacements remove the code at the end, the start, or as the
						// only entry; for example, "CISO,CAREWITHNCB,UAR" loses ",CAREWITHNCB" and
						// becomes "CISO,UAR".
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns
								.replace(",CAREWITHNCB", "")
								.replace("CAREWITHNCB,", "")
								.replace("CAREWITHNCB", "");
					}
					pendingValue = addOnTitle;
				}
				break;
			case R.id.mEveryDayBox:
				if (mSumInsuredSpinner.getSelectedItemPosition() == 0) {
					ToastUtils.show(this.getActivity(), this.getString(R.string.select_sum_insured));
					updateAddOnCheckBoxes(mRenewalPolicyModel.policy.addOns);
					return;
				}
				addOnTitle = "EVERYDAYCARE";
				if (arg1) {
					mEveryDayChk.setChecked(true);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "EVERYDAYCARE";
					} else {
						mRenewalPolicyModel.policy.addOns = (mRenewalPolicyModel.policy.addOns + ",EVERYDAYCARE");
					}
					pendingValue = "";
				} else {
					mEveryDayChk.setChecked(false);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "";
					} else {
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns
								.replace(",EVERYDAYCARE", "")
								.replace("EVERYDAYCARE,", "")
								.replace("EVERYDAYCARE", "");
					}
					pendingValue = addOnTitle;
				}
				break;
			case R.id.mUarBox:
				if (mSumInsuredSpinner.getSelectedItemPosition() == 0) {
					ToastUtils.show(this.getActivity(), this.getString(R.string.select_sum_insured));
					updateAddOnCheckBoxes(mRenewalPolicyModel.policy.addOns);
					return;
				}
				addOnTitle = "UAR";
				if (arg1) {
					mUarChk.setChecked(true);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "UAR";
					} else {
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns + ",UAR";
					}
					pendingValue = "";
				} else {
					mUarChk.setChecked(false);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "";
					} else {
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns
								.replace(",UAR", "")
								.replace("UAR,", "")
								.replace("UAR", "");
					}
					pendingValue = addOnTitle;
				}
				break;
			case R.id.mIsoBox:
				if (mSumInsuredSpinner.getSelectedItemPosition() == 0) {
					ToastUtils.show(this.getActivity(), this.getString(R.string.select_sum_insured));
					updateAddOnCheckBoxes(mRenewalPolicyModel.policy.addOns);
					return;
				}
				addOnTitle = "CISO";
				if (arg1) {
					mIsoChk.setChecked(true);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "CISO";
					} else {
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns + ",CISO";
					}
					pendingValue = "";
				} else {
					mIsoChk.setChecked(false);
					if (StringUtils.isEmpty(mRenewalPolicyModel.policy.addOns)) {
						mRenewalPolicyModel.policy.addOns = "";
					} else {
						mRenewalPolicyModel.policy.addOns = mRenewalPolicyModel.policy.addOns
								.replace(",CISO", "")
								.replace("CISO,", "").replace("CISO", "");
					}
					pendingValue = addOnTitle;
				}
				break;
			default:
				return;
		}
		// Overrides the per-branch values, so the ADDON_CHANGE rollback always restores the full
		// list as it was before this toggle.
		pendingValue = previousAddOns;
		org.ksoap2.serialization.SoapObject request = RenewalPolicyRequestBuilder.buildRenewalPolicyRequest(this
				.mRenewalPolicyModel, "", getActivity(), null);
		submitRenewal(request, ADDON_CHANGE);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.mRadioOneYear:
				applyPolicyChange(POLICY_PERIOD_ONE);
				break;
			case R.id.mRadioTwoYear:
				applyPolicyChange(POLICY_PERIOD_TWO);
				break;
			case R.id.mRadioThreeYear:
				applyPolicyChange(POLICY_PERIOD_THREE);
				break;
			case R.id.mNextBtn:
				if (!isSuccessFull) {
					// The default message is stored back into errorMessage, so later clicks reuse
					// it.
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = getResources().getString(R.string.something_went_wrong_try_again);
					}
					showAlert(errorMessage);
					return;
				}
				if (mSumInsuredSpinner.getSelectedItemPosition() == 0) {
					ToastUtils.show(this.getActivity(), this.getString(R.string.select_sum_insured));
					return;
				}
				Gson gson = new Gson();
				String toJson = gson.toJson(mRenewalPolicyModel, type);
				// The model is stored as JSON and also passed as a parcelable; the stored copy is
				// what onResume restores.
				progressDialog3.putString("renewal_detail_policy", toJson);
				Bundle bundle = new Bundle();
				bundle.putBoolean("renewal", true);
				bundle.putParcelable("renewal_detail_policy", mRenewalPolicyModel);
				((MainActivity) this.activity).replaceFragment(new InsuredDetailFragment(), bundle, true);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!StringUtils.isEmpty(progressDialog3.getString("renewal_detail_policy", ""))) {
			try {
				Gson gson = new Gson();
				mRenewalPolicyModel = gson.fromJson(progressDialog3.getString("renewal_detail_policy", ""), type);
			} catch (Exception e) {
			}
		}
	}

}
