/*
 * Fetches a page of companies for a search string and reports the outcome to the view given at
 * construction. callGetAllCompaniesApi first checks connectivity through ApiAdapter. If the device
 * is offline, it reports an internet error and sends nothing. Otherwise it posts a JSON body with
 * the page and query and enqueues the call. The callback then picks exactly one view method:
 * success, a server message, or a generic server-error string.
 */
package zenbero.com.zenbero.mvp.dashboard.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.model.CompaniesModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompaniesPresenterImpl implements CompaniesContractor.CompaniesPresenter {

    Activity activity;
    CompaniesContractor.CompaniesView companiesView;

    public CompaniesPresenterImpl(Activity activity, CompaniesContractor.CompaniesView companiesView) {
        this.activity = activity;
        this.companiesView = companiesView;
    }

    @Override
    public void callGetAllCompaniesApi(int page, String search) {
        try {
            // The return value is ignored. The call is here for its NoInternetException, which the
            // catch below turns into the internet-error callback before any request is built.
            ApiAdapter.getInstance(activity);
            callGetAllCompaniesApiInPresenter(page, search);
        } catch (ApiAdapter.NoInternetException e) {
            companiesView.onGetAllCompaniesInternetError();
        }
    }

    private void callGetAllCompaniesApiInPresenter(int page, String search) {

        // For page 2 and search "abc", the body becomes {"page":2,"q":"abc"}. With org.json,
        // putting a null search removes the "q" key, so no query field is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("q", search);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as a UTF-8 JSON string. The two header arguments passed next go to the
        // API method together with it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Call<CompaniesModel> companiesModelCall = ApiAdapter.getApiService().companiesApi("application/json",
                "no-cache",
                body);

        companiesModelCall.enqueue(new Callback<CompaniesModel>() {
            @Override
            public void onResponse(Call<CompaniesModel> call, Response<CompaniesModel> response) {

                try {
                    CompaniesModel companiesModel = response.body();
                    // A status of 1 counts as success. Any other status passes the server's own
                    // message to the view.
                    if (companiesModel.getStatus() == 1) {
                        companiesView.onGetAllCompaniesSuccess(companiesModel);
                    } else {
                        companiesView.onGetAllCompaniesUnSuccess(companiesModel.getMessage());
                    }
                } catch (NullPointerException ex) {
                    // Retrofit gives a null body for non-2xx responses. Calling getStatus() on it
                    // throws here, so those responses end as the generic server-error message.
                    companiesView.onGetAllCompaniesUnSuccess(activity.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<CompaniesModel> call, Throwable t) {
                // On transport failure the progress indicator is stopped before the view is told.
                // The response path above does not call Progress.stop().
                Progress.stop();
                companiesView.onGetAllCompaniesUnSuccess(activity.getString(R.string.server_error));
            }
        });
    }
}
