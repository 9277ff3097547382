/*
 * Creates one Google Analytics tracker when the application starts and offers helpers that send
 * screen views and events through it. The tracker is set in onCreate, which runs before the app's
 * other components, so the helpers can count on it being there. When the application terminates,
 * it shows a StartApp ad and sends a last screen view with no screen name.
 */
package com.selvinex.keyboard;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AnalyticsApplication extends Application
{
    private Tracker mTracker;

    String GOOGLE_ID = "YOUR_GA_TRACKING_ID";

    @Override
    public void onCreate()
    {
        super.onCreate();
        /**
         *  here first I am instantiate the analytics
         */
        GoogleAnalytics analytics =  GoogleAnalytics.getInstance(this);
        /**
         * create new tracker
         */
        mTracker = analytics.newTracker(GOOGLE_ID);

        /**
         * here I am sending first analytics hit.
         */

        sendScreen("");
    }

    @Override
    public void onTerminate() {
        StartAppAd.showAd(getApplicationContext());

        // Clearing the screen name makes this final hit go out without one.
        mTracker.setScreenName(null);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onTerminate();
    }

    public void sendEvent(String cat, String act) {
        // Sends the event with an empty label.
        sendEvent(cat, act, "");
    }

    public void sendEvent(String cat, String act, String label) {

        // The category is prefixed with the package name, so cat "Theme" is sent as "<package> -
        // Theme".
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(getPackageName() + " - " + cat)
                .setAction(act)
                .setLabel(label)
                .build());
    }

    public void sendScreen(String s) {
        String suffix= "";
        // An empty string reports the bare package name, and "themes" reports "<package>.themes".
        if (!s.isEmpty()) {
            suffix = "." + s;
        }
        mTracker.setScreenName(getPackageName() + suffix);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


}
