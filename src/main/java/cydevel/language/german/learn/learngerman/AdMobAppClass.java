/*
 * Creates and loads one banner ad when the application starts and lets each screen move that same
 * banner into its own layout, while also publishing the interstitial unit ID and countdown start
 * value that screens read.
 */
package cydevel.language.german.learn.learngerman;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobAppClass extends Application {
    String adMobBannerID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
    public static int globalIntertialCounter = 5;
    public static String adMobIntertialID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
    AdView adView;

    @Override
    public void onCreate() {
        super.onCreate();
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adMobBannerID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void loadAd(LinearLayout layAdMob) {
        // An Android view can have only one parent, so the banner is detached from the screen that
        // last showed it before it is added here.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layAdMob.addView(adView);
    }
}
