/*
 * Holds a customer's name, contact number, email and id read from JSON, and implements
 * Serializable so it can be passed or stored as a Java serialized object.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactDetailList implements Serializable {

	/**
	 * A fixed version id means serialized copies stay readable only while the field layout stays
	 * compatible; an incompatible change should come with a new value.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("customer-name")
	private String customerName;
	@SerializedName("contact-num")
	private String contactNum;
	@SerializedName("email-address")
	private String emailAddress;
	/**
	 * The JSON key is customerid, with no hyphen, unlike the other keys in this class.
	 */
	@SerializedName("customerid")
	private String id;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getContactNum() {
		return contactNum;
	}

	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
