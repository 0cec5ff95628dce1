/*
 * Builds the claim detail screen as a FragmentTabHost with four child-fragment tabs: summary,
 * processing, expenses and cash note. Each tab is fed from the AdditionalFields parcelable passed
 * in the arguments under "claimDetail". The view is inflated and wired once and kept in rootView,
 * so later calls to onCreateView only detach and return it. Tab titles are styled by position
 * right after each tab is added. The tab-change listener recolors all four tab backgrounds by
 * matching the ids "tab1" to "tab4" against their index.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.AdditionalFields;
import com.valnodor.util.MenuEnum;

import java.util.ArrayList;
import java.util.Iterator;

public class ClaimDetailFragment extends BaseFragment 
{
	/**
	 * Created once together with rootView; the tab-change listener reads it to reach the tab
	 * widget.
	 */
	private FragmentTabHost tabHost;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		((MainActivity) activity).setToolbarTitle(MenuEnum.CLAIM.getValue(), false);
		// The toolbar title is set on every call, but the tabs are built only when no view is
		// cached yet.
		if (rootView == null) 
		{
			rootView = inflater.inflate(R.layout.fragment_claim_detail, container, false);
			AdditionalFields additionalFields = getArguments().getParcelable("claimDetail");
			tabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
			// Tab content fragments go through the child fragment manager, so they belong to this
			// fragment and are placed in the layout's android.R.id.tabcontent container.
			tabHost.setup(getActivity(), getChildFragmentManager(),android.R.id.tabcontent);

			// The summary tab is the only one that also receives the client, benefit group and
			// inward numbers, copied through from this fragment's arguments.
			Bundle summaryData = new Bundle();
			summaryData.putParcelable("claimDetail", additionalFields);
			summaryData.putString("ClientNo", getArguments().getString("ClientNo"));
			summaryData.putString("benefitGroup", getArguments().getString("benefitGroup"));
			summaryData.putString("InwardNo", getArguments().getString("InwardNo"));
			tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(getResources().getString(R.string.summary), null), ClaimSummaryFragmentTab.class,summaryData);
			// getChildAt(0) is the indicator just added; each index below must match the order of
			// the addTab calls.
			TextView summaryTab = (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
			// getDimension already returns pixels, so the size is applied in px units to avoid
			// scaling it a second time.
			summaryTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Fragment_Tab_font_size));
			summaryTab.setPadding(10, 10, 10, 10);

			Bundle processingData = new Bundle();
			processingData.putParcelable("claimDetail", additionalFields);
			tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(getResources().getString(R.string.processing), null), ClaimProcessingFragmentTab.class,processingData);
			TextView processTab = (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
			processTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Fragment_Tab_font_size));
			processTab.setPadding(10, 10, 10, 10);

			// The cast needs the model to hold an ArrayList, and a null list fails at iterator().
			// Empty entries are removed from this same list, with no copy made here: ["Room", "",
			// null, "Food"] becomes ["Room", "Food"] because TextUtils.isEmpty is true for both ""
			// and null.
			ArrayList<String> expensesList = (ArrayList<String>)additionalFields.getNonMedicalExpenses();
			Iterator<String> listIt = expensesList.iterator();
			while(listIt.hasNext())
			{
				String s = listIt.next();
				if (TextUtils.isEmpty(s))
					listIt.remove();
			}
			Bundle expensesData = new Bundle();
			expensesData.putStringArrayList("expenses", expensesList);
			tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator(getResources().getString(R.string.expenses), null), ClaimExpensesFragmentTab.class,expensesData);
			TextView exTab = (TextView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
			exTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Fragment_Tab_font_size));
			exTab.setPadding(10, 10, 10, 10);

			// Case notes are filtered the same way and passed under the key "cashNote" for the
			// cash note tab.
			ArrayList<String> caseNoteList = (ArrayList<String>)additionalFields.getCaseNote();
			Iterator<String> caseIt = caseNoteList.iterator();
			while(caseIt.hasNext())
			{
				String s = caseIt.next();
				if (TextUtils.isEmpty(s))
					caseIt.remove();
			}
			Bundle cashNoteData = new Bundle();
			cashNoteData.putStringArrayList("cashNote", caseNoteList);
			tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator(getResources().getString(R.string.cash_note), null), ClaimCashNoteFragmentTab.class,cashNoteData);
			TextView nTab = (TextView)tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
			nTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Fragment_Tab_font_size));
			nTab.setPadding(10, 10, 10, 10);

			// Tab one starts selected, so only its indicator gets the selected background before
			// any change event.
			tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.tab_selector_);
			tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.tab_unselector_);
			tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.tab_unselector_);
			tabHost.getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.tab_unselector_);

			tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() 
			{
				@Override
				public void onTabChanged(String tabId) 
				{
					// Ids run "tab1" to "tab4" while widget children run 0 to 3, hence i-1.
					// Choosing "tab3" gives child 2 the selected background and children 0, 1 and
					// 3 the unselected one.
					for (int i = 1; i <= 4; i++) 
					{
						if (tabId.equals("tab" + i))
							tabHost.getTabWidget().getChildAt(i-1).setBackgroundResource(R.drawable.tab_selector_);
						else 
							tabHost.getTabWidget().getChildAt(i-1).setBackgroundResource(R.drawable.tab_unselector_);
					}
				}
			});
		} 
		else 
		{
			// A cached view still attached to its previous container must be removed first. A view
			// can have only one parent, so adding it again while attached would fail.
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) 
			{
				ViewManager group = (ViewManager) parent;
				group.removeView(rootView);
			}
		}
		return rootView;
	}
}
