/*
 * Shows a comparison list of feature labels with the values of one chosen entry. Each element of
 * maps holds values keyed by label, and select picks which map getView reads, so select must be
 * called before rows are drawn. Each row shows its label and the chosen map's value for it, or "-"
 * when there is none.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnodor.R;

import java.util.ArrayList;
import java.util.Map;

public class FeatureListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> labels;
    ArrayList<Map<String, String>> maps;
    private Map<String, String> selected;
    private LayoutInflater inflater = null;

    public FeatureListAdapter(Context context, ArrayList<String> labels, ArrayList<Map<String, String>> maps) {
        this.context = context;
        this.labels = labels;
        this.maps = maps;
    }

    @Override
    public String getItem(int i) {
        return labels.get(i);
    }

    /**
     * Only stores the chosen map; the list view must be refreshed to show the new values.
     */
    public void select(int i) {
        selected = maps.get(i);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int j, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_compare_list_item, null);
            holder = new ViewHolder();

            holder.layer = (LinearLayout) convertView
                    .findViewById(R.id.listlayer);
            holder.label = (TextView) convertView.findViewById(R.id.txvLabel);
            holder.value = (TextView) convertView
                    .findViewById(R.id.txvLabelValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(getItem(j));
        holder.label.setSelected(true);
        holder.label.requestFocus();
        // A missing key and an empty value both show "-": with a selected map of {"A": ""}, the
        // rows for label "A" and label "B" each display a dash.
        if (TextUtils.isEmpty(selected.get(getItem(j))))
            holder.value.setText("-");
        else
            holder.value.setText(selected.get(getItem(j)));
        return convertView;
    }

    private class ViewHolder {
        TextView label;
        TextView value;
        LinearLayout layer;
    }
}
