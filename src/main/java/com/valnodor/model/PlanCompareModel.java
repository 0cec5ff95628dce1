/*
 * Holds a plan comparison as a list of string maps plus a map of labels, and passes it between
 * components as a Parcelable. writeToParcel writes the list, then the labels, and the Parcel
 * constructor reads them in that order into freshly created collections.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlanCompareModel implements Parcelable {
    public static final Creator<PlanCompareModel> CREATOR = new Creator<PlanCompareModel>() {
        @Override
        public PlanCompareModel createFromParcel(Parcel in) {
            return new PlanCompareModel(in);
        }

        @Override
        public PlanCompareModel[] newArray(int size) {
            return new PlanCompareModel[size];
        }
    };
    private ArrayList<Map<String, String>> list;
    private Map<String, String> labels;

    public PlanCompareModel() {

    }

    public PlanCompareModel(Parcel in) {
        // This class's loader is handed to readList and readMap so nested values can be resolved
        // when the parcel is read.
        ClassLoader classLoader = PlanCompareModel.class.getClassLoader();
        // Both collections are created before reading because readList and readMap fill an
        // existing container rather than returning one.
        labels = new HashMap<>();
        list = new ArrayList<>();
        in.readList(list, classLoader);
        in.readMap(labels, classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Map<String, String> getLabels() {
        return labels;
    }

    public ArrayList<Map<String, String>> getList() {
        return list;
    }

    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }

    public void setList(ArrayList<Map<String, String>> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
        dest.writeMap(labels);
    }
}
