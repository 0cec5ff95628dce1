/*
 * Mutable holder for a request's document and contact fields: a Pan-or-Form-60 choice with its
 * proof document, a list of further proof documents, phone numbers, an email and two yes/no flags.
 * Each accessor reads or writes one field directly with no validation. Lists are stored as given
 * rather than copied, so callers and this model share the same list objects.
 */
package com.valnodor.model.healthlifeplan;

import java.util.ArrayList;

public class ContactDetail4RequestModel {
    /**
     * This flag and likeToReceiveInsurance default to false, Java's default for boolean fields,
     * until their setters run.
     */
    private boolean wishToRegisterEmail;
    //DOCUMENT DETAIL
    private String panOrForm60 = "Pan";
    private DocumentModel panProofData;
    /**
     * Stays null until setOvdProofDocumentList runs. The getter hands back that same list, so
     * edits made through it change this model's contents.
     */
    private ArrayList<DocumentModel> ovdProofDocumentList;
    private String panNumber, proof, documentNo;
    //CONTACT INFORMATION
    private String mobileNo1, mobileNo2, residenceNo, officeNo, emailId;
    private boolean likeToReceiveInsurance;

    public ContactDetail4RequestModel() {
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo1() {
        return mobileNo1;
    }

    public String getMobileNo2() {
        return mobileNo2;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public ArrayList<DocumentModel> getOvdProofDocumentList() {
        return ovdProofDocumentList;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPanOrForm60() {
        return panOrForm60;
    }

    public DocumentModel getPanProofData() {
        return panProofData;
    }

    public String getProof() {
        return proof;
    }

    public String getResidenceNo() {
        return residenceNo;
    }

    public boolean isLikeToReceiveInsurance() {
        return likeToReceiveInsurance;
    }

    public boolean isWishToRegisterEmail() {
        return wishToRegisterEmail;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setLikeToReceiveInsurance(boolean likeToReceiveInsurance) {
        this.likeToReceiveInsurance = likeToReceiveInsurance;
    }

    public void setMobileNo1(String mobileNo1) {
        this.mobileNo1 = mobileNo1;
    }

    public void setMobileNo2(String mobileNo2) {
        this.mobileNo2 = mobileNo2;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public void setOvdProofDocumentList(ArrayList<DocumentModel> ovdProofDocumentList) {
        this.ovdProofDocumentList = ovdProofDocumentList;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    /**
     * Accepts any string, including null, and replaces the "Pan" default without checking it
     * against a set of allowed values.
     */
    public void setPanOrForm60(String panOrForm60) {
        this.panOrForm60 = panOrForm60;
    }

    public void setPanProofData(DocumentModel panProofData) {
        this.panProofData = panProofData;
    }

    public void setProof(String proof) {
        this.proof = proof;
    }

    public void setResidenceNo(String residenceNo) {
        this.residenceNo = residenceNo;
    }

    public void setWishToRegisterEmail(boolean wishToRegisterEmail) {
        this.wishToRegisterEmail = wishToRegisterEmail;
    }
}
