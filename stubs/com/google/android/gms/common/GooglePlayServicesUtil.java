/*
 * Stand-in for Google Play services' GooglePlayServicesUtil (play-services-base). The stand-ins in
 * this tree do the work of Play services themselves, so they are always available.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
