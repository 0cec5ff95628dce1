/*
 * Collects answers about existing insurance and per-member health and lifestyle questionnaires for
 * a combined health and life proposal, then submits it through a chain of server calls. Proposal
 * data arrives as fragment arguments, and member answers return from PMLIQuestionDialogFragment
 * into questionAnswers. Continue validates both and calls sendRequest(56). Each successful reply
 * in onResult starts the next step: create the policy, upload each entry of documents, fetch and
 * upload the quotation PDF, then fetch and upload the proposal PDF. The summary fragment opens
 * last. Builders share state through fields such as applicationNo, documentIndex, smokerFlags and
 * existingPolicies, so earlier steps must set them before later builders read them.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.ContactDetailRequestModel;
import com.valnodor.model.NomineeDetailRequestModel;
import com.valnodor.model.PMLIInsuredRequestModel;
import com.valnodor.model.ProposerDetailRequestModel;
import com.valnodor.model.healthlifeplan.AppointeeDetailRequestModel;
import com.valnodor.model.healthlifeplan.BaseModelMobilityStatus;
import com.valnodor.model.healthlifeplan.ContactDetail2RequestModel;
import com.valnodor.model.healthlifeplan.ContactDetail3RequestModel;
import com.valnodor.model.healthlifeplan.ContactDetail4RequestModel;
import com.valnodor.model.healthlifeplan.DocumentModel;
import com.valnodor.model.healthlifeplan.EmailDetailHealthLife;
import com.valnodor.model.healthlifeplan.EmploymentDetailReqModel;
import com.valnodor.model.healthlifeplan.FamilyDetailRequestModel;
import com.valnodor.model.healthlifeplan.InsuranceRequestModel;
import com.valnodor.model.healthlifeplan.MemberDetailModel;
import com.valnodor.model.healthlifeplan.PMLIQuestionDialogModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Beneficiaries;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Beneficiary;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Branchsrcdtlssales;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Citizencountrys;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Combilifestyle;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Combilifestyleinfo;
import com.valnodor.model.healthlifeplan.create_pmli_policy.CreatePMLIPolicyModel;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Declaration;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Existhealthpolicies;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Existhealthpolicy;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Existnonlifeins;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Existpolicies;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Existpolicy;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Financialreport;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Insrepository;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Insured;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Insuredmedicalquestions;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Insuredmedicalquestn;
import com.valnodor.model.healthlifeplan.create_pmli_policy.InsuredproposedDetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Jointlifedetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Lifestyleinfo;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Medicaldetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Member_list;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Members;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Payerdetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Payment;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Paymentdetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Payments;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Pidetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Podetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Productdetails;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Taxpayercountrys;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Tma;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Tma_body;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Tma_fault;
import com.valnodor.model.healthlifeplan.create_pmli_policy.Tma_header;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Document;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Documents;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Information;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.IntUploadPMLIDocumentIO;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Page;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Pages;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.PostDocumentData;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.TmaBody;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.TmaFault;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.TmaHeader;
import com.valnodor.model.pmlirequest.IntPMLIPDFIO;
import com.valnodor.model.pmlirequest.PmliUploadDocumentIO;
import com.valnodor.model.pmliresponse.QuotationPdfResponse;
import com.valnodor.model.pmliresponse.QuotationUploadPdfResponse;
import com.valnodor.util.AmountUtils;
import com.valnodor.util.AppLogger;
import com.valnodor.util.CompanyCodes;
import com.valnodor.util.OccupationCodes;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExistingInsuranceFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback, CompoundButton.OnCheckedChangeListener {

	private View rootView;
	private Spinner haveInsuranceSpinner, noOfInsuranceSpinner;
	private LinearLayout questionButtons;
	LinearLayout insuranceCountContainer;
	private Button continueButton;
	/**
	 * Index 0 is a prompt, not an answer. onContinueClicked rejects it by comparing the selected
	 * text, and buildProposerDetails only checks whether "Yes" is selected.
	 */
	private String[] haveInsuranceOptions = { "Have existing insurance?", "Yes", "No" };
	/**
	 * Position 0 is the prompt, and onItemSelected clears all rows when it is chosen. Every other
	 * entry is parsed with Integer.parseInt as the row count, so each one must stay a plain
	 * integer string.
	 */
	private String[] noOfInsuranceOptions = { "No. of insurance", "1", "2", "3", "4", "5", "6" };
	private String[] relationOptions = { "Self" };
	/**
	 * The first entry is the prompt. collectExistingPolicies rejects a row whose selection equals
	 * this exact text, line break included, so editing the prompt here means editing that
	 * comparison too.
	 */
	private String[] acceptanceTermOptions = { "Acceptance terms (Std./with extra/postponed/declined\n/withdrawn/restricted benefits)", "Standard", "With Extra", "Postponed", "Declined", "Withdrawn", "Restricted Benefits" };
	/**
	 * Insured members in the order received. Position i becomes member id i+1, which is used for
	 * the question buttons, the questionAnswers keys and the Insured ids.
	 */
	private ArrayList<PMLIInsuredRequestModel> insuredMembers;
	PMLIQuestionDialogFragment questionDialog;
	/**
	 * Questionnaire answers keyed by 1-based member id. An entry is replaced whole each time that
	 * member's dialog returns OK. Continue proceeds only when there is one entry per insured
	 * member.
	 */
	private HashMap<Integer, ArrayList<PMLIQuestionDialogModel>> questionAnswers;
	/**
	 * One Y or N per answer list that contains question 15. buildCombiLifestyleInfo rebuilds it
	 * and buildProductDetails reads it by member position, so the lifestyle section must be built
	 * first.
	 */
	private ArrayList<String> smokerFlags;
	View noOfInsuranceView;
	/**
	 * faAcceptDate is fixed when the view is created, formatted dd-MMM-yyyy, and is sent as the
	 * acceptance and online instrument date. userId comes from preferences and is empty when the
	 * key is missing.
	 */
	private String faAcceptDate, userId;
	private PrefsHelper preferences5;
	/**
	 * Filled by collectExistingPolicies when Continue is pressed with "Yes" selected.
	 * buildProposerDetails reads it later, while the create request is being built.
	 */
	ArrayList<Existpolicy> existingPolicies;
	/**
	 * Passed to DateUtils2.formatDateParts to reformat the dash-separated dates of members,
	 * nominee, insured and proposer before they are sent.
	 */
	private String dateFormat = "dd-MMM-yyyy", dateSeparator = "-";

	private PolicyDetailHealthLifeRequestModel policyRequest;
	private PolicyDetailHealthLifeResponseModel policyResponse;
	private ProposerDetailRequestModel proposer;
	private FamilyDetailRequestModel family;
	private ContactDetailRequestModel localAddress;
	private ContactDetail2RequestModel permanentAddress;
	private ContactDetail3RequestModel jurisdictionAddress;
	private ContactDetail4RequestModel addressProof;
	private InsuranceRequestModel insuranceRequest;
	private EmploymentDetailReqModel employmentDetail;
	private NomineeDetailRequestModel nominee;
	private AppointeeDetailRequestModel appointee;
	/**
	 * Names are first name, a space, then last name, for the summary screen. appointeeName stays
	 * empty without an appointee. The other strings are filled one by one as the request chain
	 * advances and are read by the next step.
	 */
	String nomineeName, appointeeName = "", createPolicyRequest, createPolicyResponse, applicationNo, benefitIllustrationData, proposalPdfData;
	TextView previousStep1, previousStep2;

	/**
	 * Files uploaded one per request 57, in the order buildDocumentList adds them. documentIndex
	 * points at the file being sent and is reset to 0 when creation starts and after the last
	 * upload succeeds.
	 */
	private ArrayList<DocumentModel> documents = new ArrayList<>();
	int documentIndex = 0;
	/**
	 * Kept separately because request 582 encodes this same photo again as the proposal's
	 * pdfByteData.
	 */
	DocumentModel piPhotoDocument;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_existing_insurance, null);
		// Views must be bound before adapters and listeners are attached. setupSpinners also
		// inflates one insurance row, so the row container must already be found.
		bindViews();
		setupSpinners();
		setListeners();

		faAcceptDate = DateUtils2.formatMillis(Calendar.getInstance().getTimeInMillis(), "dd-MMM-yyyy");
		preferences5 = new PrefsHelper(activity, getString(R.string.app_name));
		userId = preferences5.getString("user_id", "");

		// JSON strings are parsed with Gson and the rest are Parcelables. The nominee is
		// dereferenced at once, so the arguments must carry one. The appointee is optional.
		if (getArguments() != null) {
			policyRequest = getArguments().getParcelable("health_life_policy");
			policyResponse = getArguments().getParcelable("health_life_policy_server");
			Gson g = new Gson();
			proposer = g.fromJson(getArguments().getString("health_life_proposer_detail"), ProposerDetailRequestModel.class);
			family = g.fromJson(getArguments().getString("health_life_family_detail"), FamilyDetailRequestModel.class);
			localAddress = g.fromJson(getArguments().getString("health_life_local_address"), ContactDetailRequestModel.class);
			permanentAddress = g.fromJson(getArguments().getString("health_life_permanent_address"), ContactDetail2RequestModel.class);
			jurisdictionAddress = g.fromJson(getArguments().getString("health_life_juridiction_address"), ContactDetail3RequestModel.class);
			addressProof = g.fromJson(getArguments().getString("health_life_address_proof"), ContactDetail4RequestModel.class);
			insuranceRequest = g.fromJson(getArguments().getString("health_life_insurance_detail"), InsuranceRequestModel.class);
			employmentDetail = g.fromJson(getArguments().getString("health_life_employment_detail"), EmploymentDetailReqModel.class);
			insuredMembers = getArguments().getParcelableArrayList("memberDetailList");
			nominee = getArguments().getParcelable("health_life_nominee_detail");
			nomineeName = nominee.getFirstName() + " " + nominee.getLastName();
			appointee = getArguments().getParcelable("health_life_appointee_detail");
			if (appointee != null) {
				appointeeName = appointee.getFirstName() + " " + appointee.getLastName();
			}
		}
		// Without an appointee, the two previous-step labels are switched to general and nominee
		// details. This also runs when no arguments were passed.
		if(appointee == null){
			previousStep1.setText(getResources().getString(R.string.general_details));
			previousStep2.setText(getResources().getString(R.string.nominee_details));
		}
		// questionAnswers must exist before a member button can deliver answers. addMemberButtons
		// needs insuredMembers from the arguments, so it runs after them.
		questionAnswers = new HashMap<>();
		addMemberButtons();

		// Reads proposer, permanentAddress and addressProof, so it must follow argument parsing.
		buildDocumentList();

		return rootView;
	}

	/**
	 * Fixes the upload order: age proofs, identity proofs, the PI photo, permanent address proofs,
	 * optional OVD proofs, optional PAN proof, then the SP and applicant declaration images. With
	 * no OVD or PAN proof, the two declarations follow the address proofs directly.
	 */
	private void buildDocumentList(){
		documents = new ArrayList<>();
		for (DocumentModel d : proposer.getAgeProofDocumentList())
			documents.add(d);
		for (DocumentModel d : proposer.getIdentityProofDocumentList())
			documents.add(d);
		// The photo is added to the upload list and also kept in piPhotoDocument, because the
		// proposal PDF request attaches it separately.
		documents.add(proposer.getPiPhotoData());
		piPhotoDocument = proposer.getPiPhotoData();
		for (DocumentModel d : permanentAddress.getAddressProofDocumentList())
			documents.add(d);

		// A null or empty OVD list adds nothing. The PAN proof below is likewise added only when
		// present.
		if (addressProof.getOvdProofDocumentList() != null && addressProof.getOvdProofDocumentList().size() != 0){
			for (DocumentModel d : addressProof.getOvdProofDocumentList())
				documents.add(d);
		}
		if(addressProof.getPanProofData() != null)
		 documents.add(addressProof.getPanProofData());
		// The two declaration images come from app assets and are always the last two uploads.
		documents.add(createDocumentModel("sp_declaration"));
		documents.add(createDocumentModel("applicant_declaration"));

		AppLogger.log("eclipse doclist size", documents.size() +"");
	}

	/**
	 * Reads the file with one read call into a buffer sized from its length cast to int, then
	 * Base64-encodes the bytes read using DEFAULT flags. DEFAULT wraps lines every 76 characters.
	 * On an IOException, such as a missing file, it logs the trace and returns an empty string.
	 * That empty string then becomes the page data or pdfByteData.
	 */
	public String encodeFileToBase64(String path)
	{
		String base64 = "";
		try {
			File file = new File(path);
			byte[] buffer = new byte[(int) file.length()];
			FileInputStream inputStream = new FileInputStream(file);
			int length;
			try {
				length = inputStream.read(buffer);
			} finally {
				inputStream.close();
			}
			base64 = Base64.encodeToString(buffer, 0, length,
					Base64.DEFAULT);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return base64;
	}

	private void bindViews() {
		haveInsuranceSpinner = rootView.findViewById(R.id.spnrHaveInsurance);
		noOfInsuranceSpinner = rootView.findViewById(R.id.spnrNoOFInsurance);
		noOfInsuranceView = rootView.findViewById(R.id.viewNoOfInsurance);
		previousStep1 = rootView.findViewById(R.id.txvPreviousStep1);
		previousStep2 = rootView.findViewById(R.id.txvpreviousStep2);
		questionButtons = rootView.findViewById(R.id.layout_question_btns);
		continueButton = rootView.findViewById(R.id.btnContinue);
		insuranceCountContainer = rootView.findViewById(R.id.llInsuranceCountContainer);
	}

	/**
	 * Runs one step of the chain by request code. Each case shows progress, builds its JSON body,
	 * throws on an empty body and queues a POST. Its ResponseHandler returns the same code to
	 * onResult. Any exception, including parse errors from model values, reaches the catch, which
	 * hides progress and shows a generic toast, ending the chain. Offline, it only shows a toast.
	 */
	private void sendRequest(int requestCode) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, getString(R.string.no_network));
			return;
		}
		try {
			FormStringRequest req = null;
			switch (requestCode) {

				case 56:
					showProgress(getString(R.string.creating_proposal_no));
					// Every creation restarts the uploads at the first document, so pressing
					// Continue again after a failed upload resends all files.
					documentIndex = 0;
					createPolicyRequest = buildCreatePolicyJson();
					AppLogger.log("eclipse rb create policy", createPolicyRequest);
					if (StringUtils.isEmpty(createPolicyRequest))
						throw new Exception("Request body null, problem in creating request");
					req = FormStringRequest.newPost("https://mobility.example/api/instaBiz/pmliCreatePolicy.json", new ResponseHandler(this, 56),
							createPolicyRequest, "application/json",
							RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
					MainApplication.getInstance().getDataStore().addToRequestQueue(req, "CreatePmliProposal");
					break;

				case 57:
					// Sends documents.get(documentIndex). onResult advances the index before
					// calling this case again.
					showProgress("Uploading " + documents.get(documentIndex).getFileName());
					String postDocumentRequest = buildPostDocumentJson();
					AppLogger.log("eclipse rb uploaddoc", postDocumentRequest);
					if (StringUtils.isEmpty(postDocumentRequest))
						throw new Exception("Request body null, problem in creating request");
					req = FormStringRequest.newPost("https://mobility.example/api/instaBiz/uploadPMLIPostSubmitDocument.json", new ResponseHandler(this, 57),
							postDocumentRequest, "application/json",
							RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
					MainApplication.getInstance().getDataStore().addToRequestQueue(req, "UploadPmliDoc");
					break;
				// Requests the quotation PDF by quotation id. On success, onResult stores the
				// returned data string as benefitIllustrationData and starts 581.
				case 580:
					showProgress("Loading quot pdf..");
					String quotPdfRequest = buildQuotationPdfJson();
					AppLogger.log("eclipse rb quot pdf", quotPdfRequest);
					if (StringUtils.isEmpty(quotPdfRequest))
						throw new Exception("Request body null, problem in creating request");
					req = FormStringRequest.newPost("https://mobility.example/api/instaBiz/pmliPDF.json", new ResponseHandler(this, 580),
							quotPdfRequest, "application/json",
							RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
					MainApplication.getInstance().getDataStore().addToRequestQueue(req, "quotpdf");
					break;
				// Uploads the benefit illustration under applicationNo, so it needs the replies of
				// both 56 and 580.
				case 581:
					showProgress("Uploading quot pdf..");
					String quotUploadRequest = buildBenefitIllustrationUploadJson();
					AppLogger.log("eclipse rb quotUpload", quotUploadRequest);
					if (StringUtils.isEmpty(quotUploadRequest))
						throw new Exception("Request body null, problem in creating request");
					req = FormStringRequest.newPost("https://mobility.example/api/instaBiz/pmliUploadDocumentService.json", new ResponseHandler(this, 581),
							quotUploadRequest, "application/json",
							RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
					MainApplication.getInstance().getDataStore().addToRequestQueue(req, "uploadquot");
					break;
				// Rebuilds the full create-policy JSON and adds the application number and the
				// Base64 PI photo into tma.tma_header. If adding them fails, the exception is only
				// logged and the body is still sent as built.
				case 582:
					showProgress("Loading Proposal..");
					String proposalRequest = buildCreatePolicyJson();
					JSONObject proposl = new JSONObject(proposalRequest);
					try{
						JSONObject header = proposl.getJSONObject("tma").getJSONObject("tma_header");
						header.put("pmliPropNum", applicationNo);
						header.put("pdfByteData", encodeDocumentFile());
						AppLogger.log("eclipse rb pmliProposal", proposalRequest);
					}catch (Exception e){
						AppLogger.log("eclipse excep pmliproppdf", e.getMessage());
					}
					// The body is taken from the edited JSONObject, so the header additions reach
					// the request.
					proposalRequest = proposl.toString();
					if (StringUtils.isEmpty(proposalRequest))
						throw new Exception("Request body null, problem in creating request");
					req = FormStringRequest.newPost("https://mobility.example/api/instaBiz/pmliProposalFormPdf.json", new ResponseHandler(this, 582),
							proposalRequest, "application/json",
							RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
					MainApplication.getInstance().getDataStore().addToRequestQueue(req, "pmliProposal");
					break;
				case 583:
					// Uploads the proposal PDF that request 582 returned. Its success is the last
					// step before the summary opens.
					showProgress("Uploading PMLI Proposal..");
					String pmliProposalUpload = buildProposalUploadJson();
					AppLogger.log("eclipse rb uploadpmliproposal", pmliProposalUpload);
					if (StringUtils.isEmpty(pmliProposalUpload))
						throw new Exception("Request body null, problem in creating request");
					req = FormStringRequest.newPost("https://mobility.example/api/instaBiz/pmliUploadDocumentService.json", new ResponseHandler(this, 583),
							pmliProposalUpload, "application/json",
							RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
					MainApplication.getInstance().getDataStore().addToRequestQueue(req, "pmliProposalUpload");
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			dismissProgress();
			ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
		}

    }

	/**
	 * Encodes piPhotoDocument's file. It returns an empty string if the file cannot be read.
	 */
	private String encodeDocumentFile(){
		return encodeFileToBase64(piPhotoDocument.getFilePath());
	}

	/**
	 * Assembles the submission as tma with a header, a body and an empty fault. The body parts are
	 * built in the order written. buildCombiLifestyleInfo must run before buildProductDetails,
	 * because it refills the smokerFlags that the member list reads. buildProposerDetails uses
	 * existingPolicies and the insurance spinner as they are when this runs.
	 */
	private String buildCreatePolicyJson() {
		CreatePMLIPolicyModel request = new CreatePMLIPolicyModel();
		Tma tma = new Tma();
		Tma_body body = new Tma_body();
		body.setCombilifestyleinfo(buildCombiLifestyleInfo());
		body.setProductdetails(buildProductDetails());
		body.setBranchsrcdtlssales(buildBranchSalesDetails());
		body.setInsuredproposedDetails(buildInsuredProposedDetails());
		body.setInsuredmedicalquestions(buildInsuredMedicalQuestions());
		body.setLifestyleinfo(new Lifestyleinfo());
		body.setPidetails(buildProposerDetails());
		body.setJointlifedetails(buildJointLifeDetails());
		body.setPodetails(buildPoDetails());
		body.setMedicaldetails(buildMedicalDetails());
		body.setPaymentdetails(buildPaymentDetails());
		body.setPayerdetails(buildPayerDetails());
		body.setFinancialreport(buildFinancialReport());
		body.setDeclaration(buildDeclaration());
		tma.setTma_body(body);
		tma.setTma_header(buildTmaHeader());
		tma.setTma_fault(new Tma_fault());

		request.setTma(tma);

		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		// With HTML escaping off, characters such as <, >, & and = in names or addresses are
		// written literally rather than as Gson's Unicode escapes. Pretty printing only adds
		// whitespace.
		builder.disableHtmlEscaping();
		Gson gson = builder.create();

		return gson.toJson(request, CreatePMLIPolicyModel.class);

	}

	/**
	 * Nests the current document as IntUploadPMLIDocumentIO, then PostDocumentData, then a Tma
	 * with header, body information and an empty fault. The upload Tma is written with its full
	 * package name because the imported Tma belongs to the create-policy model.
	 */
	private String buildPostDocumentJson(){

		PostDocumentData documentData = new PostDocumentData();
		com.valnodor.model.healthlifeplan.upload_pmli_doc.Tma tma = new com.valnodor.model.healthlifeplan.upload_pmli_doc.Tma();
		TmaHeader tmaHeader = buildPostDocumentHeader();
		TmaBody tmaBody = new TmaBody();
		Information information = buildDocumentInformation();
		tmaBody.setInformation(information);
		tma.setTma_header(tmaHeader);
		tma.setTma_body(tmaBody);
		tma.setTma_fault(new TmaFault());
		documentData.setTma(tma);

		IntUploadPMLIDocumentIO documentRequest = new IntUploadPMLIDocumentIO();

		documentRequest.setPostDocumentData(documentData);

		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		builder.disableHtmlEscaping();
		Gson gson = builder.create();

		return gson.toJson(documentRequest, IntUploadPMLIDocumentIO.class);

	}

	/**
	 * Asks for the PDF of type QUOTATION with the quotation id as transaction id and an empty
	 * email. Gson's default HTML escaping stays on here.
	 */
	private String buildQuotationPdfJson() {

		IntPMLIPDFIO request = new IntPMLIPDFIO();
		request.setEmailId("");
		request.setPdfType("QUOTATION");
		request.setTransactionId(policyResponse.getQuotationId());

		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		Gson gson = builder.create();

		return gson.toJson(request, IntPMLIPDFIO.class);

	}

	/**
	 * Wraps the Base64 benefit illustration from request 580 with applicationNo from request 56.
	 * Document class and title are both BenefitIllustration.
	 */
	private String buildBenefitIllustrationUploadJson(){
		PmliUploadDocumentIO request = new PmliUploadDocumentIO();
		request.setApplicationNo(applicationNo);
		request.setLoginId("11027070");
		request.setLoginType(1);
		request.setClientId("123456");
		request.setDocumentClass("BenefitIllustration");
		request.setDocumentTitle("BenefitIllustration");
		request.setDocumentScope("5");
		request.setDocumentContent(benefitIllustrationData);

		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		Gson gson = builder.create();

		GsonBuilder builder1 = new GsonBuilder();
		builder1.setPrettyPrinting();
		builder1.disableHtmlEscaping();
		Gson gson1 = builder1.create();

		// Serialized with HTML escaping off, so the Base64 padding = and other characters stay
		// literal instead of becoming Unicode escapes.
		String benefitIllustUploadReq = gson1.toJson(request, PmliUploadDocumentIO.class);

		return benefitIllustUploadReq;
	}

	/**
	 * Same upload shape as the benefit illustration, but carries the proposal PDF from request 582
	 * under class and title ML_GenericAppForm.
	 */
	private String buildProposalUploadJson(){
		PmliUploadDocumentIO request = new PmliUploadDocumentIO();
		request.setApplicationNo(applicationNo);
		request.setLoginId("11027070");
		request.setLoginType(1);
		request.setClientId("123456");
		request.setDocumentClass("ML_GenericAppForm");
		request.setDocumentTitle("ML_GenericAppForm");
		request.setDocumentScope("5");
		request.setDocumentContent(proposalPdfData);

		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		Gson gson = builder.create();

		GsonBuilder builder1 = new GsonBuilder();
		builder1.disableHtmlEscaping();
		Gson gson1 = builder1.create();

		// This Gson has no pretty printing and no HTML escaping, so the Base64 content is sent
		// compact and unescaped.
		String proposalUploadReq = gson1.toJson(request, PmliUploadDocumentIO.class);

		return proposalUploadReq;
	}

	/**
	 * Fixed header for each document upload. The conversation id is set to an empty string, so the
	 * key still appears in the JSON.
	 */
	private TmaHeader buildPostDocumentHeader(){

		TmaHeader header = new TmaHeader();
		header.setSourcesystem("MOS");
		header.setSourcecountry("India");
		header.setUniquekey("11027070");
		header.setTransaction("PostDocumentDetails");
		header.setConversationid("");

		return header;
	}

	/**
	 * Combines fixed agent values with the logged-in user id and the quotation id. The premium
	 * strings are parsed with Double.parseDouble, so a null or non-numeric value throws, and
	 * sendRequest turns that into a generic error. Both tax fields take MODAL_PREM_TAX, and
	 * premiumamount takes the life premium.
	 */
	private Tma_header buildTmaHeader() {

		Tma_header header = new Tma_header();
		header.setAgentcode("22221136");
		header.setAgenttype("RA");
		header.setSubChannel("NA");
		header.setAgentprodtype("RA");
		header.setAgentId(userId);
		header.setUsercode("11027070");
		header.setTransaction("SubmitApplication");
		header.setUniquekey("11027070");
		header.setSourcesystem("RHI");
		header.setSourcecountry("India");
		header.setLeadid("");
		header.setFnaid("");
		header.setDeviceid("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA4");
		header.setQuoteid(policyResponse.getQuotationId());
		double premium = Double.parseDouble(AmountUtils.addAmounts(policyResponse.getPremiumHealth(), policyResponse.getPremiumLife()));
		header.setPremiumamount(Double.parseDouble(policyResponse.getPremiumLife()));
		header.setPremiumamountwstax(Double.parseDouble(policyResponse.getBiJsonData().getMODAL_PREM_TAX()));
		header.setModalpremiumtax(Double.parseDouble(policyResponse.getBiJsonData().getMODAL_PREM_TAX()));

		return header;
	}

	/**
	 * Every witness field is set to an empty string. Gson leaves out null fields by default, so
	 * these empty values keep each key present in the request.
	 */
	private Declaration buildDeclaration() {

		Declaration declaration = new Declaration();
		declaration.setWititle("");
		declaration.setWifirstname("");
		declaration.setWilastname("");
		declaration.setWigender("");
		declaration.setWidate("");
		declaration.setWimailaddressline1("");
		declaration.setWimailaddressstate("");
		declaration.setWimaildistrict("");
		declaration.setWimailaddresscity("");
		declaration.setWimailaddresspin("");
		declaration.setWimailaddresscountry("");
		declaration.setWimailaddressstate_("");
		declaration.setWimailaddresscountry_("");
		declaration.setTxtwitnessdistrict("");
		declaration.setTxtwitnessthercity("");
		declaration.setWimailaddressline2("");
		declaration.setWimailaddressline3("");
		declaration.setWimailothercity("");
		declaration.setWimidname("");
		declaration.setWiotherstate("");

		return declaration;
	}

	/**
	 * Fixed medical answers, with weight in kgs and height in cms.
	 */
	private Medicaldetails buildMedicalDetails() {

		Medicaldetails medicaldetails = new Medicaldetails();
		medicaldetails.setFemalecsection("N");
		medicaldetails.setIsfemalepregnant("N");
		medicaldetails.setReproductiveorgans("N");
		medicaldetails.setUnitforweight("kgs");
		medicaldetails.setUnitforheight("cms");

		return medicaldetails;
	}

	/**
	 * Only the payer's gender is set. Every other field keeps the model's defaults.
	 */
	private Payerdetails buildPayerDetails() {

		Payerdetails payerdetails = new Payerdetails();
		payerdetails.setPpgender("M");

		return payerdetails;
	}

	/**
	 * Each nested section is an empty Gson JsonObject, so it serializes as {} and the key is
	 * present with no content.
	 */
	private Podetails buildPoDetails() {

		Podetails podetails = new Podetails();
		podetails.setCitizencountrys(new JsonObject());
		podetails.setExistnonlifeins(new JsonObject());
		podetails.setInsrepository(new JsonObject());
		podetails.setTaxpayercountrys(new JsonObject());

		return podetails;
	}

	/**
	 * Records one online payment. Its amount is MODAL_PREM_TAX from the premium breakdown, its
	 * date is faAcceptDate and its reference number is the quotation id.
	 */
	private Paymentdetails buildPaymentDetails() {
		String premPayable = policyResponse.getBiJsonData().getMODAL_PREM_TAX();
		Paymentdetails paymentdetails = new Paymentdetails();
		paymentdetails.setModeofpayment_("Payment gateway (Online Collen)");
		Payments payments = new Payments();
		Payment payment = new Payment();
		payment.setPaymentmode("B");
		payment.setInstrumentamount(premPayable+"");
		payment.setOnlinebankname("PAYU");
		payment.setOnlineinstrumentdate(faAcceptDate);
		payment.setOnlinerefnumber(policyResponse.getQuotationId());
		payments.setPayment(payment);
		paymentdetails.setPayments(payments);
		paymentdetails.setRenewalpaymode_("Cheque/Demand Draft");
		paymentdetails.setRelationtopi_("self");
		paymentdetails.setRelationtopo_("");

		return paymentdetails;
	}

	/**
	 * Fills the product section from policyResponse's premium breakdown, policyRequest's add-ons
	 * and benefit type, employment income and the insured members. Each Float or Double parse
	 * throws on a null or non-numeric value, which aborts the whole create request. It ends by
	 * attaching the member list and the nominee as beneficiary.
	 */
	private Productdetails buildProductDetails() {
		Productdetails productdetails = new Productdetails();
		productdetails.setProductcode("MME");
		productdetails.setProductcode_("Mera Mediclaim Plan");
		productdetails.setPremiumpayer("PI");
		productdetails.setPremiumpayername("");
		productdetails.setPrempayerannualincome(employmentDetail.getAnnualGrossIncome());
		productdetails.setLapseexistingpolicy("");
		productdetails.setRenewalpaymode("C");
		productdetails.setSelectedFinalGoal("health");
		productdetails.setWealthSubGoal("");
		productdetails.setChildMarriageSubGoal("");
		productdetails.setChildEducationSubGoal("");
		// The life policy term is also used as the premium pay term and, further down, as
		// premmultiple.
		productdetails.setPolicyterm(policyResponse.getLifePolicyTerm());
		productdetails.setPremiumpayterm(policyResponse.getLifePolicyTerm());
		productdetails.setFaceamount("2500000");
		productdetails.setMonthlyincome("0");
		if (policyResponse.getEmployeeDiscount().equalsIgnoreCase("0")) {
			productdetails.setIsemployee("Yes");
		} else
			productdetails.setIsemployee("No");
		productdetails.setMetsmartpremium(Float.parseFloat(policyResponse.getBiJsonData().getMODAL_PREM_TAX()));
		productdetails.setPremiumamount(Float.parseFloat(policyResponse.getBiJsonData().getLIFE_BASE()));
		productdetails.setPremiumamountwstax(Float.parseFloat(policyResponse.getBiJsonData().getMODAL_PREM_TAX()));
		productdetails.setModalpremiumtax(Float.parseFloat(policyResponse.getBiJsonData().getMODAL_PREM_TAX()));
		productdetails.setPremiumpayfreq("01");
		productdetails.setPaymentoption("RP00");
		productdetails.setProductoption("MMEW");
		productdetails.setRop("No");
		productdetails.setDeathbenefitoption("1");
		productdetails.setDeathbenefitoption_("Lump Sum");
		// A smoker flag of "0" gives Non-Smoker. Any other value gives Smoker.
		if (policyResponse.getIsSmoker().equalsIgnoreCase("0")) {
			productdetails.setClassoflives("Non-Smoker");
		} else
			productdetails.setClassoflives("Smoker");
		productdetails.setIsjointlife("N");
		// The health amount that gets taxed is HEALTH_BASE plus HEALTH_OPTIONAL. This untaxed sum
		// is also sent as healthbaseandoptional.
		double base_prem = Double.parseDouble(policyResponse.getBiJsonData().getHEALTH_BASE())+Double.parseDouble(policyResponse.getBiJsonData().getHEALTH_OPTIONAL());
		// tax factor depends on the GSTIN flag, then 92.5% of the taxed amount
		double healthPremtax = ("1".equals(policyResponse.getGstin())?base_prem*1.18:base_prem*1.19);
		healthPremtax = healthPremtax * (92.5/100);
		AppLogger.log("eclipse healthPremIndividualInt", healthPremtax+"");
		// Example: HEALTH_BASE 10000 and HEALTH_OPTIONAL 2000 give 12000. With gstin "1" that
		// becomes 14160, and times 0.925 it is 13098. With any other gstin it is 14280 times
		// 0.925, or 13209. Math.round rounds halves up before the int cast.
		int healthPremIndividualInt = (int) Math.round(healthPremtax);
		productdetails.setHealthpremiumindividual(String.valueOf(healthPremIndividualInt));

		double baseAmount = Double.parseDouble(policyResponse.getBiJsonData().getLIFE_BASE());
		// Same formula on LIFE_BASE alone. For example, 5000 with gstin "1" gives 5900 times
		// 0.925, or 5457.5, which Math.round turns into 5458. The value fills both
		// lifepremiumindividual and lifeinsurancepremamount.
		double lifeTax = ("1".equals(policyResponse.getGstin())?baseAmount*1.18:baseAmount*1.19)*(92.5/100);
		AppLogger.log("eclipse lifebase", lifeTax+"");
		int lifeIndInt = (int) Math.round(lifeTax);
		productdetails.setLifepremiumindividual(String.valueOf(lifeIndInt));
		productdetails.setLifeinsurancepremamount(String.valueOf(lifeIndInt));
		productdetails.setHealthinsurancepremamount(String.valueOf(healthPremIndividualInt));
		productdetails.setHealthbaseandoptional(base_prem);

		productdetails.setTotalpremiumamount(Float.parseFloat(policyResponse.getBiJsonData().getTOTAL_PREM()));
		productdetails.setInstrumentamount(Float.parseFloat(policyResponse.getBiJsonData().getMODAL_PREM_TAX()));
		productdetails.setBasepremiumwithouttax(Float.parseFloat(policyResponse.getBiJsonData().getLIFE_BASE()));
		productdetails.setCombidiscount(Float.parseFloat(policyResponse.getBiJsonData().getCOMBI_DISC()));
		productdetails.setGstforfirstpolicyyear(Float.parseFloat(policyResponse.getBiJsonData().getTAX_MP()));
		productdetails.setHealthbasepremium(Float.parseFloat(policyResponse.getBiJsonData().getHEALTH_BASE()));
		productdetails.setSuminsured(policyResponse.getLifeSumAssured());
		productdetails.setHealthbenefittype(policyRequest.getHealthBenefitType());
		productdetails.setAir_ambulance_cover("No");
		productdetails.setDouble_Sum_Insured_for_Accidental_Hospitalization("No");
		productdetails.setEveryday_Care("No");
		productdetails.setInternational_Second_Opinion("No");
		productdetails.setAir_ambulance_cover_premium("0");
		productdetails.setMetbhavishyagender("M");

		// These defaults are sent whenever the matching add-on code is absent.
		String noClaimSupPrem = "No", opdCare = "No", opdCareSA = "", paCover = "No", paCoverSA = "", unlimitedRecharge = "No";
		// Add-ons arrive as comma-separated codes and tokens are not trimmed. For example,
		// "25,32-10000,29-500000" sets no-claims Yes, OPD care Yes with SA 10000, and PA cover Yes
		// with SA set to the whole token "29-500000". An empty string splits into one empty token
		// and leaves every default.
		String[] addon = policyRequest.getAddons().split(",");
		for(String a : addon){
			if(a.equalsIgnoreCase("25")) noClaimSupPrem = "Yes";
			// Only these three OPD variants are recognized. The sum assured is the text after the
			// dash.
			if(a.equalsIgnoreCase("32-5000") || a.equalsIgnoreCase("32-10000") ||a.equalsIgnoreCase("32-20000")) {
				opdCareSA = a.split("-")[1];
				opdCare = "Yes";
			}
			// These are prefix matches, so any token that begins with 29 sets PA cover and any
			// token that begins with 27 sets unlimited recharge.
			if(a.startsWith("29")) {
				paCover = "Yes";paCoverSA = a;
			}
			if(a.startsWith("27")) unlimitedRecharge = "Yes";
		}

		productdetails.setNo_Claims_Bonus_Super_Premium(noClaimSupPrem);
		productdetails.setOPD_Care(opdCare);
		productdetails.setOPD_Care_SA(opdCareSA);
		productdetails.setPersonal_accident_cover(paCover);
		productdetails.setPersonal_accident_cover_SA(paCoverSA);
		productdetails.setUnlimited_Automatic_Recharge(unlimitedRecharge);

		productdetails.setHealth_optional_premium(Float.parseFloat(policyResponse.getBiJsonData().getHEALTH_OPTIONAL()));
		productdetails.setDouble_sum_insured_premium("0");
		productdetails.setOpd_care_premium(policyResponse.getBiJsonData().getOPD_CARE());
		productdetails.setNo_claims_bonus_premium(policyResponse.getBiJsonData().getNCB());
		productdetails.setUnlimited_automatic_recharge_premium(Float.parseFloat(policyResponse.getBiJsonData().getUAR()));
		productdetails.setPersonal_accident_cover_premium(policyResponse.getBiJsonData().getPAC());
		productdetails.setInternational_second_opinion_premium("0");
		productdetails.setEveryday_care_premium("0");
		productdetails.setCalculatedpremium(Float.parseFloat(policyResponse.getBiJsonData().getTOTAL_PREM()));
		productdetails.setHealthpremiumpayfreq("01");
		productdetails.setReturnofpremium("No");
		productdetails.setPolicytenure("Renewable for life");
		productdetails.setHealthpremiumpayterm("one");
		productdetails.setPremiumpayfreq("01");
		productdetails.setPremmultiple(policyResponse.getLifePolicyTerm());
		productdetails.setIshealthcombi("Y");
		productdetails.setPremiumpayfreq_("Annual");

		if(insuredMembers.size() > 1){
			Member_list memberList = new Member_list();

			// the first insured member is the proposer and is left out of the list
			Members[] members = new Members[insuredMembers.size() - 1];
			// child and adult are separate 1-based counters in list order. i is the position in
			// insuredMembers and also indexes smokerFlags.
			int child = 1, adult = 1, i = 0;
			for(PMLIInsuredRequestModel m : insuredMembers){
				Members v = new Members();
				v.setSalutation(m.getSalutation());
				v.setGender(m.getGender());
				v.setGender(m.getGender());
				v.setFname(m.getFirstName());
				v.setLname(m.getLastName());
				v.setRel((m.getRelationshipWithProposer().equalsIgnoreCase("spouse")) ? "Legally married spouse" : m.getRelationshipWithProposer());
				v.setDob(DateUtils2.formatDateParts(m.getDob(), dateSeparator, dateFormat));
				// Age is whole years: months from DateUtils2.monthsSince divided by 12 with
				// integer division, so 365 months gives 30. A date with fewer than three
				// dash-separated parts leaves age unset, and an exception sets it to an empty
				// string.
				try {
					String[] dob11 = m.getDob().split("-");
					if(dob11.length >= 3) v.setAge(DateUtils2.monthsSince(m.getDob())/12+"");
				} catch (Exception e) {
					e.printStackTrace();
					v.setAge("");
				}

				// Sons and daughters count as children with adult "0" and are always Non-Smoker.
				// Everyone else is an adult whose smoker value comes from smokerFlags. Example:
				// Self, Spouse, Son numbers Self adult 1 (then dropped), Spouse adult 2 and Son
				// child 1.
				if(m.getRelationshipWithProposer().equalsIgnoreCase("son") || m.getRelationshipWithProposer().equalsIgnoreCase("daughter")) {
					v.setChild(child+"");
					child++;
					v.setAdult("0");
					v.setSmoker("Non-Smoker");
				}
				else {
					v.setChild("0");
					v.setAdult(adult+"");
					v.setSmoker(smokerFlags.get(i).equalsIgnoreCase("y") ? "Smoker" : "Non-Smoker");
					adult++;
				}


				// Position 0 is still built and counted but not stored, so member i lands in slot
				// i-1.
				if (i != 0) {
					members[i - 1] = v;
				}
				i++;
			}
			memberList.setMembers(members);
			productdetails.setMember_list(memberList);
		}
		else {
			Member_list memberList = new Member_list();
			Members[] members = new Members[1];
			members[0] = new Members();
			memberList.setMembers(members);
			productdetails.setMember_list(memberList);
		}
		productdetails.setBeneficiaries(buildBeneficiaries());

		return productdetails;
	}

	/**
	 * Sends the nominee as the only beneficiary, with id 1 and 100 percent allocated. Several
	 * values are sent twice: once as entered and once converted through PolicyCodes.
	 */
	private Beneficiaries buildBeneficiaries() {
		Beneficiaries beneficiaries = new Beneficiaries();
		Beneficiary beneficiary = new Beneficiary();
		beneficiary.setTitle(nominee.getSalutation());
		beneficiary.setFirstname(nominee.getFirstName());
		beneficiary.setLastname(nominee.getLastName());
		beneficiary.setMinordob(DateUtils2.formatDateParts(nominee.getDob(), dateSeparator, dateFormat));
		beneficiary.setGender_(PolicyCodes.getGenderName(nominee.getGender()));
		beneficiary.setGender(nominee.getGender());
		beneficiary.setNationality_(nominee.getNationality());
		beneficiary.setNationality(PolicyCodes.getResidentStatusCode(nominee.getNationality()));
		beneficiary.setMaritalstatus_(nominee.getMaritalStatus());
		beneficiary.setMaritalstatus(PolicyCodes.getMaritalStatusCode(nominee.getMaritalStatus()));
		beneficiary.setRelwithpi_(nominee.getRelationWithPi());
		beneficiary.setAddresssame(nominee.getAddressSameAsPI());
		beneficiary.setMailaddresstype_(nominee.getAddressType());
		beneficiary.setMailaddresstype(PolicyCodes.getResidenceTypeCode(nominee.getAddressType()));
		// When the nominee's flag is "Y" in any case, the jurisdiction address is copied.
		// Otherwise the nominee's own line, state, city and pin are used. The city fills both
		// district and city, and the country is always India.
		if(nominee.getAddressSameAsPI().equalsIgnoreCase("Y")){
			beneficiary.setAddressline1(jurisdictionAddress.getAddressLine1());
			beneficiary.setAddressstate_(jurisdictionAddress.getState());
			beneficiary.setAddressstate(PolicyCodes.getStateCode(jurisdictionAddress.getState()));
			beneficiary.setMaildistrict(jurisdictionAddress.getCity());
			beneficiary.setAddresscity(jurisdictionAddress.getCity());
			beneficiary.setAddresspin(jurisdictionAddress.getPincode());
		}else{
			beneficiary.setAddressline1(nominee.getLine1());
			beneficiary.setAddressstate_(nominee.getState());
			beneficiary.setAddressstate(PolicyCodes.getStateCode(nominee.getState()));
			beneficiary.setMaildistrict(nominee.getCity());
			beneficiary.setAddresscity(nominee.getCity());
			beneficiary.setAddresspin(nominee.getPinCode());
		}
		beneficiary.setAddresscountry_("India");
		beneficiary.setAddresscountry("IND");
		beneficiary.setRelwithpi_(nominee.getRelationWithPi());
		beneficiary.setRelwithpi(PolicyCodes.getRelationshipCode(nominee.getRelationWithPi()));
		beneficiary.setPercentallocated(100);
		beneficiary.setId(1);

		// Appointee fields are filled only when an appointee was passed in. The appointee's date
		// of birth is sent as received, without the formatting applied to the nominee's.
		if(appointee != null) {
			beneficiary.setAppointeefirstname(appointee.getFirstName());
			beneficiary.setAppointeelastname(appointee.getLastName());
			beneficiary.setAppointeetitle(appointee.getSalutation());
			beneficiary.setAppointeedob(appointee.getDob());
			beneficiary.setRelofappointee_(appointee.getRelationshipWithNominee());
			beneficiary.setAppointeegender_(appointee.getGender());
			beneficiary.setAppointeegender(PolicyCodes.getGenderName(appointee.getGender()));
			beneficiary.setIsappointeesigned(appointee.getSignatureAccepting());
		}

		beneficiaries.setBeneficiary(beneficiary);
		return beneficiaries;
	}

	/**
	 * Builds one lifestyle record per questionAnswers entry, with the member id as its id, in map
	 * iteration order. Question 15 covers tobacco, 16 alcohol and 17 narcotics. An unmarked
	 * substance leaves its duration, quantity and stopped fields unset. smokerFlags is rebuilt
	 * here for buildProductDetails.
	 */
	private Combilifestyleinfo buildCombiLifestyleInfo() {
		Combilifestyleinfo combilifestyleinfo = new Combilifestyleinfo();
		int i = 0;
		Combilifestyle[] combilifestyles = new Combilifestyle[questionAnswers.size()];
		smokerFlags = new ArrayList<>();
		for (Map.Entry<Integer, ArrayList<PMLIQuestionDialogModel>> entry : questionAnswers.entrySet()) {
			System.out.println(entry.getKey() + "/" + entry.getValue());
			ArrayList<PMLIQuestionDialogModel> firstModel = questionAnswers.get(entry.getKey());
			Combilifestyle combilifestyle = new Combilifestyle();
			combilifestyle.setId(entry.getKey());
			for(PMLIQuestionDialogModel m : firstModel){
				// Every tobacco type marked in this answer gets the same duration, quantity and
				// stopped period from that single answer. The stopped period fills both the
				// stopped and stoppedyr fields.
				if(m.getQueNo().equalsIgnoreCase("15")){
					combilifestyle.setConsumedtobacco(m.isChecked() ? "Y" : "N");
					combilifestyle.setTobacco(m.isChecked() ? "Y" : "N");
					// One flag is appended for each answer numbered 15, so smokerFlags grows by
					// one per member whose list contains that question.
					smokerFlags.add(m.isChecked() ? "Y" : "N");
					combilifestyle.setCigar(m.isCigarConsumed() ? "Y" : "N");
					if(m.isCigarConsumed()){
						combilifestyle.setCigarduration(m.getDurationOfConsumption());
						combilifestyle.setCigarquantity(m.getQuantity());
						combilifestyle.setCigarstopped(m.getStoppedConsumingPeriod());
						combilifestyle.setCigarstoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setPipe(m.isPipeConsumed() ? "Y" : "N");
					if(m.isPipeConsumed()){
						combilifestyle.setPipeduration(m.getDurationOfConsumption());
						combilifestyle.setPipequantity(m.getQuantity());
						combilifestyle.setPipestopped(m.getStoppedConsumingPeriod());
						combilifestyle.setPipestoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setCigarettes(m.isCigarettesConsumed() ? "Y" : "N");
					if(m.isCigarettesConsumed()){
						combilifestyle.setCigaretteduration(m.getDurationOfConsumption());
						combilifestyle.setCigarettequantity(m.getQuantity());
						combilifestyle.setCigaretteestopped(m.getStoppedConsumingPeriod());
						combilifestyle.setCigaretteestoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setBeedi(m.isBeediConsumed() ? "Y" : "N");
					if(m.isBeediConsumed()){
						combilifestyle.setBeediduration(m.getDurationOfConsumption());
						combilifestyle.setBeediquantity(m.getQuantity());
						combilifestyle.setBeedistopped(m.getStoppedConsumingPeriod());
						combilifestyle.setBeedistoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setGutkha(m.isGutkhaConsumed() ? "Y" : "N");
					if(m.isGutkhaConsumed()){
						combilifestyle.setGutkhaduration(m.getDurationOfConsumption());
						combilifestyle.setGutkhaquantity(m.getQuantity());
						combilifestyle.setGutkhastopped(m.getStoppedConsumingPeriod());
						combilifestyle.setGutkhastoppedyr(m.getStoppedConsumingPeriod());
					}
				}

				// Alcohol follows the tobacco pattern. The checked state sets the overall flag,
				// and each drink marked as consumed copies the shared duration, quantity and
				// stopped values.
				if(m.getQueNo().equalsIgnoreCase("16")){
					combilifestyle.setAlcohol(m.isChecked() ? "Y" : "N");
					combilifestyle.setBeer(m.isBeerConsumed() ? "Y" : "N");
					if(m.isBeerConsumed()){
						combilifestyle.setBeerduration(m.getDurationOfConsumption());
						combilifestyle.setBeerquantity(m.getQuantity());
						combilifestyle.setBeerstopped(m.getStoppedConsumingPeriod());
						combilifestyle.setBeerstoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setWine(m.isWineConsumed() ? "Y" : "N");
					if(m.isWineConsumed()){
						combilifestyle.setWineduration(m.getDurationOfConsumption());
						combilifestyle.setWinequantity(m.getQuantity());
						combilifestyle.setWinestopped(m.getStoppedConsumingPeriod());
						combilifestyle.setWinestoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setHardliquor(m.isLiquorConsumed() ? "Y" : "N");
					if(m.isLiquorConsumed()){
						combilifestyle.setHardliquorduration(m.getDurationOfConsumption());
						combilifestyle.setHardliquorquantity(m.getQuantity());
						combilifestyle.setHardliquorstopped(m.getStoppedConsumingPeriod());
						combilifestyle.setHardliquorstoppedyr(m.getStoppedConsumingPeriod());
					}
				}

				// Narcotics follow the same pattern for marijuana, cocaine and other addictive
				// drugs.
				if(m.getQueNo().equalsIgnoreCase("17")){
					combilifestyle.setNarcotics(m.isChecked() ? "Y" : "N");
					combilifestyle.setMarijuana(m.isMarijuanaConsumed() ? "Y" : "N");
					if(m.isMarijuanaConsumed()){
						combilifestyle.setMarijuanaduration(m.getDurationOfConsumption());
						combilifestyle.setMarijuanaquantity(m.getQuantity());
						combilifestyle.setMarijuanastopped(m.getStoppedConsumingPeriod());
						combilifestyle.setMarijuanastoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setCocaine(m.isCocaineConsumed() ? "Y" : "N");
					if(m.isCocaineConsumed()){
						combilifestyle.setCocaineduration(m.getDurationOfConsumption());
						combilifestyle.setCocainequantity(m.getQuantity());
						combilifestyle.setCocainestopped(m.getStoppedConsumingPeriod());
						combilifestyle.setCocainestoppedyr(m.getStoppedConsumingPeriod());
					}

					combilifestyle.setDrugs(m.isAddictiveDrugsConsumed() ? "Y" : "N");
					if(m.isAddictiveDrugsConsumed()){
						combilifestyle.setDrugsduration(m.getDurationOfConsumption());
						combilifestyle.setDrugsquantity(m.getQuantity());
						combilifestyle.setDrugsstopped(m.getStoppedConsumingPeriod());
						combilifestyle.setDrugsstoppedyr(m.getStoppedConsumingPeriod());
					}
				}
			}
			// The array slot is a running counter, independent of the member id stored in the
			// record.
			combilifestyles[i] = combilifestyle;
			i++;
		}

		combilifestyleinfo.setCombilifestyle(combilifestyles);

		return combilifestyleinfo;
	}

	/**
	 * All agent and branch values are constants. None come from user input.
	 */
	private Branchsrcdtlssales buildBranchSalesDetails() {
		Branchsrcdtlssales branchsrcdtlssales = new Branchsrcdtlssales();
		branchsrcdtlssales.setAgentcode("22221136");
		branchsrcdtlssales.setAgentprodtype("RA");
		branchsrcdtlssales.setAgenttype("RA");
		branchsrcdtlssales.setValiditydetails("8/13/2023");
		branchsrcdtlssales.setFabranchname("z");
		branchsrcdtlssales.setFacode("22221136");
		branchsrcdtlssales.setFaname("Demo Agency");
		branchsrcdtlssales.setFaareacode("B48");
		branchsrcdtlssales.setChanneltype("Agency");
		branchsrcdtlssales.setLicenseno("22221136");
		branchsrcdtlssales.setCustomersegment("NA");
		branchsrcdtlssales.setSmcode("NA");
		branchsrcdtlssales.setSmname("NA");

		return branchsrcdtlssales;
	}

	/**
	 * Builds one Insured per member in list order, with ids 1 to n. These ids match the member ids
	 * used for the question buttons and questionAnswers keys.
	 */
	private InsuredproposedDetails buildInsuredProposedDetails() {
		InsuredproposedDetails insuredproposedDetails = new InsuredproposedDetails();
		Insured[] insuredArr = new Insured[insuredMembers.size()];
		int i = 0;
		for (PMLIInsuredRequestModel requestModel : insuredMembers) {
			Insured insured = new Insured();
			insured.setNametitle(requestModel.getSalutation());
			insured.setInsuredfirstname(requestModel.getFirstName());
			insured.setInsuredlastname(requestModel.getLastName());
			insured.setProposedinsureddob(DateUtils2.formatDateParts(requestModel.getDob(), dateSeparator, dateFormat));
			// The gender is sent as a code through PolicyCodes and, in gender_, as entered.
			insured.setProposedinsuredgender(PolicyCodes.getGenderCode(requestModel.getGender()));
			insured.setInsuredpep(requestModel.getPoliticalExposedPerson());
			insured.setGender_(requestModel.getGender());
			// "spouse" in any case is sent as "Legally married spouse" in both relation fields.
			// Other relations pass through unchanged.
			if(requestModel.getRelationshipWithProposer().equalsIgnoreCase("spouse")){
				insured.setRelationwithproposer("Legally married spouse");
				insured.setRelwithpi_("Legally married spouse");
			}
			else {
				insured.setRelationwithproposer(requestModel.getRelationshipWithProposer());
				insured.setRelwithpi_(requestModel.getRelationshipWithProposer());
			}
			insured.setId(i + 1);
			insured.setMaritalstatus_(requestModel.getMaritalStatus());
			insured.setMaritalstatus(PolicyCodes.getMaritalCode(requestModel.getMaritalStatus()));
			// Occupation and income are attached only to an insured whose first and last names
			// match the proposer's, ignoring case. If several members match, each one gets them.
			if(proposer.getFirstName().equalsIgnoreCase(requestModel.getFirstName()) && proposer.getLastName().equalsIgnoreCase(requestModel.getLastName())){
				insured.setProposeroccupation_(proposer.getOccupation());
				insured.setOccupationproposer(PolicyCodes.getOccupationCode(proposer.getOccupation()));
				insured.setInsuredannualincome(employmentDetail.getAnnualGrossIncome());
			}
			insuredArr[i++] = insured;
		}
		insuredproposedDetails.setInsured(insuredArr);
		return insuredproposedDetails;
	}

	/**
	 * Builds one medical record per questionAnswers entry, with the member id as its id. Any
	 * answer that carries a height or weight overwrites earlier ones, so the last such answer in
	 * the list wins, and weight change is always sent as No.
	 */
	private Insuredmedicalquestions buildInsuredMedicalQuestions() {
		Insuredmedicalquestions insuredmedicalquestions = new Insuredmedicalquestions();

		Insuredmedicalquestn[] insuredmedicalquestnsArr = new Insuredmedicalquestn[questionAnswers.size()];
		int i = 0;
		for (Map.Entry<Integer, ArrayList<PMLIQuestionDialogModel>> entry : questionAnswers.entrySet()) {
			System.out.println(entry.getKey() + "/" + entry.getValue());
			ArrayList<PMLIQuestionDialogModel> thirdModel = questionAnswers.get(entry.getKey());
			Insuredmedicalquestn insuredmedicalquestn = new Insuredmedicalquestn();
			insuredmedicalquestn.setId(entry.getKey());

			for (PMLIQuestionDialogModel m : thirdModel) {
				if (!StringUtils.isEmpty(m.getHeight()) || !StringUtils.isEmpty(m.getWeight())){
					insuredmedicalquestn.setHeight_insured(m.getHeight());
					insuredmedicalquestn.setWeight_insured(m.getWeight());
					insuredmedicalquestn.setWeightchange_insured("No");
				}

				// Questions numbered 4 upward each set a Y or N flag from the checked state and a
				// details text from getOtherDetails.
				if(m.getQueNo().equalsIgnoreCase("4")){
					insuredmedicalquestn.setQuestionmmecombi1i(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1iA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("5")){
					insuredmedicalquestn.setQuestionmmecombi1ii(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1iiA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("6")){
					insuredmedicalquestn.setQuestionmmecombi1iii(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1iiiA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("7")){
					insuredmedicalquestn.setQuestionmmecombi1iv(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1ivA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("8")){
					insuredmedicalquestn.setQuestionmmecombi1v(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1vA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("9")){
					insuredmedicalquestn.setQuestionmmecombi1vi(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1viA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("10")){
					insuredmedicalquestn.setQuestionmmecombi1vii(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1viiA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("11")){
					insuredmedicalquestn.setQuestionmmecombi1viii(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1viiiA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("11")){
					insuredmedicalquestn.setQuestionmmecombi1ix(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1ixA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("12")){
					insuredmedicalquestn.setQuestionmmecombi1x(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1xA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("13")){
					insuredmedicalquestn.setQuestionmmecombi1xi(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1xiA(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("14")){
					insuredmedicalquestn.setQuestionmmecombi1xii(m.isChecked() ? "Y" : "N");
					insuredmedicalquestn.setQuestionmmecombi1xiiA(m.getOtherDetails());
				}

				// Questions 18 to 24 carry only the checked state. Question 28 carries only the
				// free-text details.
				if(m.getQueNo().equalsIgnoreCase("18"))
					insuredmedicalquestn.setQuestionmmecombi3(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("19"))
					insuredmedicalquestn.setQuestionmmecombi4(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("20"))
					insuredmedicalquestn.setQuestionmmecombi5(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("21"))
					insuredmedicalquestn.setQuestionmmecombi6(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("22"))
					insuredmedicalquestn.setQuestionmmecombi7(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("23"))
					insuredmedicalquestn.setQuestionmmecombi8(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("24"))
					insuredmedicalquestn.setQuestionmmecombi9(m.isChecked() ? "Y" : "N");

				if(m.getQueNo().equalsIgnoreCase("28"))
					insuredmedicalquestn.setQuestionmmecombi10(m.getOtherDetails());
			}


			insuredmedicalquestnsArr[i] = insuredmedicalquestn;
			i++;
		}

		insuredmedicalquestions.setInsuredmedicalquestn(insuredmedicalquestnsArr);

		return insuredmedicalquestions;
	}

	/**
	 * Returns a fresh, unfilled joint-life section, consistent with isjointlife being set to N in
	 * the product details.
	 */
	private Jointlifedetails buildJointLifeDetails() {
		return new Jointlifedetails();
	}

	private Financialreport buildFinancialReport() {
		Financialreport financialreport = new Financialreport();
		// The name is salutation, first and last name joined by single spaces, so Mr, A and B give
		// "Mr A B".
		financialreport.setProposedinsuredname(proposer.getSalutation() + " " + proposer.getFirstName() + " " + proposer.getLastName());
		financialreport.setIsrelatedtopi("No");
		financialreport.setIsselfapp("No");
		financialreport.setPlanopted("Mera Mediclaim Plan");
		financialreport.setFaceamount("2500000");
		financialreport.setRideropted("No");
		financialreport.setTermsconditions("Yes");
		financialreport.setIsrural("No");
		financialreport.setIspideformity("No");
		financialreport.setPhysicaldeformity("");
		financialreport.setIspiidentitysatisfactory("Yes");
		financialreport.setPiestimatedincome(employmentDetail.getAnnualGrossIncome());
		financialreport.setIspicustomerbehaviornegative("No");
		financialreport.setIspicustomerbehaviordetails("");
		financialreport.setPihealth("Good");
		// Height and weight come from member 1's answers. Continue guarantees one entry per
		// member, so key 1 exists. Answers with neither value are skipped, and the last answer
		// that has either value wins.
		for(PMLIQuestionDialogModel m : questionAnswers.get(1)){
			if(StringUtils.isEmpty(m.getHeight()) && StringUtils.isEmpty(m.getWeight())) continue;
			financialreport.setPiheight(m.getHeight());
			financialreport.setPiweight(m.getWeight());
		}
		financialreport.setIsreplacementapp("No");
		financialreport.setIscharge("Yes");
		financialreport.setIssurrendercharge("Yes");
		financialreport.setIslawapplicable("Yes");
		financialreport.setExecutivename("Demo Agency");
		financialreport.setFacode("22221136");
		financialreport.setFaacceptdate(faAcceptDate);
		financialreport.setFamobileno("09000000000");
		financialreport.setBrokersealstamp("Yes");
		financialreport.setAuthpersonsignature("Yes");
		financialreport.setPipoknownduration("1");

		return financialreport;
	}

	/**
	 * Returns a one-element list whose Existhealthpolicy holds one Existhealthpolicies per member
	 * entry, with the member id as its id, built from questions 1 to 3.
	 */
	private ArrayList<Existhealthpolicy> buildExistHealthPolicies() {

		ArrayList<Existhealthpolicy> existhealthpolicies = new ArrayList<>();
		Existhealthpolicy existhealthpolicy = new Existhealthpolicy();

		ArrayList< Existhealthpolicies> existhealthpoliciesArr = new ArrayList<>();


		for (Map.Entry<Integer, ArrayList<PMLIQuestionDialogModel>> entry : questionAnswers.entrySet()) {
			System.out.println(entry.getKey() + "/" + entry.getValue());
			ArrayList<PMLIQuestionDialogModel> secondModel = questionAnswers.get(entry.getKey());

			Existhealthpolicies existhealthpolicies2 = new Existhealthpolicies();

			existhealthpolicies2.setId(entry.getKey());


			for(PMLIQuestionDialogModel m : secondModel){
				// Questions 1 and 3 both write additionaldetails, so whichever of them comes later
				// in the answer list sets it.
				if(m.getQueNo().equalsIgnoreCase("1")){
					existhealthpolicies2.setProposedclaim(m.isChecked()?"Y":"N");
					existhealthpolicies2.setAdditionaldetails(m.getOtherDetails());
				}

				if(m.getQueNo().equalsIgnoreCase("2")){
					existhealthpolicies2.setDeclinedclaim(m.isChecked()?"Y":"N");
				}

				if(m.getQueNo().equalsIgnoreCase("3")){
					existhealthpolicies2.setBreakininsurance(m.isChecked()?"Y":"N");
					existhealthpolicies2.setAdditionaldetails(m.getOtherDetails());
				}
			}
			existhealthpoliciesArr.add(existhealthpolicies2);
		}
		existhealthpolicy.setExisthealthpolicies(existhealthpoliciesArr);
		existhealthpolicies.add(existhealthpolicy);
		return existhealthpolicies;
	}

	private Insrepository buildInsRepository() {

		Insrepository insrepository = new Insrepository();
		insrepository.setReceiveins("No");
		// An EIA account flag of "1" sends Yes. Any other value, including null, sends No. The
		// repository is sent both as code and as text with the same value.
		insrepository.seteIAAccount("1".equals(insuranceRequest.getEiaAccount()) ? "Yes" : "No");
		insrepository.seteIAnumber(insuranceRequest.getEiaNo());
		insrepository.setRepository(insuranceRequest.getEiaRepository());
		insrepository.setRepository_(insuranceRequest.getEiaRepository());

		return insrepository;
	}

	/**
	 * Builds the proposer section from the proposer, family, local, permanent and address-proof
	 * models plus employment details, with nested parts from buildInsRepository and
	 * buildExistHealthPolicies. It reads the insurance spinner directly, so the result reflects
	 * the screen at the moment the request is built.
	 */
	private Pidetails buildProposerDetails(){
		Pidetails pidetails = new Pidetails();
		pidetails.setTypeofcover("INV");
		pidetails.setIspiposame("Y");
		pidetails.setTitle(proposer.getSalutation());
		pidetails.setFirstname(proposer.getFirstName());
		pidetails.setLastname(proposer.getLastName());
		pidetails.setGender(proposer.getGender());
		pidetails.setDob(DateUtils2.formatDateParts(proposer.getProposerDob(), dateSeparator, dateFormat));
		pidetails.setDobproof(PolicyCodes.getIdProofCode(proposer.getAgeProof()));
		pidetails.setIdproof(PolicyCodes.getProofTypeCode(proposer.getIdentityProof()));
		pidetails.setPiidnumber(proposer.getDocumentNumber());
		pidetails.setNationality("01");
		pidetails.setBirthplace(proposer.getPlaceOfBirth());
		pidetails.setPlaceofbirth(proposer.getPlaceOfBirth());
		pidetails.setTaxresidentOtherCountry(proposer.getTaxResident());
		pidetails.setEduqualif(PolicyCodes.getIncomeSlabCode(proposer.getQualification()));
		AppLogger.log("eclipse quali:", proposer.getQualification());
		pidetails.setEduqualif_(proposer.getQualification());
		pidetails.setCitizenship("Indian");
		pidetails.setResidencecountry("IND");
		pidetails.setResidencecountry_("India");
		pidetails.setIncomesource(PolicyCodes.getOccupationCode(proposer.getOccupation()));
		pidetails.setInsurancepurpose("PRO");
		pidetails.setMaritalstatus(PolicyCodes.getMaritalCode(proposer.getMaritalStatus()));
		pidetails.setMaritalstatus_(proposer.getMaritalStatus());
		pidetails.setCkycjobcardnumber("A");
		pidetails.setEkycAddressType(localAddress.getLocalAddressType());
		pidetails.setIsFSBK("No");
		pidetails.setIsFpsbAcctNo("isFpsb");
		pidetails.setIsFsbkAcctNo("isFpsb");
		pidetails.setIspiaadharauthenticated("N");
		pidetails.setIspiaddressedited("true");
		pidetails.setResidentstatus("Resident Individual");
		pidetails.setPermmaildistrict(localAddress.getLocalCity());
		pidetails.setFathertitle(family.getFatherSalutation());
		pidetails.setFatherfirstname(family.getFatherFirstName());
		pidetails.setFatherlastname(family.getFatherLastName());
		pidetails.setMothertitle(family.getMotherSalutation());
		pidetails.setMotherfirstname(family.getMotherFirstName());
		pidetails.setMotherlastname(family.getMotherLastName());
		pidetails.setIsPHtrustngo("N");
		pidetails.setIsPoliticallyexp("N");
		pidetails.setSchoolidsubmitted("N");
		pidetails.setFinancialprofiler("N");
		// Mailing fields use the local address, and the perm fields further down use the permanent
		// address.
		pidetails.setMailaddresstype(PolicyCodes.getAddressTypeCode(localAddress.getLocalAddressType()));
		pidetails.setMailaddresstype_(localAddress.getLocalAddressType());
		pidetails.setMailaddressline1(localAddress.getLocalAddress1());
		pidetails.setMailaddressstate(PolicyCodes.getStateCode(localAddress.getLocalState()));
		pidetails.setMailaddressstate_(localAddress.getLocalState());
		pidetails.setMailaddresscity(localAddress.getLocalCity());
		pidetails.setMailaddresspin(localAddress.getLocalPincode());
		pidetails.setMailaddresscountry("IND");
		pidetails.setMailaddresscountry_("INDIA");
		pidetails.setMailaddresscity1(localAddress.getLocalCity());
		pidetails.setMaildistrict(localAddress.getLocalCity());
		pidetails.setMobphonenum2(addressProof.getMobileNo1());
		// Both branches send the organization name and its company code. Only when the employee
		// discount flag is "1" is the free-text company name sent empty.
		if (policyRequest.getEmployeeDiscount().equalsIgnoreCase("1")) {
			pidetails.setNameofcmpny_(employmentDetail.getNameOfOrganization());
			pidetails.setNameofcmpny(CompanyCodes.getCompanyCode(employmentDetail.getNameOfOrganization()));
			pidetails.setNameofcmpny_text("");
		} else {
			pidetails.setNameofcmpny_(employmentDetail.getNameOfOrganization());
			pidetails.setNameofcmpny(CompanyCodes.getCompanyCode(employmentDetail.getNameOfOrganization()));
			pidetails.setNameofcmpny_text(employmentDetail.getNameOfOrganization());
		}

		pidetails.setAddressproof(PolicyCodes.getProofTypeCode(permanentAddress.getAddressProof()));
		pidetails.setAddressproof_(permanentAddress.getAddressProof());
		pidetails.setPermaddresstype(PolicyCodes.getYesNoCode(permanentAddress.getPermanentAddressType()));
		pidetails.setPermaddressline1(permanentAddress.getAddressLine1());
		pidetails.setPermaddressstate(PolicyCodes.getStateCode(permanentAddress.getState()));
		pidetails.setPermaddressstate_(permanentAddress.getState());
		pidetails.setPermaddresscity(permanentAddress.getCity());
		pidetails.setPermaddresspin(permanentAddress.getPincode());
		pidetails.setPermaddresscountry("IND");
		pidetails.setPermaddresscountry_("INDIA");
		pidetails.setPipanform6061(PolicyCodes.getPanOrForm60Code(addressProof.getPanOrForm60()));
		pidetails.setPipanform6061_(addressProof.getPanOrForm60());
		pidetails.setPipannumber(addressProof.getPanNumber());
		// Optional values such as OVD proof, nature of business and income proof code are
		// converted only when present, and are left unset otherwise.
		if(!TextUtils.isEmpty(addressProof.getProof()))
			pidetails.setOvdPIproof(PolicyCodes.getIdProofIndex(addressProof.getProof()));

		pidetails.setJurisaddresstype("Y");
		pidetails.setJurisaddresscountry("IND");
		pidetails.setJurisaddresscountry_("India");
		pidetails.setSmsservice("N");
		pidetails.setEmailservice("Y");
		pidetails.setIsgogreen("Yes");
		if (!TextUtils.isEmpty(employmentDetail.getNatureOfBusiness()))
			pidetails.setPinatureofbusiness(PolicyCodes.getBusinessTypeCode(employmentDetail.getNatureOfBusiness()));
		pidetails.setYearsofservice(employmentDetail.getYearOfBusinessService());
		pidetails.setAnnualincome(employmentDetail.getAnnualGrossIncome());
		pidetails.setAnnual_income(employmentDetail.getAnnualGrossIncome());
		// The email comes from the first email detail of the first member in policyRequest's
		// member list.
		pidetails.setEmailadd(((EmailDetailHealthLife) ((MemberDetailModel) policyRequest.getMemberList().get(0)).getEmailDetail().get(0)).getEmailAddress());
		if (!TextUtils.isEmpty(employmentDetail.getIncomeProof()))
			pidetails.setPiincomeproof(PolicyCodes.getIncomeProofCode(employmentDetail.getIncomeProof()));
		pidetails.setPiincomeproof_(employmentDetail.getIncomeProof());
		pidetails.setRefundpymntmde("NA");

		pidetails.setTypeofcover_("Individual");
		pidetails.setIspiposame_("YES");
		pidetails.setGender_(proposer.getGender().equalsIgnoreCase("M") ? "Male" : "Female");
		pidetails.setDobproof_(proposer.getAgeProof());
		pidetails.setIdproof_(proposer.getIdentityProof());
		pidetails.setNationality_(proposer.getResidentStatus());
		pidetails.setIncomesource_(proposer.getOccupation());
		pidetails.setInsurancepurpose_("Protection");
		pidetails.setIsschoolidsubmitted_("No");
		if (!TextUtils.isEmpty(employmentDetail.getNatureOfBusiness()))
			pidetails.setPinatureofbusiness_(employmentDetail.getNatureOfBusiness());

		// The designation index selects a code from OccupationCodes.occupationCodes, so it must
		// fall inside that array. The entered designation text is sent alongside.
		String designation = OccupationCodes.occupationCodes[employmentDetail.getDesignationIndex()];
		pidetails.setDesignation(designation);
		pidetails.setDesignation_(employmentDetail.getDesignation());

		Existnonlifeins existnonlifeins = new Existnonlifeins();
		pidetails.setExistnonlifeins(existnonlifeins);

		Insrepository insrepository = buildInsRepository();
		pidetails.setInsrepository(insrepository);
		pidetails.setIsAccountNumValidated("No");


		ArrayList<Existhealthpolicy> healthpolicyArrayList = buildExistHealthPolicies();
		pidetails.setExisthealthpolicies(healthpolicyArrayList);


		Citizencountrys citizencountrys = new Citizencountrys();
		pidetails.setCitizencountrys(citizencountrys);

		Existpolicies existpolicies;
		// With "Yes" selected, the policies collected on Continue are sent. Otherwise one empty
		// Existpolicy is sent, so the list is never empty.
		if(haveInsuranceSpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
			existpolicies = new Existpolicies();
			existpolicies.setExistpolicy(existingPolicies);
		}
		else{
			existpolicies = new Existpolicies();
			ArrayList<Existpolicy> existpolicyList = new ArrayList<>();
			Existpolicy existpolicy = new Existpolicy();
			existpolicyList.add(existpolicy);

			existpolicies.setExistpolicy(existpolicyList);
		}

		pidetails.setExistpolicies(existpolicies);

		Taxpayercountrys taxpayercountrys = new Taxpayercountrys();
		taxpayercountrys.setTaxpayercountry("N");
		pidetails.setTaxpayercountrys(taxpayercountrys);
		pidetails.setFirstpremium("");

		return pidetails;
	}

	private void setupSpinners() {
		ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, haveInsuranceOptions);
		haveInsuranceSpinner.setAdapter(spinnerAdapter1);
		ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, noOfInsuranceOptions);
		noOfInsuranceSpinner.setAdapter(spinnerAdapter2);
		// One blank row is inflated at start. Choosing a count later clears it and inflates the
		// chosen number of rows.
		addInsuranceRows(1);
	}

	private void setListeners() {
		continueButton.setOnClickListener(this);
		haveInsuranceSpinner.setOnItemSelectedListener(this);
		noOfInsuranceSpinner.setOnItemSelectedListener(this);
	}

	/**
	 * Adds one full-width button per insured member, labelled with first and last name. Its view
	 * id and content description are both the 1-based member id.
	 */
	private void addMemberButtons() {
		int i = 0;
		for (PMLIInsuredRequestModel insuredMember : insuredMembers) {
			Button button = new Button(getContext());
			button.setId(i + 1);
			button.setText(insuredMember.getFirstName() + " " + insuredMember.getLastName());
			// the content description carries the member id for the click handler
			button.setContentDescription(String.valueOf(i + 1));
			button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			Log.d("ExistingInsuranceFrag", "btn-description-->" + i + " -- " + insuredMember.getFirstName() + " " + insuredMember.getLastName());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The content description is parsed back into the member id, so it must remain
					// a plain integer string.
					openQuestionDialog(Integer.parseInt(String.valueOf(v.getContentDescription())));
				}
			});
			questionButtons.addView(button);

			i++;
		}
	}

	/**
	 * Reuses a single dialog instance and ignores clicks while it is showing, so only one member's
	 * questionnaire is open at a time. Every member's dialog gets the proposer's gender and the
	 * policy smoker flag. Answers come back through target request code 565.
	 */
	private void openQuestionDialog(int memberId) {
		if (questionDialog == null)
			questionDialog = new PMLIQuestionDialogFragment();

		if (questionDialog.isDialogShowing())
			return;

		Bundle bundle = new Bundle();
		bundle.putInt("member_id", memberId);
		bundle.putString("gender", proposer.getGender());
		bundle.putString("smoker", policyResponse.getIsSmoker());
		FragmentManager fm = getActivity().getSupportFragmentManager();
		questionDialog.setArguments(bundle);

		questionDialog.setCancelable(true);
		questionDialog.setTargetFragment(this, 565);
		questionDialog.show(fm, "fragment_pmli_quesiton");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results for code 565 are stored. A cancelled dialog leaves any earlier answers
		// for that member unchanged, and a new result replaces them whole.
		if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			int memberId = extras.getInt("member_id");
			ArrayList<PMLIQuestionDialogModel> answers = extras.getParcelableArrayList("question_data");
			Log.d("onActivityResult", "member_id --> " + memberId);
			questionAnswers.put(memberId, answers);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	public void onClick(View v) {
		// Only the Continue button is routed here. The member buttons have their own listeners.
		switch (v.getId()) {
			case R.id.btnContinue:
				onContinueClicked();
				break;
		}
	}

	/**
	 * Checks run in order: the insurance question is answered; if it is Yes, every row is
	 * complete; then there is one answer set per member. An incomplete row shows its own toast.
	 * With "Yes" and no rows, the empty list stops here silently. Only after all checks pass does
	 * creation start.
	 */
	private void onContinueClicked() {
		if (haveInsuranceSpinner.getSelectedItem().toString().equalsIgnoreCase("Have existing insurance?"))
			ToastUtils.show(activity, "Please select Existing Insurance");
		else {
			if (haveInsuranceSpinner.getSelectedItem().toString().equalsIgnoreCase("Yes"))
				if(collectExistingPolicies().size() == 0)return;
			if (questionAnswers.isEmpty() || questionAnswers.size() != insuredMembers.size())
				ToastUtils.show(activity, "Please select height and weight for insured members.");
			else {
				sendRequest(56);
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> spinner, View arg1, int position, long arg3) {

		// "Yes" resets the count spinner to its prompt and shows it. "No" hides the rows and the
		// spinner but keeps the row views in the container.
		if (spinner.getId() == R.id.spnrHaveInsurance) {
			if (spinner.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
				noOfInsuranceSpinner.setSelection(0);
				noOfInsuranceSpinner.setVisibility(View.VISIBLE);
				noOfInsuranceView.setVisibility(View.VISIBLE);
			} else if (spinner.getItemAtPosition(position).toString().equalsIgnoreCase("No")) {
				insuranceCountContainer.setVisibility(View.GONE);
				noOfInsuranceSpinner.setVisibility(View.GONE);
				noOfInsuranceView.setVisibility(View.GONE);
			}
		} else if (spinner.getId() == R.id.spnrNoOFInsurance) {
			// The prompt position clears all rows. Any other position rebuilds exactly that many
			// rows, so "3" gives rows tagged 1 to 3.
			if (position == 0) {
				clearInsuranceRows();
			} else {
				addInsuranceRows(Integer.parseInt(spinner.getItemAtPosition(position).toString()));
				insuranceCountContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	private void clearInsuranceRows() {
		try {
			insuranceCountContainer.removeAllViews();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds existingPolicies from each row, finding inputs by tag suffix i+1 to match
	 * addInsuranceRows. Fields are checked in display order. The first empty one shows a toast,
	 * empties the list and stops, discarding rows already accepted, so callers read an empty list
	 * as failure.
	 */
	private ArrayList<Existpolicy> collectExistingPolicies() {
		existingPolicies = new ArrayList<>();
		for (int i = 0; i < insuranceCountContainer.getChildCount(); i++) {
			String acceptanceTerms, insuranceCompany, typeOfPolicy, faceAmount, annualizedPremium, forceLapsed, yearOfIssue;

			int pos = i + 1;
			acceptanceTerms = ((Spinner)insuranceCountContainer.findViewWithTag("spnrAcceptanceTerms" + pos)).getSelectedItem().toString();
			insuranceCompany = ((EditText)insuranceCountContainer.findViewWithTag("edtInsuranceCompany" + pos)).getText().toString().trim();
			typeOfPolicy = ((EditText)insuranceCountContainer.findViewWithTag("edtTypeOfPolicy" + pos)).getText().toString().trim();
			faceAmount = ((EditText)insuranceCountContainer.findViewWithTag("edtFaceAmount" + pos)).getText().toString().trim();
			annualizedPremium = ((EditText)insuranceCountContainer.findViewWithTag("edtAnnualizedPremium" + pos)).getText().toString().trim();
			forceLapsed = ((EditText)insuranceCountContainer.findViewWithTag("edtForceLapsed" + pos)).getText().toString().trim();
			yearOfIssue = ((EditText)insuranceCountContainer.findViewWithTag("edtYearOfIssue" + pos)).getText().toString().trim();
			if (StringUtils.isEmpty(insuranceCompany)) {
				ToastUtils.show(activity, "Please enter name of Insurance Company");
				existingPolicies.clear();
				break;
			} else if (StringUtils.isEmpty(typeOfPolicy)) {
				ToastUtils.show(activity, "Please enter type of policy");
				existingPolicies.clear();
				break;
			} else if (StringUtils.isEmpty(faceAmount)) {
				ToastUtils.show(activity, "Please enter face amount");
				existingPolicies.clear();
				break;
			} else if (StringUtils.isEmpty(annualizedPremium)) {
				ToastUtils.show(activity, "Please enter annualised premium");
				existingPolicies.clear();
				break;
			} else if (StringUtils.isEmpty(forceLapsed)) {
				ToastUtils.show(activity, "Please enter forced lapse");
				existingPolicies.clear();
				break;
			} else if (StringUtils.isEmpty(yearOfIssue)) {
				ToastUtils.show(activity, "Please enter year of issue");
				existingPolicies.clear();
				break;
			} else if (StringUtils.isEmpty(acceptanceTerms) || acceptanceTerms.equalsIgnoreCase("Acceptance terms (Std./with extra/postponed/declined\n/withdrawn/restricted benefits)")) {
				ToastUtils.show(activity, "Select Acceptance Term");
				existingPolicies.clear();
				break;
			}

			Existpolicy e = new Existpolicy();
			e.setAcceptanceterms_mme(acceptanceTerms);
			e.setCompany(insuranceCompany);
			e.setPolicytype(typeOfPolicy);
			e.setFaceamount(faceAmount);
			e.setAnnualisedpremium(annualizedPremium);
			e.setMultifield(forceLapsed);
			e.setYearofissue(yearOfIssue);

			// These values are the same for every row. The selected acceptance term goes into
			// acceptanceterms_mme while acceptanceterms is sent empty, and the forced-lapse text
			// goes into multifield.
			e.setRelationshippi("SE");
			e.setAppnum("");
			e.setAcceptanceterms("");
			e.setHasbeendeclined("N");
			existingPolicies.add(e);

			AppLogger.log("eclipse existing policy::", acceptanceTerms + " " + insuranceCompany + " " + typeOfPolicy + " " + faceAmount + " " + annualizedPremium + " " + forceLapsed + " " + yearOfIssue);
		}
		return existingPolicies;
	}

	/**
	 * Clears the container, then inflates n rows. Each input is tagged with its field name plus
	 * the 1-based row number, such as edtFaceAmount2, so collectExistingPolicies can find it
	 * without view ids. All rows share the two adapters.
	 */
	private void addInsuranceRows(int n) {
		clearInsuranceRows();

		ArrayAdapter<String> relPropInsurerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, relationOptions);
		ArrayAdapter<String> accptTermAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, acceptanceTermOptions);

		for (int i = 1; i <= n; i++) {
			View v = getActivity().getLayoutInflater().inflate(R.layout.layout_existing_insurance_detail, null);
			Spinner spinnerRelPropInsured = (Spinner) v.findViewById(R.id.spnrRelProposedInsured);
			spinnerRelPropInsured.setAdapter(relPropInsurerAdapter);

			Spinner spinnerAcceptanceTerms = (Spinner) v.findViewById(R.id.spnrAcceptanceTerms);
			spinnerAcceptanceTerms.setAdapter(accptTermAdapter);
			spinnerAcceptanceTerms.setTag("spnrAcceptanceTerms" + i);

			EditText edtInsuranceCompany = (EditText) v.findViewById(R.id.edtInsuranceCompany);
			edtInsuranceCompany.setTag("edtInsuranceCompany" + i);

			EditText edtTypeOfPolicy = (EditText) v.findViewById(R.id.edtTypeOfPolicy);
			edtTypeOfPolicy.setTag("edtTypeOfPolicy" + i);

			EditText edtFaceAmount = (EditText) v.findViewById(R.id.edtFaceAmount);
			edtFaceAmount.setTag("edtFaceAmount" + i);

			EditText edtAnnualizedPremium = (EditText) v.findViewById(R.id.edtAnnualizedPremium);
			edtAnnualizedPremium.setTag("edtAnnualizedPremium" + i);

			EditText edtForceLapsed = (EditText) v.findViewById(R.id.edtForceLapsed);
			edtForceLapsed.setTag("edtForceLapsed" + i);

			EditText edtYearOfIssue = (EditText) v.findViewById(R.id.edtYearOfIssue);
			edtYearOfIssue.setTag("edtYearOfIssue" + i);

			insuranceCountContainer.addView(v);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * Hands the raw create-policy request and response, the nominee and appointee names, and both
	 * policy models to PMLISummaryFragment.
	 */
	private void openPolicySummary() {
		Bundle bundle = new Bundle();
		bundle.putString("create_policy_response", createPolicyResponse);
		bundle.putString("create_policy_request", createPolicyRequest);
		bundle.putString("nominee", nomineeName);
		bundle.putString("appointee", appointeeName);
		bundle.putParcelable("health_life_policy", policyRequest);
		bundle.putParcelable("health_life_policy_server", policyResponse);
		((MainActivity) activity).replaceFragment(new PMLISummaryFragment(), bundle, true);
	}

	@Override
	public void onResult(String result, boolean success, int requestType) {
		String errorMsg;
		try {
			dismissProgress();
			if (StringUtils.isEmpty(result)) {
				errorMsg = getString(R.string.something_went_wrong_try_again);
			} else {
				switch (requestType) {

					case 56:
						AppLogger.log("eclipse res create poli", result);
						JSONObject rootJson = new JSONObject(result);
						// A false top-level status shows the server's error text. Otherwise
						// success also requires responseData.status "1".
						if(!rootJson.getBoolean("status")){
							errorMsg = rootJson.getString("error");
							ToastUtils.show(activity,errorMsg);
							return;
						}
						JSONObject data = rootJson.getJSONObject("data");
						JSONObject responseData = data.getJSONObject("responseData");
						String status = responseData.getString("status");
						if(status.equals("1")){
							// The application number from the reply's tma header is stored for all
							// later uploads, and the raw data is kept for the summary.
							applicationNo = data.getJSONObject("tma").getJSONObject("tma_header").getString("applicationnumber");
							createPolicyResponse = data.toString();
							sendRequest(57);

						}
						else{
							errorMsg = getString(R.string.something_went_wrong_try_again);
							ToastUtils.show(activity, errorMsg);
						}
						return;

					case 57:
						AppLogger.log("eclipse res upload doc", result);
						JSONObject rootJson2 = new JSONObject(result);
						if(rootJson2.getBoolean("status")){
							JSONObject data2 = rootJson2.getJSONObject("data");
							JSONObject responseData2 = data2.getJSONObject("responseData");
							String status2 = responseData2.getString("status");
							if(status2.equals("1"))
							{
								// Example: with 8 documents, the replies for indexes 0 to 6 each
								// trigger the next upload. The reply for index 7 raises the index
								// to 8, which resets it to 0 and moves on to the quotation PDF.
								documentIndex++;
								if(documentIndex >= documents.size()) {
									documentIndex = 0;
									sendRequest(580);
									return;
								}
								else {
									sendRequest(57);
								}
							}
							else{
								// A failed upload ends the chain with documentIndex still at that
								// document. Continue restarts from creation.
								errorMsg = getString(R.string.something_went_wrong_try_again);
								ToastUtils.show(activity, errorMsg);
							}
						}else{
							errorMsg = rootJson2.getString("error");
							ToastUtils.show(activity, errorMsg);
						}
						return;

					case 580:
						AppLogger.log("eclipse res Quot pdf", result);
						// The outer status wrapper is parsed first. Its data string is then parsed
						// again as the specific response type.
						BaseModelMobilityStatus m1 = new Gson().fromJson(result, BaseModelMobilityStatus.class);
						if(m1.isStatus()){
							QuotationPdfResponse response2 = new Gson().fromJson(m1.getData(), QuotationPdfResponse.class);
							if(response2.getResponseData().getStatus().equals("1")){
								benefitIllustrationData = response2.getIntPMLIPDFIO().getDataString();
								sendRequest(581);
							}
							else{
								errorMsg = getString(R.string.something_went_wrong_try_again);
								ToastUtils.show(activity, errorMsg);
							}
						}
						else{
							if(!StringUtils.isEmpty(m1.getError()))
								errorMsg = m1.getError();
							else errorMsg = getString(R.string.something_went_wrong_try_again);
							ToastUtils.show(activity, errorMsg);
						}
						return;
					case 581:
						AppLogger.log("eclipse res quot upload", result);
						BaseModelMobilityStatus m2 = new Gson().fromJson(result, BaseModelMobilityStatus.class);
						if(m2.isStatus()){
							QuotationUploadPdfResponse response3 = new Gson().fromJson(m2.getData(), QuotationUploadPdfResponse.class);
							if(response3.getResponseData().getStatus().equals("1")){
								sendRequest(582);
							}
							else{
								errorMsg = getString(R.string.something_went_wrong_try_again);
								ToastUtils.show(activity, errorMsg);
							}
						}
						else{
							if(!StringUtils.isEmpty(m2.getError()))
								errorMsg = m2.getError();
							else errorMsg = getString(R.string.something_went_wrong_try_again);
							ToastUtils.show(activity, errorMsg);
						}
						return;
					case 582:
						AppLogger.log("eclipse res pmli prop", result);
						JSONObject resJson = new JSONObject(result);
						if(resJson.getBoolean("status")){
							JSONObject data3 = resJson.getJSONObject("data");
							JSONObject respData = data3.getJSONObject("responseData");
							String stat = respData.getString("status");
							if(stat.equals("1")){
								// The proposal PDF bytes are read from the reply's tma header and
								// uploaded by request 583.
								proposalPdfData = data3.getJSONObject("tma").getJSONObject("tma_header").getString("pdfByteData");
								sendRequest(583);
							}
							else {
								errorMsg = getString(R.string.something_went_wrong_try_again);
								ToastUtils.show(activity, errorMsg);
							}
						}
						else{
							errorMsg = resJson.getString("error");
							ToastUtils.show(activity, errorMsg);
						}
						return;

					case 583:
						AppLogger.log("eclipse res upload PMLI PROP", result);
						BaseModelMobilityStatus m3 = new Gson().fromJson(result, BaseModelMobilityStatus.class);
						if(m3.isStatus()){
							QuotationUploadPdfResponse response5 = new Gson().fromJson(m3.getData(), QuotationUploadPdfResponse.class);
							if(response5.getResponseData().getStatus().equals("1")){
								// The summary opens only after the proposal upload succeeds, which
								// is the last step of the chain.
								openPolicySummary();
							}
							else{
								errorMsg = getString(R.string.something_went_wrong_try_again);
								ToastUtils.show(activity, errorMsg);
							}
						}
						else{
							if(!StringUtils.isEmpty(m3.getError()))
								errorMsg = m3.getError();
							else errorMsg = getString(R.string.something_went_wrong_try_again);
							ToastUtils.show(activity, errorMsg);
						}
						return;

					default:
						return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			errorMsg = result;
		}
		ToastUtils.show(activity, errorMsg);
	}

	/**
	 * Builds an upload entry for the bundled image asset docName.jpg, copying it once into the
	 * cache directory and reusing that copy afterwards. A copy failure is rethrown as a
	 * RuntimeException.
	 */
	private DocumentModel createDocumentModel(String docName){
		DocumentModel pdfModel = new DocumentModel();
		File pdfFile = new File(getContext().getCacheDir() + "/" + docName + ".jpg");

		// Copy the image from assets into the cache directory if it is not there yet
		if (!pdfFile.exists()) {
			try {
				InputStream inputStream = getContext().getAssets().open(docName + ".jpg");
				// The buffer is sized from available(), and the asset is read with a single call.
				int size = inputStream.available();
				byte[] buffer = new byte[size];
				inputStream.read(buffer);
				inputStream.close();

				FileOutputStream outputStream = new FileOutputStream(pdfFile);
				outputStream.write(buffer);
				outputStream.close();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		pdfModel.setFilePath(pdfFile.getPath());
		pdfModel.setFileName(docName);
		String docType;
		// The type is chosen by case-sensitive substring, checked in order. "sp_declaration"
		// matches the first branch and "applicant_declaration" the second. A name matching none
		// leaves the type and display name unset.
		if(docName.contains("sp")){
			docType = "sp_agentdeclarationdocument";
			pdfModel.setDocType(docType);
			pdfModel.setDocName("SP Declaration");
		}
		else if(docName.contains("applicant")){
			docType = "custdeclarationdocument";
			pdfModel.setDocType(docType);
			pdfModel.setDocName("Applicant Declaration");
		}
		else if(docName.contains("Declaration")){
			docType = "declarationdocument";
			pdfModel.setDocType(docType);
			pdfModel.setDocName("Declaration Document");
		}
		return pdfModel;
	}

	/**
	 * Each document is sent as one page with fixed coordinates and the Base64 of the current
	 * document. The data is an empty string if the file could not be read.
	 */
	private Pages buildPages(){
		Page page = new Page();
		page.setLatitude(12.428253169999994);
		page.setLongitude(75.73864745999997);
		String base64Data = encodeFileToBase64(documents.get(documentIndex).getFilePath());
		page.setEncodeddata(base64Data);
		ArrayList<Page> pageList = new ArrayList<>();
		pageList.add(page);
		Pages pages = new Pages();
		pages.setPage(pageList);
		return pages;
	}

	private Documents buildDocuments(){
		Document document = new Document();
		document.setTotalpage("1");
		String docType = "jpg";
		document.setApplieddoctype(docType);
		// The file name is prefixed with applicationNo, so request 56 must have succeeded.
		// Application 1234 and file sp_declaration give "1234_sp_declaration". Every document is
		// declared as a single-page jpg.
		document.setFilename(applicationNo + "_" + documents.get(documentIndex).getFileName());
		document.setCurrentpage("1");
		document.setDocument_type(documents.get(documentIndex).getDocType());
		document.setDocument_name(documents.get(documentIndex).getDocName());
		document.setPages(buildPages());
		Documents docs = new Documents();
		docs.setDocument(document);
		return docs;
	}

	private Information buildDocumentInformation(){
		Information information = new Information();
		// Ties the upload to the application number and the stored user id. The date-time is sent
		// as an empty string.
		information.setApplicationnum(applicationNo);
		information.setUserid(userId);
		information.setDatetime("");
		information.setDocuments(buildDocuments());
		return information;
	}

}
