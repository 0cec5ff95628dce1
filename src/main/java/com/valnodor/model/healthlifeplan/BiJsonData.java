/*
 * Holds a flat record of 96 text values, each reached through its own get and set pair, and lets
 * that record cross Android component boundaries as a Parcelable. Values come in through the
 * setters or the Parcel constructor and stay as raw Strings; nothing parses, checks or derives
 * them. To travel, writeToParcel appends every field in one fixed sequence. Later, CREATOR calls
 * the protected Parcel constructor, which reads the fields back in that same sequence. toString
 * renders the whole record as name = value pairs.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance be placed in a Bundle or in Intent extras. The contract
 * is met by describeContents, writeToParcel and the public static CREATOR field below, and all
 * three must stay consistent with the field list.
 */
public class BiJsonData implements Parcelable {

	/**
	 * Like every getter in this class, it returns the stored reference as is. That reference is
	 * null until a setter or the Parcel constructor assigns a value.
	 */
	public String getMEDICAL_TEST_HEALTH_SECOND_ADULT() {
		return MEDICAL_TEST_HEALTH_SECOND_ADULT;
	}

	/**
	 * Like every setter here, it stores exactly the string it receives, including null or empty
	 * text, with no trimming or numeric check. The parameter's lower-cased first letter is what
	 * keeps it apart from the field, because Java names are case sensitive.
	 */
	public void setMEDICAL_TEST_HEALTH_SECOND_ADULT(
			String mEDICAL_TEST_HEALTH_SECOND_ADULT) {
		MEDICAL_TEST_HEALTH_SECOND_ADULT = mEDICAL_TEST_HEALTH_SECOND_ADULT;
	}

	/**
	 * UAR_FAMILY is stored apart from the per-position UAR_FAMILY_..._ADULT fields. Nothing in
	 * this class computes one from the others, so callers must keep them consistent themselves.
	 */
	public String getUAR_FAMILY() {
		return UAR_FAMILY;
	}

	public void setUAR_FAMILY(String uAR_FAMILY) {
		UAR_FAMILY = uAR_FAMILY;
	}

	public String getUAR_FAMILY_THIRD_ADULT() {
		return UAR_FAMILY_THIRD_ADULT;
	}

	public void setUAR_FAMILY_THIRD_ADULT(String uAR_FAMILY_THIRD_ADULT) {
		UAR_FAMILY_THIRD_ADULT = uAR_FAMILY_THIRD_ADULT;
	}

	/**
	 * The count is held as text, so two adults arrive as "2" and the caller must parse them. This
	 * class never checks it against how many of the FIRST to SIXTH adult fields are filled.
	 */
	public String getTOTAL_ADULTS() {
		return TOTAL_ADULTS;
	}

	public void setTOTAL_ADULTS(String tOTAL_ADULTS) {
		TOTAL_ADULTS = tOTAL_ADULTS;
	}

	/**
	 * Children share this single field, while the adult values have one field per position up to
	 * SIXTH.
	 */
	public String getBASE_PREM_CHILDREN() {
		return BASE_PREM_CHILDREN;
	}

	public void setBASE_PREM_CHILDREN(String bASE_PREM_CHILDREN) {
		BASE_PREM_CHILDREN = bASE_PREM_CHILDREN;
	}

	/**
	 * The NCB_FAMILY_..._ADULT fields mirror the UAR and BASE_PREM ones: there is one independent
	 * slot per adult position from FIRST to SIXTH, and there are no slots beyond SIXTH.
	 */
	public String getNCB_FAMILY_SECOND_ADULT() {
		return NCB_FAMILY_SECOND_ADULT;
	}

	public void setNCB_FAMILY_SECOND_ADULT(String nCB_FAMILY_SECOND_ADULT) {
		NCB_FAMILY_SECOND_ADULT = nCB_FAMILY_SECOND_ADULT;
	}

	public String getUAR_FAMILY_FIFTH_ADULT() {
		return UAR_FAMILY_FIFTH_ADULT;
	}

	public void setUAR_FAMILY_FIFTH_ADULT(String uAR_FAMILY_FIFTH_ADULT) {
		UAR_FAMILY_FIFTH_ADULT = uAR_FAMILY_FIFTH_ADULT;
	}

	/**
	 * Numbers are kept as strings throughout. A value such as "0" and an unset null are therefore
	 * different states, and a caller that parses must handle both.
	 */
	public String getHEALTH_EXTRA() {
		return HEALTH_EXTRA;
	}

	public void setHEALTH_EXTRA(String hEALTH_EXTRA) {
		HEALTH_EXTRA = hEALTH_EXTRA;
	}

	public String getOPD_AMOUNT() {
		return OPD_AMOUNT;
	}

	public void setOPD_AMOUNT(String oPD_AMOUNT) {
		OPD_AMOUNT = oPD_AMOUNT;
	}

	/**
	 * TOTAL_LIVES and TOTAL_LIVES_1 are two separate fields. Setting one leaves the other
	 * unchanged, and both are parcelled independently.
	 */
	public String getTOTAL_LIVES() {
		return TOTAL_LIVES;
	}

	public void setTOTAL_LIVES(String tOTAL_LIVES) {
		TOTAL_LIVES = tOTAL_LIVES;
	}

	public String getMEDICAL_TEST_HEALTH_FIFTH_ADULT() {
		return MEDICAL_TEST_HEALTH_FIFTH_ADULT;
	}

	public void setMEDICAL_TEST_HEALTH_FIFTH_ADULT(
			String mEDICAL_TEST_HEALTH_FIFTH_ADULT) {
		MEDICAL_TEST_HEALTH_FIFTH_ADULT = mEDICAL_TEST_HEALTH_FIFTH_ADULT;
	}

	/**
	 * SUM_INSURED and SA are stored separately. Updating one does not touch the other.
	 */
	public String getSUM_INSURED() {
		return SUM_INSURED;
	}

	public void setSUM_INSURED(String sUM_INSURED) {
		SUM_INSURED = sUM_INSURED;
	}

	public String getNCB_INDIVIDUAL_FLOATER() {
		return NCB_INDIVIDUAL_FLOATER;
	}

	public void setNCB_INDIVIDUAL_FLOATER(String nCB_INDIVIDUAL_FLOATER) {
		NCB_INDIVIDUAL_FLOATER = nCB_INDIVIDUAL_FLOATER;
	}

	public String getEMPLOYEE_DISC() {
		return EMPLOYEE_DISC;
	}

	public void setEMPLOYEE_DISC(String eMPLOYEE_DISC) {
		EMPLOYEE_DISC = eMPLOYEE_DISC;
	}

	/**
	 * MODAL_PREM, MODAL_PREM_LIFE, MODAL_PREM_TAX and TOTAL_MODAL_PREM_LIFE are independent
	 * fields. No total here is recomputed when a part changes.
	 */
	public String getMODAL_PREM() {
		return MODAL_PREM;
	}

	public void setMODAL_PREM(String mODAL_PREM) {
		MODAL_PREM = mODAL_PREM;
	}

	/**
	 * This returns only the value stored under TOTAL_LIVES_1. It does not fall back to TOTAL_LIVES
	 * when this field is null.
	 */
	public String getTOTAL_LIVES_1() {
		return TOTAL_LIVES_1;
	}

	public void setTOTAL_LIVES_1(String tOTAL_LIVES_1) {
		TOTAL_LIVES_1 = tOTAL_LIVES_1;
	}

	public String getANN_PREM_HEALTH() {
		return ANN_PREM_HEALTH;
	}

	public void setANN_PREM_HEALTH(String aNN_PREM_HEALTH) {
		ANN_PREM_HEALTH = aNN_PREM_HEALTH;
	}

	public String getBASE_PREM_FIRST_ADULT() {
		return BASE_PREM_FIRST_ADULT;
	}

	public void setBASE_PREM_FIRST_ADULT(String bASE_PREM_FIRST_ADULT) {
		BASE_PREM_FIRST_ADULT = bASE_PREM_FIRST_ADULT;
	}

	/**
	 * MI and TOTAL_MI are independent. TOTAL_MI is never summed from MI or from any other field.
	 */
	public String getMI() {
		return MI;
	}

	public void setMI(String mI) {
		MI = mI;
	}

	public String getOPD_CARE() {
		return OPD_CARE;
	}

	public void setOPD_CARE(String oPD_CARE) {
		OPD_CARE = oPD_CARE;
	}

	public String getLI_ATTAINED_AGE() {
		return LI_ATTAINED_AGE;
	}

	public void setLI_ATTAINED_AGE(String lI_ATTAINED_AGE) {
		LI_ATTAINED_AGE = lI_ATTAINED_AGE;
	}

	/**
	 * ANN_PREM, ANN_PREM_HEALTH and ANN_PREM_LIFE each hold their own string. The class does not
	 * add the health and life parts into ANN_PREM.
	 */
	public String getANN_PREM() {
		return ANN_PREM;
	}

	public void setANN_PREM(String aNN_PREM) {
		ANN_PREM = aNN_PREM;
	}

	/**
	 * GST_LIFE_WITH_ROP, GST_LIFE_WO_ROP and GST_LIFE_DISPLAY are three stored values. Nothing
	 * chooses between the first two or formats the third.
	 */
	public String getGST_LIFE_WITH_ROP() {
		return GST_LIFE_WITH_ROP;
	}

	public void setGST_LIFE_WITH_ROP(String gST_LIFE_WITH_ROP) {
		GST_LIFE_WITH_ROP = gST_LIFE_WITH_ROP;
	}

	/**
	 * This is the only field spelled in lower case, and its accessors keep that spelling in their
	 * names.
	 */
	public String getMed_req() {
		return med_req;
	}

	public void setMed_req(String med_req) {
		// The explicit this is required here because the parameter has exactly the field's name.
		// Without it the assignment would write the parameter to itself, and the field would stay
		// null.
		this.med_req = med_req;
	}

	public String getUAR_FAMILY_FOURTH_ADULT() {
		return UAR_FAMILY_FOURTH_ADULT;
	}

	public void setUAR_FAMILY_FOURTH_ADULT(String uAR_FAMILY_FOURTH_ADULT) {
		UAR_FAMILY_FOURTH_ADULT = uAR_FAMILY_FOURTH_ADULT;
	}

	public String getLIFE_BASE() {
		return LIFE_BASE;
	}

	public void setLIFE_BASE(String lIFE_BASE) {
		LIFE_BASE = lIFE_BASE;
	}

	public String getUAR_FAMILY_SIXTH_ADULT() {
		return UAR_FAMILY_SIXTH_ADULT;
	}

	public void setUAR_FAMILY_SIXTH_ADULT(String uAR_FAMILY_SIXTH_ADULT) {
		UAR_FAMILY_SIXTH_ADULT = uAR_FAMILY_SIXTH_ADULT;
	}

	public String getGST_HEALTH_DISPLAY() {
		return GST_HEALTH_DISPLAY;
	}

	public void setGST_HEALTH_DISPLAY(String gST_HEALTH_DISPLAY) {
		GST_HEALTH_DISPLAY = gST_HEALTH_DISPLAY;
	}

	/**
	 * HIGHEST_AGE and HIGHEST_DOB are both stored as given. Neither is worked out from the other,
	 * so they can disagree if a caller sets only one.
	 */
	public String getHIGHEST_AGE() {
		return HIGHEST_AGE;
	}

	public void setHIGHEST_AGE(String hIGHEST_AGE) {
		HIGHEST_AGE = hIGHEST_AGE;
	}

	/**
	 * PAC, PAC_AGE, PAC_AMOUNT and PAC_MULTIPLE are four unrelated slots as far as this class
	 * goes. No amount is derived from the multiple.
	 */
	public String getPAC_AGE() {
		return PAC_AGE;
	}

	public void setPAC_AGE(String pAC_AGE) {
		PAC_AGE = pAC_AGE;
	}

	public String getMEDICAL_TEST_HEALTH_FOURTH_ADULT() {
		return MEDICAL_TEST_HEALTH_FOURTH_ADULT;
	}

	public void setMEDICAL_TEST_HEALTH_FOURTH_ADULT(
			String mEDICAL_TEST_HEALTH_FOURTH_ADULT) {
		MEDICAL_TEST_HEALTH_FOURTH_ADULT = mEDICAL_TEST_HEALTH_FOURTH_ADULT;
	}

	public String getNCB_FAMILY_FOURTH_ADULT() {
		return NCB_FAMILY_FOURTH_ADULT;
	}

	public void setNCB_FAMILY_FOURTH_ADULT(String nCB_FAMILY_FOURTH_ADULT) {
		NCB_FAMILY_FOURTH_ADULT = nCB_FAMILY_FOURTH_ADULT;
	}

	public String getNCB() {
		return NCB;
	}

	public void setNCB(String nCB) {
		NCB = nCB;
	}

	public String getGST_LIFE_DISPLAY() {
		return GST_LIFE_DISPLAY;
	}

	public void setGST_LIFE_DISPLAY(String gST_LIFE_DISPLAY) {
		GST_LIFE_DISPLAY = gST_LIFE_DISPLAY;
	}

	public String getMEDICAL_TEST() {
		return MEDICAL_TEST;
	}

	public void setMEDICAL_TEST(String mEDICAL_TEST) {
		MEDICAL_TEST = mEDICAL_TEST;
	}

	/**
	 * HLV_MULT, HLV_ELIGIBLE and MAX_HLV are kept as text with no link between them. A flag-like
	 * value in HLV_ELIGIBLE is compared by its string, not as a boolean.
	 */
	public String getHLV_MULT() {
		return HLV_MULT;
	}

	public void setHLV_MULT(String hLV_MULT) {
		HLV_MULT = hLV_MULT;
	}

	public String getUAR_FAMILY_FIRST_ADULT() {
		return UAR_FAMILY_FIRST_ADULT;
	}

	public void setUAR_FAMILY_FIRST_ADULT(String uAR_FAMILY_FIRST_ADULT) {
		UAR_FAMILY_FIRST_ADULT = uAR_FAMILY_FIRST_ADULT;
	}

	public String getBASE_PREM_FIFTH_ADULT() {
		return BASE_PREM_FIFTH_ADULT;
	}

	public void setBASE_PREM_FIFTH_ADULT(String bASE_PREM_FIFTH_ADULT) {
		BASE_PREM_FIFTH_ADULT = bASE_PREM_FIFTH_ADULT;
	}

	public String getMODAL_PREM_TAX() {
		return MODAL_PREM_TAX;
	}

	public void setMODAL_PREM_TAX(String mODAL_PREM_TAX) {
		MODAL_PREM_TAX = mODAL_PREM_TAX;
	}

	public String getHLV_ELIGIBLE() {
		return HLV_ELIGIBLE;
	}

	public void setHLV_ELIGIBLE(String hLV_ELIGIBLE) {
		HLV_ELIGIBLE = hLV_ELIGIBLE;
	}

	public String getPREM_RATE_HEALTH() {
		return PREM_RATE_HEALTH;
	}

	public void setPREM_RATE_HEALTH(String pREM_RATE_HEALTH) {
		PREM_RATE_HEALTH = pREM_RATE_HEALTH;
	}

	public String getSV_PAYABLE() {
		return SV_PAYABLE;
	}

	public void setSV_PAYABLE(String sV_PAYABLE) {
		SV_PAYABLE = sV_PAYABLE;
	}

	public String getPAC_AMOUNT() {
		return PAC_AMOUNT;
	}

	public void setPAC_AMOUNT(String pAC_AMOUNT) {
		PAC_AMOUNT = pAC_AMOUNT;
	}

	public String getBASE_PREM_FOURTH_ADULT() {
		return BASE_PREM_FOURTH_ADULT;
	}

	public void setBASE_PREM_FOURTH_ADULT(String bASE_PREM_FOURTH_ADULT) {
		BASE_PREM_FOURTH_ADULT = bASE_PREM_FOURTH_ADULT;
	}

	/**
	 * The limit is stored as a string. Any comparison against SUM_INSURED or SA has to parse both
	 * values outside this class.
	 */
	public String getNON_MED_LIMIT() {
		return NON_MED_LIMIT;
	}

	public void setNON_MED_LIMIT(String nON_MED_LIMIT) {
		NON_MED_LIMIT = nON_MED_LIMIT;
	}

	public String getHEALTH_DISCOUNT() {
		return HEALTH_DISCOUNT;
	}

	public void setHEALTH_DISCOUNT(String hEALTH_DISCOUNT) {
		HEALTH_DISCOUNT = hEALTH_DISCOUNT;
	}

	public String getBASE_PREM_SIXTH_ADULT() {
		return BASE_PREM_SIXTH_ADULT;
	}

	public void setBASE_PREM_SIXTH_ADULT(String bASE_PREM_SIXTH_ADULT) {
		BASE_PREM_SIXTH_ADULT = bASE_PREM_SIXTH_ADULT;
	}

	public String getUAR_FAMILY_SECOND_ADULT() {
		return UAR_FAMILY_SECOND_ADULT;
	}

	public void setUAR_FAMILY_SECOND_ADULT(String uAR_FAMILY_SECOND_ADULT) {
		UAR_FAMILY_SECOND_ADULT = uAR_FAMILY_SECOND_ADULT;
	}

	/**
	 * TAX_MP is separate from MODAL_PREM_TAX. Both are written to the Parcel, at different
	 * positions.
	 */
	public String getTAX_MP() {
		return TAX_MP;
	}

	public void setTAX_MP(String tAX_MP) {
		TAX_MP = tAX_MP;
	}

	/**
	 * EMPLOYEE_DISC, CHANNEL_DISC, EMPLOYEE_CHANNEL_DISC and COMBI_DISC are four independent
	 * strings. No combined discount is calculated here.
	 */
	public String getEMPLOYEE_CHANNEL_DISC() {
		return EMPLOYEE_CHANNEL_DISC;
	}

	public void setEMPLOYEE_CHANNEL_DISC(String eMPLOYEE_CHANNEL_DISC) {
		EMPLOYEE_CHANNEL_DISC = eMPLOYEE_CHANNEL_DISC;
	}

	public String getNCB_FAMILY() {
		return NCB_FAMILY;
	}

	public void setNCB_FAMILY(String nCB_FAMILY) {
		NCB_FAMILY = nCB_FAMILY;
	}

	public String getUAR_INDIVIDUAL_FLOATER() {
		return UAR_INDIVIDUAL_FLOATER;
	}

	public void setUAR_INDIVIDUAL_FLOATER(String uAR_INDIVIDUAL_FLOATER) {
		UAR_INDIVIDUAL_FLOATER = uAR_INDIVIDUAL_FLOATER;
	}

	/**
	 * UAR, UAR_FAMILY and UAR_INDIVIDUAL_FLOATER are separate fields. Reading one never consults
	 * the others.
	 */
	public String getUAR() {
		return UAR;
	}

	public void setUAR(String uAR) {
		UAR = uAR;
	}

	public String getNCB_FAMILY_THIRD_ADULT() {
		return NCB_FAMILY_THIRD_ADULT;
	}

	public void setNCB_FAMILY_THIRD_ADULT(String nCB_FAMILY_THIRD_ADULT) {
		NCB_FAMILY_THIRD_ADULT = nCB_FAMILY_THIRD_ADULT;
	}

	public String getHEALTH_BASE() {
		return HEALTH_BASE;
	}

	public void setHEALTH_BASE(String hEALTH_BASE) {
		HEALTH_BASE = hEALTH_BASE;
	}

	public String getGST_LIFE_WO_ROP() {
		return GST_LIFE_WO_ROP;
	}

	public void setGST_LIFE_WO_ROP(String gST_LIFE_WO_ROP) {
		GST_LIFE_WO_ROP = gST_LIFE_WO_ROP;
	}

	public String getSA() {
		return SA;
	}

	public void setSA(String sA) {
		SA = sA;
	}

	public String getNCB_FAMILY_FIFTH_ADULT() {
		return NCB_FAMILY_FIFTH_ADULT;
	}

	public void setNCB_FAMILY_FIFTH_ADULT(String nCB_FAMILY_FIFTH_ADULT) {
		NCB_FAMILY_FIFTH_ADULT = nCB_FAMILY_FIFTH_ADULT;
	}

	public String getBASE_PREM_SECOND_ADULT() {
		return BASE_PREM_SECOND_ADULT;
	}

	public void setBASE_PREM_SECOND_ADULT(String bASE_PREM_SECOND_ADULT) {
		BASE_PREM_SECOND_ADULT = bASE_PREM_SECOND_ADULT;
	}

	public String getTOTAL_MODAL_PREM_LIFE() {
		return TOTAL_MODAL_PREM_LIFE;
	}

	public void setTOTAL_MODAL_PREM_LIFE(String tOTAL_MODAL_PREM_LIFE) {
		TOTAL_MODAL_PREM_LIFE = tOTAL_MODAL_PREM_LIFE;
	}

	public String getHIGHEST_DOB() {
		return HIGHEST_DOB;
	}

	public void setHIGHEST_DOB(String hIGHEST_DOB) {
		HIGHEST_DOB = hIGHEST_DOB;
	}

	public String getBASE_PREM_THIRD_ADULT() {
		return BASE_PREM_THIRD_ADULT;
	}

	public void setBASE_PREM_THIRD_ADULT(String bASE_PREM_THIRD_ADULT) {
		BASE_PREM_THIRD_ADULT = bASE_PREM_THIRD_ADULT;
	}

	public String getPREM_RATE_LIFE() {
		return PREM_RATE_LIFE;
	}

	public void setPREM_RATE_LIFE(String pREM_RATE_LIFE) {
		PREM_RATE_LIFE = pREM_RATE_LIFE;
	}

	public String getCOMBI_DISC() {
		return COMBI_DISC;
	}

	public void setCOMBI_DISC(String cOMBI_DISC) {
		COMBI_DISC = cOMBI_DISC;
	}

	public String getFIN_REQ() {
		return FIN_REQ;
	}

	public void setFIN_REQ(String fIN_REQ) {
		FIN_REQ = fIN_REQ;
	}

	public String getOPD_FAMILY() {
		return OPD_FAMILY;
	}

	public void setOPD_FAMILY(String oPD_FAMILY) {
		OPD_FAMILY = oPD_FAMILY;
	}

	/**
	 * PREMIUMRATE is stored apart from PREM_RATE_HEALTH, PREM_RATE_LIFE and
	 * PREM_RATE_FAMILY_OPTION. There is no fallback among them.
	 */
	public String getPREMIUMRATE() {
		return PREMIUMRATE;
	}

	public void setPREMIUMRATE(String pREMIUMRATE) {
		PREMIUMRATE = pREMIUMRATE;
	}

	/**
	 * LOAD_ANN_PREM, LOAD_ANN_PREM_LIFE and CUM_LOAD_PREM_LIFE are plain stored strings. The
	 * cumulative value is not accumulated by this class.
	 */
	public String getLOAD_ANN_PREM_LIFE() {
		return LOAD_ANN_PREM_LIFE;
	}

	public void setLOAD_ANN_PREM_LIFE(String lOAD_ANN_PREM_LIFE) {
		LOAD_ANN_PREM_LIFE = lOAD_ANN_PREM_LIFE;
	}

	public String getDB_G() {
		return DB_G;
	}

	public void setDB_G(String dB_G) {
		DB_G = dB_G;
	}

	public String getANN_PREM_LIFE() {
		return ANN_PREM_LIFE;
	}

	public void setANN_PREM_LIFE(String aNN_PREM_LIFE) {
		ANN_PREM_LIFE = aNN_PREM_LIFE;
	}

	public String getNCB_FAMILY_SIXTH_ADULT() {
		return NCB_FAMILY_SIXTH_ADULT;
	}

	public void setNCB_FAMILY_SIXTH_ADULT(String nCB_FAMILY_SIXTH_ADULT) {
		NCB_FAMILY_SIXTH_ADULT = nCB_FAMILY_SIXTH_ADULT;
	}

	public String getLOAD_ANN_PREM() {
		return LOAD_ANN_PREM;
	}

	public void setLOAD_ANN_PREM(String lOAD_ANN_PREM) {
		LOAD_ANN_PREM = lOAD_ANN_PREM;
	}

	/**
	 * This field uses mixed case, unlike most others. Its accessor names follow that spelling
	 * exactly.
	 */
	public String getPolicyYear() {
		return PolicyYear;
	}

	public void setPolicyYear(String policyYear) {
		PolicyYear = policyYear;
	}

	public String getAGE_EXTRA() {
		return AGE_EXTRA;
	}

	public void setAGE_EXTRA(String aGE_EXTRA) {
		AGE_EXTRA = aGE_EXTRA;
	}

	public String getHEALTH_OPTIONAL() {
		return HEALTH_OPTIONAL;
	}

	public void setHEALTH_OPTIONAL(String hEALTH_OPTIONAL) {
		HEALTH_OPTIONAL = hEALTH_OPTIONAL;
	}

	public String getTERMINAL_ILLNESS() {
		return TERMINAL_ILLNESS;
	}

	public void setTERMINAL_ILLNESS(String tERMINAL_ILLNESS) {
		TERMINAL_ILLNESS = tERMINAL_ILLNESS;
	}

	public String getMEDICAL_TEST_HEALTH_SIXTH_ADULT() {
		return MEDICAL_TEST_HEALTH_SIXTH_ADULT;
	}

	public void setMEDICAL_TEST_HEALTH_SIXTH_ADULT(
			String mEDICAL_TEST_HEALTH_SIXTH_ADULT) {
		MEDICAL_TEST_HEALTH_SIXTH_ADULT = mEDICAL_TEST_HEALTH_SIXTH_ADULT;
	}

	public String getNCB_FAMILY_FIRST_ADULT() {
		return NCB_FAMILY_FIRST_ADULT;
	}

	public void setNCB_FAMILY_FIRST_ADULT(String nCB_FAMILY_FIRST_ADULT) {
		NCB_FAMILY_FIRST_ADULT = nCB_FAMILY_FIRST_ADULT;
	}

	public String getTOTAL_MI() {
		return TOTAL_MI;
	}

	public void setTOTAL_MI(String tOTAL_MI) {
		TOTAL_MI = tOTAL_MI;
	}

	public String getTOTAL_CHILDREN() {
		return TOTAL_CHILDREN;
	}

	public void setTOTAL_CHILDREN(String tOTAL_CHILDREN) {
		TOTAL_CHILDREN = tOTAL_CHILDREN;
	}

	public String getOPD_INDIVIDUAL_FLOATER() {
		return OPD_INDIVIDUAL_FLOATER;
	}

	public void setOPD_INDIVIDUAL_FLOATER(String oPD_INDIVIDUAL_FLOATER) {
		OPD_INDIVIDUAL_FLOATER = oPD_INDIVIDUAL_FLOATER;
	}

	public String getCUM_LOAD_PREM_LIFE() {
		return CUM_LOAD_PREM_LIFE;
	}

	public void setCUM_LOAD_PREM_LIFE(String cUM_LOAD_PREM_LIFE) {
		CUM_LOAD_PREM_LIFE = cUM_LOAD_PREM_LIFE;
	}

	/**
	 * GSV, SSV and SV_PAYABLE are kept side by side without any selection logic. Whichever value a
	 * caller needs must be read explicitly.
	 */
	public String getGSV() {
		return GSV;
	}

	public void setGSV(String gSV) {
		GSV = gSV;
	}

	public String getPAC_MULTIPLE() {
		return PAC_MULTIPLE;
	}

	public void setPAC_MULTIPLE(String pAC_MULTIPLE) {
		PAC_MULTIPLE = pAC_MULTIPLE;
	}

	public String getMODAL_PREM_LIFE() {
		return MODAL_PREM_LIFE;
	}

	public void setMODAL_PREM_LIFE(String mODAL_PREM_LIFE) {
		MODAL_PREM_LIFE = mODAL_PREM_LIFE;
	}

	public String getPOLICYTERM() {
		return POLICYTERM;
	}

	public void setPOLICYTERM(String pOLICYTERM) {
		POLICYTERM = pOLICYTERM;
	}

	public String getSB_G() {
		return SB_G;
	}

	public void setSB_G(String sB_G) {
		SB_G = sB_G;
	}

	public String getPAC() {
		return PAC;
	}

	public void setPAC(String pAC) {
		PAC = pAC;
	}

	public String getPREM_RATE_FAMILY_OPTION() {
		return PREM_RATE_FAMILY_OPTION;
	}

	public void setPREM_RATE_FAMILY_OPTION(String pREM_RATE_FAMILY_OPTION) {
		PREM_RATE_FAMILY_OPTION = pREM_RATE_FAMILY_OPTION;
	}

	/**
	 * The key is stored like any other field. Nothing in this class enforces uniqueness, so two
	 * instances may carry the same key, or both may carry null.
	 */
	public String getUniqueKey() {
		return UniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		UniqueKey = uniqueKey;
	}

	public String getCHANNEL_DISC() {
		return CHANNEL_DISC;
	}

	public void setCHANNEL_DISC(String cHANNEL_DISC) {
		CHANNEL_DISC = cHANNEL_DISC;
	}

	public String getMEDICAL_TEST_HEALTH_THIRD_ADULT() {
		return MEDICAL_TEST_HEALTH_THIRD_ADULT;
	}

	public void setMEDICAL_TEST_HEALTH_THIRD_ADULT(
			String mEDICAL_TEST_HEALTH_THIRD_ADULT) {
		MEDICAL_TEST_HEALTH_THIRD_ADULT = mEDICAL_TEST_HEALTH_THIRD_ADULT;
	}

	public String getSSV() {
		return SSV;
	}

	public void setSSV(String sSV) {
		SSV = sSV;
	}

	public String getMAX_HLV() {
		return MAX_HLV;
	}

	public void setMAX_HLV(String mAX_HLV) {
		MAX_HLV = mAX_HLV;
	}

	public String getMEDICAL_TEST_HEALTH_FIRST_ADULT() {
		return MEDICAL_TEST_HEALTH_FIRST_ADULT;
	}

	public void setMEDICAL_TEST_HEALTH_FIRST_ADULT(
			String mEDICAL_TEST_HEALTH_FIRST_ADULT) {
		MEDICAL_TEST_HEALTH_FIRST_ADULT = mEDICAL_TEST_HEALTH_FIRST_ADULT;
	}

	/**
	 * TOTAL_PREM is not computed from the premium fields above. It holds whatever string was set
	 * last, or the value read from a Parcel.
	 */
	public String getTOTAL_PREM() {
		return TOTAL_PREM;
	}

	public void setTOTAL_PREM(String tOTAL_PREM) {
		TOTAL_PREM = tOTAL_PREM;
	}

	/**
	 * Every field starts as null. The declaration order here matches the order used by
	 * writeToParcel, the Parcel constructor and toString, so a new field should be added at the
	 * same position in all four places.
	 */
	private String MEDICAL_TEST_HEALTH_SECOND_ADULT;

	private String UAR_FAMILY;

	private String UAR_FAMILY_THIRD_ADULT;

	private String TOTAL_ADULTS;

	private String BASE_PREM_CHILDREN;

	private String NCB_FAMILY_SECOND_ADULT;

	private String UAR_FAMILY_FIFTH_ADULT;

	private String HEALTH_EXTRA;

	private String OPD_AMOUNT;

	private String TOTAL_LIVES;

	private String MEDICAL_TEST_HEALTH_FIFTH_ADULT;

	private String SUM_INSURED;

	private String NCB_INDIVIDUAL_FLOATER;

	private String EMPLOYEE_DISC;

	private String MODAL_PREM;

	private String TOTAL_LIVES_1;

	private String ANN_PREM_HEALTH;

	private String BASE_PREM_FIRST_ADULT;

	private String MI;

	private String OPD_CARE;

	private String LI_ATTAINED_AGE;

	private String ANN_PREM;

	private String GST_LIFE_WITH_ROP;

	private String med_req;

	private String UAR_FAMILY_FOURTH_ADULT;

	private String LIFE_BASE;

	private String UAR_FAMILY_SIXTH_ADULT;

	private String GST_HEALTH_DISPLAY;

	private String HIGHEST_AGE;

	private String PAC_AGE;

	private String MEDICAL_TEST_HEALTH_FOURTH_ADULT;

	private String NCB_FAMILY_FOURTH_ADULT;

	private String NCB;

	private String GST_LIFE_DISPLAY;

	private String MEDICAL_TEST;

	private String HLV_MULT;

	private String UAR_FAMILY_FIRST_ADULT;

	private String BASE_PREM_FIFTH_ADULT;

	private String MODAL_PREM_TAX;

	private String HLV_ELIGIBLE;

	private String PREM_RATE_HEALTH;

	private String SV_PAYABLE;

	private String PAC_AMOUNT;

	private String BASE_PREM_FOURTH_ADULT;

	private String NON_MED_LIMIT;

	private String HEALTH_DISCOUNT;

	private String BASE_PREM_SIXTH_ADULT;

	private String UAR_FAMILY_SECOND_ADULT;

	private String TAX_MP;

	private String EMPLOYEE_CHANNEL_DISC;

	private String NCB_FAMILY;

	private String UAR_INDIVIDUAL_FLOATER;

	private String UAR;

	private String NCB_FAMILY_THIRD_ADULT;

	private String HEALTH_BASE;

	private String GST_LIFE_WO_ROP;

	private String SA;

	private String NCB_FAMILY_FIFTH_ADULT;

	private String BASE_PREM_SECOND_ADULT;

	private String TOTAL_MODAL_PREM_LIFE;

	private String HIGHEST_DOB;

	private String BASE_PREM_THIRD_ADULT;

	private String PREM_RATE_LIFE;

	private String COMBI_DISC;

	private String FIN_REQ;

	private String OPD_FAMILY;

	private String PREMIUMRATE;

	private String LOAD_ANN_PREM_LIFE;

	private String DB_G;

	private String ANN_PREM_LIFE;

	private String NCB_FAMILY_SIXTH_ADULT;

	private String LOAD_ANN_PREM;

	private String PolicyYear;

	private String AGE_EXTRA;

	private String HEALTH_OPTIONAL;

	private String TERMINAL_ILLNESS;

	private String MEDICAL_TEST_HEALTH_SIXTH_ADULT;

	private String NCB_FAMILY_FIRST_ADULT;

	private String TOTAL_MI;

	private String TOTAL_CHILDREN;

	private String OPD_INDIVIDUAL_FLOATER;

	private String CUM_LOAD_PREM_LIFE;

	private String GSV;

	private String PAC_MULTIPLE;

	private String MODAL_PREM_LIFE;

	private String POLICYTERM;

	private String SB_G;

	private String PAC;

	private String PREM_RATE_FAMILY_OPTION;

	private String UniqueKey;

	private String CHANNEL_DISC;

	private String MEDICAL_TEST_HEALTH_THIRD_ADULT;

	private String SSV;

	private String MAX_HLV;

	private String MEDICAL_TEST_HEALTH_FIRST_ADULT;

	private String TOTAL_PREM;

	/**
	 * This constructor leaves every field null. Getters then return null, and toString prints null
	 * for each field, for example "TOTAL_PREM = null".
	 */
	public BiJsonData() {
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcelled form holds no file descriptors or other special
		// objects. That fits, since only strings are written.
		return 0;
	}

	/**
	 * The framework finds this field by its exact name when unmarshalling. It must therefore stay
	 * public, static and final and be named CREATOR, or instances cannot be read back from a
	 * Parcel.
	 */
	public static final Creator<BiJsonData> CREATOR = new Creator<BiJsonData>() {
		@Override
		public BiJsonData createFromParcel(Parcel source) {
			// This delegates to the protected constructor, which consumes the strings in the order
			// writeToParcel produced them.
			return new BiJsonData(source);
		}

		@Override
		public BiJsonData[] newArray(int size) {
			// The new array holds only null elements, which the caller fills. A size of 0 gives an
			// empty array, and a negative size throws NegativeArraySizeException.
			return new BiJsonData[size];
		}
	};

	/**
	 * Each field is appended as one string in a fixed sequence, and flags is ignored because only
	 * plain strings are written. A Parcel stores no field names, so position is the only link to
	 * the reader. For example, SUM_INSURED is the twelfth string written here and must also be the
	 * twelfth string read in the constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null fields are written with a null marker and read back as null, so unset values
		// survive the round trip.
		dest.writeString(MEDICAL_TEST_HEALTH_SECOND_ADULT);
		dest.writeString(UAR_FAMILY);
		dest.writeString(UAR_FAMILY_THIRD_ADULT);
		dest.writeString(TOTAL_ADULTS);
		// Suppose a new string were written just before this line but not read in the constructor.
		// BASE_PREM_CHILDREN would then receive the new value, NCB_FAMILY_SECOND_ADULT would
		// receive the BASE_PREM_CHILDREN value, and every later field would be off by one.
		dest.writeString(BASE_PREM_CHILDREN);
		dest.writeString(NCB_FAMILY_SECOND_ADULT);
		dest.writeString(UAR_FAMILY_FIFTH_ADULT);
		dest.writeString(HEALTH_EXTRA);
		dest.writeString(OPD_AMOUNT);
		dest.writeString(TOTAL_LIVES);
		dest.writeString(MEDICAL_TEST_HEALTH_FIFTH_ADULT);
		dest.writeString(SUM_INSURED);
		dest.writeString(NCB_INDIVIDUAL_FLOATER);
		dest.writeString(EMPLOYEE_DISC);
		dest.writeString(MODAL_PREM);
		dest.writeString(TOTAL_LIVES_1);
		dest.writeString(ANN_PREM_HEALTH);
		dest.writeString(BASE_PREM_FIRST_ADULT);
		dest.writeString(MI);
		dest.writeString(OPD_CARE);
		dest.writeString(LI_ATTAINED_AGE);
		dest.writeString(ANN_PREM);
		dest.writeString(GST_LIFE_WITH_ROP);
		// Here med_req is the twenty-fourth string. The constructor assigns it at the same point,
		// right after GST_LIFE_WITH_ROP.
		dest.writeString(med_req);
		dest.writeString(UAR_FAMILY_FOURTH_ADULT);
		dest.writeString(LIFE_BASE);
		dest.writeString(UAR_FAMILY_SIXTH_ADULT);
		dest.writeString(GST_HEALTH_DISPLAY);
		dest.writeString(HIGHEST_AGE);
		dest.writeString(PAC_AGE);
		dest.writeString(MEDICAL_TEST_HEALTH_FOURTH_ADULT);
		dest.writeString(NCB_FAMILY_FOURTH_ADULT);
		dest.writeString(NCB);
		dest.writeString(GST_LIFE_DISPLAY);
		dest.writeString(MEDICAL_TEST);
		dest.writeString(HLV_MULT);
		dest.writeString(UAR_FAMILY_FIRST_ADULT);
		dest.writeString(BASE_PREM_FIFTH_ADULT);
		dest.writeString(MODAL_PREM_TAX);
		dest.writeString(HLV_ELIGIBLE);
		dest.writeString(PREM_RATE_HEALTH);
		dest.writeString(SV_PAYABLE);
		dest.writeString(PAC_AMOUNT);
		dest.writeString(BASE_PREM_FOURTH_ADULT);
		dest.writeString(NON_MED_LIMIT);
		dest.writeString(HEALTH_DISCOUNT);
		dest.writeString(BASE_PREM_SIXTH_ADULT);
		dest.writeString(UAR_FAMILY_SECOND_ADULT);
		dest.writeString(TAX_MP);
		dest.writeString(EMPLOYEE_CHANNEL_DISC);
		dest.writeString(NCB_FAMILY);
		dest.writeString(UAR_INDIVIDUAL_FLOATER);
		// A field that is declared and has accessors but is left out of this method is silently
		// dropped when the object crosses a Parcel. The receiver then sees null for it.
		dest.writeString(UAR);
		dest.writeString(NCB_FAMILY_THIRD_ADULT);
		dest.writeString(HEALTH_BASE);
		dest.writeString(GST_LIFE_WO_ROP);
		dest.writeString(SA);
		dest.writeString(NCB_FAMILY_FIFTH_ADULT);
		dest.writeString(BASE_PREM_SECOND_ADULT);
		dest.writeString(TOTAL_MODAL_PREM_LIFE);
		dest.writeString(HIGHEST_DOB);
		dest.writeString(BASE_PREM_THIRD_ADULT);
		dest.writeString(PREM_RATE_LIFE);
		dest.writeString(COMBI_DISC);
		dest.writeString(FIN_REQ);
		dest.writeString(OPD_FAMILY);
		dest.writeString(PREMIUMRATE);
		dest.writeString(LOAD_ANN_PREM_LIFE);
		dest.writeString(DB_G);
		dest.writeString(ANN_PREM_LIFE);
		dest.writeString(NCB_FAMILY_SIXTH_ADULT);
		dest.writeString(LOAD_ANN_PREM);
		// PolicyYear keeps its mixed-case name in both the write and read sequences. A rename has
		// to be applied to both.
		dest.writeString(PolicyYear);
		dest.writeString(AGE_EXTRA);
		dest.writeString(HEALTH_OPTIONAL);
		dest.writeString(TERMINAL_ILLNESS);
		dest.writeString(MEDICAL_TEST_HEALTH_SIXTH_ADULT);
		dest.writeString(NCB_FAMILY_FIRST_ADULT);
		dest.writeString(TOTAL_MI);
		dest.writeString(TOTAL_CHILDREN);
		dest.writeString(OPD_INDIVIDUAL_FLOATER);
		dest.writeString(CUM_LOAD_PREM_LIFE);
		dest.writeString(GSV);
		dest.writeString(PAC_MULTIPLE);
		dest.writeString(MODAL_PREM_LIFE);
		dest.writeString(POLICYTERM);
		dest.writeString(SB_G);
		dest.writeString(PAC);
		dest.writeString(PREM_RATE_FAMILY_OPTION);
		// UniqueKey travels like any other string. It carries no special place in the sequence and
		// no special check.
		dest.writeString(UniqueKey);
		dest.writeString(CHANNEL_DISC);
		dest.writeString(MEDICAL_TEST_HEALTH_THIRD_ADULT);
		dest.writeString(SSV);
		dest.writeString(MAX_HLV);
		dest.writeString(MEDICAL_TEST_HEALTH_FIRST_ADULT);
		// This is the last string written, so the constructor must also end its reads with
		// TOTAL_PREM.
		dest.writeString(TOTAL_PREM);
	}

	/**
	 * The Parcel must be positioned at the first string that writeToParcel wrote. The constructor
	 * reads exactly the same number of strings, which leaves the Parcel just past this record for
	 * any data that follows. Because it is protected, a subclass could call super(in) first and
	 * then read its own values in the order it wrote them after super.writeToParcel.
	 */
	protected BiJsonData(Parcel in) {
		// Reading starts with the same field that writeToParcel wrote first. Reordering any single
		// assignment here swaps values between fields without raising an error.
		this.MEDICAL_TEST_HEALTH_SECOND_ADULT = in.readString();
		this.UAR_FAMILY = in.readString();
		this.UAR_FAMILY_THIRD_ADULT = in.readString();
		this.TOTAL_ADULTS = in.readString();
		this.BASE_PREM_CHILDREN = in.readString();
		this.NCB_FAMILY_SECOND_ADULT = in.readString();
		this.UAR_FAMILY_FIFTH_ADULT = in.readString();
		this.HEALTH_EXTRA = in.readString();
		this.OPD_AMOUNT = in.readString();
		this.TOTAL_LIVES = in.readString();
		this.MEDICAL_TEST_HEALTH_FIFTH_ADULT = in.readString();
		this.SUM_INSURED = in.readString();
		this.NCB_INDIVIDUAL_FLOATER = in.readString();
		this.EMPLOYEE_DISC = in.readString();
		this.MODAL_PREM = in.readString();
		this.TOTAL_LIVES_1 = in.readString();
		this.ANN_PREM_HEALTH = in.readString();
		this.BASE_PREM_FIRST_ADULT = in.readString();
		this.MI = in.readString();
		this.OPD_CARE = in.readString();
		this.LI_ATTAINED_AGE = in.readString();
		this.ANN_PREM = in.readString();
		this.GST_LIFE_WITH_ROP = in.readString();
		// This assignment pairs with the twenty-fourth write. Moving it would hand med_req the
		// value meant for a neighbouring field.
		this.med_req = in.readString();
		this.UAR_FAMILY_FOURTH_ADULT = in.readString();
		this.LIFE_BASE = in.readString();
		this.UAR_FAMILY_SIXTH_ADULT = in.readString();
		this.GST_HEALTH_DISPLAY = in.readString();
		this.HIGHEST_AGE = in.readString();
		this.PAC_AGE = in.readString();
		this.MEDICAL_TEST_HEALTH_FOURTH_ADULT = in.readString();
		this.NCB_FAMILY_FOURTH_ADULT = in.readString();
		this.NCB = in.readString();
		this.GST_LIFE_DISPLAY = in.readString();
		this.MEDICAL_TEST = in.readString();
		this.HLV_MULT = in.readString();
		this.UAR_FAMILY_FIRST_ADULT = in.readString();
		this.BASE_PREM_FIFTH_ADULT = in.readString();
		this.MODAL_PREM_TAX = in.readString();
		this.HLV_ELIGIBLE = in.readString();
		this.PREM_RATE_HEALTH = in.readString();
		this.SV_PAYABLE = in.readString();
		this.PAC_AMOUNT = in.readString();
		this.BASE_PREM_FOURTH_ADULT = in.readString();
		this.NON_MED_LIMIT = in.readString();
		this.HEALTH_DISCOUNT = in.readString();
		this.BASE_PREM_SIXTH_ADULT = in.readString();
		this.UAR_FAMILY_SECOND_ADULT = in.readString();
		this.TAX_MP = in.readString();
		this.EMPLOYEE_CHANNEL_DISC = in.readString();
		this.NCB_FAMILY = in.readString();
		this.UAR_INDIVIDUAL_FLOATER = in.readString();
		this.UAR = in.readString();
		this.NCB_FAMILY_THIRD_ADULT = in.readString();
		this.HEALTH_BASE = in.readString();
		this.GST_LIFE_WO_ROP = in.readString();
		this.SA = in.readString();
		this.NCB_FAMILY_FIFTH_ADULT = in.readString();
		this.BASE_PREM_SECOND_ADULT = in.readString();
		this.TOTAL_MODAL_PREM_LIFE = in.readString();
		this.HIGHEST_DOB = in.readString();
		this.BASE_PREM_THIRD_ADULT = in.readString();
		this.PREM_RATE_LIFE = in.readString();
		this.COMBI_DISC = in.readString();
		this.FIN_REQ = in.readString();
		this.OPD_FAMILY = in.readString();
		this.PREMIUMRATE = in.readString();
		this.LOAD_ANN_PREM_LIFE = in.readString();
		this.DB_G = in.readString();
		this.ANN_PREM_LIFE = in.readString();
		this.NCB_FAMILY_SIXTH_ADULT = in.readString();
		this.LOAD_ANN_PREM = in.readString();
		// Each readString call advances the Parcel by one entry, so the position of every
		// assignment, not the field name, decides which value lands here.
		this.PolicyYear = in.readString();
		this.AGE_EXTRA = in.readString();
		this.HEALTH_OPTIONAL = in.readString();
		this.TERMINAL_ILLNESS = in.readString();
		this.MEDICAL_TEST_HEALTH_SIXTH_ADULT = in.readString();
		this.NCB_FAMILY_FIRST_ADULT = in.readString();
		this.TOTAL_MI = in.readString();
		this.TOTAL_CHILDREN = in.readString();
		this.OPD_INDIVIDUAL_FLOATER = in.readString();
		this.CUM_LOAD_PREM_LIFE = in.readString();
		this.GSV = in.readString();
		this.PAC_MULTIPLE = in.readString();
		this.MODAL_PREM_LIFE = in.readString();
		this.POLICYTERM = in.readString();
		this.SB_G = in.readString();
		this.PAC = in.readString();
		this.PREM_RATE_FAMILY_OPTION = in.readString();
		this.UniqueKey = in.readString();
		this.CHANNEL_DISC = in.readString();
		this.MEDICAL_TEST_HEALTH_THIRD_ADULT = in.readString();
		this.SSV = in.readString();
		this.MAX_HLV = in.readString();
		this.MEDICAL_TEST_HEALTH_FIRST_ADULT = in.readString();
		// This is the final read and matches the final write. After it the Parcel is positioned
		// past this record.
		this.TOTAL_PREM = in.readString();
	}

	@Override
	public String toString() {
		// Every field is joined as name = value pairs inside brackets after the "ClassPojo"
		// prefix, in declaration order. String concatenation turns null into the text null, so a
		// fresh instance yields "ClassPojo [MEDICAL_TEST_HEALTH_SECOND_ADULT = null, UAR_FAMILY =
		// null, ...". The literal labels are typed by hand and must be edited when a field is
		// added or renamed.
		return "ClassPojo [MEDICAL_TEST_HEALTH_SECOND_ADULT = " + MEDICAL_TEST_HEALTH_SECOND_ADULT + ", UAR_FAMILY = " + UAR_FAMILY + ", UAR_FAMILY_THIRD_ADULT = " + UAR_FAMILY_THIRD_ADULT + ", TOTAL_ADULTS = " + TOTAL_ADULTS + ", BASE_PREM_CHILDREN = " + BASE_PREM_CHILDREN + ", NCB_FAMILY_SECOND_ADULT = " + NCB_FAMILY_SECOND_ADULT + ", UAR_FAMILY_FIFTH_ADULT = " + UAR_FAMILY_FIFTH_ADULT + ", HEALTH_EXTRA = " + HEALTH_EXTRA + ", OPD_AMOUNT = " + OPD_AMOUNT + ", TOTAL_LIVES = " + TOTAL_LIVES + ", MEDICAL_TEST_HEALTH_FIFTH_ADULT = " + MEDICAL_TEST_HEALTH_FIFTH_ADULT + ", SUM_INSURED = " + SUM_INSURED + ", NCB_INDIVIDUAL_FLOATER = " + NCB_INDIVIDUAL_FLOATER + ", EMPLOYEE_DISC = " + EMPLOYEE_DISC + ", MODAL_PREM = " + MODAL_PREM + ", TOTAL_LIVES_1 = " + TOTAL_LIVES_1 + ", ANN_PREM_HEALTH = " + ANN_PREM_HEALTH + ", BASE_PREM_FIRST_ADULT = " + BASE_PREM_FIRST_ADULT + ", MI = " + MI + ", OPD_CARE = " + OPD_CARE + ", LI_ATTAINED_AGE = " + LI_ATTAINED_AGE + ", ANN_PREM = " + ANN_PREM + ", GST_LIFE_WITH_ROP = " + GST_LIFE_WITH_ROP + ", med_req = " + med_req + ", UAR_FAMILY_FOURTH_ADULT = " + UAR_FAMILY_FOURTH_ADULT + ", LIFE_BASE = " + LIFE_BASE + ", UAR_FAMILY_SIXTH_ADULT = " + UAR_FAMILY_SIXTH_ADULT + ", GST_HEALTH_DISPLAY = " + GST_HEALTH_DISPLAY + ", HIGHEST_AGE = " + HIGHEST_AGE + ", PAC_AGE = " + PAC_AGE + ", MEDICAL_TEST_HEALTH_FOURTH_ADULT = " + MEDICAL_TEST_HEALTH_FOURTH_ADULT + ", NCB_FAMILY_FOURTH_ADULT = " + NCB_FAMILY_FOURTH_ADULT + ", NCB = " + NCB + ", GST_LIFE_DISPLAY = " + GST_LIFE_DISPLAY + ", MEDICAL_TEST = " + MEDICAL_TEST + ", HLV_MULT = " + HLV_MULT + ", UAR_FAMILY_FIRST_ADULT = " + UAR_FAMILY_FIRST_ADULT + ", BASE_PREM_FIFTH_ADULT = " + BASE_PREM_FIFTH_ADULT + ", MODAL_PREM_TAX = " + MODAL_PREM_TAX + ", HLV_ELIGIBLE = " + HLV_ELIGIBLE + ", PREM_RATE_HEALTH = " + PREM_RATE_HEALTH + ", SV_PAYABLE = " + SV_PAYABLE + ", PAC_AMOUNT = " + PAC_AMOUNT + ", BASE_PREM_FOURTH_ADULT = " + BASE_PREM_FOURTH_ADULT + ", NON_MED_LIMIT = " + NON_MED_LIMIT + ", HEALTH_DISCOUNT = " + HEALTH_DISCOUNT + ", BASE_PREM_SIXTH_ADULT = " + BASE_PREM_SIXTH_ADULT + ", UAR_FAMILY_SECOND_ADULT = " + UAR_FAMILY_SECOND_ADULT + ", TAX_MP = " + TAX_MP + ", EMPLOYEE_CHANNEL_DISC = " + EMPLOYEE_CHANNEL_DISC + ", NCB_FAMILY = " + NCB_FAMILY + ", UAR_INDIVIDUAL_FLOATER = " + UAR_INDIVIDUAL_FLOATER + ", UAR = " + UAR + ", NCB_FAMILY_THIRD_ADULT = " + NCB_FAMILY_THIRD_ADULT + ", HEALTH_BASE = " + HEALTH_BASE + ", GST_LIFE_WO_ROP = " + GST_LIFE_WO_ROP + ", SA = " + SA + ", NCB_FAMILY_FIFTH_ADULT = " + NCB_FAMILY_FIFTH_ADULT + ", BASE_PREM_SECOND_ADULT = " + BASE_PREM_SECOND_ADULT + ", TOTAL_MODAL_PREM_LIFE = " + TOTAL_MODAL_PREM_LIFE + ", HIGHEST_DOB = " + HIGHEST_DOB + ", BASE_PREM_THIRD_ADULT = " + BASE_PREM_THIRD_ADULT + ", PREM_RATE_LIFE = " + PREM_RATE_LIFE + ", COMBI_DISC = " + COMBI_DISC + ", FIN_REQ = " + FIN_REQ + ", OPD_FAMILY = " + OPD_FAMILY + ", PREMIUMRATE = " + PREMIUMRATE + ", LOAD_ANN_PREM_LIFE = " + LOAD_ANN_PREM_LIFE + ", DB_G = " + DB_G + ", ANN_PREM_LIFE = " + ANN_PREM_LIFE + ", NCB_FAMILY_SIXTH_ADULT = " + NCB_FAMILY_SIXTH_ADULT + ", LOAD_ANN_PREM = " + LOAD_ANN_PREM + ", PolicyYear = " + PolicyYear + ", AGE_EXTRA = " + AGE_EXTRA + ", HEALTH_OPTIONAL = " + HEALTH_OPTIONAL + ", TERMINAL_ILLNESS = " + TERMINAL_ILLNESS + ", MEDICAL_TEST_HEALTH_SIXTH_ADULT = " + MEDICAL_TEST_HEALTH_SIXTH_ADULT + ", NCB_FAMILY_FIRST_ADULT = " + NCB_FAMILY_FIRST_ADULT + ", TOTAL_MI = " + TOTAL_MI + ", TOTAL_CHILDREN = " + TOTAL_CHILDREN + ", OPD_INDIVIDUAL_FLOATER = " + OPD_INDIVIDUAL_FLOATER + ", CUM_LOAD_PREM_LIFE = " + CUM_LOAD_PREM_LIFE + ", GSV = " + GSV + ", PAC_MULTIPLE = " + PAC_MULTIPLE + ", MODAL_PREM_LIFE = " + MODAL_PREM_LIFE + ", POLICYTERM = " + POLICYTERM + ", SB_G = " + SB_G + ", PAC = " + PAC + ", PREM_RATE_FAMILY_OPTION = " + PREM_RATE_FAMILY_OPTION + ", UniqueKey = " + UniqueKey + ", CHANNEL_DISC = " + CHANNEL_DISC + ", MEDICAL_TEST_HEALTH_THIRD_ADULT = " + MEDICAL_TEST_HEALTH_THIRD_ADULT + ", SSV = " + SSV + ", MAX_HLV = " + MAX_HLV + ", MEDICAL_TEST_HEALTH_FIRST_ADULT = " + MEDICAL_TEST_HEALTH_FIRST_ADULT + ", TOTAL_PREM = " + TOTAL_PREM + "]";
	}
}
