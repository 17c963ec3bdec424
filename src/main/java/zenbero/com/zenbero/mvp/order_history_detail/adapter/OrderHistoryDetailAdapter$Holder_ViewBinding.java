/*
 * Binds the three text views of an order detail row holder to views found by id in a row layout,
 * and clears them on unbind. The constructor sets the target; unbind nulls it first, so a second
 * unbind throws IllegalStateException.
 */
package zenbero.com.zenbero.mvp.order_history_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class OrderHistoryDetailAdapter$Holder_ViewBinding implements Unbinder {
  private OrderHistoryDetailAdapter.Holder target;

  @UiThread
  public OrderHistoryDetailAdapter$Holder_ViewBinding(OrderHistoryDetailAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or is not a TextView; the
    // quoted field name goes into that error message.
    target.txtViewMedicineName = Utils.findRequiredViewAsType(source, R.id.txtViewMedicineName, "field 'txtViewMedicineName'", TextView.class);
    target.txtViewMedicinePrice = Utils.findRequiredViewAsType(source, R.id.txtViewMedicinePrice, "field 'txtViewMedicinePrice'", TextView.class);
    target.txtViewQTY = Utils.findRequiredViewAsType(source, R.id.txtViewQTY, "field 'txtViewQTY'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewMedicineName = null;
    target.txtViewMedicinePrice = null;
    target.txtViewQTY = null;
  }
}
