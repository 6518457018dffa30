/*
 * Runs the share-details post on a background thread and hands its boolean result to an optional
 * listener on the UI thread. The constructor builds the HTTP client up front, so the post uses the
 * content and application passed at creation.
 */
package net.renrarix.situate.api.ShareDetails;

import android.content.Context;
import android.os.AsyncTask;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;

public class ShareDetailsTask extends AsyncTask<Void, Void, Boolean> {
    private ShareDetailsOkHTTPClient shareDetailsOkHTTPClient;
    private Context context;
    private OnShareDetailTaskCompleted listener;

    public ShareDetailsTask(Context context, OnShareDetailTaskCompleted listener, Content content, applications applications) {
        this.context = context;
        this.listener = listener;
        shareDetailsOkHTTPClient = new ShareDetailsOkHTTPClient(context, content, applications);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return shareDetailsOkHTTPClient.okHTTPPost();
    }

    @Override
    protected void onPostExecute(Boolean sucess) {
        // A null listener simply discards the result.
        if (listener != null) {
            listener.onShareDetailTaskCompleted(sucess);
        }
    }

    @Override
    protected void onCancelled() {

    }
}
