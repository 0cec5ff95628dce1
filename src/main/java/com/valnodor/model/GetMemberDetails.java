/*
 * Holds one member record: eight strings, a relation detail, and lists of identity, contact, email
 * and address entries. Gson fills them from hyphenated keys, and the record moves between
 * components as a Parcelable. writeToParcel writes the eight strings, then the relation detail,
 * then the four lists, and the Parcel constructor reads them back in exactly that order. clone
 * gives a shallow copy, so a clone and its source share the same lists and relation detail.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetMemberDetails implements Parcelable,Cloneable {

    @SerializedName("birth-dt")
    private String dob;
    @SerializedName("party-relation-dOs")
    private CreatePolicyRelationDetail relationDetail;
    @SerializedName("customer-id")
    private String customerId;
    @SerializedName("first-name1")
    private String firstName;
    @SerializedName("gender-cd")
    private String gender;
    @SerializedName("last-name1")
    private String lastName;
    @SerializedName("role-cd")
    private String role;
    @SerializedName("title-cd")
    private String salutation;
    @SerializedName("party-identity-dOs")
    private List<IdentityDetail> identityDetail;
    @SerializedName("party-contact-dOs")
    private List<ContactDetail> contactDetail;
    @SerializedName("party-email-dOs")
    private List<EmailDetail> emailDetail;
    @SerializedName("party-address-dOs")
    private List<AddressDetail> addressDetail;
    private String guid;

    public GetMemberDetails() {
    }

    /**
     * The order here must mirror writeToParcel: dob, customerId, firstName, gender, lastName,
     * guid, role, salutation, the relation detail, and then the identity, contact, email and
     * address lists. The eight strings give no type check, so moving one read swaps values
     * silently.
     */
    public GetMemberDetails(Parcel in) {
        dob = in.readString();
        customerId = in.readString();
        firstName = in.readString();
        gender = in.readString();
        lastName = in.readString();
        guid = in.readString();
        role = in.readString();
        salutation = in.readString();
        // This class's loader is used to find the CREATOR of whatever relation type was written; a
        // relation that was null when written comes back null.
        relationDetail = in.readParcelable(GetMemberDetails.class.getClassLoader());
        // readTypedList fills an existing list, so each target starts empty; a list that was null
        // when written therefore reads back as empty, not null.
        identityDetail = new ArrayList<>();
        contactDetail = new ArrayList<>();
        emailDetail = new ArrayList<>();
        addressDetail = new ArrayList<>();
        in.readTypedList(identityDetail, IdentityDetail.CREATOR);
        in.readTypedList(contactDetail, ContactDetail.CREATOR);
        in.readTypedList(emailDetail, EmailDetail.CREATOR);
        in.readTypedList(addressDetail, AddressDetail.CREATOR);
    }

    public static final Creator<GetMemberDetails> CREATOR = new Creator<GetMemberDetails>() {
        @Override
        public GetMemberDetails createFromParcel(Parcel in) {
            return new GetMemberDetails(in);
        }

        @Override
        public GetMemberDetails[] newArray(int size) {
            return new GetMemberDetails[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns the live list, so changes made to it alter this object and what writeToParcel sends.
     */
    public List<AddressDetail> getAddressDetail() {
        return addressDetail;
    }

    public List<ContactDetail> getContactDetail() {
        return contactDetail;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDob() {
        return dob;
    }

    public List<EmailDetail> getEmailDetail() {
        return emailDetail;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGuid() {
        return guid;
    }

    public List<IdentityDetail> getIdentityDetail() {
        return identityDetail;
    }

    public String getLastName() {
        return lastName;
    }

    public CreatePolicyRelationDetail getRelationDetail() {
        return relationDetail;
    }

    public String getRole() {
        return role;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setAddressDetail(List<AddressDetail> addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setContactDetail(List<ContactDetail> contactDetail) {
        this.contactDetail = contactDetail;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailDetail(List<EmailDetail> emailDetail) {
        this.emailDetail = emailDetail;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIdentityDetail(List<IdentityDetail> identityDetail) {
        this.identityDetail = identityDetail;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRelationDetail(CreatePolicyRelationDetail relationDetail) {
        this.relationDetail = relationDetail;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dob);
        dest.writeString(customerId);
        dest.writeString(firstName);
        dest.writeString(gender);
        dest.writeString(lastName);
        dest.writeString(guid);
        dest.writeString(role);
        dest.writeString(salutation);
        // The flags are passed on so the relation detail sees the same write context as this
        // object.
        dest.writeParcelable(relationDetail, flags);
        dest.writeTypedList(identityDetail);
        dest.writeTypedList(contactDetail);
        dest.writeTypedList(emailDetail);
        dest.writeTypedList(addressDetail);
    }
}
