/*
 * Stand-in for Google Maps' Circle (play-services-maps): the handle GoogleMap.addCircle returns;
 * the map keeps the circle's options.
 */
package com.google.android.gms.maps.model;

public final class Circle {
}
