/*
 * Checks the two ways the splash screen can go on launch. With no stored session it shows the new,
 * old and guest user choice, and each of the three texts starts a different screen, with the guest
 * text also marking the session as a guest. With a session stored by loggedInUser it skips the
 * choice and forwards to the dashboard. Either way the splash finishes itself.
 */
package zenbero.com.zenbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.register.SignUpActivity;
import zenbero.com.zenbero.mvp.splash.SplashActivity;

public class LaunchTest extends JobTest {

    @Test
    public void newUserChoosesGuestNewOrExistingUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.linLayNewAndOldUser).getVisibility());

        // assertStarted takes the next started intent off Robolectric's queue, so each click is
        // checked before the next one to keep the intents in click order.
        click(splash, R.id.txtViewNewUser);
        assertStarted(splash, SignUpActivity.class);
        click(splash, R.id.txtViewOldUser);
        assertStarted(splash, LoginActivity.class);
        click(splash, R.id.txtViewContinueAsGuest);
        assertStarted(splash, DashboardActivity.class);
        assertTrue(LoginManager.getInstance().getIsGuestUser());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedSessionGoesStraightToTheDashboard() throws Exception {
        // loggedInUser stores the session before the splash is built, so the splash already finds
        // it in onCreate and never shows the choice.
        loggedInUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(splash, DashboardActivity.class);
        assertTrue(splash.isFinishing());
    }
}
