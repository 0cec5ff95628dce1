/*
 * Holds one exclusion entry for a plan and passes it between Android components as a Parcelable:
 * id, plan_id, description text, created and modified strings. writeToParcel and the Parcel
 * constructor share one positional layout of five strings.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanExclusionModel implements Parcelable {
    public static final Parcelable.Creator<PlanExclusionModel> CREATOR = new Parcelable.Creator<PlanExclusionModel>() {
        @Override
        public PlanExclusionModel createFromParcel(Parcel source) {
            return new PlanExclusionModel(source);
        }

        @Override
        public PlanExclusionModel[] newArray(int size) {
            return new PlanExclusionModel[size];
        }
    };
    private String id;
    private String plan_id;
    private String desc;
    private String created;
    private String modified;

    /**
     * The no-arg constructor leaves all five fields null until setters run.
     */
    public PlanExclusionModel() {
    }

    /**
     * Reads id, plan_id, desc, created and modified in that order. Reordering any read without the
     * matching write would put, for example, the created value into desc.
     */
    public PlanExclusionModel(Parcel in) {
        this.id = in.readString();
        this.plan_id = in.readString();
        this.desc = in.readString();
        this.created = in.readString();
        this.modified = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * Writes the five strings in the order the Parcel constructor reads them; null values are
     * carried through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.plan_id);
        dest.writeString(this.desc);
        dest.writeString(this.created);
        dest.writeString(this.modified);
    }
}
