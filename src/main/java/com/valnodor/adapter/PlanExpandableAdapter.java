/*
 * Feeds an animated expandable list whose groups are plan features followed by plan details, both
 * read from the lists passed to the constructor. Group positions below the feature count map to
 * features, which have no children. The remaining positions are shifted down by that count to
 * index the detail list, and each detail group has one child holding its detail text. getGroupView
 * and getRealChildView inflate rows on demand and tint them: feature groups keep the row's
 * original text colour, while detail groups switch icon and colour with their expanded state.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarel.ui.widget.AnimatedExpandableListView;
import com.valnodor.R;
import com.valnodor.model.PlanDetailModel;
import com.valnodor.model.PlanFeatureModel;

import java.util.ArrayList;
import java.util.List;

public class PlanExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private List<PlanDetailModel> planDetails;
    private ArrayList<PlanFeatureModel> planFeatures;
    private Context context;

    /**
     * Either list may be null and is then counted as empty by getGroupCount.
     */
    public PlanExpandableAdapter(Context context , List<PlanDetailModel> planDetails , ArrayList<PlanFeatureModel> planFeatures ) {
        this.context = context;
        this.planDetails = planDetails;
        this.planFeatures=planFeatures;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; a recycled view skips this step and is only rebound
            // below.
            view = infalInflater.inflate(R.layout.fragment_plansitems, null, false);
        }
        TextView child = (TextView) view.findViewById(R.id.plansTxt);
        child.setText(getChild(groupPosition, childPosition));
        // The 36 left padding indents the detail text under its group; setPadding takes raw
        // pixels, not dp.
        child.setPadding(36, 0, 0, 0);
        if (isChildSelectable(groupPosition, childPosition)) {
            child.setTextColor(context.getResources().getColor(R.color.theme));
        } else {
            child.setTextColor(context.getResources().getColor(R.color.common_grey_2));
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Feature groups have no children; each plan detail group has one.
    @Override
    public int getRealChildrenCount(int groupPosition) {
        if( planFeatures!=null && groupPosition< planFeatures.size() ) return 0;
        return 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.fragment_plangroup_items, null, false);
        }
        TextView group = (TextView) view.findViewById(R.id.plansTxt);
        // The first time a row view is bound, its default text colours are saved in the tag, so a
        // recycled row that was tinted for a detail group can be reset when it later shows a
        // feature.
        if (group.getTag() == null) group.setTag(group.getTextColors());
        group.setText(getGroup(groupPosition));
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        int imgRes=0;
        // Feature groups show a fixed icon and never reflect an expanded state, since they have no
        // children to expand.
        if( planFeatures!=null && groupPosition< planFeatures.size() ) {
            imgRes= R.drawable.feature_icon;
            group.setTextColor((ColorStateList) group.getTag());
        } else {
            Resources res=context.getResources();
            if (isExpanded){
                imgRes= R.drawable.path ;
                group.setTextColor(res.getColor(R.color.theme));
            }else {
                imgRes= R.drawable.play;
                group.setTextColor(res.getColor(R.color.common_grey_2));
            }

        }
        imageView.setBackgroundResource(imgRes);

        return view;
    }

    @Override
    public int getGroupCount() {
        int count=0;
        // Example: 2 features and 3 details give 5 groups, with positions 0 and 1 for features and
        // 2 to 4 for details.
        if(planFeatures != null ) count+=planFeatures.size();
        if(planDetails != null ) count+=planDetails.size();
        return count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the group positions themselves.
        return groupPosition;
    }
    @Override
    public String getGroup(int groupPosition) {
        if( planFeatures!=null ) {
            if( groupPosition< planFeatures.size() )
                return planFeatures.get(groupPosition).getDesc();
            // Continuing that example, group 3 becomes detail index 1 after subtracting the 2
            // features.
            groupPosition-=planFeatures.size();
        }
        return planDetails.get(groupPosition).getName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child positions themselves.
        return childPosition;
    }
    @Override
    public String getChild(int groupPosition, int childPosition) {
        if( planFeatures!=null ) {
            // Feature groups have no real children, so an empty string is returned for them.
            if( groupPosition< planFeatures.size() )
                return "";
            groupPosition-=planFeatures.size();
        }
        return planDetails.get(groupPosition).getDetail();
    }
}
