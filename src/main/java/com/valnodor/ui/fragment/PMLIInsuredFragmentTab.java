/*
 * Collects one insured member's details on one tab of a parent tabbed fragment, prefilling and
 * locking fields from a policy member list passed in the arguments. onCreateView finds the views,
 * fills the three spinners and reads the arguments, then binds listeners. populateMember reads the
 * parent's current tab into currentIndex, and the listeners use it to write edits into the
 * matching entry of memberModels. On Continue, submit validates the form, asks the parent to
 * advance, and stores a fresh model at the returned position. It then selects and enables the next
 * tab or, on the last tab, passes all arguments and the member list to GeneralDetailFragment
 * through MainActivity.
 */
package com.valnodor.ui.fragment;

import android.app.DatePickerDialog;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.RelationCodes;
import com.valnodor.model.PMLIInsuredRequestModel;
import com.valnodor.model.ProposerDetailRequestModel;
import com.valnodor.model.healthlifeplan.MemberDetailModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.ui.dialogue.DatePickerFragment;

import callback.ResponseHandler;
import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class PMLIInsuredFragmentTab extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		 ResponseHandler.ResultCallback, CompoundButton.OnCheckedChangeListener {

	private View rootView;
	private EditText firstNameInput;
	private EditText lastNameInput;
	private Spinner genderSpinner; 
	private TextView dobText;
	private Spinner relationshipSpinner;
	private Spinner maritalStatusSpinner;
	private Button continueButton;
	private RadioButton yesRadio;
	private RadioButton noRadio;
	private RadioButton mrRadio;
    private RadioButton mrsRadio;
    private RadioButton msRadio;

	/**
	 * Index 0 of each option array is a placeholder prompt that submit rejects; onItemSelected and
	 * populateMember rely on these fixed positions, so gender 1 is Male and 2 is Female.
	 */
	private String genderOptions[] = { "Gender", "Male", "Female" };
	private String relationshipOptions[] = {"Relationship with proposer", "Self", "Father", "Mother", "Spouse","Son", "Daughter"};
	private String maritalStatusOptions[] = {"Marital Status", "Married", "Unmarried", "Others"};

	/**
	 * Holds one model per tab, indexed by tab position; listeners edit the entry at currentIndex,
	 * while submit overwrites the entry at memberCount-1.
	 */
	private ArrayList<PMLIInsuredRequestModel> memberModels;
	/**
	 * Set from the parent's advanceTab result in submit; memberIndex is always one less than it.
	 */
	private int memberCount;
	private int memberIndex;
    private int numberOfTabs;
    /**
     * Tab this instance edits, read from the parent in populateMember.
     */
    private int currentIndex;
    private PolicyDetailHealthLifeRequestModel policyModel;
  

	/**
	 * Writes day-month-year with a one-based month, the form showDobPicker splits; picking 5 March
	 * 1990 (month 2) gives "5-3-1990".
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, day) -> {
        dobText.setText(day + "-" + (month+ 1) + "-" + year);
    };
    private ProposerDetailRequestModel proposerModel;

    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pmli_insured_fragment_tab, container, false);
		findViews();
		
		// populateMember, reached from loadData, needs the views from findViews; listeners are
		// bound afterwards, so names prefilled with setText never pass through nameWatcher.
		loadData();
		bindListeners();
		return rootView;
	}
	
	private void findViews() {
		firstNameInput = (EditText) rootView.findViewById(R.id.edtFirstName);
		lastNameInput = (EditText) rootView.findViewById(R.id.edtLastName);
		genderSpinner = (Spinner) rootView.findViewById(R.id.spnrGender);
		dobText = (TextView) rootView.findViewById(R.id.txvDate);
		relationshipSpinner = (Spinner) rootView.findViewById(R.id.spnrRelationshipWithProposer);
		maritalStatusSpinner = (Spinner) rootView.findViewById(R.id.spnrMaritalStatus);
		continueButton = (Button) rootView.findViewById(R.id.btnContinue);
		yesRadio = (RadioButton) rootView.findViewById(R.id.rdYes);
		noRadio = (RadioButton) rootView.findViewById(R.id.rdNo);
		mrRadio = (RadioButton) rootView.findViewById(R.id.rd_mr);
		mrsRadio = (RadioButton) rootView.findViewById(R.id.rd_mrs);
		msRadio = (RadioButton) rootView.findViewById(R.id.rd_ms);
	}
	
	private void loadData() {
		ArrayAdapter<String> genderOptionsAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_layout_grey, genderOptions);
		genderSpinner.setAdapter(genderOptionsAdapter);

		ArrayAdapter<String> relationshipOptionsAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_layout_grey, relationshipOptions);
		relationshipSpinner.setAdapter(relationshipOptionsAdapter);

		ArrayAdapter<String> maritalStatusOptionsAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_layout_grey,maritalStatusOptions);
		maritalStatusSpinner.setAdapter(maritalStatusOptionsAdapter);
		if(getArguments() != null){
			new PrefsHelper(activity, getString(R.string.app_name)).getString("user_id", "0");
			// Decides how many models are padded in and whether submit moves to another tab or on
			// to general details.
			numberOfTabs = getArguments().getInt("numberOfTabs");
			getArguments().getString("planType");
			getArguments().getString("noOfChild");
			policyModel = getArguments().getParcelable("health_life_policy");
            String proposerJson = getArguments().getString("health_life_proposer_detail");
            Gson gson = new Gson();
             // Parsed proposer data is read in populateMember for the first tab's marital status.
             proposerModel = gson.fromJson(proposerJson, ProposerDetailRequestModel.class);
			populateMember();
		}


        // Reuses a member list handed in from an earlier step, otherwise starts a new one; the
        // padding below keeps get(currentIndex) and set(memberCount-1) in range, e.g. three tabs
        // and a list of one gets two empty models appended.
        memberModels = getArguments().getParcelableArrayList("memberDetailList");
        if(memberModels==null){
            memberModels= new ArrayList<>();
        }

		// one model per tab
		while(memberModels.size() < numberOfTabs){
			memberModels.add(new PMLIInsuredRequestModel());
		}
	}
	
	private void bindListeners() {
		dobText.setOnClickListener(view -> {
            showDobPicker();
        });
		// Setting the click listener makes the view clickable; this call turns that off again, so
		// taps on the date do not open the picker.
		dobText.setClickable(false);
		
		firstNameInput.addTextChangedListener(nameWatcher);
		lastNameInput.addTextChangedListener(nameWatcher);
		genderSpinner.setOnItemSelectedListener(this);
		relationshipSpinner.setOnItemSelectedListener(this);
		maritalStatusSpinner.setOnItemSelectedListener(this);
		continueButton.setOnClickListener(this);
		yesRadio.setOnCheckedChangeListener(this);
		noRadio.setOnCheckedChangeListener(this);
		mrRadio.setOnCheckedChangeListener(this);
		mrsRadio.setOnCheckedChangeListener(this);
		msRadio.setOnCheckedChangeListener(this);
	}

	/**
	 * Opens the date dialog capped at the current time, starting from the date already shown or
	 * from 1 January 1975 when none is set; the choice returns through dateSetListener.
	 */
	private void showDobPicker() {
		DatePickerFragment datePickerDialog = new DatePickerFragment();
		Calendar c = Calendar.getInstance();
		Bundle args = new Bundle();
		datePickerDialog.setTitle("Enter Date of Birth");
		datePickerDialog.setMaxDate(System.currentTimeMillis());
		String dob = dobText.getText().toString();
		// Text equal to R.string.date_of_birth counts as no date; any other text must be three
		// dash-separated integers or parseInt throws.
		if(!TextUtils.isEmpty(dob) && !dob.equalsIgnoreCase(getString(R.string.date_of_birth))){
			// date text is stored as day-month-year
			String dateParts[] = dob.split("-");
			int day = Integer.parseInt(dateParts[0]);
			int month= Integer.parseInt(dateParts[1]);
			int year =Integer.parseInt(dateParts[2]);

			c.set(Calendar.YEAR, year);
			// Calendar months are zero-based, so "5-3-1990" sets MONTH to 2.
			c.set(Calendar.MONTH, month-1);
			c.set(Calendar.DAY_OF_MONTH, day);


		}else {


			c.set(Calendar.YEAR, 1975);
			c.set(Calendar.MONTH, 0);
			c.set(Calendar.DAY_OF_MONTH, 1);
		}
		// The month goes to the dialog zero-based, as Calendar holds it.
		args.putInt("year", c.get(Calendar.YEAR));
		args.putInt("month", c.get(Calendar.MONTH));
		args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.setArguments(args);
		datePickerDialog.setOnDateSetListener(dateSetListener);
		datePickerDialog.show(getFragmentManager(), "Date Picker");
		
	}

	private void submit() {
		// Checks run in a fixed order and stop at the first failure with a toast; nothing is
		// stored and the tab does not move until all pass.
		if(TextUtils.isEmpty(firstNameInput.getText())){
			ToastUtils.show(activity, "First name can't be empty");
			return;
		}
		
		if(TextUtils.isEmpty(lastNameInput.getText())){
			ToastUtils.show(activity, "Last name can't be empty");
			return;
		}
		
		// Placeholders are matched by text, so the index-0 prompts must keep equalling these
		// literals and R.string.relationship_with_proposer.
		if(genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Gender")){
			ToastUtils.show(activity, "Please select Gender");
			return;
		}
		
		if(TextUtils.isEmpty(dobText.getText())){
			ToastUtils.show(activity, "Please select date");
			return;
		}
		
		if(relationshipSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.relationship_with_proposer))){
			ToastUtils.show(activity, "Please select relationship with proposer");
			return;
		}
		
		if(maritalStatusSpinner.getSelectedItem().toString().equalsIgnoreCase("Marital Status")){
			ToastUtils.show(activity, "Please select marital status");
			return;
		}
		
		// Reads the answer from the model that onCheckedChanged fills, so it stays empty until Yes
		// or No has been tapped on this tab.
		if(TextUtils.isEmpty(memberModels.get(currentIndex).getPoliticalExposedPerson())){
			ToastUtils.show(activity, getString(R.string.are_you_politically_exposed_person));
			return;
		}

		// Called only once validation has passed; the result is used as a one-based count, e.g. 2
		// gives memberIndex 1 and memberId "2".
		memberCount = ((PMLIInsuredDetailFragment)getParentFragment()).advanceTab();
		memberIndex = memberCount - 1;
		
		// A new model replaces the listener-filled one, so only the fields set here survive;
		// gender is stored as spinner text such as "Male".
		PMLIInsuredRequestModel member = new PMLIInsuredRequestModel();
		member.setMemberId(memberIndex+1+"");
		member.setFirstName(firstNameInput.getText().toString().trim());
		member.setLastName(lastNameInput.getText().toString());
		member.setDob(dobText.getText().toString());
		member.setGender(genderSpinner.getSelectedItem().toString());
		// Mr. is kept when no salutation radio is checked.
		String salutation = "Mr.";
		if(!mrRadio.isChecked() ){
			if(mrsRadio.isChecked()){
				salutation = "Mrs.";
			}else if(msRadio.isChecked()){
				salutation = "Ms.";
			}
		}
		member.setSalutation(salutation);


		member.setRelationshipWithProposer(relationshipSpinner.getSelectedItem().toString());
		member.setMaritalStatus(maritalStatusSpinner.getSelectedItem().toString());

		// When neither radio is checked the field is left unset on the new model.
		if(yesRadio.isChecked()){
			member.setPoliticalExposedPerson("Y");
		}else if(noRadio.isChecked()){
			member.setPoliticalExposedPerson("N");
		}

		memberModels.set(memberCount-1, member);

		// With three tabs, counts 1 and 2 select tab memberCount and enable tabs memberIndex and
		// memberIndex+1, while count 3 moves on to general details.
		if(memberCount <numberOfTabs){
			showParentTab(memberCount);
			updateParentTab(memberIndex);
			updateParentTab(memberIndex+1);
		}else{
			openGeneralDetails();
		}
	}

	/**
	 * Carries every earlier step's argument forward under the same key, adds the member list, and
	 * hands the bundle with this screen's replacement to MainActivity.
	 */
	private void openGeneralDetails() {
		Bundle bundle = new Bundle();

		bundle.putParcelable("health_life_policy", getArguments().getParcelable("health_life_policy"));
		bundle.putParcelable("health_life_policy_server", getArguments().getParcelable("health_life_policy_server"));
		bundle.putString("health_life_proposer_detail", getArguments().getString("health_life_proposer_detail"));
		bundle.putString("health_life_family_detail", getArguments().getString("health_life_family_detail"));
		bundle.putString("health_life_local_address", getArguments().getString("health_life_local_address"));
		bundle.putString("health_life_permanent_address", getArguments().getString("health_life_permanent_address"));
		bundle.putString("health_life_juridiction_address", getArguments().getString("health_life_juridiction_address"));
		bundle.putString("health_life_address_proof", getArguments().getString("health_life_address_proof"));
		bundle.putString("health_life_insurance_detail", getArguments().getString("health_life_insurance_detail"));
		bundle.putString("health_life_employment_detail", getArguments().getString("health_life_employment_detail"));
		bundle.putParcelableArrayList("memberDetailList", memberModels);
		((MainActivity)getActivity()).replaceFragment(new GeneralDetailFragment(), bundle, true);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnContinue:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResult(String tag, boolean isSuccess,  int code) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Gender becomes "M", "F" or empty for the placeholder, and relationship becomes the chosen
	 * text or empty at position 0; marital status is only read at submit.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
		switch (parent.getId()) {
		case R.id.spnrGender:
			if(pos==1){
				memberModels.get(currentIndex).setGender("M");
			}else if(pos==2){
				memberModels.get(currentIndex).setGender("F");
			}else{
				memberModels.get(currentIndex).setGender("");
			}
			break;

		case R.id.spnrRelationshipWithProposer:
			String proposerRelation = "";
			if (pos != 0) {
				proposerRelation = parent.getAdapter().getItem(pos).toString();
			}
			memberModels.get(currentIndex).setRelationshipWithProposer(proposerRelation) ;
			break;
		default:
			break;
		}

	}

	/**
	 * Routes text to the first or last name by which field has focus, so text set on an unfocused
	 * field is not recorded.
	 */
	private TextWatcher nameWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(firstNameInput.hasFocus()){
				memberModels.get(currentIndex).setFirstName(s.toString());
			}else if(lastNameInput.hasFocus()){
				memberModels.get(currentIndex).setLastName(s.toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	
	/**
	 * Asks the parent to enable the tab at this position.
	 */
	public void updateParentTab(final int position){
		((PMLIInsuredDetailFragment)getParentFragment()).enableTab(position);
	}
	
	/**
	 * Asks the parent to select the tab at this position.
	 */
	public void showParentTab(final int position){
		((PMLIInsuredDetailFragment)getParentFragment()).selectTab(position);
	}

	private void populateMember(){

		// Fixed when the view is created, so this instance keeps serving the tab that was current
		// then.
		currentIndex =((PMLIInsuredDetailFragment)getParentFragment()).getCurrentTab();
		if(currentIndex==0 && policyModel!=null) {
			// first tab is the proposer himself
			relationshipSpinner.setSelection(1);
			// Position 1 is "Self", locked for the first tab.
			relationshipSpinner.setEnabled(false);

			// "Married" and "Unmarried" map to positions 1 and 2 ignoring case; any other value
			// selects "Others".
			String proposerMaritalStatus = proposerModel.getMaritalStatus();
			if (proposerMaritalStatus.equalsIgnoreCase("Married")) {

				maritalStatusSpinner.setSelection(1);
			} else if (proposerMaritalStatus.equalsIgnoreCase("Unmarried")) {
				maritalStatusSpinner.setSelection(2);
			} else {
				maritalStatusSpinner.setSelection(3);
			}

			maritalStatusSpinner.setEnabled(false);

			// Entry 0 of the policy member list supplies salutation, name, gender and date of
			// birth for this tab.
			MemberDetailModel detailmember = policyModel.getMemberList().get(0);
			if (detailmember != null) {
				String salutation = detailmember.getSalutation();
				// Salutations are compared without a dot ("Mrs", "Ms"), and anything else becomes
				// Mr; the matching radio is checked and the other two are disabled.
				if (salutation.equalsIgnoreCase("Mrs")) {
					mrsRadio.setChecked(true);
					mrRadio.setEnabled(false);
					msRadio.setEnabled(false);
					genderSpinner.setSelection(2, true);
				} else if (salutation.equalsIgnoreCase("Ms")) {
					msRadio.setChecked(true);
					mrsRadio.setEnabled(false);
					mrRadio.setEnabled(false);
					genderSpinner.setSelection(2, true);
				} else {
					mrRadio.setChecked(true);
					mrsRadio.setEnabled(false);
					msRadio.setEnabled(false);
					genderSpinner.setSelection(1, true);
				}
				String memberName = detailmember.getName();
				if(!StringUtils.isEmpty(memberName)){

					if(memberName.split(" ") !=null && memberName.split(" ").length > 0){

					}
					// first word is the first name, the rest is the last name
					String fName[] = memberName.split(" ");
					firstNameInput.setText(fName[0]);
					firstNameInput.setEnabled(false);
					// Later words are joined with single spaces, so "first middle last" gives
					// first name "first" and last name "middle last"; a one-word name leaves the
					// last name editable.
					if(fName.length > 1){
						StringBuilder str = new StringBuilder();
						for(int j=1; j < fName.length; j ++){
							if(j==1){
								str = new StringBuilder(fName[j]);

							}else{
								str.append(" ").append(fName[j]);
							}
						}
						lastNameInput.setText(str);
						lastNameInput.setEnabled(false);
					}
				}
			}
			// Gender then overrides the salutation-based choice: "M" ignoring case gives position
			// 1, any other value position 2.
			String gender = detailmember.getGender();
			int spinnerPosition = 2;
			if (gender.equalsIgnoreCase("M")) {
				spinnerPosition = 1;
			}
			genderSpinner.setSelection(spinnerPosition);
			genderSpinner.setEnabled(false);
			dobText.setText(detailmember.getDob());
		}else{
			// Other tabs take the date and a relation code from the member at currentIndex;
			// RelationCodes turns the code into a name that must match an entry of
			// relationshipOptions exactly to find its position.
			MemberDetailModel model = policyModel.getMemberList().get(currentIndex);
			dobText.setText(model.getDob());
			RelationCodes db = new RelationCodes(activity);
			String relationName = db.getRelationName(model.getRelation());
			int mRelationPosition = Arrays.asList(relationshipOptions).indexOf(relationName);
			relationshipSpinner.setSelection(mRelationPosition);
			String memberRealtion = String.valueOf(relationshipSpinner.getSelectedItem());

			// Son or father gives Mr and Male, mother or daughter gives Ms and Female, and spouse
			// follows the proposer; any other relation leaves salutation and gender open.
			if(memberRealtion.equalsIgnoreCase("son") || memberRealtion.equalsIgnoreCase("father")){
				mrRadio.setChecked(true);
				mrsRadio.setEnabled(false);
				msRadio.setEnabled(false);
				genderSpinner.setSelection(1, true);
				genderSpinner.setEnabled(false);
			}else if(memberRealtion.equalsIgnoreCase("mother") || memberRealtion.equalsIgnoreCase("daughter")){
				msRadio.setChecked(true);
				mrsRadio.setEnabled(false);
				mrRadio.setEnabled(false);
				genderSpinner.setSelection(2, true);
				genderSpinner.setEnabled(false);
			}else if (memberRealtion.equalsIgnoreCase("spouse")) {
				// spouse takes the opposite salutation of the proposer
				MemberDetailModel self = policyModel.getMemberList().get(0);
				String sal = self.getSalutation();
				// A proposer saluted "Mr" gives the spouse Mrs and Female; any other salutation
				// gives Mr and Male.
				if (sal.equalsIgnoreCase("Mr")) {
					mrsRadio.setChecked(true);
					msRadio.setEnabled(false);
					mrRadio.setEnabled(false);
					genderSpinner.setSelection(2, true);
				} else {

					mrsRadio.setEnabled(false);
					msRadio.setEnabled(false);
					mrRadio.setChecked(true);
					genderSpinner.setSelection(1, true);
				}
				genderSpinner.setEnabled(false);
			}
			// Relationship is locked on every tab after the first.
			relationshipSpinner.setEnabled(false);
			}

		dobText.setClickable(false);
	}

	/**
	 * Copies radio changes into the model at currentIndex; the Yes and No answers are written
	 * without checking isChecked.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.rdYes) {
			memberModels.get(currentIndex).setPoliticalExposedPerson("Yes");
		} else if (buttonView.getId() == R.id.rdNo) {
			memberModels.get(currentIndex).setPoliticalExposedPerson("No");
		} else if (buttonView.getId() == R.id.rd_mr) {
			// Salutation radios act only when checked and also move the gender spinner, which in
			// turn sets "M" or "F" through onItemSelected.
			if (mrRadio.isChecked()) {
				memberModels.get(currentIndex).setSalutation("Mr.");
				genderSpinner.setSelection(1);
			}
		} else if (buttonView.getId() == R.id.rd_mrs) {
			if (mrsRadio.isChecked()) {
				memberModels.get(currentIndex).setSalutation("Mrs.");
				genderSpinner.setSelection(2);
			}
		} else if (buttonView.getId() == R.id.rd_ms) {
			if (msRadio.isChecked()) {
				memberModels.get(currentIndex).setSalutation("Ms.");
				genderSpinner.setSelection(2);
			}
		}
	}
}
