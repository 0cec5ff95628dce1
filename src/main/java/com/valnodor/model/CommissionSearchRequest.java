/*
 * Carries a single policy number as the input for a commission search.
 */
package com.valnodor.model;

public class CommissionSearchRequest {
	private String policyNum;


	public String getPolicyNum() {
		return policyNum;
	}

	public void setPolicyNum(String policyNum) {
		this.policyNum = policyNum;
	}

}
