/*
 * Connects SignUpActivity's annotated fields and click handlers to the views under a root view,
 * and later undoes that link. The one-argument constructor uses the window's decor view, so
 * setContentView must already have run. Each lookup is required: a missing id or a view of the
 * wrong type fails with an exception whose message uses the description string passed in. Clicks
 * go through DebouncingOnClickListener, which drops repeat clicks that arrive before the previous
 * one has been handled. unbind clears the fields and detaches every listener, and it may run only
 * once.
 */
package zenbero.com.zenbero.mvp.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null there, which marks the
   * binding as spent.
   */
  private SignUpActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. The back button and the
   * two picker rows have no activity field, so this is their only reference.
   */
  private View imgViewCertificateView;

  private View imgViewEyePassView;

  private View imgViewEyeConfirmPassView;

  private View btnRegisterView;

  private View touchOutsideView;

  private View imgViewBackView;

  private View relLayImageFromCameraView;

  private View relLayImageFromGalleryView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Plain text fields only need a typed lookup; they have no click handler.
    target.edtTextName = Utils.findRequiredViewAsType(source, R.id.edtTextName, "field 'edtTextName'", EditText.class);
    target.edtTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtTextMobileNumber, "field 'edtTextMobileNumber'", EditText.class);
    target.edtTextEmail = Utils.findRequiredViewAsType(source, R.id.edtTextEmail, "field 'edtTextEmail'", EditText.class);
    target.edtTextAddress = Utils.findRequiredViewAsType(source, R.id.edtTextAddress, "field 'edtTextAddress'", EditText.class);
    target.edtTextCity = Utils.findRequiredViewAsType(source, R.id.edtTextCity, "field 'edtTextCity'", EditText.class);
    target.edtTextState = Utils.findRequiredViewAsType(source, R.id.edtTextState, "field 'edtTextState'", EditText.class);
    target.edtTextPinCode = Utils.findRequiredViewAsType(source, R.id.edtTextPinCode, "field 'edtTextPinCode'", EditText.class);
    target.edtTextPassword = Utils.findRequiredViewAsType(source, R.id.edtTextPassword, "field 'edtTextPassword'", EditText.class);
    target.edtTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtTextConfirmPassword, "field 'edtTextConfirmPassword'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, stored
    // for unbind, and then given a listener that calls the matching activity method.
    view = Utils.findRequiredView(source, R.id.imgViewCertificate, "field 'imgViewCertificate' and method 'onClickImgViewCertificate'");
    target.imgViewCertificate = Utils.castView(view, R.id.imgViewCertificate, "field 'imgViewCertificate'", ImageView.class);
    imgViewCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgViewCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewEyePass, "field 'imgViewEyePass' and method 'onClickImgViewEyePass'");
    target.imgViewEyePass = Utils.castView(view, R.id.imgViewEyePass, "field 'imgViewEyePass'", ImageView.class);
    imgViewEyePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgViewEyePass();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewEyeConfirmPass, "field 'imgViewEyeConfirmPass' and method 'onClickImgViewEyePassConfirm'");
    target.imgViewEyeConfirmPass = Utils.castView(view, R.id.imgViewEyeConfirmPass, "field 'imgViewEyeConfirmPass'", ImageView.class);
    imgViewEyeConfirmPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgViewEyePassConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClickBtnRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRegister();
      }
    });
    // bottom_sheet gets no listener; SignUpActivity attaches BottomSheetBehavior to it in
    // onCreate.
    target.bottom_sheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = Utils.findRequiredView(source, R.id.touch_outside, "field 'touch_outside' and method 'touch_outside_click'");
    target.touch_outside = view;
    touchOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touch_outside_click();
      }
    });
    // These views are found only to attach click handlers, so the lookup message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'onClickBack'");
    imgViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.relLayImageFromCamera, "method 'selectCamera'");
    relLayImageFromCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.relLayImageFromGallery, "method 'selectGallery'");
    relLayImageFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local variable before nulling the field lets the rest of unbind still reach the
    // activity.
    SignUpActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding.
    target.edtTextName = null;
    target.edtTextMobileNumber = null;
    target.edtTextEmail = null;
    target.edtTextAddress = null;
    target.edtTextCity = null;
    target.edtTextState = null;
    target.edtTextPinCode = null;
    target.edtTextPassword = null;
    target.edtTextConfirmPassword = null;
    target.imgViewCertificate = null;
    target.imgViewEyePass = null;
    target.imgViewEyeConfirmPass = null;
    target.btnRegister = null;
    target.bottom_sheet = null;
    target.touch_outside = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    imgViewCertificateView.setOnClickListener(null);
    imgViewCertificateView = null;
    imgViewEyePassView.setOnClickListener(null);
    imgViewEyePassView = null;
    imgViewEyeConfirmPassView.setOnClickListener(null);
    imgViewEyeConfirmPassView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    touchOutsideView.setOnClickListener(null);
    touchOutsideView = null;
    imgViewBackView.setOnClickListener(null);
    imgViewBackView = null;
    relLayImageFromCameraView.setOnClickListener(null);
    relLayImageFromCameraView = null;
    relLayImageFromGalleryView.setOnClickListener(null);
    relLayImageFromGalleryView = null;
  }
}
