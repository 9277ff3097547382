/*
 * Shows the theme picker as a two-column grid backed by ImagesAdapter, puts a banner ad in the
 * banner container and starts loading an interstitial for later. On back, the base class closes
 * the screen, and then the interstitial is shown, or a StartApp ad if the interstitial has not
 * loaded.
 */
package com.selvinex.keyboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.selvinex.keyboard.helper.AdsUtils;
import com.ixlabex.android.softkeyboard.adapter.ImagesAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ImagesActivity extends AppCompatActivity {
    RecyclerView rec;
    ImagesAdapter adapter;

    AdsUtils adsUtils;


    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        rec = findViewById(R.id.rec);

        StartAppAd.showSplash(this, savedInstanceState);
        // Passing the activity matters because the adapter casts its context to Activity to finish
        // this screen once a theme is chosen.
        adapter = new ImagesAdapter(this);
        rec.setLayoutManager(new GridLayoutManager(this, 2));
        rec.setAdapter(adapter);

        adsUtils = new AdsUtils(this);

        ViewGroup viewGroup = findViewById(R.id.banner);
        adsUtils.adView(viewGroup);
        interstitialAd = adsUtils.interstitialAd();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, so the ad appears while the screen is closing.
        adsUtils.show(interstitialAd);
    }
}
