/*
 * Collects whether the user has an e-IA account and, if the answer is "Yes", the account number
 * and repository, then moves on to EmploymentDetails. Both spinner callbacks and the text watcher
 * write straight into one shared insuranceRequest, so the model always holds the latest input.
 * Continue checks that model in proceedToNext, copies the incoming health_life_* arguments into a
 * new bundle, and adds the request as a JSON string. The views must be bound in onCreateView
 * before the adapters and listeners are attached, because both of those steps use the bound
 * fields.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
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

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.InsuranceRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;

import callback.ResponseHandler;

public class InsuranceFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        ResponseHandler.ResultCallback {
    private View rootView;
    private EditText insuranceNumberEdit;
    private Spinner eiaAccountSpinner, repositorySpinner;
    private Button continueButton;
    /**
     * Index 0 is a prompt, not an answer: onItemSelected stores "" for it, so proceedToNext
     * rejects it as "no selection". Index 1 must stay the literal "Yes", because validation
     * compares the stored text with "Yes".
     */
    private String[] eiaAccountOptions={"Do you have e-IA Account","Yes","No"};
    /**
     * As with the account spinner, index 0 is a prompt and maps to an empty repository, which
     * fails validation when the account answer is "Yes".
     */
    private String[] repositoryOptions={"Choose any one of the e-Repository", "CAMSRep - CAMS Insurance Repository & Services", "NDML - NSDL Data MAnagement Services Limited", "KARVY","SCHIL - Stock Holding Corporation of India Limited","CIRL - Central Insurance Repository Limited"};
    private View insuranceNumberView;
    View repositoryView;
    /**
     * Single request object shared by the spinner callbacks, the text watcher and proceedToNext.
     */
    private InsuranceRequestModel insuranceRequest=new InsuranceRequestModel();;
    private void bindViews()
    {
        insuranceNumberEdit=(EditText)rootView.findViewById(R.id.edtInsuranceNumber);
        eiaAccountSpinner=(Spinner)rootView.findViewById(R.id.spnrEAIAccount);
        repositorySpinner=(Spinner)rootView.findViewById(R.id.spnrRepository);
        continueButton=(Button)rootView.findViewById(R.id.btnContinue);
        insuranceNumberView=rootView.findViewById(R.id.viewInsuranceNumber);
        repositoryView=rootView.findViewById(R.id.viewrepository);

    }

    private void proceedToNext() {

        // Validation runs in order and stops at the first failure with a toast, so only one
        // message is shown per tap.
        if(TextUtils.isEmpty(insuranceRequest.getEiaAccount()))
        {
            ToastUtils.show(activity, "Please select e-IA account");
        return;

        }

        // The number and repository are required only for "Yes". With "No", those fields are
        // hidden and both checks are skipped.
        if(insuranceRequest.getEiaAccount().equalsIgnoreCase("Yes")
                && TextUtils.isEmpty(insuranceRequest.getEiaNo()) ) {

            ToastUtils.show(activity, "Please enter e-IA Number");
            return;
        }
        if(insuranceRequest.getEiaAccount().equalsIgnoreCase("Yes")
                && TextUtils.isEmpty(insuranceRequest.getEiaRepository()) ) {
            ToastUtils.show(activity, "Please select e-IA repository");
            return;
        }
        Bundle data2pass = new Bundle();
        // Without arguments, the next screen gets only health_life_insurance_detail. With
        // arguments, every earlier step's value is forwarded under the same key.
        if(getArguments() != null) {
            PolicyDetailHealthLifeRequestModel policy = getArguments().getParcelable("health_life_policy");
            Parcelable policyServer = getArguments().getParcelable("health_life_policy_server");
            String proposersDetail = getArguments().getString("health_life_proposer_detail");
            String familyDetail = getArguments().getString("health_life_family_detail");
            String localAddress = getArguments().getString( "health_life_local_address" );
            String permanentAddress = getArguments().getString("health_life_permanent_address");
            String juridictionAddress = getArguments().getString( "health_life_juridiction_address" );
            String addressProof = getArguments().getString( "health_life_address_proof" );
            data2pass .putParcelable("health_life_policy", policy);
            data2pass .putParcelable("health_life_policy_server", policyServer);
            data2pass .putString("health_life_proposer_detail", proposersDetail);
            data2pass .putString("health_life_family_detail", familyDetail);
            data2pass .putString("health_life_local_address", localAddress);
            data2pass .putString("health_life_permanent_address", permanentAddress);
            data2pass .putString("health_life_juridiction_address", juridictionAddress);
            data2pass.putString("health_life_address_proof", addressProof);
        }

        // The whole request, including any fields left empty, is serialised with Gson so the next
        // screen can rebuild it from one string.
        String insuranceDetail = new Gson().toJson(insuranceRequest);
        data2pass.putString("health_life_insurance_detail", insuranceDetail);
        EmploymentDetails scr = new EmploymentDetails();
        ((MainActivity) getActivity()).replaceFragment( scr, data2pass,true );
    }

    private void setupAdapters()
    {
        ArrayAdapter<String > adapter=new ArrayAdapter<>(getActivity(),R.layout.spinner_layout_grey,eiaAccountOptions);
        eiaAccountSpinner.setAdapter(adapter);

        adapter=new ArrayAdapter<String>(getActivity(),R.layout.spinner_layout_grey,repositoryOptions);
        repositorySpinner.setAdapter(adapter);
    }

    private void setupListeners()
    {
        continueButton.setOnClickListener(this);
        insuranceNumberEdit.addTextChangedListener(eiaNoWatcher);

        eiaAccountSpinner.setOnItemSelectedListener(this);
        repositorySpinner.setOnItemSelectedListener(this);
    }
    @Override
    public void onResult(String action, boolean success, int result) {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.btnContinue:
                proceedToNext();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
    ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate( R.layout.fragment_insurance, null);
        bindViews();
        setupAdapters();
        setupListeners();
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if(parent.getId()== R.id.spnrEAIAccount)
        {
            // Example: picking "No" (position 2) stores "No", and picking the prompt (position 0)
            // stores "". The stored value is the adapter's text, not the index.
            insuranceRequest.setEiaAccount(position==0?"":parent.getAdapter().getItem(position).toString());
            // Position 1 ("Yes") shows the number field, the repository spinner and their
            // companion views.
            if(position==1) {
                insuranceNumberEdit.setVisibility(View.VISIBLE);
                insuranceNumberView.setVisibility(View.VISIBLE);
                repositorySpinner.setVisibility(View.VISIBLE);
                repositoryView.setVisibility(View.VISIBLE);
            }

            if(position==2)
            {
                // Clearing the text triggers eiaNoWatcher, which resets the stored e-IA number to
                // "" before the field is hidden.
                insuranceNumberEdit.setText("");
                insuranceNumberEdit.setVisibility(View.GONE);
                insuranceNumberView.setVisibility(View.GONE);
                repositorySpinner.setVisibility(View.GONE);
                repositoryView.setVisibility(View.GONE);
            }
        }
        else if(parent.getId()==R.id.spnrRepository)
        {
            insuranceRequest.setEiaRepository(position==0?"":parent.getAdapter().getItem(position).toString());
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Keeps insuranceRequest.eiaNo in step with the number field as the user types. The reference
     * check below accepts only changes coming from that field's own text.
     */
    private TextWatcher eiaNoWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Every change of the field's text is copied into the request, including text set by
            // code or restored while the field is unfocused.
            if(insuranceNumberEdit.getText() == s)
            insuranceRequest.setEiaNo(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
};
}
