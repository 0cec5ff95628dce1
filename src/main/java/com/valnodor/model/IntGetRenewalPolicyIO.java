/*
 * Carries a single policy number under the key policyNum; @Expose keeps it when Gson is set to
 * skip fields lacking that annotation.
 */
package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntGetRenewalPolicyIO {

	@Expose
	@SerializedName("policyNum")
	private String policyNum;

	public String getPolicyNum() {
		return policyNum;
	}

	public void setPolicyNum(String policyNum) {
		this.policyNum = policyNum;
	}

}
