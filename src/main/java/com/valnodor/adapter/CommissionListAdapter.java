/*
 * Lists policies from a commission filter result, each row showing a member name and a policy
 * number in the claim row layout. The constructor or setData supply both the list and an optional
 * single policy number, and when that number is set it replaces each row's own number. A null list
 * is treated as empty by getCount and getItem.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.CommissionFilterModel;

import java.util.ArrayList;

public class CommissionListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private ArrayList<CommissionFilterModel.PolicyList> policies = new ArrayList<CommissionFilterModel.PolicyList>();
    private Context context;
    private String policyNum;

    public CommissionListAdapter(Context context, ArrayList<CommissionFilterModel.PolicyList> policies, String policyNum) {
        this.context = context;
        this.policies = policies;
        this.policyNum = policyNum;
    }

    @Override
    public CommissionFilterModel.PolicyList getItem(int i) {
        // Returns null rather than throwing when no list has been set.
        return policies != null ? policies.get(i) : null;
    }

    /**
     * Replaces the list and the override number together so they stay consistent; the list view
     * must be refreshed separately.
     */
    public void setData(ArrayList<CommissionFilterModel.PolicyList> policies, String policyNum) {
        this.policies = policies;
        this.policyNum = policyNum;
    }

    @Override
    public int getCount() {
        return policies != null ? policies.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_claim_layout, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.txvCustomerName);
            holder.policyView = (TextView) convertView.findViewById(R.id.txvPolicyNo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list view asks only for positions below getCount, which is zero for a null list, so
        // the list is non-null here and is read directly.
        holder.nameView.setText(policies.get(i).getMemberName());
        // When policyNum is empty (a filter list of several policies), each row shows its own.
        holder.policyView.setText(TextUtils.isEmpty(policyNum) ? policies.get(i).getPolicyNum() : policyNum);

        return convertView;
    }

    private class ViewHolder {
        TextView nameView;
        TextView policyView;
    }
}
