/*
 * Holds a code and a description that Gson maps from the keys relation-cd and description, and can
 * be passed between Android components as a Parcelable.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a renewal policy's relation-ship-list: a relation code and its description.
 */
public class RelationShipModel implements Parcelable {
    @SerializedName("relation-cd")
    private String relationCd;
    @SerializedName("description")
    private String description;

    public RelationShipModel() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, code first; changing one order
     * without the other swaps code and description.
     */
    protected RelationShipModel(Parcel in) {
        relationCd = in.readString();
        description = in.readString();
    }

    public static final Creator<RelationShipModel> CREATOR = new Creator<RelationShipModel>() {
        @Override
        public RelationShipModel createFromParcel(Parcel in) {
            return new RelationShipModel(in);
        }

        @Override
        public RelationShipModel[] newArray(int size) {
            // Returns an array of nulls for Android to fill when it unparcels an array or list of
            // entries.
            return new RelationShipModel[size];
        }
    };

    public String getRelationCd() {
        return relationCd;
    }

    public void setRelationCd(String relationCd) {
        this.relationCd = relationCd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(relationCd);
        dest.writeString(description);
    }
}
