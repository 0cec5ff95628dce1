/*
 * Holds the proposer's details, the insured list and the premium figures as one Gson-annotated
 * object. @SerializedName fixes the snake_case JSON keys, and unannotated names fall back to the
 * Java field name under Gson's default naming. Every value is a String except the insured list,
 * and the class only stores what its setters receive.
 */
package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendPaymentLinkRequest {

@SerializedName("contact_proposer")
private String contactProposer;
@SerializedName("dob_proposer")
private String dobProposer;
@SerializedName("email_proposer")
private String emailProposer;
/**
 * Starts null, so a payload without an insured key leaves it null. Gson, unless built with
 * serializeNulls, omits the key when writing.
 */
@Expose
private List<Insured> insured = null;
@Expose
private String members;
@Expose
private String premium;
@SerializedName("product_name")
private String productName;
@SerializedName("proposer_name")
private String proposerName;
@Expose
private String sumInsured;

public String getContactProposer() {
return contactProposer;
}

public void setContactProposer(String contactProposer) {
this.contactProposer = contactProposer;
}

public String getDobProposer() {
return dobProposer;
}

public void setDobProposer(String dobProposer) {
this.dobProposer = dobProposer;
}

public String getEmailProposer() {
return emailProposer;
}

public void setEmailProposer(String emailProposer) {
this.emailProposer = emailProposer;
}

public List<Insured> getInsured() {
return insured;
}

public void setInsured(List<Insured> insured) {
this.insured = insured;
}

public String getMembers() {
return members;
}

public void setMembers(String members) {
this.members = members;
}

public String getPremium() {
return premium;
}

public void setPremium(String premium) {
this.premium = premium;
}

public String getProductName() {
return productName;
}

public void setProductName(String productName) {
this.productName = productName;
}

public String getProposerName() {
return proposerName;
}

public void setProposerName(String proposerName) {
this.proposerName = proposerName;
}

public String getSumInsured() {
return sumInsured;
}

public void setSumInsured(String sumInsured) {
this.sumInsured = sumInsured;
}

}
