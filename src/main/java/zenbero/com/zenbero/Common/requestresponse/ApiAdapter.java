package zenbero.com.zenbero.Common.requestresponse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the Retrofit ApiService. The base URL is the setting "zenbero.base_url" (a Java system
 * property) when it is set, else Const.Base_URL.
 */
public class ApiAdapter {
    private static ApiAdapter instance;
    private static ApiService apiService;
    private static String apiServiceUrl;

    /**
     * Throws NoInternetException when no network is connected, so callers send nothing offline.
     */
    public static ApiAdapter getInstance(Context context) throws NoInternetException {
        // Checked on every call, not only the first, so a lost connection is caught before each
        // request.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            throw new NoInternetException();
        }
        if (instance == null) {
            instance = new ApiAdapter();
        }
        return instance;
    }

    public static ApiService getApiService() {
        // Read on each call, so a changed setting takes effect on the next call.
        String baseUrl = System.getProperty("zenbero.base_url", Const.Base_URL);
        // Built again only when the setting points somewhere else.
        if (apiService == null || !baseUrl.equals(apiServiceUrl)) {
            // Retrofit rejects a base URL that doesn't end in "/", so the setting must end with
            // one.
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiServiceUrl = baseUrl;
        }
        return apiService;
    }

    /**
     * Checked, so every caller of getInstance must handle the offline case.
     */
    public static class NoInternetException extends Exception {
    }
}
