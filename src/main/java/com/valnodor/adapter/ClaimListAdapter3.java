/*
 * Lists claim policies in an Android list, showing each policy's customer name and policy number,
 * and opens a ClaimListFragment for the tapped policy. The list is supplied through setClaims and
 * must be set before the adapter is attached, since getCount reads it directly. Rows are recycled
 * through a holder kept in each row view's tag. The row's parent layout carries its current policy
 * in its own tag, so the click handler reads whichever policy the row shows now.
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
import com.valnodor.model.PolicyListModel;
import com.valnodor.ui.fragment.ClaimListFragment;

import java.util.ArrayList;

public class ClaimListAdapter3 extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<PolicyListModel> claims;
    private Context context;

    public ClaimListAdapter3(Context context) {
        this.context = context;

        // The inflater is fetched once here and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public void setClaims(ArrayList<PolicyListModel> claims) {
        this.claims = claims;
    }

    @Override
    public int getCount() {
        // Throws if setClaims has not been called yet, because claims starts out null.
        return claims.size();
    }

    @Override
    public PolicyListModel getItem(int i) {
        return claims.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View vi = view;
        ClaimRowHolder holder = null;

        // A null view means no recycled row is available, so a new one is inflated and its child
        // views are looked up once; recycled rows reuse the holder stored in their tag.
        if (vi == null) {
            vi = inflater.inflate(R.layout.row_claim_layout, viewGroup, false);
            holder = new ClaimRowHolder();

            holder.parentLayout = (RelativeLayout) vi.findViewById(R.id.parentlly);
            holder.customerNameView = (TextView) vi.findViewById(R.id.txvCustomerName);
            holder.policyNoView = (TextView) vi.findViewById(R.id.txvPolicyNo);

            vi.setTag(holder);
        } else {
            holder = (ClaimRowHolder) vi.getTag();
        }
        PolicyListModel policy = getItem(i);

        holder.customerNameView.setText(policy.getCustomerName());
        holder.policyNoView.setText(policy.getPolicyNo());
        // Tagging the layout with the current model means the listener, which is set again on
        // every bind, opens the policy now shown even after the row is recycled.
        holder.parentLayout.setTag(policy);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                PolicyListModel policyListModel = (PolicyListModel) view.getTag();
                // The policy travels as a Parcelable under the key policy; the cast that follows
                // requires the constructor's context to be a MainActivity.
                bundle.putParcelable("policy", policyListModel);
                ((MainActivity) context).replaceFragment(new ClaimListFragment(), bundle, true);
            }
        });

        return vi;
    }

    static class ClaimRowHolder {

        private RelativeLayout parentLayout;
        private TextView customerNameView;
        private TextView policyNoView;
    }
}
