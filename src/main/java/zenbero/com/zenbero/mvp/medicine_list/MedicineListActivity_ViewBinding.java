/*
 * Binds MedicineListActivity's views and click handlers. The two-argument constructor looks up
 * each required view by id under source and stores it in the activity's fields. It attaches
 * debouncing click listeners that call onClickViewCart, onClickBack and onClickSearch. The three
 * clickable views are also kept here so unbind can detach their listeners; unbind nulls the
 * activity's view fields and these references, and works only once.
 */
package zenbero.com.zenbero.mvp.medicine_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class MedicineListActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which is how a repeated unbind is detected.
   */
  private MedicineListActivity target;

  /**
   * Views carrying listeners, held only so unbind can clear them.
   */
  private View btnViewCartView;

  private View imgViewBackView;

  private View imgViewSearchView;

  @UiThread
  public MedicineListActivity_ViewBinding(MedicineListActivity target) {
    // With no explicit root, the window's whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineListActivity_ViewBinding(final MedicineListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the
    // description string names the field in that failure.
    target.txtViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txtViewCompanyName, "field 'txtViewCompanyName'", TextView.class);
    target.imgViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.imgViewCompanyLogo, "field 'imgViewCompanyLogo'", ImageView.class);
    target.txtViewTotalNoOfItems = Utils.findRequiredViewAsType(source, R.id.txtViewTotalNoOfItems, "field 'txtViewTotalNoOfItems'", TextView.class);
    target.txtViewTotalNoOfItemsTitle = Utils.findRequiredViewAsType(source, R.id.txtViewTotalNoOfItemsTitle, "field 'txtViewTotalNoOfItemsTitle'", TextView.class);
    // btnViewCart is both a field and a click target, so it is looked up once, then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btnViewCart, "field 'btnViewCart' and method 'onClickViewCart'");
    target.btnViewCart = Utils.castView(view, R.id.btnViewCart, "field 'btnViewCart'", Button.class);
    btnViewCartView = view;
    // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewCart();
      }
    });
    target.recyclerViewMedicineList = Utils.findRequiredViewAsType(source, R.id.recyclerViewMedicineList, "field 'recyclerViewMedicineList'", RecyclerView.class);
    target.linLayTotalItems = Utils.findRequiredViewAsType(source, R.id.linLayTotalItems, "field 'linLayTotalItems'", LinearLayout.class);
    target.linLayCompanyInfo = Utils.findRequiredViewAsType(source, R.id.linLayCompanyInfo, "field 'linLayCompanyInfo'", LinearLayout.class);
    target.relLayBottom = Utils.findRequiredViewAsType(source, R.id.relLayBottom, "field 'relLayBottom'", RelativeLayout.class);
    target.edtTextSearch = Utils.findRequiredViewAsType(source, R.id.edtTextSearch, "field 'edtTextSearch'", EditText.class);
    target.imgViewMenu = Utils.findRequiredViewAsType(source, R.id.imgViewMenu, "field 'imgViewMenu'", ImageView.class);
    // The back and search images have handlers but no fields, so only the View is kept here.
    view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'onClickBack'");
    imgViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewSearch, "method 'onClickSearch'");
    imgViewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCompanyName = null;
    target.imgViewCompanyLogo = null;
    target.txtViewTotalNoOfItems = null;
    target.txtViewTotalNoOfItemsTitle = null;
    target.btnViewCart = null;
    target.recyclerViewMedicineList = null;
    target.linLayTotalItems = null;
    target.linLayCompanyInfo = null;
    target.relLayBottom = null;
    target.edtTextSearch = null;
    target.imgViewMenu = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnViewCartView.setOnClickListener(null);
    btnViewCartView = null;
    imgViewBackView.setOnClickListener(null);
    imgViewBackView = null;
    imgViewSearchView.setOnClickListener(null);
    imgViewSearchView = null;
  }
}
