/*
 * Holds six text values named for premiums and one named for another policy, each read and written
 * through a plain getter and setter pair with no checks or conversion.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Existnonlifeins{
	/**
	 * Every field starts as an empty string, so a getter returns "" instead of null until its
	 * setter runs. A setter stores whatever it is given, including null or non-numeric text.
	 */
	private String healthpremium="";
	private String lifepremium="";
	private String otherpolicy="";
	private String otherpremium="";
	private String pensionpolicypremium="";
	private String ulippremium="";
	public String getHealthpremium(){
		return healthpremium;
	}
	public String getLifepremium(){
		return lifepremium;
	}
	public String getOtherpolicy(){
		return otherpolicy;
	}
	public String getOtherpremium(){
		return otherpremium;
	}
	public String getPensionpolicypremium(){
		return pensionpolicypremium;
	}
	public String getUlippremium(){
		return ulippremium;
	}
	public void setHealthpremium(String healthpremium){
		this.healthpremium=healthpremium;
	}
	public void setLifepremium(String lifepremium){
		this.lifepremium=lifepremium;
	}
	public void setOtherpolicy(String otherpolicy){
		this.otherpolicy=otherpolicy;
	}
	public void setOtherpremium(String otherpremium){
		this.otherpremium=otherpremium;
	}
	public void setPensionpolicypremium(String pensionpolicypremium){
		this.pensionpolicypremium=pensionpolicypremium;
	}
	public void setUlippremium(String ulippremium){
		this.ulippremium=ulippremium;
	}
}
