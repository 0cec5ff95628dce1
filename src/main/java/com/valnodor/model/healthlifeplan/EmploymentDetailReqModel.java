/*
 * Mutable holder for a request's employment fields: business and organisation text, a designation
 * with a separate integer index, income and years of service as strings, and an income-proof label
 * with its list of proof documents. Each getter and setter touches exactly one field, with no
 * validation.
 */
package com.valnodor.model.healthlifeplan;

import java.util.ArrayList;

public class EmploymentDetailReqModel {
    //EMPLOYMENT DETAIL
    private int designationIndex;
    /**
     * Income and years of service are strings, so any parsing or range checks are left to the
     * caller.
     */
    private String natureOfBusiness, nameOfOrganization, designation, exactNatureOfBussiness, yearOfBusinessService, annualGrossIncome, employeeCode;
    /**
     * Starts as an empty string rather than null, so getIncomeProof returns "" until it is set,
     * while the other strings here return null.
     */
    private String incomeProof="";
    /**
     * Null until set. The setter stores the caller's own list, so later changes to that list show
     * through the getter.
     */
    private ArrayList<DocumentModel> incomeProofDocumentList;

    public EmploymentDetailReqModel() {
    }

    public String getAnnualGrossIncome() {
        return annualGrossIncome;
    }

    public String getDesignation() {
        return designation;
    }

    public int getDesignationIndex() {
        return designationIndex;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getExactNatureOfBussiness() {
        return exactNatureOfBussiness;
    }

    public String getIncomeProof() {
        return incomeProof;
    }

    public ArrayList<DocumentModel> getIncomeProofDocumentList() {
        return incomeProofDocumentList;
    }

    public String getNameOfOrganization() {
        return nameOfOrganization;
    }

    public String getNatureOfBusiness() {
        return natureOfBusiness;
    }

    public String getYearOfBusinessService() {
        return yearOfBusinessService;
    }

    public void setAnnualGrossIncome(String annualGrossIncome) {
        this.annualGrossIncome = annualGrossIncome;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDesignationIndex(int designationIndex) {
        this.designationIndex = designationIndex;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setExactNatureOfBussiness(String exactNatureOfBussiness) {
        this.exactNatureOfBussiness = exactNatureOfBussiness;
    }

    public void setIncomeProof(String incomeProof) {
        this.incomeProof = incomeProof;
    }

    public void setIncomeProofDocumentList(ArrayList<DocumentModel> incomeProofDocumentList) {
        this.incomeProofDocumentList = incomeProofDocumentList;
    }

    public void setNameOfOrganization(String nameOfOrganization) {
        this.nameOfOrganization = nameOfOrganization;
    }

    public void setNatureOfBusiness(String natureOfBusiness) {
        this.natureOfBusiness = natureOfBusiness;
    }

    public void setYearOfBusinessService(String yearOfBusinessService) {
        this.yearOfBusinessService = yearOfBusinessService;
    }
}
