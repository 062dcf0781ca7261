/*
 * Checks the interstitial ad countdown and the shared banner across the app's screens. Each test
 * opens screens through the home grid with Screens and taps Back, using the button or the hardware
 * key. It then reads the last message logged under the ad tag and the countdown kept in the
 * default shared preferences. The countdown is shared by all screens: it drops by one on each Back
 * until a Back shows the ad, and after that it starts again at 5, while the summary screen shows
 * the ad on every Back. The last test follows the single banner view held by the application as it
 * moves between screens' slots.
 */
package cydevel.language.german.learn.learngerman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // Must run before any screen opens, because the screens start sound players on assets as
        // they are set up.
        Screens.acceptSounds();
    }

    /** Taps the screen's Back and returns what its ad logic logged. */
    private static String back(Activity screen) {
        // Clearing first makes the last entry read below come from this tap, not from a screen's
        // setup or an earlier tap.
        ShadowLog.clear();
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Admob Intertial");
        // Only the newest message counts; if the tap logged nothing under this tag, get(-1) throws
        // instead of returning a stale message.
        return logs.get(logs.size() - 1).msg;
    }

    private static int countdown() {
        // The -1 default separates an unset countdown from the values 0 to 5 that the app writes
        // in these tests.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("IntertialCount", -1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everySixthBackAcrossScreensShowsTheInterstitial() {
        // Each pair is a screen class and the home tile that opens it, so the Backs come from five
        // different kinds of screen.
        Object[][] screens = {
            {TheoryActivity.class, 3}, {StudyListActivity.class, 6}, {StudyListPicturesActivity.class, 29},
            {ListeningQuizActivity.class, 7}, {AlphabetActivity.class, 1},
        };
        // On a fresh app, five Backs log 5, 4, 3, 2 and 1 and leave the stored countdown at 1, so
        // the sixth Back shows the ad.
        int expected = 5;
        for (Object[] s : screens) {
            Activity screen = Screens.open((Class<? extends Activity>) s[0], (Integer) s[1]);
            assertEquals("Admob Intertiali Current Counter Value : " + expected, back(screen));
            // The post-decrement compares first and lowers afterwards, so the stored countdown
            // must equal the number that was just logged.
            assertEquals(expected--, countdown());
        }
        // The sixth Back comes from yet another kind of screen, which proves the count is shared
        // and not kept per screen.
        assertEquals("Admob Loaded And Showing", back(Screens.open(AlphaQuizActivity.class, 2)));
        assertEquals(0, countdown());
        // After a showing, the stored 0 is followed by a logged 5, so the cycle starts over.
        assertEquals("Admob Intertiali Current Counter Value : 5", back(Screens.open(TheoryActivity.class, 5)));
    }

    @Test
    public void hardwareBackGoesBackOnlyOnce() {
        // Seeding 1 makes the first screen's hardware Back show the ad and the second screen's log
        // the restarted count 5; commit() writes synchronously, before the screens read the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("IntertialCount", 1).commit();
        for (Activity screen : new Activity[] {Screens.open(AlphaQuizActivity.class, 2), Screens.open(AlphabetActivity.class, 1)}) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
            // The key's release must not go back a second time.
            shadowOf(screen).resetIsFinishing();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(screen.isFinishing());
        }
        // Exactly one message per screen proves that each key press went back once, in screen
        // order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Admob Intertial");
        assertEquals("Admob Loaded And Showing", logs.get(0).msg);
        assertEquals("Admob Intertiali Current Counter Value : 5", logs.get(1).msg);
    }

    @Test
    public void summaryShowsTheInterstitialOnEveryBack() {
        // The extras stand for the end of a quiz: 4 questions, 2 correct, for tile 7's class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class)
                .putExtra("totalQ", 4).putExtra("totalCA", 2).putExtra("class", "languageClass7");
        // Two separate summary screens both show the ad, so the summary does not wait on the
        // countdown.
        for (int i = 0; i < 2; i++) {
            Activity summary = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
            assertEquals("Admob Loaded And Showing - Summary", back(summary));
        }
    }

    @Test
    public void theOneBannerMovesIntoEachScreen() {
        AdMobAppClass app = (AdMobAppClass) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout homeSlot = home.get().findViewById(R.id.layAdMob);
        // assertSame checks identity: home's slot holds the very view the application keeps.
        assertSame(app.adView, homeSlot.getChildAt(0));

        TheoryActivity theory = Screens.open(TheoryActivity.class, 3);
        assertSame(app.adView, ((LinearLayout) theory.findViewById(R.id.layAdMob)).getChildAt(0));
        // A view can have only one parent, so the banner had to leave the home slot to enter the
        // theory screen's slot.
        assertEquals(0, homeSlot.getChildCount());

        // The banner returns to home on resume, not at creation, so each screen reclaims it when
        // it comes back to the front.
        home.pause().resume();
        assertSame(app.adView, homeSlot.getChildAt(0));
    }
}
