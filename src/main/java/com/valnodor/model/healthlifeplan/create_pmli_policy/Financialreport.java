/*
 * Carries thirty text fields under one object, read and written through matching getters and
 * setters, plus a toString that joins most of them into one line. Nothing in the class converts,
 * checks or links the fields to each other. A value set by a setter is the one its getter returns.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Financialreport{
	/**
	 * Apart from relationnature and relationnature_, every field has no initializer and so is null
	 * until its setter is called.
	 */
	private String authpersonsignature;
	private String brokersealstamp;
	private String executivename;
	/**
	 * The date is held as free text, so nothing here enforces a format and comparisons need
	 * parsing by the caller.
	 */
	private String faacceptdate;
	/**
	 * The amount is text as well, so "" and null both reach callers unchanged.
	 */
	private String faceamount;
	private String facode;
	private String famobileno;
	/**
	 * The is-prefixed fields are Strings, not booleans, so any yes/no meaning depends on the text
	 * callers put in.
	 */
	private String ischarge;
	private String islawapplicable;
	private String ispicustomerbehaviordetails;
	private String ispicustomerbehaviornegative;
	private String ispideformity;
	private String ispiidentitysatisfactory;
	private String isrelatedtopi;
	private String isreplacementapp;
	private String isrural;
	private String isselfapp;
	private String issurrendercharge;
	private String physicaldeformity;
	private String piestimatedincome;
	private String pihealth;
	/**
	 * Height and weight are separate strings with no units attached and no numeric check.
	 */
	private String piheight;
	private String pipoknownduration;
	private String piweight;
	private String planopted;
	private String proposedinsuredname;
	/**
	 * Only these two fields start as "", so their getters return "" on a fresh object while the
	 * other getters return null.
	 */
	private String relationnature="";
	/**
	 * This is a separate field from relationnature, and changing one does not touch the other.
	 */
	private String relationnature_="";
	private String rideropted;
	private String termsconditions;
	public String getAuthpersonsignature(){
		return authpersonsignature;
	}
	public String getBrokersealstamp(){
		return brokersealstamp;
	}
	public String getExecutivename(){
		return executivename;
	}
	public String getFaacceptdate(){
		return faacceptdate;
	}
	public String getFaceamount(){
		return faceamount;
	}
	public String getFacode(){
		return facode;
	}
	public String getFamobileno(){
		return famobileno;
	}
	public String getIscharge(){
		return ischarge;
	}
	public String getIslawapplicable(){
		return islawapplicable;
	}
	public String getIspicustomerbehaviordetails(){
		return ispicustomerbehaviordetails;
	}
	public String getIspicustomerbehaviornegative(){
		return ispicustomerbehaviornegative;
	}
	public String getIspideformity(){
		return ispideformity;
	}
	public String getIspiidentitysatisfactory(){
		return ispiidentitysatisfactory;
	}
	public String getIsrelatedtopi(){
		return isrelatedtopi;
	}
	public String getIsreplacementapp(){
		return isreplacementapp;
	}
	public String getIsrural(){
		return isrural;
	}
	public String getIsselfapp(){
		return isselfapp;
	}
	public String getIssurrendercharge(){
		return issurrendercharge;
	}
	public String getPhysicaldeformity(){
		return physicaldeformity;
	}
	public String getPiestimatedincome(){
		return piestimatedincome;
	}
	public String getPihealth(){
		return pihealth;
	}
	public String getPiheight(){
		return piheight;
	}
	public String getPipoknownduration(){
		return pipoknownduration;
	}
	public String getPiweight(){
		return piweight;
	}
	public String getPlanopted(){
		return planopted;
	}
	public String getProposedinsuredname(){
		return proposedinsuredname;
	}
	/**
	 * Returns "" if setRelationnature was never called, because of the initializer.
	 */
	public String getRelationnature(){
		return relationnature;
	}
	/**
	 * Returns the underscore-suffixed field, which is not relationnature, so the two getters can
	 * differ.
	 */
	public String getRelationnature_(){
		return relationnature_;
	}
	public String getRideropted(){
		return rideropted;
	}
	public String getTermsconditions(){
		return termsconditions;
	}
	public void setAuthpersonsignature(String authpersonsignature){
		this.authpersonsignature=authpersonsignature;
	}
	public void setBrokersealstamp(String brokersealstamp){
		this.brokersealstamp=brokersealstamp;
	}
	public void setExecutivename(String executivename){
		this.executivename=executivename;
	}
	public void setFaacceptdate(String faacceptdate){
		this.faacceptdate=faacceptdate;
	}
	/**
	 * Stores the text as given. An amount such as "500000" stays a String and is never parsed
	 * here.
	 */
	public void setFaceamount(String faceamount){
		this.faceamount=faceamount;
	}
	public void setFacode(String facode){
		this.facode=facode;
	}
	public void setFamobileno(String famobileno){
		this.famobileno=famobileno;
	}
	public void setIscharge(String ischarge){
		this.ischarge=ischarge;
	}
	public void setIslawapplicable(String islawapplicable){
		this.islawapplicable=islawapplicable;
	}
	public void setIspicustomerbehaviordetails(String ispicustomerbehaviordetails){
		this.ispicustomerbehaviordetails=ispicustomerbehaviordetails;
	}
	public void setIspicustomerbehaviornegative(String ispicustomerbehaviornegative){
		this.ispicustomerbehaviornegative=ispicustomerbehaviornegative;
	}
	public void setIspideformity(String ispideformity){
		this.ispideformity=ispideformity;
	}
	public void setIspiidentitysatisfactory(String ispiidentitysatisfactory){
		this.ispiidentitysatisfactory=ispiidentitysatisfactory;
	}
	public void setIsrelatedtopi(String isrelatedtopi){
		this.isrelatedtopi=isrelatedtopi;
	}
	public void setIsreplacementapp(String isreplacementapp){
		this.isreplacementapp=isreplacementapp;
	}
	public void setIsrural(String isrural){
		this.isrural=isrural;
	}
	public void setIsselfapp(String isselfapp){
		this.isselfapp=isselfapp;
	}
	public void setIssurrendercharge(String issurrendercharge){
		this.issurrendercharge=issurrendercharge;
	}
	public void setPhysicaldeformity(String physicaldeformity){
		this.physicaldeformity=physicaldeformity;
	}
	public void setPiestimatedincome(String piestimatedincome){
		this.piestimatedincome=piestimatedincome;
	}
	public void setPihealth(String pihealth){
		this.pihealth=pihealth;
	}
	public void setPiheight(String piheight){
		this.piheight=piheight;
	}
	public void setPipoknownduration(String pipoknownduration){
		this.pipoknownduration=pipoknownduration;
	}
	public void setPiweight(String piweight){
		this.piweight=piweight;
	}
	public void setPlanopted(String planopted){
		this.planopted=planopted;
	}
	public void setProposedinsuredname(String proposedinsuredname){
		this.proposedinsuredname=proposedinsuredname;
	}
	/**
	 * A setter can replace the "" default with null. After that, getRelationnature returns null
	 * just like the other fields.
	 */
	public void setRelationnature(String relationnature){
		this.relationnature=relationnature;
	}
	public void setRelationnature_(String relationnature_){
		this.relationnature_=relationnature_;
	}
	public void setRideropted(String rideropted){
		this.rideropted=rideropted;
	}
	/**
	 * Like every setter in this class, this is a plain assignment with no side effects. Calls can
	 * run in any order.
	 */
	public void setTermsconditions(String termsconditions){
		this.termsconditions=termsconditions;
	}
	/**
	 * The output is labelled "ClassPojo" rather than with the class name, and it lists 28 of the
	 * 30 fields. relationnature and relationnature_ never appear in it.
	 */
	@Override
	public String toString(){
		// String concatenation prints unset fields as the text "null". A fresh object therefore
		// yields "pipoknownduration = null, ischarge = null, …" for every listed field.
		return "ClassPojo [pipoknownduration = "+pipoknownduration+", ischarge = "+ischarge+", famobileno = "+famobileno+", isrelatedtopi = "+isrelatedtopi+", brokersealstamp = "+brokersealstamp+", executivename = "+executivename+", piheight = "+piheight+", authpersonsignature = "+authpersonsignature+", isselfapp = "+isselfapp+", ispiidentitysatisfactory = "+ispiidentitysatisfactory+", termsconditions = "+termsconditions+", ispicustomerbehaviordetails = "+ispicustomerbehaviordetails+", faceamount = "+faceamount+", proposedinsuredname = "+proposedinsuredname+", ispicustomerbehaviornegative = "+ispicustomerbehaviornegative+", faacceptdate = "+faacceptdate+", islawapplicable = "+islawapplicable+", isreplacementapp = "+isreplacementapp+", ispideformity = "+ispideformity+", rideropted = "+rideropted+", piweight = "+piweight+", pihealth = "+pihealth+", piestimatedincome = "+piestimatedincome+", planopted = "+planopted+", isrural = "+isrural+", facode = "+facode+", physicaldeformity = "+physicaldeformity+", issurrendercharge = "+issurrendercharge+"]";
	}
}
