package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import callback.IdCallback;
import callback.MessageCallback;
import callback.QuestionsCallback;
import callback.ResponseHandler;
import app.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.QuestionListAdapter;
import com.valnodor.model.AddonsModel;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyAssureResponseModel;
import com.valnodor.model.CreatePolicyCareResponseModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.CreatePolicyEnhanceResponseModel;
import com.valnodor.model.CreatePolicyErrorModel;
import com.valnodor.model.CreatePolicyJoyResponseModel;
import com.valnodor.model.CreatePolicySecureResponseModel;
import com.valnodor.model.CreatePolicyTravelResponseModel;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.QuestionModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.EnterPanDialogueFragment;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.RateSettings;

import java.util.ArrayList;
import java.util.List;

public class QuotationPolicyDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, IdCallback, QuestionsCallback, MessageCallback, ResponseHandler.ResultCallback {

	private QuestionListAdapter adapter;
	private ArrayList<QuestionModel> questions;
	private SoapRequestTask task;

	ArrayList<AddonsModel> addons = new ArrayList<>();
	private String sponsorName;
	private String policyStartDate;
	private String planName, defaultSumInsured, baseAgentId, productCode, packageId, countryField;
	private int memberCount, ncb;
	private boolean withoutNcb, isAgentFloat;
	private ArrayList<CreateMemberDetailModel> members;
	private ArrayList<QuestionOnDialogueModel> dialogueQuestions = new ArrayList<>();
	private RadioButton creditCardRadio;
	private LinearLayout creditCardContainer;
	RadioGroup radioGroup;

	private boolean anyPedAnswered = false;

	private boolean awaitingCombiResult = false;
	private boolean combiCarePending = false;
	private boolean covidRedirectPending = false;
	private boolean covidCarePending = false;
	private boolean covidCareRedirected = false;
	private String addonNames = "";

	@Override
	public void onId(String responseString, int requestID) {
		CreatePolicyDetailModel policy = new CreatePolicyDetailModel();
		String errorText = "";
		try {
			if(TextUtils.isEmpty(responseString)){
				errorText =  getResources().getString(R.string.error_msg);
				ToastUtils.show(activity,errorText);
				return;
			}

			List<CreatePolicyErrorModel> errorModels = null;
			switch (requestID) {
				case 17: {
					CreatePolicyCareResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyCareResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null || getPolicyIO.getPolicy() != null){
								policy = getPolicyIO.getPolicy();
								if(planName.equalsIgnoreCase("Combi (Care+Enhance)")){
									combiCarePending = true;
									PlanSettings.planType = new Gson().t(policy).toString();
								}else if(planName.equalsIgnoreCase("Care + Covid Care Plus") && !covidCareRedirected){
									covidCarePending = true;
									RateSettings.rateType = new Gson().t(policy).toString();
								}
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 36:
				case 45: {
					CreatePolicyCareResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyCareResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null || getPolicyIO.getPolicy() != null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 19: {
					CreatePolicyEnhanceResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyEnhanceResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyEnhanceResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
								if(planName.equalsIgnoreCase("Combi (Care+Enhance)")){
									PlanSettings.planGroup = new Gson().t(policy).toString();
								}
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 18: {
					CreatePolicyAssureResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyAssureResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyAssureResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 20: {
					CreatePolicyJoyResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyJoyResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyJoyResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 21: {
					CreatePolicySecureResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicySecureResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicySecureResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
				case 22:
				case 37: {
					CreatePolicyTravelResponseModel createModel = JsonUtils.fromJsonWithListAdapter(responseString, CreatePolicyTravelResponseModel.class);
					if(createModel != null) {
						errorText = createModel.getErrorMsg();
						if(!TextUtils.isEmpty(errorText)){
							ToastUtils.show(activity, errorText);
						} else {
							CreatePolicyTravelResponseModel.GetPolicyIO getPolicyIO = createModel.getEnvelope().getBody().getPolicyResponse()
									.getPolicyReturn().getGetPolicyIO();
							errorModels = getPolicyIO.getErrorLists();

							if(errorModels == null){
								policy = getPolicyIO.getPolicy();
								isAgentFloat = getPolicyIO.getPolicy().isAgentFloat();
							}
						}
					} else {
						errorText =  getResources().getString(R.string.error_in_response);
					}
					break;
				}
			}

			if(errorModels != null){
				for(CreatePolicyErrorModel model : errorModels){
					errorText = errorText + model.getErrorDesc() +"\n";
				}

				if(TextUtils.isEmpty(errorText))
					errorText = getString(R.string.error_msg);
				if(planName.equalsIgnoreCase("Joy Today")) {
					errorText = getString(R.string.joy_today_invalid_combination);
				}
				showAlert("Error on request", errorText);
				return;
			}

			if(policy != null) {
				if(!TextUtils.isEmpty(policy.getPropsalNo())) {
					String premium = policy.getPremium();
					if(!TextUtils.isEmpty(premium)) {
						try {
							// a high premium needs the proposer's PAN
							if(Float.parseFloat(premium) >= 50000.0F) {
								List<CreateMemberDetailModel> memberDetails = policy.getMemberDetails();
								if(memberDetails != null) {
									for (CreateMemberDetailModel member : memberDetails) {
										if (member.getRole().equalsIgnoreCase("PROPOSER")) {
											List<IdentityDetail> identityDetails = member.getIdentityDetail();
											if (identityDetails != null && identityDetails.size() > 0) {
												IdentityDetail detail = identityDetails.get(0);
												if (detail.getIdentityType().equalsIgnoreCase("PAN") && TextUtils.isEmpty(detail.getIdentityNum())) {
													EnterPanDialogueFragment enterPanDialogueFragment = new EnterPanDialogueFragment(QuotationPolicyDetailsFragment.this);
													enterPanDialogueFragment.show(getFragmentManager(), "Enter Pan");
													return;
												}
											}
											break;
										}
									}
								}
							}
						} catch (Exception e) {
							// unreadable premium or member data: go on without the PAN check
						}
					}
					Bundle bundle = new Bundle();
					bundle.putBoolean("fromQuotation", true);
					bundle.putParcelable("Policy", policy);
					bundle.putString("planType", planName);
					if(planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("CARE for HNI") || planName.equalsIgnoreCase("Care Global")) {
						if(!TextUtils.isEmpty(addonNames)){
							bundle.putString("sendBoxAddon", addonNames);
						}
					}
					if(planName.equalsIgnoreCase("Student Explore")){
						bundle.putString("packageId", packageId);
						bundle.putBoolean("isAgentFloat", isAgentFloat);
					}else if(planName.equalsIgnoreCase("Pos Student Explore")){
						bundle.putString("packageId", packageId);
						bundle.putBoolean("isAgentFloat", isAgentFloat);
					}else if(planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel")
							|| planName.equalsIgnoreCase("Group Travel") || planName.equalsIgnoreCase("Domestic Travel")
							|| planName.equalsIgnoreCase("New Explore")){

						bundle.putString("travellingTo", getArguments().getString("travellingTo"));
						bundle.putBoolean("isAgentFloat", isAgentFloat);
					}

					if(planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care") || planName.equalsIgnoreCase("OPD Care") || planName.equalsIgnoreCase("Care Smart Select") || planName.equalsIgnoreCase("Flexi Insure") || planName.equalsIgnoreCase("Care Advantage") || planName.equalsIgnoreCase("Pos Care Smart Select")){
						bundle.putString("ncb", ""+premium);
					} else {
						bundle.putString("ncb", "" + ncb);
					}
					bundle.putBoolean("withoutNCB", withoutNcb);
					bundle.putParcelableArrayList("memberDetailList", members);
					boolean isSiEnabled = (creditCardContainer.getVisibility() == View.VISIBLE && creditCardRadio.isChecked()) ? creditCardRadio.isChecked(): false;
					bundle.putBoolean("enable_si", isSiEnabled);

					clearUnselectedInsured();

					//start for combi
					if(combiCarePending && planName.equalsIgnoreCase("Combi (Care+Enhance)")
							&& !TextUtils.isEmpty(PlanSettings.planType)){
						awaitingCombiResult = true;
						combiCarePending = false;
						submitPolicy(19);
						return;
					}
					//end for combi

					//start for covid care
					if(covidCarePending && planName.equalsIgnoreCase("Care + Covid Care Plus")
							&& !TextUtils.isEmpty(RateSettings.rateType)){
						covidRedirectPending = true;
						covidCarePending = false;
						covidCareRedirected = true;
						submitPolicy(17);
						return;
					}
					//end for covid care

					awaitingCombiResult = false;
					covidRedirectPending = false;
					covidCareRedirected = false;

					//start for combi
					if(planName.equalsIgnoreCase("Combi (Care+Enhance)")){
						bundle.putParcelable("PolicySecure", policy);
						putPolicyFromSession(bundle);
					}
					//end for combi

					//start for covid care
					if(planName.equalsIgnoreCase("Care + Covid Care Plus")){
						bundle.putParcelable("PolicySecure", policy);
						RateSettings.rateGroup = new Gson().t(policy).toString();
						putPolicyFromCache(bundle);
					}
					//end for covid care

					((MainActivity) activity).replaceFragment(new RenewalPolicyDetailsFragment(), bundle, true);
				}
				else
					ToastUtils.show(activity, getResources().getString(R.string.proposal_not_created));
			}
			else
				errorText = getResources().getString(R.string.error_in_response);
		} catch (Exception e) {
			errorText = e.getMessage();
		} finally {
			// every outcome is reported to analytics
			if(!TextUtils.isEmpty(errorText)){
				AnalyticsHelper
						.sendErrorEvent(
								(BaseActivity) activity,
								"ERROR",
								baseAgentId + "#CreatePolicy",
								"Product Id is:" + productCode + ", Product is:" + (policy != null ? policy
										.getPlanType() : "") + ", No of members:" + memberCount + "#" + errorText);
			}
			else
				AnalyticsHelper.sendErrorEvent(
						(BaseActivity) activity,
						"SUCCESS",
						baseAgentId + "#CreatePolicy",
						"Product Id is:" + productCode + ", Product is:" + (policy != null ? policy
								.getPlanType() : "") + ", No of members:" + memberCount + "#");
		}
	}

	@Override
	public void onQuestionsLoaded(ArrayList<QuestionOnDialogueModel> questions, String quesId) {
		if(!TextUtils.isEmpty(quesId))
			for(QuestionModel questionModel : this.questions)
				if(questionModel.getQues_id().equalsIgnoreCase(quesId)){
					questionModel.setSelected(false);
					adapter.notifyDataSetChanged();
					break;
				}
		if(dialogueQuestions != null){
			if(questions != null){
				for(int i = 0; i < dialogueQuestions.size(); i++){
					for(int j = 0; j < questions.size(); j++){
						if(dialogueQuestions.get(i).getQuesId().equalsIgnoreCase(questions.get(j).getQuesId()) && dialogueQuestions.get(i).getQueryId().equalsIgnoreCase(questions.get(j).getQueryId())) {
							dialogueQuestions.remove(i);
							i--;
							break;
						}
					}
				}
				dialogueQuestions.addAll(questions);
			}else
				dialogueQuestions.clear();
		}
	}
}
