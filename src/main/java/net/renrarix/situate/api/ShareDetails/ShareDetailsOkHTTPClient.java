/*
 * Posts a content item's remote id and its application's remote id as JSON to the share-details
 * endpoint, and marks that content as shared locally when the server confirms. okHTTPPost builds
 * the body with generateJson. It authenticates with the application's user token plus HTTP basic
 * credentials from string resources, and it takes the host from the configured environment. The
 * network call blocks, so it must run off the main thread, as ShareDetailsTask does.
 */
package net.renrarix.situate.api.ShareDetails;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.UrlGenerator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDetailsOkHTTPClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String STATUS = "status";
    public static final String APPLICATION_JSON = "application/json";
    public static final String ACCEPT = "accept";
    public static final String X_AUTH_TOKEN = "X-AUTH-TOKEN";
    public static final String SUCCESS = "success";
    public static final String SHARE_DETAILS_REMOTE_PATH = "/api/v5/share_details";
    public static final String CONTENT_ID = "content_id";
    public static final String APP_ID = "app_id";

    private OkHttpClient client = new OkHttpClient();

    private Context context;
    private applications application;
    private Content content;

    public ShareDetailsOkHTTPClient(Context context, Content content, applications application) {
        this.context = context;
        this.application = application;
        this.content = content;
    }

    /**
     * Returns true only when the response code is 200 and the JSON body's status field equals
     * success. Any exception along the way leaves the defaults below in place, so the call yields
     * false and the content stays unmarked.
     */
    public Boolean okHTTPPost() {
        Integer responseCode = 0;
        String status = "";

        try {
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, generateJson());

            Request request = new Request.Builder()
                    .addHeader(CONTENT_TYPE, APPLICATION_JSON)
                    .addHeader(ACCEPT, APPLICATION_JSON)
                    .addHeader(X_AUTH_TOKEN, application.user_token)
                    .addHeader("Authorization", "Basic " + getHttpBasicAuthentication())
                    .url(getUrlEnvironment())
                    .post(body)
                    .build();

            Response response = null;

            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            responseCode = response.code();

            String stringResponse = response.body().string();

            JSONObject responseObject = new JSONObject(stringResponse);

            // A body without a status key keeps the empty default, which counts as failure.
            if (responseObject.has(STATUS)) {
                status = responseObject.getString(STATUS);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (responseCode == 200 && status.equals(SUCCESS)) {
            // The local flag is set only after the server confirmed, so a failed post leaves
            // details_shared unchanged.
            updateShareContent();
            return true;
        }

        return false;
    }

    private void updateShareContent() {
        content.details_shared = true;
        Content.save(content);
    }

    /**
     * Both ids are sent as strings through concatenation; for example, a remote id of 42 becomes
     * "42".
     */
    private String generateJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(CONTENT_ID, "" + content.remote_id);
            json.put(APP_ID, "" + application.getRemote_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String getHttpBasicAuthentication() {
        String credentials = context.getResources().getString(R.string.http_login) +
                ":" +
                context.getResources().getString(R.string.http_password);
        // Base64.DEFAULT wraps its output with line breaks, so newlines are stripped to keep the
        // header value on one line.
        return Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    /**
     * Picks the scheme and domain resources that match the environment resource value. An
     * unrecognised environment yields an empty URL, which the request builder rejects, so
     * okHTTPPost returns false.
     */
    private String getUrlEnvironment(){
        String currentEnvironment = context.getString(R.string.environment);
        if (currentEnvironment.equals(UrlGenerator.PRODUCTION)) {
            return context.getString(R.string.PRODUCTION_api_scheme) + "://" + context.getString(R.string.PRODUCTION_api_domain) + SHARE_DETAILS_REMOTE_PATH;
        } else if (currentEnvironment.equals(UrlGenerator.REVIEW)) {
            return context.getString(R.string.REVIEW_api_scheme) + "://" + context.getString(R.string.REVIEW_api_domain) + SHARE_DETAILS_REMOTE_PATH;
        } else if (currentEnvironment.equals(UrlGenerator.STAGING)) {
            return context.getString(R.string.STAGING_api_scheme) + "://" + context.getString(R.string.STAGING_api_domain) + SHARE_DETAILS_REMOTE_PATH;
        } else {
            return "";
        }
    }
}
