/*
 * Feeds question-and-answer entries to an animated expandable list, where each FAQModel is a group
 * whose header shows the question and whose child shows the answer. getGroup and getChild read the
 * list directly. getGroupView and getRealChildView inflate their own layouts, reuse any view they
 * are given and style the text. Ids equal positions, and hasStableIds reports them as stable.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarel.ui.widget.AnimatedExpandableListView;
import com.valnodor.R;
import com.valnodor.model.FAQModel;

import java.util.List;

public class FaqAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private List<FAQModel> faqs;
    private Context context;

    public FaqAdapter(Context context, List<FAQModel> faqs) {
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return faqs.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_plangroup_items, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.plansTxt);
        text.setText(getGroup(groupPosition));

        ImageView img = (ImageView) convertView.findViewById(R.id.imageview);
        // When the flag passed in is true, the question takes the theme colour and the path icon;
        // otherwise it takes grey with the play icon. Both branches set the colour and the icon,
        // so reused headers are restyled.
        if (isLastChild) {
            text.setTextColor(context.getResources().getColor(R.color.theme));
            img.setBackgroundResource(R.drawable.path);
        } else {
            text.setTextColor(context.getResources().getColor(R.color.common_grey_2));
            img.setBackgroundResource(R.drawable.play);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_plansitems, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.plansTxt);
        text.setText(getChild(groupPosition, childPosition));
        // A left padding of 36 pixels indents the answer under its question.
        text.setPadding(36, 0, 0, 0);
        // isChildSelectable returns true for every child, so answers take the theme colour.
        if (isChildSelectable(groupPosition, childPosition))
            text.setTextColor(context.getResources().getColor(R.color.theme));
        else
            text.setTextColor(context.getResources().getColor(R.color.common_grey_2));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildType(int groupPosition) {
        return 1;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return faqs.get(groupPosition).getAns();
    }

    @Override
    public String getGroup(int groupPosition) {
        return faqs.get(groupPosition).getQuestion();
    }
}
