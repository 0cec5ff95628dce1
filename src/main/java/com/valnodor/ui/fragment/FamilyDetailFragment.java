/*
 * Collects the names of the proposer's father, mother, mother's maiden name and spouse for a
 * health-life proposal, then passes them to the contact-detail step. onCreateView parses the
 * proposer JSON from the arguments and binds the views. It then uses the proposer's gender and
 * marital status to show or hide the maiden-name and spouse sections. A shared text watcher copies
 * each field's text into one FamilyDetailRequestModel as the user types, so that model, not the
 * views, is what gets validated. On Continue, salutations are read from the radio buttons, the
 * model is checked in a fixed order, and on success it is serialized with Gson and forwarded with
 * the incoming arguments to ContactDetailFragment.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.ProposerDetailRequestModel;
import com.valnodor.model.healthlifeplan.FamilyDetailRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeRequestModel;
import com.valnodor.model.healthlifeplan.PolicyDetailHealthLifeResponseModel;
import com.valnodor.util.AppLogger;

import callback.ResponseHandler;

public class FamilyDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        ResponseHandler.ResultCallback {

    private View              rootView;
    /**
     * The single model behind the form, filled in piece by piece by the text watcher and
     * collectSalutations. validateAndContinue reads only this object, so a field whose text never
     * changed leaves its value null and fails the empty check.
     */
    private FamilyDetailRequestModel familyDetail = new FamilyDetailRequestModel();
    private Button            continueButton;

    private EditText          fatherFirstNameField, fatherLastNameField, motherFirstNameField, motherLastNameField,
                    maidenFirstNameField, maidenLastNameField, spouseFirstNameField,
                    spouseLastNameField;

    private RadioGroup        motherSalutationGroup, maidenSalutationGroup;

    /**
     * spouseRadio is one button whose label is set to Mrs or Mr at runtime, not a choice between
     * two buttons.
     */
    private RadioButton       motherMrsRadio, motherMsRadio, maidenMrsRadio, maidenMsRadio, spouseRadio;
    TextView                  spouseLabel, mothersMaidenNameLabel;

    CardView                  mothersMaidenNameCard, spouseCard;

    /**
     * Copied from proposer in applyMaritalVisibility and reused by collectSalutations and
     * validateAndContinue, so those methods depend on onCreateView having run first.
     */
    String gender;
    String maritalStatus;
    /**
     * Parsed from the JSON string in the arguments; only its gender and marital status are used
     * here.
     */
    ProposerDetailRequestModel proposer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_family_detail, null);
        Bundle bundle = getArguments();
        Gson gson = new Gson();
        // The proposer arrives as a JSON string rather than a parcelable, and validateAndContinue
        // forwards the same string unchanged.
        String proposerDetail = bundle.getString("health_life_proposer_detail");
        proposer = gson.fromJson(proposerDetail, ProposerDetailRequestModel.class);

        ((MainActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.proposal_form), false);
        // Views must be bound before applyMaritalVisibility toggles the cards. Listeners go on
        // last, and changing visibility does not touch any field's text.
        bindViews();
        initPlaceholder();
        applyMaritalVisibility();
        bindListeners();

        return rootView;
    }

    /**
     * Looks up every widget once. All later methods use these references and assume the layout
     * contains each id.
     */
    private void bindViews() {
        fatherFirstNameField = (EditText) rootView.findViewById(R.id.edtFatherFirstName);
        fatherLastNameField = (EditText) rootView.findViewById(R.id.edtFatherLastName);
        motherFirstNameField = (EditText) rootView.findViewById(R.id.edtMotherFirstName);
        motherLastNameField = (EditText) rootView.findViewById(R.id.edtMotherLastName);
        maidenFirstNameField = (EditText) rootView.findViewById(R.id.edtMaidenFirstName);
        maidenLastNameField = (EditText) rootView.findViewById(R.id.edtMaidenLastName);
        spouseFirstNameField = (EditText) rootView.findViewById(R.id.edtSpouseFirstName);
        spouseLastNameField = (EditText) rootView.findViewById(R.id.edtSpouseLastName);

        motherSalutationGroup = (RadioGroup) rootView.findViewById(R.id.rgMotherSalutation);
        maidenSalutationGroup = (RadioGroup) rootView.findViewById(R.id.rgMaidenSalutation);

        motherMrsRadio = (RadioButton) rootView.findViewById(R.id.rdMotherMrs);
        motherMsRadio = (RadioButton) rootView.findViewById(R.id.rdMotherMs);
        maidenMrsRadio = (RadioButton) rootView.findViewById(R.id.rdMaidenMrs);
        maidenMsRadio = (RadioButton) rootView.findViewById(R.id.rdMaidenMs);
        spouseRadio = (RadioButton) rootView.findViewById(R.id.rdSpouse);

        // Each label and card pair is shown or hidden together by applyMaritalVisibility.
        mothersMaidenNameLabel = (TextView) rootView.findViewById(R.id.tv_mothers_maidenname);
        spouseLabel = (TextView) rootView.findViewById(R.id.tv_spouse);
        mothersMaidenNameCard = (CardView) rootView.findViewById(R.id.card_mother_maidenname);
        spouseCard = (CardView) rootView.findViewById(R.id.card_spouse);

        continueButton = (Button) rootView.findViewById(R.id.btnContinue);
    }

    private void initPlaceholder() {
    }

    /**
     * All eight EditTexts share one watcher instance, and the Continue button is routed through
     * onClick.
     */
    private void bindListeners() {
        continueButton.setOnClickListener(this);
        fatherFirstNameField.addTextChangedListener(textWatcher);
        fatherLastNameField.addTextChangedListener(textWatcher);
        motherFirstNameField.addTextChangedListener(textWatcher);
        motherLastNameField.addTextChangedListener(textWatcher);
        maidenFirstNameField.addTextChangedListener(textWatcher);
        maidenLastNameField.addTextChangedListener(textWatcher);
        spouseFirstNameField.addTextChangedListener(textWatcher);
        spouseLastNameField.addTextChangedListener(textWatcher);
    }

    // Shared watcher: the field whose text changed decides which model value is updated
    private TextWatcher textWatcher = new TextWatcher() {

                        // Fires on every change with the field's full text, so the model always
                        // holds the latest value of each field, including text that is restored or
                        // filled in while its field is not focused. The order of the spouse branches
                        // does not matter because the text belongs to only one field.
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Matches by identity (==) on the Editable each EditText returns from
                            // getText(), which is the same buffer the watcher receives as s.
                            if (fatherFirstNameField.getText() == s) {
                            familyDetail.setFatherFirstName(s.toString());
                            } else if (fatherLastNameField.getText() == s) {
                            familyDetail.setFatherLastName(s.toString());
                            } else if (motherFirstNameField.getText() == s) {
                            familyDetail.setMotherFirstName(s.toString());
                            } else if (motherLastNameField.getText() == s) {
                            familyDetail.setMotherLastName(s.toString());
                            } else if (maidenFirstNameField.getText() == s) {
                            familyDetail.setMotherMaidenFirstName(s.toString());
                            } else if (maidenLastNameField.getText() == s) {
                            familyDetail.setMotherMaidenLastName(s.toString());
                            } else if (spouseLastNameField.getText() == s) {
                            familyDetail.setSpouseLastName(s.toString());
                            } else if (spouseFirstNameField.getText() == s) {
                            familyDetail.setSpouseFirstName(s.toString());
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                        @Override
                        public void afterTextChanged(Editable s) {}
    };


    /**
     * Shows the maiden-name section only for a married female proposer and the spouse section for
     * any married proposer. All comparisons ignore case.
     */
    private void applyMaritalVisibility() {
        gender = proposer.getGender();
        maritalStatus = proposer.getMaritalStatus();

        Log.e("eclipse data::", gender + " " + maritalStatus);
        if (gender.equalsIgnoreCase("F") && maritalStatus.equalsIgnoreCase("Married")) {
            mothersMaidenNameLabel.setVisibility(View.VISIBLE);
            mothersMaidenNameCard.setVisibility(View.VISIBLE);
        } else {
            mothersMaidenNameLabel.setVisibility(View.GONE);
            mothersMaidenNameCard.setVisibility(View.GONE);
        }

        // Example: gender "M" with status "married" hides the maiden card, shows the spouse card
        // and labels the spouse radio Mrs. Gender "F" with "Married" shows both cards and labels
        // it Mr. Any gender other than M gets Mr.
        if (maritalStatus.equalsIgnoreCase("Married")) {
            spouseLabel.setVisibility(View.VISIBLE);
            spouseCard.setVisibility(View.VISIBLE);
            if (gender.equalsIgnoreCase("M")) {
                spouseRadio.setText("Mrs");
            } else {
                spouseRadio.setText("Mr");
            }
        } else {
            spouseLabel.setVisibility(View.GONE);
            spouseCard.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each Continue click before validation. Each salutation is the radio's label plus a
     * period, so a radio labelled Mrs gives "Mrs.". With no mother radio checked,
     * getCheckedRadioButtonId returns -1, neither branch matches, and the model keeps its previous
     * value.
     */
    private void collectSalutations() {
        int checkedMotherId = motherSalutationGroup.getCheckedRadioButtonId();

        if (checkedMotherId == R.id.rdMotherMrs) {
            familyDetail.setMotherSalutation(motherMrsRadio.getText().toString() + ".");
        } else if (checkedMotherId == R.id.rdMotherMs) {
            familyDetail.setMotherSalutation(motherMsRadio.getText().toString() + ".");
        }

        // Uses the same condition that made the maiden card visible, so a hidden group is never
        // read.
        if (gender.equalsIgnoreCase("F") && maritalStatus.equalsIgnoreCase("Married")) {
            int checkedMaidenId = maidenSalutationGroup.getCheckedRadioButtonId();
            if (checkedMaidenId == R.id.rdMaidenMrs) {
                familyDetail.setMotherMaidenSalutation(maidenMrsRadio.getText().toString() + ".");
            } else if (checkedMaidenId == R.id.rdMaidenMs) {
                familyDetail.setMotherMaidenSalutation(maidenMsRadio.getText().toString() + ".");
            }
        }

        if (maritalStatus.equalsIgnoreCase("Married")) {
            // The label comes from the single spouse radio set in applyMaritalVisibility, so it is
            // recorded whether or not that radio is checked.
            familyDetail.setSpouseSalutation(spouseRadio.getText().toString() + ".");
        }
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResult(String response, boolean isSuccess, int requestCode) {

    }

    @Override
    public void onClick(View v) {

        // collectSalutations has to run first so the JSON built in validateAndContinue already
        // holds the salutations.
        if (v.getId() == R.id.btnContinue) {
            collectSalutations();
            validateAndContinue();
        }
    }

    /**
     * Checks fields in on-screen order and stops at the first empty one, showing one toast.
     * TextUtils.isEmpty treats null and "" alike but does not trim, so a name made of a single
     * space passes.
     */
    private void validateAndContinue() {
        if (TextUtils.isEmpty(familyDetail.getFatherFirstName())) {
            ToastUtils.show(activity, "Father's First name can't be empty");
            return;
        }
        if (TextUtils.isEmpty(familyDetail.getFatherLastName())) {
            ToastUtils.show(activity, "Father's Last name can't be empty");
            return;
        }
        if (TextUtils.isEmpty(familyDetail.getMotherFirstName())) {
            ToastUtils.show(activity, "Mother's First name can't be empty");
            return;
        }
        if (TextUtils.isEmpty(familyDetail.getMotherLastName())) {
            ToastUtils.show(activity, "Mother's Last name can't be empty");
            return;
        }
        // These conditional checks mirror applyMaritalVisibility, so fields in a hidden section
        // are never required.
        if (gender.equalsIgnoreCase("F") && maritalStatus.equalsIgnoreCase("Married")) {
            if (TextUtils.isEmpty(familyDetail.getMotherMaidenFirstName())) {
                ToastUtils.show(activity, "Mother's Maiden First name can't be empty");
                return;
            }
            if (TextUtils.isEmpty(familyDetail.getMotherMaidenLastName())) {
                ToastUtils.show(activity, "Mother's Maiden Last name can't be empty");
                return;
            }
        }
        if (maritalStatus.equalsIgnoreCase("Married")) {
            if (TextUtils.isEmpty(familyDetail.getSpouseFirstName())) {
                ToastUtils.show(activity, "Spouse First name can't be empty");
                return;
            }
            if (TextUtils.isEmpty(familyDetail.getSpouseLastName())) {
                ToastUtils.show(activity, "Spouse Last name can't be empty");
                return;
            }
        }
        // Builds the next step's arguments. The two policy parcelables and the proposer JSON are
        // copied as received when arguments exist, and the family model is always added as JSON
        // under its own key.
        Bundle b = new Bundle();
        if (getArguments() != null) {
            b.putParcelable("health_life_policy",
                    (PolicyDetailHealthLifeRequestModel) getArguments().getParcelable("health_life_policy"));
            b.putParcelable("health_life_policy_server",
                    (PolicyDetailHealthLifeResponseModel) getArguments().getParcelable("health_life_policy_server"));
            b.putString("health_life_proposer_detail", getArguments().getString("health_life_proposer_detail"));
        }
        b.putString("health_life_family_detail", new Gson().toJson(familyDetail));
        AppLogger.log("eclipse family deatil", new Gson().toJson(familyDetail));
        ((MainActivity) getActivity()).replaceFragment(new ContactDetailFragment(), b, true);
    }
}
