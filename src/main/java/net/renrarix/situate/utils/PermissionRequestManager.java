/*
 * Asks for the runtime location (and external storage) permissions and records in Settings
 * whether location access is granted; the rest of the app reads that record
 * (COARSE_LOCATION_PERMISSION) instead of asking the system.
 */
package net.renrarix.situate.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionRequestManager {

    public static final int PERMISSION_REQUEST_LOCATION_AND_WRITE_STORAGE = 1;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Records the current location permission state without asking; the splash screen does not
     * take a permission result, the later screens ask.
     */
    public static void InitialisePermission(Activity activity) {
        new Settings(activity).updateCoarseLocationPermission(locationGranted(activity));
    }

    /**
     * Records the permission when already granted, otherwise asks for it; the answer comes back
     * through the activity's onRequestPermissionsResult to onRequestPermissionRequest.
     */
    public static void AccessCoarseLocationAndWriteStoragePermissionRequest(Activity activity) {
        if (locationGranted(activity)) {
            new Settings(activity).updateCoarseLocationPermission(true);
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_LOCATION_AND_WRITE_STORAGE);
        }
    }

    public static void onRequestPermissionRequest(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (requestCode != PERMISSION_REQUEST_LOCATION_AND_WRITE_STORAGE) {
            return;
        }
        boolean granted = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if ((Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i]))
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        }
        new Settings(activity).updateCoarseLocationPermission(granted);
    }

    private static boolean locationGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
