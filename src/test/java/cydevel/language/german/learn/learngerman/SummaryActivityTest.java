/*
 * Opens the summary three times for the same class with the extras a quiz sends at its end. It
 * checks the shown current and previous-best percentages and the best score stored in
 * "ScoreItems". finishQuiz starts a fresh activity each time; best() reads the stored value, with
 * 999 when none is stored.
 */
package cydevel.language.german.learn.learngerman;

import static cydevel.language.german.learn.learngerman.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    /** Opens the summary as a quiz does at its end, and returns the score it shows. */
    private static SummaryActivity finishQuiz(int totalQ, int totalCA) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class)
                .putExtra("totalQ", totalQ).putExtra("totalCA", totalCA).putExtra("class", "languageClass7");
        return Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
    }

    private static int best() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ScoreItems", 0).getInt("languageClass7", 999);
    }

    @Test
    public void keepsTheBestScorePerClass() {
        SummaryActivity first = finishQuiz(6, 4);
        // 4 of 6 is 66.7%, shown as 67, so the fraction is not cut down to 66.
        assertEquals("Current Score : 67%", text(first, R.id.txtCurrentScore));
        // With no stored score, Previous Best shows the current score.
        assertEquals("Previous Best : 67%", text(first, R.id.txtPreviousScore));
        assertEquals(67, best());

        SummaryActivity better = finishQuiz(6, 6);
        assertEquals("Current Score : 100%", text(better, R.id.txtCurrentScore));
        // The previous best is the old 67 even though 100 is now stored, so the screen reads the
        // best before saving the new one.
        assertEquals("Previous Best : 67%", text(better, R.id.txtPreviousScore));
        assertEquals(100, best());

        SummaryActivity worse = finishQuiz(6, 3);
        assertEquals("Current Score : 50%", text(worse, R.id.txtCurrentScore));
        assertEquals("Previous Best : 100%", text(worse, R.id.txtPreviousScore));
        // A lower score of 3 of 6 (50%) leaves the stored best at 100.
        assertEquals(100, best());
    }
}
