package com.valnodor.database;

import static org.junit.Assert.assertEquals;

import com.valnodor.model.QuestionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuestionDaoTest {

    /** On a fresh install the questions come from the bundled questions_database.sqlite. */
    @Test
    public void readsThePlanQuestionsFromTheBundledDatabase() {
        ArrayList<QuestionModel> questions = new QuestionDao(RuntimeEnvironment.getApplication()).getQuestionsByPlan("1");
        assertEquals(4, questions.size());
        for (QuestionModel question : questions) {
            assertEquals("1", question.getPlan_id());
        }
    }

    /** A screen asks the same helper again and gets the plan's questions again. */
    @Test
    public void aSecondReadOnTheSameHelperGetsTheQuestionsAgain() {
        QuestionDao questions = new QuestionDao(RuntimeEnvironment.getApplication());
        questions.getQuestionsByPlan("1");
        assertEquals(4, questions.getQuestionsByPlan("1").size());
    }
}
