package zenbero.com.zenbero.mvp.order_history.presenter;

import zenbero.com.zenbero.mvp.order_history.model.OrderHistoryModel;

/**
 * Document   : OrderHistoryContractor
 * Description: {@link OrderHistoryPresenter communicate with impl} {@link OrderHistoryModel develope request and response}
 * {@link OrderHistoryView get response and pass to Fragment} from here
 */
public interface OrderHistoryContractor {

    /**
     * Page numbers are passed through unchanged; the fragment decides which page to ask for.
     */
    interface OrderHistoryPresenter {
        void callOrderHistoryApi(int page);
    }

    /**
     * Exactly one of these callbacks is expected per request.
     */
    interface OrderHistoryView {
        void onOrderHistorySuccess(OrderHistoryModel orderHistoryModel);

        void onOrderHistoryUnSuccess(String message);

        void onOrderHistoryInternetError();
    }
}
