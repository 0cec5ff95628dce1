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

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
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
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.EnterPanDialogueFragment;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.RateSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.XML;

/**
 * Fragment that receives create-policy responses for a quotation and either shows the errors, asks
 * for a PAN, sends a follow-up request for combined plans, or opens RenewalPolicyDetailsFragment
 * with the created policy.
 */
public class QuotationPolicyDetailsFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, IdCallback, QuestionsCallback, MessageCallback,
		ResponseHandler.ResultCallback
{
	private SoapRequestTask requestTask;
	private String tenure;
	private String policyStartDate;
	private String paymentMode;
	private String packageId;
	private boolean isAgentFloat;
	private LinearLayout creditCardContainer;
	private RadioButton creditCardRadio;
	RadioGroup radioGroup;
	private String planName;
	private int memberCount;
	private ArrayList<CreateMemberDetailModel> members;
	private String baseAgentId;
	private String productCode;
	private String occupationCode;
	private boolean withoutNcb;
	private int ncb;
	ArrayList<AddonsModel> addons = new ArrayList<AddonsModel>();
	private boolean anyPedAnswered = false;
	private boolean awaitingCombiResult = false;
	private boolean combiCarePending = false;
	private boolean covidRedirectPending = false;
	private boolean covidCarePending = false;
	private boolean covidCareRedirected = false;
	private String addonNames = "";

	/**
	 * Handles the answer to a create-policy request. requestType selects the response model to
	 * parse, and any parse or lookup failure ends in the outer catch with the generic error toast.
	 */
	@Override
	public void onResult(String response, boolean requestFlag, int requestType) {
		try {
			// Dismissed before any check so that every path, including the empty-response return,
			// hides the progress indicator.
			dismissProgress();
			if (TextUtils.isEmpty(response)) {
				ToastUtils.show(activity,
						activity.getResources().getString(R.string.error_msg));
				return;
			}
			JSONObject jsonObject = new JSONObject(response);
			// A missing "status" throws, which lands in the outer catch and shows the generic
			// error.
			boolean status = jsonObject.getBoolean("status");
			if (status) {
				String data = jsonObject.getString("data");
				// The service returns XML in "data". It is turned into JSON text so that JsonUtils
				// can map it onto the response models.
				JSONObject xml = XML.toJSONObject(data);
				String jsonData = xml.toString();

				// Starts as a fresh model rather than null. A response whose case never assigns
				// it, such as the default case or an error message, still reaches the
				// proposal-number check.
				CreatePolicyDetailModel policy = new CreatePolicyDetailModel();
				List<CreatePolicyErrorModel> errorList = null;
				String message = "";
				try {
					if (TextUtils.isEmpty(jsonData)) {
						message = getResources().getString(R.string.error_msg);
						ToastUtils.show(activity, message);
					} else {
						// each request type answers with its own response model
						switch (requestType) {
							case 21:
								CreatePolicySecureResponseModel createPolicySecureResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicySecureResponseModel.class);
								if (createPolicySecureResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicySecureResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicySecureResponseModel.GetPolicyIO getPolicyIO = createPolicySecureResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 17:
								CreatePolicyCareResponseModel createPolicyCareResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyCareResponseModel.class);
								if (createPolicyCareResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyCareResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createPolicyCareResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									// Unlike most cases, a returned policy is kept even when an
									// error list exists. The error list still wins below, and the
									// policy then only feeds the analytics event.
									if (errorList == null || getPolicyIO.getPolicy() != null) {
										policy = getPolicyIO.getPolicy();
										if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
											combiCarePending = true;
											PlanSettings.planType = new com.google.gson.Gson().t(policy).toString();
										} else if (planName.equalsIgnoreCase("Care + Covid Care Plus") && !covidCareRedirected) {
											covidCarePending = true;
											RateSettings.rateType = new com.google.gson.Gson().t(policy).toString();
										}
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 20:
								CreatePolicyJoyResponseModel createPolicyJoyResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyJoyResponseModel.class);
								if (createPolicyJoyResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyJoyResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyJoyResponseModel.GetPolicyIO getPolicyIO = createPolicyJoyResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 22:
								CreatePolicyTravelResponseModel createPolicyTravelResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyTravelResponseModel.class);
								if (createPolicyTravelResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyTravelResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyTravelResponseModel.GetPolicyIO getPolicyIO = createPolicyTravelResponseModel
											.getEnvelope().getBody().getPolicyResponse()
											.getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null) {
										policy = getPolicyIO.getPolicy();
										// The travel and student cases read isAgentFloat from the
										// policy, and it is passed on in the bundle for those
										// plans.
										isAgentFloat = getPolicyIO.getPolicy().isAgentFloat();
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 36:
							// Request types 36 and 45 share the Care response model and accept a
							// policy in the same way as case 17.
							case 45:
								CreatePolicyCareResponseModel createPolicyInsureResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyCareResponseModel.class);
								if (createPolicyInsureResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyInsureResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyCareResponseModel.GetPolicyIO getPolicyIO = createPolicyInsureResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null || getPolicyIO.getPolicy() != null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 18:
								CreatePolicyAssureResponseModel createPolicyAssureResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyAssureResponseModel.class);
								if (createPolicyAssureResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyAssureResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyAssureResponseModel.GetPolicyIO getPolicyIO = createPolicyAssureResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null)
										policy = getPolicyIO.getPolicy();
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 37:
								CreatePolicyTravelResponseModel createPolicyStudentResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData,
												CreatePolicyTravelResponseModel.class);
								if (createPolicyStudentResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyStudentResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyTravelResponseModel.GetPolicyIO getPolicyIO = createPolicyStudentResponseModel
											.getEnvelope().getBody()
											.getPolicyResponse().getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null) {
										policy = getPolicyIO.getPolicy();
										isAgentFloat = getPolicyIO.getPolicy().isAgentFloat();
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							case 19:
								CreatePolicyEnhanceResponseModel createPolicyEnhanceResponseModel = JsonUtils
										.fromJsonWithListAdapter(jsonData, CreatePolicyEnhanceResponseModel.class);
								if (createPolicyEnhanceResponseModel == null) {
									message = getResources().getString(R.string.error_in_response);
									break;
								}
								message = createPolicyEnhanceResponseModel.getErrorMsg();
								if (TextUtils.isEmpty(message)) {
									CreatePolicyEnhanceResponseModel.GetPolicyIO getPolicyIO = createPolicyEnhanceResponseModel
											.getEnvelope().getBody().getPolicyResponse()
											.getPolicyReturn().getGetPolicyIO();
									errorList = getPolicyIO.getErrorLists();
									if (errorList == null) {
										policy = getPolicyIO.getPolicy();
										if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
											PlanSettings.planGroup = new com.google.gson.Gson().t(policy).toString();
										}
									}
								} else {
									ToastUtils.show(activity, message);
								}
								break;
							default:
								break;
						}
						// Errors returned by the service take precedence over any policy assigned
						// above.
						if (errorList != null) {
							for (CreatePolicyErrorModel error : errorList) {
								message = message
										+ error.getErrorDesc() + "\n";
							}
							// An error list with no entries still shows an alert, using the
							// generic error text.
							if (TextUtils.isEmpty(message))
								message = getString(R.string.error_msg);
							// Joy Today always shows its fixed invalid-combination text instead of
							// the collected error descriptions.
							if (planName.equalsIgnoreCase("Joy Today"))
								message = getString(R.string.joy_today_invalid_combination);

							showAlert("Error on request", message);
						} else if (policy != null) {
							if (!TextUtils.isEmpty(policy.getPropsalNo())) {
								String premium = policy.getPremium();
								if (!TextUtils.isEmpty(premium)) {
									// a high premium needs the proposer's PAN before going on
									try {
										// Premiums of 50000 or more need the proposer's PAN. Only
										// the first identity detail of the first PROPOSER member
										// is checked, and the loop stops at that member either
										// way.
										if (Float.parseFloat(premium) >= 50000) {
											List<CreateMemberDetailModel> memberDetails = policy.getMemberDetails();
											if (memberDetails != null) {
												for (CreateMemberDetailModel member : memberDetails) {
													if (member.getRole().equalsIgnoreCase("PROPOSER")) {
														List<IdentityDetail> identityDetail = member.getIdentityDetail();
														if (identityDetail != null && identityDetail.size() > 0) {
															IdentityDetail identitydetail = identityDetail.get(0);
															if (identitydetail.getIdentityType().equalsIgnoreCase("PAN") && TextUtils.isEmpty(identitydetail.getIdentityNum())) {
																new EnterPanDialogueFragment(this).show(getFragmentManager(), "Enter Pan");
																// Returning here skips navigation, but the finally
																// block still runs and logs a SUCCESS event, since
																// message is empty on this path.
																return;
															}
														}
														break;
													}
												}
											}
										}
									} catch (Exception e) {
										// unreadable premium or member details skip the PAN check
									}
								}
								Bundle bundle = new Bundle();
								bundle.putBoolean("fromQuotation", true);
								bundle.putParcelable("Policy", policy);
								bundle.putString("planType", planName);
								if (planName.equalsIgnoreCase("Care")
										|| this.planName.equalsIgnoreCase("Care Smart Select")
										|| this.planName.equalsIgnoreCase("Care Senior")
										|| this.planName.equalsIgnoreCase("CARE for HNI")
										|| this.planName.equalsIgnoreCase("Care Global")) {
									// The add-on names are passed only for these Care variants,
									// and only when some add-on was chosen.
									if (!TextUtils.isEmpty(addonNames))
										bundle.putString("sendBoxAddon", addonNames);
								}
								if (planName.equalsIgnoreCase("Student Explore")) {
									bundle.putString("packageId", packageId);
									bundle.putBoolean("isAgentFloat", isAgentFloat);
								} else if (planName.equalsIgnoreCase("Pos Student Explore")) {
									bundle.putString("packageId", packageId);
									bundle.putBoolean("isAgentFloat", isAgentFloat);
								} else if (planName.equalsIgnoreCase("Travel") || planName.equalsIgnoreCase("Pos Travel")
										|| planName.equalsIgnoreCase("Group Travel")
										|| planName.equalsIgnoreCase("Domestic Travel") || planName.equalsIgnoreCase("New Explore")) {
									// Travel plans carry the destination that this fragment
									// received in its own arguments.
									bundle.putString("travellingTo", getArguments().getString("travellingTo"));
									bundle.putBoolean("isAgentFloat", isAgentFloat);
								}
								String sumInsuredString = "";
								// For these plans the "ncb" key carries the premium text. Every
								// other plan gets the ncb value.
								if (planName.equalsIgnoreCase("Care")
										|| planName.equalsIgnoreCase("Pos Care")
										|| planName.equalsIgnoreCase("OPD Care")
										|| planName.equalsIgnoreCase("Care Smart Select")
										|| planName.equalsIgnoreCase("Flexi Insure")
										|| planName.equalsIgnoreCase("Care Advantage")
										|| planName.equalsIgnoreCase("Pos Care Smart Select")) {
									sumInsuredString = "" + premium;
								} else {
									sumInsuredString = "" + ncb;
								}
								bundle.putString("ncb", sumInsuredString);
								bundle.putBoolean("withoutNCB", withoutNcb);
								bundle.putParcelableArrayList(
										"memberDetailList", members);
								// True only when the credit-card container is visible and its
								// radio button is checked.
								boolean enableSI = creditCardContainer
										.getVisibility() == View.VISIBLE
										&& creditCardRadio.isChecked() ? creditCardRadio
										.isChecked() : false;
								bundle.putBoolean("enable_si", enableSI);
								clearUnselectedInsured();
								// combined plans create their second policy before opening the details screen
								if (combiCarePending && planName.equalsIgnoreCase("Combi (Care+Enhance)")
										&& !TextUtils.isEmpty(PlanSettings.planType)) {
									awaitingCombiResult = true;
									combiCarePending = false;
									submitPolicy(19);
								} else if (covidCarePending
										&& planName.equalsIgnoreCase("Care + Covid Care Plus")
										&& !TextUtils.isEmpty(RateSettings.rateType)) {
									covidRedirectPending = true;
									covidCarePending = false;
									covidCareRedirected = true;
									submitPolicy(17);
								} else {
									// Both combined flows end here, so their flags are reset for
									// the next quotation.
									awaitingCombiResult = false;
									covidRedirectPending = false;
									covidCareRedirected = false;
									if (planName.equalsIgnoreCase("Combi (Care+Enhance)")) {
										bundle.putParcelable("PolicySecure", policy);
										putPolicyFromSession(bundle);
									} else if (planName.equalsIgnoreCase("Care + Covid Care Plus")) {
										bundle.putParcelable("PolicySecure", policy);
										RateSettings.rateGroup = new com.google.gson.Gson().t(policy).toString();
										putPolicyFromCache(bundle);
									}
									((MainActivity) activity).replaceFragment(
											new RenewalPolicyDetailsFragment(), bundle, true);
								}
							} else {
								ToastUtils.show(activity, getResources().getString(R.string.proposal_not_created));
							}
						} else {
							// This message is not shown to the user. It only marks the outcome as
							// ERROR in the analytics event below.
							message = getResources().getString(R.string.error_in_response);
						}
					}
				} catch (Exception e) {
					// Any failure while parsing or navigating is reported through analytics rather
					// than a toast.
					message = e.getMessage();
				} finally {
					// A non-empty message logs ERROR, even when it was already shown as a toast.
					// An empty message logs SUCCESS.
					if (!TextUtils.isEmpty(message)) {
						AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "ERROR",
								(baseAgentId + "#CreatePolicy"), "Product Id is:" + (productCode) + ", Product is:" + (policy != null ? policy.getPlanType() : "") + ", No of members:" + memberCount + "#" + (message));
					} else {
						AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "SUCCESS",
								(baseAgentId + "#CreatePolicy"), "Product Id is:" + (productCode) + ", Product is:" + (policy != null ? policy.getPlanType() : "") + ", No of members:" + memberCount + "#");
					}
				}
			} else if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
				ToastUtils.show(activity, jsonObject.getString("error"));
			} else {
				ToastUtils.show(activity, activity.getString(R.string.error_msg));
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
		}
	}
}
