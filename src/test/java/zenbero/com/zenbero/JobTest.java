package zenbero.com.zenbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.mvp.login.model.LoginModel;

/**
 * Runs each job test against a fresh backend stand-in on 127.0.0.1, and drives the screens as a
 * user would: typing, clicking, reading dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * The profile test expects MOBILE back in its form, and the login test types both values.
     */
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "secret1";
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // A new backend for each test keeps one test's users and orders out of the next.
        backend = BackendStandIn.start(0);
        // This is set again before every test, since a test may leave the property at a dead port
        // or at another server.
        serverUp();
    }

    @After
    public void stopBackend() throws Exception {
        // JUnit runs this even when the test failed.
        backend.stop();
    }

    /** Points the app at the backend stand-in. */
    protected void serverUp() {
        System.setProperty("zenbero.base_url", backend.url());
    }

    /** Points the app at a port of this machine where no server listens, so its requests fail. */
    protected static void serverDown() throws IOException {
        // Port 0 lets the system pick a free port. The socket is closed on leaving the try, so
        // nothing listens there and connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("zenbero.base_url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /** Runs the main looper until the condition holds, as the screens get their answers there. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 tries of 20 ms of looper time each come to about 10 s of app clock, plus at least 10
        // s of real time from the sleeps, before failing.
        for (int i = 0; i < 500; i++) {
            // Lets the clock run too, for the app's and Picasso's delayed messages.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // A real sleep lets work on other threads, such as network calls, finish and post to
            // the main looper.
            Thread.sleep(20);
        }
        fail("the screen did not get there in time");
    }

    protected static void click(View view) {
        view.performClick();
        // Runs what the click posted, so callers can assert right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * setText fires the text watchers, so a screen that reacts to typing sees the change.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static int rows(RecyclerView list) {
        // Throws while the list has no adapter.
        return list.getAdapter().getItemCount();
    }

    /** The row at that position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // findViewByPosition only finds laid-out rows, so the looper must run after the scroll. It
        // returns null if the row is still not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls to the last row, after the second the screens wait before they page again. */
    protected static void scrollToEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, rows(list) - 1);
    }

    /** The message of the alert that shows now, or null. */
    protected static String alertMessage() {
        // The latest dialog may already be dismissed, hence the isShowing check. A dialog of
        // another kind also gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        // android.R.id.message is the alert's message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void awaitAlert(String message) throws InterruptedException {
        // Polls, as the alert may only come after a network answer.
        idleUntil(() -> message.equals(alertMessage()));
    }

    /** Presses a button of the alert that shows now, then dismisses it as the app's click does. */
    protected static void pressAlertButton(int which) {
        // Casts the latest dialog, so an AlertDialog must be the latest one or this throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // Runs what the button posted, such as finishing the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pressOk() {
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
    }

    protected static void assertStarted(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls check started
        // screens in order. With nothing started it is null and this throws.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** True once Picasso has put a loaded image into the view. */
    protected static boolean showsLoadedImage(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        // Picasso sets a drawable of its own class once a load completes. A placeholder set from
        // resources is a platform drawable and does not count.
        return drawable != null && drawable.getClass().getName().startsWith("com.squareup.picasso");
    }

    /** The photo the screen saved from the camera's thumbnail, as the app saves it. */
    protected static File savedCameraPhoto() {
        // listFiles gives null when the folder is missing, which fails here. Exactly one file is
        // required so the photo is unambiguous.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ZenbeRo").listFiles();
        assertEquals(1, saved.length);
        return saved[0];
    }

    /** A phone with a camera app, and the camera and storage permissions granted. */
    protected static void grantCameraAndStorage() {
        // Without a ResolveInfo for the capture intent, no activity resolves it.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        // Permission checks for these three then pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small real image, as the camera or gallery would hand over. */
    protected static Bitmap photo(int color) {
        // 8 x 8 pixels of one colour keeps images small and tells red (camera) from blue
        // (gallery).
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The gallery answers the pick the screen started with a new image of the phone's MediaStore. */
    protected static byte[] answerGalleryPick(Activity activity) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "certificate.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert gives a content uri the screen opens like any picked image.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality of 100. These bytes are returned to compare with
        // what the backend stored.
        photo(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(png.toByteArray());
        }
        // Call only after the screen started the pick; otherwise this is null and throws.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers straight to onActivityResult, as the gallery app's answer would arrive.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return png.toByteArray();
    }

    /** The camera answers the capture the screen started with a thumbnail in "data". */
    protected static void answerCameraCapture(Activity activity) {
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // ACTION_IMAGE_CAPTURE with no output uri hands back a small bitmap in the "data" extra.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo(Color.RED)));
    }

    /** Places an order with the stand-in for that user, as the cart does. */
    protected void placeOrder(int userId, int medicineId, int quantity, double price) throws Exception {
        // total_price and grand_total are quantity times price, for example 10 x 12.5 = 125.0.
        // Doubles print in Java form inside the JSON.
        String line = "{\"medicine_id\":" + medicineId + ",\"medicine_quantity\":" + quantity + ",\"medicine_price\":" + price
                + ",\"total_price\":" + quantity * price + "}";
        // admin_id and the due date are fixed; order history shows this due date.
        post("api/vendors/placeOrder.json", "{\"user_id\":" + userId + ",\"admin_id\":1,\"due_date\":\"2027-01-05\",\"grand_total\":"
                + quantity * price + ",\"total_quantity\":" + quantity + ",\"order_details\":[" + line + "]}");
    }

    private String post(String path, String json) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Synchronous. string() reads the whole body and closes the response.
        return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + path).post(body).build()).execute().body().string();
    }

    /** Registers a user with the stand-in, as the sign-up screen does. */
    protected void registerUser(String mobile, String password) throws Exception {
        // The profile test reads these fields back, so keep the two in step.
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "Asha Rao").addFormDataPart("email", "asha@example.com")
                .addFormDataPart("mobile_number", mobile).addFormDataPart("address", "12 Lake Road")
                .addFormDataPart("city", "Pune").addFormDataPart("state", "MH").addFormDataPart("pin_code", "411001")
                .addFormDataPart("password", password).addFormDataPart("confirm_password", password).build();
        // The response is unused and closed to free the connection.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "api/users/register.json").post(form).build()).execute().close();
    }

    /** Registers a user and keeps the session that logging in gives, as the login screen does. */
    protected LoginModel.Data loggedInUser() throws Exception {
        // Must come first so the user exists for the login.
        registerUser(MOBILE, PASSWORD);
        String json = post("api/users/login.json", "{\"mobile_number\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD + "\"}");
        LoginModel.Data data = new Gson().fromJson(json, LoginModel.class).getData();
        // Stores the session directly, so screens built after this start as that user without
        // driving the login screen.
        LoginManager.getInstance().createLoginSession(data);
        return data;
    }
}
