/*
 * Shows short messages as custom red or green Crouton banners, or as a red Toast, all inflated
 * from the same crouton_custom_view layout with the text placed in crouton_message. Each Crouton
 * method first cancels every queued Crouton, so a new message replaces old ones instead of waiting
 * behind them.
 */
package net.renrarix.situate.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import net.renrarix.situate.R;

public class CroutonSnackbar {

    // Show the crouton which holds the view and configuration
    public static void showCustomViewCroutonRed(Activity activity, String msg)
    {
        // Clearing first makes only the newest message show; any queued ones are dropped.
        destroyAllCrouton();

        // The view is inflated with no parent, so layout parameters come from Crouton when the
        // view is attached.
        View view = activity.getLayoutInflater().inflate(R.layout.crouton_custom_view, null);
        view.setBackgroundColor(activity.getResources().getColor(R.color.snackbar_red));
        TextView tvMsg = view.findViewById(R.id.crouton_message);
        tvMsg.setText(msg);
        Crouton.make(activity, view).show();

    }
    public static void showCustomViewCrouton(Activity activity, String msg)
    {
       destroyAllCrouton();

        View view = activity.getLayoutInflater().inflate(R.layout.crouton_custom_view, null);
        // This is the same flow as the red variant, differing only in the background colour.
        view.setBackgroundColor(activity.getResources().getColor(R.color.snackbar_green));
        TextView tvMsg = view.findViewById(R.id.crouton_message);
        tvMsg.setText(msg);
        Crouton.make(activity, view).show();

    }

    // Crouton shows nothing on an activity that is finishing: a screen that closes at once shows the same red view as a toast
    public static void showCustomViewToastRed(Activity activity, String msg)
    {
        View view = activity.getLayoutInflater().inflate(R.layout.crouton_custom_view, null);
        view.setBackgroundColor(activity.getResources().getColor(R.color.snackbar_red));
        ((TextView) view.findViewById(R.id.crouton_message)).setText(msg);
        // The application context lets the Toast outlive the activity that asked for it.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void destroyAllCrouton(){
        Crouton.cancelAllCroutons();
    }
}
