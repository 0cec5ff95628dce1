/*
 * Holds one claim record that Gson maps from JSON keys prefixed BGEN- and FILLER. It is also
 * Parcelable, so a record can travel through an Android Parcel. Single values are plain strings,
 * multi-value fields are string lists, and four date-related fields and the disallowance field are
 * nested models written as Parcelables. The Parcel constructor must read fields in the exact order
 * writeToParcel writes them. That order is not the order of the field declarations, so any new
 * field must be added at the same position in both methods.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdditionalFields implements Parcelable {

    /**
     * Every BGEN- key must match the JSON name exactly. A missing key leaves its field null.
     */
    @SerializedName("BGEN-CLAMNUM")
    private String claimNo;

    @SerializedName("BGEN-GCOCCNO")
    private String alNo;

    @SerializedName("BGEN-MEMNAME")
    private String clientName;


    @SerializedName("BGEN-CHDRNUM")
    private String policyNo;

    @SerializedName("BGEN-DATIME")
    private String date;

    @SerializedName("BGEN-BNFTGRP")
    private String benefitGroup;

    @SerializedName("BGEN-CLMSRVTP")
    private String claimAlType;


    @SerializedName("BGEN-PROVORG")
    private String providerOrganisation;

    @SerializedName("BGEN-SURNAME")
    private String surName;


    @SerializedName("BGEN-PATNTYN")
    private String claimType;

    /**
     * The four list fields can hold several values for one record, for example one amount for each
     * entry in amounts.
     */
    @SerializedName("BGEN-ZNEFTREF")
    private List<String> neftNo;

    @SerializedName("BGEN-CLNTNUM")
    private List<String> clientNo;

    @SerializedName("BGEN-AMNT")
    private List<String> amounts;

    @SerializedName("BGEN-CHEQNO")
    private List<String> chequeNos;

    @SerializedName("BGEN-GCFRPDTE")
    private String firstReportDate;

    /**
     * The FILLER keys each hold a nested model that sits beside the matching plain date string.
     */
    @SerializedName("FILLER1")
    private FirstReportDateDetailModel firstReportDateDetail;

    @SerializedName("BGEN-DTEVISIT")
    private String dateOfVisit;

    @SerializedName("FILLER2")
    private DateOfVisitDetailModel dateOfVisitDetail;


    @SerializedName("BGEN-DTEDCHRG")
    private String dateOfDischarge;

    @SerializedName("FILLER4")
    private DateOfDischargeDetailModel dateOfDischargeDetail;


    @SerializedName("BGEN-DOCRCVDT")
    private String docRecDate;


    @SerializedName("FILLER5")
    private DocReceiveDateModel docReceiveDate;


    @SerializedName("BGEN-INCURRED")
    private String claimedAmount;


    @SerializedName("BGEN-TLHMOSHR")
    private String approvedAmount;

    @SerializedName("BGEN-TLMBRSHR")
    private String memberShare;

    /**
     * A nested model, so it goes through the parcel with writeParcelable and readParcelable.
     */
    @SerializedName("BGEN-DISSALWNCE")
    private DisAllowanceModel disAllowance;

    @SerializedName("BGEN-SYMPTOM")
    private List<String> nonMedicalExpenses;

    @SerializedName("BGEN-CASENOTE")
    private List<String> caseNote;

    public String getAlNo() {
        return alNo;
    }

    public List<String> getAmounts() {
        return amounts;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getBenefitGroup() {
        return benefitGroup;
    }

    public List<String> getCaseNote() {
        return caseNote;
    }

    public List<String> getChequeNos() {
        return chequeNos;
    }

    public String getClaimAlType() {
        return claimAlType;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getClaimedAmount() {
        return claimedAmount;
    }

    public String getClientName() {
        return clientName;
    }

    public List<String> getClientNo() {
        return clientNo;
    }

    public String getDate() {
        return date;
    }

    public String getDateOfDischarge() {
        return dateOfDischarge;
    }

    public DateOfDischargeDetailModel getDateOfDischargeDetail() {
        return dateOfDischargeDetail;
    }

    public String getDateOfVisit() {
        return dateOfVisit;
    }

    public DateOfVisitDetailModel getDateOfVisitDetail() {
        return dateOfVisitDetail;
    }

    public DisAllowanceModel getDisAllowance() {
        return disAllowance;
    }

    public String getDocRecDate() {
        return docRecDate;
    }

    public DocReceiveDateModel getDocReceiveDate() {
        return docReceiveDate;
    }

    public String getFirstReportDate() {
        return firstReportDate;
    }

    public FirstReportDateDetailModel getFirstReportDateDetail() {
        return firstReportDateDetail;
    }

    public String getMemberShare() {
        return memberShare;
    }

    public List<String> getNeftNo() {
        return neftNo;
    }

    public List<String> getNonMedicalExpenses() {
        return nonMedicalExpenses;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getProviderOrganisation() {
        return providerOrganisation;
    }

    public String getSurName() {
        return surName;
    }

    public void setAlNo(String alNo) {
        this.alNo = alNo;
    }

    public void setAmounts(List<String> amounts) {
        this.amounts = amounts;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setBenefitGroup(String benefitGroup) {
        this.benefitGroup = benefitGroup;
    }

    public void setCaseNote(List<String> caseNote) {
        this.caseNote = caseNote;
    }

    public void setChequeNos(List<String> chequeNos) {
        this.chequeNos = chequeNos;
    }

    public void setClaimAlType(String claimAlType) {
        this.claimAlType = claimAlType;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setClaimedAmount(String claimedAmount) {
        this.claimedAmount = claimedAmount;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientNo(List<String> clientNo) {
        this.clientNo = clientNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateOfDischarge(String dateOfDischarge) {
        this.dateOfDischarge = dateOfDischarge;
    }

    public void setDateOfDischargeDetail(DateOfDischargeDetailModel dateOfDischargeDetail) {
        this.dateOfDischargeDetail = dateOfDischargeDetail;
    }

    public void setDateOfVisit(String dateOfVisit) {
        this.dateOfVisit = dateOfVisit;
    }

    public void setDateOfVisitDetail(DateOfVisitDetailModel dateOfVisitDetail) {
        this.dateOfVisitDetail = dateOfVisitDetail;
    }

    public void setDisAllowance(DisAllowanceModel disAllowance) {
        this.disAllowance = disAllowance;
    }

    public void setDocRecDate(String docRecDate) {
        this.docRecDate = docRecDate;
    }

    public void setDocReceiveDate(DocReceiveDateModel docReceiveDate) {
        this.docReceiveDate = docReceiveDate;
    }

    public void setFirstReportDate(String firstReportDate) {
        this.firstReportDate = firstReportDate;
    }

    public void setFirstReportDateDetail(FirstReportDateDetailModel firstReportDateDetail) {
        this.firstReportDateDetail = firstReportDateDetail;
    }

    public void setMemberShare(String memberShare) {
        this.memberShare = memberShare;
    }

    public void setNeftNo(List<String> neftNo) {
        this.neftNo = neftNo;
    }

    public void setNonMedicalExpenses(List<String> nonMedicalExpenses) {
        this.nonMedicalExpenses = nonMedicalExpenses;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setProviderOrganisation(String providerOrganisation) {
        this.providerOrganisation = providerOrganisation;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    /**
     * Leaves every field null, including the lists. Unparcelling differs, because there each list
     * is created as a new ArrayList and so is never null.
     */
    public AdditionalFields() {
    }

    /**
     * The class loader is passed so readList and readParcelable can rebuild nested values. A list
     * written as null comes back empty, because writeList records -1 and no elements are then
     * read.
     */
    public AdditionalFields(Parcel parcel) {
        ClassLoader classLoader = AdditionalFields.class.getClassLoader();

        claimNo = parcel.readString();
        alNo = parcel.readString();
        clientName = parcel.readString();
        policyNo = parcel.readString();
        date = parcel.readString();
        benefitGroup = parcel.readString();
        claimAlType = parcel.readString();
        providerOrganisation = parcel.readString();
        surName = parcel.readString();
        claimType = parcel.readString();

        // readList fills an existing list, so each one is created first
        clientNo = new ArrayList<>();
        parcel.readList(clientNo,classLoader);
        neftNo = new ArrayList<>();
        parcel.readList(neftNo,classLoader);
        amounts = new ArrayList<>();
        parcel.readList(amounts,classLoader);
        chequeNos = new ArrayList<>();
        parcel.readList(chequeNos,classLoader);
        // From here on, each plain string is followed by its nested detail model, in the same
        // pairs that writeToParcel writes.
        firstReportDate=parcel.readString();
        // readParcelable returns null for a detail written as null, so a missing nested model
        // survives a round trip.
        firstReportDateDetail=parcel.readParcelable(classLoader);
        dateOfVisit=parcel.readString();
        dateOfVisitDetail=parcel.readParcelable(classLoader);
        dateOfDischarge=parcel.readString();
        dateOfDischargeDetail=parcel.readParcelable(classLoader);
        docRecDate=parcel.readString();
        docReceiveDate=parcel.readParcelable(classLoader);
        claimedAmount=parcel.readString();
        approvedAmount=parcel.readString();
        memberShare=parcel.readString();
        disAllowance=parcel.readParcelable(classLoader);
        nonMedicalExpenses = new ArrayList<>();
        parcel.readList(nonMedicalExpenses,classLoader);
        caseNote = new ArrayList<>();
        parcel.readList(caseNote,classLoader);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<AdditionalFields> CREATOR = new Creator<AdditionalFields>() {
        @Override
        public AdditionalFields createFromParcel(Parcel in) {
            return new AdditionalFields(in);
        }

        @Override
        public AdditionalFields[] newArray(int size) {
            // Allocates a typed array of the requested size, with every element null.
            return new AdditionalFields[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(claimNo);
        out.writeString(alNo);
        out.writeString(clientName);
        out.writeString(policyNo);
        out.writeString(date);
        out.writeString(benefitGroup);
        out.writeString(claimAlType);
        out.writeString(providerOrganisation);
        out.writeString(surName);
        out.writeString(claimType);

        // writeList accepts null lists and records them as -1.
        out.writeList(clientNo);
        out.writeList(neftNo);
        out.writeList(amounts);
        out.writeList(chequeNos);
        out.writeString(firstReportDate);
        // The flags are passed through unchanged to each nested Parcelable.
        out.writeParcelable(firstReportDateDetail, flags);

        out.writeString(dateOfVisit);
        out.writeParcelable(dateOfVisitDetail, flags);

        out.writeString(dateOfDischarge);
        out.writeParcelable(dateOfDischargeDetail, flags);

        out.writeString(docRecDate);
        out.writeParcelable(docReceiveDate, flags);
        out.writeString(claimedAmount);
        out.writeString(approvedAmount);
        out.writeString(memberShare);
        out.writeParcelable(disAllowance, flags);
        out.writeList(nonMedicalExpenses);
        out.writeList(caseNote);
    }
}
