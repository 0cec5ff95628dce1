/*
 * Holds one renewal policy as Gson reads it: plan, agent, policy and proposal numbers, expiry
 * date, cover, sum insured, premium, term, add-ons, business type, the member list and the
 * additional fields object. It also carries five values without annotations and passes everything
 * between Android components as a Parcelable. CreateRenewalPolicyModel and RenewalPolicyModel each
 * hold one, and the Parcel constructor and writeToParcel must keep a single shared field order.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.QuestionOnDialogueModel;

import java.util.ArrayList;

public class PolicyModel implements Parcelable, Cloneable {
    @SerializedName(value = "base-product-id")
    public String planType;

    @SerializedName(value = "base-agent-id")
    public String baseAgentId;

    @SerializedName(value = "policy-num")
    public String policyNo;

    @SerializedName(value = "prev-policy-expiry-dt")
    public String prevPolicyExpDate;

    @SerializedName(value = "cover-type")
    public String coverType;

    @SerializedName(value = "sum-insured")
    public String sumInsured;

    @SerializedName(value = "premium")
    public String premium;

    @SerializedName(value = "term")
    public String policyPeriod;

    @SerializedName(value = "proposal-num")
    public String propsalNo;

    @SerializedName(value = "add-ons")
    public String addOns;

    @SerializedName(value = "business-type-cd")
    public String businessTypeCd;

    @SerializedName(value = "party-dOList")
    public ArrayList<RenewalMemberDetailModel> memberDetails;

    @SerializedName(value = "policy-additional-fields-dOList")
    public PartyAdditionalModel partyAdditional;

    /**
     * These five fields have no annotation, so Gson matches them by their own names; they are
     * still written to and read from the Parcel.
     */
    public String childCount;
    public String mOldPremium;
    public ArrayList<QuestionOnDialogueModel> mQuesList;
    public String mMemberCount;
    public RenewalMemberDetailModel mProposarMember;

    public PolicyModel() {
    }


    /**
     * Reads in the order writeToParcel writes. businessTypeCd comes last in both methods even
     * though it is declared earlier, so a new field must be added at the same point in both. Null
     * lists and objects come back as null.
     */
    protected PolicyModel(Parcel in) {
        planType = in.readString();
        baseAgentId = in.readString();
        policyNo = in.readString();
        prevPolicyExpDate = in.readString();
        coverType = in.readString();
        sumInsured = in.readString();
        premium = in.readString();
        policyPeriod = in.readString();
        propsalNo = in.readString();
        addOns = in.readString();
        // Built through RenewalMemberDetailModel.CREATOR to match writeTypedList, which writes a
        // length marker so that a null list reads back as null.
        memberDetails = in.createTypedArrayList(RenewalMemberDetailModel.CREATOR);
        // readParcelable needs this class loader to find PartyAdditionalModel's CREATOR; a null
        // written by writeParcelable reads back as null.
        partyAdditional = in.readParcelable(PartyAdditionalModel.class.getClassLoader());
        childCount = in.readString();
        mOldPremium = in.readString();
        mQuesList = in.createTypedArrayList(QuestionOnDialogueModel.CREATOR);
        mMemberCount = in.readString();
        mProposarMember = in.readParcelable(RenewalMemberDetailModel.class.getClassLoader());
        businessTypeCd = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planType);
        dest.writeString(baseAgentId);
        dest.writeString(policyNo);
        dest.writeString(prevPolicyExpDate);
        dest.writeString(coverType);
        dest.writeString(sumInsured);
        dest.writeString(premium);
        dest.writeString(policyPeriod);
        dest.writeString(propsalNo);
        dest.writeString(addOns);
        dest.writeTypedList(memberDetails);
        dest.writeParcelable(partyAdditional, flags);
        dest.writeString(childCount);
        dest.writeString(mOldPremium);
        dest.writeTypedList(mQuesList);
        dest.writeString(mMemberCount);
        dest.writeParcelable(mProposarMember, flags);
        dest.writeString(businessTypeCd);
    }

    public static final Creator<PolicyModel> CREATOR = new Creator<PolicyModel>() {
        @Override
        public PolicyModel createFromParcel(Parcel in) {
            return new PolicyModel(in);
        }

        @Override
        public PolicyModel[] newArray(int size) {
            return new PolicyModel[size];
        }
    };
}
