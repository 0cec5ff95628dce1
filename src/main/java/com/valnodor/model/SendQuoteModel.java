/*
 * Collects the inputs for a quote as plain Strings: gender, plan, sums, member counts, travel
 * dates, contact details and product ids. The m-prefixed fields are public with no accessors, so
 * callers read and write them directly. The rest are package-private behind a getter and setter
 * pair. No field has an initial value, so each reads null until set. No setter checks or converts
 * its input, so numbers, dates and flags arrive as whatever text the caller supplied.
 */
package com.valnodor.model;

public class SendQuoteModel {

    /**
     * Public and without accessors, like the other m-prefixed fields, so code in any package may
     * assign them, unlike the package-private fields below.
     */
    public String mGender;
    public String mType;
    public String mPlanType;
    public String mLoanAmount;


    /**
     * Package-private, so outside com.valnodor.model these are reachable only through the
     * accessors that follow.
     */
    String addOns;
    String ageGroupOfEldestMember;
    String firstName;
    String contactNum;
    String emailAddress;
    /**
     * sumInsured and mSumInsuredActualValue are separate fields, and setting one leaves the other
     * unchanged.
     */
    String sumInsured;
    String tenure;
    String maxDuration;
    /**
     * The travel dates are unparsed Strings, so nothing here checks their format or that the start
     * comes before the end.
     */
    String travelStartDate;
    String travelEndDate;
    String coverTypeCd;
    String tripType;
    String agentId;
    String productId;
    /**
     * A String rather than a boolean, so callers compare text instead of testing a flag, and the
     * value may be null.
     */
    String isPremiumCalculation;
    /**
     * The three counts are independent Strings. numberOfMembers is not derived from numberOfAdult
     * and numberOfChildren, so callers must keep them consistent.
     */
    String numberOfChildren;
    String numberOfMembers;
    String numberOfAdult;
    String premiumAmt;
    /**
     * mobileNum and contactNum are stored separately, and neither setter copies into the other.
     */
    String mobileNum;
    String pin;
    String travellingTo;
    /**
     * mDeductible and the next three fields must be accessed as fields, because none of the
     * getters below returns them.
     */
    public String mDeductible;
    public String mSumInsuredActualValue;
    public String mAgeOfEldestMember ;
    public String mPED ;
    String productFamilyId;
    String slider;

    /**
     * Returns the stored reference as is, or null if setAddOns was never called. Every accessor
     * that follows behaves the same way.
     */
    public String getAddOns() {
        return addOns;
    }

    public void setAddOns(String addOns) {
        this.addOns = addOns;
    }

    public String getAgeGroupOfEldestMember() {
        return ageGroupOfEldestMember;
    }

    public void setAgeGroupOfEldestMember(String ageGroupOfEldestMember) {
        this.ageGroupOfEldestMember = ageGroupOfEldestMember;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getTravelStartDate() {
        return travelStartDate;
    }

    public void setTravelStartDate(String travelStartDate) {
        this.travelStartDate = travelStartDate;
    }

    public String getTravelEndDate() {
        return travelEndDate;
    }

    public void setTravelEndDate(String travelEndDate) {
        this.travelEndDate = travelEndDate;
    }

    public String getCoverTypeCd() {
        return coverTypeCd;
    }

    public void setCoverTypeCd(String coverTypeCd) {
        this.coverTypeCd = coverTypeCd;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsPremiumCalculation() {
        return isPremiumCalculation;
    }

    public void setIsPremiumCalculation(String isPremiumCalculation) {
        this.isPremiumCalculation = isPremiumCalculation;
    }

    public String getNumberOfChildren() {
        return numberOfChildren;
    }

    public void setNumberOfChildren(String numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public String getNumberOfMembers() {
        return numberOfMembers;
    }

    public void setNumberOfMembers(String numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    public String getNumberOfAdult() {
        return numberOfAdult;
    }

    public void setNumberOfAdult(String numberOfAdult) {
        this.numberOfAdult = numberOfAdult;
    }

    public String getPremiumAmt() {
        return premiumAmt;
    }

    public void setPremiumAmt(String premiumAmt) {
        this.premiumAmt = premiumAmt;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTravellingTo() {
        return travellingTo;
    }

    public void setTravellingTo(String travellingTo) {
        this.travellingTo = travellingTo;
    }

    public String getProductFamilyId() {
        return productFamilyId;
    }

    public void setProductFamilyId(String productFamilyId) {
        this.productFamilyId = productFamilyId;
    }

    public String getSlider() {
        return slider;
    }

    public void setSlider(String slider) {
        this.slider = slider;
    }
}
