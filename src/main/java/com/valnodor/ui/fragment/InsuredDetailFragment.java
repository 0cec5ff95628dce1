/*
 * Hosts a FragmentTabHost with one "Insured N" tab per member, each running InsuredFragmentTab
 * with the same argument bundle. In quotation mode, the tab count and the bundle contents come
 * from the incoming arguments and depend on the plan type string. In renewal mode, the plan type
 * is fixed to "Care" and the tab count comes from the renewal policy's member list. The root view
 * is cached: later onCreateView calls reuse it and skip the tab setup. selectedTab is shared by
 * the tab-change callback and the advance/reset helpers. addMember and removeMember edit the
 * renewal member list and reopen the screen through MainActivity so the tabs are rebuilt with the
 * new count.
 */
package com.valnodor.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.GetPolicyResponseModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;
import com.valnodor.util.MenuEnum;
import com.valnodor.widget.RmContactClickListener;

import java.util.ArrayList;

public class InsuredDetailFragment extends BaseFragment implements TabHost.OnTabChangeListener{

	private FragmentTabHost tabHost;
	private View rootView;
	private String planType;
	private int selectedTab = 0;
	/**
	 * Tab count. It is set from the arguments, forced to 1 for Student Explore plans, and
	 * recomputed from the renewal member list in renewal mode and after adding or removing
	 * members.
	 */
	private int numberOfTabs = 0;
	private int tabWidth;
	private HorizontalScrollView scrollView;
	private Boolean isRenewal = false;
	private String noOfChild;
	private View footerView;
	private GetPolicyResponseModel.Policy policy;
	private RenewalPolicyModel renewalPolicy;
	public void enableTab(int tab) {
		tabHost.getTabWidget().getChildAt(tab).setEnabled(true);
	}

	public int getCurrentTab() {
		return tabHost.getCurrentTab();
	}

	/**
	 * Increments selectedTab but stops once it equals numberOfTabs. For example, with 3 tabs a
	 * value of 2 becomes 3, and 3 stays 3.
	 */
	public int advanceTab() {
		if (selectedTab < numberOfTabs)
			selectedTab++;
		return selectedTab;
	}
	
	/**
	 * Same bound as advanceTab, but only reports the next value without changing selectedTab.
	 */
	public int getNextTab() {
		return (selectedTab < numberOfTabs) ? selectedTab+1 : selectedTab;
	}
	
	
	public int resetTab() {
		selectedTab = 0;
		return selectedTab;
	}
	
	/**
	 * Reopens this screen through MainActivity with the current renewal flag, tab count, plan type
	 * and renewal policy, so the new instance builds its tabs from scratch.
	 */
	public void openInsuredScreen() {
		Bundle args = new Bundle();
		args.putBoolean("renewal", isRenewal);
		args.putInt("numberOfTabs", numberOfTabs);
		args.putString("planType", planType);
		args.putParcelable("renewal_detail_policy", renewalPolicy);
		((MainActivity)activity).openInsuredDetail(args);
	}


	public void setCurrentTab(int tab) {
		tabHost.setCurrentTab(tab);
	}
	private ArrayList<CreateMemberDetailModel> memberDetailList ;
	String addOn;
	private String subPackageId;
	private String packageId;
    private String studentExploreStartDate;
    private String planTypeJoy;
    private String endDate;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reset on every creation so the mode comes only from the current arguments, even when the
		// cached view is reused.
		isRenewal = false;
		if (getArguments() != null) {
			boolean IsRenewal = getArguments().getBoolean("renewal");
			if(IsRenewal == false)
			{

				// Member count requested by the quotation flow. Student Explore plans override it
				// to 1 further down.
				numberOfTabs = getArguments().getInt("members");
			}
			else
			{
				isRenewal = true;
				// Renewal mode relies on this policy being present, since its member list is read
				// below to size the tabs.
				renewalPolicy = getArguments().getParcelable("renewal_detail_policy");
			}

		}
		Log.e("eclipse", "insured frag");
		if(isRenewal == false) {  
		((MainActivity) activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(), false);
		
			if (getArguments() != null) {

				planType = getArguments().getString("planType");

				memberDetailList = getArguments().getParcelableArrayList("memberDetailList");

				// In quotation mode, planType must be present in the arguments because it is
				// dereferenced here and in every later plan check.
				if (planType.equalsIgnoreCase("Student Explore") || planType.equalsIgnoreCase("Pos Student Explore")) {

					numberOfTabs = 1;
					packageId = getArguments().getString("packageId");
					subPackageId = getArguments().getString("subPackageId");
					studentExploreStartDate = getArguments().getString("studentExploreStartdate");
					addOn = getArguments().getString("addOn");
					String maxDuration = getArguments().getString("maxDuration");
					endDate = getArguments().getString("endDate");
				}

				noOfChild = getArguments().getString("noOfChild");
				
				if(planType.equalsIgnoreCase("Joy Today") || planType.equalsIgnoreCase("Joy Tomorrow")){
					planTypeJoy=getArguments().getString("planTypeJoy");
				}
			}
		}
		else
		{
			((MainActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.renewals), false);
			// Renewal always builds tabs as a "Care" plan, whatever the policy's own type.
			planType = "Care";
			numberOfTabs =renewalPolicy.policy.memberDetails.size();
		}
		// Only the first creation inflates the layout and builds the tabs. Later calls re-read the
		// arguments above but keep the existing tabs.
		if (rootView == null) {
			
			rootView = inflater.inflate(R.layout.renewal_insured_detail,
					container, false);

			scrollView = (HorizontalScrollView)rootView.findViewById( R.id.horizontalScrollView );
			
			if(isRenewal)
			{
				TextView tv = (TextView)rootView.findViewById(R.id.textpropserdetail);
				tv.setText("General Details");
			}
			footerView = rootView.findViewById(R.id.footerMenu);
			footerView.setVisibility(View.GONE);

			BitmapDrawable shapeDrawable = (BitmapDrawable) getResources()
					.getDrawable(R.drawable.tab_unselector_);
			// The unselected tab image's pixel width serves as the per-tab scroll step in
			// onTabChanged.
			tabWidth = shapeDrawable.getBitmap().getWidth();
			// One bundle is built and passed to every tab, so all tabs receive identical
			// arguments.
			Bundle mBundle = new Bundle();
			mBundle.putBoolean("renewal", isRenewal);
			mBundle.putInt("numberOfTabs", numberOfTabs);
			mBundle.putString("planType", planType);
			if (getArguments() != null) {
				mBundle.putString("pan_card", getArguments().getString("pan_card"));
				mBundle.putString("sum_insured", getArguments()
						.getString("sum_insured"));
				mBundle.putString("tenure", getArguments().getString("tenure"));
				mBundle.putBoolean("withoutNCB",
						getArguments().getBoolean("withoutNCB"));
				mBundle.putInt("ncb", getArguments().getInt("ncb"));
				mBundle.putInt("premium", getArguments().getInt("premium"));
				mBundle.putParcelableArrayList("addons", getArguments()
						.getParcelableArrayList("addons"));
				mBundle.putInt("premium", getArguments().getInt("premium"));

				if(getArguments().containsKey("Sp_Code")){
					mBundle.putString("Sp_Code", getArguments().getString("Sp_Code"));
				}

			}
			// Only the first matching plan branch below runs. The travel check and the shared keys
			// after the chain then add to whatever it wrote.
			if(isRenewal == false) {

				if (planType.equalsIgnoreCase("Joy Today") || planType.equalsIgnoreCase("Joy Tomorrow")) {

					mBundle.putString("planTypeJoy", planTypeJoy);
				} else if (planType.equalsIgnoreCase("Care Freedom") || planType.equalsIgnoreCase("Pos Care Freedom")) {
					addOn = getArguments().getString("addOn");
					mBundle.putString("addOn", addOn);
					mBundle.putString("coverType", getArguments().getString("coverType"));

				} else if (planType.equalsIgnoreCase("Care Freedom - Diabetes")) {
					addOn = getArguments().getString("addOn");
					mBundle.putString("addOn", addOn);
					mBundle.putString("coverType", getArguments().getString("coverType"));
				} else if (planType.equalsIgnoreCase("Care") || planType.equalsIgnoreCase("Pos Care")
						|| planType.equalsIgnoreCase("OPD Care") || planType.equalsIgnoreCase("Care Smart Select")
						|| planType.equalsIgnoreCase("Pos Care Smart Select") || planType.equalsIgnoreCase("Care Global")
						|| planType.equalsIgnoreCase("CARE for HNI")|| planType.equalsIgnoreCase("Care Super Saver")
						|| planType.equalsIgnoreCase("Pos Care Super Saver") || planType.equalsIgnoreCase("Care Senior")
						|| planType.equalsIgnoreCase("Pos Care Senior")
						|| planType.equalsIgnoreCase("Combi (Care+Enhance)")|| planType.equalsIgnoreCase("Flexi Insure")
						|| planType.equalsIgnoreCase("Care Advantage")
						|| planType.equalsIgnoreCase("Care + Covid Care Plus")
						|| planType.equalsIgnoreCase(getString(R.string.arogya_plan))
						|| planType.equalsIgnoreCase("Care Heart")
				) {
					mBundle.putString( "careCoverType", getArguments().getString( "careCoverType" ) );
					if(!TextUtils.isEmpty(getArguments().getString( "groupId" )))
					mBundle.putString( "groupId",getArguments().getString( "groupId" ));

				} else if (planType.equalsIgnoreCase("Student Explore")) {

					mBundle.putString("packageId", packageId);
					mBundle.putString("subPackageId", subPackageId);
					mBundle.putString("studentExploreStartdate", studentExploreStartDate);
					mBundle.putString("addOn", addOn);
					// maxDuration is filled from endDate here, but the shared block below rewrites
					// maxDuration and travellingTo from the arguments, so the later values win.
					mBundle.putString("maxDuration", endDate);
					mBundle.putString("endDate", endDate);
				} else if (planType.equalsIgnoreCase("Pos Student Explore")) {

					mBundle.putString("packageId", packageId);
					mBundle.putString("subPackageId", subPackageId);
					mBundle.putString("studentExploreStartdate", studentExploreStartDate);
					mBundle.putString("addOn", addOn);
					mBundle.putString("maxDuration", endDate);
					mBundle.putString("endDate", endDate);
					String posTravelGeoCd = getArguments().getString("posTravelGeoCd");
					mBundle.putString("posTravelGeoCd", posTravelGeoCd);

				} else if (planType.equalsIgnoreCase("Travel") || planType.equalsIgnoreCase("Pos Travel")
						|| planType.equalsIgnoreCase("Group Travel") || planType.equalsIgnoreCase("New Explore")) {

					mBundle.putString("travellingTo", getArguments().getString("travellingTo"));

				}  else if (planType.equalsIgnoreCase("Critical Mediclaim") || planType.equals("Cancer Mediclaim") || planType.equals("Heart Mediclaim")
						|| planType.equals("Operation Mediclaim")|| planType.equals("Cancer Mediclaim (Advanced)")) {

					mBundle.putParcelableArrayList("addons", getArguments()
							.getParcelableArrayList("addons"));
					mBundle.putString("careCoverType", getArguments().getString("careCoverType"));
					mBundle.putString("is_paying_monthly_or_quarterly",getArguments().getString( "is_paying_monthly_or_quarterly","" ));

				}  else if (planType.equalsIgnoreCase("Domestic Travel")) {

					mBundle.putBoolean("isPedNo", getArguments().getBoolean("isPedNo"));
					mBundle.putString("passportNumber", getArguments().getString("passportNumber"));
					mBundle.putString("modeOfTransport", getArguments().getString("modeOfTransport"));
					mBundle.putString("scheme", getArguments().getString("scheme"));
					mBundle.putString("term", getArguments().getString("term"));

				}

				// A separate check, not part of the chain above, that adds the passport and
				// pre-existing-disease flags for every travel and Student Explore plan type.
				if (planType.equalsIgnoreCase("Travel") || planType.equalsIgnoreCase("Pos Travel") ||
							planType.equalsIgnoreCase("Group Travel") || planType.equalsIgnoreCase("Student Explore") ||
						planType.equalsIgnoreCase("Pos Student Explore") || planType.equalsIgnoreCase("New Explore")) {
					mBundle.putBoolean("isPedNo", getArguments().getBoolean("isPedNo"));
					mBundle.putString("passportNumber", getArguments().getString("passportNumber"));

					if (planType.equalsIgnoreCase("New Explore")) {
						mBundle.putParcelableArrayList("addons", getArguments()
								.getParcelableArrayList("addons"));
					}
				}

			mBundle.putString("noOfChild", noOfChild);

			if (getArguments() != null) {
				mBundle.putString("tripType", getArguments().getString("tripType"));
				mBundle.putString("maxDuration", getArguments().getString("maxDuration"));
				mBundle.putString("travellingTo", getArguments().getString("travellingTo"));
				mBundle.putString("travelStartDate", getArguments().getString("travelStartDate"));
				mBundle.putString("travelEndDate", getArguments().getString("travelEndDate"));
				mBundle.putParcelableArrayList("memberDetailList", getArguments().getParcelableArrayList("memberDetailList"));
			}
			// Secure plans also pass the salaried flag (default false when absent) and the income
			// amount.
			if(planType.equalsIgnoreCase("Secure")
					 || planType.equalsIgnoreCase("Secure V2")
					 || planType.equalsIgnoreCase("Pos Secure")
					 || planType.equalsIgnoreCase("Secure 5")) {
				mBundle.putBoolean("salaried_Self",getArguments().getBoolean("salaried_Self",false));
				mBundle.putString("income_amount",getArguments().getString( "income_amount" ));
			}
		}
		else
		{
			// Renewal tabs get only the policy objects; none of the quotation keys are added.
			mBundle.putParcelable("Policy", policy);
			mBundle.putParcelable( "renewal_detail_policy", renewalPolicy );
		}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 15, 0);
			tabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);

			// setup must run before addTab, since it attaches the child fragment manager and the
			// content container the tabs load into.
			tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);

			// Tags run "insured1" to "insuredN" (one-based), while tab widget children are
			// zero-based. onTabChanged relies on this offset.
			for (int i = 0; i < numberOfTabs; i++) {
				String insuredNumber = "Insured " + (i + 1);
				TabHost.TabSpec ts = tabHost.newTabSpec("insured" + (i + 1));
				ts.setIndicator(insuredNumber, null);
				tabHost.addTab(ts, InsuredFragmentTab.class, mBundle);
				
				TextView text = (TextView) tabHost.getTabWidget().getChildAt(i)
						.findViewById(android.R.id.title);
				text.setAllCaps(false);
				text.setTextColor(getActivity().getResources().getColor(R.color.blue));
				tabHost.getTabWidget().getChildAt(i).setBackgroundResource(0);
				// Every tab starts disabled; enableTab turns tabs on one at a time.
				tabHost.getTabWidget().getChildAt(i).setEnabled(false);
			}

			// Both branches do the same thing: for any positive count the first tab is drawn as
			// selected. With zero tabs nothing is styled.
			if (numberOfTabs == 1) {
				tabHost.getTabWidget().getChildAt(0)
						.setBackgroundResource(R.drawable.back_tabs);
				TextView text = (TextView) tabHost.getTabWidget().getChildAt(0)
						.findViewById(android.R.id.title);
				text.setTextColor(getActivity().getResources().getColor(R.color.white));
			} else if (numberOfTabs > 1) {
				tabHost.getTabWidget().getChildAt(0)
						.setBackgroundResource(R.drawable.back_tabs);
				TextView text = (TextView) tabHost.getTabWidget().getChildAt(0)
						.findViewById(android.R.id.title);
				text.setTextColor(getActivity().getResources().getColor(R.color.white));
			}
			tabHost.setOnTabChangedListener(this);
			new RmContactClickListener( activity, rootView, null );
		} else {
			// Detach the cached view from its previous parent before reusing it
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				ViewManager manager = (ViewManager) parent;
				manager.removeView(rootView);
			}
		}
		
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time a renewal screen resumes, the renewal policy's questions list is emptied.
		if(isRenewal) {
			if (renewalPolicy != null && renewalPolicy.mQuestionsList != null)
				renewalPolicy.mQuestionsList.clear();
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Restyles every tab on each change. Example: with 3 tabs and tabId "insured2", child 1
		// gets the selected background and white text and the strip scrolls to tabWidth*2, while
		// children 0 and 2 go back to blue. selectedTab is set to the current tab index.
		for (int i = 1; i <= numberOfTabs; i++) {
			selectedTab =  tabHost.getCurrentTab();
			if (tabId.equals("insured" + i)) {
				tabHost.getTabWidget().getChildAt(i - 1)
						.setBackgroundResource(R.drawable.back_tabs);
				TextView text = (TextView) tabHost.getTabWidget()
						.getChildAt(i - 1).findViewById(android.R.id.title);
				text.setTextColor(getActivity().getResources().getColor(R.color.white));
				scrollView.smoothScrollTo(tabWidth * i, 0);
			} else {
				tabHost.getTabWidget().getChildAt(i - 1).setBackgroundResource(0);
				TextView text = (TextView) tabHost.getTabWidget()
						.getChildAt(i - 1).findViewById(android.R.id.title);
				text.setTextColor(getActivity().getResources().getColor(R.color.blue));
			}
		}
	}

	public void addMember()
	{
		// Renewal mode only: appends a member built with a true flag and the current time in
		// milliseconds as a string, then rebuilds the screen with one more tab.
		renewalPolicy.policy.memberDetails.add( new RenewalMemberDetailModel(true, String.valueOf( System.currentTimeMillis() ) ) );
		numberOfTabs = renewalPolicy.policy.memberDetails.size();

		openInsuredScreen();
	}

	public void removeMember(int position)
	{
		ArrayList<RenewalMemberDetailModel> memberList = renewalPolicy.policy.memberDetails;
		// Removes by list index, so position must be within 0 to size-1, or ArrayList throws
		// IndexOutOfBoundsException. The screen is then rebuilt with one fewer tab.
		memberList.remove(position);
		renewalPolicy.policy.memberDetails = memberList;
		numberOfTabs = memberList.size();
		openInsuredScreen();
	}
}
