/*
 * Record for one claim. Gson fills it from keys prefixed "BGEN-" plus a "FILLER" key, and Android
 * passes it between components as a Parcelable. Twelve String fields hold identifiers, member
 * name, amounts, a date and status text exactly as received, and one nested DateOfVisitAdditional
 * object holds the FILLER value. The Parcel constructor and writeToParcel handle the twelve
 * strings in declaration order and the nested object last, so both sides must change together.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClaimDetail implements Parcelable {

    /**
     * The keys come from the response and differ from the Java names; for example, BGEN-GCOCCNO is
     * read into alNo and BGEN-TLHMOSHR into approvedAmount. Renaming a field keeps its key only
     * while the annotation stays.
     */
    @SerializedName("BGEN-GCOCCNO")
    private String alNo ;

    @SerializedName("BGEN-MEMNAME")
    private String memberName ;

    @SerializedName("BGEN-CLMSRVTP")
    private String alType ;

    @SerializedName("BGEN-BNFTGRP")
    private String benefitGroup ;

    @SerializedName("BGEN-DTEVISIT")
    private String dateOfVisit ;

    /**
     * The claimed and approved amounts are strings, so comparisons or totals need parsing by the
     * caller.
     */
    @SerializedName("BGEN-INCURRED")
    private String claimedAmt ;

    @SerializedName("BGEN-GCSTS")
    private String alStatus ;

    @SerializedName("BGEN-GCSECSTS")
    private String sectionStatus ;

    @SerializedName("BGEN-TLHMOSHR")
    private String approvedAmount ;

    @SerializedName("BGEN-CLNTNUM")
    private String clientNo ;

    @SerializedName("BGEN-CLAMNUM")
    private String claimNo ;

    @SerializedName("BGEN-INWRDNO")
    private String inwardNo ;

    /**
     * The FILLER key carries an object, so it is mapped to DateOfVisitAdditional rather than to a
     * string.
     */
    @SerializedName("FILLER")
    private DateOfVisitAdditional dateOfVisitAdditional ;

    public ClaimDetail() {
    }

    /**
     * Reads twelve strings and then one Parcelable, mirroring writeToParcel. A read out of step
     * with its write shifts every later field; for example, skipping memberName would put alType's
     * value into memberName.
     */
    public ClaimDetail(Parcel in) {
        // Lets readParcelable load the creator for DateOfVisitAdditional. A null
        // dateOfVisitAdditional written by writeParcelable comes back as null.
        ClassLoader classLoader = ClaimDetail.class.getClassLoader();
        alNo = in.readString();
        memberName = in.readString();
        alType = in.readString();
        benefitGroup = in.readString();
        dateOfVisit = in.readString();
        claimedAmt = in.readString();
        alStatus = in.readString();
        sectionStatus = in.readString();
        approvedAmount = in.readString();
        clientNo = in.readString();
        claimNo = in.readString();
        inwardNo = in.readString();
        dateOfVisitAdditional = in.readParcelable(classLoader);
    }

    public static final Creator<ClaimDetail> CREATOR = new Creator<ClaimDetail>() {
        @Override
        public ClaimDetail createFromParcel(Parcel in) {
            return new ClaimDetail(in);
        }

        @Override
        public ClaimDetail[] newArray(int size) {
            return new ClaimDetail[size];
        }
    };

    public String getAlNo() {
        return alNo;
    }

    public void setAlNo(String alNo) {
        this.alNo = alNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAlType() {
        return alType;
    }

    public void setAlType(String alType) {
        this.alType = alType;
    }

    public String getBenefitGroup() {
        return benefitGroup;
    }

    public void setBenefitGroup(String benefitGroup) {
        this.benefitGroup = benefitGroup;
    }

    public String getDateOfVisit() {
        return dateOfVisit;
    }

    public void setDateOfVisit(String dateOfVisit) {
        this.dateOfVisit = dateOfVisit;
    }

    public String getClaimedAmt() {
        return claimedAmt;
    }

    public void setClaimedAmt(String claimedAmt) {
        this.claimedAmt = claimedAmt;
    }

    public String getAlStatus() {
        return alStatus;
    }

    public void setAlStatus(String alStatus) {
        this.alStatus = alStatus;
    }

    public String getSectionStatus() {
        return sectionStatus;
    }

    public void setSectionStatus(String sectionStatus) {
        this.sectionStatus = sectionStatus;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public String getClientNo() {
        return clientNo;
    }

    public void setClientNo(String clientNo) {
        this.clientNo = clientNo;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getInwardNo() {
        return inwardNo;
    }

    public void setInwardNo(String inwardNo) {
        this.inwardNo = inwardNo;
    }

    public DateOfVisitAdditional getDateOfVisitAdditional() {
        return dateOfVisitAdditional;
    }

    public void setDateOfVisitAdditional(DateOfVisitAdditional dateOfVisitAdditional) {
        this.dateOfVisitAdditional = dateOfVisitAdditional;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(alNo);
        dest.writeString(memberName);
        dest.writeString(alType);
        dest.writeString(benefitGroup);
        dest.writeString(dateOfVisit);
        dest.writeString(claimedAmt);
        dest.writeString(alStatus);
        dest.writeString(sectionStatus);
        dest.writeString(approvedAmount);
        dest.writeString(clientNo);
        dest.writeString(claimNo);
        dest.writeString(inwardNo);
        // Written last because the Parcel constructor reads it last; the flags argument is passed
        // through to the nested object.
        dest.writeParcelable(dateOfVisitAdditional,i);
    }
}
