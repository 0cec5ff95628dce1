/*
 * Holds the result of a renewal policy lookup: the policy number, the policy itself, errors, and
 * lists of relationships, product questions, plan options and add-ons, mapped from JSON by Gson
 * and passed between Android components as a Parcelable. GetPolicyDetailResponseModel reaches it
 * through its return layer, and each nested type rebuilds itself from the Parcel through its own
 * CREATOR.
 */
package com.valnodor.model.renewal.getpolictdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.CreatePolicyErrorModel;

import java.util.ArrayList;
import java.util.List;

public class RenewalPolicyModel implements Parcelable, Cloneable {
    @SerializedName("policy-num")
    public String mPolicyNumber;

    /**
     * Has no annotation, so Gson fills it from a JSON key named policy.
     */
    public PolicyModel policy;

    @SerializedName("list-error-list-list")
    public List<CreatePolicyErrorModel> errorLists;

    @SerializedName("relation-ship-list")
    public ArrayList<RelationShipModel> relationShipList;

    @SerializedName("product-question-list")
    public ArrayList<ProductQuestionModel> mQuestionsList;

    @SerializedName("product-plan-option-list")
    public ArrayList<ProductPlanOptionModel> mPlanOptions;

    @SerializedName("product-addons-list")
    public ArrayList<ProductAddonModel> mAddons;


    /**
     * Reads in writeToParcel's order, not declaration order: relationships, add-ons, policy
     * number, policy, questions, plan options, then errors. A new field must go at the same
     * position in both methods.
     */
    protected RenewalPolicyModel(Parcel in) {
        relationShipList = in.createTypedArrayList(RelationShipModel.CREATOR);
        mAddons = in.createTypedArrayList(ProductAddonModel.CREATOR);
        mPolicyNumber = in.readString();
        policy = in.readParcelable(PolicyModel.class.getClassLoader());
        mQuestionsList = in.createTypedArrayList(ProductQuestionModel.CREATOR);
        mPlanOptions = in.createTypedArrayList(ProductPlanOptionModel.CREATOR);
        // errorLists is declared as a List but comes back as the ArrayList built through
        // CreatePolicyErrorModel.CREATOR.
        errorLists = in.createTypedArrayList(CreatePolicyErrorModel.CREATOR);
    }

    public RenewalPolicyModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(relationShipList);
        dest.writeTypedList(mAddons);
        dest.writeString(mPolicyNumber);
        dest.writeParcelable(policy, flags);
        dest.writeTypedList(mQuestionsList);
        dest.writeTypedList(mPlanOptions);
        dest.writeTypedList(errorLists);
    }

    public static final Creator<RenewalPolicyModel> CREATOR = new Creator<RenewalPolicyModel>() {
        @Override
        public RenewalPolicyModel createFromParcel(Parcel in) {
            return new RenewalPolicyModel(in);
        }

        @Override
        public RenewalPolicyModel[] newArray(int size) {
            return new RenewalPolicyModel[size];
        }
    };
}
