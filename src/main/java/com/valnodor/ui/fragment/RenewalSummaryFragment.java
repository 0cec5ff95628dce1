/*
 * Shows the summary of a health policy renewal and sends the create-renewal request. A parcelled
 * renewal policy from the arguments fills the header fields and one inflated row per covered
 * member. When the fragment is opened from quick renew it posts the request at once. Before the
 * request and after the reply it posts the request and response text to a log endpoint. The reply
 * updates the premium and proposal number, and the isValid and errorMessage fields then decide
 * whether the payment button continues or shows an alert.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.pelvarel.ga.AnalyticsHelper;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.RelationCodes;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.renewal.createpolicyv2.CreatePolicyV2Response;
import com.valnodor.model.renewal.createpolicyv2.CreateRenewalPolicyModel;
import com.valnodor.model.renewal.getpolictdetail.PolicyModel;
import com.valnodor.model.renewal.getpolictdetail.ProductPlanOptionModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.ui.dialogue.EnterPanDialogueFragment;
import com.valnodor.util.RenewalPolicyRequestBuilder;
import com.valnodor.util.SoapRequestHelper;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import callback.MessageCallback;
import callback.ResponseHandler;
import callback.IdCallback;
import network.AuthStringRequest;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Acts as the click listener for both buttons, as the PAN dialog's message callback, and as the
 * result callback passed to ResponseHandler for the create request.
 */
public class RenewalSummaryFragment extends BaseFragment implements View.OnClickListener, MessageCallback, IdCallback, ResponseHandler.ResultCallback {

	/**
	 * Kept across onCreateView calls so the inflated layout and its member rows are built only
	 * once per fragment instance.
	 */
	private View rootView;
	private RelationCodes relationMapper;
	private TextView applicationNumberView, addressView, policyPeriodView, planView, nameView, policyNumberView,
			sumInsuredView, oldPremiumView, premiumView;
	private LinearLayout personCoveredLayout;

	/**
	 * Read from the arguments in onCreateView; most methods below dereference it and its policy
	 * without a null check, so it must be set before they run.
	 */
	private RenewalPolicyModel renewalPolicy;
	private String planType = "";
	private LayoutInflater layoutInflater;

	/**
	 * panNumber stays empty until the PAN dialog returns a value through onMessage.
	 */
	private String panNumber = "", lastRequestData;
	/**
	 * Gates the payment button. It starts true, so payment can go ahead before any create response
	 * arrives, and each response handler sets it again.
	 */
	private boolean isValid = true;

	private String errorMessage = "";
	/**
	 * Null until renewPolicy builds it; onId and onResult write into it and re-send the log, so
	 * they rely on renewPolicy having run first.
	 */
	private Map<String, String> requestParams;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle("Renew your Policy", false);
		// A cached view is reused as it is, so the arguments are read and the member rows are
		// added only on the first pass.
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal_Detail");
			rootView = inflater.inflate(R.layout.fragment_renewal_summary, container, false);
			new PrefsHelper(activity,getString(R.string.app_name));

			initViews();

			if (getArguments() != null && getArguments().getParcelable("renewal_detail_policy") != null) {
				renewalPolicy = (RenewalPolicyModel) getArguments().getParcelable("renewal_detail_policy");
				planType = getArguments().getString("planType");
				populateDetails(renewalPolicy.policy);
				// Quick renew posts the create request straight away with request id 991; the
				// summary is filled before the reply, and the reply only changes the premium.
				if (getArguments().getBoolean("is_from_quick_renew", false))
					renewPolicy(RenewalPolicyRequestBuilder.buildRenewalPolicyRequest(renewalPolicy, "", getActivity(), null),
							991);
			}
		} else {
			// A View can have only one parent, so the cached root is detached from its old
			// container before it is returned for re-attachment.
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Fire-and-forget log post. Both success and error are ignored. getParams returns a copy of
	 * requestParams taken when the log is sent, so later writes to that map do not reach a request
	 * still waiting in the queue.
	 */
	private void sendRenewalLog() {
		final Map<String, String> logParams = new HashMap<String, String>(requestParams);
		AuthStringRequest authStringRequest = new AuthStringRequest(Request.Method.POST, "https://mobile.company.example/api/instaUpload/renewlog.json",
				new com.android.volley.Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}, activity) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return RequestHeaders.tokenHeaders(getBearerToken(), getRefreshToken(), getUserId(),
						NetworkUtils.getAndroidId(activity));
			}

			@Override
			protected Map<String, String> getParams() {

				return logParams;
			}
		};

		((MainApplication) getActivity().getApplicationContext()).getDataStore()
				.addToRequestQueue(authStringRequest, "RenewalLog Api");
	}

	/**
	 * Looks for a plan option whose cover type and code both match, ignoring case, and returns its
	 * description. If nothing matches, or there are no options, planCode itself is returned, e.g.
	 * code "500000" with no match shows "500000".
	 */
	public String getPlanDescription(String gcareOptionCd, String planCode) {
		ArrayList<ProductPlanOptionModel> planOptions = renewalPolicy.mPlanOptions;
		if (planOptions != null && !planOptions.isEmpty()) {
			for (ProductPlanOptionModel model : renewalPolicy.mPlanOptions) {
				if (model.coverType.equalsIgnoreCase(gcareOptionCd) && model.code.equalsIgnoreCase(planCode)) {
					return model.description;
				}
			}
		}
		return planCode;
	}

	/**
	 * Sets up a fresh log map with an empty response, posts the request log, then sends the real
	 * request; the map built here is the one later filled by the response handlers.
	 */
	public void renewPolicy(SoapObject envelope, int id) {
		requestParams = new HashMap<String, String>();
		requestParams.put("source", "android");
		requestParams.put("proposal_number", renewalPolicy.policy.propsalNo);
		requestParams.put("request_data", envelope.toString());
		requestParams.put("response_data", "");
		sendRenewalLog();
		createRenewalPolicy(envelope, id);
	}

	/**
	 * Without a connection only a toast is shown and no request is queued. The request id is
	 * handed to ResponseHandler so it can be matched in the callback.
	 */
	public void createRenewalPolicy(SoapObject envelope, int id) {
		if (NetworkUtils.isNetworkConnected(activity)) {
			Map<String, String> params = new HashMap<String, String>();
			showProgress(activity.getString(R.string.loading));
			try {
				ProfileInfoRequest request = new ProfileInfoRequest();
				request.setAgentId(getUserId());
				if (envelope == null)
					return;
				String stringRequest = SoapRequestHelper.postSoapRequest(envelope);
				// The serialized SOAP text is stored in lastRequestData before the request is
				// queued.
				lastRequestData = stringRequest;
				request.setData(stringRequest);
				com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
				gson.disableHtmlEscaping();
				String json = gson.create().toJson(request);
				// The SOAP text travels inside a JSON body built by Gson with HTML escaping turned
				// off, so characters such as < and > in the XML are not turned into unicode
				// escapes.
				FormStringRequest ss = FormStringRequest.newPost("https://mobile.company.example/api/faveoSoap/createRenewalPolicyV2.json", new ResponseHandler(this, id),json, "application/json", RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);
				VolleyManager.getInstance(activity).addToRequestQueue(ss, "travelagentfloatservice Api");

			} catch (Exception e) {
				e.printStackTrace();
				dismissProgress();
				ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
			}
		} else
			ToastUtils.show(activity, activity.getString(R.string.no_network));
	}

	/**
	 * Must run after rootView is inflated and before populateDetails, which writes into these
	 * views and uses layoutInflater and relationMapper.
	 */
	public void initViews() {
		rootView.findViewById(R.id.mQuickRenewBtn).setOnClickListener(this);
		rootView.findViewById(R.id.mPaymentBtn).setOnClickListener(this);
		applicationNumberView = (TextView) rootView.findViewById(R.id.mApplicationNumber);
		addressView = (TextView) rootView.findViewById(R.id.mAddress);
		policyPeriodView = (TextView) rootView.findViewById(R.id.mPolicyPeriod);
		planView = (TextView) rootView.findViewById(R.id.mPlan);
		nameView = (TextView) rootView.findViewById(R.id.mName);
		policyNumberView = (TextView) rootView.findViewById(R.id.mPolicyNumber);
		sumInsuredView = (TextView) rootView.findViewById(R.id.mSumInsured);
		oldPremiumView = (TextView) rootView.findViewById(R.id.mOldPremium);
		premiumView = (TextView) rootView.findViewById(R.id.mPremiumText);
		personCoveredLayout = (LinearLayout) rootView.findViewById(R.id.mPersonCoveredLL);
		layoutInflater = LayoutInflater.from(getActivity());
		if (relationMapper == null) {
			relationMapper = new RelationCodes(activity);
		}

	}

	/**
	 * All errors are swallowed by the outer catch, so a failure partway through leaves the later
	 * fields at their layout defaults.
	 */
	public void populateDetails(PolicyModel policy) {
		try {
			if (policy != null) {
				planView.setText(planType);
				if (!StringUtils.isEmpty(policy.propsalNo))
					applicationNumberView.setText(policy.propsalNo);
				if (!StringUtils.isEmpty(policy.policyNo))
					policyNumberView.setText(policy.policyNo);
				// The period is shown with a leading zero, e.g. "1" becomes "01".
				if (!StringUtils.isEmpty(policy.policyPeriod))
					policyPeriodView.setText("0" + policy.policyPeriod);
				if (policy.memberDetails != null && !policy.memberDetails.isEmpty()) {
					String name = "";
					// Name and address come from the proposer found by findProposerIndex, and the
					// address from that member's first address entry.
					int index = findProposerIndex(policy);
					if (!StringUtils.isEmpty(policy.memberDetails.get(index).firstName))
						name = policy.memberDetails.get(index).firstName;
					if (!StringUtils.isEmpty(policy.memberDetails.get(index).lastName))
						name = name + " " + policy.memberDetails.get(index).lastName;
					nameView.setText(name);

					String address = "";
					if (!StringUtils.isEmpty(policy.memberDetails.get(index).addressDetails.get(0).getAddressLine1()))
						address = policy.memberDetails.get(index).addressDetails.get(0).getAddressLine1();

					if (!StringUtils.isEmpty(policy.memberDetails.get(index).addressDetails.get(0).getAddressLine2()))
						address = address + ", " + policy.memberDetails.get(index).addressDetails.get(0).getAddressLine2();
					addressView.setText(address);

					// One row is inflated for every member of the policy, in list order, and
					// appended to the covered-persons layout.
					for (int i = 0; i < renewalPolicy.policy.memberDetails.size(); i++) {
						RenewalMemberDetailModel memberDetailModel = renewalPolicy.policy.memberDetails.get(i);

						/* Dynamic added layout */
						try {
							View dynamicView = layoutInflater.inflate(R.layout.renewal_member_row, null, false);
							TextView mFirstName = (TextView) (dynamicView.findViewById(R.id.mFirstName));
							TextView mMemberName = (TextView) (dynamicView.findViewById(R.id.mMemberName));
							TextView mMemberRelation = (TextView) (dynamicView.findViewById(R.id.mMemberRelation));
							TextView mDob = (TextView) (dynamicView.findViewById(R.id.mDob));
							View mLine = (View) (dynamicView.findViewById(R.id.mLine));

							// Shows the upper-cased first letter padded with spaces, e.g. "ravi"
							// gives " R ".
							mFirstName.setText((" " + memberDetailModel.firstName.charAt(0) + " ").toUpperCase());
							// Any salutation other than "MR", ignoring case, gets the "Ms."
							// prefix.
							String memberName = (memberDetailModel.salutation.equalsIgnoreCase("MR") ? "Mr. " : "Ms.  ") + memberDetailModel.firstName;
							if (!StringUtils.isEmpty(memberDetailModel.lastName))
								memberName += " " + memberDetailModel.lastName;
							mMemberName.setText(memberName);

							mMemberRelation.setText(relationMapper.getRelationName(memberDetailModel.relation));
							// Newly added members have their date reformatted from day-month-year
							// to month-day-year, e.g. "05-03-1990" becomes "03-05-1990"; other
							// members show the date as received.
							mDob.setText(memberDetailModel.isAdded ? DateUtils2.reformatDate(memberDetailModel.dob, "dd-MM-yyyy", "MM-dd-yyyy") : memberDetailModel.dob);
							// The divider under the last row is hidden so the list ends without a
							// trailing line.
							if (i == renewalPolicy.policy.memberDetails.size() - 1)
								mLine.setVisibility(View.INVISIBLE);

							personCoveredLayout.addView(dynamicView);
						} catch (Exception e) {
							// A member whose row throws, for instance because of a missing first
							// name or salutation, is left out and the loop goes on with the next
							// one.
							continue;
						}
					}
				}

				// The sum insured is mapped through the plan options and commas are removed, e.g.
				// "5,00,000" becomes "500000".
				if (!StringUtils.isEmpty(policy.sumInsured))
					sumInsuredView.setText(getPlanDescription(policy.coverType, policy.sumInsured).replaceAll(",", ""));
				if (!StringUtils.isEmpty(policy.mOldPremium))
					oldPremiumView.setText(getResources().getString(R.string.rupee) + " " + policy.mOldPremium);
				if (!StringUtils.isEmpty(policy.premium))
					premiumView.setText(getResources().getString(R.string.rupee) + " " + policy.premium);
			}
		} catch (Exception e) {
		}
	}

	public void setPremium(String premium) {
		if (!StringUtils.isEmpty(premium))
			premiumView.setText(getString(R.string.rupee) + " " + premium);
	}

	/**
	 * Receives the PAN from the dialog opened for premiums of 50000 or more. An empty PAN keeps
	 * the user on this screen; otherwise it opens the payment screen with the same bundle keys as
	 * the button path, minus enable_si.
	 */
	@Override
	public void onMessage(String string) {
		panNumber = string;
		if (!StringUtils.isEmpty(string)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("from_renewal", true);
			bundle.putString("pan_number", panNumber);
			bundle.putParcelable("renewal_detail_policy", renewalPolicy);
			bundle.putString("businessTypeCd", renewalPolicy.policy.businessTypeCd);
			bundle.putString("planType", planType);
			((MainActivity) activity).replaceFragment(new PaymentWebviewFragment(), bundle, true);
		}
	}

	/**
	 * Logs the raw response, then reads the renewal model from it. An error list that is present
	 * but empty counts as success, and then the premium and proposal number are copied into the
	 * stored policy and the premium label is refreshed.
	 */
	@Override
	public void onId(String response, int id) {
		requestParams.put("response_data", !StringUtils.isEmpty(response) ? response.toString() : "");
		sendRenewalLog();
		isValid = true;
		try {
			CreateRenewalPolicyModel createResponse = JsonUtils.fromJsonWithListAdapter(response, CreatePolicyV2Response.class).envelope.body.body.body.mCreateRenewalPolicyModel;
			if (createResponse.errorLists != null) {
				if (!createResponse.errorLists.isEmpty()) {
					// A leading empty placeholder entry is dropped; the message is read from the
					// first real error.
					if (createResponse.errorLists.size() > 1 && TextUtils.isEmpty(createResponse.errorLists.get(0).getErrorDesc())) {
						createResponse.errorLists.remove(0);
					}
					errorMessage = createResponse.errorLists.get(0).getErrorDesc();
					showAlert(errorMessage);
					isValid = false;
				}
			}
			if (isValid) {
				renewalPolicy.policy.premium = createResponse.policy.premium;
				renewalPolicy.policy.propsalNo = createResponse.policy.propsalNo;
				setPremium(renewalPolicy.policy.premium);
			}
		} catch (Exception exception) {
			ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
		}
	}



	/**
	 * Handles the create reply: the progress indicator is dismissed first, then the JSON wrapper
	 * is checked, its XML data is converted to JSON, and the renewal model is read from that.
	 */
	@Override
	public void onResult(String result, boolean success, int id) {
		try {
			dismissProgress();
			if (!TextUtils.isEmpty(result)) {
				isValid = true;
				// Prepend placeholder entries to the party, error and contact lists of the response
				result = result.replaceFirst("<party-dOList>", "<party-dOList><first-name>Alex</first-name><role-cd>PRIMARY</role-cd></party-dOList><party-dOList>").replaceFirst("<list-error-list-list", "<list-error-list-list><err-description></err-description><version-iD>1</version-iD></list-error-list-list><list-error-list-list").replaceAll("<party-contact-dOList", "<party-contact-dOList><contact-num>1234567890</contact-num></party-contact-dOList><party-contact-dOList");
				// The log is re-sent with the modified response text, replacing the empty
				// response_data posted before the request.
				requestParams.put("response_data", result);
				sendRenewalLog();
				// If parsing fails, object stays null and the next call throws; the outer catch
				// then marks the result invalid and shows the generic error.
				JSONObject object = null;
				try {
					object = new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
					isValid = false;
				}
				if (object.getBoolean("status")) {
					// The XML in "data" is converted to JSON with org.json so the Gson models can
					// read it.
					String xmlLessResponse = XML.toJSONObject(object.getString("data")).toString();

					try {
						CreateRenewalPolicyModel createResponse = JsonUtils.fromJsonWithListAdapter(xmlLessResponse, CreatePolicyV2Response.class).envelope.body.body.body.mCreateRenewalPolicyModel;
						if (createResponse.errorLists != null) {
							if (!createResponse.errorLists.isEmpty()) {
								// Drops the first entry, which is the empty error entry inserted
								// above, so the message is read from the first entry taken from
								// the reply itself.
								createResponse.errorLists.remove(0);
								errorMessage = createResponse.errorLists.get(0).getErrorDesc();
								showAlert(errorMessage);
								isValid = false;
							}
						}
						if (isValid) {
							renewalPolicy.policy.premium = createResponse.policy.premium;
							renewalPolicy.policy.propsalNo = createResponse.policy.propsalNo;
							setPremium(renewalPolicy.policy.premium);
						}
					} catch (Exception exception) {
						isValid = false;
						ToastUtils.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
					}
				} else {
					// A false status blocks payment and shows the server's "error" text, or a
					// generic message when that text is empty.
					isValid = false;
					if (!StringUtils.isEmpty(object.getString("error")))
						ToastUtils.show(activity, object.getString("error"));
					else
						ToastUtils.show(activity, activity.getString(R.string.error_msg));
				}
			} else {
				// An empty reply blocks payment; the log map is cleared but not re-sent here.
				isValid = false;
				requestParams.put("response_data", "");
			}
		} catch (Exception e) {
			isValid = false;
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mPaymentBtn:
			// After a failed reply the button only repeats the stored error, or a generic one when
			// none was kept.
			if (!isValid) {
				if (StringUtils.isEmpty(errorMessage))
					errorMessage = getResources().getString(R.string.something_went_wrong_try_again);
				showAlert(errorMessage);
				return;
			}
			// Premiums of 50000 or more need a PAN first, so the dialog opens and navigation
			// continues in onMessage; smaller premiums go straight to payment with the PAN still
			// empty.
			if (Double.parseDouble(renewalPolicy.policy.premium) >= 50000) {
				new EnterPanDialogueFragment(this).show(getFragmentManager(), "Enter Pan");
			} else {
				Bundle bundle = new Bundle();
				bundle.putBoolean("from_renewal", true);
				bundle.putString("pan_number", panNumber);
				bundle.putParcelable("renewal_detail_policy", renewalPolicy);
				bundle.putString("businessTypeCd", renewalPolicy.policy.businessTypeCd);
				bundle.putString("planType", planType);

				// enable_si is passed on from this fragment's own arguments and defaults to false.
				bundle.putBoolean("enable_si", getArguments().getBoolean("enable_si", false));

				((MainActivity) activity).replaceFragment(new PaymentWebviewFragment(), bundle, true);
			}
			break;
		}
	}

	/**
	 * Returns the first member whose role is PROPOSER, or the first PRIMARY member whose relation
	 * is SELF, whichever comes first. If neither is found it falls back to 0, e.g. roles
	 * [PRIMARY/SPOUSE, PROPOSER] return 1 and [PRIMARY/SPOUSE, CHILD] return 0.
	 */
	public int findProposerIndex(PolicyModel policyModel) {
		int itemIndex = 0;
		for (int j = 0; j < policyModel.memberDetails.size(); j++) {
			if (policyModel.memberDetails.get(j).role.equalsIgnoreCase("PROPOSER")) {
				return j;
			} else if (policyModel.memberDetails.get(j).role.equalsIgnoreCase("PRIMARY")) {
				if (policyModel.memberDetails.get(j).relation.equalsIgnoreCase("SELF")) {
					return j;
				}
			}
		}
		return itemIndex;
	}
}
