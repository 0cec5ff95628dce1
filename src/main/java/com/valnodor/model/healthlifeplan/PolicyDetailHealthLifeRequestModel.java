/*
 * Holds the parameters of a combined health and life policy request as string fields plus a list
 * of members, and carries them either as Gson JSON or as an Android Parcel. Gson reads and writes
 * each field under its own name, except the member list, which uses the pmliPartyDOList key.
 * Callers fill the object through the setters. writeToParcel and the protected Parcel constructor,
 * which is reached through CREATOR, must visit the fields in the same order, so a new field has to
 * be added to both at the same position.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicyDetailHealthLifeRequestModel implements Parcelable {

    /**
     * Gson maps the JSON array pmliPartyDOList onto this list; the Java name is used only inside
     * the app.
     */
    @SerializedName("pmliPartyDOList")
    private List<MemberDetailModel> memberList;
    /**
     * Every value is kept as a String, numbers and flags included, and the setters store whatever
     * they are given without checks, so parsing and validation are left to the code that reads
     * them.
     */
    private String state;
    private String companyState;
    private String gstin;
    private String inputMode;
    private String productId;
    private String lifePolicyTerm;
    private String healthPolicyTerm;
    private String premiumPaymentTerm;
    private String healthExtra;
    private String employeeDiscount;
    private String ageExtra;
    private String isSmoker;
    private String channel;
    private String noOfChildren;
    private String noOfAdult;
    private String lifeDeathBenefitType;
    private String returnOfPremium;
    private String healthBenefitType;
    private String coverType;
    private String lifeSumAssured;
    private String healthSumAssured;
    private String addons;
    private String employmentDiscountValue;

    /**
     * Gson can build an instance through this empty constructor and then set the fields by
     * reflection; screens use it before calling the setters.
     */
    public PolicyDetailHealthLifeRequestModel() {
    }

    /**
     * Parcel fields carry no names, so each value is read back only by position. This sequence
     * must match writeToParcel exactly, or every value after the first mismatch lands in the wrong
     * field.
     */
    protected PolicyDetailHealthLifeRequestModel(Parcel in) {
        state = in.readString();
        companyState = in.readString();
        gstin = in.readString();
        inputMode = in.readString();
        productId = in.readString();
        lifePolicyTerm = in.readString();
        healthPolicyTerm = in.readString();
        premiumPaymentTerm = in.readString();
        healthExtra = in.readString();
        employeeDiscount = in.readString();
        ageExtra = in.readString();
        isSmoker = in.readString();
        channel = in.readString();
        noOfChildren = in.readString();
        noOfAdult = in.readString();
        lifeDeathBenefitType = in.readString();
        returnOfPremium = in.readString();
        coverType = in.readString();
        lifeSumAssured = in.readString();
        healthSumAssured = in.readString();
        addons = in.readString();
        employmentDiscountValue = in.readString();
        // The member list sits between employmentDiscountValue and healthBenefitType because
        // writeToParcel writes it there. Each element is rebuilt through
        // MemberDetailModel.CREATOR, and a list written as null comes back as null rather than
        // empty.
        memberList = in.createTypedArrayList(MemberDetailModel.CREATOR);
        // healthBenefitType is read last even though it is declared among the middle fields,
        // because the write side puts it after the member list.
        healthBenefitType = in.readString();
    }

    /**
     * Android finds this public static field by its exact name CREATOR when it rebuilds the object
     * from a Parcel, for example from Intent extras.
     */
    public static final Creator<PolicyDetailHealthLifeRequestModel> CREATOR = new Creator<PolicyDetailHealthLifeRequestModel>() {
        @Override
        public PolicyDetailHealthLifeRequestModel createFromParcel(Parcel in) {
            return new PolicyDetailHealthLifeRequestModel(in);
        }

        @Override
        public PolicyDetailHealthLifeRequestModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them in itself.
            return new PolicyDetailHealthLifeRequestModel[size];
        }
    };

    public String getAddons() {
        return addons;
    }

    public String getAgeExtra() {
        return ageExtra;
    }

    public String getChannel() {
        return channel;
    }

    public String getCompanyState() {
        return companyState;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public String getEmploymentDiscountValue() {
        return employmentDiscountValue;
    }

    public String getGstin() {
        return gstin;
    }

    public String getHealthBenefitType() {
        return healthBenefitType;
    }

    public String getHealthExtra() {
        return healthExtra;
    }

    public String getHealthPolicyTerm() {
        return healthPolicyTerm;
    }

    public String getHealthSumAssured() {
        return healthSumAssured;
    }

    public String getInputMode() {
        return inputMode;
    }

    public String getIsSmoker() {
        return isSmoker;
    }

    public String getLifeDeathBenefitType() {
        return lifeDeathBenefitType;
    }

    public String getLifePolicyTerm() {
        return lifePolicyTerm;
    }

    public String getLifeSumAssured() {
        return lifeSumAssured;
    }

    /**
     * Returns the stored list itself and not a copy, so a caller who changes it also changes this
     * request.
     */
    public List<MemberDetailModel> getMemberList() {
        return memberList;
    }

    public String getNoOfAdult() {
        return noOfAdult;
    }

    public String getNoOfChildren() {
        return noOfChildren;
    }

    public String getPremiumPaymentTerm() {
        return premiumPaymentTerm;
    }

    public String getProductId() {
        return productId;
    }

    public String getReturnOfPremium() {
        return returnOfPremium;
    }

    public String getState() {
        return state;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public void setAgeExtra(String ageExtra) {
        this.ageExtra = ageExtra;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public void setEmploymentDiscountValue(String employmentDiscountValue) {
        this.employmentDiscountValue = employmentDiscountValue;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setHealthBenefitType(String healthBenefitType) {
        this.healthBenefitType = healthBenefitType;
    }

    public void setHealthExtra(String healthExtra) {
        this.healthExtra = healthExtra;
    }

    public void setHealthPolicyTerm(String healthPolicyTerm) {
        this.healthPolicyTerm = healthPolicyTerm;
    }

    public void setHealthSumAssured(String healthSumAssured) {
        this.healthSumAssured = healthSumAssured;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public void setIsSmoker(String isSmoker) {
        this.isSmoker = isSmoker;
    }

    public void setLifeDeathBenefitType(String lifeDeathBenefitType) {
        this.lifeDeathBenefitType = lifeDeathBenefitType;
    }

    public void setLifePolicyTerm(String lifePolicyTerm) {
        this.lifePolicyTerm = lifePolicyTerm;
    }

    public void setLifeSumAssured(String lifeSumAssured) {
        this.lifeSumAssured = lifeSumAssured;
    }

    /**
     * Keeps the reference it is given, so later changes to the caller's list also appear in this
     * request and in anything parceled afterwards.
     */
    public void setMemberList(List<MemberDetailModel> memberList) {
        this.memberList = memberList;
    }

    public void setNoOfAdult(String noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    public void setNoOfChildren(String noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setPremiumPaymentTerm(String premiumPaymentTerm) {
        this.premiumPaymentTerm = premiumPaymentTerm;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReturnOfPremium(String returnOfPremium) {
        this.returnOfPremium = returnOfPremium;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Zero means the parcel holds no file descriptors, which is true because only strings and a
     * typed list are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(state);
        parcel.writeString(companyState);
        parcel.writeString(gstin);
        parcel.writeString(inputMode);
        parcel.writeString(productId);
        parcel.writeString(lifePolicyTerm);
        parcel.writeString(healthPolicyTerm);
        parcel.writeString(premiumPaymentTerm);
        parcel.writeString(healthExtra);
        parcel.writeString(employeeDiscount);
        parcel.writeString(ageExtra);
        parcel.writeString(isSmoker);
        parcel.writeString(channel);
        parcel.writeString(noOfChildren);
        parcel.writeString(noOfAdult);
        parcel.writeString(lifeDeathBenefitType);
        parcel.writeString(returnOfPremium);
        parcel.writeString(coverType);
        parcel.writeString(lifeSumAssured);
        parcel.writeString(healthSumAssured);
        parcel.writeString(addons);
        parcel.writeString(employmentDiscountValue);
        // writeTypedList writes a count and then each MemberDetailModel through its own
        // writeToParcel. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        parcel.writeTypedList(memberList);
        parcel.writeString(healthBenefitType);
    }
}
