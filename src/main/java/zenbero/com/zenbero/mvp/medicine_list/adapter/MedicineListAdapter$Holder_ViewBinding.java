/*
 * Looks up each view the list row holder needs in the row's root view by id and stores it into the
 * holder's fields, then clears those fields again on unbind. The constructor fills all ten fields
 * and unbind nulls the same ten, so the two must list the same fields.
 */
package zenbero.com.zenbero.mvp.medicine_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class MedicineListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MedicineListAdapter.Holder target;

  @UiThread
  public MedicineListAdapter$Holder_ViewBinding(MedicineListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if source has no view
    // with this id or the view is not of the given class, so a layout mismatch fails here rather
    // than as a null field later.
    target.imgViewMedicineLogo = Utils.findRequiredViewAsType(source, R.id.imgViewMedicineLogo, "field 'imgViewMedicineLogo'", ImageView.class);
    target.txtViewMedicineName = Utils.findRequiredViewAsType(source, R.id.txtViewMedicineName, "field 'txtViewMedicineName'", TextView.class);
    target.txtViewMfgDate = Utils.findRequiredViewAsType(source, R.id.txtViewMfgDate, "field 'txtViewMfgDate'", TextView.class);
    target.txtViewPrice = Utils.findRequiredViewAsType(source, R.id.txtViewPrice, "field 'txtViewPrice'", TextView.class);
    target.txtViewAddToCart = Utils.findRequiredViewAsType(source, R.id.txtViewAddToCart, "field 'txtViewAddToCart'", TextView.class);
    target.relLayQty = Utils.findRequiredViewAsType(source, R.id.relLayQty, "field 'relLayQty'", RelativeLayout.class);
    target.imgViewMinus = Utils.findRequiredViewAsType(source, R.id.imgViewMinus, "field 'imgViewMinus'", ImageView.class);
    target.imgViewPlus = Utils.findRequiredViewAsType(source, R.id.imgViewPlus, "field 'imgViewPlus'", ImageView.class);
    target.txtViewQTY = Utils.findRequiredViewAsType(source, R.id.txtViewQTY, "field 'txtViewQTY'", TextView.class);
    target.lnrMainView = Utils.findRequiredViewAsType(source, R.id.lnrMainView, "field 'lnrMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineListAdapter.Holder target = this.target;
    // The target is read and cleared before the fields are nulled, so calling unbind twice throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewMedicineLogo = null;
    target.txtViewMedicineName = null;
    target.txtViewMfgDate = null;
    target.txtViewPrice = null;
    target.txtViewAddToCart = null;
    target.relLayQty = null;
    target.imgViewMinus = null;
    target.imgViewPlus = null;
    target.txtViewQTY = null;
    target.lnrMainView = null;
  }
}
