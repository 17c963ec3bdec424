/*
 * String keys kept separately from Const. Several of them (user_id, order_id, vendor_id,
 * mobile_number) have the same values as request field names there, but the classes do not share
 * the constants, so changing one leaves the other unchanged.
 */
package zenbero.com.zenbero.Common.requestresponse;

public class ConstIntent {

    public static final String CONST_USER_ID = "user_id";
    public static final String CONST_TOTAL_QTY = "total_qty";
    public static final String CONST_MEDICINE_LIST = "medicine_list";
    public static final String CONST_ORDER_ID = "order_id";
    public static final String CONST_VENDOR_ID = "vendor_id";
    public static final String CONST_VENDOR_NAME = "vendor_name";
    public static final String CONST_VENDOR_IMAGE = "vendor_image";
    public static final String CONST_MOBILE_NUMBER = "mobile_number";
    public static final String CONST_IS_COME_FROM = "is_come_from";
    public static final String CONST_PRIVACY_POLICY = "privacy_policy";
    public static final String CONST_CONTACT_US = "contact_us";
}
