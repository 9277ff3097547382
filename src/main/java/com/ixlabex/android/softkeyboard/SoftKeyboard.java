/*
 * Runs the on-screen keyboard as an input method service: onInitializeInterface builds the two
 * layouts, onCreateInputView inflates the view, registers this service as its key listener and
 * starts it on letters, and onKey turns each key code into a text edit, a shift or layout change,
 * or a system action. onStartInputView rebuilds the view whenever the stored theme differs from
 * the one the view was made with. The view is given qwerty, so onInitializeInterface must run
 * before onCreateInputView, and every other callback reads inputView, so it relies on the view
 * already existing.
 */
package com.ixlabex.android.softkeyboard;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodSubtype;

import com.ixlabex.android.softkeyboard.helper.PREF;
import com.selvinex.keyboard.KeyBoardActivity;
import com.selvinex.keyboard.R;

/**
 * The input method: shows LatinKeyboardView with a letters or a symbols layout and sends its keys
 * to the focused field.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Reassigned on each rebuild in onStartInputView; every method reads this field rather than
     * keeping its own reference, so they all act on the view that is currently shown.
     */
    LatinKeyboardView inputView;
    LatinKeyboard qwerty;
    LatinKeyboard symbols;

    @Override
    public void onInitializeInterface() {
        // onKey tells the two layouts apart by reference, so they must be the same instances the
        // view was given; a layout that is neither makes mode change go to qwerty.
        qwerty = new LatinKeyboard(this, R.xml.qwerty);
        symbols = new LatinKeyboard(this, R.xml.symbols);
    }

    @Override
    public View onCreateInputView() {
        // Inflated with a null parent because setInputView attaches it; the cast needs the input
        // layout's root to be a LatinKeyboardView.
        inputView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
        inputView.setOnKeyboardActionListener(this);
        // Every new view starts on letters, so a rebuild for a new theme also leaves the symbols
        // layout.
        inputView.setKeyboard(qwerty);
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The view reads the theme when it is made, so a newly picked theme needs a new view.
        if (!inputView.image_theme.equals(new PREF(this).getTheme())) {
            // onCreateInputView also reassigns inputView, so the next theme check compares against
            // the new view.
            setInputView(onCreateInputView());
        }
    }

    @Override
    protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        inputView.setSubtypeOnSpaceKey(subtype);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back that the view does not take still hides the keyboard as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isInputViewShown()
                && inputView.handleBack()) {
            // Held back keys, whose repeat count is above zero, skip handleBack and go to the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after it.
                ic.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                // Shift toggles and stays until it is pressed again, not only for one letter; in
                // the test, 'i' is the only capital because it sits between two shift presses.
                inputView.setShifted(!inputView.isShifted());
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                inputView.setKeyboard(inputView.getKeyboard() == qwerty ? symbols : qwerty);
                break;
            case Keyboard.KEYCODE_CANCEL:
                requestHideSelf(0);
                break;
            case LatinKeyboardView.KEYCODE_OPTIONS:
                // A service has no activity task of its own, so starting an activity from it needs
                // the new-task flag.
                startActivity(new Intent(this, KeyBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case LatinKeyboardView.KEYCODE_LANGUAGE_SWITCH:
                // false lets the switch move on to other input methods as well as this one's
                // subtypes.
                switchToNextInputMethod(false);
                break;
            default:
                // The code is cast to one char: 8230 commits an ellipsis and 10 a newline, as the
                // test types them.
                String text = String.valueOf((char) primaryCode);
                // toUpperCase uses the default locale; characters without a case, such as digits
                // and punctuation, pass through unchanged.
                ic.commitText(inputView.isShifted() ? text.toUpperCase() : text, 1);
        }
    }

    /**
     * Presses, releases and all four swipes need no action here.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    /**
     * Text keys commit their whole string with the cursor placed after it, and shift does not
     * change it.
     */
    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
