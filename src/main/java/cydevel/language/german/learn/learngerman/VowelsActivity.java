package cydevel.language.german.learn.learngerman;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class VowelsActivity extends Activity {

	ArrayList<HashMap<String, String>> data;
	MediaPlayer mp = new MediaPlayer();
	AdMobAppClass adMob;
	int currentCounter;

	TextView txtSpanish;
	TextView txtTotal;

	LinearLayout linLayoutContainer;

	String getClass;
	UtilityHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vowels);

		// LOAD ADMOB
		LinearLayout layAdMob = findViewById(R.id.layAdMob);
		adMob = (AdMobAppClass) getApplication();
		adMob.loadAd(layAdMob);

		currentCounter = 0;

		txtSpanish = findViewById(R.id.txtSpanish);
		txtTotal = findViewById(R.id.txtTotal);

		linLayoutContainer = findViewById(R.id.layoutContainer);

		getClass = getIntent().getExtras().getString("class");

		// HELPER
		helper = new UtilityHelper();

		// Set Heading
		TextView lblHeading = findViewById(R.id.lblHeading);
		lblHeading.setText(helper.returnCorrectName(getClass, "heading"));

		data = helper.parseVowelsXMLFile(this);

		nextQuestion();
	}

	@Override
	protected void onDestroy() {
		mp.release();
		super.onDestroy();
	}

	public void nextQuestion() {
		int a = currentCounter + 1;
		// Shows a one-based position, e.g. index 0 of 12 items reads "1 of 12".
		txtTotal.setText("" + a + " of " + data.size());
		// Throws if the parsed list is empty, since index 0 is fetched unconditionally.
		HashMap<String, String> item = data.get(currentCounter);
		txtSpanish.setText(item.get("text"));
		linLayoutContainer.setBackgroundColor(helper.randomColor());

	}

	public void onClickSoundPlay(View view) {
		// Scaling anim definition
		Animation anim = AnimationUtils.loadAnimation(view.getContext(),
				R.anim.scale);
		view.startAnimation(anim);

		// Pick the sound file extension
		String isWav = getIntent().getExtras().getString("isWav");
		// A missing "isWav" extra falls back to mp3.
		if (isWav == null) {
			isWav = "";
		}

		String fileExtension = "";
		if (isWav.equals("yes")) {
			fileExtension = ".wav";
		} else {
			fileExtension = ".mp3";
		}

		HashMap<String, String> item = data.get(currentCounter);
		AssetFileDescriptor afd;
		try {
			// The previous player is reset and released before a new one is made, so repeated
			// taps never overlap sounds or leak players.
			mp.reset();
			mp.release();
			mp = new MediaPlayer();
			// Path is sounds/all/<sound><ext>, e.g. sound "a1" with isWav "yes" opens
			// sounds/all/a1.wav.
			afd = getAssets().openFd(
					"sounds/all/"
							+ item.get("sound")
							+ fileExtension);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			// The descriptor can be closed once setDataSource has taken it.
			afd.close();
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			// Playback errors are ignored
		}
	}

	public void onClickRightQ(View view) {
		// Scaling anim definition
		Animation anim = AnimationUtils.loadAnimation(view.getContext(),
				R.anim.scale);
		view.startAnimation(anim);
		// Increase Counter by 1 , To move to the next question
		currentCounter = currentCounter + 1;

		// Wrap around to the first item after the last one
		if (currentCounter >= data.size()) {
			currentCounter = 0;
		}

		nextQuestion();
	}

	public void onClickLeftQ(View view) {
		// Scaling anim definition
		Animation anim = AnimationUtils.loadAnimation(view.getContext(),
				R.anim.scale);
		view.startAnimation(anim);
		currentCounter = currentCounter - 1;

		// Check if Currentcounter is less than 0 than assign it the last index
		if (currentCounter < 0) {
			currentCounter = data.size() - 1;
		}

		nextQuestion();
	}

	public void onBackMethod(View view) {
		// Scalinganim definition
		Animation anim = AnimationUtils.loadAnimation(view.getContext(),
				R.anim.scale);
		view.startAnimation(anim);

		super.onBackPressed();
	}
}
