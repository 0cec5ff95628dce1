/*
 * Carries one contact number as a type code, the number and an area code. Gson maps it from the
 * JSON keys named in the annotations, and it is Parcelable so Android can pass it between
 * components, including inside MemberDetailModel's contact list.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactDetailHealthLife implements Parcelable
{
    /**
     * Gson reads and writes this field under the key contactTypeCd, so the JSON key differs from
     * the Java field name.
     */
    @SerializedName("contactTypeCd")
    private String contactType;
    @SerializedName("contactNum")
    private String contactNum;
    @SerializedName("stdCode")
    private String stdCode;

    public ContactDetailHealthLife() {
    }

    /**
     * Reads contactType, contactNum and stdCode in exactly the order writeToParcel writes them. A
     * Parcel stores values by position, so reordering either side would load values into the wrong
     * fields.
     */
    protected ContactDetailHealthLife(Parcel in) {
        contactType = in.readString();
        contactNum = in.readString();
        stdCode = in.readString();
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
    public String toString() {
        return "ContactDetailHealthLife{" +
                "contactType='" + contactType + '\'' +
                ", contactNum='" + contactNum + '\'' +
                ", stdCode='" + stdCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactType);
        dest.writeString(contactNum);
        dest.writeString(stdCode);
    }

    /**
     * Parcel.createTypedArrayList uses this CREATOR, for example in MemberDetailModel, to rebuild
     * single instances and arrays of this type.
     */
    public static final Creator<ContactDetailHealthLife> CREATOR = new Creator<ContactDetailHealthLife>() {
        @Override
        public ContactDetailHealthLife createFromParcel(Parcel in) {
            return new ContactDetailHealthLife(in);
        }

        @Override
        public ContactDetailHealthLife[] newArray(int size) {
            return new ContactDetailHealthLife[size];
        }
    };
}
