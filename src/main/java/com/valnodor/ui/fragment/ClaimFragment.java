/*
 * Shows claim intimation details for the first PlanClaimModel in the "arrayList" argument. Two
 * toggle buttons switch three shared status rows (approved, query, rejected) between cashless and
 * reimbursement texts. setupClaimViews fills the static parts, stores the row views in fields and
 * calls showCashlessDetails, so cashless is the starting mode; onClick then recolors the buttons
 * and calls the matching show method. The row and text fields are assigned only when a model
 * exists, and both show methods do nothing without one. Without a model the empty view replaces
 * the whole container.
 */
package com.valnodor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.R;
import com.valnodor.model.PlanClaimModel;

import app.ui.base.BaseActivity;

import java.util.List;

public class ClaimFragment extends BaseFragment implements View.OnClickListener {
	
	private View rootView;
	/**
	 * Shared by both modes; each show method sets the visibility of all three on every call.
	 */
	private LinearLayout approvedLayout, queryLayout, rejectedLayout;
	/**
	 * Stays null when the argument list is missing or empty, and the methods here check it before
	 * use.
	 */
	private PlanClaimModel claimModel;
	private TextView subDeclarationText, approvedValueText, rejectedValueText, queryValueText;
	private Button cashlessButton,reimbursementButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		if(rootView == null) 
		{
			rootView = inflater.inflate(R.layout.fragment_claim, container, false);
			// Runs before the buttons are set up and needs rootView already inflated.
			setupClaimViews();
			cashlessButton = (Button) rootView.findViewById(R.id.btnCashless);
			// Removing the transformation method drops the default all-caps styling of Button
			// text, so labels appear as written.
			cashlessButton.setTransformationMethod(null);
			reimbursementButton = (Button) rootView.findViewById(R.id.btnReimbursement);
			reimbursementButton.setTransformationMethod(null);
			// Matches the mode setupClaimViews already displayed: cashless selected with white
			// text, reimbursement in blue.
			cashlessButton.setSelected(true);
			reimbursementButton.setSelected(false);
			cashlessButton.setTextColor(Color.WHITE);
			reimbursementButton.setTextColor(getActivity().getResources().getColor(R.color.blue));
			cashlessButton.setOnClickListener(this);
			reimbursementButton.setOnClickListener(this);
		}
		else 
		{
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				ViewManager group = (ViewManager) parent;
				group.removeView(rootView);
			}
		}
		return rootView;
	}
	
	private void setupClaimViews() 
	{
		List<PlanClaimModel> planClaimList = getArguments().getParcelableArrayList("arrayList");
		if(planClaimList != null && planClaimList.size() > 0)
		{
			// Only the first plan is shown; any further entries are ignored.
			this.claimModel = planClaimList.get(0);
		}
		
		TextView claimHeader = (TextView) rootView.findViewById(R.id.label);
		claimHeader.setText(getActivity().getResources().getString(R.string.claim_intimation));
		
		if(claimModel != null)
		{
			// Claim text is rendered as HTML; an empty one hides the declaration view instead of
			// leaving it blank.
			if(!TextUtils.isEmpty(claimModel.getClaim_text()))
			{
				TextView declaration = (TextView) rootView.findViewById(R.id.txvDeclaration);
				declaration.setText(Html.fromHtml(claimModel.getClaim_text()));
			}
			else
			{
				TextView declaration = (TextView) rootView.findViewById(R.id.txvDeclaration);
				declaration.setVisibility(View.GONE);
			}
			
			if(!TextUtils.isEmpty(claimModel.getPhone_no()))
			{
				// A present phone number only decides visibility; the view shows a fixed string
				// resource, not the value from the model.
				TextView phoneText = (TextView) rootView.findViewById(R.id.txvCareNumber);
				phoneText.setText(getResources().getString(R.string._customer_care_number));
			}
			else
			{
				// The separator is shared with the email line and is hidden if either phone or
				// email is empty. For example, a phone with an empty email shows the care number
				// and hides both the mail line and the separator.
				rootView.findViewById(R.id.sep).setVisibility(View.GONE);
				rootView.findViewById(R.id.txvCareNumber).setVisibility(View.GONE);
			}
			
			if(!TextUtils.isEmpty(claimModel.getEmail()))
			{
				// As with the phone, a non-empty email only decides visibility, and the text comes
				// from a string resource.
				TextView emailText = (TextView) rootView.findViewById(R.id.txvMailId);
				emailText.setText(getResources().getString(R.string.customerfirst_religarehealthinsurance_com));
			}
			else
			{
				rootView.findViewById(R.id.sep).setVisibility(View.GONE);
				rootView.findViewById(R.id.txvMailId).setVisibility(View.GONE);
			}
			
			subDeclarationText = (TextView) rootView.findViewById(R.id.txvSubDeclaration);
			approvedValueText = (TextView) rootView.findViewById(R.id.txvApprovedValue);
			rejectedValueText = (TextView) rootView.findViewById(R.id.txvRejectedValue);
			queryValueText = (TextView) rootView.findViewById(R.id.txvQueryValue);
			
			approvedLayout = (LinearLayout) rootView.findViewById(R.id.rlyApproved);
			queryLayout = (LinearLayout) rootView.findViewById(R.id.rlyQuery);
			rejectedLayout = (LinearLayout) rootView.findViewById(R.id.rlyRejected);
			
			// Called before the check below, which reads the row visibility this call sets.
			showCashlessDetails();
			
			// The cashless rows and the reimbursement texts are checked here. The button row is
			// hidden only when all three cashless and all three reimbursement texts are empty.
			if(queryLayout.getVisibility() == View.VISIBLE || rejectedLayout.getVisibility() == View.VISIBLE || approvedLayout.getVisibility() == View.VISIBLE
					|| !TextUtils.isEmpty(claimModel.getReimburse_approval()) || !TextUtils.isEmpty(claimModel.getReimburse_query()) || !TextUtils.isEmpty(claimModel.getReimburse_rejected()))
			{
				return;
			}
			else
			{
				rootView.findViewById(R.id.llyBtn).setVisibility(View.GONE);
			}
		}
		else
		{
			// With no model, the row and text fields stay unassigned, so the null guards in the
			// show methods keep later clicks from touching them.
			rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.llyContainer).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.btnCashless:
			// Reports each button click through AnalyticsHelper before changing the display.
			AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Cashless");
			// Selected state and text color are swapped together, so the highlighted button and
			// the rows shown agree.
			cashlessButton.setSelected(true);
			reimbursementButton.setSelected(false);
			cashlessButton.setTextColor(Color.WHITE);
			reimbursementButton.setTextColor(getActivity().getResources().getColor(R.color.blue));
			showCashlessDetails();
			break;
		case R.id.btnReimbursement:
			AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Reimbursement");
			cashlessButton.setSelected(false);
			reimbursementButton.setSelected(true);
			reimbursementButton.setTextColor(Color.WHITE);
			cashlessButton.setTextColor(getActivity().getResources().getColor(R.color.blue));
			showReimbursementDetails();
			break;
		}
	}
	
	private void showCashlessDetails() 
	{
		// The row fields are null when there is no model, so this guard is required.
		if(claimModel != null)
		{
			subDeclarationText.setText(claimModel.getCashless_text());
			
			String cashlessApprovedText = claimModel.getCashless_approval();
			// An empty text hides its row; otherwise the row is shown with the value. An approval
			// text with empty query and rejected texts leaves only the approved row visible.
			if(TextUtils.isEmpty(cashlessApprovedText))
			{
				approvedLayout.setVisibility(View.GONE);
			}
			else
			{
				approvedLayout.setVisibility(View.VISIBLE);
				approvedValueText.setText(cashlessApprovedText);
			}
			
			String cashlessQueryText = claimModel.getCashless_query();
			if(TextUtils.isEmpty(cashlessQueryText))
			{
				queryLayout.setVisibility(View.GONE);
			}
			else
			{
				queryLayout.setVisibility(View.VISIBLE);
				queryValueText.setText(cashlessQueryText);
			}
			
			String cashlessRejectedText = claimModel.getCashless_rejected();
			if(TextUtils.isEmpty(cashlessRejectedText))
			{
				rejectedLayout.setVisibility(View.GONE);
			}
			else
			{
				rejectedLayout.setVisibility(View.VISIBLE);
				rejectedValueText.setText(cashlessRejectedText);
			}
		}
	}
	
	private void showReimbursementDetails() 
	{
		if(claimModel != null)
		{
			// Mirrors showCashlessDetails over the reimbursement fields. It overwrites the same
			// header text and rows, so nothing from the cashless mode stays visible.
			subDeclarationText.setText(claimModel.getReimburse_text());
			
			String reimburseApprovedText = claimModel.getReimburse_approval();
			if(TextUtils.isEmpty(reimburseApprovedText))
			{
				approvedLayout.setVisibility(View.GONE);
			}
			else
			{
				approvedLayout.setVisibility(View.VISIBLE);
				approvedValueText.setText(reimburseApprovedText);
			}
			
			String reimburseQueryText = claimModel.getReimburse_query();
			if(TextUtils.isEmpty(reimburseQueryText))
			{
				queryLayout.setVisibility(View.GONE);
			}
			else
			{
				queryLayout.setVisibility(View.VISIBLE);
				queryValueText.setText(reimburseQueryText);
			}
			
			String reimburseRejectedText = claimModel.getReimburse_rejected();
			if(TextUtils.isEmpty(reimburseRejectedText))
			{
				rejectedLayout.setVisibility(View.GONE);
			}
			else
			{
				rejectedLayout.setVisibility(View.VISIBLE);
				rejectedValueText.setText(reimburseRejectedText);
			}
		}
	}
}
