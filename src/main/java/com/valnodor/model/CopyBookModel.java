package com.valnodor.model;

import com.google.gson.s.c_2;

/**
 * A single-field wrapper. claimDetailRec stays null when nothing was set.
 */
public class CopyBookModel {

	@c_2("CLMALDETLO-REC")
	private ClaimDetailRecModel claimDetailRec;

	public ClaimDetailRecModel getClaimDetailRec() {
		return claimDetailRec;
	}

	public void setClaimDetailRec(ClaimDetailRecModel claimDetailRec) {
		this.claimDetailRec = claimDetailRec;
	}
	
}
