/*
 * Applies a variant's queued Update records in order on an AsyncTask background thread. An update
 * whose class cannot be instantiated is dropped, a "Delete" change destroys the local instance,
 * and any other update with a URL is downloaded with the application's token and handed to the
 * instance to apply. Handled updates are deleted from storage, while a failed download or apply
 * increments failed_download_count and saves the record so it remains queued. Progress is shown in
 * VariantListActivity's download dialog when one exists; the listener gets onStart before the work
 * and onComplete after it, but not on cancel.
 */
package net.renrarix.situate.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.VariantListActivity;

public class VariantUpdateProcessor extends AsyncTask<Void, Integer, Boolean> {
  private static final String LOG_TAG = VariantUpdateProcessor.class.getName();

  public interface OnResultListener {
    void onStart();
    void onComplete();
  }

  /**
   * Loaded once in the constructor; updates queued after that are not handled by this task.
   */
  private List<Update> pendingUpdates;
  /**
   * current counts every update started, including those dropped or skipped; total is fixed at the
   * list size.
   */
  private int current, total;
  private OnResultListener onResultListener;
  private Variant variant;
  private Context context;
  private applications application;

  public VariantUpdateProcessor(Context paramContext, applications application, Variant paramVariant, OnResultListener paramOnResultListener) {
    pendingUpdates = Update.findByVariant(paramVariant.remote_id);
    variant        = paramVariant;
    total          = pendingUpdates.size();
    current        = 0;
    context        = paramContext;
    onResultListener = paramOnResultListener;
    this.application = application;
  }

  @Override
  protected Boolean doInBackground(Void... unused) {
    Log.v(LOG_TAG,"Starting update processor...");

    for (Update currentUpdate : pendingUpdates) {
      // Cancellation is checked only between updates, so a download already in progress runs to
      // completion.
      if (isCancelled()) {
        break;
      }
      Log.v(LOG_TAG,"Processing Update: " + currentUpdate.humanize());
      // Incremented before processing, so the first update reports progress 1 of total.
      current += 1;
      publishProgress(current);
      SituateModel instance = currentUpdate.instance();
      if (instance == null) {
        Log.v(LOG_TAG,"We don't yet know how to handle instances of class " + currentUpdate.klass);
        Update.delete(currentUpdate);
      } else if (currentUpdate.change.equals("Delete")) {
        instance.destroy(context);
        Log.v(LOG_TAG,"Completed update, deleting");
        Update.delete(currentUpdate);
      } else if (currentUpdate.url != null) {
        Log.v(LOG_TAG,"Trying to get " + currentUpdate.url);
        try {
          HttpURLConnection connectionDownload = (HttpURLConnection) (new URL(currentUpdate.url)).openConnection();

          if (!application.user_token.isEmpty()) {
            connectionDownload.setRequestProperty("X-AUTH-TOKEN", application.user_token);
          }

          connectionDownload.setRequestProperty("Content-Type", "application/json");
          connectionDownload.setRequestProperty("Accept", "application/json");

          String stringResponse;
          InputStream insDownload = null;
          try {
            insDownload = new BufferedInputStream(connectionDownload.getInputStream());
            stringResponse = readStream(insDownload);
          } finally {
            if (insDownload != null) {
              insDownload.close();
            }
            connectionDownload.disconnect();
          }
          boolean success = instance.processUpdateResponse(stringResponse, currentUpdate.full, context);
          if (success) {
            Log.v(LOG_TAG,"Completed update, deleting");
            Update.delete(currentUpdate);
          } else {
            // Logs the count before the increment, so the logged number is one less than the saved
            // one.
            Log.v(LOG_TAG,"Failed Update: Failed Count = " + currentUpdate.failed_download_count);
            currentUpdate.failed_download_count++;
            Update.save(currentUpdate);
          }
        } catch (IOException e) {
          e.printStackTrace();
          currentUpdate.failed_download_count++;
          Update.save(currentUpdate);
        }
      }
    }
    // Always true; onPostExecute does not look at the value.
    return true;
  }

  /**
   * Reads one byte at a time into memory and decodes with the platform default charset; a read
   * error returns "", which is then passed on to processUpdateResponse.
   */
  private String readStream(InputStream is) {
    try {
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      int i = is.read();
      while(i != -1) {
        bo.write(i);
        i = is.read();
      }
      return bo.toString();
    } catch (IOException e) {
      return "";
    }
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    // values[0] is the running count, shown against the fixed total, for example 3 of 10.
    if (VariantListActivity.ProgressDownloadDialogAlertDialog.getInstance() != null) {
      VariantListActivity.ProgressDownloadDialogAlertDialog.setProgressProgressBar(values[0], total);
    }

  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    onResultListener.onStart();
  }

  @Override
  protected void onPostExecute(Boolean success) {
    onResultListener.onComplete();
    dismissProgressDialog();
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
    dismissProgressDialog();
  }

  /**
   * Exceptions from closing the dialog are caught and printed so that completion or cancel
   * handling does not crash.
   */
  private void dismissProgressDialog() {
    try {
      if (VariantListActivity.ProgressDownloadDialogAlertDialog.getInstance() != null) {
        VariantListActivity.ProgressDownloadDialogAlertDialog.getInstance().finish();
      }

    }catch (Exception xc){
      xc.printStackTrace();
    }
  }
}
