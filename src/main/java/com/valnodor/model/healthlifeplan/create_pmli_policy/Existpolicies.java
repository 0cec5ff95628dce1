/*
 * Wraps a single list of Existpolicy records so that Gson can read or write it under the JSON key
 * "existpolicy".
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Existpolicies{

	@SerializedName("existpolicy")
	@Expose
	private List<Existpolicy> existpolicy=null;

	public List<Existpolicy> getExistpolicy(){
		return existpolicy;
	}

	public void setExistpolicy(List<Existpolicy> existpolicy){
		this.existpolicy=existpolicy;
	}
}
