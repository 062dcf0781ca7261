/*
 * Builds the home screen as a grid of image buttons read from assets, and turns a tap on a button
 * into navigation. onCreate decodes asset main/menuItemN.png for each N, tags the button with N
 * and attaches the shared mClickListener. The listener rebuilds "languageClassN" from the tag,
 * picks the target activity by which fixed set of numbers N falls in, and passes the string as the
 * "class" extra. A banner ad is loaded into layAdMob through the application object in onCreate
 * and again on every onResume.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {

	LinearLayout layAdMob;
	/**
	 * Filled by casting getApplication(), so the app's application class must be AdMobAppClass or
	 * onCreate throws ClassCastException.
	 */
	AdMobAppClass adMob;
	
	@Override
	protected void onResume() {
		// Reloads the banner each time the screen returns to the foreground; layAdMob and adMob
		// are set in onCreate, which always runs before the first onResume.
		adMob.loadAd(layAdMob);

		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		layAdMob = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass) getApplication();
		adMob.loadAd(layAdMob);
		
		AppRater.app_launched(this);
		
		// Each of the 13 rows becomes its own LinearLayout appended here, so rows stack in the
		// order they are built.
		LinearLayout dynamicHeadLayout = findViewById(R.id.mainLLOut);
		LinearLayout dynamicMainLayout;
		ImageButton imgButton;

		// 13 rows, 8 columns
		TableRow.LayoutParams lp = new TableRow.LayoutParams( TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT );
	    // The same LayoutParams object with weight 1 goes to every button, so the 8 buttons in a
	    // row split its width evenly, and FIT_CENTER with adjustViewBounds scales each picture to
	    // that share.
	    lp.weight = 1.0f;
		
		// Runs through the nested loops as both asset number and tag, 13 × 8 = 104 values in all;
		// for example row 2, column 3 gives 8 + 3 = 11, so the button shows menuItem11.png and
		// gets tag "11".
		int currentImage = 1;
		for (int z=1; z<= 13; z++){
			// A new LinearLayout is horizontal by default, so the 8 buttons added to it sit side
			// by side.
			dynamicMainLayout = new LinearLayout(this);
			for (int i=1;i<=8;i++){
				imgButton = new ImageButton(this);
				imgButton.setLayoutParams(lp);
				imgButton.setAdjustViewBounds(true);
				imgButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imgButton.setBackgroundColor(Color.TRANSPARENT);
				imgButton.setOnClickListener(mClickListener);	
			
			    AssetManager assetManager = getAssets();
			    
				InputStream is = null;

				// A failed open is swallowed and leaves is null; decodeStream then returns null,
				// so the button has no picture but is still tagged and clickable.
				try {
					if(currentImage<=104){
						is = assetManager.open("main/menuItem"+currentImage+".png");
					}else{
						is = assetManager.open("main/blank.png");
					}
				} catch (IOException e) {
				}
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					imgButton.setImageBitmap(bitmap);
					// The stream is closed as soon as the bitmap is decoded; the null check covers
					// the failed-open case.
					try { if (is != null) is.close(); } catch (IOException e) { }
				
				// Stored as a decimal string because the click listener reads it back with
				// Integer.parseInt.
				imgButton.setTag(""+currentImage);
				dynamicMainLayout.addView(imgButton);
				currentImage++;
			}
			
			dynamicHeadLayout.addView(dynamicMainLayout);	
		}
	}

	/**
	 * One listener serves every button. The branches below are separate ifs, not else-ifs, but
	 * checked tag by tag each value from 1 to 104 falls in exactly one set, so one branch runs per
	 * tap.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			 // The scale animation starts on the tapped button before any navigation.
			 view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale));
			 // Tag "11" becomes 11 and then "languageClass11". parseInt cannot fail here because
			 // onCreate only ever sets decimal tags.
			 String passedVal = "languageClass"+Integer.parseInt((String)view.getTag());
			
			 //alphabets
			 if(passedVal.equals("languageClass1")){
				 Intent goToPage =new Intent(view.getContext(),AlphabetActivity.class);
				 goToPage.putExtra("class", passedVal);
				 startActivity(goToPage);
			 }
			 if(passedVal.equals("languageClass2")){
				 Intent goToPage =new Intent(view.getContext(),AlphaQuizActivity.class);
				 goToPage.putExtra("class", passedVal);
				 startActivity(goToPage);
			 }
			 // Theory pages: tag 3, then every third tag from 5 to 26.
			 if(passedVal.equals("languageClass3") || passedVal.equals("languageClass5") || passedVal.equals("languageClass8")|| passedVal.equals("languageClass11")
					 || passedVal.equals("languageClass14") || passedVal.equals("languageClass17") || passedVal.equals("languageClass20") || passedVal.equals("languageClass23")
					 || passedVal.equals("languageClass26")){
				 Intent goToPage =new Intent(view.getContext(),TheoryActivity.class);
				 goToPage.putExtra("class", passedVal);
				 startActivity(goToPage);
			 }
			 
			 //all studylists of words
			 //normal text
			 if(passedVal.equals("languageClass4")){
				 // Only tag 4 sends isWav "yes", which makes the study list load .wav sounds.
				 // Every other lesson falls back to .mp3.
				 Intent goToPage =new Intent(view.getContext(),StudyListActivity.class);
				 goToPage.putExtra("class", passedVal);
				 goToPage.putExtra("isWav", "yes");
				 startActivity(goToPage);
			 }
			 
			 // From 6 to 27, every third tag is a study list. From 29 upward, the odd tags are
			 // split between this set and the picture set below.
			 if(passedVal.equals("languageClass6") || passedVal.equals("languageClass9") || passedVal.equals("languageClass12") || 
					 passedVal.equals("languageClass15") || passedVal.equals("languageClass18") || passedVal.equals("languageClass21")
					 || passedVal.equals("languageClass24") || passedVal.equals("languageClass27") || passedVal.equals("languageClass45")
					 || passedVal.equals("languageClass53") || passedVal.equals("languageClass55") || passedVal.equals("languageClass57")
					 || passedVal.equals("languageClass61") || passedVal.equals("languageClass65") || passedVal.equals("languageClass67")
					 || passedVal.equals("languageClass69") || passedVal.equals("languageClass71") || passedVal.equals("languageClass73")
					 || passedVal.equals("languageClass75") || passedVal.equals("languageClass81") || passedVal.equals("languageClass83")
					 || passedVal.equals("languageClass87") || passedVal.equals("languageClass89") || passedVal.equals("languageClass93")
					 || passedVal.equals("languageClass97")
					){
				 Intent goToPage =new Intent(view.getContext(),StudyListActivity.class);
				 goToPage.putExtra("class", passedVal);
				 startActivity(goToPage);
			 }
			 
			 //pictures
			 if(passedVal.equals("languageClass29") || passedVal.equals("languageClass31") || passedVal.equals("languageClass33")
					 || passedVal.equals("languageClass35") || passedVal.equals("languageClass37") || passedVal.equals("languageClass39")
					 || passedVal.equals("languageClass41") || passedVal.equals("languageClass43") || passedVal.equals("languageClass47")
					 || passedVal.equals("languageClass49") || passedVal.equals("languageClass51") || passedVal.equals("languageClass59")
					 || passedVal.equals("languageClass63") || passedVal.equals("languageClass77") || passedVal.equals("languageClass79")
					 || passedVal.equals("languageClass85") || passedVal.equals("languageClass91") || passedVal.equals("languageClass95")
					 || passedVal.equals("languageClass99") || passedVal.equals("languageClass101")
					){
				 // Picture lessons go to a separate activity that also shows an image per entry.
				 // No isWav extra is sent, so their sounds load as .mp3.
				 Intent goToPage =new Intent(view.getContext(),StudyListPicturesActivity.class);
				 goToPage.putExtra("class", passedVal);
				 startActivity(goToPage);
			 }
			 
			//all listening quizzes
			 if(passedVal.equals("languageClass7") || passedVal.equals("languageClass10") || passedVal.equals("languageClass13") || passedVal.equals("languageClass16")
					 || passedVal.equals("languageClass19") || passedVal.equals("languageClass22") || passedVal.equals("languageClass25") || passedVal.equals("languageClass28")
					 || passedVal.equals("languageClass30")
					 || passedVal.equals("languageClass32")
					 || passedVal.equals("languageClass34")
					 || passedVal.equals("languageClass36")
					 || passedVal.equals("languageClass38")
					 || passedVal.equals("languageClass40")
					 || passedVal.equals("languageClass42")
					 || passedVal.equals("languageClass44")
					 || passedVal.equals("languageClass46")
					 || passedVal.equals("languageClass48")
					 || passedVal.equals("languageClass50")
					 || passedVal.equals("languageClass52")
					 || passedVal.equals("languageClass54")
					 || passedVal.equals("languageClass56")
					 || passedVal.equals("languageClass58")
					 || passedVal.equals("languageClass60")
					 || passedVal.equals("languageClass62")
					 || passedVal.equals("languageClass64")
					 || passedVal.equals("languageClass66")
					 || passedVal.equals("languageClass68")
					 || passedVal.equals("languageClass70")
					 || passedVal.equals("languageClass72")
					 || passedVal.equals("languageClass74")
					 || passedVal.equals("languageClass76")
					 || passedVal.equals("languageClass78")
					 || passedVal.equals("languageClass80")
					 || passedVal.equals("languageClass82")
					 || passedVal.equals("languageClass84")
					 || passedVal.equals("languageClass86")
					 || passedVal.equals("languageClass88")
					 || passedVal.equals("languageClass90")
					 || passedVal.equals("languageClass92")
					 || passedVal.equals("languageClass94")
					 || passedVal.equals("languageClass96")
					 || passedVal.equals("languageClass98")
					 || passedVal.equals("languageClass100")
					 || passedVal.equals("languageClass102")
					 ){ 
				 // Listening quizzes: every third tag from 7 to 28, then every even tag from 30 to
				 // 102.
				 Intent goToPage =new Intent(view.getContext(),ListeningQuizActivity.class);
				 goToPage.putExtra("class", passedVal);
				 startActivity(goToPage);
			 }
			 
			 
			 if(passedVal.equals("languageClass103")){
				 // This opens a market: URI search; if no app on the device handles it, the tap
				 // does nothing.
				 Intent goToPage =new Intent(Intent.ACTION_VIEW);
				    goToPage.setData(Uri.parse("market://search?q=pub:Sample Studio"));
				    try {
				        startActivity(goToPage);
				    } catch (ActivityNotFoundException e) {
				    }
			 }
			 
			 
			if(passedVal.equals("languageClass104")){
			    // get the Facebook app if possible
			    Uri facebookUri = Uri.parse("fb://page/100000000000001");
			    Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, facebookUri);

			    // The package manager is queried first, so startActivity is only called when some
			    // activity resolves the URI and cannot throw ActivityNotFoundException. If neither
			    // the app URI nor the web URL resolves, the tap only plays the animation.
			    if (getPackageManager().queryIntentActivities(facebookAppIntent, 0).size() > 0) {
			        startActivity(facebookAppIntent);
			    } else {
			        // no Facebook app, revert to browser
			        Uri webUri = Uri.parse("http://www.facebook.com/SampleStudio");
			        Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);

			        if (getPackageManager().queryIntentActivities(webIntent, 0).size() > 0) {
			            startActivity(webIntent);
			        }
			    }
			}
				 
			 

		}
	};

}
