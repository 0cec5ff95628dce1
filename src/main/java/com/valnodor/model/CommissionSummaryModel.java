/*
 * Maps a SOAP-style JSON commission summary response onto nested classes that Gson fills by the
 * names given in @SerializedName. The data path runs Envelope to Body to CommissionResponse to
 * CommmissionReturn, whose list holds the CommissionDetail rows. Only CommissionDetail is static
 * and Parcelable, so the detail rows can be passed between Android components without their
 * wrapper objects.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommissionSummaryModel extends BaseJsonResponse {

	
	/**
	 * The key keeps the SOAP namespace prefix, so this field is only filled when the JSON names it
	 * exactly "soapenv:Envelope".
	 */
	@SerializedName("soapenv:Envelope")
	private Envelope envelope;
	
	/**
	 * These nested classes, apart from CommissionDetail, are not static, so every instance belongs to an enclosing
	 * CommissionSummaryModel object.
	 */
	public class Envelope{
		
		/**
		 * Holds the namespace declaration attribute carried on the envelope, kept as a plain
		 * string.
		 */
		@SerializedName("xmlns:soapenv")
		private String xml;
		@SerializedName("soapenv:Body")
		private Body body;
		public String getXml() {
			return xml;
		}
		public void setXml(String xml) {
			this.xml = xml;
		}
		public Body getBody() {
			return body;
		}
		public void setBody(Body body) {
			this.body = body;
		}
		
		
		
	}
	
	public class Body{
		/**
		 * Reaching the detail list means calling each getter in turn, and any level absent from
		 * the JSON leaves its getter returning null, so callers need a null check at every step.
		 */
		@SerializedName("ns:CommissionSummaryServiceResponse")
		private CommissionResponse commissionResponse;

		public CommissionResponse getCommissionResponse() {
			return commissionResponse;
		}

		public void setCommissionResponse(CommissionResponse commissionResponse) {
			this.commissionResponse = commissionResponse;
		}
		
	}
	
	public class CommissionResponse{
		@SerializedName("ns:return")
		private CommmissionReturn commmissionReturn;

		public CommmissionReturn getCommmissionReturn() {
			return commmissionReturn;
		}

		public void setCommmissionReturn(CommmissionReturn commmissionReturn) {
			this.commmissionReturn = commmissionReturn;
		}
		
	}
	
	public class CommmissionReturn{
		/**
		 * The list stays null when this key is missing from the response, rather than becoming an
		 * empty list.
		 */
		@SerializedName("int-agent-commission-iO")
		private List<CommissionDetail> commissionDetails;

		public List<CommissionDetail> getCommissionDetails() {
			return commissionDetails;
		}

		public void setCommissionDetails(List<CommissionDetail> commissionDetails) {
			this.commissionDetails = commissionDetails;
		}
		
	}
	
	/**
	 * Being static lets CREATOR build instances without an enclosing CommissionSummaryModel, which
	 * the Parcelable round trip needs.
	 */
	public static class CommissionDetail implements Parcelable{
		private String branch;
		private String year;
		private String month;
		private String status;
		@SerializedName("commission-paid")
		private String commissionPaid;
		@SerializedName("pan-num")
		private String panNum;
		/**
		 * The JSON keys come from the annotations, so renaming agetName or agetId does not change
		 * parsing, while renaming their getters changes what callers must call.
		 */
		@SerializedName("agent-name")
		private String agetName;
		@SerializedName("agent-id")
		private String agetId;
		@SerializedName("bank-name")
		private String bankName;
		@SerializedName("bank-acc-no")
		private String bankAccountNumber;
		
		public CommissionDetail(){
			
		}
		
		/**
		 * Reads the ten strings in exactly the order writeToParcel writes them; adding or
		 * reordering a field needs both methods changed together, or values shift into the wrong
		 * fields.
		 */
		public CommissionDetail(Parcel in) {
			this.branch = in.readString();
			this.year = in.readString();
			this.month = in.readString();
			this.status = in.readString();
			this.commissionPaid = in.readString();
			this.panNum = in.readString();
			this.agetName = in.readString();
			this.agetId = in.readString();
			this.bankName = in.readString();
			this.bankAccountNumber = in.readString();
		}
		
		public String getBranch() {
			return branch;
		}
		public void setBranch(String branch) {
			this.branch = branch;
		}
		public String getYear() {
			return year;
		}
		public void setYear(String year) {
			this.year = year;
		}
		public String getMonth() {
			return month;
		}
		public void setMonth(String month) {
			this.month = month;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getCommissionPaid() {
			return commissionPaid;
		}
		public void setCommissionPaid(String commissionPaid) {
			this.commissionPaid = commissionPaid;
		}
		public String getPanNum() {
			return panNum;
		}
		public void setPanNum(String panNum) {
			this.panNum = panNum;
		}
		public String getAgetName() {
			return agetName;
		}
		public void setAgetName(String agetName) {
			this.agetName = agetName;
		}
		public String getAgetId() {
			return agetId;
		}
		public void setAgetId(String agetId) {
			this.agetId = agetId;
		}
		public String getBankName() {
			return bankName;
		}
		public void setBankName(String bankName) {
			this.bankName = bankName;
		}
		public String getBankAccountNumber() {
			return bankAccountNumber;
		}
		public void setBankAccountNumber(String bankAccountNumber) {
			this.bankAccountNumber = bankAccountNumber;
		}

		@Override
		public int describeContents() {
			// Returns 0 because only strings are written, with no file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(branch);
			dest.writeString(year);
			dest.writeString(month);
			dest.writeString(status);
			dest.writeString(commissionPaid);
			dest.writeString(panNum);
			dest.writeString(agetName);
			dest.writeString(agetId);
			dest.writeString(bankName);
			dest.writeString(bankAccountNumber);
		}
		
		/**
		 * Android uses this to rebuild CommissionDetail objects and arrays from a Parcel,
		 * delegating to the Parcel constructor.
		 */
		public static final Creator<CommissionDetail> CREATOR = new Creator<CommissionDetail>() {
			
			@Override
			public CommissionDetail[] newArray(int size) {
				return new CommissionDetail[size];
			}
			
			@Override
			public CommissionDetail createFromParcel(Parcel source) {
				return new CommissionDetail(source);
			}
		};
		
	}

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}
	
}
