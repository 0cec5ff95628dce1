package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.PlanFeatureModel;

import java.util.List;

/**
 * One row per plan feature showing its description. The fragment passes its "arrayList" argument
 * as is, so a null list counts as no features and the list's empty view shows.
 */
public class PlanFeatureAdapter extends BaseAdapter {

    private Context context;
    private List<PlanFeatureModel> features;

    public PlanFeatureAdapter(Context context, List<PlanFeatureModel> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public PlanFeatureModel getItem(int i) {
        return features.get(i);
    }

    @Override
    public int getCount() {
        return features == null ? 0 : features.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_planfeature_items, parent, false);
        }

        TextView featureText = (TextView) convertView.findViewById(R.id.featureTxt);
        featureText.setText(getItem(i).getDesc());

        return convertView;
    }

}
