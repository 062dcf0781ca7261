/*
 * Same card viewer as StudyListActivity, with a picture added to each card. The lesson named by
 * the "class" extra is parsed by UtilityHelper into maps. nextQuestion fills the texts, loads
 * pictures/<spanishsound>.png into imgPictureView and plays sounds/all/<spanishsound> with the
 * chosen extension. The left and right arrows wrap currentCounter around the list. Back presses
 * advance the same "IntertialCount" countdown in default SharedPreferences that StudyListActivity
 * uses, so exits from either screen move toward the next interstitial.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class StudyListPicturesActivity extends Activity {
	
	/**
	 * Position in data of the card on screen, from 0 to data.size() - 1.
	 */
	int currentCounter;
	/**
	 * At least one entry is required, since nextQuestion reads index 0 straight after parsing.
	 */
	ArrayList<HashMap<String, String>> data;
	String getClass;
	TextView txtTotal,txtEnglish,txtSpanish;
	LinearLayout linLayoutContainer;
	UtilityHelper helper;
	/**
	 * Gets a bitmap freshly decoded from assets on every card change.
	 */
	ImageView imgPictureView;
	
	/**
	 * Pre-created so the first reset and release in playSoundMethod have a player to act on.
	 */
	MediaPlayer mp = new MediaPlayer();
	
	AdMobAppClass adMob;
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studylistpictures);
		
		LinearLayout layAdMob = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass) getApplication();
		adMob.loadAd(layAdMob);
		
		//Intertial Ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdMobAppClass.adMobIntertialID);
		// Loaded once here; the countdown only shows it if isLoaded() is true by the time the user
		// leaves.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		mInterstitialAd.setAdListener(new AdListener() {
			 
            @Override
            public void onAdClosed() {
            	// After an interstitial, the screen only closes once the ad is dismissed.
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
		
		imgPictureView = findViewById(R.id.imgPicture);
		
		// Throws if the activity was started without extras; MainActivity always supplies "class".
		getClass = getIntent().getExtras().getString("class");
		
		helper = new UtilityHelper(); 
		
		TextView lblHead = findViewById(R.id.lblHeading);
		lblHead.setText(helper.returnCorrectName(getClass, "heading"));
		
		
		// Unlike StudyListActivity, languageClass4 is absent here. Of the picture tags
		// MainActivity sends, 33 to 43 and 47 to 51 use parseStudyListOnlySpa, while 29, 31 and 59
		// onward use parseStudyList.
		if(getClass.equals("languageClass6") || getClass.equals("languageClass9") || getClass.equals("languageClass12")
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
		// One-based display: index 4 of 12 entries shows "5 of 12".
		txtTotal.setText((currentCounter +1 )+ " of "+ data.size());
		
		HashMap<String, String> map = data.get(currentCounter);
		txtEnglish.setText(map.get("english"));
		txtSpanish.setText(map.get("spanish"));
		
		linLayoutContainer.setBackgroundColor(helper.randomColor());
		
		// The picture and the sound share one base name: spanishsound x1 loads pictures/x1.png and
		// sounds/all/x1.mp3.
		imgPictureView.setImageBitmap(returnImageFromAsset("pictures/"+map.get("spanishsound")+".png")); 
		
		playSoundMethod();
		
	}
	
	/**
	 * Opens, decodes and closes the asset. If opening fails, the IOException is swallowed and
	 * decodeStream gets null, so the method returns null instead of throwing, and the card shows
	 * no picture.
	 */
	public Bitmap returnImageFromAsset(String passFileName){
		
	    AssetManager am = getAssets();
	    
		InputStream is = null;

		try {
			is = am.open(passFileName);
		} catch (IOException e) {
		}
		Bitmap bMap = BitmapFactory.decodeStream(is);
		try { if (is != null) is.close(); } catch (IOException e) { }
		return bMap;
	}
	
	public void onClickSoundPlay(View view){
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
		playSoundMethod();
	}
	
	void playSoundMethod(){
		
		// MainActivity sends no isWav extra for picture lessons, so the fallback to "" gives .mp3
		// for them.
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
			
			// Releasing the previous player before creating the next keeps one live player per
			// screen.
			mp.reset();
			mp.release();
			mp = new MediaPlayer();


			// A missing or unreadable sound file ends in the empty catch, leaving the card silent
			// without an error.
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
		// Past the last entry, the index returns to 0.
		currentCounter++;
		if(currentCounter >= data.size()){
			currentCounter = 0;
		}
		nextQuestion();
	}
	
	public void onClickLeftQ(View view){
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
		// Before the first entry, the index jumps to the last, data.size() - 1.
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
        // Intercepts the back key so the shared countdown is advanced and an ad may be shown
        // before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	IsIntertialAdLoadedLogic();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	void IsIntertialAdLoadedLogic(){
		
		// Starting from nothing stored with globalIntertialCounter 2, exits return 2, 1, 0, 2, 1,
		// 0, so the ad is tried on every third exit; values 0 or below offer it every time.
		int currentCounterForAd = getCountForIntertialAd();
		
		if(currentCounterForAd <= 0){
		
		if (mInterstitialAd.isLoaded()) {
        	Log.d("Admob Intertial", "Admob Loaded And Showing");
            mInterstitialAd.show();
	     } else {
	    	 Log.d("Admob Intertial", "Admob Not Loaded And Not Showing");
	     	// A zero count with no loaded ad still resets on the next call, so that cycle's ad is
	     	// skipped.
	     	backButtonLogic();
	     }
		
		}else{
			Log.d("Admob Intertial", "Admob Intertiali Current Counter Value : "+currentCounterForAd);
			backButtonLogic();
		}
		
	}
	
	 void backButtonLogic()
	 {
		 // Default Activity back behaviour, which finishes this screen.
		 super.onBackPressed();
	 }
	 
	 public int getCountForIntertialAd(){
		 
		 SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);

		// Defaults to 0 when the key is absent, which triggers the reset branch below.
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
		 
		 // commit stores the count synchronously, before the method returns.
		 prefEditor.putInt("IntertialCount", currentCounterForAd);

			// Commit the preferences changes
			prefEditor.commit();
		 
		 
	 }

}
