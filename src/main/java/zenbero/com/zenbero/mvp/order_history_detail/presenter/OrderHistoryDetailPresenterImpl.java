/*
 * Fetches one order's details from the server and reports the outcome to a view.
 * callOrderHistoryDetailApi first asks ApiAdapter for its instance, which serves as the
 * connectivity check: a NoInternetException goes to the view's internet-error callback and no
 * request is sent. Otherwise a progress indicator starts, the order id is posted as a JSON body,
 * and the asynchronous callback stops the indicator before calling the view's success or failure
 * method.
 */
package zenbero.com.zenbero.mvp.order_history_detail.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.order_history_detail.model.OrderHistoryDetailModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryDetailPresenterImpl implements OrderHistoryDetailContractor.OrderHistoryDetailPresenter {
    Activity activity;
    OrderHistoryDetailContractor.OrderHistoryDetailView orderHistoryDetailView;

    public OrderHistoryDetailPresenterImpl(Activity activity, OrderHistoryDetailContractor.OrderHistoryDetailView orderHistoryDetailView) {
        this.activity = activity;
        this.orderHistoryDetailView = orderHistoryDetailView;
    }

    @Override
    public void callOrderHistoryDetailApi(int orderId) {
        try {
            // The returned instance is not kept; the call is made for the NoInternetException it
            // can throw.
            ApiAdapter.getInstance(activity);
            callOrderHistoryDetailInPresenter(orderId);
        } catch (ApiAdapter.NoInternetException e) {
            orderHistoryDetailView.onOrderHistoryDetailInternetError();
        }
    }

    private void callOrderHistoryDetailInPresenter(int orderId) {
        Progress.start(activity);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // For orderId 42 the request body is {"order_id":42}.
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Call<OrderHistoryDetailModel> orderHistoryDetailModelCall = ApiAdapter.getApiService().orderHistoryDetailApi("application/json", "no-cache", body);

        orderHistoryDetailModelCall.enqueue(new Callback<OrderHistoryDetailModel>() {
            @Override
            public void onResponse(Call<OrderHistoryDetailModel> call, Response<OrderHistoryDetailModel> response) {
                // Stopping the indicator before any branch clears it for success, error status and
                // an empty body alike.
                Progress.stop();
                try {
                    OrderHistoryDetailModel responseModel = response.body();
                    // Only status 1 counts as success. Retrofit returns a null body for non-2xx
                    // responses, so that case reaches the catch below and is reported as a generic
                    // server error.
                    if (responseModel.getStatus() == 1) {
                        orderHistoryDetailView.onOrderHistoryDetailSuccess(responseModel);
                    } else {
                        orderHistoryDetailView.onOrderHistoryDetailUnSuccess(responseModel.getMessage());
                    }
                } catch (NullPointerException ex) {
                    orderHistoryDetailView.onOrderHistoryDetailUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryDetailModel> call, Throwable t) {
                Progress.stop();
                // Network or conversion failures get the same generic server error as an empty
                // response.
                orderHistoryDetailView.onOrderHistoryDetailUnSuccess(activity.getString(R.string.server_error));
            }
        });
    }
}
