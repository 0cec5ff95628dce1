/*
 * Holds one row of a commission report as plain string fields, read and written through matching
 * getters and setters with no validation or conversion, and no shared state or call order beyond
 * the instance's own fields.
 */
package com.valnodor.model;

public class CommissionReportModel {
 /**
  * Fields have package access, so other classes in com.valnodor.model can read or assign them
  * directly without going through the setters.
  */
 String POSTYEAR;
 String POSTMONTH;
 String AGENT;
 String AGENTNAME;
 String POLICYTYPE;
 String TXNDESCRIPTION;
 String POLICYNOPAYMENTREFNO;
 /**
  * Date fields are held as text in whatever format the source supplies; no parsing or range check
  * happens here.
  */
 String COMMISSIONDUEPAIDDATE;
 String CREATED_ON;
 String BATCHNO;
 /**
  * Amounts such as PREMIUM, COMMISSION, BALANCE and the payment fields are kept as text, so any
  * arithmetic needs the caller to parse them first, and an unset amount stays null rather than
  * zero.
  */
 String PREMIUM            ;
 String APPLICATIONINWARDDATE;
 String POLICYEFFECTIVECANCELDATE;
 String POLICYSTATUS         ;
 String CLIENTNAME     ;      
 String COMMISSION     ;   
 String BALANCE       ;       
 String PAYMENTAMOUNTTDS  ;   
 String COMMISSIONPAYBLE  ; 
 /**
  * ID and RNUM, like every other field, stay null until their setter runs, since the class has no
  * constructor that fills them.
  */
 String ID;
 String RNUM;
/**
 * Each getter returns the stored reference unchanged, so callers see null for any field that was
 * never set.
 */
public String getAGENT() {
	return AGENT;
}
public String getAGENTNAME() {
	return AGENTNAME;
}
public String getAPPLICATIONINWARDDATE() {
	return APPLICATIONINWARDDATE;
}
public String getBALANCE() {
	return BALANCE;
}
public String getBATCHNO() {
	return BATCHNO;
}
public String getCLIENTNAME() {
	return CLIENTNAME;
}
public String getCOMMISSION() {
	return COMMISSION;
}
public String getCOMMISSIONDUEPAIDDATE() {
	return COMMISSIONDUEPAIDDATE;
}
public String getCOMMISSIONPAYBLE() {
	return COMMISSIONPAYBLE;
}
public String getCREATED_ON() {
	return CREATED_ON;
}
public String getID() {
	return ID;
}
public String getPAYMENTAMOUNTTDS() {
	return PAYMENTAMOUNTTDS;
}
public String getPOLICYEFFECTIVECANCELDATE() {
	return POLICYEFFECTIVECANCELDATE;
}
public String getPOLICYNOPAYMENTREFNO() {
	return POLICYNOPAYMENTREFNO;
}
public String getPOLICYSTATUS() {
	return POLICYSTATUS;
}
public String getPOLICYTYPE() {
	return POLICYTYPE;
}
public String getPOSTMONTH() {
	return POSTMONTH;
}
public String getPOSTYEAR() {
	return POSTYEAR;
}
public String getPREMIUM() {
	return PREMIUM;
}
public String getRNUM() {
	return RNUM;
}
public String getTXNDESCRIPTION() {
	return TXNDESCRIPTION;
}
/**
 * Setters assign without checks, so null, empty or malformed values are stored as given and
 * returned by the matching getter later.
 */
public void setAGENT(String aGENT) {
	AGENT = aGENT;
}
public void setAGENTNAME(String aGENTNAME) {
	AGENTNAME = aGENTNAME;
}
public void setAPPLICATIONINWARDDATE(String aPPLICATIONINWARDDATE) {
	APPLICATIONINWARDDATE = aPPLICATIONINWARDDATE;
}
public void setBALANCE(String bALANCE) {
	BALANCE = bALANCE;
}
public void setBATCHNO(String bATCHNO) {
	BATCHNO = bATCHNO;
}
public void setCLIENTNAME(String cLIENTNAME) {
	CLIENTNAME = cLIENTNAME;
}
public void setCOMMISSION(String cOMMISSION) {
	COMMISSION = cOMMISSION;
}
public void setCOMMISSIONDUEPAIDDATE(String cOMMISSIONDUEPAIDDATE) {
	COMMISSIONDUEPAIDDATE = cOMMISSIONDUEPAIDDATE;
}
public void setCOMMISSIONPAYBLE(String cOMMISSIONPAYBLE) {
	COMMISSIONPAYBLE = cOMMISSIONPAYBLE;
}
public void setCREATED_ON(String cREATED_ON) {
	CREATED_ON = cREATED_ON;
}
public void setID(String iD) {
	ID = iD;
}
public void setPAYMENTAMOUNTTDS(String pAYMENTAMOUNTTDS) {
	PAYMENTAMOUNTTDS = pAYMENTAMOUNTTDS;
}
public void setPOLICYEFFECTIVECANCELDATE(String pOLICYEFFECTIVECANCELDATE) {
	POLICYEFFECTIVECANCELDATE = pOLICYEFFECTIVECANCELDATE;
}
public void setPOLICYNOPAYMENTREFNO(String pOLICYNOPAYMENTREFNO) {
	POLICYNOPAYMENTREFNO = pOLICYNOPAYMENTREFNO;
}
public void setPOLICYSTATUS(String pOLICYSTATUS) {
	POLICYSTATUS = pOLICYSTATUS;
}
public void setPOLICYTYPE(String pOLICYTYPE) {
	POLICYTYPE = pOLICYTYPE;
}
public void setPOSTMONTH(String pOSTMONTH) {
	POSTMONTH = pOSTMONTH;
}
public void setPOSTYEAR(String pOSTYEAR) {
	POSTYEAR = pOSTYEAR;
}
public void setPREMIUM(String pREMIUM) {
	PREMIUM = pREMIUM;
}
public void setRNUM(String rNUM) {
	RNUM = rNUM;
}
public void setTXNDESCRIPTION(String tXNDESCRIPTION) {
	TXNDESCRIPTION = tXNDESCRIPTION;
}
 

 
 
}
