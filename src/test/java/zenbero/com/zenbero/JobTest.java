package zenbero.com.zenbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.mvp.login.model.LoginModel;

/**
 * Runs each job test against a fresh backend stand-in on 127.0.0.1, and drives the screens as a
 * user would: typing, clicking, reading dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "secret1";
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("zenbero.base_url", backend.url());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, as the screens get their answers there. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("the screen did not get there in time");
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the alert that shows now, or null. */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void awaitAlert(String message) throws InterruptedException {
        idleUntil(() -> message.equals(alertMessage()));
    }

    /** Presses a button of the alert that shows now, then dismisses it as the app's click does. */
    protected static void pressAlertButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pressOk() {
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
    }

    protected static void assertStarted(Activity activity, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Registers a user with the stand-in, as the sign-up screen does. */
    protected void registerUser(String mobile, String password) throws Exception {
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "Asha Rao").addFormDataPart("email", "asha@example.com")
                .addFormDataPart("mobile_number", mobile).addFormDataPart("address", "12 Lake Road")
                .addFormDataPart("city", "Pune").addFormDataPart("state", "MH").addFormDataPart("pin_code", "411001")
                .addFormDataPart("password", password).addFormDataPart("confirm_password", password).build();
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "api/users/register.json").post(form).build()).execute().close();
    }

    /** Registers a user and keeps the session that logging in gives, as the login screen does. */
    protected LoginModel.Data loggedInUser() throws Exception {
        registerUser(MOBILE, PASSWORD);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"mobile_number\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD + "\"}");
        String json = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "api/users/login.json").post(body).build()).execute().body().string();
        LoginModel.Data data = new Gson().fromJson(json, LoginModel.class).getData();
        LoginManager.getInstance().createLoginSession(data);
        return data;
    }
}
