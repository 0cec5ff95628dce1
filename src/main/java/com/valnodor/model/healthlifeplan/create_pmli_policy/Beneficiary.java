/*
 * Carries one beneficiary's personal, address and relationship details as strings and two ints,
 * with appointee details kept in extra fields near the end of the class. Every getter returns its
 * field unchanged and every setter stores its argument with no check, so any value, null included,
 * passes through as given. Several fields come in pairs whose names differ only by a trailing
 * underscore, such as gender and gender_, and each one of a pair is stored and read on its own.
 * The toString text lists the fields declared at the top of the class and not the appointee
 * fields.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Beneficiary {
	/**
	 * The underscore-suffixed fields are separate from their plain-named partners, so setting one
	 * leaves the other untouched, and a caller that needs both must set both.
	 */
	private String mailaddresstype_;

	private String firstname;

	private String gender;

	private String gender_;

	private String addressstate;

	private String maildistrict;

	private String addresscountry;

	private String mailaddresstype;

	private String title;

	private String addresspin;

	private String addressstate_;

	/**
	 * An int field can't be null, so this reads 0 until setId is called, and that 0 looks the same
	 * as an explicitly set zero.
	 */
	private int id;

	private String maritalstatus_;

	private String relwithpi;

	private String addresscountry_;

	private String addresssame;

	private String nationality_;

	/**
	 * Also defaults to 0 and is stored as given, so no range such as 0 to 100, and no total across
	 * beneficiaries, is checked here.
	 */
	private int percentallocated;

	private String lastname;

	private String addresscity;

	private String nationality;

	private String maritalstatus;

	/**
	 * Kept as a String, so this class neither parses nor enforces any date format.
	 */
	private String minordob;

	private String addressline1;

	private String relwithpi_;

	public String getAddresscity ()
	{
		return addresscity;
	}

	public String getAddresscountry ()
	{
		return addresscountry;
	}

	public String getAddresscountry_ ()
	{
		return addresscountry_;
	}

	public String getAddressline1 ()
	{
		return addressline1;
	}

	public String getAddresspin ()
	{
		return addresspin;
	}

	public String getAddresssame ()
	{
		return addresssame;
	}

	public String getAddressstate ()
	{
		return addressstate;
	}

	public String getAddressstate_ ()
	{
		return addressstate_;
	}

	/**
	 * The appointee getters read package-private fields declared near the end of the class, which
	 * other code in the same package can also read or write directly without going through these
	 * accessors.
	 */
	public String getAppointeedob() {
		return appointeedob;
	}

	public String getAppointeefirstname() {
		return appointeefirstname;
	}

	public String getAppointeegender() {
		return appointeegender;
	}

	public String getAppointeegender_() {
		return appointeegender_;
	}

	public String getAppointeelastname() {
		return appointeelastname;
	}

	public String getAppointeetitle() {
		return appointeetitle;
	}

	public String getFirstname ()
	{
		return firstname;
	}

	public String getGender ()
	{
		return gender;
	}

	public String getGender_ ()
	{
		return gender_;
	}

	public int getId ()
	{
		return id;
	}

	public String getIsappointeesigned() {
		return isappointeesigned;
	}

	public String getLastname ()
	{
		return lastname;
	}

	public String getMailaddresstype ()
	{
		return mailaddresstype;
	}

	public String getMailaddresstype_ ()
	{
		return mailaddresstype_;
	}

	public String getMaildistrict ()
	{
		return maildistrict;
	}

	public String getMaritalstatus ()
	{
		return maritalstatus;
	}

	public String getMaritalstatus_ ()
	{
		return maritalstatus_;
	}

	public String getMinordob ()
	{
		return minordob;
	}

	public String getNationality ()
	{
		return nationality;
	}

	public String getNationality_ ()
	{
		return nationality_;
	}

	public int getPercentallocated ()
	{
		return percentallocated;
	}

	public String getRelofappointee() {
		return relofappointee;
	}

	public String getRelofappointee_() {
		return relofappointee_;
	}

	public String getRelwithpi ()
	{
		return relwithpi;
	}

	public String getRelwithpi_ ()
	{
		return relwithpi_;
	}

	public String getTitle ()
	{
		return title;
	}

	/**
	 * Each setter stores its argument as is, so a null or empty string replaces any earlier value
	 * without error.
	 */
	public void setAddresscity(String addresscity) {
		this.addresscity = addresscity;
	}

	public void setAddresscountry(String addresscountry) {
		this.addresscountry = addresscountry;
	}

	public void setAddresscountry_(String addresscountry_) {
		this.addresscountry_ = addresscountry_;
	}

	public void setAddressline1(String addressline1) {
		this.addressline1 = addressline1;
	}

	public void setAddresspin(String addresspin) {
		this.addresspin = addresspin;
	}

	public void setAddresssame(String addresssame) {
		this.addresssame = addresssame;
	}

	public void setAddressstate(String addressstate) {
		this.addressstate = addressstate;
	}

	public void setAddressstate_(String addressstate_) {
		this.addressstate_ = addressstate_;
	}

	public void setAppointeedob(String appointeedob) {
		this.appointeedob = appointeedob;
	}

	public void setAppointeefirstname(String appointeefirstname) {
		this.appointeefirstname = appointeefirstname;
	}

	public void setAppointeegender(String appointeegender) {
		this.appointeegender = appointeegender;
	}

	public void setAppointeegender_(String appointeegender_) {
		this.appointeegender_ = appointeegender_;
	}

	public void setAppointeelastname(String appointeelastname) {
		this.appointeelastname = appointeelastname;
	}

	public void setAppointeetitle(String appointeetitle) {
		this.appointeetitle = appointeetitle;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGender_(String gender_) {
		this.gender_ = gender_;
	}

	/**
	 * The parameter is an int, so a caller holding a null Integer gets a NullPointerException on
	 * unboxing before this method runs.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Stored as a String rather than a boolean, so whatever text the caller passes is kept
	 * unchanged.
	 */
	public void setIsappointeesigned(String isappointeesigned) {
		this.isappointeesigned = isappointeesigned;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setMailaddresstype(String mailaddresstype) {
		this.mailaddresstype = mailaddresstype;
	}

	public void setMailaddresstype_(String mailaddresstype_) {
		this.mailaddresstype_ = mailaddresstype_;
	}

	public void setMaildistrict(String maildistrict) {
		this.maildistrict = maildistrict;
	}

	public void setMaritalstatus(String maritalstatus) {
		this.maritalstatus = maritalstatus;
	}

	public void setMaritalstatus_(String maritalstatus_) {
		this.maritalstatus_ = maritalstatus_;
	}

	public void setMinordob(String minordob) {
		this.minordob = minordob;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setNationality_(String nationality_) {
		this.nationality_ = nationality_;
	}

	public void setPercentallocated(int percentallocated) {
		this.percentallocated = percentallocated;
	}

	public void setRelofappointee(String relofappointee) {
		this.relofappointee = relofappointee;
	}

	public void setRelofappointee_(String relofappointee_) {
		this.relofappointee_ = relofappointee_;
	}

	public void setRelwithpi(String relwithpi) {
		this.relwithpi = relwithpi;
	}

	public void setRelwithpi_(String relwithpi_) {
		this.relwithpi_ = relwithpi_;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * With no access modifier, these appointee fields are visible to every class in
	 * create_pmli_policy, not only through the getters and setters above.
	 */
	String appointeedob;
	String appointeefirstname;
	String appointeegender;
	String appointeegender_;
	String appointeelastname;
	String isappointeesigned;
	String relofappointee;
	String relofappointee_;
	String appointeetitle;

	/**
	 * Builds the text by plain concatenation, so null fields print as the word null; none of the
	 * appointee fields, isappointeesigned included, appear in it.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [mailaddresstype_ = "+mailaddresstype_+", firstname = "+firstname+", gender = "+gender+", gender_ = "+gender_+", addressstate = "+addressstate+", maildistrict = "+maildistrict+", addresscountry = "+addresscountry+", mailaddresstype = "+mailaddresstype+", title = "+title+", addresspin = "+addresspin+", addressstate_ = "+addressstate_+", id = "+id+", maritalstatus_ = "+maritalstatus_+", relwithpi = "+relwithpi+", addresscountry_ = "+addresscountry_+", addresssame = "+addresssame+", nationality_ = "+nationality_+", percentallocated = "+percentallocated+", lastname = "+lastname+", addresscity = "+addresscity+", nationality = "+nationality+", maritalstatus = "+maritalstatus+", minordob = "+minordob+", addressline1 = "+addressline1+", relwithpi_ = "+relwithpi_+"]";
	}
}
