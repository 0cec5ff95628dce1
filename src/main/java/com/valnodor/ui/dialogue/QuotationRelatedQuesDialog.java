/*
 * Shows a modal grid of health questions, with one row per question and one column per insured
 * member, where each cell holds a yes/no switch plus optional "existing since" date and details
 * fields. showDialog packs the constructor values into the fragment arguments, and onCreateView
 * reads them back and hands a QuestionAdapter to the TableFixHeaders view. The cell listeners
 * write straight into the QuesInsuredResModel at the member's column index of that question and
 * then redraw the whole table, so the questions list is shared state that is edited in place.
 * Close reports a null list to QuestionsCallback.onQuestionsLoaded. Done first checks every member
 * response and then reports the same edited list.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import callback.QuestionsCallback;

import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.listener.IndexedValueListener;
import com.valnodor.listener.TextListener;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.QuesInsuredResModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.widget.fixedheader.TableFixHeaders;
import com.valnodor.widget.fixedheader.adapters.BaseTableAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One OnClickListener serves both the close image and the Done button; onClick tells them apart by
 * view id.
 */
public class QuotationRelatedQuesDialog extends DialogFragment implements OnClickListener {
    private TableFixHeaders tableView;
    private ArrayList<QuestionOnDialogueModel> questions;
    private QuestionAdapter adapter;
    /**
     * Used as the table's column count, so it should not exceed the response list size of any
     * question or the cells will index past it.
     */
    private int noOfMemInsured;
    /**
     * Set in onAttach and cast to Activity by the adapter for its layout inflater, so it must be
     * attached before the adapter is built.
     */
    private Context activity;
    private QuestionsCallback listener;
    private boolean dataChanged;
    private boolean isTravel;
    private boolean isCareFreedom = false;
    /**
     * Indexed by table column, in the same order as each question's getQuesInsuredResModels list.
     */
    private ArrayList<CreateMemberDetailModel> insuredMembers;
    /**
     * Compared case-insensitively against fixed names to switch extra fields and extra validation
     * on and off.
     */
    private String productType;
    boolean isStudentExplore = false;

    /**
     * The framework recreates fragments through a public no-argument constructor; in that case all
     * fields come back only through the arguments read in onCreateView.
     */
    public QuotationRelatedQuesDialog() {

    }

    /**
     * Only stores the values; they become fragment state when showDialog copies them into the
     * arguments bundle.
     */
    public QuotationRelatedQuesDialog(int noOfMemberInsured, ArrayList<QuestionOnDialogueModel> questions, QuestionsCallback listener, ArrayList<CreateMemberDetailModel> insuredMember, boolean isTravel, boolean isCareFreedom, boolean isStudentExplore, String productName) {
        this.noOfMemInsured = noOfMemberInsured;
        this.isTravel = isTravel;
        this.questions = questions;
        this.insuredMembers = insuredMember;
        this.listener = listener;
        this.isCareFreedom = isCareFreedom;
        this.isStudentExplore = isStudentExplore;
        this.productType = productName;
    }

    /**
     * Header cells use row or column -1: the corner, the member names along the top, and the
     * question text down the left; every other cell is one member's answer to one question.
     */
    public class QuestionAdapter extends BaseTableAdapter {
        /**
         * Read when the adapter is constructed, which is why the adapter is only created in
         * onCreateView after onAttach has set activity.
         */
        private final float density = activity.getResources().getDisplayMetrics().density;
        /**
         * Widths in dp: 200 for the question column and 120 for every member column.
         */
        private int[] columnWidths = new int[]{200, 120};
        /**
         * Holds whichever question-row label was bound most recently; each createQuestionRow call
         * overwrites it.
         */
        private TextView existingSinceView;

        @Override
        public int getRowCount() {
            return questions.size();
        }

        @Override
        public int getColumnCount() {
            return noOfMemInsured;
        }

        @Override
        public int getWidth(int column) {
            // Column -1 is the question column. At density 2 it is 200 * 2 = 400 px, and every
            // member column is 120 * 2 = 240 px.
            int width;
            if (column == -1) {
                width = columnWidths[0];
            } else {
                width = columnWidths[1];
            }
            return Math.round(width * density);
        }

        @Override
        public int getHeight(int row) {
            // The member-name header row is a fixed 45 dp.
            if (row == -1) {
                return Math.round(45 * density);
            }
            String question = questions.get(row).getQuestion();
            int noOfCharacters = question.toCharArray().length;
            // getWidth(0) is a member column width, 120 dp scaled, not the width of the question
            // column.
            int width12 = getWidth(0);
            int charachtersPerLine = 12;
            int lineHeight = 20;
            // Densities outside these buckets, for example 1.5 or 4, keep the defaults of 12
            // characters and 20 per line.
            if (density >= 2 && density < 3) {
                charachtersPerLine = 17;
                lineHeight = 22;
            } else if (density == 3) {
                charachtersPerLine = 18;
                lineHeight = 23;
            } else if (density == 1) {
                charachtersPerLine = 14;
                lineHeight = 31;
            }

            // Example at density 2 with a 60-character question: width12 = 240, so 60 * 17 / 240 =
            // 4 by integer division, plus 7 gives 11 lines.
            int noOfLines = (noOfCharacters * charachtersPerLine / width12) + 7;
            String queryId = questions.get(row).getQueryId();
            int height;
            // When the row shows no date field, three lines are dropped. In the example that gives
            // (11 - 3) * 22 * 2 = 352 px instead of 11 * 22 * 2 = 484 px.
            if (TextUtils.isEmpty(queryId) || isTravel) {
                height = Math.round((noOfLines - 3) * lineHeight * density);
            } else {
                height = Math.round(noOfLines * lineHeight * density);
            }
            return height;
        }

        @Override
        public View getView(int row, int column, View convertView, android.view.ViewGroup parent) {
            View view;
            // The type numbers come from getItemViewType, so the four cases and getViewTypeCount
            // must stay in step with it.
            switch (getItemViewType(row, column)) {
                case 0:
                    view = createHeaderView(row, column, convertView, parent);
                    break;
                case 1:
                    view = createMemberHeaderView(row, column, convertView, parent);
                    break;
                case 2:
                    view = createQuestionRow(row, column, convertView, parent);
                    break;
                case 3:
                    view = createSwitchRow(row, column, convertView, parent);
                    break;
                default:
                    throw new RuntimeException("what happen?");
            }
            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        // A row or column of -1 stands for the fixed header
        @Override
        public int getItemViewType(int row, int column) {
            if (row == -1 & column == -1) {
                return 0;
            } else if (row == -1 && column >= 0) {
                return 1;
            } else if (row >= 0 && column == -1) {
                return 2;
            } else {
                return 3;
            }
        }

        private View createHeaderView(int row, int column, View convertView, ViewGroup parent) {
            // Header views are reused when the table offers a recycled one; only the font is
            // applied again.
            if (convertView == null) {
                convertView = ((Activity) activity).getLayoutInflater().inflate(R.layout.quo_tab_layout_header, parent, false);
            }
            // The typeface is loaded from assets on every bind.
            Typeface font = Typeface.createFromAsset(
                    activity.getAssets(),
                    "fonts/helvetica_neue_condensed_bold.ttf");
            TextView cornerTextView = (TextView) convertView.findViewById(R.id.txvQuesHeader);
            cornerTextView.setTypeface(font);
            return convertView;
        }

        private View createMemberHeaderView(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((Activity) activity).getLayoutInflater().inflate(R.layout.quo_tab_layout_header2, parent, false);
            }
            Typeface font = Typeface.createFromAsset(
                    activity.getAssets(),
                    "fonts/helvetica_neue_condensed_bold.ttf");
            // If there are fewer members than columns, the label stays as inflated or as it was in
            // a recycled view.
            if (insuredMembers.size() > column) {
                CreateMemberDetailModel members = insuredMembers.get(column);
                if (members != null) {
                    TextView txvQues = (TextView) convertView.findViewById(R.id.txvQues);
                    txvQues.setTypeface(font);
                    txvQues.setText(members.getFirstName() + " " + members.getLastName());
                }
            }
            return convertView;
        }

        private View createQuestionRow(int row, int column, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((Activity) activity).getLayoutInflater().inflate(R.layout.quo_tab_layout_ques, parent, false);
            }

            Typeface font = Typeface.createFromAsset(
                    activity.getAssets(),
                    "fonts/helvetica_neue_condensed.ttf");
            TextView questionView = (TextView) convertView.findViewById(R.id.txvQuesValue);
            questionView.setText(questions.get(row).getQuestion());
            questionView.setTypeface(font);
            // This is the "existing since" caption in the question column for this row.
            existingSinceView = (TextView) convertView.findViewById(R.id.txvExist);
            existingSinceView.setTypeface(font);
            final QuestionOnDialogueModel question = questions.get(row);
            final String quesCode = question.getQuesCode();
            // This exclusion list, repeated in createSwitchRow and in the Done validation, decides
            // where the date is hidden and not required. All three copies must change together or
            // the caption, the cell and the validation will disagree.
            if (TextUtils.isEmpty(question.getQueryId()) || isTravel || isCareFreedom || isStudentExplore || quesCode.equalsIgnoreCase("H052") || quesCode.equalsIgnoreCase("H051") || quesCode.equalsIgnoreCase("H048") || quesCode.equalsIgnoreCase("S042") || quesCode.equalsIgnoreCase("S041") || quesCode.equalsIgnoreCase("S040") || quesCode.equalsIgnoreCase("H049") || quesCode.equalsIgnoreCase("H050") || quesCode.equalsIgnoreCase("A014") || quesCode.equalsIgnoreCase("A016") || quesCode.equalsIgnoreCase("A017") || quesCode.equalsIgnoreCase("A018") || quesCode.equalsIgnoreCase("A019") || quesCode.equalsIgnoreCase("H023") || quesCode.equalsIgnoreCase("H024") || quesCode.equalsIgnoreCase("H025") || quesCode.equalsIgnoreCase("H026") || quesCode.equalsIgnoreCase("H027") || (question.getQuesSetCode().equalsIgnoreCase("PEDSUP16") && quesCode.equalsIgnoreCase("714"))) {
                existingSinceView.setVisibility(View.GONE);
            } else {
                // The extra caption is switched only for the matching product type. For other
                // product types its visibility stays as inflated or recycled.
                if (productType.equalsIgnoreCase("Care")) {
                    if (!quesCode.equalsIgnoreCase("210"))
                        convertView.findViewById(R.id.txvExtraQus).setVisibility(View.GONE);
                    else
                        convertView.findViewById(R.id.txvExtraQus).setVisibility(View.VISIBLE);
                }
                existingSinceView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        private View createSwitchRow(int row, int column, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call, so the listeners attached below, which
            // capture this cell's row and column, never end up on a view that another cell reuses.
            convertView = ((Activity) activity).getLayoutInflater().inflate(R.layout.quo_tab_layout_switch, parent, false);
            Typeface font = Typeface.createFromAsset(
                    activity.getAssets(),
                    "fonts/helvetica_neue_condensed.ttf");
            ImageView switchView = (ImageView) convertView.findViewById(R.id.switchQues);
            TextView existingSinceView = (TextView) convertView.findViewById(R.id.txvExistingSince);
            final LinearLayout llyExistingSince = (LinearLayout) convertView.findViewById(R.id.llyExistingSince);
            // Clicking this field opens a dialog instead of taking typed input here. Its tag holds
            // the column index the click handler reads back.
            final TextView otherDetailsView = (TextView) convertView.findViewById(R.id.edtOtherDetails);

            View vieww = (View) convertView.findViewById(R.id.viewQues);
            existingSinceView.setTypeface(font);
            otherDetailsView.setTypeface(font);
            final QuestionOnDialogueModel question = questions.get(row);
            final String quesCode = question.getQuesCode();
            try {
                // The handler acts only while this member's switch is on. For the two upload codes
                // it opens the image picker, whose callback does nothing here. For any other code
                // it opens a text dialog whose result goes into otherDetails, and then the table
                // redraws.
                otherDetailsView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tagg = (Integer) v.getTag();
                        boolean isSelected = (question.getQuesInsuredResModels().get(tagg).isSelected());
                        if (isSelected) {
                            if (!(quesCode.equalsIgnoreCase("HEDCH011") || quesCode.equalsIgnoreCase("A011"))) {
                                DescriptionDialogueFragment descriptionDialog = new DescriptionDialogueFragment(tagg, new IndexedValueListener(

                                ) {
                                    @Override
                                    public void onIndexedValue(int index, String value) {
                                        QuesInsuredResModel questionModel = question.getQuesInsuredResModels().get(index);
                                        questionModel.setOtherDetails(value);
                                        // Only set here.
                                        dataChanged = true;
                                        QuestionAdapter.this.notifyDataSetChanged();
                                    }
                                }, otherDetailsView.getHint().toString());
                                descriptionDialog.show(QuotationRelatedQuesDialog.this.getFragmentManager(), "Send Quote");
                            } else {
                                ImagePickerDialogue imagePicker = new ImagePickerDialogue(tagg, new IndexedValueListener(

                                ) {
                                    @Override
                                    public void onIndexedValue(int index, String value) {
                                    }
                                }, otherDetailsView.getHint().toString());
                                imagePicker.show(QuotationRelatedQuesDialog.this.getFragmentManager(), "Send Quote");
                            }
                        }
                    }
                });
            } catch (Exception ignored) {

            }
            // This product type shows the details field only for the three question sets below and
            // hides it for all the others.
            if (!TextUtils.isEmpty(productType) && productType.equalsIgnoreCase("Group Travel")) {
                if (otherDetailsView != null) {
                    if (question.getQuesSetCode().equalsIgnoreCase("PEDotherDetailsTravel") || question.getQuesSetCode().equalsIgnoreCase("HEDTravelHospitalized") || question.getQuesSetCode().equalsIgnoreCase("HEDTravelClaimPolicy")) {
                        otherDetailsView.setVisibility(View.VISIBLE);
                        otherDetailsView.setTag(column);
                        otherDetailsView.setId(column);
                        // A stored detail is shown only while the member's switch is on. Otherwise
                        // the field keeps the layout's hint and empty text.
                        String otherDetails = question.getQuesInsuredResModels().get(column).getOtherDetails();
                        boolean isSelected = question.getQuesInsuredResModels().get(column).isSelected();
                        if (isSelected && !TextUtils.isEmpty(otherDetails) && otherDetailsView != null) {
                            otherDetailsView.setText(otherDetails);
                        }

                    } else {
                        otherDetailsView.setVisibility(View.GONE);
                    }
                }
            } else if (isTravel || quesCode.equalsIgnoreCase("SecureLeaf3") || quesCode.equalsIgnoreCase("SecureLeaf4") || quesCode.equalsIgnoreCase("SecureLeaf5") || quesCode.equalsIgnoreCase("SecureLeaf6") || (question.getQuesSetCode().equalsIgnoreCase("HEDSecureLeaf3") && quesCode.equalsIgnoreCase("P003")) || isStudentExplore && question.getQuesSetCode().equalsIgnoreCase("PEDotherDetailsTravel") || (question.getQuesSetCode().equalsIgnoreCase("PEDSUP16") && quesCode.equalsIgnoreCase("714"))) {
                if (otherDetailsView != null) {
                    otherDetailsView.setVisibility(View.VISIBLE);
                    otherDetailsView.setTag(column);
                    otherDetailsView.setId(column);
                    String otherDetails = question.getQuesInsuredResModels().get(column).getOtherDetails();
                    boolean isSelected = question.getQuesInsuredResModels().get(column).isSelected();
                    if (isSelected && !TextUtils.isEmpty(otherDetails) && otherDetailsView != null) {
                        otherDetailsView.setText(otherDetails);
                    }
                }
            }

            // These codes ask for a number, so the hint and input type are replaced. This runs
            // after the branches above, so it takes precedence over them.
            if (quesCode.equalsIgnoreCase("H052") || quesCode.equalsIgnoreCase("H051") || quesCode.equalsIgnoreCase("H048") || quesCode.equalsIgnoreCase("H049") || quesCode.equalsIgnoreCase("H050")) {
                if (otherDetailsView != null) {
                    otherDetailsView.setVisibility(View.VISIBLE);
                    otherDetailsView.setHint("Quantity");
                    otherDetailsView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    otherDetailsView.setTag(column);
                    otherDetailsView.setId(column);
                    String otherDetails = question.getQuesInsuredResModels().get(column).getOtherDetails();
                    boolean isSelected = question.getQuesInsuredResModels().get(column).isSelected();
                    if (isSelected && !TextUtils.isEmpty(otherDetails) && otherDetailsView != null) {
                        otherDetailsView.setText(otherDetails);
                    }
                }
            }

            // The "Upload Doc" hint also goes back to the click handler as the picker's label, and
            // these codes route the click to ImagePickerDialogue.
            if (quesCode.equalsIgnoreCase("HEDCH011") || quesCode.equalsIgnoreCase("A011")) {
                if (otherDetailsView != null) {
                    otherDetailsView.setVisibility(View.VISIBLE);
                    otherDetailsView.setHint("Upload Doc");
                    otherDetailsView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    otherDetailsView.setTag(column);
                    otherDetailsView.setId(column);
                    String otherDetails = question.getQuesInsuredResModels().get(column).getOtherDetails();
                    boolean isSelected = question.getQuesInsuredResModels().get(column).isSelected();
                    if (isSelected && !TextUtils.isEmpty(otherDetails) && otherDetailsView != null) {
                        otherDetailsView.setText(otherDetails);
                    }
                }
            }

            // The same exclusion list as in createQuestionRow. It hides the date block and its
            // divider for this cell.
            if (TextUtils.isEmpty(question.getQueryId()) || isTravel || isCareFreedom || isStudentExplore || quesCode.equalsIgnoreCase("H052") || quesCode.equalsIgnoreCase("H051") || quesCode.equalsIgnoreCase("H048") || quesCode.equalsIgnoreCase("S042") || quesCode.equalsIgnoreCase("S041") || quesCode.equalsIgnoreCase("S040") || quesCode.equalsIgnoreCase("H049") || quesCode.equalsIgnoreCase("H050") || quesCode.equalsIgnoreCase("A014") || quesCode.equalsIgnoreCase("A016") || quesCode.equalsIgnoreCase("A017") || quesCode.equalsIgnoreCase("A018") || quesCode.equalsIgnoreCase("A019") || quesCode.equalsIgnoreCase("H023") || quesCode.equalsIgnoreCase("H024") || quesCode.equalsIgnoreCase("H025") || quesCode.equalsIgnoreCase("H026") || quesCode.equalsIgnoreCase("H027") || (question.getQuesSetCode().equalsIgnoreCase("PEDSUP16") && quesCode.equalsIgnoreCase("714"))) {
                llyExistingSince.setVisibility(View.GONE);
                vieww.setVisibility(View.GONE);
            } else {
                llyExistingSince.setVisibility(View.VISIBLE);
                vieww.setVisibility(View.VISIBLE);
            }

            // The model keeps the date after the switch is turned off, but it is only displayed
            // while the switch is on.
            boolean isSelected = question.getQuesInsuredResModels().get(column).isSelected();
            String date = question.getQuesInsuredResModels().get(column).getDate();
            if (isSelected && !StringUtils.isEmpty(date)) {
                existingSinceView.setText(date);
            } else
                existingSinceView.setText("");

            // For this product and code, styleTextView shows the description field and gives it
            // margins.
            if (productType.equalsIgnoreCase("Care") && quesCode.equalsIgnoreCase("210")) {
                if (otherDetailsView != null) {
                    isSelected = question.getQuesInsuredResModels().get(column).isSelected();
                    String otherDetails = question.getQuesInsuredResModels().get(column).getOtherDetails();
                    styleTextView(column, otherDetailsView, isSelected, otherDetails);
                }
            }

            // The picker's result is written into this member's response, and the redraw then
            // shows it through the binding above.
            existingSinceView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = question.getQuesInsuredResModels().get(column).isSelected();
                    if (isSelected) {
                        CustomDatePickerFragment customDatePicker = new CustomDatePickerFragment();
                        customDatePicker.setListener(new TextListener() {
                            @Override
                            public void onText(String text) {
                                question.getQuesInsuredResModels().get(column).setDate(text);
                                QuestionAdapter.this.notifyDataSetChanged();
                            }
                        });


                        // Assumes a member exists for every column. The member's date of birth
                        // becomes the earliest date the picker allows.
                        CreateMemberDetailModel memberDetail = insuredMembers.get(column);
                        if (memberDetail != null) {
                            String dob = memberDetail.getDob();
                            if (!TextUtils.isEmpty(dob) && !dob.equalsIgnoreCase(getString(R.string.date_of_birth))) {
                                // Expects day-month-year. For example "15-08-1990" gives day 15,
                                // month 8, year 1990; a different layout or non-numeric parts
                                // would throw here.
                                String dobarray[] = dob.split("-");
                                int day = Integer.valueOf(dobarray[0]);
                                int month = Integer.valueOf(dobarray[1]);
                                int year = Integer.valueOf(dobarray[2]);

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                // Calendar months start at zero, so August (8) is stored as 7.
                                calendar.set(Calendar.MONTH, month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                // Clearing the time fields moves the minimum to the start of the
                                // birth day, so the birth date itself can be picked.
                                calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
                                calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
                                calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
                                calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
                                customDatePicker.setMinDate2(calendar.getTimeInMillis());
                            }
                        }
                        // Dates in the future cannot be chosen.
                        customDatePicker.setMaxDate2(System.currentTimeMillis());
                        customDatePicker.show(getActivity().getSupportFragmentManager(), CustomDatePickerFragment.class.getSimpleName());
                    } else {
                        // The date can only be entered after the member's switch is on.
                        ToastUtils.show(activity, "Please select disease before selecting date!");
                    }
                }
            });
            // The switch's look mirrors the stored answer on every bind.
            switchView.setSelected(isSelected);
            switchView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuesInsuredResModel questionModel = question.getQuesInsuredResModels().get(column);
                    boolean isSelected = questionModel.isSelected();
                    // Turning a switch off also clears the member's details text, but the stored
                    // date is kept.
                    questionModel.setSelected(!isSelected);
                    if (!questionModel.isSelected()) {
                        questionModel.setOtherDetails("");
                    }
                    // The whole table is redrawn so that this cell's date and details fields
                    // follow the new switch state.
                    QuestionAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Tags the field with the column so the click handler can find the member, fills in stored
     * text only for a selected answer, and sets full width with padding-sized margins on the left,
     * top and right but none at the bottom.
     */
    private void styleTextView(int column, TextView otherDetailsView, boolean isSelected, String otherDetails) {
        otherDetailsView.setTag(column);
        otherDetailsView.setId(column);
        if (isSelected && !TextUtils.isEmpty(otherDetails)) {
            otherDetailsView.setText(otherDetails);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.layout_padding);
        layoutParams.setMargins(padding, padding, padding, 0);
        otherDetailsView.setLayoutParams(layoutParams);
        otherDetailsView.setVisibility(View.VISIBLE);
    }

    /**
     * onCreateView reads the members and questions from these arguments, so this method is the way
     * to show the dialog. Calling show directly leaves getArguments null. productType,
     * isCareFreedom and isStudentExplore are also read back from the arguments.
     */
    public void showDialog(FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putInt("noOfMemInsured", noOfMemInsured);
        args.putBoolean("isTravel", isTravel);
        args.putParcelableArrayList("insuredName", insuredMembers);
        args.putParcelableArrayList("ques", questions);
        args.putBoolean("isCareFreedom", isCareFreedom);
        args.putBoolean("isStudentExplore", isStudentExplore);
        args.putString("productType", productType);
        setArguments(args);
        show(fm, tag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs once the dialog window exists. It sets the enter and exit animation and
        // stretches the window to full width with its height fitted to the content.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LayoutParams lp = new LayoutParams();
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = LayoutParams.FILL_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This context is later used for inflating cells, loading fonts and showing toasts.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imvClose:
                dismiss();
                // Close reports no answers, plus the first question's id, or an empty string when
                // there are no questions.
                listener.onQuestionsLoaded(null, questions != null && questions.size() > 0 ? questions.get(0).getQuesId() : "");
                break;
            case R.id.btnDone:
                // Used as a flag: 1 once any member answered yes to any visited question,
                // otherwise 0.
                int largestQuesId = 0;
                String FirstQuesId = "";
                for (QuestionOnDialogueModel question : questions) {
                    //validation
                    FirstQuesId = question.getQuesId();
                    java.util.List<QuesInsuredResModel> questionModels = question.getQuesInsuredResModels();

                    // Each member's response is checked in order. The first failing check shows a
                    // toast and returns with the dialog still open.
                    for (QuesInsuredResModel model : questionModels) {
                        if (model.isSelected()) {

                            largestQuesId = 1;
                        }
                        String s = question.getQuesCode();
                        // This check runs for every member response of these questions, selected
                        // or not. It stops validation as soon as slot 0 of fileUrisByRequest is
                        // null or empty, whatever the switches say.
                        if ((s.equalsIgnoreCase("HEDCH011") || (s.equalsIgnoreCase("A011"))) && !(((MainApplication) getActivity().getApplication()).fileUrisByRequest.get(0) != null && ((MainApplication) getActivity().getApplication()).fileUrisByRequest.get(0).size() != 0)) {
                            ToastUtils.show(activity, "Please upload document first");
                            return;
                        }
                        // A question without query id ends the validation right away
                        if (TextUtils.isEmpty(question.getQueryId())) {
                            for (QuesInsuredResModel insuredModel : question.getQuesInsuredResModels()) {
                                if (insuredModel.isSelected()) {
                                    largestQuesId = 1;
                                }
                            }
                            dismiss();
                            // As in the end path, the callback gets an empty id when some answer
                            // is yes, and otherwise the id held in FirstQuesId.
                            listener.onQuestionsLoaded(questions, largestQuesId == 0 ? FirstQuesId : "");
                            return;
                        }
                        // The empty branch means the response passes: the date is only required
                        // for a selected answer outside the flags and the listed codes.
                        if (isTravel || isCareFreedom || isStudentExplore || !model.isSelected() || !TextUtils.isEmpty(model.getDate()) || s.equalsIgnoreCase("H052") || s.equalsIgnoreCase("H051") || s.equalsIgnoreCase("H048") || s.equalsIgnoreCase("S042") || s.equalsIgnoreCase("S041") || s.equalsIgnoreCase("S040") || s.equalsIgnoreCase("H049") || s.equalsIgnoreCase("H050") || s.equalsIgnoreCase("A014") || s.equalsIgnoreCase("A016") || s.equalsIgnoreCase("A017") || s.equalsIgnoreCase("A018") || s.equalsIgnoreCase("A019") || s.equalsIgnoreCase("H023") || s.equalsIgnoreCase("H024") || s.equalsIgnoreCase("H025") || s.equalsIgnoreCase("H026") || s.equalsIgnoreCase("H027") || (question.getQuesSetCode().equalsIgnoreCase("PEDSUP16") && s.equalsIgnoreCase("714"))) {

                        } else {
                            ToastUtils.show(activity, "Please enter existing since for each selected disease");
                            return;
                        }
                        // For these product types, a yes to code 210 also needs description text.
                        if (model.isSelected() && (productType.equalsIgnoreCase("Care") || productType.equalsIgnoreCase("Student Explore") || productType.equalsIgnoreCase("Pos Student Explore")) && question.getQuesCode().equalsIgnoreCase("210") && TextUtils.isEmpty(model.getOtherDetails())) {
                            ToastUtils.show(activity, "Please enter description");
                            return;
                        }
                    }
                }
                // Every response passed. For example, with no yes answers at all the callback gets
                // the list plus the id held in FirstQuesId; with any yes it gets an empty id.
                dismiss();
                listener.onQuestionsLoaded(questions, largestQuesId == 0 ? FirstQuesId : "");
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar; only the inflated layout is shown.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background and corners show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_quo_related_question, container, false);
        // Back and outside touches cannot close the dialog, so it only ends through Close or Done,
        // and both call the listener.
        setCancelable(false);
        Bundle args = getArguments();
        // Each field is read back from the arguments set by showDialog. Without them, getArguments
        // is null and these reads throw.
        noOfMemInsured = args.getInt("noOfMemInsured", 1);
        questions = args.getParcelableArrayList("ques");
        isTravel = args.getBoolean("isTravel");
        insuredMembers = args.getParcelableArrayList("insuredName");
        isCareFreedom = args.getBoolean("isCareFreedom");
        isStudentExplore = args.getBoolean("isStudentExplore");
        productType = args.getString("productType");
        view.findViewById(R.id.imvClose).setOnClickListener(this);
        Button btnDone = (Button) view.findViewById(R.id.btnDone);
        // Removing the transformation keeps the button text as written instead of the default
        // all-caps.
        btnDone.setTransformationMethod(null);
        btnDone.setOnClickListener(this);
        tableView = (TableFixHeaders) view.findViewById(R.id.table);
        // The adapter is built only after the fields above are restored, because its row and
        // column counts and its cells read them.
        adapter = new QuestionAdapter();
        tableView.setAdapter(adapter);
        return view;
    }
}
