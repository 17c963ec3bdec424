/*
 * Checks three helpers under Robolectric. FontHelper must apply the app font to text views, and
 * GetLocation must register a single network listener only after location permission is granted
 * and expose the last fix. SnackNotify must show its connection, back-press and message snackbars.
 * Snackbars are found by idling the main looper and taking the last child of the activity's
 * content view.
 */
package zenbero.com.zenbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import zenbero.com.zenbero.Common.helpers.FontHelper;
import zenbero.com.zenbero.Common.helpers.GetLocation;
import zenbero.com.zenbero.Common.utility.SnackNotify;
import zenbero.com.zenbero.mvp.splash.SplashActivity;

public class HelpersTest extends JobTest {

    /**
     * Nests an EditText and a Button one level down to show that applyFont walks child groups.
     * Each typeface is compared with a fresh widget's default, so a subclass-specific default
     * cannot pass by chance.
     */
    @Test
    public void fontHelperGivesTheAppFontToEveryTextViewOfATree() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        TextView label = new TextView(context);
        EditText field = new EditText(context);
        Button button = new Button(context);
        inner.addView(field);
        inner.addView(button);
        root.addView(label);
        root.addView(inner);
        FontHelper.applyFont(context, root, FontHelper.FontType.FONT_REGULAR);
        Typeface font = label.getTypeface();
        assertNotNull(font);
        assertNotEquals(Typeface.DEFAULT, font);
        assertNotEquals(new TextView(context).getTypeface(), font);
        assertNotEquals(new EditText(context).getTypeface(), field.getTypeface());
        assertNotEquals(new Button(context).getTypeface(), button.getTypeface());

        TextView one = new TextView(context);
        FontHelper.setFontFace(one, FontHelper.FontType.FONT_REGULAR, context);
        assertNotEquals(new TextView(context).getTypeface(), one.getTypeface());
    }

    /**
     * Without permission no listener is registered. With permission, two calls still leave one
     * network listener, and a simulated fix is then read back.
     */
    @Test
    public void getLocationFollowsTheDeviceOnlyWithPermission() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GetLocation.getLocation(context);
        // Permission has not been granted yet, so getLocation must register nothing.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GetLocation.getLocation(context);
        // The repeated call checks that getLocation does not add a duplicate listener.
        GetLocation.getLocation(context);
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(locationManager).simulateLocation(here);
        // Idling the main looper lets any queued location callback run before the coordinates are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A delta of 0.0001 tolerates rounding in the stored double coordinates.
        assertEquals(18.52, GetLocation.getLatitude(), 0.0001);
        assertEquals(73.85, GetLocation.getLongitude(), 0.0001);
    }

    /**
     * Uses the splash layout's choice view only as a parent for the snackbars. Each helper call is
     * checked through its text, and the retry action must run the callback it was given.
     */
    @Test
    public void snackNotifyShowsTheConnectionRetryTheBackPromptAndMessages() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View view = activity.findViewById(R.id.linLayNewAndOldUser);
        AtomicBoolean retried = new AtomicBoolean();
        SnackNotify.checkConnection(() -> retried.set(true), view);
        View snackbar = lastSnackbar(activity);
        assertEquals("No internet connection!.", ((TextView) snackbar.findViewById(R.id.snackbar_text)).getText().toString());
        TextView retry = snackbar.findViewById(R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        // Clicking the action view runs the callback passed to checkConnection, which sets the
        // AtomicBoolean.
        retry.performClick();
        assertTrue(retried.get());

        SnackNotify.showSnakeBarForBackPress(view);
        assertEquals("Please click BACK again to exit.", ((TextView) lastSnackbar(activity).findViewById(R.id.snackbar_text)).getText().toString());

        SnackNotify.showMessage("Order saved.", view);
        assertEquals("Order saved.", ((TextView) lastSnackbar(activity).findViewById(R.id.snackbar_text)).getText().toString());
    }

    /** The snackbar shown last, at the top of the screen's content. */
    private static View lastSnackbar(Activity activity) {
        // Idling lets work queued on the main looper attach the snackbar view before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Taking the last child relies on each snackbar being added after the existing content, so
        // the newest one is the final child.
        return content.getChildAt(content.getChildCount() - 1);
    }
}
