/*
 * Plain holder for the hash-key request body, with only getters and setters. Since the body is
 * keyed by field name, renaming a field changes what the service receives. Every field starts null
 * and is sent only as the caller sets it.
 */
package com.valnodor.model;

/**
 * Request body of the generateHashKey service (sent as JSON under the field names): the payment's
 * amount, business type, payer e-mail and first name, product info, transaction id, an empty
 * hashkey and the user-defined fields udf1 to udf5.
 */
public class GenerateKeyHashRequest {
    /**
     * The amount is kept as text, so any decimal formatting is left to the caller; nothing here
     * checks or rounds it.
     */
    private String amount;
    private String businessTypeCd;
    private String email;
    private String firstname;
    private String productinfo;
    private String transactionid;
    /**
     * Nothing here assigns this field, so it stays null unless a caller sets it.
     */
    private String hashkey;
    /**
     * The class gives udf1 to udf5 no meaning of its own; whatever each caller sets is passed
     * through unchanged.
     */
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBusinessTypeCd() {
        return businessTypeCd;
    }

    public void setBusinessTypeCd(String businessTypeCd) {
        this.businessTypeCd = businessTypeCd;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getHashkey() {
        return hashkey;
    }

    public void setHashkey(String hashkey) {
        this.hashkey = hashkey;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

}
