/*
 * Sends GET requests through one Volley queue shared by all instances and hands each response body
 * to a caller-supplied ApiParser. Every request carries a User-Agent built from the app's label,
 * package version and the system http.agent, HTTP Basic credentials read from string resources,
 * and JSON accept and content-type headers. An X-AUTH-TOKEN header is added only when the instance
 * was built with an app remote id whose application record says the user is logged in. The
 * OnResultListener gets onSuccess when parsing throws no JSONException, and onFailure on a parse
 * exception or any Volley error.
 */
package net.renrarix.situate.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.applications;

import org.json.JSONException;

public class Request {
  private static final String ACCEPT = "accept";
  private static final String X_AUTH_TOKEN = "X-AUTH-TOKEN";
  private static final String LOG_TAG = Request.class.getName();
  private static final String APPLICATION_JSON = "application/json";
  private static final String CONTENT_TYPE = "Content-Type";
  private static final int TIME_OUT = 20000;
  /**
   * Created lazily by getQueue and then reused by every Request instance.
   */
  private static RequestQueue sQueue;
  private Context mContext;
  private applications application;

  private int appRemoteId;
  /**
   * Copied from the application record at construction, so a later login or logout does not change
   * this instance.
   */
  private boolean needAuthentication;

  public Request(Context context) {
    mContext = context;

    // No application record is loaded, so getHeaders never adds the token header for this
    // instance.
    needAuthentication = false;
  }


  public Request(Context context, int appRemoteId) {
    mContext = context;

    this.appRemoteId = appRemoteId;
    application = applications.find(appRemoteId);
    needAuthentication = application.getUser_is_login();
  }

  /**
   * Returns at once after queuing; the result arrives later through onResultListener on Volley's
   * delivery thread, which is the main thread by default.
   */
  public void process(String url, final ApiParser apiParser, final OnResultListener onResultListener) {
    Log.v(LOG_TAG,"update requested...");

    RequestQueue queue = getQueue(mContext);
    Log.v(LOG_TAG,"Starting GET " + url);

    StringRequest strReq = new StringRequest(com.android.volley.Request.Method.GET,
        url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        Log.v(LOG_TAG,"Request success - response: " + response);
        try {
          // The parser's Boolean result is ignored; only a thrown JSONException turns the outcome
          // into a failure.
          apiParser.execute(response);
          Log.v(LOG_TAG,"update success");
          onResultListener.onSuccess();
        } catch (JSONException e) {
          e.printStackTrace();
          Log.v(LOG_TAG,"update failure");
          onResultListener.onFailure();
        }
      }
    }, new Response.ErrorListener() {

      @Override
      public void onErrorResponse(VolleyError error) {
        if (error instanceof ServerError) {
        }

        if (error instanceof AuthFailureError) {
        }

        Log.v(LOG_TAG,error.toString());
        // Every Volley error, server and auth failures included, ends here as a bare onFailure
        // with no detail passed on.
        onResultListener.onFailure();
      }
    }) {

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's base getHeaders returns an immutable empty map, which would reject put, so it
        // is replaced by a HashMap first.
        Map<String, String> params = super.getHeaders();

        if (params == null || params.equals(Collections.emptyMap())) {
          params = new HashMap<>();
        }

        if (mContext != null) {
          StringBuilder builderUA = new StringBuilder();

          CharSequence label = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager());

          // The header takes the form label/versionCode/versionName plus the agent, for example
          // "MyApp/42/1.4.0 Dalvik/2.1.0 (Linux; ...)".
          builderUA.append(label).append("/");

          PackageManager manager = mContext.getPackageManager();
          try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            builderUA.append(info.versionCode).append("/");
            builderUA.append(info.versionName);
          } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version parts are left out, but the "/" already
            // added after the label stays.
            ;
          }

          builderUA.append(" ").append(System.getProperty("http.agent"));

          params.put("User-Agent", builderUA.toString());

          String user = mContext.getResources().getString(R.string.http_login);
          String password = mContext.getResources().getString(R.string.http_password);

          String creds = String.format("%s:%s",user,password);
          String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.DEFAULT);
          // Base64.DEFAULT adds a trailing newline and wraps long output, and a header value must
          // be a single line.
          auth = auth.replace("\n","");

          params.put("Authorization", auth);
        }

        if (application != null && needAuthentication) {
          // The token is read from the record when headers are built, so a token changed after
          // construction is still sent.
          params.put(X_AUTH_TOKEN, application.user_token);
        }

        params.put(ACCEPT, APPLICATION_JSON);
        params.put(CONTENT_TYPE, APPLICATION_JSON);

        return params;
      }
    };

    queue.add(strReq);

    // Uses a 20-second initial timeout with Volley's default retry count and backoff multiplier.
    strReq.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT,
        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
  }

  /**
   * Synchronized so that two first calls cannot build two queues; the application context keeps
   * the queue from holding on to an activity.
   */
  private static synchronized RequestQueue getQueue(Context context) {
    if (sQueue == null) {
      sQueue = Volley.newRequestQueue(context.getApplicationContext());
    }
    return sQueue;
  }

  public interface OnResultListener {
    void onSuccess();
    void onFailure();
  }

    public interface ApiParser {
        /**
         * process does not use the returned value; only whether a JSONException is thrown matters.
         */
        Boolean execute(String string) throws JSONException;
    }
}
