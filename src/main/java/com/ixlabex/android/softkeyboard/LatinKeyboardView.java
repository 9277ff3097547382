/*
 * Renders an input-method keyboard whose background is a theme image read from the app assets, at
 * the path stored in PREF. In onDraw it draws an oval drawable behind keys: a fixed set of key
 * codes gets the oval while not pressed, and every other key gets it only while pressed. A long
 * press on the cancel key becomes a KEYCODE_OPTIONS event for the listener. Back handling may
 * first show an interstitial that the two-argument constructor starts loading.
 */
package com.ixlabex.android.softkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

import com.google.android.gms.ads.InterstitialAd;
import com.selvinex.keyboard.R;
import com.selvinex.keyboard.helper.AdsUtils;
import com.ixlabex.android.softkeyboard.helper.PREF;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class LatinKeyboardView extends KeyboardView {

    Context context;
    PREF pref;
    AdsUtils adsUtils;
   InterstitialAd interstitialAd;


    /**
     * Default asset path; the constructor replaces it with whatever pref.getTheme() returns.
     */
    String image_theme = "themes/default.png";
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pref = new PREF(context);
        image_theme = pref.getTheme();


        try {
            InputStream ims = getResources().getAssets().open(image_theme);
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            setBackground(d);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The interstitial starts loading here so it has time to be ready before handleBack runs.
        adsUtils = new AdsUtils(context);
         interstitialAd = adsUtils.interstitialAd();
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Custom negative codes that sit outside the framework Keyboard constants, which use -1 to -5.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_LANGUAGE_SWITCH = -101;

    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        // Only the key's first code is compared; returning true tells the base class the long
        // press was consumed, so its own long-press handling is skipped.
        if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
            return true;
        } else {
            return super.onLongPress(key);
        }
    }

    /**
     * The subtype is never read; the call only forces every key to be redrawn.
     */
    void setSubtypeOnSpaceKey(final InputMethodSubtype subtype) {
        invalidateAllKeys();
    }

    @Override
    public boolean handleBack() {


        // The ad is shown only when pref.adsReady() is true; in both cases the base class decides
        // whether the back press is consumed.
        if (pref.adsReady()) {
             adsUtils.show(interstitialAd);
        }


        return super.handleBack();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Special keys get the oval background when not pressed; others only while pressed
        Integer[]codes = {
                Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_MODE_CHANGE,
                Keyboard.KEYCODE_CANCEL, 32, LatinKeyboardView.KEYCODE_LANGUAGE_SWITCH,
                10, 8230
        };


        // One drawable serves every key, because its bounds are moved before each draw.
        Drawable oval = context.getResources().getDrawable(R.drawable.bgoval);

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys
                ) {
            oval.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

            // key.codes[0] is autoboxed, and indexOf compares it with equals, so the delete key
            // (-5) is found at index 0 and gets the oval only while not pressed, while a letter
            // key's code gives -1 and falls through.
            List<Integer> codeList = Arrays.asList(codes);
            int index = codeList.indexOf(key.codes[0]);

            if (index > -1) {
                if (!key.pressed) {
                    oval.draw(canvas);
                }
                // Skipping the pressed-only branch below keeps special keys from being drawn a
                // second time.
                continue;
            }

            if (key.pressed) {
                oval.draw(canvas);
            }

        }

    }

}
