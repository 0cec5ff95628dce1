/*
 * Collects a proposer's choice of PAN or Form 60 with an OVD proof, along with contact numbers,
 * email, consent switches and proof images, for a health/life policy application, then hands it
 * all to the next screen. onCreateView reads the policy, proposer and permanent-address data from
 * the arguments, binds the views, fills and locks mobile and email from the policy, and then
 * attaches the listeners. Text edits, spinner choices and switch toggles write straight into one
 * ContactDetail4RequestModel. Image taps open a KYC upload dialog whose result returns through
 * onActivityResult under request code 110 and is stored as DocumentModel entries. On Continue the
 * model is validated, serialized with Gson and passed, with the incoming arguments, to an
 * InsuranceFragment.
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
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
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
import com.valnodor.model.healthlifeplan.ContactDetail2RequestModel;
import com.valnodor.model.healthlifeplan.ContactDetail3RequestModel;
import com.valnodor.model.healthlifeplan.ContactDetail4RequestModel;
import com.valnodor.model.healthlifeplan.DocumentModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.ui.dialogue.KYCUploadDialogueFragment;
import com.valnodor.util.AppLogger;
import com.valnodor.util.DateAndIdUtils;
import com.valnodor.util.FilePathUtils;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.ProfileCodes;

import callback.ResponseHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own click, spinner-selection and response listener; the response callback onResult
 * has an empty body.
 */
public class ContactDetail4Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback {
    private Spinner panSpinner, ovdProofSpinner;
    private Button continueButton;
    private ContactDetail4RequestModel requestModel;
    /**
     * Entry 0 ("PAN") is what onItemSelected compares against to show the PAN layout.
     * populateFields may replace this array with {"PAN", "OVD"}, and it does so before the spinner
     * adapter is built, so the replacement must stay ahead of setAdapter.
     */
    private String[] panOptions = {"PAN", "Form 60 + OVD"};
    /**
     * Entry 0 ("Proof") is a placeholder. onItemSelected stores an empty proof for it, which
     * submitDetails rejects.
     */
    private String[] ovdProofOptions = {"Proof", PolicyCodes.drivingLicence, PolicyCodes.letterFromUaiNpr, PolicyCodes.nregaJobCard, PolicyCodes.passport, PolicyCodes.votersIdentityCard};
    private TextWatcher contactTextWatcher;
    private View rootView;
    private SwitchCompat registerEmailSwitch, receiveInsuranceSwitch;
    private EditText panNumberEdit, residenceNoEdit, officeNoEdit, mobileNo1Edit, mobileNo2Edit, emailEdit, documentNoEdit;
    private ImageView ovdProofImage1, ovdProofImage2, panProofImage;
    private TextInputLayout panInputLayout, documentInputLayout;
    /**
     * Slot 0 holds the first OVD image and slot 1 the second. The list is emptied whenever the OVD
     * proof type is selected again.
     */
    private ArrayList<DocumentModel> ovdProofDocuments = new ArrayList<>();
    private DocumentModel panProofDocument;
    /**
     * View id of the image tapped most recently, kept so handleCapturedImage knows which slot the
     * returned image fills. The initial 0 matches no case there, so nothing is stored.
     */
    private int selectedImageId = 0;
    private LinearLayout ovdProofLayout, panProofLayout;
    private ProposerDetailRequestModel proposerDetail;
    private ContactDetail2RequestModel permanentAddress;
    PolicyDetailHealthLifeResponseModel policyDetail;
    private View ovdProofView, panNoView, documentView;

    /**
     * The watcher is created before any view exists; it reads the EditText fields only when text
     * changes, which happens after bindViews has set them.
     */
    public ContactDetail4Fragment() {
        // Copies the text of whichever field changed into the request model
        contactTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single watcher serves all seven fields and routes by the changed text. A
                // setText on an unfocused field is copied into the model too; code that fills
                // fields programmatically also sets the model directly.
                if (panNumberEdit.getText() == s) {
                    requestModel.setPanNumber(s.toString());
                } else if (residenceNoEdit.getText() == s) {
                    requestModel.setResidenceNo(s.toString());
                } else if (officeNoEdit.getText() == s) {
                    requestModel.setOfficeNo(s.toString());
                } else if (mobileNo1Edit.getText() == s) {
                    requestModel.setMobileNo1(s.toString());
                } else if (mobileNo2Edit.getText() == s) {
                    requestModel.setMobileNo2(s.toString());
                } else if (documentNoEdit.getText() == s) {
                    requestModel.setDocumentNo(s.toString());
                } else if (emailEdit.getText() == s) {
                    requestModel.setEmailId(s.toString());
                }
            }
        };
    }

    /**
     * Puts the placeholder drawable back on both OVD images and hides their row; callers show the
     * row again when a real proof type is chosen. On API 21 and above the getDrawable overload
     * that takes a theme argument is used.
     */
    private void resetOvdProofImages() {
        ovdProofDocuments.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ovdProofImage1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
            ovdProofImage2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
        } else {
            ovdProofImage1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
            ovdProofImage2.setImageDrawable((getResources().getDrawable(R.drawable.bg_rectangle_select_document)));
        }
        ovdProofLayout.setVisibility(View.GONE);
    }

    private void bindViews() {
        panNumberEdit = rootView.findViewById(R.id.edtPanNumber);
        panInputLayout = rootView.findViewById(R.id.layoutPanNumber);
        documentInputLayout = rootView.findViewById(R.id.layoutEdtDocument);
        residenceNoEdit = rootView.findViewById(R.id.edtResidentNo);
        officeNoEdit = rootView.findViewById(R.id.edtOfficeNo);
        mobileNo1Edit = rootView.findViewById(R.id.edtMobile1);
        mobileNo2Edit = rootView.findViewById(R.id.edtMobile2);
        emailEdit = rootView.findViewById(R.id.edtEmailId);
        documentNoEdit = rootView.findViewById(R.id.edtDocument);
        panSpinner = rootView.findViewById(R.id.spnrPan);
        ovdProofSpinner = rootView.findViewById(R.id.spnrOvdProof);
        continueButton = rootView.findViewById(R.id.btnContinue);
        ovdProofImage1 = rootView.findViewById(R.id.imgOvdProofDoc1);
        ovdProofImage2 = rootView.findViewById(R.id.imgOvdProofDoc2);
        panProofImage = rootView.findViewById(R.id.imgPanProofDoc);
        ovdProofLayout = rootView.findViewById(R.id.llOvdProof);
        panProofLayout = rootView.findViewById(R.id.llPanProof);
        registerEmailSwitch = rootView.findViewById(R.id.switchRegisterEmail);
        receiveInsuranceSwitch = rootView.findViewById(R.id.switchReceiveInsurance);
        ovdProofView = rootView.findViewById(R.id.viewOvdProof);
        panNoView = rootView.findViewById(R.id.viewPanNo);
        documentView = rootView.findViewById(R.id.viewDocument);
    }

    /**
     * The PAN/Form 60 choice decides which documents are sent. Only the "Form 60 + OVD" and "OVD"
     * labels send the OVD list. Any other choice sends the PAN proof and an empty OVD list.
     */
    private void submitDetails() {
        // Documents are chosen before validation so that the checks below see exactly the list and
        // proof that will be sent.
        String panOrForm60 = requestModel.getPanOrForm60();
        // Example: with "Form 60 + OVD" and two captured OVD images, the list of two is attached
        // and panProofData is set to null, so the PAN proof check further down only has an effect
        // under "Pan".
        if (panOrForm60.equalsIgnoreCase("Form 60 + OVD") || panOrForm60.equalsIgnoreCase("OVD")) {
            requestModel.setOvdProofDocumentList(ovdProofDocuments);
            requestModel.setPanProofData(null);
        } else {
            requestModel.setOvdProofDocumentList(new ArrayList<>());
            requestModel.setPanProofData(panProofDocument);
        }

        AppLogger.log("eclipse ovd size", ovdProofDocuments.size() + "");
        if (TextUtils.isEmpty(requestModel.getPanOrForm60())) {
            ToastUtils.show(activity, "Please select Pan or Form 60");
            return;
        }
        // "Pan" matches the "PAN" option case-insensitively. That branch checks the number's
        // format with DateAndIdUtils.isIndividualPan; every other choice instead needs a proof
        // type, at least one OVD image and a document number.
        if (panOrForm60.equalsIgnoreCase("Pan")) {
            if (!DateAndIdUtils.isIndividualPan(requestModel.getPanNumber())) {
                ToastUtils.show(activity, "Please enter a valid Pan Number");
                return;
            }
        } else {
            if (TextUtils.isEmpty(requestModel.getProof())) {
                ToastUtils.show(activity, "Please select proof");
                return;
            }
            if (requestModel.getOvdProofDocumentList().size() == 0) {
                ToastUtils.show(activity, "Please select Ovd Proof document");
                return;
            }
            if (TextUtils.isEmpty(requestModel.getDocumentNo())) {
                ToastUtils.show(activity, "Please enter Document Number");
                return;
            }
        }
        // Mobile 1 and email are usually already filled and locked by populateFields, so these
        // checks mainly catch a policy that carried empty values.
        if (TextUtils.isEmpty(requestModel.getMobileNo1())) {
            ToastUtils.show(activity, "Please enter Mobile Number 1");
            return;
        }
        if (TextUtils.isEmpty(requestModel.getEmailId())) {
            ToastUtils.show(activity, "Please enter Email Id");
            return;
        }


        // The passport format check applies only to the "Form 60 + OVD" label; the "OVD" label
        // used for the Jammu & Kashmir state skips it.
        if (panOrForm60.equalsIgnoreCase("Form 60 + OVD") && requestModel.getProof().equalsIgnoreCase("passport")) {
            if (!DateAndIdUtils.isPassportNumber(requestModel.getDocumentNo())) {
                ToastUtils.show(activity, "Please enter a valid Passport Number");
                return;
            }
        }
        if (panOrForm60.equalsIgnoreCase("Pan")) {
            if ((requestModel.getPanProofData() == null)) {
                ToastUtils.show(activity, "Please select PAN proof document");
                return;
            }
        }

        // Forwards every earlier step's data under the same keys, so the next screen receives the
        // whole application. This step's model is added as JSON under "health_life_address_proof".
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putParcelable("health_life_policy", (PolicyDetailHealthLifeRequestModel) getArguments().getParcelable("health_life_policy"));
            bundle.putParcelable("health_life_policy_server", getArguments().getParcelable("health_life_policy_server"));
            bundle.putString("health_life_proposer_detail", getArguments().getString("health_life_proposer_detail"));
            bundle.putString("health_life_family_detail", getArguments().getString("health_life_family_detail"));
            bundle.putString("health_life_local_address", getArguments().getString("health_life_local_address"));
            bundle.putString("health_life_permanent_address", getArguments().getString("health_life_permanent_address"));
            bundle.putString("health_life_juridiction_address", getArguments().getString("health_life_juridiction_address"));

        }
        bundle.putString("health_life_address_proof", new Gson().toJson(requestModel));

        AppLogger.log("eclipse contact4model", new Gson().toJson(requestModel));
        ((MainActivity) getActivity()).replaceFragment(new InsuranceFragment(), bundle, true);

    }

    /**
     * Shows the upload dialog with this fragment as its target under request code 110, the same
     * code that onActivityResult matches. The "mera_mediclaim_upload_header" flag is passed to the
     * dialog in its arguments.
     */
    private void showKycUploadDialog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mera_mediclaim_upload_header", true);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        KYCUploadDialogueFragment dialogFragment = new KYCUploadDialogueFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "CAPTURE_IMAGE");
        dialogFragment.setCancelable(true);
        dialogFragment.setTargetFragment(this, 110);
    }

    private void openDocumentUpload() {
        showKycUploadDialog();

    }

    private void populateFields() {
        mobileNo1Edit.setText(policyDetail.getProposerContactNum());
        // Listeners are attached only after this method runs, so the watcher does not see this
        // setText; the model has to be set directly here and on the email line below.
        requestModel.setMobileNo1(policyDetail.getProposerContactNum());
        mobileNo1Edit.setEnabled(false);
        emailEdit.setText(policyDetail.getProposerEmailAddress());
        requestModel.setEmailId(policyDetail.getProposerEmailAddress());
        emailEdit.setEnabled(false);
        if (getArguments() != null) {
            // The jurisdiction address from the previous step sets the PAN options. A state equal
            // to "JAMMU & KASHMIR", in any case, gets {"PAN", "OVD"} instead of "Form 60 + OVD".
            // An absent argument or a null result leaves the default options in place.
            String juridictionAddress = getArguments().getString("health_life_juridiction_address");
            ContactDetail3RequestModel contactDetail3 = new Gson().fromJson(juridictionAddress, ContactDetail3RequestModel.class);
            if (contactDetail3!=null && !StringUtils.isEmpty(contactDetail3.getState())) {
                if (contactDetail3.getState().equalsIgnoreCase("JAMMU & KASHMIR")) {
                    panOptions = new String[]{"PAN", "OVD"};
                }
            }
        }



        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_layout_grey, panOptions);
        panSpinner.setAdapter(adapter);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_layout_grey, ovdProofOptions);
        ovdProofSpinner.setAdapter(adapter1);

        // The premium with tax is parsed from a string. Above 49999 (for example 50000.0, or even
        // 49999.5) the PAN spinner is disabled and stays on its first item, "PAN", which means a
        // PAN number and PAN proof are required.
        double bipremium = Double.valueOf(Double.parseDouble(policyDetail.getBiJsonData().getMODAL_PREM_TAX()));
        if (bipremium>49999){
            panSpinner.setEnabled(false);
        }

    }

    /**
     * Converts the returned Uri to a file path through FilePathUtils, rebuilds a file Uri from
     * that path for Glide, and fills the slot named by selectedImageId. Any exception is printed
     * and swallowed, and in that case no document is stored.
     */
    private void handleCapturedImage(Uri imageUri) {
        try {
            int size = getResources().getDimensionPixelSize(R.dimen._80sdp);
            String fileNameNew = FilePathUtils.getPath(imageUri, getActivity());
            imageUri = Uri.fromFile(new File(fileNameNew));
            DocumentModel documentModel = new DocumentModel();
            documentModel.setFilePath(fileNameNew);
            switch (selectedImageId) {

                case R.id.imgOvdProofDoc1:
                    documentModel.setFileName("OvdProof_1");
                    documentModel.setDocType("piovd");
                    // The document name comes from the OVD proof type selected at capture time,
                    // mapped through ProfileCodes.
                    documentModel.setDocName(ProfileCodes.getProofTypeName(ovdProofSpinner.getSelectedItem().toString()));
                    // Example: the first capture on an empty list adds at index 0; a later
                    // recapture replaces index 0 and leaves any second image at index 1 untouched.
                    if (ovdProofDocuments.size() >= 1) {
                        ovdProofDocuments.remove(0);
                        ovdProofDocuments.add(0, documentModel);
                    } else
                        ovdProofDocuments.add(documentModel);
                    loadImageInto(ovdProofImage1, imageUri, size);
                    break;
                case R.id.imgOvdProofDoc2:
                    documentModel.setFileName("OvdProof_2");
                    documentModel.setDocType("piovd");
                    documentModel.setDocName(ProfileCodes.getProofTypeName(ovdProofSpinner.getSelectedItem().toString()));
                    // Example: with a list of size 1 the image is added at index 1; with size 2 it
                    // replaces index 1. onClick refuses this slot while the list is empty, so slot
                    // 0 is always filled first.
                    if (ovdProofDocuments.size() > 1){
                        ovdProofDocuments.remove(1);
                        ovdProofDocuments.add(1, documentModel);}
                    else
                        ovdProofDocuments.add(documentModel);
                    loadImageInto(ovdProofImage2, imageUri, size);
                    break;
                case R.id.imgPanProofDoc:
                    // Only one PAN proof is kept; each capture replaces it with a new
                    // DocumentModel.
                    panProofDocument = new DocumentModel();
                    panProofDocument.setFilePath(fileNameNew);
                    panProofDocument.setFileName("PanProof");
                    panProofDocument.setDocType("pidobproof");
                    panProofDocument.setDocName("PAN Card");
                    loadImageInto(panProofImage, imageUri, size);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after populateFields, so the programmatic setText calls there do not reach the watcher.
     * A Spinner reports its initial selection after layout, so onItemSelected also runs once for
     * position 0 of each spinner.
     */
    private void attachListeners() {
        continueButton.setOnClickListener(this);
        panNumberEdit.addTextChangedListener(contactTextWatcher);
        residenceNoEdit.addTextChangedListener(contactTextWatcher);
        officeNoEdit.addTextChangedListener(contactTextWatcher);
        mobileNo1Edit.addTextChangedListener(contactTextWatcher);
        mobileNo2Edit.addTextChangedListener(contactTextWatcher);
        emailEdit.addTextChangedListener(contactTextWatcher);
        documentNoEdit.addTextChangedListener(contactTextWatcher);
        panSpinner.setOnItemSelectedListener(this);
        ovdProofSpinner.setOnItemSelectedListener(this);
        ovdProofImage1.setOnClickListener(this);
        ovdProofImage2.setOnClickListener(this);
        panProofImage.setOnClickListener(this);
        // The switches write to the model only when toggled; until then the model keeps its own
        // default values.
        registerEmailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> requestModel.setWishToRegisterEmail(isChecked));
        receiveInsuranceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> requestModel.setLikeToReceiveInsurance(isChecked));
    }

    /**
     * Glide decodes the image as a bitmap scaled to the given pixel size and sets it in
     * onResourceReady. onLoadCleared leaves the view's current image in place.
     */
    private void loadImageInto(ImageView imageView, Uri uri, int size) {
        Glide.with(getActivity()).asBitmap().load(uri).override(size).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {}

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });

    }

    @Override
    public void onResult(String resultData, boolean success, int responseCode) { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or with a result other than RESULT_OK, are ignored.
        // A gallery pick carries its Uri in getData, while a camera capture sets "isCamera" and
        // passes the Uri as a string extra.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {

                Uri pickedImage;
                boolean fromCamera = data.getBooleanExtra("isCamera", false);
                if (!fromCamera)
                    pickedImage = data.getData();
                else {
                    pickedImage = Uri.parse(data.getStringExtra("camera_img_uri"));
                }
                handleCapturedImage(pickedImage);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The PAN image and the first OVD image open the upload dialog straight away. The second
        // OVD image first needs one OVD document stored, otherwise a toast is shown and nothing
        // opens.
        switch (view.getId()) {
            case R.id.imgPanProofDoc:
            case R.id.imgOvdProofDoc1:
                selectedImageId = view.getId();
                openDocumentUpload();
                break;
            case R.id.imgOvdProofDoc2:
                if (ovdProofDocuments.size() ==0){
                    ToastUtils.show(activity, getString(R.string.error_address_doc_first_not_selected));
                    return;
                }
                selectedImageId = view.getId();
                openDocumentUpload();
                break;
            case R.id.btnContinue:
                submitDetails();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is created once per fragment instance and survives view recreation, because
        // onCreateView reuses rootView.
        requestModel = new ContactDetail4RequestModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once. On later calls the kept rootView is detached from its
        // old parent before being returned, because a view can belong to only one parent at a
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contact_detail4, null);
            Gson gson = new Gson();
            // The policy arrives as a Parcelable, while the proposer and permanent address arrive
            // as JSON strings.
            policyDetail = getArguments().getParcelable("health_life_policy_server");
            proposerDetail = gson.fromJson(getArguments().getString("health_life_proposer_detail"), ProposerDetailRequestModel.class);
            permanentAddress = gson.fromJson(getArguments().getString("health_life_permanent_address"), ContactDetail2RequestModel.class);
            bindViews();
            populateFields();
            attachListeners();
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spnrPan) {
            // Choosing "PAN" shows the PAN number field and the PAN proof row. Any other option
            // shows the OVD spinner and document number, and shows the OVD image row only when a
            // proof type other than the placeholder is already selected.
            if (parent.getAdapter().getItem(position).toString().equalsIgnoreCase(panOptions[0])) {
                panInputLayout.setVisibility(View.VISIBLE);
                panNoView.setVisibility(View.VISIBLE);
                ovdProofSpinner.setVisibility(View.GONE);
                ovdProofView.setVisibility(View.GONE);
                documentView.setVisibility(View.GONE);
                panProofLayout.setVisibility(View.VISIBLE);
                ovdProofLayout.setVisibility(View.GONE);
                documentInputLayout.setVisibility(View.GONE);
            } else {
                panInputLayout.setVisibility(View.GONE);
                panNoView.setVisibility(View.GONE);
                ovdProofSpinner.setVisibility(View.VISIBLE);
                ovdProofView.setVisibility(View.VISIBLE);
                documentView.setVisibility(View.VISIBLE);
                panProofLayout.setVisibility(View.GONE);
                if (ovdProofSpinner.getSelectedItemPosition() != 0)
                    ovdProofLayout.setVisibility(View.VISIBLE);
                documentInputLayout.setVisibility(View.VISIBLE);
                try{
                    // Switching away from PAN clears both the field and the model value.
                    panNumberEdit.getText().clear();
                    requestModel.setPanNumber(null);
                }catch (Exception e){
                }
            }
            // Stores the label exactly as shown, such as "Form 60 + OVD" or "OVD"; submitDetails
            // compares against these labels case-insensitively.
            requestModel.setPanOrForm60(parent.getAdapter().getItem(position).toString());
            // PAN prefill: if the proposer's identity proof contains "PAN", its document number
            // fills and locks the field; otherwise the permanent address proof is checked the same
            // way. This runs for every option and after the clear above, so a PAN number found in
            // the earlier steps ends up in the model whichever option is chosen.
            if (proposerDetail.getIdentityProof().contains("PAN")){
                requestModel.setPanNumber(proposerDetail.getDocumentNumber());
                panNumberEdit.setText(proposerDetail.getDocumentNumber());
                panNumberEdit.setEnabled(false);
            }else if (permanentAddress.getAddressProof().contains("PAN")){
                requestModel.setPanNumber(permanentAddress.getDocumentNumber());
                panNumberEdit.setText(permanentAddress.getDocumentNumber());
                panNumberEdit.setEnabled(false);
            }

        } else if (parent.getId() == R.id.spnrOvdProof) {
            // Any selection on the OVD spinner discards both captured OVD images, because each
            // stored DocumentModel carries the document name of the type that was selected when it
            // was captured.
            resetOvdProofImages();
            if (position != 0)
                ovdProofLayout.setVisibility(View.VISIBLE);
            // Position 0 is the "Proof" placeholder and is stored as an empty string, so the
            // "Please select proof" check in submitDetails catches it.
            String proof = position != 0 ? parent.getAdapter().getItem(position).toString() : "";
            requestModel.setProof(proof);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
