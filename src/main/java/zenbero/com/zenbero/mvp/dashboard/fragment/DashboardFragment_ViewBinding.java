/*
 * Finds the companies RecyclerView in the fragment's inflated view, stores it in
 * recyclerViewCompanies, and sets that field back to null on unbind.
 */
package zenbero.com.zenbero.mvp.dashboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

/**
 * Binds the companies list of DashboardFragment.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Throws if the passed view has no recyclerViewCompanies id, or if that view is not a
    // RecyclerView.
    target.recyclerViewCompanies = Utils.findRequiredViewAsType(source, R.id.recyclerViewCompanies, "field 'recyclerViewCompanies'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCompanies = null;
  }
}
