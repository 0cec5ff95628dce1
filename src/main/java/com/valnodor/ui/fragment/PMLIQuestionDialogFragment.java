/*
 * Shows a full-screen questionnaire dialog of 27 yes/no questions with follow-up fields, checks
 * the answers on save and returns them as a list of question models. onCreateDialog reads the
 * member, gender and smoker arguments, builds the window, then bindViews wires every group and box
 * to this class's listeners and presets each answer to "no". The two onCheckedChanged handlers
 * show, hide and clear follow-up views as answers change. onClick validates in a fixed order and,
 * once every rule passes, the add…Answers methods fill questionModels, which is delivered to the
 * target fragment through onActivityResult.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.listener.TextListener;
import com.valnodor.model.healthlifeplan.PMLIQuestionDialogModel;
import com.valnodor.ui.dialogue.CustomDatePickerFragment;

import java.util.ArrayList;

/**
 * Acts as its own listener for radio groups, checkboxes and clicks, so each handler switches on a
 * view or button id to find out which control changed.
 */
public class PMLIQuestionDialogFragment extends DialogFragment implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Save runs the validation and export path in onClick; cancel only dismisses the dialog.
     */
    private Button cancelButton, saveButton;
    /**
     * Free-text follow-ups. que3Input is filled by a date picker rather than by typing, and the
     * question 1 and 3 to 14 fields are emptied whenever their yes/no answer changes.
     */
    private EditText que3Input, heightInput, weightInput, que4Input, que5Input, que6Input, que7Input, que8Input,
            que9Input, que10Input, que1Input, que11Input, que12Input, que13Input, que14Input,
            tobaccoDurationInput, tobaccoStoppedInput, alcoholDurationInput,
            stoppedAlcoholInput, drugDurationInput, drugStoppedInput,
            drugQuantityInput, otherDetailsInput, complicationsInput, detailsInput,
            tobaccoQuantityInput, alcoholQuantityInput;
    /**
     * Labels that are shown and hidden together with their inputs, both by the checkbox handler
     * and by the "no" branches of the radio handler.
     */
    private TextView tobaccoQuantityLabel, tobaccoDurationLabel,
            tobaccoStoppedLabel, alcoholQuantityLabel,
            alcoholDurationLabel, alcoholStoppedLabel, drugQuantityLabel, drugDurationLabel,
            drugStoppedLabel, complicationsLabel, detailsLabel;
    /**
     * proposerMedicalLayout is hidden for every member other than 1; femaleQuestionLayout is shown
     * only when gender is F.
     */
    LinearLayout proposerMedicalLayout, tobaccoQuestionsLayout, femaleQuestionLayout;
    /**
     * Toggled by the answers to question 26 and question 25 respectively.
     */
    private View periodLayout, currentMonthLayout;
    /**
     * One group per question, 1 to 27. Each is preset to its "no" button in bindViews, so a group
     * normally always has a checked button when save reads it.
     */
    RadioGroup queRadioGroup1, queRadioGroup2, queRadioGroup3, queRadioGroup4, queRadioGroup5,
            queRadioGroup6, queRadioGroup7, queRadioGroup8, queRadioGroup9, queRadioGroup10, queRadioGroup11,
            queRadioGroup12, queRadioGroup13, queRadioGroup14, queRadioGroup15, queRadioGroup16, queRadioGroup17,
            queRadioGroup18, queRadioGroup19, queRadioGroup20, queRadioGroup21, queRadioGroup22, queRadioGroup23,
            queRadioGroup24, queRadioGroup25, queRadioGroup26, queRadioGroup27;
    /**
     * Tobacco types for question 15; when the smoker rule applies on save, at least one must be
     * ticked once 15 is yes.
     */
    private CheckBox pipeCheckBox, cigarCheckBox, cigarettesCheckBox,
            beediCheckBox, gutkhaCheckBox;
    /**
     * Alcohol types for question 16, checked by the same at-least-one rule as tobacco.
     */
    private CheckBox beerCheckBox, wineCheckBox, liquorCheckBox;
    /**
     * Drug types for question 17, checked by the same at-least-one rule as tobacco and alcohol.
     */
    private CheckBox marijuanaCheckBox, cocaineCheckBox, addictiveDrugsCheckBox;
    /**
     * Containers of each category's checkboxes; visible only while question 15, 16 or 17 is
     * answered yes.
     */
    private View tobaccoLayout, alcoholLayout, drugsLayout;
    /**
     * Rebuilt from an empty list on every successful save, so repeated saves never pile up
     * entries; after a save it holds 29 models.
     */
    private ArrayList<PMLIQuestionDialogModel> questionModels;
    /**
     * Read from the member_id argument. The value 1 enables the smoker checks on save and leaves
     * the proposer section in place; the id is also sent back with the result.
     */
    private int memberId;
    /**
     * Compared case-insensitively with F in updateSectionVisibility, which dereferences it, so the
     * gender argument must be present.
     */
    private String gender;
    /**
     * The host activity, used to build the dialog and to show validation toasts.
     */
    private Context context;
    /**
     * Created in onCreateDialog; every view lookup in bindViews goes through it, and the listeners
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Tag values passed to setQueType to group exported answers. Questions 18 to 28 use the
     * medical tag even though they are built in the tobacco method.
     */
    private String existingInsuranceType = "Existing_Insurance";
    private String medicalLifestyleType = "Medical_Lifestyle_Personal";
    private String tobaccoAlcoholType = "Tobacco_Alcohol";

    /**
     * Read from the smoker argument. Only the value "1", in any case, turns on the tobacco,
     * alcohol and drug checks on save; it is dereferenced whenever memberId is 1, so the argument
     * must be present then.
     */
    private String smokerFlag;

    /**
     * Reports whether any of the 27 groups has its yes button checked; a group with nothing
     * checked returns -1, which counts as no. For example, if only question 20 is yes, que20Answer
     * is 1 and the method returns true, which makes the other-details text mandatory on save.
     */
    private boolean anyQuestionAnsweredYes() {
        // Each answer is mapped to 1 for yes and 0 for anything else before the combined test.
        int que1Answer = queRadioGroup1.getCheckedRadioButtonId() == R.id.rb_que_1_yes ? 1 : 0;
        int que2Answer = queRadioGroup2.getCheckedRadioButtonId() == R.id.rb_que_2_yes ? 1 : 0;
        int que3Answer = queRadioGroup3.getCheckedRadioButtonId() == R.id.rb_que_3_yes ? 1 : 0;
        int que4Answer = queRadioGroup4.getCheckedRadioButtonId() == R.id.rb_que_4_yes ? 1 : 0;
        int que5Answer = queRadioGroup5.getCheckedRadioButtonId() == R.id.rb_que_5_yes ? 1 : 0;
        int que6Answer = queRadioGroup6.getCheckedRadioButtonId() == R.id.rb_que_6_yes ? 1 : 0;
        int que7Answer = queRadioGroup7.getCheckedRadioButtonId() == R.id.rb_que_7_yes ? 1 : 0;
        int que8Answer = queRadioGroup8.getCheckedRadioButtonId() == R.id.rb_que_8_yes ? 1 : 0;
        int que9Answer = queRadioGroup9.getCheckedRadioButtonId() == R.id.rb_que_9_yes ? 1 : 0;
        int que10Answer = queRadioGroup10.getCheckedRadioButtonId() == R.id.rb_que_10_yes ? 1 : 0;
        int que11Answer = queRadioGroup11.getCheckedRadioButtonId() == R.id.rb_que_11_yes ? 1 : 0;
        int que12Answer = queRadioGroup12.getCheckedRadioButtonId() == R.id.rb_que_12_yes ? 1 : 0;
        int que13Answer = queRadioGroup13.getCheckedRadioButtonId() == R.id.rb_que_13_yes ? 1 : 0;
        int que14Answer = queRadioGroup14.getCheckedRadioButtonId() == R.id.rb_que_14_yes ? 1 : 0;
        int que15Answer = queRadioGroup15.getCheckedRadioButtonId() == R.id.rb_que_15_yes ? 1 : 0;
        int que16Answer = queRadioGroup16.getCheckedRadioButtonId() == R.id.rb_que_16_yes ? 1 : 0;
        int que17Answer = queRadioGroup17.getCheckedRadioButtonId() == R.id.rb_que_17_yes ? 1 : 0;
        int que18Answer = queRadioGroup18.getCheckedRadioButtonId() == R.id.rb_que_18_yes ? 1 : 0;
        int que19Answer = queRadioGroup19.getCheckedRadioButtonId() == R.id.rb_que_19_yes ? 1 : 0;
        int que20Answer = queRadioGroup20.getCheckedRadioButtonId() == R.id.rb_que_20_yes ? 1 : 0;
        int que21Answer = queRadioGroup21.getCheckedRadioButtonId() == R.id.rb_que_21_yes ? 1 : 0;
        int que22Answer = queRadioGroup22.getCheckedRadioButtonId() == R.id.rb_que_22_yes ? 1 : 0;
        int que23Answer = queRadioGroup23.getCheckedRadioButtonId() == R.id.rb_que_23_yes ? 1 : 0;
        int que24Answer = queRadioGroup24.getCheckedRadioButtonId() == R.id.rb_que_24_yes ? 1 : 0;
        int que25Answer = queRadioGroup25.getCheckedRadioButtonId() == R.id.rb_que_25_yes ? 1 : 0;
        int que26Answer = queRadioGroup26.getCheckedRadioButtonId() == R.id.rb_que_26_yes ? 1 : 0;
        int que27Answer = queRadioGroup27.getCheckedRadioButtonId() == R.id.rb_que_27_yes ? 1 : 0;

        // A plain OR over the flags: one yes anywhere is enough, and the order of the terms has no
        // effect on the result.
        if ((que1Answer != 0 || que2Answer != 0 || que3Answer != 0
                || que4Answer != 0 || que5Answer != 0 || que6Answer != 0
                || que7Answer != 0 || que8Answer != 0 || que9Answer != 0
                || que10Answer != 0 || que11Answer != 0 || que12Answer != 0
                || que13Answer != 0 || que14Answer != 0 || que15Answer != 0
                || que16Answer != 0 || que16Answer != 0 || que16Answer != 0
                || que17Answer != 0 || que18Answer != 0 || que19Answer != 0
                || que20Answer != 0 || que21Answer != 0 || que22Answer != 0
                || que23Answer != 0 || que24Answer != 0 || que25Answer != 0
                || que26Answer != 0 || que27Answer != 0)) {
            // True as soon as one term is nonzero; false only when all 27 groups are on no or
            // unchecked.
            return true;
        } else
            return false;
    }

    /**
     * Looks up every view in the dialog's content and attaches listeners. It needs setContentView
     * to have run first, and it must run before updateSectionVisibility and any save, because
     * those read the fields it sets.
     */
    private void bindViews() {
        // Container of the female-only questions, shown or hidden later by
        // updateSectionVisibility.
        femaleQuestionLayout = (LinearLayout) dialog.findViewById(R.id.pmli_female_quest_layout);
        tobaccoQuestionsLayout = (LinearLayout) dialog
                .findViewById(R.id.ll_tobacco_questions);
        proposerMedicalLayout = (LinearLayout) dialog
                .findViewById(R.id.ll_medical_quest_for_proposer);
        // EditText fields are assigned without a cast, relying on the generic return type of
        // findViewById.
        que1Input = dialog.findViewById(R.id.et_que_1);
        que3Input = dialog.findViewById(R.id.et_que_3);
        heightInput = dialog.findViewById(R.id.et_height);
        weightInput = dialog.findViewById(R.id.et_weight);
        que4Input = dialog.findViewById(R.id.et_que_4);
        que5Input = dialog.findViewById(R.id.et_que_5);
        que6Input = dialog.findViewById(R.id.et_que_6);
        que7Input = dialog.findViewById(R.id.et_que_7);
        que8Input = dialog.findViewById(R.id.et_que_8);
        que9Input = dialog.findViewById(R.id.et_que_9);
        que10Input = dialog.findViewById(R.id.et_que_10);
        que11Input = dialog.findViewById(R.id.et_que_11);
        que12Input = dialog.findViewById(R.id.et_que_12);
        que13Input = dialog.findViewById(R.id.et_que_13);
        que14Input = dialog.findViewById(R.id.et_que_14);

        // Each consumption section is looked up as a checkbox container, its checkboxes, then the
        // label and input trio for quantity, duration and stopped period.
        tobaccoLayout = dialog.findViewById(R.id.layout_tobacco_consumed);
        pipeCheckBox = (CheckBox) dialog.findViewById(R.id.cb_pipe);
        cigarCheckBox = (CheckBox) dialog.findViewById(R.id.cb_cigar);
        cigarettesCheckBox = (CheckBox) dialog.findViewById(R.id.cb_cigarettes);
        beediCheckBox = (CheckBox) dialog.findViewById(R.id.cb_beedi);
        gutkhaCheckBox = (CheckBox) dialog.findViewById(R.id.cb_gutkha);

        // These labels and the inputs below them are made visible only while at least one tobacco
        // box is ticked.
        tobaccoQuantityLabel = (TextView) dialog.findViewById(R.id.tv_quantity_day_tobacco);
        tobaccoDurationLabel = (TextView) dialog.findViewById(R.id.tv_duration_consumption_tobacco);
        tobaccoStoppedLabel = (TextView) dialog.findViewById(R.id.tv_stopped_consuming_tobacco);

        tobaccoQuantityInput = dialog.findViewById(R.id.et_quantity_day_tobacco);
        tobaccoDurationInput = dialog.findViewById(R.id.et_duration_consumption_tobacco);
        tobaccoStoppedInput = dialog.findViewById(R.id.et_stopped_consuming_tobacco);

        // Alcohol counterpart of the tobacco views, driven by question 16 and the beer, wine and
        // liquor boxes.
        alcoholLayout = dialog.findViewById(R.id.layout_alcohol_consumed);
        beerCheckBox = (CheckBox) dialog.findViewById(R.id.cb_beer);
        wineCheckBox = (CheckBox) dialog.findViewById(R.id.cb_wine);
        liquorCheckBox = (CheckBox) dialog.findViewById(R.id.cb_liquor);

        alcoholQuantityLabel = (TextView) dialog.findViewById(R.id.tv_quantity_week_alcohol);
        alcoholDurationLabel = (TextView) dialog.findViewById(R.id.tv_duration_consumption_alcohol);
        alcoholStoppedLabel = (TextView) dialog.findViewById(R.id.tv_stopped_consuming_alcohol);

        alcoholQuantityInput = dialog.findViewById(R.id.et_quantity_week_alcohol);
        alcoholDurationInput = dialog.findViewById(R.id.et_duration_consumption_alcohol);
        stoppedAlcoholInput = dialog.findViewById(R.id.et_stopped_consuming_alcohol);

        // Drug counterpart, driven by question 17 and its three boxes.
        drugsLayout = dialog.findViewById(R.id.layout_drugs_consumed);
        marijuanaCheckBox = (CheckBox) dialog.findViewById(R.id.cb_marijuana);
        cocaineCheckBox = (CheckBox) dialog.findViewById(R.id.cb_cocaine);
        addictiveDrugsCheckBox = (CheckBox) dialog.findViewById(R.id.cb_drugs);

        drugQuantityLabel = (TextView) dialog.findViewById(R.id.tv_quantity_day_drugs);
        drugDurationLabel = (TextView) dialog.findViewById(R.id.tv_duration_consumption_drugs);
        drugStoppedLabel = (TextView) dialog.findViewById(R.id.tv_stopped_consuming_drugs);

        drugQuantityInput = dialog.findViewById(R.id.et_quantity_day_drugs);
        drugDurationInput = dialog.findViewById(R.id.et_duration_consumption_drugs);
        drugStoppedInput = dialog.findViewById(R.id.et_stopped_consuming_drugs);

        // Question 3's field opens a date picker on tap instead of taking typed input.
        que3Input.setOnClickListener(this);

        // For each group the listener is attached before check(no), so the preset fires
        // onCheckedChanged and runs the "no" branch, which hides and clears that question's
        // follow-up views from the start.
        queRadioGroup1 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_1);
        queRadioGroup1.setOnCheckedChangeListener(this);
        // If this check came before setOnCheckedChangeListener, the handler would not run and the
        // follow-up field would keep its layout visibility.
        queRadioGroup1.check(R.id.rb_que_1_no);

        queRadioGroup2 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_2);
        queRadioGroup2.setOnCheckedChangeListener(this);
        queRadioGroup2.check(R.id.rb_que_2_no);

        queRadioGroup3 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_3);
        queRadioGroup3.setOnCheckedChangeListener(this);
        queRadioGroup3.check(R.id.rb_que_3_no);

        queRadioGroup4 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_4);
        queRadioGroup4.setOnCheckedChangeListener(this);
        queRadioGroup4.check(R.id.rb_que_4_no);

        queRadioGroup5 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_5);
        queRadioGroup5.setOnCheckedChangeListener(this);
        queRadioGroup5.check(R.id.rb_que_5_no);

        queRadioGroup6 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_6);
        queRadioGroup6.setOnCheckedChangeListener(this);
        queRadioGroup6.check(R.id.rb_que_6_no);

        queRadioGroup7 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_7);
        queRadioGroup7.setOnCheckedChangeListener(this);
        queRadioGroup7.check(R.id.rb_que_7_no);

        queRadioGroup8 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_8);
        queRadioGroup8.setOnCheckedChangeListener(this);
        queRadioGroup8.check(R.id.rb_que_8_no);

        queRadioGroup9 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_9);
        queRadioGroup9.setOnCheckedChangeListener(this);
        queRadioGroup9.check(R.id.rb_que_9_no);

        queRadioGroup10 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_10);
        queRadioGroup10.setOnCheckedChangeListener(this);
        queRadioGroup10.check(R.id.rb_que_10_no);

        queRadioGroup11 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_11);
        queRadioGroup11.setOnCheckedChangeListener(this);
        queRadioGroup11.check(R.id.rb_que_11_no);

        queRadioGroup12 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_12);
        queRadioGroup12.setOnCheckedChangeListener(this);
        queRadioGroup12.check(R.id.rb_que_12_no);

        queRadioGroup13 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_13);
        queRadioGroup13.setOnCheckedChangeListener(this);
        queRadioGroup13.check(R.id.rb_que_13_no);

        queRadioGroup14 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_14);
        queRadioGroup14.setOnCheckedChangeListener(this);
        queRadioGroup14.check(R.id.rb_que_14_no);

        queRadioGroup15 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_15);
        queRadioGroup15.setOnCheckedChangeListener(this);
        // The tobacco checkbox listeners are attached only after this preset, so any
        // setChecked(false) done by the question 15 "no" branch here does not reach the checkbox
        // handler; that branch hides the tobacco detail rows itself.
        queRadioGroup15.check(R.id.rb_que_15_no);

        // From here on, ticking or unticking a tobacco box recomputes the visibility of the detail
        // rows in the CompoundButton handler.
        pipeCheckBox.setOnCheckedChangeListener(this);
        cigarCheckBox.setOnCheckedChangeListener(this);
        cigarettesCheckBox.setOnCheckedChangeListener(this);
        beediCheckBox.setOnCheckedChangeListener(this);
        gutkhaCheckBox.setOnCheckedChangeListener(this);

        queRadioGroup16 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_16);
        queRadioGroup16.setOnCheckedChangeListener(this);
        queRadioGroup16.check(R.id.rb_que_16_no);

        // Alcohol and drug boxes get their listeners before their groups are preset, so the "no"
        // branches for 16 and 17 can call back into the checkbox handler whenever a box changes
        // state.
        beerCheckBox.setOnCheckedChangeListener(this);
        wineCheckBox.setOnCheckedChangeListener(this);
        liquorCheckBox.setOnCheckedChangeListener(this);

        queRadioGroup17 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_17);
        queRadioGroup17.setOnCheckedChangeListener(this);
        queRadioGroup17.check(R.id.rb_que_17_no);

        marijuanaCheckBox.setOnCheckedChangeListener(this);
        cocaineCheckBox.setOnCheckedChangeListener(this);
        addictiveDrugsCheckBox.setOnCheckedChangeListener(this);

        queRadioGroup18 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_18);
        queRadioGroup18.setOnCheckedChangeListener(this);
        queRadioGroup18.check(R.id.rb_que_18_no);

        // Questions 18 to 24 have no case in the radio handler; only their checked state is read
        // on save.
        queRadioGroup19 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_19);
        queRadioGroup19.setOnCheckedChangeListener(this);
        queRadioGroup19.check(R.id.rb_que_19_no);

        queRadioGroup20 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_20);
        queRadioGroup20.setOnCheckedChangeListener(this);
        queRadioGroup20.check(R.id.rb_que_20_no);

        queRadioGroup21 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_21);
        queRadioGroup21.setOnCheckedChangeListener(this);
        queRadioGroup21.check(R.id.rb_que_21_no);

        queRadioGroup22 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_22);
        queRadioGroup22.setOnCheckedChangeListener(this);
        queRadioGroup22.check(R.id.rb_que_22_no);

        queRadioGroup23 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_23);
        queRadioGroup23.setOnCheckedChangeListener(this);
        queRadioGroup23.check(R.id.rb_que_23_no);

        // Free-text details stored as entry 28; required on save when any question is answered
        // yes.
        otherDetailsInput = (EditText) dialog.findViewById(R.id.et_other_details);

        queRadioGroup24 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_24);
        queRadioGroup24.setOnCheckedChangeListener(this);
        queRadioGroup24.check(R.id.rb_que_24_no);

        // The sub groups for 25 and 26 are local and share this class's radio handler; their
        // selections are not read into the model.
        currentMonthLayout = dialog.findViewById(R.id.layout_current_month);
        RadioGroup queRadioGroup25sub = dialog.findViewById(R.id.radio_group_que_25_sub);
        queRadioGroup25sub.setOnCheckedChangeListener(this);

        // Question 25's "no" preset hides the current-month layout, this label and the
        // complications input.
        complicationsLabel = (TextView) dialog.findViewById(R.id.tv_complications);
        complicationsInput = (EditText) dialog.findViewById(R.id.et_complications);
        queRadioGroup25 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_25);
        queRadioGroup25.setOnCheckedChangeListener(this);
        queRadioGroup25.check(R.id.rb_que_25_no);

        // The period layout is toggled by question 26's answer.
        periodLayout = dialog.findViewById(R.id.layout_period);
        RadioGroup queRadioGroup26sub = dialog.findViewById(R.id.radio_group_que_26_sub);
        queRadioGroup26sub.setOnCheckedChangeListener(this);
        queRadioGroup26 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_26);
        queRadioGroup26.setOnCheckedChangeListener(this);
        queRadioGroup26.check(R.id.rb_que_26_no);

        // Shown and hidden with question 27's answer; its text is exported with entry 27.
        detailsLabel = (TextView) dialog.findViewById(R.id.tv_details);
        detailsInput = (EditText) dialog.findViewById(R.id.et_details);
        queRadioGroup27 = (RadioGroup) dialog.findViewById(R.id.radio_group_que_27);
        queRadioGroup27.setOnCheckedChangeListener(this);
        queRadioGroup27.check(R.id.rb_que_27_no);

        // Both buttons route to onClick, which switches on their ids.
        cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        saveButton = (Button) dialog.findViewById(R.id.btn_save);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Appends entries for questions 1 to 3 under the existing-insurance tag; it runs first in the
     * save sequence, so these are the first three entries of the list.
     */
    private void addExistingInsuranceAnswers() {
        PMLIQuestionDialogModel model = new PMLIQuestionDialogModel();
        model.setQueType(existingInsuranceType);
        // Question numbers are strings; setChecked is true only when the yes button is the checked
        // one.
        model.setQueNo("1");
        model.setChecked(queRadioGroup1.getCheckedRadioButtonId() == R.id.rb_que_1_yes);
        // Text is read even when the field is hidden; the radio handler empties it on every answer
        // change, so a "no" answer exports an empty string.
        model.setOtherDetails(que1Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(existingInsuranceType);
        // Question 2 has no text field, so only its checked state is stored.
        model.setQueNo("2");
        model.setChecked(queRadioGroup2.getCheckedRadioButtonId() == R.id.rb_que_2_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(existingInsuranceType);
        model.setQueNo("3");
        model.setChecked(queRadioGroup3.getCheckedRadioButtonId() == R.id.rb_que_3_yes);
        // Holds the date string that the date picker listener wrote into the field, or an empty
        // string if the answer is no.
        model.setOtherDetails(que3Input.getText().toString());
        questionModels.add(model);
    }

    /**
     * Appends one entry carrying height and weight, then entries for questions 4 to 14, each with
     * its checked state, the same state as a yes/no string and its follow-up text.
     */
    private void addLifestyleAnswers() {
        // This entry has no question number set. Height and weight have been checked as non-blank
        // after trimming before save gets here, but they are stored untrimmed.
        PMLIQuestionDialogModel model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setHeight(heightInput.getText().toString());
        model.setWeight(weightInput.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("4");
        model.setChecked(queRadioGroup4.getCheckedRadioButtonId() == R.id.rb_que_4_yes);
        // The yes/no string mirrors setChecked exactly: a yes on question 4 gives checked true and
        // "yes", a no gives false and "no".
        model.setWeightchange_insured(queRadioGroup4
                .getCheckedRadioButtonId() == R.id.rb_que_4_yes ? "yes" : "no");
        model.setOtherDetails(que4Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("5");
        model.setChecked(queRadioGroup5.getCheckedRadioButtonId() == R.id.rb_que_5_yes);
        model.setWeightchange_insured(queRadioGroup5
                .getCheckedRadioButtonId() == R.id.rb_que_5_yes ? "yes" : "no");
        model.setOtherDetails(que5Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("6");
        model.setChecked(queRadioGroup6.getCheckedRadioButtonId() == R.id.rb_que_6_yes);
        model.setWeightchange_insured(queRadioGroup6
                .getCheckedRadioButtonId() == R.id.rb_que_6_yes ? "yes" : "no");
        model.setOtherDetails(que6Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("7");
        model.setChecked(queRadioGroup7.getCheckedRadioButtonId() == R.id.rb_que_7_yes);
        model.setWeightchange_insured(queRadioGroup7
                .getCheckedRadioButtonId() == R.id.rb_que_7_yes ? "yes" : "no");
        model.setOtherDetails(que7Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("8");
        model.setChecked(queRadioGroup8.getCheckedRadioButtonId() == R.id.rb_que_8_yes);
        model.setWeightchange_insured(queRadioGroup8
                .getCheckedRadioButtonId() == R.id.rb_que_8_yes ? "yes" : "no");
        model.setOtherDetails(que8Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("9");
        model.setChecked(queRadioGroup9.getCheckedRadioButtonId() == R.id.rb_que_9_yes);
        model.setWeightchange_insured(queRadioGroup9
                .getCheckedRadioButtonId() == R.id.rb_que_9_yes ? "yes" : "no");
        model.setOtherDetails(que9Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("10");
        model.setChecked(queRadioGroup10.getCheckedRadioButtonId() == R.id.rb_que_10_yes);
        model.setWeightchange_insured(queRadioGroup10
                .getCheckedRadioButtonId() == R.id.rb_que_10_yes ? "yes" : "no");
        model.setOtherDetails(que10Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("11");
        model.setChecked(queRadioGroup11.getCheckedRadioButtonId() == R.id.rb_que_11_yes);
        model.setWeightchange_insured(queRadioGroup11
                .getCheckedRadioButtonId() == R.id.rb_que_11_yes ? "yes" : "no");
        model.setOtherDetails(que11Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("12");
        model.setChecked(queRadioGroup12.getCheckedRadioButtonId() == R.id.rb_que_12_yes);
        model.setWeightchange_insured(queRadioGroup12
                .getCheckedRadioButtonId() == R.id.rb_que_12_yes ? "yes" : "no");
        model.setOtherDetails(que12Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("13");
        model.setChecked(queRadioGroup13.getCheckedRadioButtonId() == R.id.rb_que_13_yes);
        model.setWeightchange_insured(queRadioGroup13
                .getCheckedRadioButtonId() == R.id.rb_que_13_yes ? "yes" : "no");
        model.setOtherDetails(que13Input.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("14");
        model.setChecked(queRadioGroup14.getCheckedRadioButtonId() == R.id.rb_que_14_yes);
        model.setWeightchange_insured(queRadioGroup14
                .getCheckedRadioButtonId() == R.id.rb_que_14_yes ? "yes" : "no");
        model.setOtherDetails(que14Input.getText().toString());
        questionModels.add(model);
    }

    /**
     * Appends questions 15 to 17 with their consumption checkboxes and their quantity, duration
     * and stopped texts, then 18 to 24 as plain checked entries, and finally entry 28 with the
     * other-details text; 18 to 28 carry the medical tag.
     */
    private void addTobaccoAlcoholAnswers() {
        PMLIQuestionDialogModel model = new PMLIQuestionDialogModel();
        model.setQueType(tobaccoAlcoholType);
        model.setQueNo("15");
        model.setChecked(queRadioGroup15.getCheckedRadioButtonId() == R.id.rb_que_15_yes);
        // Box states are read directly from the views, not from the pipeConsumed-style fields,
        // although both track the same ticks.
        model.setPipeConsumed(pipeCheckBox.isChecked());
        model.setCigarConsumed(cigarCheckBox.isChecked());
        model.setCigarettesConsumed(cigarettesCheckBox.isChecked());
        model.setBeediConsumed(beediCheckBox.isChecked());
        model.setGutkhaConsumed(gutkhaCheckBox.isChecked());
        model.setQuantity(tobaccoQuantityInput.getText().toString());
        // Texts are read whether or not their views are visible; answering "no" clears them
        // and unticks the boxes first.
        model.setDurationOfConsumption(tobaccoDurationInput.getText()
                .toString());
        model.setStoppedConsumingPeriod(tobaccoStoppedInput.getText()
                .toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(tobaccoAlcoholType);
        model.setQueNo("16");
        model.setChecked(queRadioGroup16.getCheckedRadioButtonId() == R.id.rb_que_16_yes);
        model.setBeerConsumed(beerCheckBox.isChecked());
        model.setWineConsumed(wineCheckBox.isChecked());
        model.setLiquorConsumed(liquorCheckBox.isChecked());
        // The alcohol entry reuses the quantity, duration and stopped setters of the tobacco
        // entry; only the question number tells them apart.
        model.setQuantity(alcoholQuantityInput.getText().toString());
        model.setDurationOfConsumption(alcoholDurationInput.getText()
                .toString());
        model.setStoppedConsumingPeriod(stoppedAlcoholInput.getText()
                .toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(tobaccoAlcoholType);
        model.setQueNo("17");
        model.setChecked(queRadioGroup17.getCheckedRadioButtonId() == R.id.rb_que_17_yes);
        model.setMarijuanaConsumed(marijuanaCheckBox.isChecked());
        model.setCocaineConsumed(cocaineCheckBox.isChecked());
        model.setAddictiveDrugsConsumed(addictiveDrugsCheckBox.isChecked());
        // Drug details go into the same three setters, again distinguished only by question number
        // 17.
        model.setQuantity(drugQuantityInput.getText().toString());
        model.setDurationOfConsumption(drugDurationInput.getText().toString());
        model.setStoppedConsumingPeriod(drugStoppedInput.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("18");
        // Entries 18 to 24 store only whether yes is selected.
        model.setChecked(queRadioGroup18.getCheckedRadioButtonId() == R.id.rb_que_18_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("19");
        model.setChecked(queRadioGroup19.getCheckedRadioButtonId() == R.id.rb_que_19_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("20");
        model.setChecked(queRadioGroup20.getCheckedRadioButtonId() == R.id.rb_que_20_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("21");
        model.setChecked(queRadioGroup21.getCheckedRadioButtonId() == R.id.rb_que_21_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("22");
        model.setChecked(queRadioGroup22.getCheckedRadioButtonId() == R.id.rb_que_22_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("23");
        model.setChecked(queRadioGroup23.getCheckedRadioButtonId() == R.id.rb_que_23_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("24");
        model.setChecked(queRadioGroup24.getCheckedRadioButtonId() == R.id.rb_que_24_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        // Number 28 has no radio group; it carries the free-text other details that save requires
        // whenever any question is yes.
        model.setQueNo("28");
        model.setQueType(medicalLifestyleType);
        model.setOtherDetails(otherDetailsInput.getText().toString());
        questionModels.add(model);
    }

    /**
     * Appends questions 25 to 27 last, so they close the list even though 28 comes before them;
     * they are added whether or not the proposer section is visible.
     */
    private void addProposerMedicalAnswers() {
        PMLIQuestionDialogModel model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("25");
        model.setChecked(queRadioGroup25.getCheckedRadioButtonId() == R.id.rb_que_25_yes);
        // The radio handler only hides the complications input on "no" and never empties it, so
        // text typed before switching to no is still exported here.
        model.setOtherDetails(complicationsInput.getText().toString());
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("26");
        // Question 26 stores only its checked state; the period layout and its sub group answer
        // are not read.
        model.setChecked(queRadioGroup26.getCheckedRadioButtonId() == R.id.rb_que_26_yes);
        questionModels.add(model);

        model = new PMLIQuestionDialogModel();
        model.setQueType(medicalLifestyleType);
        model.setQueNo("27");
        model.setChecked(queRadioGroup27.getCheckedRadioButtonId() == R.id.rb_que_27_yes);
        // As with question 25, the details text is hidden but not emptied on "no", so it is
        // exported as typed.
        model.setOtherDetails(detailsInput.getText().toString());
        questionModels.add(model);
    }

    /**
     * Opens the date picker on the host activity's fragment manager and writes the picked text
     * into the tapped view if that view is an EditText; any other view is ignored.
     */
    private void showDatePicker(final View view) {
        CustomDatePickerFragment datePickerFragment = new CustomDatePickerFragment();
        datePickerFragment.setListener(new TextListener() {
            @Override
            public void onText(String text) {
                // The instanceof check guards the cast; only question 3's EditText reaches here
                // through onClick.
                if (view instanceof EditText) {
                    ((EditText) view).setText(text);
                }
            }
        });
        // Passes the current time in milliseconds as the picker's maximum date.
        datePickerFragment.setMaxDate2(System.currentTimeMillis());

        // Needs an attached activity; the picker's simple class name serves as the fragment tag.
        datePickerFragment.show(getActivity().getSupportFragmentManager(),
                CustomDatePickerFragment.class.getSimpleName());
    }

    /**
     * Applies the per-member visibility rules once, after binding. It never makes the proposer
     * section visible, it only hides it, so for member 1 that layout keeps the visibility it has
     * in the layout file.
     */
    private void updateSectionVisibility() {
        // Case-insensitive, so "f" also shows the female questions; any other value, including an
        // empty string, hides them.
        if (gender.equalsIgnoreCase("F")) {
            femaleQuestionLayout.setVisibility(View.VISIBLE);
        } else {
            femaleQuestionLayout.setVisibility(View.GONE);
        }
        // Proposer medical questions are shown only for the first member
        if (memberId != 1) {
            proposerMedicalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of each checkbox's ticked state, kept by the CompoundButton handler and used only to
     * decide whether the detail rows are visible; the export reads the boxes themselves.
     */
    boolean pipeConsumed = false, cigarConsumed = false, cigarettesConsumed = false, beediConsumed = false,
            gutkhaConsumed = false, beerConsumed = false, wineConsumed = false, liquorConsumed = false,
            marijuanaConsumed = false, cocaineConsumed = false, drugsConsumed = false;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button id selects the flag to update; an id outside the eleven boxes matches no
        // case, and the visibility pass below still runs.
        int checkedId = buttonView.getId();
        switch (checkedId) {
            case R.id.cb_pipe:
                // Each branch copies isChecked into its flag, so the flag always equals the box's
                // current state.
                if (isChecked)
                    pipeConsumed = true;
                else
                    pipeConsumed = false;
                break;

            case R.id.cb_cigar:
                if (isChecked)
                    cigarConsumed = true;
                else
                    cigarConsumed = false;
                break;

            case R.id.cb_cigarettes:
                if (isChecked)
                    cigarettesConsumed = true;
                else
                    cigarettesConsumed = false;
                break;
            case R.id.cb_beedi:
                if (isChecked)
                    beediConsumed = true;
                else
                    beediConsumed = false;
                break;
            case R.id.cb_gutkha:
                if (isChecked)
                    gutkhaConsumed = true;
                else
                    gutkhaConsumed = false;
                break;
            case R.id.cb_beer:
                if (isChecked)
                    beerConsumed = true;
                else
                    beerConsumed = false;
                break;
            case R.id.cb_wine:
                if (isChecked)
                    wineConsumed = true;
                else
                    wineConsumed = false;
                break;
            case R.id.cb_liquor:
                if (isChecked)
                    liquorConsumed = true;
                else
                    liquorConsumed = false;
                break;
            case R.id.cb_marijuana:
                if (isChecked)
                    marijuanaConsumed = true;
                else
                    marijuanaConsumed = false;
                break;
            case R.id.cb_cocaine:
                if (isChecked)
                    cocaineConsumed = true;
                else
                    cocaineConsumed = false;
                break;
            case R.id.cb_drugs:
                if (isChecked)
                    drugsConsumed = true;
                else
                    drugsConsumed = false;
                break;
        }

        // Detail rows are recomputed only here, on a checkbox change. Answering "no" to 15, 16 or
        // 17 unticks that category's checkboxes, which clears the flags and hides the rows.
        // Answering "yes" again shows the checkbox layout with nothing ticked.
        if (pipeConsumed || cigarConsumed || cigarettesConsumed || beediConsumed || gutkhaConsumed) {
            tobaccoStoppedLabel.setVisibility(View.VISIBLE);
            tobaccoQuantityLabel.setVisibility(View.VISIBLE);
            tobaccoDurationLabel.setVisibility(View.VISIBLE);
            tobaccoDurationInput.setVisibility(View.VISIBLE);
            tobaccoQuantityInput.setVisibility(View.VISIBLE);
            tobaccoStoppedInput.setVisibility(View.VISIBLE);
        } else {
            tobaccoStoppedLabel.setVisibility(View.GONE);
            tobaccoQuantityLabel.setVisibility(View.GONE);
            tobaccoDurationLabel.setVisibility(View.GONE);
            tobaccoDurationInput.setVisibility(View.GONE);
            tobaccoQuantityInput.setVisibility(View.GONE);
            tobaccoStoppedInput.setVisibility(View.GONE);
        }

        // Alcohol rows follow the same rule over beer, wine and liquor: any one ticked shows all
        // six views.
        if (beerConsumed || wineConsumed || liquorConsumed) {
            alcoholDurationLabel.setVisibility(View.VISIBLE);
            alcoholQuantityLabel.setVisibility(View.VISIBLE);
            alcoholStoppedLabel.setVisibility(View.VISIBLE);
            alcoholDurationInput.setVisibility(View.VISIBLE);
            alcoholQuantityInput.setVisibility(View.VISIBLE);
            stoppedAlcoholInput.setVisibility(View.VISIBLE);
        } else {
            alcoholDurationLabel.setVisibility(View.GONE);
            alcoholQuantityLabel.setVisibility(View.GONE);
            alcoholStoppedLabel.setVisibility(View.GONE);
            alcoholDurationInput.setVisibility(View.GONE);
            alcoholQuantityInput.setVisibility(View.GONE);
            stoppedAlcoholInput.setVisibility(View.GONE);
        }

        // Drug rows follow the same rule over marijuana, cocaine and the addictive-drugs box.
        if (marijuanaConsumed || cocaineConsumed || drugsConsumed) {
            drugDurationLabel.setVisibility(View.VISIBLE);
            drugQuantityLabel.setVisibility(View.VISIBLE);
            drugStoppedLabel.setVisibility(View.VISIBLE);
            drugDurationInput.setVisibility(View.VISIBLE);
            drugQuantityInput.setVisibility(View.VISIBLE);
            drugStoppedInput.setVisibility(View.VISIBLE);
        } else {
            drugDurationLabel.setVisibility(View.GONE);
            drugQuantityLabel.setVisibility(View.GONE);
            drugStoppedLabel.setVisibility(View.GONE);
            drugDurationInput.setVisibility(View.GONE);
            drugQuantityInput.setVisibility(View.GONE);
            drugStoppedInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Both branches for questions 1 and 3 to 14 empty the follow-up text before toggling
            // visibility, so going no, yes, no discards anything typed in between.
            case R.id.rb_que_1_yes:
                que1Input.setText("");
                que1Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_1_no:
                que1Input.setText("");
                que1Input.setVisibility(View.GONE);
                break;
            // Emptying question 3's field also drops a date already set by the picker.
            case R.id.rb_que_3_yes:
                que3Input.setText("");
                que3Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_3_no:
                que3Input.setText("");
                que3Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_4_yes:
                que4Input.setText("");
                que4Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_4_no:
                que4Input.setText("");
                que4Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_5_yes:
                que5Input.setText("");
                que5Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_5_no:
                que5Input.setText("");
                que5Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_6_yes:
                que6Input.setText("");
                que6Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_6_no:
                que6Input.setText("");
                que6Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_7_yes:
                que7Input.setText("");
                que7Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_7_no:
                que7Input.setText("");
                que7Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_8_yes:
                que8Input.setText("");
                que8Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_8_no:
                que8Input.setText("");
                que8Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_9_yes:
                que9Input.setText("");
                que9Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_9_no:
                que9Input.setText("");
                que9Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_10_yes:
                que10Input.setText("");
                que10Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_10_no:
                que10Input.setText("");
                que10Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_11_yes:
                que11Input.setText("");
                que11Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_11_no:
                que11Input.setText("");
                que11Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_12_yes:
                que12Input.setText("");
                que12Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_12_no:
                que12Input.setText("");
                que12Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_13_yes:
                que13Input.setText("");
                que13Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_13_no:
                que13Input.setText("");
                que13Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_14_yes:
                que14Input.setText("");
                que14Input.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_14_no:
                que14Input.setText("");
                que14Input.setVisibility(View.GONE);
                break;
            case R.id.rb_que_15_yes:
                // Yes reveals only the checkbox container; the detail rows stay hidden until a box
                // is ticked, which the checkbox handler then shows.
                tobaccoLayout.setVisibility(View.VISIBLE);

                break;
            // Hides the checkbox layout and the detail rows, unticks the boxes and clears the
            // texts, so earlier values are not read into the model on save.
            case R.id.rb_que_15_no:
                tobaccoLayout.setVisibility(View.GONE);
                tobaccoDurationLabel.setVisibility(View.GONE);
                tobaccoQuantityLabel.setVisibility(View.GONE);
                tobaccoStoppedLabel.setVisibility(View.GONE);
                tobaccoDurationInput.setVisibility(View.GONE);
                tobaccoQuantityInput.setVisibility(View.GONE);
                tobaccoStoppedInput.setVisibility(View.GONE);
                pipeCheckBox.setChecked(false);
                cigarCheckBox.setChecked(false);
                cigarettesCheckBox.setChecked(false);
                beediCheckBox.setChecked(false);
                gutkhaCheckBox.setChecked(false);
                tobaccoQuantityInput.setText("");
                tobaccoDurationInput.setText("");
                tobaccoStoppedInput.setText("");
                break;
            // Same pattern as question 15, for the alcohol container.
            case R.id.rb_que_16_yes:
                alcoholLayout.setVisibility(View.VISIBLE);
                break;
            // Unticking a ticked box here calls back into the checkbox handler, which recomputes
            // the alcohol rows as hidden; the explicit hide calls cover the case where no box
            // changes state.
            case R.id.rb_que_16_no:
                alcoholLayout.setVisibility(View.GONE);
                alcoholDurationLabel.setVisibility(View.GONE);
                alcoholQuantityLabel.setVisibility(View.GONE);
                alcoholStoppedLabel.setVisibility(View.GONE);
                alcoholDurationInput.setVisibility(View.GONE);
                alcoholQuantityInput.setVisibility(View.GONE);
                stoppedAlcoholInput.setVisibility(View.GONE);
                beerCheckBox.setChecked(false);
                wineCheckBox.setChecked(false);
                liquorCheckBox.setChecked(false);
                alcoholQuantityInput.setText("");
                alcoholDurationInput.setText("");
                stoppedAlcoholInput.setText("");
                break;
            // Same pattern as question 15, for the drug container.
            case R.id.rb_que_17_yes:
                drugsLayout.setVisibility(View.VISIBLE);
                break;
            // Mirrors the question 16 "no" branch for drugs: hide everything, untick the three
            // boxes and empty the three texts.
            case R.id.rb_que_17_no:
                drugsLayout.setVisibility(View.GONE);
                drugDurationLabel.setVisibility(View.GONE);
                drugQuantityLabel.setVisibility(View.GONE);
                drugStoppedLabel.setVisibility(View.GONE);
                drugDurationInput.setVisibility(View.GONE);
                drugQuantityInput.setVisibility(View.GONE);
                drugStoppedInput.setVisibility(View.GONE);
                marijuanaCheckBox.setChecked(false);
                cocaineCheckBox.setChecked(false);
                addictiveDrugsCheckBox.setChecked(false);
                drugQuantityInput.setText("");
                drugDurationInput.setText("");
                drugStoppedInput.setText("");
                break;
            // Unlike questions 1 to 14, the branches for 25 to 27 only toggle visibility and leave
            // any typed text in place.
            case R.id.rb_que_25_yes:
                currentMonthLayout.setVisibility(View.VISIBLE);
                complicationsLabel.setVisibility(View.VISIBLE);
                complicationsInput.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_25_no:
                currentMonthLayout.setVisibility(View.GONE);
                complicationsLabel.setVisibility(View.GONE);
                complicationsInput.setVisibility(View.GONE);
                break;
            // Only the period layout is toggled; question 26 has no text of its own.
            case R.id.rb_que_26_yes:
                periodLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_26_no:
                periodLayout.setVisibility(View.GONE);
                break;
            // Shows the details label and input together; "no" hides both.
            case R.id.rb_que_27_yes:
                detailsLabel.setVisibility(View.VISIBLE);
                detailsInput.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_que_27_no:
                detailsLabel.setVisibility(View.GONE);
                detailsInput.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            // Dismisses without delivering any result to the target fragment.
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            // Validation runs from top to bottom and stops at the first failing rule, so each tap
            // shows at most one toast.
            case R.id.btn_save:
                // Height and weight are checked for every member after trimming, so input of only
                // spaces counts as empty.
                if (StringUtils.isEmpty(heightInput.getText().toString().trim())) {
                    ToastUtils.show(context, "Please enter height");
                } else if (StringUtils.isEmpty(weightInput.getText().toString().trim())) {
                    ToastUtils.show(context, "Please enter weight");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        (queRadioGroup15.getCheckedRadioButtonId() != R.id.rb_que_15_yes &&
                                queRadioGroup16.getCheckedRadioButtonId() != R.id.rb_que_16_yes &&
                                queRadioGroup17.getCheckedRadioButtonId() != R.id.rb_que_17_yes)) {
                    ToastUtils.show(context, "Please enter tobacco or alchol related detail");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") && queRadioGroup15.getCheckedRadioButtonId() == R.id.rb_que_15_yes &&
                        !beediCheckBox.isChecked() && !cigarCheckBox.isChecked() && !cigarettesCheckBox.isChecked()
                        && !gutkhaCheckBox.isChecked() && !pipeCheckBox.isChecked()) {
                    ToastUtils.show(context, "Please select tobacco consumption method");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup15.getCheckedRadioButtonId() == R.id.rb_que_15_yes &&
                        tobaccoQuantityInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter tobacco quantity per day");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup15.getCheckedRadioButtonId() == R.id.rb_que_15_yes &&
                        tobaccoDurationInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter tobacco consumption duration");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup16.getCheckedRadioButtonId() == R.id.rb_que_16_yes &&
                        !beerCheckBox.isChecked() && !wineCheckBox.isChecked() && !liquorCheckBox.isChecked()) {
                    ToastUtils.show(context, "Please select alcohol consumption method");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup16.getCheckedRadioButtonId() == R.id.rb_que_16_yes &&
                        alcoholQuantityInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter alcohol quantity per week");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup16.getCheckedRadioButtonId() == R.id.rb_que_16_yes &&
                        alcoholDurationInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter alcohol consumption duration");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup17.getCheckedRadioButtonId() == R.id.rb_que_17_yes &&
                        !marijuanaCheckBox.isChecked() && !cocaineCheckBox.isChecked() && !addictiveDrugsCheckBox.isChecked()) {
                    ToastUtils.show(context, "Please select drug consumption method");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup17.getCheckedRadioButtonId() == R.id.rb_que_17_yes &&
                        drugQuantityInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter drug quantity per day");
                } else if (memberId == 1 && smokerFlag.equalsIgnoreCase("1") &&
                        queRadioGroup17.getCheckedRadioButtonId() == R.id.rb_que_17_yes &&
                        drugDurationInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter drug consumption duration");
                } else if (anyQuestionAnsweredYes() && otherDetailsInput.getText().toString().trim().equalsIgnoreCase("")) {
                    ToastUtils.show(context, "Please enter other details");
                } else {
                    Log.e("eclipse ::", "outside if");
                    // The list is rebuilt, then filled in section order: 1 to 3, height and
                    // weight, 4 to 14, 15 to 24 and 28, then 25 to 27, which gives 3 + 1 + 11 + 11
                    // + 3 = 29 entries.
                    questionModels = new ArrayList<PMLIQuestionDialogModel>();
                    addExistingInsuranceAnswers();
                    addLifestyleAnswers();
                    addTobaccoAlcoholAnswers();
                    addProposerMedicalAnswers();
                    // The result intent carries the list under question_data and the member id
                    // under member_id.
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("question_data",
                            questionModels);
                    intent.putExtra("member_id", memberId);
                    // Delivers the result directly to the target fragment's onActivityResult with
                    // RESULT_OK and the stored request code, so the caller must set a target
                    // fragment before showing this dialog.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                            intent);
                    // Dismissed only after the result has been delivered.
                    dialog.dismiss();
                }
                break;
            // Reached because bindViews registered this class as question 3's click listener.
            case R.id.et_que_3:
                showDatePicker(clickView);
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments memberId stays 0 and gender and smokerFlag stay null;
        // updateSectionVisibility dereferences gender, so the arguments are needed.
        if (getArguments() != null) {
            memberId = getArguments().getInt("member_id");
            gender = getArguments().getString("gender");
            smokerFlag = getArguments().getString("smoker");
            Log.e("eclipse smoker", smokerFlag + " " + memberId);
        }
        // The activity serves as the context for the dialog and for every toast.
        context = getActivity();
        dialog = new Dialog(context);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ColorDrawable dialogBackground = new ColorDrawable(
                android.graphics.Color.TRANSPARENT);
        // The background is an InsetDrawable of 40 pixels on every side around a transparent
        // color.
        InsetDrawable insetDrawable = new InsetDrawable(dialogBackground, 40);
        dialog.setContentView(R.layout.fragment_pmli_question_dialog);

        // Set after setContentView so that the window fills the screen in both directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        // Centers the window; with MATCH_PARENT on both axes this mainly matters if the size is
        // changed later.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // The dialog is shown before the views are bound; bindViews needs only the content view to
        // be set.
        dialog.show();
        // Starts empty, so the field is never null before the first save.
        questionModels = new ArrayList<PMLIQuestionDialogModel>();
        bindViews();
        // Must follow bindViews, because it uses the layouts that bindViews looks up.
        updateSectionVisibility();
        return dialog;
    }

    /**
     * False before onCreateDialog has run, since dialog is still null then.
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

}
