/*
 * Builds a 5-by-7 grid of image buttons from pictures in the assets folder, plays a sound when one
 * is tapped, and sends back navigation through a stored countdown that decides when to show an
 * interstitial ad. Each button gets its 1-based position as its tag, and the shared click listener
 * turns that tag into a sound file name for the single MediaPlayer field. The on-screen back
 * button and the back key both reach IsIntertialAdLoadedLogic. When the ad is shown, its close
 * callback completes the back action.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AlphabetActivity extends Activity {

	AdMobAppClass adMob;
	MediaPlayer mp = new MediaPlayer();
	private InterstitialAd mInterstitialAd;

	/**
	 * Tag 3, for example, plays sounds/alphabets/germanalpha-3.mp3.
	 */
	private final View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			v.startAnimation(AnimationUtils.loadAnimation(v.getContext(),
					R.anim.scale));
			String name = (String) v.getTag();
			playSoundAssetsFolder(name);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alphabet);

		final LinearLayout layAdMob = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass) getApplication();
		adMob.loadAd(layAdMob);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(adMob.adMobIntertialID);
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		// Only onAdClosed acts. If the ad never loads, isLoaded stays false and
		// IsIntertialAdLoadedLogic navigates directly.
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

		UtilityHelper helper = new UtilityHelper();
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, and the "class" value only sets the heading
		// here.
		String getClass = extras.getString("class");
		TextView lblHeading = findViewById(R.id.lblHeading);
		lblHeading.setText(helper.returnCorrectName(getClass, "heading"));
		ArrayList<String> arrOfImages = new ArrayList<String>();
		// Thirty picture names followed by five blanks fill exactly the 35 cells of the grid.
		for (int i = 1; i <= 30; i++) {
			arrOfImages.add("langaplha" + i + ".png");
		}
		arrOfImages.add("blank.png");
		arrOfImages.add("blank.png");
		arrOfImages.add("blank.png");
		arrOfImages.add("blank.png");
		arrOfImages.add("blank.png");

		LinearLayout mainLinLayout = findViewById(R.id.mainLLOut);
		LinearLayout linLayout;
		ImageButton imgButton;

		TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		// Weight 1 on the one shared params object makes the seven buttons in a row split its
		// width evenly.
		param.weight = 1;
		int counter = 1;
		for (int i = 1; i <= 5; i++) {
			linLayout = new LinearLayout(this);
			for (int ii = 1; ii <= 7; ii++) {
				imgButton = new ImageButton(this);
				imgButton.setLayoutParams(param);
				imgButton.setAdjustViewBounds(true);
				imgButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imgButton.setBackgroundColor(Color.TRANSPARENT);
				imgButton.setOnClickListener(mClickListener);
				AssetManager am = getAssets();
				InputStream is = null;
				try {
					// Grab the image from assets
					is = am.open("alphabets/" + arrOfImages.get(counter - 1));
				} catch (IOException ioe) {
				}

				imgButton.setImageBitmap(BitmapFactory.decodeStream(is));
				try { if (is != null) is.close(); } catch (IOException e) { }
				// Tags run 1 to 35 row by row, so the blank cells get 31 to 35.
				imgButton.setTag("" + (counter));
				linLayout.addView(imgButton);
				counter++;
			}
			mainLinLayout.addView(linLayout);
		}

	}

	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}

	private void playSoundAssetsFolder(String sound) {
		try {
			// Releasing and replacing the player stops the previous clip, so taps never overlap.
			// Any exception, such as an asset that fails to open, is caught and nothing plays.
			mp.reset();
			mp.release();
			mp = new MediaPlayer();
			AssetFileDescriptor descriptor = getAssets().openFd(
					"sounds/alphabets/germanalpha-" + sound + ".mp3");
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
	 * Returning true consumes the key, so back handling runs only through
	 * IsIntertialAdLoadedLogic.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	IsIntertialAdLoadedLogic();
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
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
	 * Decrements the stored "IntertialCount" on each call and refills it from
	 * globalIntertialCounter once it is zero or less. With a global value of 3 and nothing stored,
	 * calls return 3, 2, 1, 0, 3, so the ad is offered on every fourth back press. A global value
	 * of zero or less offers it every time.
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
	public void setValueForIntertialAd(int currentCounterForAd)
	{
		SharedPreferences myPrefs =PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putInt("IntertialCount", currentCounterForAd);
		prefsEditor.commit();
	}
}
