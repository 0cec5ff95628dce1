package com.valnodor.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.R;
import com.valnodor.adapter.FeatureListAdapter;
import com.valnodor.model.PlanCompareModel;

import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Compare fragment class.
 */
public class CompareFragment extends BaseFragment {
    private View rootView;
    private ViewPager planPager;
    private ListView featureList;
    private String planName;
    private ArrayList<Map<String, String>> planList;
    private TextView planTitle, featuresHeader;
    private LayoutInflater inflater;
    private ArrayList<String> labels = new ArrayList<String>();
    private PlanPagerAdapter pagerAdapter;
    private FeatureListAdapter featureAdapter;
    private PlanCompareModel compareData;
    private RelativeLayout tutorialLayout;

    /**
     * Load plan labels.
     */
    private void loadPlanLabels() {
        // "Compare_Data" must be present in the arguments. Label keys are 1-based strings: "1"
        // holds the plan name, and "2" to "n" hold the feature rows. For example, a map of size 4
        // gives labels from "2", "3" and "4".
        compareData = getArguments().getParcelable("Compare_Data");
        Map<String, String> map = compareData.getLabels();
        planName = map.get("1");
        featuresHeader.setText(planName);
        featuresHeader.setSelected(true);
        for (int i = 1; i < map.size(); i++) {
            String s = map.get("" + (i + 1));
            labels.add(s);
        }
        // With no feature labels, the llyLayout block is hidden.
        if (labels != null && labels.size() > 0) {
        } else {
            rootView.findViewById(R.id.llyLayout).setVisibility(View.GONE);
        }
        planList = compareData.getList();
        View view = rootView.findViewById(R.id.planHeader);
        TextView textView = (TextView) view.findViewById(R.id.label);
        Resources resources = getActivity().getResources();
        textView.setText(resources.getString(R.string.plan_option_heading));
    }

    /**
     * Show tutorial.
     */
    public void showTutorial() {
        // Any tap on the overlay hides it again.
        tutorialLayout.setVisibility(View.VISIBLE);
        tutorialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * OnCreateView.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_compare, container, false);
            tutorialLayout = (RelativeLayout) rootView
                    .findViewById(R.id.rlyTutorial);
            planPager = (ViewPager) rootView.findViewById(R.id.myviewpager);
            featureList = (ListView) rootView.findViewById(R.id.lstCompare);
            featureList.setEmptyView(rootView.findViewById(R.id.empty));
            featuresHeader = (TextView) rootView.findViewById(R.id.txvFeatures);
            loadPlanLabels();
            // loadPlanLabels must run first, because each page title is looked up under planName.
            pagerAdapter = new PlanPagerAdapter(activity, planList);
            planPager.setAdapter(pagerAdapter);
            planPager.setOnPageChangeListener(pagerAdapter);
            featureAdapter = new FeatureListAdapter(activity, labels, planList);
            featureList.setAdapter(featureAdapter);
            // Preselects the first plan's column only when at least one plan exists.
            if (planList.size() > 0)
                featureAdapter.select(0);
            // The tutorial shows only while the stored flag is unset. The flag is stored as false
            // before showing, so later visits skip it.
            PrefsHelper pH = new PrefsHelper(activity, "Valnodor once in lifetime");
            boolean showTutorial = pH.getBoolean("show_compare_tutorial", true);
            if (showTutorial) {
                pH.putBoolean("show_compare_tutorial", false);
                showTutorial();
            }
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Class for plan pager adapter.
     */
    private class PlanPagerAdapter extends PagerAdapter implements
            ViewPager.OnPageChangeListener {
        private ArrayList<Map<String, String>> plans;

        /**
         * Instantiates a new plan pager adapter.
         *
         * @param context the context
         * @param list    the list
         */
        public PlanPagerAdapter(Context context, ArrayList<Map<String, String>> list) {
            super();
            plans = list;
            // Sets the fragment's inflater field, which instantiateItem relies on.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Intialize the item.
         *
         * @param collection the collection
         * @param position   the position
         * @return the object
         */
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            View view = inflater.inflate(R.layout.fragment_compare_viewpager_textview, collection, false);
            planTitle = (TextView) view.findViewById(R.id.txvFeatures);
            // The title is each plan map's value under the key held in planName.
            planTitle.setText(plans.get(position).get(planName));
            collection.addView(view);
            return view;
        }

        /**
         * Destroy the item.
         *
         * @param arg0     the arg 0
         * @param arg1     the arg 1
         * @param arg2     the arg 2
         */
        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            // Pages must have a LinearLayout root, or this cast throws.
            arg0.removeView((LinearLayout) arg2);
        }

        /**
         * Geting the count, the size of array.
         *
         * @return the count
         */
        @Override
        public int getCount() {
            return plans.size();
        }

        /**
         * Is view from object.
         *
         * @param arg0  the arg 0
         * @param arg1  the arg 1
         * @return true, if successful
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page object is the view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        /**
         * On page scroll state changed.
         *
         * @param arg0 the arg 0
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        /**
         * On page scrolled.
         *
         * @param arg0 the arg 0
         * @param arg1 the arg 1
         * @param arg2 the arg 2
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Updates the selected position of the feature list.
         *
         * @param arg0 the new selected position
         */
        @Override
        public void onPageSelected(int arg0) {
            // Points the feature list at the selected plan's column and redraws it.
            featureAdapter.select(arg0);
            featureAdapter.notifyDataSetChanged();
        }
    }
}
