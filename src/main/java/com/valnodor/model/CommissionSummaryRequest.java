/*
 * Holds the filter values for a commission summary query as six plain strings, set and read
 * through accessors with no validation.
 */
package com.valnodor.model;

public class CommissionSummaryRequest {
	
	private String agentId;
	private String status;
	private String flag;
	private String month;
	private String year;
	/**
	 * All six fields start null and the setters store values unchanged, so a missing or empty
	 * filter is passed on as given.
	 */
	private String radioset1;
	
	public String getAgentId() {
		return agentId;
	}
	public String getFlag() {
		return flag;
	}
	public String getMonth() {
		return month;
	}
	
	public String getRadioset1() {
		return radioset1;
	}
	public String getStatus() {
		return status;
	}
	public String getYear() {
		return year;
	}
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setRadioset1(String radioset1) {
		this.radioset1 = radioset1;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setYear(String year) {
		this.year = year;
	}
	
	
}
