/*
 * Applies admin-page changes from an update response to local storage; each entry either destroys
 * the matching page or creates or overwrites it from its properties. For every saved page, a
 * separate background task downloads the inline images listed for it, swaps each placeholder in
 * the body for the local file URI and saves the page again. Failures in those tasks are recorded
 * in the parser's shared error field, and when a task finishes with an error recorded, the splash
 * screen is sent to the app list.
 */
package net.renrarix.situate.api.parsers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.SplashActivity;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminPageUpdateParser implements Request.ApiParser {
    private static final String LOG_TAG = AdminPageUpdateParser.class.getName();

    private Context mContext;
    /**
     * Written by image-download tasks on background threads and read in their onPostExecute. It is
     * never reset, so one failure affects every later task of this parser.
     */
    private String mError;

    public AdminPageUpdateParser(Context context) {
        mContext = context;
    }

    @Override
    public Boolean execute(String responseJson) throws JSONException {
        JSONObjectParser responseObject = new JSONObjectParser(responseJson);

        // if count == 0, we've got no updates
        if (responseObject.getInt("count", 0) == 0) {
            return true;
        }

        JSONArray updates = responseObject.getJSONArray("updates");
        for (int i  = 0; i < updates.length(); i++ ) {
            JSONObject updateObject = updates.getJSONObject(i);
            Log.v(LOG_TAG, "Processing update: " + updateObject.toString());

            Integer id = updateObject.getInt("id");
            // Pages are matched by remote id; an unknown id gets a fresh page, so both branches
            // below have an object to act on.
            AdminPage page = AdminPage.find(id);

            if(page == null) {
                page = new AdminPage();
            }

            if(updateObject.getString("change").equals("delete")) {
                page.destroy(mContext);
                Log.v(LOG_TAG, "Sent destroy instruction");
            } else {
                JSONObjectParser properties = new JSONObjectParser(updateObject.getJSONObject("properties"));

                page.remote_id = id;
                page.name = properties.getString("name", "");
                page.showTitle = properties.getBoolean("show_title", true);
                page.position = properties.getInt("position", 0);
                page.body = properties.getString("body", "");
                AdminPage.save(page);

                // reload the saved page so it carries its stored id
                AdminPage adminPage = AdminPage.find(page.remote_id);

                //start other background thread that download inline images
                JSONArray bodyImagesResources = properties.getJSONArray("images");
                // Downloads run asynchronously, so execute may return before the page bodies point
                // at local files.
                new AdminPageImageDownload(mContext, adminPage).execute(bodyImagesResources);
            }
        }

        return true;
    }


    private class AdminPageImageDownload extends AsyncTask<JSONArray, Void, Void> {

        Context mContext;
        AdminPage mAdminPage;

        private AdminPageImageDownload(Context context, AdminPage adminPage) {
            mContext = context;
            mAdminPage = adminPage;
        }

        @Override
        protected Void doInBackground(JSONArray... arrayOfJson) {
            // A null image list returns early and leaves the page unchanged.
            if(arrayOfJson[0] == null) {
                return null;
            }

            JSONArray jsonImageList = arrayOfJson[0];

            for (int i = 0; i < jsonImageList.length(); i++) {
                try {
                    JSONObjectParser jsonImage = new JSONObjectParser(jsonImageList.getJSONObject(i));
                    String remoteUri = jsonImage.getString("remote_uri", "");
                    String bodyId = jsonImage.getString("body_id", "");

                    File destinationFile = new File(mAdminPage.getImageFolder(mContext) + File.separator + DatabaseUtils.getFileName(remoteUri));

                    try {
                        BitmapUtils.download(remoteUri, destinationFile, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mError = e.getMessage();
                    }

                    mAdminPage.body = mAdminPage.body.replace(bodyId, "file://" + destinationFile.getAbsolutePath());

                } catch (JSONException e) {
                    e.printStackTrace();
                    mError = e.getMessage();
                }
            }

            // update page with a new body, with local file path
            AdminPage.save(mAdminPage);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Requires the context to be a SplashActivity. The error may come from this task or
            // from an earlier task of the same parser.
            if (mError != null) {
                // if any of the images failed to download, send the user to the app list
                ((SplashActivity) mContext).goToAppList();
            }
        }
    }
}
