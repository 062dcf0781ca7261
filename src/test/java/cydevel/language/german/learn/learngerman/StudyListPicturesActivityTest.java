/*
 * Opens the picture study list from tile 29 and checks the heading, counter and texts, the picture
 * compared pixel by pixel with its asset, and the sound, while stepping right and then left past
 * the start.
 */
package cydevel.language.german.learn.learngerman;

import static cydevel.language.german.learn.learngerman.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyListPicturesActivityTest {

    @Before
    public void setUp() {
        Screens.acceptSounds();
    }

    /**
     * Compares the imgPicture view's bitmap with the decoded asset through Screens.shows, which
     * uses Bitmap.sameAs.
     */
    private static boolean shows(StudyListPicturesActivity screen, String asset) throws Exception {
        return Screens.shows(screen.findViewById(R.id.imgPicture), asset);
    }

    @Test
    public void bodyPartsShowEachEntrysPictureAndSound() throws Exception {
        StudyListPicturesActivity screen = Screens.open(StudyListPicturesActivity.class, 29);
        assertEquals("Body Parts Study List", text(screen, R.id.lblHeading));
        assertEquals("1 of 5", text(screen, R.id.txtTotal));
        assertEquals("head", text(screen, R.id.txtEnglish));
        assertEquals("der Kopf", text(screen, R.id.txtSpanish));
        // Picture and sound share the entry's name: der_kopf gives pictures/der_kopf.png and
        // sounds/all/der_kopf.mp3.
        assertTrue(shows(screen, "pictures/der_kopf.png"));
        assertTrue(Screens.plays(screen, screen.mp, "sounds/all/der_kopf.mp3"));

        screen.findViewById(R.id.btnRight).performClick();
        assertEquals("die Hand", text(screen, R.id.txtSpanish));
        assertTrue(shows(screen, "pictures/die_hand.png"));

        // From entry 2, two Lefts reach entry 1 and then wrap to entry 5.
        screen.findViewById(R.id.btnLeft).performClick();
        screen.findViewById(R.id.btnLeft).performClick();
        assertEquals("5 of 5", text(screen, R.id.txtTotal));
        assertTrue(shows(screen, "pictures/der_fuss.png"));
        assertTrue(Screens.plays(screen, screen.mp, "sounds/all/der_fuss.mp3"));
    }
}
