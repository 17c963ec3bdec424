/*
 * Shows one order's summary and its list of items. onActivityCreated creates the
 * OrderHistoryDetailPresenterImpl and reads the order id from the arguments, which starts the
 * request; the presenter answers through the three OrderHistoryDetailView callbacks. On success,
 * setData fills the summary text views from the model and manageRecyclerView attaches a new
 * adapter over the order's details. Failures show a message, and a missing connection shows a
 * dialog whose retry repeats the request with the stored order id.
 */
package zenbero.com.zenbero.mvp.order_history_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.order_history_detail.adapter.OrderHistoryDetailAdapter;
import zenbero.com.zenbero.mvp.order_history_detail.model.OrderHistoryDetailModel;
import zenbero.com.zenbero.mvp.order_history_detail.presenter.OrderHistoryDetailContractor;
import zenbero.com.zenbero.mvp.order_history_detail.presenter.OrderHistoryDetailPresenterImpl;

/**
 * Document   : OrderHistoryDetailFragment
 * Description: {@link OrderHistoryDetailFragment} for order history detail
 */
@SuppressWarnings("ALL")
public class OrderHistoryDetailFragment extends Fragment implements OrderHistoryDetailContractor.OrderHistoryDetailView {

    @BindView(R.id.recyclerViewMedicineList)
    RecyclerView recyclerViewMedicineList;
    @BindView(R.id.txtViewOrderId)
    TextView txtViewOrderId;
    @BindView(R.id.txtViewOrderOn)
    TextView txtViewOrderOn;
    @BindView(R.id.txtViewTotalCost)
    TextView txtViewTotalCost;
    @BindView(R.id.txtViewDiscount)
    TextView txtViewDiscount;
    @BindView(R.id.txtViewPayable)
    TextView txtViewPayable;
    @BindView(R.id.txtViewDueDate)
    TextView txtViewDueDate;
    /**
     * Read from the "order_id" argument that OrderHistoryFragment sets; the retry callback reuses
     * it.
     */
    int orderId;

    ArrayList<OrderHistoryDetailModel> arrayListOrderHistoryDetail;
    ArrayList<OrderHistoryDetailModel.Data.OrderDetail> arrayListOrderDetail;
    OrderHistoryDetailPresenterImpl orderHistoryDetailPresenterImpl;
    OrderHistoryDetailModel orderHistoryDetailModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arrayListOrderHistoryDetail = new ArrayList<>();
        arrayListOrderDetail = new ArrayList<>();
        orderHistoryDetailPresenterImpl = new OrderHistoryDetailPresenterImpl(getActivity(), this);
        getIntentData();
    }

    @Override
    public void onOrderHistoryDetailSuccess(OrderHistoryDetailModel orderHistoryDetailModel) {
        this.orderHistoryDetailModel = orderHistoryDetailModel;
        // The list from the response replaces the empty one made in onActivityCreated, so the
        // adapter has to be built after this line.
        arrayListOrderDetail = this.orderHistoryDetailModel.getData().getOrderDetails();

        setData();
        // Each success builds a fresh adapter and layout manager, so a repeated request replaces
        // the shown items rather than adding to them.
        manageRecyclerView();
    }

    @Override
    public void onOrderHistoryDetailUnSuccess(String message) {
        AlertDialogHelper.showMessage(getActivity(), message);
    }

    @Override
    public void onOrderHistoryDetailInternetError() {
        AlertDialogHelper.alertInternetError(getActivity(), onRetryOrderDetailHistory);
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // Without arguments no request is sent and the screen stays empty; getInt returns 0 if the
        // key is absent.
        if (bundle != null) {
            orderId = bundle.getInt("order_id");
            getOrderHistoryDetail();
        }
    }

    private void manageRecyclerView() {
        OrderHistoryDetailAdapter recyclerAdapter = new OrderHistoryDetailAdapter(getActivity(), arrayListOrderDetail);
        LinearLayoutManager recyclerLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMedicineList.setLayoutManager(recyclerLayout);
        recyclerViewMedicineList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMedicineList.setAdapter(recyclerAdapter);
    }

    OnClickInterface onRetryOrderDetailHistory = new OnClickInterface() {
        @Override
        public void onClick() {
            getOrderHistoryDetail();
        }
    };

    private void getOrderHistoryDetail() {
        orderHistoryDetailPresenterImpl.callOrderHistoryDetailApi(orderId);
    }

    private void setData() {
        OrderHistoryDetailModel.Data data = orderHistoryDetailModel.getData();
        // This local id comes from the response and shadows the orderId field.
        int orderId = data.getId();
        txtViewOrderId.setText(String.valueOf(orderId));
        txtViewOrderOn.setText(data.getCreatedDisplay());

        // The rupee sign is prefixed and the total rounded to two decimals, so a grand total of
        // 1234.5 gives " ₹ 1234.50"; String.format uses the default locale, so the decimal
        // separator can vary. The same text fills both total cost and payable.
        String price = " \u20b9 " + String.format("%.02f", data.getGrandTotal());
        txtViewTotalCost.setText(price);
        txtViewPayable.setText(price);
        txtViewDueDate.setText(String.valueOf(data.getDueDateDisplay()));
    }
}
