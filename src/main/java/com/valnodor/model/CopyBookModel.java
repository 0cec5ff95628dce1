/*
 * Wraps one claim detail record read from the JSON key "CLMALDETLO-REC", which is null when that
 * key is absent.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class CopyBookModel {

	@SerializedName("CLMALDETLO-REC")
	private ClaimDetailRecModel claimDetailRec;

	public ClaimDetailRecModel getClaimDetailRec() {
		return claimDetailRec;
	}

	public void setClaimDetailRec(ClaimDetailRecModel claimDetailRec) {
		this.claimDetailRec = claimDetailRec;
	}
	
}
