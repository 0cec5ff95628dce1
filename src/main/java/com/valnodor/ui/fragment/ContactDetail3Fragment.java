/*
 * Collects the jurisdiction address for a health and life plan flow and hands it on to
 * ContactDetail4Fragment. Two earlier addresses arrive as JSON in the arguments, and a radio group
 * can copy either one into the fields. One shared text watcher keeps addressRequest in step with
 * the fields. A six-character pin code starts a GET lookup whose answer, routed to onResult by
 * request id 1, fills the state and the city spinner. Continue checks the model, then forwards the
 * incoming arguments plus the model as JSON.
 */
package com.valnodor.ui.fragment;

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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.ContactDetailRequestModel;
import com.valnodor.model.PinCode;
import com.valnodor.model.healthlifeplan.ContactDetail2RequestModel;
import com.valnodor.model.healthlifeplan.ContactDetail3RequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;

import callback.ResponseHandler;

import network.FormStringRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener (Continue), spinner listener (city choice) and network result
 * callback (pin code lookup). All three write into the same addressRequest.
 */
public class ContactDetail3Fragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener,
        ResponseHandler.ResultCallback {

    // Root view
    private View rootView;

    // Address fields
    private EditText addressLine1Field, addressLine2Field, pinCodeField,
            stateField, landmarkField, countryField;

    // Spinners and lists
    private Spinner citySpinner;
    private ArrayAdapter<String> cityAdapter;
    /**
     * The adapter is built over this very list, so onResult changes the spinner by editing the
     * list and calling notifyDataSetChanged. It starts with one placeholder entry until a lookup
     * replaces it.
     */
    private List<String> cities = new ArrayList<>();

    // Radio and buttons
    private RadioGroup juridictionGroup;
    private Button continueButton;

    // Address models
    private ContactDetailRequestModel localDetail;
    private ContactDetail2RequestModel permanentDetail;
    /**
     * Holds what Continue validates and sends. Fields are set by the watcher, the fill methods,
     * onResult, onItemSelected and, for country, validateAndProceed.
     */
    private ContactDetail3RequestModel addressRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so entered values stay in the model when
        // only the view is rebuilt for this fragment instance.
        addressRequest = new ContactDetail3RequestModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_detail3, null);
        // The order matters: views must be bound before restoreSavedAddresses sets the spinner
        // adapter and before attachListeners uses the fields.
        bindViews();
        restoreSavedAddresses();
        attachListeners();
        return rootView;
    }

    private void bindViews() {
        addressLine1Field = rootView.findViewById(R.id.edtAddressLine1);
        addressLine2Field = rootView.findViewById(R.id.edtAddressLine2);
        pinCodeField = rootView.findViewById(R.id.edtPinCode);
        citySpinner = rootView.findViewById(R.id.spnrCity);
        stateField = rootView.findViewById(R.id.edtState);
        juridictionGroup = rootView.findViewById(R.id.rgJuridictionAddress);
        continueButton = rootView.findViewById(R.id.btnContinue);
        landmarkField = rootView.findViewById(R.id.edtLandmark);
        countryField = rootView.findViewById(R.id.edtCountry);
    }

    private void attachListeners() {
        addressLine1Field.addTextChangedListener(addressWatcher);
        addressLine2Field.addTextChangedListener(addressWatcher);
        pinCodeField.addTextChangedListener(addressWatcher);
        landmarkField.addTextChangedListener(addressWatcher);

        continueButton.setOnClickListener(this);
        citySpinner.setOnItemSelectedListener(this);

        // Each choice copies its address only if that model was parsed. When the arguments are
        // missing, or the key holds no string, Gson yields null and picking the radio button
        // changes nothing.
        juridictionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rdMailingAddress:
                    if (localDetail != null) fillLocalAddress();
                    break;
                case R.id.rdPermanentAddress:
                    if (permanentDetail != null) fillPermanentAddress();
                    break;
            }
        });
    }

    private void fillLocalAddress() {
        addressLine1Field.setText(localDetail.getLocalAddress1());
        addressLine2Field.setText(localDetail.getLocalAddress2());
        landmarkField.setText(localDetail.getLocalLandmark());
        pinCodeField.setText(localDetail.getLocalPincode());
        // setText above already passes each value through the text watcher. A six-character pin
        // code there also starts a lookup, so the request id 1 handler may receive more than one
        // result.
        fetchPinCodeDetails(localDetail.getLocalPincode());

        // The fields were filled by setText, which the text watcher records. They are also copied
        // into the request here.
        addressRequest.setAddressLine1(addressLine1Field.getText().toString());
        addressRequest.setAddressLine2(addressLine2Field.getText().toString());
        addressRequest.setLandmark(landmarkField.getText().toString());
        addressRequest.setPincode(pinCodeField.getText().toString());

    }

    private void fillPermanentAddress() {
        addressLine1Field.setText(permanentDetail.getAddressLine1());
        addressLine2Field.setText(permanentDetail.getAddressLine2());
        pinCodeField.setText(permanentDetail.getPincode());
        // The permanent model supplies no landmark, so the field is emptied. Continue then stops
        // at the landmark check until the user types one.
        landmarkField.setText("");
        fetchPinCodeDetails(permanentDetail.getPincode());

        // The fields were filled by setText, and they are also copied into the request here.
        addressRequest.setAddressLine1(addressLine1Field.getText().toString());
        addressRequest.setAddressLine2(addressLine2Field.getText().toString());
        addressRequest.setLandmark(landmarkField.getText().toString());
        addressRequest.setPincode(pinCodeField.getText().toString());

    }

    private void restoreSavedAddresses() {
        Gson gson = new Gson();
        if (getArguments() != null) {
            String localJson = getArguments().getString("health_life_local_address");
            String permanentJson = getArguments().getString("health_life_permanent_address");
            localDetail = gson.fromJson(localJson, ContactDetailRequestModel.class);
            permanentDetail = gson.fromJson(permanentJson, ContactDetail2RequestModel.class);
        }

        // The check keeps the placeholder from being added twice when the view is rebuilt but the
        // list from an earlier lookup is still held.
        if (cities.isEmpty()) {
            cities.add(0, "Cities (Autofilled)");
        }
        cityAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_layout_grey, cities);
        citySpinner.setAdapter(cityAdapter);
    }

    private final TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One watcher serves all four fields, so the changed text decides which field changed.
            // Text set in code on an unfocused field is recorded here too. The pin code is stored
            // and looked up only when it reaches exactly six characters; any other length clears
            // the stored pin code, state and city.
            if (pinCodeField.getText() == s && s.length() == 6) {
                fetchPinCodeDetails(pinCodeField.getText().toString());
                addressRequest.setPincode(pinCodeField.getText().toString());
            } else if (pinCodeField.getText() == s) {
                // With the state now null, Continue is blocked until a later lookup succeeds. The
                // state text and spinner entries already on screen are not cleared here.
                addressRequest.setPincode(null);
                addressRequest.setState(null);
                addressRequest.setCity(null);
            } else if (addressLine1Field.getText() == s) {
                addressRequest.setAddressLine1(addressLine1Field.getText().toString());
            } else if (addressLine2Field.getText() == s) {
                addressRequest.setAddressLine2(addressLine2Field.getText().toString());
            } else if (landmarkField.getText() == s) {
                addressRequest.setLandmark(landmarkField.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    public void fetchPinCodeDetails(String postCode) {
        // The pin code is appended to the URL as given, so a null pin code becomes the text "null"
        // in the query.
        String url = "https://api.service.example/api/plans/getpostcodedetails?source=android&postcode=" + postCode;
        // The handler is built with this fragment and id 1, the id onResult checks before parsing
        // a lookup response.
        FormStringRequest request = FormStringRequest.newGet(url, new ResponseHandler(this, 1), activity);
        ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(request, url);
    }

    @Override
    public void onResult(String result, boolean isUpdating, int requestId) {
        if (requestId == 1) {
            try {
                PinCode pinCode = new Gson().fromJson(result, PinCode.class);
                // The old cities and the stored state and city are cleared before the status is
                // looked at. A failed status or missing data therefore leaves state null, and
                // Continue stays blocked. If parsing throws, the catch skips this clearing
                // entirely.
                cities.clear();
                cityAdapter.notifyDataSetChanged();
                addressRequest.setState(null);
                addressRequest.setCity(null);
                PinCode.Data data = pinCode.getData();
                if (pinCode.getStatus()) {
                    // Returns with an empty city list already shown and no state set, so the user
                    // sees neither a state nor a city.
                    if (data == null) return;
                    cities.addAll(data.getCity());
                    stateField.setText(data.getState());
                    addressRequest.setState(data.getState());
                    // The request city defaults to the first returned city. Choosing another
                    // spinner entry replaces it through onItemSelected.
                    if (cities.size() > 0) {
                        addressRequest.setCity(cities.get(0));
                    }
                    cityAdapter.notifyDataSetChanged();
                    // Selecting position 0 can trigger onItemSelected, which stores the same first
                    // city again.
                    citySpinner.setSelection(0);
                } else {
                    String error = pinCode.getError();
                    // The server's error text is shown as given. A lookup reply with status false
                    // leaves the spinner empty.
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                validateAndProceed();
                break;
        }
    }

    private void validateAndProceed() {
        // Country has no watcher, so its field is read only here, at Continue time, and trimmed.
        addressRequest.setCountry(countryField.getText().toString().trim());

        // The checks run in order, and the first failure shows its toast and stops. The pin code
        // check only needs a non-empty value, but the watcher stores a pin code only when it is
        // six characters long.
        if (TextUtils.isEmpty(addressRequest.getAddressLine1())) {
            ToastUtils.show(activity, "Please enter local address 1");
            return;
        }
        if (TextUtils.isEmpty(addressRequest.getAddressLine2())) {
            ToastUtils.show(activity, "Please enter local address 2");
            return;
        }
        if (TextUtils.isEmpty(addressRequest.getLandmark())) {
            ToastUtils.show(activity, "Please enter landmark");
            return;
        }
        if (TextUtils.isEmpty(addressRequest.getPincode())) {
            ToastUtils.show(activity, "Please enter Pin code");
            return;
        }
        // Only the state is checked, not the city. The state is non-null only after a successful
        // lookup with data.
        if (addressRequest.getState() == null) {
            ToastUtils.show(activity, "Please select city and state");
            return;
        }
        if (TextUtils.isEmpty(addressRequest.getCountry())) {
            ToastUtils.show(activity, "Please select country");
            return;
        }

        Bundle args = new Bundle();
        // The six incoming values are passed on unchanged, so later screens still get the policy,
        // proposer, family and both earlier addresses. Without arguments, only the new address is
        // sent.
        if (getArguments() != null) {
            PolicyDetailHealthLifeRequestModel policy = getArguments().getParcelable("health_life_policy");
            args.putParcelable("health_life_policy", policy);
            args.putParcelable("health_life_policy_server",
                    getArguments().getParcelable("health_life_policy_server"));
            args.putString("health_life_proposer_detail",
                    getArguments().getString("health_life_proposer_detail"));
            args.putString("health_life_family_detail",
                    getArguments().getString("health_life_family_detail"));
            args.putString("health_life_local_address",
                    getArguments().getString("health_life_local_address"));
            args.putString("health_life_permanent_address",
                    getArguments().getString("health_life_permanent_address"));
        }

        // addressRequest is serialized as it stands now, including the city that was last
        // selected.
        args.putString("health_life_juridiction_address",
                new Gson().toJson(addressRequest));

        ((MainActivity) getActivity()).replaceFragment(new ContactDetail4Fragment(), args, true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores whatever text the chosen entry holds, including the placeholder if that is the
        // entry being selected.
        addressRequest.setCity((String) parent.getItemAtPosition(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
