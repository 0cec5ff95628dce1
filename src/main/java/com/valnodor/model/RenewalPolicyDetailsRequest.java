/*
 * Collects the inputs of a renewal policy details request. All six fields stay null until a setter
 * assigns them, and an unannotated serializer would emit them under their field names.
 */
package com.valnodor.model;

public class RenewalPolicyDetailsRequest {
    private String birthDt;
    /**
     * Lower-case "mobilityflag" is the key as spelled, so renaming the field changes what is sent.
     */
    private String mobilityflag;
    private String parentAgentId;
    private String policyNum;
    /**
     * Both a proposal number and a policy number can be carried, and nothing here requires either
     * one or checks that they agree.
     */
    private String proposalNum;
    private String source;

    public String getBirthDt() {
        return this.birthDt;
    }

    public void setBirthDt(String birthDt) {
        this.birthDt = birthDt;
    }

    public String getMobilityflag() {
        return this.mobilityflag;
    }

    public void setMobilityflag(String mobilityflag) {
        this.mobilityflag = mobilityflag;
    }

    public String getParentAgentId() {
        return this.parentAgentId;
    }

    public void setParentAgentId(String parentAgentId) {
        this.parentAgentId = parentAgentId;
    }

    public String getProposalNum() {
        return this.proposalNum;
    }

    public void setProposalNum(String proposalNum) {
        this.proposalNum = proposalNum;
    }

    public String getPolicyNum() {
        return this.policyNum;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
