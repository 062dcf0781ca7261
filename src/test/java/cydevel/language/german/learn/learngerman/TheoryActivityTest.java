/*
 * Opens the theory screen from home tile 26 and checks its heading and the opening of its text.
 */
package cydevel.language.german.learn.learngerman;

import static cydevel.language.german.learn.learngerman.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheoryActivityTest {

    @Test
    public void showsTheHeadingAndTheTextOfItsTile() {
        TheoryActivity screen = Screens.open(TheoryActivity.class, 26);
        assertEquals("Conjunction Definition", text(screen, R.id.lblHeading));
        // Only the start is compared, so text after it may change freely.
        assertTrue(text(screen, R.id.txtTheory).startsWith("In grammar, a conjunction is a part of speech"));
    }
}
