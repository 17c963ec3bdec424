/*
 * Declares the sign-up contract, in which a presenter takes the registration form fields and
 * reports back to a view through one success and two failure callbacks.
 */
package zenbero.com.zenbero.mvp.register.presenter;

import zenbero.com.zenbero.mvp.register.model.SignUpModel;

public class SignUpContractor {

    public interface  SignUpView{
        void onSignUpSuccess(SignUpModel signUpModel);

        void onSignUpUnSuccess(String errorMsg);

        void onSignUpInternetError();
    }

    public interface SignUpPresenter{
        /**
         * The certificate argument is a Uri string of the chosen image; empty or null means no
         * file is attached.
         */
        void callSignUpApi(String name,String email,String mobileNumber,String address,String city,String state,String pinCode,String password,String certificate);
    }


}
