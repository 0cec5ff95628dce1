/*
 * Binds a list of claim records to rows that show a fixed claim label and each claim's number, and
 * opens a claim summary screen when a row is tapped. Callers hand it a list through setClaims, and
 * getCount and getItem read that list. getView inflates or reuses a row, keeps its child views in
 * a ViewHolder and stores the bound claim as the row's tag. The tap handler reads the claim back
 * from that tag and passes it with the customer id to MainActivity, so the context given to the
 * constructor must be a MainActivity.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ClaimDetail;
import com.valnodor.ui.fragment.ClaimSummaryFragment;

import java.util.ArrayList;

public class ClaimListAdapter2 extends BaseAdapter {

    private Context context;
    private ArrayList<ClaimDetail> claims = new ArrayList<ClaimDetail>();
    private LayoutInflater inflater;
    /**
     * Customer id fixed at construction and added to every summary bundle under the "customerId"
     * key.
     */
    private String customerId;

    public ClaimListAdapter2(Context context, String customerId) {
        this.customerId = customerId;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ClaimDetail getItem(int i) {
        return this.claims.get(i);
    }

    /**
     * Replaces the list reference and does not notify the list view, so the caller must call
     * notifyDataSetChanged for the rows to refresh.
     */
    public void setClaims(ArrayList<ClaimDetail> claims) {
        this.claims = claims;
    }

    @Override
    public int getCount() {
        return claims.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are looked up once and kept in the tag; a recycled row reuses them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_claim_layout, parent, false);
            holder = new ViewHolder();
            holder.parent = (RelativeLayout) convertView.findViewById(R.id.parentlly);
            holder.customerName = (TextView) convertView.findViewById(R.id.txvCustomerName);
            holder.policyNo = (TextView) convertView.findViewById(R.id.txvPolicyNo);
            holder.policyNoLabel = (TextView) convertView.findViewById(R.id.txvPolicyNoLabel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClaimDetail claim = getItem(i);
        holder.customerName.setText(context.getResources().getString(R.string.claim));
        holder.policyNoLabel.setText(context.getResources().getString(R.string.no));
        holder.policyNo.setText(claim.getClaimNo());
        // The claim is stored on the row so the click handler bound below sends whichever claim
        // the row currently shows, even after the row is recycled for another position.
        holder.parent.setTag(claim);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("claim", (ClaimDetail) v.getTag());
                bundle.putString("customerId", customerId);
                ((MainActivity) context).replaceFragment(new ClaimSummaryFragment(), bundle, true);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private TextView customerName;
        private TextView policyNo;
        private TextView policyNoLabel;
        private RelativeLayout parent;
    }
}
