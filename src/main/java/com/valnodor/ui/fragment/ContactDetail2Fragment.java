/*
 * Collects a permanent address and an address-proof document for a proposal form, then passes them
 * on as JSON to the next step. The incoming arguments carry the local address and proposer details
 * as JSON. The Yes button can copy the local address in, and choosing a proof containing "PAN"
 * reuses the proposer's documents. Text watchers, spinner callbacks, the pin-code lookup and
 * upload results all write into one ContactDetail2RequestModel. validateAndContinue checks that
 * model field by field before serializing it. uploadTargetId records which of the two image slots
 * the upload dialog's result belongs to.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.ContactDetailRequestModel;
import com.valnodor.model.PinCode;
import com.valnodor.model.ProposerDetailRequestModel;
import com.valnodor.model.healthlifeplan.ContactDetail2RequestModel;
import com.valnodor.model.healthlifeplan.DocumentModel;
import com.valnodor.ui.dialogue.KYCUploadDialogueFragment;
import com.valnodor.util.AppLogger;
import com.valnodor.util.DateAndIdUtils;
import com.valnodor.util.FilePathUtils;
import com.valnodor.util.PolicyCodes;
import com.valnodor.util.ProfileCodes;

import callback.ResponseHandler;
import network.FormStringRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment is its own click listener, spinner listener and network result callback, so each
 * callback tells its source apart by view id or request id.
 */
public class ContactDetail2Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback {
    private EditText addressLine1Input;
    private EditText addressLine2Input;
    private EditText pinCodeInput;
    private Spinner citySpinner;
    private ImageView addressProofDoc1View;
    private ImageView addressProofDoc2View;
    private EditText stateInput;
    private RadioGroup permanentAddressGroup;
    private ArrayAdapter<String> cityAdapter;
    private Button continueButton;
    /**
     * Stays null when the fragment has no arguments, and then the Yes button records nothing.
     */
    private ContactDetailRequestModel localAddress;
    private LinearLayout addressProofLayout;
    private Spinner addressProofSpinner;
    private EditText documentNumberInput;
    private ProposerDetailRequestModel proposerDetail;

    /**
     * Index 0 is a hint entry, not a proof type; onItemSelected treats position 0 as "no proof
     * chosen" and stores an empty string.
     */
    private String addressProofOptions[] = {"Address Proof",
            PolicyCodes.drivingLicence
            , PolicyCodes.nregaJobCard
            , PolicyCodes.passport
            , PolicyCodes.uidAadharCard
            , PolicyCodes.votersIdentityCard
            , PolicyCodes.other};
    /**
     * Backs cityAdapter directly, so it is changed in place and followed by notifyDataSetChanged;
     * whenever it would be left empty, the placeholder entry is put back so the spinner always has
     * one item.
     */
    private ArrayList<String> cities = new ArrayList<>();
    private ContactDetail2RequestModel contactDetailRequest;
    /**
     * Slot order matters: index 0 belongs to the first image view and index 1 to the second. The
     * list is handed to the request model by reference in validateAndContinue.
     */
    private ArrayList<DocumentModel> addressProofDocuments = new ArrayList<>();
    /**
     * Holds the view id of the image slot last tapped; 0 means no slot has been chosen, and
     * handleUploadResult then ignores the result.
     */
    private int uploadTargetId = 0;
    private EditText countryInput;

    /**
     * Reuses the proposer's existing document models rather than copying them, so their file name,
     * type and name are overwritten in place. The first item goes to the first slot and every
     * later item to the second slot.
     */
    private void showAddressProofDocuments(ArrayList<DocumentModel> identityProofDocumentList) {
        int width = getResources().getDimensionPixelSize(R.dimen._80sdp);
        addressProofDocuments.clear();
        int position = 0;
        for (DocumentModel model : identityProofDocumentList) {
            ImageView imgView = null;
            // Thumbnails are loaded from a file URI built from the stored path, so each model must
            // carry a non-null file path.
            Uri uri = Uri.fromFile(new File(model.getFilePath()));
            if (position == 0) {
                model.setFileName("AddressProof_1");
                imgView = addressProofDoc1View;
            } else {
                model.setFileName("AddressProof_2");
                imgView = addressProofDoc2View;
            }
            loadThumbnail(imgView, uri, width);
            model.setDocType("piphotoid");
            model.setDocName("piphotoid");
            addressProofDocuments.add(model);
            position++;
        }
    }

    /**
     * Called on every address-proof selection so documents picked for a previous proof type never
     * carry over to a new one.
     */
    private void resetAddressProofImages() {
        addressProofDocuments.clear();
        // The two-argument getDrawable that takes a theme exists only from API 21; older devices
        // fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            addressProofDoc1View.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
            addressProofDoc2View.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document, null));
        } else {
            addressProofDoc1View.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
            addressProofDoc2View.setImageDrawable(getResources().getDrawable(R.drawable.bg_rectangle_select_document));
        }

        addressProofLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so entered values survive when the view is rebuilt
        // on return from the next screen.
        contactDetailRequest = new ContactDetail2RequestModel();
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached; binding, spinner setup and listener registration run only
        // on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contact_detail2, null);
            ((MainActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.proposal_form), false);
            if (getArguments() != null) {
                String localAddessJson = getArguments().getString("health_life_local_address");
                // The local address arrives as JSON from the previous step and is only needed for
                // the Yes option of the permanent-address group.
                localAddress = new Gson().fromJson(localAddessJson, ContactDetailRequestModel.class);
            }
            bindViews();
            initSpinnersAndData();
            setListeners();
        } else {
            // A cached view still attached to its old parent would fail when added again, so it is
            // detached before being returned.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private void bindViews() {
        addressProofSpinner = rootView.findViewById(R.id.spnrAddressProof);
        citySpinner = rootView.findViewById(R.id.spnrCity);
        stateInput = rootView.findViewById(R.id.edtState);
        addressLine1Input = rootView.findViewById(R.id.edtAddressLine1);
        addressLine2Input = rootView.findViewById(R.id.edtAddressLine2);
        pinCodeInput = rootView.findViewById(R.id.edtPinCode);
        permanentAddressGroup = rootView.findViewById(R.id.rgPermanentAddress);
        documentNumberInput = rootView.findViewById(R.id.edtDocument);
        continueButton = rootView.findViewById(R.id.btnContinue);
        addressProofDoc1View = rootView.findViewById(R.id.imgAddressProofDoc1);
        addressProofDoc2View = rootView.findViewById(R.id.imgAddressProofDoc2);
        addressProofLayout = rootView.findViewById(R.id.llAddressProof);
        countryInput = rootView.findViewById(R.id.edtCountry);
    }

    private void initSpinnersAndData() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, addressProofOptions);
        addressProofSpinner.setAdapter(arrayAdapter);
        // The placeholder sits at index 0 until a pin-code lookup replaces the list.
        cities.add(0, "Cities (Autofilled)");
        cityAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, cities);
        citySpinner.setAdapter(cityAdapter);
        Bundle args = getArguments();
        // Unlike onCreateView, this reads the arguments without a null check, so the fragment
        // expects them to be set.
        String proposerDetailJson = args.getString("health_life_proposer_detail");
        proposerDetail = new Gson().fromJson(proposerDetailJson, ProposerDetailRequestModel.class);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spnrAddressProof) {
            // Spinners report their initial position 0 when laid out, so this reset also runs once
            // at start with no visible effect.
            resetAddressProofImages();
            if (position != 0) {
                addressProofLayout.setVisibility(View.VISIBLE);
            }

            // Example: choosing the option at position 3 stores its text as the proof; going back
            // to position 0 stores "", which makes validation stop at "Please select address
            // proof".
            contactDetailRequest.setAddressProof(position != 0 ? parent.getAdapter().getItem(position).toString() : "");
            // Reuse the proposer's PAN documents when PAN is chosen as address proof
            if (proposerDetail.getIdentityProof().contains("PAN") && contactDetailRequest.getAddressProof().contains("PAN")) {
                showAddressProofDocuments(proposerDetail.getIdentityProofDocumentList());
                documentNumberInput.setText(proposerDetail.getDocumentNumber());
                contactDetailRequest.setDocumentNumber(proposerDetail.getDocumentNumber());
            } else if (proposerDetail.getAgeProof().contains("PAN") && contactDetailRequest.getAddressProof().contains("PAN")) {
                showAddressProofDocuments(proposerDetail.getAgeProofDocumentList());
            }
        } else if (parent.getId() == R.id.spnrCity && !"Cities (Autofilled)".equals(parent.getAdapter().getItem(position))) {
            contactDetailRequest.setCity(parent.getAdapter().getItem(position).toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                validateAndContinue();
                break;
            case R.id.imgAddressProofDoc1:
                uploadTargetId = view.getId();
                startDocumentCapture();
                break;
            case R.id.imgAddressProofDoc2:
                // The second slot is only offered once a first document exists; handleUploadResult
                // relies on this to append the second image at index 1.
                if (addressProofDocuments.size() == 0) {
                    ToastUtils.show(activity, getString(R.string.error_address_doc_first_not_selected));
                    break;
                }
                uploadTargetId = view.getId();
                startDocumentCapture();
                break;
        }
    }

    private void validateAndContinue() {
        // Country is read from the field at tap time, while the other text fields reach the model
        // through the text watcher as they change.
        contactDetailRequest.setCountry(countryInput.getText().toString().trim());
        contactDetailRequest.setAddressProofDocumentList(addressProofDocuments);
        AppLogger.log("eclipse address size", "" + addressProofDocuments.size());
        // Checks run in a fixed order and stop at the first failure, so only one message is shown
        // per tap.
        if (TextUtils.isEmpty(contactDetailRequest.getAddressProof())) {
            ToastUtils.show(activity, "Please select address proof");
            return;
        } else {
            if (contactDetailRequest.getAddressProofDocumentList().size() == 0) {
                ToastUtils.show(activity, "Please select Address Proof document");
                return;
            }

            if (TextUtils.isEmpty(contactDetailRequest.getDocumentNumber())) {
                ToastUtils.show(activity, "Please enter document number");
                return;
            }
            if (TextUtils.isEmpty(contactDetailRequest.getAddressLine1())) {
                ToastUtils.show(activity, "Please enter local address 1");
                return;
            }
            if (TextUtils.isEmpty(contactDetailRequest.getAddressLine2())) {
                ToastUtils.show(activity, "Please enter local address 2");
                return;
            }
            if (TextUtils.isEmpty(contactDetailRequest.getPincode())) {
                ToastUtils.show(activity, "Please enter Pin code");
                return;
            }

            // Only the state is checked here; it is filled by the pin-code lookup or the state
            // field's model value, and the city is not required.
            if (TextUtils.isEmpty(contactDetailRequest.getState())) {
                ToastUtils.show(activity, "Please enter city and state");
                return;
            }

            if (TextUtils.isEmpty(contactDetailRequest.getCountry())) {
                ToastUtils.show(activity, "Please select country");
                return;
            }
            // Number formats are checked only for these three proof types by their exact text,
            // ignoring case; any other type passes with any non-empty number.
            if (contactDetailRequest.getAddressProof().equalsIgnoreCase("PAN Card")) {
                if (!DateAndIdUtils.isIndividualPan(contactDetailRequest.getDocumentNumber())) {
                    ToastUtils.show(activity, "Please enter a valid Pan Number");
                    return;
                }

            } else if (contactDetailRequest.getAddressProof().equalsIgnoreCase("Passport")) {
                if (!DateAndIdUtils.isPassportNumber(contactDetailRequest.getDocumentNumber())) {
                    ToastUtils.show(activity, "Please enter a valid Passport Number");
                    return;
                }
            } else if (contactDetailRequest.getAddressProof().equalsIgnoreCase("UID (Aadhar Card)")) {
                if (!DateAndIdUtils.isAadhaarNumber(contactDetailRequest.getDocumentNumber())) {
                    ToastUtils.show(activity, "Please enter a valid Adhar Number");
                    return;
                }
                // Aadhaar needs both sides, so exactly two documents must be present, not just the
                // one checked above.
                if (contactDetailRequest.getAddressProofDocumentList().size() != 2) {
                    ToastUtils.show(activity, "Please upload both sides of Adhar Card");
                    return;
                }
            }
            String permanentAddressJson = new Gson().toJson(contactDetailRequest);
            Bundle args = new Bundle();
            // Earlier steps' data is forwarded unchanged so the next fragment receives the whole
            // proposal collected so far.
            if (getArguments() != null) {
                args.putParcelable("health_life_policy", getArguments().getParcelable("health_life_policy"));
                args.putParcelable("health_life_policy_server", getArguments().getParcelable("health_life_policy_server"));
                args.putString("health_life_proposer_detail", getArguments().getString("health_life_proposer_detail"));
                args.putString("health_life_family_detail", getArguments().getString("health_life_family_detail"));
                args.putString("health_life_local_address", getArguments().getString("health_life_local_address"));
            }
            args.putString("health_life_permanent_address", permanentAddressJson);
            AppLogger.log("eclipse permanent address", permanentAddressJson);

            ((MainActivity) getActivity()).replaceFragment(new ContactDetail3Fragment(), args, true);
        }

    }

    private void showUploadDialog() {
        Bundle args = new Bundle();
        args.putBoolean("mera_mediclaim_upload_header", true);

        FragmentManager fm = getActivity().getSupportFragmentManager();

        KYCUploadDialogueFragment uploadDialogueFragment = new KYCUploadDialogueFragment();
        uploadDialogueFragment.setArguments(args);
        uploadDialogueFragment.show(fm, "CAPTURE_IMAGE");
        uploadDialogueFragment.setCancelable(true);
        // Request code 110 is what onActivityResult checks for, so the two must stay equal.
        uploadDialogueFragment.setTargetFragment(ContactDetail2Fragment.this, 110);
    }

    private void startDocumentCapture() {
        showUploadDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            Uri uri;
            // The camera path returns its image as a URI string extra, while a picked file comes
            // back as the intent's data.
            boolean isCamera = data.getBooleanExtra("isCamera", false);
            if (!isCamera) {
                uri = data.getData();
            } else {
                uri = Uri.parse(data.getStringExtra("camera_img_uri"));
            }
            handleUploadResult(uri);
        }
    }

    private void handleUploadResult(Uri uri) {
        try {
            int width = getResources().getDimensionPixelSize(R.dimen._80sdp);
            // The content URI is resolved to a file path; a null path makes new File throw, which
            // the catch below turns into a toast.
            String filePath = FilePathUtils.getPath(uri, getActivity());
            Uri fileUri = Uri.fromFile(new File(filePath));
            DocumentModel documentModel = new DocumentModel();
            documentModel.setFilePath(filePath);
            ImageView imgView = null;
            switch (uploadTargetId) {
                case R.id.imgAddressProofDoc1:
                    imgView = addressProofDoc1View;
                    documentModel.setFileName("AddressProof_1");
                    documentModel.setDocType("piaddressproof");
                    documentModel.setDocName(ProfileCodes.getProofTypeName(addressProofSpinner.getSelectedItem().toString()));
                    // Example: with [A, B], a new picture D in slot 1 gives [D, B]; with an empty
                    // list it simply becomes [D].
                    if (addressProofDocuments.size() >= 1) {
                        addressProofDocuments.remove(0);
                        addressProofDocuments.add(0, documentModel);
                    } else {
                        addressProofDocuments.add(documentModel);
                    }

                    break;
                case R.id.imgAddressProofDoc2:
                    imgView = addressProofDoc2View;
                    documentModel.setFileName("AddressProof_2");
                    documentModel.setDocType("piaddressproof");
                    documentModel.setDocName(ProfileCodes.getProofTypeName(addressProofSpinner.getSelectedItem().toString()));
                    // Example: with [A], a picture B in slot 2 appends to give [A, B]; a later
                    // picture C in slot 2 then replaces index 1 to give [A, C].
                    if (addressProofDocuments.size() > 1) {
                        addressProofDocuments.remove(1);
                        addressProofDocuments.add(1, documentModel);
                    } else {
                        addressProofDocuments.add(documentModel);
                    }
                    break;
                // An unset or unknown slot id leaves both the list and the thumbnails untouched.
                default:
                    return;
            }

            loadThumbnail(imgView, fileUri, width);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "Unable to load the selected document");
        }
    }

    private void setListeners() {
        continueButton.setOnClickListener(this);
        addressLine1Input.addTextChangedListener(textWatcher);
        addressLine2Input.addTextChangedListener(textWatcher);
        documentNumberInput.addTextChangedListener(textWatcher);
        pinCodeInput.addTextChangedListener(textWatcher);
        addressProofSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        // Yes copies the local address and locks the fields; No clears them and unlocks them for
        // typing.
        permanentAddressGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rdYes:
                    // Without a local address, Yes records no permanent address type and fills
                    // nothing.
                    if (localAddress != null) {
                        contactDetailRequest.setPermanentAddressType("Yes");
                        fillPermanentAddress();
                    }
                    break;
                case R.id.rdNo:
                    contactDetailRequest.setPermanentAddressType("No");
                    clearAddressFields();
                    break;
            }
        });
        addressProofDoc1View.setOnClickListener(this);
        addressProofDoc2View.setOnClickListener(this);
    }

    private void fillPermanentAddress() {
        String address1 = localAddress.getLocalAddress1();
        String address2 = localAddress.getLocalAddress2();
        String pinCode = localAddress.getLocalPincode();
        addressLine1Input.setText(address1);
        // Copied fields are disabled so the permanent address cannot drift from the local one.
        addressLine1Input.setEnabled(false);
        addressLine2Input.setText(address2);
        addressLine2Input.setEnabled(false);
        pinCodeInput.setText(pinCode);
        pinCodeInput.setEnabled(false);
        // Looks up state and city for the copied pin code so the spinner and state field match the
        // copied address.
        fetchCityByPincode(pinCode);
        contactDetailRequest.setAddressLine1(address1);
        contactDetailRequest.setAddressLine2(address2);
        contactDetailRequest.setPincode(pinCode);
    }

    private void clearAddressFields() {
        addressLine1Input.setText("");
        addressLine1Input.setEnabled(true);
        addressLine2Input.setText("");
        addressLine2Input.setEnabled(true);
        // Clearing the pin code runs the watcher's short-pin branch, which sets pin, state and
        // city to null; the lines below then set pin and state to "", so city ends up null.
        pinCodeInput.setText("");
        pinCodeInput.setEnabled(true);
        stateInput.setText("");
        cities.clear();
        // Only the placeholder remains until a new six-digit pin code is typed.
        cities.add("Cities (Autofilled)");
        cityAdapter.notifyDataSetChanged();
        contactDetailRequest.setAddressLine1("");
        contactDetailRequest.setAddressLine2("");
        contactDetailRequest.setPincode("");
        contactDetailRequest.setState("");
    }

    private void loadThumbnail(final ImageView imageView, Uri uri, int width) {
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(getActivity())
                .asBitmap();

        requestBuilder.load(uri);
        // override with one size sets both width and height, so thumbnails are decoded at about
        // the slot's size rather than at full resolution.
        requestBuilder.override(width).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    public void fetchCityByPincode(String pincode) {
        String url = "https://api.insurer.example/api/plans/getpostcodedetails?source=android&postcode=" + pincode;
        // Request id 1 is how onResult recognizes the reply to this lookup; the request is queued
        // on the application's data store, tagged with its URL.
        FormStringRequest stringRequest = FormStringRequest.newGet(url, new ResponseHandler(this, 1), activity);
        MainApplication application = (MainApplication) activity.getApplication();
        application.getDataStore().addToRequestQueue(stringRequest, url);
    }

    @Override
    public void onResult(String result, boolean success, int requestId) {
        // The success flag is not consulted; the reply body's own status decides which branch
        // runs.
        if (requestId == 1) {
            try {
                PinCode pinCodeResponse = new Gson().fromJson(result, PinCode.class);
                // The previous city list and state are dropped before the new reply is applied, so
                // a failed lookup never leaves old values in the model.
                cities.clear();
                contactDetailRequest.setState(null);
                contactDetailRequest.setCity(null);
                PinCode.Data data = pinCodeResponse.getData();
                if (pinCodeResponse.getStatus()) {
                    if (data != null) {
                        cities.addAll(data.getCity());
                        stateInput.setText(data.getState());
                        contactDetailRequest.setState(data.getState());
                        // The first returned city becomes the default, so a pin code with a single
                        // city needs no spinner selection.
                        if (cities.size() > 0) {
                            contactDetailRequest.setCity(cities.get(0));
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                } else {
                    String error = pinCodeResponse.getError();
                    // The server's own error text is shown when its status is false.
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }
                // Restores the placeholder when the lookup returned no cities or failed.
                if (cities.isEmpty()) {
                    cities.add("Cities (Autofilled)");
                }
                cityAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // One watcher serves four fields, so the changed text decides which field is changing.
        // Text set from code on an unfocused field is recorded here too; fillPermanentAddress
        // also writes the model itself.
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (documentNumberInput.getText() == s) {
                contactDetailRequest.setDocumentNumber(s.toString());
            } else if (pinCodeInput.getText() == s && s.length() == 6) {
                contactDetailRequest.setPincode(s.toString());
                fetchCityByPincode(pinCodeInput.getText().toString());
            } else if (pinCodeInput.getText() == s) {
                contactDetailRequest.setPincode(null);
                contactDetailRequest.setState(null);
                contactDetailRequest.setCity(null);
            } else if (addressLine1Input.getText() == s) {
                contactDetailRequest.setAddressLine1(s.toString());
            } else if (addressLine2Input.getText() == s) {
                contactDetailRequest.setAddressLine2(s.toString());
            }

        }

        public void afterTextChanged(Editable s) {
        }
    };
}
