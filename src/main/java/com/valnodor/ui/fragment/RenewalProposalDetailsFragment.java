package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.RelationCodes;
import com.valnodor.model.AddressDetail;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.CreatePolicyProductDetail;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.GetMemberDetails;
import com.valnodor.model.GetPolicyResponseModel;
import com.valnodor.task.SoapRequestTask;

import app.ui.base.BaseActivity;

import java.util.List;

/**
 * Shows the proposal of a policy due for renewal as the renewal service returned it ("Policy"
 * argument, a GetPolicyResponseModel.Policy): policy number, plan, cover, sum insured, term,
 * premium and previous expiry, the proposer's contact and address, and every insured member.
 */
public class RenewalProposalDetailsFragment extends BaseFragment {

    private View rootView;
    private SoapRequestTask apiTask;

    /**
     * Used by BaseActivity to cancel a pending request when the progress dialog is cancelled. This
     * screen sends none, so it stays null.
     */
    public SoapRequestTask getApiTask() {
        return apiTask;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(getString(R.string.rpd_title), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal_Proposal_Detail");
            rootView = inflater.inflate(R.layout.screen_renewal_proposal_details, container, false);
            GetPolicyResponseModel.Policy policy = getArguments() != null
                    ? (GetPolicyResponseModel.Policy) getArguments().getParcelable("Policy") : null;
            if (policy != null) {
                showPolicy(policy);
            }
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private void showPolicy(GetPolicyResponseModel.Policy policy) {
        setValue(R.id.txvRpdPolicyNo, policy.getPolicyNo());
        setValue(R.id.txvRpdExpiry, policy.getPrevPolicyExpDate());
        List<CreatePolicyProductDetail> products = policy.getProductDetails();
        if (products != null && !products.isEmpty()) {
            CreatePolicyProductDetail product = products.get(0);
            String plan = product.getProductFamily();
            if (!TextUtils.isEmpty(product.getProductType())) {
                plan = TextUtils.isEmpty(plan) ? product.getProductType() : plan + " - " + product.getProductType();
            }
            setValue(R.id.txvRpdPlan, plan);
            setValue(R.id.txvRpdCoverType, product.getCoverType());
            setValue(R.id.txvRpdSumInsured, product.getSumInsured());
            setValue(R.id.txvRpdTerm, product.getTerm());
            setValue(R.id.txvRpdPremium, TextUtils.isEmpty(product.getPremium()) ? null
                    : getString(R.string.rupee) + " " + product.getPremium().trim());
        } else {
            setValue(R.id.txvRpdPlan, null);
            setValue(R.id.txvRpdCoverType, null);
            setValue(R.id.txvRpdSumInsured, null);
            setValue(R.id.txvRpdTerm, null);
            setValue(R.id.txvRpdPremium, null);
        }

        List<GetMemberDetails> members = policy.getMemberDetails();
        GetMemberDetails proposer = findProposer(members);
        if (proposer != null) {
            setValue(R.id.txvRpdProposer, fullName(proposer));
            setValue(R.id.txvRpdProposerDob, proposer.getDob());
            setValue(R.id.txvRpdContact, mobile(proposer.getContactDetail()));
            setValue(R.id.txvRpdEmail, email(proposer.getEmailDetail()));
            setValue(R.id.txvRpdAddress, address(proposer.getAddressDetail()));
        }

        LinearLayout memberList = (LinearLayout) rootView.findViewById(R.id.llyRpdMembers);
        memberList.removeAllViews();
        if (members == null) {
            return;
        }
        RelationCodes relationCodes = new RelationCodes(activity);
        for (GetMemberDetails member : members) {
            // The proposer is listed only when insured, i.e. with a role other than PROPOSER.
            if ("PROPOSER".equalsIgnoreCase(member.getRole())) {
                continue;
            }
            String relation = member.getRelationDetail() != null ? member.getRelationDetail().getRelation() : null;
            relation = TextUtils.isEmpty(relation) ? "Self" : relationCodes.getRelationName(relation);
            TextView row = new TextView(activity);
            row.setPadding(0, 8, 0, 8);
            row.setText(getString(R.string.rpd_member_row, fullName(member), relation,
                    TextUtils.isEmpty(member.getDob()) ? "NA" : member.getDob()));
            memberList.addView(row);
        }
    }

    /**
     * The member with role PROPOSER, else the primary member who is "SELF", else the first one.
     */
    private static GetMemberDetails findProposer(List<GetMemberDetails> members) {
        if (members == null || members.isEmpty()) {
            return null;
        }
        for (GetMemberDetails member : members) {
            if ("PROPOSER".equalsIgnoreCase(member.getRole())) {
                return member;
            }
        }
        for (GetMemberDetails member : members) {
            if ("PRIMARY".equalsIgnoreCase(member.getRole()) && member.getRelationDetail() != null
                    && "SELF".equalsIgnoreCase(member.getRelationDetail().getRelation())) {
                return member;
            }
        }
        return members.get(0);
    }

    private static String fullName(GetMemberDetails member) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{member.getSalutation(), member.getFirstName(), member.getLastName()}) {
            if (!TextUtils.isEmpty(part)) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.toString();
    }

    /**
     * The MOBILE number when there is one, else the first number.
     */
    private static String mobile(List<ContactDetail> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return null;
        }
        for (ContactDetail contact : contacts) {
            if ("MOBILE".equalsIgnoreCase(contact.getContactType()) && !TextUtils.isEmpty(contact.getContactNum())) {
                return contact.getContactNum();
            }
        }
        return contacts.get(0).getContactNum();
    }

    private static String email(List<EmailDetail> emails) {
        if (emails == null || emails.isEmpty()) {
            return null;
        }
        return emails.get(0).getEmailAddress();
    }

    private static String address(List<AddressDetail> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        AddressDetail address = addresses.get(0);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getAddressLine1(), address.getAddressLine2(), address.getCity(),
                address.getState(), address.getPinCode()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }

    /**
     * Empty values show "NA", as on the other detail screens.
     */
    private void setValue(int viewId, String value) {
        ((TextView) rootView.findViewById(viewId)).setText(TextUtils.isEmpty(value) ? "NA" : value.trim());
    }
}
