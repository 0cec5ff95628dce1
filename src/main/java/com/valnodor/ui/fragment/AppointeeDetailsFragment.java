/*
 * Collects an appointee's details for a health-life plan form and passes them on to the next
 * screen. Text watchers, spinner selection callbacks and a date picker each write straight into
 * one AppointeeDetailRequestModel as the user edits. The two radio groups are read into that model
 * only when Continue is pressed. Continue then checks the required fields in a fixed order and
 * toasts the first one missing; otherwise it adds the model to the incoming arguments bundle and
 * asks MainActivity to show ExistingInsuranceFragment with it. The inflated view is cached, so
 * views are bound and listeners attached once per fragment instance.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.AppointeeDetailRequestModel;
import com.valnodor.ui.dialogue.DatePickerFragment;
import com.valnodor.util.AppLogger;

import callback.ResponseHandler;

import java.util.Calendar;

public class AppointeeDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResponseHandler.ResultCallback, CompoundButton.OnCheckedChangeListener {

    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private Spinner genderSpinner;
    private TextView dobView;
    private Spinner relationshipSpinner;
    private Button continueButton;
    private View rootView;
    private RadioGroup salutationGroup;
    private RadioGroup signChoiceGroup;
    private RadioButton yesRadio;
    private RadioButton noRadio;
    private RadioButton mrRadio;
    private RadioButton mrsRadio;
    private RadioButton msRadio;
    /**
     * Bundle taken from getArguments; the filled model is added to it and this same bundle is
     * forwarded to the next fragment, so whatever it already holds travels along.
     */
    Bundle arguments;
    /**
     * Position 0 is a hint label, not a value; onItemSelected maps positions 1 and 2 to the gender
     * codes.
     */
    private String[] genderItems = new String[]{
            "Gender",
            "Male",
            "Female",
    };

    /**
     * Entries are shown in the relationship spinner as written; position 0 is a hint and is stored
     * as no selection, while any other position stores the entry text itself.
     */
    private String[] relationshipItems = new String[]{
            "Relationship with Nominee",
            "Aunt - Female",
            "",
            "Brother-in-law Male",
            "Charitable Institute  - Male as well as female",
            "Company - Male as well as female",
            "Cousin - Male as well as female",
            "Daughter - Female",
            "Daughter-in-law - Female",
            "Employer - Male as well as female",
            "Father - Male",
            "Father-in-law  -Male",
            "Financier - Male as well as female",
            "Firm - Male as well as female",
            "Granddaughter - Female",
            "Grandfather - Male",
            "Grandmother - Female",
            "Grandson - Male",
            "Karta - Male as well as female",
            "Legal Guardian- Male as well as female",
            "Mother - Female",
            "Mother-in-law - Female",
            "Nephew - Male",
            "Niece - Female",
            "Others - Male as well as female",
            "Sister - Female",
            "Sister-in-law - Female",
            "",
            "",
            "Spouse - Male as well as female",
            "Step-daughter - Female",
            "Step-father - Male",
            "Step-mother - Female",
            "Step-son - Male",
            "Trust- Male as well as female",
            "Uncle - Male"
    };
    /**
     * Single model shared by every listener; it is filled step by step and outlives view
     * re-creation because it belongs to the fragment instance.
     */
    private AppointeeDetailRequestModel requestModel = new AppointeeDetailRequestModel();


    // Date is shown and stored as day-month-year
    DatePickerDialog.OnDateSetListener dobListener = (view, year, monthOfYear, dayOfMonth) -> {
        // DatePicker months are zero-based, so picking 5 March 1990 arrives as month 2 and is
        // written as "5-3-1990"; no zero padding is added, and showDatePicker parses this same
        // format back.
        monthOfYear += 1;
        dobView.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
        requestModel.setDob(dayOfMonth + "-" + monthOfYear + "-" + year);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call and then reused; passing null as the parent
        // means layout params from the container are not applied at inflate time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_appointee_details, null);
            if (getArguments() != null) {
                arguments = getArguments();
            }
            // Order matters: views must be bound before populateFields and setListeners
            // dereference them.
            bindViews();
            populateFields();
            setListeners();
        } else {
            // A cached view may still be attached to its previous parent, and the new container
            // would throw when adding a child that already has a parent, so it is detached first.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    private void bindViews() {
        firstNameEdit = (EditText) rootView.findViewById(R.id.edtFirstName);
        lastNameEdit = (EditText) rootView.findViewById(R.id.edtLastName);
        genderSpinner = (Spinner) rootView.findViewById(R.id.spnrGender);
        dobView = (TextView) rootView.findViewById(R.id.txvDate);
        relationshipSpinner = (Spinner) rootView.findViewById(R.id.spnrRelationshipWithNominee);
        continueButton = (Button) rootView.findViewById(R.id.btnContinue);
        yesRadio = (RadioButton) rootView.findViewById(R.id.rdYes);
        noRadio = (RadioButton) rootView.findViewById(R.id.rdNo);
        mrRadio = (RadioButton) rootView.findViewById(R.id.rd_mr);
        mrsRadio = (RadioButton) rootView.findViewById(R.id.rd_mrs);
        msRadio = (RadioButton) rootView.findViewById(R.id.rd_ms);
        salutationGroup = (RadioGroup) rootView.findViewById(R.id.rlSalutation);
        signChoiceGroup = (RadioGroup) rootView.findViewById(R.id.rgSignChoice);
    }

    private void updateSalutation() {
        // With no button checked the id is -1, no case matches and the model keeps its earlier
        // salutation.
        Integer checkedId = salutationGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rd_mr:
                requestModel.setSalutation("");
                break;
            case R.id.rd_mrs:
                requestModel.setSalutation("");
                break;
            case R.id.rd_ms:
                requestModel.setSalutation("");
                break;
        }

    }

    private void updateSignature() {
        // Only the Yes button records "Yes"; No and an unchecked group both fall to an empty
        // answer, so the default branch also overwrites any earlier choice.
        Integer checkedId = signChoiceGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rdYes:
                requestModel.setSignatureAccepting("Yes");
                break;
            case R.id.rdNo:
                requestModel.setSignatureAccepting("");
                break;
            default:
                requestModel.setSignatureAccepting("");
                break;


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnContinue:
                // The radio groups have no listeners attached, so their state is copied into the
                // model here, just before validation reads it.
                updateSalutation();
                updateSignature();
                validateAndContinue();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResult(String response, boolean isSuccess, int requestCode) {

    }

    private void validateAndContinue() {
        // Checks run in form order and stop at the first empty field, so only one toast shows per
        // press; salutation and signature are not checked.
        if (TextUtils.isEmpty(requestModel.getFirstName())) {
            ToastUtils.show(activity, "Please enter First Name");
        } else if (TextUtils.isEmpty(requestModel.getLastName())) {
            ToastUtils.show(activity, "Please enter Last Name");
        } else if (TextUtils.isEmpty(requestModel.getGender())) {
            ToastUtils.show(activity, "Please select Gender");
        } else if (TextUtils.isEmpty(requestModel.getDob())) {
            ToastUtils.show(activity, "Please select DOB");
        } else if (TextUtils.isEmpty(requestModel.getRelationshipWithNominee())) {
            ToastUtils.show(activity, "Please select Relation with nominee");
        } else {
            // Logs the model as JSON before it is handed on.
            AppLogger.log("eclipse apointee detail", new Gson().toJson(requestModel));
            // Stored as a Parcelable under this key for the next fragment to read.
            arguments.putParcelable("health_life_appointee_detail", requestModel);
            ((MainActivity) getActivity()).replaceFragment(new ExistingInsuranceFragment(), arguments, true);

        }

    }


    private void populateFields() {
        // Restores an earlier chosen date into the label when the model already has one.
        if (!TextUtils.isEmpty(requestModel.getDob()))
            dobView.setText(requestModel.getDob());
        // Both spinners start at position 0, the hint entry, which onItemSelected stores as no
        // value.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_layout_grey, genderItems);
        genderSpinner.setAdapter(adapter);
        ArrayAdapter<String> relationshipAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_layout_grey, relationshipItems);
        relationshipSpinner.setAdapter(relationshipAdapter);

    }

    private void setListeners() {

        // One watcher serves both name fields; it tells them apart by comparing the changed
        // Editable with each field's text object.
        dobView.setOnClickListener(v -> showDatePicker());
        firstNameEdit.addTextChangedListener(nameWatcher);
        lastNameEdit.addTextChangedListener(nameWatcher);
        genderSpinner.setOnItemSelectedListener(this);
        relationshipSpinner.setOnItemSelectedListener(this);
        continueButton.setOnClickListener(this);
    }

    private void showDatePicker() {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        dialogFragment.setTitle("Enter Date of Birth");
        // Dates after the current moment cannot be picked.
        dialogFragment.setMaxDate3(System.currentTimeMillis());
        String datePrevValue = dobView.getText().toString();
        // The label holds either nothing, the placeholder string, or a date written by
        // dobListener; the first two cases open the picker at 1 January 1975.
        if (TextUtils.isEmpty(datePrevValue)
                || datePrevValue.equalsIgnoreCase(getString(R.string.date_of_birth))) {

            calender.set(Calendar.YEAR, 1975);
            calender.set(Calendar.MONTH, 0);
            calender.set(Calendar.DAY_OF_MONTH, 1);

        } else {
            // Parses the day-month-year text back, so "5-3-1990" gives day 5, month index 2 and
            // year 1990, reopening the picker on the last chosen date.
            String dateSplit[] = datePrevValue.split("-");
            int date = Integer.parseInt(dateSplit[0]);
            int month = Integer.parseInt(dateSplit[1]);
            int year = Integer.parseInt(dateSplit[2]);
            calender.set(Calendar.YEAR, year);
            calender.set(Calendar.MONTH, month - 1);
            calender.set(Calendar.DAY_OF_MONTH, date);
        }
        // The month is passed zero-based, as read from Calendar.
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        dialogFragment.setArguments(args);
        dialogFragment.setOnDateSetListener(dobListener);
        dialogFragment.show(getFragmentManager(), "Date Picker");

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
        switch (parent.getId()) {

            case R.id.spnrGender:
                // Position 1 stores "M" and 2 stores "F"; the hint at 0 or any other position
                // clears the gender so validation rejects it.
                switch (position) {

                    case 1:
                        requestModel.setGender("M");
                        break;


                    case 2:
                        requestModel.setGender("F");
                        break;


                    default:
                        requestModel.setGender("");

                        break;

                }
                break;
            case R.id.spnrRelationshipWithNominee:

                // Position 0 is the hint and clears the value; otherwise the displayed entry text
                // is stored unchanged.
                if (position != 0) {
                    String item = parent.getAdapter().getItem(position).toString();
                    requestModel.setRelationshipWithNominee(item);
                } else
                    requestModel.setRelationshipWithNominee("");
                break;
            default:
                break;
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Assigned at construction, so it is ready when setListeners attaches it to both name fields.
     */
    private TextWatcher nameWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Identity comparison works because each EditText passes its own Editable to its
            // watchers, so the text goes to the matching model field.
            if (firstNameEdit.getText() == s)
                requestModel.setFirstName(s.toString());
            else if (lastNameEdit.getText() == s)
                requestModel.setLastName(s.toString());
            else if (relationshipSpinner.hasFocus())
                requestModel.setRelationshipWithNominee(s.toString());
        }
    };


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
