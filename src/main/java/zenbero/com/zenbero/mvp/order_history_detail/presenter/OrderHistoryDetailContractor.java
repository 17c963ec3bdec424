/*
 * Declares the presenter call that loads one order's details by id and the view callbacks it
 * reports to: success with the model, failure with a message, or no internet.
 */
package zenbero.com.zenbero.mvp.order_history_detail.presenter;

import zenbero.com.zenbero.mvp.order_history_detail.model.OrderHistoryDetailModel;

public interface OrderHistoryDetailContractor {
    interface OrderHistoryDetailView {
        void onOrderHistoryDetailSuccess(OrderHistoryDetailModel model);

        void onOrderHistoryDetailUnSuccess(String strMsg);

        void onOrderHistoryDetailInternetError();
    }

    interface OrderHistoryDetailPresenter {
        void callOrderHistoryDetailApi(int orderId);
    }
}
