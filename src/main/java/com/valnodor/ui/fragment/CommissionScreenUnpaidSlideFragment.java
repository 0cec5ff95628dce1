/*
 * Shows one page of a commission summary slider for the unpaid amount. onCreateView inflates the
 * slide layout once, sets its heading to the unpaid label, shows only the back arrow and wires
 * that arrow to ask the parent fragment for page 0. bindDetail later fills the slide's text fields
 * from a CommissionDetail. The inflated view is kept in rootView and reused, so bindDetail depends
 * on onCreateView having run first.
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

public class CommissionScreenUnpaidSlideFragment extends BaseFragment {
    /**
     * Inflated once and reused each time the view is re-created; bindDetail reads its children, so
     * it stays null until the first onCreateView.
     */
    private View rootView;
    private ImageView prevButton1, nextButton1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_commision_screen_slide, container, false);
            TextView txvCommisionPaidLabel = (TextView) rootView.findViewById(R.id.txvCommissionLabel);
            // Replaces whatever heading text the layout holds with the unpaid label.
            txvCommisionPaidLabel.setText(R.string.commission_unpaid);
            prevButton1 = rootView.findViewById(R.id.imgPrev);
            nextButton1 = rootView.findViewById(R.id.imgNext);
            // Only the back arrow is shown; the forward arrow is set to GONE rather than
            // INVISIBLE, so it takes no space in the layout.
            prevButton1.setVisibility(View.VISIBLE);
            nextButton1.setVisibility(View.GONE);
            // The cast requires this fragment to be a child of a CommisionStatusFragment; tapping
            // back asks that parent to show page 0, and any other parent would throw
            // ClassCastException.
            prevButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CommisionStatusFragment) getParentFragment()).showPage(0);
                }
            });
        } else {
            // A reused view may still be attached to the container from the previous view
            // creation, and Android throws IllegalStateException when a view that has a parent is
            // added again, so it is detached first.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return this.rootView;
    }

    /**
     * Fills the slide from data, and a null argument leaves every field as it was. Each string
     * that is null or empty shows "NA": an empty branch prints NA, while "0" prints as 0. It must
     * run after onCreateView because it looks up views in rootView.
     */
    public void bindDetail(CommissionSummaryModel.CommissionDetail data) {
        if (data != null) {
            String partnerId = data.getAgetId();
            TextView txvPartenerId = (TextView) rootView.findViewById(R.id.txvPartenerId);
            txvPartenerId.setText(TextUtils.isEmpty(partnerId) ? "NA" : partnerId);
            String memName = data.getAgetName();
            TextView txvMemberName = (TextView) rootView.findViewById(R.id.txvMemberName);
            txvMemberName.setText(TextUtils.isEmpty(memName) ? "NA" : memName);
            String branch = data.getBranch();
            TextView txvBranch = (TextView) rootView.findViewById(R.id.txvBranch);
            txvBranch.setText(TextUtils.isEmpty(branch) ? "NA" : branch);
            String panNo = data.getPanNum();
            TextView txvPanNo = (TextView) rootView.findViewById(R.id.txvPanNo);
            txvPanNo.setText(TextUtils.isEmpty(panNo) ? "NA" : panNo);
            String commisionPaid = data.getCommissionPaid();
            TextView txvCommisionPaid = (TextView) rootView.findViewById(R.id.txvCommisionPaid);
            txvCommisionPaid.setText(TextUtils.isEmpty(commisionPaid) ? "NA" : commisionPaid);
            String bank = data.getBankName();
            TextView txvBank = (TextView) rootView.findViewById(R.id.txvBank);
            txvBank.setText(TextUtils.isEmpty(bank) ? "NA" : bank);
            String accNo = data.getBankAccountNumber();
            TextView txvAccNo = (TextView) rootView.findViewById(R.id.txvAccNo);
            txvAccNo.setText(TextUtils.isEmpty(accNo) ? "NA" : accNo);
            // The payment mode is fixed text, not read from data, and so never falls back to NA.
            String paymentMode = "Cheque";
            TextView txvPayment = (TextView) rootView.findViewById(R.id.txvPayment);
            txvPayment.setText(paymentMode);
        }
    }
}
