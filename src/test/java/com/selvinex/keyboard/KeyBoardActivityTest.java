/*
 * Checks the setup screen: its four buttons, its banner and the ad calls made on open, then what
 * each button starts and what back does. Ad calls are checked through the log lines the ad classes
 * write, which log() reads back by tag.
 */
package com.selvinex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;

import com.android.internal.view.IInputMethodManager;
import com.google.android.gms.ads.AdView;
import com.ixlabex.android.softkeyboard.SoftKeyboard;
import com.ixlabex.android.softkeyboard.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyBoardActivityTest {
    KeyBoardActivity activity = Robolectric.setupActivity(KeyBoardActivity.class);

    /**
     * index counts only the lines with that tag, in the order they were logged; an index past the
     * last line throws IndexOutOfBoundsException.
     */
    static String log(String tag, int index) {
        return ShadowLog.getLogsForTag(tag).get(index).msg;
    }

    @Test
    public void opensWithItsButtonsBannerAndAds() {
        for (int id : new int[]{R.id.set_input, R.id.select_key, R.id.change_theme, R.id.test_key}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // The banner container's first child must be the AdView that the activity adds.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertEquals("init YOUR_STARTAPP_APP_ID", log("StartAppSDK", 0));
        assertEquals("showSplash", log("StartAppAd", 0));
        assertEquals("loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID", log("InterstitialAd", 0));
    }

    @Test
    public void setInputOpensTheSettingsThatListThisKeyboard() {
        activity.findViewById(R.id.set_input).performClick();
        // The input method settings are started for a result with request code 111.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.intent.getAction());
        assertEquals(111, started.requestCode);
        // Checks that the manifest declares SoftKeyboard as a service for the input method
        // interface, which is what lists it in those settings.
        assertEquals(SoftKeyboard.class.getName(), activity.getPackageManager()
                .queryIntentServices(new Intent(InputMethod.SERVICE_INTERFACE), 0).get(0).serviceInfo.name);
    }

    @Test
    public void selectKeyShowsThePicker() {
        // The input method manager reaches the system service through this cached field; placing
        // the recorder there lets the picker call be seen by name, and the field is reset to null
        // right after so the recorder does not carry into later tests.
        Class<?> invoker = ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", Start.recorder(IInputMethodManager.class));
        activity.findViewById(R.id.select_key).performClick();
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", null);
        // Exactly one call is expected, because making the recorder cleared the list.
        assertEquals("[showInputMethodPickerFromClient]", Start.systemCalls.toString());
    }

    @Test
    public void changeThemeOpensTheThemeList() {
        activity.findViewById(R.id.change_theme).performClick();
        assertEquals(ImagesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testKeyForcesTheKeyboardOpen() {
        activity.findViewById(R.id.test_key).performClick();
        // The shadow input method manager records whether the soft input was shown.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void backClosesAndTellsStartApp() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back is passed on to StartApp, expected as the second StartAppAd line after the
        // showSplash logged on open.
        assertEquals("onBackPressed", log("StartAppAd", 1));
    }
}
