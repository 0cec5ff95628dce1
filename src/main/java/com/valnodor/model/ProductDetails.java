package com.valnodor.model;

/**
 * Fields are package-private, so classes in com.valnodor.model can read and write them without the
 * accessors. None is initialised, so each getter returns null until set.
 */
public class ProductDetails {

	String AGENTNAME,AGENTID,PRODUCTID,PRODUCT_NAME,PRODUCTFAMILYID,DESCRIPTION;

	public String getAGENTID() {
		return AGENTID;
	}

	public String getAGENTNAME() {
		return AGENTNAME;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public String getPRODUCTFAMILYID() {
		return PRODUCTFAMILYID;
	}

	public String getPRODUCTID() {
		return PRODUCTID;
	}

	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setAGENTID(String aGENTID) {
		AGENTID = aGENTID;
	}

	public void setAGENTNAME(String aGENTNAME) {
		AGENTNAME = aGENTNAME;
	}

	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}

	public void setPRODUCTFAMILYID(String pRODUCTFAMILYID) {
		PRODUCTFAMILYID = pRODUCTFAMILYID;
	}

	public void setPRODUCTID(String pRODUCTID) {
		PRODUCTID = pRODUCTID;
	}

	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}

	
}
