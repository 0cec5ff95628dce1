/*
 * Holds one policy term of a plan as six strings and a boolean status, carried between Android
 * components as a Parcelable. writeToParcel writes the strings and then the status byte, and the
 * Parcel constructor reached through CREATOR reads them in the same order.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyTermsModel implements Parcelable {

    private String id;
    private String plan_id;
    private String terms;
    private String desc;
    private String created;
    private String modified;
    /**
     * Primitive, so it reads false rather than null when never set.
     */
    private boolean status;

    public PolicyTermsModel()
    {

    }
    public String getCreated() {
        return created;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getModified() {
        return modified;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getTerms() {
        return terms;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public PolicyTermsModel(Parcel in) {


        id = in.readString();
        plan_id = in.readString();
        terms = in.readString();
        desc = in.readString();
        created = in.readString();
        modified = in.readString();
        // The boolean travels as a byte; any non-zero byte reads as true, so a status written as 1
        // comes back true and one written as 0 comes back false.
        status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(plan_id);
        dest.writeString(terms);
        dest.writeString(desc);
        dest.writeString(created);
        dest.writeString(modified);
        // Encodes true as 1 and false as 0, the byte the constructor tests against zero; it has to
        // stay after modified to match the read order.
        dest.writeByte((byte) (status ? 1 : 0));
    }

    public static final Parcelable.Creator<PolicyTermsModel> CREATOR = new Parcelable.Creator<PolicyTermsModel>()
    {
        @Override
        public PolicyTermsModel createFromParcel(Parcel source)
        {
            return new PolicyTermsModel(source);
        }
        @Override
        public PolicyTermsModel[] newArray(int size)
        {
            return new PolicyTermsModel[size];
        }
    };
}
