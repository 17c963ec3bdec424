/*
 * Connects OrderHistoryDetailFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view and assigns the view to
 * the matching field of the target, and unbind clears the same fields. The target is held only
 * between these two calls.
 */
package zenbero.com.zenbero.mvp.order_history_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class OrderHistoryDetailFragment_ViewBinding implements Unbinder {
    private OrderHistoryDetailFragment target;

    @UiThread
    public OrderHistoryDetailFragment_ViewBinding(OrderHistoryDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted description names the field in that error.
        target.recyclerViewMedicineList = Utils.findRequiredViewAsType(source, R.id.recyclerViewMedicineList, "field 'recyclerViewMedicineList'", RecyclerView.class);

        target.txtViewOrderId = Utils.findRequiredViewAsType(source, R.id.txtViewOrderId, "field 'txtViewOrderId'", TextView.class);
        target.txtViewOrderOn = Utils.findRequiredViewAsType(source, R.id.txtViewOrderOn, "field 'txtViewOrderOn'", TextView.class);
        target.txtViewTotalCost = Utils.findRequiredViewAsType(source, R.id.txtViewTotalCost, "field 'txtViewTotalCost'", TextView.class);
        target.txtViewDiscount = Utils.findRequiredViewAsType(source, R.id.txtViewDiscount, "field 'txtViewDiscount'", TextView.class);
        target.txtViewPayable = Utils.findRequiredViewAsType(source, R.id.txtViewPayable, "field 'txtViewPayable'", TextView.class);
        target.txtViewDueDate = Utils.findRequiredViewAsType(source, R.id.txtViewDueDate, "field 'txtViewDueDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderHistoryDetailFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views after unbinding.
        target.recyclerViewMedicineList = null;

        target.txtViewOrderId = null;
        target.txtViewOrderOn = null;
        target.txtViewTotalCost = null;
        target.txtViewDiscount = null;
        target.txtViewPayable = null;
        target.txtViewDueDate = null;
    }
}
