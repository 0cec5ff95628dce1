/*
 * Describes one member: identity, status, relation, role, personal details and income, all as
 * strings, plus lists of contact numbers and email addresses. Gson maps several fields from
 * differently named JSON keys such as titleCd, relationCD and partyContactDOList. The class is
 * Parcelable so a whole member, with its nested lists, can move between Android components.
 * writeToParcel writes thirteen strings and then two typed lists, and the Parcel constructor reads
 * them back in that same order using each nested type's CREATOR.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberDetailModel implements Parcelable
{
    /**
     * guid and status have no annotation, so Gson uses the field names themselves as their JSON
     * keys.
     */
    private String guid, status;
    @SerializedName("titleCd")
    private String salutation;
    private String name;
    @SerializedName("relationCD")
    private String relation;
    /**
     * Age, date of birth and income are kept as strings; nothing here parses them or checks their
     * format.
     */
    private String age;
    private String dob;
    private String gender;
    private String occupation;
    private String annualIncome;
    private String educationalQualification;
    @SerializedName("roleCD")
    private String role;
    /**
     * A string rather than a boolean, so its accepted values are whatever the callers and the JSON
     * agree on.
     */
    private String sameProposer;
    //member contact detail
    @SerializedName("partyContactDOList")
    private List<ContactDetailHealthLife> contactDetail;
    @SerializedName("partyEmailDOList")
    private List<EmailDetailHealthLife> emailDetail;

    public MemberDetailModel() {
    }

    /**
     * The field order here must match writeToParcel exactly. A Parcel stores values by position,
     * so a new field must be added at the same spot in both methods, or every later value shifts
     * into the wrong field.
     */
    protected MemberDetailModel(Parcel in) {
        guid = in.readString();
        status = in.readString();
        salutation = in.readString();
        name = in.readString();
        relation = in.readString();
        age = in.readString();
        dob = in.readString();
        gender = in.readString();
        occupation = in.readString();
        annualIncome = in.readString();
        educationalQualification = in.readString();
        role = in.readString();
        sameProposer = in.readString();
        // createTypedArrayList returns null when the list was written as null. A member parceled
        // without a contact list therefore comes back with null here, not an empty list.
        contactDetail = in.createTypedArrayList(ContactDetailHealthLife.CREATOR);
        emailDetail = in.createTypedArrayList(EmailDetailHealthLife.CREATOR);
    }

    public String getAge() {
        return age;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public List<ContactDetailHealthLife> getContactDetail() {
        return contactDetail;
    }

    public String getDob() {
        return dob;
    }

    public String getEducationalQualification() {
        return educationalQualification;
    }

    public List<EmailDetailHealthLife> getEmailDetail() {
        return emailDetail;
    }

    public String getGender() {
        return gender;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getRelation() {
        return relation;
    }

    public String getRole() {
        return role;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getSameProposer() {
        return sameProposer;
    }

    public String getStatus() {
        return status;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setContactDetail(List<ContactDetailHealthLife> contactDetail) {
        this.contactDetail = contactDetail;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEducationalQualification(String educationalQualification) {
        this.educationalQualification = educationalQualification;
    }

    public void setEmailDetail(List<EmailDetailHealthLife> emailDetail) {
        this.emailDetail = emailDetail;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setSameProposer(String sameProposer) {
        this.sameProposer = sameProposer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The nested lists print through the list's own toString, which calls each
     * ContactDetailHealthLife or EmailDetailHealthLife element's toString in turn.
     */
    @Override
    public String toString() {
        return "MemberDetailModel{" +
                "guid='" + guid + '\'' +
                ", status='" + status + '\'' +
                ", salutation='" + salutation + '\'' +
                ", name='" + name + '\'' +
                ", relation='" + relation + '\'' +
                ", age='" + age + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                ", occupation='" + occupation + '\'' +
                ", annualIncome='" + annualIncome + '\'' +
                ", educationalQualification='" + educationalQualification + '\'' +
                ", role='" + role + '\'' +
                ", sameProposer='" + sameProposer + '\'' +
                ", contactDetail=" + contactDetail +
                ", emailDetail=" + emailDetail +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(status);
        dest.writeString(salutation);
        dest.writeString(name);
        dest.writeString(relation);
        dest.writeString(age);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(occupation);
        dest.writeString(annualIncome);
        dest.writeString(educationalQualification);
        dest.writeString(role);
        dest.writeString(sameProposer);
        // writeTypedList writes a count and then calls each element's writeToParcel in list order.
        // The reading side rebuilds the elements with the CREATOR passed to createTypedArrayList.
        dest.writeTypedList(contactDetail);
        dest.writeTypedList(emailDetail);
    }

    /**
     * Required by the Parcelable contract: Android finds this static field by name to rebuild a
     * MemberDetailModel from a Parcel or to create an array of them.
     */
    public static final Creator<MemberDetailModel> CREATOR = new Creator<MemberDetailModel>() {
        @Override
        public MemberDetailModel createFromParcel(Parcel in) {
            return new MemberDetailModel(in);
        }

        @Override
        public MemberDetailModel[] newArray(int size) {
            return new MemberDetailModel[size];
        }
    };
}
