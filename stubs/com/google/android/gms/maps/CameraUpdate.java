/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps): where a camera move goes, either a
 * point at a zoom level or bounds to fit.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The point the camera centres on (not in the real API; read by tests). */
    public LatLng getTarget() {
        return target;
    }

    /** The zoom level, NaN when fitting bounds (not in the real API; read by tests). */
    public float getZoom() {
        return zoom;
    }

    /** The bounds to fit, or null (not in the real API; read by tests). */
    public LatLngBounds getBounds() {
        return bounds;
    }
}
