/*
 * Connects SplashActivity's layout to its fields and click handlers, and undoes that on unbind.
 * The constructor looks up four required views by id and stores them in the activity's fields. For
 * three of them it also keeps the View and attaches a click listener that calls the matching
 * handler on the activity. unbind clears the fields and listeners and may be called only once.
 */
package zenbero.com.zenbero.mvp.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private SplashActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View continueAsGuestClickView;

  private View newUserClickView;

  private View oldUserClickView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, so a layout without any of these views fails
    // here rather than later with a null field.
    target.linLayNewAndOldUser = Utils.findRequiredViewAsType(source, R.id.linLayNewAndOldUser, "field 'linLayNewAndOldUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtViewContinueAsGuest, "field 'txtViewContinueAsGuest' and method 'onClickContinueGuest'");
    target.txtViewContinueAsGuest = Utils.castView(view, R.id.txtViewContinueAsGuest, "field 'txtViewContinueAsGuest'", TextView.class);
    continueAsGuestClickView = view;
    // The debouncing listener ignores a second click that comes in before the first has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewNewUser, "field 'txtViewNewUser' and method 'onClicktxtViewNewUser'");
    target.txtViewNewUser = Utils.castView(view, R.id.txtViewNewUser, "field 'txtViewNewUser'", TextView.class);
    newUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktxtViewNewUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewOldUser, "field 'txtViewOldUser' and method 'onClicktxtViewOldUser'");
    target.txtViewOldUser = Utils.castView(view, R.id.txtViewOldUser, "field 'txtViewOldUser'", TextView.class);
    oldUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktxtViewOldUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call throws, because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLayNewAndOldUser = null;
    target.txtViewContinueAsGuest = null;
    target.txtViewNewUser = null;
    target.txtViewOldUser = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    continueAsGuestClickView.setOnClickListener(null);
    continueAsGuestClickView = null;
    newUserClickView.setOnClickListener(null);
    newUserClickView = null;
    oldUserClickView.setOnClickListener(null);
    oldUserClickView = null;
  }
}
