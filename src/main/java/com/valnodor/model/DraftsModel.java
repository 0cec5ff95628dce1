/*
 * Keeps a draft's state in memory: two CreatePolicyDetailModel references, several string fields,
 * one boolean and one private string, each reachable through a getter and setter. It neither
 * implements Parcelable nor carries Gson annotations, so it cannot be written to a Parcel as it
 * stands.
 */
package com.valnodor.model;

/**
 * Fields without a modifier are package-visible, so classes in com.valnodor.model can change them
 * without going through the setters.
 */
public class DraftsModel {
    /**
     * Both CreatePolicyDetailModel fields are returned by reference from their getters, so changes
     * made through a returned object also change this draft.
     */
    CreatePolicyDetailModel model;
    CreatePolicyDetailModel modalSecure;
    String policyNumber;
    String planType;
    String travellingTo;
    /**
     * Kept as text rather than a boolean, so checks against it must compare strings, and it is
     * null until set.
     */
    String isFromQuotation;
    String agentId;
    String packageId;
    String ncb;
    String withoutNcb;
    /**
     * A primitive, so it reads false until setEnableSI is called.
     */
    boolean enableSI;
    /**
     * The one private field, so unlike the others it can only be reached through its getter and
     * setter, even from this package.
     */
    private String sandBoxAddon;

    public String getSandBoxAddon() {
        return sandBoxAddon;
    }

    public void setSandBoxAddon(String sandBoxAddon) {
        this.sandBoxAddon = sandBoxAddon;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public boolean isEnableSI() {
        return enableSI;
    }

    public void setEnableSI(boolean enableSI) {
        this.enableSI = enableSI;
    }

    public String getIsFromQuotation() {
        return isFromQuotation;
    }

    public void setIsFromQuotation(String isFromQuotation) {
        this.isFromQuotation = isFromQuotation;
    }

    public String getNcb() {
        return ncb;
    }

    public void setNcb(String ncb) {
        this.ncb = ncb;
    }

    public String getWithoutNcb() {
        return withoutNcb;
    }

    public void setWithoutNcb(String withoutNcb) {
        this.withoutNcb = withoutNcb;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getTravellingTo() {
        return travellingTo;
    }

    public void setTravellingTo(String travellingTo) {
        this.travellingTo = travellingTo;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public CreatePolicyDetailModel getModel() {
        return model;
    }

    public void setModel(CreatePolicyDetailModel model) {
        this.model = model;
    }

    public CreatePolicyDetailModel getModalSecure() {
        return modalSecure;
    }

    public void setModalSecure(CreatePolicyDetailModel modalSecure) {
        this.modalSecure = modalSecure;
    }
}
