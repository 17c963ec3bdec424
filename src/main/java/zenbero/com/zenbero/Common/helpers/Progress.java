package zenbero.com.zenbero.Common.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app: screens and presenters both start it, and a start while
 * it shows adds none.
 */
public class Progress {
    /**
     * Static, so it holds the Context it was built with until stop() runs.
     */
    private static ProgressDialog progressDialog;

    public static void start(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void stop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so the next start builds a dialog on the new caller's
        // context.
        progressDialog = null;
    }
}
