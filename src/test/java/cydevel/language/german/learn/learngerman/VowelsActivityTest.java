/*
 * Checks that pressing play on the vowels screen leaves the activity holding a different media
 * player from the one it had when built, with Robolectric failing the test on any call the old
 * player's state forbids.
 */
package cydevel.language.german.learn.learngerman;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

@RunWith(RobolectricTestRunner.class)
public class VowelsActivityTest {

    @Test
    public void firstPlayReplacesTheUnpreparedPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VowelsActivity.class)
                .putExtra("class", "languageClass4").putExtra("isWav", "yes");
        ActivityController<VowelsActivity> controller = Robolectric.buildActivity(VowelsActivity.class, intent);
        // Read before setup, so the player held right after construction is the one made strict.
        MediaPlayer unprepared = controller.get().mp;
        // As on a device, a call that the player's state does not allow fails.
        shadowOf(unprepared).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        // Setup runs the lifecycle callbacks, which may already use the strict player.
        VowelsActivity vowels = controller.setup().get();
        vowels.findViewById(R.id.btnPlay).performClick();
        // Passing also means no call on the old player broke its state rules.
        assertNotSame(unprepared, vowels.mp);
    }
}
