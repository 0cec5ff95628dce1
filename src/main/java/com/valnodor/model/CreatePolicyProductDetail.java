/*
 * CreatePolicyProductDetail holds one product line of a policy, including codes, term, cover type
 * and premium, plus a list of insured entries. Gson fills it from hyphenated keys, and it is moved
 * through Android's Parcel. The Parcel layout follows its own fixed order, which is not the order
 * the fields are declared in.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreatePolicyProductDetail implements Parcelable {

    @SerializedName("product-family-cd")
    private String productFamily;

    @SerializedName("product-type-cd")
    private String productType;

    @SerializedName("product-term")
    private String term;

    @SerializedName("cover-type-cd")
    private String coverType;

    /**
     * Filled from total-modal-premium and kept as text, so no arithmetic is done on it here.
     */
    @SerializedName("total-modal-premium")
    private String premium;

    /**
     * Despite its name, this field is filled from the key product-plan-option-cd.
     */
    @SerializedName("product-plan-option-cd")
    private String sumInsured;

    /**
     * Each element's Parcel layout belongs to ProductInsuredDetail, whose CREATOR rebuilds it.
     */
    @SerializedName("policy-product-insured-dOs")
    private List<ProductInsuredDetail> productInsuredDetails;

    public CreatePolicyProductDetail() {

    }

    /**
     * Reads premium, term, coverType, productFamily, productType, sumInsured and then the list,
     * mirroring writeToParcel rather than the declaration order. Two swapped string reads would
     * silently exchange values.
     */
    public CreatePolicyProductDetail(Parcel in) {
        premium = in.readString();
        term = in.readString();
        coverType = in.readString();
        productFamily = in.readString();
        productType = in.readString();
        sumInsured = in.readString();
        // readTypedList appends into a given list, so an empty one is created before the read.
        productInsuredDetails = new ArrayList<>();
        in.readTypedList(productInsuredDetails, ProductInsuredDetail.CREATOR);
    }

    public static final Creator<CreatePolicyProductDetail> CREATOR = new Creator<CreatePolicyProductDetail>() {
        @Override
        public CreatePolicyProductDetail createFromParcel(Parcel in) {
            return new CreatePolicyProductDetail(in);
        }

        @Override
        public CreatePolicyProductDetail[] newArray(int size) {
            return new CreatePolicyProductDetail[size];
        }
    };

    public String getCoverType() {
        return coverType;
    }

    public String getPremium() {
        return premium;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public List<ProductInsuredDetail> getProductInsuredDetails() {
        return productInsuredDetails;
    }

    public String getProductType() {
        return productType;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public String getTerm() {
        return term;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setProductFamily(String productFamily) {
        this.productFamily = productFamily;
    }

    public void setProductInsuredDetails(List<ProductInsuredDetail> productInsuredDetails) {
        this.productInsuredDetails = productInsuredDetails;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is premium, term, coverType, productFamily, productType, sumInsured,
        // then the list. It must stay in step with the Parcel constructor.
        dest.writeString(premium);
        dest.writeString(term);
        dest.writeString(coverType);
        dest.writeString(productFamily);
        dest.writeString(productType);
        dest.writeString(sumInsured);
        dest.writeTypedList(productInsuredDetails);
    }
}
