/*
 * Describes one person on a renewal policy: name, birth date, gender, role, title, relation,
 * nominee values and customer id from JSON, plus identity, contact, email, address and question
 * details. Members arrive in PolicyModel's member list and are parceled between Android
 * components, with nested items rebuilt through their own CREATORs. isAdded, memberId, guid and
 * occupation have no annotation, so Gson matches them by field name.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.AddressDetail;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.renewal.createpolicyv2.RenewalQuestionModel;

import java.util.ArrayList;
import java.util.List;

public class RenewalMemberDetailModel implements Parcelable {

    @SerializedName("birth-dt")
    public String dob;

    @SerializedName("customer-id")
    public String customerId;

    @SerializedName("first-name")
    public String firstName;

    @SerializedName("gender-cd")
    public String gender;

    @SerializedName("last-name")
    public String lastName;


    @SerializedName("role-cd")
    public String role;

    @SerializedName("title-cd")
    public String salutation;

    @SerializedName("relation-cd")
    public String relation;

    /**
     * Both nominee values come from the keys field10 and field12 on the member object itself.
     */
    @SerializedName(value = "field10")
    public String nominee;

    @SerializedName(value = "field12")
    public String nomineeRelation;

    /**
     * Set through the constructors and stored in the Parcel as one byte, 1 for true and 0 for
     * false.
     */
    public boolean isAdded;
    public String memberId;


    public String guid;
    public String occupation;

    @SerializedName("party-identity-dOList")
    public IdentityDetail identityDetail;

    @SerializedName("party-contact-dOList")
    public ArrayList<ContactDetail> contactDetail;

    @SerializedName("party-email-dOList")
    public EmailDetail emailDetail;

    @SerializedName("party-address-dOList")
    public List<AddressDetail> addressDetails;

    @SerializedName("party-question-dOList")
    public List<RenewalQuestionModel> questionDeatils;

    /**
     * Sets only isAdded and guid; every other field, the lists included, stays null until filled.
     */
    public RenewalMemberDetailModel(boolean isAdded, String guid) {
        this.isAdded = isAdded;
        this.guid = guid;
    }

    public RenewalMemberDetailModel() {
    }

    public RenewalMemberDetailModel(boolean isAdded) {
        this.isAdded = isAdded;
    }

    /**
     * Reads in exactly the order writeToParcel writes: isAdded, memberId, the person strings,
     * occupation, then identity, contacts, email, addresses and questions. Any nonzero byte reads
     * as true. Adding a field in one method but not at the same point in the other shifts every
     * later value.
     */
    protected RenewalMemberDetailModel(Parcel in) {
        isAdded = in.readByte() != 0;
        memberId = in.readString();
        dob = in.readString();
        customerId = in.readString();
        firstName = in.readString();
        gender = in.readString();
        lastName = in.readString();
        guid = in.readString();
        role = in.readString();
        salutation = in.readString();
        relation = in.readString();
        nominee = in.readString();
        nomineeRelation = in.readString();
        occupation = in.readString();
        // readParcelable needs this class loader to find IdentityDetail's CREATOR; a null written
        // for the field reads back as null.
        identityDetail = in.readParcelable(IdentityDetail.class.getClassLoader());
        contactDetail = in.createTypedArrayList(ContactDetail.CREATOR);
        emailDetail = in.readParcelable(EmailDetail.class.getClassLoader());
        addressDetails = in.createTypedArrayList(AddressDetail.CREATOR);
        // Uses RenewalQuestionModel.CREATOR, so each answer is rebuilt through that class's Parcel
        // constructor; a null list written by writeTypedList comes back null.
        questionDeatils = in.createTypedArrayList(RenewalQuestionModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAdded ? 1 : 0));
        dest.writeString(memberId);
        dest.writeString(dob);
        dest.writeString(customerId);
        dest.writeString(firstName);
        dest.writeString(gender);
        dest.writeString(lastName);
        dest.writeString(guid);
        dest.writeString(role);
        dest.writeString(salutation);
        dest.writeString(relation);
        dest.writeString(nominee);
        dest.writeString(nomineeRelation);
        dest.writeString(occupation);
        dest.writeParcelable(identityDetail, flags);
        dest.writeTypedList(contactDetail);
        dest.writeParcelable(emailDetail, flags);
        dest.writeTypedList(addressDetails);
        dest.writeTypedList(questionDeatils);
    }

    public static final Creator<RenewalMemberDetailModel> CREATOR = new Creator<RenewalMemberDetailModel>() {
        @Override
        public RenewalMemberDetailModel createFromParcel(Parcel in) {
            return new RenewalMemberDetailModel(in);
        }

        @Override
        public RenewalMemberDetailModel[] newArray(int size) {
            return new RenewalMemberDetailModel[size];
        }
    };
}
