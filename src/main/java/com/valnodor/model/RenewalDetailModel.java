/*
 * Represents one policy renewal record that Gson fills from hyphenated JSON keys and that travels
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: twenty strings, then the int graceDayDiff. Adding, removing
 * or reordering a field on one side without the other makes every later value land in the wrong
 * field. Lists of these records arrive nested inside RenewalResponseModel and
 * RenewalSearchResponseModel.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RenewalDetailModel implements Parcelable {
    /**
     * The Android framework uses this CREATOR to rebuild instances and arrays when unparcelling,
     * and it delegates to the parcel constructor.
     */
    public static final Creator<RenewalDetailModel> CREATOR = new Creator<RenewalDetailModel>() {
        @Override
        public RenewalDetailModel createFromParcel(Parcel parcel) {
            return new RenewalDetailModel(parcel);
        }

        @Override
        public RenewalDetailModel[] newArray(int size) {
            return new RenewalDetailModel[size];
        }
    };
    @SerializedName("agent-iD")
    private String agentId = "";
    @SerializedName("contact-num")
    private String contactNum = "";
    @SerializedName("cover-type")
    private String coverType = "";
    @SerializedName("customer-name")
    private String customerName = "";
    @SerializedName("email-address")
    private String emailAddress = "";
    @SerializedName("entity-location")
    private String entityLocation = "";
    @SerializedName("entity-number")
    private String entityNumber = "";
    private int graceDayDiff;
    @SerializedName("id-long-value")
    private String id = "";
    @SerializedName("renewalinvitation-status")
    private String invitationStatus = "";
    /**
     * The JSON key "_new" cannot be a Java identifier of the same meaning, so it maps to new_.
     */
    @SerializedName("_new")
    private String new_ = "";
    @SerializedName("noof-insured")
    private String noOfInsured = "";
    @SerializedName("parent-agent-id")
    private String parentAgentId;


    @SerializedName("plan")
    private String plan = "";
    @SerializedName("policy-num")
    private String policyNumber = "";
    @SerializedName("renewalin-progress-status")
    private String progressStatus = "";
    @SerializedName("renewal-date")
    private String renewalDate = "";
    @SerializedName("renewal-premium")
    private String renewalPremium = "";
    @SerializedName("rm-id")
    private String rmId = "";
    @SerializedName("status")
    private String status = "";
    @SerializedName("sum-insured")
    private String sumInsured = "";

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The read order mirrors writeToParcel one-for-one. For example, the first readString restores
     * invitationStatus and the twentieth restores parentAgentId, before the final readInt restores
     * graceDayDiff.
     */
    public RenewalDetailModel(Parcel parcel) {
        this.invitationStatus = parcel.readString();
        this.progressStatus = parcel.readString();
        this.policyNumber = parcel.readString();
        this.renewalPremium = parcel.readString();
        this.customerName = parcel.readString();
        this.renewalDate = parcel.readString();
        this.noOfInsured = parcel.readString();
        this.sumInsured = parcel.readString();
        this.rmId = parcel.readString();
        this.id = parcel.readString();
        this.status = parcel.readString();
        this.contactNum = parcel.readString();
        this.coverType = parcel.readString();
        this.plan = parcel.readString();
        this.entityLocation = parcel.readString();
        this.agentId = parcel.readString();
        this.new_ = parcel.readString();
        this.emailAddress = parcel.readString();
        this.entityNumber = parcel.readString();
        this.parentAgentId = parcel.readString();
        this.graceDayDiff = parcel.readInt();
    }

    /**
     * Gson can use this no-arg constructor, which keeps the field initializers in effect for keys
     * that are missing.
     */
    public RenewalDetailModel() {
    }

    public String getInvitationStatus() {
        return this.invitationStatus;
    }

    public void setInvitationStatus(String invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public String getProgressStatus() {
        return this.progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getPolicyNumber() {
        return this.policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getRenewalPremium() {
        return this.renewalPremium;
    }

    public void setRenewalPremium(String renewalPremium) {
        this.renewalPremium = renewalPremium;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRenewalDate() {
        return this.renewalDate;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public String getNoOfInsured() {
        return this.noOfInsured;
    }

    public void setNoOfInsured(String noOfInsured) {
        this.noOfInsured = noOfInsured;
    }

    public String getSumInsured() {
        return this.sumInsured;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getRmId() {
        return this.rmId;
    }

    public void setRmId(String rmId) {
        this.rmId = rmId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactNum() {
        return this.contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getCoverType() {
        return this.coverType;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public String getPlan() {
        return this.plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getEntityLocation() {
        return this.entityLocation;
    }

    public void setEntityLocation(String entityLocation) {
        this.entityLocation = entityLocation;
    }

    public String getAgentId() {
        return this.agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getNew_() {
        return this.new_;
    }

    public void setNew_(String new_) {
        this.new_ = new_;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEntityNumber() {
        return this.entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getParentAgentId() {
        return this.parentAgentId;
    }

    public void setParentAgentId(String parentAgentId) {
        this.parentAgentId = parentAgentId;
    }

    public void setGraceDayDiff(int graceDayDiff) {
        this.graceDayDiff = graceDayDiff;
    }

    public int getGraceDayDiff() {
        return this.graceDayDiff;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.invitationStatus);
        parcel.writeString(this.progressStatus);
        parcel.writeString(this.policyNumber);
        parcel.writeString(this.renewalPremium);
        parcel.writeString(this.customerName);
        parcel.writeString(this.renewalDate);
        parcel.writeString(this.noOfInsured);
        parcel.writeString(this.sumInsured);
        parcel.writeString(this.rmId);
        parcel.writeString(this.id);
        parcel.writeString(this.status);
        parcel.writeString(this.contactNum);
        parcel.writeString(this.coverType);
        parcel.writeString(this.plan);
        parcel.writeString(this.entityLocation);
        parcel.writeString(this.agentId);
        parcel.writeString(this.new_);
        parcel.writeString(this.emailAddress);
        parcel.writeString(this.entityNumber);
        parcel.writeString(this.parentAgentId);
        // The int is written last, so the constructor must read it with readInt after all twenty
        // strings.
        parcel.writeInt(this.graceDayDiff);
    }
}
