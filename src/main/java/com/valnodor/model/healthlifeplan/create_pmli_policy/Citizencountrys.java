/*
 * Wraps one citizencountry string that starts as "N" until setCitizencountry replaces it, without
 * any check, null included.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Citizencountrys {
	private String citizencountry="N";

	public String getCitizencountry ()
	{
		return citizencountry;
	}

	public void setCitizencountry(String citizencountry) {
		this.citizencountry = citizencountry;
	}



	@Override
	public String toString()
	{
		return "ClassPojo [citizencountry = "+citizencountry+"]";
	}
}
