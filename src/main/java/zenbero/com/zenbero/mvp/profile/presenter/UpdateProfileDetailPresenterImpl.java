/*
 * Sends the edited profile as a multipart request and reports the outcome to an UpdateProfileView.
 * callUpdateProfileApi first checks connectivity through ApiAdapter.getInstance and then hands off
 * to callUpdateProfileApiInPresenter. That method builds image and text parts, shows a progress
 * indicator and enqueues the call. The asynchronous callbacks stop the progress indicator and map
 * the reply to success, a server message or a generic server error.
 */
package zenbero.com.zenbero.mvp.profile.presenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import zenbero.com.zenbero.Common.application.ZenbeRoApplication;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.Common.utility.FileUtils;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.login.model.LoginModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileDetailPresenterImpl implements UpdateProfileContractor.UpdateProfilePresenter {
    UpdateProfileContractor.UpdateProfileView updateProfileView;
    Activity activity;

    /**
     * The activity is needed for ApiAdapter, the progress indicator and string resource lookups.
     */
    public UpdateProfileDetailPresenterImpl(Activity activity, UpdateProfileContractor.UpdateProfileView updateProfileView) {
        this.updateProfileView = updateProfileView;
        this.activity = activity;
    }

    @Override
    public void callUpdateProfileApi(String strName, String strEmail, String strMobileNumber, String strAddress, String strImgViewProfile, String strImgViewCertificate) {

        try {
            // The returned adapter is not used; the call is made only so a NoInternetException can
            // stop the request before any parts are built.
            ApiAdapter.getInstance(activity);
            callUpdateProfileApiInPresenter(strName,strEmail,strMobileNumber,strAddress, strImgViewProfile, strImgViewCertificate);
        } catch (ApiAdapter.NoInternetException e) {
            updateProfileView.onUpdateProfileInternetError();
        }
    }
    /**
     * Calling this method directly skips the connectivity check made in callUpdateProfileApi.
     */
    public void callUpdateProfileApiInPresenter(String strName, String strEmail, String strMobileNumber, String strAddress, String strImgViewProfile, String strImgViewCertificate) {

        MultipartBody.Part emptyProfilePicPart = null;
        // The file part and the empty part are kept apart; which of the two is passed later
        // depends on the same emptiness check.
        MultipartBody.Part profilePicPart = null;

        Log.e("profilePath" ,""+strImgViewProfile);
        Log.e("certificatePath" ,""+strImgViewCertificate);


        if(!Utils.isEmptyOrNull(strImgViewProfile)) {
            // The path is a URI string, which FileUtils resolves to a File using the application
            // context.
            File file = FileUtils.getFile(ZenbeRoApplication.getInstance(), Uri.parse(strImgViewProfile));
            // create RequestBody instance from file
            final RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            profilePicPart = MultipartBody.Part.createFormData("profile_pic", file.getName(), requestFile);
        }else{
            // With no image chosen, a profile_pic part with an empty file name and a zero-length
            // body is still sent, so the field is present in the form.
            emptyProfilePicPart = MultipartBody.Part.createFormData("profile_pic", "", RequestBody.create(MediaType.parse("image/*"), ""));
        }
        MultipartBody.Part emptyCertificatePart = null;
        MultipartBody.Part certificatePart = null;
        if(!Utils.isEmptyOrNull(strImgViewCertificate)) {
            File file = FileUtils.getFile(ZenbeRoApplication.getInstance(), Uri.parse(strImgViewCertificate));
            // create RequestBody instance from file
            final RequestBody requestFile2 =
                    RequestBody.create(MediaType.parse("image/*"), file);

            certificatePart = MultipartBody.Part.createFormData("certificate", file.getName(), requestFile2);
        }else{
            // The certificate follows the same rule: with no path, an empty certificate part
            // stands in for the file.
            emptyCertificatePart = MultipartBody.Part.createFormData("certificate", "", RequestBody.create(MediaType.parse("image/*"), ""));
        }


        // User id, city and pin code come from the stored login data, not from the form.
        LoginManager loginManager = new LoginManager();
        // add another part within the multipart request
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), strName);
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), strEmail);
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), strMobileNumber);
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), strAddress);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(loginManager.getUserData().getId()));
        RequestBody city = RequestBody.create(MediaType.parse("text/plain"), loginManager.getUserData().getCity());
        RequestBody pinCode = RequestBody.create(MediaType.parse("text/plain"), loginManager.getUserData().getPinCode());
        // The progress indicator starts before the call is enqueued, and each of the two callbacks
        // stops it.
        Progress.start(activity);
        Call<LoginModel> call = null;
        // The four branches repeat the emptiness checks above, so each argument is the part that
        // was actually built and never null. For example, a profile path with an empty certificate
        // path takes the second branch, which pairs profilePicPart with emptyCertificatePart.
        if(!Utils.isEmptyOrNull(strImgViewProfile)&&!Utils.isEmptyOrNull(strImgViewCertificate)) {
            call = ApiAdapter.getApiService().profileUpdate(profilePicPart, certificatePart, name, email, mobile, address, userId, city, pinCode);
        }else if(!Utils.isEmptyOrNull(strImgViewProfile)){
            call = ApiAdapter.getApiService().profileUpdate(profilePicPart, emptyCertificatePart, name, email, mobile, address, userId, city, pinCode);
        }else if(!Utils.isEmptyOrNull(strImgViewCertificate)){
            call = ApiAdapter.getApiService().profileUpdate(emptyProfilePicPart, certificatePart, name, email, mobile, address, userId, city, pinCode);
        }else{
            call = ApiAdapter.getApiService().profileUpdate(emptyProfilePicPart, emptyCertificatePart, name, email, mobile, address, userId, city, pinCode);
        }
        // enqueue returns at once, and the view hears the result only through one of these
        // callbacks.
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                Progress.stop();
                try {
                    // Retrofit returns a null body for non-success HTTP codes, so getMessage then
                    // throws and the catch below reports a generic server error.
                    LoginModel loginModel = response.body();
                    String strMsg = loginModel.getMessage();
                    // Only status 1 counts as success; any other value passes the server's own
                    // message to the view.
                    if (loginModel.getStatus() == 1) {
                        updateProfileView.onUpdateProfileSuccess(loginModel);
                    } else {
                        updateProfileView.onUpdateProfileUnSuccess(strMsg);
                    }
                } catch (NullPointerException nullPointerException) {
                    String strMsg = activity.getString(R.string.error_server);
                    updateProfileView.onUpdateProfileUnSuccess(strMsg);
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Network errors and unreadable replies end here and get the same generic server
                // error as a null body.
                Progress.stop();
                String strMsg = activity.getString(R.string.error_server);
                updateProfileView.onUpdateProfileUnSuccess(strMsg);
            }
        });
    }
}
