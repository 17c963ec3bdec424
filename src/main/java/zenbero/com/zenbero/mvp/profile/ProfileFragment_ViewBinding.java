/*
 * Binds the profile form's views to ProfileFragment fields and routes clicks on the certificate
 * image, camera icon and save button to the fragment's handlers. The constructor looks up each
 * view by id, and lookups marked required fail with an error naming the field if the layout lacks
 * the id. unbind reverses this: it nulls every field it filled and detaches the three click
 * listeners, and it may run only once per binding.
 */
package zenbero.com.zenbero.mvp.profile;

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

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View imgViewCertificateView;

  private View imgViewCameraView;

  private View btnSaveView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.edtTextName = Utils.findRequiredViewAsType(source, R.id.edtTextName, "field 'edtTextName'", EditText.class);
    target.edtTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtTextMobileNumber, "field 'edtTextMobileNumber'", EditText.class);
    target.edtTextEmail = Utils.findRequiredViewAsType(source, R.id.edtTextEmail, "field 'edtTextEmail'", EditText.class);
    target.edtTextAddress = Utils.findRequiredViewAsType(source, R.id.edtTextAddress, "field 'edtTextAddress'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imgViewCertificate, "field 'imgViewCertificate' and method 'onClickCertificateCamera'");
    target.imgViewCertificate = Utils.castView(view, R.id.imgViewCertificate, "field 'imgViewCertificate'", ImageView.class);
    imgViewCertificateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onClickCertificateCamera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCertificateCamera();
      }
    });
    target.imgViewProfileImage = Utils.findRequiredViewAsType(source, R.id.imgViewProfileImage, "field 'imgViewProfileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgViewCamera, "field 'imgViewCamera' and method 'onClickProfileCamera'");
    target.imgViewCamera = Utils.castView(view, R.id.imgViewCamera, "field 'imgViewCamera'", ImageView.class);
    imgViewCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickProfileCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickBtnSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBtnSave();
      }
    });
  }

  /**
   * A second call finds target already null and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTextName = null;
    target.edtTextMobileNumber = null;
    target.edtTextEmail = null;
    target.edtTextAddress = null;
    target.imgViewCertificate = null;
    target.imgViewProfileImage = null;
    target.imgViewCamera = null;
    target.btnSave = null;

    // Removing the listeners matters because each anonymous listener captures the final target,
    // which would keep the fragment reachable from its views.
    imgViewCertificateView.setOnClickListener(null);
    imgViewCertificateView = null;
    imgViewCameraView.setOnClickListener(null);
    imgViewCameraView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
