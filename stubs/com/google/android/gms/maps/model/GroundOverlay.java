/*
 * Stand-in for Google Maps' GroundOverlay (play-services-maps): the handle
 * GoogleMap.addGroundOverlay returns; the map keeps the overlay's options.
 */
package com.google.android.gms.maps.model;

public final class GroundOverlay {
}
