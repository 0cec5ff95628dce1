/*
 * Collects the proposer's employment details, validates them and forwards them with the earlier
 * steps' data to the insured-detail screen. onCreateView binds the views, fills the spinners and
 * preselects the organization from the arguments, then attaches listeners. Spinner picks and text
 * edits are copied straight into employmentDetail, so that model is the shared state that
 * submitDetails checks and serializes. Income-proof images come back through the upload dialog's
 * activity result, keyed to the slot last tapped, and are collected in proofUploadedDocumentList.
 * The proposer's occupation, read from the arguments, decides whether nature of business is shown
 * and required and which income minimum applies.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ProposerDetailRequestModel;
import com.valnodor.model.healthlifeplan.DocumentModel;
import com.valnodor.model.healthlifeplan.EmploymentDetailReqModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.ui.dialogue.KYCUploadDialogueFragment;
import com.valnodor.util.FilePathUtils;
import com.valnodor.util.OccupationList;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.ProfileCodes;

import callback.ResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener, item-selected listener and result callback for its own views, so
 * each handler routes by view id.
 */
public class EmploymentDetails extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback {


    private View rootView;
    private Spinner organizationSpinner, businessNatureSpinner, incomeProofSpinner, exactNatureSpinner, designationSpinner;
    private EditText edtEmployeeCode, edtServiceBusiness, edtGrossIncome, edtOrganizationName;
    private Button btnContinue;
    private LinearLayout llIncomeProof;
    private ImageView imgIncomeProofDoc1, imgIncomeProofDoc2;
    View view_name_organisation;
    TextInputLayout tiNameOfOrganisation;
    /**
     * Set only by organization selection; when true, submitDetails takes the organization name
     * from the typed field instead of the spinner value.
     */
    boolean otherOrganization = false;

    private List<String> organizationList = new ArrayList<>();
    /**
     * Index 0 of this and the next two arrays is a prompt row; onItemSelected maps position 0 to
     * an empty string so validation treats it as nothing chosen.
     */
    private String[] businessNatureList = new String[]{"Nature Of Business", "Antique Business", "Share/Stock Broker and Commodity Broker", "Real Estate Agent / Persons engaged in Real Estate business/Construction Industry", "Entertainment and Advertisment Industry (Film, TV, Advertisment, Radio etc.)", "Hotel, Club,Resturant, Gaming and Pub", "Liquor or Wine Business",
            "Gamming /Casino/Lottery business or owners", "Money Lender", "Scrap Dealer", "Dealer in precious metals, precious stones and other high value goods (gold, silver, platinum, palladium or rhodium, diamond, emerald, ruby, sapphire etc.)", "Explosive or weapons business", "Event Management business", "Model, Commercial Artist", "Mining Business", "Individual engaged in safekeeping and administration of cash and Liquid Securities on behalf of other individuals.", "Others ( Not mentioned in the List)"};

    private String[] exactNatureList = new String[]{"Exact Nature of Duties", "Income tax assessment orders/Income Tax Returns", "Employers Certificate", "Form -16 A , Form -16,Recent Payslips", "Agricultural Income Certificate issued by Government Authorities", "Form J ., 7/12 issued by Government Authorities",
            "Audited Company accounts / Firms", "Bank Cash-flows statements, Pass-book", "Chartered Accountant's Certificate in Metlife format", "BAF signed by Bank's authorized signatory with supporting doc", "Not Applicable", "Car Ownership Papers (RC Book)", "GST Returns Papers", "Credit Score Report", "BAF signed by Bank's' authorized signatory with minimum latest six months bank statement", "Partners Confirmation",
            "Form 26 AS", "Form 3CA and 3CD", "Form J with credits and Land revenue documents"};

    private String[] incomeProofList = new String[]{"Income Proof", PolicyCodes.carOwnershipPapers, PolicyCodes.gstReturnsPapers,PolicyCodes.creditScoreReport, PolicyCodes.bafForm};
    /**
     * Documents picked for the two income-proof slots; cleared whenever the income proof type
     * changes and attached to the model on submit.
     */
    private ArrayList<DocumentModel> proofUploadedDocumentList = new ArrayList<>();
    /**
     * Id of the image slot tapped last, so the picked image lands in that slot; while it is 0 a
     * returned image matches no case and is dropped.
     */
    private int selectedImgId = 0;

    private EmploymentDetailReqModel employmentDetail = new EmploymentDetailReqModel();
    ProposerDetailRequestModel proposerDetail;
    /**
     * Stays empty unless arguments carry a proposer; compared without case against "Business" and
     * "self employee".
     */
    String occupation = "";
    View exactNatureView;
    View businessNatureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must come first, since setupData and setListeners use the bound views;
        // listeners are attached after the spinners already have adapters and selections.
        rootView = inflater.inflate(R.layout.fragment_employment_detail, null);
        bindViews();
        setupData();
        setListeners();
        return rootView;
    }

    /**
     * Returns both slots to the empty placeholder and hides them, so documents picked for an
     * earlier proof type cannot be submitted under a new one.
     */
    private void resetIncomeProofViews() {
        proofUploadedDocumentList.clear();
        // The two-argument getDrawable with a theme exists only from API 21; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgIncomeProofDoc1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
            imgIncomeProofDoc2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
        } else {
            imgIncomeProofDoc1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
            imgIncomeProofDoc2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
        }
        llIncomeProof.setVisibility(View.GONE);
    }

    private void bindViews() {
        edtEmployeeCode = rootView.findViewById(R.id.edtEmployeeCode);
        edtServiceBusiness = rootView.findViewById(R.id.edtServiceBusiness);
        edtGrossIncome = rootView.findViewById(R.id.edtGrossIncome);
        edtOrganizationName = rootView.findViewById(R.id.edtNameOfOrganisation);
        organizationSpinner = rootView.findViewById(R.id.spnrOrganizationName);
        businessNatureSpinner = rootView.findViewById(R.id.spnrBusinessNature);
        incomeProofSpinner = rootView.findViewById(R.id.spnrIncomeProof);
        exactNatureSpinner = rootView.findViewById(R.id.spnrExactNature);
        // Exact nature of duties and its divider start hidden, and nothing in this class shows
        // them again.
        exactNatureSpinner.setVisibility(View.GONE);
        designationSpinner = rootView.findViewById(R.id.spnrDesignation);
        btnContinue = rootView.findViewById(R.id.btnContinue);
        imgIncomeProofDoc1 = rootView.findViewById(R.id.imgIncomeProofDoc1);
        imgIncomeProofDoc2 = rootView.findViewById(R.id.imgIncomeProofDoc2);
        llIncomeProof = rootView.findViewById(R.id.llIncomeProof);
        view_name_organisation = rootView.findViewById(R.id.view_name_organisation);
        exactNatureView = rootView.findViewById(R.id.viewExactNatureOfDuties);
        businessNatureView = rootView.findViewById(R.id.viewBussinessNature);
        exactNatureView.setVisibility(View.GONE);
        tiNameOfOrganisation = rootView.findViewById(R.id.tiNameOfOrganisation);
    }


    private void submitDetails() {

        // Attached before validation so the serialized model carries whatever documents were
        // picked, including none.
        employmentDetail.setIncomeProofDocumentList(proofUploadedDocumentList);
        // With "Others" chosen the typed name overwrites the spinner value; a blank entry stops
        // submission here.
        if (otherOrganization) {
            if (edtOrganizationName.getText().toString().trim().equalsIgnoreCase("")) {
                ToastUtils.show(activity, "Please enter Name of Organization");
                return;
            } else {
                employmentDetail.setNameOfOrganization(edtOrganizationName.getText().toString().trim());
            }
        }

        // Position 0 of the organization spinner was stored as an empty string, so it fails this
        // check.
        if (TextUtils.isEmpty(employmentDetail.getNameOfOrganization())) {
            ToastUtils.show(activity, "Please select Name of Organization");
            return;
        }
        if (TextUtils.isEmpty(employmentDetail.getEmployeeCode())) {
            ToastUtils.show(activity, "Please enter employee code");
            return;
        }
        if (TextUtils.isEmpty(employmentDetail.getDesignation())) {
            ToastUtils.show(activity, "Please select Designation");
            return;
        }
        if (TextUtils.isEmpty(employmentDetail.getYearOfBusinessService())) {
            ToastUtils.show(activity, "Please enter Year of Business/Service");
            return;
        }
        if (TextUtils.isEmpty(employmentDetail.getAnnualGrossIncome())) {
            ToastUtils.show(activity, "Please enter annual gross income");
            return;
        }
        // The 4 lac minimum applies only to business and self-employed occupations; any other
        // occupation reaches the else branch with the 3 lac minimum. For example, 350000 fails for
        // "Business" but passes for a salaried proposer, while 250000 fails for both.
        if ((occupation.equalsIgnoreCase("Business") || occupation.equalsIgnoreCase("self employee")) && Double.parseDouble(employmentDetail.getAnnualGrossIncome()) < 400000) {

            ToastUtils.show(activity, "Annual gross income must be 4 lac or above");
            return;
        } else if (Double.parseDouble(employmentDetail.getAnnualGrossIncome()) < 300000) {
            ToastUtils.show(activity, "Annual gross income must be 3 lac or above");
            return;
        }

        // Nature of business is required only for the occupations that show its spinner.
        if ((occupation.equalsIgnoreCase("Business") || occupation.equalsIgnoreCase("self employee")) && TextUtils.isEmpty(employmentDetail.getNatureOfBusiness())) {
            ToastUtils.show(activity, "Please select Nature of Business");
            return;
        }

        Bundle bundle = new Bundle();

        // Everything the earlier steps passed in is forwarded unchanged so the next screen
        // receives the full set of step data.
        if (getArguments() != null) {
            PolicyDetailHealthLifeRequestModel policyData = getArguments().getParcelable("health_life_policy");

            bundle.putParcelable("health_life_policy", policyData);
            if (policyData != null) {
                // The member count comes from the policy's member list and is written only when a
                // policy is present.
                bundle.putInt("members", policyData.getMemberList().size());
            }
            bundle.putParcelable("health_life_policy", policyData);

            bundle.putParcelable("health_life_policy_server", getArguments().getParcelable("health_life_policy_server"));
            bundle.putString("health_life_proposer_detail", getArguments().getString("health_life_proposer_detail"));
            bundle.putString("health_life_family_detail", getArguments().getString("health_life_family_detail"));

            bundle.putString("health_life_local_address", getArguments().getString("health_life_local_address"));
            bundle.putString("health_life_permanent_address", getArguments().getString("health_life_permanent_address"));
            bundle.putString("health_life_juridiction_address", getArguments().getString("health_life_juridiction_address"));
            bundle.putString("health_life_address_proof", getArguments().getString("health_life_address_proof"));
            bundle.putString("health_life_insurance_detail", getArguments().getString("health_life_insurance_detail"));
        }

        // The employment model travels as a JSON string, matching how the proposer detail is read
        // back in setupData.
        String employmentString = new Gson().toJson(employmentDetail);
        bundle.putString("health_life_employment_detail", employmentString);
        bundle.putParcelableArrayList("memberDetailList", new ArrayList<>());

        ((MainActivity) getActivity()).replaceFragment(new PMLIInsuredDetailFragment(), bundle, true);


    }

    /**
     * The dialog reports its result to this fragment with request code 110, which onActivityResult
     * matches.
     */
    private void showKycUploadDialog() {
        Bundle bundle = new Bundle();
        // Flag read by the upload dialog.
        bundle.putBoolean("mera_mediclaim_upload_header", true);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        KYCUploadDialogueFragment uploadDialogueFragment = new KYCUploadDialogueFragment();
        uploadDialogueFragment.setArguments(bundle);
        uploadDialogueFragment.show(fm, "CAPTURE_IMAGE");
        uploadDialogueFragment.setCancelable(true);
        uploadDialogueFragment.setTargetFragment(this, 110);
    }

    private void openDocumentUpload() {
        showKycUploadDialog();
    }


    private void setupData() {
        if (getArguments() != null) {
            String strProposer = getArguments().getString("health_life_proposer_detail");
            // The proposer detail arrives as JSON from the earlier step; its occupation drives
            // which fields and limits apply.
            proposerDetail = new Gson().fromJson(strProposer, ProposerDetailRequestModel.class);
            occupation = proposerDetail.getOccupation();
        }
        // The spinner and its divider are shown together and hidden together.
        if (occupation.equalsIgnoreCase("Business") || occupation.equalsIgnoreCase("Self employee")) {
            businessNatureSpinner.setVisibility(View.VISIBLE);
            businessNatureView.setVisibility(View.VISIBLE);
        } else {
            businessNatureSpinner.setVisibility(View.GONE);
            businessNatureView.setVisibility(View.GONE);
        }

        // The first entry is the prompt row; "Others" must stay spelled this way because
        // onItemSelected and the preselection below match on it.
        organizationList.add("Name of organization");
        organizationList.add("PNB Metlife India Insurance");
        organizationList.add("Punjab National Bank");
        organizationList.add("J&K Bank");
        organizationList.add("Metlife International");
        organizationList.add("Care Health Insurance");
        organizationList.add("Others");
        ArrayAdapter<String> organizationAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, organizationList);
        organizationSpinner.setAdapter(organizationAdapter);

        ArrayAdapter<String> businessNatureAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, businessNatureList);
        businessNatureSpinner.setAdapter(businessNatureAdapter);

        ArrayAdapter<String> incomeProofAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, incomeProofList);
        incomeProofSpinner.setAdapter(incomeProofAdapter);

        ArrayAdapter<String> exactNatureAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, exactNatureList);
        exactNatureSpinner.setAdapter(exactNatureAdapter);

        ArrayAdapter<String> designationAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, OccupationList.occupations);
        designationSpinner.setAdapter(designationAdapter);

        // preselect the organization from the policy's employment discount
        if (getArguments() != null) {
            // The organization comes from the policy's employment discount and falls back to
            // "Others" when none is set, and the spinner is then locked. When "Others" is chosen,
            // its listener shows the name field so the user can type the organization instead.
            PolicyDetailHealthLifeRequestModel policyData = getArguments().getParcelable("health_life_policy");
            if (policyData != null && !StringUtils.isNullOrEmpty(policyData.getEmploymentDiscountValue()))
                organizationSpinner.setSelection(organizationList.indexOf(policyData.getEmploymentDiscountValue()));
            else organizationSpinner.setSelection(organizationList.indexOf("Others"));
            organizationSpinner.setEnabled(false);
        }
    }

    private void setListeners() {
        // One shared watcher serves all three fields; see its routing below.
        edtEmployeeCode.addTextChangedListener(textWatcher);
        edtServiceBusiness.addTextChangedListener(textWatcher);
        edtGrossIncome.addTextChangedListener(textWatcher);

        organizationSpinner.setOnItemSelectedListener(this);
        businessNatureSpinner.setOnItemSelectedListener(this);
        incomeProofSpinner.setOnItemSelectedListener(this);
        exactNatureSpinner.setOnItemSelectedListener(this);
        designationSpinner.setOnItemSelectedListener(this);
        btnContinue.setOnClickListener(this);
        imgIncomeProofDoc1.setOnClickListener(this);
        imgIncomeProofDoc2.setOnClickListener(this);
    }

    private void loadImageInto(final ImageView imageView, Uri uri, int size) {

        // Glide decodes the picked image as a bitmap scaled to the given size and sets it on the
        // slot when ready.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getActivity()).asBitmap();
        requestBuilder.load(uri);
        requestBuilder.override(size).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Turns the picked image into a DocumentModel for the slot that was tapped. Each pick appends
     * to the list, so picking the same slot again adds a second entry instead of replacing the
     * first. Any exception is printed, a toast is shown and the image is not added.
     */
    private void handleCapturedImage(Uri selectedImageUri) {
        try {
            // Preview size in pixels for the slot thumbnail.
            int scaleImageRatio = getResources().getDimensionPixelSize(R.dimen._80sdp);
            // Resolves the returned Uri to a file path, which is stored in the document and turned
            // back into a file Uri for the preview.
            String selectedImagePath = FilePathUtils.getPath(selectedImageUri, getActivity());

            selectedImageUri = Uri.fromFile(new File(selectedImagePath));
            DocumentModel documentModel = new DocumentModel();
            documentModel.setFilePath(selectedImagePath);

            switch (selectedImgId) {
                case R.id.imgIncomeProofDoc1:
                    documentModel.setFileName("incomeProof_1");
                    documentModel.setDocType("piincome_proof");
                    // The document name is derived from the income proof type selected at the
                    // moment of picking.
                    documentModel.setDocName(ProfileCodes.getProofTypeName(incomeProofSpinner.getSelectedItem().toString()));
                    proofUploadedDocumentList.add(documentModel);
                    loadImageInto(imgIncomeProofDoc1, selectedImageUri, scaleImageRatio);
                    break;

                case R.id.imgIncomeProofDoc2:
                    documentModel.setFileName("incomeProof_2");
                    documentModel.setDocType("piincome_proof");
                    documentModel.setDocName(ProfileCodes.getProofTypeName(incomeProofSpinner.getSelectedItem().toString()));
                    proofUploadedDocumentList.add(documentModel);
                    loadImageInto(imgIncomeProofDoc2, selectedImageUri, scaleImageRatio);
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "Unable to attach the selected document, please try again");
        }
    }

    @Override
    public void onResult(String result, boolean success, int response_code) {

    }

    /**
     * One watcher serves three fields, so it routes by the field whose text changed. Text that
     * changes while none of them has focus is copied into the model too.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The Editable passed to the watcher is the same object the field's getText returns,
            // so a reference comparison identifies which field changed.
            if (edtEmployeeCode.getText() == s) {
                employmentDetail.setEmployeeCode(s.toString());
            } else if (edtGrossIncome.getText() == s) {
                employmentDetail.setAnnualGrossIncome(s.toString());
            } else if (edtServiceBusiness.getText() == s) {
                employmentDetail.setYearOfBusinessService(s.toString());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the upload dialog opened with code 110 and a successful result are
        // handled; cancelled picks leave the slots as they are.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri;
            // Gallery picks return the image as the intent data, camera captures return it as a
            // string extra.
            boolean isCamera = data.getBooleanExtra("isCamera", false);

            if (!isCamera) selectedImageUri = data.getData();
            else
                selectedImageUri = Uri.parse(data.getStringExtra("camera_img_uri"));

            handleCapturedImage(selectedImageUri);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                submitDetails();
                break;
            case R.id.imgIncomeProofDoc1:
            case R.id.imgIncomeProofDoc2:
                // The second slot can be used only after at least one document has been picked;
                // tapping it earlier shows a toast and opens nothing.
                if (v.getId() == R.id.imgIncomeProofDoc2 && proofUploadedDocumentList.size() == 0) {
                    ToastUtils.show(activity, getString(R.string.error_address_doc_first_not_selected));
                    return;
                }
                // Remembered before opening the dialog because the result arrives later with no
                // slot information.
                selectedImgId = v.getId();
                openDocumentUpload();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spnrOrganizationName) {
            // Position 0 is the prompt, so it stores an empty name that submitDetails rejects.
            employmentDetail.setNameOfOrganization(position == 0 ? "" : parent.getAdapter().getItem(position).toString());
            if (parent.getAdapter().getItem(position).toString().equalsIgnoreCase("others")) {
                tiNameOfOrganisation.setVisibility(View.VISIBLE);
                view_name_organisation.setVisibility(View.VISIBLE);
                otherOrganization = true;
            } else {
                tiNameOfOrganisation.setVisibility(View.GONE);
                view_name_organisation.setVisibility(View.GONE);
                otherOrganization = false;
            }

        } else if (parent.getId() == R.id.spnrDesignation) {
            employmentDetail.setDesignation(position == 0 ? "" : parent.getAdapter().getItem(position).toString());
            // The designation's position is stored alongside its text.
            employmentDetail.setDesignationIndex(position);
        } else if (parent.getId() == R.id.spnrBusinessNature) {
            employmentDetail.setNatureOfBusiness(position == 0 ? "" : parent.getAdapter().getItem(position).toString());
        } else if (parent.getId() == R.id.spnrExactNature) {
            employmentDetail.setExactNatureOfBussiness(position == 0 ? "" : parent.getAdapter().getItem(position).toString());
        } else if (parent.getId() == R.id.spnrIncomeProof) {
            // Any income proof change, including back to the prompt, drops picked documents; the
            // slots reappear only for a real proof type.
            resetIncomeProofViews();
            if (position != 0) llIncomeProof.setVisibility(View.VISIBLE);
            employmentDetail.setIncomeProof(position == 0 ? "" : parent.getAdapter().getItem(position).toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
