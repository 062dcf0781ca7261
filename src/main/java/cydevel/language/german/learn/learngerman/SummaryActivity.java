/*
 * Shows the result of a finished quiz for the lesson named by the "class" intent extra. It turns
 * totalCA correct answers out of totalQ questions into a rounded percentage, compares it with the
 * best score kept under that lesson key in the "ScoreItems" preferences, and stores the new score
 * when none exists yet or when it is higher. Leaving the screen, by the on-screen back control or
 * the hardware back key, goes through IsIntertialAdLoadedLogic. That method shows the interstitial
 * when it has loaded and otherwise leaves at once. When an ad is shown, closing it triggers the
 * actual leave.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SummaryActivity extends Activity {

	private InterstitialAd mInterstitialAd;
	AdMobAppClass adMob;

	@Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.activity_summary);
	   
	      // LOAD ADMOB
	      LinearLayout layAdMob = findViewById(R.id.layAdMob);
	      adMob = (AdMobAppClass) getApplication();
	      adMob.loadAd(layAdMob);
	      
	      // Create the interstitial.
	      mInterstitialAd = new InterstitialAd(this);
	      mInterstitialAd.setAdUnitId(AdMobAppClass.adMobIntertialID);		      
	      // Create ad request.
	      AdRequest adRequest = new AdRequest.Builder().build();
	      // Begin loading your interstitial.
	      mInterstitialAd.loadAd(adRequest);
	      // The listener is attached after loadAd has started. Only onAdClosed has code: it
	      // finishes the screen, so closing the ad completes the back action the user began rather
	      // than returning them here.
	      mInterstitialAd.setAdListener(new AdListener() {		    	  
		    	  public void onAdLoaded()
		    	  {		    		  
		    	  }
		    	  
		    	  public void onAdClosed()
		    	  {	
		    		  backButtonLogic();
		    		  
		    	  }
		    	  public void onAdFailedToLoad(int e)
		    	  {		    		  	    		  
		    	  }
		    	  public void onAdOpened()
		    	  {		    		  
		    	  }
		    	  public void onAdLeftApplication()
		    	  {		    		  
		    	  }
		    	});
	      
	      UtilityHelper helper = new UtilityHelper();
	      
	      // Get Class identifier
	      String className = getIntent().getExtras().getString("class");
	      
	      //Set Heading
	      TextView lblHeading = findViewById(R.id.lblHeading);
	      lblHeading.setText(helper.returnCorrectName(className,"heading") + " " + "Quiz");
	      
	      TextView txtCurrentScore = findViewById(R.id.txtCurrentScore);
	      TextView txtPreviousScore = findViewById(R.id.txtPreviousScore);	      
	      
	      LinearLayout linLayoutContainer = findViewById(R.id.layoutContainer);
	      linLayoutContainer.setBackgroundColor(helper.randomColor());
	      	      	      
	      // Calculate Score Values
	      int totalQ = getIntent().getExtras().getInt("totalQ");
	      int totalCA = getIntent().getExtras().getInt("totalCA");
	      
	      // The ratio is computed in float so it is not truncated by integer division. For
	      // example, 7 of 9 gives 0.777… × 100 = 77.78, which rounds to 78. If totalQ is 0, the
	      // division gives NaN (0/0), which rounds to 0, or Infinity, which rounds to
	      // Integer.MAX_VALUE.
	      int CurrentScore = Math.round(((float)totalCA/(float)totalQ)*100);
	      
	      //Create Sharedreference instance 
	      SharedPreferences prefs = getSharedPreferences("ScoreItems", MODE_PRIVATE);
	      // 999 is the default returned when nothing is stored under this lesson key, so it marks
	      // a first attempt.
	      int previousScore = prefs.getInt(className, 999);
	      	  	      
	      // On a first attempt there is no earlier score, so the current score is stored and also
	      // shown as the previous best.
	      if (previousScore == 999)
	      {
	    	  //Write to SharedPrefernces
	    	  SharedPreferences.Editor prefEditor = prefs.edit();
              prefEditor.putInt(className, CurrentScore);
              prefEditor.commit();	    	  
	    	  
	    	  //Write to TextView
	    	  txtCurrentScore.setText("Current Score : " + CurrentScore + "%");
	    	  txtPreviousScore.setText("Previous Best : " + CurrentScore + "%");
	      }
	      else
	      {
	    	  // Save High Score to SharedPreferences
	    	  if (CurrentScore > previousScore)
	    	  {
	    		//Write to SharedPrefernces
		    	  SharedPreferences.Editor prefEditor = prefs.edit();
	              prefEditor.putInt(className, CurrentScore);
	              prefEditor.commit();	    	  
		    	  
		    	  //Write to TextView
		    	  txtCurrentScore.setText("Current Score : " + CurrentScore + "%");
		    	  // The label shows the old best, not the score just saved. For example, a stored
		    	  // 60 and a current 80 saves 80 but displays "Previous Best : 60%".
		    	  txtPreviousScore.setText("Previous Best : " + previousScore + "%");
	    	  }
	    	  else
	    	  {
	    		//Write to TextView
		    	  txtCurrentScore.setText("Current Score : " + CurrentScore + "%");
		    	  txtPreviousScore.setText("Previous Best : " + previousScore + "%");
	    	  }
	    	  
	    	  
	      }	     
	}
	
	public void onBackMethod(View view)
	{
		//Scalinganim definition
		Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale);
		view.startAnimation(anim);
			
		IsIntertialAdLoadedLogic();
			
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		    switch (keyCode) {
		    // Returning true consumes the back key, so the default handling does not also finish
		    // the activity. Every other key falls through to the superclass.
		    case KeyEvent.KEYCODE_BACK:
		    	IsIntertialAdLoadedLogic();
		    	return true;
		    }
		    return super.onKeyDown(keyCode, event) ;
	}
	
	void IsIntertialAdLoadedLogic()
	{			

		// isLoaded is false while the ad is still loading or after it failed to load. In both
		// cases the screen is left immediately without waiting.
		if (mInterstitialAd.isLoaded())
		{
			Log.d("Admob Intertial","Admob Loaded And Showing - Summary");
			mInterstitialAd.show();				
		}
		else
		{
			Log.d("Admob Intertial","Admob Not Loaded And Not Showing - Summary");
			backButtonLogic();			
		}
		
	}
	
	/**
	 * Calls the superclass directly so the default back behaviour runs without going back through
	 * the ad check.
	 */
	void backButtonLogic()
	{
		//SuperClass Implementation
		super.onBackPressed();		
	}

}
