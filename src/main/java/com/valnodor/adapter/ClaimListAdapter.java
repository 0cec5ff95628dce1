/*
 * ListView adapter showing the customer name and policy number of each RenewalDetailModel. On
 * every bind it hides the status labels, warning and arrow that row_claim_layout also holds. Rows
 * reuse their views through a holder kept in the view's tag.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.RenewalDetailModel;

import java.util.ArrayList;

public class ClaimListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<RenewalDetailModel> items = new ArrayList<>();
    private Context context;

    public ClaimListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RenewalDetailModel getItem(int i) {
        return items.get(i);
    }

    public void setItems(ArrayList<RenewalDetailModel> items) {
        // Replaces the list by reference without notifying the list view, so the caller has to
        // call notifyDataSetChanged for the rows to change.
        this.items = items;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View vi = view;
        ClaimListAdapter.ClaimViewHolder holder = null;
        // Only a new row is inflated and has its views looked up; a recycled row takes them from
        // its tag.
        if (vi == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.row_claim_layout, null);
            holder = new ClaimViewHolder();

            holder.customerName = (TextView) vi.findViewById(R.id.txvCustomerName);
            holder.policyNo = (TextView) vi.findViewById(R.id.txvPolicyNo);
            holder.redLabel = (TextView) vi.findViewById(R.id.txvRed);
            holder.greenLabel = (TextView) vi.findViewById(R.id.txvGreen);
            holder.warning = (TextView) vi.findViewById(R.id.txvWarning);
            holder.rightArrow = (TextView) vi
                    .findViewById(R.id.imgRightArrow);

            vi.setTag(holder);
        } else {
            holder = (ClaimViewHolder) vi.getTag();
        }

        holder.customerName.setText(getItem(position).getCustomerName());
        // Concatenating with an empty string turns the policy number into text before setText.
        holder.policyNo.setText("" + getItem(position).getPolicyNumber());

        // INVISIBLE keeps the arrow's space in the layout, while GONE below removes the labels'
        // space entirely.
        holder.rightArrow.setVisibility(View.INVISIBLE);

        holder.greenLabel.setVisibility(View.GONE);
        holder.redLabel.setVisibility(View.GONE);
        holder.warning.setVisibility(View.GONE);
        return vi;
    }

    private class ClaimViewHolder {
        TextView customerName, policyNo, redLabel, greenLabel, warning, rightArrow;
    }
}
