/*
 * Final step of the password reset, where the user sets a new password for the id passed in as
 * "user_id". Save reads and trims both fields, validates them in order, and then sends the id and
 * both values through the presenter. Success shows the server message, opens LoginActivity and
 * closes this screen. Failure shows the message. An internet error offers a retry that repeats the
 * whole save. Two eye icons toggle masking on each field independently. The OTP callbacks of the
 * shared view interface are left empty here.
 */
package zenbero.com.zenbero.mvp.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.forgot_password.model.OtpVerifyModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SendOTPModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SetPasswordModel;
import zenbero.com.zenbero.mvp.forgot_password.presenter.ForgotPasswordContractor;
import zenbero.com.zenbero.mvp.forgot_password.presenter.ForgotPasswordPresenterImpl;
import zenbero.com.zenbero.mvp.login.LoginActivity;

public class SetPasswordActivity extends AppCompatActivity implements ForgotPasswordContractor.ForgotPasswordView {

    @BindView(R.id.edtTextPassword)
    EditText edtTextPassword;
    @BindView(R.id.edtTextConfirmPassword)
    EditText edtTextConfirmPassword;
    @BindView(R.id.imgViewEyePass)
    ImageView imgViewEyePass;
    @BindView(R.id.imgViewEyeConfirmPass)
    ImageView imgViewEyeConfirmPass;

    ForgotPasswordPresenterImpl forgotPasswordPresenterImpl;

    /**
     * Each flag tracks whether its field currently shows plain text. Starting at false means the
     * first tap reveals it.
     */
    Boolean isPasswordView = false;
    Boolean isPasswordViewForConfirm = false;

    String password;
    String confirmPassword;
    /**
     * Stays 0 if the intent carries no "user_id" extra.
     */
    int userID;

    // Interface For Send Password RE-TRY
    OnClickInterface onRetrySetPasswod = new OnClickInterface() {
        @Override
        public void onClick() {
            // Re-reads both fields, so edits made before retrying are what get sent.
            onClickBtnSave();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // Runs before any click can happen, so userID is set before a save request.
        getIntentData();
        // Presenter Call
        forgotPasswordPresenterImpl = new ForgotPasswordPresenterImpl(this, this);
    }

    /**
     * CALLBACK METHOD FOR REQUESTING SET PASSWORD API
     *
     * @param setPasswordModel
     */
    @Override
    public void onSetPasswordSuccess(SetPasswordModel setPasswordModel) {

        Toast.makeText(this, setPasswordModel.getMessage(), Toast.LENGTH_LONG).show();
        Intent intentLogin = new Intent(this, LoginActivity.class);
        startActivity(intentLogin);
        // Finishing removes this screen, so going back from the login screen does not return to
        // the password form.
        finish();

    }

    /**
     * CALLBACK METHOD FOR REQUESTING SET PASSWORD API
     *
     * @param message
     */
    @Override
    public void onSetPasswordUnSuccess(String message) {
        AlertDialogHelper.showMessage(this, message);
    }

    @Override
    public void onSetPasswordInternetError() {
        // The retry repeats onClickBtnSave in full, including validation.
        AlertDialogHelper.alertInternetError(this, onRetrySetPasswod);
    }

    // part of ForgotPassword Activity
    @Override
    public void onSentOtpSuccess(SendOTPModel sendOTPModel) {

    }

    // part of ForgotPassword Activity
    @Override
    public void onSentOtpUnSuccess(String message) {

    }

    // part of ForgotPassword Activity
    @Override
    public void onSentOtpInternetError() {

    }

    // part of ForgotPassword Activity
    @Override
    public void onOtpVerifySuccess(OtpVerifyModel otpVerifyModel) {

    }

    // part of ForgotPassword Activity
    @Override
    public void onOtpVerifyUnSuccess(String message) {

    }

    // part of ForgotPassword Activity
    @Override
    public void onOtpVerifyInternetError() {

    }

    /**
     * Click event of Back button
     */
    @OnClick(R.id.imgViewBack)
    public void onClickBack() {
        finish();
    }

    /**
     * Click event of Save button
     */
    @OnClick(R.id.btnSave)
    public void onClickBtnSave() {

        Utils.hideKeyboardIfOpen(this);

        // Get value from EditText
        password = edtTextPassword.getText().toString().trim();
        // Both values are trimmed, so " abc " and "abc" count as the same password in validation
        // and in the request.
        confirmPassword = edtTextConfirmPassword.getText().toString().trim();

        // isValidate reads the two fields assigned just above, so they must be read first.
        if (isValidate()) {
            forgotPasswordPresenterImpl.callSetPasswordApi(userID, password, confirmPassword);
        }
    }

    /**
     * Click event for change visibility of Password to password text
     */
    @OnClick(R.id.imgViewEyePass)
    public void onClickImgViewEyePass() {

        // Masked and plain modes swap on each tap, and the icon shows the opposite action to the
        // current state.
        if (isPasswordView) {
            // Hide Password
            edtTextPassword.setTransformationMethod(new PasswordTransformationMethod());
            int pos1 = edtTextPassword.getText().toString().length();
            // Moves the cursor to the end after the display mode changes. With "abc12", the cursor
            // lands at position 5.
            edtTextPassword.setSelection(pos1);

            isPasswordView = false;
            imgViewEyePass.setImageResource(R.mipmap.ic_eye);
        } else {
            // Show Password
            edtTextPassword.setTransformationMethod(null);
            int pos1 = edtTextPassword.getText().toString().length();
            edtTextPassword.setSelection(pos1);

            isPasswordView = true;
            imgViewEyePass.setImageResource(R.mipmap.ic_eye_close);
        }
    }

    /**
     * Click event for change visibility of Confirm Password to password text
     */
    @OnClick(R.id.imgViewEyeConfirmPass)
    public void onClickImgViewEyePassConfirm() {

        // Mirrors the password toggle, but uses its own flag, so the two fields can be in
        // different modes.
        if (isPasswordViewForConfirm) {

            // Hide Password
            edtTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
            int pos1 = edtTextConfirmPassword.getText().toString().length();
            edtTextConfirmPassword.setSelection(pos1);

            isPasswordViewForConfirm = false;
            imgViewEyeConfirmPass.setImageResource(R.mipmap.ic_eye);

        } else {
            // Show Password
            edtTextConfirmPassword.setTransformationMethod(null);
            int pos1 = edtTextConfirmPassword.getText().toString().length();
            edtTextConfirmPassword.setSelection(pos1);

            isPasswordViewForConfirm = true;
            imgViewEyeConfirmPass.setImageResource(R.mipmap.ic_eye_close);

        }
    }

    private void getIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("user_id")) {
                // If the extra holds a non-int value, getIntExtra gives 0, the same as a missing
                // extra.
                userID = intent.getIntExtra("user_id", 0);
            }
        }
    }

    /**
     * check Password and Confirm Password is validate or not
     */
    public boolean isValidate() {

        // Checks run in order, and only the first failure is shown. "abc" with "abd" reaches the
        // mismatch message. The comparison is case-sensitive and sets no length rule.
        if (Utils.isEmptyOrNull(password)) {
            AlertDialogHelper.showMessage(this, "Please enter password.");
        } else if (Utils.isEmptyOrNull(confirmPassword)) {
            AlertDialogHelper.showMessage(this, "Please enter confirm password.");
        } else if (!password.equals(confirmPassword)) {
            AlertDialogHelper.showMessage(this, "Your password and confirm password does not match.");
        } else {
            return true;
        }
        return false;
    }
}
