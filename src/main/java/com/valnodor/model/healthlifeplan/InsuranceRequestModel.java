/*
 * Holds three strings for a request (repository, number and account), each read and written
 * directly. eiaNo starts as an empty string while the other two start null.
 */
package com.valnodor.model.healthlifeplan;

public class InsuranceRequestModel {
    private String eiaRepository, eiaNo="", eiaAccount;

    public InsuranceRequestModel() {
    }

    public String getEiaAccount() {
        return eiaAccount;
    }

    public String getEiaNo() {
        return eiaNo;
    }

    public String getEiaRepository() {
        return eiaRepository;
    }

    public void setEiaAccount(String eiaAccount) {
        this.eiaAccount = eiaAccount;
    }

    public void setEiaNo(String eiaNo) {
        this.eiaNo = eiaNo;
    }

    public void setEiaRepository(String eiaRepository) {
        this.eiaRepository = eiaRepository;
    }
}
