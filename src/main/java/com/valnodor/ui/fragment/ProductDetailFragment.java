/*
 * Lists the plans of one product and shows the chosen plan's overview or one of its detail tabs.
 * onCreateView builds the view only once: it loads the product's plans from PlanDao, fills the
 * plan spinner with their names in the same order and shows the first plan. Later calls only
 * detach the kept view and return it. Spinner picks and tab changes end in showPlan and showTab,
 * which share selectedPlan. showPlan sets it and moves to the overview tab, while showTab reads it
 * to fill a new child fragment's arguments and swap that fragment into the tab container.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.widget.AnimatedExpandableListView;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.PlanExpandableAdapter;
import com.valnodor.database.PlanDao;
import com.valnodor.model.PlanModel;
import com.valnodor.util.MenuEnum;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the plans of one product ("productId", "productName" arguments) from table_plan. The plan
 * spinner picks the plan; its overview (features, then expandable plan details) is shown here,
 * and the Features, Exclusions, Claims and Compare tabs open PlanFeatureFragment,
 * ExcludeFragment, ClaimFragment and CompareFragment as child fragments, which is why
 * PlanFeatureFragment can ask this fragment for the plan's name.
 */
public class ProductDetailFragment extends ProductBaseFragment implements AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Built once and kept for the fragment's life, so coming back from the back stack reuses the
     * same views, spinner selection and open tab instead of loading the plans again.
     */
    private View rootView;
    /**
     * Kept in the same order as the spinner entries, so a spinner position is an index into this
     * list; it stays empty when there are no arguments or the product has no plans.
     */
    private ArrayList<PlanModel> plans = new ArrayList<PlanModel>();
    /**
     * Null until the first showPlan; showTab does nothing while it is null, and getName gives ""
     * then.
     */
    private PlanModel selectedPlan;
    private Spinner planSpinner;
    private TextView descriptionView;
    private RadioGroup tabGroup;
    private AnimatedExpandableListView overviewList;
    private View tabContainer;

    /**
     * The name of the plan on display, or "" before any plan is shown.
     */
    public String getName() {
        return selectedPlan == null ? "" : selectedPlan.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar title falls back to the Products menu label when the argument is missing or
        // empty.
        String productName = getArguments() != null ? getArguments().getString("productName") : null;
        ((MainActivity) activity).setToolbarTitle(TextUtils.isEmpty(productName) ? MenuEnum.PRODUCTS.getValue() : productName, false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Product_Detail");
            rootView = inflater.inflate(R.layout.screen_product_detail, container, false);
            planSpinner = (Spinner) rootView.findViewById(R.id.spnPlans);
            descriptionView = (TextView) rootView.findViewById(R.id.txvPlanDescription);
            tabGroup = (RadioGroup) rootView.findViewById(R.id.rgPlanTabs);
            overviewList = (AnimatedExpandableListView) rootView.findViewById(R.id.elvPlanOverview);
            tabContainer = rootView.findViewById(R.id.flyPlanTab);
            overviewList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Groups open and close with the list's animation.
                    if (overviewList.isGroupExpanded(groupPosition)) {
                        overviewList.collapseGroupWithAnimation(groupPosition);
                    } else {
                        overviewList.expandGroupWithAnimation(groupPosition);
                    }
                    // Returning true marks the click as handled, so the list does not also run its
                    // own unanimated expand or collapse on top of the animated one.
                    return true;
                }
            });

            if (getArguments() != null) {
                // Without arguments the list stays empty and the screen ends in the no-plans
                // branch below.
                plans = new PlanDao(activity).findByProductId(getArguments().getString("productId"));
            }
            ArrayList<String> planNames = new ArrayList<String>();
            for (PlanModel plan : plans) {
                planNames.add(plan.getName());
            }
            planSpinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, planNames));
            // A product with a single plan needs no choice.
            planSpinner.setVisibility(plans.size() > 1 ? View.VISIBLE : View.GONE);
            // Setting an adapter makes the spinner report its first entry once it is laid out;
            // onItemSelected ignores that report because showPlan below has already made that plan
            // selectedPlan.
            planSpinner.setOnItemSelectedListener(this);
            tabGroup.setOnCheckedChangeListener(this);
            // With no plans the tabs are hidden and selectedPlan stays null, so no tab can open a
            // child fragment.
            if (plans.isEmpty()) {
                descriptionView.setText(R.string.no_plans);
                tabGroup.setVisibility(View.GONE);
            } else {
                showPlan(plans.get(0));
            }
        } else {
            // The kept view may still belong to the previous container, so it is removed from it
            // first; Android refuses to add a view that already has a parent.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private void showPlan(PlanModel plan) {
        selectedPlan = plan;
        // The short description is shown when present, otherwise the full one.
        descriptionView.setText(TextUtils.isEmpty(plan.getShort_desc()) ? plan.getDesc() : plan.getShort_desc());
        // A new adapter for each plan replaces the overview groups with this plan's details and
        // features.
        overviewList.setAdapter(new PlanExpandableAdapter(activity, plan.getPlanDetail(), plan.getPlanFeature()));
        // CompareFragment needs compare data, so the tab is offered only when the plan has it.
        rootView.findViewById(R.id.rbPlanCompare).setVisibility(plan.getPlanCompare() != null ? View.VISIBLE : View.GONE);
        // RadioGroup.check does not report a button that is already checked, so when the overview
        // tab is already on, its content is shown directly here. Either way, a plan change always
        // lands on the overview and drops any open tab.
        if (tabGroup.getCheckedRadioButtonId() == R.id.rbPlanOverview) {
            showTab(R.id.rbPlanOverview);
        } else {
            // Checking the overview tab shows it through onCheckedChanged.
            tabGroup.check(R.id.rbPlanOverview);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Comparing by identity skips re-showing the plan already on display, such as the
        // spinner's first report of position 0 after onCreateView showed plans.get(0); re-showing
        // it would reset the open tab.
        if (plans.get(position) != selectedPlan) {
            showPlan(plans.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup reports -1 when its check is cleared; there is no tab to show then.
        if (checkedId != -1) {
            showTab(checkedId);
        }
    }

    private void showTab(int tabId) {
        if (selectedPlan == null) {
            return;
        }
        // The overview lives in this fragment's own list, so only visibility changes; a tab
        // fragment already in the container stays there, hidden.
        if (tabId == R.id.rbPlanOverview) {
            overviewList.setVisibility(View.VISIBLE);
            tabContainer.setVisibility(View.GONE);
            return;
        }
        // Every id other than the three list tabs falls to the last branch, which is the Compare
        // tab with the plan's compare data; that tab is visible only when the data is non-null.
        Fragment fragment;
        Bundle args = new Bundle();
        if (tabId == R.id.rbPlanFeatures) {
            fragment = new PlanFeatureFragment();
            // The list tabs all read their rows under the same "arrayList" key; only Compare uses
            // another key and a single parcelable.
            args.putParcelableArrayList("arrayList", selectedPlan.getPlanFeature());
        } else if (tabId == R.id.rbPlanExclusions) {
            fragment = new ExcludeFragment();
            args.putParcelableArrayList("arrayList", selectedPlan.getExclusion());
        } else if (tabId == R.id.rbPlanClaims) {
            fragment = new ClaimFragment();
            args.putParcelableArrayList("arrayList", selectedPlan.getPlanClaim());
        } else {
            fragment = new CompareFragment();
            args.putParcelable("Compare_Data", selectedPlan.getPlanCompare());
        }
        fragment.setArguments(args);
        overviewList.setVisibility(View.GONE);
        tabContainer.setVisibility(View.VISIBLE);
        // replace swaps out whatever tab fragment was in the container. commitAllowingStateLoss
        // lets the swap run even after the activity has saved its state, where commit would throw,
        // but then the swap is not kept if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.flyPlanTab, fragment).commitAllowingStateLoss();
    }
}
