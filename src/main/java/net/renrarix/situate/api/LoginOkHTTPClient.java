/*
 * Logs a user in against the server's login endpoint. Authenticate posts the app id, device id,
 * username and password as JSON, with an HTTP Basic header built from string resources, to a URL
 * chosen by the configured environment. A response that contains a "token" field counts as
 * success, and the username and token are then stored on the matching applications record. The
 * request runs synchronously with execute(), so Authenticate must be called off the main thread.
 */
package net.renrarix.situate.api;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.applications;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOkHTTPClient {

    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String APPID = "app_id";
    public static final String DEVICEID = "device_id";
    public static final String TOKEN = "token";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String ACCEPT = "accept";
    public static final String APPLICATION_JSON = "application/json";
    private String userName;
    private String password;
    private Integer appId;
    private String deviceId;
    /**
     * Each instance creates its own OkHttpClient.
     */
    private OkHttpClient client = new OkHttpClient();
    private Context context;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public LoginOkHTTPClient(Context context, String userName, String password, Integer appId, String deviceId){
        this.context = context;
        this.userName = userName;
        this.password = password;
        this.appId = appId;
        this.deviceId = deviceId;
    }

    /**
     * Throws IOException only when the request itself failed; a body that does not parse, or one
     * without "token", returns false, and the parse error is only logged.
     */
    public boolean Authenticate() throws IOException {
        String jsonRtn = okHTTPPost();
        if (jsonRtn == null) {
            throw new IOException("Login request failed");
        }
        JSONObject obj = null;
        boolean successfulAuth = false;


        try {
            obj = new JSONObject(jsonRtn);
            // The presence of "token" alone decides success; its value is read next and saved.
            successfulAuth = obj.has("token");
            if(successfulAuth){
                saveCredentialUser(userName, obj.getString("token"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return successfulAuth;
    }

    /**
     * Returns the raw response body, or null when the call or the body read throws IOException;
     * Authenticate uses null to tell a network failure from a bad response.
     */
    private String okHTTPPost(){
        String jsonRtn = "";
        try{
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, generateJson());
            Request request = new Request.Builder()
                    .addHeader(CONTENT_TYPE, APPLICATION_JSON)
                    .addHeader(ACCEPT,APPLICATION_JSON)
                    .addHeader("Authorization", "Basic " +  getHttpBasicAuthentication())
                    .url(getUrlEnvironment())
                    .post(body)
                    .build();
            Response response = null;
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The body is read whatever the HTTP status, so an error response goes on to the JSON
            // parsing in Authenticate and yields false there.
            jsonRtn = response != null ? response.body().string() : "";

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonRtn;
    }

    /**
     * Builds the request body from app_id, device_id, username and password, using the key
     * constants above.
     */
    private String generateJson(){
        JSONObject object = new JSONObject();
        try {
            object.put(APPID,appId);
            object.put(DEVICEID,deviceId);
            object.put(USERNAME,userName);
            object.put(PASSWORD,password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Looks up the application by appId widened to Long and marks it authenticated with the given
     * user and token.
     */
    private void saveCredentialUser(String userName, String token){
        applications mApplications = applications.find(Long.valueOf(appId));
        mApplications.setUpUserAuthenticationCredential(true, userName, token );
    }

    private String getHttpBasicAuthentication(){
        String httpBasicAuthentication = context.getResources().getString(R.string.http_login) + ":" +  context.getResources().getString(R.string.http_password);
        // Base64.DEFAULT adds line breaks, which are stripped so the header value stays on one
        // line; for example, "a:b" encodes to "YTpi".
        String encodedHttpBasicAuthentication =    Base64.encodeToString(httpBasicAuthentication.getBytes(),Base64.DEFAULT).replace("\n","");
        return encodedHttpBasicAuthentication;
    }

    /**
     * Maps the environment resource to one of three login URL resources by comparing it with
     * UrlGenerator's constants; any other value leaves the URL empty.
     */
    private String getUrlEnvironment(){
        String currEnvironment = context.getString(R.string.environment);
        String urlEnvironment = "";

        if(currEnvironment.equals(UrlGenerator.PRODUCTION)){
            urlEnvironment = context.getResources().getString(R.string.PRODUCTION_api_login);
        }else if(currEnvironment.equals(UrlGenerator.REVIEW)){
            urlEnvironment = context.getResources().getString(R.string.REVIEW_api_login);
        }else if(currEnvironment.equals(UrlGenerator.STAGING)){
            urlEnvironment = context.getResources().getString(R.string.STAGING_api_login);
        }
        return urlEnvironment;
    }
}
