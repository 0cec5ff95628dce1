package com.valnodor.model;

import com.google.gson.s.a;
import com.google.gson.s.c_2;

/**
 * Wraps the single policy number under the key "policyNum".
 */
public class IntGetRenewalPolicyIO {

	@a
	@c_2("policyNum")
	private String policyNum;

	public String getPolicyNum() {
		return policyNum;
	}

	public void setPolicyNum(String policyNum) {
		this.policyNum = policyNum;
	}

}
