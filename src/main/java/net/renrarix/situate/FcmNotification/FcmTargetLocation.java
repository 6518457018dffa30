package net.renrarix.situate.FcmNotification;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import net.renrarix.situate.LocationService.LocationServiceManagerUtils;

/**
 * FcmTargetLocation, location target of a notification.
 */

public class FcmTargetLocation extends FcmTargets {

    private double longitude;
    private double latitude;
    private double radius;

    private LocationNotificationManager locationNotificationService;

    /**
     * Constructor the FcmTarget Object.
     *
     * @param context   context.
     * @param type      type.
     * @param longitude longitude.
     * @param latitude  latitude.
     * @param radius    radius.
     */
    public FcmTargetLocation(Context context, String type, double longitude, double latitude, double radius) {
        super(context, type);
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        startLocationService();
    }

    /**
     * Start the location services.
     */
    private void startLocationService() {
        if (LocationServiceManagerUtils.locationPermission(getContext())) {
            if (LocationServiceManagerUtils.isPassiveEnabled(getContext())
                    || LocationServiceManagerUtils.isNetworkEnabled(getContext())
                    || LocationServiceManagerUtils.isGPSEnabled(getContext())) {

                this.locationNotificationService = new LocationNotificationManager();
                locationNotificationService.startLocationManager();
            }
        }
    }


    @Override
    public boolean validTarget() {
        Location deviceLocation;
        boolean isGPSInRadius = false;

        try {
            // Check that location services are running.
            if (locationNotificationService != null) {
                // Wait until the client has connected or failed to connect.
                while (!locationNotificationService.isConnected
                        && !locationNotificationService.connectionFailed) {

                }
                // Get last location found.
                deviceLocation = locationNotificationService.getmLastLocation();

                // Check if the device location is not null.
                if (deviceLocation != null) {
                    // Check that the coordinate is in radius.
                    isGPSInRadius = locationInRadius(deviceLocation);
                }
                locationNotificationService.stopLocationManager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGPSInRadius;
    }

    /**
     * This method validates whether the device has entered the radius of the GPS
     * bounce.
     *
     * @param deviceLocation device location.
     * @return true if it is in the radius, false if not.
     */
    private boolean locationInRadius(Location deviceLocation) {
        // Declare objects to convert GPS coordinates into location objects.
        Location pointLocation = new Location("gpsPointLocation");
        pointLocation.setLatitude(latitude);
        pointLocation.setLongitude(longitude);

        //Calculate the distance between the device location and the target coordinates.
        float distance = deviceLocation.distanceTo(pointLocation);
        // The target is met if the distance is less than its radius.
        return (distance < radius);
    }

    /**
     * Connects a GoogleApiClient and keeps the last known location once connected.
     */
    public class LocationNotificationManager implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {

        protected GoogleApiClient mGoogleApiClient;
        protected Location mLastLocation;
        protected volatile boolean isConnected = false;
        protected volatile boolean connectionFailed = false;

        /**
         * Brings up the GoogleApiClient.
         */
        public void startLocationManager() {
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }

        /**
         * Disconnects the GoogleApiClient.
         */
        public void stopLocationManager() {
            mGoogleApiClient.disconnect();
        }

        /**
         * Builds a GoogleApiClient.
         * Uses the addApi() method to request the LocationServices API.
         */
        protected synchronized void buildGoogleApiClient() {
            this.mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }


        @Override
        public void onConnected(Bundle connectionHint) {
            try {
                mLastLocation = LocationServices.FusedLocationApi
                        .getLastLocation(mGoogleApiClient);
                isConnected = true;
            } catch (SecurityException e) {
                e.printStackTrace();
                connectionFailed = true;
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            mGoogleApiClient.connect();
        }


        @Override
        public void onConnectionFailed(ConnectionResult result) {
            //Mark the connection as failed.
            connectionFailed = true;
        }

        public Location getmLastLocation() {
            return mLastLocation;
        }

        public void setmLastLocation(Location mLastLocation) {
            this.mLastLocation = mLastLocation;
        }
    }

    /**
     * Get longitude.
     *
     * @return longitude.
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Set class variable longitude.
     *
     * @param longitude longitude.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Get latitude.
     *
     * @return latitude.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Set class variable latitude.
     *
     * @param latitude latitude.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Get radius.
     *
     * @return radius.
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Set class variable radius.
     *
     * @param radius radius.
     */
    public void setRadius(double radius) {
        this.radius = radius;
    }
}
