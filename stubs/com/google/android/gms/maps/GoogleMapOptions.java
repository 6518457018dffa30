/*
 * Stand-in for Google Maps' GoogleMapOptions (play-services-maps): options a MapView can be made
 * with; the app sets none.
 */
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
