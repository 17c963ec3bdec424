/*
 * Static helpers that each build an AlertDialog from the given context and show it at once. None
 * returns or keeps the dialog, so callers cannot dismiss it themselves. Three dialogs act on their
 * positive button: Retry runs the caller's callback, the exit question finishes the activity, and
 * the logout question logs out and opens the login screen in a fresh task. The no-connection
 * dialog cannot be cancelled by back or an outside tap, so the user must pick Retry or Cancel.
 */
package zenbero.com.zenbero.Common.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.mvp.login.LoginActivity;

/**
 * The app's alert dialogs: a plain message, the no-connection prompt with Retry, the exit
 * question and the logout question.
 */
public class AlertDialogHelper {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * onRetryClick runs only on Retry. Cancel just closes the dialog and starts no retry, so the
     * caller must not expect a callback on that path.
     */
    public static void alertInternetError(Context context, final OnClickInterface onRetryClick) {
        new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Please check your internet connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRetryClick.onClick();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The message text comes from the caller. Yes finishes the passed activity, and No only closes
     * the dialog, leaving the screen as it was.
     */
    public static void showMessageOnBackBressed(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    public static void showMessageToLogout(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The user is logged out before the login screen is started, so that
                        // screen opens with no session in place.
                        LoginManager.getInstance().logoutUser();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops every activity of the current
                        // task, so back from the login screen cannot return to a logged-in screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
