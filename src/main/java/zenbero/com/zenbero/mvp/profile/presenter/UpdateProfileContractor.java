/*
 * Pairs the profile-update presenter with the view it reports to: the presenter takes the form
 * values and image paths, and the view gets one callback for success, refusal or no connection.
 */
package zenbero.com.zenbero.mvp.profile.presenter;

import zenbero.com.zenbero.mvp.login.model.LoginModel;

public class UpdateProfileContractor {

    public interface UpdateProfilePresenter {
        void callUpdateProfileApi(String strName, String strEmail, String strMobileNumber, String strAddress, String strImgViewProfile, String strImgViewCertificate);
    }

    public interface UpdateProfileView {
        void onUpdateProfileSuccess(LoginModel loginModel);
        void onUpdateProfileUnSuccess(String strMessage);
        void onUpdateProfileInternetError();
    }

}
