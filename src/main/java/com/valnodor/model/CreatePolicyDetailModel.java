/*
 * CreatePolicyDetailModel holds one created policy's details. Gson fills it from hyphenated JSON
 * keys, and Android's Parcel moves it between components. Field names often differ from their
 * keys, so the key in each annotation is the true source. The Parcel constructor and writeToParcel
 * share one fixed field order. Both nested lists are written last and are flattened by their
 * element types' own parcel code.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreatePolicyDetailModel implements Parcelable {

    /**
     * Filled from base-product-id, not from any key called plan type.
     */
    @SerializedName("base-product-id")
    private String planType;

    @SerializedName("base-agent-id")
    private String baseAgentId;

    @SerializedName("policy-num")
    private String policyNo;

    /**
     * Has no annotation, so Gson's default naming reads it from a key named addOns, unlike the
     * hyphenated keys around it.
     */
    private String addOns;

    @SerializedName("prev-policy-expiry-dt")
    private String prevPolicyExpDate;

    @SerializedName("cover-type")
    private String coverType;

    @SerializedName("sum-insured")
    private String sumInsured;

    @SerializedName("premium")
    private String premium;

    /**
     * The term key feeds this field, and it is kept as text, not parsed into a number or a period.
     */
    @SerializedName("term")
    private String policyPeriod;

    @SerializedName("proposal-num")
    private String propsalNo;

    @SerializedName("business-type-cd")
    private String businessTypeCd;

    /**
     * From JSON this expects a boolean value. In a Parcel it travels as one byte, written as 1 for
     * true and 0 for false.
     */
    @SerializedName("is-agent-float")
    private boolean isAgentFloat;

    /**
     * Member records come from party-dOList. Each element's Parcel layout is defined by
     * CreateMemberDetailModel.
     */
    @SerializedName("party-dOList")
    private List<CreateMemberDetailModel> memberDetails;

    @SerializedName("policy-additional-details-dOList")
    private List<FriendAssureModal> policyDoList;

    /**
     * A no-argument constructor gives Gson a normal way to create the object before it sets
     * fields.
     */
    public CreatePolicyDetailModel() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel is positional, so
     * shifting one read misaligns every later field. Because most fields are strings, such a
     * shift gives wrong values rather than an error.
     */
    public CreatePolicyDetailModel(Parcel in) {
        planType = in.readString();
        baseAgentId = in.readString();
        policyNo = in.readString();
        addOns = in.readString();
        prevPolicyExpDate = in.readString();
        coverType = in.readString();
        sumInsured = in.readString();
        premium = in.readString();
        policyPeriod = in.readString();
        propsalNo = in.readString();
        businessTypeCd = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        isAgentFloat = in.readByte() != 0;

        // readTypedList fills a list it is given, so an empty list is created first for it to
        // append to.
        memberDetails = new ArrayList<>();
        in.readTypedList(memberDetails, CreateMemberDetailModel.CREATOR);

        policyDoList = new ArrayList<>();
        // The second list must be read after the first, because writeToParcel writes memberDetails
        // before policyDoList.
        in.readTypedList(policyDoList, FriendAssureModal.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray to size typed arrays
     * of this class.
     */
    public static final Creator<CreatePolicyDetailModel> CREATOR = new Creator<CreatePolicyDetailModel>() {
        @Override
        public CreatePolicyDetailModel createFromParcel(Parcel in) {
            return new CreatePolicyDetailModel(in);
        }

        @Override
        public CreatePolicyDetailModel[] newArray(int size) {
            return new CreatePolicyDetailModel[size];
        }
    };

    public String getAddOns() {
        return addOns;
    }

    public String getBaseAgentId() {
        return baseAgentId;
    }

    public String getBusinessTypeCd() {
        return businessTypeCd;
    }

    public String getCoverType() {
        return coverType;
    }

    public List<CreateMemberDetailModel> getMemberDetails() {
        return memberDetails;
    }

    public String getPlanType() {
        return planType;
    }

    public List<FriendAssureModal> getPolicyDoList() {
        return policyDoList;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public String getPremium() {
        return premium;
    }

    public String getPrevPolicyExpDate() {
        return prevPolicyExpDate;
    }

    public String getPropsalNo() {
        return propsalNo;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public boolean isAgentFloat() {
        return isAgentFloat;
    }

    public void setAddOns(String addOns) {
        this.addOns = addOns;
    }

    public void setAgentFloat(boolean agentFloat) {
        isAgentFloat = agentFloat;
    }

    public void setBaseAgentId(String baseAgentId) {
        this.baseAgentId = baseAgentId;
    }

    public void setBusinessTypeCd(String businessTypeCd) {
        this.businessTypeCd = businessTypeCd;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setMemberDetails(List<CreateMemberDetailModel> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setPolicyDoList(List<FriendAssureModal> policyDoList) {
        this.policyDoList = policyDoList;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setPrevPolicyExpDate(String prevPolicyExpDate) {
        this.prevPolicyExpDate = prevPolicyExpDate;
    }

    public void setPropsalNo(String propsalNo) {
        this.propsalNo = propsalNo;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(planType);
        dest.writeString(baseAgentId);
        dest.writeString(policyNo);
        dest.writeString(addOns);
        dest.writeString(prevPolicyExpDate);
        dest.writeString(coverType);
        dest.writeString(sumInsured);
        dest.writeString(premium);
        dest.writeString(policyPeriod);
        dest.writeString(propsalNo);
        dest.writeString(businessTypeCd);
        dest.writeByte((byte) (isAgentFloat ? 1 : 0));
        // Each element is written with its own writeToParcel. The element classes must keep their
        // read and write order in step, or this record breaks too.
        dest.writeTypedList(memberDetails);
        dest.writeTypedList(policyDoList);
    }
}
