/*
 * Posts one stored form answer's JSON to a per-submission URL on a background thread, and deletes
 * the answer locally when the server replies 200. The URL is built at construction from the
 * environment string resource. postJSON checks connectivity and the static isSending flag, which
 * every instance shares. A call made while offline, or while another post is running, therefore
 * does nothing, and the answer stays stored for a later pass. The worker thread clears isSending
 * only after any delete.
 */
package net.renrarix.situate.CustomForm;

import android.content.Context;

import java.io.IOException;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.api.UrlGenerator;
import net.renrarix.situate.utils.ConnectivityMonitor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/***
 * do post form an json to endpoint
 */
public class FormAnswerPostApi {

    private static final String X_AUTH_TOKEN = "X-AUTH-TOKEN";
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by all instances. It is set in postJSON before the thread starts and cleared at the
     * end of okHTTPPost.
     */
    private static boolean isSending = false;
    /**
     * Written by the worker thread just before it decides whether to delete.
     */
    private static boolean canDelete = false;

    private String formPostURL;
    private Context context;
    private FormAnswer formAnswer;
    private OkHttpClient client = new OkHttpClient();

    public FormAnswerPostApi(Context c, FormAnswer fa) {
        this.context = c;
        this.formAnswer = fa;
        getUrlEnvironment();
    }

    private void getUrlEnvironment() {
        String environment = this.context.getString(R.string.environment);
        if (environment.equals(UrlGenerator.PRODUCTION)) {
            this.formPostURL = this.context.getString(R.string.PRODUCTION_api_scheme)
                    + "://" + this.context.getString(R.string.PRODUCTION_api_domain) + "/api/v5/forms/" + formAnswer.getSubmission_id() + "/submission";
        } else if (environment.equals(UrlGenerator.REVIEW)) {
            this.formPostURL = this.context.getString(R.string.REVIEW_api_scheme)
                    + "://" + this.context.getString(R.string.REVIEW_api_domain) + "/api/v5/forms/" + formAnswer.getSubmission_id() + "/submission";
        } else if (environment.equals(UrlGenerator.STAGING)) {
            this.formPostURL = this.context.getString(R.string.STAGING_api_scheme)
                    + "://" + this.context.getString(R.string.STAGING_api_domain) + "/api/v5/forms/" + formAnswer.getSubmission_id() + "/submission";
        }
    }


    public void postJSON() throws IOException {

        if (ConnectivityMonitor.isNetworkConnected(this.context)) {
            if (!isSending) {
                isSending = true;
                new Thread(()-> okHTTPPost()).start();
            }
        }
    }


    private void okHTTPPost(){
        try {

            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, formAnswer.getJsonFormAnswer());

            okhttp3.Request request;

            // The auth header is added only for a non-empty token. A null token throws
            // NullPointerException, which the catch below turns into no delete.
            if (!formAnswer.getUserToken().isEmpty()) {
                request = new okhttp3.Request.Builder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("accept", "application/json")
                        .addHeader(X_AUTH_TOKEN, formAnswer.getUserToken())
                        .post(body)
                        .url(this.formPostURL)
                        .build();
            } else {
                request = new okhttp3.Request.Builder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("accept", "application/json")
                        .post(body)
                        .url(this.formPostURL)
                        .build();
            }

            // If execute throws IOException, response stays null. The response.code() call then
            // throws NullPointerException, which the outer catch handles as a failed send.
            Response response = null;
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (response.code() == 200){
                    canDelete = true;
            } else {
                    canDelete = false;
            }
            response.close();

        } catch (NullPointerException ne) {
            canDelete = false;
            ne.printStackTrace();
        }

        // The answer is removed only after a 200 reply; any other code keeps it for the next run.
        // isSending is released afterwards so the next answer can be posted.
        if (canDelete) deleteFormAnswer();
        isSending = false;

    }


    private void deleteFormAnswer() {
        FormAnswer.delete(formAnswer);
    }

}
