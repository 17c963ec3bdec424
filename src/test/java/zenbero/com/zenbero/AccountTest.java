/*
 * Drives the account screens end to end under Robolectric against the inherited backend: sign-up
 * with a certificate image, login, guest entry, offline retry, password reset by OTP, and logout.
 * Each test builds real activities, types into fields and clicks views, then checks alert texts,
 * started activities, LoginManager's session state and what the backend stored. Results that
 * arrive with a server reply are waited for with idleUntil or awaitAlert, while form checks that
 * alert at once are read with alertMessage.
 */
package zenbero.com.zenbero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.forgot_password.ForgotPasswordActivity;
import zenbero.com.zenbero.mvp.forgot_password.SetPasswordActivity;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.register.SignUpActivity;

public class AccountTest extends JobTest {

    /**
     * Builds a fresh SignUpActivity with every field valid and the given mobile number, so a test
     * can break one field at a time; no certificate image is chosen yet.
     */
    private static SignUpActivity fillSignUpForm(String mobile) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edtTextName, "Ravi Kumar");
        type(signUp, R.id.edtTextEmail, "ravi@example.com");
        type(signUp, R.id.edtTextMobileNumber, mobile);
        type(signUp, R.id.edtTextAddress, "4 Hill Street");
        type(signUp, R.id.edtTextCity, "Nashik");
        type(signUp, R.id.edtTextState, "MH");
        type(signUp, R.id.edtTextPinCode, "422001");
        type(signUp, R.id.edtTextPassword, "pass123");
        type(signUp, R.id.edtTextConfirmPassword, "pass123");
        return signUp;
    }

    /**
     * Runs sign-up twice with different numbers to cover both image sources; the backend must then
     * hold exactly the bytes that were picked or captured.
     */
    @Test
    public void signUpSendsTheCertificateFromTheGalleryOrTheCamera() throws Exception {
        grantCameraAndStorage();
        SignUpActivity signUp = fillSignUpForm("9000000001");
        click(signUp, R.id.imgViewCertificate);
        click(signUp, R.id.relLayImageFromGallery);
        byte[] galleryImage = answerGalleryPick(signUp);
        // Waiting until the view shows the loaded image keeps the register click from racing the
        // image load.
        idleUntil(() -> showsLoadedImage(signUp.findViewById(R.id.imgViewCertificate)));
        click(signUp, R.id.btnRegister);
        idleUntil(() -> "Registration successful. Please login.".equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(signUp, LoginActivity.class);
        JsonObject user = backend.user("9000000001");
        assertEquals("Ravi Kumar", user.get("name").getAsString());
        assertEquals("422001", user.get("pin_code").getAsString());
        // Comparing bytes shows that the upload carried the picked file unchanged, not just some
        // image.
        assertArrayEquals(galleryImage, backend.image(user.get("certificate_image").getAsString()));

        SignUpActivity withCamera = fillSignUpForm("9000000002");
        click(withCamera, R.id.imgViewCertificate);
        click(withCamera, R.id.relLayImageFromCamera);
        answerCameraCapture(withCamera);
        idleUntil(() -> showsLoadedImage(withCamera.findViewById(R.id.imgViewCertificate)));
        click(withCamera, R.id.btnRegister);
        idleUntil(() -> backend.user("9000000002") != null);
        assertArrayEquals(Files.readAllBytes(savedCameraPhoto().toPath()),
                backend.image(backend.user("9000000002").get("certificate_image").getAsString()));
    }

    /**
     * Fixes one field per click to show that validation reports only the first failing check, in
     * the order name, email, mobile, password match, image, and that nothing reaches the backend
     * until all of them pass.
     */
    @Test
    public void signUpChecksStopAtTheFirstFailureAndTheServerRefusesATakenNumber() throws Exception {
        SignUpActivity signUp = fillSignUpForm("9000000001");
        // Name and email are both invalid, yet only the name message appears, so the checks stop
        // at the first failure.
        type(signUp, R.id.edtTextName, " ");
        type(signUp, R.id.edtTextEmail, "not-an-email");
        click(signUp, R.id.btnRegister);
        assertEquals("Please enter name.", alertMessage());
        type(signUp, R.id.edtTextName, "Ravi Kumar");
        click(signUp, R.id.btnRegister);
        assertEquals("Please enter valid email.", alertMessage());
        type(signUp, R.id.edtTextEmail, "ravi@example.com");
        // Nine digits, one short of the ten the form requires.
        type(signUp, R.id.edtTextMobileNumber, "900000000");
        click(signUp, R.id.btnRegister);
        assertEquals("Please enter 10 digit mobile number.", alertMessage());
        type(signUp, R.id.edtTextMobileNumber, MOBILE);
        type(signUp, R.id.edtTextConfirmPassword, "other");
        click(signUp, R.id.btnRegister);
        assertEquals("Your password and confirm password does not match.", alertMessage());
        type(signUp, R.id.edtTextConfirmPassword, "pass123");
        click(signUp, R.id.btnRegister);
        assertEquals("Please upload image.", alertMessage());
        assertNull(backend.user(MOBILE));

        // Registering MOBILE directly makes the final submission use a taken number, which only
        // the server can detect.
        registerUser(MOBILE, PASSWORD);
        grantCameraAndStorage();
        click(signUp, R.id.relLayImageFromGallery);
        answerGalleryPick(signUp);
        click(signUp, R.id.btnRegister);
        // Uses awaitAlert rather than alertMessage, because this refusal arrives with the
        // asynchronous reply.
        awaitAlert("This mobile number is already registered.");
    }

    /**
     * Walks the login form's checks in order (empty mobile, short mobile, empty password), then a
     * wrong password that the server rejects, which leaves no session.
     */
    @Test
    public void loginChecksTheFormAndShowsTheServersRefusal() throws Exception {
        registerUser(MOBILE, PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btnLogin);
        assertEquals("Please enter mobile number.", alertMessage());
        type(login, R.id.edtTextUsername, "98765");
        click(login, R.id.btnLogin);
        assertEquals("Please enter 10 digit mobile number.", alertMessage());
        type(login, R.id.edtTextUsername, MOBILE);
        click(login, R.id.btnLogin);
        assertEquals("Please enter password.", alertMessage());
        type(login, R.id.edtTextPassword, "wrong");
        click(login, R.id.btnLogin);
        awaitAlert("Invalid mobile number or password.");
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    /**
     * A successful login must store the session, leave the guest flag false and fill the drawer
     * with the user's name and number.
     */
    @Test
    public void loginStoresTheSessionAndTheDrawerShowsTheUser() throws Exception {
        registerUser(MOBILE, PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtTextUsername, MOBILE);
        type(login, R.id.edtTextPassword, PASSWORD);
        click(login, R.id.btnLogin);
        idleUntil(() -> LoginManager.getInstance().isLoggedIn());
        assertStarted(login, DashboardActivity.class);
        assertFalse(LoginManager.getInstance().getIsGuestUser());

        // The dashboard is built by hand because Robolectric only records a started intent; it
        // does not launch the activity.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Asha Rao", text(dashboard, R.id.txtViewUserName));
        assertEquals(MOBILE, text(dashboard, R.id.txtViewMobileNumber));
        assertEquals("Logout", text(dashboard, R.id.txtViewLogout));
    }

    /**
     * Needs no backend: the eye toggles the password field's transformation, and the guest link
     * sets the flag and finishes the login screen.
     */
    @Test
    public void loginAsGuestAndTheEyeShowsAndHidesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.edtTextPassword);
        click(login, R.id.imgViewEye);
        // A null transformation method means the password shows in clear text.
        assertNull(password.getTransformationMethod());
        click(login, R.id.imgViewEye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.txtViewContinueAsAGuestUser);
        assertTrue(LoginManager.getInstance().getIsGuestUser());
        assertStarted(login, DashboardActivity.class);
        assertTrue(login.isFinishing());
    }

    /**
     * Removes the network before login so the connectivity check fails without sending a request,
     * then restores the network and retries through the alert's positive button.
     */
    @Test
    public void loginWithNoNetworkOffersRetry() throws Exception {
        registerUser(MOBILE, PASSWORD);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, ApiAdapter.getInstance throws NoInternetException, which
        // LoginPresenterImpl turns into onLoginInternetError.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtTextUsername, MOBILE);
        type(login, R.id.edtTextPassword, PASSWORD);
        click(login, R.id.btnLogin);
        assertEquals("Please check your internet connection and try again.", alertMessage());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        // Only the retried request can log in, so a stored session shows that the retry resent the
        // form.
        idleUntil(() -> LoginManager.getInstance().isLoggedIn());
    }

    /**
     * Covers the whole reset: an unknown number is refused, an OTP is sent, a short or wrong OTP
     * is refused, the right one opens SetPasswordActivity, and the saved password then works for
     * login.
     */
    @Test
    public void passwordResetByOtpThenLoginWithTheNewPassword() throws Exception {
        registerUser(MOBILE, PASSWORD);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.edtTextMobileNumber, "9111111111");
        click(forgot, R.id.txtViewSendOtp);
        awaitAlert("This mobile number is not registered.");
        pressOk();
        assertEquals(View.GONE, forgot.findViewById(R.id.linLayOtp).getVisibility());

        type(forgot, R.id.edtTextMobileNumber, MOBILE);
        click(forgot, R.id.txtViewSendOtp);
        idleUntil(() -> forgot.findViewById(R.id.linLayOtp).getVisibility() == View.VISIBLE);
        // Once an OTP has been sent, the send link's text changes to offer a resend.
        assertEquals("Re-send OTP", text(forgot, R.id.txtViewSendOtp));
        String otp = backend.otp(MOBILE);

        // Each digit typed moves the focus to the next field.
        EditText second = forgot.findViewById(R.id.edtTextOTP2);
        type(forgot, R.id.edtTextOTP1, "0");
        idleUntil(second::hasFocus);
        type(forgot, R.id.edtTextOTP2, "0");
        type(forgot, R.id.edtTextOTP3, "0");
        click(forgot, R.id.btnVerify);
        assertEquals("Please enter valid otp.", alertMessage());
        // The first three digits are 0, so this fourth digit makes the entry differ from the real
        // code: code 4821 gets 0000, and code 0000 gets 0001.
        type(forgot, R.id.edtTextOTP4, otp.equals("0000") ? "1" : "0");
        click(forgot, R.id.btnVerify);
        awaitAlert("Invalid OTP.");

        // Types the real code one digit per field, field i taking character i; code 4821 puts 4,
        // 8, 2 and 1 in the four fields.
        for (int i = 0; i < 4; i++) {
            type(forgot, new int[]{R.id.edtTextOTP1, R.id.edtTextOTP2, R.id.edtTextOTP3, R.id.edtTextOTP4}[i], otp.substring(i, i + 1));
        }
        click(forgot, R.id.btnVerify);
        // A successful verify finishes the screen; the intent it started is then taken from the
        // shadow and replayed.
        idleUntil(forgot::isFinishing);
        Intent toSetPassword = shadowOf(forgot).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), toSetPassword.getComponent().getClassName());

        // Passing the captured intent hands the new screen any extras the forgot-password screen
        // added.
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, toSetPassword).setup().get();
        type(setPassword, R.id.edtTextPassword, "fresh99");
        type(setPassword, R.id.edtTextConfirmPassword, "fresh98");
        click(setPassword, R.id.btnSave);
        assertEquals("Your password and confirm password does not match.", alertMessage());
        type(setPassword, R.id.edtTextConfirmPassword, "fresh99");
        click(setPassword, R.id.btnSave);
        idleUntil(setPassword::isFinishing);
        assertStarted(setPassword, LoginActivity.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtTextUsername, MOBILE);
        type(login, R.id.edtTextPassword, "fresh99");
        click(login, R.id.btnLogin);
        idleUntil(() -> LoginManager.getInstance().isLoggedIn());
    }

    /**
     * Logs out through the confirm dialog, which must clear the session and user data and open the
     * login screen. A guest's drawer item then reads Login and also opens the login screen.
     */
    @Test
    public void logoutFromTheDrawerAndAGuestsDrawerOffersLogin() throws Exception {
        loggedInUser();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.txtViewLogout);
        assertEquals("Are you sure you want to logout?", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(LoginManager.getInstance().getUserData());
        assertStarted(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());

        // Only the guest flag is set, after logout cleared the session, which gives a guest
        // drawer.
        LoginManager.getInstance().saveIsGuestUser(true);
        DashboardActivity guest = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Login", text(guest, R.id.txtViewLogout));
        // A guest's click is asserted to start LoginActivity at once, with no dialog step.
        click(guest, R.id.txtViewLogout);
        assertStarted(guest, LoginActivity.class);
    }
}
