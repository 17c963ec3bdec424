/*
 * Shows the medicines in the cart as RecyclerView rows. Each row gets an image (or a placeholder),
 * a title, a price in rupees that guests cannot see, and the quantity written as "x" and the
 * count. The adapter reads straight from the list it was given. updateList swaps that list and
 * redraws every row.
 */
package zenbero.com.zenbero.mvp.cart.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

public class CartMedicineListAdapter extends RecyclerView.Adapter<CartMedicineListAdapter.Holder> {
    int qtyInInt;
    Activity activity;
    String qtyInString;
    /**
     * The caller's own list, held by reference. getItemCount and onBindViewHolder both read it, so
     * its size and order set the rows.
     */
    ArrayList<MedicineListModel.Datum> datum;

    /**
     * Inner class, so each holder is tied to its adapter instance. Its fields are filled by the
     * matching view binding.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgViewMedicineLogo)
        ImageView imgViewMedicineLogo;
        @BindView(R.id.txtViewMedicineName)
        TextView txtViewMedicineName;
        @BindView(R.id.txtViewMfgDate)
        TextView txtViewMfgDate;
        @BindView(R.id.txtViewPrice)
        TextView txtViewPrice;
        @BindView(R.id.txtViewTotalQty)
        TextView txtViewTotalQty;
        @BindView(R.id.relLayQty)
        RelativeLayout relLayQty;
        @BindView(R.id.imgViewMinus)
        ImageView imgViewMinus;
        @BindView(R.id.imgViewPlus)
        ImageView imgViewPlus;
        @BindView(R.id.txtViewQTY)
        TextView txtViewQTY;

        public Holder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the row's views. This must run before any
            // onBindViewHolder touches the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public CartMedicineListAdapter(Activity activity, ArrayList<MedicineListModel.Datum> datum) {
        this.activity = activity;
        this.datum = datum;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_cart_medicine, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The adapter position maps one-to-one to a list index.
        final MedicineListModel.Datum datum = this.datum.get(position);

        // A blank image URL shows the placeholder, so a recycled row drops the image it last showed.
        if (!Utils.isEmptyOrNull(datum.getMedicineImage())) {
            Picasso.with(activity).load(datum.getMedicineImage())
                    .placeholder(R.mipmap.ic_medicine_image_placeholder)
                    .error(R.mipmap.ic_medicine_image_placeholder)
                    .into(holder.imgViewMedicineLogo);
        } else {
            // Cancels any load still pending for this recycled ImageView, so a late image from its
            // old item cannot land over the placeholder.
            Picasso.with(activity).cancelRequest(holder.imgViewMedicineLogo);
            holder.imgViewMedicineLogo.setImageResource(R.mipmap.ic_medicine_image_placeholder);
        }

        if (!Utils.isEmptyOrNull(datum.getMedicineTitle())) {
            holder.txtViewMedicineName.setText(datum.getMedicineTitle());
        }

        // Formats the price to two decimals. A price of 12.5 shows as " ₹ 12.50".
        String medicinePrice = " \u20b9 " + String.format("%.02f", datum.getMedicinePrice());
        holder.txtViewPrice.setText(medicinePrice);

        // Both branches set the visibility, so a recycled row always matches the current login
        // state. INVISIBLE keeps the space the price takes, so the row layout does not shift.
        if (LoginManager.getInstance().getIsGuestUser()) {
            holder.txtViewPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.txtViewPrice.setVisibility(View.VISIBLE);
        }

        // A quantity of 3 shows as "x3".
        String totalQTY = "x" + datum.getQTY();
        holder.txtViewTotalQty.setText(totalQTY);
    }

    @Override
    public int getItemCount() {
        return datum.size();
    }

    /**
     * Swaps in the new list and redraws all rows, without per-item change animations.
     */
    public void updateList(ArrayList<MedicineListModel.Datum> datum) {
        this.datum = datum;
        notifyDataSetChanged();
    }
}
