/*
 * Shows the details of one commission entry picked from the search list. On the first onCreateView
 * it records an analytics screen, sets the toolbar title, inflates the layout and fills it from
 * the "data" parcelable and the optional "Policy" string in the fragment arguments. Later calls
 * return the same view after detaching it from its old parent.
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
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CommissionFilterModel;
import com.valnodor.util.MenuEnum;
import com.valnodor.widget.RmContactClickListener;

import app.ui.base.BaseActivity;

public class CommissionStatusDetailFragment extends BaseFragment {
    private View rootView;
    /**
     * The entry passed in the arguments. When no parcelable is stored under "data" it stays null,
     * and every text view keeps its layout default.
     */
    private CommissionFilterModel.PolicyList policy;

    public CommissionStatusDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Analytics, the toolbar title and field binding happen only when the view is first built,
        // not when the cached view is returned again.
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Commission_Search_Detail");
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.setToolbarTitle(MenuEnum.COMMISION_STATUS.getValue(),false);
            rootView = inflater.inflate(R.layout.commissionstatus_detail,
                    container, false);
            // getArguments() must be non-null; the search list puts the tapped row under "data"
            // and the reply's policy number under "Policy".
            policy = getArguments().getParcelable("data");
            String pol = getArguments().getString("Policy");
            if (policy != null) {
                TextView txvmemName = (TextView) rootView.findViewById(R.id.headr);
                txvmemName.setText(policy.getMemberName());
                // A non-empty "Policy" argument takes priority over the entry's own number; the
                // entry's policy number shows only when that argument is null or empty.
                String polID =TextUtils.isEmpty(pol)? policy.getPolicyNum(): pol;
                TextView txPoldNo = (TextView) rootView.findViewById(R.id.PolicyNumber);
                txPoldNo.setText(polID);
                TextView txPlan = (TextView) rootView.findViewById(R.id.Plan);
                txPlan.setText(policy.getProduct());
                String inwardDate = policy.getInwardDate();
                // An empty date shows NA. Otherwise the text must match the pattern with the
                // literal +05:30 offset, and it is rewritten as two-digit day, two-digit month and
                // four-digit year separated by slashes.
                inwardDate=TextUtils.isEmpty(inwardDate)?"NA":DateUtils2.reformatDate(inwardDate,"yyyy-MM-dd'T'HH:mm:ss.SSS+05:30","dd/MM/yyyy");
                TextView txInwardDate = (TextView) rootView.findViewById(R.id.InwardDate);
                txInwardDate.setText(inwardDate);
                String issueDate = policy.getIssueDate();
                issueDate=TextUtils.isEmpty(issueDate)?"NA":DateUtils2.reformatDate(issueDate,"yyyy-MM-dd'T'HH:mm:ss.SSS+05:30","dd/MM/yyyy");

                TextView txEffDate = (TextView) rootView.findViewById(R.id.EffectiveDate);
                txEffDate.setText(issueDate);
                TextView txPremium = (TextView) rootView.findViewById(R.id.NetPremium);
                // Premium, commission rate and commission amount are set as given, without the NA
                // fallback used for the dates.
                txPremium.setText(policy.getPremium());
                TextView txCommiPerc = (TextView) rootView.findViewById(R.id.CommissionRate);
                txCommiPerc.setText(policy.getCommPer());
                TextView txCommiAmt = (TextView) rootView.findViewById(R.id.CommissionAmount);
                txCommiAmt.setText(policy.getCommAmt());
            }
            // The instance is not kept, so whatever it does has to be set up by its constructor on
            // rootView.
            new RmContactClickListener(activity, rootView, null);

        } else {
            // A reused view may still belong to the previous container; it is detached so that
            // adding it again does not throw IllegalStateException.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;
    }

}
