/*
 * Pairs the presenter calls for the three forgot-password steps (send an OTP to a mobile number,
 * verify the OTP for a user id, set the new password) with the view callbacks for them. Each step
 * reports one of three outcomes: success with the parsed model, failure with a message, or no
 * connection.
 */
package zenbero.com.zenbero.mvp.forgot_password.presenter;

import zenbero.com.zenbero.mvp.forgot_password.model.OtpVerifyModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SendOTPModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SetPasswordModel;

public interface ForgotPasswordContractor {

    interface ForgotPasswordPresenter {
        void callSentOtpApi(String mobile_number);

        void callOtpVerifyApi(int user_id, String otp);

        void callSetPasswordApi(int user_id, String password, String confirm_password);
    }


    interface ForgotPasswordView {


        void onSentOtpSuccess(SendOTPModel model);

        void onSentOtpUnSuccess(String errorString);

        void onSentOtpInternetError();

        void onOtpVerifySuccess(OtpVerifyModel model);

        void onOtpVerifyUnSuccess(String errorString);

        void onOtpVerifyInternetError();

        void onSetPasswordSuccess(SetPasswordModel model);

        void onSetPasswordUnSuccess(String errorString);

        void onSetPasswordInternetError();

    }


}
