package zenbero.com.zenbero.mvp.register.presenter;

import zenbero.com.zenbero.mvp.register.model.SignUpModel;

/**
 * View and presenter contracts for sign-up; the presenter reports every outcome back through
 * exactly one SignUpView callback.
 */
public class SignUpContractor {

    public interface  SignUpView{
        void onSignUpSuccess(SignUpModel signUpModel);

        void onSignUpUnSuccess(String errorMsg);

        void onSignUpInternetError();
    }

    public interface SignUpPresenter{
        void callSignUpApi(String custName,String custAddress,String custPhone,String custMobile,String custFax,String custEmail,String custAddress1,String custAddress2,String certificate);
    }


}
