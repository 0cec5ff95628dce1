/*
 * Mutable holder for family names: father, mother, mother's maiden name and spouse, each as a
 * salutation plus first and last name. The mother fields are stored under mom-prefixed names but
 * are reached through getMother and setMother accessors, so the accessor names differ from the
 * field names.
 */
package com.valnodor.model.healthlifeplan;

public class FamilyDetailRequestModel {
    /**
     * fatherSalutation starts as "Mr." and motherSalutation as "Ms.", so those two return a value
     * before any setter runs. The maiden and spouse salutations start null.
     */
    private String fatherSalutation = "Mr.", fatherFirstName, fatherLastName;
    /**
     * Read and written only through getMotherFirstName/setMotherFirstName and the matching
     * last-name pair; no accessor uses the mom prefix.
     */
    private String momFirstName, momLastName;
    /**
     * The setters for these take parameters spelled mothermaiden…, but each still assigns the
     * momMaiden field with the same role.
     */
    private String momMaidenSalutation, momMaidenFirstName, momMaidenLastName;
    private String spouseSalutation, spouseFirstName, spouseLastName;
    private String motherSalutation = "Ms.";

    public FamilyDetailRequestModel() {
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public String getFatherSalutation() {
        return fatherSalutation;
    }

    public String getMotherFirstName() {
        return momFirstName;
    }

    public String getMotherLastName() {
        return momLastName;
    }

    public String getMotherMaidenFirstName() {
        return momMaidenFirstName;
    }

    public String getMotherMaidenLastName() {
        return momMaidenLastName;
    }

    public String getMotherMaidenSalutation() {
        return momMaidenSalutation;
    }

    public String getMotherSalutation() {
        return motherSalutation;
    }

    public String getSpouseFirstName() {
        return spouseFirstName;
    }

    public String getSpouseLastName() {
        return spouseLastName;
    }

    public String getSpouseSalutation() {
        return spouseSalutation;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public void setFatherSalutation(String fatherSalutation) {
        this.fatherSalutation = fatherSalutation;
    }

    public void setMotherFirstName(String momFirstName) {
        this.momFirstName = momFirstName;
    }

    public void setMotherLastName(String momLastName) {
        this.momLastName = momLastName;
    }

    public void setMotherMaidenFirstName(String mothermaidenFirstName) {
        this.momMaidenFirstName = mothermaidenFirstName;
    }

    public void setMotherMaidenLastName(String momMaidenLastName) {
        this.momMaidenLastName = momMaidenLastName;
    }

    public void setMotherMaidenSalutation(String mothermaidenSalutation) {
        this.momMaidenSalutation = mothermaidenSalutation;
    }

    /**
     * Overwrites the "Ms." default. Passing null makes getMotherSalutation return null from then
     * on.
     */
    public void setMotherSalutation(String motherSalutation) {
        this.motherSalutation = motherSalutation;
    }

    public void setSpouseFirstName(String spouseFirstName) {
        this.spouseFirstName = spouseFirstName;
    }

    public void setSpouseLastName(String spouseLastName) {
        this.spouseLastName = spouseLastName;
    }

    public void setSpouseSalutation(String spouseSalutation) {
        this.spouseSalutation = spouseSalutation;
    }
}
