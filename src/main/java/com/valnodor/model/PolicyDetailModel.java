/*
 * Holds a policy's owner name, employee name and id, and policy number, plus one claim detail and
 * a list of claims, and carries them between Android components as a Parcelable. writeToParcel
 * writes the single claim, the four strings and the claim list in that order, and the Parcel
 * constructor reached through CREATOR reads that order back.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PolicyDetailModel implements Parcelable {

    /**
     * Has no getter or setter here, so it only gets a value when a model is rebuilt from a Parcel
     * and stays null for instances made with the no-argument constructor.
     */
    private ClaimDetailModel claimDetailModel;
    private String ownerName;
    private String employeeName;
    private String employeeId;
    private String policyNo;
    private ArrayList<ClaimDetailModel> claims;

    public ArrayList<ClaimDetailModel> getClaims() {
        return claims;
    }

    public void setClaims(ArrayList<ClaimDetailModel> claims) {
        this.claims = claims;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public PolicyDetailModel() {

    }

    public PolicyDetailModel(Parcel in) {
        final ClassLoader classLoader = PolicyDetailModel.class.getClassLoader();
        // Read back in the same order as writeToParcel
        claimDetailModel = in.readParcelable(classLoader);
        ownerName = in.readString();
        employeeName = in.readString();
        employeeId = in.readString();
        policyNo = in.readString();

        // readTypedList uses ClaimDetailModel.CREATOR directly, pairing with writeTypedList below;
        // since the list is created just before, claims is never null after reading.
        claims = new ArrayList<>();
        in.readTypedList(claims, ClaimDetailModel.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(claimDetailModel, flags);

        dest.writeString(ownerName);
        dest.writeString(employeeName);
        dest.writeString(employeeId);
        dest.writeString(policyNo);

        // Must stay last to match the constructor's final readTypedList.
        dest.writeTypedList(claims);
    }

    public static final Parcelable.Creator<PolicyDetailModel> CREATOR = new Parcelable.Creator<PolicyDetailModel>() {
        @Override
        public PolicyDetailModel createFromParcel(Parcel source) {
            return new PolicyDetailModel(source);
        }

        @Override
        public PolicyDetailModel[] newArray(int size) {
            return new PolicyDetailModel[size];
        }
    };
}
