/*
 * Holds a document-received date split into year, month and day strings, filled by Gson from the
 * "BGEN-DOCRCVDT-CCYY", "-MM" and "-DD" keys, and carries them through a Parcel. No parsing or
 * range checks happen here, so each part stays exactly as received, including any padding or empty
 * text.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocReceiveDateModel implements Parcelable {

    public DocReceiveDateModel() {
    }

    @SerializedName("BGEN-DOCRCVDT-CCYY")
    private String docRecYear;

    @SerializedName("BGEN-DOCRCVDT-MM")
    private String docRecMonth;

    @SerializedName("BGEN-DOCRCVDT-DD")
    private String docRecDate;

    public DocReceiveDateModel(Parcel in) {
        // Reads year, month and day in the order writeToParcel writes them; all three are strings,
        // so a mismatch would silently swap values rather than fail.
        docRecYear = in.readString();
        docRecMonth = in.readString();
        docRecDate = in.readString();
    }

    public static final Creator<DocReceiveDateModel> CREATOR = new Creator<DocReceiveDateModel>() {
        @Override
        public DocReceiveDateModel createFromParcel(Parcel in) {
            return new DocReceiveDateModel(in);
        }

        @Override
        public DocReceiveDateModel[] newArray(int size) {
            return new DocReceiveDateModel[size];
        }
    };

    /**
     * Returns only the day part, from the "-DD" key, not a whole date.
     */
    public String getDocRecDate() {
        return docRecDate;
    }

    public String getDocRecMonth() {
        return docRecMonth;
    }

    public String getDocRecYear() {
        return docRecYear;
    }

    public void setDocRecDate(String docRecDate) {
        this.docRecDate = docRecDate;
    }

    public void setDocRecMonth(String docRecMonth) {
        this.docRecMonth = docRecMonth;
    }

    public void setDocRecYear(String docRecYear) {
        this.docRecYear = docRecYear;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docRecYear);
        dest.writeString(docRecMonth);
        dest.writeString(docRecDate);
    }
}
