/*
 * Decides on each launch whether to show a rate-the-app dialog, keeping its state in the private
 * "apprater" preferences. app_launched counts launches and records the first launch time. After at
 * least four counted launches it shows the dialog, passing its own editor so each button can
 * rewrite the same keys. Rating sets a flag that makes later app_launched calls return at once.
 * The other two buttons push the launch count negative so the prompt waits longer.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

//Class for AppRater Methods & Properties

public class AppRater {
	private final static String APP_TITLE = "Learn German Language";// App Name
	private final static String APP_PNAME = "cydevel.language.german.learn.learngerman";// Package
																// Name
	private final static int DAYS_UNTIL_PROMPT = 0;// Min number of days
	/**
	 * The count is compared with >=, so the dialog appears on the fourth launch and on every
	 * launch after until a button changes the count.
	 */
	private final static int LAUNCHES_UNTIL_PROMPT = 4;// Min number of launches

	
	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch has been stored yet.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// With DAYS_UNTIL_PROMPT at 0 the added delay is 0, so this check always passes and
			// only the launch count decides.
			if (System.currentTimeMillis() >= date_firstLaunch
					+ (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}
		// This runs right after the dialog is shown, since show does not wait. A button pressed
		// later commits its own change through the same editor.
		editor.commit();
	}

	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext,
				R.style.myDialogStyle);
		dialog.setTitle("Rate " + APP_TITLE);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setTextColor(Color.WHITE);
		tv.setText("Positive reviews help us to add more classes, would you mind taking a moment to rate"
				+ " it? It won't take more than a minute. Thanks for your support! :)");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		
		Button b1 = new Button(mContext);
		b1.setText("Rate " + APP_TITLE);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				editor.putBoolean("dontshowagain", true);
				editor.commit();
				try {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + APP_PNAME)));
				} catch (ActivityNotFoundException e) {
				}
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// From -20 the count needs 24 more launches to reach 4 again. The "No, thanks"
				// button uses -40, which needs 44.
				editor.putLong("launch_count", -20);
				editor.commit();
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		
		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putLong("launch_count", -40);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
