/*
 * Runs a listening quiz over a shuffled list of entries, each a map with "spanish", "english" and
 * "spanishsound" values. nextQuestion shows one entry's text as the question, mixes its "english"
 * answer with three others into four options, and plays its audio. onClickOption checks a tapped
 * option by its text, and onClickNextQ resets the buttons and advances. After the last entry it
 * opens SummaryActivity with the entry count and the number answered right on the first try, then
 * finishes. Back navigation goes through a stored interstitial countdown, and the ad's close
 * callback completes it.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class ListeningQuizActivity extends Activity {

	UtilityHelper helper;
	AdMobAppClass adMob;
	MediaPlayer mp = new MediaPlayer();
	private InterstitialAd mInterstitialAd;


	TextView lblPage;
	ImageButton imgCW;
	ImageButton imgNext;
	String getClass;
	/**
	 * Holds the text of the current correct option. onClickOption compares option text against it,
	 * not positions.
	 */
	String qAns="";

	// Question Objects
	TextView lblQuestion;
	TextView lblOpt1;
	TextView lblOpt2;
	TextView lblOpt3;
	TextView lblOpt4;
	ImageButton imgQ1;
	ImageButton imgQ2;
	ImageButton imgQ3;
	ImageButton imgQ4;
	LinearLayout linLayoutContainer;

	ArrayList<HashMap<String, String>> data;
	ArrayList<String> listOptions;
	/**
	 * Index of the shown entry. It starts at -1 so the first nextQuestion lands on 0.
	 */
	int currentCounter;
	/**
	 * Stays true until a wrong option is tapped on the current question, so totalCA counts only
	 * first-try answers.
	 */
	Boolean oneTimeCounter;
	int totalCA;
	/**
	 * Cleared after a correct answer so further option taps are ignored until onClickNextQ.
	 */
	Boolean qCanPress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listeningquiz);

		final LinearLayout layAdMob = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass) getApplication();
		adMob.loadAd(layAdMob);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(adMob.adMobIntertialID);
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		// Only onAdClosed acts: it completes the pending back navigation once the user dismisses
		// the ad.
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				backButtonLogic();
			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdOpened() {

			}

		});

		lblPage = findViewById(R.id.txtCount);
		imgCW = findViewById(R.id.btnCW);
		imgNext = findViewById(R.id.btnNextQ);
		lblQuestion = findViewById(R.id.txtQuestion);
		lblOpt1 = findViewById(R.id.txtOption1);
		lblOpt2 = findViewById(R.id.txtOption2);
		lblOpt3 = findViewById(R.id.txtOption3);
		lblOpt4 = findViewById(R.id.txtOption4);
		imgQ1 = findViewById(R.id.btnOption1);
		imgQ2 = findViewById(R.id.btnOption2);
		imgQ3 = findViewById(R.id.btnOption3);
		imgQ4 = findViewById(R.id.btnOption4);
		linLayoutContainer = findViewById(R.id.layoutContainer);
		oneTimeCounter = true;
		currentCounter = -1;
		totalCA = 0;
		qCanPress = true;

		// Reading Bundle Extras
		Bundle extras = getIntent().getExtras();
		getClass = extras.getString("class");
		helper = new UtilityHelper();
		TextView lblHeading = findViewById(R.id.lblHeading);
		lblHeading.setText(helper.returnCorrectName(getClass, "heading"));
		// These class ids load with parseStudyListOnlySpa and every other id loads with
		// parseStudyList. Both results must hold the keys that nextQuestion reads.
		if (getClass.equals("languageClass7")
				|| getClass.equals("languageClass10")
				|| getClass.equals("languageClass13")
				|| getClass.equals("languageClass16")
				|| getClass.equals("languageClass19")
				|| getClass.equals("languageClass22")
				|| getClass.equals("languageClass25")
				|| getClass.equals("languageClass28")
				|| getClass.equals("languageClass34")
				|| getClass.equals("languageClass36")
				|| getClass.equals("languageClass38")
				|| getClass.equals("languageClass40")
				|| getClass.equals("languageClass42")
				|| getClass.equals("languageClass44")
				|| getClass.equals("languageClass46")
				|| getClass.equals("languageClass48")
				|| getClass.equals("languageClass50")
				|| getClass.equals("languageClass52")) {
			data = helper.parseStudyListOnlySpa(this, getClass);
		} else {
			data = helper.parseStudyList(this, getClass);
		}

		// A nanosecond seed gives a different question order on each visit.
		long seed = System.nanoTime();
		Collections.shuffle(data, new Random(seed));
		nextQuestion();
	}

	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}

	private void nextQuestion() {
		// This is also true for an empty list, where -1 >= -1 sends the user straight to the
		// summary with totalQ 0.
		if (currentCounter >= data.size() - 1) {
			Intent intentSummary = new Intent(this, SummaryActivity.class);
			intentSummary.putExtra("totalQ", data.size());
			intentSummary.putExtra("totalCA", totalCA);
			intentSummary.putExtra("class", getClass);
			startActivity(intentSummary);
			finish();
		} else {
			currentCounter++;
			int counterPlusFor = currentCounter + 1;
			lblPage.setText(counterPlusFor + " of " + data.size());
			imgCW.setVisibility(View.INVISIBLE);
			imgNext.setVisibility(View.INVISIBLE);
			HashMap<String, String> map = data.get(currentCounter);
			lblQuestion.setText("Q" + (currentCounter + 1) + ")"
					+ map.get("spanish"));
			qAns = map.get("english");
			listOptions = new ArrayList<String>();
			listOptions.add(map.get("english"));
			// Distractors come from three consecutive entries starting at 3 * currentCounter + 1,
			// each wrapping to 0 past the end. With 10 entries, question index 2 takes entries 7,
			// 8 and 9, while index 3 starts past the end and takes 0, 1 and 2. On short lists a
			// pick can be the current entry itself, giving the correct text twice. Both copies
			// then count as right, because matching is by text.
			int counterChk1 = currentCounter + (currentCounter * 2) + 1;
			if (counterChk1 > data.size() - 1) {
				counterChk1 = 0;
			}
			HashMap<String, String> map1 = data.get(counterChk1);
			counterChk1++;
			if (counterChk1 > data.size() - 1) {
				counterChk1 = 0;
			}
			HashMap<String, String> map2 = data.get(counterChk1);
			counterChk1++;
			if (counterChk1 > data.size() - 1) {
				counterChk1 = 0;
			}
			HashMap<String, String> map3 = data.get(counterChk1);
			listOptions.add(map1.get("english"));
			listOptions.add(map2.get("english"));
			listOptions.add(map3.get("english"));
			long seed = System.nanoTime();
			// Shuffling after the answer was added first hides which label holds it.
			Collections.shuffle(listOptions, new Random(seed));
			lblOpt1.setText(listOptions.get(0));
			lblOpt2.setText(listOptions.get(1));
			lblOpt3.setText(listOptions.get(2));
			lblOpt4.setText(listOptions.get(3));
			linLayoutContainer.setBackgroundColor(helper.randomColor());
			playSoundMethod();
		}
	}

	public void onClickOption(View v) {
		if (qCanPress) {
			v.startAnimation(AnimationUtils.loadAnimation(v.getContext(),
					R.anim.scale));
			ImageButton img = (ImageButton) v;
			// Each option button's tag must parse to 0 to 3, its label's index in listOptions.
			int ansNo = Integer.parseInt("" + img.getTag());
			String opt = listOptions.get(ansNo);
			if (TextUtils.equals(opt, qAns)) {
				if (oneTimeCounter) {
					totalCA++;
				}
				imgCW.setImageResource(R.drawable.correct);
				img.setImageResource(R.drawable.btnqcorrect);
				imgCW.setVisibility(View.VISIBLE);
				imgNext.setVisibility(View.VISIBLE);
				qCanPress = false;
				playSoundFromAssets("sounds/other/correct.mp3");
			} else {
				// A wrong tap keeps the buttons active so the user can retry, but this question no
				// longer adds to totalCA.
				oneTimeCounter = false;
				imgCW.setImageResource(R.drawable.wronge);
				imgCW.setVisibility(View.VISIBLE);
				img.setImageResource(R.drawable.btnquizwronge);
				playSoundFromAssets("sounds/other/tryagain.mp3");
			}
		}
	}

	/**
	 * All four button images are reset because both the correct tap and any wrong taps changed
	 * them.
	 */
	public void onClickNextQ(View v) {
		oneTimeCounter = true;
		imgCW.setVisibility(View.INVISIBLE);
		imgNext.setVisibility(View.INVISIBLE);
		imgQ1.setImageResource(R.drawable.btnqselect);
		imgQ2.setImageResource(R.drawable.btnqselect);
		imgQ3.setImageResource(R.drawable.btnqselect);
		imgQ4.setImageResource(R.drawable.btnqselect);
		qCanPress = true;
		nextQuestion();
	}

	/**
	 * Replays the current entry's audio. The "isWav" extra set to "yes" picks a .wav file, and
	 * anything else or an absent value picks .mp3.
	 */
	public void onClickSound(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(v.getContext(),
				R.anim.scale));

		Bundle extras = getIntent().getExtras();
		String isWav = extras.getString("isWav");
		if (isWav == null) {
			isWav = "";
		}
		String fileExtension = ".mp3";
		if (isWav.equals("yes")) {
			fileExtension = ".wav";
		}

		HashMap<String, String> map = data.get(currentCounter);
		try {
			// Releasing and recreating the player stops any clip still running. Any exception,
			// including an asset that fails to open, leaves silence.
			mp.reset();
			mp.release();
			mp = new MediaPlayer();
			AssetFileDescriptor descriptor = getAssets().openFd(
					"sounds/all/" + map.get("spanishsound") + fileExtension);
			mp.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Called by nextQuestion to play the new entry automatically, with the same file rules as
	 * onClickSound.
	 */
	void playSoundMethod() {
		Bundle extras = getIntent().getExtras();
		String isWav = extras.getString("isWav");
		if (isWav == null) {
			isWav = "";
		}
		String fileExtension = ".mp3";
		if (isWav.equals("yes")) {
			fileExtension = ".wav";
		}

		HashMap<String, String> map = data.get(currentCounter);
		try {
			mp.reset();
			mp.release();
			mp = new MediaPlayer();
			AssetFileDescriptor descriptor = getAssets().openFd(
					"sounds/all/" + map.get("spanishsound") + fileExtension);
			mp.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Plays the same file as onClickSound and playSoundMethod.
	 */
	public void onClickSoundQ(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(v.getContext(),
				R.anim.scale));
		Bundle extras = getIntent().getExtras();
		String isWav = extras.getString("isWav");
		if (isWav == null) {
			isWav = "";
		}
		String fileExtension = ".mp3";
		if (isWav.equals("yes")) {
			fileExtension = ".wav";
		}
		HashMap<String, String> map = data.get(currentCounter);
		try {
			mp.reset();
			mp.release();
			mp = new MediaPlayer();
			AssetFileDescriptor descriptor = getAssets().openFd(
					"sounds/all/" + map.get("spanishsound") + fileExtension);
			mp.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Plays a fixed asset path, such as the correct or try-again clip, replacing whatever is
	 * playing.
	 */
	private void playSoundFromAssets(String s) {
		try {
			mp.reset();
			mp.release();
			mp = new MediaPlayer();
			AssetFileDescriptor descriptor = getAssets().openFd(s);
			mp.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.start();
		} catch (Exception e) {
		}
	}

	// Click event listener of backButton
			public void onBackMethod(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(v.getContext(),
						R.anim.scale));

				IsIntertialAdLoadedLogic();

			}
			/**
			 * Consuming the back key keeps navigation on the ad-countdown path.
			 */
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
			    if (keyCode == KeyEvent.KEYCODE_BACK) {
			    	IsIntertialAdLoadedLogic();
			    	return true;
			    }
			    return super.onKeyDown(keyCode, event);
			}
			/**
			 * Offers the interstitial only when the countdown reaches zero or below and the ad is
			 * loaded, and onAdClosed then performs the back action. In every other case it goes
			 * back at once.
			 */
			void IsIntertialAdLoadedLogic() {
				int currentCounterForAd=getCountForIntertialAd();
				if(currentCounterForAd<=0)
				{
					if (mInterstitialAd.isLoaded()) {
						Log.d("Admob Intertial","Admob Loaded And Showing");
						mInterstitialAd.show();
					}
					else
					{
						Log.d("Admob Intertial","Admob Not Loaded And Not Showing");
						backButtonLogic();
					}
				}
				else
				{
					Log.d("Admob Intertial","Admob Intertiali Current Counter Value : "+currentCounterForAd);
					backButtonLogic();
				}
				
			}

			void backButtonLogic() {
				super.onBackPressed();
			}

			/**
			 * The stored count is decremented on each call and refilled from
			 * globalIntertialCounter when it is zero or less. With a global value of 2 and nothing
			 * stored, calls return 2, 1, 0, 2, so every third back press offers the ad.
			 */
			public int getCountForIntertialAd() {

				SharedPreferences myPrefs = PreferenceManager
						.getDefaultSharedPreferences(this);
				int currentCounterForAd = myPrefs.getInt("IntertialCount", 0);
				if (currentCounterForAd <= 0) {
					currentCounterForAd = adMob.globalIntertialCounter;
					setValueForIntertialAd(currentCounterForAd);
				} else {
					currentCounterForAd--;
					setValueForIntertialAd(currentCounterForAd);
				}
				return currentCounterForAd;
			}
			/**
			 * commit blocks until the count is saved, so the next back press reads the new value.
			 */
			public void setValueForIntertialAd(int currentCounterForAd)
			{
				SharedPreferences myPrefs =PreferenceManager
						.getDefaultSharedPreferences(this);
				SharedPreferences.Editor prefsEditor = myPrefs.edit();
				prefsEditor.putInt("IntertialCount", currentCounterForAd);
				prefsEditor.commit();
			}
}
