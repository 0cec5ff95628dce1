/*
 * Carries a pincode and its service tax as two public String fields.
 */
package com.valnodor.model;

public class ServiceTaxResponseModel {

    public String PINCODE;
    public String SERVICETAX;
}
