/*
 * Builds a scrollable strip of tabs, one per insured member, each hosting a PMLIInsuredFragmentTab
 * with the same argument bundle. onCreateView copies plan, policy, address and detail values from
 * this fragment's arguments into that bundle. On first creation it sets up a FragmentTabHost with
 * tabCount tabs, all disabled. Callers unlock tabs with enableTab, move between them with
 * selectTab, and step the currentTab counter with advanceTab. onTabChanged repaints the tab
 * backgrounds and scrolls the strip toward the selected tab.
 */
package com.valnodor.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;

import java.util.ArrayList;

public class PMLIInsuredDetailFragment extends BaseFragment implements
        TabHost.OnTabChangeListener {
    /**
     * Kept so the tab host and its tabs are built only once. Later onCreateView calls reuse it.
     */
    private View rootView;
    private FragmentTabHost tabHost;
    private HorizontalScrollView tabScrollView;
    /**
     * Pixel width of the unselected tab bitmap, used as the scroll step in onTabChanged.
     */
    private int tabWidth;
    private String planType;
    /**
     * Zero-based counter shared by advanceTab and onTabChanged. onTabChanged resets it to the
     * host's current tab.
     */
    private int currentTab = 0;
    /**
     * Number of insured members, read from the "members" argument. It sets how many tabs are
     * created.
     */
    private int tabCount = 0;

    private ArrayList<CreateMemberDetailModel> memberDetails;

    /**
     * Steps the counter but stops at tabCount rather than tabCount - 1. With 3 tabs it goes 0, 1,
     * 2, 3 and then stays at 3. It does not change the host's selected tab.
     */
    public int advanceTab() {
        if (currentTab < tabCount) {
            currentTab = currentTab + 1;
        }
        return currentTab;
    }

    /**
     * Position is a zero-based index into the tabs added in onCreateView.
     */
    public void selectTab(int position) {
        tabHost.setCurrentTab(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            // Written again a few lines below once tabCount is read from "members", so the later
            // value is the one kept.
            bundle.putInt("numberOfTabs", tabCount);
            bundle.putString("planType",
                    planType = getArguments().getString("planType"));
            bundle.putInt("numberOfTabs",
                    tabCount = getArguments().getInt(
                            "members"));
            PolicyDetailHealthLifeRequestModel model = getArguments()
                    .getParcelable("health_life_policy");

            if (model != null) {
                bundle.putString("sum_insured",
                        model.getHealthSumAssured());
                bundle.putString("tenure",
                        model.getLifePolicyTerm());
                // Stores the premium payment term as an int under the key "premium". A non-numeric
                // term throws NumberFormatException here.
                bundle.putInt("premium",
                        Integer.parseInt(model.getPremiumPaymentTerm()));
                bundle.putString("coverType", model.getCoverType());
                bundle.putString("noOfChild",
                        model.getNoOfChildren());
                bundle.putParcelable("health_life_policy",
                        model);
                // The server model and the detail strings are passed through unchanged for the tab
                // fragments.
                bundle.putParcelable(
                        "health_life_policy_server",
                        getArguments().getParcelable(
                                "health_life_policy_server"));
                bundle.putString("health_life_proposer_detail",
                        getArguments().getString(
                                "health_life_proposer_detail"));
                bundle.putString("health_life_family_detail",
                        getArguments().getString(
                                "health_life_family_detail"));
                bundle.putString("health_life_local_address",
                        getArguments().getString(
                                "health_life_local_address"));
                bundle.putString(
                        "health_life_permanent_address",
                        getArguments().getString(
                                "health_life_permanent_address"));
                bundle.putString(
                        "health_life_juridiction_address",
                        getArguments().getString(
                                "health_life_juridiction_address"));
                bundle.putString("health_life_address_proof",
                        getArguments().getString(
                                "health_life_address_proof"));
                bundle.putString(
                        "health_life_insurance_detail",
                        getArguments().getString(
                                "health_life_insurance_detail"));

                bundle.putString(
                        "health_life_employment_detail",
                        getArguments().getString(
                                "health_life_employment_detail"));

            }
        }
        ((MainActivity) activity).setToolbarTitle(getString(
                R.string.proposer_details), false);
        if (getArguments() != null) {

            planType = getArguments().getString("planType");

            memberDetails = getArguments()
                    .getParcelableArrayList(
                            "memberDetailList");

            // Added before the tabs are created below, so every tab's arguments include the member
            // list.
            bundle.putParcelableArrayList(
                    "memberDetailList",
                    getArguments().getParcelableArrayList(
                            "memberDetailList"));
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pmli_insured_detail,
                    container, false);

            tabScrollView = (HorizontalScrollView) rootView
                    .findViewById(R.id.horizontalScrollView);
            // Casts the drawable to BitmapDrawable, so tab_unselector_ must be a bitmap drawable
            // or this line throws ClassCastException.
            tabWidth = ((BitmapDrawable) getResources().getDrawable(
                    R.drawable.tab_unselector_)).getBitmap().getWidth();
            tabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
            tabHost.setup(getActivity(),
                    getChildFragmentManager(), android.R.id.tabcontent);

            // Tags run "insured1" to "insuredN" with labels "Insured 1" and so on. Each tab starts
            // disabled, so it cannot be tapped until enableTab is called for it.
            for (int i = 0; i < tabCount; i++) {
                tabHost.addTab(
                        tabHost.newTabSpec(
                                "insured" + (i + 1))
                                .setIndicator(
                                        "Insured"
                                                + " " + (i + 1), null),
                        PMLIInsuredFragmentTab.class, bundle);

                TextView tv = (TextView) tabHost.getTabWidget()
                        .getChildAt(i).findViewById(android.R.id.title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(
                        R.dimen.Fragment_Tab_font_size));
                tv.setPadding(10, 10, 10, 10);
                tabHost.getTabWidget().getChildAt(i)
                        .setBackgroundResource(R.drawable.tab_unselector_);
                tabHost.getTabWidget().getChildAt(i).setEnabled(false);

            }
            // With a single tab it keeps the unselected background. With more than one tab, the
            // first is drawn as selected.
            if (tabCount == 1) {
                tabHost.getTabWidget().getChildAt(0)
                        .setBackgroundResource(R.drawable.tab_unselector_);
            } else if (tabCount > 1) {
                tabHost.getTabWidget().getChildAt(0)
                        .setBackgroundResource(R.drawable.tab_selector_);
            }
            // Set after the tabs are added. From here on, each selection change runs onTabChanged.
            tabHost.setOnTabChangedListener(this);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Tags are one-based and widget children zero-based, hence i - 1. For "insured2", child 1 gets
     * the selected background, the strip scrolls to x = tabWidth * 2, and every other tab gets the
     * unselected background.
     */
    @Override
    public void onTabChanged(String tabId) {
        for (int i = 1; i <= tabCount; i++) {
            currentTab = tabHost.getCurrentTab();
            if (tabId.equals("insured" + i)) {
                tabHost.getTabWidget().getChildAt(i - 1)
                        .setBackgroundResource(R.drawable.tab_selector_);

                tabScrollView.smoothScrollTo(tabWidth * i, 0);
            } else {
                tabHost.getTabWidget().getChildAt(i - 1)
                        .setBackgroundResource(R.drawable.tab_unselector_);

            }

        }

    }

    /**
     * Takes a zero-based child index and lets the user tap that tab.
     */
    public void enableTab(int i) {
        tabHost.getTabWidget().getChildAt(i).setEnabled(true);
    }

    /**
     * Returns the host's selected index, which can differ from the counter kept by advanceTab.
     */
    public int getCurrentTab() {

        return tabHost.getCurrentTab();
    }

}
