/*
 * Maps a SOAP-style JSON reply from the ns:CommissionPaidupaidServiceResponse key through the same
 * Envelope, Body, CommissionResponse and CommmissionReturn chain as CommissionFilterModel, ending
 * in a CommissionDetail that holds only an email status. The nested classes are separate types
 * from the like-named ones in the other commission models, so an instance of one cannot be passed
 * where another is expected. Only CommissionDetail is static and Parcelable.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommissionHistoricalModel extends BaseJsonResponse {

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }


    /**
     * Non-static, as are Body, CommissionResponse and CommmissionReturn, so creating one with new
     * needs an enclosing instance.
     */
    public class Envelope {
        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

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
         * Only this key is accepted at the body level; a reply under any other response name
         * leaves commissionResponse null.
         */
        @SerializedName("ns:CommissionPaidupaidServiceResponse")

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
         * Same int-agent-commission-iO key as the filter model, but here it maps to a detail
         * holding only email-status.
         */
        @SerializedName("int-agent-commission-iO")
        private CommissionDetail commissionDetails;

        public CommissionDetail getCommissionDetails() {
            return commissionDetails;
        }

        public void setCommissionDetails(CommissionDetail commissionDetails) {
            this.commissionDetails = commissionDetails;
        }
    }

    public static class CommissionDetail implements Parcelable {
        @SerializedName("email-status")
        private String status;

        public CommissionDetail() {
        }

        /**
         * Reads the single status string written by writeToParcel; a null status comes back as
         * null.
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
