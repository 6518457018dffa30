/*
 * Stand-in for Google Maps' LatLngBounds (play-services-maps): a lat/lng rectangle from its
 * south-west to its north-east corner, which may cross the 180th meridian.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double latitude = (southwest.latitude + northeast.latitude) / 2;
        double west = southwest.longitude;
        double east = northeast.longitude;
        return new LatLng(latitude, west <= east ? (west + east) / 2 : (west + east + 360) / 2);
    }

    /** Eastward distance in degrees from one longitude to another. */
    private static double eastwardSpan(double from, double to) {
        return ((to - from) % 360 + 360) % 360;
    }

    /** Grows to the smallest bounds holding every point included. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (eastwardSpan(west, longitude) > eastwardSpan(west, east)) {
                // Outside the current span: widen on whichever side needs less.
                if (eastwardSpan(longitude, west) < eastwardSpan(east, longitude)) {
                    west = longitude;
                } else {
                    east = longitude;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
