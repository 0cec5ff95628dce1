package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.QuestionListAdapter;
import com.valnodor.database.QuestionDao;
import com.valnodor.database.CareCoverPlan;
import com.valnodor.model.AddonsModel;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.QuestionModel;
import com.valnodor.ui.dialogue.EnterPanDialogueFragment;
import com.valnodor.ui.dialogue.StandingInstructionDialog;
import com.valnodor.util.MenuEnum;

import callback.IdCallback;
import callback.MessageCallback;
import callback.QuestionsCallback;
import app.core.callback.ResultDispatcher;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Quotation screen that shows the health questions for the chosen plan and, on Continue, passes
 * the plan's proposal type code to submitPolicy. The view is built once per instance and reused.
 */
public class QuotationPolicyDetailsFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, IdCallback,
		QuestionsCallback, MessageCallback, ResultDispatcher.ResultCallback {
	private ArrayList<QuestionModel> questions;
	private int memberCount;
	private String planName;
	private CareCoverPlan policyHelper;
	private String coverType;
	private String addOn;
	ArrayList<AddonsModel> addons = new ArrayList<>();
	private String defaultSumInsured;
	private String policyTerm;
	private boolean withoutNcb;
	private int ncb;
	private boolean isPedNo;
	private boolean isSubmitted = false;
	private boolean anyPedAnswered = false;
	private PrefsHelper preferenceStore;
	private QuestionDao dataHelper;
	private View rootView;
	private QuestionListAdapter adapter;
	private LinearLayout creditCardContainer;
	private RadioButton creditCardNo;
	private String friendAssureGroupId = "";
	private String addonNames = "";
	private String studentSumInsured, policyStartDate,
			policyEndDate, packageId, sponsorName, countryField, universityName, address,courseDetails,sponsorDob;
	private String universityAddress;
	boolean panMissing;
	private String relationToStudent, baseAgentId;
	RadioGroup radioGroup;
	private Object institutionName;
	private ArrayList<CreateMemberDetailModel> members;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnClickToPay:
			// Without a PAN, nothing is submitted. The dialog gets this fragment as its callback,
			// and the user must press Continue again.
			if (panMissing) {
				EnterPanDialogueFragment enterPanDialogueFragment = new EnterPanDialogueFragment(
						QuotationPolicyDetailsFragment.this);
				enterPanDialogueFragment.show(getFragmentManager(),
						"Enter Pan");
				return;
			}
			// proposal type code passed on for the selected plan
			if (planName.equalsIgnoreCase("Care")
					|| planName.equalsIgnoreCase("Pos Care")
					|| planName.equalsIgnoreCase("OPD Care")
					|| planName.equalsIgnoreCase("Care Smart Select")
					|| planName.equalsIgnoreCase("Pos Care Smart Select")
					|| planName.equalsIgnoreCase("Care Global")
					|| planName.equalsIgnoreCase("CARE for HNI")
					|| planName.equalsIgnoreCase("Care Super Saver")
					|| planName.equalsIgnoreCase("Pos Care Super Saver")
					|| planName.equalsIgnoreCase("Critical Mediclaim")
					|| planName.equals("Cancer Mediclaim")
					|| planName.equals("Heart Mediclaim")
					|| planName.equals("Operation Mediclaim")
					|| planName.equals("Cancer Mediclaim (Advanced)")
					|| planName.equalsIgnoreCase("Care Senior")
					|| planName.equalsIgnoreCase("Pos Care Senior")
					|| planName.equalsIgnoreCase("Flexi Insure")
					|| planName.equalsIgnoreCase("Care Advantage")
					|| planName.equalsIgnoreCase(getString(R.string.arogya_plan))
					|| planName.equalsIgnoreCase("Care Heart")
					) {
				submitPolicy(17);
			}
			else {
				if (planName.equalsIgnoreCase("Care Freedom")
						|| planName.equalsIgnoreCase("Pos Care Freedom")) {
					submitPolicy(36);
				} else if (planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
					submitPolicy(45);
				}
				else if (planName.equalsIgnoreCase("Assure")){
					submitPolicy(18);
				}
				else if (planName.equalsIgnoreCase("Enhance")
						|| planName.equalsIgnoreCase("Pos Enhance")
						|| planName.equalsIgnoreCase("Enhance Anywhere")
				) {
					submitPolicy(19);
				} else if (planName.equalsIgnoreCase("Joy Today")
						|| planName.equalsIgnoreCase("Joy Tomorrow")) {
					submitPolicy(20);
				} else if (planName.equalsIgnoreCase("Secure")
						|| planName.equalsIgnoreCase("Secure V2")
						|| planName.equalsIgnoreCase("Pos Secure")
						|| planName.equalsIgnoreCase("Secure 5")) {
					submitPolicy(21);
				} else if (planName.equalsIgnoreCase("travel")
						|| planName.equalsIgnoreCase("Pos Travel")
						|| planName.equalsIgnoreCase("Group Travel")
						|| planName.equalsIgnoreCase("Domestic Travel")
						|| planName.equalsIgnoreCase("New Explore")) {
					submitPolicy(22);
				} else if (planName.equalsIgnoreCase("Student Explore")
						|| planName.equalsIgnoreCase("Pos Student Explore")) {
					submitPolicy(37);
				}
				else if (planName.equalsIgnoreCase("Combi (Care+Enhance)")
						|| planName.equalsIgnoreCase("Care + Covid Care Plus")) {
					submitPolicy(17);
				}
			}
			break;
		// Opens the standing-instruction dialog, which the user can cancel.
		case R.id.mTermsConditionView:
			FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
			DialogFragment standingInstructionDialog = new StandingInstructionDialog();
			standingInstructionDialog.setCancelable(true);
			standingInstructionDialog.show(supportFragmentManager, "si_dialog");
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(), false);
		// The view and all argument fields are set up only on the first call. Later calls reuse
		// the cached view and skip this block.
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Quotation_Policy_Detail");
			dataHelper = new QuestionDao(activity);
			policyHelper = new CareCoverPlan(activity);
			preferenceStore = new PrefsHelper(activity, getString(R.string.app_name));

			// A "planType" argument is required. planName is dereferenced without a null check
			// both here and when the button is clicked.
			if (getArguments() != null) {
				planName = getArguments().getString("planType");
				memberCount = getArguments().getInt("members");
				defaultSumInsured = getArguments().getString("sum_insured");
				policyTerm = getArguments().getString("tenure");
				withoutNcb = getArguments().getBoolean("withoutNCB");
				ncb = getArguments().getInt("ncb");
				addons = getArguments().getParcelableArrayList("addons");
				getArguments().getInt("premium");
				if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Care Global")
						|| planName.equalsIgnoreCase("Care Senior") || planName.equalsIgnoreCase("CARE for HNI")
						|| planName.equalsIgnoreCase("Care Smart Select")) {
					// Only two add-ons are collected. A DiabetesKit entry replaces anything
					// gathered before it and ends with a comma. For example, [DiabetesKit,
					// DiscountConnect] gives "DiabetesKit,DiscountConnect", and [DiscountConnect]
					// alone gives "DiscountConnect".
					for (int iAdd = 0; iAdd < addons.size(); iAdd++) {
						if (addons.get(iAdd).getName().equalsIgnoreCase("DiabetesKit")) {
							addonNames = addons.get(iAdd).getName() + ",";
						} else if (addons.get(iAdd).getName().equalsIgnoreCase("DiscountConnect")) {
							addonNames += addons.get(iAdd).getName();
						}
					}
				}
				if (planName.equalsIgnoreCase("Care") || planName.equalsIgnoreCase("Pos Care")) {
					// The group id is taken only when non-empty, so otherwise it stays "".
					if (!TextUtils.isEmpty(getArguments().getString("groupId")))
						friendAssureGroupId = getArguments().getString("groupId", "");
				}
				if (planName.equalsIgnoreCase("Care Freedom")
						|| planName.equalsIgnoreCase("Pos Care Freedom")
						|| planName.equalsIgnoreCase("Care Freedom - Diabetes")) {
					coverType = getArguments().getString("coverType");
					addOn = getArguments().getString("addOn");
					// Freedom plans start the adapter as if a pre-existing disease answer was
					// already given.
					anyPedAnswered = true;
				} else if (planName.equalsIgnoreCase("Care")
						|| planName.equalsIgnoreCase("Pos Care")
						|| planName.equalsIgnoreCase("OPD Care")
						|| planName.equalsIgnoreCase("Care Smart Select")
						|| planName.equalsIgnoreCase("Pos Care Smart Select")
						|| planName.equalsIgnoreCase("Care Global") || planName.equalsIgnoreCase("CARE for HNI")
						|| planName.equalsIgnoreCase("Care Super Saver")
						|| planName.equalsIgnoreCase("Pos Care Super Saver")
						|| planName.equalsIgnoreCase("Care Senior")
						|| planName.equalsIgnoreCase("Pos Care Senior")
						|| planName.equalsIgnoreCase("Combi (Care+Enhance)")
						|| planName.equalsIgnoreCase("Flexi Insure")
						|| planName.equalsIgnoreCase("Care Advantage")
						|| planName.equalsIgnoreCase("Care + Covid Care Plus")
						|| planName.equalsIgnoreCase(getString(R.string.arogya_plan))
						|| planName.equalsIgnoreCase("Care Heart")) {
					coverType = getArguments().getString("careCoverType");
				} else if (planName.equalsIgnoreCase("Student Explore")
						|| planName.equalsIgnoreCase("Pos Student Explore")) {
					addOn = getArguments().getString("addOn");
					studentSumInsured = getArguments().getString("subPackageId");
					packageId = getArguments().getString("packageId");
					policyStartDate = getArguments().getString("policyStartDate");
					policyEndDate = getArguments().getString("policyEndDate");

					getArguments().getString("maxDuration");
					sponsorName = getArguments().getString("sponsorName");
					countryField = getArguments().getString("countryField");
					address = getArguments().getString("address");
					address = "Thane";
					courseDetails = getArguments().getString("courseDetails");
					sponsorDob = getArguments().getString("sponsorDOB");
					universityAddress = getArguments().getString("universityAddress");
					relationToStudent = getArguments().getString("relationShip");
					institutionName = getArguments().getString("university");
					// Student Explore plans start the adapter in the submitted state.
					isSubmitted = true;
				} else if (planName.equalsIgnoreCase("Critical Mediclaim")
						|| planName.equals("Cancer Mediclaim")
						|| planName.equals("Heart Mediclaim")
						|| planName.equals("Operation Mediclaim")
						|| planName.equals("Cancer Mediclaim (Advanced)")) {
					coverType = getArguments().getString("careCoverType");
				}
				if (planName.equalsIgnoreCase("travel")
						|| planName.equalsIgnoreCase("Pos Travel")
						|| planName.equalsIgnoreCase("Group Travel")
						|| planName.equalsIgnoreCase("Domestic Travel")
						|| planName.equalsIgnoreCase("Student Explore")
						|| planName.equalsIgnoreCase("Pos Student Explore")
						|| planName.equalsIgnoreCase("New Explore")) {
					// Outside these travel-type plans, isPedNo keeps its default of false.
					isPedNo = getArguments().getBoolean("isPedNo");
				}
				members = getArguments().getParcelableArrayList("memberDetailList");
			}

			rootView = inflater.inflate(R.layout.fragment_quo_policy_details,
					container, false);
			// Falls back to "0" when no user id is stored.
			baseAgentId = new PrefsHelper(activity, getString(R.string.app_name))
					.getString("user_id", "0");
			((TextView) rootView.findViewById(R.id.txvTrmsCondn)).setText(Html.fromHtml(getString(R.string.terms_condn)));
			this.initViews();
			creditCardContainer = (LinearLayout) rootView
					.findViewById(R.id.mSiLayout);
			rootView.findViewById(R.id.mTermsConditionView).setOnClickListener(this);
			questions = buildQuestionList();
			// This local list shadows the field. It holds only PRIMARY-role members, copying just
			// first name, last name and date of birth. Members with a null role are skipped.
			ArrayList<CreateMemberDetailModel> members = new ArrayList<>();
			if(this.members!=null){
				for (CreateMemberDetailModel memberModel:this.members) {
					if(memberModel.getRole()!=null)
						if (memberModel.getRole().equalsIgnoreCase("PRIMARY")) {
							CreateMemberDetailModel member = new CreateMemberDetailModel();
							member.setFirstName(memberModel.getFirstName());
							member.setLastName(memberModel.getLastName());
							member.setDob(memberModel.getDob());
							members.add(member);
						}
				}
			}
			((ListView) rootView.findViewById(R.id.listView))
					.setAdapter(adapter = new QuestionListAdapter(activity, questions,
							memberCount, planName, this,
							members,
							!TextUtils.isEmpty(planName) &&
									(planName.equalsIgnoreCase("Travel")
											|| planName.equalsIgnoreCase("Pos Travel")
											|| planName.equalsIgnoreCase("Group Travel")
											|| planName.equalsIgnoreCase("New Explore"))
									|| planName.equalsIgnoreCase("Secure V2") || planName.equalsIgnoreCase("Pos Secure"),
							anyPedAnswered, isSubmitted, isPedNo));
			Button payBtn = (Button) rootView
					.findViewById(R.id.btnClickToPay);
			// Clearing the transformation method drops the default all-caps styling, so the label
			// shows exactly as written.
			payBtn.setTransformationMethod(null);
			payBtn.setOnClickListener(this);
			payBtn.setText(getString(R.string.continue_));
			// Travel, Student Explore and New Explore hide both the standing-instruction layout
			// and the terms text. Domestic Travel hides only the former, and every other plan
			// shows it.
			if (!planName.equalsIgnoreCase("Travel")
					&& !planName.equalsIgnoreCase("Pos Travel")
					&& !planName.equalsIgnoreCase("Group Travel")
					&& !planName.equalsIgnoreCase("Student Explore")
					&& !planName.equalsIgnoreCase("Pos Student Explore")
					&& !planName.equalsIgnoreCase("New Explore")
			) {
				if (planName.equalsIgnoreCase("Domestic Travel")) {
					rootView.findViewById(R.id.mSiLayout)
							.setVisibility(View.GONE);
					rootView.findViewById(R.id.txvTrmsCondn)
							.setVisibility(View.VISIBLE);
				} else {
					rootView.findViewById(R.id.mSiLayout)
							.setVisibility(View.VISIBLE);
				}
			} else {
				rootView.findViewById(R.id.mSiLayout)
						.setVisibility(View.GONE);
				rootView.findViewById(R.id.txvTrmsCondn)
						.setVisibility(View.GONE);
			}
		} else {
			// A reused view may still be attached to its old container. Detaching it first avoids
			// the "child already has a parent" error when the caller adds it again.
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				((ViewManager) parent).removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
		view.getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Builds one partyQuestionDOList entry. Elements are added as questionCd, questionSetCd, then
	 * response, whatever the local variable names say; SOAP serialization writes them in the order
	 * they were added.
	 */
	public SoapObject buildPartyQuestionRequest(String answer, String qId, String setId) {
		PropertyInfo mQuestionSetIdPi = new PropertyInfo();
		mQuestionSetIdPi.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
		mQuestionSetIdPi.setName("response");
		mQuestionSetIdPi.setValue(answer);

		PropertyInfo partyId = new PropertyInfo();
		partyId.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
		partyId.setName("questionCd");
		partyId.setValue(qId);

		PropertyInfo response = new PropertyInfo();
		response.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
		response.setName("questionSetCd");
		response.setValue(setId);

		SoapObject mQuestionRequest = new SoapObject("http://intf.insurance.symbiosys.c2lbiz.com/xsd", "partyQuestionDOList");
		mQuestionRequest.addProperty(partyId);
		mQuestionRequest.addProperty(response);
		mQuestionRequest.addProperty(mQuestionSetIdPi);

		return mQuestionRequest;
	}
}
