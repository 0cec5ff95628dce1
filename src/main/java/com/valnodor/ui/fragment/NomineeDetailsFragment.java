/*
 * Collects a nominee's details on a form and keeps one NomineeDetailRequestModel in step with
 * every edit, through a shared text watcher, spinner selection callbacks, radio check callbacks
 * and the date picker listener. Typing a six-digit pin code sends a GET lookup, and onResult uses
 * the reply to fill the state field, the city list and the model. Pressing Continue reads the
 * salutation, then checks the model field by field and stops at the first gap with a toast. When
 * every check passes, the model goes into the argument bundle and the nominee's age picks the next
 * screen: under 18 goes to appointee details, and otherwise the appointee entry is nulled and
 * existing insurance follows. The view is inflated once and reused on later onCreateView calls.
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
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.NomineeDetailRequestModel;
import com.valnodor.model.PinCode;
import com.valnodor.ui.dialogue.DatePickerFragment;
import com.valnodor.util.AppLogger;

import callback.ResponseHandler;
import network.FormStringRequest;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * Serves as its own listener for clicks, spinner selections, radio checks and network results, so
 * each callback switches on the view id or the request code.
 */
public class NomineeDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback, CompoundButton.OnCheckedChangeListener {

    private View rootView;
    private Button continueButton;
    private LinearLayout addressLayout;

    //Spinner options
    private String[] genderOptions= {"Gender", "Male", "Female"};
    /**
     * In every options array, entry 0 is a prompt. onItemSelected stores an empty value for
     * position 0, so validation treats the prompt as not chosen. Other entries are stored as their
     * display text, except gender, which is stored as a code.
     */
    private String[] nationalityOptions={"Nationality","Resident Individual", "Non Resident Indian","Person of Indian Origin","Foreign National"};
    private String[] maritalStatusOptions={"Marital status","Single", "Married", "Divorced","Widowed"};
    private String[] relationOptions={"Relation","Spouse", "Son", "Daughter", "Father", "Mother", "Brother", "Sister", "Grand Father", "Grand Mother", "Grand Son", "Grand Daughter", "Father In Law", "Mother In Law", "Daughter In Law", "Nephew", "Cousin", "Auntie", "Brother In Law", "Uncle", "New Born Baby", "Niece", "Paternal Aunt", "Paternal Uncle", "Son In Law", "Karta", "Coparcener"};
    private String[] eduQualificationOptions={"Educational Qualification","Post Grad. & Above", "Graduate", "Diploma", "10th Pass", "Below 10th Pass", "Illiterate"};
    private String[] addressTypeOptions={"Address Type"," Residence","Office"};

    //Spinners
    private Spinner genderSpinner;
    private Spinner nationalitySpinner;
    private Spinner relationSpinner;
    private Spinner eduQualificationSpinner;
    private Spinner maritalStatusSpinner;
    private Spinner addressTypeSpinner;
    private Spinner citySpinner;

    //RadioGroup
    private RadioGroup salutationGroup;
    private RadioGroup addressChoiceGroup;

    //R button
    private RadioButton yesButton;
    private RadioButton noButton;

    //EditText
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText relationshipField;
    private EditText line1Field;
    private EditText line2Field;
    private EditText line3Field;
    private EditText pinCodeField;
    private EditText stateField;

    private TextView dateText;
    /**
     * Set from getArguments on first inflate. validateAndProceed adds the model to this same
     * bundle and hands it to the next fragment.
     */
    Bundle arguments;

    /**
     * The model that every listener writes into. It lives as long as the fragment, so it survives
     * the reuse of the kept view.
     */
    private NomineeDetailRequestModel nomineeDetails=new NomineeDetailRequestModel();

    /**
     * cityAdapter wraps this list itself, so every change must be followed by
     * notifyDataSetChanged. setupSpinners puts a prompt at index 0, and clearPinCodeResult empties
     * the whole list, prompt included.
     */
    private ArrayList<String> cities=new ArrayList<>();

    private ArrayAdapter<String> cityAdapter;

    /**
     * The picker's month is zero-based, so 1 is added: choosing 5 March 2007 yields 5-3-2007. The
     * same d-M-yyyy text goes to the label and to the model, and showDatePicker and calculateAge
     * parse it back by splitting on dashes.
     */
    DatePickerDialog.OnDateSetListener dateSetListener =(view, year, month, day) -> {

        String dob=day+"-"+(month + 1)+"-"+year;
        dateText.setText(dob);
        nomineeDetails.setDob(dob);

    };

    /**
     * Returns whole years between the stored DOB and today. It expects the d-M-yyyy form written
     * by dateSetListener, and any other form throws while parsing. Birth and today are both placed
     * at midnight, so on the birthday itself the new year counts: born 5-3-2007 and run on
     * 5-3-2025 gives 18.
     */
    private int calculateAge(String dob){
        String[] split=dob.split("-");
        int age=0;

        Calendar cal=Calendar.getInstance();
        DateTime birthdate = new DateTime(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]), 0, 0, 0,0);
        // Calendar.MONTH is zero-based while DateTime expects 1 to 12, hence the added 1.
        DateTime now = new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0,0);
        // getYears drops leftover months and days, so born 6-3-2007 and run on 5-3-2025 gives 17.
        Period period = new Period(birthdate, now);

        age=period.getYears();
       return age;

    }

    @Override
    public void onClick(View v) {

        // readSalutation must run before validation because no listener tracks the salutation
        // group. The salutation itself is not validated, so with nothing checked the model keeps
        // whatever it held.
        switch (v.getId()){
            case R.id.btnContinue: {
                readSalutation();
                validateAndProceed();
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            // Each radio button reports both checking and unchecking, and only the newly checked
            // one acts. Choosing Yes blanks the address values in the model and in the fields, and
            // hides the address block.
            case R.id.rdYes: if (isChecked){
                nomineeDetails.setAddressSameAsPI("Y");
                clearAddress();
                addressLayout.setVisibility(View.GONE);
            }
            break;
            // Choosing No only shows the block and leaves address values as they are, so
            // validation then requires them.
            case R.id.rdNo: if (isChecked){
                nomineeDetails.setAddressSameAsPI("N");
                addressLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs when Yes is chosen. Model values are blanked before the fields. Clearing the line
     * fields fires the text watcher, which writes empty strings again. The pin code branch ignores
     * text shorter than six characters, so the pin code is blanked only through the model here.
     */
    private void clearAddress(){
        nomineeDetails.setAddressType("");
        nomineeDetails.setLine1("");
        nomineeDetails.setLine2("");
        nomineeDetails.setLine3("");
        nomineeDetails.setPinCode("");
        nomineeDetails.setState("");
        nomineeDetails.setCity("");
        addressTypeSpinner.setSelection(0);
        line1Field.setText("");
        line2Field.setText("");
        line3Field.setText("");
        pinCodeField.setText("");
        clearPinCodeResult();
    }

    /**
     * Runs before a lookup reply is applied, when a lookup fails, and from clearAddress.
     * stateField has no branch in the text watcher, so the model's state is cleared here directly.
     */
    private void clearPinCodeResult(){
        cities.clear();
        cityAdapter.notifyDataSetChanged();
        stateField.setText("");
        nomineeDetails.setState("");
        nomineeDetails.setCity("");
    }

    public NomineeDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates. Later calls detach the kept view from its old parent so it
        // can be attached again, which keeps the entered values on screen.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nominee_details, null);
            if(getArguments()!=null){
                arguments=getArguments();
            }
            // bindViews must come first because setupSpinners and setListeners both use the bound
            // fields. The address block stays hidden until No is chosen.
            bindViews();
            setupSpinners();
            setListeners();
           addressLayout.setVisibility(View.GONE);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }

        return rootView;
    }

    private void bindViews() {

        firstNameField=(EditText)rootView.findViewById(R.id.edtFirstName);
        lastNameField=(EditText)rootView.findViewById(R.id.edtLastName);
        genderSpinner=(Spinner)rootView.findViewById(R.id.spnrGender);
        nationalitySpinner=(Spinner)rootView.findViewById(R.id.spnrNationality);
        maritalStatusSpinner=(Spinner)rootView.findViewById(R.id.spnrMaritalStatus);
        dateText=(TextView)rootView.findViewById(R.id.txvDate);
        relationshipField=(EditText)rootView.findViewById(R.id.edtRelationship);
        relationSpinner=(Spinner)rootView.findViewById(R.id.spnrRelationshipWithPi);
        addressChoiceGroup=(RadioGroup)rootView.findViewById(R.id.rgAddressChoice);
        eduQualificationSpinner=(Spinner)rootView.findViewById(R.id.spnrEduQualification);
        continueButton=(Button)rootView.findViewById(R.id.btnContinue);
        addressLayout=(LinearLayout)rootView.findViewById(R.id.layout_address);
        addressTypeSpinner=(Spinner)rootView.findViewById(R.id.spnrAddressType);
        line1Field=(EditText)rootView.findViewById(R.id.edtLine1);
        line2Field=(EditText)rootView.findViewById(R.id.edtLine2);
        line3Field=(EditText)rootView.findViewById(R.id.edtLine3);
        pinCodeField=(EditText)rootView.findViewById(R.id.edtPinCode);
        stateField=(EditText)rootView.findViewById(R.id.edtState);
        citySpinner=(Spinner)rootView.findViewById(R.id.spnrCity);
        yesButton=(RadioButton)rootView.findViewById(R.id.rdYes);
        noButton=(RadioButton)rootView.findViewById(R.id.rdNo);
        salutationGroup=(RadioGroup)rootView.findViewById(R.id.rlSalutation);

    }

    /**
     * Maps the checked button id to a title. With nothing checked, getCheckedRadioButtonId returns
     * -1, no branch matches, and the previous salutation stays.
     */
    private void readSalutation() {
       int id=salutationGroup.getCheckedRadioButtonId();
       if (id==R.id.rd_mr){
           nomineeDetails.setSalutation("Mr.");
       }else if(id==R.id.rd_mrs){
            nomineeDetails.setSalutation("Mrs.");
       }else if(id==R.id.rd_ms){
            nomineeDetails.setSalutation("Ms.");
       }
    }

    /**
     * Checks run in form order and return at the first empty value, so at most one toast shows per
     * press. Educational qualification and the relationship text are not checked. Address fields
     * are required only when the choice is N, and among them the state is not checked.
     */
    private void validateAndProceed() {

        if (TextUtils.isEmpty(nomineeDetails.getFirstName())){
            ToastUtils.show(activity, "Please enter First Name");
            return;
        }
        if (TextUtils.isEmpty(nomineeDetails.getLastName())){
            ToastUtils.show(activity, "Please enter Last Name");
            return;
        }

        if (TextUtils.isEmpty(nomineeDetails.getGender())){
            ToastUtils.show(activity, "Please select Gender");
            return;
        }

        if (TextUtils.isEmpty(nomineeDetails.getDob())){
            ToastUtils.show(activity, "Please select DOB");
            return;
        }

        if (TextUtils.isEmpty(nomineeDetails.getNationality())){
            ToastUtils.show(activity, "Please select Nationality");
            return;
        }

        if (TextUtils.isEmpty(nomineeDetails.getMaritalStatus())){
            ToastUtils.show(activity, "Please select marital status");
            return;
        }

        if (TextUtils.isEmpty(nomineeDetails.getRelationWithPi())){
            ToastUtils.show(activity, "Please select relationship with PI");
            return;
        }

        String addressSameAsPI=nomineeDetails.getAddressSameAsPI();
        if (TextUtils.isEmpty(addressSameAsPI)){
            ToastUtils.show(activity, "Please select address");
            return;
        }

        // "N" is stored when the nominee address differs from the PI address
        if (addressSameAsPI.equalsIgnoreCase("N")) {

            if (TextUtils.isEmpty(nomineeDetails.getAddressType())){
                ToastUtils.show(activity, "Please select address type");
                return;
            }

            if (TextUtils.isEmpty(nomineeDetails.getLine1())){
                ToastUtils.show(activity, "Please enter line 1");
                return;
            }

            if (TextUtils.isEmpty(nomineeDetails.getLine2())){
                ToastUtils.show(activity, "Please enter line 2");
                return;
            }

            if (TextUtils.isEmpty(nomineeDetails.getLine3())){
                ToastUtils.show(activity, "Please enter line 3");
                return;
            }

            if (TextUtils.isEmpty(nomineeDetails.getPinCode())){
                ToastUtils.show(activity, "Please enter pin code");
                return;
            }

            // The city is written to the model only by onResult, from the first city a lookup
            // returns.
            if (TextUtils.isEmpty(nomineeDetails.getCity())){
                ToastUtils.show(activity, "Please enter city");
                return;
            }

        }

        // The model goes into the same bundle that is passed to the next fragment below.
        arguments.putParcelable("health_life_nominee_detail", nomineeDetails);

        Gson gson = new Gson();

        // Logs the whole model as JSON before navigating.
        AppLogger.log("eclipse nominee detail", gson.toJson(nomineeDetails));

        BaseFragment nextFragment;

        // Minors need an appointee
        if (calculateAge(nomineeDetails.getDob())<18){
            nextFragment=new AppointeeDetailsFragment();
        }else{
            // putParcelable with null overwrites any appointee entry already in the shared bundle.
            arguments.putParcelable("health_life_appointee_detail", null);
            nextFragment=new ExistingInsuranceFragment();
        }
        ((MainActivity)getActivity()).replaceFragment(nextFragment, arguments, true);

    }

    private void setupSpinners() {

        if (!TextUtils.isEmpty(nomineeDetails.getDob())){
            dateText.setText(nomineeDetails.getDob());
        }

        // One adapter variable is reused for each array, and every spinner uses the same grey item
        // layout.
        ArrayAdapter<String> adapter=new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, genderOptions);
        genderSpinner.setAdapter(adapter);

          adapter=new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, nationalityOptions);
        nationalitySpinner.setAdapter(adapter);

        adapter=new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, maritalStatusOptions);
        maritalStatusSpinner.setAdapter(adapter);

       adapter=new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, relationOptions);
        relationSpinner.setAdapter(adapter);

       adapter=new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, eduQualificationOptions);
        eduQualificationSpinner.setAdapter(adapter);

       adapter=new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_grey, addressTypeOptions);
        addressTypeSpinner.setAdapter(adapter);


        // This prompt shows until the first lookup reply clears the list.
        cities.add(0, "Cities (Autofilled)");

        // Wraps the cities list itself, so later edits show once notifyDataSetChanged is called.
        cityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout_grey, cities);
        citySpinner.setAdapter(cityAdapter);

    }

    private void setListeners(){
        dateText.setOnClickListener(view -> showDatePicker());
        // All text fields share one watcher, which tells them apart by the changed text.
        firstNameField.addTextChangedListener(textWatcher);
        lastNameField.addTextChangedListener(textWatcher);
        relationshipField.addTextChangedListener(textWatcher);
        line1Field.addTextChangedListener(textWatcher);
        line2Field.addTextChangedListener(textWatcher);
        line3Field.addTextChangedListener(textWatcher);
        pinCodeField.addTextChangedListener(textWatcher);
        stateField.addTextChangedListener(textWatcher);
        maritalStatusSpinner.setOnItemSelectedListener(this);
        genderSpinner.setOnItemSelectedListener(this);
        nationalitySpinner.setOnItemSelectedListener(this);
        relationSpinner.setOnItemSelectedListener(this);
        eduQualificationSpinner.setOnItemSelectedListener(this);
        addressTypeSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        continueButton.setOnClickListener(this);
        yesButton.setOnCheckedChangeListener(this);
        noButton.setOnCheckedChangeListener(this);
    }

    /**
     * Seeds the picker from the label text. When the label is empty or still equals the
     * date_of_birth string resource, the picker opens on 1 January 1975. Otherwise the d-M-yyyy
     * label is parsed. The max date is set to now, and the chosen date returns through
     * dateSetListener.
     */
    private void showDatePicker() {

        DatePickerFragment datePickerFragment = new DatePickerFragment();

        Calendar calendar= Calendar.getInstance();
        String previousDate=dateText.getText().toString();

        Bundle dateArgs=new Bundle();

        datePickerFragment.setTitle("Enter Date of Birth");
        datePickerFragment.setMaxDate3(System.currentTimeMillis());

        if (TextUtils.isEmpty(previousDate) || previousDate.equalsIgnoreCase(getString(R.string.date_of_birth))) {
           int year=1975;
           // Month 0 is January in Calendar.
           int month=0;
           int day=1;

           calendar.set(Calendar.YEAR, year);
           calendar.set(Calendar.MONTH, month);
           calendar.set(Calendar.DAY_OF_MONTH, day);
       }else{
           String[] split=previousDate.split("-");
           int year=Integer.parseInt(split[2]);
           int month=Integer.parseInt(split[1]);
           int day=Integer.parseInt(split[0]);
           calendar.set(Calendar.YEAR, year);
           // The label month counts from 1 and Calendar's from 0, so 5-3-2007 sets MONTH to 2.
           calendar.set(Calendar.MONTH, month-1);
           calendar.set(Calendar.DAY_OF_MONTH, day);

        }

            // The month passed to the picker is the zero-based Calendar value.
            dateArgs.putInt("year",calendar.get(Calendar.YEAR));
            dateArgs.putInt("month",calendar.get(Calendar.MONTH));
            dateArgs.putInt("day",calendar.get(Calendar.DAY_OF_MONTH));
            datePickerFragment.setArguments(dateArgs);

        datePickerFragment.setOnDateSetListener(dateSetListener);
        datePickerFragment.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Dispatches on the spinner's id. Each case turns position 0 into an empty value so the
        // prompt counts as unset.
        switch (parent.getId()){
            case R.id.spnrGender: {
                switch (position){
                    // Gender is stored as the code M or F rather than the label.
                    case 1: nomineeDetails.setGender("M");
                        break;
                    case 2: nomineeDetails.setGender("F");
                        break;
                    default: nomineeDetails.setGender("");
                        break;
                }
            }
            break;

            case R.id.spnrNationality: {
                // Stores the chosen label itself: position 2 in nationality gives Non Resident
                // Indian.
                String nationality=position==0?"":parent.getAdapter().getItem(position).toString();
                nomineeDetails.setNationality(nationality);
            }
            break;

            case R.id.spnrMaritalStatus: {
                String maritalStatus=position==0?"":parent.getAdapter().getItem(position).toString();
                nomineeDetails.setMaritalStatus(maritalStatus);
            }
            break;

            case R.id.spnrRelationshipWithPi: {
                String relationWithPI=position==0?"":parent.getAdapter().getItem(position).toString();
                nomineeDetails.setRelationWithPi(relationWithPI);
            }
            break;

            case R.id.spnrEduQualification: {
                String eduQualification=position==0?"":parent.getAdapter().getItem(position).toString();
                nomineeDetails.setEducationalQualification(eduQualification);
            }
            break;

            // clearAddress resets this spinner to position 0, and selecting that position stores
            // an empty address type.
            case R.id.spnrAddressType: {
                String addressType=position==0?"":parent.getAdapter().getItem(position).toString();
                nomineeDetails.setAddressType(addressType);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Each edit is routed by the field whose text changed, so text set from code or restored is
     * stored too. onResult also writes the state into the model itself. stateField has no branch
     * here.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
           // Compares references: an EditText's getText returns the same Editable that the watcher
           // receives as s, so identity shows which field changed.
           if (firstNameField.getText() == s){
               nomineeDetails.setFirstName(s.toString());
           }
           else if (lastNameField.getText() == s)
           {
               nomineeDetails.setLastName(s.toString());
           }
            else if (relationshipField.getText() == s){
                nomineeDetails.setRelation(s.toString());
           }
            else if (line1Field.getText() == s){
                nomineeDetails.setLine1(s.toString());
           }
            else if (line2Field.getText() == s){
                nomineeDetails.setLine2(s.toString());
            }
            else if (line3Field.getText() == s){
                nomineeDetails.setLine3(s.toString());
            }
            else if (pinCodeField.getText() == s){
                // Look up state and cities once a full pin code is entered
                if (pinCodeField.length()==6){
                    // Nothing is stored until the field holds six characters. Editing 400001 down
                    // to 40000 leaves 400001 in the model.
                    nomineeDetails.setPinCode(s.toString());
                    fetchPinCodeDetails(s.toString());
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Sends the pin code as a query parameter. The ResponseHandler made here carries request code
     * 1, which onResult uses to recognise the reply.
     */
    public void fetchPinCodeDetails(String pinCode) {


        String url = "https://app-backend.example/api/plans/getpostcodedetails?source=android&postcode=" + pinCode;

        FormStringRequest formStringRequest = FormStringRequest.newGet(url, new ResponseHandler(this, 1), activity);

        ((MainApplication) activity.getApplication()).getDataStore().addToRequestQueue(formStringRequest, url);
    }

    @Override
    public void onResult(String response, boolean success, int requestCode) {
        // The success flag is not consulted, and the outcome is read from the parsed status field.
        // Any exception while parsing or applying the result is caught, printed and reported to
        // the user.
        if (requestCode == 1){

            try {
                Gson gson=new Gson();
                PinCode pinCode = gson.fromJson(response, PinCode.class);
                // Old state and cities are cleared before the reply is applied, so a new pin code
                // replaces them rather than adding to them.
                clearPinCodeResult();

                PinCode.Data data=pinCode.getData();
                // A false status shows the server's error text. A true status with no data leaves
                // everything cleared.
                if (pinCode.getStatus()) {
                    if (data!=null) {

                        cities.addAll(data.getCity());
                        stateField.setText(data.getState());
                        nomineeDetails.setState(data.getState());
                        if (cities.size()>0) {
                            // The first returned city becomes the model's city: for cities [A, B],
                            // A is stored.
                            nomineeDetails.setCity(cities.get(0));
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                }
                else{

                    String error=pinCode.getError();
                    Toast.makeText(activity,error, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // A failed parse or apply also clears, so no partial result stays on screen.
                clearPinCodeResult();
                Toast.makeText(activity, "Unable to fetch pin code details", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
