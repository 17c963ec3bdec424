/*
 * Drives the dashboard's navigation drawer and its profile screen against the backend that JobTest
 * starts for each test. Every test logs a user in through loggedInUser first, so the drawer shows
 * the items for members. The profile tests compare what the screen shows and sends with what the
 * backend then stores. Picture uploads are fed through the gallery and camera answers in JobTest.
 * The drawer test follows the fragment back stack by the tags of the shown fragments.
 */
package zenbero.com.zenbero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;

public class ProfileAndDrawerTest extends JobTest {

    /**
     * Reads the tag of the fragment in the drawer's content frame, the value the tests compare
     * with names such as "dashboardFragment"; with no fragment there this throws a
     * NullPointerException.
     */
    private static String shownFragment(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationContent).getTag();
    }

    private static void back(DashboardActivity dashboard) {
        // The idle after onBackPressed lets pending fragment transactions and the exit alert
        // appear before the test asserts on them.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheUserChecksTheFormAndSavesChanges() throws Exception {
        loggedInUser();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.txtViewProfile);
        assertEquals("Asha Rao", text(dashboard, R.id.edtTextName));
        assertEquals("asha@example.com", text(dashboard, R.id.edtTextEmail));
        assertEquals(MOBILE, text(dashboard, R.id.edtTextMobileNumber));
        assertEquals("12 Lake Road", text(dashboard, R.id.edtTextAddress));

        // Each row holds a view id name, the text to type and the alert the save must show. The
        // name becomes a resource id at run time, so a renamed view gives id 0 and the lookup
        // fails.
        String[][] checks = {{"edtTextName", "", "Please enter name."}, {"edtTextEmail", "", "Please enter email."},
                {"edtTextEmail", "asha@", "Please enter valid email."}, {"edtTextMobileNumber", "", "Please enter mobile number."},
                {"edtTextAddress", "", "Please enter address."}};
        for (String[] check : checks) {
            int id = dashboard.getResources().getIdentifier(check[0], "id", dashboard.getPackageName());
            // The field's current text is kept so it can be put back after its check. Otherwise a
            // later check would stop at the earlier empty field and see the wrong message.
            String kept = text(dashboard, id);
            type(dashboard, id, check[1]);
            click(dashboard, R.id.btnSave);
            assertEquals(check[2], alertMessage());
            pressOk();
            // Email fields are always restored to the registered address and others to their kept
            // text, so each pass starts from a form that passes every earlier check.
            type(dashboard, id, check[0].equals("edtTextEmail") ? "asha@example.com" : kept);
        }

        type(dashboard, R.id.edtTextName, "Asha R. Rao");
        type(dashboard, R.id.edtTextAddress, "7 Park Lane");
        click(dashboard, R.id.btnSave);
        // The save reaches the backend off the main thread, so the test waits for the success
        // toast before it reads the stored user.
        idleUntil(() -> "Profile updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = backend.user(MOBILE);
        assertEquals("Asha R. Rao", user.get("name").getAsString());
        assertEquals("7 Park Lane", user.get("address").getAsString());
        // City was never edited. Checking it catches a save that loses the fields it was not given
        // new values for.
        assertEquals("Pune", user.get("city").getAsString());
        // The edit must also reach the stored session and the drawer header, not only the backend.
        assertEquals("7 Park Lane", LoginManager.getInstance().getUserData().getAddress());
        assertEquals("Asha R. Rao", text(dashboard, R.id.txtViewUserName));
    }

    @Test
    public void profileUploadsANewPictureFromTheGalleryAndACertificateFromTheCamera() throws Exception {
        loggedInUser();
        // Camera resolution and permissions are set before the dashboard is built, so the profile
        // screen finds both when a photo source is chosen.
        grantCameraAndStorage();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.txtViewProfile);

        click(dashboard, R.id.imgViewCamera);
        // The visible touch_outside view shows that the chooser for the image source has opened.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.touch_outside).getVisibility());
        click(dashboard, R.id.relLayImageFromGallery);
        // answerGalleryPick returns the PNG bytes it wrote into MediaStore. Those bytes must match
        // what the backend later stores as the profile picture.
        byte[] picture = answerGalleryPick(dashboard);
        idleUntil(() -> showsLoadedImage(dashboard.findViewById(R.id.imgViewProfileImage)));

        click(dashboard, R.id.imgViewCertificate);
        click(dashboard, R.id.relLayImageFromCamera);
        // The camera answers with a red thumbnail, which the screen writes to a file.
        // savedCameraPhoto expects that file to be the only one in the app's folder.
        answerCameraCapture(dashboard);
        idleUntil(() -> showsLoadedImage(dashboard.findViewById(R.id.imgViewCertificate)));

        click(dashboard, R.id.btnSave);
        idleUntil(() -> "Profile updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = backend.user(MOBILE);
        assertArrayEquals(picture, backend.image(user.get("profile_picture").getAsString()));
        // The certificate is compared with the saved file's bytes, not the bitmap, because the
        // backend's copy must match that file exactly.
        assertArrayEquals(Files.readAllBytes(savedCameraPhoto().toPath()), backend.image(user.get("certificate_image").getAsString()));
        // The drawer shows the new picture, cropped to a circle.
        idleUntil(() -> showsLoadedImage(dashboard.findViewById(R.id.imgViewUserProfile)));
    }

    @Test
    public void contactUsAndPrivacyPagesLoadInTheWebView() throws Exception {
        loggedInUser();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.txtViewPrivacyPolicy);
        WebView page = dashboard.findViewById(R.id.webview);
        // Robolectric's WebView shadow records the last URL passed to loadUrl without fetching it.
        // So only the address is checked, never page content.
        assertEquals("http://pharmacy-portal.example/privacy", shadowOf(page).getLastLoadedUrl());
        click(dashboard, R.id.txtViewContactUs);
        assertEquals("contactUsFragment", shownFragment(dashboard));
        // The WebView is looked up again, because opening Contact Us replaces the fragment and
        // with it the view.
        assertEquals("http://pharmacy-portal.example/contact", shadowOf((WebView) dashboard.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void drawerOpensEachScreenOnceBackReturnsAndExitsFromHome() throws Exception {
        loggedInUser();
        // Turned as a phone is turned: the activity is made again from its saved state.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().recreate().get();
        FragmentManager fragments = dashboard.getSupportFragmentManager();
        // After the recreate the restored activity must still show the home fragment.
        assertEquals("dashboardFragment", shownFragment(dashboard));
        click(dashboard, R.id.txtViewHome);
        // Tapping Home while home shows still adds one back stack entry.
        assertEquals(1, fragments.getBackStackEntryCount());
        click(dashboard, R.id.txtViewOrderHistory);
        // A second tap on Order History while it already shows adds no entry, so the count is 2:
        // one for Home, one for history.
        click(dashboard, R.id.txtViewOrderHistory);
        assertEquals("historyFragment", shownFragment(dashboard));
        assertEquals(2, fragments.getBackStackEntryCount());
        click(dashboard, R.id.txtViewProfile);
        assertEquals("profileFragment", shownFragment(dashboard));

        back(dashboard);
        assertEquals("historyFragment", shownFragment(dashboard));
        back(dashboard);
        assertEquals("dashboardFragment", shownFragment(dashboard));
        // Back on home, the search bar that the history screen hides is visible again.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.relLaySearch).getVisibility());
        back(dashboard);
        assertEquals("Are you sure you want to exit.", alertMessage());
        // The negative button closes the exit alert and leaves the dashboard running.
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!dashboard.isFinishing());
        back(dashboard);
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());

        // Setting the guest flag before building a second dashboard checks the guest drawer in the
        // same test. It shows a fixed name and hides the items for members.
        LoginManager.getInstance().saveIsGuestUser(true);
        DashboardActivity guest = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Guest User", text(guest, R.id.txtViewUserName));
        assertEquals(View.GONE, guest.findViewById(R.id.txtViewOrderHistory).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.txtViewProfile).getVisibility());
    }
}
