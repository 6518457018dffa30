/*
 * Reports whether location and Bluetooth are currently on to the application object, which must be
 * a MyAndroidApplication. The application exposes GPSOn/GPSOff and BluetoothOn/BluetoothOff, and
 * each takes the caller's timestamp. The cast to MyAndroidApplication throws ClassCastException if
 * the application context is of another type.
 */
package net.renrarix.situate.utils;

import android.content.Context;

import net.renrarix.situate.LocationService.LocationServiceManagerUtils;
import net.renrarix.situate.MyAndroidApplication;

public class ProviderStatusUtils {

    /**
     * The GPS event is chosen by whether any location provider is enabled, not by the GPS provider
     * alone.
     */
    public static void sendAnalyticsEventOfGpsProviderStatus(final Context context,
                                                              final long timestamp) {
        if (LocationServiceManagerUtils.isAnyLocationProviderEnabled(context)) {
            ((MyAndroidApplication)context.getApplicationContext()).GPSOn(timestamp);
        } else {
            ((MyAndroidApplication)context.getApplicationContext()).GPSOff(timestamp);
        }
    }

    public static void sendAnalyticsEventOfBluetoothProviderStatus(final Context context,
                                                                   final long timestamp) {
        // The Bluetooth check takes no context, so only the event delivery depends on the context
        // passed in.
        if (LocationServiceManagerUtils.isBluetoothEnabled()) {
            ((MyAndroidApplication)context.getApplicationContext()).BluetoothOn(timestamp);
        } else {
            ((MyAndroidApplication)context.getApplicationContext()).BluetoothOff(timestamp);
        }
    }

    /**
     * The Bluetooth event is always sent before the GPS event, and both carry the same timestamp.
     */
    public static void sendAnalyticsEventOfBluetoothAndGPSProviderStatus(final Context context,
                                                          final long timestamp) {
        sendAnalyticsEventOfBluetoothProviderStatus(context, timestamp);
        sendAnalyticsEventOfGpsProviderStatus(context, timestamp);
    }
}
