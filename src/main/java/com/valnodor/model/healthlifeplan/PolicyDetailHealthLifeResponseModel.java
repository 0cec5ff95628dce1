/*
 * Carries the combined health-and-life quote that the server returns. Gson fills the fields from a
 * JSON response, and Android's Parcelable support copies the whole object through a Parcel field
 * by field. Every scalar value is kept as a String, so amounts, terms, counts and flags arrive as
 * text, and whoever uses them must parse them. The Parcel constructor and writeToParcel share one
 * fixed field order, and that order is the only link between the two ends. The getters and setters
 * only expose the fields, and server errors come back in errorList alongside the quote data.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseError;

import java.util.List;

/**
 * Instances come from one of two paths: Gson builds them through the no-argument constructor and
 * fills the fields, or CREATOR rebuilds them from a Parcel through the protected constructor.
 */
public class PolicyDetailHealthLifeResponseModel implements Parcelable {

    /**
     * Gson reads the JSON key proposerState into this field. Each field without a SerializedName
     * is matched by its own name under Gson's default naming, so renaming such a field changes
     * which JSON key fills it.
     */
    @SerializedName("proposerState")
    private String state;
    private String companyState;
    private String gstin;
    private String inputMode;
    private String productId;
    private String lifePolicyTerm;
    private String healthPolicyTerm;
    private String premiumPaymentTerm;
    private String healthExtra;
    private String employeeDiscount;
    private String ageExtra;
    /**
     * Flags such as this one, sameProposer and returnOfPremium are strings, not booleans. Gson
     * stores a JSON true or a JSON number as its text, so comparisons must be made on the string.
     */
    private String isSmoker;
    private String channel;
    /**
     * The counts are held as text too. The DOB fields below give fixed slots for the second to
     * sixth adult and for the first to sixth child, and the counts are not checked against those
     * slots.
     */
    private String noOfChildren;
    private String noOfAdult;
    private String lifeDeathBenefitType;
    private String returnOfPremium;
    private String coverType;
    private String lifeSumAssured;
    private String healthSumAssured;
    private String addons;
    /**
     * The proposer's details are plain strings with no format checks. The DOB and age are stored
     * independently of each other, so nothing here keeps them consistent.
     */
    private String proposerName;
    private String proposerDOB;
    private String proposerAge;
    private String proposerGender;
    private String proposerOccupation;
    private String proposerAnnualIncome;
    private String proposerEduQualification;
    private String sameProposer;
    /**
     * Filled from the JSON key mobileNumber. The getter and setter keep the proposerContactNum
     * name, so Java code and JSON use different names for the same value.
     */
    @SerializedName("mobileNumber")
    private String proposerContactNum;
    /**
     * Filled from the JSON key emailId, while the Java accessors say proposerEmailAddress.
     */
    @SerializedName("emailId")
    private String proposerEmailAddress;
    /**
     * These are fixed slots rather than a list. A slot missing from the JSON stays null,
     * writeString and readString carry that null through a Parcel, and it comes back as null.
     */
    private String secondAdultDOB;
    private String thirdAdultDOB;
    private String fourthAdultDOB;
    private String fifthAdultDOB;
    private String sixthAdultDOB;
    private String firstChildDOB;
    private String secondChildDOB;
    private String thirdChildDOB;
    private String fourthChildDOB;
    private String fifthChildDOB;
    private String sixthChildDOB;
    /**
     * Every premium and tax amount is text. Adding or comparing them requires parsing first, and
     * the parse fails on null.
     */
    private String annualPremium;
    private String modalPremium;
    /**
     * Starts as an empty string, so getPremium returns that string instead of null when Gson
     * builds the object through the no-argument constructor and the JSON has no premium key. The
     * Parcel constructor overwrites the field with whatever was written, which can be null.
     */
    private String premium = "";
    private String tax;
    private String tax2;
    private String message;
    private String quotationId;
    private String transactionId;
    /**
     * Filled from the JSON key annualPremiumHealth, although the Java name drops the word annual.
     */
    @SerializedName("annualPremiumHealth")
    private String premiumHealth;
    /**
     * Filled from the JSON key annualPremiumLife. It is kept apart from premiumHealth, and nothing
     * here sums the two.
     */
    @SerializedName("annualPremiumLife")
    private String premiumLife;
    /**
     * Filled from the JSON key errorLists. It stays null when the key is absent, so callers must
     * check for null before iterating.
     */
    @SerializedName("errorLists")
    private List<ResponseError> errorList;
    /**
     * Carried whole as a nested object. The read and write calls below require BiJsonData to be
     * Parcelable, and toString leaves this field out.
     */
    private BiJsonData biJsonData;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because Parcel values carry
     * no names and position is the only link. If a field is added on one side but not at the same
     * spot on the other, every later read shifts by one. For example, a new string written after
     * premium but not read here would land in tax, tax's value would land in tax2, and so on down
     * to the list read, which would then misread its length.
     */
    protected PolicyDetailHealthLifeResponseModel(Parcel in) {
        state = in.readString();
        companyState = in.readString();
        gstin = in.readString();
        inputMode = in.readString();
        productId = in.readString();
        lifePolicyTerm = in.readString();
        healthPolicyTerm = in.readString();
        premiumPaymentTerm = in.readString();
        healthExtra = in.readString();
        employeeDiscount = in.readString();
        ageExtra = in.readString();
        isSmoker = in.readString();
        channel = in.readString();
        noOfChildren = in.readString();
        noOfAdult = in.readString();
        lifeDeathBenefitType = in.readString();
        returnOfPremium = in.readString();
        coverType = in.readString();
        lifeSumAssured = in.readString();
        healthSumAssured = in.readString();
        addons = in.readString();
        proposerName = in.readString();
        proposerDOB = in.readString();
        proposerAge = in.readString();
        proposerGender = in.readString();
        proposerOccupation = in.readString();
        proposerAnnualIncome = in.readString();
        proposerEduQualification = in.readString();
        sameProposer = in.readString();
        proposerContactNum = in.readString();
        proposerEmailAddress = in.readString();
        secondAdultDOB = in.readString();
        thirdAdultDOB = in.readString();
        fourthAdultDOB = in.readString();
        fifthAdultDOB = in.readString();
        sixthAdultDOB = in.readString();
        firstChildDOB = in.readString();
        secondChildDOB = in.readString();
        thirdChildDOB = in.readString();
        fourthChildDOB = in.readString();
        fifthChildDOB = in.readString();
        sixthChildDOB = in.readString();
        annualPremium = in.readString();
        modalPremium = in.readString();
        premium = in.readString();
        tax = in.readString();
        tax2 = in.readString();
        message = in.readString();
        quotationId = in.readString();
        transactionId = in.readString();
        premiumHealth = in.readString();
        premiumLife = in.readString();
        // Rebuilds the list with ResponseError.CREATOR. A list that writeTypedList wrote as null
        // comes back as null, and an empty one comes back as an empty list.
        errorList = in.createTypedArrayList(ResponseError.CREATOR);
        // Resolves the class name that writeParcelable stored using BiJsonData's own class loader.
        // A null biJsonData comes back as null.
        biJsonData = in.readParcelable(BiJsonData.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so the field must keep that name. newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<PolicyDetailHealthLifeResponseModel> CREATOR = new Creator<PolicyDetailHealthLifeResponseModel>() {
        @Override
        public PolicyDetailHealthLifeResponseModel createFromParcel(Parcel in) {
            return new PolicyDetailHealthLifeResponseModel(in);
        }

        @Override
        public PolicyDetailHealthLifeResponseModel[] newArray(int size) {
            return new PolicyDetailHealthLifeResponseModel[size];
        }
    };

    /**
     * These accessors and the ones below do no conversion. Each returns or replaces the raw value
     * exactly as Gson, a Parcel or a setter left it, null included.
     */
    public String getAddons() {
        return addons;
    }

    public String getAgeExtra() {
        return ageExtra;
    }

    public String getAnnualPremium() {
        return annualPremium;
    }

    public BiJsonData getBiJsonData() {
        return biJsonData;
    }

    public String getChannel() {
        return channel;
    }

    public String getCompanyState() {
        return companyState;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this model and in later Parcel writes.
     */
    public List<ResponseError> getErrorList() {
        return errorList;
    }

    public String getFifthAdultDOB() {
        return fifthAdultDOB;
    }

    public String getFifthChildDOB() {
        return fifthChildDOB;
    }

    public String getFirstChildDOB() {
        return firstChildDOB;
    }

    public String getFourthAdultDOB() {
        return fourthAdultDOB;
    }

    public String getFourthChildDOB() {
        return fourthChildDOB;
    }

    public String getGstin() {
        return gstin;
    }

    public String getHealthExtra() {
        return healthExtra;
    }

    public String getHealthPolicyTerm() {
        return healthPolicyTerm;
    }

    public String getHealthSumAssured() {
        return healthSumAssured;
    }

    public String getInputMode() {
        return inputMode;
    }

    public String getIsSmoker() {
        return isSmoker;
    }

    public String getLifeDeathBenefitType() {
        return lifeDeathBenefitType;
    }

    public String getLifePolicyTerm() {
        return lifePolicyTerm;
    }

    public String getLifeSumAssured() {
        return lifeSumAssured;
    }

    public String getMessage() {
        return message;
    }

    public String getModalPremium() {
        return modalPremium;
    }

    public String getNoOfAdult() {
        return noOfAdult;
    }

    public String getNoOfChildren() {
        return noOfChildren;
    }

    public String getPremium() {
        return premium;
    }

    public String getPremiumHealth() {
        return premiumHealth;
    }

    public String getPremiumLife() {
        return premiumLife;
    }

    public String getPremiumPaymentTerm() {
        return premiumPaymentTerm;
    }

    public String getProductId() {
        return productId;
    }

    public String getProposerAge() {
        return proposerAge;
    }

    public String getProposerAnnualIncome() {
        return proposerAnnualIncome;
    }

    public String getProposerContactNum() {
        return proposerContactNum;
    }

    public String getProposerDOB() {
        return proposerDOB;
    }

    public String getProposerEduQualification() {
        return proposerEduQualification;
    }

    public String getProposerEmailAddress() {
        return proposerEmailAddress;
    }

    public String getProposerGender() {
        return proposerGender;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getProposerOccupation() {
        return proposerOccupation;
    }

    public String getQuotationId() {
        return quotationId;
    }

    public String getReturnOfPremium() {
        return returnOfPremium;
    }

    public String getSameProposer() {
        return sameProposer;
    }

    public String getSecondAdultDOB() {
        return secondAdultDOB;
    }

    public String getSecondChildDOB() {
        return secondChildDOB;
    }

    public String getSixthAdultDOB() {
        return sixthAdultDOB;
    }

    public String getSixthChildDOB() {
        return sixthChildDOB;
    }

    public String getState() {
        return state;
    }

    public String getTax() {
        return tax;
    }

    public String getTax2() {
        return tax2;
    }

    public String getThirdAdultDOB() {
        return thirdAdultDOB;
    }

    public String getThirdChildDOB() {
        return thirdChildDOB;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public void setAgeExtra(String ageExtra) {
        this.ageExtra = ageExtra;
    }

    public void setAnnualPremium(String annualPremium) {
        this.annualPremium = annualPremium;
    }

    public void setBiJsonData(BiJsonData biJsonData) {
        this.biJsonData = biJsonData;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list are seen here.
     */
    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    public void setFifthAdultDOB(String fifthAdultDOB) {
        this.fifthAdultDOB = fifthAdultDOB;
    }

    public void setFifthChildDOB(String fifthChildDOB) {
        this.fifthChildDOB = fifthChildDOB;
    }

    public void setFirstChildDOB(String firstChildDOB) {
        this.firstChildDOB = firstChildDOB;
    }

    public void setFourthAdultDOB(String fourthAdultDOB) {
        this.fourthAdultDOB = fourthAdultDOB;
    }

    public void setFourthChildDOB(String fourthChildDOB) {
        this.fourthChildDOB = fourthChildDOB;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setHealthExtra(String healthExtra) {
        this.healthExtra = healthExtra;
    }

    public void setHealthPolicyTerm(String healthPolicyTerm) {
        this.healthPolicyTerm = healthPolicyTerm;
    }

    public void setHealthSumAssured(String healthSumAssured) {
        this.healthSumAssured = healthSumAssured;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public void setIsSmoker(String isSmoker) {
        this.isSmoker = isSmoker;
    }

    public void setLifeDeathBenefitType(String lifeDeathBenefitType) {
        this.lifeDeathBenefitType = lifeDeathBenefitType;
    }

    public void setLifePolicyTerm(String lifePolicyTerm) {
        this.lifePolicyTerm = lifePolicyTerm;
    }

    public void setLifeSumAssured(String lifeSumAssured) {
        this.lifeSumAssured = lifeSumAssured;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModalPremium(String modalPremium) {
        this.modalPremium = modalPremium;
    }

    public void setNoOfAdult(String noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    public void setNoOfChildren(String noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setPremiumHealth(String premiumHealth) {
        this.premiumHealth = premiumHealth;
    }

    public void setPremiumLife(String premiumLife) {
        this.premiumLife = premiumLife;
    }

    public void setPremiumPaymentTerm(String premiumPaymentTerm) {
        this.premiumPaymentTerm = premiumPaymentTerm;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProposerAge(String proposerAge) {
        this.proposerAge = proposerAge;
    }

    public void setProposerAnnualIncome(String proposerAnnualIncome) {
        this.proposerAnnualIncome = proposerAnnualIncome;
    }

    public void setProposerContactNum(String proposerContactNum) {
        this.proposerContactNum = proposerContactNum;
    }

    public void setProposerDOB(String proposerDOB) {
        this.proposerDOB = proposerDOB;
    }

    public void setProposerEduQualification(String proposerEduQualification) {
        this.proposerEduQualification = proposerEduQualification;
    }

    public void setProposerEmailAddress(String proposerEmailAddress) {
        this.proposerEmailAddress = proposerEmailAddress;
    }

    public void setProposerGender(String proposerGender) {
        this.proposerGender = proposerGender;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setProposerOccupation(String proposerOccupation) {
        this.proposerOccupation = proposerOccupation;
    }

    public void setQuotationId(String quotationId) {
        this.quotationId = quotationId;
    }

    public void setReturnOfPremium(String returnOfPremium) {
        this.returnOfPremium = returnOfPremium;
    }

    public void setSameProposer(String sameProposer) {
        this.sameProposer = sameProposer;
    }

    public void setSecondAdultDOB(String secondAdultDOB) {
        this.secondAdultDOB = secondAdultDOB;
    }

    public void setSecondChildDOB(String secondChildDOB) {
        this.secondChildDOB = secondChildDOB;
    }

    public void setSixthAdultDOB(String sixthAdultDOB) {
        this.sixthAdultDOB = sixthAdultDOB;
    }

    public void setSixthChildDOB(String sixthChildDOB) {
        this.sixthChildDOB = sixthChildDOB;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTax2(String tax2) {
        this.tax2 = tax2;
    }

    public void setThirdAdultDOB(String thirdAdultDOB) {
        this.thirdAdultDOB = thirdAdultDOB;
    }

    public void setThirdChildDOB(String thirdChildDOB) {
        this.thirdChildDOB = thirdChildDOB;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Gson calls this constructor when it exists, which lets field initializers such as the one on
     * premium run. It also lets code build a model by hand and fill it through the setters.
     */
    public PolicyDetailHealthLifeResponseModel() {

    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are reported for this
     * object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. writeString accepts
     * null, so unset fields come back as null, and flags is passed on to the nested BiJsonData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeString(companyState);
        dest.writeString(gstin);
        dest.writeString(inputMode);
        dest.writeString(productId);
        dest.writeString(lifePolicyTerm);
        dest.writeString(healthPolicyTerm);
        dest.writeString(premiumPaymentTerm);
        dest.writeString(healthExtra);
        dest.writeString(employeeDiscount);
        dest.writeString(ageExtra);
        dest.writeString(isSmoker);
        dest.writeString(channel);
        dest.writeString(noOfChildren);
        dest.writeString(noOfAdult);
        dest.writeString(lifeDeathBenefitType);
        dest.writeString(returnOfPremium);
        dest.writeString(coverType);
        dest.writeString(lifeSumAssured);
        dest.writeString(healthSumAssured);
        dest.writeString(addons);
        dest.writeString(proposerName);
        dest.writeString(proposerDOB);
        dest.writeString(proposerAge);
        dest.writeString(proposerGender);
        dest.writeString(proposerOccupation);
        dest.writeString(proposerAnnualIncome);
        dest.writeString(proposerEduQualification);
        dest.writeString(sameProposer);
        dest.writeString(proposerContactNum);
        dest.writeString(proposerEmailAddress);
        dest.writeString(secondAdultDOB);
        dest.writeString(thirdAdultDOB);
        dest.writeString(fourthAdultDOB);
        dest.writeString(fifthAdultDOB);
        dest.writeString(sixthAdultDOB);
        dest.writeString(firstChildDOB);
        dest.writeString(secondChildDOB);
        dest.writeString(thirdChildDOB);
        dest.writeString(fourthChildDOB);
        dest.writeString(fifthChildDOB);
        dest.writeString(sixthChildDOB);
        dest.writeString(annualPremium);
        dest.writeString(modalPremium);
        dest.writeString(premium);
        dest.writeString(tax);
        dest.writeString(tax2);
        dest.writeString(message);
        dest.writeString(quotationId);
        dest.writeString(transactionId);
        dest.writeString(premiumHealth);
        dest.writeString(premiumLife);
        // Writes the list length and then each ResponseError through its own writeToParcel, with
        // no class names, which is why the reader must supply ResponseError.CREATOR. A null list
        // is written as a length of -1.
        dest.writeTypedList(errorList);
        // Writes BiJsonData's class name and then its contents. This must stay last to match the
        // final read in the Parcel constructor.
        dest.writeParcelable(biJsonData, flags);
    }

    /**
     * Lists every field except biJsonData, wrapping each string value in single quotes and
     * printing null as null. The errorList part relies on ResponseError's own toString.
     */
    @Override
    public String toString() {
        return "PolicyDetailHealthLifeApiResponseModel{" +
                "state='" + state + '\'' +
                ", companyState='" + companyState + '\'' +
                ", gstin='" + gstin + '\'' +
                ", inputMode='" + inputMode + '\'' +
                ", productId='" + productId + '\'' +
                ", lifePolicyTerm='" + lifePolicyTerm + '\'' +
                ", healthPolicyTerm='" + healthPolicyTerm + '\'' +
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
                ", annualPremium='" + annualPremium + '\'' +
                ", modalPremium='" + modalPremium + '\'' +
                ", premium='" + premium + '\'' +
                ", tax='" + tax + '\'' +
                ", tax2='" + tax2 + '\'' +
                ", message='" + message + '\'' +
                ", quotationId='" + quotationId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", premiumHealth='" + premiumHealth + '\'' +
                ", premiumLife='" + premiumLife + '\'' +
                ", errorList=" + errorList +
                '}';
    }
}
