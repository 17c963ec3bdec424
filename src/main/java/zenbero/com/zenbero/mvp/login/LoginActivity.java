/*
 * Login screen that reads a mobile number and password, validates them locally, and hands them to
 * LoginPresenterImpl, which reports back through the LoginView callbacks. On success the session
 * is stored through LoginManager. The user then goes either to the dashboard or back to the
 * caller, depending on LoginManager's guest-to-login flag. Continuing as a guest skips the server
 * and opens the dashboard after saving the guest flag. Other links open the forgot-password and
 * sign-up screens, and an eye icon toggles whether the password is shown.
 */
package zenbero.com.zenbero.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.forgot_password.ForgotPasswordActivity;
import zenbero.com.zenbero.mvp.login.model.LoginModel;
import zenbero.com.zenbero.mvp.login.presenter.LoginContractor;
import zenbero.com.zenbero.mvp.login.presenter.LoginPresenterImpl;
import zenbero.com.zenbero.mvp.register.SignUpActivity;

public class LoginActivity extends AppCompatActivity implements LoginContractor.LoginView {
    @BindView(R.id.edtTextUsername)
    EditText edtTextUsername;
    @BindView(R.id.edtTextPassword)
    EditText edtTextPassword;
    @BindView(R.id.imgViewEye)
    ImageView imgViewEye;
    @BindView(R.id.txtViewForgotPassword)
    TextView txtViewForgotPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.txtViewSignup)
    TextView txtViewSignup;

    /**
     * Built in onCreate after binding, with the activity passed as both context and view.
     */
    LoginPresenterImpl loginPresenterImpl;
    String phone, password;
    /**
     * isPasswordView tracks whether the password is currently shown as plain text; isGuestUser is
     * what gets saved to LoginManager as the guest flag.
     */
    Boolean isPasswordView = false, isGuestUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenterImpl = new LoginPresenterImpl(this, this);
    }

    @OnClick(R.id.btnLogin)
    public void onClickBtnLogin() {
        // Set false so that onLoginSuccess records a normal user for this path.
        isGuestUser = false;
        Utils.hideKeyboardIfOpen(LoginActivity.this);
        // Trimmed values are kept in fields because isValidate reads them there; a retry after a
        // connection error reruns this method and so rereads the inputs.
        phone = edtTextUsername.getText().toString().trim();
        password = edtTextPassword.getText().toString().trim();

        if (isValidate()) {
            loginPresenterImpl.callLoginApi(phone, password);

        }

    }

    @OnClick(R.id.txtViewContinueAsAGuestUser)
    public void onClickTxtViewContinueAsAGuestUser() {
        Utils.hideKeyboardIfOpen(LoginActivity.this);
        isGuestUser = true;
        // The guest flag is saved before leaving, and finish() removes the login screen from the
        // back stack.
        LoginManager.getInstance().saveIsGuestUser(isGuestUser);
        Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.txtViewForgotPassword)
    public void onClickForgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.txtViewSignup)
    public void onClickSignup() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.imgViewEye)
    public void onClickImgViewEyePass() {
        // A masking transformation hides the characters and null shows them; the flag and icon are
        // switched to match.
        if (isPasswordView) {
            edtTextPassword.setTransformationMethod(new PasswordTransformationMethod());
            // The cursor is placed back at the end of the text, for example at 6 for a
            // six-character password.
            int position = edtTextPassword.getText().toString().length();
            edtTextPassword.setSelection(position);
            isPasswordView = false;
            imgViewEye.setImageResource(R.mipmap.ic_eye);
        } else {
            edtTextPassword.setTransformationMethod(null);
            int position = edtTextPassword.getText().toString().length();
            edtTextPassword.setSelection(position);
            isPasswordView = true;
            imgViewEye.setImageResource(R.mipmap.ic_eye_close);

        }
    }


    @Override
    public void onLoginSuccess(LoginModel loginModel) {
        // Set when a guest opened this screen from inside the app. The screen then just closes
        // back to where the guest was, instead of starting a new dashboard, with RESULT_OK so
        // that the cart clears the flag.
        if (LoginManager.getInstance().getWhenGuestUserGoToLogin()) {
            LoginManager.getInstance().createLoginSession(loginModel.getData());
            LoginManager.getInstance().saveIsGuestUser(false);
            setResult(RESULT_OK);
            finish();
        } else {
            // This path does not call finish(), so the login screen stays beneath the dashboard.
            LoginManager.getInstance().createLoginSession(loginModel.getData());
            LoginManager.getInstance().saveIsGuestUser(isGuestUser);
            Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onLoginUnSuccess(String string) {
        AlertDialogHelper.showMessage(LoginActivity.this, string);
    }

    @Override
    public void onLoginInternetError() {
        // The retry listener reruns the whole button flow, including validation.
        AlertDialogHelper.alertInternetError(LoginActivity.this, onRetryLoginApi);
    }

    OnClickInterface onRetryLoginApi = new OnClickInterface() {
        @Override
        public void onClick() {
            onClickBtnLogin();
        }
    };

    private boolean isValidate() {
        // Checks run in order, and the first failure shows its message and stops. For example,
        // "12345" passes the empty check but fails the length check with the 10-digit message.
        if (Utils.isEmptyOrNull(phone)) {
            AlertDialogHelper.showMessage(LoginActivity.this, "Please enter mobile number.");
            return false;
        } else if (phone.length() != 10) {
            AlertDialogHelper.showMessage(LoginActivity.this, "Please enter 10 digit mobile number.");
            return false;

        } else if (Utils.isEmptyOrNull(password)) {
            AlertDialogHelper.showMessage(LoginActivity.this, "Please enter password.");
            return false;
        }
        return true;
    }
}
