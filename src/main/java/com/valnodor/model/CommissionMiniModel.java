/*
 * Maps a SOAP-style JSON ministatement reply, found under ns:MinistatementServiceResponse and then
 * int-ministatement-iO, through an Envelope, Body, CommissionResponse and CommmissionReturn chain
 * to a CommissionDetail holding one status string. The chain mirrors the other commission models
 * but uses its own keys and its own nested types. Only the final CommissionDetail is static and
 * Parcelable, so it alone can be written to a Parcel.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommissionMiniModel extends BaseJsonResponse {

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }


    /**
     * Non-static like the other wrappers here, so creating one with new needs an enclosing
     * CommissionMiniModel.
     */
    public class Envelope {
        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        /**
         * The namespace attribute is kept as a plain string; the annotation still applies to the
         * field across the blank line.
         */
        @SerializedName("xmlns:soapenv")

        private String xml;

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        @SerializedName("soapenv:Body")
        private Body body;
    }

    public class Body {
        public CommissionResponse getCommissionResponse() {
            return commissionResponse;
        }

        public void setCommissionResponse(CommissionResponse commissionResponse) {
            this.commissionResponse = commissionResponse;
        }

        /**
         * Any other response name at this level leaves commissionResponse null.
         */
        @SerializedName("ns:MinistatementServiceResponse")

        private CommissionResponse commissionResponse;
    }

    public class CommissionResponse {
        public CommmissionReturn getCommmissionReturn() {
            return commmissionReturn;
        }

        public void setCommmissionReturn(CommmissionReturn commmissionReturn) {
            this.commmissionReturn = commmissionReturn;
        }

        @SerializedName("ns:return")
        private CommmissionReturn commmissionReturn;
    }

    public class CommmissionReturn {
        /**
         * A single object is expected under this key; Gson fails if the value is an array instead.
         */
        @SerializedName("int-ministatement-iO")
        private CommissionDetail commissionDetails;

        public CommissionDetail getCommissionDetails() {
            return commissionDetails;
        }

        public void setCommissionDetails(CommissionDetail commissionDetails) {
            this.commissionDetails = commissionDetails;
        }
    }

    /**
     * Holds only a status string, which has no @SerializedName key, unlike the historical model's
     * email-status.
     */
    public static class CommissionDetail implements Parcelable{
        private String status;

        public CommissionDetail() {
        }

        /**
         * Reads back the one string writeToParcel writes; null survives the round trip.
         */
        public CommissionDetail(Parcel in) {
            status = in.readString();
        }

        /**
         * Android finds this field by name; createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<CommissionDetail> CREATOR = new Creator<CommissionDetail>() {
            @Override
            public CommissionDetail createFromParcel(Parcel in) {
                return new CommissionDetail(in);
            }

            @Override
            public CommissionDetail[] newArray(int size) {
                return new CommissionDetail[size];
            }
        };

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(status);
        }
    }
}
