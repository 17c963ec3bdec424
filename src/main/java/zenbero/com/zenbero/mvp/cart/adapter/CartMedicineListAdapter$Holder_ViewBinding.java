/*
 * Binds the views of one cart row to its holder. The constructor finds each view id under the
 * row's root view and stores the typed view in the matching holder field. The lookup throws if a
 * view is missing. unbind sets those fields back to null. The binding keeps its holder only
 * between those two calls.
 */
package zenbero.com.zenbero.mvp.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class CartMedicineListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on the first unbind, and that null marks the
   * bindings as cleared.
   */
  private CartMedicineListAdapter.Holder target;

  @UiThread
  public CartMedicineListAdapter$Holder_ViewBinding(CartMedicineListAdapter.Holder target,
      View source) {
    this.target = target;

    target.imgViewMedicineLogo = Utils.findRequiredViewAsType(source, R.id.imgViewMedicineLogo, "field 'imgViewMedicineLogo'", ImageView.class);
    target.txtViewMedicineName = Utils.findRequiredViewAsType(source, R.id.txtViewMedicineName, "field 'txtViewMedicineName'", TextView.class);
    target.txtViewMfgDate = Utils.findRequiredViewAsType(source, R.id.txtViewMfgDate, "field 'txtViewMfgDate'", TextView.class);
    target.txtViewPrice = Utils.findRequiredViewAsType(source, R.id.txtViewPrice, "field 'txtViewPrice'", TextView.class);
    target.txtViewTotalQty = Utils.findRequiredViewAsType(source, R.id.txtViewTotalQty, "field 'txtViewTotalQty'", TextView.class);
    target.relLayQty = Utils.findRequiredViewAsType(source, R.id.relLayQty, "field 'relLayQty'", RelativeLayout.class);
    target.imgViewMinus = Utils.findRequiredViewAsType(source, R.id.imgViewMinus, "field 'imgViewMinus'", ImageView.class);
    target.imgViewPlus = Utils.findRequiredViewAsType(source, R.id.imgViewPlus, "field 'imgViewPlus'", ImageView.class);
    target.txtViewQTY = Utils.findRequiredViewAsType(source, R.id.txtViewQTY, "field 'txtViewQTY'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartMedicineListAdapter.Holder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder before it clears the fields, so the holder is never
    // reached through this object again.
    this.target = null;

    target.imgViewMedicineLogo = null;
    target.txtViewMedicineName = null;
    target.txtViewMfgDate = null;
    target.txtViewPrice = null;
    target.txtViewTotalQty = null;
    target.relLayQty = null;
    target.imgViewMinus = null;
    target.imgViewPlus = null;
    target.txtViewQTY = null;
  }
}
