/*
 * Carries two string lists, read by Gson from the "BGEN-ZRCODE" and "BGEN-DISALOWAMT" keys, and
 * moves them between Android components as a Parcelable. writeToParcel writes the reasons list and
 * then the amounts list, and the Parcel constructor reads them back in that same order, so the two
 * methods must change together. Nothing ties the two lists' lengths together; pairing a reason
 * with an amount by index is left to the code that reads them.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisAllowanceModel implements Parcelable {

    @SerializedName("BGEN-ZRCODE")
    private List<String> disAllowanceReasons;

    @SerializedName("BGEN-DISALOWAMT")
    private List<String> disAllowanceAmounts;

    public DisAllowanceModel() {
    }

    public DisAllowanceModel(Parcel in) {
        ClassLoader loader = DisAllowanceModel.class.getClassLoader();
        // readList fills an existing list, so the targets must not be null
        disAllowanceReasons = new ArrayList<>();
        disAllowanceAmounts = new ArrayList<>();
        // Reasons are read before amounts to match writeToParcel; reversing the order on either
        // side would put each list's contents into the other field.
        in.readList(disAllowanceReasons, loader);
        in.readList(disAllowanceAmounts, loader);
    }

    public static final Creator<DisAllowanceModel> CREATOR = new Creator<DisAllowanceModel>() {
        @Override
        public DisAllowanceModel createFromParcel(Parcel in) {
            return new DisAllowanceModel(in);
        }

        @Override
        public DisAllowanceModel[] newArray(int size) {
            return new DisAllowanceModel[size];
        }
    };

    public List<String> getDisAllowanceAmounts() {
        return disAllowanceAmounts;
    }

    public List<String> getDisAllowanceReasons() {
        return disAllowanceReasons;
    }

    public void setDisAllowanceAmounts(List<String> disAllowanceAmounts) {
        this.disAllowanceAmounts = disAllowanceAmounts;
    }

    public void setDisAllowanceReasons(List<String> disAllowanceReasons) {
        this.disAllowanceReasons = disAllowanceReasons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor starts from empty lists, so a field that is null here comes back as an
        // empty list after the round trip.
        dest.writeList(disAllowanceReasons);
        dest.writeList(disAllowanceAmounts);
    }
}
