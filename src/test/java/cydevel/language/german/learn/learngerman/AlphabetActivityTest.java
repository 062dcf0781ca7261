/*
 * Opens the alphabet screen from home tile 1, checks that every tile shows its letter image or a
 * blank, and checks that a tapped tile plays its letter's sound.
 */
package cydevel.language.german.learn.learngerman;

import static cydevel.language.german.learn.learngerman.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {

    @Before
    public void setUp() {
        Screens.acceptSounds();
    }

    @Test
    public void showsThirtyLettersAndPlaysTheTappedOne() throws Exception {
        AlphabetActivity screen = Screens.open(AlphabetActivity.class, 1);
        assertEquals("German Alphabets", text(screen, R.id.lblHeading));
        LinearLayout grid = screen.findViewById(R.id.mainLLOut);
        assertEquals(5, grid.getChildCount());
        // Tiles 1 to 30 carry letters; tiles 31 to 35 fill the last row and must show the blank
        // image.
        for (int i = 1; i <= 35; i++) {
            ImageButton button = grid.findViewWithTag("" + i);
            String image = i <= 30 ? "alphabets/langaplha" + i + ".png" : "alphabets/blank.png";
            // The image path is the failure message, so a failure names the tile's asset.
            assertTrue(image, Screens.shows(button, image));
        }

        grid.findViewWithTag("12").performClick();
        // Tile tag 12 maps to germanalpha-12, the same numbering as the letter images.
        assertTrue(Screens.plays(screen, screen.mp, "sounds/alphabets/germanalpha-12.mp3"));
    }
}
