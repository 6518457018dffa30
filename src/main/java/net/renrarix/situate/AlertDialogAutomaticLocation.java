/*
 * Runs as a dialog-style activity that shows whether GPS and Bluetooth are available for a
 * variant's automatic location and lets the user turn them on. onCreate loads the variant and its
 * application, applies fonts, picks the message and which status rows to show, and wires the
 * settings buttons. onResume re-checks both services each time, so after the user returns from
 * system settings the status labels and the OK button reflect the new state. OK and Cancel report
 * back through the static VariantActivity.alertDialogAutomaticLocation before finishing.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renrarix.situate.Location.GpsController;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.BluetoothHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class AlertDialogAutomaticLocation extends Activity {

    private LinearLayout layoutGps;
    private LinearLayout layoutBluetooth;

    private TextView title;
    private TextView message;
    private TextView gpsStatus;
    private TextView bluetoothStatus;
    private TextView enableGps;
    private TextView enableBluetooth;
    private TextView ok;
    private TextView cancel;

    private Variant variant;

    private applications application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog_automatic_location);
        // Touches outside the dialog do not dismiss it, so the user must leave through OK or
        // Cancel.
        setFinishOnTouchOutside(false);

        Intent callingIntent = getIntent();
        // The saved state is only consulted when there is no intent; a missing id falls back to 0
        // and is passed to Variant.find as is.
        if (callingIntent != null) {
            variant = Variant.find(callingIntent.getLongExtra("VARIANT_REMOTE_ID",0));
        } else if (savedInstanceState != null) {
            variant = Variant.find(savedInstanceState.getLong("VARIANT_REMOTE_ID",0));
        }
        application = applications.find(variant.getApplication_id());
        setUpView();
        setUpViewFontType();
        setUpMessage();
        setUpGpsAndLocationVisibility();
        // This binds Cancel to a plain exit, but onResume runs after onCreate and rebinds it to
        // cancelAlertDialog, so the callback version is what the user gets.
        setUpButtonClick();
        // The enable buttons are hidden only here, once, when the service is already on; they are
        // not re-evaluated on resume, unlike the status labels.
        setUpGpsEnableButton();
        setUpBluetoothEnableButton();
    }

    private void setUpView() {
        layoutGps = findViewById(R.id.alert_dialog_layout_gps);
        layoutBluetooth = findViewById(R.id.alert_dialog_layout_bluetooth);
        title = findViewById(R.id.alert_dialog_automatic_location_title);
        message = findViewById(R.id.alert_dialog_automatic_location_message);
        enableGps = findViewById(R.id.alert_dialog_enable_gps);
        enableBluetooth = findViewById(R.id.alert_dialog_enable_bluetooth);
        ok = findViewById(R.id.alert_dialog_ok);
        cancel = findViewById(R.id.alert_dialog_cancel);
        bluetoothStatus = findViewById(R.id.alert_dialog_automatic_location_bluetooth_status);
        gpsStatus = findViewById(R.id.alert_dialog_automatic_location_gps_status);
    }

    private void setUpViewFontType() {
        TextViewFontAndColorUtils.applyFontToNavigation(this, title, application);
        TextViewFontAndColorUtils.applyFontToText(this, message, application);
        TextViewFontAndColorUtils.applyFontToNavigation(this, ok, application);
        TextViewFontAndColorUtils.applyFontToNavigation(this, cancel, application);
    }

    @Override
    protected void onResume() {
        setUpGpsAndBluetoothStatus();
        setUpOkButtonStatus();
        setUpCancelButtonStatus();
        super.onResume();
    }

    private void setUpGpsAndBluetoothStatus(){
        if (canUseBeacons()) {
            bluetoothStatus.setText(getResources().getString(R.string.on));
            bluetoothStatus.setTextColor(getResources().getColor(R.color.snackbar_green));
        } else {
            bluetoothStatus.setText(getResources().getString(R.string.off));
            bluetoothStatus.setTextColor(getResources().getColor(R.color.snackbar_red));
        }

        if (canUseGPS()) {
            gpsStatus.setText(getResources().getString(R.string.on));
            gpsStatus.setTextColor(getResources().getColor(R.color.snackbar_green));
        } else {
            gpsStatus.setText(getResources().getString(R.string.off));
            gpsStatus.setTextColor(getResources().getColor(R.color.snackbar_red));
        }
    }

    private void setUpOkButtonStatus() {
        // OK is active when a beacon variant has both services on, or a GPS variant has GPS on;
        // for example a variant with both flags, GPS on and Bluetooth off fails the first test but
        // passes the second, so OK is enabled. Otherwise the listener is cleared and the text
        // greyed.
        if (variant.hasBeacons && canUseGPS() && canUseBeacons()) {
            ok.setOnClickListener(v -> closeAlertDialogAndStartAL());
            ok.setTextColor(getResources().getColor(R.color.alert_dialog_button));
        } else if (variant.hasGps && canUseGPS()) {
            ok.setOnClickListener(v -> closeAlertDialogAndStartAL());
            ok.setTextColor(getResources().getColor(R.color.alert_dialog_button));
        } else if (variant.hasGps && variant.hasBeacons && canUseGPS() && canUseBeacons()) {
            ok.setOnClickListener(v -> closeAlertDialogAndStartAL());
            ok.setTextColor(getResources().getColor(R.color.alert_dialog_button));
        } else {
            ok.setTextColor(getResources().getColor(R.color.light_grey));
            ok.setOnClickListener(null);
        }
    }

    private void setUpCancelButtonStatus() {
        cancel.setOnClickListener(v -> cancelAlertDialog());
    }

    private void closeAlertDialogAndStartAL() {
        // Notifying the waiting listener before finishing lets it start automatic location after
        // this activity closes.
        VariantActivity.alertDialogAutomaticLocation.onClickOk();
        finish();
    }

    private void cancelAlertDialog() {
        VariantActivity.alertDialogAutomaticLocation.onClickCancel();
        finish();
    }

    private void setUpGpsAndLocationVisibility() {
        // Beacon variants show both rows; GPS-only variants hide Bluetooth; with neither flag the
        // layout's own visibility is left as is.
        if (variant.hasBeacons) {
            layoutGps.setVisibility(View.VISIBLE);
            layoutBluetooth.setVisibility(View.VISIBLE);
        } else if (variant.hasGps) {
            layoutGps.setVisibility(View.VISIBLE);
            layoutBluetooth.setVisibility(View.GONE);
        }
    }

    private void setUpMessage() {
        if (variant.hasGps && variant.hasBeacons) {
            message.setText(getString(R.string.alert_dialog_automatic_location_message_all));
        } else {
            // Both flags together were handled above, so at most one of these runs; with neither
            // flag the message keeps its layout text.
            if (variant.hasBeacons) {
                message.setText(getString(R.string.alert_dialog_automatic_location_message_bluetooth));
            }
            if (variant.hasGps) {
                message.setText(getString(R.string.alert_dialog_automatic_location_message_location));
            }
        }
    }

    private void setUpGpsEnableButton() {
        if (canUseGPS()) {
            enableGps.setVisibility(View.GONE);
        }
    }

    private void setUpBluetoothEnableButton() {
        if (canUseBeacons()) {
            enableBluetooth.setVisibility(View.GONE);
        }
    }

    private void setUpButtonClick() {
        cancel.setOnClickListener(v -> exit());
        enableGps.setOnClickListener(v -> openGpsSettings());
        enableBluetooth.setOnClickListener(v -> openBluetoothSettings());
    }

    private void exit() {
        finish();
    }

    private void openGpsSettings(){
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(gpsIntent);
    }

    private void openBluetoothSettings(){
        Intent intentOpenBluetoothSettings = new Intent();
        intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intentOpenBluetoothSettings);
    }

    public boolean canUseGPS() {
        // GPS counts as usable only when the device has the GPS hardware feature and the
        // controller reports that a location can be obtained.
        GpsController gpsController = new GpsController(this, 1);
        boolean hasGPSFeature = getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_LOCATION_GPS);
        boolean gpsEnabled = gpsController.canGetLocation();
        return hasGPSFeature && gpsEnabled;
    }



    public boolean canUseBeacons() {
        BluetoothHelpers bluetoothHelpers = new BluetoothHelpers(this);
        // Beacons need both BLE support and Bluetooth switched on; either missing returns false.
        if (!bluetoothHelpers.canUseBLE()) {
            return false;
        }
        if (!bluetoothHelpers.isBluetoothEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * Callback contract for the dialog's result: onClickOk after OK, onClickCancel after Cancel,
     * each followed by finishing this activity.
     */
    public interface OnALAlertDialogOk{
        void onClickOk();

        void onClickCancel();
    }

}
