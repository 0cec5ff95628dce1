/*
 * Maps the JSON form of the by-criteria proposal search response to ProposalDetailModel rows. It
 * uses the same Envelope, Body, ProposalResponse, ProposalReturn, ProposalSearch chain as
 * ProposalListModel. The nested classes share names with those in ProposalListModel but are
 * separate inner types, so objects from one model cannot be assigned to the other. This class does
 * not extend BaseJsonResponse and inherits nothing from it.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProposalSearchModel {

	@SerializedName("soapenv:Envelope")
	private Envelope envelope;

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}


	public class Envelope{


		@SerializedName("xmlns:soapenv")
		private String xml;
		@SerializedName("soapenv:Body")
		private Body body;

		public Body getBody() {
			return body;
		}

		public String getXml() {
			return xml;
		}

		public void setBody(Body body) {
			this.body = body;
		}

		public void setXml(String xml) {
			this.xml = xml;
		}
	}

	public class Body{

		/**
		 * Only this response element name differs from ProposalListModel; a body sent under the
		 * other name leaves proposalResponse null.
		 */
		@SerializedName("ns:AgentProposalSearchByCriteriaserviceResponse")
		private ProposalResponse proposalResponse;

		public ProposalResponse getProposalResponse() {
			return proposalResponse;
		}

		public void setProposalResponse(ProposalResponse proposalResponse) {
			this.proposalResponse = proposalResponse;
		}
	}

	public class ProposalResponse{


		@SerializedName("ns:return")
		private ProposalReturn proposalReturn;

		public ProposalReturn getProposalReturn() {
			return proposalReturn;
		}

		public void setProposalReturn(ProposalReturn proposalReturn) {
			this.proposalReturn = proposalReturn;
		}
	}

	public class ProposalReturn{
		@SerializedName("int-proposal-search-iO")
		private ProposalSearch proposalSearch;

		public ProposalSearch getProposalSearch() {
			return proposalSearch;
		}

		public void setProposalSearch(ProposalSearch proposalSearch) {
			this.proposalSearch = proposalSearch;
		}
	}
	public class ProposalSearch{

		/**
		 * Entries use the same ProposalDetailModel row format as ProposalListModel; an absent key
		 * leaves the list null rather than empty.
		 */
		@SerializedName("agency-proposal-search-dOList")
		private List<ProposalDetailModel> proposalDetailModels;

		public List<ProposalDetailModel> getProposalDetailModels() {
			return proposalDetailModels;
		}

		public void setProposalDetailModels(List<ProposalDetailModel> proposalDetailModels) {
			this.proposalDetailModels = proposalDetailModels;
		}
	}
}
