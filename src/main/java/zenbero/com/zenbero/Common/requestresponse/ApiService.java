/*
 * Declares the backend endpoints for Retrofit, which generates the implementation. Each method
 * returns a Call that has not run yet, and the caller must execute it or enqueue it. All paths are
 * relative, so they resolve against the base URL given to the Retrofit builder. Two request styles
 * appear. Registration and profile editing send multipart uploads, with each field as its own part
 * named by a Const key. The other endpoints are plain POSTs that take their headers per call and a
 * RequestBody that the caller builds.
 */
package zenbero.com.zenbero.Common.requestresponse;

import zenbero.com.zenbero.mvp.cart.model.PlaceOrderModel;
import zenbero.com.zenbero.mvp.dashboard.model.CompaniesModel;
import zenbero.com.zenbero.mvp.forgot_password.model.OtpVerifyModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SendOTPModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SetPasswordModel;
import zenbero.com.zenbero.mvp.login.model.LoginModel;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;
import zenbero.com.zenbero.mvp.order_history.model.OrderHistoryModel;
import zenbero.com.zenbero.mvp.order_history_detail.model.OrderHistoryDetailModel;
import zenbero.com.zenbero.mvp.register.model.SignUpModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * The picture part has no name in its annotation because a MultipartBody.Part carries its own
     * form-data name and filename. The remaining fields go as text parts named by Const keys.
     */
    @POST("api/users/register.json")
    @Multipart
    Call<SignUpModel> signUpApi(
            @Part MultipartBody.Part profilePic,
            @Part(Const.PARAM_NAME) RequestBody name,
            @Part(Const.PARAM_EMAIL) RequestBody email,
            @Part(Const.PARAM_MOBILE_NUMBER) RequestBody mobNumber,
            @Part(Const.PARAM_ADDRESS) RequestBody address,
            @Part(Const.PARAM_CITY) RequestBody city,
            @Part(Const.PARAM_STATE) RequestBody state,
            @Part(Const.PARAM_PIN_CODE) RequestBody pinCode,
            @Part(Const.PARAM_PASSWORD) RequestBody password,
            @Part(Const.PARAM_CONFIRM_PASSWORD) RequestBody confirmPassword);

    /**
     * Content-Type and Cache-Control are not fixed here. Every call site must pass them, along
     * with a body it has already encoded in the matching format.
     */
    @POST("api/users/login.json")
    Call<LoginModel> loginApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/users/verifyOtp.json")
    Call<OtpVerifyModel> otpVrifyApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/users/forgotPassword.json")
    Call<SendOTPModel> sendOtpApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/users/setPassword.json")
    Call<SetPasswordModel> setPasswordApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    /**
     * This posts to the same orderList path and expects the same model as orderHistoryApi below,
     * so the two calls are identical at the HTTP level.
     */
    @POST("api/vendors/orderList.json")
    Call<OrderHistoryModel> orderHistory(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/vendors/listing.json")
    Call<CompaniesModel> companiesApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/vendors/getMedicineList.json")
    Call<MedicineListModel> medicineListApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/vendors/placeOrder.json")
    Call<PlaceOrderModel> placeOrder(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    @POST("api/vendors/orderList.json")
    Call<OrderHistoryModel> orderHistoryApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    /**
     * The order to look up must be named inside the caller-built body. The interface adds no
     * parameters of its own beyond the two headers.
     */
    @POST("api/vendors/orderDetails.json")
    Call<OrderHistoryDetailModel> orderHistoryDetailApi(
            @Header("Content-Type") String contentType,
            @Header("Cache-Control") String cacheControl,
            @Body RequestBody body);

    /**
     * This returns LoginModel, the same response type as login. The phone number goes under
     * PARAM_PHONE, whose value matches PARAM_MOBILE_NUMBER, so both registration and editing send
     * it as mobile_number. Retrofit leaves out any part whose argument is null, so a null picture
     * or certificate is simply not sent.
     */
    @POST("api/users/edit.json")
    @Multipart
    Call<LoginModel> profileUpdate(
            @Part MultipartBody.Part profilePic,
            @Part MultipartBody.Part certificate,
            @Part(Const.PARAM_NAME) RequestBody name,
            @Part(Const.PARAM_EMAIL) RequestBody email,
            @Part(Const.PARAM_PHONE) RequestBody phone,
            @Part(Const.PARAM_ADDRESS) RequestBody address,
            @Part(Const.PARAM_USER_ID) RequestBody user_id,
            @Part(Const.PARAM_CITY) RequestBody city,
            @Part(Const.PARAM_PIN_CODE) RequestBody pinCode
            );
}
