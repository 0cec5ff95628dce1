/*
 * Maps a namespace-prefixed, SOAP-style JSON commission reply onto nested Gson beans: Envelope
 * holds Body, Body holds CommissionResponse, that holds CommmissionReturn, and that holds one
 * CommissionDetail with a policy number and a list of PolicyList rows. Callers walk the getters
 * down the chain, and a level is null when its key is missing from the JSON. Only CommissionDetail
 * and PolicyList are static and Parcelable, so the extracted detail and its rows can be written to
 * a Parcel while the wrapper levels cannot.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response type; it adds only the envelope field to BaseJsonResponse.
 */
public class CommissionFilterModel extends BaseJsonResponse {

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }


    /**
     * The nested classes other than the parcelable ones are non-static, so each instance keeps a
     * reference to its enclosing object and needs one to be created.
     */
    public class Envelope {
        public String getXml() {
            return xml;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

        /**
         * Gson stores the xmlns:soapenv attribute as a plain string; the blank line below does not
         * detach this annotation from the xml field.
         */
        @SerializedName("xmlns:soapenv")

        private String xml;

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        /**
         * The body sits under soapenv:Body; a null body means the envelope carried no such key.
         */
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
         * The filter service response (policy search), or the summary service response that the
         * search screen's status/month/year filter asks for. The historical and mini models use
         * their own keys at this level.
         */
        @SerializedName(value = "ns:CommissionFilterServiceResponse", alternate = "ns:CommissionSummaryServiceResponse")

        private CommissionResponse commissionResponse;
    }

    /**
     * Middle layer whose only content is the ns:return object.
     */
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
         * Read as a single object, not an array, so the value under int-agent-commission-iO has to
         * be one JSON object for Gson to fill this field.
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

    /**
     * Static, unlike the wrapper classes, so Android can build it through CREATOR without an
     * enclosing instance; parceling writes policyNum and then the row list.
     */
    public static class CommissionDetail implements Parcelable {

        @SerializedName("policy-num")
        private String policyNum;
        /**
         * Rows come from the commission-map-view-dOList array; each row also carries its own
         * policy-num.
         */
        @SerializedName("commission-map-view-dOList")
        private List<PolicyList> list;

        public CommissionDetail() {
        }

        /**
         * Reads policyNum first and the list second, mirroring writeToParcel. The class loader of
         * CommissionDetail is passed so readList can resolve the class name stored with each
         * element and reach PolicyList's CREATOR; without a suitable loader the rows cannot be
         * rebuilt.
         */
        public CommissionDetail(Parcel in) {
            policyNum = in.readString();
            ClassLoader cl = CommissionDetail.class.getClassLoader();
            // Starting from an empty list means a list written as null, which Parcel records as
            // length -1, adds no elements and is read back as an empty list rather than null.
            list  = new ArrayList<>();
            in.readList(list, cl);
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

        public List<PolicyList> getList() {
            return list;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public void setList(List<PolicyList> list) {
            this.list = list;
        }

        public void setPolicyNum(String policyNum) {
            this.policyNum = policyNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * policyNum has to be written before the list because the constructor reads in that order;
         * writeList stores each PolicyList with its class name ahead of its own fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(policyNum);
            parcel.writeList(list);
        }
    }

    public static class PolicyList implements Parcelable {
        private String product;
        private String year;
        private String month;
        private String status;
        @SerializedName("commission-percentage")
        private String commPer;
        @SerializedName("issue-dt")
        private String issueDate;
        @SerializedName("policy-holder")
        private String memberName;
        @SerializedName("application-inward-dt")
        private String inwardDate;
        @SerializedName("commission-amt")
        private String commAmt;
        @SerializedName("net-premium")
        private String premium;
        @SerializedName("policy-num")
        private String policyNum;

        public PolicyList() {
        }

        /**
         * Reads the eleven strings in the order writeToParcel writes them: product, year, month,
         * status, commPer, issueDate, memberName, inwardDate, commAmt, premium, policyNum.
         * Swapping, say, commAmt and premium in only one of the two methods would show the premium
         * as the commission and the commission as the premium.
         */
        public PolicyList(Parcel in) {
            product = in.readString();
            year = in.readString();
            month = in.readString();
            status = in.readString();
            commPer = in.readString();
            issueDate = in.readString();
            memberName = in.readString();
            inwardDate = in.readString();
            commAmt = in.readString();
            premium = in.readString();
            policyNum = in.readString();
        }

        public static final Creator<PolicyList> CREATOR = new Creator<PolicyList>() {
            @Override
            public PolicyList createFromParcel(Parcel in) {
                return new PolicyList(in);
            }

            @Override
            public PolicyList[] newArray(int size) {
                return new PolicyList[size];
            }
        };

        public String getCommAmt() {
            return commAmt;
        }

        public String getCommPer() {
            return commPer;
        }

        public String getInwardDate() {
            return inwardDate;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMonth() {
            return month;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public String getPremium() {
            return premium;
        }

        public String getProduct() {
            return product;
        }

        public String getStatus() {
            return status;
        }

        public String getYear() {
            return year;
        }

        public void setCommAmt(String commAmt) {
            this.commAmt = commAmt;
        }

        public void setCommPer(String commPer) {
            this.commPer = commPer;
        }

        public void setInwardDate(String inwardDate) {
            this.inwardDate = inwardDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setPolicyNum(String policyNum) {
            this.policyNum = policyNum;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Returns 0: no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keeps the same order as the Parcel constructor; the flags argument is ignored.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(product);
            parcel.writeString(year);
            parcel.writeString(month);
            parcel.writeString(status);
            parcel.writeString(commPer);
            parcel.writeString(issueDate);
            parcel.writeString(memberName);
            parcel.writeString(inwardDate);
            parcel.writeString(commAmt);
            parcel.writeString(premium);
            parcel.writeString(policyNum);
        }
    }
}
