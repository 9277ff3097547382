/*
 * Setup screen with four buttons: open the system input-method settings, show the input-method
 * picker, open ImagesActivity to choose a theme, and force the soft keyboard open for testing.
 * onCreate initializes the StartApp SDK before it sets the layout and shows the splash, then adds
 * a banner ad and starts loading an interstitial. One click handler serves all four buttons and
 * branches on the view id.
 */
package com.selvinex.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.InterstitialAd;
import com.selvinex.keyboard.helper.AdsUtils;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class KeyBoardActivity extends AppCompatActivity implements View.OnClickListener {
    AdsUtils adsUtils;

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * start app ads
         *
         */
        adsUtils = new AdsUtils(this);


        // The SDK is initialized before the splash below is requested; the false argument is
        // passed as is.
        StartAppSDK.init(this, adsUtils.startappId, false);
        setContentView(R.layout.activity_keyboard);

        StartAppAd.showSplash(this, savedInstanceState);


        findViewById(R.id.set_input).setOnClickListener(this);
        findViewById(R.id.select_key).setOnClickListener(this);
        findViewById(R.id.change_theme).setOnClickListener(this);
        findViewById(R.id.test_key).setOnClickListener(this);


        ViewGroup v = findViewById(R.id.banner);
        adsUtils.adView(v);

      interstitialAd = adsUtils.interstitialAd();

    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs, but the four ids differ, so each click runs at most one
        // branch.
        if (view.getId() == R.id.set_input) {
            // Opens the system screen where the user enables this keyboard; the picker in the next
            // branch lists only enabled input methods.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 111);

        }

        if (view.getId() == R.id.select_key) {
            InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imeManager.showInputMethodPicker();

        }

        if (view.getId() == R.id.change_theme) {
            startActivity(new Intent(this, ImagesActivity.class));
        }

        if (view.getId() == R.id.test_key) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            // toggleSoftInput hides the keyboard if it is already showing; with SHOW_FORCED, a
            // shown keyboard stays up until it is explicitly hidden.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The base class handles back first, and then the StartApp SDK is notified.
        StartAppAd.onBackPressed(this);


    }
}
