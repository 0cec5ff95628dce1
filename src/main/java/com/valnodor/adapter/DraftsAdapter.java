/*
 * Lists saved policy drafts and, on tap, rebuilds the state that the renewal policy details screen
 * needs to resume one. setDrafts supplies the list, and getView shows the first member's first
 * name and the proposal number. The row's click handler does the restoring work. For two plan
 * types it first writes JSON copies of the draft's models into the static PlanSettings or
 * RateSettings fields. It then fills a bundle from the draft, stores the sum insured in
 * preferences and asks MainActivity to replace the current fragment, all before the new fragment
 * is created.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.DraftsModel;
import com.valnodor.ui.fragment.RenewalPolicyDetailsFragment;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.RateSettings;

import storage.PrefsHelper;

import java.util.ArrayList;

public class DraftsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DraftsModel> drafts = new ArrayList<DraftsModel>();
    private LayoutInflater inflater;
    /**
     * Preferences store named after the app, used to hand over the draft's sum insured under
     * "secure_v2_suminsured".
     */
    private PrefsHelper prefs;

    public DraftsAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = new PrefsHelper(context, context.getString(R.string.app_name));
    }

    @Override
    public DraftsModel getItem(int i) {
        return this.drafts.get(i);
    }

    @Override
    public int getCount() {
        // Both branches yield the list size, so an empty list gives 0.
        return drafts.size() > 0 ? drafts.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        DraftsAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_draftlist, parent, false);
            holder = new DraftsAdapter.ViewHolder();
            holder.parent = (RelativeLayout) convertView.findViewById(R.id.parentlly);
            holder.customerName = (TextView) convertView.findViewById(R.id.txvCustomerName);
            holder.policyNo = (TextView) convertView.findViewById(R.id.txvPolicyNo);
            holder.policyNoLabel = (TextView) convertView.findViewById(R.id.txvPolicyNoLabel);
            convertView.setTag(holder);
        } else {
            holder = (DraftsAdapter.ViewHolder) convertView.getTag();
        }
        final DraftsModel draft = getItem(i);
        // Reads member index 0, so each draft must hold at least one member whose entry is a
        // CreateMemberDetailModel, or binding throws.
        holder.customerName.setText(((CreateMemberDetailModel) draft.getModel().getMemberDetails().get(0)).getFirstName());
        holder.policyNoLabel.setText("Proposal No.");
        holder.policyNo.setText(draft.getModel().getPropsalNo());
        holder.parent.setTag(draft);

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plan type names are compared ignoring case; only these two types write the
                // static settings, and other types leave them as they were.
                if (draft.getPlanType().equalsIgnoreCase("Combi (Care+Enhance)")) {
                    setPlanSettings(draft.getModel(), draft.getModalSecure());
                } else if (draft.getPlanType().equalsIgnoreCase("Care + Covid Care Plus")) {
                    setRateSettings(draft.getModel(), draft.getModalSecure());
                }

                Bundle bundle = new Bundle();
                // parseBoolean gives true only for the text "true" in any letter case; null or any
                // other text gives false.
                bundle.putBoolean("fromQuotation", Boolean.parseBoolean(draft.getIsFromQuotation()));
                bundle.putParcelable("Policy", draft.getModel());
                bundle.putParcelable("PolicySecure", draft.getModalSecure());
                bundle.putString("planType", draft.getPlanType());

                // The add-on is added only when non-empty, so for an empty value the key is absent
                // from the bundle.
                if (!TextUtils.isEmpty(draft.getSandBoxAddon()))
                    bundle.putString("sendBoxAddon", draft.getSandBoxAddon());
                // Only the two student plan types carry a package id; for every other type the key
                // is absent.
                if (draft.getPlanType().equalsIgnoreCase("Student Explore")) {
                    bundle.putString("packageId", draft.getPackageId());
                } else  if (draft.getPlanType().equalsIgnoreCase("Pos Student Explore")) {
                    bundle.putString("packageId", draft.getPackageId());
                }
                bundle.putString("ncb", draft.getNcb() + "");
                bundle.putBoolean("withoutNCB", Boolean.parseBoolean(draft.getWithoutNcb()));
                bundle.putBoolean("enable_si", draft.isEnableSI());
                bundle.putString("travellingTo", draft.getTravellingTo());
                bundle.putBoolean("isAgentFloat", draft.getModel().isAgentFloat());
                // The cast needs the member list to be an ArrayList at runtime, because the bundle
                // method takes that type.
                bundle.putParcelableArrayList("memberDetailList", (ArrayList<? extends Parcelable>) draft.getModel().getMemberDetails());
                // Any exception while saving the sum insured is swallowed, so the tap still
                // navigates.
                try {
                    prefs.putString("secure_v2_suminsured", draft.getModel().getSumInsured());
                } catch (Exception e) {
                }
                ((MainActivity) context).replaceFragment(new RenewalPolicyDetailsFragment(), bundle, true);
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

    public void setDrafts(ArrayList<DraftsModel> drafts) {
        this.drafts = drafts;
    }

    /**
     * The secure model's JSON goes to planGroup and the main model's JSON goes to planType.
     */
    private void setPlanSettings(CreatePolicyDetailModel model, CreatePolicyDetailModel modalSecure) {
        Gson gson = new Gson();
        PlanSettings.planGroup = gson.toJson(modalSecure).toString();
        PlanSettings.planType = gson.toJson(model).toString();
    }

    /**
     * Works like setPlanSettings but fills RateSettings, and it serializes both objects explicitly
     * as CreatePolicyDetailModel.
     */
    private void setRateSettings(CreatePolicyDetailModel model, CreatePolicyDetailModel modalSecure) {
        Gson gson = new Gson();
        RateSettings.rateGroup = gson.toJson(modalSecure, CreatePolicyDetailModel.class).toString();
        RateSettings.rateType = gson.toJson(model, CreatePolicyDetailModel.class).toString();
    }
}
