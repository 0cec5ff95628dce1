/*
 * Builds the request body for a combined health and life plan. It holds product choices, proposer
 * details and dates of birth for the extra insured people, all as strings. Gson turns it into
 * JSON, and the keys are the field names except for three @SerializedName fields: state goes out
 * as proposerState, proposerContactNum as mobileNumber and proposerEmailAddress as emailId. Only
 * setPremiumPaymentTerm changes its input; the other setters store the value as given. Some fields
 * start as empty strings and others as null. With Gson's default settings a null field is left out
 * of the JSON, while an empty string is written as an empty value.
 */
package com.valnodor.model.healthlifeplan;

import com.google.gson.annotations.SerializedName;

/**
 * A mutable bean with no validation. Sums assured, counts and flags such as isSmoker are strings,
 * so any format or range check has to happen before the setters are called.
 */
public class PolicyDetailHealthLifeRequest
{

    /* Product details like prem paying term, addons */
    @SerializedName("proposerState")
    private String state;
    /**
     * Has no annotation, so its JSON key is companyState, unlike state above, whose key is
     * proposerState.
     */
    private String companyState;
    private String gstin;
    private String inputMode;
    private String productId;
    private String lifePolicyTerm;
    private String premiumPaymentTerm;
    private String healthExtra;
    private String employeeDiscount;
    private String ageExtra;
    private String isSmoker;
    private String channel;
    private String noOfChildren;
    private String noOfAdult;
    private String lifeDeathBenefitType;
    private String returnOfPremium;
    private String coverType;
    /**
     * The life and health sums assured are separate fields with separate JSON keys, even though
     * both trailing notes read the same.
     */
    private String lifeSumAssured;     //sumassured
    private String healthSumAssured;   //sumassured
    /**
     * Starts as an empty string, so when no addons are set the addons key still appears in the
     * JSON, empty, rather than being left out.
     */
    private String addons = "";


    /* Proposer Details */
    private String proposerName;
    /**
     * proposerDOB and proposerAge are set independently, and this class never checks that they
     * agree.
     */
    private String proposerDOB;
    private String proposerAge;
    private String proposerGender;
    private String proposerOccupation;
    private String proposerAnnualIncome;
    private String proposerEduQualification;
    private String sameProposer;
    @SerializedName("mobileNumber")
    private String proposerContactNum;
    @SerializedName("emailId")
    private String proposerEmailAddress;


    /* Insured details */
    private String secondAdultDOB = "";
    private String thirdAdultDOB = "";
    private String fourthAdultDOB = "";
    private String fifthAdultDOB = "";
    private String sixthAdultDOB = "";
    private String firstChildDOB = "";
    private String secondChildDOB = "";
    private String thirdChildDOB = "";
    private String fourthChildDOB = "";
    private String fifthChildDOB = "";
    private String sixthChildDOB = "";
    /**
     * Defaults to an empty string, while employeeDiscount above defaults to null. A request built
     * without either setter therefore carries employeeDiscountValue as an empty value, and Gson's
     * defaults leave employeeDiscount out.
     */
    private String employeeDiscountValue = "";


    public String getAddons()
    {
        return addons;
    }

    public String getAgeExtra()
    {
        return ageExtra;
    }

    public String getChannel()
    {
        return channel;
    }

    public String getCompanyState()
    {
        return companyState;
    }

    public String getCoverType()
    {
        return coverType;
    }

    public String getEmployeeDiscount()
    {
        return employeeDiscount;
    }

    public String getEmployeeDiscountValue()
    {
        return employeeDiscountValue;
    }

    public String getFifthAdultDOB()
    {
        return fifthAdultDOB;
    }

    public String getFifthChildDOB()
    {
        return fifthChildDOB;
    }

    public String getFirstChildDOB()
    {
        return firstChildDOB;
    }

    public String getFourthAdultDOB()
    {
        return fourthAdultDOB;
    }

    public String getFourthChildDOB()
    {
        return fourthChildDOB;
    }

    public String getGstin()
    {
        return gstin;
    }

    public String getHealthExtra()
    {
        return healthExtra;
    }

    public String getHealthSumAssured()
    {
        return healthSumAssured;
    }

    public String getInputMode()
    {
        return inputMode;
    }

    public String getIsSmoker()
    {
        return isSmoker;
    }

    public String getLifeDeathBenefitType()
    {
        return lifeDeathBenefitType;
    }

    public String getLifePolicyTerm()
    {
        return lifePolicyTerm;
    }

    public String getLifeSumAssured()
    {
        return lifeSumAssured;
    }

    public String getNoOfAdult()
    {
        return noOfAdult;
    }

    public String getNoOfChildren()
    {
        return noOfChildren;
    }

    public String getPremiumPaymentTerm()
    {
        return premiumPaymentTerm;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProposerAge()
    {
        return proposerAge;
    }

    public String getProposerAnnualIncome()
    {
        return proposerAnnualIncome;
    }

    public String getProposerContactNum()
    {
        return proposerContactNum;
    }

    public String getProposerDOB()
    {
        return proposerDOB;
    }

    public String getProposerEduQualification()
    {
        return proposerEduQualification;
    }

    public String getProposerEmailAddress()
    {
        return proposerEmailAddress;
    }

    public String getProposerGender()
    {
        return proposerGender;
    }

    public String getProposerName()
    {
        return proposerName;
    }

    public String getProposerOccupation()
    {
        return proposerOccupation;
    }

    public String getReturnOfPremium()
    {
        return returnOfPremium;
    }

    public String getSameProposer()
    {
        return sameProposer;
    }

    public String getSecondAdultDOB()
    {
        return secondAdultDOB;
    }

    public String getSecondChildDOB()
    {
        return secondChildDOB;
    }

    public String getSixthAdultDOB()
    {
        return sixthAdultDOB;
    }

    public String getSixthChildDOB()
    {
        return sixthChildDOB;
    }

    /**
     * Returns the value Gson writes under the proposerState key.
     */
    public String getState()
    {
        return state;
    }

    public String getThirdAdultDOB()
    {
        return thirdAdultDOB;
    }

    public String getThirdChildDOB()
    {
        return thirdChildDOB;
    }

    /**
     * Passing null replaces the empty-string default, so with Gson's defaults the addons key is
     * then left out instead of being sent empty.
     */
    public void setAddons(String addons)
    {
        this.addons = addons;
    }

    public void setAgeExtra(String ageExtra)
    {
        this.ageExtra = ageExtra;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setCompanyState(String companyState)
    {
        this.companyState = companyState;
    }

    public void setCoverType(String coverType)
    {
        this.coverType = coverType;
    }

    public void setEmployeeDiscount(String employeeDiscount)
    {
        this.employeeDiscount = employeeDiscount;
    }

    public void setEmployeeDiscountValue(String employeeDiscountValue)
    {
        this.employeeDiscountValue = employeeDiscountValue;
    }

    public void setFifthAdultDOB(String fifthAdultDOB)
    {
        this.fifthAdultDOB = fifthAdultDOB;
    }

    public void setFifthChildDOB(String fifthChildDOB)
    {
        this.fifthChildDOB = fifthChildDOB;
    }

    public void setFirstChildDOB(String firstChildDOB)
    {
        this.firstChildDOB = firstChildDOB;
    }

    public void setFourthAdultDOB(String fourthAdultDOB)
    {
        this.fourthAdultDOB = fourthAdultDOB;
    }

    public void setFourthChildDOB(String fourthChildDOB)
    {
        this.fourthChildDOB = fourthChildDOB;
    }

    public void setGstin(String gstin)
    {
        this.gstin = gstin;
    }

    public void setHealthExtra(String healthExtra)
    {
        this.healthExtra = healthExtra;
    }

    public void setHealthSumAssured(String healthSumAssured)
    {
        this.healthSumAssured = healthSumAssured;
    }

    public void setInputMode(String inputMode)
    {
        this.inputMode = inputMode;
    }

    public void setIsSmoker(String isSmoker)
    {
        this.isSmoker = isSmoker;
    }

    public void setLifeDeathBenefitType(String lifeDeathBenefitType)
    {
        this.lifeDeathBenefitType = lifeDeathBenefitType;
    }

    public void setLifePolicyTerm(String lifePolicyTerm)
    {
        this.lifePolicyTerm = lifePolicyTerm;
    }

    public void setLifeSumAssured(String lifeSumAssured)
    {
        this.lifeSumAssured = lifeSumAssured;
    }

    public void setNoOfAdult(String noOfAdult)
    {
        this.noOfAdult = noOfAdult;
    }

    public void setNoOfChildren(String noOfChildren)
    {
        this.noOfChildren = noOfChildren;
    }

    /**
     * The only setter that rewrites its input, turning null into "NA". For example,
     * setPremiumPaymentTerm(null) makes getPremiumPaymentTerm() return "NA", while
     * setPremiumPaymentTerm("") keeps the empty string. If this setter is never called, the field
     * stays null and Gson's defaults leave the key out.
     */
    public void setPremiumPaymentTerm(String premiumPaymentTerm)
    {
        this.premiumPaymentTerm = premiumPaymentTerm == null ? "NA" : premiumPaymentTerm;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setProposerAge(String proposerAge)
    {
        this.proposerAge = proposerAge;
    }

    public void setProposerAnnualIncome(String proposerAnnualIncome)
    {
        this.proposerAnnualIncome = proposerAnnualIncome;
    }

    /**
     * Stored in proposerContactNum, but Gson writes it under the key mobileNumber.
     */
    public void setProposerContactNum(String proposerContactNum)
    {
        this.proposerContactNum = proposerContactNum;
    }

    public void setProposerDOB(String proposerDOB)
    {
        this.proposerDOB = proposerDOB;
    }

    public void setProposerEduQualification(String proposerEduQualification)
    {
        this.proposerEduQualification = proposerEduQualification;
    }

    /**
     * Stored in proposerEmailAddress, but Gson writes it under the key emailId.
     */
    public void setProposerEmailAddress(String proposerEmailAddress)
    {
        this.proposerEmailAddress = proposerEmailAddress;
    }

    public void setProposerGender(String proposerGender)
    {
        this.proposerGender = proposerGender;
    }

    public void setProposerName(String proposerName)
    {
        this.proposerName = proposerName;
    }

    public void setProposerOccupation(String proposerOccupation)
    {
        this.proposerOccupation = proposerOccupation;
    }

    public void setReturnOfPremium(String returnOfPremium)
    {
        this.returnOfPremium = returnOfPremium;
    }

    public void setSameProposer(String sameProposer)
    {
        this.sameProposer = sameProposer;
    }

    public void setSecondAdultDOB(String secondAdultDOB)
    {
        this.secondAdultDOB = secondAdultDOB;
    }

    public void setSecondChildDOB(String secondChildDOB)
    {
        this.secondChildDOB = secondChildDOB;
    }

    public void setSixthAdultDOB(String sixthAdultDOB)
    {
        this.sixthAdultDOB = sixthAdultDOB;
    }

    public void setSixthChildDOB(String sixthChildDOB)
    {
        this.sixthChildDOB = sixthChildDOB;
    }

    /**
     * Stored in state, but Gson writes it under the key proposerState.
     */
    public void setState(String state)
    {
        this.state = state;
    }

    public void setThirdAdultDOB(String thirdAdultDOB)
    {
        this.thirdAdultDOB = thirdAdultDOB;
    }

    public void setThirdChildDOB(String thirdChildDOB)
    {
        this.thirdChildDOB = thirdChildDOB;
    }

    /**
     * Lists every field under its Java name, not its JSON key, so the proposer state appears as
     * state rather than proposerState. A null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString()
    {
        // Changing a field here does not change the JSON; a new field has to be added by hand to
        // keep this output complete.
        return "PolicyDetailHealthLifeRequest{" +
                "state='" + state + '\'' +
                ", companyState='" + companyState + '\'' +
                ", gstin='" + gstin + '\'' +
                ", inputMode='" + inputMode + '\'' +
                ", productId='" + productId + '\'' +
                ", lifePolicyTerm='" + lifePolicyTerm + '\'' +
                ", premiumPaymentTerm='" + premiumPaymentTerm + '\'' +
                ", healthExtra='" + healthExtra + '\'' +
                ", employeeDiscount='" + employeeDiscount + '\'' +
                ", ageExtra='" + ageExtra + '\'' +
                ", isSmoker='" + isSmoker + '\'' +
                ", channel='" + channel + '\'' +
                ", noOfChildren='" + noOfChildren + '\'' +
                ", noOfAdult='" + noOfAdult + '\'' +
                ", lifeDeathBenefitType='" + lifeDeathBenefitType + '\'' +
                ", returnOfPremium='" + returnOfPremium + '\'' +
                ", coverType='" + coverType + '\'' +
                ", lifeSumAssured='" + lifeSumAssured + '\'' +
                ", healthSumAssured='" + healthSumAssured + '\'' +
                ", addons='" + addons + '\'' +
                ", proposerName='" + proposerName + '\'' +
                ", proposerDOB='" + proposerDOB + '\'' +
                ", proposerAge='" + proposerAge + '\'' +
                ", proposerGender='" + proposerGender + '\'' +
                ", proposerOccupation='" + proposerOccupation + '\'' +
                ", proposerAnnualIncome='" + proposerAnnualIncome + '\'' +
                ", proposerEduQualification='" + proposerEduQualification + '\'' +
                ", sameProposer='" + sameProposer + '\'' +
                ", proposerContactNum='" + proposerContactNum + '\'' +
                ", proposerEmailAddress='" + proposerEmailAddress + '\'' +
                ", secondAdultDOB='" + secondAdultDOB + '\'' +
                ", thirdAdultDOB='" + thirdAdultDOB + '\'' +
                ", fourthAdultDOB='" + fourthAdultDOB + '\'' +
                ", fifthAdultDOB='" + fifthAdultDOB + '\'' +
                ", sixthAdultDOB='" + sixthAdultDOB + '\'' +
                ", firstChildDOB='" + firstChildDOB + '\'' +
                ", secondChildDOB='" + secondChildDOB + '\'' +
                ", thirdChildDOB='" + thirdChildDOB + '\'' +
                ", fourthChildDOB='" + fourthChildDOB + '\'' +
                ", fifthChildDOB='" + fifthChildDOB + '\'' +
                ", sixthChildDOB='" + sixthChildDOB + '\'' +
                ", employeeDiscountValue='" + employeeDiscountValue + '\'' +
                '}';
    }
}
