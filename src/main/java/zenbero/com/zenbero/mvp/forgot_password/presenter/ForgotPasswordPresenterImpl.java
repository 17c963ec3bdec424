/*
 * Runs the three network requests of the forgot-password flow and reports each result to the view
 * through the contract callbacks. Each public method first calls ApiAdapter.getInstance only as a
 * connectivity check. A NoInternetException becomes that step's internet-error callback, and
 * nothing is sent. Otherwise a private helper shows the progress indicator, posts a JSON body
 * asynchronously, stops the indicator in either callback, and maps the reply to success or
 * failure. The activity and view given to the constructor are held and used from every callback.
 */
package zenbero.com.zenbero.mvp.forgot_password.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.forgot_password.model.OtpVerifyModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SendOTPModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SetPasswordModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordPresenterImpl implements ForgotPasswordContractor.ForgotPasswordPresenter {

    /**
     * Serves as the context for the connectivity check and the progress indicator, and as the
     * source of the server_error text.
     */
    Activity activity;
    ForgotPasswordContractor.ForgotPasswordView forgotPasswordView;


    public ForgotPasswordPresenterImpl(Activity activity, ForgotPasswordContractor.ForgotPasswordView forgotPasswordView) {
        this.activity = activity;
        this.forgotPasswordView = forgotPasswordView;
    }


    @Override
    public void callSentOtpApi(String mobile_number) {
        try {
            // The returned instance is discarded; the call matters only for the
            // NoInternetException it may throw, in which case no request is made and the progress
            // indicator is never shown.
            ApiAdapter.getInstance(activity);
            callSendOTPApiInPresenter(mobile_number);
        } catch (ApiAdapter.NoInternetException e) {
            forgotPasswordView.onSentOtpInternetError();
        }
    }

    @Override
    public void callOtpVerifyApi(int user_id, String otp) {
        try {
            ApiAdapter.getInstance(activity);
            callOTPVerifyApiInPresenter(user_id, otp);
        } catch (ApiAdapter.NoInternetException e) {
            forgotPasswordView.onOtpVerifyInternetError();
        }
    }

    @Override
    public void callSetPasswordApi(int user_id, String password, String confirm_password) {
        try {
            ApiAdapter.getInstance(activity);
            callSetPasswordApiInPresenter(user_id, password, confirm_password);
        } catch (ApiAdapter.NoInternetException e) {
            forgotPasswordView.onSetPasswordInternetError();
        }
    }


    private void callSendOTPApiInPresenter(final String mobile_number) {
        // Started before the request and stopped in both onResponse and onFailure, so every
        // completed call ends with the indicator hidden.
        Progress.start(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request is still sent with
            // whatever fields were added.
            jsonObject.put("mobile_number", mobile_number);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text, for example {"mobile_number":"9876543210"}, sent with a UTF-8
        // JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Call<SendOTPModel> sendOTPModelCall = ApiAdapter
                .getApiService()
                .sendOtpApi("application/json", "no-cache", body);

        // enqueue returns at once; the view learns the outcome only through these callbacks, which
        // run later.
        sendOTPModelCall.enqueue(new Callback<SendOTPModel>() {
            @Override
            public void onResponse(Call<SendOTPModel> call, Response<SendOTPModel> response) {
                Progress.stop();
                try {
                    SendOTPModel smodel = response.body();
                    // A status of 1 is the only success, and any other value passes the server's
                    // message on. An HTTP error leaves response.body() null, so getStatus() throws
                    // NullPointerException, which the catch below reports as the generic server
                    // error.
                    if (smodel.getStatus() == 1) {
                        forgotPasswordView.onSentOtpSuccess(smodel);
                    } else {
                        forgotPasswordView.onSentOtpUnSuccess(smodel.getMessage());
                    }
                } catch (NullPointerException ignored) {
                    forgotPasswordView.onSentOtpUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<SendOTPModel> call, Throwable t) {
                Progress.stop();
                // Transport failures go to the same unsuccessful callback with server_error, not
                // to the internet-error callback, which only the pre-request check uses.
                forgotPasswordView.onSentOtpUnSuccess(activity.getString(R.string.server_error));
            }
        });

    }

    private void callOTPVerifyApiInPresenter(final int user_id, final String otp) {
        Progress.start(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            // user_id goes in as a JSON number and otp as a string, for example
            // {"user_id":42,"otp":"1234"}.
            jsonObject.put("user_id", user_id);
            jsonObject.put("otp", otp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Call<OtpVerifyModel> otpVerifyModelCall = ApiAdapter
                .getApiService()
                .otpVrifyApi("application/json", "no-cache", body);

        otpVerifyModelCall.enqueue(new Callback<OtpVerifyModel>() {
            @Override
            public void onResponse(Call<OtpVerifyModel> call, Response<OtpVerifyModel> response) {
                Progress.stop();
                try {
                    OtpVerifyModel smodel = response.body();
                    // The same rule as the send step applies: 1 is success, and a null body ends
                    // in the catch.
                    if (smodel.getStatus() == 1) {
                        forgotPasswordView.onOtpVerifySuccess(smodel);
                    } else {
                        forgotPasswordView.onOtpVerifyUnSuccess(smodel.getMessage());
                    }
                } catch (NullPointerException ignored) {
                    forgotPasswordView.onOtpVerifyUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<OtpVerifyModel> call, Throwable t) {
                Progress.stop();
                forgotPasswordView.onOtpVerifyUnSuccess(activity.getString(R.string.server_error));
            }
        });

    }

    private void callSetPasswordApiInPresenter(int user_id, String password, String confPassword) {
        Progress.start(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("password", password);
            // Both passwords are sent as given; this presenter does not compare them.
            jsonObject.put("confirm_password", confPassword);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Call<SetPasswordModel> setPasswordModelCall = ApiAdapter
                .getApiService()
                .setPasswordApi("application/json", "no-cache", body);

        setPasswordModelCall.enqueue(new Callback<SetPasswordModel>() {
            @Override
            public void onResponse(Call<SetPasswordModel> call, Response<SetPasswordModel> response) {
                Progress.stop();
                try {
                    SetPasswordModel smodel = response.body();
                    if (smodel.getStatus() == 1) {
                        forgotPasswordView.onSetPasswordSuccess(smodel);
                    } else {
                        forgotPasswordView.onSetPasswordUnSuccess(smodel.getMessage());
                    }
                } catch (NullPointerException ignored) {
                    forgotPasswordView.onSetPasswordUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<SetPasswordModel> call, Throwable t) {
                Progress.stop();
                forgotPasswordView.onSetPasswordUnSuccess(activity.getString(R.string.server_error));
            }
        });

    }

}
