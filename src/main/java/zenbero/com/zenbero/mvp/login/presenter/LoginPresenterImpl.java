/*
 * Runs the login request for the login screen. callLoginApi first lets ApiAdapter.getInstance
 * check connectivity, then builds a JSON body with the mobile number and password, shows a
 * progress indicator and sends the request asynchronously. The callback stops the indicator and
 * routes the parsed reply to the view: status 1 counts as success, any other status passes the
 * server's message on, and a missing body or a network failure yields the server_error string.
 */
package zenbero.com.zenbero.mvp.login.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.login.model.LoginModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginContractor.LoginPresenter {

    Activity activity;
    LoginContractor.LoginView loginView;

    public LoginPresenterImpl(Activity activity, LoginContractor.LoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
    }

    @Override
    public void callLoginApi(String mobileNumber, String password) {
        try {
            // Throws NoInternetException when offline, so no request is sent.
            ApiAdapter.getInstance(activity);
            callLoginApiInPresenter(mobileNumber, password);
        } catch (ApiAdapter.NoInternetException e) {
            loginView.onLoginInternetError();
        }
    }

    private void callLoginApiInPresenter(String mobileNumber, String password) {
        // Started here and stopped at the top of both callbacks, so the indicator closes whether
        // the call returns or fails.
        Progress.start(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile_number", mobileNumber);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The charset in the media type tells the server that the JSON text is UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        ApiAdapter.getApiService().loginApi("application/json", "no-cache", body).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                Progress.stop();
                try {
                    LoginModel loginModel = response.body();
                    // Unboxing happens here, so a null body or a null status throws
                    // NullPointerException, which the catch below turns into the server_error
                    // message.
                    if (loginModel.getStatus() == 1) {
                        loginView.onLoginSuccess(loginModel);
                    } else {
                        loginView.onLoginUnSuccess(loginModel.getMessage());
                    }
                } catch (NullPointerException e) {
                    loginView.onLoginUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Progress.stop();
                loginView.onLoginUnSuccess(activity.getString(R.string.server_error));
            }
        });
    }
}
