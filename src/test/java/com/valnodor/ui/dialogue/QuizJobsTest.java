/*
 * Checks the quiz dialog that a signed-in agent sees on launch. The dialog does not appear right
 * after sign-in but on the next launch, refuses a submit with no option chosen, and stays hidden
 * once that agent has answered. A second agent's launch then announces yesterday's winner. One
 * AppHost is created for each test instance and stopped after the test.
 */
package com.valnodor.ui.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.util.MenuEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** The daily quiz that greets a signed-in agent when the app is launched. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void todaysQuestionIsAnsweredOnce() {
        host.signIn("20001234", "Agent@123");
        assertFalse(host.describe(), host.describe().contains("QuizShowQuestionDialogFragment"));
        host.launch();
        String quiz = host.describe();
        assertTrue(quiz, quiz.contains("Within how many days of discharge must a reimbursement claim be filed?"));
        assertTrue(quiz, quiz.contains("Correct Answer - True"));

        // A submit with nothing selected only shows a toast; the dialog stays up, so the following
        // clicks still act on it.
        host.click(R.id.btnSubmit);
        assertEquals("Please select an option", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rbOptionC);
        host.click(R.id.btnSubmit);
        assertTrue(host.describe(), host.describe().contains("Your answer has been submitted."));

        // answered today: the next launch shows no quiz
        host.launch();
        // The answer is remembered per day, so this launch shows no quiz dialog at all.
        assertFalse(host.describe(), host.describe().contains("QuizShowQuestionDialogFragment"));

        // yesterday's winner comes from yesterday's answers (quiz.json), not from today's right one
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.LOGOUT.ordinal(), MenuEnum.LOGOUT.getValue());
        host.settle();
        host.clickText("Log out");
        host.signIn("20005678", "Secure#456");
        host.launch();
        assertTrue(host.describe(), host.describe().contains("Congratulations Neha Kulkarni!!"));
    }
}
