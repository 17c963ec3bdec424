/*
 * Shows the items of one order in a RecyclerView, one row per item, with medicine title, unit
 * price and quantity. The list given to the constructor is stored by reference, so getItemCount
 * and each bind read the caller's list as it is at that moment.
 */
package zenbero.com.zenbero.mvp.order_history_detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.order_history_detail.model.OrderHistoryDetailModel;

public class OrderHistoryDetailAdapter extends RecyclerView.Adapter<OrderHistoryDetailAdapter.Holder> {
    Activity activity;
    ArrayList<OrderHistoryDetailModel.Data.OrderDetail> datum;

    public OrderHistoryDetailAdapter(Activity activity, ArrayList<OrderHistoryDetailModel.Data.OrderDetail> datum) {
        this.activity = activity;
        this.datum = datum;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_medicine_list_order_history_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderHistoryDetailModel.Data.OrderDetail _datum = datum.get(position);
        // Two decimals with a rupee sign prefix: a price of 12.5 becomes " ₹ 12.50/Unit".
        // String.format uses the default locale, so the decimal separator follows the device.
        String _strPrice = " \u20B9 " + String.format("%.02f", _datum.getMedicinePrice()) + "/Unit";
        // intValue drops any fraction, so a quantity of 2.0 shows as "QTY : 2".
        String _strQTY = "QTY : " + _datum.getMedicineQuantity().intValue();

        holder.txtViewMedicineName.setText(_datum.getMedicine().getMedicineTitle());
        holder.txtViewMedicinePrice.setText(_strPrice);
        holder.txtViewQTY.setText(_strQTY);
    }

    @Override
    public int getItemCount() {
        return datum.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtViewMedicineName)
        TextView txtViewMedicineName;
        @BindView(R.id.txtViewQTY)
        TextView txtViewQTY;
        @BindView(R.id.txtViewMedicinePrice)
        TextView txtViewMedicinePrice;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
