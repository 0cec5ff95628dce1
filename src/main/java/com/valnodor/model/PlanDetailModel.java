/*
 * Holds one named detail entry for a plan and passes it through Parcels: id, plan_id, name, detail
 * text, created and modified strings, and a boolean status. writeToParcel writes the six strings,
 * then status as a byte, and the Parcel constructor reads them back in the same sequence.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanDetailModel implements Parcelable {
    public static final Parcelable.Creator<PlanDetailModel> CREATOR = new Parcelable.Creator<PlanDetailModel>() {
        @Override
        public PlanDetailModel createFromParcel(Parcel source) {
            return new PlanDetailModel(source);
        }

        @Override
        public PlanDetailModel[] newArray(int size) {
            return new PlanDetailModel[size];
        }
    };
    private String id;
    private String plan_id;
    private String name;
    private String detail;
    private String created;
    private String modified;
    private boolean status;

    public PlanDetailModel() {
    }

    /**
     * Reads six strings and then one byte, mirroring writeToParcel; the byte must stay last
     * because status is written last.
     */
    public PlanDetailModel(Parcel in) {
        this.id = in.readString();
        this.plan_id = in.readString();
        this.name = in.readString();
        this.detail = in.readString();
        this.created = in.readString();
        this.modified = in.readString();
        // status is stored as 1 or 0, and any non-zero byte is taken as true.
        this.status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreated() {
        return created;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Writes the parcel layout the constructor expects: id, plan_id, name, detail, created,
     * modified, then status as a single byte. Adding a field means inserting it at the same place
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.plan_id);
        dest.writeString(this.name);
        dest.writeString(this.detail);
        dest.writeString(this.created);
        dest.writeString(this.modified);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }
}
