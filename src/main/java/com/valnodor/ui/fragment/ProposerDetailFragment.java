/*
 * Runs the proposer step of a health and life policy form. It prefills and locks the fields that
 * the first member of the policy model in its arguments already fixes, writes each spinner choice
 * and text edit into one ProposerDetailRequestModel, and collects document images. Tapping a
 * document slot stores that slot's view id, checks permissions and opens a KYC upload dialog. The
 * picked image comes back through onActivityResult with request code 110 and is filed into the age
 * proof list, the identity proof list or the photo, by that stored id. On Continue, submitProposer
 * copies the lists into the model, runs its checks in a fixed order and stops at the first failure
 * with a toast, then hands the policy models and the proposer model as JSON to
 * FamilyDetailFragment. onCreateView binds views, then attaches listeners, then prefills, so the
 * prefilled values pass through the same listeners as user input.
 */
package com.valnodor.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ProposerDetailRequestModel;
import com.valnodor.model.healthlifeplan.DocumentModel;
import com.valnodor.model.healthlifeplan.MemberDetailModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.ui.dialogue.DatePickerFragment;
import com.valnodor.ui.dialogue.KYCUploadDialogueFragment;
import com.valnodor.util.AppLogger;
import com.valnodor.util.DateAndIdUtils;
import com.valnodor.util.FilePathUtils;
import com.valnodor.util.PermissionUtils;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.ProfileCodes;

import callback.ResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Serves as its own click, spinner and network result listener; the network result callback does
 * nothing on this screen.
 */
public class ProposerDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback {

    /**
     * Inflated once and kept across onCreateView calls, so the entered values and thumbnails live
     * as long as this fragment instance.
     */
    private View rootView;
    private PolicyDetailHealthLifeRequestModel policyRequestModel;
    private PolicyDetailHealthLifeResponseModel policyResponseModel;
    private RadioButton mrRadio, mrsRadio, msRadio;
    private EditText firstNameField, lastNameField, documentNumberField, placeOfBirthField, citizenshipField;
    private Spinner genderSpinner, ageProofSpinner, identityProofSpinner, residentStatusSpinner, taxResidentSpinner, qualificationSpinner, occupationSpinner, maritalStatusSpinner;
    private ImageView ageProofImage1, ageProofImage2, identityProofImage1, identityProofImage2, piPhotoImage;
    private LinearLayout ageProofLayout, identityProofLayout;
    private TextView dobText;
    private Button continueButton;
    private DocumentModel piPhotoDocument;

    /**
     * The single record of the form's answers: listeners write into it as the user edits, and
     * submitProposer validates it and serializes it.
     */
    private ProposerDetailRequestModel proposerRequestModel = new ProposerDetailRequestModel();

    /**
     * In each options array, index 0 is a prompt label, not a choice; onItemSelected stores it as
     * an empty string, so validation treats it as unselected. Gender positions 1 and 2 are tied to
     * the codes M and F.
     */
    private String[] genderOptions = {"Gender", "Male", "Female"},
            ageProofOptions = {"Age Proof", "Aadhar Card - Non-Standard", "Aadhar Card - Standard", "Affidavit", "Baptism certificate",
                    "Birth Cert by Municipal/Hosp", "Certc Birth NursgHom/Hosp/Gyne", "Cpy Insur polcy Pvt Insur comp", "College ID", "Domicile certificate",
                    "Driving Licence", "Employer ID Card", "ID Cards of defense forces", "LIC Policy - Post 1996",
                    "LIC Policy - Pre 1996", "Marriage certificate issued by Church", "Not Applicable", "PAN",
                    "PNB KYC Certificate", "Passport", "Payslip - Govt/PSU/MNC", "Previous Life Insurance Policy",
                    "Railway & PSU salary slip", "School Certificate", "Service Extracts", "Tehsildar Certificate", "Voters ID"},
            identityProofOptions = {"Identity Proof", PolicyCodes.IDENTITY_PROOF_1, PolicyCodes.IDENTITY_PROOF_2, PolicyCodes.IDENTITY_PROOF_3,
                    PolicyCodes.IDENTITY_PROOF_4, PolicyCodes.IDENTITY_PROOF_5, PolicyCodes.IDENTITY_PROOF_6, PolicyCodes.IDENTITY_PROOF_7},

            residentStatusOptions = {"Resident Status", "Resident Individual"}, taxResidentOptions = {"Are you Tax resident of any other country \nother than India?", "Yes", "No"},
            qualificationOptions = {"Educational Qualification", PolicyCodes.QUALIFICATION_1, PolicyCodes.QUALIFICATION_2, PolicyCodes.QUALIFICATION_3,
                    PolicyCodes.QUALIFICATION_4, PolicyCodes.QUALIFICATION_5, PolicyCodes.QUALIFICATION_6, PolicyCodes.QUALIFICATION_7}, occupationOptions = {"Occupation",
            "Business", "Professional", "Self Employee", "Private Sector", "Public Sector", "Government Sector"}, maritalStatusOptions = {"Marital Status", "Married", "Unmarried", "Others"};

    /**
     * handleImageResult keeps each list to at most two entries: index 0 comes from the first slot
     * and index 1 from the second.
     */
    private ArrayList<DocumentModel> ageProofDocuments = new ArrayList<>();
    private ArrayList<DocumentModel> identityProofDocuments = new ArrayList<>();
    /**
     * View id of the document slot tapped last, read when the picked image returns to decide where
     * it goes; a value that matches no slot case drops the image.
     */
    private int pendingImageRequestCode = 0;

    /**
     * DatePicker months are 0-based, hence month + 1. The text is day-month-year without zero
     * padding, e.g. 5 March 1990 gives "5-3-1990", the form showDatePicker parses back. Only the
     * label is updated here.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = (view, years, month, dayOfMonth) -> dobText.setText(dayOfMonth + "-" + (month + 1) + "-" + years);

    /**
     * One watcher is shared by four fields, so it routes each change by the field whose text
     * changed. Text set in code or restored, such as the prefilled name, is recorded too.
     */
    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // An EditText passes its own Editable to the watcher, so comparing references with ==
            // tells which field changed; two fields holding equal text are still told apart.
            if (documentNumberField.getText() == charSequence) {
                proposerRequestModel.setDocumentNumber(charSequence.toString());
            } else if (placeOfBirthField.getText() == charSequence) {
                proposerRequestModel.setPlaceOfBirth(charSequence.toString());
            } else if (firstNameField.getText() == charSequence) {
                proposerRequestModel.setFirstName(charSequence.toString());
            } else if (lastNameField.getText() == charSequence) {
                proposerRequestModel.setLastName(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Requested together, with request code 101, before the upload dialog opens, because that
     * dialog can return either a camera shot or a stored file.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Network result callback from ResponseHandler; nothing on this screen reacts to it.
     */
    @Override
    public void onResult(String apiName, boolean success, int statusCode) {

    }

    /**
     * Runs on every age proof spinner selection, including the prompt. Images picked under an
     * earlier proof type took their docName from that type, so they are discarded together with
     * their thumbnails. The layout stays hidden unless a real type is then chosen.
     */
    private void resetAgeProofViews() {
        ageProofDocuments.clear();
        // The getDrawable overload that takes a theme exists only from Lollipop, so older devices
        // use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ageProofImage1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
            ageProofImage2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
        } else {
            ageProofImage1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
            ageProofImage2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
        }

        ageProofLayout.setVisibility(View.GONE);
    }

    /**
     * Mirrors resetAgeProofViews for the identity proof list, slots and layout; onItemSelected
     * calls it on every identity proof selection.
     */
    private void resetIdentityProofViews() {
        identityProofDocuments.clear();
        Log.e("eclipse clear idensp", "idsp");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            identityProofImage1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
            identityProofImage2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
        } else {
            identityProofImage1.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
            identityProofImage2.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
        }

        identityProofLayout.setVisibility(View.GONE);
    }

    /**
     * Looks up each widget in rootView. It must run before setupListeners and setupSpinners, which
     * use these fields.
     */
    private void bindViews() {
        mrRadio = rootView.findViewById(R.id.rd_mr);
        mrsRadio = rootView.findViewById(R.id.rd_mrs);
        msRadio = rootView.findViewById(R.id.rd_ms);
        firstNameField = rootView.findViewById(R.id.edtFirstName);
        lastNameField = rootView.findViewById(R.id.edtLastName);
        genderSpinner = rootView.findViewById(R.id.spnrGender);
        ageProofSpinner = rootView.findViewById(R.id.spnrAgeProof);
        identityProofSpinner = rootView.findViewById(R.id.spnrIdentityProof);
        documentNumberField = rootView.findViewById(R.id.edtDocumentNumber);
        residentStatusSpinner = rootView.findViewById(R.id.spnrResidentStatus);
        placeOfBirthField = rootView.findViewById(R.id.edtPlaceOfBirth);
        taxResidentSpinner = rootView.findViewById(R.id.spnrTaxResident);
        qualificationSpinner = rootView.findViewById(R.id.spnrEduQualification);
        occupationSpinner = rootView.findViewById(R.id.spnrOccupation);
        maritalStatusSpinner = rootView.findViewById(R.id.spnrMaritalStatus);
        dobText = rootView.findViewById(R.id.txvDate);
        continueButton = rootView.findViewById(R.id.btnContinue);
        ageProofImage1 = rootView.findViewById(R.id.imgAgeProofDoc1);
        ageProofImage2 = rootView.findViewById(R.id.imgAgeProofDoc2);
        identityProofImage1 = rootView.findViewById(R.id.imgIdentityProofDoc1);
        identityProofImage2 = rootView.findViewById(R.id.imgIdentityProofDoc2);
        piPhotoImage = rootView.findViewById(R.id.imgPiPhoto);
        ageProofLayout = rootView.findViewById(R.id.llAgeProof);
        identityProofLayout = rootView.findViewById(R.id.llIdentityProof);
        citizenshipField = rootView.findViewById(R.id.edtCitizenship);
    }

    /**
     * Runs on Continue. It first copies the document lists and the photo into the model, because
     * the checks below read them from there.
     */
    private void submitProposer() {
        proposerRequestModel.setAgeProofDocumentList(ageProofDocuments);
        proposerRequestModel.setIdentityProofDocumentList(identityProofDocuments);
        proposerRequestModel.setPiPhotoData(piPhotoDocument);
        AppLogger.log("eclipse list size", ageProofDocuments.size() + " " + identityProofDocuments.size());
        // Read straight from the field, so the stored last name is trimmed.
        proposerRequestModel.setLastName(lastNameField.getText().toString().trim());

        // Income gate on the first member. An annual income that parses below 300000, e.g.
        // "250000", blocks the step. parseInt needs a plain integer string here.
        if (policyRequestModel != null && policyRequestModel.getMemberList().size() > 0) {
            if (Integer.parseInt(policyRequestModel.getMemberList().get(0).getAnnualIncome()) < 300000) {
                ToastUtils.show(activity, "This User can not purchase this plan, As his/her income is less then 300000");
                return;
            }
        }
        // From here on, each check stops at the first failure with one toast, so the order decides
        // which message the user sees first. Unselected spinners are stored as empty strings and
        // fail these isEmpty checks.
        if (TextUtils.isEmpty(proposerRequestModel.getFirstName())) {
            ToastUtils.show(activity, "First name can't be empty");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getLastName())) {
            ToastUtils.show(activity, "Last name can't be empty");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getGender())) {
            ToastUtils.show(activity, "Please select gender");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getProposerDob())) {
            ToastUtils.show(activity, "Please select DOB");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getAgeProof())) {
            ToastUtils.show(activity, "Please select Age Proof");
            return;
        }
        // These size checks depend on the lists copied in at the top of this method.
        if (proposerRequestModel.getAgeProofDocumentList().size() == 0) {
            ToastUtils.show(activity, "Please select Age Proof document");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getIdentityProof())) {
            ToastUtils.show(activity, "Please select Identity Proof");
            return;
        }
        if (proposerRequestModel.getIdentityProofDocumentList().size() == 0) {
            ToastUtils.show(activity, "Please select Identity Proof document");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getDocumentNumber())) {
            ToastUtils.show(activity, "Please enter document number");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getResidentStatus())) {
            ToastUtils.show(activity, "Please select resident status");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getPlaceOfBirth())) {
            ToastUtils.show(activity, "Please enter place of birth");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getQualification())) {
            ToastUtils.show(activity, "Please select qualification");
            return;
        }
        // Entries 5, 6 and 7 of qualificationOptions are refused. The check compares stored
        // labels, so reordering that array changes which choices are blocked.
        if (proposerRequestModel.getQualification().equalsIgnoreCase(qualificationOptions[7]) || proposerRequestModel.getQualification().equalsIgnoreCase(qualificationOptions[5]) || proposerRequestModel.getQualification().equalsIgnoreCase(qualificationOptions[6])) {
            ToastUtils.show(activity, "Qualification must be 12th or above");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getCitizenship())) {
            ToastUtils.show(activity, "Please select citizenship");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getCountryOfResidence())) {
            ToastUtils.show(activity, "Please select country of residence");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getOccupation())) {
            ToastUtils.show(activity, "Please select occupation");
            return;
        }
        if (TextUtils.isEmpty(proposerRequestModel.getMaritalStatus())) {
            ToastUtils.show(activity, "Please select marital status");
            return;
        }
        // Document number formats are checked only for these three identity proof labels, matched
        // case-insensitively against the stored spinner text; other proof types pass with any
        // non-empty number.
        if (proposerRequestModel.getIdentityProof().equalsIgnoreCase("PAN Card")) {
            if (!DateAndIdUtils.isIndividualPan(proposerRequestModel.getDocumentNumber())) {
                ToastUtils.show(activity, "Please enter a valid Pan Number in document field");
                return;
            }
        } else if (proposerRequestModel.getIdentityProof().equalsIgnoreCase("Passport")) {
            if (!DateAndIdUtils.isPassportNumber(proposerRequestModel.getDocumentNumber())) {
                ToastUtils.show(activity, "Please enter a valid Passport Number in document field");
                return;
            }
        } else if (proposerRequestModel.getIdentityProof().equalsIgnoreCase("UID (Aadhar Card)")) {
            if (!DateAndIdUtils.isAadhaarNumber(proposerRequestModel.getDocumentNumber())) {
                ToastUtils.show(activity, "Please enter a valid Adhar Number in document field");
                return;
            } else if (proposerRequestModel.getIdentityProofDocumentList().size() != 2) {
                ToastUtils.show(activity, "Please upload both sides of Adhar Card in Identity proof document");
                return;
            }
        }
        // Either Aadhaar age proof likewise needs both slots; other age proofs accept one or two
        // images.
        if ((proposerRequestModel.getAgeProof().equalsIgnoreCase("Aadhar Card - Non-Standard") || proposerRequestModel.getAgeProof().equalsIgnoreCase("Aadhar Card - Standard")) && proposerRequestModel.getAgeProofDocumentList().size() != 2) {
            ToastUtils.show(activity, "Please upload both sides of Adhar Card in Age proof document");
            return;
        }
        //save name to members

        if (policyRequestModel.getMemberList().size() > 0) {
            // Writes the edited name back into the first member as first + space + last, taken raw
            // from the fields, so the last name is not trimmed here as it is in the model.
            policyRequestModel.getMemberList().get(0).setName(firstNameField.getText().toString() + " " + lastNameField.getText().toString());
        }

        // The policy models travel on as Parcelables under the keys they arrived with; the
        // proposer model goes as a Gson JSON string.
        Bundle bundle = new Bundle();
        bundle.putParcelable("health_life_policy", policyRequestModel);
        bundle.putParcelable("health_life_policy_server", policyResponseModel);
        bundle.putString("health_life_proposer_detail", new Gson().toJson(proposerRequestModel));
        Log.e("eclipse proposer data", new Gson().toJson(proposerRequestModel));
        ((MainActivity) getActivity()).replaceFragment(new FamilyDetailFragment(), bundle, true);
    }

    /**
     * Targets this fragment with request code 110, so the picked image returns to onActivityResult
     * here; the header flag reaches the dialog as an argument.
     */
    private void showKycUploadDialog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mera_mediclaim_upload_header", true);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        KYCUploadDialogueFragment dialogueFragment = new KYCUploadDialogueFragment();
        dialogueFragment.setArguments(bundle);
        dialogueFragment.show(fm, "CAPTURE_IMAGE");
        dialogueFragment.setCancelable(true);
        dialogueFragment.setTargetFragment(this, 110);
    }

    /**
     * When the platform asks at runtime and requestMissingPermissions returns false, only a toast
     * shows. The empty onRequestPermissionsResult does not reopen the dialog afterwards, so the
     * slot must be tapped again. Otherwise the dialog opens at once.
     */
    private void requestUploadPermissions() {
        if (PermissionUtils.isRuntimePermissionSupported() && !PermissionUtils.requestMissingPermissions(storagePermissions, getActivity(), 101)) {
            Toast.makeText(getActivity(), getString(R.string.error_permission_not_granted), Toast.LENGTH_LONG).show();
        } else {
            showKycUploadDialog();
        }
    }

    /**
     * Attaches the adapters, then prefills and locks what the first policy member already fixes.
     * Listeners are attached by now, so the setText and setSelection calls here also reach the
     * watcher and onItemSelected.
     */
    private void setupSpinners() {
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, genderOptions);
        genderSpinner.setAdapter(genderAdapter);

        ArrayAdapter<String> ageProofAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, ageProofOptions);
        ageProofSpinner.setAdapter(ageProofAdapter);

        ArrayAdapter<String> identityProofAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, identityProofOptions);
        identityProofSpinner.setAdapter(identityProofAdapter);

        ArrayAdapter<String> residentStatusAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, residentStatusOptions);
        residentStatusSpinner.setAdapter(residentStatusAdapter);

        ArrayAdapter<String> taxAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, taxResidentOptions);
        taxResidentSpinner.setAdapter(taxAdapter);

        ArrayAdapter<String> qualificationAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, qualificationOptions);
        qualificationSpinner.setAdapter(qualificationAdapter);

        ArrayAdapter<String> occupationAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, occupationOptions);
        occupationSpinner.setAdapter(occupationAdapter);

        ArrayAdapter<String> marriageAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, maritalStatusOptions);
        maritalStatusSpinner.setAdapter(marriageAdapter);

        if (policyRequestModel != null) {
            // get(0) needs a non-empty member list; only the first member is treated as the
            // proposer.
            MemberDetailModel member = policyRequestModel.getMemberList().get(0);

            if (member != null) {
                String salutation = member.getSalutation();
                // Stored with a trailing dot, e.g. "Mrs" becomes "Mrs."; the comparisons below use
                // the undotted value.
                proposerRequestModel.setSalutation(salutation + ".");
                // Checks the member's radio and disables the other two. Any salutation other than
                // Mrs or Ms, such as "Dr", falls to Mr.
                if (salutation.equalsIgnoreCase("Mrs")) {
                    mrsRadio.setChecked(true);
                    mrRadio.setEnabled(false);
                    msRadio.setEnabled(false);
                } else if (salutation.equalsIgnoreCase("Ms")) {
                    msRadio.setChecked(true);
                    mrsRadio.setEnabled(false);
                    mrRadio.setEnabled(false);
                } else {
                    mrRadio.setChecked(true);
                    mrsRadio.setEnabled(false);
                    msRadio.setEnabled(false);
                }

                // Splits on single spaces. The first token becomes the first name, and the rest,
                // rejoined with spaces, becomes the last name: "Alpha Beta Gamma" gives "Alpha"
                // and "Beta Gamma". A one-word name leaves the last name field empty and editable.
                String[] nameArray = member.getName().split(" ");
                firstNameField.setText(nameArray[0]);
                firstNameField.setEnabled(false);
                proposerRequestModel.setFirstName(nameArray[0]);
                if (nameArray.length > 1) {
                    StringBuilder lastNameStringBuilder = new StringBuilder();
                    for (int i = 1; i < nameArray.length; i++) {
                        if (i == 1) {
                            // The first surname token starts a fresh builder, so no leading space
                            // is added.
                            lastNameStringBuilder = new StringBuilder(nameArray[i]);
                        } else {
                            lastNameStringBuilder.append(" ").append(nameArray[i]);
                        }
                    }
                    lastNameField.setText(lastNameStringBuilder);
                    lastNameField.setEnabled(false);
                }

                String gender = member.getGender();
                // Only "M", in any case, selects Male; every other gender code selects Female at
                // position 2. When the spinner reports that selection, onItemSelected stores M or
                // F by position, which can replace the raw code stored below.
                int position = gender.equalsIgnoreCase("M") ? 1 : 2;
                genderSpinner.setSelection(position);
                genderSpinner.setEnabled(false);
                proposerRequestModel.setGender(gender);

                dobText.setText(member.getDob());
                // setOnClickListener in setupListeners made the label clickable. Turning that off
                // here, after it, stops the date picker from opening for a prefilled DOB.
                dobText.setClickable(false);
                proposerRequestModel.setProposerDob(member.getDob());
                // Takes whatever text the citizenship field holds at this moment; later typing in
                // that field is not watched, so it never reaches the model.
                proposerRequestModel.setCitizenship(citizenshipField.getText().toString().trim());
            }
        }

    }

    /**
     * Reloads the thumbnails and local lists from the document lists and photo saved in the model.
     * List entries 0 and 1 go into the two slots, and any further entries are ignored. After this,
     * the local lists are the model's own list objects, not copies.
     */
    private void restoreDocumentPreviews() {
        // Thumbnail edge in pixels, converted from the dimension resource for the screen density.
        int size = getResources().getDimensionPixelSize(R.dimen._80sdp);

        if (proposerRequestModel.getAgeProofDocumentList() != null && proposerRequestModel.getAgeProofDocumentList().size() != 0) {
            Log.e("eclipse listsize", "" + proposerRequestModel.getAgeProofDocumentList().size());
            ArrayList<DocumentModel> list = proposerRequestModel.getAgeProofDocumentList();
            for (int n = 0; n < list.size(); n++) {
                DocumentModel doc = list.get(n);
                Uri uri = Uri.fromFile(new File(doc.getFilePath()));
                if (n == 0) {
                    loadThumbnail(ageProofImage1, uri, size);
                }
                if (n == 1) {
                    loadThumbnail(ageProofImage2, uri, size);
                }
            }
            ageProofDocuments = list;
        }

        if (proposerRequestModel.getIdentityProofDocumentList() != null && proposerRequestModel.getIdentityProofDocumentList().size() != 0) {
            ArrayList<DocumentModel> list = proposerRequestModel.getIdentityProofDocumentList();
            Log.e("eclipse listsize doc", "" + proposerRequestModel.getIdentityProofDocumentList().size());
            for (int n = 0; n < list.size(); n++) {
                DocumentModel doc = list.get(n);
                Uri uri = Uri.fromFile(new File(doc.getFilePath()));
                if (n == 0) {
                    loadThumbnail(identityProofImage1, uri, size);
                }
                if (n == 1) {
                    loadThumbnail(identityProofImage2, uri, size);
                }
            }
            identityProofDocuments = list;
        }

        if (proposerRequestModel.getPiPhotoData() != null) {
            DocumentModel doc = proposerRequestModel.getPiPhotoData();
            Uri uri = Uri.fromFile(new File(doc.getFilePath()));
            loadThumbnail(piPhotoImage, uri, size);
            piPhotoDocument = doc;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the upload dialog (code 110) are handled; a cancel leaves
        // everything unchanged.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            // The dialog flags camera shots, whose URI comes as a string extra; gallery picks come
            // as the intent data.
            boolean isCamera = data.getBooleanExtra("isCamera", false);
            Uri selectedImage;
            if (!isCamera) {
                selectedImage = data.getData();
            } else {
                selectedImage = Uri.parse(data.getStringExtra("camera_img_uri"));
            }

            handleImageResult(selectedImage);
        }
    }

    /**
     * Resolves the URI to a file path and files a new DocumentModel under the slot stored in
     * pendingImageRequestCode. Any exception, such as a path that cannot be resolved, is caught
     * and printed, leaving the lists and thumbnails as they were.
     */
    private void handleImageResult(Uri selectedImage) {
        try {
            int size = getResources().getDimensionPixelSize(R.dimen._80sdp);
            String path = FilePathUtils.getPath(selectedImage, getActivity());
            Uri uri = Uri.fromFile(new File(path));
            DocumentModel document = new DocumentModel();
            document.setFilePath(path);
            switch (pendingImageRequestCode) {
                case R.id.imgAgeProofDoc1:
                    document.setFileName("AgeProof_1");
                    document.setDocType("pidobproof");
                    // docName comes from the age proof type selected right now, which is why
                    // changing that type clears the list.
                    document.setDocName(ProfileCodes.getIdProofName(ageProofSpinner.getSelectedItem().toString()));
                    // The first slot owns index 0: it replaces the existing first entry, or adds
                    // the first entry to an empty list.
                    if (ageProofDocuments.size() >= 1) {
                        ageProofDocuments.remove(0);
                        ageProofDocuments.add(0, document);
                    } else {
                        ageProofDocuments.add(document);
                    }
                    loadThumbnail(ageProofImage1, uri, size);
                    break;

                case R.id.imgAgeProofDoc2:
                    document.setFileName("AgeProof_2");
                    document.setDocType("pidobproof");
                    document.setDocName(ProfileCodes.getIdProofName(ageProofSpinner.getSelectedItem().toString()));
                    // The second slot owns index 1. onClick refuses this slot while the list is
                    // empty, so with one entry the add lands at index 1: [A] becomes [A, B], and a
                    // later pick for this slot turns [A, B] into [A, C].
                    if (ageProofDocuments.size() > 1) {
                        ageProofDocuments.remove(1);
                        ageProofDocuments.add(1, document);
                    } else {
                        ageProofDocuments.add(document);
                    }
                    loadThumbnail(ageProofImage2, uri, size);
                    break;

                case R.id.imgIdentityProofDoc1:
                    document.setFileName("IdentityProof_1");
                    document.setDocType("piidproof");
                    document.setDocName(ProfileCodes.getProofTypeName(identityProofSpinner.getSelectedItem().toString()));
                    // Same slot-to-index rule as the age proof slots.
                    if (identityProofDocuments.size() >= 1) {
                        identityProofDocuments.remove(0);
                        identityProofDocuments.add(0, document);
                    } else {
                        identityProofDocuments.add(document);

                    }
                    loadThumbnail(identityProofImage1, uri, size);
                    break;

                case R.id.imgIdentityProofDoc2:
                    document.setFileName("IdentityProof_2");
                    document.setDocType("piidproof");
                    document.setDocName(ProfileCodes.getProofTypeName(identityProofSpinner.getSelectedItem().toString()));
                    if (identityProofDocuments.size() > 1) {
                        identityProofDocuments.remove(1);
                        identityProofDocuments.add(1, document);
                    } else {
                        identityProofDocuments.add(document);
                    }
                    loadThumbnail(identityProofImage2, uri, size);
                    break;

                // The photo is a single document, so a new pick simply replaces the old one.
                case R.id.imgPiPhoto:
                    document = new DocumentModel();
                    document.setFilePath(path);
                    document.setFileName("imgPiPhoto");
                    document.setDocType("piphoto");
                    document.setDocName("piphoto");
                    piPhotoDocument = document;
                    loadThumbnail(piPhotoImage, uri, size);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the listeners. It runs before setupSpinners so that the prefilled values pass
     * through them.
     */
    private void setupListeners() {
        // The date label opens the picker directly instead of going through onClick.
        dobText.setOnClickListener((v) -> showDatePicker());
        continueButton.setOnClickListener(this);
        genderSpinner.setOnItemSelectedListener(this);
        ageProofSpinner.setOnItemSelectedListener(this);
        identityProofSpinner.setOnItemSelectedListener(this);
        residentStatusSpinner.setOnItemSelectedListener(this);
        taxResidentSpinner.setOnItemSelectedListener(this);
        qualificationSpinner.setOnItemSelectedListener(this);
        occupationSpinner.setOnItemSelectedListener(this);
        maritalStatusSpinner.setOnItemSelectedListener(this);
        firstNameField.addTextChangedListener(nameTextWatcher);
        lastNameField.addTextChangedListener(nameTextWatcher);
        documentNumberField.addTextChangedListener(nameTextWatcher);
        placeOfBirthField.addTextChangedListener(nameTextWatcher);
        ageProofImage1.setOnClickListener(this);
        ageProofImage2.setOnClickListener(this);
        identityProofImage1.setOnClickListener(this);
        identityProofImage2.setOnClickListener(this);
        piPhotoImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each document slot records its own view id before asking for permissions, so the
        // returned image can be placed.
        switch (v.getId()) {
            case R.id.btnContinue:
                submitProposer();
                break;
            case R.id.imgAgeProofDoc2:
                // A second side can be added only after the first, so index 1 is never filled
                // before index 0.
                if (ageProofDocuments.size() == 0) {
                    ToastUtils.show(activity, getString(R.string.error_age_doc_first_not_selected));
                    return;
                }
                pendingImageRequestCode = v.getId();
                requestUploadPermissions();
                break;
            case R.id.imgIdentityProofDoc2:
                if (identityProofDocuments.size() == 0) {
                    ToastUtils.show(activity, getString(R.string.error_age_doc_first_not_selected));
                    return;
                }
                // falls through to start the upload
            case R.id.imgAgeProofDoc1:
            case R.id.imgIdentityProofDoc1:
            case R.id.imgPiPhoto:
                pendingImageRequestCode = v.getId();
                requestUploadPermissions();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once. Later calls detach it from its former parent, because a
        // view still attached to one parent cannot be added to another container.
        if (rootView == null) {
            // Inflated without a parent; the fragment manager attaches the returned view.
            rootView = inflater.inflate(R.layout.fragment_proposer_detail, null);
            // The arguments must hold the policy request and response models under these keys;
            // both are passed on to the next step.
            policyRequestModel = getArguments().getParcelable("health_life_policy");
            policyResponseModel = getArguments().getParcelable("health_life_policy_server");
            ((MainActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.proposal_form), false);
            // Order matters: views must be bound before listeners attach, and listeners must be
            // attached before the prefill so that it reaches them.
            bindViews();
            setupListeners();
            setupSpinners();
            restoreDocumentPreviews();
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ViewManager group = (ViewManager) parent;
                group.removeView(rootView);
            }
        }
        return rootView;
    }


    /**
     * Glide decodes the image at size by size pixels off the main thread and sets the bitmap when
     * it is ready. The empty onLoadCleared leaves the last bitmap in place.
     */
    private void loadThumbnail(ImageView viewToUpdate, Uri uri, int size) {
        Glide.with(getActivity()).asBitmap().load(uri).override(size).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                viewToUpdate.setImageBitmap(resource);
            }
        });
    }

    /**
     * Opens the date dialog seeded with the date in the label, or with 1 January 1975 when the
     * label is empty or still shows the placeholder string; dates after now are blocked.
     */
    private void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        date.setTitle("Enter Date of Birth");
        date.setMaxDate3(System.currentTimeMillis());
        String existingDob = dobText.getText().toString();
        if (!TextUtils.isEmpty(existingDob) && !existingDob.equalsIgnoreCase(getString(R.string.date_of_birth))) {
            // Parses the day-month-year text that dateSetListener writes: "5-3-1990" gives day 5,
            // Calendar month 2 (0-based) and year 1990.
            String[] splitedCurrentDate = existingDob.split("-");
            int dayOfMonthPresent = Integer.parseInt(splitedCurrentDate[0]);
            int monthPresent = Integer.parseInt(splitedCurrentDate[1]);
            int yearPresent = Integer.parseInt(splitedCurrentDate[2]);
            calender.set(Calendar.YEAR, yearPresent);
            calender.set(Calendar.MONTH, monthPresent - 1);
            calender.set(Calendar.DAY_OF_MONTH, dayOfMonthPresent);
        } else {
            calender.set(Calendar.YEAR, 1975);
            calender.set(Calendar.MONTH, 0);
            calender.set(Calendar.DAY_OF_MONTH, 1);
        }
        // The dialog receives the 0-based month under "month".
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));

        date.setArguments(args);
        date.setOnDateSetListener(dateSetListener);
    /**
     * Show Date Picker Dialog
     */
        date.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Routes by spinner id. Position 0 is each spinner's prompt and is stored as an empty
        // string, which submitProposer reads as not chosen. The tax residence spinner has no case
        // here, so its choice is not stored.
        switch (parent.getId()) {
            case R.id.spnrGender:
                // Position 1 maps to M and position 2 to F, matching the order of genderOptions.
                if (position == 1) {
                    proposerRequestModel.setGender("M");
                } else if (position == 2) {
                    proposerRequestModel.setGender("F");
                } else {
                    proposerRequestModel.setGender("");
                }
                break;

            case R.id.spnrAgeProof:
                //reset layout
                resetAgeProofViews();
                // The document layout is shown only for a real proof type; choosing the prompt
                // leaves it hidden after the reset.
                if (position != 0) {
                    ageProofLayout.setVisibility(View.VISIBLE);
                }
                // Stores the label text itself, which submitProposer compares against the literal
                // Aadhaar labels.
                proposerRequestModel.setAgeProof(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
                break;

            case R.id.spnrIdentityProof:
                //reset layout
                resetIdentityProofViews();
                if (position != 0) {
                    identityProofLayout.setVisibility(View.VISIBLE);
                }
                // The stored label decides which number format submitProposer checks.
                proposerRequestModel.setIdentityProof(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
                break;

            case R.id.spnrResidentStatus:
                Log.e("eclipse resisp", "call");
                proposerRequestModel.setResidentStatus(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
                break;

            case R.id.spnrEduQualification:
                proposerRequestModel.setQualification(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
                break;

            case R.id.spnrOccupation:
                proposerRequestModel.setOccupation(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
                break;

            case R.id.spnrMaritalStatus:
                proposerRequestModel.setMaritalStatus(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Receives the outcome of the permission request made with code 101; nothing is done with it
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
    }
}
