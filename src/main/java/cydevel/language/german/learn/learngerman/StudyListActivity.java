/*
 * Shows one lesson as a looping deck of word cards and plays each card's audio from assets.
 * onCreate reads the "class" extra and has UtilityHelper parse the lesson into maps keyed
 * "english", "spanish" and "spanishsound", then shows entry 0. The arrow handlers move
 * currentCounter with wrap-around and call nextQuestion, which redraws the card and calls
 * playSoundMethod. Leaving goes through IsIntertialAdLoadedLogic, which counts down a value in
 * default SharedPreferences shared with StudyListPicturesActivity and shows an interstitial when
 * it reaches zero.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class StudyListActivity extends Activity {
	
	/**
	 * Index of the card on screen, kept between 0 and data.size() - 1 by the arrow handlers.
	 */
	int currentCounter;
	/**
	 * Must not be empty: onCreate calls nextQuestion at once, and data.get(0) would throw on an
	 * empty list.
	 */
	ArrayList<HashMap<String, String>> data;
	String getClass;
	TextView txtTotal,txtEnglish,txtSpanish;
	LinearLayout linLayoutContainer;
	UtilityHelper helper;
	
	/**
	 * Created here so the first playSoundMethod can call reset and release on it before making a
	 * new one.
	 */
	MediaPlayer mp = new MediaPlayer();
	
	AdMobAppClass adMob;
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studylist);
		
		LinearLayout layAdMob = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass) getApplication();
		adMob.loadAd(layAdMob);
		
		//Intertial Ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdMobAppClass.adMobIntertialID);
		// One interstitial is requested per activity instance. If it has not finished loading when
		// the countdown hits zero, the exit goes ahead without an ad.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		mInterstitialAd.setAdListener(new AdListener() {
			 
            @Override
            public void onAdClosed() {
            	// When an ad was shown, leaving is deferred to here, so the screen closes only
            	// after the ad is dismissed.
            	backButtonLogic();
            }
 
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
 
            @Override
            public void onAdLeftApplication() {
            }
 
            @Override
            public void onAdLoaded() {
            }
 
            @Override
            public void onAdOpened() {
            }
        });
		//Intertial Ad close
		
		currentCounter = 0;
		txtEnglish = findViewById(R.id.txtEnglish);
		txtSpanish = findViewById(R.id.txtSpanish);
		
		txtTotal = findViewById(R.id.txtTotal);
		linLayoutContainer = findViewById(R.id.layoutContainer);
		
		// getExtras() must not be null, so the screen relies on being started with the "class"
		// extra, as MainActivity does.
		getClass = getIntent().getExtras().getString("class");
		
		helper = new UtilityHelper(); 
		
		TextView lblHead = findViewById(R.id.lblHeading);
		lblHead.setText(helper.returnCorrectName(getClass, "heading"));
		
		
		// Lessons in this set are parsed by parseStudyListOnlySpa and all others by
		// parseStudyList; both results must carry the keys nextQuestion reads.
		if(getClass.equals("languageClass4") || getClass.equals("languageClass6") || getClass.equals("languageClass9") || getClass.equals("languageClass12")
				|| getClass.equals("languageClass15") || getClass.equals("languageClass18") || getClass.equals("languageClass21") || getClass.equals("languageClass24")
				|| getClass.equals("languageClass27") || getClass.equals("languageClass33") || getClass.equals("languageClass35") || getClass.equals("languageClass37")
				|| getClass.equals("languageClass39") || getClass.equals("languageClass41") || getClass.equals("languageClass43") || getClass.equals("languageClass45")
				|| getClass.equals("languageClass47") || getClass.equals("languageClass49") || getClass.equals("languageClass51")){
			data = helper.parseStudyListOnlySpa(this, getClass);
		}else{
			data = helper.parseStudyList(this, getClass);
		}
		
		nextQuestion();
		
	}

	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}

	public void nextQuestion(){
		// Shows a one-based position: currentCounter 0 with 20 entries reads "1 of 20".
		txtTotal.setText((currentCounter +1 )+ " of "+ data.size());
		
		HashMap<String, String> map = data.get(currentCounter);
		txtEnglish.setText(map.get("english"));
		txtSpanish.setText(map.get("spanish"));
		
		linLayoutContainer.setBackgroundColor(helper.randomColor());
		
		playSoundMethod();
		
	}
	
	public void onClickSoundPlay(View view){
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
		playSoundMethod();
	}
	
	void playSoundMethod(){
		
		// Tag 4 is the only launch shown that sets isWav to "yes". An absent extra becomes "" and
		// selects .mp3.
		String isWav = getIntent().getExtras().getString("isWav");
		if (isWav == null) {
			isWav = "";
		}
		
		String ext = "";
		if(isWav.equals("yes")){
			ext = ".wav";
		}else{
			ext = ".mp3";
		}
		
		HashMap<String, String> map = data.get(currentCounter);
		
		try {
			
			// The old player is reset and released before a new one is built, so only one player
			// holds audio at a time; onDestroy releases whichever is current.
			mp.reset();
			mp.release();
			mp = new MediaPlayer();


			// A spanishsound value of x1 with .mp3 opens sounds/all/x1.mp3. Any failure, such as a
			// missing asset, is caught below and the card stays silent.
			AssetFileDescriptor descriptor = getAssets().openFd("sounds/all/" + map.get("spanishsound") + ext);
			mp.setDataSource(descriptor.getFileDescriptor(),
			        descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.start();  

		  
		  } catch(Exception e) {
			  
		} 
		
	}
	
	public void onClickRightQ(View view){
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
		// Wraps forward: with 20 entries, index 19 becomes 20 and is reset to 0.
		currentCounter++;
		if(currentCounter >= data.size()){
			currentCounter = 0;
		}
		nextQuestion();
	}
	
	public void onClickLeftQ(View view){
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
		// Wraps backward: index 0 becomes -1 and is set to 19 when there are 20 entries.
		currentCounter--;
		if(currentCounter < 0){
			currentCounter = data.size() - 1;
		}
		nextQuestion();
	}
	
	public void onBackMethod(View view){
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
		
		IsIntertialAdLoadedLogic();
		
	}
	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling cannot finish the screen
        // before the ad check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	
        	IsIntertialAdLoadedLogic();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	void IsIntertialAdLoadedLogic(){
		
		// With globalIntertialCounter 3 and nothing stored, successive calls return 3, 2, 1, 0,
		// then 3 again, so the ad is offered on every fourth exit. If the global value is 0 or
		// less, every exit offers it.
		int currentCounterForAd = getCountForIntertialAd();
		
		if(currentCounterForAd <= 0){
		
		if (mInterstitialAd.isLoaded()) {
        	Log.d("Admob Intertial", "Admob Loaded And Showing");
            mInterstitialAd.show();
	     } else {
	    	 Log.d("Admob Intertial", "Admob Not Loaded And Not Showing");
	     	// The countdown is used up anyway: the next call finds 0 stored and restarts from
	     	// globalIntertialCounter, so this cycle passes without an ad.
	     	backButtonLogic();
	     }
		
		}else{
			Log.d("Admob Intertial", "Admob Intertiali Current Counter Value : "+currentCounterForAd);
			backButtonLogic();
		}
		
	}
	
	 void backButtonLogic()
	 {
		 // Runs Activity's default back handling, which finishes this screen.
		 super.onBackPressed();
	 }
	 
	 public int getCountForIntertialAd(){
		 
		 SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);

		// A missing key reads as 0, which starts a fresh countdown on first use.
		int currentCounterForAd = prefs.getInt(
					"IntertialCount", 0);
		
		
		if(currentCounterForAd <= 0){
			//set the value
			currentCounterForAd = AdMobAppClass.globalIntertialCounter;
			setValueForIntertialAd(currentCounterForAd);
		}else{
			currentCounterForAd--;
			setValueForIntertialAd(currentCounterForAd);
		}
		 
		 
		 return currentCounterForAd;
	 }
	 
	 public void setValueForIntertialAd(int currentCounterForAd){
		 
		 SharedPreferences.Editor prefEditor = PreferenceManager
					.getDefaultSharedPreferences(this)
					.edit();
		 
		 // commit writes synchronously, so the new value is stored before the method returns.
		 prefEditor.putInt("IntertialCount", currentCounterForAd);

			// Commit the preferences changes
			prefEditor.commit();
		 
		 
	 }

}
