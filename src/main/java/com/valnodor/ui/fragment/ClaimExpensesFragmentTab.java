/*
 * Shows the expense lines passed under "expenses" as a list through ClaimDetailAdapter, reusing
 * the case-note layout with the customer name view switched on. It inflates once and caches
 * rootView, and on later calls only detaches the cached view from its old parent.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ListView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.R;
import com.valnodor.adapter.ClaimDetailAdapter;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

public class ClaimExpensesFragmentTab extends BaseFragment 
{
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		if (rootView == null) {
			// Tracked only on first creation, not when the cached view is reused.
			AnalyticsHelper.trackScreen((BaseActivity)activity, "Claim_Detail_Expenses");
			rootView = inflater.inflate(R.layout.fragment_casenote, container, false);
			ArrayList<String> caseNotes = getArguments().getStringArrayList("expenses");
			View custName = rootView.findViewById(R.id.txvCustomerName);
			custName.setVisibility(View.VISIBLE);
			ListView listView = (ListView) rootView.findViewById(R.id.listView);
			View emptyView = rootView.findViewById(R.id.emptyFaq);
			// The emptyFaq view stands in for the list whenever the adapter has no rows, such as
			// when every expense line was blank and filtered out before reaching this tab.
			listView.setEmptyView(emptyView);
			ClaimDetailAdapter claimCasenotesAdapter = new ClaimDetailAdapter(activity, caseNotes);
			listView.setAdapter(claimCasenotesAdapter);
		} else {
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				ViewManager group = (ViewManager) parent;
				group.removeView(rootView);
			}
		}
		return rootView;
	}
}
