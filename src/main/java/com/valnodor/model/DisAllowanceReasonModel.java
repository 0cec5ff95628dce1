/*
 * Holds one list of string-to-string maps behind a plain getter and setter, with no custom
 * serialized names and no Parcel support.
 */
package com.valnodor.model;

import java.util.ArrayList;
import java.util.Map;

public class DisAllowanceReasonModel {
	private ArrayList<Map<String, String>> disallowanceReason;

	public ArrayList<Map<String, String>> getDisallowanceReason() {
		return disallowanceReason;
	}

	public void setDisallowanceReason(ArrayList<Map<String, String>> disallowanceReason) {
		this.disallowanceReason = disallowanceReason;
	}
	
}
