/*
 * Holds the shared constants of the network layer: the base URL, field names used as multipart
 * part names and as JSON keys, identifiers for fragments, and numeric order statuses. Every member
 * is static final with a literal value, so it is a compile-time constant. That is what lets
 * ApiService use these names inside its annotations, which accept only constants. Callers get the
 * values inlined at compile time.
 */
package zenbero.com.zenbero.Common.requestresponse;

public class Const {
    public static final String APP_KEY = "APPKEY";
    public static final String APP_KEY_VALUE = "YOUR_APP_KEY";
    public static final String VALUE_ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";
    public static final String VALUE_USER_TYPE = "customer";

    /**
     * Retrofit requires a base URL that ends in a slash. The ApiService paths have no leading
     * slash, so api/users/login.json is appended after this address.
     */
    public static final String Base_URL = "https://203.0.113.10/";

    public static final String PARAM_NAME = "name";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_MOBILE_NUMBER = "mobile_number";
    public static final String PARAM_ADDRESS = "address";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_STATE = "state";
    public static final String PARAM_PIN_CODE = "pin_code";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_CONFIRM_PASSWORD = "confirm_password";
    public static final String PARAM_PROFILE_PIC = "profile_pic";
    /**
     * This has the same value as PARAM_MOBILE_NUMBER, so a field named by either constant reaches
     * the server as mobile_number.
     */
    public static final String PARAM_PHONE = "mobile_number";
    public static final String PARAM_CERTIFICATE = "certificate";
    public static final String PARAM_OTP = "otp";

    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_Q = "q";
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_VENDOR_ID = "vendor_id";
    public static final String PARAM_PAGE = "page";

    public static final String ORDER_HISTORY_FRAGMENT = "historyFragment";
    public static final String DASHBOARD_FRAGMENT = "dashboardFragment";
    public static final String ORDER_CONTACT_US_FRAGMENT = "contactUsFragment";
    public static final String PROFILE_FRAGMENT = "profileFragment";
    public static final String ORDER_HISTORY_DETAIL_FRAGMENT = "orderHistoryDetailFragment";

    /**
     * Order status codes: placed is 1, on the way is 2 and delivered is 3. Any code that compares
     * statuses must use exactly these integers.
     */
    public static final int KEY_PARAM_PLACED = 1;
    public static final int KEY_PARAM_ON_THE_WAY = 2;
    public static final int KEY_PARAM_DELIVERED = 3;

    public static final String KEY_NAME = "name";
    public static final String KEY_MEDICINE_ID = "medicine_id";
    public static final String KEY_MEDICINE_QTY = "medicine_quantity";
    public static final String KEY_MEDICINE_PRICE = "medicine_price";
    public static final String KEY_DISCOUNT_APPLIED = "discount_applied";
    public static final String KEY_TOTAL_PRICE = "total_price";
    public static final String KEY_TOTAL_QTY = "total_quantity";
    /**
     * The list of ordered items is sent under the key order_details, so this constant's name and
     * its wire name differ.
     */
    public static final String KEY_JSON_ARRAY_MEDICINE_LIST = "order_details";
    public static final String KEY_GRAND_TOTAL = "grand_total";
    public static final String KEY_ADMIN_ID = "admin_id";
    public static final String KEY_DUE_DATE = "due_date";
    public static final String KEY_ID = "id";
}
