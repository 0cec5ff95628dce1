/*
 * Shows the proposer of a renewal policy in an editable form, then writes the edits back and moves
 * to the next renewal screen. onCreateView inflates the layout once, binds the fields, reads the
 * parcelable policy from the arguments and fills the form from it. A continue click validates the
 * form, copies it into that same member object and passes the changed policy on in a new bundle.
 * Filling and saving choose the member the same way: the policy's own proposer member when set,
 * else the one findProposerIndex picks. Only contact number, email and both address lines are
 * written back; the other fields are shown but never saved.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.renewal.getpolictdetail.PolicyModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;

import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

public class RenewalProposalDetailModifyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept across onCreateView calls so that the layout is inflated, bound and filled only once
     * per fragment instance.
     */
    private View rootView;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText dobField;
    private EditText emailField;
    private EditText contactNumberField;
    private EditText pinCodeField;
    private EditText address1Field;
    private EditText address2Field;
    private EditText cityField;
    private EditText stateField;
    private EditText salutationField;
    /**
     * Parcelable taken from the arguments; saveProposerMember edits the selected member in place,
     * and this same object is then put into the next fragment's bundle.
     */
    private RenewalPolicyModel renewalPolicy;


    /**
     * Does nothing for a null policy. If the list lookup fails, for example an empty memberDetails
     * list making get(0) throw, the exception reaches the try in onCreateView.
     */
    public void fillFromPolicy(PolicyModel mPolicy) {
        if (mPolicy != null) {
            if (mPolicy.mProposarMember != null)
                showMemberDetails(mPolicy.mProposarMember);
            else {
                int index = findProposerIndex(mPolicy);
                showMemberDetails(mPolicy.memberDetails.get(index));
            }
        }
    }

    /**
     * Name, date of birth, salutation and address fields are set only when the source value is
     * non-empty, so empty values leave earlier text in place. Contact number and email are always
     * set.
     */
    public void showMemberDetails(RenewalMemberDetailModel member) {
        if (!StringUtils.isNullOrEmpty(member.salutation)) {
            salutationField.setText(member.salutation);
        }

        if (!StringUtils.isNullOrEmpty(member.firstName))
            firstNameField.setText(member.firstName);
        if (!StringUtils.isNullOrEmpty(member.lastName))
            lastNameField.setText(member.lastName);
        if (!StringUtils.isNullOrEmpty(member.dob))
            dobField.setText(member.dob);

        // Stays empty when there are no contact entries, or several with no MOBILE one, so the
        // field is cleared in those cases.
        String contact = "";
        if (member.contactDetail != null && !member.contactDetail.isEmpty()) {
            if (member.contactDetail.size() > 1) {
                // The last MOBILE entry decides; an empty number there clears the result
                for (ContactDetail detail : member.contactDetail) {
                    if (detail.getContactType().equalsIgnoreCase("MOBILE")) {
                        if (!StringUtils.isNullOrEmpty(detail.getContactNum()))
                            contact = detail.getContactNum();
                        else
                            contact = "";
                    }
                }
            } else {
                // A lone entry is used whatever its contact type. For example, a single HOME entry
                // with number 221 fills the field with 221.
                if (!StringUtils.isNullOrEmpty(member.contactDetail.get(0).getContactNum()))
                    contact = member.contactDetail.get(0).getContactNum();
            }
        }
        contactNumberField.setText(contact);
        // An email already on record locks the field so it cannot be changed; with no email the
        // field is cleared and left editable.
        if (!StringUtils.isNullOrEmpty(member.emailDetail.getEmailAddress())) {
            emailField.setText(member.emailDetail.getEmailAddress());
            emailField.setEnabled(false);
        } else {
            emailField.setText("");
            emailField.setEnabled(true);
        }

        // Only the first address entry is read.
        if (!StringUtils.isNullOrEmpty(member.addressDetails.get(0).getAddressLine1()))
            address1Field.setText(member.addressDetails.get(0).getAddressLine1());
        if (!StringUtils.isNullOrEmpty(member.addressDetails.get(0).getAddressLine2()))
            address2Field.setText(member.addressDetails.get(0).getAddressLine2());
        if (!StringUtils.isNullOrEmpty(member.addressDetails.get(0).getPinCode()))
            pinCodeField.setText(member.addressDetails.get(0).getPinCode());
        if (!StringUtils.isNullOrEmpty(member.addressDetails.get(0).getCity()))
            cityField.setText(member.addressDetails.get(0).getCity());
        if (!StringUtils.isNullOrEmpty(member.addressDetails.get(0).getState()))
            stateField.setText(member.addressDetails.get(0).getState());
    }

    protected void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same member choice as fillFromPolicy, so the writes land on the member the form was
     * filled from. Does nothing when no policy was passed in.
     */
    public void saveProposerMember() {
        if (renewalPolicy != null) {
            if (renewalPolicy.policy.mProposarMember != null)
                copyFormToMember(renewalPolicy.policy.mProposarMember);
            else {
                int index = findProposerIndex(renewalPolicy.policy);
                copyFormToMember(renewalPolicy.policy.memberDetails.get(index));
            }
        }

    }

    public void copyFormToMember(RenewalMemberDetailModel memberDetail) {
        if (memberDetail.contactDetail == null || memberDetail.contactDetail.isEmpty()) {
            memberDetail.contactDetail = new ArrayList<>();
            memberDetail.contactDetail.add(new ContactDetail());
            memberDetail.contactDetail.get(0).setContactType("MOBILE");
        }
        // Writes to the contact entry the form was filled from: the last MOBILE entry when there
        // are several, otherwise the first. When there were no contacts, a single MOBILE entry is
        // created first so that index 0 exists.
        int mobileIndex = 0;
        if (memberDetail.contactDetail.size() > 1) {
            for (int i = 0; i < memberDetail.contactDetail.size(); i++) {
                if ("MOBILE".equalsIgnoreCase(memberDetail.contactDetail.get(i).getContactType()))
                    mobileIndex = i;
            }
        }
        // Stored trimmed, while validateFields checked the untrimmed text.
        memberDetail.contactDetail.get(mobileIndex).setContactNum(contactNumberField.getText().toString().trim());

        memberDetail.addressDetails.get(0).setAddressLine1(address1Field.getText().toString().trim());
        // An empty field keeps the stored second line rather than clearing it. The check runs on
        // untrimmed text, so a field holding only spaces passes it and stores an empty string
        // after trimming.
        if (!StringUtils.isNullOrEmpty(address2Field.getText().toString()))
            memberDetail.addressDetails.get(0).setAddressLine2(address2Field.getText().toString().trim());
        memberDetail.emailDetail.setEmailAddress(emailField.getText().toString().trim());
    }


    public boolean validateFields() {
        if (TextUtils.isEmpty(contactNumberField.getText())) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.enter_contact_no));
            return false;
        } else if (!Patterns.PHONE.matcher(contactNumberField.getText()).matches()) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.enter_valid_contact_no));
            return false;
        } else if (contactNumberField.getText().length() < 10) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.enter_contact_number_length_limit));
            return false;
        } else if (TextUtils.isEmpty(emailField.getText())) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.enter_email));
            return false;

        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText()).matches()) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.enter_valid_email));
            return false;
        } else if (TextUtils.isEmpty(address1Field.getText())) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.enter_address));
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the continue button is wired to this listener, in bindViews.
        switch (view.getId()) {
            case R.id.mContinueBtn:
                if (validateFields()) {
                    // Must run after validation and before the bundle is built, so the next screen
                    // receives the edited policy.
                    saveProposerMember();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("from_renewal", true);
                    bundle.putParcelable("renewal_detail_policy", renewalPolicy);
                    // Quick renew goes straight to the summary with plan type Care and keeps the
                    // quick-renew flag. Otherwise it goes to the modify screen. Both screens are
                    // opened with the third argument of replaceFragment set to true.
                    if (getArguments().getBoolean("is_from_quick_renew", false)) {
                        bundle.putString("planType", "Care");
                        bundle.putBoolean("is_from_quick_renew", true);
                        ((MainActivity) activity).replaceFragment(new RenewalSummaryFragment(), bundle, true);
                    } else
                        ((MainActivity) activity).replaceFragment(new RenewalModifyFragment(), bundle, true);
                }
                break;


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle("Proposal Details", false);
        // On a later call the cached view is returned as it is, so the form keeps its edits and is
        // not refilled from the arguments.
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal_Detail");
            rootView = inflater.inflate(R.layout.fragment_renewal_proposal_detail, container, false);
            new PrefsHelper(activity, getString(R.string.app_name));
            // Must run before filling, because fillFromPolicy writes into the bound fields.
            bindViews();

            if (getArguments() != null && getArguments().getParcelable("renewal_detail_policy") != null) {
                renewalPolicy = getArguments().getParcelable("renewal_detail_policy");
                // Any exception while filling, for example a missing member, email or address
                // entry, shows a generic toast. Fields set before the failure keep their values.
                try {
                    fillFromPolicy(renewalPolicy.policy);
                } catch (Exception e) {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        } else {
            // Do not inflate the layout again.
            // Recreating a view may result in losing states.
            // We are re-using the old view but we must remove it from its parent,
            // because the parent won't let a View have multiple parents.
            ViewParent parent = rootView.getParent();
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned for reuse.
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Returns the first member in list order whose role is PROPOSER, or whose role is PRIMARY with
     * relation SELF, ignoring case. For example, roles PRIMARY/SPOUSE, PRIMARY/SELF and PROPOSER
     * give index 1. When nothing matches it falls back to 0, including for an empty list, where
     * the caller's get(0) then throws.
     */
    public int findProposerIndex(PolicyModel policy) {
        for (int i = 0; i < policy.memberDetails.size(); i++) {
            if (policy.memberDetails.get(i).role.equalsIgnoreCase("PROPOSER")) {
                return i;
            } else if (policy.memberDetails.get(i).role.equalsIgnoreCase("PRIMARY")
                    && policy.memberDetails.get(i).relation.equalsIgnoreCase("SELF")) {
                return i;
            }
        }
        return 0;
    }

    public void bindViews() {
        // Also registers this fragment as the continue button's click listener, which is why
        // onClick needs no other setup.
        rootView.findViewById(R.id.mContinueBtn).setOnClickListener(this);
        salutationField = (EditText) rootView.findViewById(R.id.mSalutation);
        firstNameField = (EditText) rootView.findViewById(R.id.mFirstName);
        lastNameField = (EditText) rootView.findViewById(R.id.mLastName);
        dobField = (EditText) rootView.findViewById(R.id.mDob);
        emailField = (EditText) rootView.findViewById(R.id.mEmail);
        contactNumberField = (EditText) rootView.findViewById(R.id.mContactNumber);
        pinCodeField = (EditText) rootView.findViewById(R.id.mPinCode);
        address1Field = (EditText) rootView.findViewById(R.id.mAddress1);
        address2Field = (EditText) rootView.findViewById(R.id.mAddress2);
        cityField = (EditText) rootView.findViewById(R.id.mCity);
        stateField = (EditText) rootView.findViewById(R.id.mState);
    }
}
