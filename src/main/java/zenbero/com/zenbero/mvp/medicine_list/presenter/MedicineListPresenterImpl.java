package zenbero.com.zenbero.mvp.medicine_list.presenter;

import android.app.Activity;

import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity and view strongly, so a response that arrives late still calls back into
 * them.
 */
public class MedicineListPresenterImpl implements MedicineListContractor.MedicineListPresenter {

    Activity activity;

    MedicineListContractor.MedicineListView medicineListView;

    public MedicineListPresenterImpl(Activity activity, MedicineListContractor.MedicineListView medicineListView) {

        this.activity = activity;
        this.medicineListView = medicineListView;
    }

    /*
     * This below overriden method is
     *  call medicine list api in presenter
     * */
    @Override
    public void callMedicineListApi(int vendorId, int page, String search) {

        // ApiAdapter.getInstance throws NoInternetException when offline, which stops the request
        // before it is queued.
        try {

            //creating instance for ApiAdapter
            //Throwing exception to check netwrok error
            ApiAdapter.getInstance(activity);

            //calling function for medicine list api
            callMedicineListApiInPresenter(vendorId, page, search);
        } catch (ApiAdapter.NoInternetException e) {

            //calling callbackInernet error function for network error
            medicineListView.onMedicineListInternetError();
        }
    }

    /*
     * This below method for
     *  medicine list api
     *  Passing vendor id, page and search query
     * */
    private void callMedicineListApiInPresenter(int vendorId, int page, String search) {

        //creating json object for request paramiter
        JSONObject jsObj = new JSONObject();
        // JSONObject.put only throws for invalid values; the exception is just printed, and the
        // body is sent with whatever keys were already added.
        try {
            jsObj.put("vendor_id", vendorId);

            jsObj.put("page", page);

            // A null search removes "q" from the object instead of sending a JSON null.
            jsObj.put("q", search);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //request body for data(String JsonString.toString()) , and data type formate(application/json; charset=utf-8)
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsObj.toString());

        //Calling medicine list api
        ApiAdapter.getApiService()

                //passing content type (application/json) , cache(no-cache) , and json final formate object
                .medicineListApi("application/json", "no-cache", requestBody)

                //Enqueue forr backend work
                .enqueue(new Callback<MedicineListModel>() {
                    // Any non-2xx reply leaves body() null, and so does an empty body; the
                    // NullPointerException catch below turns both into a server error message.
                    @Override
                    public void onResponse(Call<MedicineListModel> call, Response<MedicineListModel> response) {

                        // A null status also throws on unboxing in the == 1 check, and lands in
                        // the same catch.
                        try {
                            //getting response body from model class
                            MedicineListModel medicineListModel = response.body();

                            //condition checking for actual status is 1 or not
                            if (medicineListModel.getStatus() == 1) {

                                //calling success callback in view section
                                medicineListView.onMedicineListSuccess(medicineListModel);
                            } else {

                                //calling unsuccess callback in view sectionto notify via toast
                                medicineListView.onMedicineListUnSuccess(medicineListModel.getMessage());
                            }
                        } catch (NullPointerException ex) {
                            //calling unSuccessCallback in view sectionto notify via toast
                            medicineListView.onMedicineListUnSuccess(activity.getString(R.string.server_error));
                        }
                    }

                    // Only this path calls Progress.stop(), so on success the view is expected to
                    // stop the progress itself.
                    @Override
                    public void onFailure(Call<MedicineListModel> call, Throwable throwable) {

                        //stop the progress for api
                        Progress.stop();

                        //calling unsuccess callback in view sectionto notify via toast
                        medicineListView.onMedicineListUnSuccess(activity.getString(R.string.server_error));
                    }
                });
    }
}
