/*
 * Fills the three row views of a CompaniesAdapter.Holder from the inflated row and clears them on
 * unbind.
 */
package zenbero.com.zenbero.mvp.dashboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

/**
 * Binds the views of one company row.
 */
public class CompaniesAdapter$Holder_ViewBinding implements Unbinder {
  private CompaniesAdapter.Holder target;

  @UiThread
  public CompaniesAdapter$Holder_ViewBinding(CompaniesAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view has a different type. A layout
    // change therefore fails as soon as a holder is built, not later on bind.
    target.linLayCompanyItem = Utils.findRequiredViewAsType(source, R.id.linLayCompanyItem, "field 'linLayCompanyItem'", LinearLayout.class);
    target.imgViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.imgViewCompanyLogo, "field 'imgViewCompanyLogo'", ImageView.class);
    target.txtViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txtViewCompanyName, "field 'txtViewCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesAdapter.Holder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLayCompanyItem = null;
    target.imgViewCompanyLogo = null;
    target.txtViewCompanyName = null;
  }
}
