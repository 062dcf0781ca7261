/*
 * Checks the home grid: 104 tiles in 13 rows, each with an image, the first tile visible with the
 * banner in place, where each tile leads, and the two outside-link tiles. Screens.tap builds a
 * fresh home screen, clicks a tile by its tag and returns the intent Robolectric recorded, or null
 * when nothing was started.
 */
package cydevel.language.german.learn.learngerman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridHas104TilesEachWithItsImage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout grid = activity.findViewById(R.id.mainLLOut);
        assertEquals(13, grid.getChildCount());
        for (int tile = 1; tile <= 104; tile++) {
            ImageButton button = grid.findViewWithTag("" + tile);
            // Each tile must hold a BitmapDrawable, or the cast fails; a null bitmap means the
            // image was not loaded.
            BitmapDrawable image = (BitmapDrawable) button.getDrawable();
            assertNotNull("tile " + tile, image.getBitmap());
        }
    }

    @Test
    public void bannerLeavesRoomForTheGrid() {
        // visible() attaches the window so that layout runs and views get sizes and visible
        // rectangles.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        LinearLayout grid = activity.findViewById(R.id.mainLLOut);
        View scroll = (View) grid.getParent();
        // A height of zero would mean the banner had taken all the room from the grid.
        assertTrue(scroll.getHeight() > 0);
        Rect tile = new Rect();
        assertTrue(grid.findViewWithTag("1").getGlobalVisibleRect(tile));
        Rect shown = new Rect();
        scroll.getGlobalVisibleRect(shown);
        // The first tile's whole rectangle must lie inside the visible part of the scroll view.
        assertTrue(shown.contains(tile));
    }

    @Test
    public void tapOpensTheTilesScreenWithItsClass() {
        // Each pair is a tile and the screen it opens; tiles 7 and 102 both open the listening
        // quiz.
        Object[][] cases = {
            {1, AlphabetActivity.class}, {2, AlphaQuizActivity.class}, {3, TheoryActivity.class},
            {6, StudyListActivity.class}, {29, StudyListPicturesActivity.class},
            {7, ListeningQuizActivity.class}, {102, ListeningQuizActivity.class},
        };
        for (Object[] c : cases) {
            Intent intent = Screens.tap((Integer) c[0]);
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // The "class" extra is always "languageClass" plus the tile number.
            assertEquals("languageClass" + c[0], intent.getStringExtra("class"));
            // None of these tiles sets isWav; only tile 4 does.
            assertNull(intent.getStringExtra("isWav"));
        }
        Intent vowels = Screens.tap(4);
        assertEquals(StudyListActivity.class.getName(), vowels.getComponent().getClassName());
        // Tile 4's study list plays .wav sounds because of this extra, as StudyListActivityTest
        // checks.
        assertEquals("yes", vowels.getStringExtra("isWav"));
    }

    @Test
    public void moreAppsOpensTheMarketSearch() {
        // Tile 103 starts a view intent on a market URI whose host is "search".
        Intent intent = Screens.tap(103);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
        assertEquals("search", intent.getData().getHost());

        // With no store on the device, the tap does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(Screens.tap(103));
    }

    @Test
    public void facebookTileFallsBackToTheWebPage() {
        // With nothing registered to handle the web page, tile 104 starts no activity.
        assertNull(Screens.tap(104));

        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.facebook.com/SampleStudio"));
        // Once the package manager can resolve the web intent, the tap starts a view intent with
        // that URI, so the tile checks resolution before starting it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        assertEquals(web.getData(), Screens.tap(104).getData());
    }
}
