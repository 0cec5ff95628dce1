/*
 * Collects a student's education and sponsor details, checks them, and passes them on to
 * QuotationPolicyDetailsFragment along with the quotation values this fragment received as
 * arguments. The view is inflated once and reused when the fragment's view is recreated, so
 * entered values survive. The date-of-birth field opens a DatePickerFragment whose listener writes
 * the date as day-month-year, and showDatePicker parses that same text back when the picker
 * reopens. On Continue the three validators run in order. Only when all of them pass is
 * resultBundle filled and handed to MainActivity with the next fragment.
 */
package com.valnodor.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.ui.dialogue.DatePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class AdditionalInformationFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,View.OnClickListener {
    /**
     * Cached across onCreateView calls, so the form and its entered text are reused rather than
     * inflated again.
     */
    private View rootView;
    private Button continueButton;
    private EditText institutionNameInput, courseNameInput, instituteAddressInput, sponsorNameInput, countryInput;
    private TextView dobView;
    /**
     * Made once with the view and reused, so each Continue press overwrites the same keys.
     */
    private Bundle resultBundle;
    private Spinner relationSpinner;
    private String packageId;
    private String sumInsured;
    private String endDate;
    private String planType,subPackageId,addOn,studentExploreStartDate;
    private ArrayList<CreateMemberDetailModel> memberDetails;
    /**
     * Position 0 is a placeholder that validateRelation rejects; the other labels must match the
     * names toRelationCode checks.
     */
    private String relations[] = {"Relationship", "Spouse",
            "Son", "Daughter", "Father", "Mother", "Brother", "Sister", "Grand Mother",
            "Grand Father", "Grand Son", "Grand Daughter", "Father In Law", "Mother In Law",
            "Daughter In Law", "Uncle", "Auntie"};

    public AdditionalInformationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            resultBundle = new Bundle();
            rootView = inflater.inflate(R.layout.fragment_additional_information, null);
            institutionNameInput =  rootView.findViewById(R.id.edtNameInstitute);
            courseNameInput =  rootView.findViewById(R.id.edtEduCouseName);
            instituteAddressInput = rootView.findViewById(R.id.edtEduInstituteAddress);
            countryInput = rootView.findViewById(R.id.edtCountry);
            sponsorNameInput = rootView.findViewById(R.id.edtSponserName);
            dobView =  rootView.findViewById(R.id.txvDob);
            continueButton = rootView.findViewById(R.id.btnContinue);
            dobView.setOnClickListener(this);
            continueButton.setOnClickListener(this);
            relationSpinner = rootView.findViewById(R.id.spnRelation);
            relationSpinner.setOnItemSelectedListener(this);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout_grey, relations);
            relationSpinner.setAdapter(adapter);
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container; the framework can then add it again without throwing.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;
    }

    /**
     * DatePicker months start at 0, so one is added. No zero padding is used: 5 March 2001 becomes
     * "5-3-2001", the form that showDatePicker splits on "-".
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dobView.setText(String.valueOf(dayOfMonth) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(year));

        }
    };

    /**
     * Nothing happens on selection; the spinner is read when Continue is pressed.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * @param tv Depending on the argument selected, the function call DatePickerFragment
     *           and holds/sets selected date into the textview
     */
    private void showDatePicker(TextView tv) {
        DatePickerFragment date = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        // Only the date-of-birth view gets a title, a start date and the listener; any other view
        // would open a picker without them.
        if (tv == dobView) {
            date.setTitle("Enter Date of Birth");
            date.setMaxDate3(System.currentTimeMillis());
            String getdob = dobView.getText().toString();
            if (!TextUtils.isEmpty(getdob)) {
                // Splits the stored day-month-year text: "5-3-2001" gives day 5, month index 2 and
                // year 2001.
                String s[] = getdob.split("-");
                final int date1 = Integer.valueOf(s[0]);
                final int month = Integer.valueOf(s[1]);
                final int year1 = Integer.valueOf(s[2]);
                calender.set(Calendar.YEAR, year1);
                calender.set(Calendar.MONTH, month - 1);
                calender.set(Calendar.DAY_OF_MONTH, date1);
            } else if (getdob.equalsIgnoreCase(getString(R.string.dob_of_eldest_mem)) || TextUtils.isEmpty(getdob)) {
                calender.set(Calendar.YEAR, 1975);
                calender.set(Calendar.MONTH, 0);
                calender.set(Calendar.DAY_OF_MONTH, 1);
            }
            // The picker's start date is passed as year, zero-based month and day.
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            date.setArguments(args);
            date.setOnDateSetListener(dateSetListener);
        }
        date.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txvDob:
                showDatePicker(dobView);
                break;
            case R.id.btnContinue:
                // && stops at the first failing check, so only one toast appears per press.
                boolean validateFields = validateInstituteDetails() &&
                        validateDateOfBirth() && validateRelation();
                if (validateFields) {
                    String sponsorName = sponsorNameInput.getText().toString();
                    String countryField = countryInput.getText().toString();
                    String address = instituteAddressInput.getText().toString();
                    String courseDetails = courseNameInput.getText().toString();
                    String sponsorDOB = dobView.getText().toString();
                    // Converts the label to its code, e.g. "Father In Law" becomes "FLAW".
                    String relationShip = toRelationCode(relationSpinner.getSelectedItem().toString());
                    String universityName = institutionNameInput.getText().toString();

                    // Incoming values are read from the arguments only when validation passes, so
                    // the arguments must be set before this fragment is shown.
                    memberDetails = getArguments().getParcelableArrayList("memberDetailList");
                    endDate = getArguments().getString("endDate");
                    subPackageId = getArguments().getString("subPackageId");
                    addOn = getArguments().getString("addOn");
                    studentExploreStartDate = getArguments().getString("studentExploreStartdate");
                    packageId = getArguments().getString("packageId");
                    planType = getArguments().getString("planType");

                    // Missing int and boolean arguments read as 0 and false.
                    int numberOfMembers = getArguments().getInt("members");
                    sumInsured = getArguments().getString("sum_insured");
                    String tenure = getArguments().getString("tenure");
                    boolean withoutNCB = getArguments().getBoolean("withoutNCB");
                    int ncbDiscount = getArguments().getInt("ncb");
                    resultBundle.putString("sum_insured", sumInsured);
                    resultBundle.putString("tenure", tenure);
                    resultBundle.putString("planType", planType);
                    resultBundle.putInt("members", numberOfMembers);
                    resultBundle.putParcelableArrayList("memberDetailList", memberDetails);

                    resultBundle.putString("tripType",getArguments().getString("tripType"));
                    resultBundle.putString("maxDuration",getArguments().getString("maxDuration"));
                    resultBundle.putString("travellingTo",getArguments().getString("travellingTo"));
                    resultBundle.putString("travelStartDate",getArguments().getString("travelStartDate"));
                    resultBundle.putString("travelEndDate",getArguments().getString("travelEndDate"));
                    resultBundle.putBoolean("withoutNCB", withoutNCB);
                    resultBundle.putInt("ncb", ncbDiscount);
                   // The PED flag is forwarded only for these two plan names, and the second one
                   // also forwards posTravelGeoCd.
                   if(planType.equalsIgnoreCase("Student Explore")){
                       boolean isPed = getArguments().getBoolean("isPedNo");
                       resultBundle.putBoolean("isPedNo",isPed);
                   }
                   if(planType.equalsIgnoreCase("Pos Student Explore")){
                       boolean isPed = getArguments().getBoolean("isPedNo");
                       resultBundle.putBoolean("isPedNo",isPed);
                       resultBundle.putString("posTravelGeoCd",getArguments().getString("posTravelGeoCd"));
                   }
                    resultBundle.putString("sponsorName",sponsorName);
                    resultBundle.putString("countryField",countryField);
                    // "address" is sent empty; the typed institute address goes under
                    // "universityAddress".
                    resultBundle.putString("address","");
                    resultBundle.putString("courseDetails",courseDetails);
                    resultBundle.putString("sponsorDOB",sponsorDOB);
                    resultBundle.putString("universityAddress",address);
                    resultBundle.putString("relationShip",relationShip);
                    resultBundle.putString("university",universityName);
                    resultBundle.putString("packageId",packageId);
                    resultBundle.putString("subPackageId",subPackageId);
                    // The start date read from "studentExploreStartdate" is forwarded as
                    // "policyStartDate", and endDate is forwarded as "policyEndDate".
                    resultBundle.putString("policyStartDate",studentExploreStartDate);
                    resultBundle.putString("addOn",addOn);
                    resultBundle.putString("policyEndDate",endDate);

                    // Sp_Code is copied only when the arguments contain it. After this,
                    // resultBundle is handed to MainActivity.replaceFragment with a new
                    // QuotationPolicyDetailsFragment.
                    if (getArguments().containsKey("Sp_Code")) {
                        resultBundle.putString("Sp_Code", getArguments().getString("Sp_Code"));
                    }

                    ((MainActivity)activity).replaceFragment(new QuotationPolicyDetailsFragment(), resultBundle, true);
                }
                break;

        }
    }

    /**
     * Checks the fields in screen order and shows a toast only for the first empty one; returns
     * true only when all five hold text.
     */
    private boolean validateInstituteDetails() {
        if (TextUtils.isEmpty(institutionNameInput.getText())) {
            ToastUtils.show(activity, "Please enter Institute Name");
        }else if(TextUtils.isEmpty(courseNameInput.getText())){
            ToastUtils.show(activity, "Please enter Course Name");
        }else if(TextUtils.isEmpty(instituteAddressInput.getText())) {
            ToastUtils.show(activity, "Please enter Institute Address");
        } else if(TextUtils.isEmpty(countryInput.getText())) {
            ToastUtils.show(activity, "Please Enter Country Name");
        } else if(TextUtils.isEmpty(sponsorNameInput.getText())) {
            ToastUtils.show(activity, "Please enter Sponser Name");
        } else {
            return true;
        }
        return false;
    }


    /**
     * Rejects empty text and the date_of_birth placeholder string, comparing without regard to
     * case.
     */
    private boolean validateDateOfBirth() {
        String dob = dobView.getText().toString();
        if (TextUtils.isEmpty(dob) || dob.equalsIgnoreCase(getResources().getString(R.string.date_of_birth))) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.select_date));
        } else {
            return true;
        }
        return false;
    }

    private boolean validateRelation() {
        // ArrayAdapter uses the position as the item id, so id 0 is the "Relationship"
        // placeholder.
        if ((int) relationSpinner.getSelectedItemId() == 0) {
            ToastUtils.show(activity, "Please select the Relation");
            return false;
        }
        return true;
    }

    /**
     * Maps a spinner label to its code, ignoring case; any unmatched label, including the
     * placeholder, gives an empty string.
     */
    public String toRelationCode(String relationCode) {
        String loutput ="";
        if (relationCode.equalsIgnoreCase("Spouse"))
            loutput = "SPSE";
        else if (relationCode.equalsIgnoreCase("Son"))
            loutput = "SONM";
        else if (relationCode.equalsIgnoreCase("Daughter"))
            loutput = "UDTR";
        else if (relationCode.equalsIgnoreCase("Father"))
            loutput = "FATH";
        else if (relationCode.equalsIgnoreCase("Mother"))
            loutput = "MOTH";
        else if (relationCode.equalsIgnoreCase("Brother"))
            loutput = "BOTH";
        else if (relationCode.equalsIgnoreCase("Sister"))
            loutput = "SIST";
        else if (relationCode.equalsIgnoreCase("Grand Mother"))
            loutput = "GMOT";
        else if (relationCode.equalsIgnoreCase("Grand Father"))
            loutput = "GFAT";
        else if (relationCode.equalsIgnoreCase("Grand Son"))
            loutput = "GSON";
        else if (relationCode.equalsIgnoreCase("Grand Daughter"))
            loutput = "GDAU";
        else if (relationCode.equalsIgnoreCase("Father In Law"))
            loutput = "FLAW";
        else if (relationCode.equalsIgnoreCase("Mother In Law"))
            loutput = "MLAW";
        else if (relationCode.equalsIgnoreCase("Daughter In Law"))
            loutput = "DLAW";
        else if (relationCode.equalsIgnoreCase("Uncle"))
            loutput = "UNCL";
        else if (relationCode.equalsIgnoreCase("Auntie"))
            loutput = "AUNT";
        return loutput;
    }

}
