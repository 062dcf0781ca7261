package cydevel.language.german.learn.learngerman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;

/** Test helper: opens screens from the home grid and tells which sound a player was given. */
final class Screens {

    private Screens() {
    }

    /** The intent that a tap on this home tile starts. */
    static Intent tap(int tile) {
        // Builds a fresh home screen on every call; gives null when the tap starts nothing.
        return tap(Robolectric.buildActivity(MainActivity.class).setup().get(), tile);
    }

    /** The intent that a tap on this tile of this home screen starts. */
    static Intent tap(MainActivity home, int tile) {
        LinearLayout grid = home.findViewById(R.id.mainLLOut);
        grid.findViewWithTag("" + tile).performClick();
        // Takes the started intent off the shadow's queue, so a second call does not see it again.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the screen that this home tile opens. */
    static <T extends Activity> T open(Class<T> screen, int tile) {
        // The tap's own intent carries the tile's extras into the screen.
        return Robolectric.buildActivity(screen, tap(tile)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable resource that this image button shows. */
    static int shownResource(Activity activity, int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Whether this image view shows the picture in this asset. */
    static boolean shows(ImageView view, String asset) throws IOException {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        try (InputStream in = view.getContext().getAssets().open(asset)) {
            // Compares the decoded pixels, not the objects.
            return shown.sameAs(BitmapFactory.decodeStream(in));
        }
    }

    /** Lets Robolectric's player take any asset, and names each by its place in the package. */
    static void acceptSounds() {
        // A ten-minute length with no preparation delay lets any source prepare and keeps it
        // playing through a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Each asset sits at its own offset in the package, so the offset serves as its name;
        // plays() builds the same name.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
    }

    /** Whether this player was given the asset and started. */
    static boolean plays(Activity activity, MediaPlayer player, String asset) throws IOException {
        try (AssetFileDescriptor fd = activity.getAssets().openFd(asset)) {
            // The player must have both the asset's source and a started state.
            return DataSource.toDataSource("asset at " + fd.getStartOffset()).equals(shadowOf(player).getDataSource())
                    && player.isPlaying();
        }
    }
}
