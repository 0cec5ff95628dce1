/*
 * Maps the JSON form of a SOAP proposal-search response down to a list of ProposalDetailModel
 * rows. The path runs through Envelope, Body, ProposalResponse, ProposalReturn and ProposalSearch.
 * Each is a plain holder whose field is null when its key is missing, so every level needs a null
 * check. Unlike the profile model, ProposalResponse here keeps no namespace string, only the
 * "ns:return" child.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProposalListModel extends BaseJsonResponse {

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
		 * Binds only the AgentProposalSearchserviceResponse element; the criteria search response
		 * uses a different key and is read through ProposalSearchModel.
		 */
		@SerializedName("ns:AgentProposalSearchserviceResponse")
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
		 * A missing key leaves this null rather than an empty list, and the getter returns the
		 * stored list itself.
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
