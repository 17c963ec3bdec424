/*
 * Places an order. callPlaceOrderApi first checks connectivity through ApiAdapter and tells the
 * view if the device is offline. Otherwise it builds a JSON body from the signed-in user's id and
 * the given order data, and posts it asynchronously through Retrofit. A progress indicator stays
 * up until a callback arrives. The reply is then mapped onto one of the view's callbacks.
 */
package zenbero.com.zenbero.mvp.cart.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.cart.model.PlaceOrderModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceOrderPresenterImpl implements PlaceOrderContractor.PlaceOrderPresenter {
    Activity activity;
    PlaceOrderContractor.PlaceOrderView placeOrderView;

    public PlaceOrderPresenterImpl(Activity activity, PlaceOrderContractor.PlaceOrderView placeOrderView) {
        this.activity = activity;
        this.placeOrderView = placeOrderView;
    }

    @Override
    public void callPlaceOrderApi(int adminID,  String dueDate, JSONArray jsonArrayOfMedicineList, Double grandTotal, int qty) {
        try {
            // throws NoInternetException when offline
            ApiAdapter.getInstance(activity);
            // Runs only when the connectivity check did not throw.
            callPlaceOrderApiInPresenter(adminID, dueDate, jsonArrayOfMedicineList, grandTotal, qty);
        } catch (ApiAdapter.NoInternetException e) {
            placeOrderView.onPlaceOrderInternetError();
        }
    }

    private void callPlaceOrderApiInPresenter(int adminID,  String dueDate, JSONArray jsonArrayOfMedicineList, Double grandTotal, int qty) {
        // The indicator started here is stopped in both onResponse and onFailure.
        Progress.start(activity);
        JSONObject jsonObjectPlaceOrder = new JSONObject();

        LoginManager manager = new LoginManager();
        try {
            jsonObjectPlaceOrder.put("user_id", manager.getUserData().getId());
            jsonObjectPlaceOrder.put("admin_id", adminID);
            jsonObjectPlaceOrder.put("due_date", dueDate);
            jsonObjectPlaceOrder.put("grand_total", grandTotal);
            jsonObjectPlaceOrder.put("total_quantity", qty);
            // The medicine list goes in as a nested array. The body then looks like
            // {"user_id":..,"admin_id":..,"due_date":..,"grand_total":..,"total_quantity":..,"order_details":[...]}.
            jsonObjectPlaceOrder.put("order_details", jsonArrayOfMedicineList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The whole JSON object is sent as a UTF-8 application/json body.
        RequestBody body = RequestBody.create(JSON, jsonObjectPlaceOrder.toString());

        Call<PlaceOrderModel> call = ApiAdapter.getApiService().placeOrder("application/json", "no-cache", body);
        // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main thread,
        // so they can update the view directly.
        call.enqueue(new Callback<PlaceOrderModel>() {
            @Override
            public void onResponse(Call<PlaceOrderModel> call, Response<PlaceOrderModel> response) {
                Progress.stop();
                try {
                    // For a non-2xx response the body is null. The status read then throws
                    // NullPointerException, which is caught and reported as a server error.
                    PlaceOrderModel placeOrderModel = response.body();
                    // Only status 1 counts as success. Any other status passes the server's own
                    // message to the view.
                    if (placeOrderModel.getStatus() == 1) {
                        placeOrderView.onPlaceOrderSuccess(placeOrderModel);
                    } else {
                        placeOrderView.onPlaceOrderUnSuccess(placeOrderModel.getMessage());
                    }
                } catch (NullPointerException e) {
                    placeOrderView.onPlaceOrderUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<PlaceOrderModel> call, Throwable t) {
                // Covers network failure and a response that cannot be converted to the model.
                Progress.stop();
                placeOrderView.onPlaceOrderUnSuccess(activity.getString(R.string.server_error));
            }
        });
    }
}
