/*
 * Shows styled Snackbars on a caller-supplied view: an indefinite no-connection banner with a
 * Retry action, a long plain message, and a back-press prompt that ends the process on a second
 * press. The back-press timestamp is a static field shared by all callers, so two presses within
 * TIME_DELAY anywhere in the app count as a double press.
 */
package zenbero.com.zenbero.Common.utility;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import zenbero.com.zenbero.Common.application.ZenbeRoApplication;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.R;

public class SnackNotify {
    /**
     * Time of the previous back press in epoch milliseconds; it starts at 0, so the first press
     * always shows the prompt.
     */
    private static long back_pressed;
    private static final int TIME_DELAY = 2000;

    public static void checkConnection(final OnClickInterface onRetryClick, View view) {
        Snackbar snackbar = Snackbar
                .make(view, "No internet connection!.", Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onRetryClick must be non-null; it runs each time Retry is tapped, and
                        // the LENGTH_INDEFINITE bar otherwise stays until dismissed.
                        onRetryClick.onClick();
                    }
                });
        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // Looks up the Snackbar's own message view by the design library's id so its text colour
        // can be changed.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public static void showSnakeBarForBackPress(View view) {
        Snackbar snakeBar = Snackbar
                .make(view, "Please click BACK again to exit.", Snackbar.LENGTH_LONG);
        View sbBackgroundView = snakeBar.getView();
        sbBackgroundView.setBackgroundColor(ContextCompat.getColor(ZenbeRoApplication.getInstance(), R.color.colorPrimary));
        TextView textView = sbBackgroundView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // Example: a press at 10,000 ms stores 10,000; a press at 11,500 gives 12,000 > 11,500 and
        // exits, while one at 12,500 shows the prompt again. System.exit(0) kills the process
        // without finishing activities.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            System.exit(0);
        } else {
            snakeBar.show();
        }
        // Stored after both branches, so every press restarts the two-second window.
        back_pressed = System.currentTimeMillis();
    }

    public static void showMessage(String message, View view) {
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView =  sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
