/*
 * Holds a local address as eight plain string fields, covering two address lines, address type,
 * city, state, country, landmark and pincode, with accessors that store and return values
 * unchanged.
 */
package com.valnodor.model;

public class ContactDetailRequestModel {

	private String localAddress1;
	private String localAddress2;
	private String localAddressType;
	private String localCity;
	private String localCountry;
	private String localLandmark;
	private String localPincode;
	private String localState;
	
	public String getLocalAddress1() {
		return localAddress1;
	}
	public String getLocalAddress2() {
		return localAddress2;
	}
	public String getLocalAddressType() {
		return localAddressType;
	}
	public String getLocalCity() {
		return localCity;
	}
	public String getLocalCountry() {
		return localCountry;
	}
	public String getLocalLandmark() {
		return localLandmark;
	}
	public String getLocalPincode() {
		return localPincode;
	}
	public String getLocalState() {
		return localState;
	}
	public void setLocalAddress1(String localAddress1) {
		this.localAddress1 = localAddress1;
	}
	public void setLocalAddress2(String localAddress2) {
		this.localAddress2 = localAddress2;
	}
	public void setLocalAddressType(String localAddressType) {
		this.localAddressType = localAddressType;
	}
	public void setLocalCity(String localCity) {
		this.localCity = localCity;
	}
	public void setLocalCountry(String localCountry) {
		this.localCountry = localCountry;
	}
	public void setLocalLandmark(String localLandmark) {
		this.localLandmark = localLandmark;
	}
	/**
	 * The pincode is a String, so leading zeros are kept and no numeric or length check is made.
	 */
	public void setLocalPincode(String localPincode) {
		this.localPincode = localPincode;
	}
	public void setLocalState(String localState) {
		this.localState = localState;
	}
	
	
}
