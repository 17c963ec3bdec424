/*
 * Pairs a login view's three result callbacks with a presenter contract whose single method starts
 * a login call from a mobile number and password.
 */
package zenbero.com.zenbero.mvp.login.presenter;

import zenbero.com.zenbero.mvp.login.model.LoginModel;

public class LoginContractor {
    public interface LoginView{
        void onLoginSuccess(LoginModel loginModel);

        void onLoginUnSuccess(String message);

        void onLoginInternetError();
    }



    public interface LoginPresenter{
        void callLoginApi(String mobileNumber, String password);
    }
}
