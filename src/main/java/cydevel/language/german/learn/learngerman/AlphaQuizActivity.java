/*
 * Runs a 30-question alphabet listening quiz: the letter image names are shuffled once, each
 * question plays the current letter's sound and shows that letter among four image buttons, and
 * the player taps until the matching one is found. nextQuestion drives progress through shared
 * fields (currentCounter, qAns, listOptions), the tap handlers score only first-try answers, and
 * after the last question the totals go to SummaryActivity. Leaving the screen, by back key or
 * on-screen back button, goes through a countdown kept in shared preferences that shows an
 * interstitial ad on every sixth exit when one has loaded, and closing that ad completes the exit.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class AlphaQuizActivity extends Activity {

    ImageButton btnSound, btnAlpha1, btnAlpha2, btnAlpha3, btnAlpha4, btnImageWR,btnImageNext;
    TextView txtTotal;
    ArrayList<String> classesList, listOptions;
    /**
     * currentCounter starts at -1 so the first nextQuestion call moves to index 0; totalCA is the
     * running first-try score, copied into totalCorrectAns only at the end.
     */
    int currentCounter = -1, totalQuestions = 0, totalCorrectAns = 0,totalCA=0;
    AdMobAppClass adMob;
    String qAns = "";

    /**
     * qCanPress blocks option taps once the right answer is found, until Next is pressed;
     * oneTimeCounter turns false after any wrong tap, so a later correct tap on the same question
     * earns no point.
     */
    Boolean qCanPress = true, oneTimeCounter = true;
    UtilityHelper helper = new UtilityHelper();
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphaquiz);
        LinearLayout layAdMob = findViewById(R.id.layAdMob);
        adMob = (AdMobAppClass) this.getApplication();
        // The banner owned by the application object is moved into this screen's ad container.
        adMob.loadAd(layAdMob);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdMobAppClass.adMobIntertialID);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Set the AdListener on the InterstitialAd.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial finishes the back navigation that triggered it, so the
                // screen closes only after the ad is dismissed.
                backButtonLogic();
            }
        });


        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a "class" string extra; it is read again when the
        // summary screen is started.
        String strClass = bundle.getString("class");
        TextView lblHeading = findViewById(R.id.lblHeading);
        lblHeading.setText(helper.returnCorrectName(strClass, "heading"));
        btnSound = findViewById(R.id.btnSound);
        btnAlpha1 = findViewById(R.id.btnAlpha1);
        btnAlpha2 = findViewById(R.id.btnAlpha2);
        btnAlpha3 = findViewById(R.id.btnAlpha3);
        btnAlpha4 = findViewById(R.id.btnAlpha4);
        btnImageWR = findViewById(R.id.btnWR);
        btnImageNext = findViewById(R.id.btnNext);
        txtTotal = findViewById(R.id.txtTotal);
        classesList = new ArrayList<String>();
        // Builds the names "langaplha1.png" to "langaplha30.png"; their order after shuffling is
        // the question order, and the same names are later mapped to sound files.
        for (int i = 1; i <= 30; i++) {
            classesList.add("langaplha" + i + ".png");
        }
        // Seeding from the nanosecond clock gives a different order on each launch.
        long seed = System.nanoTime();
        Collections.shuffle(classesList, new Random(seed));
        nextQuestion();
    }

    @Override
    protected void onDestroy() {
        // mp is replaced on every sound, so this releases the player created by the most recent
        // sound.
        mp.release();
        super.onDestroy();
    }

    /**
     * Initialised at construction so the first sound call has a player to reset and release.
     */
    MediaPlayer mp = new MediaPlayer();

    void nextQuestion() {
        // With 30 names this branch runs once currentCounter is 29, that is, when Next is pressed
        // after the thirtieth question.
        if (currentCounter >= classesList.size() - 1) {
            totalQuestions = classesList.size();
            totalCorrectAns = totalCA;
            Intent intentSummary = new Intent(this, SummaryActivity.class);
            intentSummary.putExtra("totalQ", totalQuestions);
            intentSummary.putExtra("totalCA", totalCorrectAns);
            intentSummary.putExtra("class", getIntent().getExtras().getString("class"));
            startActivity(intentSummary);
            finish();
        } else {
            currentCounter++;
            // The display is one-based: index 0 shows "1 of 30".
            int total = currentCounter + 1;
            txtTotal.setText(total + " of " + classesList.size());
            btnImageWR.setVisibility(View.INVISIBLE);
            btnImageNext.setVisibility(View.INVISIBLE);
            qAns = classesList.get(currentCounter);
            listOptions = new ArrayList<String>();
            listOptions.add(classesList.get(currentCounter));
            // pick three further letters as wrong options, wrapping to the start of the list
            int countTemp = (currentCounter + (currentCounter * 2) + 1);
            // The first wrong option is at index 3 × currentCounter + 1 and the next two follow
            // it, each wrapping to 0 past the end; e.g. question index 2 uses 7, 8, 9, index 9
            // uses 28, 29, 0, and index 10 gives 31, which wraps to 0, then 1, 2.
            if (countTemp > classesList.size() - 1) {
                countTemp = 0;
            }
            listOptions.add(classesList.get(countTemp));
            countTemp++;
            if (countTemp > classesList.size() - 1) {
                countTemp = 0;
            }
            listOptions.add(classesList.get(countTemp));

            countTemp++;
            if (countTemp > classesList.size() - 1) {
                countTemp = 0;
            }
            listOptions.add(classesList.get(countTemp));
            long seed = System.nanoTime();
            // Shuffling the four names puts the correct answer on a random button.
            Collections.shuffle(listOptions, new Random(seed));

            Bitmap bigImage = returnImageFromAsset("alphabets/" + listOptions.get(0));
            btnAlpha1.setImageBitmap(bigImage);
            // Each tag holds the image name so that a tap can be compared with qAns.
            btnAlpha1.setTag(listOptions.get(0));
            bigImage = returnImageFromAsset("alphabets/" + listOptions.get(1));
            btnAlpha2.setImageBitmap(bigImage);
            btnAlpha2.setTag(listOptions.get(1));

            bigImage = returnImageFromAsset("alphabets/" + listOptions.get(2));
            btnAlpha3.setImageBitmap(bigImage);
            btnAlpha3.setTag(listOptions.get(2));

            bigImage = returnImageFromAsset("alphabets/" + listOptions.get(3));
            btnAlpha4.setImageBitmap(bigImage);
            btnAlpha4.setTag(listOptions.get(3));
            // The current letter's sound plays automatically as each question appears.
            playSoundMethod();
        }
    }

    public Bitmap returnImageFromAsset(String imageName) {
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            // If the asset cannot be opened the exception is swallowed and istr stays null.
            istr = assetManager.open(imageName);
        } catch (IOException e) {
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try { if (istr != null) istr.close(); } catch (IOException e) { }
        return bitmap;
    }

    public void onClickSound(View view) {
        Animation animSound = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale);
        view.startAnimation(animSound);
        playSoundMethod();
    }

    void playSoundMethod() {
        // The sound is derived from the correct image name, e.g. "langaplha7.png" becomes
        // "germanalpha-7.mp3", looked up under sounds/alphabets/.
        String strFilename = classesList.get(currentCounter);
        strFilename = strFilename.replace("langaplha", "germanalpha-");
        strFilename = strFilename.replace(".png", ".mp3");
        playSoundAssetsFolder(strFilename);
    }

    private void playSoundAssetsFolder(String fileName) {
        try {
            // The previous player is reset and released before a new one is created, so only one
            // sound plays at a time and its resources are freed. Any failure, such as a missing
            // file, is silently ignored.
            mp.reset();
            mp.release();
            mp = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd("sounds/alphabets/" + fileName);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.prepare();
            mp.start();
        } catch (Exception ex) {
        }
    }

    public void onClickAlphaItems(View view) {

        Animation animSound = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale);
        // Taps are ignored after the correct answer until onClickNext re-enables them.
        if (!qCanPress)
            return;
        view.startAnimation(animSound);
        if (view.getTag().equals(qAns)) {
            // A point is only added if no wrong option was tapped earlier on this question.
            if (oneTimeCounter) {
                totalCA++;
            }
            btnImageWR.setImageResource(R.drawable.correct);
            btnImageWR.setVisibility(View.VISIBLE);
            // Next is revealed only on a correct answer, so a wrong tap leaves the question open
            // for another try.
            btnImageNext.setVisibility(View.VISIBLE);
            qCanPress = false;
            btnImageWR.startAnimation(animSound);
            playSoundFromAssets("sounds/other/correct.mp3");
        } else {
            oneTimeCounter = false;
            btnImageWR.setImageResource(R.drawable.wronge);
            btnImageWR.setVisibility(View.VISIBLE);
            playSoundFromAssets("sounds/other/tryagain.mp3");
        }
        btnImageWR.startAnimation(animSound);
    }

    public void onClickNext(View view) {
        Animation animSound = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale);
        btnAlpha1.startAnimation(animSound);
        btnAlpha2.startAnimation(animSound);
        btnAlpha3.startAnimation(animSound);
        btnAlpha4.startAnimation(animSound);
        // Both flags are reset so the new question accepts taps and can score a first-try point.
        qCanPress = oneTimeCounter = true;
        btnImageWR.setVisibility(View.INVISIBLE);
        btnImageNext.setVisibility(View.INVISIBLE);
        nextQuestion();
    }
    /**
     * Uses the same player handling as playSoundAssetsFolder, but takes a path relative to the
     * assets root.
     */
    private void playSoundFromAssets(String fileName) {
        try {
            mp.reset();
            mp.release();
            mp = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd(fileName);
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.prepare();
            mp.start();
        } catch (Exception ex) {
        }
    }
    public void onBackMethod(View view) {
        Animation animSound = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale);
        view.startAnimation(animSound);
        IsIntertialAdLoadedLogic();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through the ad countdown instead of the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            IsIntertialAdLoadedLogic();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void IsIntertialAdLoadedLogic() {
        // Every call advances the stored countdown, so each exit attempt counts whether or not an
        // ad is shown.
        int currentCounterForAd = getCountForIntertialAd();
        if (currentCounterForAd <= 0) {
            if (mInterstitialAd.isLoaded()) {
                Log.d("Admob Intertial", "Admob Loaded And Showing");
                mInterstitialAd.show();
            } else {
                // When the countdown is due but no ad has loaded, the exit goes ahead without one.
                Log.d("Admob Intertial", "Admob Not Loaded And Not Showing");
                backButtonLogic();
            }
        } else {
            Log.d("Admob Intertial", "Admob Intertiali Current Counter Value : " + currentCounterForAd);
            backButtonLogic();
        }
    }

    void backButtonLogic() {
        // Calls Activity's own back handling directly, which finishes this screen.
        super.onBackPressed();
    }

    /**
     * A missing or zero stored value is reset to globalIntertialCounter (5) and returned;
     * otherwise it is decremented and saved. From a fresh install the calls return 5, 4, 3, 2, 1,
     * 0, so the sixth exit is the first that may show an ad, and then the cycle restarts.
     */
    public int getCountForIntertialAd() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int currentCounterForAd = prefs.getInt("IntertialCount", 0);
        if (currentCounterForAd <= 0) {
            currentCounterForAd = AdMobAppClass.globalIntertialCounter;
            setValueForIntertialAd(currentCounterForAd);
        } else {
            currentCounterForAd = currentCounterForAd - 1;
            setValueForIntertialAd(currentCounterForAd);
        }
        return currentCounterForAd;
    }

    public void setValueForIntertialAd(int currentCounterForAd) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("IntertialCount", currentCounterForAd);
        // commit writes synchronously, so the new count is stored before the next read.
        editor.commit();
    }
}
