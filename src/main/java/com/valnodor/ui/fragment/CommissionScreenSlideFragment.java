/*
 * Displays the paid page of the commission status pager. On first creation it inflates its layout,
 * shows the branch and PAN, bank, and payment account sections, hides the back arrow, and makes
 * the next arrow move the parent pager to the unpaid page. bindDetail then fills the fields from a
 * CommissionDetail, showing "NA" for blank values, and always shows "Cheque" as the payment mode.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.R;
import com.valnodor.model.CommissionSummaryModel;

public class CommissionScreenSlideFragment extends BaseFragment {

	private View rootView;
	private ImageView prevButton;
	private ImageView nextButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and kept for the life of the fragment, so any data already
		// bound survives when the pager recreates the view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_commision_screen_slide, container, false);
			rootView.findViewById(R.id.llyBranchPan).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.llyBank).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.llyPaymentAccount).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.txvCommissionLabel)).setText(R.string.commission_paid);
			
			prevButton = (ImageView) rootView.findViewById(R.id.imgPrev);
			nextButton = (ImageView) rootView.findViewById(R.id.imgNext);
			
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
			
			// The cast works because the pager that hosts this page belongs to
			// CommisionStatusFragment's child fragment manager, which makes that fragment the
			// parent.
			nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					((CommisionStatusFragment)getParentFragment()).showPage(1);
				}
			});
			
			
		} else {
			ViewParent parent = rootView.getParent();
			if (parent instanceof android.view.ViewManager) {
				ViewManager viewGroup = (android.view.ViewManager) parent;
				viewGroup.removeView(rootView);
			}
		}
		return rootView;

	}

	/**
	 * This must run after onCreateView has set rootView. A null detail leaves the previously shown
	 * values in place.
	 */
	public void bindDetail(CommissionSummaryModel.CommissionDetail detail) {
		if (detail != null) {
			String value = detail.getAgetId();
			((TextView) rootView.findViewById(R.id.txvPartenerId)).setText(
					TextUtils.isEmpty(value) ?  "NA" : value);
			
			value = detail.getAgetName();
			((TextView) rootView.findViewById(R.id.txvMemberName)).setText(
					TextUtils.isEmpty(value) ? "NA" : value);
			
			value = detail.getBranch();
			((TextView) rootView.findViewById(R.id.txvBranch)).setText(
					TextUtils.isEmpty(value) ? "NA" : value);
			
			value = detail.getPanNum();
			((TextView) rootView.findViewById(R.id.txvPanNo)).setText(
					TextUtils.isEmpty(value) ? "NA" : value);
			
			value = detail.getCommissionPaid();
			((TextView) rootView.findViewById(R.id.txvCommisionPaid)).setText(
					TextUtils.isEmpty(value) ? "NA" : value);
			
			value = detail.getBankName();
			((TextView) rootView.findViewById(R.id.txvBank)).setText(
					TextUtils.isEmpty(value) ? "NA" : value);
			
			// The condition is written the other way round from the lines above, but the result is
			// the same: a blank account number shows "NA".
			value = detail.getBankAccountNumber();
			((TextView) rootView.findViewById(R.id.txvAccNo)).setText(
					!TextUtils.isEmpty(value) ? value : "NA");
			
			((TextView) rootView.findViewById(R.id.txvPayment)).setText("Cheque");
		}
	}
}
