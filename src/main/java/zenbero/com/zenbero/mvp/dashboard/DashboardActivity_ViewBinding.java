/*
 * Wires a DashboardActivity to its layout. The constructor finds each required view by id and
 * writes it into the activity's fields. The drawer entries, the menu icon and the outside area
 * also get debounced listeners that call the matching activity method. Each clickable view is kept
 * in a field of this binder so unbind can remove its listener. Unbind then nulls the activity's
 * fields and the kept views, and it can run only once.
 */
package zenbero.com.zenbero.mvp.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

/**
 * Binds the dashboard's header, drawer, content frame and bottom sheet, and the drawer's clicks.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The activity has no
   * field for privacy policy or contact us, so for those two these are the only references held.
   */
  private View touch_outsideView;

  private View imgViewMenuView;

  private View txtViewLogoutView;

  private View txtViewPrivacyPolicyView;

  private View txtViewContactUsView;

  private View txtViewHomeView;

  private View txtViewOrderHistoryView;

  private View txtViewProfileView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The one-argument form binds against the window's decor view, so each id is searched in the
    // whole activity window, drawer included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast for the activity's field,
    // kept for unbind, and then given its listener.
    View view;
    target.txtViewUserName = Utils.findRequiredViewAsType(source, R.id.txtViewUserName, "field 'txtViewUserName'", TextView.class);
    target.txtViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtViewMobileNumber, "field 'txtViewMobileNumber'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The description names both the
    // field and the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.txtViewOrderHistory, "field 'txtViewOrderHistory' and method 'onClickOrderHistory'");
    target.txtViewOrderHistory = Utils.castView(view, R.id.txtViewOrderHistory, "field 'txtViewOrderHistory'", TextView.class);
    txtViewOrderHistoryView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the next main-thread pass, so a double tap calls onClickOrderHistory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewProfile, "field 'txtViewProfile' and method 'onClickProfile'");
    target.txtViewProfile = Utils.castView(view, R.id.txtViewProfile, "field 'txtViewProfile'", TextView.class);
    txtViewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewLogout, "field 'txtViewLogout' and method 'onClickLogout'");
    target.txtViewLogout = Utils.castView(view, R.id.txtViewLogout, "field 'txtViewLogout'", TextView.class);
    txtViewLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    // The profile image and the back icon are bound as AppCompatImageView, so the layout must use
    // that type or a subclass, or the lookup throws.
    target.imgViewUserProfile = Utils.findRequiredViewAsType(source, R.id.imgViewUserProfile, "field 'imgViewUserProfile'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.imgViewMenu, "field 'imgViewMenu' and method 'onClickImageMenu'");
    target.imgViewMenu = Utils.castView(view, R.id.imgViewMenu, "field 'imgViewMenu'", ImageView.class);
    imgViewMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageMenu();
      }
    });
    // imgViewBack is found but gets no listener here; any click handling for it must be set by the
    // activity.
    target.imgViewBack = Utils.findRequiredViewAsType(source, R.id.imgViewBack, "field 'imgViewBack'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.txtViewHome, "field 'txtViewHome' and method 'onClickHome'");
    target.txtViewHome = Utils.castView(view, R.id.txtViewHome, "field 'txtViewHome'", TextView.class);
    txtViewHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    target.frameLayoutNavigationContent = Utils.findRequiredViewAsType(source, R.id.frameLayoutNavigationContent, "field 'frameLayoutNavigationContent'", FrameLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // bottom_sheet is taken as a plain View with no cast, so any view type in the layout fits it.
    target.bottom_sheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    view = Utils.findRequiredView(source, R.id.touch_outside, "field 'touch_outside' and method 'touch_outside_click'");
    // touch_outside is stored twice: in the activity's field and in this binder for unbind.
    target.touch_outside = view;
    touch_outsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touch_outside_click();
      }
    });
    // Privacy policy and contact us are found only to attach their clicks, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.txtViewPrivacyPolicy, "method 'onClicktxtViewPrivacyPolicy'");
    txtViewPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicktxtViewPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewContactUs, "method 'onClicktxtViewContactUs'");
    txtViewContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicktxtViewContactUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on.
    // Code that reads them after unbind gets null.
    target.txtViewUserName = null;
    target.txtViewMobileNumber = null;
    target.txtViewOrderHistory = null;
    target.txtViewProfile = null;
    target.txtViewLogout = null;
    target.imgViewUserProfile = null;
    target.imgViewMenu = null;
    target.imgViewBack = null;
    target.txtViewHome = null;
    target.frameLayoutNavigationContent = null;
    target.drawer_layout = null;
    target.bottom_sheet = null;
    target.touch_outside = null;

    // Listeners are removed before the kept views are dropped, because each listener holds the
    // activity through target.
    touch_outsideView.setOnClickListener(null);
    touch_outsideView = null;
    imgViewMenuView.setOnClickListener(null);
    imgViewMenuView = null;
    txtViewLogoutView.setOnClickListener(null);
    txtViewLogoutView = null;
    txtViewPrivacyPolicyView.setOnClickListener(null);
    txtViewPrivacyPolicyView = null;
    txtViewContactUsView.setOnClickListener(null);
    txtViewContactUsView = null;
    txtViewHomeView.setOnClickListener(null);
    txtViewHomeView = null;
    txtViewOrderHistoryView.setOnClickListener(null);
    txtViewOrderHistoryView = null;
    txtViewProfileView.setOnClickListener(null);
    txtViewProfileView = null;
  }
}
