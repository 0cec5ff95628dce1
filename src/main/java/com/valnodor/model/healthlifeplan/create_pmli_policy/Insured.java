/*
 * Holds one person's details as fifteen fields, fourteen of them text and one an int id, with
 * plain getters and setters that store values unchanged. Several names come in pairs with a
 * trailing underscore, and each of those is a separate field set on its own. toString prints all
 * fifteen fields in a fixed order.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Insured{
	private String gender_;
	/**
	 * id is a primitive int, so it defaults to 0, never null. A record whose id was never set
	 * cannot be told apart from one set to 0.
	 */
	private int id;
	/**
	 * insuredannualincome, occupationproposer and proposeroccupation_ start as "". The other text
	 * fields start as null, so a fresh object's getters return a mix of "" and null.
	 */
	private String insuredannualincome="";
	private String insuredfirstname;
	private String insuredlastname;
	private String insuredpep;
	/**
	 * maritalstatus and maritalstatus_ are independent. Setting one does not copy into or clear
	 * the other.
	 */
	private String maritalstatus;
	private String maritalstatus_;
	private String nametitle;
	private String occupationproposer="";
	/**
	 * The date of birth is plain text; no format or range is checked.
	 */
	private String proposedinsureddob;
	/**
	 * proposedinsuredgender and gender_ are two unrelated fields and can hold different values.
	 */
	private String proposedinsuredgender;
	private String proposeroccupation_="";
	private String relationwithproposer;
	private String relwithpi_;
	public String getGender_(){
		return gender_;
	}
	public int getId(){
		return id;
	}
	public String getInsuredannualincome(){
		return insuredannualincome;
	}
	public String getInsuredfirstname(){
		return insuredfirstname;
	}
	public String getInsuredlastname(){
		return insuredlastname;
	}
	public String getInsuredpep(){
		return insuredpep;
	}
	public String getMaritalstatus(){
		return maritalstatus;
	}
	public String getMaritalstatus_(){
		return maritalstatus_;
	}
	public String getNametitle(){
		return nametitle;
	}
	public String getOccupationproposer(){
		return occupationproposer;
	}
	public String getProposedinsureddob(){
		return proposedinsureddob;
	}
	public String getProposedinsuredgender(){
		return proposedinsuredgender;
	}
	public String getProposeroccupation_(){
		return proposeroccupation_;
	}
	public String getRelationwithproposer(){
		return relationwithproposer;
	}
	public String getRelwithpi_(){
		return relwithpi_;
	}
	public void setGender_(String gender_){
		this.gender_=gender_;
	}
	/**
	 * Any int is accepted, including negatives and 0.
	 */
	public void setId(int id){
		this.id=id;
	}
	/**
	 * Stores the income as text. Passing null replaces the "" default, so the getter then returns
	 * null.
	 */
	public void setInsuredannualincome(String insuredannualincome){
		this.insuredannualincome=insuredannualincome;
	}
	public void setInsuredfirstname(String insuredfirstname){
		this.insuredfirstname=insuredfirstname;
	}
	public void setInsuredlastname(String insuredlastname){
		this.insuredlastname=insuredlastname;
	}
	public void setInsuredpep(String insuredpep){
		this.insuredpep=insuredpep;
	}
	public void setMaritalstatus(String maritalstatus){
		this.maritalstatus=maritalstatus;
	}
	public void setMaritalstatus_(String maritalstatus_){
		this.maritalstatus_=maritalstatus_;
	}
	public void setNametitle(String nametitle){
		this.nametitle=nametitle;
	}
	public void setOccupationproposer(String occupationproposer){
		this.occupationproposer=occupationproposer;
	}
	public void setProposedinsureddob(String proposedinsureddob){
		this.proposedinsureddob=proposedinsureddob;
	}
	public void setProposedinsuredgender(String proposedinsuredgender){
		this.proposedinsuredgender=proposedinsuredgender;
	}
	/**
	 * Writes proposeroccupation_ only. occupationproposer is a different field with its own
	 * setter.
	 */
	public void setProposeroccupation_(String proposeroccupation_){
		this.proposeroccupation_=proposeroccupation_;
	}
	public void setRelationwithproposer(String relationwithproposer){
		this.relationwithproposer=relationwithproposer;
	}
	public void setRelwithpi_(String relwithpi_){
		this.relwithpi_=relwithpi_;
	}
	/**
	 * Lists every field, though in a different order from the declarations.
	 */
	@Override
	public String toString(){
		// Unset text fields print as "null" and the empty defaults print as nothing. A new object
		// shows "nametitle = null", "insuredannualincome = " and "id = 0".
		return "ClassPojo [nametitle = "+nametitle+", maritalstatus_ = "+maritalstatus_+", proposedinsureddob = "+proposedinsureddob+", gender_ = "+gender_+", insuredannualincome = "+insuredannualincome+", insuredfirstname = "+insuredfirstname+", proposeroccupation_ = "+proposeroccupation_+", occupationproposer = "+occupationproposer+", proposedinsuredgender = "+proposedinsuredgender+", maritalstatus = "+maritalstatus+", insuredlastname = "+insuredlastname+", id = "+id+", relationwithproposer = "+relationwithproposer+", relwithpi_ = "+relwithpi_+", insuredpep = "+insuredpep+"]";
	}
}
