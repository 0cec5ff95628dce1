/*
 * Holds one plan option with a description, a cover type code and an option code, parceled for
 * Android; its toString returns only the description.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductPlanOptionModel implements Parcelable {
    /**
     * Has no annotation, so Gson fills it from a JSON key named description.
     */
    public String description;

    @SerializedName("cover-type-cd")
    public String coverType;

    @SerializedName("option-cd")
    public String code;

    protected ProductPlanOptionModel(Parcel in) {
        description = in.readString();
        coverType = in.readString();
        code = in.readString();
    }

    public static final Creator<ProductPlanOptionModel> CREATOR = new Creator<ProductPlanOptionModel>() {
        @Override
        public ProductPlanOptionModel createFromParcel(Parcel in) {
            return new ProductPlanOptionModel(in);
        }

        @Override
        public ProductPlanOptionModel[] newArray(int size) {
            return new ProductPlanOptionModel[size];
        }
    };

    /**
     * Sets only the description; coverType and code stay null.
     */
    public ProductPlanOptionModel(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the description unchanged; calling it while description is null throws a
     * NullPointerException.
     */
    @Override
    public String toString() {
        return description.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(coverType);
        dest.writeString(code);
    }
}
