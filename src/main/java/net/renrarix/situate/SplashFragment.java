/*
 * Splash screen that, on first resume, runs pending local database resets and marker migrations on
 * a background task. It then asks ConnectivityMonitor for a connection and, once connected, chains
 * an application update request, then an admin page update, then opens the app list. Data resets
 * also reset the matching last-update timestamps in Settings, and each successful request records
 * a new one. migrationStarted keeps repeated resumes from starting a second task. It is set false
 * again once the task finishes, so a later resume, such as returning from system settings, runs
 * the chain again.
 */
package net.renrarix.situate;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.migration.MyDatabase;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.api.UrlGenerator;
import net.renrarix.situate.api.parsers.AdminPageUpdateParser;
import net.renrarix.situate.api.parsers.ApplicationUpdateParser;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.Standalone;

public class SplashFragment extends Fragment {

    /**
     * Set both in onAttach and in onCreate, and used by the background task and the request
     * callbacks.
     */
    private Context context;
    private UrlGenerator mUrlGenerator;
    private Request mRequest;
    private boolean migrationStarted;

    public SplashFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Created here, so doAppUpdate and doAdminPageUpdate need the view to have been created
        // first.
        mUrlGenerator = new UrlGenerator(context);
        mRequest = new Request(context);


        View rootView = inflater.inflate(R.layout.splash_fragment,
                container, false);

        // if standalone hide Situate logo
        Standalone standalone = new Standalone(context);
        if (standalone.hideSituateSplashLogo()) {
            ImageView imageView = rootView.findViewById(R.id.fragment_splash_image);
            imageView.setVisibility(View.INVISIBLE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before execute so that a resume arriving while the task runs does not start a second
        // one.
        if (!migrationStarted) {
            migrationStarted = true;
            new dbMigration().execute();
        }
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = c;
    }

    /**
     * The migration runs on a background thread, and onPostExecute continues on the main thread.
     */
    private class dbMigration extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            Settings settings = new Settings(context);

            // Each flag is cleared before its work, so one task run handles it once. A full data
            // reset clears both last-update timestamps along with the data.
            if (MyDatabase.needDataReset) {
                MyDatabase.needDataReset = false;
                MyDatabase.resetDbData();
                settings.resetLastAdminPageUpdate();
                settings.resetLastAppUpdate();
            }

            // Wipes only admin page data and that timestamp, leaving the application update
            // timestamp.
            if (MyDatabase.needAdminPagesDataReset) {
                MyDatabase.needAdminPagesDataReset = false;
                MyDatabase.resetAdminPagesData();
                settings.resetLastAdminPageUpdate();
            }

            if (MyDatabase.needDataOutDoorMapMarkerIconMigration) {
                MyDatabase.needDataOutDoorMapMarkerIconMigration = false;
                MyDatabase.updateOutDoorMapMarker();
            }

            if (MyDatabase.needDataInDoorMapMarkerIconMigration) {
                MyDatabase.needDataInDoorMapMarkerIconMigration = false;
                MyDatabase.updateInDoorMapMarker();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Once connected, the update chain starts and resumes are blocked again. On cancel,
            // stored applications are shown if there are any; with none the process exits.
            ConnectivityMonitor.OnConnectedListener onConnectedListener =
                    new ConnectivityMonitor.OnConnectedListener() {
                        @Override
                        public void onConnected() {
                            migrationStarted = true;
                            doAppUpdate();
                        }

                        @Override
                        public void onCancel() {
                            if (applications.all().size() > 0) {
                                Intent intent1 = new Intent(context, AppListActivity.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent1);
                            } else System.exit(0);
                        }
                    };

            ConnectivityMonitor connectivityMonitor =
                    new ConnectivityMonitor((SplashActivity) getActivity(), context,  onConnectedListener);

            // The negative button is relabelled continue only when there are stored applications
            // to fall back to.
            if (applications.all().size() > 0) connectivityMonitor.setNegativePhrase(getResources().getString(R.string.button_continue));

            // without a connection the chain waits for the user, who may come back from the settings to try again
            migrationStarted = false;
            connectivityMonitor.splashEnsureConnection();
        }
    }



    /**
     * On success, records the update time and moves on to the admin page update. On failure, both
     * branches go to the app list and the admin page update is skipped.
     */
    private void doAppUpdate() {
        String url = mUrlGenerator.appUpdateUrlString();
        mRequest.process(url, new ApplicationUpdateParser(context), new Request.OnResultListener() {
            @Override
            public void onSuccess() {
                Settings settings = new Settings(context);
                settings.updateLastAppUpdate();
                doAdminPageUpdate();
            }
            @Override
            public void onFailure() {
                if (applications.all().size() > 0) SplashActivity.goToAppList();
                else SplashActivity.goToAppList();
            }
        });
    }


    /**
     * Both outcomes open AppListActivity, but only success records the update time. Exceptions
     * from starting the activity, such as a fragment no longer attached, are caught and printed.
     */
    private void doAdminPageUpdate() {
        String url = mUrlGenerator.adminPageUpdateUrlString();
        mRequest.process(url, new AdminPageUpdateParser(context), new Request.OnResultListener() {
            @Override
            public void onSuccess() {
                try {
                    Settings settings = new Settings(context);
                    settings.updateLastAdminPageUpdate();
                    Intent intent = new Intent(context, AppListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure() {
                try {
                    Intent intent = new Intent(context, AppListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
