/*
 * Listener that receives a list of question models plus a weightage string.
 */
package callback;

import com.valnodor.model.QuestionOnDialogueModel;

import java.util.ArrayList;

public interface QuestionsCallback {
    void onQuestionsLoaded(ArrayList<QuestionOnDialogueModel> questions, String weightage);
}
