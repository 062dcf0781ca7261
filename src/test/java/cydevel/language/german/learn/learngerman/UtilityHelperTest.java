/*
 * Tests the parsers that read a subject's XML list from assets/data. withData packs the given XML
 * files into a throwaway zip and wraps the application so that getAssets returns only them. list()
 * writes one whole entry and one cut-short entry, so each parser's skipping and dropping can be
 * seen. The last test taps home tiles 4 to 102, opens each list screen, and checks that every
 * entry's sound, and any picture, exists as an asset.
 */
package cydevel.language.german.learn.learngerman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilityHelperTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so
     * newFile("data.apk") never collides.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final UtilityHelper helper = new UtilityHelper();

    /** A context whose assets hold just these data files. */
    private Context withData(String... namesAndXml) throws Exception {
        // The zip works as an asset package because the AssetManager reads entries under assets/
        // from the path added below.
        File apk = folder.newFile("data.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The arguments alternate a file name and its XML; an odd count throws an index error.
            for (int i = 0; i < namesAndXml.length; i += 2) {
                // For example, "numbers" becomes assets/data/numbers.xml.
                zip.putNextEntry(new ZipEntry("assets/data/" + namesAndXml[i] + ".xml"));
                zip.write(namesAndXml[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden; every other call goes to the application.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    /** One whole entry of these values, with blank, "text" and "sound" nodes between them, then one cut short. */
    private static String list(String... values) {
        // For list("a", "vowel_a"), the first dict holds two <string> values, each preceded by a
        // "text" key and a "sound" key.
        StringBuilder xml = new StringBuilder("<plist>\n <array>\n  <dict>\n");
        for (String value : values) {
            xml.append("   <key>text</key> <key>sound</key>\n   <string>").append(value).append("</string>\n");
        }
        // The second dict holds only the first value, so a parser that needs more than one value
        // per entry must drop it.
        return xml.append("  </dict>\n  <dict><string>").append(values[0])
                .append("</string></dict>\n </array>\n</plist>").toString();
    }

    /**
     * The arguments alternate key and value; a repeated key keeps its last value.
     */
    private static Map<String, String> entry(String... keysAndValues) {
        Map<String, String> entry = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }

    @Test
    public void parsersSkipBlankTextAndSoundNodesAndDropAnEntryCutShort() throws Exception {
        // The three files are the ones the helper reads for class 6, class 53 and the vowels.
        Context context = withData(
                "numbers", list("k1", "one", "k2", "eins", "k3", "eins_sound"),
                "greetings", list("k1", "Hello", "k2", "Hallo", "k3", "en_hello", "k4", "hallo"),
                "vowels", list("a", "vowel_a"));

        // Of the six strings k1, one, k2, eins, k3, eins_sound, the second, fourth and sixth
        // become english, spanish and spanishsound. The "text" and "sound" keys and the cut-short
        // dict leave no trace.
        assertEquals(List.of(entry("english", "one", "spanish", "eins", "spanishsound", "eins_sound")),
                helper.parseStudyListOnlySpa(context, "languageClass6"));
        // Four values fill english, spanish, englishsound and spanishsound in that order.
        assertEquals(List.of(entry("english", "Hello", "spanish", "Hallo", "englishsound", "en_hello", "spanishsound", "hallo")),
                helper.parseStudyList(context, "languageClass53"));
        // For vowels, the two strings become text and sound directly, and the dict holding only
        // "a" is dropped.
        assertEquals(List.of(entry("text", "a", "sound", "vowel_a")), helper.parseVowelsXMLFile(context));
    }

    @Test
    public void unknownSubjectGivesNoEntriesAndNoName() {
        Context context = RuntimeEnvironment.getApplication();
        // Tile 1's class has no list, and class 105 lies beyond the 104 tiles; both give empty
        // lists rather than an error.
        assertTrue(helper.parseStudyList(context, "languageClass1").isEmpty());
        assertTrue(helper.parseStudyListOnlySpa(context, "languageClass105").isEmpty());
        // returnCorrectName gives an empty string for an unknown class and kind pair, such as
        // class 7 with "achivement".
        assertEquals("", helper.returnCorrectName("languageClass1", "study-list-plist"));
        assertEquals("", helper.returnCorrectName("languageClass7", "achivement"));
        assertEquals("", helper.returnCorrectName("languageClass105", "heading"));
    }

    @Test
    public void everyListTileReadsWholeEntriesWithTheirSoundsAndPictures() throws Exception {
        Screens.acceptSounds();
        // One home screen serves every tap; getNextStartedActivity removes the intent it returns,
        // so each tap yields its own.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int lists = 0;
        for (int tile = 4; tile <= 102; tile++) {
            Intent intent = Screens.tap(home, tile);
            // The screen class is the one named in the intent, loaded by reflection.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            List<HashMap<String, String>> data;
            if (screen instanceof StudyListActivity) {
                data = ((StudyListActivity) screen).data;
            } else if (screen instanceof StudyListPicturesActivity) {
                data = ((StudyListPicturesActivity) screen).data;
            } else if (screen instanceof ListeningQuizActivity) {
                data = ((ListeningQuizActivity) screen).data;
            } else {
                // Screens without a data list, such as theory screens and the alphabet quiz, are
                // skipped and not counted.
                continue;
            }
            lists++;
            assertTrue("tile " + tile, data.size() >= 4);
            // Tile 4's intent sets isWav, so its sounds end in .wav; every other tile's end in
            // .mp3.
            String sound = "yes".equals(intent.getStringExtra("isWav")) ? ".wav" : ".mp3";
            for (HashMap<String, String> entry : data) {
                assertTrue("tile " + tile + ": " + entry, !entry.get("english").isEmpty() && !entry.get("spanish").isEmpty());
                // openFd throws when the asset is missing, so opening and closing it is the
                // existence check.
                screen.getAssets().openFd("sounds/all/" + entry.get("spanishsound") + sound).close();
                if (screen instanceof StudyListPicturesActivity) {
                    // A picture shares the base name of the entry's spanishsound.
                    screen.getAssets().open("pictures/" + entry.get("spanishsound") + ".png").close();
                }
            }
        }
        // 91 of the 99 tiles from 4 to 102 open list screens; the other 8 are skipped.
        assertEquals(91, lists);
    }
}
