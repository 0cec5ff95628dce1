/*
 * ListView adapter that shows each string of the list in a row's policy-number label and hides the
 * customer name and separator that tab_claim_detail_layout also contains. Rows reuse their views
 * through a holder stored in the view's tag.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;

import java.util.List;

public class ClaimDetailAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public ClaimDetailAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ClaimDetailViewHolder holder = null;

        // A new row looks up its views once and caches them in the tag, and a recycled row reads
        // them back, so findViewById runs only on inflation.
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because there is no parent here, the layout's root loses its own layout params, and
            // the list applies defaults.
            view = inflator.inflate(R.layout.tab_claim_detail_layout, null, false);

            holder = new ClaimDetailViewHolder();

            holder.customerName = (TextView) view.findViewById(R.id.txvCustomerName);
            holder.policyNoLabel = (TextView) view.findViewById(R.id.txvPolicyNoLabel);
            holder.separator = view.findViewById(R.id.viewSep);

            view.setTag(holder);
        } else {
            holder = (ClaimDetailViewHolder) view.getTag();
        }

        // These views are hidden on every bind, including reused rows, so no earlier state shows
        // through.
        holder.customerName.setVisibility(View.GONE);
        holder.separator.setVisibility(View.GONE);
        holder.policyNoLabel.setText(getItem(position));

        return view;
    }

    static class ClaimDetailViewHolder {
        private TextView customerName;
        private TextView policyNoLabel;
        private View separator;
    }
}
