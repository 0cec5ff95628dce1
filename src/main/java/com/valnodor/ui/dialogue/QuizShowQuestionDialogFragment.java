/*
 * Shows the daily quiz in a dialog: this month's winner and runner-up, yesterday's winner and
 * answer, and then today's question as either a four-option MCQ or a two-option true/false group.
 * onCreateDialog builds the window and reads the question detail from the arguments. It then calls
 * bindViews, populateQuestionUi and registerClickListeners in that order, because the listener
 * wiring checks which answer group the population step left visible. Tapping an option stores a
 * letter in selectedAnswer, and Submit checks the network, shows a progress dialog and posts the
 * answer as JSON through the application's request queue. onResult hides the progress, parses the
 * nested reply, and on a correct answer opens the answered dialog; otherwise it dismisses or shows
 * a toast.
 */
package com.valnodor.ui.dialogue;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.model.AnswerUserResponse;
import com.valnodor.model.QuizTime.QuizQuestionDetailModel;
import com.valnodor.model.QuizTime.QuizQuestionModel;
import com.valnodor.model.QuizTime.QuizTimeUserAns;
import com.valnodor.model.QuizTime.QuizTimeUserAnsResponse;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import callback.ResponseHandler;
import network.FormStringRequest;
import storage.PrefsHelper;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Acts as the click listener for every button and option it wires up, and as the ResultCallback
 * that ResponseHandler calls back with the request code given in submitAnswer.
 */
public class QuizShowQuestionDialogFragment extends DialogFragment implements View.OnClickListener, ResponseHandler.ResultCallback {

    /**
     * Created in onCreateDialog and used for every view lookup and by dismissDialog; context is
     * the host activity captured at the same time.
     */
    private Dialog dialog;
    private Context context;

    /**
     * Read from the arguments under "quiz_question_model"; populateQuestionUi dereferences it
     * without a null check, so the caller must always supply it.
     */
    private QuizQuestionDetailModel questionDetail;

    private ImageView sandboxImage;
    private ImageView winnerRatingImage, runnerUpRatingImage, yesterdayRatingImage;
    private LinearLayout monthlyWinnerHolder, monthlyRunnerUpHolder, yesterdayWinnerHolder;
    private TextView monthlyWinnerLabel, monthlyWinnerName, monthlyRunnerUpLabel, monthlyRunnerUpName, yesterdayWinnerLabel, yesterdayWinnerName;
    private TextView yesterdayAnswerText;
    private TextView todaysQuestionHeader;
    private TextView todaysQuestionText;

    /**
     * correctAnswer comes from the first question of the detail. selectedAnswer is "A" to "D" once
     * an option is tapped and stays null until then; submitAnswer sends both.
     */
    private String correctAnswer;
    private String selectedAnswer;

    private LinearLayout mcqHolder;
    private RadioGroup trueFalseHolder, trueFalseHolderVertical, mcqGroup1, mcqGroup2;
    private RadioButton optionARadio, optionBRadio, optionCRadio, optionDRadio, trueRadio, falseRadio, trueVerticalRadio, falseVerticalRadio;
    /**
     * Source of the user id, tokens and login flag used for headers and for spotting whether the
     * current user is yesterday's winner.
     */
    private PrefsHelper preferences;


    /**
     * Created lazily on the first showProgress and reused afterwards.
     */
    private ProgressDialog progressDialog;

    /**
     * Reusing one instance means a second call only changes the message instead of stacking
     * dialogs; it is non-cancelable so the user cannot back out while the submit request is
     * pending.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when no progress dialog was ever created or it is already hidden, so onResult
     * and the submit error path can call it unconditionally.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds an AnswerUserResponse from the stored user id, the selected letter and the correct
     * answer, serialises it with Gson and posts it as JSON. The reply comes back asynchronously to
     * onResult carrying the same requestCode. If anything here throws, the progress opened by
     * attemptSubmit is closed and a generic toast is shown.
     */
    private void submitAnswer(int requestCode) {
        String agentId = preferences.getString("user_id", "");
        try {
            AnswerUserResponse answerUserResponse = new AnswerUserResponse(agentId, selectedAnswer, correctAnswer);
            Gson gson = new Gson();
            String jsonStringToSend = gson.toJson(answerUserResponse);

            String fullUrl = "https://mobile.insurer.example/api/faveo/quetionsUserResponse.json";
            String Access_token = "Bearer " + preferences.getString("access_token", "");
            String refresh_token = preferences.getString("refresh_token", "");

            // The ResponseHandler carries requestCode so onResult can recognise this call; the
            // headers combine the bearer token, refresh token, user id, device id and login flag.
            FormStringRequest stringRequest = FormStringRequest.newPost(fullUrl, new ResponseHandler(this, requestCode), jsonStringToSend, "application/json",
                    RequestHeaders.buildHeaders(Access_token, refresh_token, agentId, NetworkUtils.getAndroidId(context),
                            preferences.getBoolean("isLogined", false)), context);
            ((MainApplication) getActivity().getApplicationContext()).getDataStore().addToRequestQueue(stringRequest, "SubmitQuizResp Api");
        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgress();
            ToastUtils.show(context, getResources().getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * The four MCQ options live in two separate RadioGroups, so one group cannot uncheck the other
     * by itself. A or B clears mcqGroup2 and any other id clears mcqGroup1; for example, after A
     * is checked, tapping C clears mcqGroup1 and leaves only C checked.
     */
    private void clearOtherGroup(int viewId) {
        if (viewId == R.id.rbOptionA || viewId == R.id.rbOptionB) {
            mcqGroup2.clearCheck();
        } else {
            mcqGroup1.clearCheck();
        }
    }

    /**
     * Fades from fully opaque to transparent over 2000 ms, then reverses, forever, so the text
     * blinks once every 4 seconds.
     */
    private Animation createBlinkAnimation() {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(2000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // context must be set here before any helper runs, because showProgress, preferences and
        // toasts all use it.
        context = getActivity();
        dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // The 40 px inset around a transparent drawable leaves a clear margin between the window
        // edge and the content.
        InsetDrawable inset = new InsetDrawable(back, 40);
        dialog.setContentView(R.layout.fragment_quiztime_all_component_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        preferences = new PrefsHelper(context, getString(R.string.app_name));
        questionDetail = getArguments().getParcelable("quiz_question_model");
        // bindViews must come first so the fields are non-null, and populateQuestionUi must run
        // before registerClickListeners, which only wires the answer group that was left visible.
        bindViews();
        populateQuestionUi();
        registerClickListeners();
        dialog.show();
        // Return the dialog
        return dialog;
    }

    /**
     * Guarded so the close button, the wrong-answer path and showResultFragment can all call it
     * even if the dialog is already gone.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void bindViews() {
        // The close icon starts hidden; registerClickListeners still attaches its listener.
        dialog.findViewById(R.id.imgClose).setVisibility(View.GONE);
        monthlyWinnerHolder = dialog.findViewById(R.id.llMonthlyWinnerHolder);
        monthlyRunnerUpHolder = dialog.findViewById(R.id.llMonthlyRunnerUpHolder);
        yesterdayWinnerHolder = dialog.findViewById(R.id.llYesterdayWinnerHolder);
        sandboxImage = dialog.findViewById(R.id.imgSandbox);
        winnerRatingImage = dialog.findViewById(R.id.imgWinnerRating);
        runnerUpRatingImage = dialog.findViewById(R.id.imgRunnerUpRating);
        yesterdayRatingImage = dialog.findViewById(R.id.imgYesterdayRating);
        monthlyWinnerLabel = dialog.findViewById(R.id.txvMonthlyWinner);
        monthlyWinnerName = dialog.findViewById(R.id.txvMonthlyWinnerName);
        monthlyRunnerUpLabel = dialog.findViewById(R.id.txvMonthlyRunnerUp);
        monthlyRunnerUpName = dialog.findViewById(R.id.txvMonthlyRunnerUpName);
        yesterdayWinnerLabel = dialog.findViewById(R.id.txvYesterdayWinner);
        yesterdayWinnerName = dialog.findViewById(R.id.txvYesterdayWinnerName);
        yesterdayAnswerText = dialog.findViewById(R.id.txvYesterdayAnswer);
        todaysQuestionHeader = dialog.findViewById(R.id.txvTodaysQuestionHeader);
        todaysQuestionText = dialog.findViewById(R.id.txvTodaysQuestion);

        mcqHolder = dialog.findViewById(R.id.rgQuizMcqHolder);
        trueFalseHolder = dialog.findViewById(R.id.rgQuizTrueFalseHolder);
        trueFalseHolderVertical = dialog.findViewById(R.id.rgQuizTrueFalseHolderVertical);
        mcqGroup1 = dialog.findViewById(R.id.rgQuizMcq1);
        mcqGroup2 = dialog.findViewById(R.id.rgQuizMcq2);
        optionARadio = dialog.findViewById(R.id.rbOptionA);
        optionBRadio = dialog.findViewById(R.id.rbOptionB);
        optionCRadio = dialog.findViewById(R.id.rbOptionC);
        optionDRadio = dialog.findViewById(R.id.rbOptionD);
        trueRadio = dialog.findViewById(R.id.rbTrue);
        falseRadio = dialog.findViewById(R.id.rbFalse);
        trueVerticalRadio = dialog.findViewById(R.id.rbTrueVertical);
        falseVerticalRadio = dialog.findViewById(R.id.rbFalseVertical);


        // Glide plays the animated GIF in the sandbox image and shows the static drawable until it
        // has loaded.
        Glide.with(getActivity())
                .asGif()
                .load(R.drawable.ic_sandbox_animated_blue)
                .placeholder(R.drawable.ic_sandbox)
                .into(sandboxImage);
    }

    /**
     * Close and Submit are always wired, but the option buttons are wired only for groups that are
     * VISIBLE at this moment, so calling this before populateQuestionUi would leave the answer
     * options without listeners.
     */
    private void registerClickListeners() {
        dialog.findViewById(R.id.imgClose).setOnClickListener(this);
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(this);
        if (mcqHolder.getVisibility() == View.VISIBLE) {
            optionARadio.setOnClickListener(this);
            optionBRadio.setOnClickListener(this);
            optionCRadio.setOnClickListener(this);
            optionDRadio.setOnClickListener(this);
        }
        if (trueFalseHolder.getVisibility() == View.VISIBLE) {
            trueRadio.setOnClickListener(this);
            falseRadio.setOnClickListener(this);
        }
        if (trueFalseHolderVertical.getVisibility() == View.VISIBLE) {
            trueVerticalRadio.setOnClickListener(this);
            falseVerticalRadio.setOnClickListener(this);
        }
    }

    /**
     * Fills the three result sections and then today's question, hiding any section that has no
     * data. Later steps read the visibility set by earlier ones, so the order of the blocks
     * matters.
     */
    @SuppressLint("SetTextI18n")
    private void populateQuestionUi() {
        // Monthly Winner
        if (!StringUtils.isEmpty(questionDetail.getMonthlyWinnerAgentId()) && !StringUtils.isEmpty(questionDetail.getMonthlyWinnerAgentName())) {
            // A winner is shown only when both the agent id and the name are non-empty; the month
            // text in the header comes from the model as is.
            String header = "Monthly Winner\n(" + questionDetail.getMonthlyWinnerForMonth() + ")";
            String name = "Congratulations " + questionDetail.getMonthlyWinnerAgentName() + "!!";
            monthlyWinnerLabel.setText(header);
            monthlyWinnerName.setText(name);
        } else if (StringUtils.isEmpty(questionDetail.getMonthlyWinnerAgentId()) || StringUtils.isEmpty(questionDetail.getMonthlyWinnerAgentName())) {
            // No monthly winner case
            if (!StringUtils.isEmpty(questionDetail.getMonthlyWinnerNotSelectedText())) {
                // winner not selected: show last month with the not-selected message
                Calendar calendar = Calendar.getInstance();
                // With no winner, the header shows the previous calendar month: run in March it
                // reads February, and run in January it rolls back to December of the year before.
                calendar.add(Calendar.MONTH, -1);
                String header = "Monthly Winner\n(" + DateUtils2.formatMillis(calendar.getTimeInMillis(), "MMM yyyy") + ")";
                // The not-selected text from the model only decides this branch; what is displayed
                // is the local string resource, and the rating image is hidden.
                winnerRatingImage.setVisibility(View.GONE);
                monthlyWinnerLabel.setText(header);
                monthlyWinnerName.setText(getString(R.string.no_winner_monthly_text));
            } else {
                // With neither a winner nor a not-selected text, the whole holder disappears; the
                // yesterday rating and the choice of true/false layout later check this.
                monthlyWinnerHolder.setVisibility(View.GONE);
            }
        }

        // Monthly Runner Up
        if (!StringUtils.isEmpty(questionDetail.getMonthlyRunnerUpAgentId()) && !StringUtils.isEmpty(questionDetail.getMonthlyRunnerUpAgentName())) {
            // Same rules as the monthly winner: both id and name are needed, or else the
            // previous-month header with the runner-up not-selected resource, or else the holder
            // is hidden.
            String header = "Monthly Runner Up\n(" + questionDetail.getMonthlyRunnerUpForMonth() + ")";
            String name = "Congratulations " + questionDetail.getMonthlyRunnerUpAgentName() + "!!";
            monthlyRunnerUpLabel.setText(header);
            monthlyRunnerUpName.setText(name);
        } else if (StringUtils.isEmpty(questionDetail.getMonthlyRunnerUpAgentId()) || StringUtils.isEmpty(questionDetail.getMonthlyRunnerUpAgentName())) {
            // No monthly runner up case
            if (!StringUtils.isEmpty(questionDetail.getMonthlyRunnerUpNotSelectedText())) {
                // runner up not selected: show last month with the not-selected message
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                String header = "Monthly Runner Up\n(" + DateUtils2.formatMillis(calendar.getTimeInMillis(), "MMM yyyy") + ")";
                runnerUpRatingImage.setVisibility(View.GONE);
                monthlyRunnerUpLabel.setText(header);
                monthlyRunnerUpName.setText(getString(R.string.no_winner_runnerup_text));
            } else {
                monthlyRunnerUpHolder.setVisibility(View.GONE);
            }
        }

        // Yesterday Winner
        long timeInMilis = Calendar.getInstance().getTimeInMillis();
        // currentDate in dd/MM/yyyy is used only for the comparison below, while yesterday in dd
        // MMM yyyy goes into the headers.
        String currentDate = DateUtils2.formatMillis(timeInMilis, "dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        String yesterday = DateUtils2.formatMillis(calendar.getTimeInMillis(), "dd MMM yyyy");
        // When today's formatted date equals this literal, the yesterday winner holder and the
        // answer text are both hidden; on every other day they are filled.
        if (!"04/05/2020".equalsIgnoreCase(currentDate)) {
            if (!StringUtils.isEmpty(questionDetail.getYesterdaysWinnerAgentId()) && !StringUtils.isEmpty(questionDetail.getYesterdaysWinnerAgentName())) {
                // The winner id is compared with the stored user id without regard to case; on a
                // match the name line gets a personal note, bold 16sp text and the endless blink.
                String currentUserId = preferences.getString("user_id", "");
                // Display yesterday winner title
                String header = "Winner For Yesterday's Quiz Time\n(" + yesterday + ")";
                String name = "Congratulations " + questionDetail.getYesterdaysWinnerAgentName() + "!!";
                // Check if current user is the winner
                if (currentUserId.equalsIgnoreCase(questionDetail.getYesterdaysWinnerAgentId())) {
                    name += " You are the winner for Yesterday's Quiz Time";
                    yesterdayWinnerName.setTypeface(null, Typeface.BOLD);
                    yesterdayWinnerName.setTextSize(16);
                    yesterdayWinnerName.setAnimation(createBlinkAnimation());
                }
                yesterdayWinnerLabel.setText(header);
                yesterdayWinnerName.setText(name);
                // The yesterday rating image stays only if at least one monthly holder is still
                // showing.
                if (monthlyWinnerHolder.getVisibility() == View.GONE && monthlyRunnerUpHolder.getVisibility() == View.GONE) {
                    yesterdayRatingImage.setVisibility(View.GONE);
                }
            } else {
                // With no winner, the header still shows with the no-winner resource text, and the
                // rating image is hidden.
                String header = "Winner For Yesterday's Quiz Time\n(" + yesterday + ")";
                yesterdayRatingImage.setVisibility(View.GONE);
                yesterdayWinnerLabel.setText(header);
                yesterdayWinnerName.setText(getString(R.string.no_winner_yesterday_text));
            }

            // Yesterday answer
            if (!StringUtils.isEmpty(questionDetail.getYesterdaysAnswer())) {
                // The server's answer text is trimmed before display; an empty answer hides the
                // line instead.
                String answer = "Correct Answer - " + questionDetail.getYesterdaysAnswer().trim();
                yesterdayAnswerText.setText(answer);
            } else {
                yesterdayAnswerText.setVisibility(View.GONE);
            }
        } else {
            yesterdayWinnerHolder.setVisibility(View.GONE);
            yesterdayAnswerText.setVisibility(View.GONE);
        }

        // Today's question
        QuizQuestionModel questionModel;
        // Only the first question in the list is used. A null or empty list falls back to a new
        // QuizQuestionModel, whose question text decides the branch below.
        if (questionDetail.getQuestionsList() != null && questionDetail.getQuestionsList().size() > 0) {
            questionModel = questionDetail.getQuestionsList().get(0);
        } else {
            questionModel = new QuizQuestionModel();
        }
        // Stored before the branch, so it is set even when no question is shown.
        correctAnswer = questionModel.getCorrectAnswer();
        // With no question text, the message replaces the question, and the header, MCQ holder and
        // Submit button are hidden; the true/false holders keep the visibility set in the layout.
        if (StringUtils.isEmpty(questionModel.getQuestion())) {
            todaysQuestionText.setText(getString(R.string.no_question_for_today));
            todaysQuestionHeader.setVisibility(View.GONE);
            mcqHolder.setVisibility(View.GONE);
            dialog.findViewById(R.id.btnSubmit).setVisibility(View.GONE);
        } else {
            Calendar todayCalendar = Calendar.getInstance();
            String today = DateUtils2.formatMillis(todayCalendar.getTimeInMillis(), "dd MMM yyyy");
            String heading = "Today's Question (" + today + ")";
            todaysQuestionHeader.setText(heading);
            todaysQuestionText.setText(questionModel.getQuestion());

            // All four options must be non-empty for the MCQ layout; if any is empty the question
            // is treated as true/false, and options A and B become its two labels.
            if (!StringUtils.isEmpty(questionModel.getOptionA()) && !StringUtils.isEmpty(questionModel.getOptionB()) && !StringUtils.isEmpty(questionModel.getOptionC()) && !StringUtils.isEmpty(questionModel.getOptionD())) {
                // MCQ type
                mcqHolder.setVisibility(View.VISIBLE);
                trueFalseHolder.setVisibility(View.GONE);
                trueFalseHolderVertical.setVisibility(View.GONE);
                optionARadio.setText(questionModel.getOptionA());
                optionBRadio.setText(questionModel.getOptionB());
                optionCRadio.setText(questionModel.getOptionC());
                optionDRadio.setText(questionModel.getOptionD());
            } else {
                // True false type
                mcqHolder.setVisibility(View.GONE);
                // The horizontal true/false group is used while any section above is still
                // visible; when all four are hidden, the vertical group is used instead.
                if (monthlyWinnerHolder.getVisibility() == View.VISIBLE || monthlyRunnerUpHolder.getVisibility() == View.VISIBLE || yesterdayWinnerHolder.getVisibility() == View.VISIBLE || yesterdayAnswerText.getVisibility() == View.VISIBLE) {
                    trueFalseHolder.setVisibility(View.VISIBLE);
                    trueFalseHolderVertical.setVisibility(View.GONE);
                    trueRadio.setText(questionModel.getOptionA());
                    falseRadio.setText(questionModel.getOptionB());
                } else {
                    trueFalseHolder.setVisibility(View.GONE);
                    trueFalseHolderVertical.setVisibility(View.VISIBLE);
                    trueVerticalRadio.setText(questionModel.getOptionA());
                    falseVerticalRadio.setText(questionModel.getOptionB());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClose:
                // Closing clears MainActivity.sIsFirstLaunch before the dialog is dismissed.
                MainActivity.sIsFirstLaunch = false;
                dismissDialog();
                break;

            case R.id.btnSubmit:
                // Submitting needs a tapped option; 48 is the request code that attemptSubmit and
                // onResult both check.
                if (!StringUtils.isEmpty(selectedAnswer)) {
                    attemptSubmit(48);
                } else {
                    ToastUtils.show(context, getString(R.string.error_select_option));
                }
                break;

            case R.id.rbOptionA:
            case R.id.rbOptionB:
            case R.id.rbOptionC:
            case R.id.rbOptionD:
            case R.id.rbTrue:
            case R.id.rbFalse:
            case R.id.rbTrueVertical:
            case R.id.rbFalseVertical:
                // Every option button, MCQ or true/false, horizontal or vertical, goes through
                // onOptionSelected.
                onOptionSelected(v);
                break;
        }
    }

    /**
     * Code 1001 opens the answered dialog and any other code the dismissed one; in this class
     * onResult only passes 1001. The new dialog is non-cancelable and is shown before this one is
     * dismissed.
     */
    private void showResultFragment(int requestCode, Bundle bundle) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment fragment;
        String fragmentTag;
        if (requestCode == 1001) {
            fragmentTag = "fragment_quiz_answered";
            fragment = new QuizAnswerSubmittedDialogFragment();
        } else {
            fragmentTag = "fragment_quiz_dismissed";
            fragment = new QuizQuestionDismissedDialogFragment();
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        fragment.setCancelable(false);
        fragment.show(fm, fragmentTag);
        dismissDialog();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event listener
    ///////////////////////////////////////////////////////////////////////////

    public void attemptSubmit(int requestCode) {
        // The network check comes first; only code 48 shows progress and submits, and any other
        // code is ignored without feedback.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (requestCode == 48) {
                showProgress(getString(R.string.submit_response));
                submitAnswer(requestCode);
            }
        } else {
            ToastUtils.show(context, getString(R.string.no_network));
        }
    }

    public void onOptionSelected(View v) {
        // Read after the click has been delivered, so a tapped RadioButton normally reports
        // checked.
        boolean checked = ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.rbOptionA:
                // For MCQ, the other group is cleared before the letter is recorded, so the stored
                // letter matches the single visible check.
                clearOtherGroup(R.id.rbOptionA);
                if (checked) {
                    selectedAnswer = ("A");
                }
                break;
            case R.id.rbOptionB:
                clearOtherGroup(R.id.rbOptionB);
                if (checked) {
                    selectedAnswer = ("B");
                }
                break;
            case R.id.rbOptionC:
                clearOtherGroup(R.id.rbOptionC);
                if (checked) {
                    selectedAnswer = ("C");
                }
                break;
            case R.id.rbOptionD:
                clearOtherGroup(R.id.rbOptionD);
                if (checked) {
                    selectedAnswer = ("D");
                }
                break;
            // True maps to "A" and False to "B", in both layouts, matching the option A and B
            // texts used as their labels.
            case R.id.rbTrue:
            case R.id.rbTrueVertical:
                if (checked) {
                    selectedAnswer = ("A");
                }
                break;
            case R.id.rbFalse:
            case R.id.rbFalseVertical:
                if (checked) {
                    selectedAnswer = ("B");
                }
                break;
        }
    }

    @Override
    public void onResult(String result, boolean isSuccess, int requestCode) {
        // Progress is hidden first, whatever the code or outcome.
        hideProgress();

        if (requestCode == 48) {
            try {
                // The response is nested. A top-level "status" boolean and a "data" string hold
                // another JSON document with its own status, where "1" means accepted. A missing
                // key throws JSONException and lands in the catch below, which logs and shows a
                // generic toast.
                JSONObject mainObject = new JSONObject(result);
                boolean status = mainObject.getBoolean("status");
                if (status) {
                    String data = mainObject.getString("data");
                    if (!StringUtils.isEmpty(data)) {
                        Log.d("QuizTime_Task", "Response submit ans:- " + result);
                        QuizTimeUserAnsResponse response = JsonUtils.fromJson(data, QuizTimeUserAnsResponse.class);
                        if (response != null) {
                            if (response.getStatusData().getStatus().equalsIgnoreCase("1")) {
                                QuizTimeUserAns quizTimeUserAns = response.getQuizTimeUserAns();
                                // A correct answer means the server's correctResponse equals
                                // responseValue, ignoring case, and opens the answered dialog; a
                                // wrong answer or a missing answer object only dismisses this
                                // dialog, with no message.
                                if (quizTimeUserAns != null && quizTimeUserAns.getCorrectResponse().equalsIgnoreCase(quizTimeUserAns.getResponseValue())) {
                                    showResultFragment(1001, null);
                                } else {
                                    dismissDialog();
                                }
                            } else {
                                // On an inner status other than "1", the first server error is
                                // shown when the error list has one, and the generic text
                                // otherwise.
                                if (response.getQuizTimeUserAns().getErrorList() != null && response.getQuizTimeUserAns().getErrorList().size() > 0) {
                                    ToastUtils.show(context, response.getQuizTimeUserAns().getErrorList().get(0).getError());
                                } else {
                                    ToastUtils.show(context, getString(R.string.something_went_wrong_try_again));
                                }
                            }
                        } else {
                            ToastUtils.show(context, getString(R.string.something_went_wrong_try_again));
                        }
                    } else {
                        ToastUtils.show(context, getString(R.string.something_went_wrong_try_again));
                    }
                } else {
                    // A top-level false status shows the server's "error" text when it is
                    // non-empty; a missing "error" key throws and ends in the catch below.
                    if (!StringUtils.isEmpty(mainObject.getString("error"))) {
                        ToastUtils.show(context, mainObject.getString("error"));
                    } else {
                        ToastUtils.show(context, context.getString(R.string.error_msg));
                    }
                }
            } catch (Exception e) {
                // The stack trace is logged, then the generic toast is shown; the inner catch
                // retries the same toast if the first attempt throws.
                try {
                    e.printStackTrace();
                    ToastUtils.show(context, getString(R.string.something_went_wrong_try_again));
                } catch (Exception ex) {
                    ToastUtils.show(context, getString(R.string.something_went_wrong_try_again));
                }
            }
        }
    }
}
