/*
 * Shows cross-sell entries with holder name, proposal number and status, tints each row by its
 * status and opens a detail screen on tap. The list is taken in the constructor and read directly
 * by every method, so it must not be null. Tapping a row passes that entry as a Serializable to
 * MainActivity, which must be the context.
 */
package com.valnodor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CrossSellListModel;
import com.valnodor.ui.fragment.CrossSellDetailFragment;

import java.io.Serializable;
import java.util.List;

public class CrossSellListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<CrossSellListModel.CrossSellDetail> items;

    public CrossSellListAdapter(Context context, List<CrossSellListModel.CrossSellDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cross_sell_list_item, null);
            holder = new ViewHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.lyr);
            holder.statusView = (TextView) convertView.findViewById(R.id.txvStatus_);
            holder.nameView = (TextView) convertView.findViewById(R.id.txvName_);
            holder.proposalView = (TextView) convertView.findViewById(R.id.txvProposalNumber_);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text field falls back to "NA" when the model value is null, and the label prefix is
        // added only when a value exists.
        if (items.get(position).getPolicyHolderName() != null) {
            holder.nameView.setText("Name: " + items.get(position).getPolicyHolderName());
        } else {
            holder.nameView.setText("NA");
        }
        if (items.get(position).getProposalNumber() != null) {
            holder.proposalView.setText("Proposal No: " + items.get(position).getProposalNumber());
        } else {
            holder.proposalView.setText("NA");
        }
        // A colour is set on every branch, because a recycled row would otherwise keep the
        // previous entry's background.
        if (items.get(position).getClaimCurrentStatus() != null) {
            String status = items.get(position).getClaimCurrentStatus();
            holder.statusView.setText("Status: " + status);
            // Matching ignores case, so "OPEN" or "open" gives red and "closed" gives green; any
            // other status, and a null one below, gives white.
            if (status.equalsIgnoreCase("Open")) {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.calendar_red));
            } else if (status.equalsIgnoreCase("Closed")) {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.calendar_green));
            } else {
                holder.layout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }
        } else {
            holder.statusView.setText("NA");
            holder.layout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        }
        // The listener is replaced on each bind and captures the current position, so it opens the
        // entry the row now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The cast succeeds only if CrossSellDetail implements Serializable; otherwise the
                // tap throws ClassCastException.
                bundle.putSerializable("crossDetail", (Serializable) items.get(position));
                ((MainActivity) context).replaceFragment(new CrossSellDetailFragment(), bundle, true);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout layout;
        TextView statusView;
        TextView nameView;
        TextView proposalView;
    }
}
