/*
 * Shows plan exclusions as a plain list, one row per PlanExclusionModel with its description text.
 * The list passed to the constructor is used as is, and a row layout is inflated only when no
 * recycled view is given.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.PlanExclusionModel;

import java.util.List;

public class PlanExclusionAdapter extends BaseAdapter {

    private Context context;
    private List<PlanExclusionModel> exclusions;

    public PlanExclusionAdapter(Context context, List<PlanExclusionModel> exclusions) {
        this.context = context;
        this.exclusions = exclusions;
    }

    @Override
    public PlanExclusionModel getItem(int i) {
        return exclusions.get(i);
    }

    @Override
    public int getCount() {
        return exclusions.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_planexclude_items, null);
        }

        // No holder is kept, so the text view is found again on every bind.
        TextView featuretxt = (TextView) convertView.findViewById(R.id.featureTxt);
        featuretxt.setText(getItem(i).getDesc());

        return convertView;
    }

}
