package com.valnodor.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.adapter.QuestionListAdapter;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.AutoSiDailog;
import com.valnodor.util.SoapRequestHelper;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.MessageCallback;
import callback.QuestionsCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for the policy details of a quotation. A PAN arriving through onMessage picks a request
 * tag from planName and posts a create-policy request. The tag goes into ResponseHandler, so the
 * result callback can tell the requests apart.
 */
public class QuotationPolicyDetailsFragment extends BaseFragment
		implements View.OnClickListener, AdapterView.OnItemSelectedListener, IdCallback, QuestionsCallback, MessageCallback, ResponseHandler.ResultCallback {
	private QuestionListAdapter questionListAdapter;
	private String policyId;
	private String quoteId;
	private View rootView;
	private String headerToken;
	private ArrayList<QuestionOnDialogueModel> questionList = new ArrayList<>();
	private boolean isLoading = false;
	private boolean isSubmitted = false;
	RadioGroup radioGroup;
	private String planName;
	boolean panMissing;
	private String baseAgentId;
	private String defaultSumInsured;
	private String tripType;
	private ArrayList<CreateMemberDetailModel> members;
	private RadioButton creditCardRadio, creditCardNo;
	String paymentFrequency;
	private SoapRequestTask task;

	public SoapRequestTask getTask() {
		return task;
	}

	public void submitPolicy(int tag) {
		// Connectivity is checked before showProgress, so an offline call only shows a toast and
		// leaves no spinner.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			ToastUtils.showToast(activity, activity.getString(R.string.no_network));
			return;
		}
		ProfileInfoRequest profileInfoRequest;
		GsonBuilder gson;
		String postParamString;
		org.ksoap2.serialization.g soapRequest;
		// The tag picks the SOAP operation and the endpoint, and is passed to ResponseHandler. Any
		// other tag does nothing.
		switch (tag) {
			case 17:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicy_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 17),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicy_request,
							"createpolicy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 18:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyAssure");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyAssure_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyAssure.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 18),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyAssure_request,
							"createpolicyAssure api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 19:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyEnhance");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyEnhance_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyEnhance.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 19),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyEnhance_request,
							"createpolicyEnhance api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 20:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyJoy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyJoy_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyJoy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 20),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyJoy_request,
							"createpolicyjoy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 21:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					soapRequest = buildPolicyRequest("createPolicySecure");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyjoy_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicySecure.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 21),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyjoy_request,
							"createpolicy secure");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 22:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyTravel");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyTravel_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyTravel.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 22),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyTravel_request,
							"createpolicytravel");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 36:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicy_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 36),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicy_request,
							"createpolicy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			case 37:
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicyTravel");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicyTravel_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicyTravel.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 37),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicyTravel_request,
							"createpolicy travel");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;
			case 45:// for care freedom diabetes
				showProgress(activity.getString(R.string.loading));
				try {
					profileInfoRequest = new ProfileInfoRequest();
					profileInfoRequest.setAgentId(getUserId());
					soapRequest = buildPolicyRequest("createPolicy");
					if (soapRequest == null)
						return;
					profileInfoRequest.setData(SoapRequestHelper.postSoapRequest(soapRequest));
					gson = new GsonBuilder();
					gson.c();
					postParamString = gson.create().toJson(
							profileInfoRequest);
					FormStringRequest createpolicy_request = FormStringRequest.create(
							"https://mobilityprod.policyhub.example/api/faveoSoap/createPolicy.json",
							new ResponseHandler(QuotationPolicyDetailsFragment.this, 45),
							postParamString, "application/json",
							RequestHeaders.jsonHeaders(headerToken, NetworkUtils.getDeviceInfo(activity)), getContext());
					VolleyManager.getInstance(activity).addToRequestQueue(createpolicy_request,
							"createpolicy api");
				} catch (Exception exception) {
					exception.printStackTrace();
					dismissProgress();
					ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong_try_again));
				}
				break;

			default:
				break;
		}
	}

	/**
	 * rootView and planName must be set before this runs. A null planName throws at the plan
	 * checks below.
	 */
	public void initViews() {
		radioGroup = (RadioGroup) rootView.findViewById(R.id.rdioSiGroup);
		creditCardRadio = (RadioButton) rootView.findViewById(R.id.mCreditCardCheckBox);
		creditCardNo = (RadioButton) rootView.findViewById(R.id.mRdioNo);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {
				// Choosing No is refused whenever paymentFrequency is non-empty, whatever its
				// value. Any other choice, or an empty or null frequency, lets the auto-SI dialog
				// open.
				if(id == R.id.mRdioNo){
					if(!StringUtils.isEmpty(paymentFrequency)){
						ToastUtils.showToast(getActivity(), "You can't opt-out standing instruction, because you have selected  "+ paymentFrequency+" payment frequency.");
						creditCardRadio.setSelected(true);
						// Re-checking the credit-card button fires this listener again with that
						// button's id. That id is not mRdioNo, so the call does not loop.
						creditCardRadio.setChecked(true);
						return;
					}

					FragmentManager fm = getActivity().getSupportFragmentManager();
					DialogFragment plan_name = new AutoSiDailog();
					// The dialog can be dismissed without a choice, which leaves No checked.
					plan_name.setCancelable(true);
					plan_name.show(fm, "auto_si_dialog");
				}
			}
		});
		// paymentFrequency is read only for these five plans. For every other plan it stays null,
		// so opting out is never blocked.
		if(planName.equalsIgnoreCase("Critical Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim") ||planName.equalsIgnoreCase("Heart Mediclaim")
				|| planName.equalsIgnoreCase("Operation Mediclaim") || planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)") ){
			// A missing argument gives an empty string, which counts the same as no frequency.
			paymentFrequency = getArguments().getString("is_paying_monthly_or_quarterly", "");
			if(!TextUtils.isEmpty(paymentFrequency)){
				// The controls are made unclickable only for MONTHLY or QUARTERLY, in any letter
				// case. The listener above still blocks No for any other non-empty value.
				if(paymentFrequency.equalsIgnoreCase("MONTHLY")||paymentFrequency.equalsIgnoreCase("QUARTERLY")){
					radioGroup.setClickable(false);
					creditCardRadio.setClickable(false);
					creditCardNo.setClickable(false);
				}
			}

		}
	}

	@Override
	public void onMessage(String message) {
		// An empty message only sets panMissing and returns. Nothing is submitted until a
		// non-empty PAN arrives.
		if (TextUtils.isEmpty(message)) {
			panMissing = true;
		}else {
			panMissing = false;
			// Replace the proposer's empty PAN entries with the given PAN number.
			for (CreateMemberDetailModel model : members) {
				String str = model.getRole();
				model.getRelation();
				if (str.equalsIgnoreCase("PROPOSER")) {
					List<IdentityDetail> list = model.getIdentityDetail();
					Iterator<IdentityDetail> iterator = list.iterator();

					// Removal goes through the iterator so the list can shrink while it is walked.
					// Removing through the list itself here would throw
					// ConcurrentModificationException on the next step.
					while (iterator.hasNext()) {
						IdentityDetail detail = iterator.next();
						// Only PAN entries with an empty number are dropped. A proposer who
						// already has a filled PAN keeps it, and the new entry is added beside it.
						if (detail.getIdentityType().equalsIgnoreCase("PAN") && TextUtils.isEmpty(detail.getIdentityNum()))
							iterator.remove();
					}

					IdentityDetail identityDetail = new IdentityDetail();
					identityDetail.setIdentityType("PAN");
					identityDetail.setIdentityNum(message);
					list.add(identityDetail);
					// Only the first member whose role is PROPOSER is updated. Other proposers, if
					// any, keep their PAN entries as they are.
					break;
				}
			}
			// The caller value must match a case in submitPolicy. Tags 17, 36 and 45 all hit
			// createPolicy, and 22 and 37 both hit createPolicyTravel. Each keeps its own tag so
			// the response can be handled per plan family.
			int caller;
			// Matching is exact apart from letter case. A plan name with extra spaces or a
			// different wording falls through to the silent return below.
			if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") ||
					planName.equalsIgnoreCase("OPD Care") || planName.equalsIgnoreCase("Care Smart Select")
					|| planName.equalsIgnoreCase("Pos Care Smart Select") || planName.equalsIgnoreCase("Group Care") || planName.equalsIgnoreCase("Care Global")
					|| planName.equalsIgnoreCase("CARE for HNI")
					|| planName.equalsIgnoreCase("Care Super Saver") || planName.equalsIgnoreCase("Pos Care Super Saver")
					|| planName.equalsIgnoreCase("Critical Mediclaim")
					|| planName.equalsIgnoreCase("Cancer Mediclaim")
					|| planName.equalsIgnoreCase("Heart Mediclaim")
					|| planName.equalsIgnoreCase("Operation Mediclaim")
					|| planName.equalsIgnoreCase("Cancer Mediclaim (Advanced)")
					|| planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage")
					|| planName.equalsIgnoreCase(getString(R.string.arogya_plan)) || planName.equalsIgnoreCase("Care Heart")){

				caller = 17;

			} else if (planName.equalsIgnoreCase("Care Freedom") || planName.equalsIgnoreCase("Pos Care Freedom")) {
				caller = 36;
			} else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
				caller = 45;
			} else if (planName.equalsIgnoreCase("Assure")) {
				caller = 18;
			} else if (planName.equalsIgnoreCase("Enhance") || planName.equalsIgnoreCase("Pos Enhance")
					|| planName.equalsIgnoreCase("Enhance Anywhere")) {
				caller = 19;
			} else if (planName.equalsIgnoreCase("Joy Today") || planName.equalsIgnoreCase("Joy Tomorrow")) {
				caller = 20;
			} else if (planName.equalsIgnoreCase("Secure") || planName.equalsIgnoreCase("Secure V2")
					|| planName.equalsIgnoreCase("Pos Secure") || planName.equalsIgnoreCase("Secure 5")) {
				caller = 21;
			} else if (planName.equalsIgnoreCase("travel") || planName.equalsIgnoreCase("Pos Travel")
					|| planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("New Explore")
					|| planName.equalsIgnoreCase("Domestic Travel")) {
				caller = 22;
			} else {
				// A plan name that matches none of the lists sends nothing and shows no progress.
				return;
			}
			submitPolicy(caller);
		}
	}
}
