/*
 * Wires CartActivity's layout views into its package-visible fields and routes clicks on the
 * place-order button and the back image to onClickPlaceOrder and onClickBack. Both click listeners
 * are DebouncingOnClickListener, which drops a second click that arrives before the first has been
 * handled. unbind reverses the wiring and may run only once.
 */
package zenbero.com.zenbero.mvp.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

/**
 * This class {@link CartActivity_ViewBinding} is used to do view binding of cart screen.
 */
public class CartActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    private CartActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View viewPlaceOrder;
    private View viewBack;


    @UiThread
    public CartActivity_ViewBinding(CartActivity target) {
        // Uses the window's decor view as the search root, so any view in the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CartActivity_ViewBinding(final CartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing from the layout or the view has another type.
        target.txtViewDashboardTitle = Utils.findRequiredViewAsType(source, R.id.txtViewDashboardTitle, "field 'txtViewDashboardTitle'", TextView.class);
        target.linLayCompanyInfo = Utils.findRequiredViewAsType(source, R.id.linLayCompanyInfo, "field 'linLayCompanyInfo'", LinearLayout.class);
        target.imgViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.imgViewCompanyLogo, "field 'imgViewCompanyLogo'", ImageView.class);
        target.txtViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txtViewCompanyName, "field 'txtViewCompanyName'", TextView.class);
        target.txtViewTotalCostTitle = Utils.findRequiredViewAsType(source, R.id.txtViewTotalCostTitle, "field 'txtViewTotalCostTitle'", TextView.class);
        target.txtViewTotalCost = Utils.findRequiredViewAsType(source, R.id.txtViewTotalCost, "field 'txtViewTotalCost'", TextView.class);

        // The description names both the field and the click method, so a missing button is
        // reported for both.
        View btnViewPlaceOrder = Utils.findRequiredView(source, R.id.btnPlaceOrder, "field 'btnPlaceOrder' and method 'onClickPlaceOrder'");
        target.btnPlaceOrder = Utils.castView(btnViewPlaceOrder, R.id.btnPlaceOrder, "field 'btnPlaceOrder'", Button.class);
        viewPlaceOrder = btnViewPlaceOrder;
        btnViewPlaceOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickPlaceOrder();
            }
        });

        target.recyclerViewMedicineList = Utils.findRequiredViewAsType(source, R.id.recyclerViewMedicineList, "field 'recyclerViewMedicineList'", RecyclerView.class);
        target.linLayTotalCost = Utils.findRequiredViewAsType(source, R.id.linLayTotalCost, "field 'linLayTotalCost'", LinearLayout.class);
        target.relLayBottom = Utils.findRequiredViewAsType(source, R.id.relLayBottom, "field 'relLayBottom'", RelativeLayout.class);

        // imgViewBack has no matching field in CartActivity; it is bound only for its click
        // handler.
        View btnViewBack = Utils.findRequiredView(source, R.id.imgViewBack, "method 'onClickBack'");
        viewBack = btnViewBack;
        btnViewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartActivity cartActivity = target;
        // A second unbind throws instead of silently clearing the fields again.
        if (cartActivity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cartActivity.txtViewDashboardTitle = null;
        cartActivity.linLayCompanyInfo = null;
        cartActivity.imgViewCompanyLogo = null;
        cartActivity.txtViewCompanyName = null;
        cartActivity.txtViewTotalCostTitle = null;
        cartActivity.txtViewTotalCost = null;
        cartActivity.btnPlaceOrder = null;
        cartActivity.recyclerViewMedicineList = null;
        cartActivity.linLayTotalCost = null;
        cartActivity.relLayBottom = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // still hold the activity.
        viewPlaceOrder.setOnClickListener(null);
        viewPlaceOrder = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
