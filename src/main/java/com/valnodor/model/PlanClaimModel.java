/*
 * Holds the claim contact and process texts for one plan in sixteen string fields. These cover
 * phone, fax, email and general claim text, separate approval, query and rejected texts for
 * cashless and reimbursement claims, and created and modified values. It is Parcelable:
 * writeToParcel writes all sixteen strings in a fixed sequence, and the Parcel constructor, called
 * through CREATOR, reads them back in that same sequence, which is the only thing tying each value
 * to its field.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanClaimModel implements Parcelable {
    /**
     * Factory Android uses when unparcelling; newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<PlanClaimModel> CREATOR = new Parcelable.Creator<PlanClaimModel>() {
        @Override
        public PlanClaimModel createFromParcel(Parcel source) {
            return new PlanClaimModel(source);
        }

        @Override
        public PlanClaimModel[] newArray(int size) {
            return new PlanClaimModel[size];
        }
    };
    /**
     * Every field is a String, including id, plan_id and the created and modified values, so no
     * parsing happens here and any of them may be null.
     */
    private String id;
    private String plan_id;
    private String claim_text;
    private String phone_no;
    private String fax;
    private String email;
    private String cashless_text;
    private String reimburse_text;
    /**
     * The three cashless fields and the three reimburse fields form parallel sets, written to the
     * parcel as cashless approval, query, rejected, then reimburse approval, query, rejected.
     */
    private String cashless_approval;
    private String cashless_query;
    private String cashless_rejected;
    private String reimburse_approval;
    private String reimburse_query;
    private String reimburse_rejected;
    private String created;
    private String modified;

    /**
     * The no-arg constructor leaves every field null until set.
     */
    public PlanClaimModel() {
    }

    /**
     * Reads sixteen strings by position, and the order must equal writeToParcel's exactly. If,
     * say, fax were read before phone_no, the phone number would land in fax and the fax in
     * phone_no with no error raised.
     */
    public PlanClaimModel(Parcel in) {
        this.id = in.readString();
        this.plan_id = in.readString();
        this.claim_text = in.readString();
        this.phone_no = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.cashless_text = in.readString();
        this.reimburse_text = in.readString();
        this.cashless_approval = in.readString();
        this.cashless_query = in.readString();
        this.cashless_rejected = in.readString();
        this.reimburse_approval = in.readString();
        this.reimburse_query = in.readString();
        this.reimburse_rejected = in.readString();
        this.created = in.readString();
        this.modified = in.readString();
    }

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCashless_approval() {
        return cashless_approval;
    }

    public String getCashless_query() {
        return cashless_query;
    }

    public String getCashless_rejected() {
        return cashless_rejected;
    }

    public String getCashless_text() {
        return cashless_text;
    }

    public String getClaim_text() {
        return claim_text;
    }

    public String getCreated() {
        return created;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getId() {
        return id;
    }

    public String getModified() {
        return modified;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getReimburse_approval() {
        return reimburse_approval;
    }

    public String getReimburse_query() {
        return reimburse_query;
    }

    public String getReimburse_rejected() {
        return reimburse_rejected;
    }

    public String getReimburse_text() {
        return reimburse_text;
    }

    public void setCashless_approval(String cashless_approval) {
        this.cashless_approval = cashless_approval;
    }

    public void setCashless_query(String cashless_query) {
        this.cashless_query = cashless_query;
    }

    public void setCashless_rejected(String cashless_rejected) {
        this.cashless_rejected = cashless_rejected;
    }

    public void setCashless_text(String cashless_text) {
        this.cashless_text = cashless_text;
    }

    public void setClaim_text(String claim_text) {
        this.claim_text = claim_text;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setReimburse_approval(String reimburse_approval) {
        this.reimburse_approval = reimburse_approval;
    }

    public void setReimburse_query(String reimburse_query) {
        this.reimburse_query = reimburse_query;
    }

    public void setReimburse_rejected(String reimburse_rejected) {
        this.reimburse_rejected = reimburse_rejected;
    }

    public void setReimburse_text(String reimburse_text) {
        this.reimburse_text = reimburse_text;
    }

    /**
     * Defines the parcel layout, with id first and modified sixteenth. A new field has to be
     * written and read at the same position in both methods, or every later field shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.plan_id);
        dest.writeString(this.claim_text);
        dest.writeString(this.phone_no);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeString(this.cashless_text);
        dest.writeString(this.reimburse_text);
        dest.writeString(this.cashless_approval);
        dest.writeString(this.cashless_query);
        dest.writeString(this.cashless_rejected);
        dest.writeString(this.reimburse_approval);
        dest.writeString(this.reimburse_query);
        dest.writeString(this.reimburse_rejected);
        dest.writeString(this.created);
        dest.writeString(this.modified);
    }
}
