/*
 * Holds medical details as a mutable bean of 26 String fields with pass-through getters and
 * setters and no validation or conversion. Twenty-one fields start as empty strings, while
 * femalecsection, isfemalepregnant, reproductiveorgans, unitforheight and unitforweight start as
 * null, so readers must expect both. Height and weight each have several unit fields stored
 * independently, and toString prints only the five null-default fields.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Medicaldetails {
    /**
     * The address is split over three lines plus pincode; no method joins them into one address.
     */
    private String addressline1 = "";
    private String addressline2 = "";
    private String addressline3 = "";
    private String caesarianduration = "";
    private String consultationreason = "";
    private String dateofconsultation = "";
    private String familymembers = "";
    /**
     * Null by default, unlike its empty-string neighbours, so getFemalecsection returns null on a
     * fresh instance.
     */
    private String femalecsection;
    private String femalepregage = "";
    /**
     * heightincm, heightinft and heightinin are independent; setting heightincm to "170" leaves
     * the feet and inch fields at "", since no conversion runs here.
     */
    private String heightincm = "";
    private String heightinft = "";
    private String heightinin = "";
    private String isfemaleotherdisorders = "";
    private String isfemalepregnant;
    private String othersDescription = "";
    private String physicianname = "";
    private String physicianphoneno = "";
    private String pincode = "";
    private String pregcomplications = "";
    private String reproductiveorgans;
    /**
     * Both unit fields default to null and are not tied to which height or weight fields hold
     * values; nothing checks that unitforheight matches the filled one.
     */
    private String unitforheight;
    private String unitforweight;
    /**
     * weightchange and weightdifference are stored apart from weightinkg and weightinlb; no
     * difference is computed from them.
     */
    private String weightchange = "";
    private String weightdifference = "";
    private String weightinkg = "";
    private String weightinlb = "";

    public String getAddressline1() {
        return addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public String getAddressline3() {
        return addressline3;
    }

    public String getCaesarianduration() {
        return caesarianduration;
    }

    public String getConsultationreason() {
        return consultationreason;
    }

    public String getDateofconsultation() {
        return dateofconsultation;
    }

    public String getFamilymembers() {
        return familymembers;
    }

    public String getFemalecsection() {
        return femalecsection;
    }

    public String getFemalepregage() {
        return femalepregage;
    }

    public String getHeightincm() {
        return heightincm;
    }

    public String getHeightinft() {
        return heightinft;
    }

    public String getHeightinin() {
        return heightinin;
    }

    public String getIsfemaleotherdisorders() {
        return isfemaleotherdisorders;
    }

    /**
     * Returns null, not "", until setIsfemalepregnant runs.
     */
    public String getIsfemalepregnant() {
        return isfemalepregnant;
    }

    public String getOthersDescription() {
        return othersDescription;
    }

    public String getPhysicianname() {
        return physicianname;
    }

    public String getPhysicianphoneno() {
        return physicianphoneno;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPregcomplications() {
        return pregcomplications;
    }

    public String getReproductiveorgans() {
        return reproductiveorgans;
    }

    public String getUnitforheight() {
        return unitforheight;
    }

    public String getUnitforweight() {
        return unitforweight;
    }

    public String getWeightchange() {
        return weightchange;
    }

    public String getWeightdifference() {
        return weightdifference;
    }

    public String getWeightinkg() {
        return weightinkg;
    }

    public String getWeightinlb() {
        return weightinlb;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public void setAddressline3(String addressline3) {
        this.addressline3 = addressline3;
    }

    public void setCaesarianduration(String caesarianduration) {
        this.caesarianduration = caesarianduration;
    }

    public void setConsultationreason(String consultationreason) {
        this.consultationreason = consultationreason;
    }

    public void setDateofconsultation(String dateofconsultation) {
        this.dateofconsultation = dateofconsultation;
    }

    public void setFamilymembers(String familymembers) {
        this.familymembers = familymembers;
    }

    public void setFemalecsection(String femalecsection) {
        this.femalecsection = femalecsection;
    }

    public void setFemalepregage(String femalepregage) {
        this.femalepregage = femalepregage;
    }

    public void setHeightincm(String heightincm) {
        this.heightincm = heightincm;
    }

    public void setHeightinft(String heightinft) {
        this.heightinft = heightinft;
    }

    public void setHeightinin(String heightinin) {
        this.heightinin = heightinin;
    }

    public void setIsfemaleotherdisorders(String isfemaleotherdisorders) {
        this.isfemaleotherdisorders = isfemaleotherdisorders;
    }

    public void setIsfemalepregnant(String isfemalepregnant) {
        this.isfemalepregnant = isfemalepregnant;
    }

    public void setOthersDescription(String othersDescription) {
        this.othersDescription = othersDescription;
    }

    public void setPhysicianname(String physicianname) {
        this.physicianname = physicianname;
    }

    /**
     * Stored verbatim as a String, so leading zeros and separators are kept; no format is
     * enforced.
     */
    public void setPhysicianphoneno(String physicianphoneno) {
        this.physicianphoneno = physicianphoneno;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPregcomplications(String pregcomplications) {
        this.pregcomplications = pregcomplications;
    }

    public void setReproductiveorgans(String reproductiveorgans) {
        this.reproductiveorgans = reproductiveorgans;
    }

    public void setUnitforheight(String unitforheight) {
        this.unitforheight = unitforheight;
    }

    public void setUnitforweight(String unitforweight) {
        this.unitforweight = unitforweight;
    }

    public void setWeightchange(String weightchange) {
        this.weightchange = weightchange;
    }

    /**
     * Passing "" or null simply replaces the value; no other weight field is updated.
     */
    public void setWeightdifference(String weightdifference) {
        this.weightdifference = weightdifference;
    }

    public void setWeightinkg(String weightinkg) {
        this.weightinkg = weightinkg;
    }

    public void setWeightinlb(String weightinlb) {
        this.weightinlb = weightinlb;
    }

    /**
     * Prints only unitforweight, femalecsection, reproductiveorgans, unitforheight and
     * isfemalepregnant; the 21 empty-string fields, including physician details, address and
     * measurements, never appear in this output.
     */
    @Override
    public String toString() {
        return "ClassPojo [unitforweight = " + unitforweight + ", femalecsection = " + femalecsection + ", reproductiveorgans = " + reproductiveorgans + ", unitforheight = " + unitforheight + ", isfemalepregnant = " + isfemalepregnant + "]";
    }
}
