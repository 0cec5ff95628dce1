/*
 * Parcelable holder for case notes kept as a list of string-keyed maps. The whole list is written
 * with writeList and rebuilt into a fresh ArrayList by the Parcel constructor.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class CaseNoteModel implements Parcelable {

    private ArrayList<Map<String,String>> caseNote;

    public CaseNoteModel() {
    }

    public CaseNoteModel(Parcel in) {
        // readList needs a class loader to resolve its element values, and the model's own loader
        // is passed.
        ClassLoader classLoader = CaseNoteModel.class.getClassLoader();
        // readList appends into the list it is given, so a new list is created first, and caseNote
        // is never null after unparceling.
        caseNote = new ArrayList<Map<String,String>>();
        in.readList(caseNote,classLoader);
    }

    public static final Creator<CaseNoteModel> CREATOR = new Creator<CaseNoteModel>() {
        @Override
        public CaseNoteModel createFromParcel(Parcel in) {
            return new CaseNoteModel(in);
        }

        @Override
        public CaseNoteModel[] newArray(int size) {
            return new CaseNoteModel[size];
        }
    };

    public ArrayList<Map<String,String>> getCaseNote() {
        return caseNote;
    }

    public void setCaseNote(ArrayList<Map<String,String>> caseNote) {
        this.caseNote = caseNote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeList(caseNote);
    }
}
