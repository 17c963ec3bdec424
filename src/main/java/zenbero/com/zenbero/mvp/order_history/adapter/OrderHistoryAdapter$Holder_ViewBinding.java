/*
 * Binds the eight views of an order history row to the fields of an OrderHistoryAdapter.Holder,
 * and later clears them. The constructor looks up each view by id inside the given source view,
 * and unbind() sets every field back to null; each binding can be undone only once.
 */
package zenbero.com.zenbero.mvp.order_history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class OrderHistoryAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  private OrderHistoryAdapter.Holder target;

  @UiThread
  public OrderHistoryAdapter$Holder_ViewBinding(OrderHistoryAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.txtViewOrderTitle = Utils.findRequiredViewAsType(source, R.id.txtViewOrderTitle, "field 'txtViewOrderTitle'", TextView.class);
    target.txtViewOrderId = Utils.findRequiredViewAsType(source, R.id.txtViewOrderId, "field 'txtViewOrderId'", TextView.class);
    target.txtViewQTY = Utils.findRequiredViewAsType(source, R.id.txtViewQTY, "field 'txtViewQTY'", TextView.class);
    target.txtViewOrderDate = Utils.findRequiredViewAsType(source, R.id.txtViewOrderDate, "field 'txtViewOrderDate'", TextView.class);
    target.txtViewDueDate = Utils.findRequiredViewAsType(source, R.id.txtViewDueDate, "field 'txtViewDueDate'", TextView.class);
    target.txtViewPrice = Utils.findRequiredViewAsType(source, R.id.txtViewPrice, "field 'txtViewPrice'", TextView.class);
    target.txtViewOrderDateTitle = Utils.findRequiredViewAsType(source, R.id.txtViewOrderDateTitle, "field 'txtViewOrderDateTitle'", TextView.class);
    target.linLayOrderHistoryItem = Utils.findRequiredViewAsType(source, R.id.linLayOrderHistoryItem, "field 'linLayOrderHistoryItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.Holder target = this.target;
    // A second call finds target already null and throws, so unbind() must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object stops holding the holder.
    this.target = null;

    target.txtViewOrderTitle = null;
    target.txtViewOrderId = null;
    target.txtViewQTY = null;
    target.txtViewOrderDate = null;
    target.txtViewDueDate = null;
    target.txtViewPrice = null;
    target.txtViewOrderDateTitle = null;
    target.linLayOrderHistoryItem = null;
  }
}
