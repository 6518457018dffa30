/*
 * Wraps a Google Play services API client that delivers fused location updates to a single
 * listener. The constructor builds the client, and startUpdates connects it, building it first if
 * needed. The connection callback then requests high-accuracy updates at the configured interval,
 * and each update is forwarded to the listener set through setOnLocationUpdateListener.
 * stopUsingGPS disconnects the client, and connection failures are reported once per instance
 * through GooglePlayServicesUtils. canGetLocation is independent of the client and only asks the
 * system whether a location provider is on.
 */
package net.renrarix.situate.Location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GpsController implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    private GoogleApiClient mGoogleApiClient;
    private Context mContext;
    private long mUpdateTimeInSeconds;
    private OnLocationUpdateListener mLocationUpdateListener;

    /**
     * Set on the first connection failure and never cleared here, so later failures on the same
     * instance show no further dialog.
     */
    private boolean mPlayServicesFailureMessageInView = false;


    public GpsController(Context context, long updateTimeInSeconds){
        // With a null context the fields stay unset and no client is built.
        if(context != null){
            this.mContext = context;
            mUpdateTimeInSeconds = updateTimeInSeconds;
            initializeGoogleApiClient();
        }
    }

    private void initializeGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(this)
                                .addOnConnectionFailedListener(this)
                                .build();
    }

    /**
     * Receives the location updates delivered by the fused location provider.
     */
    public interface OnLocationUpdateListener {
        void locationUpdated(Location location);
    }

    public void setOnLocationUpdateListener(OnLocationUpdateListener locationUpdateListener){
        this.mLocationUpdateListener = locationUpdateListener;
    }

    public boolean canGetLocation(){
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //Location is available if either the GPS or the network provider is enabled
        boolean mGpsGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean mGpsNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when at least one of the two providers is switched on; it does not check
        // permissions or whether a fix is available.
        return mGpsGpsEnabled || mGpsNetworkEnabled;
    }

    public void startUpdates(){
        try{
            if (mGoogleApiClient == null){
                initializeGoogleApiClient();
            }
            // Connecting only when idle keeps repeated calls from restarting a connection that is
            // already in progress or in place.
            if(!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()){
                mGoogleApiClient.connect();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void stopUsingGPS(){
        try {
            if(mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()){
                mGoogleApiClient.disconnect();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without fine location permission the client stays connected but no updates are
        // requested, so the listener is never called.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The interval is given in milliseconds, so the seconds value is scaled;
            // LocationController passes 1, giving updates about every 1000 ms.
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(mUpdateTimeInSeconds * 1000)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if(!mPlayServicesFailureMessageInView){
            mPlayServicesFailureMessageInView = true;
            GooglePlayServicesUtils.parseResult(connectionResult, mContext);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The listener is called without a null check, so it must be set before startUpdates is
        // called.
        mLocationUpdateListener.locationUpdated(location);
    }
}
