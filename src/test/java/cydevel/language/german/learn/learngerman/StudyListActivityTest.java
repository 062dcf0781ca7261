/*
 * Walks the study list screen for three kinds of list: numbers from tile 6, stepping forward and
 * then back past the start; a four-value list from tile 53; and vowels from tile 4, whose sounds
 * are .wav files. Each check compares the counter, the English and German texts, and the asset the
 * player was given.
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
public class StudyListActivityTest {

    @Before
    public void setUp() {
        Screens.acceptSounds();
    }

    @Test
    public void numbersStepThroughTheEntriesAndWrapAround() throws Exception {
        StudyListActivity screen = Screens.open(StudyListActivity.class, 6);
        assertEquals("German Numbers Study List", text(screen, R.id.lblHeading));
        assertEquals("1 of 6", text(screen, R.id.txtTotal));
        assertEquals("one", text(screen, R.id.txtEnglish));
        assertEquals("eins", text(screen, R.id.txtSpanish));
        // The sound asset is "sounds/all/" plus the entry's sound name plus ".mp3".
        assertTrue(Screens.plays(screen, screen.mp, "sounds/all/eins.mp3"));

        screen.findViewById(R.id.btnRight).performClick();
        assertEquals("2 of 6", text(screen, R.id.txtTotal));
        assertEquals("zwei", text(screen, R.id.txtSpanish));
        assertTrue(Screens.plays(screen, screen.mp, "sounds/all/zwei.mp3"));

        // From entry 2, one Left goes to 1 and the next wraps to 6, so Left on the first entry
        // goes to the last.
        screen.findViewById(R.id.btnLeft).performClick();
        screen.findViewById(R.id.btnLeft).performClick();
        assertEquals("6 of 6", text(screen, R.id.txtTotal));
        // The sixth entry is "ten", so the six entries are not one to six.
        assertEquals("ten", text(screen, R.id.txtEnglish));
    }

    @Test
    public void fourValueListReadsItsGermanTextAndSound() throws Exception {
        StudyListActivity screen = Screens.open(StudyListActivity.class, 53);
        assertEquals("1 of 5", text(screen, R.id.txtTotal));
        assertEquals("Hello", text(screen, R.id.txtEnglish));
        assertEquals("Hallo", text(screen, R.id.txtSpanish));
        // The screen shows and plays the German value and its sound, not englishsound.
        assertTrue(Screens.plays(screen, screen.mp, "sounds/all/hallo.mp3"));
    }

    @Test
    public void vowelsPlayTheirWavSounds() throws Exception {
        StudyListActivity screen = Screens.open(StudyListActivity.class, 4);
        assertEquals("1 of 8", text(screen, R.id.txtTotal));
        assertEquals("a", text(screen, R.id.txtSpanish));
        // The .wav suffix comes from tile 4's isWav extra.
        assertTrue(Screens.plays(screen, screen.mp, "sounds/all/vowel_a.wav"));
    }
}
