/*
 * Holds one receipt entry's amount, uwDecisionCode, category, policy number and ID, customer ID,
 * inward number and proposal number, all as plain strings with no checks or conversion. It is the
 * element type of the receipt list sent in IpgShoppingCartRequest and received in
 * IpgShoppingCartResponse.
 */
package com.valnodor.model;

public class GetReceiptIPGV2IOBean {
    /**
     * Kept as text, so a caller doing arithmetic on the amount must parse it first and handle null
     * or malformed values.
     */
    private String amount;

    private String uwDecisionCode;

    private String category;

    /**
     * policyNum and policyID are separate fields, and nothing in this class keeps them consistent
     * with each other.
     */
    private String policyNum;

    private String policyID;

    private String customerId;

    private String inwardNum;

    private String proposalNum;

    public String getAmount() {
        return amount;
    }

    public String getUwDecisionCode() {
        return uwDecisionCode;
    }

    public String getCategory() {
        return category;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getPolicyID() {
        return policyID;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getInwardNum() {
        return inwardNum;
    }

    public String getProposalNum() {
        return proposalNum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUwDecisionCode(String uwDecisionCode) {
        this.uwDecisionCode = uwDecisionCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public void setPolicyID(String policyID) {
        this.policyID = policyID;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setInwardNum(String inwardNum) {
        this.inwardNum = inwardNum;
    }

    public void setProposalNum(String proposalNum) {
        this.proposalNum = proposalNum;
    }
}
