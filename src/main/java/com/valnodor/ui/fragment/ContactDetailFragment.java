/*
 * Collects a local address for a proposal form and hands it on to ContactDetail2Fragment. Each
 * text field and spinner writes into one shared ContactDetailRequestModel as the user types or
 * selects. A six-character pin code starts a network lookup, and its reply fills the state field
 * and the `cities` list behind the city spinner. On Continue, the model is validated field by
 * field, turned into JSON and passed on with the arguments this screen received. The model must
 * exist before the view is built, and `bindViews` must run before the listener and spinner setup
 * that use its fields.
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

import callback.ResponseHandler;
import network.FormStringRequest;

import java.util.ArrayList;

public class ContactDetailFragment extends BaseFragment
implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback{


	private Spinner addressTypeSpinner;

	private Spinner citySpinner;
	private EditText stateField;
	private EditText countryField;
	private EditText addressLine1Field;
	private EditText addressLine2Field;
	private EditText landmarkField;
	private EditText pinCodeField;
	private Button continueButton;
	/**
	 * Index 0 is a prompt, not a value. `onItemSelected` turns it into an empty string so that
	 * submit rejects it.
	 */
	private String[] addressTypes = {"Address Type", "Resident/Business", "Residential", 
			"Business", "Registered Office", "Unspecified"};

	/**
	 * Shared between `setupSpinners`, which wraps it in `cityAdapter`, and `onResult`, which
	 * refills it in place.
	 */
	private ArrayList<String> cities = new ArrayList<String>();

	/** Request model to hold user data*/
	private ContactDetailRequestModel requestModel;

	private ArrayAdapter<String> cityAdapter;
	private View rootView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once per fragment instance. Recreating the view does not reset the values
		// already copied into it.
		requestModel = new ContactDetailRequestModel();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_contact_detail, null);
		((MainActivity)activity).setToolbarTitle(activity.getResources().getString(R.string.proposal_form), false);

		// Must come first, because the two setup calls below dereference the view fields it
		// assigns.
		bindViews();
		setupListeners();
		setupSpinners();
		return rootView;
	}

	/**
	 * Finds the form views in the inflated layout
	 */
	private void bindViews() {
		addressTypeSpinner = (Spinner)rootView.findViewById(R.id.spnrAddressType);
		citySpinner = (Spinner)rootView.findViewById(R.id.spnrCity);
		stateField = (EditText) rootView.findViewById(R.id.edtState);
		addressLine1Field = (EditText) rootView.findViewById(R.id.edtAddressLine1);
		addressLine2Field = (EditText) rootView.findViewById(R.id.edtAddressLine2);
		landmarkField = (EditText) rootView.findViewById(R.id.edtLandmark);
		pinCodeField = (EditText)rootView.findViewById(R.id.edtPinCode);
		continueButton = (Button)rootView.findViewById(R.id.btnContinue);
		countryField=(EditText) rootView.findViewById(R.id.edtCountry);



	}

	/**
	 * Sets click and selection listeners
	 */
	private void setupListeners() {
		continueButton.setOnClickListener(this);
		addressTypeSpinner.setOnItemSelectedListener(this);
		citySpinner.setOnItemSelectedListener(this);
		// The four fields share one watcher, which tells them apart by comparing the changed text
		// with each field's own Editable.
		pinCodeField.addTextChangedListener(textWatcher);
		addressLine1Field.addTextChangedListener(textWatcher);
		addressLine2Field.addTextChangedListener(textWatcher);
		landmarkField.addTextChangedListener(textWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnContinue:
			submitLocalAddress();
		default:
			break;
		}
	}


	/**
	 * Do local address validations
	 * If validations are successful go to {@link ContactDetail2Fragment}
	 */
	private void submitLocalAddress() {

		// Country has no watcher, so it is read here at submit time. The other fields are already
		// in the model by now.
		requestModel.setLocalCountry(countryField.getText().toString().trim());
		// Checks run in form order. The first failure shows a toast and stops, so only one message
		// appears per tap.
		if(TextUtils.isEmpty(requestModel.getLocalAddressType())){
			ToastUtils.show(activity, "Please select address type");
			return;
		}
		if(TextUtils.isEmpty(requestModel.getLocalAddress1())){
			ToastUtils.show(activity, "Please enter local address 1");
			return;
		}
		if(TextUtils.isEmpty(requestModel.getLocalAddress2())){
			ToastUtils.show(activity, "Please enter local address 2");
			return;
		}
		if(TextUtils.isEmpty(requestModel.getLocalLandmark())){
			ToastUtils.show(activity, "Please enter landmark");
			return;
		}
		if(TextUtils.isEmpty(requestModel.getLocalPincode())){
			ToastUtils.show(activity, "Please enter Pin code");
			return;
		}
		// State is checked for null, not emptiness. It is set only by `onResult` and cleared
		// whenever the pin code stops being six characters long.
		if(requestModel.getLocalState()==null){
			ToastUtils.show(activity, "Please enter city and state");
			return;
		}
		if(TextUtils.isEmpty(requestModel.getLocalCountry())){
			ToastUtils.show(activity, "Please select country");
			return;
		}
		Bundle args = new Bundle();
		// Entries from earlier screens are forwarded under the same keys. Without arguments, only
		// the local address is passed on.
		if (getArguments() != null) {
			args.putParcelable("health_life_policy", getArguments()
					.getParcelable("health_life_policy"));

			args.putParcelable("health_life_policy_server",
					getArguments().getParcelable(
							"health_life_policy_server"));

			args.putString("health_life_proposer_detail",
					getArguments().getString(
							"health_life_proposer_detail"));

			args.putString("health_life_family_detail",
					getArguments().getString(
							"health_life_family_detail"));
		}
		// The whole model travels as one Gson JSON string, so the next screen must parse it back.
		args.putString("health_life_local_address", new Gson().toJson(requestModel));
		((MainActivity) getActivity()).replaceFragment(
				new ContactDetail2Fragment(), args, true);
	}

	/**
	 * Creates {@link ArrayAdapter} from address types and city
	 */
	private void setupSpinners() {
		ArrayAdapter<String> addressTypeAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_layout_grey, addressTypes);
		addressTypeSpinner.setAdapter(addressTypeAdapter);

		// Index 0 is a placeholder. The adapter is backed by this same list, so onResult's clear
		// and addAll show up after notifyDataSetChanged. The placeholder is re-added there only
		// when no cities remain.
		if(cities.isEmpty())
			cities.add(0, "Cities (Autofilled)");
		cityAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_layout_grey, cities);
		citySpinner.setAdapter(cityAdapter);	
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		switch (adapterView.getId()) {

		case R.id.spnrAddressType:
			// For example, position 2 stores "Residential", while position 0 stores "" and fails
			// the address-type check.
			requestModel.setLocalAddressType(position==0?"":addressTypes[position]);
			break;

		case R.id.spnrCity:
			// Picking the prompt entry leaves the previously stored city unchanged.
			if(!"Cities (Autofilled)".equals(adapterView.getItemAtPosition(position)))
				requestModel.setLocalCity(adapterView.getItemAtPosition(position).toString());
			break;

		default:
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/** Copies the changed field's text into the request model; a full pin code triggers a lookup */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// One watcher serves four fields, and the changed text tells which one it is. The pin
			// code is stored only at exactly 6 characters; any other length clears the pin code and
			// its looked-up state and city in the model.
			if(pinCodeField.getText()==s && s.length()==6){
				// Reaching six characters, for example typing the last digit of "123456", stores
				// the code and starts a lookup. Deleting a digit and retyping it sends the lookup
				// again.
				requestModel.setLocalPincode(s.toString());
				fetchPincodeDetails(pinCodeField.getText().toString());
			}else if(pinCodeField.getText()==s){
				requestModel.setLocalPincode(null);
				requestModel.setLocalState(null);
				requestModel.setLocalCity(null);
			}else if(addressLine1Field.getText()==s){
				requestModel.setLocalAddress1(s.toString());
			}else if(addressLine2Field.getText()==s){
				requestModel.setLocalAddress2(s.toString());
			}else if(landmarkField.getText()==s){
				requestModel.setLocalLandmark(s.toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Appends the pin code to the query and sends a GET through the application's request queue,
	 * tagged by its URL. Request id 1 routes the reply to the branch in `onResult`.
	 */
	public void fetchPincodeDetails(String pincode){
		String url="https://mobility.service.example/api/plans/getpostcodedetails?source=android&postcode="+pincode;
		FormStringRequest request = FormStringRequest.newGet(url, new ResponseHandler(this, 1), activity);
		((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(request, url);
	}

	@Override
	public void onResult(String result, boolean success, int requestId) {
		// Only the pin code lookup, request id 1, is handled. Other ids are ignored.
		if(requestId==1){
			try{
				Gson gson = new Gson();
				PinCode pinCode = gson.fromJson(result, PinCode.class);
				// Runs only after parsing succeeds. If the JSON cannot be parsed, the old cities
				// and model values stay as they were.
				cities.clear();
				requestModel.setLocalState(null);
				requestModel.setLocalCity(null);
				PinCode.Data data = pinCode.getData();
				if(pinCode.getStatus()){
					if(data!=null){
						// A null reply body, null data fields or a null city list throws here or
						// above and is handled by the catch below.
						cities.addAll(data.getCity());
						stateField.setText(data.getState());
						requestModel.setLocalState(data.getState());
						// The model takes the first returned city until another one is
						// chosen in the city spinner.
						if(cities.size()>0)
							requestModel.setLocalCity(cities.get(0));
						cityAdapter.notifyDataSetChanged();
					}
				}
				else {
					// When the status is false, the server's own error text is shown and the
					// cities stay cleared.
					String msgError=pinCode.getError();
					Toast.makeText(activity, msgError, Toast.LENGTH_SHORT).show();
				}
			}catch(Exception e){
				e.printStackTrace();
				ToastUtils.show(activity, "Unable to fetch pin code details");
			}finally{
				// Runs after success, a false status or an exception alike. It puts the prompt
				// back so the city spinner always has at least one entry.
				if(cities.isEmpty())
					cities.add("Cities (Autofilled)");
				cityAdapter.notifyDataSetChanged();
			}
		}	
		
	}

}
