/*
 * Binds MedicineDetails: the constructor looks up its three views by id into the activity's fields
 * and wires the back image to imgViewBack through a debouncing listener. unbind undoes both and
 * can run only once.
 */
package zenbero.com.zenbero.mvp.medicine_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class MedicineDetails_ViewBinding implements Unbinder {
  private MedicineDetails target;

  private View imgViewBackView;

  @UiThread
  public MedicineDetails_ViewBinding(MedicineDetails target) {
    // With no explicit root, the window's whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineDetails_ViewBinding(final MedicineDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the
    // description string names the field in that failure.
    target.imgMedicine = Utils.findRequiredViewAsType(source, R.id.imgMedicine, "field 'imgMedicine'", ImageView.class);
    target.txtViewMedicineName = Utils.findRequiredViewAsType(source, R.id.txtViewMedicineName, "field 'txtViewMedicineName'", TextView.class);
    target.txtViewMedicinePrice = Utils.findRequiredViewAsType(source, R.id.txtViewMedicinePrice, "field 'txtViewMedicinePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBack'");
    // The back view has a handler but no field, so it is kept here only so unbind can remove its
    // listener.
    imgViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.imgViewBack(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineDetails target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedicine = null;
    target.txtViewMedicineName = null;
    target.txtViewMedicinePrice = null;

    imgViewBackView.setOnClickListener(null);
    imgViewBackView = null;
  }
}
