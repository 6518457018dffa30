/*
 * Reports device facts: a density bucket from the display scale, the SDK level, a fixed app
 * version string, and a 500 ms vibration that a boolean resource can switch off.
 */
package net.renrarix.situate.utils;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import net.renrarix.situate.R;

public class DeviceUtils {

    /**
     * These are the lower bounds of each bucket, tested from highest to lowest below.
     */
    private static float ldpi = 0.75f;
    private static float mdpi = 1.0f;
    private static float hdpi = 1.5f;
    private static float xhdpi = 2.0f;
    private static float xxhdpi = 3.0f;
    private static float xxxhdpi = 4.0f;

    public enum SCREEN_DENSITY {
        LDPI, MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI
    }

    public static SCREEN_DENSITY getScreenDensity(Context context) {
        SCREEN_DENSITY screen_density;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Example: a density of 2.625 fails the 4.0 and 3.0 checks and passes 2.0, giving XHDPI.
        if(metrics.density >= xxxhdpi){
            screen_density = SCREEN_DENSITY.XXXHDPI;
        } else if(metrics.density >= xxhdpi){
            screen_density = SCREEN_DENSITY.XXHDPI;
        }else if(metrics.density >= xhdpi){
            screen_density = SCREEN_DENSITY.XHDPI;
        }else if(metrics.density >= hdpi){
            screen_density = SCREEN_DENSITY.HDPI;
        }else if(metrics.density >= mdpi){
            screen_density = SCREEN_DENSITY.MDPI;
        }else if(metrics.density <= ldpi){
            screen_density = SCREEN_DENSITY.LDPI;
        } else {
            screen_density = SCREEN_DENSITY.HDPI;
        }

        return screen_density;
    }

    public static int getSdkVersion(){
        return Build.VERSION.SDK_INT;
    }

    /**
     * Vibrating requires the VIBRATE permission. When app_vibration is false, nothing happens.
     */
    public static void vibrate(Context context){
        boolean vibrate = context.getResources().getBoolean(R.bool.app_vibration);
        if(vibrate){
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
    }

    /**
     * This returns a fixed literal, so it changes only when this line is edited.
     */
    public static String getAppVersion(){
        return  "6.0.4";
    }
}
