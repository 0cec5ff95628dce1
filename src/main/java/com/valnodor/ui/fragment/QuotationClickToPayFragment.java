/*
 * Lets an agent request an IVR call to buy an existing proposal. The view is built once and
 * cached; plan values come from the fragment arguments, and the partner code is prefilled from the
 * stored user id. The call button runs validateInput, which also copies the trimmed name, contact
 * and proposal number into fields, and then callIvrApi posts those values with the plan values as
 * JSON. The reply reaches onResult, which unwraps an XML payload, maps it to IVRResponseModel,
 * toasts the first error source found and reports any error text to analytics. onId applies the
 * same mapping to a reply that is already JSON.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.IVRResponseModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class QuotationClickToPayFragment extends BaseFragment implements View.OnClickListener, IdCallback, ResponseHandler.ResultCallback {

	/**
	 * agentId holds the stored user id and labels every analytics error event. businessType is
	 * forwarded unchanged in the IVR body.
	 */
	private String agentId, businessType;
	private View rootView;
	private SoapRequestTask task;
	private org.ksoap2.serialization.SoapObject soapEnvelope;

	private EditText partnerCodeEdit;
	private EditText nameEdit;
	private EditText contactEdit;
	private EditText proposalEdit;
	private String proposalNo;

	/**
	 * @return the soapEnvelope
	 */
	public org.ksoap2.serialization.SoapObject getSoapEnvelope() {
		return soapEnvelope;
	}

	/**
	 * @return the task
	 */
	public SoapRequestTask getTask() {
		return task;
	}

	/**
	 * These plan values are copied from the arguments in onCreateView and sent as they are.
	 * firstName and contactNum are later overwritten by validateInput.
	 */
	private String basePlan;
	private String contactNum;
	private String coverType;
	private String firstName;
	private String quoteAmount;
	private String tenure;
	private String sumInsured;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		((MainActivity) activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(), false);

		// The inflated view is kept across calls, so a later onCreateView only detaches it from
		// its old parent. A view that still has a parent would make the framework throw when it is
		// attached again.
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Quotation_Click_to_Pay");
			rootView = inflater.inflate(R.layout.frag_quo_click_to_pay, container, false);
			PrefsHelper prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
			// With no stored user id, the partner code field is prefilled with "0", which then
			// fails the eight-character check.
			agentId = prefsHelper.getString("user_id", "0");

			// Arguments must be present, since getArguments() is dereferenced without a check.
			// Absent keys just give null strings.
			proposalNo = getArguments().getString("proposalNo");
			basePlan = getArguments().getString("basePlan");
			businessType = getArguments().getString("businessType");
			contactNum = getArguments().getString("contactNum");
			coverType = getArguments().getString("coverType");
			firstName = getArguments().getString("firstName");
			quoteAmount = getArguments().getString("quoteAmt");
			tenure = getArguments().getString("tenure");
			sumInsured = getArguments().getString("sumInsured");
			proposalEdit = (EditText) rootView.findViewById(R.id.edtPropsosal);
			partnerCodeEdit = (EditText) rootView.findViewById(R.id.edtPartnerCode);
			nameEdit = (EditText) rootView.findViewById(R.id.edtName);
			contactEdit = (EditText) rootView.findViewById(R.id.edtContact);

			partnerCodeEdit.setText(agentId);
			// The proposal field is prefilled only when a proposal number was passed; otherwise
			// the user types one in.
			if(!TextUtils.isEmpty(proposalNo)){
				proposalEdit.setText(proposalNo);
			}

			Button buyWithCallButton = (Button) rootView.findViewById(R.id.btnBuyWithCall);
			// Clearing the transformation method keeps the label in its written case instead of
			// the default all-caps.
			buyWithCallButton.setTransformationMethod(null);
			buyWithCallButton.setOnClickListener(this);

			Button payNowButton = (Button) rootView.findViewById(R.id.btnProceedToPay);
			payNowButton.setTransformationMethod(null);
			payNowButton.setOnClickListener(this);


		} else {
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBuyWithCall:
				if(!validateInput()){
					return;
				}
				// The analytics event is sent after callIvrApi returns, even when it stopped early
				// because there was no network.
				callIvrApi(24);
				AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Buy with IVR Call");
				break;

			case R.id.btnProceedToPay:
				ToastUtils.show(activity, "Its not working.");
				break;
		}
	}

	private boolean validateInput() {
		String partnerCode = partnerCodeEdit.getText().toString().trim();
		int msgID;
		// Checks run in order, and the first failure picks the single message shown. For example,
		// a seven-character partner code stops at the length check before the name is read.
		if (TextUtils.isEmpty(partnerCode)) {
			msgID = R.string.enter_partener_code;
		} else if (partnerCode.length() < 8) {
			msgID = R.string.enter_partener_code_length_limit;
		} else if (TextUtils.isEmpty(firstName = nameEdit.getText().toString().trim())) {
			msgID = R.string.enter_name;
		} else if (TextUtils.isEmpty(contactNum = contactEdit.getText().toString().trim())) {
			msgID = R.string.enter_contact;
		} else if (contactNum.length() < 10) {
			msgID = R.string.enter_contact_number_length_limit;
		} else if (TextUtils.isEmpty(proposalNo = proposalEdit.getText().toString().trim())) {
			msgID = R.string.enter_proposal_number;
		} else if (proposalNo.length() < 13) {
			msgID = R.string.enter_proposal_number_length_limit;
		} else {
			return true;
		}
		ToastUtils.show(activity, getString(msgID));
		return false;
		}

	public void callIvrApi(int reqCode) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, activity.getString(R.string.no_network));
			return;
		}

		Map<String, String> param = new HashMap<>();

		// Only code 24 builds a request; any other code does nothing after the network check.
		if (reqCode == 24) {
			showProgress(activity.getString(R.string.loading));
			try {
				JSONObject jsonObject = new JSONObject();
				// A JSONException from put is only logged, so the body is still sent with whatever
				// keys were added before it.
				try {
					// The partner code is trimmed here, while contact and name are sent as typed.
					// The proposal number comes from the field that validateInput filled.
					jsonObject.put("baseAgentId" , partnerCodeEdit.getText().toString().trim());
					jsonObject.put("basePlan" , basePlan);
					jsonObject.put("businessType" , businessType);
					jsonObject.put("contactNum" , contactEdit.getText().toString());
					jsonObject.put("coverType" , coverType);
					jsonObject.put("firstName" , nameEdit.getText().toString());
					jsonObject.put("proposalNum" , proposalNo);
					jsonObject.put("quoteAmt" , quoteAmount);
					jsonObject.put("sumInsured" , sumInsured);
					jsonObject.put("tenure" , tenure);
					jsonObject.put("titleCd" , "");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				String requestBody = jsonObject.toString();

				// The reply reaches onResult through ResponseHandler with the same request code.
				FormStringRequest req = FormStringRequest.newPost("https://mobilityprod.insurer.example/api/faveoSoap/mobileIVRWS.json", new ResponseHandler(this, reqCode),
					requestBody,"application/json", RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);
				VolleyManager.getInstance(activity).addToRequestQueue(req, "mobileivr Api");

			} catch (Exception e) {
				e.printStackTrace();
				dismissProgress();
				ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
			}
		}
	}

	@Override
	public void onId(String responseStr, int id) {
		String errorMessage = "";
		try {
			// onId expects the reply to be JSON already, so it maps responseStr directly with no
			// XML conversion.
			if (TextUtils.isEmpty(responseStr)) {
				errorMessage = getResources().getString(R.string.error_msg);
				ToastUtils.show(activity, errorMessage);
				return;
			}

			IVRResponseModel ivrResponseModel = JsonUtils.fromJsonWithListAdapter(responseStr, IVRResponseModel.class);
			// A top-level error message takes precedence and ends handling before the nested error
			// list is read.
			errorMessage = ivrResponseModel.getErrorMsg();
			if (!TextUtils.isEmpty(errorMessage)) {
				ToastUtils.show(activity, errorMessage);
				return;
			}

			// Every link of this getter chain must be non-null. A null anywhere throws into the
			// catch, which shows the generic error.
			List<IVRResponseModel.ErrorLists> errorLists = ivrResponseModel.getEnvelope().getBody().getIvrResponse().getReturn_().getErrorLists();
			if (errorLists != null && errorLists.size() > 0) {
				errorMessage = "";
				// Descriptions are joined with no separator, so "Invalid number" and "Retry"
				// become "Invalid numberRetry".
				for (IVRResponseModel.ErrorLists err : errorLists) {
					errorMessage += err.getErrDescription();
				}
			}

			if (!TextUtils.isEmpty(errorMessage)) {
				ToastUtils.show(activity, errorMessage);
				return;
			}
		} catch (Exception e) {
			// An exception with a null message leaves errorMessage empty, and the finally block
			// then sends no analytics event.
			errorMessage = e.getMessage();
			ToastUtils.show(activity, activity.getString(R.string.error_msg));
		} finally {
			if (!TextUtils.isEmpty(errorMessage)) {
				// Any non-empty error text, whether from the server or an exception, is reported
				// with the agent id and the soapEnvelope field in the labels.
				AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", agentId + "#" + "IVR", getSoapEnvelope() + "#" + errorMessage);
			}
		}

	}

	/**
	 * The reply is JSON with a boolean "status" and an XML string in "data". The XML is converted
	 * to JSON before model mapping. A missing key or a parse failure is reported to analytics
	 * and shown as a generic error toast. A success with no errors shows nothing.
	 */
	@Override
	public void onResult(String jsonResponse, boolean success, int requestCode) {
		String errorMessage = "";
		try {
			// Dismissing first makes sure the progress dialog opened by callIvrApi closes on every
			// path, including an empty reply.
			dismissProgress();

			if (TextUtils.isEmpty(jsonResponse)) {
				ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
				return;
			}
			JSONObject jsonObject = new JSONObject(jsonResponse);

			// Other request codes fall through without any toast.
			if (requestCode == 24) {
				if (jsonObject.getBoolean("status")) {
					String xml = jsonObject.getString("data");

					// The "data" value is XML, and converting it to JSON lets the same model
					// mapping as onId be used.
					JSONObject json = XML.toJSONObject(xml);
					IVRResponseModel ivrResponseModel = JsonUtils.fromJsonWithListAdapter(json.toString(), IVRResponseModel.class);
					errorMessage = ivrResponseModel.getErrorMsg();
					if (!TextUtils.isEmpty(errorMessage)) {
						ToastUtils.show(activity, errorMessage);
						return;
					}

					// As in onId, a null at any level of this chain throws into the catch, and
					// error descriptions are joined with no separator.
					List<IVRResponseModel.ErrorLists> errorLists = ivrResponseModel.getEnvelope().getBody().getIvrResponse().getReturn_().getErrorLists();
					if (errorLists != null && errorLists.size() > 0) {
						errorMessage = "";
						for (IVRResponseModel.ErrorLists err : errorLists) {
							errorMessage += err.getErrDescription();
						}
					}

					if (!TextUtils.isEmpty(errorMessage)) {
						ToastUtils.show(activity, errorMessage);
						return;
					}
				} else {
					// optString returns an empty string when "error" is absent, so the generic
					// message is shown.
					if (!StringUtils.isEmpty(jsonObject.optString("error"))) {
						ToastUtils.show(activity, jsonObject.optString("error"));
					} else {
						ToastUtils.show(activity, activity.getString(R.string.error_msg));
					}
				}

			}
		} catch (Exception e) {
			errorMessage = e.getMessage();
			ToastUtils.show(activity, activity.getString(R.string.error_msg));
		} finally {
			// The finally block also runs after the early returns above, so every toasted server
			// error is reported too.
			if (!TextUtils.isEmpty(errorMessage)) {
				AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR", agentId + "#" + "IVR", getSoapEnvelope() + "#" + errorMessage);
			}
		}
	}

}
