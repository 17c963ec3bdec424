/*
 * Wires the fragment's list view to its layout. The constructor finds recyclerViewOrderHistor in
 * the given view and stores it on the fragment, and unbind clears both that field and the stored
 * target.
 */
package zenbero.com.zenbero.mvp.order_history.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

/**
 * Binds the order history list of OrderHistoryFragment.
 */
public class OrderHistoryFragment_ViewBinding implements Unbinder {
  private OrderHistoryFragment target;

  @UiThread
  public OrderHistoryFragment_ViewBinding(final OrderHistoryFragment target, View source) {
    this.target = target;

    target.recyclerViewOrderHistor = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderHistor, "field 'recyclerViewOrderHistor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryFragment target = this.target;
    // A second unbind call finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrderHistor = null;
  }
}
