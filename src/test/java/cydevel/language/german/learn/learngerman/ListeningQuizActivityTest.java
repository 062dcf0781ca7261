/*
 * Plays the listening quiz from home tile 7 through its six questions, and the first question of
 * tile 30's list. question() checks the shown German word, its sound, and that its English word is
 * among the four options, taking the expected entry from the activity's data list. option() finds
 * an option's index by its text. The first question is answered wrong once before it is answered
 * right, so the summary reports 6 questions, 5 correct and tile 7's class.
 */
package cydevel.language.german.learn.learngerman;

import static cydevel.language.german.learn.learngerman.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ListeningQuizActivityTest {

    /**
     * Parallel arrays: OPTION_TEXTS[i] is the label of OPTION_BUTTONS[i], so an index found by
     * text picks the button to tap.
     */
    private static final int[] OPTION_TEXTS = {R.id.txtOption1, R.id.txtOption2, R.id.txtOption3, R.id.txtOption4};
    private static final int[] OPTION_BUTTONS = {R.id.btnOption1, R.id.btnOption2, R.id.btnOption3, R.id.btnOption4};

    @Before
    public void setUp() {
        Screens.acceptSounds();
    }

    /** Checks that the question shows an entry's German word with its English word among the options. */
    private static HashMap<String, String> question(ListeningQuizActivity quiz, int number) throws Exception {
        // data is zero-based, while question numbers start at 1.
        HashMap<String, String> entry = quiz.data.get(number - 1);
        // The question text is "Q", the number and ")" followed directly by the entry's "spanish"
        // value, with no space between them.
        assertEquals("Q" + number + ")" + entry.get("spanish"), text(quiz, R.id.txtQuestion));
        assertTrue(Screens.plays(quiz, quiz.mp, "sounds/all/" + entry.get("spanishsound") + ".mp3"));
        // option() returns -1 when no option matches, so a non-negative index means the right
        // answer is offered.
        assertTrue(option(quiz, entry.get("english"), true) >= 0);
        return entry;
    }

    /** The index of the first option whose text is (or, with false, is not) this one. */
    private static int option(ListeningQuizActivity quiz, String english, boolean same) {
        for (int i = 0; i < 4; i++) {
            if (text(quiz, OPTION_TEXTS[i]).equals(english) == same) {
                return i;
            }
        }
        // Callers index the button array with the result, so -1 ends a test with an array index
        // error.
        return -1;
    }

    @Test
    public void scoresFirstTryAnswersAndEndsInTheSummary() throws Exception {
        ListeningQuizActivity quiz = Screens.open(ListeningQuizActivity.class, 7);
        assertEquals("German Numbers Quiz", text(quiz, R.id.lblHeading));
        assertEquals("1 of 6", text(quiz, R.id.txtCount));
        HashMap<String, String> entry = question(quiz, 1);

        // With false, this finds the first option that is not the right English word.
        int wrong = option(quiz, entry.get("english"), false);
        quiz.findViewById(OPTION_BUTTONS[wrong]).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnCW).getVisibility());
        assertEquals(R.drawable.wronge, Screens.shownResource(quiz, R.id.btnCW));
        // The tapped button itself turns to the wrong drawable, separate from the btnCW indicator.
        assertEquals(R.drawable.btnquizwronge, Screens.shownResource(quiz, OPTION_BUTTONS[wrong]));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.btnNextQ).getVisibility());
        assertTrue(Screens.plays(quiz, quiz.mp, "sounds/other/tryagain.mp3"));

        // The loop starts at 1 so that question 1, already checked and answered wrong, is now
        // answered right; later passes check each new question first.
        for (int number = 1; number <= 6; number++) {
            if (number > 1) {
                assertEquals(number + " of 6", text(quiz, R.id.txtCount));
                entry = question(quiz, number);
            }
            int right = option(quiz, entry.get("english"), true);
            quiz.findViewById(OPTION_BUTTONS[right]).performClick();
            assertEquals(R.drawable.correct, Screens.shownResource(quiz, R.id.btnCW));
            assertEquals(R.drawable.btnqcorrect, Screens.shownResource(quiz, OPTION_BUTTONS[right]));
            assertTrue(Screens.plays(quiz, quiz.mp, "sounds/other/correct.mp3"));
            quiz.findViewById(R.id.btnNextQ).performClick();
        }

        Intent summary = shadowOf(quiz).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(6, summary.getIntExtra("totalQ", -1));
        // 5 of 6 because question 1 needed a second try.
        assertEquals(5, summary.getIntExtra("totalCA", -1));
        assertEquals("languageClass7", summary.getStringExtra("class"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void fourValueListAsksItsGermanWords() throws Exception {
        // Tile 30 opens a list whose entries have four values; the question must still show the
        // German word and play spanishsound, and "1 of 5" shows five entries.
        ListeningQuizActivity quiz = Screens.open(ListeningQuizActivity.class, 30);
        assertEquals("1 of 5", text(quiz, R.id.txtCount));
        question(quiz, 1);
    }
}
