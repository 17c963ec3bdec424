package zenbero.com.zenbero.mvp.order_history.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.requestresponse.Const;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.order_history.fragment.OrderHistoryFragment;
import zenbero.com.zenbero.mvp.order_history.model.OrderHistoryModel;

/**
 * RecyclerView adapter for order history rows; it binds into the list it was given, and updateData
 * changes that same list in place.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.Holder> {

	Activity activity;
	ArrayList<OrderHistoryModel.Datum> datum;
	OrderHistoryFragment orderHistoryFragment;
	/**
	 * Never assigned or read in this class.
	 */
	String favBit;

	/*
	 * This below cosnttructor for initializing
	 * 1.activity
	 * 2.order history datum arraylist
	 * 3.orderHistoryFragment
	 *  we are passing object for communication using callback
	 * */
	public OrderHistoryAdapter(Activity activity, ArrayList<OrderHistoryModel.Datum> datum, OrderHistoryFragment orderHistoryFragment) {

		this.activity = activity;

		this.datum = datum;

		this.orderHistoryFragment = orderHistoryFragment;
	}

	/*
	 * This below overriden method is for inflating xml for adapter
	 * */
	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

		//Inflating XMl from context as item_order_history.xml using LayoutInflater and storign in view
		View view = LayoutInflater.from(this.activity).inflate(R.layout.item_order_history, parent, false);

		//Returning view to layout manager RecyclerView
		return new Holder(view);
	}

	/*
	 * This below overrinden method is for
	 * Binding the value to the adapter via ViewHolder
	 * Passing reference of Holder for binding the value
	 * parameter 2: Rendering the specific position for getting value for each item
	 * */
	@Override
	public void onBindViewHolder(Holder holder, int position) {

		//getting the OrderHistoryModel.Datum item for this position
		final OrderHistoryModel.Datum result = datum.get(position);

		//Setting text order id
		holder.txtViewOrderId.setText(String.valueOf(result.getId()));

		//Setting text order qyt
		holder.txtViewQTY.setText(String.valueOf(result.getTotalQuantity()));

		//Setting text order price
		holder.txtViewPrice.setText(" ₹ " + String.format("%.02f", result.getGrandTotal()));

		//Setting text order date
		String orderDate = result.getCreatedDisplay();
		// The server's display strings are shown as they are, with no date parsing here.
		holder.txtViewOrderDate.setText(orderDate);

		//Setting text order due date
		String orderDueDate = result.getDueDateDisplay();
		holder.txtViewDueDate.setText(orderDueDate);

		//Setting text and color for order status
		if (result.getOrderEnumStatus() == Const.KEY_PARAM_PLACED) {

			holder.txtViewOrderTitle.setText("Placed");
			holder.txtViewOrderTitle.setTextColor(activity.getResources().getColor(R.color.color_order_placed));

		} else if (result.getOrderEnumStatus() == Const.KEY_PARAM_ON_THE_WAY) {

			holder.txtViewOrderTitle.setText("Processing");
			holder.txtViewOrderTitle.setTextColor(activity.getResources().getColor(R.color.color_order_processing));
		} else if (result.getOrderEnumStatus() == Const.KEY_PARAM_DELIVERED) {

			holder.txtViewOrderTitle.setText("Delivered");
			holder.txtViewOrderTitle.setTextColor(activity.getResources().getColor(R.color.color_order_delivered));
		}

		// A new listener is made on every bind, capturing this row's item so a recycled view opens
		// the right order.
		holder.linLayOrderHistoryItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				orderHistoryFragment.onClickOrderHistoryItem(result.getId());
			}
		});
	}

	/*
	 * This below ovverriden method used for
	 *  returning the list size
	 * */
	@Override
	public int getItemCount() {
		// Throws if the adapter was built with a null list.
		return datum.size();
	}

	/*
	 * This below method for updating
	 * the list: appends the new items, clearing the old ones first on pull to refresh
	 * */
	public void updateData(ArrayList<OrderHistoryModel.Datum> orderHistoryDatumList, boolean isPullToRefresh) {

		// Clearing runs before the null check below, so a null datum throws here on pull to
		// refresh.
		if (isPullToRefresh) {

			/*
			 * clearing the datum as soon as we call this method and setting new arraylist in adapter
			 * */
			datum.clear();
		}

		// A null new list keeps the old rows as they were, but after a pull to refresh they are
		// already cleared, which leaves an empty list with no notify call.
		if (datum != null && orderHistoryDatumList != null) {

			// Appends without removing duplicates, so loading the same page twice shows its rows
			// twice.
			datum.addAll(orderHistoryDatumList);

			//notify the adapter for data change during scrolling
			notifyDataSetChanged();
		}
	}

	/*
	 * This below nested class
	 *  for declaring and binding the view
	 * */
	public class Holder extends RecyclerView.ViewHolder {

		/**
		 * Field names and ids must match item_order_history.xml, or the bind fails when the row
		 * view is created.
		 */
		@BindView(R.id.txtViewOrderTitle)
		TextView txtViewOrderTitle;

		@BindView(R.id.txtViewOrderId)
		TextView txtViewOrderId;

		@BindView(R.id.txtViewQTY)
		TextView txtViewQTY;

		@BindView(R.id.txtViewOrderDate)
		TextView txtViewOrderDate;

		@BindView(R.id.txtViewDueDate)
		TextView txtViewDueDate;

		@BindView(R.id.txtViewPrice)
		TextView txtViewPrice;

		@BindView(R.id.txtViewOrderDateTitle)
		TextView txtViewOrderDateTitle;

		@BindView(R.id.linLayOrderHistoryItem)
		LinearLayout linLayOrderHistoryItem;

		/*
		 * ButterKnife for binding the view using ButterKnife bind()
		 * */
		public Holder(View itemView) {
			super(itemView);

			// Fills the annotated fields once per holder, so reused holders skip the view lookups
			// in onBindViewHolder.
			ButterKnife.bind(this, itemView);
		}
	}
}
