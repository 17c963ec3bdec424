/*
 * Shows medicines as rows in a RecyclerView and keeps track, across rows, of which ones the user
 * has put in the cart and in what quantity. onBindViewHolder fills a row from the backing list and
 * restores any earlier selection by id. It then wires the plus, minus and add-to-cart clicks so
 * that each edits the row's object, the id list and the selected-item list together. Each of those
 * clicks then hands the selected list to MedicineListActivity for its bottom total. Tapping the
 * name or image opens MedicineDetails with the row's object, and updateList and updateData replace
 * or extend the backing list.
 */
package zenbero.com.zenbero.mvp.medicine_list.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.medicine_details.MedicineDetails;
import zenbero.com.zenbero.mvp.medicine_list.MedicineListActivity;
import zenbero.com.zenbero.mvp.medicine_list.model.CustomMedicineListModel;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

public class MedicineListAdapter extends RecyclerView.Adapter<MedicineListAdapter.Holder> {

    /**
     * Used to inflate rows, load images and start activities, and cast to MedicineListActivity in
     * the click handlers, so it must be that activity.
     */
    Activity activity;
    ArrayList<MedicineListModel.Datum> datum;

    /**
     * Ids of medicines in the cart, kept in step with arrayListSelectedItem so membership can be
     * checked by id.
     */
    ArrayList<Integer> arrayListSelectedId;
    /**
     * Medicine objects in the cart, each carrying its quantity in QTY; this is the list passed to
     * setTotalQtyInBottom.
     */
    ArrayList<MedicineListModel.Datum> arrayListSelectedItem;
    ArrayList<CustomMedicineListModel> arrayListCustomSelected;

    /**
     * Scratch values shared by every click handler; each handler sets them before reading them.
     */
    String qtyInString;
    int qtyInInt;

    public MedicineListAdapter(Activity activity, ArrayList<MedicineListModel.Datum> datum) {
        this.activity = activity;
        this.datum = datum;

        arrayListSelectedId = new ArrayList<>();
        arrayListSelectedItem = new ArrayList<>();
        arrayListCustomSelected = new ArrayList<>();
    }

    @NonNull
    @Override
    public MedicineListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_medicine_list, parent, false);
        return new MedicineListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull MedicineListAdapter.Holder holder, @SuppressLint("RecyclerView") int position) {

        // Every listener below captures this same object, so clicks change its QTY and isChecked
        // directly.
        final MedicineListModel.Datum result = datum.get(position);

        if (!Utils.isEmptyOrNull(result.getMedicineImage())) {
            Picasso.with(activity).load(result.getMedicineImage())
                    .placeholder(R.mipmap.ic_medicine_image_placeholder)
                    .error(R.mipmap.ic_medicine_image_placeholder)
                    .into(holder.imgViewMedicineLogo);
        } else {
            // Cancelling first stops an image still loading for the row's earlier medicine from
            // arriving later and covering the placeholder.
            Picasso.with(activity).cancelRequest(holder.imgViewMedicineLogo);
            holder.imgViewMedicineLogo.setImageResource(R.mipmap.ic_medicine_image_placeholder);
        }

        if (!Utils.isEmptyOrNull(result.getMedicineTitle())) {
            holder.txtViewMedicineName.setText(result.getMedicineTitle());
        }

        // Gives two decimals in the default locale, e.g. a price of 12.5 shows as " ₹ 12.50".
        String stringPrice = " ₹ " + String.format("%.2f", result.getMedicinePrice());
        holder.txtViewPrice.setText(stringPrice);

        // INVISIBLE hides the price for guests but keeps its space in the row layout.
        if (LoginManager.getInstance().getIsGuestUser()) {
            holder.txtViewPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.txtViewPrice.setVisibility(View.VISIBLE);
        }

        // This only decides the QTY text for good; the isChecked check below always sets both
        // visibilities again.
        if (!Utils.isEmptyOrNull(result.getQTY()) && !result.getQTY().equalsIgnoreCase("0")) {
            holder.relLayQty.setVisibility(View.VISIBLE);
            holder.txtViewAddToCart.setVisibility(View.GONE);
            holder.txtViewQTY.setText(result.getQTY());
        } else {
            holder.relLayQty.setVisibility(View.GONE);
            holder.txtViewAddToCart.setVisibility(View.VISIBLE);
        }

        // Matching is by id because updateList or updateData may bring new objects for medicines
        // already in the cart.
        if (arrayListSelectedId.contains(result.getId())) {

            for (int i = 0; i < arrayListSelectedItem.size(); i++) {

                MedicineListModel.Datum data = arrayListSelectedItem.get(i);

                if (data.getId().equals(result.getId())) {
                    holder.txtViewQTY.setText(data.getQTY());
                    // The selection takes the shown object, so plus and minus change what it holds.
                    result.setQTY(data.getQTY());
                    arrayListSelectedItem.set(i, result);
                }
            }

            result.isChecked = true;

        } else {
            result.isChecked = false;
        }

        // Decides the final stepper versus add-to-cart visibility from the selection alone.
        if (result.isChecked) {
            holder.relLayQty.setVisibility(View.VISIBLE);
            holder.txtViewAddToCart.setVisibility(View.GONE);
        } else {
            holder.relLayQty.setVisibility(View.GONE);
            holder.txtViewAddToCart.setVisibility(View.VISIBLE);
        }

        holder.imgViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count is taken from the shown text, so the number on screen is what gets
                // stepped.
                qtyInString = holder.txtViewQTY.getText().toString().trim();

                if (!Utils.isEmptyOrNull(qtyInString)) {
                    qtyInInt = Integer.parseInt(qtyInString);
                    // E.g. a shown "3" becomes 2 and is written back; a shown "1" becomes 0, which
                    // takes the medicine out of both lists and brings back the add-to-cart button.
                    qtyInInt = --qtyInInt;

                    if (qtyInInt == 0) {

                        arrayListSelectedId.remove(result.getId());
                        result.isChecked = false;

                        holder.relLayQty.setVisibility(View.GONE);
                        holder.txtViewAddToCart.setVisibility(View.VISIBLE);

                        result.setQTY("0");

                        arrayListSelectedItem.remove(result);

                    } else {
                        qtyInString = String.valueOf(qtyInInt);
                        holder.txtViewQTY.setText(qtyInString);

                        result.setQTY(qtyInString);

                        // A row showing a quantity without being in the lists yet joins them on
                        // its first change.
                        if (!arrayListSelectedId.contains(result.getId())) {

                            result.isChecked = true;

                            arrayListSelectedId.add(result.getId());

                            arrayListSelectedItem.add(result);
                        }
                    }

                } else {

                    // Empty quantity text is handled like reaching zero.
                    arrayListSelectedId.remove(result.getId());
                    result.isChecked = false;

                    holder.relLayQty.setVisibility(View.GONE);
                    holder.txtViewAddToCart.setVisibility(View.VISIBLE);

                    result.setQTY("0");

                    arrayListSelectedItem.remove(result);
                }

                ((MedicineListActivity) activity).setTotalQtyInBottom(arrayListSelectedItem);
            }
        });

        holder.imgViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                qtyInString = holder.txtViewQTY.getText().toString().trim();

                if (!Utils.isEmptyOrNull(qtyInString)) {
                    qtyInInt = Integer.parseInt(qtyInString);
                    // No upper limit is applied, e.g. "9" becomes "10".
                    qtyInInt = ++qtyInInt;

                    qtyInString = String.valueOf(qtyInInt);
                    holder.txtViewQTY.setText(qtyInString);

                    result.setQTY(qtyInString);

                    if (!arrayListSelectedId.contains(result.getId())) {

                        result.isChecked = true;

                        arrayListSelectedId.add(result.getId());

                        arrayListSelectedItem.add(result);
                    }

                } else {

                    // Empty text resets the row to unselected instead of starting at 1.
                    arrayListSelectedId.remove(result.getId());
                    result.isChecked = false;

                    holder.relLayQty.setVisibility(View.GONE);
                    holder.txtViewAddToCart.setVisibility(View.VISIBLE);

                    result.setQTY("0");

                    arrayListSelectedItem.remove(result);
                }

                ((MedicineListActivity) activity).setTotalQtyInBottom(arrayListSelectedItem);
            }
        });

        holder.txtViewAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id check keeps a medicine from entering the lists twice; the quantity is
                // then set to 1 whether or not it was already there.
                if (!arrayListSelectedId.contains(result.getId())) {

                    result.isChecked = true;

                    arrayListSelectedId.add(result.getId());

                    arrayListSelectedItem.add(result);
                }

                result.setQTY("1");

                holder.txtViewQTY.setText("1");

                ((MedicineListActivity) activity).setTotalQtyInBottom(arrayListSelectedItem);

                holder.relLayQty.setVisibility(View.VISIBLE);
                holder.txtViewAddToCart.setVisibility(View.GONE);
            }
        });


        holder.txtViewMedicineName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row object itself goes into the extra, so Datum must be Serializable or
                // Parcelable for this putExtra overload.
                Intent intent = new Intent(activity, MedicineDetails.class);
                intent.putExtra("medicine", result);
                activity.startActivity(intent);
            }
        });

        holder.imgViewMedicineLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MedicineDetails.class);
                intent.putExtra("medicine", result);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The backing list must not be null here or in onBindViewHolder.
        return datum.size();
    }

    /**
     * ButterKnife.bind fills these fields through MedicineListAdapter$Holder_ViewBinding, which
     * needs them non-private.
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
        @BindView(R.id.txtViewAddToCart)
        TextView txtViewAddToCart;
        @BindView(R.id.relLayQty)
        RelativeLayout relLayQty;
        @BindView(R.id.imgViewMinus)
        ImageView imgViewMinus;
        @BindView(R.id.imgViewPlus)
        ImageView imgViewPlus;
        @BindView(R.id.txtViewQTY)
        TextView txtViewQTY;
        @BindView(R.id.lnrMainView)
        LinearLayout lnrMainView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the backing list and redraws it, an empty list too.
     */
    public void updateList(ArrayList<MedicineListModel.Datum> datum) {
        // The adapter keeps this reference, so later changes the caller makes to the list show
        // after the next notify.
        this.datum = datum;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<MedicineListModel.Datum> viewModels, final boolean clear) {

        if (clear) {
            // This empties the adapter's own list object in place, which is the same object a
            // caller passed to the constructor or updateList.
            this.datum.clear();
        }

        // Appended medicines keep an earlier cart selection, since binding looks selected entries
        // up by id.
        if (this.datum != null && viewModels != null) {

            this.datum.addAll(viewModels);

            notifyDataSetChanged();
        }
    }
}
