/*
 * Connects ForgotPasswordActivity's annotated fields and click handlers to views under a root
 * view, and undoes that on unbind. The constructor looks up each required id, checks its type, and
 * assigns it to the matching activity field. For the three clickable ids it also keeps the view
 * and attaches a debouncing listener that calls the activity's handler. unbind clears the target,
 * the fields and the listeners; calling it twice throws.
 */
package zenbero.com.zenbero.mvp.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View txtViewSendOtpView;

  private View btnVerifyView;

  private View imgViewBackView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // With no root given, the window's decor view is searched, so every id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type. A layout change that drops one of these ids therefore breaks binding at
    // startup.
    target.edtTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtTextMobileNumber, "field 'edtTextMobileNumber'", EditText.class);
    target.edtTextOTP1 = Utils.findRequiredViewAsType(source, R.id.edtTextOTP1, "field 'edtTextOTP1'", EditText.class);
    target.edtTextOTP2 = Utils.findRequiredViewAsType(source, R.id.edtTextOTP2, "field 'edtTextOTP2'", EditText.class);
    target.edtTextOTP3 = Utils.findRequiredViewAsType(source, R.id.edtTextOTP3, "field 'edtTextOTP3'", EditText.class);
    target.edtTextOTP4 = Utils.findRequiredViewAsType(source, R.id.edtTextOTP4, "field 'edtTextOTP4'", EditText.class);
    // One lookup serves both the field and the click handler. The description names both so a
    // failure mentions each use.
    view = Utils.findRequiredView(source, R.id.txtViewSendOtp, "field 'txtViewSendOtp' and method 'onClickSendOTP'");
    target.txtViewSendOtp = Utils.castView(view, R.id.txtViewSendOtp, "field 'txtViewSendOtp'", TextView.class);
    // The view is kept separately so unbind can remove its listener even after the activity field
    // is nulled.
    txtViewSendOtpView = view;
    // Rapid repeated clicks are debounced, so a double tap does not start two send-OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendOTP();
      }
    });
    target.txtViewEnterOTP = Utils.findRequiredViewAsType(source, R.id.txtViewEnterOTP, "field 'txtViewEnterOTP'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onClickBtnVerify'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnVerify();
      }
    });
    target.linLayOtp = Utils.findRequiredViewAsType(source, R.id.linLayOtp, "field 'linLayOtp'", LinearLayout.class);
    // imgViewBack has a click binding but no field, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'onClickBack'");
    imgViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target doubles as a bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTextMobileNumber = null;
    target.edtTextOTP1 = null;
    target.edtTextOTP2 = null;
    target.edtTextOTP3 = null;
    target.edtTextOTP4 = null;
    target.txtViewSendOtp = null;
    target.txtViewEnterOTP = null;
    target.btnVerify = null;
    target.linLayOtp = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    txtViewSendOtpView.setOnClickListener(null);
    txtViewSendOtpView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    imgViewBackView.setOnClickListener(null);
    imgViewBackView = null;
  }
}
