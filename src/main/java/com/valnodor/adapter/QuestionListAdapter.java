/*
 * Lists quotation questions as selectable rows. When the user selects one, it builds that
 * question's sub-questions into dialogue questions and opens a QuotationRelatedQuesDialog for
 * them. A tap is first checked against the pre-existing-disease choice made for the quotation and
 * the sum-insured flags, and a blocked tap only shows a toast without changing the selection.
 * Otherwise the question's selected flag is flipped in the questions list and the list is
 * refreshed. Sub-questions come from a SubQuestionStore by question id, and each dialogue question
 * gets one unselected response per insured member.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import callback.QuestionsCallback;
import com.valnodor.database.SubQuestionStore;
import com.valnodor.model.CreateMemberDetailModel;
import com.valnodor.model.QuesInsuredResModel;
import com.valnodor.model.QuestionModel;
import com.valnodor.model.QuestionOnDialogueModel;
import com.valnodor.model.SubQuestionModel;
import com.valnodor.ui.dialogue.QuotationRelatedQuesDialog;

import java.util.ArrayList;

public class QuestionListAdapter extends BaseAdapter {

    /**
     * Reused by every call to buildDialogueQuestions, which clears and refills it.
     */
    private ArrayList<QuestionOnDialogueModel> dialogueQuestions;
    private ArrayList<SubQuestionModel> subQuestions;
    /**
     * Public, and replaced by the constructor's list, so selection flags set here land on the same
     * objects the caller passed in.
     */
    public ArrayList<QuestionModel> questions = new ArrayList<>();

    private LayoutInflater inflater;
    private QuestionsCallback listener;
    private ArrayList<CreateMemberDetailModel> members;
    private Context context;
    /**
     * Number of insured members; each dialogue question receives this many response entries.
     */
    private int insuredCount;
    private boolean dialogOptionFlag = false;
    private SubQuestionStore store;
    private boolean sumInsuredAboveLimit;
    private boolean sumInsuredAboveLimitAlt = false;
    private String productType;
    private boolean pedSelectedNo;

    public QuestionListAdapter(Context context, ArrayList<QuestionModel> questions, int insuredCount, String productType, QuestionsCallback listener, ArrayList<CreateMemberDetailModel> members, boolean sumInsuredAboveLimit, boolean dialogOptionFlag, boolean sumInsuredAboveLimitAlt, boolean pedSelectedNo) {

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        this.insuredCount = insuredCount;
        this.questions = questions;
        store = new SubQuestionStore(this.context);
        dialogueQuestions = new ArrayList<>();
        subQuestions = new ArrayList<>();
        this.listener = listener;
        this.members = members;
        this.sumInsuredAboveLimit = sumInsuredAboveLimit;
        this.dialogOptionFlag = dialogOptionFlag;
        this.sumInsuredAboveLimitAlt = sumInsuredAboveLimitAlt;
        this.pedSelectedNo = pedSelectedNo;
        this.productType = productType;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public QuestionModel getItem(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View vi = view;
        QuestionRowHolder holder = null;

        // Inflate only when no recycled row is given; the single text view is cached in the holder
        // stored in the row's tag.
        if (vi == null) {
            vi = inflater.inflate(R.layout.row_quotation_question_layout, viewGroup, false);
            holder = new QuestionRowHolder();

            holder.questionView = (TextView) vi.findViewById(R.id.mySwitch);
            vi.setTag(holder);
        } else {
            holder = (QuestionRowHolder) vi.getTag();
        }
        holder.questionView.setText(getItem(i).getQuestion());
        // The selected state comes from the model on each bind, so a recycled row never shows
        // another question's state.
        holder.questionView.setSelected(getItem(i).isSelected());

        holder.questionView.setOnClickListener(v -> {

            // The tap is blocked when PED was chosen as No in two cases: the product is Group
            // Travel and the question code is pedYesNo, T001 or T002, or the product is Travel,
            // Student Explore or Pos Student Explore, where every question is blocked. Both
            // comparisons ignore case, and productType must not be null. Example: Travel with
            // pedSelectedNo true blocks a question coded X, while Group Travel with the same flag
            // lets it through.
            if((productType.equalsIgnoreCase("Group Travel") && (getItem(i).getQuestion_code().equalsIgnoreCase("pedYesNo")
                    || getItem(i).getQuestion_code().equalsIgnoreCase("T001") || getItem(i).getQuestion_code().equalsIgnoreCase("T002")) && pedSelectedNo) ||
                    ((productType.equalsIgnoreCase("Travel") || productType.equalsIgnoreCase("Student Explore") || productType.equalsIgnoreCase("Pos Student Explore")) && pedSelectedNo) ){

                ToastUtils.show(context, "You have selected PED as NO while generating quotation. So you can't select YES for Pre-existing diseases");

            }else if((sumInsuredAboveLimit || sumInsuredAboveLimitAlt) && (getItem(i).getQuestion_code().equalsIgnoreCase("pedYesNo")) && pedSelectedNo) {

                // Reached only when the first check passed: with either sum-insured flag set, PED
                // chosen as No and the question coded pedYesNo, the tap is refused. Group Travel
                // and the three travel products are already caught above in that case, so this
                // message only appears for other product types.
                ToastUtils.show(context, "Pre-existing disease is not allowed for Sum Insured greater than 1 Lac");
            }else {

                // The flag is flipped on the list entry and the list is redrawn before the dialog
                // opens; deselecting never opens the dialog.
                boolean selected = !getItem(i).isSelected();
                questions.get(i).setSelected(selected);
                notifyDataSetChanged();
                // The dialog gets a freshly built question list plus the same listener, members
                // and flags; the context must be a MainActivity for the cast.
                if (selected)
                    new QuotationRelatedQuesDialog(insuredCount, buildDialogueQuestions(i), this.listener, members, sumInsuredAboveLimit, dialogOptionFlag, sumInsuredAboveLimitAlt, productType).showDialog((MainActivity) context, "Question Dialog");
            }

        });

        return vi;
    }

    private ArrayList<QuestionOnDialogueModel> buildDialogueQuestions(int position) {

        // Both lists are emptied first. subQuestions is then replaced outright by the store's
        // result, and the returned list is this adapter's own dialogueQuestions, which the next
        // call clears again.
        dialogueQuestions.clear();
        subQuestions.clear();

        subQuestions = store.findByQuestionId(getItem(position).getQues_id());

        for (SubQuestionModel subQuestion : subQuestions) {

            QuestionOnDialogueModel quesDialogue = new QuestionOnDialogueModel();

            quesDialogue.setQueryId(subQuestion.getQuery_id());
            quesDialogue.setQuesCode(subQuestion.getQuestion_code());
            quesDialogue.setQuesId(subQuestion.getQues_id());
            quesDialogue.setQuesSetCode(subQuestion.getQuestion_set_code());
            quesDialogue.setExistingSinceCode(subQuestion.getExistingSinceCode());
            quesDialogue.setQuestion(subQuestion.getQuery());

            ArrayList<QuesInsuredResModel> quesIns = new ArrayList<>();

            // One unselected response per insured member: insuredCount 3 gives three entries, and
            // 0 gives an empty list.
            for (int i = 0; i < insuredCount; i++) {
                QuesInsuredResModel quesModel = new QuesInsuredResModel();
                quesModel.setSelected(false);
                quesIns.add(quesModel);
            }

            quesDialogue.setQuesInsuredResModels(quesIns);
            dialogueQuestions.add(quesDialogue);
        }

        // No sub-questions: fall back to the main question itself
        if (dialogueQuestions.size() <= 0) {
            // Unlike entries built from sub-questions, this fallback gets an empty query id and no
            // existing-since code.
            QuestionModel mainQuestion = getItem(position);
            QuestionOnDialogueModel quesDialogue = new QuestionOnDialogueModel();

            quesDialogue.setQueryId("");
            quesDialogue.setQuesCode(mainQuestion.getQuestion_code());
            quesDialogue.setQuesId(mainQuestion.getQues_id());
            quesDialogue.setQuesSetCode(mainQuestion.getQuestion_set_code());
            quesDialogue.setQuestion(mainQuestion.getQuestion());
            ArrayList<QuesInsuredResModel> quesIns = new ArrayList<>();

            for (int i = 0; i < insuredCount; i++) {
                QuesInsuredResModel quesModel = new QuesInsuredResModel();
                quesModel.setSelected(false);
                quesIns.add(quesModel);
            }

            quesDialogue.setQuesInsuredResModels(quesIns);
            dialogueQuestions.add(quesDialogue);
        }

        return dialogueQuestions;
    }

    static class QuestionRowHolder {
        private TextView questionView;
    }
}
