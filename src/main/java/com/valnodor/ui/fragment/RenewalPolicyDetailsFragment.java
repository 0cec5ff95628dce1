package com.valnodor.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.ui.widget.CustomAlert;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.CareCoverPlan;
import com.valnodor.database.DocumentStore;
import com.valnodor.database.RelationCodes;
import com.valnodor.model.AGFResponseModel;
import com.valnodor.model.AddressDetail;
import com.valnodor.model.ContactDetail;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.CreatePolicyErrorModel;
import com.valnodor.model.CreateRenewalPolicyResponseModel;
import com.valnodor.model.DraftsModel;
import com.valnodor.model.EmailDetail;
import com.valnodor.model.FriendAssureModal;
import com.valnodor.model.IVRResponseModel;
import com.valnodor.model.IdentityDetail;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.SendRenewalLinkResponseModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.SendPaymentLinkDialog;
import com.valnodor.util.AmountCodeMapper;
import com.valnodor.util.CoverAmountCodes;
import com.valnodor.util.ArogyaSumInsuredCodes;
import com.valnodor.util.InsurerCodeMapper;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.PolicyCodes2;
import com.valnodor.util.PremiumCodeMapper;
import com.valnodor.util.PricingCodes;
import com.valnodor.util.ProductCodeMapper;
import com.valnodor.util.ProviderCodeMapper;
import com.valnodor.util.RateSettings;
import com.valnodor.util.RegionCodeMapper;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SeriesCodeMapper;
import com.valnodor.util.SoapRequestHelper;
import com.valnodor.util.SumInsuredCodes;
import com.valnodor.util.SumInsuredCodes2;
import com.valnodor.util.TierCodeMapper;
import com.valnodor.util.TripCodeMapper;
import com.valnodor.widget.RmContactClickListener;

import callback.IdCallback;
import callback.ResponseHandler;
import app.common.config.AppPaths;
import network.AuthStringRequest;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own click listener for every button and as the receiver of replies. onResult gets
 * the replies of requests that submitRequest queues with a ResponseHandler tagged with the request
 * code (14, 31 or 38). onId handles the same codes, plus 24, for replies that arrive as plain
 * JSON, and its default branch treats any other code as a renewal premium reply.
 */
public class RenewalPolicyDetailsFragment extends BaseFragment implements View.OnClickListener, IdCallback, ResponseHandler.ResultCallback {
    /**
     * Namespace given to the policy element and to every property and nested list that
     * createRenewalPolicyRequest builds under it; only the outer request element and its intIO
     * wrapper use SYMBIOSYS_NS instead.
     */
    private static final String UNDERWRITING_NS = "http://intf.insurance.symbiosys.c2lbiz.com/xsd";
    private static final String SYMBIOSYS_NS = "http://relinterface.insurance.symbiosys.c2lbiz.com";

    /**
     * Inflated once per fragment instance and then kept. When onCreateView runs again, this view
     * is detached from its old parent and returned, so the widget lookups, listeners and policy
     * display below run only on the first call.
     */
    private View rootView;
    /**
     * Policy read from the Policy argument on first inflation. It feeds the SOAP request, every
     * navigation bundle and the draft check; when the argument is absent it stays null and all
     * display work in onCreateView is skipped.
     */
    private CreatePolicyDetailModel policy;
    /**
     * NCB text from the arguments; passed on unchanged to later screens and dialogs, and shown as
     * it is in quotation mode.
     */
    private String ncb;
    /**
     * Plan type that selects nearly every branch in this class. It comes from the arguments in
     * quotation mode and is overwritten with one fixed type in renewal mode, so it is set before
     * any click or reply handler runs.
     */
    private String planType;
    /**
     * Sum insured after the code-to-amount mapping in onCreateView, forwarded to the payment
     * screen. It can be null when a package table finds no match for the code.
     */
    private String sumInsured;
    private TextView totalPremiumText;
    private TextView policyPeriodText;
    private TextView sumInsuredValueText;
    private TextView tenureValueText;
    private TextView applicationNumberText;
    /**
     * Pickers used only on the editable renewal screen; their selected items go straight into the
     * SOAP request as the sum insured label and the term.
     */
    private Spinner tenureSpinner;
    private Spinner sumInsuredSpinner;
    private Switch ncbSwitch;
    /**
     * Index 0 is a prompt label, so for the other entries the position equals the tenure in years;
     * onCreateView relies on this when it selects position N for a policy period of N.
     */
    private String[] tenureOptions = new String[]{"Tenure", "1", "2", "3"};
    /**
     * Index 0 is a prompt label. onCreateView maps an amount to positions 1 to 10 in exactly this
     * order, so reordering or adding entries means changing that selection chain too.
     */
    private String[] sumInsuredOptions = new String[]{"Sum Insured", "300000", "400000", "500000", "700000", "1000000", "1500000",
            "2000000", "2500000", "5000000", "6000000"};
    /**
     * Created lazily on first use in either onCreateView or createRenewalPolicyRequest and then
     * shared by both.
     */
    private CareCoverPlan sumInsuredResolver;
    /**
     * Created lazily when the first insured member with a relation other than self is shown.
     */
    private RelationCodes relationResolver;
    private SoapRequestTask taskHolder;
    /**
     * Mode flags from the arguments. Quotation mode shows fixed values and pays directly;
     * canNotChangePremium marks the renewal screen reopened after a successful premium request,
     * which also pays directly instead of requesting a premium again.
     */
    private boolean fromQuotation;
    private boolean canNotChangePremium;
    /**
     * Disclaimer row, shown whenever a policy is present; its checkbox must be ticked before
     * paying or sending a payment link.
     */
    LinearLayout disclaimerLayout;
    CheckBox disclaimerCheck;
    /**
     * Proposal number shown and forwarded. It is set from the policy in onCreateView and replaced
     * by the renewal reply handlers, which store NA when the reply has none.
     */
    private String proposalNum;
    private CheckBox sandboxCheck;
    private TextView termsText;
    private LinearLayout sandboxLayout;
    /**
     * True when the previous screen ran the premium request with the NCB switch off; shown as NO
     * or YES on the fixed-premium screen and passed to the payment link dialog.
     */
    private boolean withoutNCB=false;
    /**
     * Group id read from the first element of the policy's extra record list. When it is non-empty
     * for the two base plan types, onClick requires the sandbox terms checkbox before payment.
     */
    private String friendAssureGroupId="";
    private LinearLayout groupIdLayout;
    private TextView groupIdText;
    private PrefsHelper preferences;
    /**
     * Second policy of a combined plan. It is first set from the PolicySecure argument and then
     * replaced each time a combined proposal number is built, because those helpers parse a shared
     * JSON string into these fields; premium totals read whichever object is current at that
     * moment.
     */
    private CreatePolicyDetailModel combiPolicy,covidPolicy;
    /**
     * Member list from the arguments, passed unchanged to the payment screen.
     */
    private ArrayList<CreateMemberDetailModel> memberDetailList;
    /**
     * Both are set by a successful agent-float reply and copied into the payment status screen's
     * bundle.
     */
    private boolean paymentSuccess;
    /**
     * Sum insured given to the payment link dialog. It equals the mapped sumInsured unless a
     * display mapping in the fixed modes replaces it.
     */
    private String renewalSumInsured;
    private String policyNumber;
    /**
     * Read from the arguments only for the travel-like plan types in quotation mode; when true,
     * the agent-float button is shown.
     */
    boolean isAgentFloat;
    /**
     * Sandbox add-on value from the arguments. A non-empty value shows the sandbox checkbox ticked
     * and disabled, and it is forwarded to payment only for a fixed set of plan types.
     */
    private String sendBoxAddon = "";

    private Button sendLinkButton;
    /**
     * Last envelope built by createRenewalPolicyRequest. submitRequest serializes this field
     * rather than the returned value, so the build has to run first.
     */
    private SoapObject soapRequest;
    private String requestData;

    /**
     * One progress dialog shared by the image upload chain and by draft saving. Each of those
     * replaces it with a new instance, and the upload callbacks dismiss whichever instance is
     * current.
     */
    private ProgressDialog progressDialog4;

    /**
     * Upload queue: the head is converted and sent, removed after a successful reply, and then the
     * next head is processed until the list is empty.
     */
    private ArrayList<Uri> imageUris = new ArrayList<>();

    /**
     * Base64 text of the PDF being uploaded. The request's getParams reads it when Volley sends
     * the request, so it must not change before the reply; the next PDF is only built from the
     * success callback, which keeps that order.
     */
    private String encodedDocument = "";

    /**
     * Builds the SOAP tree requestName > intIO > policy. The policy element carries fixed renewal
     * flags, values from the policy model and the pickers, one additional-fields list, and one
     * partyDOList per member with nested address, contact, email, identity and question lists. The
     * tree is stored in soapRequest as well as returned. It needs the views from onCreateView and
     * a policy with at least one member. Properties are serialized in the order they are added, so
     * moving a block changes the XML element order.
     */
    private SoapObject createRenewalPolicyRequest(final String requestName) {
        SoapObject policyTag = new SoapObject(UNDERWRITING_NS, "policy");

        PropertyInfo baseAgentId = new PropertyInfo();

        baseAgentId.setNamespace(UNDERWRITING_NS);
        baseAgentId.setName("baseAgentId");
        baseAgentId.setValue(policy.getBaseAgentId());
        policyTag.addProperty(baseAgentId);


        PropertyInfo baseProductId = new PropertyInfo();
        baseProductId.setNamespace(UNDERWRITING_NS);
        baseProductId.setName("baseProductId");
        baseProductId.setValue(policy.getPlanType());
        policyTag.addProperty(baseProductId);

        PropertyInfo businessTypeCd = new PropertyInfo();
        businessTypeCd.setNamespace(UNDERWRITING_NS);
        businessTypeCd.setName("businessTypeCd");
        // Business type is always RENEWAL here, whatever the quotation flag says; only
        // buildRequestJson chooses between new business and renewal, and only for the IVR fields.
        businessTypeCd.setValue("RENEWAL");
        policyTag.addProperty(businessTypeCd);

        PropertyInfo isPremiumCalculation = new PropertyInfo();
        isPremiumCalculation.setNamespace(UNDERWRITING_NS);
        isPremiumCalculation.setName("isPremiumCalculation");
        isPremiumCalculation.setValue("YES");
        policyTag.addProperty(isPremiumCalculation);

        PropertyInfo policyNum = new PropertyInfo();
        policyNum.setNamespace(UNDERWRITING_NS);
        policyNum.setName("policyNum");
        policyNum.setValue(policy.getPolicyNo());
        policyTag.addProperty(policyNum);

        // The add-on element is present only when the NCB switch is on; with the switch off it is
        // left out entirely rather than sent empty. The reply handlers later pass the opposite of
        // this switch as withoutNCB.
        if (ncbSwitch.isChecked()) {
            PropertyInfo addOns = new PropertyInfo();
            addOns.setNamespace(UNDERWRITING_NS);
            addOns.setName("addOns");
            addOns.setValue("CAREWITHNCB");
            policyTag.addProperty(addOns);
        }

        PropertyInfo expDate = new PropertyInfo();
        expDate.setNamespace(UNDERWRITING_NS);
        expDate.setName("prevPolicyExpiryDt");
        expDate.setValue(policy.getPrevPolicyExpDate());
        policyTag.addProperty(expDate);

        PropertyInfo proposalNum = new PropertyInfo();
        proposalNum.setNamespace(UNDERWRITING_NS);
        proposalNum.setName("proposalNum");
        // The proposal number comes from the on-screen text, not from proposalNum. For the two
        // combined plan types that text holds both numbers joined by a comma, as built by the
        // getCombinedProposalNo helpers.
        proposalNum.setValue(applicationNumberText.getText());
        policyTag.addProperty(proposalNum);


        // Additional-fields list with three flags always set to YES, plus the nominee fields below
        // when present. It is attached after the proposal number and before coverType.
        SoapObject policyAdditionalFieldsDOList = new SoapObject(UNDERWRITING_NS,
                "policyAdditionalFieldsDOList");

        PropertyInfo fieldAgree = new PropertyInfo();
        fieldAgree.setNamespace(UNDERWRITING_NS);
        fieldAgree.setName("fieldAgree");
        fieldAgree.setValue("YES");
        policyAdditionalFieldsDOList.addProperty(fieldAgree);

        PropertyInfo fieldAlerts = new PropertyInfo();
        fieldAlerts.setNamespace(UNDERWRITING_NS);
        fieldAlerts.setName("fieldAlerts");
        fieldAlerts.setValue("YES");
        policyAdditionalFieldsDOList.addProperty(fieldAlerts);

        PropertyInfo fieldTc = new PropertyInfo();
        fieldTc.setNamespace(UNDERWRITING_NS);
        fieldTc.setName("fieldTc");
        fieldTc.setValue("YES");
        policyAdditionalFieldsDOList.addProperty(fieldTc);


        // Nominee data is taken from the first member only. An empty or null member list makes
        // this line throw, and the catch in submitRequest turns that into the generic error toast.
        CreateMemberDetailModel createMemberDetailModel = policy.getMemberDetails().get(0);
        String nomineeName = createMemberDetailModel.getNominee();
        // field10 is added only when a nominee name exists, and field12 only when a nominee
        // relation exists, so either can be missing from the list.
        if( !TextUtils.isEmpty(nomineeName) ) {

            PropertyInfo nominee = new PropertyInfo();
            nominee.setNamespace(UNDERWRITING_NS);
            nominee.setName("field10");
            nominee.setValue(nomineeName);

            if( planType.equalsIgnoreCase("Student Explore") ||  planType.equalsIgnoreCase("Pos Student Explore") ) {
            }

            policyAdditionalFieldsDOList.addProperty(nominee);

        }

        String nomineeRelation = createMemberDetailModel.getNomineeRelation();

        if( !TextUtils.isEmpty(nomineeRelation) ) {

            PropertyInfo nomQualification = new PropertyInfo();
            nomQualification.setNamespace(UNDERWRITING_NS);
            nomQualification.setName("field12");
            nomQualification.setValue(nomineeRelation);


            if( planType.equalsIgnoreCase("Student Explore") ||  planType.equalsIgnoreCase("Pos Student Explore") ) {
            }

            policyAdditionalFieldsDOList.addProperty(nomQualification);
        }

        policyTag.addSoapObject(policyAdditionalFieldsDOList);

        PropertyInfo coverType = new PropertyInfo();
        coverType.setNamespace(UNDERWRITING_NS);
        coverType.setName("coverType");
        coverType.setValue(policy.getCoverType());
        policyTag.addProperty(coverType);


        PropertyInfo premium = new PropertyInfo();
        premium.setNamespace(UNDERWRITING_NS);
        premium.setName("premium");
        premium.setValue(policy.getPremium());
        policyTag.addProperty(premium);

        PropertyInfo sumInsured = new PropertyInfo();
        sumInsured.setNamespace(UNDERWRITING_NS);
        sumInsured.setName("sumInsured");
        // Same lazy creation as in onCreateView, so the helper exists whichever method uses it
        // first.
        if (sumInsuredResolver == null) {
            sumInsuredResolver = new CareCoverPlan(activity);
        }
        // The picker label is converted by the cover plan helper together with a cover type name:
        // INDIVIDUAL, in any case, maps to Individual and any other value maps to FamilyFloater.
        // For example, a picked 500000 on an INDIVIDUAL policy calls getCoverSumInsured with
        // 500000 and Individual. If the prompt at index 0 is still selected, the prompt text
        // itself is passed.
        sumInsured.setValue(sumInsuredResolver.getCoverSumInsured(sumInsuredSpinner.getSelectedItem().toString(),
                policy.getCoverType().equalsIgnoreCase("INDIVIDUAL") ? "Individual" : "FamilyFloater"));
        policyTag.addProperty(sumInsured);

        PropertyInfo term = new PropertyInfo();
        term.setNamespace(UNDERWRITING_NS);
        term.setName("term");
        // The selected tenure item is sent as it is: one of 1, 2 or 3, or the prompt label when
        // nothing was picked.
        term.setValue(tenureSpinner.getSelectedItem());
        policyTag.addProperty(term);

        // Every member, proposer included, becomes its own partyDOList; a null list adds no
        // parties.
        List<CreateMemberDetailModel> memberDetails = policy.getMemberDetails();
        if (memberDetails != null) {
            for (CreateMemberDetailModel createMemberDetail : memberDetails) {

                SoapObject partyDOList = new SoapObject(UNDERWRITING_NS, "partyDOList");

                PropertyInfo relationCd = new PropertyInfo();
                relationCd.setNamespace(UNDERWRITING_NS);
                relationCd.setName("relationCd");
                relationCd.setValue(createMemberDetail.getRelation());
                partyDOList.addProperty(relationCd);

                PropertyInfo roleCd = new PropertyInfo();
                roleCd.setNamespace(UNDERWRITING_NS);
                roleCd.setName("roleCd");
                roleCd.setValue(createMemberDetail.getRole());
                partyDOList.addProperty(roleCd);

                PropertyInfo salutation = new PropertyInfo();
                salutation.setNamespace(UNDERWRITING_NS);
                salutation.setName("titleCd");
                salutation.setValue(createMemberDetail.getSalutation());
                partyDOList.addProperty(salutation);


                PropertyInfo dob = new PropertyInfo();
                dob.setNamespace(UNDERWRITING_NS);
                dob.setName("birthDt");
                dob.setValue(createMemberDetail.getDob());

                partyDOList.addProperty(dob);

                PropertyInfo customerId = new PropertyInfo();
                customerId.setNamespace(UNDERWRITING_NS);
                customerId.setName("customerId");
                customerId.setValue(createMemberDetail.getCustomerId());

                partyDOList.addProperty(customerId);

                PropertyInfo fName = new PropertyInfo();
                fName.setNamespace(UNDERWRITING_NS);
                fName.setName("firstName");
                fName.setValue(createMemberDetail.getFirstName());
                partyDOList.addProperty(fName);

                PropertyInfo genderCd = new PropertyInfo();
                genderCd.setNamespace(UNDERWRITING_NS);
                genderCd.setName("genderCd");
                genderCd.setValue(createMemberDetail.getGender());
                partyDOList.addProperty(genderCd);

                PropertyInfo guid = new PropertyInfo();
                guid.setNamespace(UNDERWRITING_NS);
                guid.setName("guid");
                guid.setValue(createMemberDetail.getGuid());
                partyDOList.addProperty(guid);

                PropertyInfo lName = new PropertyInfo();
                lName.setNamespace(UNDERWRITING_NS);
                lName.setName("lastName");
                lName.setValue(createMemberDetail.getLastName());
                partyDOList.addProperty(lName);

                // Each address, contact, email and identity entry becomes its own child list
                // inside the member's partyDOList, in that group order; null lists are skipped.
                List<AddressDetail> addressDetailList = createMemberDetail.getAddressDetails();
                if (addressDetailList != null) {
                    for (AddressDetail addressDetail : addressDetailList) {
                        SoapObject partyAddressDOList = new SoapObject(UNDERWRITING_NS,
                                "partyAddressDOList");

                        PropertyInfo addressLine1Lang1 = new PropertyInfo();
                        addressLine1Lang1.setNamespace(UNDERWRITING_NS);
                        addressLine1Lang1.setName("addressLine1Lang1");
                        addressLine1Lang1.setValue(addressDetail.getAddressLine1());
                        partyAddressDOList.addProperty(addressLine1Lang1);

                        PropertyInfo addressLine2Lang1 = new PropertyInfo();
                        addressLine2Lang1.setNamespace(UNDERWRITING_NS);
                        addressLine2Lang1.setName("addressLine2Lang1");
                        addressLine2Lang1.setValue(addressDetail.getAddressLine2());
                        partyAddressDOList.addProperty(addressLine2Lang1);

                        PropertyInfo addressType = new PropertyInfo();
                        addressType.setNamespace(UNDERWRITING_NS);
                        addressType.setName("addressTypeCd");
                        addressType.setValue(addressDetail.getAddressType());
                        partyAddressDOList.addProperty(addressType);

                        PropertyInfo area = new PropertyInfo();
                        area.setNamespace(UNDERWRITING_NS);
                        area.setName("areaCd");
                        area.setValue(addressDetail.getArea());
                        partyAddressDOList.addProperty(area);

                        PropertyInfo city = new PropertyInfo();
                        city.setNamespace(UNDERWRITING_NS);
                        city.setName("cityCd");
                        city.setValue(addressDetail.getCity());
                        partyAddressDOList.addProperty(city);

                        PropertyInfo pin = new PropertyInfo();
                        pin.setNamespace(UNDERWRITING_NS);
                        pin.setName("pinCode");
                        pin.setValue(addressDetail.getPinCode());
                        partyAddressDOList.addProperty(pin);

                        PropertyInfo state = new PropertyInfo();
                        state.setNamespace(UNDERWRITING_NS);
                        state.setName("stateCd");
                        state.setValue(addressDetail.getState());
                        partyAddressDOList.addProperty(state);
                        partyDOList.addSoapObject(partyAddressDOList);
                    }
                }

                List<ContactDetail> contactDetailList = createMemberDetail.getContactDetail();
                if (contactDetailList != null) {
                    for (ContactDetail contactDetail : contactDetailList) {

                        // Contact properties are created first and then attached in number, type,
                        // std code order inside a fresh partyContactDOList for each entry.
                        PropertyInfo contactNum = new PropertyInfo();
                        contactNum.setNamespace(UNDERWRITING_NS);
                        contactNum.setName("contactNum");
                        contactNum.setValue(contactDetail.getContactNum());
                        PropertyInfo contactType = new PropertyInfo();
                        contactType.setNamespace(UNDERWRITING_NS);
                        contactType.setName("contactTypeCd");
                        contactType.setValue(contactDetail.getContactType());
                        PropertyInfo stdCd = new PropertyInfo();
                        stdCd.setNamespace(UNDERWRITING_NS);
                        stdCd.setName("stdCode");
                        stdCd.setValue(contactDetail.getStdCode());


                        SoapObject partyContactDOList = new SoapObject(UNDERWRITING_NS,
                                "partyContactDOList");

                        partyContactDOList.addProperty(contactNum);
                        partyContactDOList.addProperty(contactType);
                        partyContactDOList.addProperty(stdCd);
                        partyDOList.addSoapObject(partyContactDOList);
                    }
                }

                List<EmailDetail> emailDetailList = createMemberDetail.getEmailDetail();
                if (emailDetailList != null) {
                    for (EmailDetail emailDetail : emailDetailList) {

                        // These variables reuse the contact names but carry the email address and
                        // the email type.
                        PropertyInfo contactNum = new PropertyInfo();
                        contactNum.setNamespace(UNDERWRITING_NS);
                        contactNum.setName("emailAddress");
                        contactNum.setValue(emailDetail.getEmailAddress());

                        PropertyInfo contactType = new PropertyInfo();
                        contactType.setNamespace(UNDERWRITING_NS);
                        contactType.setName("emailTypeCd");
                        contactType.setValue(emailDetail.getEmailType());

                        SoapObject partyEmailDOList = new SoapObject(UNDERWRITING_NS,
                                "partyEmailDOList");
                        partyEmailDOList.addProperty(contactNum);
                        partyEmailDOList.addProperty(contactType);
                        partyDOList.addSoapObject(partyEmailDOList);
                    }
                }

                List<IdentityDetail> identityDetailList = createMemberDetail.getIdentityDetail();
                if (identityDetailList != null) {
                    for (IdentityDetail identityDetail : identityDetailList) {

                        PropertyInfo identityNum = new PropertyInfo();
                        identityNum.setNamespace(UNDERWRITING_NS);
                        identityNum.setName("identityNum");
                        identityNum.setValue(identityDetail.getIdentityNum());

                        PropertyInfo identityType = new PropertyInfo();
                        identityType.setNamespace(UNDERWRITING_NS);
                        identityType.setName("identityTypeCd");
                        identityType.setValue(identityDetail.getIdentityType());

                        SoapObject partyIdentityDOList = new SoapObject(UNDERWRITING_NS,
                                "partyIdentityDOList");

                        partyIdentityDOList.addProperty(identityNum);
                        partyIdentityDOList.addProperty(identityType);
                        partyDOList.addSoapObject(partyIdentityDOList);

                    }
                }

                // Each member always gets one question block whose code, set and response are
                // empty strings; this screen collects no answers.
                PropertyInfo questionCd = new PropertyInfo();
                questionCd.setNamespace(UNDERWRITING_NS);
                questionCd.setName("questionCd");
                questionCd.setValue("");
                PropertyInfo questionCetCd = new PropertyInfo();
                questionCetCd.setNamespace(UNDERWRITING_NS);
                questionCetCd.setName("questionSetCd");
                questionCetCd.setValue("");
                PropertyInfo answer = new PropertyInfo();
                answer.setNamespace(UNDERWRITING_NS);
                answer.setName("response");
                answer.setValue("");

                SoapObject partyQuestionDOList = new SoapObject(UNDERWRITING_NS,
                        "partyQuestionDOList");
                partyQuestionDOList.addProperty(questionCd);
                partyQuestionDOList.addProperty(questionCetCd);
                partyQuestionDOList.addProperty(answer);
                partyDOList.addSoapObject(partyQuestionDOList);

                policyTag.addSoapObject(partyDOList);

            }
        }

        // The policy is wrapped in intIO and then in an element named after requestName, which
        // submitRequest passes as createRenewalPolicyV2.
        SoapObject intIO = new SoapObject(SYMBIOSYS_NS, "intIO");

        intIO.addSoapObject(policyTag);
        soapRequest = new SoapObject(SYMBIOSYS_NS, requestName);

        soapRequest.addSoapObject(intIO);

        return soapRequest;
    }

    /**
     * Decodes an image at reduced size in two passes: a bounds-only pass to read the dimensions,
     * then a real decode with a power-of-two sample size. The kb argument is compared with pixel
     * dimensions, and halving continues while both halved sides stay above it. For a 4000x3000
     * image and 300, the sides 2000x1500, 1000x750 and 500x375 all pass, giving scale 8; the next
     * halving gives a height of 187, so the loop stops and the result is about 500x375.
     */
    private Bitmap decodeSampledBitmap(Uri uri, int kb) throws Exception {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // The stream is opened twice because the bounds pass consumes it; each try-with-resources
        // block closes its stream even when decoding fails.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }

        // When the bounds cannot be read these values are not positive, the halving check is true
        // at once, and the scale stays 1.
        final int originalWidth = o.outWidth;
        final int originalHeight = o.outHeight;

        // Find the correct scale value. It should be the power of 2.
        int widthTmp = originalWidth, heightTmp = originalHeight;
        int scale = 1;
        while (true) {
            if (heightTmp / 2 <= kb || widthTmp / 2 <= kb) {
                break;
            }
            widthTmp /= 2;
            heightTmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // inSampleSize shrinks each side by that factor during decoding, so the full-size bitmap
        // is never held in memory.
        o2.inSampleSize = scale;
        o2.inJustDecodeBounds = false;
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o2);
        }

    }

    /**
     * Deletes a directory tree depth first, ignoring the results of deleting the children, and
     * returns only whether the top-level entry itself was deleted; a path that does not exist
     * gives false from the final delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            File[] list = file.listFiles();
            if (list == null)
                return true;

            for (int i = 0; i < list.length; i++) {

                File temp = list[i];

                if (temp.isDirectory())
                    deleteRecursively(temp);
                else
                    temp.delete();

            }
        }
        return file.delete();
    }

    /**
     * Reads the whole file into memory and encodes it with Android's DEFAULT Base64 flags, which
     * wrap the output into lines of 76 characters; the text becomes the document parameter that
     * uploadDocument posts.
     */
    private String encodeFileBase64(String filePath) throws Exception {

        byte[] data = readFileBytes(filePath);
        byte[] encode = Base64.encode(data, Base64.DEFAULT);
        String s = new String(encode);
        return s;
    }

    /**
     * One step of the upload chain. It takes the head of imageUris, turns it into a one-page PDF
     * sized to the image, encodes it and posts it; the success callback removes the head and calls
     * this method again. With an empty queue it replaces the application's pending-URI map with an
     * empty one, so a later loadImagesAndUpload does not queue the same images again, and returns.
     * The progress dialog must already exist, which loadImagesAndUpload ensures.
     */
    private void createPdfAndUpload() {
        if ( imageUris.isEmpty() ) {
            ((MainApplication)getActivity().getApplication()).fileUrisByRequest = new HashMap<>();
            return;
        }

        Document document = null;
        FileOutputStream pdfOut = null;
        try {

            // Shown before any file work; it is dismissed by the upload callbacks or by the catch
            // below.
            progressDialog4.show();

            // The app's folder may not exist yet either (nothing downloaded so far).
            File file = new File(AppPaths.IMAGE_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }

            document = new Document();
            // A millisecond timestamp keeps each step's PDF name distinct; the whole folder is
            // deleted after each successful upload anyway.
            String fileName = "pdf_image_" + new Date().getTime();
            fileName = AppPaths.IMAGE_DIR + File.separator + fileName + ".pdf";

            pdfOut = new FileOutputStream(fileName);
            // The writer has to be attached before open, and it writes the PDF straight into
            // pdfOut.
            PdfWriter.getInstance(document, pdfOut);
            document.open();


            //  decode image properly - inSampleSize

            Bitmap bmp = decodeSampledBitmap(imageUris.get(0), 300);

            // The head image is decoded with a threshold of 300, so reduction stops once halving
            // would bring either side to 300 pixels or less. Landscape bitmaps are then turned a
            // quarter turn so the page is portrait, which swaps width and height.
            if (bmp.getWidth() > bmp.getHeight()) {
                bmp = rotateBitmap(bmp, 90f);
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 100 in memory gives iText encoded image bytes it can read.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100 , stream);
            byte[] byteArray = stream.toByteArray();
            Image image = Image.getInstance(byteArray);

            image.setAlignment(5);

            if ( image.getWidth() > image.getHeight() ) {
                image.setRotationDegrees(90f);
            }

            // The page size is taken from the image before newPage, so the new page has the
            // image's own dimensions.
            document.setPageSize(image);
            document.newPage();
            document.setMargins(5, 5, 5, 5);
            document.add(image);
            // Closing finishes the PDF, so the file is complete before it is read back for
            // encoding.
            document.close();

            encodedDocument = encodeFileBase64(fileName);

            // The upload is asynchronous: this method returns, and the chain continues only from
            // the request's success callback.
            uploadDocument();

        } catch (Exception e) {
            // Any failure in this step ends the chain. The head stays in imageUris, the document
            // and stream are closed where possible, the dialog is dismissed and a toast is shown;
            // nothing retries.
            e.printStackTrace();
            try {
                if (document != null && document.isOpen()) {
                    document.close();
                }
            } catch (Exception ignored) {
            }
            if (pdfOut != null) {
                try {
                    pdfOut.close();
                } catch (Exception ignored) {
                }
            }
            progressDialog4.dismiss();
            Toast.makeText(getActivity(), "Something went wrong. Try again later.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps a plan code to an amount string. Codes come in pairs or groups that share one amount;
     * for example, 013 and 014 both give 300000, and 038 gives 500000. The comparison ignores
     * case, and any other input, such as 099, is returned unchanged, so callers can get a raw code
     * back.
     */
    private String getSumInsuredForCode(String premiumCode) {
        String suminsured;
        if (premiumCode.equalsIgnoreCase("014"))
            suminsured = "300000";
        else if (premiumCode.equalsIgnoreCase("038"))
            suminsured = "500000";
        else if (premiumCode.equalsIgnoreCase("013"))
            suminsured = "300000";
        else if (premiumCode.equalsIgnoreCase("037"))
            suminsured = "500000";

        else if (premiumCode.equalsIgnoreCase("001"))
            suminsured = "700000";

        else if (premiumCode.equalsIgnoreCase("003"))
            suminsured = "1000000";

        else if (premiumCode.equalsIgnoreCase("002"))
            suminsured = "700000";

        else if (premiumCode.equalsIgnoreCase("004"))
            suminsured = "1000000";

        else if (premiumCode.equalsIgnoreCase("015") || premiumCode.equalsIgnoreCase("016"))
            suminsured = "300000";
        else if (premiumCode.equalsIgnoreCase("039") || premiumCode.equalsIgnoreCase("040"))
            suminsured = "500000";
        else
            suminsured = premiumCode;
        return suminsured;
    }

    /**
     * Same kind of lookup limited to eight codes: 001 and 002 give 700000, 003 and 004 give
     * 1000000, 013 and 014 give 300000, and 037 and 038 give 500000; anything else comes back
     * unchanged.
     */
    private String getSumInsuredForDiabetesCode(String premiumCode) {
        String suminsured;

        if (premiumCode.equalsIgnoreCase("001"))
            suminsured = "700000";
        else if (premiumCode.equalsIgnoreCase("002"))
            suminsured = "700000";

        else if (premiumCode.equalsIgnoreCase("003"))
            suminsured = "1000000";
        else if (premiumCode.equalsIgnoreCase("004"))
            suminsured = "1000000";

        else if (premiumCode.equalsIgnoreCase("014"))
            suminsured = "300000";
        else if (premiumCode.equalsIgnoreCase("038"))
            suminsured = "500000";
        else if (premiumCode.equalsIgnoreCase("013"))
            suminsured = "300000";
        else if (premiumCode.equalsIgnoreCase("037"))
            suminsured = "500000";

        else
            suminsured = premiumCode;
        return suminsured;
    }

    /**
     * Sum insured for a Pos Student Explore package id and plan code.
     */
    private String getSumInsuredForStudentPackage(String productCode, String planCode) {

        // Starts as null and stays null when no package and plan pair matches, and onCreateView
        // then stores null as the sum insured. For example, package 40001088 with plan 006 gives
        // 100000, while 40001088 with plan 004 matches nothing.
        String suminsured = null;
        if (productCode.equalsIgnoreCase("40001086") && planCode.equalsIgnoreCase("001")) {
            suminsured = "30000";

        } else if (productCode.equalsIgnoreCase("40001087") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("003") ||
                planCode.equalsIgnoreCase("005"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001087") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("004") ||
                planCode.equalsIgnoreCase("006"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001088") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("005") ||
                planCode.equalsIgnoreCase("009"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001088") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("010"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001088") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "300000";

        } else if (productCode.equalsIgnoreCase("40001089") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001089") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("012"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001089") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("008") ||
                planCode.equalsIgnoreCase("013"))) {
            suminsured = "300000";

        } else if (productCode.equalsIgnoreCase("40001090") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("003") ||
                planCode.equalsIgnoreCase("005"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001090") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("004") ||
                planCode.equalsIgnoreCase("006"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001091") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("005") ||
                planCode.equalsIgnoreCase("009"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001091") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("010"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001091") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "300000";

        } else if (productCode.equalsIgnoreCase("40001092") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001092") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("012"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001092") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("008") ||
                planCode.equalsIgnoreCase("013"))) {
            suminsured = "300000";

        }

        return suminsured;
    }

    /*
     * Combined proposal number of this policy and the combi policy,
     * returned as "proposalNo, combiProposalNo"
     * */

    private String getCombinedProposalNoCombi(String combindedProposalNo) {

        String propSalNoCombi;

        // Parses the shared JSON string in PlanSettings.planGroup into combiPolicy, replacing any
        // policy set from the arguments, and appends its proposal number, so P1 plus a parsed P2
        // gives P1, P2. The parsed object is also what the premium totals read afterwards. Both
        // onCreateView and proceedToPayment call this, so each call reparses the current shared
        // string.
        String model = PlanSettings.planGroup;

        combiPolicy = new Gson().fromJson(model, CreatePolicyDetailModel.class);
        propSalNoCombi = combiPolicy.getPropsalNo();

        combindedProposalNo = combindedProposalNo + ", "
                + (combiPolicy == null ? propSalNoCombi : combiPolicy.getPropsalNo());
        return combindedProposalNo;
    }

    /**
     * Combined proposal number of the Care and Covid Care Plus policies,
     * returned as "proposalNo1, proposalNo2"
     * */

    private String getCombinedProposalNoCovid(String combindedProposalNo) {

        String propSalNoCombi;
        // Works like the combined helper above but reads RateSettings.rateGroup into covidPolicy,
        // again replacing the object from the arguments.
        String model = RateSettings.rateGroup;

        covidPolicy = new Gson().fromJson(model, CreatePolicyDetailModel.class);
        propSalNoCombi = covidPolicy.getPropsalNo();

        combindedProposalNo = combindedProposalNo + ", "
                + (covidPolicy == null ? propSalNoCombi : covidPolicy.getPropsalNo());
        return combindedProposalNo;
    }

    /**
     * Sum insured for a Student Explore package id and plan code.
     */

    private String getSumInsuredForPackage(String productCode, String planCode) {

        // Null when no package and plan pair matches. Plan codes step by the number of amount
        // tiers in the package: package 40001026 has five tiers, so plan codes 004, 009 and 014
        // all give 500000, and 005, 010 and 015 all give 1000000.
        String suminsured = null;
        if (productCode.equalsIgnoreCase("40001023") && planCode.equalsIgnoreCase("001")) {
            suminsured = "30000";

        } else if (productCode.equalsIgnoreCase("40001024") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("003") ||
                planCode.equalsIgnoreCase("005"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001024") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("004") ||
                planCode.equalsIgnoreCase("006"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001027") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("003") ||
                planCode.equalsIgnoreCase("005"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001027") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("004") ||
                planCode.equalsIgnoreCase("006"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001025") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("005") ||
                planCode.equalsIgnoreCase("009"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001025") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("010"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001025") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "300000";
        } else if (productCode.equalsIgnoreCase("40001025") && (planCode.equalsIgnoreCase("004")
                || planCode.equalsIgnoreCase("008") ||
                planCode.equalsIgnoreCase("012"))) {
            suminsured = "500000";
        } else if (productCode.equalsIgnoreCase("40001028") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("005") ||
                planCode.equalsIgnoreCase("009"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001028") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("010"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001028") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "300000";
        } else if (productCode.equalsIgnoreCase("40001028") && (planCode.equalsIgnoreCase("004")
                || planCode.equalsIgnoreCase("008") ||
                planCode.equalsIgnoreCase("012"))) {
            suminsured = "500000";
        } else if (productCode.equalsIgnoreCase("40001026") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001026") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("012"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001026") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("008") ||
                planCode.equalsIgnoreCase("013"))) {
            suminsured = "300000";
        } else if (productCode.equalsIgnoreCase("40001026") && (planCode.equalsIgnoreCase("004")
                || planCode.equalsIgnoreCase("009") ||
                planCode.equalsIgnoreCase("014"))) {
            suminsured = "500000";
        } else if (productCode.equalsIgnoreCase("40001026") && (planCode.equalsIgnoreCase("005")
                || planCode.equalsIgnoreCase("010") ||
                planCode.equalsIgnoreCase("015"))) {
            suminsured = "1000000";
        } else if (productCode.equalsIgnoreCase("40001029") && (planCode.equalsIgnoreCase("001")
                || planCode.equalsIgnoreCase("006") ||
                planCode.equalsIgnoreCase("011"))) {
            suminsured = "50000";

        } else if (productCode.equalsIgnoreCase("40001029") && (planCode.equalsIgnoreCase("002")
                || planCode.equalsIgnoreCase("007") ||
                planCode.equalsIgnoreCase("012"))) {
            suminsured = "100000";
        } else if (productCode.equalsIgnoreCase("40001029") && (planCode.equalsIgnoreCase("003")
                || planCode.equalsIgnoreCase("008") ||
                planCode.equalsIgnoreCase("013"))) {
            suminsured = "300000";
        } else if (productCode.equalsIgnoreCase("40001029") && (planCode.equalsIgnoreCase("004")
                || planCode.equalsIgnoreCase("009") ||
                planCode.equalsIgnoreCase("014"))) {
            suminsured = "500000";
        } else if (productCode.equalsIgnoreCase("40001029") && (planCode.equalsIgnoreCase("005")
                || planCode.equalsIgnoreCase("010") ||
                planCode.equalsIgnoreCase("015"))) {
            suminsured = "1000000";
        }
        return suminsured;
    }

    // Uploads the encoded PDF of the first pending image for the proposal
    private void uploadDocument() {

        String URL = "https://mobility.insurer.example/api/partnerUser/careheartdocupload.json";

        // Posts the form fields from getParams with token headers. When the reply's status reads
        // true, the temporary folder is wiped, the head of the queue is dropped and the next image
        // is processed; any other status, a body that is not JSON, or a network failure stops the
        // chain with a toast.
        AuthStringRequest authRequest = new AuthStringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        progressDialog4.dismiss();
                        try {

                            JSONObject obj = new JSONObject(s);
                            // optString turns a boolean true into the text true, so both a JSON
                            // boolean and a string pass the check below; a missing status gives an
                            // empty string and counts as failure.
                            String status = obj.optString("status");

                            if (status.equalsIgnoreCase("true")) {


                                // Deleting the whole image folder also removes the PDF just sent;
                                // createPdfAndUpload recreates the folder for the next image.
                                deleteRecursively(new File(AppPaths.IMAGE_DIR));
                                // Removing the head before the recursive call is what moves the
                                // chain forward; once the list is empty, the next call clears the
                                // shared pending map.
                                imageUris.remove(0);
                                createPdfAndUpload();

                            } else {
                                // On a rejected upload the image stays at the head and nothing
                                // more is sent; the progress dialog was already dismissed at the
                                // top of the callback.
                                String msg = obj.optString("error");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // Reached when the body is not JSON; the chain stops here too.
                            progressDialog4.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong. Try again later.", Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog4.dismiss();
                Toast.makeText(getActivity(), "Sorry! Some technical error occured. Please try again later", Toast.LENGTH_LONG).show();
            }
        }, getContext()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built when Volley sends the request, from the fragment's current
                // bearer token, refresh token, user id and device id.
                return RequestHeaders.tokenHeaders(RenewalPolicyDetailsFragment.this.getBearerToken(),
                        RenewalPolicyDetailsFragment.this.getRefreshToken(),
                        RenewalPolicyDetailsFragment.this.getUserId(),
                        NetworkUtils.getAndroidId(RenewalPolicyDetailsFragment.this.activity));
            }

            @Override
            protected Map<String, String> getParams() {

                // Read at send time. The proposal number comes from the policy model, not from
                // proposalNum, and the document is the current encodedDocument.
                Map<String, String> map = new HashMap<>();
                map.put("source", "android");
                map.put("proposal_number", policy.getPropsalNo());
                map.put("document", encodedDocument);

                return map;
            }
        };


        // Queued through the application's data store under a tag name; the callbacks above run
        // when the reply arrives.
        MainApplication application = (MainApplication) getActivity().getApplicationContext();
        application.getDataStore().addToRequestQueue(authRequest, "CareHeart DocUpload Api");
    }

    /**
     * Collects every URI list held in the application's pending map into imageUris, in the map's
     * key iteration order, creates the non-cancelable progress dialog the chain needs, and starts
     * the first step. onCreateView calls it once, on first inflation, when a policy is present.
     */
    private void loadImagesAndUpload() {

        MainApplication application = (MainApplication)getActivity().getApplication();

        for (Integer key : application.fileUrisByRequest.keySet()) {
            imageUris.addAll( application.fileUrisByRequest.get(key) );
        }

        // uploading process
        progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setTitle(null);
        progressDialog4.setMessage("Uploading please wait ...");
        progressDialog4.setCancelable(false);
        progressDialog4.setIndeterminate(true);
        createPdfAndUpload();
    }

    /**
     * Reads a whole file into a byte array sized from the file length, for encodeFileBase64; the
     * length is cast to int, so files past the int range are outside what it handles.
     */
    public static byte[] readFileBytes(String filename) throws Exception {
        File file = new File(filename);

        //init byte array with length of file
        byte[] bytes = new byte[(int) file.length()];

        //create a input stream
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));

        //read input stream into the bytes array
        bis.read(bytes, 0, bytes.length);

        //close the input stream
        bis.close();

        return bytes;
    }


    /**
     * Returns a new bitmap rotated by angle about the origin, with filtering on; a 90 degree turn
     * of a 500x375 bitmap gives 375x500. The source bitmap is left as it is.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Payment path for the two combined plan types. It requires the disclaimer, then opens the
     * payment web view with the proposal, plan, sum insured, premium and member data.
     * combinedProposalNo is rebuilt here from the shared JSON strings, which also replaces
     * combiPolicy or covidPolicy. Nothing happens when policy is null.
     */
    private void proceedToPayment() {

        if (policy != null) {

            if(!disclaimerCheck.isChecked()){
                ToastUtils.show(getActivity(),"Please check disclaimer to proceed.");
                return;
            }

            Bundle bundleUrl = new Bundle();
            bundleUrl.putString("proposalNum", proposalNum);
            bundleUrl.putString("planType", planType);
            bundleUrl.putString("sumInsured", sumInsured);
            bundleUrl.putParcelable("Policy", policy);
            bundleUrl.putString("premium", policy.getPremium().trim());
            bundleUrl.putBoolean("fromQuotation", fromQuotation);
            bundleUrl.putParcelableArrayList("memberDetailList", memberDetailList);
            bundleUrl.putString("businessTypeCd", policy.getBusinessTypeCd());
            // The covid combined type uses the rate group helper, and every other type uses the
            // plan group helper; onClick only sends the two combined types here.
            bundleUrl.putString("combinedProposalNo",planType.equalsIgnoreCase("Care + Covid Care Plus")?getCombinedProposalNoCovid(proposalNum):getCombinedProposalNoCombi(proposalNum));
            // enable_si is forwarded from this fragment's own arguments and defaults to false.
            bundleUrl.putBoolean("enable_si", getArguments().getBoolean("enable_si", false));
            ((MainActivity) activity).replaceFragment(new PaymentWebviewFragment(), bundleUrl, true);
            // Logs the click through the analytics helper, with category UI and action Click,
            // after the navigation call.
            AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Proceed to pay");
        }
    }

    /**
     * Shows error text in a one-button alert with a fixed title; the renewal reply handlers use it
     * when the reply carries an error list.
     */
    private void showErrorAlert(String message) {
        CustomAlert customAlert = new CustomAlert(null);
        customAlert.setTitle("Error on request");
        customAlert.setMessage(message);
        customAlert.setPositiveButtonText(getResources().getString(android.R.string.ok));
        customAlert.setButtonType(2);
        customAlert.show((MainActivity) activity, null);
    }

    /**
     * Confirmation dialog for saving a draft. With save true, OK saves and then pops the whole
     * back stack (a null name with flag 1, POP_BACK_STACK_INCLUSIVE) before showing the drafts
     * list without a back entry; this navigation happens even when saveDraft finds the policy
     * already saved. With save false only OK exists, and it just closes the dialog.
     */
    private void showSaveDraftDialog(String message, final boolean save) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(getResources().getString(R.string.app_name)).setMessage(message);
        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (save) {
                    saveDraft();
                    ((MainActivity) activity).getSupportFragmentManager().popBackStack(null, 1);
                    ((MainActivity) activity).replaceFragment(new ShowDraftsFragment(), null, false);
                }

            }
        });

        if (save)
            dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // do nothing
                }
            });

        // Not cancelable by back press or outside touch, so the user has to choose one of the
        // buttons.
        dialog.setCancelable(false);
        dialog.setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Opens the payment link dialog with a bundle drawn from this fragment's arguments
     * (destination, package id, enable_si) and from its state (plan, sum insured for the link, NCB
     * values, proposal number, policy); emailId is the first member's first email address,
     * supplied by onClick.
     */
    private void sendPaymentLink(String emailId) {
        FragmentManager fm = ((MainActivity) getActivity()).getSupportFragmentManager();
        SendPaymentLinkDialog sendPaymentLinkDialog = new SendPaymentLinkDialog();
        Bundle input = new Bundle();

        input.putString("travellingTo", getArguments().getString("travellingTo"));
        input.putBoolean("enable_si", getArguments().getBoolean("enable_si", false));
        input.putBoolean("fromQuotation", fromQuotation);
        input.putString("planType", planType);
        input.putString("sum_insured", renewalSumInsured);
        input.putString("sendBoxAddon", sendBoxAddon);
        input.putString("packageId", getArguments().getString("packageId"));
        input.putBoolean("withoutNCB",withoutNCB);
        input.putString("ncb", ncb);
        input.putString("proposalNum", proposalNum);
        input.putString("source", "android");
        input.putString("email", emailId);

        input.putParcelable("Policy", policy);
        sendPaymentLinkDialog.setArguments(input);
        sendPaymentLinkDialog.show(fm, "fragment_payment_link");
        // setCancelable on a DialogFragment also takes effect when called after show.
        sendPaymentLinkDialog.setCancelable(false);
    }

    /**
     * Dialog showing the Flexi Insure terms (1) or the diabetes kit terms (any other code).
     */

    private void showTermsDialog(int iRequestCode) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.show_terms_dialog);
        dialog.setCancelable(false);

        TextView tvYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView tvNo = (TextView) dialog.findViewById(R.id.btnNo);
        TextView tv = (TextView) dialog.findViewById(R.id.tvContent);

        TextView tvHeading = (TextView) dialog.findViewById(R.id.tvHeading);


        if (iRequestCode == 1) {

            tv.setText(R.string.the_t_cs_will_be_clickable_and_open_the_popup_with_below_text_flexi_insure_is_introduced_as_an_experiment_to_test_a_new_idea_under_the_proposal_of_regulatory_sandbox_customer_participation_in_this_experiment_proposal_is_entirely_voluntary_rhil_reserves_the_right_to_discontinue_terminate_withdraw_flexi_insure_without_any_intimation_enrolled_customers_will_be_given_the_option_to_opt_for_1_year_2_years_3_years_policy_term_on_renewal_in_the_event_of_withdrawal_termination_discontinuation_of_flexi_insure_product_new_enrolments_beyond_31_st_july_2020_subject_to_irdai_approval);

        } else {
            tvHeading.setText("Diabetes kit/ Discount Connect + Unlimited E-consultation");

            tv.setText(R.string.sd);
        }


        // Both buttons only close the dialog; nothing records which one was pressed.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The window width is set after show so that it applies to the created window: full width,
        // with the height wrapping the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Builds the JSON body for a request code. Code 24 collects IVR fields from the policy and its
     * first member, 31 sends the agent id and policy number, 38 sends only proposalNum, and any
     * other code gives an empty object. A JSONException is printed, and the fields put so far are
     * returned.
     */
    public JSONObject buildRequestJson(int iRequestCode) {
        JSONObject json = new JSONObject();
        switch (iRequestCode) {
            case 24:
                try {
                    json.put("baseAgentId", policy.getBaseAgentId());
                    json.put("basePlan", policy.getPlanType());
                    // Business type depends on the mode here: NEWBUSINESS in quotation mode,
                    // RENEWAL otherwise.
                    json.put("businessType", fromQuotation ? "NEWBUSINESS" : "RENEWAL");
                    // Needs at least one member with at least one contact entry. An empty list
                    // throws an IndexOutOfBoundsException, which this catch does not cover, so it
                    // reaches the caller.
                    CreateMemberDetailModel memberDetail = policy.getMemberDetails().get(0);
                    List<ContactDetail> contactDetailList = memberDetail.getContactDetail();
                    String contactNum = contactDetailList.get(0).getContactNum();
                    json.put("contactNum", contactNum);
                    json.put("coverType", policy.getCoverType());
                    json.put("firstName", memberDetail.getFirstName());
                    json.put("proposalNum", policy.getPropsalNo());
                    json.put("quoteAmt", policy.getPremium());
                    json.put("sumInsured", policy.getSumInsured());
                    json.put("tenure", policy.getPolicyPeriod());
                    json.put("titleCd", memberDetail.getSalutation());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 31:
                try {
                    String agentId = policy.getBaseAgentId();
                    RequestHeaders.identity(agentId);
                    json.put("agentId", agentId);

                    String policyNum = policy.getPolicyNo();
                    RequestHeaders.identity(policyNum);
                    json.put("policyNum", policyNum);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 38:
                try {
                    // Uses the proposalNum field, which the reply handlers may have replaced,
                    // rather than the policy model's number.
                    json.put("proposalNum", proposalNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return json;
    }

    public SoapRequestTask getTaskHolder() {
        return taskHolder;
    }

    /**
     * Sends one of three requests after a connectivity check: 14 posts the SOAP renewal envelope,
     * 31 the renewal link body, and 38 the agent-float body. Each is a JSON POST whose reply
     * reaches onResult through a ResponseHandler tagged with the same code. The progress indicator
     * is shown before the body is built and is dismissed in onResult, or in the catch when
     * building or queueing throws. Any other code does nothing.
     */
    public void submitRequest(final int iRequestCode) {

        // The offline check runs before any progress is shown, so this path has nothing to
        // dismiss.
        if(!NetworkUtils.isNetworkConnected(activity)){
            ToastUtils.show(activity,activity.getString(R.string.no_network));
            return;
        }

        final Map<String, String> params = new HashMap<>();
        switch (iRequestCode) {
            case 14:
                showProgress(activity.getString(R.string.loading));
                try {
                    ProfileInfoRequest profileRequest = new ProfileInfoRequest();

                    // The JSON wrapper carries the user id as the agent id and the serialized SOAP
                    // envelope as its data.
                    profileRequest.setAgentId(getUserId());

                    SoapObject policyTag = createRenewalPolicyRequest("createRenewalPolicyV2");
                    if (policyTag != null) {
                        // Serializes the soapRequest field that createRenewalPolicyRequest just
                        // filled.
                        requestData = SoapRequestHelper.postSoapRequest(soapRequest);
                        profileRequest.setData(requestData);
                    } else
                        return;

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.disableHtmlEscaping();
                    String jsonBody = gsonBuilder.create().toJson(profileRequest);
                    FormStringRequest request = FormStringRequest.newPost("https://mobility.insurer.example/api/faveoSoap/createRenewalPolicyV2.json",
                            new ResponseHandler(this, iRequestCode), jsonBody,
                            "application/json", RequestHeaders.jsonHeaders(getUserId(),NetworkUtils.getAndroidId(activity)), activity);
                    VolleyManager volleyManager = VolleyManager.getInstance(activity);
                    volleyManager.addToRequestQueue(request,"travelagentfloatservice Api");
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity,activity.getString(R.string.something_went_wrong_try_again));
                }
                break;
            case 31:
                showProgress(activity.getString(R.string.loading));
                try {
                    // The body comes from buildRequestJson, so an exception there, such as a null
                    // policy, ends in this case's catch with the generic toast.
                    String jsonBody = buildRequestJson(iRequestCode).toString();
                    FormStringRequest request = FormStringRequest.newPost("https://mobility.insurer.example/api/faveoSoap/SendRenewalLinkService.json",
                            new ResponseHandler(this, iRequestCode), jsonBody,
                            "application/json", RequestHeaders.jsonHeaders(getUserId(),NetworkUtils.getAndroidId(activity)), activity);
                    VolleyManager volleyManager = VolleyManager.getInstance(activity);
                    volleyManager.addToRequestQueue(request,"sendrenewallinkservice Api");
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity,activity.getString(R.string.something_went_wrong_try_again));
                }
                break;
            case 38:
                showProgress(activity.getString(R.string.loading));
                try {

                    String jsonBody = buildRequestJson(iRequestCode).toString();
                    FormStringRequest request = FormStringRequest.newPost("https://mobility.insurer.example/api/faveoSoap/travelAgentFloatService.json",
                            new ResponseHandler(this, iRequestCode), jsonBody,
                            "application/json", RequestHeaders.jsonHeaders(getUserId(),NetworkUtils.getAndroidId(activity)), activity);
                    VolleyManager volleyManager = VolleyManager.getInstance(activity);
                    volleyManager.addToRequestQueue(request,"travelagentfloatservice Api");
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity,activity.getString(R.string.something_went_wrong_try_again));
                }
                break;
        }
    }

    /**
     * Saves this screen's arguments as a local draft for the agent id stored in preferences
     * (default 0), unless a draft with the same proposal number already exists. For the two secure
     * plan types, the Policy argument first gets the sum insured stored in preferences, or keeps
     * its current value when none is stored. The stored record is the whole argument bundle, not
     * the fields shown on screen.
     */
    protected void saveDraft() {

        progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setTitle(null);
        progressDialog4.setMessage("Saving please wait ...");
        progressDialog4.setCancelable(false);
        progressDialog4.setIndeterminate(true);
        progressDialog4.show();


        DocumentStore docStore = new DocumentStore(getActivity());
        ArrayList<DraftsModel> draftsList = new ArrayList<DraftsModel>();
        draftsList = docStore.findByAgentId(preferences.getString("user_id", "0"));


        // The duplicate check compares the policy's proposal number with each stored draft's
        // policy number, ignoring case; a match dismisses the dialog, shows a toast and skips the
        // insert.
        for (int i = 0; i < draftsList.size(); i++) {

            if (policy.getPropsalNo().equalsIgnoreCase(draftsList.get(i).getPolicyNumber())) {
                progressDialog4.dismiss();
                ToastUtils.show(getActivity(), "This policy is already saved.");
                return;
            }
        }

        if (planType.equalsIgnoreCase("Secure V2") || planType.equalsIgnoreCase("Pos Secure")) {
            // put the stored sum insured into the policy argument
            try {

                // A failure while rewriting the argument is only printed, and the draft is still
                // saved with the unchanged argument.
                CreatePolicyDetailModel model = (CreatePolicyDetailModel) getArguments().getParcelable("Policy");
                model.setSumInsured(preferences.getString("secure_v2_suminsured", policy.getSumInsured()));
                getArguments().putParcelable("Policy", model);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // insert returns false on failure, which selects the error toast.
        boolean result = docStore.insert(getArguments());
        progressDialog4.dismiss();
        if (!result) {
            ToastUtils.show(getActivity(), "Sorry ! Some technical error occurred. Contact your admin.");
        } else {
            ToastUtils.show(getActivity(), "Policy saved successfully");
        }
    }

    /**
     * Handles replies that arrive as plain JSON, with the same per-code logic as onResult. The
     * default branch handles the renewal policy reply. Any exception shows the generic error
     * message.
     */
    @Override
    public void onId(String response, int iRequestCode) {
        try {

            // An empty reply shows the generic error before any parsing.
            if (TextUtils.isEmpty(response)) {
                ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                return;
            }
            switch (iRequestCode) {
                case 24:
                    if (!TextUtils.isEmpty(response)) {
                        // An error message in the reply is shown and ends handling. Otherwise the
                        // descriptions of all listed errors are joined without a separator, so A
                        // and B show as AB, and nothing is shown when the list is empty.
                        IVRResponseModel callBackResponse = JsonUtils.fromJsonWithListAdapter(response, IVRResponseModel.class);
                        String error = callBackResponse.getErrorMsg();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.show(activity, error);
                            return;
                        }
                        String message = "";
                        List<IVRResponseModel.ErrorLists> errorLists = callBackResponse.getEnvelope().getBody().getIvrResponse().getReturn_().getErrorLists();
                        if (errorLists != null && errorLists.size() > 0) {
                            for (IVRResponseModel.ErrorLists errorList : errorLists) {
                                message += errorList.getErrDescription();
                            }
                            error = message;
                        }
                        if (!TextUtils.isEmpty(error))
                            ToastUtils.show(activity, error);
                    } else {
                        ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                    }
                    break;
                case 31:
                    // The toast shows either the reply's error or, when there is none, the link
                    // status from the reply, so a successful call also ends in a toast.
                    SendRenewalLinkResponseModel sendRenemalLinkResponse = JsonUtils.fromJsonWithListAdapter(response, SendRenewalLinkResponseModel.class);
                    if (sendRenemalLinkResponse != null) {
                        String error = sendRenemalLinkResponse.getErrorMsg();
                        if (TextUtils.isEmpty(error)) {
                            error = sendRenemalLinkResponse.getEnvelope().getBody().getSendRenewalLinkResponse().getRenewalReturn().getRenewalLink().getStatus();
                        }
                        ToastUtils.show(activity, error);
                    } else {
                        ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                    }
                    break;
                case 38:
                    if (!TextUtils.isEmpty(response)) {
                        // Success means no error message and an empty or missing error list. In
                        // that case the policy number from the reply and a success flag open the
                        // payment status screen, with the proposal number also used as the
                        // transaction id.
                        AGFResponseModel callBackResponse = JsonUtils.fromJsonWithListAdapter(response, AGFResponseModel.class);
                        String error = callBackResponse.getErrorMsg();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.show(activity, error);
                            return;
                        }
                        String message = "";
                        List<CreatePolicyErrorModel> errorLists = callBackResponse.getEnvelope().getBody().getResponse().getTravelAgentReturn()
                                .getTravelAgentIO().getErrorLists();
                        if (errorLists != null && errorLists.size() > 0) {
                            for (CreatePolicyErrorModel errorList : errorLists) {
                                message += errorList.getErrorDesc();
                            }
                            error = message;
                        }
                        if (!TextUtils.isEmpty(error))
                            ToastUtils.show(activity, error);
                        else {
                            policyNumber = callBackResponse.getEnvelope().getBody().getResponse().getTravelAgentReturn().getTravelAgentIO().getPolicyNumber();
                            paymentSuccess = true;

                            Bundle bundleUrl = new Bundle();

                            bundleUrl.putString("extra_proposal_number", proposalNum);
                            bundleUrl.putString("extra_trans_id", proposalNum);
                            bundleUrl.putBoolean("extra_is_payment_success", paymentSuccess);
                            bundleUrl.putBoolean("fromQuotation", true);
                            bundleUrl.putString("extra_policy_number", policyNumber);
                            bundleUrl.putString("planType", planType);
                            ((MainActivity) activity).replaceFragment(new PaymentStatusFragment(), bundleUrl, true);
                        }
                    } else {
                        ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                    }
                    break;
                default:
                    // Any other code is read as a renewal premium reply and handled like code 14
                    // in onResult; a null parse result returns without a message.
                    CreateRenewalPolicyResponseModel callBackResponse = JsonUtils.fromJsonWithListAdapter(response, CreateRenewalPolicyResponseModel.class);

                    if (callBackResponse == null) {
                        return;
                    }

                    String error = callBackResponse.getErrorMsg();
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.show(activity, error);
                        return;
                    }
                    CreateRenewalPolicyResponseModel.GetPolicyIO getPolicyIO = callBackResponse.getEnvelope().getBody().getPolicyResponse().getPolicyReturn()
                            .getGetPolicyIO();
                    List<CreatePolicyErrorModel> errorLists = getPolicyIO.getErrorLists();
                    // This local variable shadows the policy field: the field keeps the current
                    // policy, and the replied one travels in the bundle below.
                    CreatePolicyDetailModel policy = getPolicyIO.getPolicy();
                    proposalNum = policy.getPropsalNo();

                    if (proposalNum == null)
                        proposalNum = "NA";

                    ((TextView) rootView.findViewById(R.id.txvUserApplicationNumber)).setText(proposalNum);

                    String premiumValue = policy.getPremium().trim();

                    // Premium display: an empty premium becomes NA, one travel type gets a rupee
                    // prefix, the two combined types show the sum with the second policy's
                    // premium, and all others show the text as it is.
                    if (TextUtils.isEmpty(premiumValue))
                        totalPremiumText.setText("NA");
                    else if (planType.equalsIgnoreCase("Group Travel")) {
                        premiumValue = getResources().getString(R.string.rupee) + " " + premiumValue;
                        totalPremiumText.setText(premiumValue);
                    } else if (planType.equalsIgnoreCase("Combi (Care+Enhance)")) {

                        int sumPremium = 0;
                        // Combined totals: "12000" plus "3500" shows 15500. Both premiums must
                        // parse as integers; otherwise the outer catch ends the handling with the
                        // generic error.
                        sumPremium = Integer.parseInt(premiumValue) + Integer.parseInt(combiPolicy.getPremium().trim() == null ? "0" : combiPolicy.getPremium().trim());

                        totalPremiumText.setText(String.valueOf(sumPremium));

                    }
                    else if (planType.equalsIgnoreCase("Care + Covid Care Plus")) {

                        int sumPremium = 0;
                        sumPremium = Integer.parseInt(premiumValue) + Integer.parseInt(covidPolicy.getPremium().trim() == null ? "0" : covidPolicy.getPremium().trim());

                        totalPremiumText.setText(String.valueOf(sumPremium));

                    } else {
                        totalPremiumText.setText(premiumValue);
                    }
                    // Any non-null error list, even an empty one, shows the alert, using the
                    // generic text when the joined descriptions are empty; only a missing list
                    // counts as success.
                    if (errorLists != null) {
                        String message = "";
                        for (CreatePolicyErrorModel errorList : errorLists)
                            message += errorList.getErrorDesc() + "\n";

                        message = TextUtils.isEmpty(message) ? getString(R.string.error_msg) : message;
                        showErrorAlert(message);
                    } else {
                        // Success reopens this fragment with the replied policy,
                        // canNotChangePremium true, and withoutNCB set to the opposite of the
                        // current switch. fromQuotation is absent, so the new screen runs in
                        // fixed-premium renewal mode.
                        Bundle input = new Bundle();
                        input.putString("ncb", ncb);
                        input.putParcelable("Policy", policy);
                        input.putBoolean("canNotChangePremium", true);
                        input.putBoolean("withoutNCB",!ncbSwitch.isChecked());
                        ((MainActivity) activity).replaceFragment(new RenewalPolicyDetailsFragment(), input, true);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as a missing part of the reply path or a premium that does not
            // parse, ends in the generic error toast.
            e.printStackTrace();
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Handles replies of requests queued by submitRequest. The reply is a JSON wrapper: status
     * selects success, data holds the service's XML reply as a string, and error holds a message
     * otherwise. The XML is converted to JSON and then to a model. The progress indicator is
     * dismissed first, for every outcome.
     */
    @Override
    public void onResult(String response, boolean iStatus, int iRequestCode) {
        try {
            dismissProgress();
            JSONObject jsonObject = null;
            if (!TextUtils.isEmpty(response)) {
                try {
                    // A reply that is not JSON leaves jsonObject null; the switch below then
                    // throws, and the outer catch shows the generic error.
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (iRequestCode) {
                    case 14:
                        // getBoolean and getString throw when the key is missing; in this case the
                        // exception reaches the outer catch and the generic error toast.
                        if (jsonObject.getBoolean("status")) {
                            // XML.toJSONObject turns each element into a JSON key, so the model
                            // classes follow the envelope, body and return nesting of the XML.
                            JSONObject jObj = XML.toJSONObject(jsonObject.getString("data"));

                            CreateRenewalPolicyResponseModel policy = JsonUtils.fromJsonWithListAdapter(jObj.toString(), CreateRenewalPolicyResponseModel.class);

                            if (policy == null) {
                                return;
                            }

                            String error = policy.getErrorMsg();
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.show(activity, error);
                                return;
                            }
                            // From here on, handling matches the default branch of onId: proposal
                            // number, premium display, then either the error alert or reopening
                            // this fragment in fixed-premium mode.
                            CreateRenewalPolicyResponseModel.GetPolicyIO getPolicyIO = policy.getEnvelope().getBody().getPolicyResponse().getPolicyReturn().getGetPolicyIO();
                            List<CreatePolicyErrorModel> errorLists = getPolicyIO.getErrorLists();
                            CreatePolicyDetailModel model = getPolicyIO.getPolicy();
                            proposalNum = model.getPropsalNo();

                            if (proposalNum == null)
                                proposalNum = "NA";

                            ((TextView) rootView.findViewById(R.id.txvUserApplicationNumber)).setText(proposalNum);

                            String premiumValue = model.getPremium().trim();

                            if (TextUtils.isEmpty(premiumValue))
                                totalPremiumText.setText("NA");
                            else if (planType.equalsIgnoreCase("Group Travel")) {
                                premiumValue = getResources().getString(R.string.rupee) + " " + premiumValue;
                                totalPremiumText.setText(premiumValue);
                            } else if (planType.equalsIgnoreCase("Combi (Care+Enhance)")) {

                                int sumPremium = 0;
                                sumPremium = Integer.parseInt(premiumValue) + Integer.parseInt(combiPolicy.getPremium().trim() == null ? "0" : combiPolicy.getPremium().trim());

                                totalPremiumText.setText(String.valueOf(sumPremium));

                            } else if (planType.equalsIgnoreCase("Care + Covid Care Plus")) {

                                int sumPremium = 0;
                                sumPremium = Integer.parseInt(premiumValue) + Integer.parseInt(covidPolicy.getPremium().trim() == null ? "0" : covidPolicy.getPremium().trim());

                                totalPremiumText.setText(String.valueOf(sumPremium));

                            } else {
                                totalPremiumText.setText(premiumValue);
                            }

                            if (errorLists != null) {
                                String message = "";
                                for (CreatePolicyErrorModel errorList : errorLists)
                                    message += errorList.getErrorDesc() + "\n";

                                message = TextUtils.isEmpty(message) ? getString(R.string.error_msg) : message;
                                showErrorAlert(message);
                            } else {
                                Bundle input = new Bundle();
                                input.putString("ncb", ncb);
                                input.putParcelable("Policy", model);
                                input.putBoolean("canNotChangePremium", true);
                                input.putBoolean("withoutNCB",!ncbSwitch.isChecked());
                                ((MainActivity) activity).replaceFragment(new RenewalPolicyDetailsFragment(), input, true);
                            }
                        } else {
                            // On a false status, the wrapper's error text is shown when present,
                            // and the generic message otherwise.
                            if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
                                ToastUtils.show(activity, jsonObject.getString("error"));
                            } else {
                                ToastUtils.show(activity, activity.getString(R.string.error_msg));
                            }
                        }
                        break;
                    case 24:
                        // This case and the next two catch JSONException themselves and only print
                        // it, so a missing status or error key there ends with no toast at all.
                        try {

                            if (jsonObject.getBoolean("status")) {
                                JSONObject jObj = XML.toJSONObject(jsonObject.getString("data"));

                                IVRResponseModel model = JsonUtils.fromJsonWithListAdapter(jObj.toString(), IVRResponseModel.class);

                                String error = model.getErrorMsg();
                                if (!TextUtils.isEmpty(error)) {
                                    ToastUtils.show(activity, error);
                                    return;
                                }

                                List<IVRResponseModel.ErrorLists> errorLists = model.getEnvelope().getBody().getIvrResponse().getReturn_().getErrorLists();


                                if (errorLists != null && errorLists.size() > 0) {
                                    String message = "";
                                    for (IVRResponseModel.ErrorLists errorList : errorLists)
                                        message += errorList.getErrDescription();
                                    error = message;
                                }

                                if (!TextUtils.isEmpty(error))
                                    ToastUtils.show(activity, error);
                            } else {
                                if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
                                    ToastUtils.show(activity, jsonObject.getString("error"));
                                } else {
                                    ToastUtils.show(activity, activity.getString(R.string.error_msg));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case 31:
                        try {

                            if (jsonObject.getBoolean("status")) {
                                JSONObject jObj = XML.toJSONObject(jsonObject.getString("data"));
                                SendRenewalLinkResponseModel model = JsonUtils.fromJsonWithListAdapter(jObj.toString(), SendRenewalLinkResponseModel.class);
                                String error = "";
                                if (model != null) {
                                    error = model.getErrorMsg();
                                    if (TextUtils.isEmpty(error)) {
                                        error = model.getEnvelope().getBody().getSendRenewalLinkResponse().getRenewalReturn().getRenewalLink().getStatus();
                                    }
                                } else {
                                    // A null model gives the generic message; otherwise the error
                                    // or the link status is shown, as in onId.
                                    error = getResources().getString(R.string.error_msg);
                                }
                                ToastUtils.show(activity, error);
                            } else {
                                if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
                                    ToastUtils.show(activity, jsonObject.getString("error"));
                                } else {
                                    ToastUtils.show(activity, activity.getString(R.string.error_msg));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case 38:
                        try {

                            if (jsonObject.getBoolean("status")) {
                                JSONObject jObj = XML.toJSONObject(jsonObject.getString("data"));

                                AGFResponseModel model = JsonUtils.fromJsonWithListAdapter(jObj.toString(), AGFResponseModel.class);
                                // Same success test as in onId: no error message and no listed
                                // errors lead to the payment status screen.
                                String error = model.getErrorMsg();
                                if (!TextUtils.isEmpty(error)) {
                                    ToastUtils.show(activity, error);
                                    return;
                                }

                                List<CreatePolicyErrorModel> errorLists = model.getEnvelope().getBody().getResponse().getTravelAgentReturn()
                                        .getTravelAgentIO().getErrorLists();

                                if (errorLists != null && errorLists.size() > 0) {
                                    String message = "";
                                    for (CreatePolicyErrorModel errorList : errorLists)
                                        message += errorList.getErrorDesc();
                                    error = message;
                                }

                                if (!TextUtils.isEmpty(error))
                                    ToastUtils.show(activity, error);
                                else {
                                    policyNumber = model.getEnvelope().getBody().getResponse().getTravelAgentReturn().getTravelAgentIO().getPolicyNumber();
                                    paymentSuccess = true;

                                    Bundle bundleUrl = new Bundle();

                                    bundleUrl.putString("extra_proposal_number", proposalNum);
                                    bundleUrl.putString("extra_trans_id", proposalNum);
                                    bundleUrl.putBoolean("extra_is_payment_success", paymentSuccess);
                                    bundleUrl.putBoolean("fromQuotation", true);
                                    bundleUrl.putString("extra_policy_number", policyNumber);
                                    bundleUrl.putString("planType", planType);
                                    ((MainActivity) activity).replaceFragment(new PaymentStatusFragment(), bundleUrl, true);
                                }
                            } else {
                                if (!StringUtils.isEmpty(jsonObject.getString("error"))) {
                                    ToastUtils.show(activity, jsonObject.getString("error"));
                                } else {
                                    ToastUtils.show(activity, activity.getString(R.string.error_msg));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                }

            } else {
                // An empty reply shows the generic error; the progress indicator was already
                // dismissed above.
                ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Dispatches clicks by view id. Each branch either validates and navigates, or starts one of
     * the request codes in submitRequest.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnProceedToPay:

                // In quotation mode, or on the fixed-premium renewal screen, the premium is final
                // and the button pays; on the editable renewal screen it requests a new premium
                // with code 14 instead.
                if (fromQuotation || canNotChangePremium) {

                    // The two combined plan types go through proceedToPayment, which checks only
                    // the disclaimer; all other types also face the sandbox check below, and
                    // nothing happens for them when policy is null.
                    if(planType.equalsIgnoreCase("Combi (Care+Enhance)") || planType.equalsIgnoreCase("Care + Covid Care Plus"))
                    {
                        proceedToPayment();

                    }

                    else if (policy != null) {

                        // The disclaimer comes first, then the sandbox terms: required always for
                        // the one type that shows them by default, and for the two base types only
                        // when a group id was found on the policy.
                        if(!disclaimerCheck.isChecked()){
                            ToastUtils.show(getActivity(),"Please check disclaimer to proceed.");
                            return;
                        }

                        if((planType.equalsIgnoreCase("Flexi Insure") && !sandboxCheck.isChecked()) ||
                                ((planType.equalsIgnoreCase("Care") || planType.equalsIgnoreCase("Pos Care") )&& !TextUtils.isEmpty(friendAssureGroupId) && !sandboxCheck.isChecked())) {
                            ToastUtils.show(getActivity(),"Please agree sandbox terms & conditions.");
                            return;
                        }

                        Bundle bundleUrl = new Bundle();
                        bundleUrl.putString("proposalNum", proposalNum);
                        bundleUrl.putString("planType", planType);
                        bundleUrl.putString("sumInsured", sumInsured);
                        bundleUrl.putParcelable("Policy", policy);
                        bundleUrl.putString("premium", policy.getPremium().trim());
                        bundleUrl.putBoolean("fromQuotation", fromQuotation);
                        bundleUrl.putParcelableArrayList("memberDetailList", memberDetailList);
                        bundleUrl.putString("businessTypeCd", policy.getBusinessTypeCd());
                        // The sandbox add-on is forwarded only for the listed plan types and only
                        // when it is non-empty; other types never receive it.
                        if ((planType.equalsIgnoreCase("Care") || planType
                                .equalsIgnoreCase("Care Smart Select")  || planType
                                .equalsIgnoreCase("Care Senior") || planType
                                .equalsIgnoreCase("CARE for HNI") ||planType.equalsIgnoreCase("Care Global"))
                                && !TextUtils.isEmpty(sendBoxAddon))
                            bundleUrl.putString("sendBoxAddon", sendBoxAddon);
                        bundleUrl.putBoolean("enable_si", getArguments().getBoolean("enable_si", false));
                        ((MainActivity) activity).replaceFragment(new PaymentWebviewFragment(), bundleUrl, true);
                        AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Proceed to pay");
                    }
                } else {
                    submitRequest(14);
                }
                break;
            case R.id.btnSendRenewalLink:
                // Logged before the request, so the event is recorded even when the device turns
                // out to be offline.
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Send Renewal Link");
                submitRequest(31);
                break;
            case R.id.btnSaveDraft:
                showSaveDraftDialog("Do you want to save this policy and continue later ?", true);
                break;
            case R.id.tvTermsCondition:
                // Terms dialog code 1 is used for the one type with the sandbox text, and the
                // listed base types get code 0; any other type does nothing.
                if(planType.equalsIgnoreCase("Flexi Insure"))
                    showTermsDialog(1);
                else if(planType.equalsIgnoreCase("Care") || planType.equalsIgnoreCase("Pos Care") || planType.equalsIgnoreCase("Care Smart Select") || planType.equalsIgnoreCase("Care Senior") || planType.equalsIgnoreCase("CARE for HNI") || planType.equalsIgnoreCase("Care Global") )
                    showTermsDialog(0);
                break;
            case R.id.btnAgf:
                submitRequest(38);
                break;

            case R.id.btnSendLink:
                // Needs the disclaimer and a first member with at least one email entry; the
                // address read here becomes the dialog's email.
                if (!disclaimerCheck.isChecked()) {
                    ToastUtils.show(getActivity(), "Please check disclaimer to proceed.");
                    return;
                }
                String email1 = policy.getMemberDetails().get(0).getEmailDetail().get(0).getEmailAddress();
                sendPaymentLink(email1);
                break;
            case R.id.btnIvrCall:
                // The IVR screen sends the fields of request 24 itself (proposal number as proposalNo).
                JSONObject ivr = buildRequestJson(24);
                Bundle ivrArgs = new Bundle();
                // optString gives an empty string for any field missing from the JSON, so the IVR
                // screen always receives all nine keys.
                ivrArgs.putString("proposalNo", ivr.optString("proposalNum"));
                for (String key : new String[] {"basePlan", "businessType", "contactNum", "coverType", "firstName", "quoteAmt", "tenure", "sumInsured"})
                    ivrArgs.putString(key, ivr.optString(key));
                ((MainActivity) activity).replaceFragment(new QuotationClickToPayFragment(), ivrArgs, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the mode flags on every call. On first inflation it then finds the views, sets up the
     * pickers and listeners, sets visibility by mode and plan type, and fills the screen from the
     * policy (proposal number, tenure, sum insured, NCB, premium, address, insured members),
     * ending with the image upload. Later calls reuse rootView. planType must be non-null by the
     * end, since the send-link check reads it on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences file named after the app name; saveDraft and the secure sum insured lookup
        // read from it.
        preferences = new PrefsHelper(activity, getString(R.string.app_name));

        // The mode flags and member list are read again on every call, even when the view is
        // reused.
        if (getArguments() != null) {
            fromQuotation = getArguments().getBoolean("fromQuotation", false);
            canNotChangePremium = getArguments().getBoolean("canNotChangePremium", false);
            memberDetailList = getArguments().getParcelableArrayList("memberDetailList");
        }
        if (fromQuotation)
            ((MainActivity) activity).setToolbarTitle(MenuEnum.QUOTATION.getValue(), false);
        else
            ((MainActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.renewals), false);

        // First inflation only; the else branch at the end handles reuse.
        if (rootView == null) {

            AnalyticsHelper.trackScreen((BaseActivity) activity, "Renewal_Policy_Detail");

            // Policy, NCB and withoutNCB are read once, together with the view, so later argument
            // changes do not reach them.
            if (getArguments() != null) {
                ncb = getArguments().getString("ncb");
                policy = getArguments().getParcelable("Policy");
                withoutNCB = getArguments().getBoolean("withoutNCB",false);
            }

            // Not attached to the container here; the fragment manager attaches the returned view.
            rootView = inflater.inflate(R.layout.renewal_policy_details, container, false);


            disclaimerLayout =  rootView.findViewById(R.id.mDisclaimer_layout);
            disclaimerCheck =  rootView.findViewById(R.id.mDisclaimerChk);
            sandboxCheck = rootView.findViewById(R.id.cbSendBoxTerms);
            termsText = rootView.findViewById(R.id.tvTermsCondition);
            sandboxLayout = rootView.findViewById(R.id.llSandBoxCheck);

            sendLinkButton = (Button)rootView.findViewById(R.id.btnSendLink);
            termsText.setOnClickListener(this);

            sumInsuredValueText = (TextView) rootView.findViewById(R.id.txvSumInsuredValue);
            tenureValueText = (TextView) rootView.findViewById(R.id.txvTenureValue);
            totalPremiumText = (TextView) rootView.findViewById(R.id.txvUserTotalPremium);
            applicationNumberText = (TextView) rootView.findViewById(R.id.txvUserApplicationNumber);
            policyPeriodText = (TextView) rootView.findViewById(R.id.txvPolicyPeriod);
            tenureSpinner = (Spinner) rootView.findViewById(R.id.spnrTenure);
            sumInsuredSpinner = (Spinner) rootView.findViewById(R.id.spnrSumInsured);
            ncbSwitch = (Switch) rootView.findViewById(R.id.swichNCBSel);
            groupIdLayout = (LinearLayout) rootView.findViewById(R.id.llGroupId);
            groupIdText = (TextView) rootView.findViewById(R.id.tvGroupId);
            // Both pickers show their prompt label at index 0 until a selection is made further
            // down.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout_grey, sumInsuredOptions);
            sumInsuredSpinner.setAdapter(spinnerArrayAdapter);
            ArrayAdapter<String> tenureArrayAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout_grey, tenureOptions);
            tenureSpinner.setAdapter(tenureArrayAdapter);
            Button btnSubmit = (Button) rootView.findViewById(R.id.btnProceedToPay);
            Button btnAgf = (Button) rootView.findViewById(R.id.btnAgf);
            Button saveDraftButton = (Button) rootView.findViewById(R.id.btnSaveDraft);
            btnAgf.setOnClickListener(this);
            btnAgf.setTransformationMethod(null);
            btnSubmit.setOnClickListener(this);
            btnSubmit.setTransformationMethod(null);
            saveDraftButton.setOnClickListener(this);
            sendLinkButton.setOnClickListener(this);
            rootView.findViewById(R.id.btnIvrCall).setOnClickListener(this);
            saveDraftButton.setTransformationMethod(null);

            //for RM contacts
            new RmContactClickListener(activity,rootView,null);


            // Quotation mode: the values are fixed, so the pickers, the NCB switch and its label
            // are hidden, and the amounts are shown as text.
            if (fromQuotation) {
                // The switch is hidden in this mode but still set from withoutNCB.
                ncbSwitch.setChecked(!withoutNCB);
                // planType comes from the arguments in this mode and has to be present, since it
                // is compared right away.
                planType = getArguments().getString("planType");
                // The second policy of a combined plan comes from the PolicySecure argument when
                // one is given.
                if(planType.equalsIgnoreCase("Combi (Care+Enhance)") && getArguments().getParcelable("PolicySecure")!=null)
                {
                    combiPolicy = getArguments().getParcelable("PolicySecure");
                }

                else if(planType.equalsIgnoreCase("Care + Covid Care Plus") && getArguments().getParcelable("PolicySecure")!=null)
                {
                    covidPolicy = getArguments().getParcelable("PolicySecure");
                }

                if(planType.equalsIgnoreCase("Student Explore") || planType.equalsIgnoreCase("Pos Student Explore") ||planType.equalsIgnoreCase("Travel") || planType.equalsIgnoreCase("Pos Travel")||planType.equalsIgnoreCase("Group Travel")|| planType.equalsIgnoreCase("Domestic Travel") || planType.equalsIgnoreCase("New Explore")) {

                    isAgentFloat = getArguments().getBoolean("isAgentFloat");
                }
                ((TextView) rootView.findViewById(R.id.txvUserPlanType)).setText("" + planType.toUpperCase(Locale.US));
                sumInsuredSpinner.setVisibility(View.GONE);
                tenureSpinner.setVisibility(View.GONE);
                sumInsuredValueText.setVisibility(View.VISIBLE);

                // A non-empty sandbox add-on shows the terms checkbox already ticked and disabled,
                // so that check never blocks payment.
                if (!TextUtils.isEmpty(getArguments().getString("sendBoxAddon"))) {
                    sendBoxAddon = getArguments().getString("sendBoxAddon");
                    sandboxCheck.setText(R.string.terms_condition);
                    sandboxLayout.setVisibility(View.VISIBLE);
                    sandboxCheck.setChecked(true);
                    sandboxCheck.setEnabled(false);
                }

                // Travel-like types have no tenure display; the agent-float button appears only
                // when the isAgentFloat argument was true.
                if (planType.equalsIgnoreCase("travel") || planType.equalsIgnoreCase("Pos Travel")
                        || planType.equalsIgnoreCase("Group Travel") || planType.equalsIgnoreCase("Domestic Travel") || planType.equalsIgnoreCase("Student Explore")
                || planType.equalsIgnoreCase("Pos Student Explore") || planType.equalsIgnoreCase("New Explore")) {
                    tenureValueText.setVisibility(View.GONE);
                    tenureSpinner.setVisibility(View.GONE);
                    policyPeriodText.setVisibility(View.GONE);
                    if(isAgentFloat){
                        btnAgf.setVisibility(View.VISIBLE);
                    }
                } else {
                    tenureValueText.setVisibility(View.VISIBLE);
                }
                ncbSwitch.setVisibility(View.GONE);
                (rootView.findViewById(R.id.txvNCBSel)).setVisibility(View.GONE);
            } else {
                // Fixed-premium renewal screen: NCB shown as text, the pay label on the button,
                // and values shown as text.
                if (canNotChangePremium) {
                    (rootView.findViewById(R.id.txvUserNCB)).setVisibility(View.GONE);
                    (rootView.findViewById(R.id.txvNCB)).setVisibility(View.VISIBLE);
                    (rootView.findViewById(R.id.dividerNCB)).setVisibility(View.VISIBLE);

                    btnSubmit.setText(R.string.proced_to_pay);
                    sumInsuredSpinner.setVisibility(View.GONE);
                    tenureSpinner.setVisibility(View.GONE);
                    sumInsuredValueText.setVisibility(View.VISIBLE);
                    tenureValueText.setVisibility(View.VISIBLE);
                    ncbSwitch.setVisibility(View.GONE);
                    (rootView.findViewById(R.id.txvNCBSel)).setVisibility(View.GONE);
                } else {
                    (rootView.findViewById(R.id.txvUserNCB)).setVisibility(View.GONE);
                    (rootView.findViewById(R.id.txvNCB)).setVisibility(View.GONE);
                    (rootView.findViewById(R.id.dividerNCB)).setVisibility(View.GONE);
                    // Editable renewal screen: the pickers and NCB switch are visible, and the
                    // button requests a new premium.
                    btnSubmit.setText(R.string.new_premium);
                    sumInsuredSpinner.setVisibility(View.VISIBLE);
                    tenureSpinner.setVisibility(View.VISIBLE);
                    sumInsuredValueText.setVisibility(View.GONE);
                    tenureValueText.setVisibility(View.GONE);
                    ncbSwitch.setVisibility(View.VISIBLE);
                    (rootView.findViewById(R.id.txvNCBSel)).setVisibility(View.VISIBLE);
                }
                // Renewal mode always uses one plan type, whatever the arguments say, so every
                // plan-type branch below and in the handlers follows that type's path.
                planType = "Care";
            }

            // Without a policy nothing is filled in and no image upload starts.
            if (policy != null) {

                // The group id is read from the first element of the policy's extra list, cast to
                // FriendAssureModal; when present, it is shown together with the sandbox checkbox.
                if ((planType.equalsIgnoreCase("Care") || planType.equalsIgnoreCase("Pos Care"))
                        && (policy.getPolicyDoList() != null && !TextUtils.isEmpty(((FriendAssureModal)policy.getPolicyDoList().get(0)).getFriendassuregroupid()))) {

                    groupIdLayout.setVisibility(View.VISIBLE);
                    groupIdText.setText(((FriendAssureModal)policy.getPolicyDoList().get(0)).getFriendassuregroupid());
                    sandboxLayout.setVisibility(View.VISIBLE);
                    friendAssureGroupId = ((FriendAssureModal)policy.getPolicyDoList().get(0)).getFriendassuregroupid();

                }

                disclaimerLayout.setVisibility(View.VISIBLE);
                proposalNum = policy.getPropsalNo();
                if (!TextUtils.isEmpty(proposalNum)) {
                    // The two combined types show both proposal numbers joined by a comma; these
                    // helpers also load the second policy from the shared JSON.
                    if(planType.equalsIgnoreCase("Combi (Care+Enhance)")) {
                        applicationNumberText.setText(getCombinedProposalNoCombi(proposalNum));
                    }
                    else if(planType.equalsIgnoreCase("Care + Covid Care Plus")){
                        applicationNumberText.setText(getCombinedProposalNoCovid(proposalNum));
                    }
                    else
                        applicationNumberText.setText(proposalNum);
                }
                String policyPeriod = policy.getPolicyPeriod() != null ? policy.getPolicyPeriod().trim() : null;
                if (!TextUtils.isEmpty(policyPeriod)) {
                    // In the fixed modes the period is shown as text; on the editable screen it
                    // preselects the tenure picker.
                    if (fromQuotation || canNotChangePremium) {
                        if (planType.equalsIgnoreCase("Flexi Insure")) {
                            // For this type the period is counted in days and shown in whole
                            // months by integer division, so 365 shows as 12 Months; a period that
                            // is not a whole number makes parseInt throw out of onCreateView.
                            int month = Integer.parseInt(policyPeriod) / 30;
                            policyPeriod = String.valueOf(month);

                            policyPeriod+=" Months";
                            tenureValueText.setText(policyPeriod);

                            // This type always shows the sandbox checkbox, which onClick requires
                            // to be ticked.
                            sandboxLayout.setVisibility(View.VISIBLE);
                        } else {

                            tenureValueText.setText(policyPeriod);
                        }

                    } else {

                        try {

                            // Period N selects picker position N, which holds N because of the
                            // prompt at index 0; 4 or more, or non-numeric text, leaves the prompt
                            // selected.
                            int period = Integer.parseInt(policyPeriod);
                            if (period < tenureOptions.length)
                                tenureSpinner.setSelection(period);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
                if (sumInsuredResolver == null) {
                    sumInsuredResolver = new CareCoverPlan(activity);
                }
                // sum insured code to sum insured
                sumInsured = policy.getSumInsured().trim();

                if (!TextUtils.isEmpty(sumInsured)) {
                    // Codes shorter than three characters get leading zeros, so 5 becomes 005 and
                    // 14 becomes 014.
                    if (sumInsured.length() == 0)
                        sumInsured = "000" + sumInsured;
                    else if (sumInsured.length() == 1)
                        sumInsured = "00" + sumInsured;
                    else if (sumInsured.length() == 2)
                        sumInsured = "0" + sumInsured;

                    // In this group each type has its own converter, and types without one fall
                    // through to the default resolver and, on the editable screen, to picker
                    // preselection.
                    if (planType.equalsIgnoreCase("Care") ||
                            planType.equalsIgnoreCase("Pos Care") ||
                            planType.equalsIgnoreCase("OPD Care") ||
                            planType.equalsIgnoreCase("Care Smart Select") ||
                            planType.equalsIgnoreCase("Pos Care Smart Select")||
                            planType.equalsIgnoreCase("Care Senior") || planType.equalsIgnoreCase("Combi (Care+Enhance)") ||
                            planType.equalsIgnoreCase("Care + Covid Care Plus") ||
                            planType.equalsIgnoreCase("Flexi Insure")
                            || planType.equalsIgnoreCase("Care Advantage")
                            || planType.equalsIgnoreCase(getString(R.string.arogya_plan))
                            || planType.equalsIgnoreCase("Pos Care Senior")

                    )

                    {
                        if (planType.equalsIgnoreCase("Pos Care"))
                            sumInsured = TierCodeMapper.fromTierGroupCode(sumInsured);
                        else if ( planType.equalsIgnoreCase("Care Senior"))
                            sumInsured = ProviderCodeMapper.fromProviderCode(sumInsured);
                        else if (planType.equalsIgnoreCase("Pos Care Senior")){
                            sumInsured = new CoverAmountCodes().getCoverAmountFromCode(sumInsured);
                        }

                        else if (planType.equalsIgnoreCase("Pos Care Smart Select")) {
                            sumInsured = new SeriesCodeMapper().fromSeriesCode(sumInsured);
                        }

                        else if (planType.equalsIgnoreCase("Combi (Care+Enhance)") || planType.equalsIgnoreCase("Care + Covid Care Plus")) {
                            String plan = policy.getSumInsured().trim();
                            // The combined types use the raw policy code, not the zero-padded one.
                            sumInsured = sumInsuredResolver.getComboSumInsured(plan);
                        }

                        else if (planType.equalsIgnoreCase("Flexi Insure"))
                            sumInsured = ProductCodeMapper.getSumInsuredFromProductCode(sumInsured);
                        else if (planType.equalsIgnoreCase("Care Advantage"))
                            sumInsured = SumInsuredCodes.getSumInsuredFromCode(sumInsured);

                        else if (planType.equalsIgnoreCase(getString(R.string.arogya_plan))) {
                            sumInsured = ArogyaSumInsuredCodes.toArogyaSumInsured(sumInsured);
                        }
                        else {
                            // The default resolver's result picks the matching picker position on
                            // the editable screen, for example 700000 selects position 4; an
                            // amount not in the list leaves the prompt.
                            sumInsured = sumInsuredResolver.getDefaultSumInsured(sumInsured);
                            if (!fromQuotation) {
                                if (sumInsured.equalsIgnoreCase("300000"))
                                    sumInsuredSpinner.setSelection(1);
                                else if (sumInsured.equalsIgnoreCase("400000"))
                                    sumInsuredSpinner.setSelection(2);
                                else if (sumInsured.equalsIgnoreCase("500000"))
                                    sumInsuredSpinner.setSelection(3);
                                else if (sumInsured.equalsIgnoreCase("700000"))
                                    sumInsuredSpinner.setSelection(4);
                                else if (sumInsured.equalsIgnoreCase("1000000"))
                                    sumInsuredSpinner.setSelection(5);
                                else if (sumInsured.equalsIgnoreCase("1500000"))
                                    sumInsuredSpinner.setSelection(6);
                                else if (sumInsured.equalsIgnoreCase("2000000"))
                                    sumInsuredSpinner.setSelection(7);
                                else if (sumInsured.equalsIgnoreCase("2500000"))
                                    sumInsuredSpinner.setSelection(8);
                                else if (sumInsured.equalsIgnoreCase("5000000"))
                                    sumInsuredSpinner.setSelection(9);
                                else if (sumInsured.equalsIgnoreCase("6000000"))
                                    sumInsuredSpinner.setSelection(10);
                            }
                        }
                    } else if (planType.equalsIgnoreCase("Care Global")) {
                        sumInsured = sumInsuredResolver.getCareGlobalSumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("CARE for HNI")) {
                        sumInsured = sumInsuredResolver.getCareForHniSumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("Care Super Saver") || planType.equalsIgnoreCase("Pos Care Super Saver")) {
                        if (planType.equalsIgnoreCase("Pos Care Super Saver")) {
                            sumInsured = TierCodeMapper.fromCategoryTierCode(sumInsured);
                        } else {
                            sumInsured = sumInsuredResolver.getSuperSaverSumInsured(sumInsured);
                        }
                    }

                    else if (planType.equalsIgnoreCase("Care Freedom") || planType.equalsIgnoreCase("Pos Care Freedom")) {

                        if( planType.equalsIgnoreCase("Pos Care Freedom")) {
                            sumInsured = TierCodeMapper.fromTierCode(sumInsured);
                        } else {
                            // Uses the local table, which returns the code itself when it is
                            // unknown.
                            sumInsured = getSumInsuredForCode(sumInsured);
                        }
                    }
                    else if (planType.equalsIgnoreCase("Joy") || planType.equalsIgnoreCase("Joy Today")) {
                        sumInsured = sumInsuredResolver.getJoySumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("Joy Tomorrow")) {
                        sumInsured = PolicyCodes2.toSumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("Assure")) {
                        sumInsured = sumInsuredResolver.getAssureSumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("Enhance")) {
                        sumInsured = sumInsuredResolver.getEnhanceSumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("Pos Enhance")) {
                        sumInsured = PremiumCodeMapper.fromPremiumCode(sumInsured);
                    } else if (planType.equalsIgnoreCase("Enhance Anywhere")) {
                        sumInsured = sumInsuredResolver.getEnhanceAnywhereSumInsured(sumInsured);
                    } else if (planType.equalsIgnoreCase("Secure")) {
                        // An empty or null base product is passed on as an empty string.
                        String baseProduct = policy.getPlanType();

                        if (TextUtils.isEmpty(baseProduct)) {
                            baseProduct = "";
                        }
                        sumInsured = sumInsuredResolver.getSecureSumInsured(sumInsured, baseProduct);
                    } else if (planType.equalsIgnoreCase("Secure V2") || planType.equalsIgnoreCase("Pos Secure")) {
                        // Uses the amount saved in preferences, falling back to the policy's raw
                        // value.
                        sumInsured = preferences.getString("secure_v2_suminsured", policy.getSumInsured());
                    } else if (planType.equalsIgnoreCase("Secure 5")) {
                        sumInsured = new AmountCodeMapper().codeToAmount(sumInsured);
                    }  else if(planType.equalsIgnoreCase("travel") || planType.equalsIgnoreCase("Pos Travel") || planType.equalsIgnoreCase("Group Travel") || planType.equalsIgnoreCase("New Explore")) {
                        // The destination argument selects the table; one destination value adds a
                        // euro suffix to the amount.
                        String travellingTo = getArguments().getString("travellingTo");
                        sumInsured = sumInsuredResolver.getTravelSumInsured(sumInsured, travellingTo);
                        if("40001015".equals(travellingTo))
                            sumInsured = sumInsured + " €";
                    }
                    else if (planType.equalsIgnoreCase("Student Explore")) {

                        // Without a packageId argument, the padded code stays as the sum insured.
                        if (getArguments().getString("packageId")!=null) {

                            String packageId = getArguments().getString("packageId");

                            // Can return null when the package and plan pair is not in the table.
                            sumInsured = getSumInsuredForPackage(packageId, sumInsured);

                        }
                    }
                    else if (planType.equalsIgnoreCase("Pos Student Explore")) {

                        if (getArguments().getString("packageId")!=null) {

                            String packageId = getArguments().getString("packageId");

                            sumInsured = getSumInsuredForStudentPackage(packageId, sumInsured);

                        }
                    }

                    else if( planType.equalsIgnoreCase("Critical Mediclaim") || planType.equals("Cancer Mediclaim")
                            || planType.equals("Heart Mediclaim") || planType.equals("Operation Mediclaim") || planType.equals(
                                    "Cancer Mediclaim (Advanced)")){

                        // Uses the raw trimmed policy value, not the padded code.
                        sumInsured = SumInsuredCodes2.fromSumInsuredCategoryCode(policy.getSumInsured().trim());

                    }
                    else if(planType.equalsIgnoreCase("Care Heart")){

                        sumInsured = new InsurerCodeMapper().fromInsurerCode(sumInsured);

                    }
                    else if(planType.equalsIgnoreCase("Care Freedom - Diabetes")){

                        sumInsured = getSumInsuredForDiabetesCode(sumInsured);

                    }
                    // Default value for the payment link dialog; in the fixed modes the shown
                    // value below can replace it.
                    renewalSumInsured=sumInsured;
                    // The display below only runs in the fixed modes; on the editable screen the
                    // picker shows the value.
                    if (fromQuotation || canNotChangePremium) {

                        // shown value only; sumInsured keeps the mapped value above
                        String shownSumInsured;
                        if (planType.equalsIgnoreCase("Care") || planType.equalsIgnoreCase("Pos Care")
                                || planType.equalsIgnoreCase("OPD Care") || planType.equalsIgnoreCase("Care Smart Select")
                                || planType.equalsIgnoreCase("Care Senior") || planType.equalsIgnoreCase("Combi (Care+Enhance)")
                                || planType.equalsIgnoreCase("Care + Covid Care Plus")
                                || planType.equalsIgnoreCase("Pos Care Senior")) {

                            // Each type in this group recomputes the shown amount, from the raw
                            // policy code or from the mapped value depending on the type, and
                            // mostly also updates renewalSumInsured.
                            if (planType.equalsIgnoreCase("Pos Care")) {
                                shownSumInsured = TierCodeMapper.fromTierGroupCode(policy.getSumInsured().trim());
                                sumInsuredValueText.setText(shownSumInsured);
                                renewalSumInsured=shownSumInsured;
                            }
                            else if ( planType.equalsIgnoreCase("Care Senior")) {
                                shownSumInsured = ProviderCodeMapper.fromProviderCode(sumInsured);
                                sumInsuredValueText.setText(shownSumInsured);
                                renewalSumInsured=shownSumInsured;
                            }
                            else if (planType.equalsIgnoreCase("Pos Care Senior")) {
                                shownSumInsured = new CoverAmountCodes().getCoverAmountFromCode(sumInsured);
                                sumInsuredValueText.setText(shownSumInsured);
                                renewalSumInsured=shownSumInsured;
                            }
                            else if (planType.equalsIgnoreCase("Pos Care Smart Select")) {
                                shownSumInsured = new SeriesCodeMapper().fromSeriesCode(sumInsured);
                                sumInsuredValueText.setText(shownSumInsured);
                                renewalSumInsured=shownSumInsured;
                            }
                            else if ( planType.equalsIgnoreCase("Combi (Care+Enhance)") ||
                                    planType.equalsIgnoreCase("Care + Covid Care Plus")) {
                                // The combined types show the mapped value unchanged and leave
                                // renewalSumInsured as it is.
                                sumInsuredValueText.setText(sumInsured);
                            }
                            else {
                                // The remaining types of this group, including those with their
                                // own converter above, show the combo resolver's result for the
                                // raw code.
                                shownSumInsured = sumInsuredResolver.getComboSumInsured(policy.getSumInsured().trim());
                                sumInsuredValueText.setText(shownSumInsured);
                                renewalSumInsured=shownSumInsured;
                            }
                        }

                        else if (planType.equalsIgnoreCase("Care Global")) {
                            shownSumInsured = sumInsuredResolver.getCareGlobalSumInsured(policy.getSumInsured().trim());
                            sumInsuredValueText.setText(shownSumInsured);
                            renewalSumInsured=shownSumInsured;
                        }

                        else if (planType.equalsIgnoreCase("Care Super Saver") ||
                                planType.equalsIgnoreCase("Pos Care Super Saver")) {
                            if (planType.equalsIgnoreCase("Pos Care Super Saver")) {
                                shownSumInsured = TierCodeMapper.fromCategoryTierCode(policy.getSumInsured().trim());
                            } else
                                shownSumInsured = sumInsuredResolver.getSuperSaverSumInsured(policy.getSumInsured().trim());
                            sumInsuredValueText.setText(shownSumInsured);
                            renewalSumInsured=shownSumInsured;
                        }

                        else if (planType.equalsIgnoreCase("Care Freedom") || planType.equalsIgnoreCase("Pos Care Freedom")) {
                            if( planType.equalsIgnoreCase("Pos Care Freedom")) {
                                shownSumInsured = TierCodeMapper.fromTierCode(sumInsured);
                            } else
                                shownSumInsured = getSumInsuredForCode(sumInsured);
                            sumInsuredValueText.setText(shownSumInsured);
                            renewalSumInsured=shownSumInsured;
                        }

                        else if (planType.equalsIgnoreCase("Group Travel")) {

                            String travellingTo = getArguments().getString("travellingTo", getArguments().getString("travellingTo"));

                            shownSumInsured = RegionCodeMapper.toGatewayCoverCode(travellingTo, sumInsured);

                            // The listed destination values show a euro sign and every other one a
                            // dollar sign; a null or empty destination shows dollars.
                            if (!StringUtils.isEmpty(travellingTo) && (travellingTo.equalsIgnoreCase("Europe")
                                    || travellingTo.equalsIgnoreCase("40001071")
                                    || travellingTo.equalsIgnoreCase("40001070")
                                    || travellingTo.equalsIgnoreCase("40001072"))) {
                                sumInsuredValueText.setText("€ " + shownSumInsured);
                            } else {
                                sumInsuredValueText.setText("$ " + shownSumInsured);
                            }

                            renewalSumInsured=shownSumInsured;
                        }
                        else if (planType.equalsIgnoreCase("New Explore")) {

                            String travellingTo = getArguments().getString("travellingTo", getArguments().getString("travellingTo"));

                            // The destination and the padded code select the amount, which is
                            // always shown with a dollar sign.
                            shownSumInsured = PricingCodes.fromTierCode(travellingTo, sumInsured);

                            sumInsuredValueText.setText("$ " + shownSumInsured);

                            renewalSumInsured=shownSumInsured;
                        }

                        else if (planType.equalsIgnoreCase("Joy Tomorrow")) {
                            sumInsuredValueText.setText(PolicyCodes2.toSumInsured(sumInsured));
                        } else if (planType.equalsIgnoreCase("Critical Mediclaim") || planType.equals("Cancer Mediclaim")
                                || planType.equals("Heart Mediclaim") || planType.equals("Operation Mediclaim") || planType.equals(
                                        "Cancer Mediclaim (Advanced)")) {

                            shownSumInsured = SumInsuredCodes2.fromSumInsuredCategoryCode(policy.getSumInsured().trim());
                            sumInsuredValueText.setText(shownSumInsured);
                            renewalSumInsured=shownSumInsured;

                        }

                        else if (planType.equalsIgnoreCase("Care Heart")) {

                            shownSumInsured = new InsurerCodeMapper().fromInsurerCode(sumInsured);
                            sumInsuredValueText.setText(shownSumInsured);
                            renewalSumInsured=shownSumInsured;

                        }
                        else if (!planType.equalsIgnoreCase("Domestic Travel")) {
                            sumInsuredValueText.setText(sumInsured);
                        }
                        else {
                            // The remaining travel type was not mapped earlier, so its padded code
                            // is converted here through the trip code table.
                            shownSumInsured = new TripCodeMapper().codeToSumInsured(sumInsured);
                            sumInsuredValueText.setText(shownSumInsured);
                            renewalSumInsured=shownSumInsured;
                        }
                    }
                }
                // NCB switch
                if (!fromQuotation) {
                    // Outside quotation mode, the switch is turned on when the policy's add-on is
                    // the NCB code; it is never turned off here, so otherwise the layout's default
                    // state applies.
                    String addOnPlan = policy.getAddOns();
                    if (!TextUtils.isEmpty(addOnPlan) && addOnPlan.equalsIgnoreCase("CAREWITHNCB")) {
                        ncbSwitch.setChecked(true);
                    }
                }
                // The NCB label shows the argument text in quotation mode and YES or NO on the
                // fixed-premium screen; the editable screen leaves it unchanged.
                if (fromQuotation){
                    if (!TextUtils.isEmpty(ncb))
                        ((TextView) rootView.findViewById(R.id.txvUserNCB)).setText(ncb);
                }
                else {
                    if (canNotChangePremium){
                        ((TextView) rootView.findViewById(R.id.txvUserNCB)).setText(withoutNCB ? "NO" : "YES");
                    }

                }
                // Untrimmed premium text from the policy; when it is empty, the premium view keeps
                // what the layout has.
                String premiumCost = policy.getPremium();
                if (!TextUtils.isEmpty(premiumCost)) {
                    if( planType.equalsIgnoreCase("Group Travel") ) {
                        totalPremiumText.setText(getResources().getString(R.string.rupee) + " " +premiumCost);
                    } else if( planType.equalsIgnoreCase("Combi (Care+Enhance)") ){
                        // The combined types show the sum of both premiums, or an empty string
                        // when the total is 0; both texts must parse as integers, so 0 and 0 show
                        // nothing.
                        int premium = Integer.parseInt(premiumCost) + Integer.parseInt(combiPolicy.getPremium().trim() == null ? "0" : combiPolicy.getPremium().trim());
                        totalPremiumText.setText(premium == 0 ? "" : String.valueOf(premium));
                    }
                    else if( planType.equalsIgnoreCase("Care + Covid Care Plus") ){
                        int premium = Integer.parseInt(premiumCost) + Integer.parseInt(covidPolicy.getPremium().trim() == null ? "0" : covidPolicy.getPremium().trim());
                        totalPremiumText.setText(premium == 0 ? "" : String.valueOf(premium));
                    }
                    else {
                        totalPremiumText.setText(premiumCost);
                    }
                }
                List<CreateMemberDetailModel> memberDetails = policy.getMemberDetails();
                if (memberDetails != null && memberDetails.size() > 0) {
                    List<AddressDetail> addressDetails = memberDetails.get(0).getAddressDetails();
                    if (addressDetails != null && addressDetails.size() > 0) {

                        AddressDetail addressDetail = addressDetails.get(0);
                        if (addressDetail != null) {

                            // Builds the address by chaining the non-empty parts: lines A and B,
                            // city C and state D give A, B, C, D, and with A empty the text starts
                            // at B, giving B, C, D.
                            String address1 = addressDetail.getAddressLine1().trim();
                            String address2 = addressDetail.getAddressLine2().trim();
                            String address3 = addressDetail.getCity().trim();
                            String address4 = addressDetail.getState().trim();
                            if (!TextUtils.isEmpty(address1))
                                address2 = address1 + ", " + address2;
                            if (!TextUtils.isEmpty(address2))
                                address3 = address2 + ", " + address3;
                            if (!TextUtils.isEmpty(address3))
                                address4 = address3 + ", " + address4;
                            if (!TextUtils.isEmpty(address4))
                                ((TextView) rootView.findViewById(R.id.txvUserContactAddress)).setText(address4);

                        }
                    }

                    // Rows are rebuilt from scratch, one for every member whose role is not
                    // PROPOSER.
                    LinearLayout insuredContainer = (LinearLayout) rootView.findViewById(R.id.llyInsuredContainer);
                    insuredContainer.removeAllViews();
                    int iforSplitter = 0;
                    for (CreateMemberDetailModel member : memberDetails) {

                        if (!member.getRole().equalsIgnoreCase("PROPOSER")) {
                            View view = getActivity().getLayoutInflater().inflate(R.layout.inflate_insured_member, null);

                            TextView txvPersonCovered = (TextView) view.findViewById(R.id.txvPersonCoveredValue);
                            TextView txvDOB = (TextView) view.findViewById(R.id.txvDOBValue);
                            TextView txvRelation = (TextView) view.findViewById(R.id.txvRelationValue);

                            String firstName = member.getFirstName().trim();
                            String lastName = member.getLastName().trim();
                            if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName))
                                txvPersonCovered.setText(firstName + " " + lastName);
                            txvDOB.setText(member.getDob().trim());
                            String relation = member.getRelation();
                            // An empty relation or SELF shows Self; other codes go through the
                            // relation table.
                            if (TextUtils.isEmpty(relation) || relation.equalsIgnoreCase("SELF"))
                                relation = "Self";
                            else {
                                if (relationResolver == null)
                                    relationResolver = new RelationCodes(activity);
                                relation = relationResolver.toRelationLabel(relation);
                            }
                            txvRelation.setText(relation);
                            // The splitter is hidden on the row whose counter equals the member
                            // count minus two: with three members of whom one is the proposer, the
                            // second and last row hides it.
                            if (iforSplitter == memberDetails.size() - 2)
                                view.findViewById(R.id.splitter1).setVisibility(View.GONE);

                            insuredContainer.addView(view);
                            iforSplitter++;
                        }
                    }

                }

                // The upload chain starts only here, on first inflation with a policy present.
                loadImagesAndUpload();
            }


        } else {

            // On reuse, the cached view is removed from its previous parent, because a view cannot
            // be added to a second parent.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        // Evaluated on every call, including reuse; for other plan types the send-link button
        // keeps the visibility the layout gives it.
        if(planType.equalsIgnoreCase("Care") || planType.equalsIgnoreCase("Pos Care") ||
                planType.equalsIgnoreCase("Care Advantage")) {
            sendLinkButton.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
