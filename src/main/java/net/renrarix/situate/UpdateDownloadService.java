/*
 * Bound service that runs a variant download and install through VariantUpdateProcessor. It
 * reports to the client's ResultReceiver: code 100 when processing starts and code 200, with
 * VARIANT_ID, when it completes. Clients must bind with a RECEIVER extra before calling start. The
 * static downloading flag makes start ignore calls while a download runs. installingArrayList
 * holds the ids of variants started and not yet completed, and is cleared on unbind.
 */
package net.renrarix.situate;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.VariantUpdateProcessor;

public class UpdateDownloadService extends Service {

    /**
     * Read from the RECEIVER extra at bind. Both processor callbacks call send on it.
     */
    private ResultReceiver resultReceiver;
    public static boolean downloading = false;
    /**
     * Static, so it is shared by every instance of the service.
     */
    private static List<Long> installingArrayList = new ArrayList<>();

    // Binder given to clients
    private final IBinder binder = new LocalBinder();

    public UpdateDownloadService() {
    }

    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {

        UpdateDownloadService getService() {
            // Return this instance so clients can call public methods
            return UpdateDownloadService.this;
        }
    }

    /**
     * Keeps the result receiver passed by the client and returns the local binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        resultReceiver = intent.getParcelableExtra("RECEIVER");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        installingArrayList.clear();
        return super.onUnbind(intent);
    }

    public void start(final Variant variant) {

        // A call made while downloading is true is dropped and its id is not recorded. downloading
        // only turns true in onStart.
        if (!downloading) {

            installingArrayList.add(variant.remote_id);

            final applications app = applications.find(variant.application_id);
            VariantUpdateProcessor variantUpdateProcessor = new VariantUpdateProcessor(this, app, variant, new VariantUpdateProcessor.OnResultListener() {
                @Override
                public void onStart() {
                    resultReceiver.send(100, null);
                    downloading = true;
                    // The variant is marked installed and saved when processing starts, not when
                    // it completes, and the application is told about it at the same time.
                    variant.installed = true;
                    Variant.save(variant);
                    MyAndroidApplication App = ((MyAndroidApplication) getBaseContext().getApplicationContext());
                    App.installVariant(Long.valueOf(variant.application_id), variant.remote_id);
                }

                @Override
                public void onComplete() {
                    downloading = false;
                    // Clears the flag and the id before notifying the client, so the client sees a
                    // state where another start is accepted.
                    installingArrayList.remove(variant.remote_id);
                    Bundle bundle = new Bundle();
                    bundle.putLong("VARIANT_ID", variant.remote_id);
                    resultReceiver.send(200, bundle);
                }
            });
            variantUpdateProcessor.execute();
        }
    }

    /**
     * Returns the service's own list, so callers see later additions and removals.
     */
    public List<Long> installingList() {
        return installingArrayList;
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started commands are not restarted by the system after the process is killed.
        return START_NOT_STICKY;
    }
 }
