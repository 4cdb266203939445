/*
 * Static helpers that show or hide the soft keyboard for an activity's focused view or a given
 * EditText, catching every exception so failures never reach the caller.
 */
package tv.garnezo.music.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardOp {
    /**
     * The context must be an Activity with a focused view; otherwise the cast or the null focus
     * throws and only a stack trace is printed.
     */
    public static void hide(Context im) {
        try {
            if (im != null)
                ((InputMethodManager) im.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) im).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Context context, EditText editText) {
        try {
            // The field takes focus first, because the keyboard is shown for the focused view.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception ignored) {

        }
    }

    public static void hide(Context context, EditText editText) {
        try {
            editText.clearFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }
}
