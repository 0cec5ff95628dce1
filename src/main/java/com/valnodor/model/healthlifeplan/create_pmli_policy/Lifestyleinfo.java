/*
 * Records answers as 22 String fields that all default to "N", so a fresh instance reads as all
 * "N" until setters change it. Getters and setters pass values straight through with no check that
 * a value is "N" or anything else, so callers may store null, lowercase text or free text. No
 * field is derived from another, and toString prints every field.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Lifestyleinfo {
    /**
     * The "N" default applies only at construction; setAlcohol(null) leaves null, and alcohol
     * stays "N" even if beer, wine or hardliquor is set to another value.
     */
    private String alcohol = "N";
    /**
     * consumedtobacco and tobacco are separate fields; changing one does not change the other, and
     * cigar, cigarettes, pipe, beedi and gutkha do not affect either.
     */
    private String consumedtobacco = "N";
    private String cocaine = "N";
    private String drugs = "N";
    private String marijuana = "N";
    private String hardliquor = "N";
    /**
     * The lifestylequest fields cover 3 to 9 only, with no 1 or 2, and are declared out of numeric
     * order; all share the "N" default of the named fields.
     */
    private String lifestylequest4 = "N";
    private String lifestylequest3 = "N";
    private String narcotics = "N";
    private String beedi = "N";
    private String gutkha = "N";
    private String cigar = "N";
    private String tobacco = "N";
    private String cigarettes = "N";
    private String pipe = "N";
    private String lifestylequest9 = "N";
    private String lifestylequest8 = "N";
    private String lifestylequest7 = "N";
    private String beer = "N";
    private String wine = "N";
    private String lifestylequest6 = "N";
    private String lifestylequest5 = "N";

    /**
     * Returns whatever was last stored, or "N" if no setter has run.
     */
    public String getAlcohol() {
        return alcohol;
    }

    public String getBeedi() {
        return beedi;
    }

    public String getBeer() {
        return beer;
    }

    public String getCigar() {
        return cigar;
    }

    public String getCigarettes() {
        return cigarettes;
    }

    public String getCocaine() {
        return cocaine;
    }

    public String getConsumedtobacco() {
        return consumedtobacco;
    }

    public String getDrugs() {
        return drugs;
    }

    public String getGutkha() {
        return gutkha;
    }

    public String getHardliquor() {
        return hardliquor;
    }

    public String getLifestylequest3() {
        return lifestylequest3;
    }

    public String getLifestylequest4() {
        return lifestylequest4;
    }

    public String getLifestylequest5() {
        return lifestylequest5;
    }

    public String getLifestylequest6() {
        return lifestylequest6;
    }

    public String getLifestylequest7() {
        return lifestylequest7;
    }

    public String getLifestylequest8() {
        return lifestylequest8;
    }

    public String getLifestylequest9() {
        return lifestylequest9;
    }

    public String getMarijuana() {
        return marijuana;
    }

    public String getNarcotics() {
        return narcotics;
    }

    public String getPipe() {
        return pipe;
    }

    public String getTobacco() {
        return tobacco;
    }

    public String getWine() {
        return wine;
    }

    /**
     * Overwrites the value without validation; any String, including null or "", is kept as given.
     */
    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    public void setBeedi(String beedi) {
        this.beedi = beedi;
    }

    public void setBeer(String beer) {
        this.beer = beer;
    }

    public void setCigar(String cigar) {
        this.cigar = cigar;
    }

    public void setCigarettes(String cigarettes) {
        this.cigarettes = cigarettes;
    }

    public void setCocaine(String cocaine) {
        this.cocaine = cocaine;
    }

    public void setConsumedtobacco(String consumedtobacco) {
        this.consumedtobacco = consumedtobacco;
    }

    public void setDrugs(String drugs) {
        this.drugs = drugs;
    }

    public void setGutkha(String gutkha) {
        this.gutkha = gutkha;
    }

    public void setHardliquor(String hardliquor) {
        this.hardliquor = hardliquor;
    }

    public void setLifestylequest3(String lifestylequest3) {
        this.lifestylequest3 = lifestylequest3;
    }

    public void setLifestylequest4(String lifestylequest4) {
        this.lifestylequest4 = lifestylequest4;
    }

    public void setLifestylequest5(String lifestylequest5) {
        this.lifestylequest5 = lifestylequest5;
    }

    public void setLifestylequest6(String lifestylequest6) {
        this.lifestylequest6 = lifestylequest6;
    }

    public void setLifestylequest7(String lifestylequest7) {
        this.lifestylequest7 = lifestylequest7;
    }

    public void setLifestylequest8(String lifestylequest8) {
        this.lifestylequest8 = lifestylequest8;
    }

    public void setLifestylequest9(String lifestylequest9) {
        this.lifestylequest9 = lifestylequest9;
    }

    public void setMarijuana(String marijuana) {
        this.marijuana = marijuana;
    }

    public void setNarcotics(String narcotics) {
        this.narcotics = narcotics;
    }

    public void setPipe(String pipe) {
        this.pipe = pipe;
    }

    public void setTobacco(String tobacco) {
        this.tobacco = tobacco;
    }

    public void setWine(String wine) {
        this.wine = wine;
    }

    /**
     * Concatenates all 22 fields in declaration order after a ClassPojo prefix; a field set to
     * null prints as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [alcohol = " + alcohol + ", consumedtobacco = " + consumedtobacco + ", cocaine = " + cocaine + ", drugs = " + drugs + ", marijuana = " + marijuana + ", hardliquor = " + hardliquor + ", lifestylequest4 = " + lifestylequest4 + ", lifestylequest3 = " + lifestylequest3 + ", narcotics = " + narcotics + ", beedi = " + beedi + ", gutkha = " + gutkha + ", cigar = " + cigar + ", tobacco = " + tobacco + ", cigarettes = " + cigarettes + ", pipe = " + pipe + ", lifestylequest9 = " + lifestylequest9 + ", lifestylequest8 = " + lifestylequest8 + ", lifestylequest7 = " + lifestylequest7 + ", beer = " + beer + ", wine = " + wine + ", lifestylequest6 = " + lifestylequest6 + ", lifestylequest5 = " + lifestylequest5 + "]";
    }
}
