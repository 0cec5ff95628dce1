/*
 * Holds one contact number entry, read from JSON by the @SerializedName keys and passed between
 * Android components as a Parcelable.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactDetail implements Parcelable {
	@SerializedName("contact-type-cd")
	private String contactType;
	@SerializedName("contact-num")
	private String contactNum;
	@SerializedName("std-code")
	private String stdCode;

	public ContactDetail() {
	}

	/**
	 * Reads contactType, contactNum and stdCode in the same order writeToParcel writes them, so
	 * the two methods must change together.
	 */
	public ContactDetail(Parcel in) {
		this.contactType = in.readString();
		this.contactNum = in.readString();
		this.stdCode = in.readString();
	}
	
	public String getContactNum() {
		return contactNum;
	}

	public String getContactType() {
		return contactType;
	}

	public String getStdCode() {
		return stdCode;
	}

	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public void setStdCode(String stdCode) {
		this.stdCode = stdCode;
	}


	@Override
	public int describeContents() {
		// Returns 0 because only strings are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(contactType);
		dest.writeString(contactNum);
		dest.writeString(stdCode);

	}

	/**
	 * Lets Android recreate ContactDetail objects, and is also the creator CreateMemberDetailModel
	 * passes to readTypedList for its contact list.
	 */
	public static final Creator<ContactDetail> CREATOR = new Creator<ContactDetail>() {

		@Override
		public ContactDetail[] newArray(int size) {
			return new ContactDetail[size];
		}

		@Override
		public ContactDetail createFromParcel(Parcel source) {
			return new ContactDetail(source);
		}
	};
}
