/*
 * STAND-IN for the app's REST server, which can't be had here. Written from ApiService, the
 * presenters' request bodies and the response models; it keeps users, OTPs, companies, medicines
 * and orders in memory and computes each answer from what it was sent. Companies and medicines
 * come from backend-catalog.json beside it, with the images it names. The SMS that would carry an
 * OTP is not rebuilt: the OTP is printed on this process's output, and tests read it with
 * otp(mobile).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendStandIn extends Dispatcher {
    private static final int PAGE_SIZE = 10;
    private static final Pattern PART_NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("; filename=\"([^\"]*)\"");

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray companies;
    private final JsonArray medicines;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<Integer, String> otps = new HashMap<>();
    private final Map<Integer, Boolean> otpVerified = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    public BackendStandIn() throws IOException {
        JsonObject catalog = gson.fromJson(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend-catalog.json"), StandardCharsets.UTF_8), JsonObject.class);
        companies = catalog.getAsJsonArray("companies");
        medicines = catalog.getAsJsonArray("medicines");
        for (JsonElement medicine : medicines) {
            String image = text(medicine.getAsJsonObject(), "medicine_image");
            if (!image.isEmpty()) {
                images.put(image, BackendStandIn.class.getResourceAsStream("/" + image).readAllBytes());
            }
        }
        server.setDispatcher(this);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    /** Starts on 127.0.0.1 at the given port, 0 for a free one. */
    public static BackendStandIn start(int port) throws Exception {
        BackendStandIn standIn = new BackendStandIn();
        standIn.server.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        return standIn;
    }

    /** The base URL for the app's "zenbero.base_url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    public synchronized String otp(String mobileNumber) {
        JsonObject user = userBy("mobile_number", mobileNumber);
        return user == null ? null : otps.get(user.get("id").getAsInt());
    }

    public synchronized JsonObject user(String mobileNumber) {
        return userBy("mobile_number", mobileNumber);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    /** The bytes of an image this stand-in stored, by the URL it answered. */
    public synchronized byte[] image(String url) {
        return images.get(url.substring(url.lastIndexOf('/') + 1));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.startsWith("/images/")) {
            byte[] image = images.get(path.substring("/images/".length()));
            return image == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(image));
        }
        switch (path) {
            case "/api/users/register.json":
                return register(new Multipart(request));
            case "/api/users/edit.json":
                return edit(new Multipart(request));
        }
        JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        switch (path) {
            case "/api/users/login.json":
                return login(body);
            case "/api/users/forgotPassword.json":
                return forgotPassword(body);
            case "/api/users/verifyOtp.json":
                return verifyOtp(body);
            case "/api/users/setPassword.json":
                return setPassword(body);
            case "/api/vendors/listing.json":
                return answer(1, "Companies.", page(filter(companies, "name", text(body, "q")), body));
            case "/api/vendors/getMedicineList.json":
                return medicineList(body);
            case "/api/vendors/placeOrder.json":
                return placeOrder(body);
            case "/api/vendors/orderList.json":
                return orderList(body);
            case "/api/vendors/orderDetails.json":
                return orderDetails(body);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse register(Multipart form) {
        String mobile = form.text("mobile_number");
        if (mobile.isEmpty() || form.text("name").isEmpty() || form.text("password").isEmpty()) {
            return answer(0, "Please fill all the details.", null);
        }
        if (userBy("mobile_number", mobile) != null) {
            return answer(0, "This mobile number is already registered.", null);
        }
        if (!form.text("password").equals(form.text("confirm_password"))) {
            return answer(0, "Password and confirm password do not match.", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        for (String key : new String[]{"name", "email", "mobile_number", "address", "city", "state", "pin_code"}) {
            user.addProperty(key, form.text(key));
        }
        user.addProperty("certificate_image", store(form, "certificate"));
        users.add(user);
        passwords.put(user.get("id").getAsInt(), form.text("password"));
        return answer(1, "Registration successful. Please login.", null);
    }

    private MockResponse edit(Multipart form) {
        JsonObject user = userBy("id", form.text("user_id"));
        if (user == null) {
            return answer(0, "User not found.", null);
        }
        for (String key : new String[]{"name", "email", "mobile_number", "address", "city", "pin_code"}) {
            if (!form.text(key).isEmpty()) {
                user.addProperty(key, form.text(key));
            }
        }
        if (form.files.containsKey("profile_pic")) {
            user.addProperty("profile_picture", store(form, "profile_pic"));
        }
        if (form.files.containsKey("certificate")) {
            user.addProperty("certificate_image", store(form, "certificate"));
        }
        return answer(1, "Profile updated successfully.", user);
    }

    private MockResponse login(JsonObject body) {
        JsonObject user = userBy("mobile_number", text(body, "mobile_number"));
        if (user == null || !passwords.get(user.get("id").getAsInt()).equals(text(body, "password"))) {
            return answer(0, "Invalid mobile number or password.", null);
        }
        return answer(1, "Login successful.", user);
    }

    private MockResponse forgotPassword(JsonObject body) {
        String mobile = text(body, "mobile_number");
        JsonObject user = userBy("mobile_number", mobile);
        if (user == null) {
            return answer(0, "This mobile number is not registered.", null);
        }
        int id = user.get("id").getAsInt();
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(id, otp);
        otpVerified.put(id, false);
        System.out.println("SMS to " + mobile + ": your OTP is " + otp);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return answer(1, "OTP sent to your mobile number.", data);
    }

    private MockResponse verifyOtp(JsonObject body) {
        int id = body.get("user_id").getAsInt();
        if (!otps.containsKey(id) || !otps.get(id).equals(text(body, "otp"))) {
            return answer(0, "Invalid OTP.", null);
        }
        otpVerified.put(id, true);
        return answer(1, "OTP verified.", null);
    }

    private MockResponse setPassword(JsonObject body) {
        int id = body.get("user_id").getAsInt();
        if (!Boolean.TRUE.equals(otpVerified.get(id))) {
            return answer(0, "Please verify the OTP first.", null);
        }
        String password = text(body, "password");
        if (password.isEmpty() || !password.equals(text(body, "confirm_password"))) {
            return answer(0, "Password and confirm password do not match.", null);
        }
        passwords.put(id, password);
        otps.remove(id);
        otpVerified.remove(id);
        return answer(1, "Password changed successfully.", null);
    }

    private MockResponse medicineList(JsonObject body) {
        int vendorId = body.get("vendor_id").getAsInt();
        if (vendorId < 1 || vendorId > companies.size()) {
            return answer(0, "Vendor not found.", null);
        }
        JsonArray ofVendor = new JsonArray();
        for (JsonElement medicine : filter(medicines, "medicine_title", text(body, "q"))) {
            if (medicine.getAsJsonObject().get("vendor_id").getAsInt() == vendorId) {
                JsonObject row = medicine.getAsJsonObject().deepCopy();
                if (row.has("medicine_image")) {
                    row.addProperty("medicine_image", url() + "images/" + text(row, "medicine_image"));
                }
                ofVendor.add(row);
            }
        }
        return answer(1, "Medicines.", page(ofVendor, body));
    }

    private MockResponse placeOrder(JsonObject body) {
        if (userBy("id", text(body, "user_id")) == null) {
            return answer(0, "Please login first.", null);
        }
        JsonArray lines = body.getAsJsonArray("order_details");
        if (lines == null || lines.size() == 0) {
            return answer(0, "Your cart is empty.", null);
        }
        if (text(body, "due_date").isEmpty()) {
            return answer(0, "Please choose a due date.", null);
        }
        for (JsonElement line : lines) {
            int medicineId = line.getAsJsonObject().get("medicine_id").getAsInt();
            for (JsonElement medicine : medicines) {
                if (medicine.getAsJsonObject().get("id").getAsInt() == medicineId) {
                    line.getAsJsonObject().add("medicine", medicine);
                }
            }
        }
        JsonObject order = body.deepCopy();
        order.addProperty("id", orders.size() + 1);
        order.addProperty("order_enum_status", 1);
        order.addProperty("created_display", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new java.util.Date()));
        try {
            order.addProperty("due_date_display", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(text(body, "due_date"))));
        } catch (java.text.ParseException e) {
            return answer(0, "Please choose a valid due date.", null);
        }
        orders.add(order);
        return answer(1, "Order placed successfully.", null);
    }

    private MockResponse orderList(JsonObject body) {
        JsonArray ofUser = new JsonArray();
        for (JsonObject order : orders) {
            if (text(order, "user_id").equals(text(body, "user_id"))) {
                ofUser.add(order);
            }
        }
        return answer(1, "Orders.", page(ofUser, body));
    }

    private MockResponse orderDetails(JsonObject body) {
        for (JsonObject order : orders) {
            if (text(order, "id").equals(text(body, "order_id"))) {
                return answer(1, "Order details.", order);
            }
        }
        return answer(0, "Order not found.", null);
    }

    /** Stores the uploaded file of that part, if one was sent, and gives the URL it is served at. */
    private String store(Multipart form, String part) {
        byte[] bytes = form.files.get(part);
        if (bytes == null) {
            return "";
        }
        String name = "image" + (images.size() + 1) + ".jpg";
        images.put(name, bytes);
        return url() + "images/" + name;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject user : users) {
            if (text(user, key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** Rows whose key contains the query, in any case; all rows for an empty query. */
    private static JsonArray filter(JsonArray rows, String key, String query) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (text(row.getAsJsonObject(), key).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Page "page" of ten rows, counting from 1. */
    private static JsonArray page(JsonArray rows, JsonObject body) {
        int from = Math.max(body.has("page") ? body.get("page").getAsInt() - 1 : 0, 0) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private MockResponse answer(int status, String message, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("message", message);
        if (data != null) {
            json.add("data", data);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString());
    }

    /** The text parts and the non-empty file parts of a multipart/form-data request. */
    private static class Multipart {
        final Map<String, String> texts = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Multipart(RecordedRequest request) {
            String type = request.getHeader("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
            String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = PART_FILE.matcher(part.substring(0, split));
                if (!file.find()) {
                    texts.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                } else if (!file.group(1).isEmpty() && content.length > 0) {
                    files.put(name.group(1), content);
                }
            }
        }

        String text(String name) {
            return texts.containsKey(name) ? texts.get(name).trim() : "";
        }
    }

    /** Runs the stand-in by itself: java backend.BackendStandIn [port], 8080 by default. */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + standIn.url());
        Thread.currentThread().join();
    }
}
