/*
 * Describes one member: personal fields, nominee data and lists of identity, contact, email and
 * address entries, filled from JSON by @SerializedName keys and moved between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must stay in step, each handling the
 * strings first and then the four typed lists in one fixed order. Some fields do not travel
 * through the Parcel, and clone makes a shallow copy that shares its lists with the original.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateMemberDetailModel implements Parcelable, Cloneable {
	@SerializedName("birth-dt")
	private String dob;
	@SerializedName("customer-id")
	private String customerId;
	@SerializedName("first-name")
	private String firstName;
	@SerializedName("gender-cd")
	private String gender;
	@SerializedName("last-name")
	private String lastName;
	/**
	 * guid and memberId have no annotation, so with Gson their JSON keys are the field names as
	 * written.
	 */
	private String guid;
	@SerializedName("role-cd")
	private String role;
	@SerializedName("title-cd")
	private String salutation;
	@SerializedName("relation-cd")
	private String relation;
	private String memberId;
	
	/**
	 * occupation is neither written to nor read from the Parcel, so it is null after unparceling;
	 * only the public mOccupation travels.
	 */
	private String occupation;
	public String mOccupation;
	public String mOtherText;
	public String mOccupationIndex;
	public String mOccupationNewCode;
	public String feet;
	public String inch;
	public String weight;
	public String nationality; 
	
	@SerializedName("party-identity-dOList")
	private List<IdentityDetail> identityDetail;
	@SerializedName("party-contact-dOList")
	private List<ContactDetail> contactDetail;
	@SerializedName("party-email-dOList")
	private List<EmailDetail> emailDetail;
	@SerializedName("party-address-dOList")
	private List<AddressDetail> addressDetails;
	
	/**
	 * nominee and nomineeRelation are filled from JSON but are not parceled, so both are null on a
	 * copy rebuilt from a Parcel.
	 */
	@SerializedName("field10")
	private String nominee;
	
	@SerializedName("field12")
	private String nomineeRelation;
	
	public CreateMemberDetailModel() {
	}

	public CreateMemberDetailModel(Parcel in) {
		this.dob = in.readString();
		this.customerId = in.readString();
		this.firstName = in.readString();
		this.gender = in.readString();
		this.lastName = in.readString();
		this.guid = in.readString();
		this.role = in.readString();
		this.salutation = in.readString();
		this.relation = in.readString();
		this.memberId = in.readString();
		this.mOccupation = in.readString();
		this.mOtherText = in.readString();
		this.mOccupationIndex = in.readString();
		this.mOccupationNewCode = in.readString();
		this.feet = in.readString();
		this.inch = in.readString();
		this.weight = in.readString();
		this.nationality = in.readString();
		// The lists are created empty first because readTypedList fills an existing list rather
		// than returning a new one.
		identityDetail = new ArrayList<IdentityDetail>();
		contactDetail = new ArrayList<ContactDetail>();
		emailDetail = new ArrayList<EmailDetail>();
		addressDetails = new ArrayList<AddressDetail>();
		// Each call uses its element type's CREATOR, and the four calls must keep the same order
		// as the writeTypedList calls.
		in.readTypedList(identityDetail, IdentityDetail.CREATOR);
		in.readTypedList(contactDetail, ContactDetail.CREATOR);
		in.readTypedList(emailDetail, EmailDetail.CREATOR);
		in.readTypedList(addressDetails, AddressDetail.CREATOR);

	}
	
	
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies field values only, so the clone shares the same List objects and
        // elements; editing an address through one copy changes it in the other.
        return super.clone();
    }
	public List<AddressDetail> getAddressDetails() {
		return addressDetails;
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

	public String getMemberId() {
		return memberId;
	}

	public String getNominee() {
		return nominee;
	}

	public String getNomineeRelation() {
		return nomineeRelation;
	}

	/**
	 * Returns the occupation field, not the public mOccupation, which holds a separate value.
	 */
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

	public void setAddressDetails(List<AddressDetail> addressDetails) {
		this.addressDetails = addressDetails;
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


	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setNominee(String nominee) {
		this.nominee = nominee;
	}

	public void setNomineeRelation(String nomineeRelation) {
		this.nomineeRelation = nomineeRelation;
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
	
	public String getNationality() {
		return nationality;
	}
	
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the eighteen strings in the same order the Parcel constructor reads them, field
		// for field.
		dest.writeString(dob);
		dest.writeString(customerId);
		dest.writeString(firstName);
		dest.writeString(gender);
		dest.writeString(lastName);
		dest.writeString(guid);
		dest.writeString(role);
		dest.writeString(salutation);
		dest.writeString(relation);
		dest.writeString(memberId);
		dest.writeString(mOccupation);
		dest.writeString(mOtherText);
		dest.writeString(mOccupationIndex);
		dest.writeString(mOccupationNewCode);
		dest.writeString(feet);
		dest.writeString(inch);
		dest.writeString(weight);
		dest.writeString(nationality);
		// writeTypedList records each list's length before its items, which is how readTypedList
		// knows how many elements to rebuild.
		dest.writeTypedList(identityDetail);
		dest.writeTypedList(contactDetail);
		dest.writeTypedList(emailDetail);
		dest.writeTypedList(addressDetails);

	}

	/**
	 * Android uses this to recreate CreateMemberDetailModel objects and arrays from a Parcel
	 * through the Parcel constructor.
	 */
	public static final Creator<CreateMemberDetailModel> CREATOR = new Creator<CreateMemberDetailModel>() {

		@Override
		public CreateMemberDetailModel[] newArray(int size) {
			return new CreateMemberDetailModel[size];
		}

		@Override
		public CreateMemberDetailModel createFromParcel(Parcel source) {
			return new CreateMemberDetailModel(source);
		}
	};

}
