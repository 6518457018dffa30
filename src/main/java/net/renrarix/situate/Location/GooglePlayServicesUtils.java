/*
 * Checks whether Google Play services are usable and, when they are not, shows an alert dialog
 * whose message depends on the error code. googlePlayServicesInstalled wraps a non-zero
 * availability code in a ConnectionResult and hands it to parseResult. GpsController also calls
 * parseResult directly when a connection fails. parseResult picks a string resource and passes it
 * to the private dialog builder.
 */
package net.renrarix.situate.Location;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import net.renrarix.situate.R;

public class GooglePlayServicesUtils {
    /**
     * The availability code that counts as usable; any other value is treated as an error and
     * reported.
     */
    private static final int GOOGLE_PLAY_SERVICES_INSTALLED_AND_WORKING = 0;


    public static boolean googlePlayServicesInstalled(Context context){
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if(result == GOOGLE_PLAY_SERVICES_INSTALLED_AND_WORKING ){
            return true;
        }
        // The code is wrapped with no resolution intent only so that parseResult can read it back
        // through getErrorCode.
        ConnectionResult connResult = new ConnectionResult(result, null);
        parseResult(connResult, context);
        return false;
    }


    public static void parseResult(ConnectionResult connectionResult, Context context){
        // Codes 1 and 3 share the install message, and 4, 5 and 17 share the login message; any
        // other code falls through and shows no dialog.
        switch(connectionResult.getErrorCode()){
            case 1:
                showGooglePlayServicesError(context.getResources().getString(R.string.google_play_service_error_install_play_service), context);
                break;
            case 2:
                showGooglePlayServicesError(context.getResources().getString(R.string.google_play_service_error_last_version), context);
                break;
            case 3:
                showGooglePlayServicesError(context.getResources().getString(R.string.google_play_service_error_install_play_service), context);
                break;
            case 4:
                showGooglePlayServicesError(context.getResources().getString(R.string.google_play_service_error_login_play_service), context);
                break;
            case 5:
                showGooglePlayServicesError(context.getResources().getString(R.string.google_play_service_error_login_play_service), context);
                break;
            case 17:
                showGooglePlayServicesError(context.getResources().getString(R.string.google_play_service_error_login_play_service), context);
                break;
        }
    }

    private static void showGooglePlayServicesError(String message, Context context){
        // The dialog is shown at once with no buttons, and the caller's context serves both as the
        // builder's host and as the source of the title and message strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //Show the user the message
        builder.setTitle(context.getResources().getString(R.string.google_play_service_error_title));
        builder.setMessage(message);
        builder.show();
    }
}
