/*
 * Small stateless helpers for screens: hiding the soft keyboard, testing text for emptiness and
 * checking the form of an email.
 */
package zenbero.com.zenbero.Common.utility;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public static void hideKeyboardIfOpen(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True for null, blank, or the text "null" that String.valueOf gives for a null value.
     */
    public static boolean isEmptyOrNull(String value) {
        return value == null || value.trim().isEmpty() || value.equals("null");
    }

    /**
     * Callers must pass non-null text, since the matcher is built straight from it.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
