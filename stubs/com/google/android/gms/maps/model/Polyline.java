/*
 * Stand-in for Google Maps' Polyline (play-services-maps): the handle GoogleMap.addPolyline
 * returns; remove() takes the line's options off the map's list of shown polylines.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    private final List<PolylineOptions> shown;
    private final PolylineOptions options;

    public Polyline(List<PolylineOptions> shown, PolylineOptions options) {
        this.shown = shown;
        this.options = options;
    }

    public void remove() {
        shown.remove(options);
    }
}
