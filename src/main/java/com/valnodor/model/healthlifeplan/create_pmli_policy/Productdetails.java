/*
 * Holds the product and premium details of one policy request as flat private fields, each read
 * and written through its own getter and setter with no checks, so every value passes through
 * unchanged. Many values are String, the rest float, with one double and two nested objects, so
 * callers must parse or convert before combining them. Beneficiaries and Member_list are held by
 * reference. No method calls another, so setters may run in any order, and toString reads most
 * fields at once to build a debug string.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

/**
 * Only the implicit no-argument constructor exists, so a new instance has Java defaults (null for
 * objects, 0.0 for float and double) except for the three fields given initial values below.
 */
public class Productdetails
{
    /**
     * Separate from the lower-case international_second_opinion_premium field; the two are set and
     * read independently and nothing here keeps them consistent.
     */
    private String International_Second_Opinion;

    /**
     * Kept as text: no parsing, trimming or range check happens in this class, so a non-numeric or
     * blank value is stored and returned exactly as given.
     */
    private String prempayerannualincome;

    /**
     * Starts as "N", so getIsdematformat returns "N" on a fresh instance; a later
     * setIsdematformat(null) replaces that default with null rather than restoring it.
     */
    private String isdematformat = "N";

    /**
     * Stored as free text rather than boolean, so any string is accepted; unlike isdematformat and
     * isbackdated it has no default and starts as null.
     */
    private String ishealthcombi;

    /**
     * A separate field from air_ambulance_cover_premium; setting the cover value does not fill in
     * its premium, or the reverse.
     */
    private String Air_ambulance_cover;

    private String monthlyincome;

    /**
     * Float with default 0.0, so an unset total reads the same as a real zero; float keeps about
     * seven significant digits, so 1234567.89 is held as 1234567.875.
     */
    private float totalpremiumamount;

    /**
     * policyterm and policytenure are two distinct String fields; neither accessor reads or writes
     * the other.
     */
    private String policyterm;

    /**
     * childMarriageSubGoal, childEducationSubGoal, wealthSubGoal and selectedFinalGoal are
     * independent String fields; nothing here checks that a chosen goal matches its sub-goal.
     */
    private String childMarriageSubGoal;

    private String everyday_care_premium;

    /**
     * Float, so it reads 0.0 rather than null before it is set.
     */
    private float metsmartpremium;

    /**
     * Starts as "N" like isdematformat and stays "N" unless setIsbackdated is called.
     */
    private String isbackdated = "N";

    /**
     * Independent of double_sum_insured_premium; both are String and neither is derived from the
     * other in this class.
     */
    private String Double_Sum_Insured_for_Accidental_Hospitalization;

    /**
     * Null until setBeneficiaries runs; toString prints it through the nested object's own
     * toString, or as null when unset.
     */
    private Beneficiaries beneficiaries;

    private String lifepremiumindividual;

    /**
     * The only per-cover premium typed float; the others, such as opd_care_premium and
     * air_ambulance_cover_premium, are String, so this one returns 0.0 instead of null when unset
     * and needs no parsing.
     */
    private float unlimited_automatic_recharge_premium;

    /**
     * healthpremiumpayfreq, premiumpayfreq and premiumpayfreq_ are three separate fields; no
     * method copies a value between them.
     */
    private String healthpremiumpayfreq;

    /**
     * String, not numeric, so a multiplier held here must be parsed by the caller before use.
     */
    private String premmultiple;

    /**
     * Held as String while premiumamount and the other calculated amounts are float, so arithmetic
     * on it requires parsing by the caller.
     */
    private String faceamount;

    private String no_claims_bonus_premium;

    private String paymentoption;

    /**
     * A float stored exactly as the caller computes it; this class never derives it from
     * premiumamount or modalpremiumtax.
     */
    private float basepremiumwithouttax;

    /**
     * Distinct from productcode despite the trailing underscore; each has its own getter and
     * setter, and toString prints both.
     */
    private String productcode_;

    /**
     * Float amount with default 0.0; no rounding to currency units happens here, so any float
     * rounding from the caller is kept.
     */
    private float instrumentamount;

    private String metbhavishyagender;

    private String premiumpayfreq_;

    /**
     * Personal_accident_cover, Personal_accident_cover_SA and personal_accident_cover_premium are
     * three separate Strings; none is filled in from another.
     */
    private String Personal_accident_cover_SA;

    private String air_ambulance_cover_premium;

    private String healthpremiumindividual;

    /**
     * Float with default 0.0, stored independently of gstforfirstpolicyyear and
     * premiumamountwstax, so keeping them consistent is up to the caller.
     */
    private float modalpremiumtax;

    private String Unlimited_Automatic_Recharge;

    private String OPD_Care;

    /**
     * Float; the class does not apply it to any premium field and only carries the value.
     */
    private float combidiscount;

    private String productcode;

    /**
     * Float defaulting to 0.0; premiumamount, premiumamountwstax, calculatedpremium and
     * totalpremiumamount are separate fields, and none is computed from another here.
     */
    private float premiumamount;

    /**
     * Separate from deathbenefitoption; the underscore makes a second independent field, not an
     * alias.
     */
    private String deathbenefitoption_;

    private String premiumpayer;

    /**
     * health_optional_premium and healthbasepremium are float while healthbaseandoptional is
     * double; the class never adds them, so any total there is whatever the caller set.
     */
    private float health_optional_premium;

    private float healthbasepremium;

    private float calculatedpremium;

    private float premiumamountwstax;

    private String rop;

    private String personal_accident_cover_premium;

    private String lapseexistingpolicy;

    private String selectedFinalGoal;

    private String policytenure;

    /**
     * Also a free-text String flag with no default, so it reads null on a fresh instance.
     */
    private String isemployee;

    /**
     * Float with default 0.0; it is set separately from modalpremiumtax and never derived here.
     */
    private float gstforfirstpolicyyear;

    /**
     * Nested object held by reference and null by default; getMember_list returns that same
     * reference, so callers should check for null before using it.
     */
    private Member_list member_list;

    /**
     * healthpremiumpayterm and premiumpayterm are separate Strings; setting one leaves the other
     * null until it is set too.
     */
    private String healthpremiumpayterm;

    private String deathbenefitoption;

    private String double_sum_insured_premium;

    private String premiumpayfreq;

    private String premiumpayterm;

    private String isjointlife;

    private String OPD_Care_SA;

    /**
     * Plain String with no allowed-value check, so any mode text is stored.
     */
    private String renewalpaymode;

    /**
     * The only double field; a float such as healthbasepremium widens into it without a cast, but
     * storing it back into a float field needs an explicit cast that can lose precision.
     */
    private double healthbaseandoptional;

    private String international_second_opinion_premium;

    private String productoption;

    private String returnofpremium;

    private String healthbenefittype;

    private String opd_care_premium;

    private String childEducationSubGoal;

    private String No_Claims_Bonus_Super_Premium;

    /**
     * Held as String, like the other cover amounts OPD_Care_SA and Personal_accident_cover_SA, so
     * numeric comparison needs parsing first; compared as text, "900" sorts after "1000".
     */
    private String suminsured;

    private String Everyday_Care;

    private String classoflives;

    private String Personal_accident_cover;

    private String wealthSubGoal;

    /**
     * This field and the next two have accessors but are left out of the toString output.
     */
    private String healthinsurancepremamount;

    private String lifeinsurancepremamount;

    private String premiumpayername;

    /**
     * Initialized at declaration, so its getter does not return null unless null is passed to
     * setMetbhavishyapayopt; it is not included in toString.
     */
    private String metbhavishyapayopt = "";

    public String getInternational_Second_Opinion ()
    {
        return International_Second_Opinion;
    }

    public void setInternational_Second_Opinion (String International_Second_Opinion)
    {
        this.International_Second_Opinion = International_Second_Opinion;
    }

    public String getPrempayerannualincome ()
    {
        return prempayerannualincome;
    }

    public void setPrempayerannualincome (String prempayerannualincome)
    {
        this.prempayerannualincome = prempayerannualincome;
    }

    /**
     * Returns the stored flag, which is "N" on a fresh instance until changed.
     */
    public String getIsdematformat ()
    {
        return isdematformat;
    }

    public void setIsdematformat (String isdematformat)
    {
        this.isdematformat = isdematformat;
    }

    public String getIshealthcombi ()
    {
        return ishealthcombi;
    }

    public void setIshealthcombi (String ishealthcombi)
    {
        this.ishealthcombi = ishealthcombi;
    }

    public String getAir_ambulance_cover ()
    {
        return Air_ambulance_cover;
    }

    public void setAir_ambulance_cover (String Air_ambulance_cover)
    {
        this.Air_ambulance_cover = Air_ambulance_cover;
    }

    public String getMonthlyincome ()
    {
        return monthlyincome;
    }

    public void setMonthlyincome (String monthlyincome)
    {
        this.monthlyincome = monthlyincome;
    }

    /**
     * Returns 0.0 on a fresh instance, since float fields default to zero.
     */
    public float getTotalpremiumamount ()
    {
        return totalpremiumamount;
    }

    /**
     * No rounding or validation; negative or NaN values are stored as given.
     */
    public void setTotalpremiumamount (float totalpremiumamount)
    {
        this.totalpremiumamount = totalpremiumamount;
    }

    public String getPolicyterm ()
    {
        return policyterm;
    }

    public void setPolicyterm (String policyterm)
    {
        this.policyterm = policyterm;
    }

    public String getChildMarriageSubGoal ()
    {
        return childMarriageSubGoal;
    }

    public void setChildMarriageSubGoal (String childMarriageSubGoal)
    {
        this.childMarriageSubGoal = childMarriageSubGoal;
    }

    public String getEveryday_care_premium ()
    {
        return everyday_care_premium;
    }

    public void setEveryday_care_premium (String everyday_care_premium)
    {
        this.everyday_care_premium = everyday_care_premium;
    }

    public float getMetsmartpremium ()
    {
        return metsmartpremium;
    }

    public void setMetsmartpremium (float metsmartpremium)
    {
        this.metsmartpremium = metsmartpremium;
    }

    public String getIsbackdated ()
    {
        return isbackdated;
    }

    public void setIsbackdated (String isbackdated)
    {
        this.isbackdated = isbackdated;
    }

    public String getDouble_Sum_Insured_for_Accidental_Hospitalization ()
    {
        return Double_Sum_Insured_for_Accidental_Hospitalization;
    }

    public void setDouble_Sum_Insured_for_Accidental_Hospitalization (String Double_Sum_Insured_for_Accidental_Hospitalization)
    {
        this.Double_Sum_Insured_for_Accidental_Hospitalization = Double_Sum_Insured_for_Accidental_Hospitalization;
    }

    /**
     * Returns the stored reference, not a copy, and null if none was set.
     */
    public Beneficiaries getBeneficiaries ()
    {
        return beneficiaries;
    }

    /**
     * Stores the reference without copying or checking for null.
     */
    public void setBeneficiaries (Beneficiaries beneficiaries)
    {
        this.beneficiaries = beneficiaries;
    }

    public String getLifepremiumindividual ()
    {
        return lifepremiumindividual;
    }

    public void setLifepremiumindividual (String lifepremiumindividual)
    {
        this.lifepremiumindividual = lifepremiumindividual;
    }

    /**
     * Returns a float, unlike the sibling per-cover premium getters that return String.
     */
    public float getUnlimited_automatic_recharge_premium ()
    {
        return unlimited_automatic_recharge_premium;
    }

    public void setUnlimited_automatic_recharge_premium (float unlimited_automatic_recharge_premium)
    {
        this.unlimited_automatic_recharge_premium = unlimited_automatic_recharge_premium;
    }

    public String getHealthpremiumpayfreq ()
    {
        return healthpremiumpayfreq;
    }

    public void setHealthpremiumpayfreq (String healthpremiumpayfreq)
    {
        this.healthpremiumpayfreq = healthpremiumpayfreq;
    }

    public String getPremmultiple ()
    {
        return premmultiple;
    }

    public void setPremmultiple (String premmultiple)
    {
        this.premmultiple = premmultiple;
    }

    public String getFaceamount ()
    {
        return faceamount;
    }

    public void setFaceamount (String faceamount)
    {
        this.faceamount = faceamount;
    }

    public String getNo_claims_bonus_premium ()
    {
        return no_claims_bonus_premium;
    }

    public void setNo_claims_bonus_premium (String no_claims_bonus_premium)
    {
        this.no_claims_bonus_premium = no_claims_bonus_premium;
    }

    public String getPaymentoption ()
    {
        return paymentoption;
    }

    public void setPaymentoption (String paymentoption)
    {
        this.paymentoption = paymentoption;
    }

    public float getBasepremiumwithouttax ()
    {
        return basepremiumwithouttax;
    }

    public void setBasepremiumwithouttax (float basepremiumwithouttax)
    {
        this.basepremiumwithouttax = basepremiumwithouttax;
    }

    public String getProductcode_ ()
    {
        return productcode_;
    }

    public void setProductcode_ (String productcode_)
    {
        this.productcode_ = productcode_;
    }

    public float getInstrumentamount ()
    {
        return instrumentamount;
    }

    public void setInstrumentamount (float instrumentamount)
    {
        this.instrumentamount = instrumentamount;
    }

    public String getMetbhavishyagender ()
    {
        return metbhavishyagender;
    }

    public void setMetbhavishyagender (String metbhavishyagender)
    {
        this.metbhavishyagender = metbhavishyagender;
    }

    public String getPremiumpayfreq_ ()
    {
        return premiumpayfreq_;
    }

    public void setPremiumpayfreq_ (String premiumpayfreq_)
    {
        this.premiumpayfreq_ = premiumpayfreq_;
    }

    public String getPersonal_accident_cover_SA ()
    {
        return Personal_accident_cover_SA;
    }

    public void setPersonal_accident_cover_SA (String Personal_accident_cover_SA)
    {
        this.Personal_accident_cover_SA = Personal_accident_cover_SA;
    }

    public String getAir_ambulance_cover_premium ()
    {
        return air_ambulance_cover_premium;
    }

    public void setAir_ambulance_cover_premium (String air_ambulance_cover_premium)
    {
        this.air_ambulance_cover_premium = air_ambulance_cover_premium;
    }

    public String getHealthpremiumindividual ()
    {
        return healthpremiumindividual;
    }

    public void setHealthpremiumindividual (String healthpremiumindividual)
    {
        this.healthpremiumindividual = healthpremiumindividual;
    }

    public float getModalpremiumtax ()
    {
        return modalpremiumtax;
    }

    public void setModalpremiumtax (float modalpremiumtax)
    {
        this.modalpremiumtax = modalpremiumtax;
    }

    public String getUnlimited_Automatic_Recharge ()
    {
        return Unlimited_Automatic_Recharge;
    }

    public void setUnlimited_Automatic_Recharge (String Unlimited_Automatic_Recharge)
    {
        this.Unlimited_Automatic_Recharge = Unlimited_Automatic_Recharge;
    }

    public String getOPD_Care ()
    {
        return OPD_Care;
    }

    public void setOPD_Care (String OPD_Care)
    {
        this.OPD_Care = OPD_Care;
    }

    public float getCombidiscount ()
    {
        return combidiscount;
    }

    public void setCombidiscount (float combidiscount)
    {
        this.combidiscount = combidiscount;
    }

    public String getProductcode ()
    {
        return productcode;
    }

    public void setProductcode (String productcode)
    {
        this.productcode = productcode;
    }

    public float getPremiumamount ()
    {
        return premiumamount;
    }

    public void setPremiumamount (float premiumamount)
    {
        this.premiumamount = premiumamount;
    }

    public String getDeathbenefitoption_ ()
    {
        return deathbenefitoption_;
    }

    public void setDeathbenefitoption_ (String deathbenefitoption_)
    {
        this.deathbenefitoption_ = deathbenefitoption_;
    }

    public String getPremiumpayer ()
    {
        return premiumpayer;
    }

    public void setPremiumpayer (String premiumpayer)
    {
        this.premiumpayer = premiumpayer;
    }

    public float getHealth_optional_premium ()
    {
        return health_optional_premium;
    }

    public void setHealth_optional_premium (float health_optional_premium)
    {
        this.health_optional_premium = health_optional_premium;
    }

    public float getHealthbasepremium ()
    {
        return healthbasepremium;
    }

    public void setHealthbasepremium (float healthbasepremium)
    {
        this.healthbasepremium = healthbasepremium;
    }

    public float getCalculatedpremium ()
    {
        return calculatedpremium;
    }

    public void setCalculatedpremium (float calculatedpremium)
    {
        this.calculatedpremium = calculatedpremium;
    }

    public float getPremiumamountwstax ()
    {
        return premiumamountwstax;
    }

    public void setPremiumamountwstax (float premiumamountwstax)
    {
        this.premiumamountwstax = premiumamountwstax;
    }

    public String getRop ()
    {
        return rop;
    }

    public void setRop (String rop)
    {
        this.rop = rop;
    }

    public String getPersonal_accident_cover_premium ()
    {
        return personal_accident_cover_premium;
    }

    public void setPersonal_accident_cover_premium (String personal_accident_cover_premium)
    {
        this.personal_accident_cover_premium = personal_accident_cover_premium;
    }

    public String getLapseexistingpolicy ()
    {
        return lapseexistingpolicy;
    }

    public void setLapseexistingpolicy (String lapseexistingpolicy)
    {
        this.lapseexistingpolicy = lapseexistingpolicy;
    }

    public String getSelectedFinalGoal ()
    {
        return selectedFinalGoal;
    }

    public void setSelectedFinalGoal (String selectedFinalGoal)
    {
        this.selectedFinalGoal = selectedFinalGoal;
    }

    public String getPolicytenure ()
    {
        return policytenure;
    }

    public void setPolicytenure (String policytenure)
    {
        this.policytenure = policytenure;
    }

    public String getIsemployee ()
    {
        return isemployee;
    }

    public void setIsemployee (String isemployee)
    {
        this.isemployee = isemployee;
    }

    public float getGstforfirstpolicyyear ()
    {
        return gstforfirstpolicyyear;
    }

    public void setGstforfirstpolicyyear (float gstforfirstpolicyyear)
    {
        this.gstforfirstpolicyyear = gstforfirstpolicyyear;
    }

    /**
     * Returns the same Member_list reference that was set, or null.
     */
    public Member_list getMember_list ()
    {
        return member_list;
    }

    /**
     * No copy is made; the argument itself becomes the held value.
     */
    public void setMember_list (Member_list member_list)
    {
        this.member_list = member_list;
    }

    public String getHealthpremiumpayterm ()
    {
        return healthpremiumpayterm;
    }

    public void setHealthpremiumpayterm (String healthpremiumpayterm)
    {
        this.healthpremiumpayterm = healthpremiumpayterm;
    }

    public String getDeathbenefitoption ()
    {
        return deathbenefitoption;
    }

    public void setDeathbenefitoption (String deathbenefitoption)
    {
        this.deathbenefitoption = deathbenefitoption;
    }

    public String getDouble_sum_insured_premium ()
    {
        return double_sum_insured_premium;
    }

    public void setDouble_sum_insured_premium (String double_sum_insured_premium)
    {
        this.double_sum_insured_premium = double_sum_insured_premium;
    }

    public String getPremiumpayfreq ()
    {
        return premiumpayfreq;
    }

    public void setPremiumpayfreq (String premiumpayfreq)
    {
        this.premiumpayfreq = premiumpayfreq;
    }

    public String getPremiumpayterm ()
    {
        return premiumpayterm;
    }

    public void setPremiumpayterm (String premiumpayterm)
    {
        this.premiumpayterm = premiumpayterm;
    }

    public String getIsjointlife ()
    {
        return isjointlife;
    }

    public void setIsjointlife (String isjointlife)
    {
        this.isjointlife = isjointlife;
    }

    public String getOPD_Care_SA ()
    {
        return OPD_Care_SA;
    }

    public void setOPD_Care_SA (String OPD_Care_SA)
    {
        this.OPD_Care_SA = OPD_Care_SA;
    }

    public String getRenewalpaymode ()
    {
        return renewalpaymode;
    }

    public void setRenewalpaymode (String renewalpaymode)
    {
        this.renewalpaymode = renewalpaymode;
    }

    /**
     * Returns a double; callers assigning it to a float must cast.
     */
    public double getHealthbaseandoptional ()
    {
        return healthbaseandoptional;
    }

    /**
     * A float argument is accepted here through implicit widening to double.
     */
    public void setHealthbaseandoptional (double healthbaseandoptional)
    {
        this.healthbaseandoptional = healthbaseandoptional;
    }

    public String getInternational_second_opinion_premium ()
    {
        return international_second_opinion_premium;
    }

    public void setInternational_second_opinion_premium (String international_second_opinion_premium)
    {
        this.international_second_opinion_premium = international_second_opinion_premium;
    }

    public String getProductoption ()
    {
        return productoption;
    }

    public void setProductoption (String productoption)
    {
        this.productoption = productoption;
    }

    public String getReturnofpremium ()
    {
        return returnofpremium;
    }

    public void setReturnofpremium (String returnofpremium)
    {
        this.returnofpremium = returnofpremium;
    }

    public String getHealthbenefittype ()
    {
        return healthbenefittype;
    }

    public void setHealthbenefittype (String healthbenefittype)
    {
        this.healthbenefittype = healthbenefittype;
    }

    public String getOpd_care_premium ()
    {
        return opd_care_premium;
    }

    public void setOpd_care_premium (String opd_care_premium)
    {
        this.opd_care_premium = opd_care_premium;
    }

    public String getChildEducationSubGoal ()
    {
        return childEducationSubGoal;
    }

    public void setChildEducationSubGoal (String childEducationSubGoal)
    {
        this.childEducationSubGoal = childEducationSubGoal;
    }

    public String getNo_Claims_Bonus_Super_Premium ()
    {
        return No_Claims_Bonus_Super_Premium;
    }

    public void setNo_Claims_Bonus_Super_Premium (String No_Claims_Bonus_Super_Premium)
    {
        this.No_Claims_Bonus_Super_Premium = No_Claims_Bonus_Super_Premium;
    }

    public String getSuminsured ()
    {
        return suminsured;
    }

    public void setSuminsured (String suminsured)
    {
        this.suminsured = suminsured;
    }

    public String getEveryday_Care ()
    {
        return Everyday_Care;
    }

    public void setEveryday_Care (String Everyday_Care)
    {
        this.Everyday_Care = Everyday_Care;
    }

    public String getClassoflives ()
    {
        return classoflives;
    }

    public void setClassoflives (String classoflives)
    {
        this.classoflives = classoflives;
    }

    public String getPersonal_accident_cover ()
    {
        return Personal_accident_cover;
    }

    public void setPersonal_accident_cover (String Personal_accident_cover)
    {
        this.Personal_accident_cover = Personal_accident_cover;
    }

    public String getWealthSubGoal ()
    {
        return wealthSubGoal;
    }

    public void setWealthSubGoal (String wealthSubGoal)
    {
        this.wealthSubGoal = wealthSubGoal;
    }

    public String getHealthinsurancepremamount ()
    {
        return healthinsurancepremamount;
    }

    public void setHealthinsurancepremamount (String healthinsurancepremamount)
    {
        this.healthinsurancepremamount = healthinsurancepremamount;
    }

    public String getLifeinsurancepremamount ()
    {
        return lifeinsurancepremamount;
    }

    public void setLifeinsurancepremamount (String lifeinsurancepremamount)
    {
        this.lifeinsurancepremamount = lifeinsurancepremamount;
    }

    public String getPremiumpayername ()
    {
        return premiumpayername;
    }

    public void setPremiumpayername (String premiumpayername)
    {
        this.premiumpayername = premiumpayername;
    }

    /**
     * Returns the initial value unless a setter call replaced it.
     */
    public String getMetbhavishyapayopt ()
    {
        return metbhavishyapayopt;
    }

    /**
     * Stores the argument as is; passing null overrides the non-null initial value.
     */
    public void setMetbhavishyapayopt(String metbhavishyapayopt) {
        this.metbhavishyapayopt = metbhavishyapayopt;
    }

    /**
     * Builds a single-line string of label and value pairs in field declaration order, from
     * International_Second_Opinion through wealthSubGoal; the last four declared fields are not
     * part of it, so a new field only appears if it is added to this concatenation.
     */
    @Override
    public String toString()
    {
        // Null fields print as null and unset floats as 0.0, so a fresh instance shows
        // isdematformat = N, isbackdated = N and totalpremiumamount = 0.0; the leading label is
        // the literal ClassPojo, not this class's name.
        return "ClassPojo [International_Second_Opinion = "+ International_Second_Opinion +", prempayerannualincome = "+prempayerannualincome+", isdematformat = "+isdematformat+", ishealthcombi = "+ishealthcombi+", Air_ambulance_cover = "+Air_ambulance_cover+", monthlyincome = "+monthlyincome+", totalpremiumamount = "+totalpremiumamount+", policyterm = "+policyterm+", childMarriageSubGoal = "+childMarriageSubGoal+", everyday_care_premium = "+everyday_care_premium+", metsmartpremium = "+metsmartpremium+", isbackdated = "+isbackdated+", Double_Sum_Insured_for_Accidental_Hospitalization = "+Double_Sum_Insured_for_Accidental_Hospitalization+", beneficiaries = "+beneficiaries+", lifepremiumindividual = "+lifepremiumindividual+", unlimited_automatic_recharge_premium = "+unlimited_automatic_recharge_premium+", healthpremiumpayfreq = "+healthpremiumpayfreq+", premmultiple = "+premmultiple+", faceamount = "+faceamount+", no_claims_bonus_premium = "+no_claims_bonus_premium+", paymentoption = "+paymentoption+", basepremiumwithouttax = "+basepremiumwithouttax+", productcode_ = "+productcode_+", instrumentamount = "+instrumentamount+", metbhavishyagender = "+metbhavishyagender+", premiumpayfreq_ = "+premiumpayfreq_+", Personal_accident_cover_SA = "+Personal_accident_cover_SA+", air_ambulance_cover_premium = "+air_ambulance_cover_premium+", healthpremiumindividual = "+healthpremiumindividual+", modalpremiumtax = "+modalpremiumtax+", Unlimited_Automatic_Recharge = "+Unlimited_Automatic_Recharge+", OPD_Care = "+OPD_Care+", combidiscount = "+combidiscount+", productcode = "+productcode+", premiumamount = "+premiumamount+", deathbenefitoption_ = "+deathbenefitoption_+", premiumpayer = "+premiumpayer+", health_optional_premium = "+health_optional_premium+", healthbasepremium = "+healthbasepremium+", calculatedpremium = "+calculatedpremium+", premiumamountwstax = "+premiumamountwstax+", rop = "+rop+", personal_accident_cover_premium = "+personal_accident_cover_premium+", lapseexistingpolicy = "+lapseexistingpolicy+", selectedFinalGoal = "+selectedFinalGoal+", policytenure = "+policytenure+", isemployee = "+isemployee+", gstforfirstpolicyyear = "+gstforfirstpolicyyear+", member_list = "+member_list+", healthpremiumpayterm = "+healthpremiumpayterm+", deathbenefitoption = "+deathbenefitoption+", double_sum_insured_premium = "+double_sum_insured_premium+", premiumpayfreq = "+premiumpayfreq+", premiumpayterm = "+premiumpayterm+", isjointlife = "+isjointlife+", OPD_Care_SA = "+OPD_Care_SA+", renewalpaymode = "+renewalpaymode+", healthbaseandoptional = "+healthbaseandoptional+", international_second_opinion_premium = "+international_second_opinion_premium+", productoption = "+productoption+", returnofpremium = "+returnofpremium+", healthbenefittype = "+healthbenefittype+", opd_care_premium = "+opd_care_premium+", childEducationSubGoal = "+childEducationSubGoal+", No_Claims_Bonus_Super_Premium = "+No_Claims_Bonus_Super_Premium+", suminsured = "+suminsured+", Everyday_Care = "+Everyday_Care+", classoflives = "+classoflives+", Personal_accident_cover = "+Personal_accident_cover+", wealthSubGoal = "+wealthSubGoal+"]";
    }
}
