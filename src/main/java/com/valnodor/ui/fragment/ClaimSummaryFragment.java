/*
 * Shows one claim passed in as the "claim" argument. onCreateView turns its codes into readable
 * labels, formats the claim and AL numbers, the date and the amounts, and looks up a phone number
 * for the customer. That number comes from the local contact table when the table was refreshed
 * within a day, and otherwise from a remote contacts request with code 7. The view-detail button
 * sends request code 10, a SOAP claim enquiry wrapped in JSON, and a successful reply opens
 * ClaimDetailFragment. Both onId and onResult handle codes 7 and 10. onResult first unwraps a
 * status/data JSON whose data is XML, while onId maps the content straight to the model.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.ContactDatabase;
import com.valnodor.model.AdditionalFields;
import com.valnodor.model.ClaimDetail;
import com.valnodor.model.ClaimDetailResponseModel;
import com.valnodor.model.ContactDetailList;
import com.valnodor.model.CustomerContactResponseModel;
import com.valnodor.model.DateOfVisitAdditional;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.PhoneDialer;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own click listener and as the callback for both response paths, so request codes 7
 * and 10 must stay in step across fetchRemoteData, onId and onResult.
 */
public class ClaimSummaryFragment extends BaseFragment implements IdCallback, View.OnClickListener, ResponseHandler.ResultCallback {
	/**
	 * Enquiry detail from the last successful code-10 reply, handed to the detail fragment as a
	 * parcelable.
	 */
	private AdditionalFields additionalFields;
	private com.valnodor.database.ContactDatabase contactDatabase;
	private ClaimDetail claimDetail;
	/**
	 * Inflated once and kept, so returning to this fragment reuses the same view instead of
	 * rebuilding it.
	 */
	private View rootView;
	private String customerId;
	private PrefsHelper preferences2;
	/**
	 * Read from the "user_id" preference with "0" as the default, and sent as the agent id on the
	 * contacts request.
	 */
	private String agentId;
	private String memberName;
	/**
	 * Holds the translated label or "NA", not the raw code, because the same value is later put
	 * into the detail bundle.
	 */
	private String benefitGroup;
	private SoapRequestTask task;
	private String encodedRequest;
	/**
	 * Rebuilt by buildSoapRequest on each detail request; fetchRemoteData reads this field rather
	 * than that method's return value.
	 */
	private SoapObject soapRequest;
	/**
	 * Stays null until the cached table or a contacts reply yields a row for customerId; the call
	 * icon dials whatever it holds.
	 */
	private String contactNumber;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle(MenuEnum.CLAIM.getValue(), false);
		// Everything in this branch, including the screen tracking and the contact lookup, happens
		// only on the first inflation.
		if (rootView == null) {
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Claim_Summary");
			rootView = inflater.inflate(R.layout.fragment_claim_summary, container, false);

			preferences2 = new PrefsHelper(activity, getString(R.string.app_name));
			agentId = preferences2.getString("user_id", "0");
			rootView.findViewById(R.id.imvCall).setOnClickListener(this);
			Button btnViewDetail = (Button) rootView.findViewById(R.id.btnViewDetail);
			// Clears any text transformation, such as a theme's all-caps style, so the label shows
			// as written.
			btnViewDetail.setTransformationMethod(null);
			btnViewDetail.setOnClickListener(this);

			// Both arguments are read without a null check, so the caller must supply a "claim"
			// parcelable and a "customerId" string.
			claimDetail = getArguments().getParcelable("claim");
			customerId = getArguments().getString("customerId");
			// trim() is called on each getter result here and below, so the model must return
			// non-null strings for these fields.
			memberName = claimDetail.getMemberName().trim();
			((TextView) rootView.findViewById(R.id.txvName)).setText(TextUtils.isEmpty(memberName) ? "NA" : memberName);
			String claimNum = claimDetail.getClaimNo().trim();
			String alNo = claimDetail.getAlNo().trim();
			String result = null;
			// Empty parts are padded so the label keeps its shape: claim "12345678" with AL "01"
			// gives "12345678-01", the claim alone gives "12345678-00", the AL alone gives
			// "00000000-01", and neither gives "NA".
			if (!TextUtils.isEmpty(claimNum) && !TextUtils.isEmpty(alNo)) {
				result = claimNum + "-" + alNo;
			} else if (!TextUtils.isEmpty(claimNum) && TextUtils.isEmpty(alNo)) {
				result = claimNum + "-00";
			} else if (TextUtils.isEmpty(claimNum) && !TextUtils.isEmpty(alNo)) {
				result = "00000000-" + alNo;
			} else {
				result = "NA";
			}
			((TextView) rootView.findViewById(R.id.txvAlNo)).setText(result);
			((TextView) rootView.findViewById(R.id.txvMemberName)).setText(TextUtils.isEmpty(memberName) ? "NA" : memberName);

			// Trimmed before the lookup because the translation compares exact strings.
			String alType = claimDetail.getAlType().trim();
			((TextView) rootView.findViewById(R.id.txvAlType)).setText(TextUtils.isEmpty(alType) ? "NA" : translateAlType(alType));

			benefitGroup = claimDetail.getBenefitGroup().trim();
			// A code with no entry in the table passes through unchanged, so an unknown code still
			// shows instead of "NA".
			benefitGroup = TextUtils.isEmpty(benefitGroup) ? "NA" : translateBenefitGroup(benefitGroup);
			((TextView) rootView.findViewById(R.id.txvBenefitGp)).setText(benefitGroup);
            DateOfVisitAdditional dateOfVisitAdditional = claimDetail.getDateOfVisitAdditional();
            String date = "NA";
            // With no visit-date object the label stays "NA".
            if (dateOfVisitAdditional != null) {
                String dateValue = dateOfVisitAdditional.getDate().trim();
                String month = dateOfVisitAdditional.getDateMonth().trim();
                String year = dateOfVisitAdditional.getDateYear().trim();
                // Any one non-empty part is enough to build the date, and empty parts stay as
                // gaps: day "5", month "" and year "2020" give "5//2020".
                if (!TextUtils.isEmpty(dateValue) || !TextUtils.isEmpty(month) || !TextUtils.isEmpty(year)) {
                    date = dateValue + "/" + month + "/" + year;
                }
            }
            ((TextView) rootView.findViewById(R.id.txvDateOfVisit)).setText(date);

            // The first character of an amount precedes the number and is dropped before parsing
            String claimedAmt = claimDetail.getClaimedAmt().trim();
            // For "X1250.50" the substring is "1250.50", which parses to 1250.5 and shows as
            // "1250.5"; a whole amount such as "X300" shows as "300.0".
            claimedAmt = TextUtils.isEmpty(claimedAmt) ? "NA" : "" + Double.parseDouble(claimedAmt.substring(1));
            ((TextView) rootView.findViewById(R.id.txvClaimedAmt)).setText(claimedAmt);

            String alStatus = claimDetail.getAlStatus().trim();
            alStatus = TextUtils.isEmpty(alStatus) ? "NA" : translateAlStatus(alStatus);
            ((TextView) rootView.findViewById(R.id.txvAlStatus)).setText(alStatus);

            String sectionStatus = claimDetail.getSectionStatus().trim();
            sectionStatus = TextUtils.isEmpty(sectionStatus) ? "NA" : translateSectionStatus(sectionStatus);
            ((TextView) rootView.findViewById(R.id.txvSectionStatus)).setText(sectionStatus);

            String approvedAmount = claimDetail.getApprovedAmount().trim();
			// Same rule as the claimed amount: the first character is dropped and the rest is
			// shown as a double.
			approvedAmount = TextUtils.isEmpty(approvedAmount) ? "NA" : "" + Double.parseDouble(approvedAmount.substring(1));
			((TextView) rootView.findViewById(R.id.txvApprovedAmt)).setText(approvedAmount);
			// Zero is the default when no refresh time has been stored yet, and the check below
			// treats it as stale.
			long contactUpdatedOn = preferences2.getLong("contact_updated_on", 0l);
			contactDatabase = new com.valnodor.database.ContactDatabase(activity);
			// Use the cached contacts if they were stored less than a day ago, otherwise reload them
			if (contactDatabase.getRowCount() > 0 && contactUpdatedOn != 0
					&& DateUtils2.daysBetween(contactUpdatedOn, System.currentTimeMillis()) < 1) {
				// Only the first matching row is used when a customer has several contacts.
				List<ContactDetailList> contacts = contactDatabase.findByCustomerId(customerId);
				if (contacts != null && contacts.size() > 0) {
					contactNumber = contacts.get(0).getContactNum();
				}
			} else {
				// With no network this only shows a toast, leaving contactNumber null for this
				// view.
				fetchRemoteData(7);
			}
		} else {
			// The kept view may still be attached to the container from the previous creation;
			// Android will not add a view that already has a parent, so it is detached before
			// being returned again.
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) {
				ViewManager viewManager = (ViewManager) parent;
				viewManager.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Matches the trimmed code exactly and case-sensitively; any other code, such as "ap", is
	 * returned as given.
	 */
	private String translateAlStatus(String alStatus) {
		if (alStatus.equals("AP")) {
			alStatus = "Advance Payment";
		} else if (alStatus.equals("AV")) {
			alStatus = "Advance Payment - Reversed";
		} else if (alStatus.equals("CA")) {
			alStatus = "Claim Authorised";
		} else if (alStatus.equals("CC")) {
			alStatus = "Claim Closed";
		} else if (alStatus.equals("CD")) {
			alStatus = "Claim Deficient";
		} else if (alStatus.equals("CN")) {
			alStatus = "Claim Cancelled";
		} else if (alStatus.equals("CP")) {
			alStatus = "Claim Pending";
		} else if (alStatus.equals("CR")) {
			alStatus = "Claim Rejected";
		} else if (alStatus.equals("CV")) {
			alStatus = "Claim Reversed";
		}
		return alStatus;
	}

    /**
     * Looks up the exact code and returns the input unchanged when nothing matches. Several codes
     * share a label: F042, HAMB and TAMB all give "Ambulance Charges", and HADS and HVAS both give
     * "Additional Services".
     */
    private String translateBenefitGroup(String benefitGroup) {
        if (benefitGroup.equals("CCEB")) {
            benefitGroup = "Child Education Benefit";
        } else if (benefitGroup.equals("CHC1")) {
            benefitGroup = "Health Check Up - Upto 10 Lac";
        } else if (benefitGroup.equals("CHC2")) {
            benefitGroup = "Health Check Up - 10 Lac to 50 Lac";
        } else if (benefitGroup.equals("CHC3")) {
            benefitGroup = "Health Check Up - Above 50 Lac";
        } else if (benefitGroup.equals("CHCK")) {
            benefitGroup = "Health Check Up";
        } else if (benefitGroup.equals("CHIV")) {
            benefitGroup = "HIV";
        } else if (benefitGroup.equals("CICI")) {
            benefitGroup = "Critical Illness";
        } else if (benefitGroup.equals("CIPA")) {
            benefitGroup = "Personal Accident";
        } else if (benefitGroup.equals("CPPC")) {
            benefitGroup = "Medical Check Up";
        } else if (benefitGroup.equals("CRT")) {
            benefitGroup = "Contract";
        } else if (benefitGroup.equals("CSEO")) {
            benefitGroup = "Second opinion";
        } else if (benefitGroup.equals("DPD")) {
            benefitGroup = "Domiciliary Hosp";
        } else if (benefitGroup.equals("DTL")) {
            benefitGroup = "Dental Charges";
        } else if (benefitGroup.equals("ENH")) {
            benefitGroup = "Enhance";
        } else if (benefitGroup.equals("F042")) {
            benefitGroup = "Ambulance Charges";
        } else if (benefitGroup.equals("HADS")) {
            benefitGroup = "Additional Services";
        } else if (benefitGroup.equals("HAMB")) {
            benefitGroup = "Ambulance Charges";
        } else if (benefitGroup.equals("HAMT")) {
            benefitGroup = "Alternate Method of Treatment";
        } else if (benefitGroup.equals("HAYS")) {
            benefitGroup = "Ayush";
        } else if (benefitGroup.equals("HB30")) {
            benefitGroup = "Pre-Hospitalization 30 Days";
        } else if (benefitGroup.equals("HB60")) {
            benefitGroup = "Post-Hospitalization 60 Days";
        } else if (benefitGroup.equals("HCOI")) {
            benefitGroup = "Cover Outside India";
        } else if (benefitGroup.equals("HDCS")) {
            benefitGroup = "Hospitalization Day Care";
        } else if (benefitGroup.equals("HDME")) {
            benefitGroup = "Durable Medical Equipment";
        } else if (benefitGroup.equals("HDOM")) {
            benefitGroup = "Domiciliary Treatment";
        } else if (benefitGroup.equals("HEOP")) {
            benefitGroup = "E-Opinion";
        } else if (benefitGroup.equals("HHCK")) {
            benefitGroup = "Health Checkup";
        } else if (benefitGroup.equals("HHDA")) {
            benefitGroup = "Hospital Daily Cash Allowance";
        } else if (benefitGroup.equals("HHIC")) {
            benefitGroup = "HIV Comprehensive Cover";
        } else if (benefitGroup.equals("HHIV")) {
            benefitGroup = "High Basic Cover";
        } else if (benefitGroup.equals("HIIB")) {
            benefitGroup = "INDUSIND";
        } else if (benefitGroup.equals("HIPD")) {
            benefitGroup = "Hospitalization-IPD";
        } else if (benefitGroup.equals("HMBT")) {
            benefitGroup = "Maternity benefits";
        } else if (benefitGroup.equals("HMDG")) {
            benefitGroup = "Major Diagnostics";
        } else if (benefitGroup.equals("HMTC")) {
            benefitGroup = "Maternity Complications";
        } else if (benefitGroup.equals("HNCB")) {
            benefitGroup = "NCB Super";
        } else if (benefitGroup.equals("HOPD")) {
            benefitGroup = "Hospitalization-OPD";
        } else if (benefitGroup.equals("HORD")) {
            benefitGroup = "Organ Donar";
        } else if (benefitGroup.equals("HPCR")) {
            benefitGroup = "Patient Care";
        } else if (benefitGroup.equals("HPPC")) {
            benefitGroup = "Pre Policy Health Check Up";
        } else if (benefitGroup.equals("HPSY")) {
            benefitGroup = "Psychiatric Treatment";
        } else if (benefitGroup.equals("HREC")) {
            benefitGroup = "Recharge";
        } else if (benefitGroup.equals("HSAB")) {
            benefitGroup = "Shared Accomodation Benefit";
        } else if (benefitGroup.equals("HVAS")) {
            benefitGroup = "Additional Services";
        } else if (benefitGroup.equals("MAT")) {
            benefitGroup = "Maternity Benefits";
        } else if (benefitGroup.equals("NBB")) {
            benefitGroup = "New Born Baby - Maternity";
        } else if (benefitGroup.equals("PACD")) {
            benefitGroup = "Personal Accidental Death";
        } else if (benefitGroup.equals("PCAB")) {
            benefitGroup = "Confinement Allowance";
        } else if (benefitGroup.equals("PCVB")) {
            benefitGroup = "Convalescene Benefit";
        } else if (benefitGroup.equals("PDOB")) {
            benefitGroup = "Double Benefit";
        } else if (benefitGroup.equals("PFUE")) {
            benefitGroup = "Funeral Expenses";
        } else if (benefitGroup.equals("PNT")) {
            benefitGroup = "Pre Natal";
        } else if (benefitGroup.equals("POT")) {
            benefitGroup = "Post Natal";
        } else if (benefitGroup.equals("PPPD")) {
            benefitGroup = "PPPD 75%";
        } else if (benefitGroup.equals("PPTD")) {
            benefitGroup = "Permanent Total Disablement";
        } else if (benefitGroup.equals("PTTD")) {
            benefitGroup = "Temprory Total Disablement";
        } else if (benefitGroup.equals("TAMB")) {
            benefitGroup = "Ambulance Charges";
        } else if (benefitGroup.equals("TCAD")) {
            benefitGroup = "Common Carrier Accidental";
        } else if (benefitGroup.equals("TCOM")) {
            benefitGroup = "Compassionate Visit";
        } else if (benefitGroup.equals("TDAL")) {
            benefitGroup = "Daily Allowance";
        } else if (benefitGroup.equals("TDCB")) {
            benefitGroup = "Delay of Checked in Baggage";
        } else if (benefitGroup.equals("TDEN")) {
            benefitGroup = "Dental Expenses";
        } else if (benefitGroup.equals("TIPD")) {
            benefitGroup = "Hospitalization Expenses";
        } else if (benefitGroup.equals("TLCB")) {
            benefitGroup = "Loss of Checked in Baggage";
        } else if (benefitGroup.equals("TLOP")) {
            benefitGroup = "Loss of Passport";
        } else if (benefitGroup.equals("TMEV")) {
            benefitGroup = "Medical Evacuation";
        } else if (benefitGroup.equals("TOPD")) {
            benefitGroup = "Out Patient Expenses";
        } else if (benefitGroup.equals("TPAD")) {
            benefitGroup = "Personal Accident - Death";
        } else if (benefitGroup.equals("TPLB")) {
            benefitGroup = "Personal Liability";
        } else if (benefitGroup.equals("TRMR")) {
            benefitGroup = "Repatriation of Mortal Remains";
        } else if (benefitGroup.equals("TROM")) {
            benefitGroup = "Return of Minor Child";
        } else if (benefitGroup.equals("TTCI")) {
            benefitGroup = "Trip Cancellation & Intrruption";
        } else if (benefitGroup.equals("TTRD")) {
            benefitGroup = "Trip Delay";
        } else if (benefitGroup.equals("TUBC")) {
            benefitGroup = "Upgradation to Business Class";
        } else if (benefitGroup.equals("WOB")) {
            benefitGroup = "World Over Benefit";
        }
        return benefitGroup;
    }

    /**
     * "C" and "R" are the only codes translated; anything else is shown as the raw code.
     */
    private String translateAlType(String alType) {
		if (alType.equals("C")) {
			alType = "Cashless";
		} else if (alType.equals("R")) {
			alType = "Reimburrsement";
		}
		return alType;
	}

    /**
     * Exact, case-sensitive lookup; codes outside the table come back unchanged.
     */
    private String translateSectionStatus(String sectionStatus) {
        if (sectionStatus.equals("AI")) {
            sectionStatus = "Approve and Investigate";
        } else if (sectionStatus.equals("AP")) {
            sectionStatus = "Approved";
        } else if (sectionStatus.equals("CN")) {
            sectionStatus = "Cancelled";
        } else if (sectionStatus.equals("PA")) {
            sectionStatus = "Pending Amt Approval";
        } else if (sectionStatus.equals("PD")) {
            sectionStatus = "Pending Doctor's Entry";
        } else if (sectionStatus.equals("PE")) {
            sectionStatus = "Pending Data Entry";
        } else if (sectionStatus.equals("PI")) {
            sectionStatus = "Pending Investigation";
        } else if (sectionStatus.equals("PR")) {
            sectionStatus = "Pending Requirement";
        } else if (sectionStatus.equals("RJ")) {
            sectionStatus = "Rejected";
        } else if (sectionStatus.equals("TC")) {
            sectionStatus = "Temporary Closed Reason Code";
        }
        return sectionStatus;
    }

	/**
	 * Sends request 7 (customer contacts) or 10 (claim enquiry); other ids do nothing. The reply
	 * goes through a ResponseHandler carrying the same id, which selects the branch in onId or
	 * onResult.
	 */
	public void fetchRemoteData(int callId) {
		// Checked before any progress dialog is shown, so this early return needs no dismiss.
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, activity.getString(R.string.no_network));
			return;
		}
		HashMap<String, Object> queryParams = new HashMap<String, Object>();
		try {
			switch (callId) {
			case 7:
				// The dialog opened here stays up until onResult or the catch below dismisses it.
				showProgress(getString(R.string.loading));
				ProfileInfoRequest contactRequest = new ProfileInfoRequest();
				// The user id is set on RequestHeaders before this request's headers are built
				// from agentId.
				RequestHeaders.setUserId(agentId);
				contactRequest.setAgentId(agentId);
				String req = new Gson().toJson(contactRequest).toString();
				// The body is only the JSON of a ProfileInfoRequest holding the agent id, posted
				// with JSON headers and queued on the application's data store, tagged with the
				// service address.
				FormStringRequest frmrequest = FormStringRequest.newPost("https://mobile.insurer.example/api/faveoSoap/agentCustomersContactsService.json",
						new ResponseHandler(this, 7), req, "application/json", RequestHeaders.jsonHeaders(agentId, NetworkUtils.getAndroidId(activity)), getContext());
				((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(frmrequest,
						"https://mobile.insurer.example/api/faveoSoap/agentCustomersContactsService.json");
				break;
			case 10:
                showProgress(activity.getString(R.string.loading));
				ProfileInfoRequest infoRequest = new ProfileInfoRequest();
				infoRequest.setAgentId(getUserId());
				// Fills the soapRequest field with the claim number and AL number of the shown
				// claim.
				buildSoapRequest(callId, "GetClaimEnquiry");
				if (soapRequest != null) {
					// The encoded SOAP envelope travels as the data field of the JSON body.
					encodedRequest = SoapRequestHelper.postSoapRequest(soapRequest);
					infoRequest.setData(encodedRequest);
					GsonBuilder gson = new GsonBuilder();
					gson.disableHtmlEscaping();
					String stringRequest = gson.create().toJson(infoRequest);
                    FormStringRequest request = FormStringRequest.newPost("https://mobile.insurer.example/api/faveoSoap/GetClaimEnquiry", new ResponseHandler(this, 10), stringRequest,
                            "application/json", RequestHeaders.jsonHeaders(getUserId(), NetworkUtils.getAndroidId(activity)), activity);
					// This request goes through the VolleyManager singleton, while code 7 uses the
					// application's data store.
					VolleyManager.getInstance(activity).addToRequestQueue(request, "GetClaimEnquiry Api");

				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			dismissProgress();
			ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
		}
	}

	/**
	 * Creates a fresh SoapObject on every call and stores it in the field. Only id 10 adds
	 * properties; any other id yields a request with the service name and no properties.
	 */
	private SoapObject buildSoapRequest(int callId, String serviceName) {

		soapRequest = new SoapObject("http://schemas.cordys.com/default", serviceName);
		switch (callId) {
		case 10:
			// The claim number and AL number are sent untrimmed, unlike the trimmed copies used
			// for display.
			soapRequest.addProperty("BGEN-CLAMNUM", claimDetail.getClaimNo());
			soapRequest.addProperty("BGEN-GCOCCNO", claimDetail.getAlNo());
			break;
		default:
			break;
		}
		return soapRequest;
	}

    /**
     * Treats content as the response model's JSON directly, with no status/data wrapper and no XML
     * step, unlike onResult. Empty content shows the generic error. Any exception from parsing or
     * from a null link in the getter chains is caught and reported the same way.
     */
    @Override
	public void onId(String content, int reqCode) {
		try {
			if (!TextUtils.isEmpty(content)) {
                switch (reqCode) {
                    case 7:
				CustomerContactResponseModel responseModel = JsonUtils.fromJsonWithListAdapter(content, CustomerContactResponseModel.class);
				// Every level of this chain must be present; a missing level throws and ends in
				// the catch below.
				List<ContactDetailList> contactLists = responseModel.getEnvelope().getBody().getCustomerContactResponse().getCustomerContactResturn().getCustomerDetail().getCustomerDetailLists();
				if (contactLists != null) {
					String errorMsg = responseModel.getErrorMsg();
					if (TextUtils.isEmpty(errorMsg)) {
						// The timestamp is stored, then the table is emptied and refilled from
						// this reply, so the cache holds exactly the last list received.
						preferences2.putLong("contact_updated_on", System.currentTimeMillis());
						ContactDatabase database = new ContactDatabase(activity);
						database.deleteAll();
						for (ContactDetailList cd : contactLists) {
							database.insert(cd);
						}
						// The number is read back from the rebuilt table by customerId, so it
						// reflects the new data.
						List<ContactDetailList> contacts = database.findByCustomerId(customerId);
						if (contacts != null && contacts.size() > 0) {
							contactNumber = contacts.get(0).getContactNum();
						}
					} else {
						ToastUtils.show(activity, errorMsg);
					}
				}
                        break;
                    case 10:
                        ClaimDetailResponseModel claimDetailResponseModel = JsonUtils.fromJsonWithListAdapter(content, ClaimDetailResponseModel.class);
                        // A null model returns silently, with no message.
                        if (claimDetailResponseModel == null) {
                            return;
                        }
                        String errorMsg = claimDetailResponseModel.getErrorMsg();
                        // A non-empty error message from the model is shown as is, and no
                        // navigation happens.
                        if (TextUtils.isEmpty(errorMsg)) {
                            additionalFields = claimDetailResponseModel.getEnvelope().getBody().getGetEnquiryResponse().getClImpResponse().getResponse().getBook()
                                    .getClaimDetailRec().getMessageData().getAdditionalFields();
                            // ClaimDetailFragment receives the inward number, the translated
                            // benefit group label, the client number and the enquiry fields under
                            // these keys.
                            Bundle bundle = new Bundle();
                            bundle.putString("InwardNo", claimDetail.getInwardNo());
                            bundle.putString("benefitGroup", benefitGroup);
                            bundle.putString("ClientNo", claimDetail.getClientNo());
                            bundle.putParcelable("claimDetail", additionalFields);
                            ((MainActivity) activity).replaceFragment(new ClaimDetailFragment(), bundle, true);
                        } else {
                            ToastUtils.show(activity, errorMsg);
                            return;
                        }
                        break;
                }

			} else {
                ToastUtils.show(activity, getResources().getString(R.string.error_msg));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
		}
	}

    /**
     * Closes the progress dialog first, so it goes away on every outcome, including parse
     * failures. The content must be JSON with a boolean "status"; when that is true, its "data"
     * string is XML, which org.json XML.toJSONObject turns into JSON before it is mapped to the
     * response model.
     */
    @Override
    public void onResult(String content, boolean isError, int reqCode) {
        try {
            dismissProgress();
            if (!TextUtils.isEmpty(content)) {
                JSONObject jobj = new JSONObject(content);
                switch (reqCode) {
                    case 7:
                        // getBoolean throws if "status" is missing or not a boolean, and the catch
                        // then shows the generic error.
                        if (jobj.getBoolean("status")) {
                            content = jobj.getString("data");
                            JSONObject xmlToJson = XML.toJSONObject(content);
                            CustomerContactResponseModel responseModel = JsonUtils.fromJsonWithListAdapter(xmlToJson.toString(), CustomerContactResponseModel.class);
                            List<ContactDetailList> contactLists = responseModel.getEnvelope().getBody().getCustomerContactResponse().getCustomerContactResturn()
                                    .getCustomerDetail().getCustomerDetailLists();
                            if (contactLists != null) {
                                String errorMsg = responseModel.getErrorMsg();
                                if (TextUtils.isEmpty(errorMsg)) {
                                    // The timestamp is written before the table is rebuilt, which
                                    // restarts the one-day window checked in onCreateView.
                                    // deleteAll then inserts everything, so the cache is replaced
                                    // rather than merged.
                                    preferences2.putLong("contact_updated_on", System.currentTimeMillis());
                                    ContactDatabase database = new ContactDatabase(activity);
                                    database.deleteAll();
                                    for (ContactDetailList cd : contactLists) {
                                        database.insert(cd);
                                    }
                                    List<ContactDetailList> contacts = database.findByCustomerId(customerId);
                                    if (contacts != null && contacts.size() > 0) {
                                        contactNumber = contacts.get(0).getContactNum();
                                    }
                                } else {
                                    ToastUtils.show(activity, errorMsg);
                                }
                            }
                        } else {
                            // getString throws when "error" is absent, so a false status with no
                            // error field also ends in the generic message through the catch.
                            if (!StringUtils.isNullOrEmpty(jobj.getString("error"))) {
                                ToastUtils.show(activity, jobj.getString("error"));
                            } else {
                                ToastUtils.show(activity, activity.getString(R.string.error_msg));
                            }
                        }
                        break;
                    case 10:
                        String errorMsg = "";
                        if (jobj.getBoolean("status")) {
                            content = jobj.getString("data");
                            JSONObject xmlToJson = XML.toJSONObject(content);
                            ClaimDetailResponseModel claimDetailResponseModel = JsonUtils.fromJsonWithListAdapter(xmlToJson.toString(), ClaimDetailResponseModel.class);
                            // Returns without a message when mapping yields null; the progress
                            // dialog was already dismissed above.
                            if (claimDetailResponseModel == null) {
                                return;
                            }
                            errorMsg = claimDetailResponseModel.getErrorMsg();
                            if (TextUtils.isEmpty(errorMsg)) {
                                // Same chain as in onId; a missing level throws and the catch
                                // reports it as the generic error.
                                additionalFields = claimDetailResponseModel.getEnvelope().getBody().getGetEnquiryResponse().getClImpResponse().getResponse()
                                        .getBook().getClaimDetailRec().getMessageData().getAdditionalFields();
                                Bundle bundle = new Bundle();
                                bundle.putString("InwardNo", claimDetail.getInwardNo());
                                bundle.putString("benefitGroup", benefitGroup);
                                bundle.putString("ClientNo", claimDetail.getClientNo());
                                bundle.putParcelable("claimDetail", additionalFields);
                                ((MainActivity) activity).replaceFragment(new ClaimDetailFragment(), bundle, true);
                            } else {
                                ToastUtils.show(activity, errorMsg);
                                return;
                            }

                        } else {
                            if (!StringUtils.isNullOrEmpty(jobj.getString("error"))) {
                                ToastUtils.show(activity, jobj.getString("error"));
                            } else {
                                ToastUtils.show(activity, activity.getString(R.string.error_msg));
                            }
                        }
                        break;
                }
            } else {
                // Null or empty content shows the generic error.
                ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imvCall:
				// contactNumber may still be null here if no contact matched or the contacts
				// request has not completed.
				PhoneDialer.dialNumber(activity, contactNumber);
			break;
		case R.id.btnViewDetail:
			// Each tap sends a new enquiry; a successful reply replaces this fragment with the
			// detail screen.
			fetchRemoteData(10);
			break;
		default:
			break;
		}
	}

	public SoapRequestTask getTask() {
		return task;
	}

}
