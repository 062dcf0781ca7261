/*
 * Drives the alphabet quiz from home tile 2 through all thirty questions. For each question it
 * reads the expected letter image name from the activity's classesList and derives the matching
 * sound asset from it. option() finds the right button, or a wrong one, by comparing the buttons'
 * tags with that name. Only the first question is tapped wrong before it is tapped right, so the
 * summary intent must report 30 questions and 29 correct.
 */
package cydevel.language.german.learn.learngerman;

import static cydevel.language.german.learn.learngerman.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphaQuizActivityTest {

    /**
     * The four option buttons, searched in this order; when several match, option() returns the
     * last.
     */
    private static final int[] OPTIONS = {R.id.btnAlpha1, R.id.btnAlpha2, R.id.btnAlpha3, R.id.btnAlpha4};

    @Before
    public void setUp() {
        Screens.acceptSounds();
    }

    /** The option showing the question's letter (or, with false, another one); checks there is just one right option. */
    private static ImageButton option(AlphaQuizActivity quiz, String letter, boolean right) {
        ImageButton found = null;
        int rights = 0;
        for (int id : OPTIONS) {
            ImageButton button = quiz.findViewById(id);
            if (button.getTag().equals(letter)) {
                rights++;
            }
            // When right is false this picks a wrong button; with three wrong options, the last in
            // OPTIONS order wins.
            if (button.getTag().equals(letter) == right) {
                found = button;
            }
        }
        // Exactly one tag may equal the letter; zero or two right options fail here.
        assertEquals(1, rights);
        return found;
    }

    @Test
    public void scoresFirstTryAnswersOverThirtyLettersAndEndsInTheSummary() throws Exception {
        AlphaQuizActivity quiz = Screens.open(AlphaQuizActivity.class, 2);
        assertEquals("German Alphabets Quiz", text(quiz, R.id.lblHeading));
        for (int number = 1; number <= 30; number++) {
            assertEquals(number + " of 30", text(quiz, R.id.txtTotal));
            // classesList is zero-based, while the shown question number starts at 1.
            String letter = quiz.classesList.get(number - 1);
            // For example, "langaplha12.png" becomes "germanalpha-12.mp3".
            String sound = letter.replace("langaplha", "germanalpha-").replace(".png", ".mp3");
            assertTrue(Screens.plays(quiz, quiz.mp, "sounds/alphabets/" + sound));
            if (number == 1) {
                option(quiz, letter, false).performClick();
                assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnWR).getVisibility());
                assertEquals(R.drawable.wronge, Screens.shownResource(quiz, R.id.btnWR));
                // After a wrong answer Next stays hidden, so the only way forward is to try again.
                assertEquals(View.INVISIBLE, quiz.findViewById(R.id.btnNext).getVisibility());
                assertTrue(Screens.plays(quiz, quiz.mp, "sounds/other/tryagain.mp3"));
            }
            option(quiz, letter, true).performClick();
            assertEquals(R.drawable.correct, Screens.shownResource(quiz, R.id.btnWR));
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnNext).getVisibility());
            assertTrue(Screens.plays(quiz, quiz.mp, "sounds/other/correct.mp3"));
            // After question 30, Next starts the summary and finishes the quiz instead of showing
            // another question.
            quiz.findViewById(R.id.btnNext).performClick();
        }

        Intent summary = shadowOf(quiz).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(30, summary.getIntExtra("totalQ", -1));
        // A right answer after a wrong try still advances but does not score, so one retried
        // question gives 29.
        assertEquals(29, summary.getIntExtra("totalCA", -1));
        assertTrue(quiz.isFinishing());
    }
}
