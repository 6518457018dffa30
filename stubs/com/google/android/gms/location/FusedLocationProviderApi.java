/*
 * Stand-in for Google Play services' FusedLocationProviderApi (play-services-location). Without
 * Play services the fused provider is the device's own LocationManager: updates are requested
 * from its GPS provider (high accuracy only) and network provider, where the device has them, and
 * the last location is the newest one any provider knows. Updates stop once the client is
 * disconnected or the same listener asks again.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real FusedLocationProviderApi, which is an interface whose calls throw
 * IllegalStateException while the GoogleApiClient is not connected, this class reads and requests
 * locations without checking the client's connection, and requestLocationUpdates returns nothing
 * where the real one returns a PendingResult.
 */
public class FusedLocationProviderApi {

    private final Map<LocationListener, List<Relay>> relays = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        LocationManager locationManager = locationManager(client);
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager locationManager = locationManager(client);
        stopRelays(locationManager, listener);
        List<String> providers = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.retainAll(locationManager.getAllProviders());

        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        List<Relay> listenerRelays = new ArrayList<>();
        for (String provider : providers) {
            Relay relay = new Relay(client, listener, locationManager);
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0, relay, looper);
            listenerRelays.add(relay);
        }
        relays.put(listener, listenerRelays);
    }

    private void stopRelays(LocationManager locationManager, LocationListener listener) {
        List<Relay> old = relays.remove(listener);
        if (old != null) {
            for (Relay relay : old) {
                locationManager.removeUpdates(relay);
            }
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Passes one provider's locations to the app's listener while its client stays connected. */
    private class Relay implements android.location.LocationListener {
        private final GoogleApiClient client;
        private final LocationListener listener;
        private final LocationManager locationManager;

        Relay(GoogleApiClient client, LocationListener listener, LocationManager locationManager) {
            this.client = client;
            this.listener = listener;
            this.locationManager = locationManager;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (client.isConnected()) {
                listener.onLocationChanged(location);
            } else {
                locationManager.removeUpdates(this);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
