/*
 * Drives SoftKeyboard through Start's fixture, which binds it to a fresh EditText, and checks the
 * field's text, the layout shown, the system calls logged by the recording proxy, started
 * activities and ad log lines. JUnit makes a new instance for each test, so each one starts with
 * an empty field and the letters layout.
 */
package com.ixlabex.android.softkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ixlabex.android.softkeyboard.helper.PREF;
import com.selvinex.keyboard.KeyBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    EditText field = new EditText(RuntimeEnvironment.getApplication());
    SoftKeyboard keyboard = Start.keyboard(field);

    /**
     * keyCodes is passed as null because onKey reads only primaryCode.
     */
    void press(int... codes) {
        for (int code : codes) {
            keyboard.onKey(code, null);
        }
    }

    @Test
    public void typingReachesTheField() {
        // Trace: h, then shift turns on for i and off again, a space, x removed by delete, then
        // 8230 and 10 add an ellipsis and a newline, which gives "hI …\n".
        press('h', Keyboard.KEYCODE_SHIFT, 'i', Keyboard.KEYCODE_SHIFT, ' ', 'x', Keyboard.KEYCODE_DELETE, 8230, 10);
        assertEquals("hI …\n", field.getText().toString());
    }

    @Test
    public void modeChangeSwapsToSymbolsAndBackAndCancelHides() {
        press(Keyboard.KEYCODE_MODE_CHANGE);
        assertSame(keyboard.symbols, keyboard.inputView.getKeyboard());
        press(Keyboard.KEYCODE_MODE_CHANGE, Keyboard.KEYCODE_CANCEL);
        assertSame(keyboard.qwerty, keyboard.inputView.getKeyboard());
        // The cancel key's requestHideSelf is expected to reach the system as hideMySoftInput,
        // which the proxy from Start records by its method name.
        assertTrue(Start.systemCalls.contains("hideMySoftInput"));
    }

    @Test
    public void longPressOnCancelOpensTheSetupScreen() {
        // Finds the cancel key on the layout that is shown and long-presses it through the view,
        // which is expected to start the setup activity.
        for (Keyboard.Key key : keyboard.inputView.getKeyboard().getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                keyboard.inputView.onLongPress(key);
            }
        }
        assertEquals(KeyBoardActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageKeySwitchesToTheNextInputMethod() {
        press(LatinKeyboardView.KEYCODE_LANGUAGE_SWITCH);
        assertTrue(Start.systemCalls.contains("switchToNextInputMethod"));
    }

    @Test
    public void backShowsAnAdOnTheFirstBackAndEveryFifthAndClosesTheKeyboard() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        String ads = "";
        for (int i = 0; i < 6; i++) {
            // Each of the six back presses must be consumed while the keyboard is showing.
            assertTrue(keyboard.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            // Appends the running count of StartAppAd lines after each press; "111112" means one
            // ad on the first press, none on presses two to five, and another on the sixth.
            ads += ShadowLog.getLogsForTag("StartAppAd").size();
        }
        assertEquals("111112", ads);
    }

    @Test
    public void aPickedThemeShowsWhenTheKeyboardOpensAgain() {
        // Hiding and showing the window again makes onStartInputView see the new theme and rebuild
        // the view with it.
        new PREF(keyboard).setTheme("themes/blue.png");
        keyboard.hideWindow();
        keyboard.showWindow(true);
        assertEquals("themes/blue.png", keyboard.inputView.image_theme);
    }
}
