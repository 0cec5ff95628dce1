/*
 * Shows a read-only summary of one claim, built from an AdditionalFields parcelable stored under
 * "claimDetail" and from the "ClientNo", "InwardNo" and "benefitGroup" string arguments.
 * onCreateView inflates and fills the layout only once and keeps the result in rootView. Later
 * calls detach that cached view from its old parent and return it again. Most fields are trimmed
 * and show "NA" when blank, and claimTypeLabel turns the single-letter AL type codes into readable
 * labels.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.valnodor.R;
import com.valnodor.model.AdditionalFields;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

public class ClaimSummaryFragmentTab extends BaseFragment {

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView lives as long as the fragment instance, so inflating, binding and screen
		// tracking happen only the first time a view is requested.
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Claim_Detail_Summary");
			rootView = inflater.inflate(R.layout.tab_claim_summary_layout,
					container, false);
			// The arguments must hold "claimDetail", and every string read below must be non-null,
			// because each one is trimmed before use.
			AdditionalFields additionalFields = (AdditionalFields) getArguments().getParcelable(
					"claimDetail");
			String alNumber;
			String claimNo = additionalFields.getClaimNo().trim();
			String al_No = additionalFields.getAlNo().trim();
			// This builds the display number from both parts and pads whichever is blank. For
			// example, claim "1234" with a blank AL gives "1234-00", a blank claim with AL "2"
			// gives "00000000-2", and both blank gives "NA".
			if (!TextUtils.isEmpty(claimNo)&&!TextUtils.isEmpty(al_No)) {
				alNumber=claimNo+"-"+al_No;
			}else if(!TextUtils.isEmpty(claimNo)&&TextUtils.isEmpty(al_No)){
				alNumber=claimNo+"-"+"00";
			}else if(TextUtils.isEmpty(claimNo)&&!TextUtils.isEmpty(al_No)){
				alNumber="00000000"+"-"+al_No;
			}else{
				alNumber="NA";
			}
			((TextView) rootView.findViewById(R.id.txvAlNo)).setText(alNumber);

			String clientNo = getArguments().getString("ClientNo").trim();
			((TextView) rootView.findViewById(R.id.txvClientNo)).setText(TextUtils
					.isEmpty(clientNo) ? "NA" : clientNo);

			String inwardNo = getArguments().getString("InwardNo").trim();
			((TextView) rootView.findViewById(R.id.txvInwardNo)).setText(TextUtils
					.isEmpty(inwardNo) ? "NA" : inwardNo);

			String clientName = additionalFields.getClientName().trim();
			((TextView) rootView.findViewById(R.id.txvClientName)).setText(TextUtils
					.isEmpty(clientName) ? "NA" : clientName);

			String policyNo = additionalFields.getPolicyNo().trim();
			((TextView) rootView.findViewById(R.id.txvPolicyNo)).setText(TextUtils
					.isEmpty(policyNo) ? "NA" : policyNo);

			String strDate = additionalFields.getDate().trim();
			// The stored date must be in the "yyyy-MM-dd-hh.mm.ss" pattern and is shown as
			// day/month/year. A blank date skips the conversion and shows "NA".
			String date = TextUtils.isEmpty(strDate) ? "NA" : DateUtils2
					.reformatDate(strDate, "yyyy-MM-dd-hh.mm.ss", "dd/MM/yyyy");

			((TextView) rootView.findViewById(R.id.txvDate)).setText(date);

			String benefitGroup = getArguments().getString("benefitGroup").trim();
			((TextView) rootView.findViewById(R.id.txvBenefitGroup))
					.setText(TextUtils.isEmpty(benefitGroup) ? "NA"
							: benefitGroup);

			String claimALType = additionalFields.getClaimAlType().trim();
			((TextView) rootView.findViewById(R.id.txvClaimALType)).setText(TextUtils
					.isEmpty(claimALType) ? "NA" : claimTypeLabel(claimALType));

			String claimType = additionalFields.getClaimType().trim();
			((TextView) rootView.findViewById(R.id.txvClaimType)).setText(TextUtils
					.isEmpty(claimType) ? "NA" : claimType);

			String providerOrganisation = additionalFields
					.getProviderOrganisation().trim();
			String surName = additionalFields.getSurName().trim();
			String providerDetail;
			// "NA" appears only when both parts are blank. If just one part is blank the slash
			// still shows, so an organisation "City Clinic" with a blank surname displays "City
			// Clinic/".
			if (TextUtils.isEmpty(providerOrganisation)
					&& TextUtils.isEmpty(surName)) {
				providerDetail = "NA";
			} else {
				providerDetail = providerOrganisation + "/" + surName;
			}
			((TextView) rootView.findViewById(R.id.txvProviderInfo))
					.setText(providerDetail);

			// Only the first NEFT number is shown. An empty list or a blank first entry shows
			// "NA". The cast requires the model to return an actual ArrayList.
			ArrayList<String> neftNos = (ArrayList<String>) additionalFields
					.getNeftNo();
			((TextView) rootView.findViewById(R.id.txvNeftNo))
					.setText(neftNos.size() > 0
							&& !TextUtils.isEmpty(neftNos.get(0)) ? neftNos
							.get(0) : "NA");

			ArrayList<String> chequeNos = (ArrayList<String>) additionalFields
					.getChequeNos();
			((TextView) rootView.findViewById(R.id.txvChequeNo))
					.setText(chequeNos.size() > 0
							&& !TextUtils.isEmpty(chequeNos.get(0)) ? chequeNos
							.get(0) : "NA");

			String str_amt = additionalFields.getApprovedAmount().trim();
			String amount = "NA";
			if (!TextUtils.isEmpty(str_amt)) {
				// the first character is a currency marker and is dropped before parsing
				double amt = Double.parseDouble(str_amt.substring(1));
				// The rest of the string must parse as a number. Double's own formatting is
				// appended after the rupee symbol, so "X1500.50" is shown as the symbol followed
				// by "1500.5".
				amount = getResources().getString(R.string.rupee) + amt;
			}
			((TextView) rootView.findViewById(R.id.txvAmt)).setText(amount);
		} else {
			// A cached view can still be attached to the container from the previous view
			// creation. Android will not add a view that already has a parent, so it is removed
			// from that parent first.
			ViewParent parent = rootView.getParent();
			if (parent instanceof android.view.ViewManager) {
				ViewManager viewGroup = (android.view.ViewManager) parent;
				viewGroup.removeView(rootView);
			}
		}
		return rootView;

	}

	/**
	 * The match is case-sensitive. Only "C" and "R" are translated, and any other code is shown
	 * unchanged.
	 */
	private String claimTypeLabel(String typeCode) {
		if (typeCode.equals("C")) {
			return "Cashless";
		} else if (typeCode.equals("R")) {
			return "Reimburrsement";
		}
		return typeCode;
	}
}
