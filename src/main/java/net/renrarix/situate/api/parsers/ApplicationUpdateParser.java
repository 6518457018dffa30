/*
 * Applies an application update response to the local database. A container_properties block, when
 * present, replaces the single stored container with its styling and images before the update
 * count is checked. Each entry in updates then either uninstalls and destroys the matching
 * application or upserts it in a fixed sequence: core fields, style, login data, save, image
 * downloads, and finally its variant list, pruning variants the server no longer lists. Image
 * downloads run as background tasks, so the parser returns before the files arrive.
 */
package net.renrarix.situate.api.parsers;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.FileHelpers;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationUpdateParser implements Request.ApiParser {

    private Context mContext;

    /**
     * Fallback for title, text and list colours when none is given.
     */
    private static final String blackColor = "#000000";

    public ApplicationUpdateParser(Context context) {
        mContext = context;
    }

    @Override
    public Boolean execute(String responseJson) throws JSONException {

        List<Integer> applicationIds = new ArrayList<Integer>();

        JSONObject jSonObj = new JSONObject(responseJson);

        JSONObject container = jSonObj.optJSONObject("container_properties");
        // The container is refreshed even for an empty update list, because this step runs before
        // the count check.
        if (container != null) {
            updateContainerData(container);
        }

        // If count is 0 the response from the backend is empty
        if (Integer.valueOf(jSonObj.getInt("count")) == 0) {
            return true;
        }

        JSONArray appUpdates = jSonObj.getJSONArray("updates");

        for (int i = 0; i < appUpdates.length(); i++) {
            // Each update carries id and change and, unless it is a delete, a properties object
            // with a nested style object.
            JSONObjectParser application = new JSONObjectParser(appUpdates.getJSONObject(i));
            Integer serverAppId = application.getInt("id");
            // Applications are matched by server id; an unknown id yields a new record.
            applications existingApp = applications.find(serverAppId);

            if (existingApp == null) {
                existingApp = new applications();
            }

            if (application.getString("change").equals("delete")) {
                // check if the app is currently installed and uninstall it
                if (existingApp.isInstalled()) {
                    existingApp.uninstall(mContext);
                }

                existingApp.destroy(mContext);
            } else {

                // Captured before any fields change, so the later login and image steps know
                // whether this application existed before the update.
                boolean isNewRecord = existingApp.isNewRecord();

                applicationIds.add(serverAppId);

                JSONObjectParser appProperties = new JSONObjectParser(application.getJSONObject("properties"));
                JSONObjectParser appStyle = new JSONObjectParser(appProperties.getJSONObject("style"));

                updateApplicationBasicCoreData(serverAppId, existingApp, appProperties);

                updateApplicationStyleData(existingApp, appStyle);

                JSONObjectParser appLoginForm = updateApplicationLoginCredential(existingApp, application, isNewRecord);

                // Saved before the image downloads and variant syncing begin, so core, style and
                // login fields are stored even if a later step throws.
                existingApp.save(existingApp);

                updateApplicationImageResources(existingApp, application, appProperties, appLoginForm, isNewRecord);

                // Variants are synced last, after the application record has been saved.
                updateApplicationVariantList(existingApp, appProperties, serverAppId);
            }
        }

        return true;
    }


    /**
     * Keeps a single container record: every existing container is deleted, then row 1 is fetched
     * or created, filled from the overview and style objects, and written back with
     * Container.update once image placeholders have been replaced.
     */
    private void updateContainerData(JSONObject responseContainer) throws JSONException {

        JSONObjectParser containerStyle = new JSONObjectParser(responseContainer.getJSONObject("style"));
        JSONObjectParser containerOverviewPage = new JSONObjectParser(responseContainer.getJSONObject("overview"));

        //delete the previous container saved avoid the accumulation
        Container.deleteAll();

        Container currentContainer = new Container();
        currentContainer = Container.findOrCreate(1);

        currentContainer.setName(containerOverviewPage.getString("name", ""));
        currentContainer.setBody(containerOverviewPage.getString("body", ""));
        currentContainer.setShowTitle(containerOverviewPage.getBoolean("show_title", false));
        currentContainer.setPublished(containerOverviewPage.getBoolean("published", false));

        // Container Style
        currentContainer.setPrimary_colour(containerStyle.getString("primary_colour", "#78aaa0"));
        currentContainer.setSecondary_colour(containerStyle.getString("secondary_colour", "#D1DEDB"));
        currentContainer.setButton_colour(containerStyle.getString("button_colour", "#519285"));
        currentContainer.setBackground_colour(containerStyle.getString("background_colour", "#ece8e3"));
        currentContainer.setLink_colour(containerStyle.getString("link_colour", "#78aaa0"));
        currentContainer.setFont_colour_theme(containerStyle.getString("font_colour_theme", "light"));
        currentContainer.setFont_title(FileHelpers.getFileNameFromURL(containerStyle.getString("font_title", "font_title.ttf")));
        currentContainer.setTitle_colour(containerStyle.getString("title_colour", blackColor));
        currentContainer.setFont_text(FileHelpers.getFileNameFromURL(containerStyle.getString("font_text", "font_body.ttf")));
        currentContainer.setText_colour(containerStyle.getString("text_colour", blackColor));
        currentContainer.setFont_list_title(FileHelpers.getFileNameFromURL(containerStyle.getString("font_list_title", "")));
        currentContainer.setList_title_colour(containerStyle.getString("list_title_colour", blackColor));
        currentContainer.setFont_list_summary(FileHelpers.getFileNameFromURL(containerStyle.getString("font_list_summary", "")));
        currentContainer.setList_summary_colour(containerStyle.getString("list_summary_colour", blackColor));

        //Container Overview Page Resources
        updateContainerMainImageResources(currentContainer, containerOverviewPage);
        updateContainerBodyImagesResources(currentContainer, containerOverviewPage);

        // Persists the body after placeholder replacement, so the stored HTML points at local
        // files.
        Container.update(currentContainer);

    }

    /**
     * Downloads the overview image in the background only when the image key exists, choosing the
     * URL variant for the device's screen density.
     */
    private void updateContainerMainImageResources(Container container, JSONObjectParser bodyContent) throws JSONException {
        if (bodyContent.has("image")) {
            String selectedUrl = selectUrlForScreenDensityFromResponse(bodyContent, "image", mContext);
            File ContainerImageFolder = new File(container.getImageFolder(selectedUrl, mContext).toString());

            BitmapUtils.BackgroundDownloader bDownloader = new BitmapUtils.BackgroundDownloader(selectedUrl, ContainerImageFolder, mContext);
            bDownloader.execute();
        }
    }

    /**
     * Replaces each image's body_id placeholder with its local file URI, but only for URLs that
     * DatabaseUtils.validUrl accepts; other placeholders stay in the body. A JSON error stops the
     * loop but keeps replacements already made, and the caller still saves the container.
     */
    private void updateContainerBodyImagesResources(Container container, JSONObjectParser bodyContent) {
        try {
            if (bodyContent.has("images")) {
                JSONArray jsonImageList = bodyContent.getJSONArray("images");
                for (int idx = 0; idx < jsonImageList.length(); idx++) {
                    JSONObject currentImage = jsonImageList.getJSONObject(idx);
                    String bodyId = currentImage.getString("body_id");
                    String remoteUri = currentImage.getString("remote_uri");

                    File imageFile = container.getHTMLImageFolder(remoteUri, mContext);
                    if (DatabaseUtils.validUrl(remoteUri)) {
                        BitmapUtils.BackgroundDownloader bDownloader = new BitmapUtils.BackgroundDownloader(remoteUri, imageFile, mContext);
                        bDownloader.execute();
                        container.setBody(container.getBody().replace(bodyId, "file://" + imageFile.getAbsolutePath()));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Copies identity, location and summary fields. Coordinates change only when lat or lon is
     * present, so an absent key keeps the previous value; they arrive as strings, so "51.5" parses
     * to 51.5f.
     */
    private void updateApplicationBasicCoreData(int applicationId, applications existingApp, JSONObjectParser application) throws JSONException {
        existingApp.remote_id = applicationId;
        existingApp.name = application.getString("name", "");
        existingApp.showTitle = application.getBoolean("show_title", true);
        existingApp.location_name = application.getString("location_name", "");
        existingApp.city = application.getString("city", "");
        existingApp.postcode = application.getString("postcode", "");
        if (application.has("lat")) {
            existingApp.latitude = Float.parseFloat(application.getString("lat", ""));
        }
        if (application.has("lon")) {
            existingApp.longitude = Float.parseFloat(application.getString("lon", ""));
        }
        existingApp.summary = application.getString("summary", "");
        existingApp.uuid = application.getString("uuid", "");
    }

    /**
     * Most style keys default to an empty string here and get real fallbacks in
     * setUpDefaultColorAndFontStyle. primary_colour_dark is filled from primary_colour, and
     * button_colour gets no fallback. custom_css is required and is converted to a CSS string.
     */
    private void updateApplicationStyleData(applications existingApp, JSONObjectParser style) throws JSONException {
        existingApp.primary_colour = style.getString("primary_colour", "#78aaa0");
        existingApp.primary_colour_dark = style.getString("primary_colour", "#78aaa0");
        existingApp.button_colour = style.getString("button_colour", "");
        existingApp.secondary_colour = style.getString("secondary_colour", "#D1DEDB");
        existingApp.background_colour = style.getString("background_colour", "#ece8e3");
        existingApp.link_colour = style.getString("link_colour", "#78aaa0");
        existingApp.font_colour_theme = style.getString("font_colour_theme", "light");
        existingApp.setFont_navigation(FileHelpers.getFileNameFromURL(style.getString("font_navigation", "")));
        existingApp.font_title = FileHelpers.getFileNameFromURL(style.getString("font_title", ""));
        existingApp.font_text = FileHelpers.getFileNameFromURL(style.getString("font_text", ""));
        existingApp.setFont_list_title(FileHelpers.getFileNameFromURL(style.getString("font_list_title", "")));
        existingApp.setFont_list_summary(FileHelpers.getFileNameFromURL(style.getString("font_list_summary", "")));
        existingApp.title_colour = style.getString("title_colour", "");
        existingApp.text_colour = style.getString("text_colour", "");
        existingApp.list_title_colour = style.getString("list_title_colour", "");
        existingApp.list_summary_colour = style.getString("list_summary_colour", "");

        setUpDefaultColorAndFontStyle(existingApp);

        JSONArray customRules = style.getJSONArray("custom_css");
        existingApp.custom_css = fetchCustomCssObject(customRules);
    }

    /**
     * Fills only empty values: fonts get fixed file names such as font_title.ttf, and colour
     * fields get black, so any non-empty server value wins over the default.
     */
    private void setUpDefaultColorAndFontStyle(applications currentApplication) {
        if (currentApplication.getFont_navigation().isEmpty()) {
            currentApplication.setFont_navigation("font_navigation.ttf");
        }
        if (currentApplication.font_title.isEmpty()) {
            currentApplication.font_title = "font_title.ttf";
        }
        if (currentApplication.font_text.isEmpty()) {
            currentApplication.font_text = "font_body.ttf";
        }
        if (currentApplication.getFont_list_title().isEmpty()) {
            currentApplication.setFont_list_title("font_list_title.ttf");
        }
        if (currentApplication.getFont_list_summary().isEmpty()) {
            currentApplication.setFont_list_summary("font_list_summary.ttf");
        }
        if (currentApplication.title_colour.isEmpty()) {
            currentApplication.title_colour = blackColor;
        }
        if (currentApplication.text_colour.isEmpty()) {
            currentApplication.text_colour = blackColor;
        }
        if (currentApplication.list_title_colour.isEmpty()) {
            currentApplication.list_title_colour = blackColor;
        }
        if (currentApplication.list_summary_colour.isEmpty()) {
            currentApplication.list_summary_colour = blackColor;
        }
    }

    /**
     * Flattens an array of rule objects into one CSS string in which each key becomes a class
     * selector and its value becomes the declarations; for example, [{"hero":"color:red"}]
     * produces " .hero{color:red} ". Rules from later objects follow earlier ones, and an empty
     * array gives an empty string.
     */
    private String fetchCustomCssObject(JSONArray customRules) throws JSONException {

        String result = "";

        Iterator<String> keys;
        String key;

        for (int i = 0; i < customRules.length(); i++) {
            JSONObject customObjectAsRules = customRules.getJSONObject(i);

            if (customObjectAsRules == null) {
                continue;
            }

            keys = customObjectAsRules.keys();

            while (keys.hasNext()) {
                key = keys.next();
                result += " ." + key + "{" + customObjectAsRules.getString(key) + "} ";
            }
        }

        return result;
    }

    /**
     * Only a brand-new record has its user name, token and login flag reset, so an existing
     * application keeps its signed-in user across updates. Without a login block, both login flags
     * are turned off. Returns the form object for the login image step, or null when there is no
     * login block.
     */
    private JSONObjectParser updateApplicationLoginCredential(applications existingApp, JSONObjectParser application, boolean isNewRecord) throws JSONException {
        JSONObjectParser appLoginForm = null;

        if (isNewRecord) {
            existingApp.user_user_name = "";
            existingApp.user_token = "";
            existingApp.user_is_login = false;
        }

        if (application.has("login")) {
            JSONObjectParser appLogin = new JSONObjectParser(application.getJSONObject("login"));
            existingApp.allow_login = appLogin.getBoolean("allow_login", false);
            existingApp.require_login = appLogin.getBoolean("require_login", false);

            appLoginForm = new JSONObjectParser(appLogin.getJSONObject("form"));
            existingApp.title_login = appLoginForm.getString("title", "");
            existingApp.body_login = appLoginForm.getString("body", "");
            existingApp.button_login = appLoginForm.getString("button", "");
        } else {
            existingApp.allow_login = false;
            existingApp.require_login = false;
        }

        return appLoginForm;
    }

    private void updateApplicationImageResources(applications existingApp, JSONObjectParser applicationMetadata, JSONObjectParser appProperties, JSONObjectParser appLoginForm, boolean isNewRecord) throws JSONException {

        // Images are fetched only for added applications, full updates or records new to this
        // device, so ordinary updates do not download them again.
        if (applicationMetadata.getString("change").equals("add") || applicationMetadata.getBoolean("full") || isNewRecord) {

            // start background downloads of the application images

            String remote_uri = appProperties.getString("image_url", "");
            if (!remote_uri.equals("") && !remote_uri.equals("null")) {
                // The main image keeps its original URL and is saved in the application's image
                // folder under a file name taken from that URL.
                File AppImageFolder = new File(existingApp.getImageFolder(mContext).toString() + File.separator + DatabaseUtils.getFileName(remote_uri));
                BitmapUtils.BackgroundDownloader bDownloader = new BitmapUtils.BackgroundDownloader(remote_uri, AppImageFolder, mContext);
                bDownloader.execute();
            }

            remote_uri = appProperties.getString("thumbnail_url", "");
            if (!remote_uri.equals("") && remote_uri != JSONObject.NULL && !remote_uri.equals("null")) {
                // The download uses the density-specific URL, but the target file name comes from
                // thumbnail_url, so the stored name does not depend on the device density.
                String selectedUrl = selectUrlForScreenDensityFromResponse(appProperties, "thumbnail", mContext);
                File ThumbnailFolder = new File(existingApp.getThumbnailFolder(mContext).toString() + File.separator + DatabaseUtils.getFileName(remote_uri));

                BitmapUtils.BackgroundDownloader bDownloader = new BitmapUtils.BackgroundDownloader(selectedUrl, ThumbnailFolder, mContext);
                bDownloader.execute();
            }

            // appLoginForm is null when the application has no login block, so no login image is
            // fetched.
            if (appLoginForm != null) {
                remote_uri = appLoginForm.getString("image_url", "");
                if (!remote_uri.equals("") && remote_uri != JSONObject.NULL && !remote_uri.equals("null")) {
                    String selectedUrl = selectUrlForScreenDensityFromResponse(appLoginForm, "image", mContext);
                    File imageLoginFolder = new File(existingApp.getLoginImageFolder(mContext).toString() + File.separator + DatabaseUtils.getFileName(remote_uri));
                    BitmapUtils.BackgroundDownloader bDownloader = new BitmapUtils.BackgroundDownloader(selectedUrl, imageLoginFolder, mContext);
                    bDownloader.execute();
                }
            }

        }
    }

    /**
     * Upserts each listed variant by remote id, then deletes this application's stored variants
     * that the server no longer lists, uninstalling installed ones first.
     */
    private void updateApplicationVariantList(applications existingApp, JSONObjectParser appProperties, int serverAppId) throws JSONException {
        JSONArray variants = appProperties.getJSONArray("variants");
        List<Long> variantIds = new ArrayList<Long>();

        for (int j = 0; j < variants.length(); j++) {
            JSONObjectParser variant = new JSONObjectParser(variants.getJSONObject(j));
            // Ids are gathered for the pruning pass below.
            final long remoteId = variant.getLong("id");
            variantIds.add(remoteId);

            Variant variantActive = Variant.find(remoteId);
            if (variantActive == null) {
                // New variants start uninstalled with a fixed last_update value.
                variantActive = new Variant();
                variantActive.remote_id = remoteId;
                variantActive.installed = false;
                variantActive.last_update = "2001-01-01+12:00:00+UTC";
            }

            variantActive.name = variant.getString("name", "");
            // Links the variant to the server id of its application.
            variantActive.application_id = serverAppId;
            variantActive.position = variant.getInt("position", 0);
            // The condition reduces to "installed, or a non-zero file_size". An uninstalled
            // variant keeps its previous size when the server reports 0 or omits the size, while
            // an installed one always takes the server value.
            if ((!variantActive.installed && variant.getInt("file_size", 0) != 0) || variantActive.installed) {
                variantActive.file_size = variant.getInt("file_size", 0);
            }

            Variant.save(variantActive);
        }

        // lastly check if there are any records in the db that aren't in server, so we can remove them
        for (Variant activeVariant : existingApp.variants()) {
            if (!variantIds.contains(activeVariant.remote_id)) {

                if (activeVariant.installed) {
                    activeVariant.uninstall(mContext);
                }

                Variant.delete(activeVariant);
            }
        }
    }

    /**
     * Reads the nested object under the given key and returns its entry for the device density
     * string. When that entry is missing, "null" or unreadable, it falls back to the key plus
     * _url; for example, key thumbnail falls back to thumbnail_url. A JSONObjectParser can be
     * passed here because it is accepted as a JSONObject.
     */
    private String selectUrlForScreenDensityFromResponse(JSONObject appProperties, String thumbnail, Context mContext) throws JSONException {
        JSONObjectParser thumbnailProperties = new JSONObjectParser(appProperties.getJSONObject(thumbnail));
        try {
            String selectedUrl = thumbnailProperties.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(mContext), "null");
            if (selectedUrl == null || selectedUrl.equals("null")) {
                selectedUrl = appProperties.getString(thumbnail + "_url");
            }
            return selectedUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after the lookup above threw; a missing _url key then throws out of this
        // method.
        return appProperties.getString(thumbnail + "_url");
    }
}
