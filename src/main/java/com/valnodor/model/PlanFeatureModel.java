/*
 * Holds one feature line of a plan as five strings and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must be changed
 * together.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanFeatureModel implements Parcelable {

    private String id;
    private String plan_id;
    private String desc;
    private String created;
    private String modified;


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
     * The only constructor; it expects a Parcel written by writeToParcel and reads id, plan_id,
     * desc, created and modified in that order, so reordering either side silently swaps field
     * values between these five strings.
     */
    public PlanFeatureModel(Parcel in) {
        id = in.readString();
        plan_id = in.readString();
        desc = in.readString();
        created = in.readString();
        modified = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero reports that no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(plan_id);
        dest.writeString(desc);
        dest.writeString(created);
        dest.writeString(modified);
    }

    public static final Parcelable.Creator<PlanFeatureModel> CREATOR = new Parcelable.Creator<PlanFeatureModel>()
    {
        @Override
        public PlanFeatureModel createFromParcel(Parcel source)
        {
            return new PlanFeatureModel(source);
        }
        @Override
        public PlanFeatureModel[] newArray(int size)
        {
            return new PlanFeatureModel[size];
        }
    };
}
