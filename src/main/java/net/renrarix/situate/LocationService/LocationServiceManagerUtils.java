/*
 * Static checks for whether the device can locate the user: which LocationManager providers are
 * enabled, whether the default Bluetooth adapter is on, and whether a location permission flag is
 * recorded in Settings. Every method queries afresh on each call and keeps no state.
 */
package net.renrarix.situate.LocationService;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import net.renrarix.situate.utils.Settings;

public class LocationServiceManagerUtils {

    public static boolean isGPSEnabled(Context context){
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkEnabled(Context context){
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isPassiveEnabled(Context context){
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
    }

    /**
     * The passive provider is not counted, and GPS is queried only when the network provider is
     * off.
     */
    public static boolean isAnyLocationProviderEnabled(Context context){
        return isNetworkEnabled(context) || isGPSEnabled(context);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is null on devices without Bluetooth, and only STATE_ON counts, so an
        // adapter still turning on reports false.
        return (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON);
    }

    public static boolean locationPermission(Context context){
        Settings settings = new Settings(context);
        // Reads a stored flag rather than asking the system, and gives false when the key was
        // never written.
        return settings.getBooleanForKey("COARSE_LOCATION_PERMISSION", false);
    }
}
