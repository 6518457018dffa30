package net.renrarix.situate.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Bluetooth helper methods, used to check instances, states and system
 * capabilities.
 *
 */
public class BluetoothHelpers {

	//Class dependencies
	private Context mContext;
	private BluetoothAdapter mBluetoothAdapter;
	
	/**
	 * Constructor initializes class dependencies and obtains
	 * the default bluetooth adapter.
	 * 
	 * @param context application context
	 */
	public BluetoothHelpers(Context context){
		mContext = context;
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	/**
	 * Check whether bluetooth is enabled on the device.
	 * 
	 * @return true if is enabled, false otherwise.
	 */
	public boolean isBluetoothEnabled(){
		return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
	}
	
	/**
	 * Check whether the device has capabilities
	 * for using BLE.
	 * 
	 * @return true if the hardware is BLE capable, false otherwise.
	 */
	public boolean canUseBLE(){
		return mContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE);
	}
}
