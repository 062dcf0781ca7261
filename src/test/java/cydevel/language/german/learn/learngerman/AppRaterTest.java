/*
 * Tests the rating prompt and what each of its three buttons writes to the "apprater" preferences.
 * answerPrompt launches the home screen three times and expects no dialog, then launches a fourth
 * time, expects the prompt, and clicks the button whose label starts with the given text. Each
 * test then reads launch_count or dontshowagain, or the intent that Rate started.
 */
package cydevel.language.german.learn.learngerman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private Activity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches the app four times and taps the prompt's button with this label. */
    private Activity answerPrompt(String label) {
        for (int i = 1; i <= 3; i++) {
            launch();
            // Robolectric resets ShadowDialog between tests, so null here means that no prompt has
            // been shown yet in this test.
            assertNull("launch " + i, ShadowDialog.getLatestDialog());
        }
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt's content frame must hold a LinearLayout of its buttons as its first child;
        // the cast fails otherwise.
        LinearLayout buttons = (LinearLayout) dialog.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // The label only has to be a prefix, and every button that matches gets clicked.
            if (buttons.getChildAt(i) instanceof Button
                    && ((Button) buttons.getChildAt(i)).getText().toString().startsWith(label)) {
                buttons.getChildAt(i).performClick();
            }
        }
        // Whichever button was tapped, the prompt must close.
        assertFalse(dialog.isShowing());
        return activity;
    }

    private SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("apprater", 0);
    }

    @Test
    public void remindMeLaterPushesTheCountBack() {
        Activity activity = answerPrompt("Remind me later");
        // Remind me later sets the count to -20, and one more launch gives -19, so each launch
        // adds one and the prompt needs many more launches to return.
        assertEquals(-20, prefs(activity).getLong("launch_count", 0));
        launch();
        assertEquals(-19, prefs(activity).getLong("launch_count", 0));
    }

    @Test
    public void noThanksPushesTheCountFurtherBack() {
        Activity activity = answerPrompt("No, thanks");
        // No thanks sets the count further back, to -40, but leaves dontshowagain false, so the
        // prompt can still come back.
        assertEquals(-40, prefs(activity).getLong("launch_count", 0));
        assertFalse(prefs(activity).getBoolean("dontshowagain", false));
    }

    @Test
    public void rateOpensTheStoreAndStopsThePromptForGood() {
        Activity activity = answerPrompt("Rate");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=cydevel.language.german.learn.learngerman", store.getDataString());

        // Clearing the latest dialog makes the null check below cover only the four launches that
        // follow.
        ShadowDialog.reset();
        for (int i = 0; i < 4; i++) {
            launch();
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Each launch adds one, so four launches reaching 4 means that Rate left the count at 0,
        // and the prompt did not return on the fourth launch.
        assertEquals(4, prefs(activity).getLong("launch_count", 0));
    }

    @Test
    public void rateWithoutAStoreClosesThePrompt() {
        // With checkActivities(true), starting an intent that nothing resolves throws; the prompt
        // must still close when no store can take the Rate intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answerPrompt("Rate");
    }
}
