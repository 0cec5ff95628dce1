/*
 * Holds one claim's seventeen text fields and lets the whole object cross Android component or
 * process boundaries as a Parcelable. Every value, amounts and dates included, is kept as an
 * unparsed String, so nothing here formats, validates or computes. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, which differs from the declaration
 * order, and CREATOR connects them when Android rebuilds an instance.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable bean: the no-argument constructor leaves every field null until a setter fills it.
 */
public class ClaimDetailModel implements Parcelable {
    private String claimNo;
    private String dateOfVisit;
    private String calimStatus;
    private String approvedAmount;
    private String benefirGroup;
    private String sectionStatus;
    /**
     * Amounts such as this one, approvedAmount, memberShare and disallowanceAmount are strings, so
     * any arithmetic has to parse them first and cope with null.
     */
    private String claimedAmount;
    private String cashNote;
    private String expenses;
    private String firstReportDate;
    private String dateOfDischarge;
    private String documentReceiveDate;
    private String memberShare;
    private String disallowanceAmount;
    private String disallowanceReason;
    private String nonMedicalExpenses;
    private String claimType;

    public ClaimDetailModel() {
    }

    /**
     * Rebuilds an instance by reading seventeen strings in exactly the order writeToParcel wrote
     * them; position, not name, decides which field each value lands in. If claimType were moved
     * below dateOfVisit here but not in writeToParcel, the written claimType would land in
     * dateOfVisit and the visit date in claimType. A string written as null is read back as null.
     */
    public ClaimDetailModel(Parcel in) {
        claimNo = in.readString();
        // claimType is read second, right after claimNo, although it is declared last.
        claimType = in.readString();
        dateOfVisit = in.readString();
        calimStatus = in.readString();
        approvedAmount = in.readString();
        benefirGroup = in.readString();
        sectionStatus = in.readString();
        claimedAmount = in.readString();
        cashNote = in.readString();
        expenses = in.readString();
        firstReportDate = in.readString();
        dateOfDischarge = in.readString();
        documentReceiveDate = in.readString();
        memberShare = in.readString();
        disallowanceAmount = in.readString();
        disallowanceReason = in.readString();
        nonMedicalExpenses = in.readString();

    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<ClaimDetailModel> CREATOR = new Creator<ClaimDetailModel>() {
        @Override
        public ClaimDetailModel createFromParcel(Parcel in) {
            return new ClaimDetailModel(in);
        }

        @Override
        public ClaimDetailModel[] newArray(int size) {
            return new ClaimDetailModel[size];
        }
    };

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getBenefirGroup() {
        return benefirGroup;
    }

    public String getCalimStatus() {
        return calimStatus;
    }

    public String getCashNote() {
        return cashNote;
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

    public String getDateOfDischarge() {
        return dateOfDischarge;
    }

    public String getDateOfVisit() {
        return dateOfVisit;
    }

    public String getDisallowanceAmount() {
        return disallowanceAmount;
    }

    public String getDisallowanceReason() {
        return disallowanceReason;
    }

    public String getDocumentReceiveDate() {
        return documentReceiveDate;
    }

    public String getExpenses() {
        return expenses;
    }

    public String getFirstReportDate() {
        return firstReportDate;
    }

    public String getMemberShare() {
        return memberShare;
    }

    public String getNonMedicalExpenses() {
        return nonMedicalExpenses;
    }

    public String getSectionStatus() {
        return sectionStatus;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setBenefirGroup(String benefirGroup) {
        this.benefirGroup = benefirGroup;
    }

    public void setCalimStatus(String calimStatus) {
        this.calimStatus = calimStatus;
    }

    public void setCashNote(String cashNote) {
        this.cashNote = cashNote;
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

    public void setDateOfDischarge(String dateOfDischarge) {
        this.dateOfDischarge = dateOfDischarge;
    }

    public void setDateOfVisit(String dateOfVisit) {
        this.dateOfVisit = dateOfVisit;
    }

    public void setDisallowanceAmount(String disallowanceAmount) {
        this.disallowanceAmount = disallowanceAmount;
    }

    public void setDisallowanceReason(String disallowanceReason) {
        this.disallowanceReason = disallowanceReason;

    }

    public void setDocumentReceiveDate(String documentReceiveDate) {
        this.documentReceiveDate = documentReceiveDate;

    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;

    }

    public void setFirstReportDate(String firstReportDate) {
        this.firstReportDate = firstReportDate;
    }

    public void setMemberShare(String memberShare) {
        this.memberShare = memberShare;
    }

    public void setNonMedicalExpenses(String nonMedicalExpenses) {
        this.nonMedicalExpenses = nonMedicalExpenses;
    }

    public void setSectionStatus(String sectionStatus) {
        this.sectionStatus = sectionStatus;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the fields in the fixed order the Parcel constructor reads them, claimType second
     * after claimNo; a new field has to go in at the same position in both methods. The flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(claimNo);
        parcel.writeString(claimType);
        parcel.writeString(dateOfVisit);
        parcel.writeString(calimStatus);
        parcel.writeString(approvedAmount);
        parcel.writeString(benefirGroup);
        parcel.writeString(sectionStatus);
        parcel.writeString(claimedAmount);
        parcel.writeString(cashNote);
        parcel.writeString(expenses);
        parcel.writeString(firstReportDate);
        parcel.writeString(dateOfDischarge);
        parcel.writeString(documentReceiveDate);
        parcel.writeString(memberShare);
        parcel.writeString(disallowanceAmount);
        parcel.writeString(disallowanceReason);
        parcel.writeString(nonMedicalExpenses);

    }
}
