/*
 * Holds one notification's policy renewal details and lets instances cross Android component
 * boundaries as a Parcelable, with Gson annotations mapping snake_case JSON keys onto camelCase
 * fields. Parcel order is not declaration order: it runs customerName, email, plan, policyNum,
 * renewalDate, renewalPremium, sumInsured, contactNum, and both the Parcel constructor and
 * writeToParcel follow that sequence.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationDetail implements Parcelable {


    public static final Parcelable.Creator<NotificationDetail> CREATOR = new Parcelable.Creator<NotificationDetail>() {
        @Override
        public NotificationDetail createFromParcel(Parcel source) {
            return new NotificationDetail(source);
        }

        @Override
        public NotificationDetail[] newArray(int size) {
            return new NotificationDetail[size];
        }
    };
    /**
     * The JSON key sum_insured fills sumInsured; without the annotation Gson would look for a key
     * named sumInsured. Amounts and dates are kept as the raw strings received.
     */
    @SerializedName("sum_insured")
    private String sumInsured;
    @SerializedName("customer_name")
    private String customerName;
    /**
     * The JSON key email_address maps to the shorter field name email.
     */
    @SerializedName("email_address")
    private String email;
    /**
     * plan has no annotation, so its JSON key is the field name itself.
     */
    private String plan;
    @SerializedName("policy_num")
    private String policyNum;
    @SerializedName("renewal_date")
    private String renewalDate;
    @SerializedName("renewal_premium")
    private String renewalPremium;
    @SerializedName("contact_num")
    private String contactNum;

    public NotificationDetail() {
    }

    /**
     * Reads in parcel order, not declaration order: sumInsured, declared first, is the seventh
     * string read. Any change must mirror writeToParcel position for position.
     */
    public NotificationDetail(Parcel in) {
        this.customerName = in.readString();
        this.email = in.readString();
        this.plan = in.readString();
        this.policyNum = in.readString();
        this.renewalDate = in.readString();
        this.renewalPremium = in.readString();
        this.sumInsured = in.readString();
        this.contactNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContactNum() {
        return contactNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmail() {
        return email;
    }

    public String getPlan() {
        return plan;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public String getRenewalPremium() {
        return renewalPremium;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public void setRenewalPremium(String renewalPremium) {
        this.renewalPremium = renewalPremium;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    /**
     * Lists fields in parcel order; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "NotificationDetail{" +
                "customerName='" + customerName + '\'' +
                ", email='" + email + '\'' +
                ", plan='" + plan + '\'' +
                ", policyNum='" + policyNum + '\'' +
                ", renewalDate='" + renewalDate + '\'' +
                ", renewalPremium='" + renewalPremium + '\'' +
                ", sumInsured='" + sumInsured + '\'' +
                ", contactNum='" + contactNum + '\'' +
                '}';
    }

    /**
     * Writes the eight strings in the sequence the Parcel constructor expects; nulls are allowed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerName);
        dest.writeString(this.email);
        dest.writeString(this.plan);
        dest.writeString(this.policyNum);
        dest.writeString(this.renewalDate);
        dest.writeString(this.renewalPremium);
        dest.writeString(this.sumInsured);
        dest.writeString(this.contactNum);
    }
}
