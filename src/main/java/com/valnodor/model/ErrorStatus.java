/*
 * Exposes two package-visible error strings through getters only, with no setters.
 */
package com.valnodor.model;

public class ErrorStatus {
	String errDescription;
	String errActualMessage;

	public String getErrActualMessage() {
		return errActualMessage;
	}

	public String getErrDescription() {
		return errDescription;
	}

	
}
