/*
 * Shows a renewal policy passed in the fragment arguments and lets the user go on to a quick or a
 * modified renewal. The first time the view is created, the layout is inflated, bindViews looks up
 * its views, the parcelable model is saved to preferences as JSON, and showPolicyDetails fills the
 * views from its policy; later calls reuse the same view. onResume reloads the model from that
 * JSON, and onClick passes the current model on to RenewalProposalDetailModifyFragment. Member
 * ages split the member count into adults and children.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.StringUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.renewal.getpolictdetail.PolicyModel;
import com.valnodor.model.renewal.getpolictdetail.ProductPlanOptionModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalMemberDetailModel;
import com.valnodor.model.renewal.getpolictdetail.RenewalPolicyModel;

import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class RenewalPolicyFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private TextView premiumText, policyNumberText, totalMembersText, adultsText, childrenText, coverTypeText, sumInsuredText, planText, tenureText, addonsText, nameText, emailText, phoneText, dobText,
            address1Text, address2Text;
    /**
     * countChildren counts members whose whole-year age is below this limit as children; with 18,
     * a member aged 17 is a child and one aged 18 is an adult.
     */
    private int childAgeLimit = 18;
    private PrefsHelper preferenceHelper;
    /**
     * Set from the arguments in onCreateView and replaced in onResume by the copy decoded from
     * preferences; getPlanDescription and onClick read whatever it holds at the time.
     */
    private RenewalPolicyModel policyModel;
    /**
     * The same Gson type is used to write the model to preferences and to read it back.
     */
    private Type policyModelType = new TypeToken<RenewalPolicyModel>() {
    }.getType();

    /**
     * Counts calendar years between the dates and takes one off when the birthday has not yet come
     * in the later date's year, comparing month first and then day. For month 6 day 15 against
     * month 6 day 14 with a year gap of 24, the months tie and 15 > 14, so the result is 23.
     */
    public static int yearsBetween( DateTime dateOfBirth, DateTime now) {
        Calendar d1 = toCalendar(dateOfBirth.toDate());
        Calendar d2 = toCalendar(now.toDate());
        int diff = d2.get(Calendar.YEAR) - d1.get(Calendar.YEAR);
        if (d1.get(Calendar.MONTH) > d2.get(Calendar.MONTH) ||  (d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH) && d1.get(Calendar.DATE) > d2.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }
    // dob is expected as MM-dd-yyyy
    private int ageInYears(String dob) {
        // Part 2 is read as the year, part 0 as the month and part 1 as the day. A string with
        // fewer than three parts or a non-numeric part throws, and that reaches the catch around
        // showPolicyDetails in onCreateView.
        String dobArr[] = dob.split("-");
        Calendar now = Calendar.getInstance();
        DateTime dateTime = new DateTime(Integer.parseInt(dobArr[2]), Integer.parseInt(dobArr[0]), Integer.parseInt(dobArr[1]), 0, 0, 0, 0);
        // Calendar months start at 0 and Joda months start at 1, hence the + 1. Both dates are set
        // to midnight, so only the day counts.
        DateTime now2 = new DateTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);

        yearsBetween(dateTime, now2);

        // The period's year field holds only whole years, so a birthday not yet reached this year
        // gives one year less.
        Period p = new Period(dateTime, now2);

        return p.getYears();
    }

    /**
     * Uses the default time zone with US locale rules; yearsBetween reads only year, month and day
     * from the result.
     */
    public static Calendar toCalendar(Date date){
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
    /**
     * Calls ageInYears on every member's dob, so each member needs a parseable birth date. The
     * result is later subtracted from the member total to give the number of adults.
     */
    public int countChildren(ArrayList<RenewalMemberDetailModel> memberDetail) {
        int children = 0;
        for (RenewalMemberDetailModel rmd : memberDetail) {
            int age = ageInYears(rmd.dob);
            if (age < childAgeLimit) {
                children++;
            }
        }
        return children;
    }

    /**
     * Returns the first member whose role is PROPOSER, or whose role is PRIMARY with relation
     * SELF, matched without regard to case. When none matches it returns 0, so the first member is
     * shown. Role must be non-null on each member checked, and relation is read only when role is
     * PRIMARY.
     */
    public int findProposerIndex(PolicyModel policy) {
        for (int i = 0; i < policy.memberDetails.size(); i++) {
            if (policy.memberDetails.get(i).role.equalsIgnoreCase("PROPOSER")||(policy.memberDetails.get(i).role.equalsIgnoreCase("PRIMARY") && policy.memberDetails.get(i).relation.equalsIgnoreCase("SELF"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Searches the model's plan options for an entry with the same cover type and code, both
     * compared without regard to case, and returns its description. A null or empty list, or no
     * match, returns the code itself. It reads policyModel, which must be set before the call.
     */
    public String getPlanDescription(String coverType, String code) {
        if (policyModel.mPlanOptions != null && !policyModel.mPlanOptions.isEmpty()) {
            for (ProductPlanOptionModel ppom : policyModel.mPlanOptions) {
                if (ppom.coverType.equalsIgnoreCase(coverType)) {
                    if (ppom.code.equalsIgnoreCase(code)) {
                        return ppom.description;
                    }
                }
            }
        }
        return code;
    }

    /**
     * Must run after the layout is inflated into rootView and before showPolicyDetails, which
     * writes to these views; both buttons are routed to onClick.
     */
    public void bindViews() {
        rootView.findViewById(R.id.mQuickRenewBtn).setOnClickListener(this);
        rootView.findViewById(R.id.mModifyRenewBtn).setOnClickListener(this);

        premiumText = (TextView) rootView.findViewById(R.id.mPremiumText);
        policyNumberText = (TextView) rootView.findViewById(R.id.mPolicyNumber);
        totalMembersText = (TextView) rootView.findViewById(R.id.mTotalMembers);
        adultsText = (TextView) rootView.findViewById(R.id.mAdults);
        childrenText = (TextView) rootView.findViewById(R.id.mChildren);
        coverTypeText = (TextView) rootView.findViewById(R.id.mCoverType);
        sumInsuredText = (TextView) rootView.findViewById(R.id.mSumInsured);
        planText = (TextView) rootView.findViewById(R.id.mPlan);
        tenureText = (TextView) rootView.findViewById(R.id.mTenure);

        addonsText = (TextView) rootView.findViewById(R.id.mAddonsText);

        nameText = (TextView) rootView.findViewById(R.id.mName);
        emailText = (TextView) rootView.findViewById(R.id.mEmailAddress);
        phoneText = (TextView) rootView.findViewById(R.id.mPhone);
        dobText = (TextView) rootView.findViewById(R.id.mDobText);
        address1Text = (TextView) rootView.findViewById(R.id.mAddress1);
        address2Text = (TextView) rootView.findViewById(R.id.mAddress2);
    }

    /**
     * Null input leaves every view as the layout set it. Null or empty fields are skipped, so
     * their views keep their earlier text. Exceptions from missing nested data reach the caller;
     * onCreateView catches them and shows a toast.
     */
    public void showPolicyDetails(PolicyModel policyDetail) {
        if (policyDetail != null) {
            int propoerIndex = findProposerIndex(policyDetail);
            // The plan label is always Care, the same planType that the quick renew button passes
            // on.
            planText.setText("Care");
            if (!StringUtils.isNullOrEmpty(policyDetail.premium)) {
                premiumText.setText(getResources().getString(R.string.rupee) + " " + policyDetail.premium);
            }
            if (!StringUtils.isNullOrEmpty(policyDetail.policyNo)) {
                policyNumberText.setText(policyDetail.policyNo);
            }

            if (!StringUtils.isNullOrEmpty(policyDetail.coverType)) {
                coverTypeText.setText(policyDetail.coverType);
            }

            if (!StringUtils.isNullOrEmpty(policyDetail.sumInsured)) {
                // The sum insured code is shown as the description of a plan option with a
                // matching cover type, or as the raw code when none matches.
                sumInsuredText.setText(getPlanDescription(policyDetail.coverType, policyDetail.sumInsured));
            }
            if (!StringUtils.isNullOrEmpty(policyDetail.policyPeriod)) {
                // A single leading zero is added, so a period of 2 shows as 02; member counts
                // below get the same prefix.
                tenureText.setText("0" + policyDetail.policyPeriod);
            }
            if (!StringUtils.isNullOrEmpty(policyDetail.addOns)) {
                // Any add-on text that contains PA, even inside a longer string, shows the quick
                // renew button and hides the modify button. Without it, both keep the visibility
                // the layout gave them.
                if(policyDetail.addOns.contains("PA")){
                    rootView.findViewById(R.id.mQuickRenewBtn).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.mModifyRenewBtn).setVisibility(View.GONE);
                }
                addonsText.setText(policyDetail.addOns);
            } else {
                // With no add-ons, the whole add-on section is hidden rather than left with an
                // empty label.
                rootView.findViewById(R.id.mAddonsLayout).setVisibility(View.GONE);
            }
            if (policyDetail.memberDetails != null && !policyDetail.memberDetails.isEmpty()) {
                totalMembersText.setText("0" + policyDetail.memberDetails.size());

                // A single member is shown as one adult without computing any age, so that
                // member's dob is never parsed.
                if (policyDetail.memberDetails.size() == 1) {
                    adultsText.setText("01");
                    childrenText.setText("00");
                    policyDetail.childCount = "0";
                } else {
                    // With 4 members, one of them under the limit, children shows 01 and adults
                    // shows 03.
                    policyDetail.childCount = String.valueOf(countChildren(policyDetail.memberDetails));
                    if (!StringUtils.isNullOrEmpty(policyDetail.childCount)) {
                        childrenText.setText("0" + policyDetail.childCount);
                        adultsText.setText("0" + (policyDetail.memberDetails.size() - Integer.parseInt(policyDetail.childCount)));
                    } else {
                        childrenText.setText("00");
                        adultsText.setText("0" + policyDetail.memberDetails.size());
                    }
                }
                // If the policy carries a separate proposer record, its details fill the contact
                // section; otherwise the member chosen by findProposerIndex does.
                String phone = "";
                if (policyDetail.mProposarMember != null) { // details of the separate proposer
                    String name = "";
                    if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.firstName)) {
                        name += policyDetail.mProposarMember.firstName;
                    }
                    if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.lastName)) {
                        name += policyDetail.mProposarMember.lastName;
                    }
                    nameText.setText(name);
                    // This branch expects emailDetail to be present and addressDetails to hold at
                    // least one entry. Otherwise an exception stops the remaining fields from
                    // being filled and is handled in onCreateView.
                    if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.emailDetail.getEmailAddress())) {
                        emailText.setText(policyDetail.mProposarMember.emailDetail.getEmailAddress());
                    }
                    if (policyDetail.mProposarMember.contactDetail != null && !policyDetail.mProposarMember.contactDetail.isEmpty()) {
                        // A lone contact entry is used whatever its type. Among several, only
                        // MOBILE entries count, and a MOBILE entry with an empty number clears any
                        // number found before it.
                        if (policyDetail.mProposarMember.contactDetail.size() > 1) {
                            // the last MOBILE entry decides the number
                            for (ContactDetail cd : policyDetail.mProposarMember.contactDetail) {
                                if (cd.getContactType().equalsIgnoreCase("MOBILE")) {
                                    if (!StringUtils.isNullOrEmpty(cd.getContactNum())) {
                                        phone = cd.getContactNum();
                                    } else {
                                        phone = "";
                                    }
                                }
                            }
                        } else {
                            if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.contactDetail.get(0).getContactNum())) {
                                phone = policyDetail.mProposarMember.contactDetail.get(0).getContactNum();
                            }
                        }
                    }
                    // phone stays empty when no contact qualifies, so this field is cleared rather
                    // than left unchanged.
                    phoneText.setText(phone);
                    if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.dob)) {
                        // Each dash in the birth date becomes a slash for display.
                        dobText.setText(policyDetail.mProposarMember.dob.replaceAll("-", "/"));
                    }
                    if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.addressDetails.get(0).getAddressLine1())) {
                        address1Text.setText(policyDetail.mProposarMember.addressDetails.get(0).getAddressLine1());
                    }
                    if (!StringUtils.isNullOrEmpty(policyDetail.mProposarMember.addressDetails.get(0).getAddressLine2())) {
                        address2Text.setText(policyDetail.mProposarMember.addressDetails.get(0).getAddressLine2());
                    }
                } else { // details of the proposing member
                    // propoerIndex is 0 when no member matched the proposer rule, so the first
                    // member's details appear here.
                    String name = "";
                    if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).firstName)) {
                        name += policyDetail.memberDetails.get(propoerIndex).firstName;
                    }
                    if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).lastName)) {
                        name += policyDetail.memberDetails.get(propoerIndex).lastName;
                    }
                    nameText.setText(name);
                    if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).emailDetail.getEmailAddress())) {
                        emailText.setText(policyDetail.memberDetails.get(propoerIndex).emailDetail.getEmailAddress());
                    }
                    if (policyDetail.memberDetails.get(propoerIndex).contactDetail != null && !policyDetail.memberDetails.get(propoerIndex).contactDetail.isEmpty()) {
                        // The same contact rules as the separate-proposer branch apply: a lone
                        // entry is used whatever its type, and among several entries the MOBILE
                        // ones decide.
                        if (policyDetail.memberDetails.get(propoerIndex).contactDetail.size() > 1) {
                            // the last MOBILE entry decides the number
                            for (ContactDetail cd : policyDetail.memberDetails.get(propoerIndex).contactDetail) {
                                if (cd.getContactType().equalsIgnoreCase("MOBILE")) {
                                    if (!StringUtils.isNullOrEmpty(cd.getContactNum())) {
                                        phone = cd.getContactNum();
                                    } else {
                                        phone = "";
                                    }
                                }
                            }
                        } else {
                            if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).contactDetail.get(0).getContactNum())) {
                                phone = policyDetail.memberDetails.get(propoerIndex).contactDetail.get(0).getContactNum();
                            }
                        }
                    }
                    phoneText.setText(phone);
                    if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).dob)) {
                        dobText.setText(policyDetail.memberDetails.get(propoerIndex).dob.replaceAll("-", "/"));
                    }
                    if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).addressDetails.get(0).getAddressLine1())) {
                        address1Text.setText(policyDetail.memberDetails.get(propoerIndex).addressDetails.get(0).getAddressLine1());
                    }
                    if (!StringUtils.isNullOrEmpty(policyDetail.memberDetails.get(propoerIndex).addressDetails.get(0).getAddressLine2())) {
                        address2Text.setText(policyDetail.memberDetails.get(propoerIndex).addressDetails.get(0).getAddressLine2());
                    }
                }
            }
        }
    }

    /**
     * Shows a short toast on the host activity; it carries the generic error when filling the
     * views fails.
     */
    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
    	Bundle bundle = null;
        // Both buttons open RenewalProposalDetailModifyFragment with from_renewal and the current
        // policyModel. Quick renew also passes planType Care and is_from_quick_renew, which the
        // modify path leaves out.
        switch (v.getId()) {
            case R.id.mQuickRenewBtn:
            	bundle = new Bundle();
                bundle.putBoolean("from_renewal", true);
                bundle.putString("planType", "Care");
                // policyModel here may be the copy decoded in onResume rather than the object that
                // came in the arguments.
                bundle.putParcelable("renewal_detail_policy", policyModel);
                bundle.putBoolean("is_from_quick_renew", true);
                ((MainActivity) activity).replaceFragment(new RenewalProposalDetailModifyFragment(), bundle, true);
                break;
            case R.id.mModifyRenewBtn:
            	bundle = new Bundle();
                bundle.putBoolean("from_renewal", true);
                bundle.putParcelable("renewal_detail_policy", policyModel);
                ((MainActivity) activity).replaceFragment(new RenewalProposalDetailModifyFragment(), bundle, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle("Renew your Policy", false);
        // rootView is kept while the fragment lives, so tracking, inflation, binding and filling
        // run only the first time, while the toolbar title is set on every call.
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal_Detail");
            rootView = inflater.inflate(R.layout.fragment_renewal_policy_detail, container, false);
            // preferenceHelper is created only here, so onResume relies on onCreateView having run
            // first, which the fragment lifecycle provides.
            preferenceHelper = new PrefsHelper(activity, getString(R.string.app_name));
            bindViews();
            if (getArguments() != null && getArguments().getParcelable("renewal_detail_policy") != null) {
                policyModel = getArguments().getParcelable("renewal_detail_policy");
                // The JSON is taken before showPolicyDetails runs, so values it later sets on the
                // policy, such as childCount, are not in the stored copy that onResume reloads.
                String getPolicyDetailString = new Gson().toJson(policyModel, policyModelType);
                preferenceHelper.putString("renewal_detail_policy1", getPolicyDetailString);
                // Any exception while filling, such as an unparseable birth date or a missing
                // nested record, becomes the generic toast, and the views already filled keep
                // their text.
                try {
                    showPolicyDetails(policyModel.policy);
                } catch (Exception e) {
                    showToast(getString(R.string.something_went_wrong));
                }
            }
        } else {
            // A View can have only one parent, so the cached rootView is detached from the
            // container it was left in before it is returned for a new one.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) { // if rootView is having any parent, remove it
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. An empty stored string keeps the current model, and a decode
        // failure is ignored, which also keeps it.
        if (!StringUtils.isNullOrEmpty(preferenceHelper.getString("renewal_detail_policy1", ""))) {
            try {
                policyModel = new Gson().fromJson(preferenceHelper.getString("renewal_detail_policy1", ""), policyModelType);
            } catch (Exception e) {
            }
        }
    }
}
