/*
 * Holds one policy search row with customer name and id, policy number and claim number, filled by
 * Gson from hyphenated JSON keys and carried between Android components as a Parcelable. The
 * Parcel constructor reads the four strings in the order writeToParcel writes them.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PolicyListModel implements Parcelable {

    @SerializedName("customer-name")
    private String customerName;
    @SerializedName("policy-num")
    private String policyNo;
    @SerializedName("customer-id")
    private String customerId;
    @SerializedName("claim-num")
    private String claimNo;

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public PolicyListModel() {

    }

    public PolicyListModel(Parcel in) {


        // Read order must equal writeToParcel's order: customerName, policyNo, customerId,
        // claimNo.
        customerName = in.readString();
        policyNo = in.readString();
        customerId = in.readString();
        claimNo = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // All four values are untagged strings, so writing them in any other order would swap
        // values on the receiving side without any error.
        dest.writeString(customerName);
        dest.writeString(policyNo);
        dest.writeString(customerId);
        dest.writeString(claimNo);

    }

    public static final Parcelable.Creator<PolicyListModel> CREATOR = new Parcelable.Creator<PolicyListModel>() {
        @Override
        public PolicyListModel createFromParcel(Parcel source) {
            return new PolicyListModel(source);
        }

        @Override
        public PolicyListModel[] newArray(int size) {
            return new PolicyListModel[size];
        }
    };
}
