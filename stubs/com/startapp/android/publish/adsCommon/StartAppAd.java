// Stand-in for StartApp's ads: no ad is fetched; each call is logged.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd");
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Log.i("StartAppAd", "showSplash");
    }

    public static void onBackPressed(Context context) {
        Log.i("StartAppAd", "onBackPressed");
    }
}
