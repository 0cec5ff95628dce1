/*
 * Holds one applicant's answers for a policy-creation model as a mutable bean: names, relatives,
 * addresses, identity and income proofs, contact choices, tax residence and existing cover. It has
 * no logic beyond storing values. Data enters either through the setters or through Gson
 * reflection, which writes fields directly after the implicit no-argument constructor has run the
 * field initializers. Almost every value is a String, including dates, numbers and the is-prefixed
 * flags, so no parsing, format or range check happens here. Nested objects are held by reference
 * and swapped as whole objects. toString renders most fields on one line for diagnostics.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor, equals or hashCode is declared, so instances are built empty and compare by
 * identity even when every field holds the same values.
 */
public class Pidetails {
    /**
     * These four start as "" rather than null, so their getters return an empty string until
     * something assigns them. Gson's default serializer skips null fields, but it still writes
     * these as empty strings.
     */
    private String maidenfirstname="";
    private String maidenlastname="";
    private String maidenmidname="";
    private String maidentitle="";

    /**
     * nameofcmpny, nameofcmpny_ and nameofcmpny_text further down are three separate fields with
     * their own accessors. Writing one never changes the others.
     */
    private String nameofcmpny="";

    /**
     * The trailing underscore makes this a distinct field and, under Gson's default naming, a
     * distinct JSON key. The same holds for every name/name_ pair in this class.
     */
    private String nameofcmpny_="";

    /**
     * Starts as "", like ovdPIproof at the bottom of the field list. Both therefore serialize as
     * empty strings rather than being omitted when unset.
     */
    private String ovdPOproof="";
    /**
     * pinatureofbusiness_ here and piNatureOfBusiness_ further down differ only in letter case.
     * Java and Gson treat them as two unrelated fields with separate getters and setters.
     */
    private String pinatureofbusiness="";
    private String pinatureofbusiness_="";
    /**
     * Defaults to "" and is stored exactly as given; nothing here checks its length or characters.
     */
    private String pipannumber="";

    /**
     * The four spouse fields default to "", so a reader can test them with isEmpty() without a
     * null check as long as no setter has stored null.
     */
    private String spousefirstname="";
    private String spouselastname="";
    private String spousemidname="";
    private String spousetitle="";

    /**
     * From here on, fields without an initializer start as null and stay null until a setter or
     * the deserializer assigns them. Callers must handle null on every such getter.
     */
    private String addressproof;

    private String addressproof_;

    /**
     * annual_income and annualincome are independent. Setting one leaves the other untouched, and
     * toString prints only annualincome.
     */
    private String annual_income;

    private String annualincome;

    /**
     * birthplace and placeofbirth further down are separate fields with separate accessors.
     * toString shows birthplace but not placeofbirth.
     */
    private String birthplace;

    private String ckycjobcardnumber;

    /**
     * Held by reference. The getter hands back the same object, so changes made through it are
     * visible through this bean.
     */
    private Citizencountrys citizencountrys;

    private String citizenship;

    private String designation;

    private String designation_;

    /**
     * Kept as free text. This class imposes no date format, so any check or parsing happens
     * wherever the value is used.
     */
    private String dob;

    private String dobproof;

    private String dobproof_;

    private String eduqualif;

    private String eduqualif_;

    private String emailadd;

    private String emailservice;

    @SerializedName("existpolicies")
    @Expose
    private Existpolicies existpolicies;

    /**
     * The explicit null matches the default. The list is absent until a setter or the deserializer
     * supplies one, so callers must null-check before iterating.
     */
    @SerializedName("existhealthpolicies")
    @Expose
    private List<Existhealthpolicy> existhealthpolicies = null;

    private String fatherfirstname;

    private String fatherlastname;

    private String fathertitle;

    private String firstname;

    /**
     * Unlike its neighbours it starts as "", and the value is a string, not a number. Any
     * arithmetic needs the caller to parse it first.
     */
    private String firstpremium="";

    private String financialprofiler;

    private String gender;

    private String gender_;

    private String idproof;

    private String idproof_;

    private String incomesource;

    private String incomesource_;

    /**
     * Like the other object-typed fields, it is printed by toString through its own toString, or
     * as "null" when unset.
     */
    private Insrepository insrepository;

    private String insurancepurpose;

    private String insurancepurpose_;

    /**
     * Nested object kept by reference. Its own fields are managed by its class, not here.
     */
    private Existnonlifeins existnonlifeins;

    private String lastname;

    private String maildistrict;

    private String maritalstatus;

    private String maritalstatus_;

    private String mobphonenum2;

    private String motherfirstname;

    private String motherlastname;

    private String mothertitle;

    private String nationality;

    private String nationality_;

    /**
     * piincomeproof and piincomeproof_ both default to "" and are set independently of each other.
     */
    private String piincomeproof="";

    private String piincomeproof_="";

    private String permaddresscity;

    private String permaddresscountry;

    private String permaddresscountry_;

    private String permaddressline1;

    private String permaddresspin;

    private String permaddressstate;

    private String permaddressstate_;

    private String permaddresstype;

    private String permmaildistrict;

    private String piidnumber;

    private String placeofbirth;

    private String refundpymntmde;

    private String residencecountry;

    private String residencecountry_;

    private String residentstatus;

    /**
     * This pair does not follow the name/name_ pattern. isschoolidsubmitted_ and schoolidsubmitted
     * have differently spelled accessors, getIsschoolidsubmitted_ and getSchoolidsubmitted.
     */
    private String isschoolidsubmitted_;

    private String schoolidsubmitted;

    private String smsservice;

    /**
     * Same reference semantics as citizencountrys. Replacing it through the setter drops the
     * previous object from this bean.
     */
    private Taxpayercountrys taxpayercountrys;

    private String title;

    private String typeofcover;

    private String typeofcover_;

    private String yearsofservice;

    private String mailaddressline1;

    private String mailaddresspin;

    private String mailaddressstate;

    private String mailaddressstate_;

    private String mailaddresscity;

    /**
     * A separate slot from mailaddresscity. Both appear in toString, and neither is derived from
     * the other.
     */
    private String mailaddresscity1;

    private String mailaddresscountry;

    private String mailaddresscountry_;

    private String mailaddresstype;

    private String mailaddresstype_;

    private String jurisaddresstype;

    private String jurisaddresscountry;

    private String jurisaddresscountry_;

    /**
     * Flag-like values such as this one are Strings, so tests must use equals() on their content.
     * No conversion to boolean is done in this class.
     */
    private String ispiposame;

    private String ispiposame_;

    private String pipanform6061;

    private String pipanform6061_;

    private String nameofcmpny_text;

    /**
     * Each is-prefixed field in this block is stored verbatim. An unset one is null, which differs
     * from any string value a check might compare against.
     */
    private String isgogreen;

    private String isPHtrustngo;

    private String isPoliticallyexp;

    private String isFpsbAcctNo;

    private String isFsbkAcctNo;

    private String isFSBK;

    private String taxresidentOtherCountry;

    /**
     * This field is distinct from pinatureofbusiness_ above, and toString does not print it.
     */
    private String piNatureOfBusiness_;

    private String ekycAddressType;

    private String isAccountNumValidated;

    private String ispiaadharauthenticated;

    private String ispiaddressedited;

    /**
     * Defaults to "", so toString shows an empty value rather than "null" when it was never set.
     */
    private String ovdPIproof="";

    /**
     * Every getter in this class returns the field as it stands, with no default substitution.
     * Unset fields give null except the ones initialised to "".
     */
    public String getAddressproof ()
    {
        return addressproof;
    }

    /**
     * Every setter stores its argument unchecked. null and "" are both accepted and simply replace
     * the current value.
     */
    public void setAddressproof (String addressproof)
    {
        this.addressproof = addressproof;
    }

    public String getAddressproof_ ()
    {
        return addressproof_;
    }

    public void setAddressproof_ (String addressproof_)
    {
        this.addressproof_ = addressproof_;
    }

    /**
     * Returns annual_income only. A value stored through setAnnualincome is not visible here.
     */
    public String getAnnual_income ()
    {
        return annual_income;
    }

    public void setAnnual_income (String annual_income)
    {
        this.annual_income = annual_income;
    }

    public String getAnnualincome ()
    {
        return annualincome;
    }

    public void setAnnualincome (String annualincome)
    {
        this.annualincome = annualincome;
    }

    public String getBirthplace ()
    {
        return birthplace;
    }

    public void setBirthplace (String birthplace)
    {
        this.birthplace = birthplace;
    }

    /**
     * Returns the stored object itself, not a copy, so a caller that mutates it changes this
     * bean's state.
     */
    public Citizencountrys getCitizencountrys() {
        return citizencountrys;
    }

    public void setCitizencountrys(Citizencountrys citizencountrys) {
        this.citizencountrys = citizencountrys;
    }

    public String getCitizenship ()
    {
        return citizenship;
    }

    public void setCitizenship (String citizenship)
    {
        this.citizenship = citizenship;
    }

    public String getDesignation ()
    {
        return designation;
    }

    public void setDesignation (String designation)
    {
        this.designation = designation;
    }

    public String getDesignation_ ()
    {
        return designation_;
    }

    public void setDesignation_ (String designation_)
    {
        this.designation_ = designation_;
    }

    public String getDob ()
    {
        return dob;
    }

    public void setDob (String dob)
    {
        this.dob = dob;
    }

    public String getDobproof ()
    {
        return dobproof;
    }

    public void setDobproof (String dobproof)
    {
        this.dobproof = dobproof;
    }

    public String getDobproof_ ()
    {
        return dobproof_;
    }

    public void setDobproof_ (String dobproof_)
    {
        this.dobproof_ = dobproof_;
    }

    public String getEduqualif ()
    {
        return eduqualif;
    }

    public void setEduqualif (String eduqualif)
    {
        this.eduqualif = eduqualif;
    }

    public String getEduqualif_ ()
    {
        return eduqualif_;
    }

    public void setEduqualif_ (String eduqualif_)
    {
        this.eduqualif_ = eduqualif_;
    }

    public String getEmailadd ()
    {
        return emailadd;
    }

    public void setEmailadd (String emailadd)
    {
        this.emailadd = emailadd;
    }

    public String getEmailservice ()
    {
        return emailservice;
    }

    public void setEmailservice (String emailservice)
    {
        this.emailservice = emailservice;
    }

    /**
     * Returns the stored object or null. This field is one of the few not included in toString.
     */
    public Existpolicies getExistpolicies ()
    {
        return existpolicies;
    }

    public void setExistpolicies (Existpolicies existpolicies)
    {
        this.existpolicies = existpolicies;
    }

    public String getFatherfirstname ()
    {
        return fatherfirstname;
    }

    public void setFatherfirstname (String fatherfirstname)
    {
        this.fatherfirstname = fatherfirstname;
    }

    public String getFatherlastname ()
    {
        return fatherlastname;
    }

    public void setFatherlastname (String fatherlastname)
    {
        this.fatherlastname = fatherlastname;
    }

    public String getFathertitle ()
    {
        return fathertitle;
    }

    public void setFathertitle (String fathertitle)
    {
        this.fathertitle = fathertitle;
    }

    public String getFirstname ()
    {
        return firstname;
    }

    public void setFirstname (String firstname)
    {
        this.firstname = firstname;
    }

    /**
     * Returns "" until set. Once a caller stores null, the empty-string default is gone for this
     * instance.
     */
    public String getFirstpremium() {
        return firstpremium;
    }

    public void setFirstpremium(String firstpremium) {
        this.firstpremium = firstpremium;
    }

    public String getFinancialprofiler() {
        return financialprofiler;
    }

    public void setFinancialprofiler(String financialprofiler) {
        this.financialprofiler = financialprofiler;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender_() {
        return gender_;
    }

    public void setGender_(String gender_) {
        this.gender_ = gender_;
    }

    public String getIdproof() {
        return idproof;
    }

    public void setIdproof(String idproof) {
        this.idproof = idproof;
    }

    public String getIdproof_() {
        return idproof_;
    }

    public void setIdproof_(String idproof_) {
        this.idproof_ = idproof_;
    }

    public String getIncomesource() {
        return incomesource;
    }

    public void setIncomesource(String incomesource) {
        this.incomesource = incomesource;
    }

    public String getIncomesource_() {
        return incomesource_;
    }

    public void setIncomesource_(String incomesource_) {
        this.incomesource_ = incomesource_;
    }

    public Insrepository getInsrepository() {
        return insrepository;
    }

    public void setInsrepository(Insrepository insrepository) {
        this.insrepository = insrepository;
    }

    public String getInsurancepurpose() {
        return insurancepurpose;
    }

    public void setInsurancepurpose(String insurancepurpose) {
        this.insurancepurpose = insurancepurpose;
    }

    public String getInsurancepurpose_() {
        return insurancepurpose_;
    }

    public void setInsurancepurpose_(String insurancepurpose_) {
        this.insurancepurpose_ = insurancepurpose_;
    }

    public Existnonlifeins getExistnonlifeins ()
    {
        return existnonlifeins;
    }

    public void setExistnonlifeins (Existnonlifeins existnonlifeins)
    {
        this.existnonlifeins = existnonlifeins;
    }

    public String getLastname ()
    {
        return lastname;
    }

    public void setLastname (String lastname)
    {
        this.lastname = lastname;
    }

    public String getMaildistrict() {
        return maildistrict;
    }

    public void setMaildistrict(String maildistrict) {
        this.maildistrict = maildistrict;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getMaritalstatus_() {
        return maritalstatus_;
    }

    public void setMaritalstatus_(String maritalstatus_) {
        this.maritalstatus_ = maritalstatus_;
    }

    public String getMobphonenum2() {
        return mobphonenum2;
    }

    public void setMobphonenum2(String mobphonenum2) {
        this.mobphonenum2 = mobphonenum2;
    }

    public String getMotherfirstname() {
        return motherfirstname;
    }

    public void setMotherfirstname(String motherfirstname) {
        this.motherfirstname = motherfirstname;
    }

    public String getMotherlastname() {
        return motherlastname;
    }

    public void setMotherlastname(String motherlastname) {
        this.motherlastname = motherlastname;
    }

    public String getMothertitle() {
        return mothertitle;
    }

    public void setMothertitle(String mothertitle) {
        this.mothertitle = mothertitle;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationality_() {
        return nationality_;
    }

    public void setNationality_(String nationality_) {
        this.nationality_ = nationality_;
    }

    /**
     * Returns "" while unset, because the field is initialised, so a check such as isEmpty() works
     * without a null guard.
     */
    public String getPiincomeproof() {
        return piincomeproof;
    }

    public void setPiincomeproof(String piincomeproof) {
        this.piincomeproof = piincomeproof;
    }

    public String getPermaddresscity() {
        return permaddresscity;
    }

    public void setPermaddresscity(String permaddresscity) {
        this.permaddresscity = permaddresscity;
    }

    public String getPermaddresscountry() {
        return permaddresscountry;
    }

    public void setPermaddresscountry(String permaddresscountry) {
        this.permaddresscountry = permaddresscountry;
    }

    public String getPermaddresscountry_() {
        return permaddresscountry_;
    }

    public void setPermaddresscountry_(String permaddresscountry_) {
        this.permaddresscountry_ = permaddresscountry_;
    }

    public String getPermaddressline1() {
        return permaddressline1;
    }

    public void setPermaddressline1(String permaddressline1) {
        this.permaddressline1 = permaddressline1;
    }

    public String getPermaddresspin() {
        return permaddresspin;
    }

    public void setPermaddresspin(String permaddresspin) {
        this.permaddresspin = permaddresspin;
    }

    public String getPermaddressstate() {
        return permaddressstate;
    }

    public void setPermaddressstate(String permaddressstate) {
        this.permaddressstate = permaddressstate;
    }

    public String getPermaddressstate_() {
        return permaddressstate_;
    }

    public void setPermaddressstate_(String permaddressstate_) {
        this.permaddressstate_ = permaddressstate_;
    }

    public String getPermaddresstype() {
        return permaddresstype;
    }

    public void setPermaddresstype(String permaddresstype) {
        this.permaddresstype = permaddresstype;
    }

    public String getPermmaildistrict() {
        return permmaildistrict;
    }

    public void setPermmaildistrict(String permmaildistrict) {
        this.permmaildistrict = permmaildistrict;
    }

    public String getPiidnumber() {
        return piidnumber;
    }

    public void setPiidnumber(String piidnumber) {
        this.piidnumber = piidnumber;
    }

    public String getPlaceofbirth() {
        return placeofbirth;
    }

    public void setPlaceofbirth(String placeofbirth) {
        this.placeofbirth = placeofbirth;
    }

    public String getRefundpymntmde() {
        return refundpymntmde;
    }

    public void setRefundpymntmde(String refundpymntmde) {
        this.refundpymntmde = refundpymntmde;
    }

    public String getResidencecountry() {
        return residencecountry;
    }

    public void setResidencecountry(String residencecountry) {
        this.residencecountry = residencecountry;
    }

    public String getResidencecountry_() {
        return residencecountry_;
    }

    public void setResidencecountry_(String residencecountry_) {
        this.residencecountry_ = residencecountry_;
    }

    public String getResidentstatus() {
        return residentstatus;
    }

    public void setResidentstatus(String residentstatus) {
        this.residentstatus = residentstatus;
    }

    public String getSchoolidsubmitted() {
        return schoolidsubmitted;
    }

    public void setSchoolidsubmitted(String schoolidsubmitted) {
        this.schoolidsubmitted = schoolidsubmitted;
    }

    public String getIsschoolidsubmitted_() {
        return isschoolidsubmitted_;
    }

    public void setIsschoolidsubmitted_(String isschoolidsubmitted_) {
        this.isschoolidsubmitted_ = isschoolidsubmitted_;
    }

    public String getSmsservice() {
        return smsservice;
    }

    public void setSmsservice(String smsservice) {
        this.smsservice = smsservice;
    }

    public Taxpayercountrys getTaxpayercountrys() {
        return taxpayercountrys;
    }

    public void setTaxpayercountrys(Taxpayercountrys taxpayercountrys) {
        this.taxpayercountrys = taxpayercountrys;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeofcover() {
        return typeofcover;
    }

    public void setTypeofcover(String typeofcover) {
        this.typeofcover = typeofcover;
    }

    public String getTypeofcover_() {
        return typeofcover_;
    }

    public void setTypeofcover_(String typeofcover_) {
        this.typeofcover_ = typeofcover_;
    }

    public String getYearsofservice() {
        return yearsofservice;
    }

    public void setYearsofservice(String yearsofservice) {
        this.yearsofservice = yearsofservice;
    }

    public String getMailaddressstate() {
        return mailaddressstate;
    }

    public void setMailaddressstate(String mailaddressstate) {
        this.mailaddressstate = mailaddressstate;
    }

    public String getMailaddresscity() {
        return mailaddresscity;
    }

    public void setMailaddresscity(String mailaddresscity) {
        this.mailaddresscity = mailaddresscity;
    }

    public String getMailaddresstype() {
        return mailaddresstype;
    }

    public void setMailaddresstype(String mailaddresstype) {
        this.mailaddresstype = mailaddresstype;
    }

    public String getMailaddressline1() {
        return mailaddressline1;
    }

    public void setMailaddressline1(String mailaddressline1) {
        this.mailaddressline1 = mailaddressline1;
    }

    public String getMailaddresspin() {
        return mailaddresspin;
    }

    public void setMailaddresspin(String mailaddresspin) {
        this.mailaddresspin = mailaddresspin;
    }

    public String getMailaddressstate_() {
        return mailaddressstate_;
    }

    public void setMailaddressstate_(String mailaddressstate_) {
        this.mailaddressstate_ = mailaddressstate_;
    }

    public String getMailaddresscountry() {
        return mailaddresscountry;
    }

    public void setMailaddresscountry(String mailaddresscountry) {
        this.mailaddresscountry = mailaddresscountry;
    }

    public String getMailaddresscountry_() {
        return mailaddresscountry_;
    }

    public void setMailaddresscountry_(String mailaddresscountry_) {
        this.mailaddresscountry_ = mailaddresscountry_;
    }

    public String getMailaddresstype_() {
        return mailaddresstype_;
    }

    public void setMailaddresstype_(String mailaddresstype_) {
        this.mailaddresstype_ = mailaddresstype_;
    }

    public String getJurisaddresstype() {
        return jurisaddresstype;
    }

    public void setJurisaddresstype(String jurisaddresstype) {
        this.jurisaddresstype = jurisaddresstype;
    }

    public String getJurisaddresscountry() {
        return jurisaddresscountry;
    }

    public void setJurisaddresscountry(String jurisaddresscountry) {
        this.jurisaddresscountry = jurisaddresscountry;
    }

    public String getJurisaddresscountry_() {
        return jurisaddresscountry_;
    }

    public void setJurisaddresscountry_(String jurisaddresscountry_) {
        this.jurisaddresscountry_ = jurisaddresscountry_;
    }

    /**
     * Separate from getPiincomeproof, and both start as "".
     */
    public String getPiincomeproof_() {
        return piincomeproof_;
    }

    public void setPiincomeproof_(String piincomeproof_) {
        this.piincomeproof_ = piincomeproof_;
    }

    /**
     * Reads mailaddresscity1, not mailaddresscity. The two are set through different setters and
     * never synchronised.
     */
    public String getMailaddresscity1() {
        return mailaddresscity1;
    }

    public void setMailaddresscity1(String mailaddresscity1) {
        this.mailaddresscity1 = mailaddresscity1;
    }

    public String getIspiposame() {
        return ispiposame;
    }

    public void setIspiposame(String ispiposame) {
        this.ispiposame = ispiposame;
    }

    public String getIspiposame_() {
        return ispiposame_;
    }

    public void setIspiposame_(String ispiposame_) {
        this.ispiposame_ = ispiposame_;
    }

    public String getPipanform6061() {
        return pipanform6061;
    }

    public void setPipanform6061(String pipanform6061) {
        this.pipanform6061 = pipanform6061;
    }

    public String getPipanform6061_() {
        return pipanform6061_;
    }

    public void setPipanform6061_(String pipanform6061_) {
        this.pipanform6061_ = pipanform6061_;
    }

    public String getEkycAddressType() {
        return ekycAddressType;
    }

    public void setEkycAddressType(String ekycAddressType) {
        this.ekycAddressType = ekycAddressType;
    }

    public String getIsAccountNumValidated() {
        return isAccountNumValidated;
    }

    public void setIsAccountNumValidated(String isAccountNumValidated) {
        this.isAccountNumValidated = isAccountNumValidated;
    }

    public String getNameofcmpny_text() {
        return nameofcmpny_text;
    }

    public void setNameofcmpny_text(String nameofcmpny_text) {
        this.nameofcmpny_text = nameofcmpny_text;
    }

    public String getIsgogreen() {
        return isgogreen;
    }

    public void setIsgogreen(String isgogreen) {
        this.isgogreen = isgogreen;
    }

    public String getIsPHtrustngo() {
        return isPHtrustngo;
    }

    public void setIsPHtrustngo(String isPHtrustngo) {
        this.isPHtrustngo = isPHtrustngo;
    }

    public String getIsPoliticallyexp() {
        return isPoliticallyexp;
    }

    public void setIsPoliticallyexp(String isPoliticallyexp) {
        this.isPoliticallyexp = isPoliticallyexp;
    }

    public String getIsFpsbAcctNo() {
        return isFpsbAcctNo;
    }

    public void setIsFpsbAcctNo(String isFpsbAcctNo) {
        this.isFpsbAcctNo = isFpsbAcctNo;
    }

    public String getIsFsbkAcctNo() {
        return isFsbkAcctNo;
    }

    public void setIsFsbkAcctNo(String isFsbkAcctNo) {
        this.isFsbkAcctNo = isFsbkAcctNo;
    }

    public String getIsFSBK() {
        return isFSBK;
    }

    public void setIsFSBK(String isFSBK) {
        this.isFSBK = isFSBK;
    }

    /**
     * Note the capital N and B: this reads piNatureOfBusiness_, not pinatureofbusiness_, which has
     * its own getter below.
     */
    public String getPiNatureOfBusiness_() {
        return piNatureOfBusiness_;
    }

    public void setPiNatureOfBusiness_(String piNatureOfBusiness_) {
        this.piNatureOfBusiness_ = piNatureOfBusiness_;
    }

    public String getCkycjobcardnumber() {
        return ckycjobcardnumber;
    }

    public void setCkycjobcardnumber(String ckycjobcardnumber) {
        this.ckycjobcardnumber = ckycjobcardnumber;
    }

    public String getIspiaadharauthenticated() {
        return ispiaadharauthenticated;
    }

    public void setIspiaadharauthenticated(String ispiaadharauthenticated) {
        this.ispiaadharauthenticated = ispiaadharauthenticated;
    }

    /**
     * Kept as a string like the other flag-like fields. It is unrelated to taxpayercountrys, which
     * holds a separate object.
     */
    public String getTaxresidentOtherCountry() {
        return taxresidentOtherCountry;
    }

    public void setTaxresidentOtherCountry(String taxresidentOtherCountry) {
        this.taxresidentOtherCountry = taxresidentOtherCountry;
    }

    /**
     * Returns "" until set, unlike most getters in this class.
     */
    public String getOvdPIproof() {
        return ovdPIproof;
    }

    public void setOvdPIproof(String ovdPIproof) {
        this.ovdPIproof = ovdPIproof;
    }

    /**
     * The maiden getters return "" until set, and their values do not appear in toString.
     */
    public String getMaidenfirstname() {
        return maidenfirstname;
    }

    public void setMaidenfirstname(String maidenfirstname) {
        this.maidenfirstname = maidenfirstname;
    }

    public String getMaidenlastname() {
        return maidenlastname;
    }

    public void setMaidenlastname(String maidenlastname) {
        this.maidenlastname = maidenlastname;
    }

    public String getMaidenmidname() {
        return maidenmidname;
    }

    public void setMaidenmidname(String maidenmidname) {
        this.maidenmidname = maidenmidname;
    }

    public String getMaidentitle() {
        return maidentitle;
    }

    public void setMaidentitle(String maidentitle) {
        this.maidentitle = maidentitle;
    }

    /**
     * Reads only nameofcmpny. getNameofcmpny_ and getNameofcmpny_text read the other two
     * company-name fields.
     */
    public String getNameofcmpny() {
        return nameofcmpny;
    }

    public void setNameofcmpny(String nameofcmpny) {
        this.nameofcmpny = nameofcmpny;
    }

    public String getNameofcmpny_() {
        return nameofcmpny_;
    }

    public void setNameofcmpny_(String nameofcmpny_) {
        this.nameofcmpny_ = nameofcmpny_;
    }

    public String getOvdPOproof() {
        return ovdPOproof;
    }

    public void setOvdPOproof(String ovdPOproof) {
        this.ovdPOproof = ovdPOproof;
    }

    /**
     * Lower-case accessor for pinatureofbusiness. getPiNatureOfBusiness_ above reads a different
     * field.
     */
    public String getPinatureofbusiness() {
        return pinatureofbusiness;
    }

    public void setPinatureofbusiness(String pinatureofbusiness) {
        this.pinatureofbusiness = pinatureofbusiness;
    }

    public String getPinatureofbusiness_() {
        return pinatureofbusiness_;
    }

    public void setPinatureofbusiness_(String pinatureofbusiness_) {
        this.pinatureofbusiness_ = pinatureofbusiness_;
    }

    /**
     * Returns "" until set. The stored value is not printed by toString.
     */
    public String getPipannumber() {
        return pipannumber;
    }

    public void setPipannumber(String pipannumber) {
        this.pipannumber = pipannumber;
    }

    /**
     * The spouse getters return "" by default and their values are left out of toString.
     */
    public String getSpousefirstname() {
        return spousefirstname;
    }

    public void setSpousefirstname(String spousefirstname) {
        this.spousefirstname = spousefirstname;
    }

    public String getSpouselastname() {
        return spouselastname;
    }

    public void setSpouselastname(String spouselastname) {
        this.spouselastname = spouselastname;
    }

    public String getSpousemidname() {
        return spousemidname;
    }

    public void setSpousemidname(String spousemidname) {
        this.spousemidname = spousemidname;
    }

    public String getSpousetitle() {
        return spousetitle;
    }

    public void setSpousetitle(String spousetitle) {
        this.spousetitle = spousetitle;
    }

    /**
     * Returns the stored list reference, or null if none was set. Adding or removing elements
     * through it changes this bean's list directly.
     */
    public List<Existhealthpolicy> getExisthealthpolicies() {
        return existhealthpolicies;
    }

    /**
     * Stores the caller's list as given, without copying. Later changes the caller makes to that
     * list show up here, and passing null clears it.
     */
    public void setExisthealthpolicies(List<Existhealthpolicy> existhealthpolicies) {
        this.existhealthpolicies = existhealthpolicies;
    }

    /**
     * Plain string flag, printed by toString as ispiaddressedited.
     */
    public String getIspiaddressedited() {
        return ispiaddressedited;
    }

    public void setIspiaddressedited(String ispiaddressedited) {
        this.ispiaddressedited = ispiaddressedited;
    }

    /**
     * Builds the text by concatenation, so null fields print as "null" and nested objects print
     * through their own toString. The prefix is "ClassPojo" rather than the class name, and the
     * list is labelled existhealthpolicy. It leaves out the maiden, spouse and nameofcmpny fields,
     * ovdPOproof, pipannumber, pinatureofbusiness and its underscore twin, piNatureOfBusiness_,
     * annual_income, emailadd, existpolicies, firstpremium, placeofbirth and residentstatus.
     */
    @Override
    public String toString() {
        return "ClassPojo [typeofcover_ = " + typeofcover_ + ", isFpsbAcctNo = " + isFpsbAcctNo + ", mailaddressstate = " + mailaddressstate + ", permaddresscity = " + permaddresscity + ", permaddressstate_ = " + permaddressstate_ + ", gender_ = " + gender_ + ", ispiaddressedited = " + ispiaddressedited + ", emailservice = " + emailservice + ", designation_ = " + designation_ + ", mailaddresscountry_ = " + mailaddresscountry_ + ", jurisaddresscountry_ = " + jurisaddresscountry_ + ", incomesource_ = " + incomesource_ + ", mailaddresstype = " + mailaddresstype + ", dobproof_ = " + dobproof_ + ", dobproof = " + dobproof + ", annualincome = " + annualincome + ", fatherlastname = " + fatherlastname + ", isFsbkAcctNo = " + isFsbkAcctNo + ", isgogreen = " + isgogreen + ", taxpayercountrys = " + taxpayercountrys + ", idproof_ = " + idproof_ + ", mailaddressstate_ = " + mailaddressstate_ + ", mailaddresscity1 = " + mailaddresscity1 + ", pipanform6061 = " + pipanform6061 + ", fathertitle = " + fathertitle + ", insurancepurpose = " + insurancepurpose + ", existhealthpolicy = " + existhealthpolicies + ", isFSBK = " + isFSBK + ", maritalstatus_ = " + maritalstatus_ + ", residencecountry = " + residencecountry + ", ispiposame_ = " + ispiposame_ + ", isPHtrustngo = " + isPHtrustngo + ", nationality_ = " + nationality_ + ", insrepository = " + insrepository + ", lastname = " + lastname + ", permaddresscountry = " + permaddresscountry + ", smsservice = " + smsservice + ", nationality = " + nationality + ", birthplace = " + birthplace + ", piincomeproof_ = " + piincomeproof_ + ", maritalstatus = " + maritalstatus + ", permaddresspin = " + permaddresspin + ", dob = " + dob + ", fatherfirstname = " + fatherfirstname + ", yearsofservice = " + yearsofservice + ", citizencountrys = " + citizencountrys + ", designation = " + designation + ", refundpymntmde = " + refundpymntmde + ", permaddresscountry_ = " + permaddresscountry_ + ", isPoliticallyexp = " + isPoliticallyexp + ", schoolidsubmitted = " + schoolidsubmitted + ", mailaddresstype_ = " + mailaddresstype_ + ", nameofcmpny_text = " + nameofcmpny_text + ", firstname = " + firstname + ", eduqualif = " + eduqualif + ", mailaddresspin = " + mailaddresspin + ", gender = " + gender + ", maildistrict = " + maildistrict + ", permaddressstate = " + permaddressstate + ", permmaildistrict = " + permmaildistrict + ", piincomeproof = " + piincomeproof + ", ispiaadharauthenticated = " + ispiaadharauthenticated + ", ekycAddressType = " + ekycAddressType + ", piidnumber = " + piidnumber + ", title = " + title + ", motherlastname = " + motherlastname + ", permaddresstype = " + permaddresstype + ", addressproof_ = " + addressproof_ + ", isschoolidsubmitted_ = " + isschoolidsubmitted_ + ", mailaddresscountry = " + mailaddresscountry + ", motherfirstname = " + motherfirstname + ", ovdPIproof = " + ovdPIproof + ", eduqualif_ = " + eduqualif_ + ", mothertitle = " + mothertitle + ", permaddressline1 = " + permaddressline1 + ", mailaddresscity = " + mailaddresscity + ", isAccountNumValidated = " + isAccountNumValidated + ", insurancepurpose_ = " + insurancepurpose_ + ", citizenship = " + citizenship + ", financialprofiler = " + financialprofiler + ", taxresidentOtherCountry = " + taxresidentOtherCountry + ", typeofcover = " + typeofcover + ", jurisaddresstype = " + jurisaddresstype + ", mailaddressline1 = " + mailaddressline1 + ", residencecountry_ = " + residencecountry_ + ", pipanform6061_ = " + pipanform6061_ + ", existnonlifeins = " + existnonlifeins + ", ispiposame = " + ispiposame + ", mobphonenum2 = " + mobphonenum2 + ", idproof = " + idproof + ", ckycjobcardnumber = " + ckycjobcardnumber + ", incomesource = " + incomesource + ", addressproof = " + addressproof + ", jurisaddresscountry = " + jurisaddresscountry + "]";
    }

}
