/*
 * Sends a registration form to the sign-up API as a multipart request and turns the outcome into
 * calls on the view. callSignUpApi first checks connectivity, then callSignUpApiInPresenter builds
 * one text part per field plus a certificate image part and enqueues the call. A progress
 * indicator is started before the request and stopped in both the response and failure callbacks.
 * Every server-side or network problem reaches the view as onSignUpUnSuccess, and only a missing
 * connection reaches it as onSignUpInternetError.
 */
package zenbero.com.zenbero.mvp.register.presenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import zenbero.com.zenbero.Common.application.ZenbeRoApplication;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.Common.utility.FileUtils;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.register.model.SignUpModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpPresenterImpl implements SignUpContractor.SignUpPresenter {

    /**
     * Used for the connectivity check, the progress indicator and error strings, so it must stay
     * alive until the callback runs.
     */
    Activity activity;
    SignUpContractor.SignUpView signUpView;

    public SignUpPresenterImpl(Activity activity, SignUpContractor.SignUpView signUpView) {
        this.signUpView = signUpView;
        this.activity = activity;
    }

    @Override
    public void callSignUpApi(String name, String email, String mobileNumber, String address, String city, String state, String pinCode, String password, String certificate) {
        try {
            // The returned instance is discarded; the call is made so that a NoInternetException
            // stops the flow before any request is built.
            ApiAdapter.getInstance(this.activity);
            callSignUpApiInPresenter(name,email,mobileNumber,address,city,state,pinCode,password,certificate);
        } catch (ApiAdapter.NoInternetException e) {
            signUpView.onSignUpInternetError();

        }
    }

    public void callSignUpApiInPresenter(String name, String email, String mobileNumber, String address, String city, String state, String pinCode, String password, String certificate){
        Log.e("filepath", "" + certificate);
        MultipartBody.Part body =null;
        // With no certificate an empty part is still sent under the same name, with an empty file
        // name, so the request always has the same set of parts.
        if (Utils.isEmptyOrNull(certificate)) {
            body = MultipartBody.Part.createFormData("certificate", "", RequestBody.create(MediaType.parse("image/*"), ""));
        } else {
            // Resolves the Uri string to a File so its name and contents can be uploaded.
            File file = FileUtils.getFile(
                    ZenbeRoApplication.getInstance(),
                    Uri.parse(certificate));
            RequestBody cert_file =
                    RequestBody.create(
                            MediaType.parse("image/*"), file);

            body =
                    MultipartBody.Part.createFormData("certificate",
                            file.getName(), cert_file);

        }

        RequestBody postName = RequestBody.create(
                MediaType.parse("text/plain"), name);
        RequestBody postMobileNumber = RequestBody.create(
                MediaType.parse("text/plain"), mobileNumber);
        RequestBody postPassword = RequestBody.create(
                MediaType.parse("text/plain"), password);
        RequestBody postEmail = RequestBody.create(
                MediaType.parse("text/plain"), email);
        RequestBody postAddress = RequestBody.create(
                MediaType.parse("text/plain"), address);
        RequestBody postCity = RequestBody.create(
                MediaType.parse("text/plain"), city);
        RequestBody postState = RequestBody.create(
                MediaType.parse("text/plain"), state);
        RequestBody postPinCode = RequestBody.create(
                MediaType.parse("text/plain"), pinCode);

        // Started here and stopped first thing in both callbacks, so every enqueued request ends
        // with exactly one stop.
        Progress.start(activity);
        // the password fills both the password and the confirm-password parts
        ApiAdapter.getApiService().signUpApi(body, postName, postEmail, postMobileNumber, postAddress, postCity, postState,
                postPinCode, postPassword, postPassword).enqueue(new Callback<SignUpModel>() {
            @Override
            public void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
                Progress.stop();
                try{
                    // The body is null when the response could not be read as a SignUpModel, which
                    // makes the next line throw and land in the NullPointerException handler.
                    final SignUpModel signUpModel=response.body();
                    String errorMsg = signUpModel.getMessage();
                    // Only status 1 counts as success; any other value passes the server's message
                    // to the view.
                    if(signUpModel.getStatus()==1){
                        signUpView.onSignUpSuccess(signUpModel);
                    }else {
                        signUpView.onSignUpUnSuccess(errorMsg);
                    }
                }catch (NullPointerException e){
                    // The server's own message is unavailable here, so a generic server-error
                    // string is shown instead.
                    signUpView.onSignUpUnSuccess(activity.getString(R.string.error_server));
                }

            }

            @Override
            public void onFailure(Call<SignUpModel> call, Throwable t) {
                Progress.stop();
                // Network failures and unparseable responses end here and get the same generic
                // message as a null body.
                signUpView.onSignUpUnSuccess(activity.getString(R.string.error_server));

            }
        });
    }
}
