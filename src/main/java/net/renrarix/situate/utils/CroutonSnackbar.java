package net.renrarix.situate.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import net.renrarix.situate.R;

public class CroutonSnackbar {

    // Show the crouton which holds the view and configuration
    public static void showCustomViewCroutonRed(Activity activity, String msg)
    {
        destroyAllCrouton();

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
        view.setBackgroundColor(activity.getResources().getColor(R.color.snackbar_green));
        TextView tvMsg = view.findViewById(R.id.crouton_message);
        tvMsg.setText(msg);
        Crouton.make(activity, view).show();

    }

    public static void destroyAllCrouton(){
        Crouton.cancelAllCroutons();
    }
}
