/*
 * Connects LoginActivity to its layout by finding its input fields, eye icon, links and login
 * button by id and storing them in the activity's fields. Clicks on five views are sent to the
 * matching activity methods. All lookups happen in the constructor and fail at once if a required
 * view is missing. unbind() clears the activity's fields and every listener, and it may run only
 * once.
 */
package zenbero.com.zenbero.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); its null value is how a second unbind() is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the listeners; txtViewContinueAsAGuestUserView is the only
     * handle to that view, since the activity has no field for it.
     */
    private View imgViewEyeView;
    private View txtViewForgotPasswordView;
    private View btnLoginView;
    private View txtViewSignupView;
    private View txtViewContinueAsAGuestUserView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so it must run after setContentView, as
        // LoginActivity.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field if the id is absent or the
        // view is not of the expected type.
        target.edtTextUsername = Utils.findRequiredViewAsType(source, R.id.edtTextUsername, "field 'edtTextUsername'", EditText.class);
        target.edtTextPassword = Utils.findRequiredViewAsType(source, R.id.edtTextPassword, "field 'edtTextPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgViewEye, "field 'imgViewEye' and method 'onClickImgViewEyePass'");
        target.imgViewEye = Utils.castView(view, R.id.imgViewEye, "field 'imgViewEye'", ImageView.class);
        imgViewEyeView = view;
        // The debouncing listener drops a repeated click that arrives before the earlier one is
        // handled, then calls the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImgViewEyePass();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtViewForgotPassword, "field 'txtViewForgotPassword' and method 'onClickForgotPassword'");
        target.txtViewForgotPassword = Utils.castView(view, R.id.txtViewForgotPassword, "field 'txtViewForgotPassword'", TextView.class);
        txtViewForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForgotPassword();
            }
        });
        // A tap reaches onClickBtnLogin only through this listener, while the internet-error retry
        // calls that method directly.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickBtnLogin'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtViewSignup, "field 'txtViewSignup' and method 'onClickSignup'");
        target.txtViewSignup = Utils.castView(view, R.id.txtViewSignup, "field 'txtViewSignup'", TextView.class);
        txtViewSignupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignup();
            }
        });
        // Bound for clicks only, with no activity field.
        view = Utils.findRequiredView(source, R.id.txtViewContinueAsAGuestUser, "method 'onClickTxtViewContinueAsAGuestUser'");
        txtViewContinueAsAGuestUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTxtViewContinueAsAGuestUser();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views, and removing the listeners below
        // breaks each view's link back to the activity through target.
        target.edtTextUsername = null;
        target.edtTextPassword = null;
        target.imgViewEye = null;
        target.txtViewForgotPassword = null;
        target.btnLogin = null;
        target.txtViewSignup = null;

        imgViewEyeView.setOnClickListener(null);
        imgViewEyeView = null;
        txtViewForgotPasswordView.setOnClickListener(null);
        txtViewForgotPasswordView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        txtViewSignupView.setOnClickListener(null);
        txtViewSignupView = null;
        txtViewContinueAsAGuestUserView.setOnClickListener(null);
        txtViewContinueAsAGuestUserView = null;
    }
}
