package zenbero.com.zenbero;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its users do, under Robolectric: the manifest's launcher intent opens the
 * first screen, with the backend stand-in behind it, and the screen's visible texts are printed.
 * Run by the README's start command; not one of the tests.
 */
public class LaunchApp extends JobTest {

    @Test
    public void launch() throws Exception {
        // The first screen comes from the manifest's launcher entry, not a named class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws if the launcher class is not an Activity. setup() takes it through
        // create, start and resume.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println("== " + screen.getClass().getSimpleName() + " (backend stand-in at " + backend.url() + ")");
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Walks depth first. Buttons and edit fields extend TextView, so their texts print too;
        // hidden or empty ones do not.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
