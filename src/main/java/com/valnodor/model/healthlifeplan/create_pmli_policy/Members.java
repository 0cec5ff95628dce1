/*
 * Describes one member as ten String fields, all null by default, with pass-through getters and
 * setters. Values such as age and dob are kept as text with no parsing, so nothing checks that age
 * matches dob.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Members {

    /**
     * adult and child are Strings, not booleans or counts; neither is derived from age, and both
     * may be set at once.
     */
    private String adult;
    private String age;
    private String child;
    private String dob;
    private String fname;
    private String gender;
    private String lname;
    private String rel;
    private String salutation;
    private String smoker;

    public String getAdult() {
        return adult;
    }

    public String getAge() {
        return age;
    }

    public String getChild() {
        return child;
    }

    public String getDob() {
        return dob;
    }

    public String getFname() {
        return fname;
    }

    public String getGender() {
        return gender;
    }

    public String getLname() {
        return lname;
    }

    public String getRel() {
        return rel;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getSmoker() {
        return smoker;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSmoker(String smoker) {
        this.smoker = smoker;
    }

    /**
     * Prints all ten fields in an order different from the declarations, labelling adult, child
     * and age as Adult, Child and Age.
     */
    @Override
    public String toString() {
        return "ClassPojo [fname = " + fname + ", lname = " + lname + ", smoker = " + smoker + ", gender = " + gender + ", dob = " + dob + ", rel = " + rel + ", Adult = " + adult + ", salutation = " + salutation + ", Child = " + child + ", Age = " + age + "]";
    }
}
