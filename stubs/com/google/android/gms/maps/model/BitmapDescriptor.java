/*
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps): the image of a marker or ground
 * overlay, kept as the resource id, file path or bitmap it was made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final String path;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, String path, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.path = path;
        this.bitmap = bitmap;
    }

    /** The drawable resource id, or 0 (not in the real API; read by tests). */
    public int getResourceId() {
        return resourceId;
    }

    /** The absolute image file path, or null (not in the real API; read by tests). */
    public String getPath() {
        return path;
    }

    /** The bitmap, or null (not in the real API; read by tests). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
