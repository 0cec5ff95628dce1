/*
 * Shows a quotation summary for a combined health and life plan, and lets the user either go on to
 * the proposal form or email the quote. onCreateView inflates the layout, bindViews looks up the
 * widgets and wires both buttons, and populateDetails then fills them from the request and
 * server-response models passed in the arguments. The rest of the class depends on those two
 * models: both click paths stop while either one is null. Sending a quote queues a JSON POST, and
 * its reply comes back through onResult under the same request code, which turns it into a single
 * toast.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.BaseModelMobilityStatus;
import com.valnodor.model.healthlifeplan.EmailDetailHealthLife;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.model.healthlifeplan.SendQuoteModelRequest;
import com.valnodor.model.healthlifeplan.SendQuotePmli;
import com.valnodor.util.AppLogger;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import network.FormStringRequest;

public class QuotationCalPremium2MeraMediclaim extends BaseFragment implements View.OnClickListener, ResponseHandler.ResultCallback {

	private View rootView;
	private TextView memberCountHealthText, memberCountLifeText, proposerAgeText,
			sumInsuredHealthText, sumInsuredLifeText, healthAddonText, totalPremiumText;
	private RadioButton healthTenureRadio, lifeTenureRadio, healthPremiumRadio, 
			lifePremiumRadio;
	private View addonSeparator;
	private RelativeLayout healthAddonLayout;
	private PolicyCodes policyUtil;
	private PolicyDetailHealthLifeRequestModel requestModel;
	private PolicyDetailHealthLifeResponseModel responseModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new view is inflated on every call, so the widgets are looked up and filled again each
		// time the fragment's view is recreated.
		rootView = inflater.inflate(R.layout.fragment_quo_cal_2_mera_mediclaim, null);
		// bindViews must run before populateDetails, which writes into the widget fields that
		// bindViews assigns.
		bindViews();
		populateDetails();
		return rootView;
	}

	private void populateDetails() {
		try {
			policyUtil = PolicyCodes.getInstance();
			Bundle argument = getArguments();
			String planType = "";
			if (argument != null) {
				// Only the request key is checked here. The server model is read under its own key
				// and may still come back null, which the check below catches.
				if (argument.containsKey("health_life_policy")) {
					requestModel = argument.getParcelable("health_life_policy");
					responseModel = argument.getParcelable("health_life_policy_server");
					planType = argument.getString("planType","");
				}
			}
			
			// Missing models leave the screen unfilled with no message. The buttons report the
			// problem when tapped.
			if (requestModel == null || responseModel == null) {
				return;
			}

			// Any failure from here on, such as an empty member list at get(0) or a null nested
			// object, lands in the catch below after some fields have already been filled.
			memberCountHealthText
					.setText(String.valueOf(requestModel.getMemberList().size()));
			
			// Life cover always applies to a single member
			int memCountL = 1;
			
			memberCountLifeText.setText(String.valueOf(memCountL));			
			
			// The first member in the list is shown as the proposer, and the same member supplies
			// the email address in sendQuote.
			proposerAgeText
					.setText(requestModel.getMemberList().get(0).getAge());
			sumInsuredHealthText.setText(policyUtil
					.codeToSumInsured(requestModel.getHealthSumAssured()));
			sumInsuredLifeText.setText(requestModel.getLifeSumAssured());
			// When mapPolicyCodes yields an empty string, the add-on row and its separator are
			// hidden instead of showing a blank value.
			String add = policyUtil.mapPolicyCodes(requestModel.getAddons());
			if (!StringUtils.isEmpty(add)) {
				healthAddonText
						.setText(add);
			} else {
				addonSeparator.setVisibility(View.GONE);
				healthAddonLayout.setVisibility(View.GONE);
			}
			// Terms get a fixed suffix, so a term of 5 reads "5 Year".
			String healthTenure = requestModel.getHealthPolicyTerm() + " Year";
			String lifeTenure = requestModel.getLifePolicyTerm() + " Year";
			
			healthTenureRadio.setText(healthTenure);
			lifeTenureRadio.setText(lifeTenure);
			
			// The health premium passes through addAndDeductCommission together with the
			// HEALTH_OPTIONAL rate plan code. The life premium goes through deductCommission
			// alone, and the total is shown straight from MODAL_PREM_TAX, so the three figures are
			// derived differently.
			String ratePlanCode = responseModel.getBiJsonData().getHEALTH_OPTIONAL();
			String premiumHealth = responseModel.getPremiumHealth();
			premiumHealth = PolicyCodes.addAndDeductCommission(ratePlanCode, premiumHealth);
			String premiumHealthString = getResources().getString(R.string.rupee)
					+ " " + premiumHealth;
			
			String premiumLifeString = getResources().getString(R.string.rupee)
					+ " " + PolicyCodes.deductCommission(responseModel.getPremiumLife());
			healthPremiumRadio.setText(premiumHealthString);
			lifePremiumRadio.setText(premiumLifeString);
			String totalPriceString = getResources().getString(R.string.rupee)
					 + " " + responseModel.getBiJsonData().getMODAL_PREM_TAX();
			totalPremiumText.setText(totalPriceString);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity,
					getString(R.string.error_policy_details_missing));
		}
	}

	private void bindViews() {
		memberCountHealthText = (TextView) rootView
				.findViewById(R.id.txvMemInsHealth);
		memberCountLifeText = (TextView) rootView
				.findViewById(R.id.txvMemInsLife);
		
		proposerAgeText = (TextView) rootView
				.findViewById(R.id.txvProposerAge);
		sumInsuredHealthText = (TextView) rootView
				.findViewById(R.id.txvSiHealth);
		sumInsuredLifeText = (TextView) rootView.findViewById(R.id.txvSiLife);
		healthAddonText = (TextView) rootView.findViewById(R.id.txvHealthAddon);
		totalPremiumText = (TextView) rootView.findViewById(R.id.txvTotalPremiumHealthLife);
		healthTenureRadio = (RadioButton) rootView.findViewById(R.id.radioHealthTenure);
		lifeTenureRadio = (RadioButton) rootView.findViewById(R.id.radioLifeTenure);
		healthPremiumRadio = (RadioButton) rootView.findViewById(R.id.radioHealthPremium);
		lifePremiumRadio = (RadioButton) rootView.findViewById(R.id.radioLifePremium);
		addonSeparator = (View) rootView.findViewById(R.id.sepSiLife);
		healthAddonLayout = (RelativeLayout) rootView.findViewById(R.id.rlHealthAddon);
		
		
		// Both buttons share this fragment as their listener, and onClick tells them apart by view
		// id.
		rootView.findViewById(R.id.btnFillProposal).setOnClickListener(this);
		
		rootView.findViewById(R.id.btnSendQuote).setOnClickListener(this);
	}

	
	/**
	 * Only request code 55 does anything. Any other code returns after the network check without a
	 * request or a message.
	 */
	private void sendQuote(int requestCode) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, getString(R.string.no_network));
			return;
		}
		
		if (requestCode == 55) {
			try
			{
				// The quote goes to the first email of the first member. Without one, only a toast
				// is shown and no progress dialog is opened.
				if(this.requestModel != null && this.requestModel.getMemberList().size() >0 &&
						this.requestModel.getMemberList().get(0).getEmailDetail().size() > 0){
				showProgress(getString(R.string.sending_quote));
				SendQuoteModelRequest request = new SendQuoteModelRequest();
				// The quotation id from the server response identifies which quote is sent.
				request.setTransactionId(this.responseModel.getQuotationId());

				EmailDetailHealthLife email = this.requestModel.getMemberList().get(0).getEmailDetail().get(0);
				request.setEmailId(email.getEmailAddress());
				request.setPdfType("QUOTATION");
				String requestBody = new Gson().toJson(request,SendQuoteModelRequest.class);
				// An empty body is turned into an exception, so the catch dismisses the progress
				// dialog opened above and shows the retry message.
				if (StringUtils.isEmpty(requestBody)) {
					throw new Exception("Request body null, problem in creating request");
				}
				// The ResponseHandler carries this fragment and the request code, so the reply
				// reaches onResult with code 55.
				FormStringRequest req = FormStringRequest.newPost("https://mobilityprod.insurer.example/api/instaBiz/pmliPDF.json", new ResponseHandler(this, requestCode),
						requestBody,"application/json", RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity),getUserId()), activity);
				MainApplication.getInstance().getDataStore().addToRequestQueue(req, "SendQuoteHealthLife");
			}
			else
			{
				ToastUtils.show(getActivity(), getString(R.string.error_message_email_empty));
			}
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
				dismissProgress();
				ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
			}
		}
	}

	@Override
	public void onResult(final String jsonResponse, boolean success, int requestCode) {
		try {
			// Progress is dismissed before anything else, so every outcome hides it, including an
			// empty reply.
			dismissProgress();
			// msg starts as the generic retry text and is replaced only on a confirmed success or
			// a server error string. Every other shape of reply still toasts the generic text.
			String msg = getString(R.string.something_went_wrong_try_again);
			if (!StringUtils.isEmpty(jsonResponse)) {
				switch (requestCode) {
					case 55:
						BaseModelMobilityStatus baseModel = new Gson().fromJson(jsonResponse,
								BaseModelMobilityStatus.class);
						if (baseModel.isStatus()) {
							SendQuotePmli performer = new Gson().fromJson(
									baseModel.getData(), SendQuotePmli.class);
							// Success needs every level: a parsed payload, a response status equal
							// to "1" ignoring case, an IntPMLIPDFIO block, and an error list that
							// is null or empty. For example, status "1" with two entries in the
							// error list keeps the generic message.
							if (performer != null && performer.getResponseData() != null
									&& !StringUtils.isEmpty(performer.getResponseData().getStatus())
									&& performer.getResponseData().getStatus().equalsIgnoreCase("1")) {
								SendQuotePmli.IntPMLIPDFIO intPMLIPDFIO = performer.getIntPMLIPDFIO();
								if (intPMLIPDFIO != null) {
									if (intPMLIPDFIO.getErrorLists() == null || intPMLIPDFIO.getErrorLists().size() <= 0) {
										AppLogger.log("Send Quote", "Response:- " + performer.toString());
										msg = getString(R.string.success_send_quote);
									}
								}
							}
						} else if (!StringUtils.isEmpty(baseModel.getError())){
							msg = baseModel.getError();
						}
						break;
					default:
						// Unknown request codes return before the toast, so they produce no
						// message.
						return;
				}
			}
			ToastUtils.show(activity, msg);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnFillProposal: {
			if (requestModel == null || responseModel == null) {
				ToastUtils.show(activity, getString(R.string.error_policy_details_missing));
				return;
			}
			Bundle bundle = new Bundle();
			// These are the same keys populateDetails reads, so the proposal screen receives both
			// models under the names this screen uses.
			bundle.putParcelable("health_life_policy", requestModel);
			bundle.putParcelable("health_life_policy_server", responseModel);
			((MainActivity) activity).replaceFragment(new ProposerDetailFragment(), bundle, true);
			break;
		}
		case R.id.btnSendQuote: {
			if (requestModel == null || responseModel == null) {
				ToastUtils.show(activity, getString(R.string.error_policy_details_missing));
				return;
			}
			sendQuote(55);
		}
		}
	}
}
