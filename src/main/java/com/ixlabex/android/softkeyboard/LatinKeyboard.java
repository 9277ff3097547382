package com.ixlabex.android.softkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard layout read from XML; LatinKeyboardView shows it.
 */
public class LatinKeyboard extends Keyboard {

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }
}
