/*
 * Shows companies in a RecyclerView, one item_company row per entry of the list it was given. The
 * list is held by reference: updateData changes it in place, so the list DashboardFragment passed
 * in sees the same entries. Binding a row sets its name and loads its image with Picasso, or shows
 * the placeholder. A tap on the row goes to the fragment's onClickCompany.
 */
package zenbero.com.zenbero.mvp.dashboard.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.fragment.DashboardFragment;
import zenbero.com.zenbero.mvp.dashboard.model.CompaniesModel;

/**
 * One row a company, with its name and image; a tap on the row opens the company.
 */
public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.Holder> {

    Activity activity;
    ArrayList<CompaniesModel.Datum> datum;
    DashboardFragment dashboardFragment;

    public CompaniesAdapter(Activity activity, ArrayList<CompaniesModel.Datum> datum, DashboardFragment dashboardFragment) {
        this.activity = activity;
        this.datum = datum;
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // final so the click listener below can capture this row's company.
        final CompaniesModel.Datum result = datum.get(position);
        holder.txtViewCompanyName.setText(result.getName());
        // Picasso loads only a non-empty image URL, and the same placeholder covers both loading
        // and failure.
        if (!Utils.isEmptyOrNull(result.getImage())) {
            Picasso.with(activity).load(result.getImage())
                    .placeholder(R.mipmap.ic_medicine_image_placeholder)
                    .error(R.mipmap.ic_medicine_image_placeholder)
                    .into(holder.imgViewCompanyLogo);
        } else {
            // The pending request is cancelled first. Otherwise a recycled row could later receive
            // the image of the company it showed before.
            Picasso.with(activity).cancelRequest(holder.imgViewCompanyLogo);
            holder.imgViewCompanyLogo.setImageResource(R.mipmap.ic_medicine_image_placeholder);
        }
        // A new listener replaces the old one on each bind, so a recycled row opens the company it
        // shows now.
        holder.linLayCompanyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardFragment.onClickCompany(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datum.size();
    }

    /**
     * Appends a page, clearing the list first for a new search.
     */
    public void updateData(ArrayList<CompaniesModel.Datum> companies, boolean clear) {
        // With clear false the page is appended, for example ten rows plus a page of ten gives
        // twenty. With clear true the list holds only the new page.
        if (clear) {
            datum.clear();
        }
        datum.addAll(companies);
        // Every row is redrawn, since both clearing and appending change positions.
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.linLayCompanyItem)
        LinearLayout linLayCompanyItem;
        @BindView(R.id.imgViewCompanyLogo)
        ImageView imgViewCompanyLogo;
        @BindView(R.id.txtViewCompanyName)
        TextView txtViewCompanyName;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from the row view once per holder, and they
            // are reused on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
