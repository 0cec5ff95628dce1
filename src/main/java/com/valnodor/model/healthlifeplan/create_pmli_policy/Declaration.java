/*
 * Stores a flat set of string fields with wi and txtwitness prefixes, each behind a getter and
 * setter with no checks or conversion. They cover title, first, middle and last name, gender, a
 * date, and mailing-address parts such as lines, city, district, state, country and pin. Thirteen
 * fields start as null and seven start as the empty string, and toString covers only the thirteen
 * that start as null. Two pairs of names differ only by a trailing underscore and are stored
 * independently.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Declaration
{
    private String wititle;

    private String wimailaddresspin;

    /**
     * widate is held as a string, not a date type. No format is checked, and any parsing is up to
     * the code that reads it.
     */
    private String widate;

    private String wimailaddresscity;

    /**
     * wimailaddresscountry_ and wimailaddresscountry are two separate fields with separate
     * accessors, and nothing copies one into the other. The same holds for wimailaddressstate and
     * wimailaddressstate_.
     */
    private String wimailaddresscountry_;

    private String wimailaddresscountry;

    private String wifirstname;

    private String wimaildistrict;

    private String wilastname;

    private String wigender;

    private String wimailaddressstate;

    private String wimailaddressline1;

    private String wimailaddressstate_;

    /**
     * The seven fields given an initial "" are txtwitnessdistrict, txtwitnessthercity,
     * wimailaddressline2, wimailaddressline3, wimailothercity, wimidname and wiotherstate. Their
     * getters return "" on a fresh object, while the other getters return null.
     */
    private String txtwitnessdistrict = "";

    private String txtwitnessthercity = "";

    private String wimailaddressline2 = "";

    /**
     * Declaring getters ahead of the fields they read compiles fine, because field order matters
     * only when one initializer refers to another, and none here does.
     */
    public String getTxtwitnessdistrict() {
        return txtwitnessdistrict;
    }

    public String getTxtwitnessthercity() {
        return txtwitnessthercity;
    }

    private String wimailaddressline3 = "";

    private String wimailothercity = "";

    public String getWititle ()
    {
        return wititle;
    }

    public void setWititle (String wititle)
    {
        this.wititle = wititle;
    }

    public String getWimailaddresspin ()
    {
        return wimailaddresspin;
    }

    public void setWimailaddresspin (String wimailaddresspin)
    {
        this.wimailaddresspin = wimailaddresspin;
    }

    public String getWidate ()
    {
        return widate;
    }

    public void setWidate (String widate)
    {
        this.widate = widate;
    }

    public String getWimailaddresscity ()
    {
        return wimailaddresscity;
    }

    public void setWimailaddresscity (String wimailaddresscity)
    {
        this.wimailaddresscity = wimailaddresscity;
    }

    public String getWimailaddresscountry_ ()
    {
        return wimailaddresscountry_;
    }

    public void setWimailaddresscountry_ (String wimailaddresscountry_)
    {
        this.wimailaddresscountry_ = wimailaddresscountry_;
    }

    public String getWimailaddresscountry ()
    {
        return wimailaddresscountry;
    }

    public void setWimailaddresscountry (String wimailaddresscountry)
    {
        this.wimailaddresscountry = wimailaddresscountry;
    }

    public String getWifirstname ()
    {
        return wifirstname;
    }

    public void setWifirstname (String wifirstname)
    {
        this.wifirstname = wifirstname;
    }

    public String getWimaildistrict ()
    {
        return wimaildistrict;
    }

    public void setWimaildistrict (String wimaildistrict)
    {
        this.wimaildistrict = wimaildistrict;
    }

    public String getWilastname ()
    {
        return wilastname;
    }

    public void setWilastname (String wilastname)
    {
        this.wilastname = wilastname;
    }

    public String getWigender ()
    {
        return wigender;
    }

    public void setWigender (String wigender)
    {
        this.wigender = wigender;
    }

    public String getWimailaddressstate ()
    {
        return wimailaddressstate;
    }

    public void setWimailaddressstate (String wimailaddressstate)
    {
        this.wimailaddressstate = wimailaddressstate;
    }

    public String getWimailaddressline1 ()
    {
        return wimailaddressline1;
    }

    public void setWimailaddressline1 (String wimailaddressline1)
    {
        this.wimailaddressline1 = wimailaddressline1;
    }

    public String getWimailaddressstate_ ()
    {
        return wimailaddressstate_;
    }

    public void setWimailaddressstate_ (String wimailaddressstate_)
    {
        this.wimailaddressstate_ = wimailaddressstate_;
    }

    public String getWimailaddressline2() {
        return wimailaddressline2;
    }

    public void setWimailaddressline2(String wimailaddressline2) {
        this.wimailaddressline2 = wimailaddressline2;
    }

    public String getWimailaddressline3() {
        return wimailaddressline3;
    }

    public String getWimailothercity() {
        return wimailothercity;
    }

    private String wimidname = "";

    public String getWimidname() {
        return wimidname;
    }

    private String wiotherstate = "";

    public String getWiotherstate() {
        return wiotherstate;
    }

    public void setWimailaddressline3(String wimailaddressline3) {
        this.wimailaddressline3 = wimailaddressline3;
    }

    public void setWimailothercity(String wimailothercity) {
        this.wimailothercity = wimailothercity;
    }

    public void setWimidname(String wimidname) {
        this.wimidname = wimidname;
    }

    public void setWiotherstate(String wiotherstate) {
        this.wiotherstate = wiotherstate;
    }

    /**
     * The property names come from these methods as written, so bound input must use the keys
     * txtwitnessdistrict and txtwitnessthercity.
     */
    public void setTxtwitnessdistrict(String txtwitnessdistrict) {
        this.txtwitnessdistrict = txtwitnessdistrict;
    }

    public void setTxtwitnessthercity(String txtwitnessthercity) {
        this.txtwitnessthercity = txtwitnessthercity;
    }

    @Override
    public String toString()
    {
        // Lists only the thirteen fields declared first, so the seven ""-initialised fields never
        // appear in this output. A record where only wimailaddressline2 was set still prints every
        // listed field as null.
        return "ClassPojo [wititle = "+wititle+", wimailaddresspin = "+wimailaddresspin+", widate = "+widate+", wimailaddresscity = "+wimailaddresscity+", wimailaddresscountry_ = "+wimailaddresscountry_+", wimailaddresscountry = "+wimailaddresscountry+", wifirstname = "+wifirstname+", wimaildistrict = "+wimaildistrict+", wilastname = "+wilastname+", wigender = "+wigender+", wimailaddressstate = "+wimailaddressstate+", wimailaddressline1 = "+wimailaddressline1+", wimailaddressstate_ = "+wimailaddressstate_+"]";
    }
}
