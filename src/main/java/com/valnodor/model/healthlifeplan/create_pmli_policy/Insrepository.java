/*
 * Holds five text values, reached through getters and setters whose names keep the fields' mixed
 * case, such as geteIAAccount. toString prints only one of the five.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Insrepository{
	/**
	 * eIAAccount starts as null but eIAnumber starts as "", so the two getters return different
	 * empty values on a fresh object.
	 */
	private String eIAAccount;
	private String eIAnumber="";
	private String receiveins;
	private String repository;
	/**
	 * repository_ is a separate field from repository, and setting one leaves the other as it was.
	 */
	private String repository_;
	public String getReceiveins(){
		return receiveins;
	}
	public String getRepository(){
		return repository;
	}
	public String getRepository_(){
		return repository_;
	}
	public void setReceiveins(String receiveins){
		this.receiveins=receiveins;
	}
	public void setRepository(String repository){
		this.repository=repository;
	}
	public void setRepository_(String repository_){
		this.repository_=repository_;
	}
	public String geteIAAccount(){
		return eIAAccount;
	}
	public String geteIAnumber(){
		return eIAnumber;
	}
	public void seteIAAccount(String eIAAccount){
		this.eIAAccount=eIAAccount;
	}
	public void seteIAnumber(String eIAnumber){
		this.eIAnumber=eIAnumber;
	}
	/**
	 * Only receiveins is printed. On a new object the result is "ClassPojo [receiveins = null]".
	 */
	@Override
	public String toString(){
		return "ClassPojo [receiveins = "+receiveins+"]";
	}
}
