/*
 * Sets the place-order contract: the presenter takes the order's data and starts the request, and
 * the view is told the result as a success model, a failure message or an offline notice.
 */
package zenbero.com.zenbero.mvp.cart.presenter;

import zenbero.com.zenbero.mvp.cart.model.PlaceOrderModel;

import org.json.JSONArray;

public class PlaceOrderContractor {

    public interface PlaceOrderPresenter {
        void callPlaceOrderApi(int adminID, String dueDate, JSONArray jsonArrayOfMedicineList, Double grandTotal, int qty);
    }

    public interface PlaceOrderView {
        void onPlaceOrderSuccess(PlaceOrderModel placeOrderModel);

        void onPlaceOrderUnSuccess(String message);

        void onPlaceOrderInternetError();
    }
}
