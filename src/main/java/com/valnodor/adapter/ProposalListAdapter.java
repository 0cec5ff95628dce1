/*
 * Shows proposals in an Android list, one row per proposal, and opens ProposalDetailFragment for
 * the tapped proposal. Each row shows the customer name, business type, status, a fixed proposal
 * label and the proposal number. The list comes from the constructor or setProposals and is read
 * directly, so it must not be null while the adapter is attached. Rows reuse a holder kept in the
 * row view's tag, and each row's layout carries its current proposal in its own tag for the click
 * handler.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ProposalDetailModel;
import com.valnodor.ui.fragment.ProposalDetailFragment;

import java.util.ArrayList;

public class ProposalListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<ProposalDetailModel> proposals;
    private Context context;

    public ProposalListAdapter(Context context, ArrayList<ProposalDetailModel> proposals) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.proposals = proposals;
    }

    /**
     * Only swaps the reference; nothing here calls notifyDataSetChanged, so the list redraws only
     * after the adapter is notified elsewhere.
     */
    public void setProposals(ArrayList<ProposalDetailModel> proposals) {
        this.proposals = proposals;
    }

    @Override
    public int getCount() {
        return proposals.size();
    }

    @Override
    public ProposalDetailModel getItem(int i) {
        return proposals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        ProposalRowHolder holder = null;

        // A null view means nothing to recycle: inflate a row and look up its six child views
        // once, keeping them in the holder.
        if (vi == null) {
            vi = inflater.inflate(R.layout.row_proposal_layout, viewGroup, false);
            holder = new ProposalRowHolder();

            holder.parentLayout = (LinearLayout) vi.findViewById(R.id.parentlly);
            holder.customerNameView = (TextView) vi.findViewById(R.id.txvCustomerName);
            holder.statusView = (TextView) vi.findViewById(R.id.txvPropsalStatus);
            holder.valueView = (TextView) vi.findViewById(R.id.txvPropsalvalue);
            holder.businessTypeView = (TextView) vi.findViewById(R.id.txvBusinessType);
            holder.proposalNoView = (TextView) vi.findViewById(R.id.txvPropsalNo);

            vi.setTag(holder);
        } else {
            holder = (ProposalRowHolder) vi.getTag();
        }
        ProposalDetailModel proposal = getItem(i);

        holder.customerNameView.setText(proposal.getCustomerName());
        holder.businessTypeView.setText(proposal.getBusinessType());
        String status = proposal.getProposalStatus();
        holder.statusView.setText(status);
        // Only a status equal to Inforce, ignoring case, is shown in green; any other value,
        // including null or empty, is red. Both branches set a colour because a recycled row would
        // otherwise keep the colour of its previous proposal.
        if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("Inforce")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.rel_propsal_text_green));
        } else {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.rel_propsal_text_red));
        }
        // The number label is a fixed string resource; the proposal number itself goes in the
        // value view.
        holder.proposalNoView.setText(R.string.proposal);
        holder.valueView.setText(proposal.getProposalNum());
        // Storing the proposal on the layout lets the listener read the row's current proposal
        // after recycling.
        holder.parentLayout.setTag(proposal);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                ProposalDetailModel po =  (ProposalDetailModel)view.getTag();
                // The proposal is passed as a Serializable under the key Propsal, spelled as here;
                // the cast that follows needs the constructor's context to be a MainActivity.
                bundle.putSerializable("Propsal", po);
                ((MainActivity) context).replaceFragment(new ProposalDetailFragment(), bundle, true);
            }
        });

        return vi;
    }

    static class ProposalRowHolder {
        private LinearLayout parentLayout;
        private TextView customerNameView;
        private TextView statusView;
        private TextView valueView;
        private TextView businessTypeView;
        private TextView proposalNoView;
    }
}
