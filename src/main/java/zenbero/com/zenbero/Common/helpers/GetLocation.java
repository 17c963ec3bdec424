/*
 * Starts location updates and keeps the latest fix in static fields that any caller can read.
 * getLocation stores the application context and calls ApiAdapter.getInstance, which can throw
 * NoInternetException and quietly end the call. It then replaces any earlier listener, checks
 * permissions and registers a new listener on one enabled provider. MyLocationListener writes each
 * fix into latitude and longitude and reverse-geocodes it into a logged address string. The
 * getters return null until the first fix arrives.
 */
package zenbero.com.zenbero.Common.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import zenbero.com.zenbero.Common.requestresponse.ApiAdapter;

public class GetLocation {
    /**
     * This context is shared with the listener, which needs it to build the Geocoder.
     */
    private static  Context ctxt;
    private static List<Address> addresses;
    private static Geocoder geocoder;
    /**
     * These stay null until onLocationChanged runs for the first time.
     */
    private static Double latitude,longitude;
    private static MyLocationListener mlocListener;


    public static void getLocation(Context context) {

        // The application context is kept so the static field holds no reference to an activity.
        ctxt=context.getApplicationContext();

        try {
            ApiAdapter.getInstance(ctxt);
            LocationManager locationManager = (LocationManager) ctxt.getSystemService(Context.LOCATION_SERVICE);
            // One listener at a time: the one an earlier call registered stops before a new one.
            if (mlocListener != null) {
                locationManager.removeUpdates(mlocListener);
            }
            // The new listener is created before the permission check, so a denied call still
            // leaves no earlier listener registered.
            mlocListener = new MyLocationListener();

            // The method returns only when neither fine nor coarse location is granted.
            if (ActivityCompat.checkSelfPermission(ctxt, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ctxt, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            boolean enabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            boolean isGPSPosition = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!enabled && !isGPSPosition) {
                return;
            } else {
                // When both providers are on, the network provider is chosen and GPS is ignored.
                if (enabled) {
                    // Updates come at most every 1000 ms and only after 1000 metres of movement.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 1000, 1000, mlocListener);
                    locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } else if (isGPSPosition) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 1000, 1000, mlocListener);
                    locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }
        }catch (ApiAdapter.NoInternetException e){

        }
    }


    public static Double getLatitude(){
        return latitude;
    }

    public static Double getLongitude(){
        return longitude;
    }

    public static class MyLocationListener implements LocationListener {

        StringBuilder builder;

        public void onLocationChanged(Location loc) {
            // The coordinates are stored before geocoding, so the getters update even if the
            // lookup below fails.
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();

            try {
                geocoder = new Geocoder(ctxt, Locale.ENGLISH);
                // This asks for at most one address and may block on a network lookup.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (geocoder.isPresent() && addresses != null && !addresses.isEmpty()) {
                    Address returnedAddress = addresses.get(0);
                    returnedAddress.getAdminArea();
                    returnedAddress.getLocality();
                    returnedAddress.getSubLocality();
                    String postalCode=returnedAddress.getPostalCode();
                    // Postal code, sub-admin area and sub-locality are joined with no separator,
                    // and a null part becomes the text "null".
                    String location= postalCode+returnedAddress.getSubAdminArea()+returnedAddress.getSubLocality();

                    Log.e("setting location",location);


                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Provider state changes are ignored, so the listener stays registered after its provider
         * is switched off.
         */
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
