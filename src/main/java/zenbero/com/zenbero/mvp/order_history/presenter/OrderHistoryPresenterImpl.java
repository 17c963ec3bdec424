/*
 * Sends one order-history page request for the logged-in user and reports the outcome to the
 * OrderHistoryView given to the constructor. callOrderHistoryApi first checks connectivity through
 * ApiAdapter, then builds a JSON body and enqueues an asynchronous Retrofit call. The callback
 * routes status 1 to onOrderHistorySuccess and every other outcome to onOrderHistoryUnSuccess. A
 * progress indicator is started before the request and stopped in both callback paths.
 */
package zenbero.com.zenbero.mvp.order_history.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.order_history.model.OrderHistoryModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Document   : OrderHistoryPresenterImpl
 * Description: {@link OrderHistoryPresenterImpl PresenterImpl get data from api, developing data and
 * pass to view} here
 */
public class OrderHistoryPresenterImpl implements OrderHistoryContractor.OrderHistoryPresenter {

    OrderHistoryContractor.OrderHistoryView orderHistoryView;
    Activity activity;

    public OrderHistoryPresenterImpl(Activity activity, OrderHistoryContractor.OrderHistoryView orderHistoryView) {
        this.activity = activity;
        this.orderHistoryView = orderHistoryView;
    }

    @Override
    public void callOrderHistoryApi(int page) {
        try {
            // The returned instance is unused; this call is what can throw NoInternetException,
            // which sends the view to its retry dialog without building a request.
            ApiAdapter.getInstance(activity);
            callOrderHistoryInPresenter(page);
        } catch (ApiAdapter.NoInternetException e) {
            orderHistoryView.onOrderHistoryInternetError();
        }
    }

    private void callOrderHistoryInPresenter(int page) {
        Progress.start(activity);
        JSONObject jsonObject = new JSONObject();
        LoginManager loginManager = new LoginManager();
        try {
            // The body is {"user_id": ..., "page": ...}; a JSONException is only printed, so the
            // request is still sent with whatever fields were already put.
            jsonObject.put("user_id", loginManager.getUserData().getId());
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<OrderHistoryModel> callOrderHistory = ApiAdapter.getApiService().orderHistoryApi("application/json", "no-cache", body);
        callOrderHistory.enqueue(new Callback<OrderHistoryModel>() {
            @Override
            public void onResponse(Call<OrderHistoryModel> call, Response<OrderHistoryModel> response) {
                Progress.stop();
                try {
                    OrderHistoryModel orderHistoryModel = response.body();
                    // A null body, as Retrofit returns for an unsuccessful HTTP status, throws
                    // NullPointerException here and is reported with the generic server error
                    // string.
                    if (orderHistoryModel.getStatus() == 1) {
                        orderHistoryView.onOrderHistorySuccess(orderHistoryModel);
                    } else {
                        orderHistoryView.onOrderHistoryUnSuccess(orderHistoryModel.getMessage());
                    }
                } catch (NullPointerException e) {
                    orderHistoryView.onOrderHistoryUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryModel> call, Throwable t) {
                Progress.stop();
                // Network and conversion failures get the same generic message as a null body; the
                // throwable's text is never shown.
                orderHistoryView.onOrderHistoryUnSuccess(activity.getString(R.string.server_error));
            }
        });
    }
}
