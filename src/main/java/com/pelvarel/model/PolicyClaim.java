/*
 * Parcelable pair of a base agent id and a policy number, with getters and setters. A parcel
 * carries the agent id first and the policy number second.
 */
package com.pelvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyClaim implements Parcelable{
    String baseAgentId, policyNum;

    /**
     * Reads agent id then policy number, the same order writeToParcel uses; swapping one side
     * alone mixes the two values.
     */
    protected PolicyClaim(Parcel in) {
        baseAgentId = in.readString();
        policyNum = in.readString();
    }

    public static final Creator<PolicyClaim> CREATOR = new Creator<PolicyClaim>() {
        @Override
        public PolicyClaim createFromParcel(Parcel in) {
            return new PolicyClaim(in);
        }

        @Override
        public PolicyClaim[] newArray(int size) {
            return new PolicyClaim[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBaseAgentId() {
        return baseAgentId;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public void setBaseAgentId(String baseAgentId) {
        this.baseAgentId = baseAgentId;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    /**
     * Gives text such as "Policy: P1 AgentID: A7"; a null field shows as the text null.
     */
    @Override
    public String toString() {
        String claim = "Policy: " + policyNum + " AgentID: " + baseAgentId;
        return claim;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseAgentId);
        dest.writeString(policyNum);
    }
}
