/*
 * Handles ad setup for one context. It builds AdMob interstitials and starts loading them, shows
 * one when it has loaded or a StartApp ad otherwise, and adds a full-width AdMob banner to a given
 * container. The app and unit ids are public fields, and KeyBoardActivity reads startappId
 * directly.
 */
package com.selvinex.keyboard.helper;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class  AdsUtils {

    public  String startappId = "YOUR_STARTAPP_APP_ID";
    public  String admobBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
    public  String admobInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    Context context;

    public AdsUtils(Context c) {
        context = c;
    }


    /**
     * Loading starts right away, so callers create the interstitial early and show it on a later
     * call.
     */
    public InterstitialAd interstitialAd() {
        InterstitialAd i = new InterstitialAd(context);
        i.setAdUnitId(admobInterstitial);
         AdRequest request = new AdRequest.Builder().build();
            i.loadAd(request);
        return i;
    }

    /**
     * A null ad does nothing; otherwise a StartApp ad is the fallback when the interstitial has
     * not loaded.
     */
    public void show(InterstitialAd i) {
        if (i != null) {
            if (i.isLoaded()) {
                i.show();
            } else {
                StartAppAd.showAd(context);
            }


           // A new request follows every show attempt, so the same object can be shown again on a
           // later call.
           AdRequest request = new AdRequest.Builder().build();
            i.loadAd(request);

        }
    }

    public void adView(ViewGroup viewGroup) {
        AdView a = new AdView(context);
        a.setAdSize(AdSize.BANNER);
        a.setAdUnitId(admobBanner);
        AdRequest request = new AdRequest.Builder().build();
        a.loadAd(request);
        // The banner matches the parent's width, and its height wraps the banner size.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        a.setLayoutParams(lp);
        viewGroup.addView(a);


    }
}
