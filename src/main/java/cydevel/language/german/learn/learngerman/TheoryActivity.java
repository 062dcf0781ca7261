/*
 * Shows a fixed explanation for the lesson named by the "class" extra, under a heading and on a
 * random background colour. Both back paths go through IsIntertialAdLoadedLogic, which first calls
 * getCountForIntertialAd. That method counts down a value kept under "IntertialCount" in the
 * default shared preferences, so the value persists between launches. The interstitial is offered
 * only on a call that brings this count to zero or below. Otherwise, or when the ad has not
 * loaded, the screen is left at once. Closing a shown ad also leaves the screen through
 * backButtonLogic.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class TheoryActivity extends Activity {

	private InterstitialAd mInterstitialAd;
	AdMobAppClass adMob;

	@Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.activity_theory);
		   
	      // Load AdMob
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
	      // Only onAdClosed has code. It completes the pending back action once the user dismisses
	      // the ad.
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
	      lblHeading.setText(helper.returnCorrectName(className,"heading"));
	      
	      LinearLayout linLayoutContainer = findViewById(R.id.layoutContainer);
	      linLayoutContainer.setBackgroundColor(helper.randomColor());
	      
	      // Display the Theory Text
	      TextView txtTheory = findViewById(R.id.txtTheory);
	      txtTheory.setText(returnTextForTheory());
	      
	  	  
	      	      
	}
	
	/**
	 * Maps the class extra to a fixed explanation. Any class name not listed yields an empty
	 * string, leaving the view blank. A missing extra makes className null and equals throws.
	 */
	public String returnTextForTheory()
	{
	    String className = getIntent().getExtras().getString("class");  
		String theoryText = "";
		
		if (className.equals("languageClass3"))
			theoryText = "German has eight vowels: a, e, i, o, u, \u00e4, \u00f6, \u00fc. " +
					"They can be short or long. Vowel length makes a difference in word meaning. " +
					"also German has three diphthongs: ai, oi, au.";
		else if (className.equals("languageClass5"))
			theoryText = "German numbers are formed a little differently than numbers in English and other foreign languages that you may know. The biggest difference is that the right-most digit (unit's digit) of a number is written before the digit that precedes it (decimal digit). " +
					"For 21 we say 'einundzwanzig' and not 'zwanzig und eins'.";			
		else if (className.equals("languageClass8"))
			theoryText = "A noun is a word that functions as the name of some specific thing or set of things, such as living creatures," +
					" objects, places, actions, qualities, states of existence, or ideas.";
		else if (className.equals("languageClass11"))
			theoryText = "A pronoun (I, me, he, she, herself, you, it, that, they, each, few, many, who, whoever, whose, someone, everybody, etc.) is a word that takes the place of a noun.";
		else if (className.equals("languageClass14"))
			theoryText = "A verb, is a word (part of speech) that in syntax conveys an action (bring, read, walk, run, learn), " +
					"an occurrence (happen, become), or a state of being (be, exist, stand).";
		else if (className.equals("languageClass17"))
			theoryText = "An adjective is a 'describing word', the main syntactic role of which is to qualify a noun or noun phrase," +
					" giving more information about the object signified.";
		else if (className.equals("languageClass20"))
			theoryText = "An adverb is a word that changes or simplifies the meaning of a verb, adjective, other adverb, clause, or sentence.";
		else if (className.equals("languageClass23"))
			theoryText = "A preposition is a word which precedes a noun (or a pronoun) to show the noun's (or the pronoun's) relationship to another word in the sentence.";
		else if (className.equals("languageClass26"))
			theoryText = "In grammar, a conjunction is a part of speech that connects words, sentences, phrases or clauses. A discourse connective is a conjunction joining sentences.";
		
		return theoryText;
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
		    // Consuming the back key here routes it through the counter and ad check. Returning
		    // false or calling the default would simply finish the activity.
		    case KeyEvent.KEYCODE_BACK:
		    	IsIntertialAdLoadedLogic();
		    	return true;
		    }
		    return super.onKeyDown(keyCode, event) ;
	}
	
	void IsIntertialAdLoadedLogic()
	{
		// Each call to getCountForIntertialAd advances the stored counter. Reading it here
		// therefore counts one leave of this screen, whether or not an ad is shown.
		int currentCounterForAd = getCountForIntertialAd();
		
		// A count of zero or less means this leave is the ad's turn. If the ad is not loaded, that
		// turn is used up anyway, because the next call resets the counter.
		if (currentCounterForAd <= 0)
		{
			if (mInterstitialAd.isLoaded())
			{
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
			Log.d("Admob Intertial","Admob Intertiali Current Counter Value : " + currentCounterForAd);
			backButtonLogic();			
		}
	}
	
	void backButtonLogic()
	{
		//SuperClass Implementation
		super.onBackPressed();		
	}
	
	/**
	 * Reads the stored counter and advances it in one step. A stored value above zero is
	 * decremented and saved. A stored value of zero or less, including the absent default of 0, is
	 * reset to AdMobAppClass.globalIntertialCounter and saved. Example: if the global value were
	 * 3, successive calls from an empty store return 3, 2, 1, 0, 3…, so the ad is tried on every
	 * fourth leave. A global value of zero or less makes every call return it, so the ad is tried
	 * on each leave.
	 */
	public int getCountForIntertialAd()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int currentCounterForAd = prefs.getInt("IntertialCount", 0);
		
		// The reset value is returned as is. If it is positive, the reset call itself does not
		// trigger an ad.
		if (currentCounterForAd <= 0)
		{
			currentCounterForAd = AdMobAppClass.globalIntertialCounter;
			setValueForIntertialAd(currentCounterForAd);
		}
		else
		{
			currentCounterForAd = currentCounterForAd - 1;
			setValueForIntertialAd(currentCounterForAd);
		}
			
		return currentCounterForAd;		
	}
	
	/**
	 * commit writes synchronously, so the next getCountForIntertialAd reads the value just saved.
	 */
	public void setValueForIntertialAd(int currentCounterForAd)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor spEditor = prefs.edit();
		spEditor.putInt("IntertialCount", currentCounterForAd);
		spEditor.commit();
	}

}
