/*
 * Stand-in for Google Maps' Marker (play-services-maps): a marker on a GoogleMap, made by
 * GoogleMap.addMarker from its options; its position can be moved.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private LatLng position;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** The options the marker was added with (not in the real API; read by tests). */
    public MarkerOptions getOptions() {
        return options;
    }
}
