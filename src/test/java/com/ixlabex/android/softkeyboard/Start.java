/*
 * Gives tests a SoftKeyboard bound to a real EditText, together with a record of the system calls
 * it makes, and as its own test prints the setup screen's views and the keyboard's rows.
 * keyboard() creates the service, puts a recording proxy in place of its privileged-operations
 * channel and gives its window a token, then starts input on the field and shows the soft input,
 * which makes the service build its view. recorder() clears the static systemCalls list each time
 * it is called, so the list holds only the calls made since the latest proxy was created.
 */
package com.ixlabex.android.softkeyboard;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;
import com.selvinex.keyboard.KeyBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * The start: opens the setup screen as a launcher does, then the keyboard over its text field, and
 * prints both.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Static, so shared by every test in the JVM; only recorder() resets it, so a test reads it
     * right after the action it checks.
     */
    public static final List<String> systemCalls = new ArrayList<>();

    /** A system service that records each call and answers at once. */
    public static <T> T recorder(Class<T> type) {
        systemCalls.clear();
        // A dynamic proxy sends every method of the interface to this single handler.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            systemCalls.add(method.getName());
            // Calls that answer through a CompletableFuture given as their last argument get false
            // at once, so a caller waiting on that future does not block.
            if (args != null && args[args.length - 1] instanceof CompletableFuture) {
                ((CompletableFuture<Object>) args[args.length - 1]).complete(false);
            }
            // Every other call returns the default for its return type: null, zero or false.
            return ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
        }));
    }

    /** Binds the keyboard to the field and shows it, as Android does when the field asks for input. */
    static SoftKeyboard keyboard(EditText field) {
        SoftKeyboard service = Robolectric.setupService(SoftKeyboard.class);
        // The service's privileged-operations wrapper; setting the recorder into it makes calls
        // such as hideMySoftInput and switchToNextInputMethod get logged by name.
        InputMethodPrivilegedOperations system = ReflectionHelpers.getField(service, "mPrivOps");
        system.set(recorder(IInputMethodPrivilegedOperations.class));
        // Gives the service's input window a new Binder as its token before input starts.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(service, "mWindow"), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        // Input is started on the field's connection first and then shown, the same order Android
        // uses; showing is what creates the input view that the tests read.
        InputMethod inputMethod = (InputMethod) service.onCreateInputMethodInterface();
        EditorInfo info = new EditorInfo();
        inputMethod.startInput(field.onCreateInputConnection(info), info);
        inputMethod.showSoftInput(0, null);
        return service;
    }

    @Test
    public void start() {
        // Launches the setup screen with the main intent and launcher category, as a home screen
        // does.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        KeyBoardActivity activity = Robolectric.buildActivity(KeyBoardActivity.class, launcher).setup().get();
        System.out.println("Screen: " + activity.getTitle());
        // The content frame's first child is taken as the screen; each of its views is printed
        // with its text or, when that is empty, its hint.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        EditText field = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            // Keeps the last EditText found; if the screen has none, field stays null.
            field = view instanceof EditText ? (EditText) view : field;
            TextView text = view instanceof TextView ? (TextView) view : null;
            System.out.println("  " + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + (text.length() > 0 ? text.getText() : text.getHint()) + "\""));
        }
        field.requestFocus();
        System.out.print("Keyboard:");
        // A new printed line starts whenever a key's y differs from the previous key's, so keys on
        // one row print together; the -1 start forces a line break before the first key.
        int y = -1;
        for (Keyboard.Key key : keyboard(field).inputView.getKeyboard().getKeys()) {
            System.out.print((key.y == y ? " " : "\n  ") + key.label);
            y = key.y;
        }
        System.out.println();
    }
}
