/*
 * Shows the result screen after a policy payment. It reads the payment outcome and policy details
 * from the fragment arguments, then picks an icon, a title and a message based on the success flag
 * and the plan type, and can also show add-on offers. On success it first clears the documents
 * stored for the proposal number. In the PMLI flow it chains two network calls through
 * submitRequest and onResult: request 57 uploads a voucher image, bundled in the app assets, as
 * base64 inside JSON. Once a non-empty, parseable reply arrives, request 582 fetches the payment
 * receipt. The OK button clears the whole back stack and opens either the renewal screen or the
 * quotation screen.
 */
package com.valnodor.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.database.DocumentStore;
import com.valnodor.model.healthlifeplan.DocumentModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.model.healthlifeplan.pmli_payment_receipt.PmliPaymentReceiptIO;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Document;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Documents;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Information;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.IntUploadPMLIDocumentIO;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Page;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Pages;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.PostDocumentData;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.Tma;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.TmaBody;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.TmaFault;
import com.valnodor.model.healthlifeplan.upload_pmli_doc.TmaHeader;
import com.valnodor.util.AppLogger;
import com.valnodor.util.PlanSettings;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.RateSettings;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements ResultCallback so that each ResponseHandler built in submitRequest reports back to
 * onResult with the request id it was given.
 */
public class PaymentStatusFragment extends BaseFragment implements ResponseHandler.ResultCallback {

    private PrefsHelper preferences;
    private View contentView;
    private String proposalNumber;
    /**
     * Chooses where the OK button leads: false goes to RenewalFragment, true goes to
     * QuotationCalPremiumFragment.
     */
    private boolean fromQuotation = false;
    private boolean isFromPmli;
    /**
     * policyDetail, nominee and appointee are set only when is_from_pmli is true.
     * buildPaymentReceiptJson reads all three.
     */
    private PolicyDetailHealthLifeResponseModel policyDetail;
    String nominee;
    String appointee;
    /**
     * Filled by initDocuments just before an upload. buildDocuments and buildPages read only
     * element 0.
     */
    private ArrayList<DocumentModel> documents = new ArrayList<>();
    /**
     * Read from preferences with an empty default. It is sent as the user id inside the upload
     * body.
     */
    private String userId;
    private String planType;
    private String sumInsured;
    private String premium;
    private boolean isNewPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_payment_success, null);

        preferences = new PrefsHelper(getActivity(), getString(R.string.app_name));
        ((MainActivity) activity).setToolbarTitle("Thank You", false);

        // Logs every argument key and value through bundleToString.
        Log.d("PaymentStatusFragment", "Bundle details=" + bundleToString(getArguments()));

        // getBoolean returns false when the key is absent, so missing arguments render the failure
        // branch.
        boolean isSuccess = getArguments().getBoolean("extra_is_payment_success");
        String message;
        if (getArguments() != null) {
            fromQuotation = getArguments().getBoolean("fromQuotation", false);
            proposalNumber = getArguments().getString("extra_proposal_number");
            isFromPmli = getArguments().getBoolean("is_from_pmli", false);
            if (isFromPmli) {
                policyDetail = getArguments().getParcelable("Policy");
                nominee = getArguments().getString("nominee");
                appointee = getArguments().getString("appointee");
            }
        }
        AnalyticsHelper.trackScreen((BaseActivity) activity, "Payment_Success_Screen");
        // Stays empty when no user id is stored. buildInformation then sends an empty string.
        userId = preferences.getString("user_id", "");
        if (isSuccess) {
            ((ImageView) contentView.findViewById(R.id.imgStatus)).setImageResource(R.drawable.thankyou_icon_success);
            String policyNumber = "";
            String transID = "";
            if (getArguments() != null) {
                policyNumber = getArguments().getString("extra_policy_number");
                transID = getArguments().getString("extra_trans_id");
                planType = getArguments().getString("planType");
                sumInsured = getArguments().getString("sumInsured");
                premium = getArguments().getString("premium");
                // Read from the same fromQuotation key as the field above. Here it only chooses
                // the "New" or "Renewal" label sent to analytics.
                isNewPolicy = getArguments().getBoolean("fromQuotation");
                // Any analytics failure is swallowed so the screen still renders. A null policy
                // number is replaced by the proposal number in the event.
                try {
                    AnalyticsHelper.sendProductInfoEvent((BaseActivity) activity, planType, sumInsured,
                            premium, policyNumber == null ? proposalNumber : policyNumber, isNewPolicy ? "New" : "Renewal", transID);
                } catch (Exception ex) {

                }

            }

            // Runs only on success and before the message is built, so the stored documents for
            // this proposal number are cleared even if later steps fail.
            deleteStoredDocuments();
            // TextUtils.isEmpty treats null and "" alike. Either case falls to the generic
            // payment-received message, while a present number leads to a plan-specific issued
            // message.
            if (!TextUtils.isEmpty(policyNumber)) {
                // The combination plan message takes its two identifiers from static PlanSettings
                // fields rather than from policyNumber.
                if ((planType.equalsIgnoreCase("Combi (Care+Enhance)"))) {
                    message = new StringBuilder().append("Congratulations! Your Transaction ID - ")
                            .append(transID.trim())
                            .append(" has been successfully completed and your Care policy - ")
                            .append(PlanSettings.planCategory.trim())
                            .append(" and Enhance policy - ")
                            .append(PlanSettings.planRegion.trim())
                            .append(" has been issued. Policy documents have been emailed on your registered email address.Kindly check proposal details for more information.").toString();
                } else if (planType.equalsIgnoreCase("Care + Covid Care Plus")) {
                    // Same pattern as the combination plan, using the two static RateSettings
                    // fields.
                    message = getString(R.string.congras_transaction) + " " + transID.trim() + " " + getString(R.string.care_success) + " " + RateSettings.rateCategory.trim() + " " + getString(R.string.covid_policy) + " " + RateSettings.rateRegion.trim() + " has been issued. Policy documents have been emailed on your registered email address.Kindly check proposal details for more information.";
                } else if (planType.equalsIgnoreCase("PMLI")) {
                    // The PMLI message names only the transaction id and no policy number.
                    message = new StringBuilder().append("Congratulations! Your Transaction ID - ")
                            .append(transID.trim())
                            .append(" for Mera mediclaim plan has been completed. Kindly check proposal details sent to your registered email id for more information.").toString();
                } else {
                    // Every other plan type quotes the policy number from the arguments.
                    message = getString(R.string.congras_transaction) + " " + transID.trim() + getString(R.string.succedd) + " " + policyNumber.trim() + " has been issued. Policy documents have been emailed on your registered email address.Kindly check proposal details for more information.";
                }
            } else {
                message = new StringBuilder().append(getString(R.string.congras_transaction)).append(" ").append(transID.trim()).append(" has been successfully completed and Your payment has been successfully received. Acme Cover(formerly known as Globex Assurance Group) team will contact you shortly for verification of  details.  Kindly check proposal details for more information. ").toString();
            }
        } else {
            ((ImageView) contentView.findViewById(R.id.imgStatus)).setImageResource(R.drawable.thankyou_icon_fail);
            String errorMessage = getArguments().getString("extra_error_message");
            message = getString(R.string.transaction_failed) + proposalNumber.trim() + " has been saved with us, in case you would like to re-consider your decision, please contact any nearest Acme Cover(formerly known as Globex Assurance Group) branch. ";
        }
        // The upload starts whenever the PMLI flag is set, whatever the success flag says, after
        // the message is chosen.
        if (isFromPmli) {
            submitRequest(57);
        }
        ((TextView) contentView.findViewById(R.id.txvStatus)).setText(isSuccess ? "Payment Success!" : "Payment Failed!");
        ((TextView) contentView.findViewById(R.id.txvMessage)).setText(message);

        // The add-on string is checked for two tokens. For example, "DiabetesKit,DiscountConnect"
        // shows the combined text, the link and the second description, while a string with
        // neither token leaves the add-on view visible with its layout text.
        if (!TextUtils.isEmpty(getArguments().getString("sendBoxAddon")) ) {
            TextView txSandBoxAddon = (TextView) contentView.findViewById(R.id.txSandBoxAddon);
            TextView txView = (TextView) contentView.findViewById(R.id.txDescription2);
            TextView txLink = (TextView) contentView.findViewById(R.id.txLink);
            txSandBoxAddon.setVisibility(View.VISIBLE);
            // The both-tokens case must be tested first, because the single-token branches below
            // would also match such a string.
            if(getArguments().getString("sendBoxAddon").contains("DiabetesKit") && getArguments().getString("sendBoxAddon").contains("DiscountConnect")) {
                txSandBoxAddon.setText("Congratulations for choosing to live well. Please click on the link below to complete your purchase to get up to 50% off on the smartphone connected glucometer kit.");
                txLink.setVisibility(View.VISIBLE);
                txView.setVisibility(View.VISIBLE);
            } else if(getArguments().getString("sendBoxAddon").contains("DiabetesKit")) {
                txSandBoxAddon.setText("A healthy future, starts today. Get up to 50% off on the smartphone connected glucometer kit (auto applied on check-out). Put diabetes on a leash");
                txLink.setVisibility(View.VISIBLE);
            } else if(getArguments().getString("sendBoxAddon").contains("DiscountConnect")) {
                txSandBoxAddon.setText("Congratulations for choosing to live well! Download the Globex mobile app from Play Store or App Store to kick-start your wellness journey.");
                // A DiscountConnect-only string hides the link, so the listener set below cannot
                // fire.
                txLink.setVisibility(View.GONE);
            }

            // ACTION_VIEW with the parsed URI hands the link to whatever app handles it, usually a
            // browser.
            txLink.setOnClickListener(v -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beatoapp.com/c/globex?utm_source=Faveo-Plus"));
                startActivity(browserIntent);
            });
        }


        contentView.findViewById(R.id.txvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (!fromQuotation) {
                    // The stored renewal_updated_on timestamp is reset to 0 before RenewalFragment
                    // is shown.
                    new PrefsHelper(activity, getString(R.string.app_name)).putLong("renewal_updated_on", 0);
                    ((MainActivity) activity).showFragment(new RenewalFragment(), null, false, true);
                } else {
                    ((MainActivity) activity).showFragment(new QuotationCalPremiumFragment(), null, false, true);
                }
            }
        });

        return contentView;
    }

    /**
     * Builds a debug string and returns null for a null bundle. For example, a bundle holding a=1
     * gives "Bundle{ a => 1; }Bundle".
     */
    public String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String string = "Bundle{";
        for (String key : bundle.keySet()) {
            string += " " + key + " => " + bundle.get(key) + ";";
        }
        string += " }Bundle";
        return string;
    }

    private void initDocuments() {
        // Replaces the list instead of adding to it, so repeated uploads always hold exactly one
        // entry.
        documents = new ArrayList<>();
        documents.add(loadDocumentFromAssets("voucher_detail"));
    }


    private DocumentModel loadDocumentFromAssets(String fileName) {
        // The asset is copied into the cache directory as <fileName>.jpg, and that path is what
        // the upload later encodes.
        File file = new File(getContext().getCacheDir() + "/" + fileName + ".jpg");
        // The copy happens only once. Later calls reuse the cached file even if the asset changes.
        if (!file.exists()) {
            try {
                InputStream is = getContext().getAssets().open(fileName + ".jpg");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(buffer);
                fos.close();
            } catch (Exception e) {
                // Copy failures are rethrown unchecked. During an upload, submitRequest's catch
                // turns them into a toast.
                throw new RuntimeException(e);
            }
        }
        DocumentModel documentModel = new DocumentModel();
        documentModel.setFilePath(file.getPath());
        documentModel.setFileName(fileName);
        // The substring checks are case-sensitive and run in order, and the first match wins. For
        // example, "voucher_detail" contains none of SP, Applicant or Declaration, so it gets
        // firstpremiumvoucherdetail and voucherdetails. A name matching nothing leaves the type
        // and name unset.
        if(fileName.contains("SP")){
            documentModel.setDocType("sp_agentdeclarationdocument");
            documentModel.setDocName("SP Declaration");
        }
        else if(fileName.contains("Applicant")) {
            documentModel.setDocType("custdeclarationdocument");
            documentModel.setDocName("Applicant Declaration");
        }
        else if(fileName.contains("Declaration")) {
            documentModel.setDocType("declarationdocument");
            documentModel.setDocName("Declaration Document");
        }
        else if(fileName.contains("voucher")) {
            documentModel.setDocType("firstpremiumvoucherdetail");
            documentModel.setDocName("voucherdetails");
        }
        return documentModel;
    }

    private void deleteStoredDocuments() {
        try {
            // Any database error is only printed, so the result screen still shows.
            DocumentStore documentStore = new DocumentStore(getActivity());
            if (documentStore.getCountByPolicyNumber(proposalNumber) > 0)
                documentStore.deleteByPolicyNumber(proposalNumber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void submitRequest(int requestId) {
        // With no network it shows a toast, shows no progress and queues nothing. For request 582
        // this means the receipt is never requested.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, getString(R.string.no_network));
            return;
        }

        FormStringRequest request;
        // Only ids 57 and 582 are handled. Any other id returns without doing anything.
        switch (requestId) {

            // upload PMLI document
            case 57:
                try {
                    showProgress(getString(R.string.uploading_documents));
                    // Building the body can throw, for example when the asset copy fails. The
                    // catch below handles that.
                    String requestBody = buildUploadJson();
                    if (StringUtils.isEmpty(requestBody)) {
                        throw new Exception("Request body null, problem in creating request");
                    }
                    // Posts JSON with the auth headers. The ResponseHandler carries requestId 57
                    // so onResult can chain the receipt call.
                    request = FormStringRequest.newPost("https://mobilityprod.globex.example/api/instaBiz/uploadPMLIPostSubmitDocument.json", new ResponseHandler(this, requestId), requestBody, "application/json", RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
                    MainApplication.getInstance().getDataStore().addToRequestQueue(request, "UploadPmliDoc");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                }
                break;
            // PMLI payment receipt
            case 582:
                try {
                    showProgress(getString(R.string.pmli_payment_receipt));
                    // Needs policyDetail from the PMLI arguments. If it is absent the build throws
                    // and the catch below shows a toast.
                    String requestBody = buildPaymentReceiptJson();
                    AppLogger.log("eclipse payment receipt", requestBody);
                    if (StringUtils.isEmpty(requestBody)) {
                        throw new Exception("Request body null, problem in creating request");
                    }
                    request = FormStringRequest.newPost("https://mobilityprod.globex.example/api/instaBiz/pmliPaymentReceiptPdf.json", new ResponseHandler(this, requestId), requestBody, "application/json", RequestHeaders.authHeaders(getBearerToken(), getRefreshToken(), NetworkUtils.getAndroidId(activity), getUserId()), activity);
                    MainApplication.getInstance().getDataStore().addToRequestQueue(request, "PmliPaymentReceipt");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                }
                break;

        }
    }

    private String buildUploadJson() {
        // Must run before the envelope is built, because buildDocuments and buildPages read
        // documents.get(0).
        initDocuments();
        IntUploadPMLIDocumentIO input = new IntUploadPMLIDocumentIO();
        PostDocumentData postDocumentData = new PostDocumentData();
        Tma tma = new Tma();
        // The envelope nests a header, a body holding the information block, and an empty fault
        // object.
        tma.setTma_header(buildTmaHeader());
        TmaBody tmaBody = new TmaBody();
        tmaBody.setInformation(buildInformation());
        tma.setTma_body(tmaBody);
        tma.setTma_fault(new TmaFault());
        postDocumentData.setTma(tma);
        input.setPostDocumentData(postDocumentData);
        GsonBuilder gson = new GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                ;
        return gson.create().toJson(input, IntUploadPMLIDocumentIO.class);
    }


    private String buildPaymentReceiptJson() {
        PmliPaymentReceiptIO input = new PmliPaymentReceiptIO();
        input.setApplicationNum(proposalNumber);
        input.setProposerName(policyDetail.getProposerName());
        input.setSubmittedDate("");
        input.setProductName("Mera Mediclaim Plan");
        input.setNomineeName(nominee);
        // The health premium comes from PolicyCodes using the optional-health value and the health
        // premium. The life premium comes from deductCommission.
        String healthPremium = PolicyCodes.addAndDeductCommission(policyDetail.getBiJsonData().getHEALTH_OPTIONAL(), policyDetail.getPremiumHealth());
        input.setPremium(PolicyCodes.deductCommission(policyDetail.getPremiumLife()));
        input.setPremiumFrequency("Annual");
        input.setPolicyTerm(policyDetail.getLifePolicyTerm());
        input.setPremimPaymentTerm(policyDetail.getPremiumPaymentTerm());
        input.setHealthPremium(healthPremium);
        input.setHealthFrequency("01");
        input.setHealthPolicyTerm("Renewable for Life");
        input.setHealthPremiumpaymentTerm("1 Year");
        input.setPremiumType("Initial Premium");
        // The cheque, bank and account fields are sent empty next to the online gateway payment
        // mode.
        input.setChequeOrDraftNumber("");
        input.setBankName("");
        // The amount is the MODAL_PREM_TAX value from the policy's BI data.
        input.setAmount(policyDetail.getBiJsonData().getMODAL_PREM_TAX());
        input.setModeOfPayment("Payment gateway (Online Collen)");
        input.setAccountnNumber("");
        input.setChequeOrDraftDate("");
        input.setAppointeeName(appointee);
        input.setEmail(policyDetail.getProposerEmailAddress());
        // HTML escaping stays on here, so characters such as '=' or '&' in names are written as
        // unicode escapes. The output is still valid JSON.
        GsonBuilder gson = new GsonBuilder()
                .setPrettyPrinting()
                ;
        return gson.create().toJson(input, PmliPaymentReceiptIO.class);
    }



    /**
     * Every header value is a constant, and the conversation id is always empty.
     */
    private TmaHeader buildTmaHeader() {
        TmaHeader header = new TmaHeader();
        header.setSourcesystem("MOS");
        header.setSourcecountry("India");
        header.setUniquekey("11027070");
        header.setTransaction("PostDocumentDetails");
        header.setConversationid("");
        return header;
    }

    /**
     * Ties the upload to the proposal number. The user id may be empty and the date-time is always
     * empty.
     */
    private Information buildInformation() {
        Information information = new Information();
        information.setApplicationnum(proposalNumber);
        information.setUserid(userId);
        information.setDatetime("");
        information.setDocuments(buildDocuments());
        return information;
    }

    private Documents buildDocuments() {
        Document document = new Document();
        document.setTotalpage("1");
        document.setApplieddoctype("jpg");
        // For example, proposal number P100 gives the file name P100_firstpremiumvoucherdetail.
        document.setFilename(proposalNumber + "_" + documents.get(0).getDocType());
        document.setCurrentpage("1");
        document.setDocument_type(documents.get(0).getDocType());
        document.setDocument_name(documents.get(0).getDocName());
        document.setPages(buildPages());
        // This local variable shadows the field. The lines above still read the field.
        Documents documents = new Documents();
        documents.setDocument(document);
        return documents;
    }

    private Pages buildPages() {
        Page page = new Page();
        // The same fixed coordinates are sent with every upload.
        page.setLatitude(12.428253169999994);
        page.setLongitude(75.73864745999997);
        // The whole image goes into a single page as one base64 string.
        page.setEncodeddata(encodeFileToBase64(documents.get(0).getFilePath()));
        ArrayList<Page> pageList = new ArrayList<>();
        pageList.add(page);
        Pages pages = new Pages();
        pages.setPage(pageList);
        return pages;
    }

    /**
     * Reads the whole file into a buffer sized by its length and encodes the bytes actually read.
     * For example, a 3000-byte file gives 4000 base64 characters, plus the line breaks that
     * Base64.DEFAULT inserts. On an IOException it returns "".
     */
    public String encodeFileToBase64(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            byte[] buffer = new byte[(int) file.length()];
            int no;
            try (FileInputStream fis = new FileInputStream(file)) {
                no = fis.read(buffer);
            }
            // Encodes only the count returned by read, not the full buffer length.
            base64 = Base64.encodeToString(buffer, 0, no, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64;
    }

    @Override
    public void onResult(String response, boolean succeeded, int requestId) {
        try {
            // Progress is dismissed first, for every request id and every outcome.
            dismissProgress();
            // An empty reply shows a toast and ends the chain, so the receipt is never requested.
            if (!StringUtils.isEmpty(response)) {
                AppLogger.log("eclipse res::", response);
                switch (requestId) {
                    // upload PMLI document, then request the payment receipt
                    case 57:
                        JSONObject jsonObject = new JSONObject(response);
                        // A false top-level status shows the server's error text. A true one also
                        // requires data.responseData.status to equal "1".
                        if (jsonObject.getBoolean("status")) {
                            if (!jsonObject.getJSONObject("data").getJSONObject("responseData").getString("status").equals("1")) {
                                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
                            }
                        } else {
                            ToastUtils.show(activity, jsonObject.getString("error"));
                        }
                        // The receipt is requested after either outcome above. A parse error or a
                        // missing key jumps to the catch instead and skips the receipt.
                        submitRequest(582);
                        break;

                }
            } else {
                ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(activity, getString(R.string.something_went_wrong_try_again));
        }
    }
}
