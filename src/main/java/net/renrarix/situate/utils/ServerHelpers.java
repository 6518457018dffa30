/*
 * Turns the device's screen density bucket into the density-specific URL key name passed to the
 * server API, such as "hdpi_url" for HDPI.
 */
package net.renrarix.situate.utils;

import android.content.Context;

public class ServerHelpers {

    public static String getScreenDensityAsStringForServerAPI(Context context) {

        DeviceUtils.SCREEN_DENSITY currentScreenDensity = DeviceUtils.getScreenDensity(context);
        String dpiAsString = null;

        // A switch on a null enum value throws NullPointerException, and any SCREEN_DENSITY value
        // not listed here leaves the result null.
        switch (currentScreenDensity) {

            case LDPI:
                dpiAsString = "ldpi_url";
                break;

            case MDPI:
                dpiAsString = "mdpi_url";
                break;

            case HDPI:
                dpiAsString = "hdpi_url";
                break;

            case XHDPI:
                dpiAsString = "xhdpi_url";
                break;

            case XXHDPI:
                dpiAsString = "xxhdpi_url";
                break;

            case XXXHDPI:
                dpiAsString = "xxxhdpi_url";
                break;
        }

        return dpiAsString;
    }

}
