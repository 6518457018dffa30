/*
 * Stores one piece of server content as a database row and keeps its downloaded files in
 * per-content folders. processUpdateResponse copies a server JSON object into the fields,
 * optionally starts downloads for the thumbnail, main image, file and body images, rewrites image
 * keys in the body to local file paths, and then saves. save inserts or updates depending on
 * whether a local Id exists. Folder paths are rebuilt from the storage base, a kind name and
 * remote_id, so files are found by remote_id alone. shouldDisplay hides content outside its start
 * and end times.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Content extends SituateModel {

    public String name = "";
    /**
     * The field defaults to false, but processUpdateResponse sets it to true when the JSON omits
     * show_title.
     */
    public Boolean showTitle = false;
    public String overview = "";
    public String body = "";
    public String type = "";
    public String startTime = "";
    public String endTime = "";
    public String shareUrl = "";
    public String twitter = "";
    /**
     * These ids can be null in a stored row, but processUpdateResponse sets them to 0, not null,
     * when the JSON lacks them.
     */
    public Integer indoor_map_id;
    public Integer outdoor_map_id;
    public Integer form_id;
    public String url = "";
    public Boolean cache_page = false;
    public String offline_warning = "";
    public Integer share_details = 0;
    /**
     * These hold the user's local answers. processUpdateResponse never overwrites them from server
     * data; it only fills in false when they are null.
     */
    public Boolean details_share_confirmation = false;
    public Boolean details_shared = false;

    public Content() {}

    /**
     * A null local Id means the row was never stored, so it is inserted; otherwise the row with
     * that Id is updated.
     */
    public static void save(Content content) {
        if (content.getId() == null) {
            MyAndroidApplication.get().getDB().contentDao().insert(content);
        } else {
            MyAndroidApplication.get().getDB().contentDao().update(content);
        }
    }

    public static void delete(Content content) {
        MyAndroidApplication.get().getDB().contentDao().delete(content);
    }

    /**
     * Passes the remote id, not the local Id, to the DAO lookup.
     */
    public static Content find(long remoteId) {
        return MyAndroidApplication.get().getDB().contentDao().findById(remoteId);
    }

    public static List<Content> findAll() {
        return MyAndroidApplication.get().getDB().contentDao().findAll();
    }

    public static List<Content> findSharedDetails() {
        return MyAndroidApplication.get().getDB().contentDao().findSharedDetails();
    }

    public static Content findOrCreate(long remoteId) {
        Content content = find(remoteId);

        if (content == null) {
            content = new Content();
            content.remote_id = remoteId;
            Content.save(content);
            // reload so the instance carries the Id the insert gave it
            content = find(remoteId);
        }
        return content;
    }

    @Override
    public void destroy(Context context) {
        // Re-reads the row by remote_id, so an instance that was never stored deletes nothing.
        // Each of the four folders is removed whole (a null url gives the folder itself) before
        // the row is deleted.
        Content content = Content.find(remote_id);
        if (content != null) {
            DatabaseUtils.deleteDirectory(getImageFolder(null, context));
            DatabaseUtils.deleteDirectory(getMainImageFolder(null, context));
            DatabaseUtils.deleteDirectory(getFileFolder(null, context));
            DatabaseUtils.deleteDirectory(getBodyImageFolder(null, context));
            Content.delete(content);
        }
    }

    @Override
    public boolean processUpdateResponse(String json, Boolean downloadImages, Context context) {
        try {
            JSONObjectParser jsonObject = new JSONObjectParser(json);
            // Fields are assigned in place. If a JSONException escapes before the save, false is
            // returned and nothing is stored, but fields already assigned stay changed on this
            // object.
            remote_id = jsonObject.getLong("id", 0L);
            name = jsonObject.getString("name", "");
            showTitle = jsonObject.getBoolean("show_title", true);
            overview = jsonObject.getString("overview", "");
            body = jsonObject.getString("body", "");
            type = jsonObject.getString("type", "");
            startTime = jsonObject.getString("start_time", "");
            endTime = jsonObject.getString("end_time", "");
            // Unlike the other strings, a missing share_url gives null rather than an empty
            // string.
            shareUrl = jsonObject.getString("share_url", null);
            twitter = jsonObject.getString("twitter", "");
            indoor_map_id = jsonObject.getInt("indoor_map_id", 0);
            outdoor_map_id = jsonObject.getInt("outdoor_map_id", 0);
            form_id = jsonObject.getInt("form_id", 0);
            url = jsonObject.getString("url", "");
            cache_page = jsonObject.getBoolean("cache_page", false);
            offline_warning = jsonObject.getString("offline_warning", "");
            share_details = jsonObject.getInt("share_details", 0);
            // keep an earlier answer of the user, a new or older row starts unanswered
            if (details_share_confirmation == null) {
                details_share_confirmation = false;
            }
            if (details_shared == null) {
                details_shared = false;
            }

            // Must run before the save, because it rewrites image keys in body to local paths, and
            // those paths are what gets stored.
            if (downloadImages) {
                updateContentFileResources(jsonObject, context);
            }

            Content.save(this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void updateContentFileResources(JSONObjectParser jsonObject, Context context) throws JSONException {
        // The thumbnail, image and file follow the same rule. A valid URL starts a download to a
        // file named from that URL. An empty value deletes that kind's folder. Any other value
        // leaves existing files alone.
        String thumbnailUrl = jsonObject.getString("thumbnail", "");
        if (DatabaseUtils.validUrl(thumbnailUrl)) {
            // The density-specific URL is downloaded, but the target file name comes from the
            // plain thumbnail URL.
            String remoteUrl = selectUrlForScreenDensityFromResponse(jsonObject, "thumbnail_versions", "thumbnail", context);
            new BitmapUtils.ForegroundDownloader(remoteUrl, getImageFolder(thumbnailUrl, context), null, true).execute();
        } else if (thumbnailUrl.equals("")) {
            DatabaseUtils.deleteFileDirectory(getImageFolder(null, context));
        }

        String imageUrl = jsonObject.getString("image", "");
        if (DatabaseUtils.validUrl(imageUrl)) {
            String remoteUrl = selectUrlForScreenDensityFromResponse(jsonObject, "image_versions", "image", context);
            new BitmapUtils.ForegroundDownloader(remoteUrl, getMainImageFolder(imageUrl, context), null, true).execute();
        } else if (imageUrl.equals("")) {
            DatabaseUtils.deleteFileDirectory(getMainImageFolder(null, context));
        }

        String fileUrl = jsonObject.getString("file", "");
        if (DatabaseUtils.validUrl(fileUrl)) {
            new BitmapUtils.ForegroundDownloader(fileUrl, getFileFolder(fileUrl, context), null, true).execute();
        } else if (fileUrl.equals("")) {
            DatabaseUtils.deleteFileDirectory(getFileFolder(null, context));
        }

        // A null array means there are no body images, and the loop is skipped.
        JSONArray images = jsonObject.getJSONArray("images");
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                JSONObjectParser image = new JSONObjectParser(images.getJSONObject(i));
                String hashKey = image.getString("body_id", "");
                String remoteUri = image.getString("remote_uri", "");
                File imageFile = getBodyImageFolder(remoteUri, context);

                if (DatabaseUtils.validUrl(remoteUri)) {
                    new BitmapUtils.ForegroundDownloader(remoteUri, imageFile, null, false).execute();
                    body = body.replace(hashKey, "file://" + imageFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Reads imageVersionsKey as an object and picks the entry named by the device's density
     * string. A missing object or entry throws and is caught. A JSON null is read as the string
     * "null" and skipped. Both cases fall back to the plain fileKey URL, which throws
     * JSONException if that key is absent.
     */
    private String selectUrlForScreenDensityFromResponse(JSONObject jsonObject, String imageVersionsKey, String fileKey, Context context) throws JSONException {
        try {
            JSONObject imageVersions = jsonObject.getJSONObject(imageVersionsKey);
            String urlForDensity = imageVersions.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            if (urlForDensity != null && !urlForDensity.equals("null")) {
                return urlForDensity;
            }
        } catch (Exception e) {
            // density is not returned from json so fall back to the default url
        }
        return jsonObject.getString(fileKey);
    }

    // thumbnail shown in lists and in the audio player
    public File getImageFolder(String imageUrl, Context context) {
        return folder("contents", imageUrl, context);
    }

    // picture of an image content, and of an audio content
    public File getMainImageFolder(String imageUrl, Context context) {
        return folder("contents_images", imageUrl, context);
    }

    // media of a file (pdf), audio or video content
    public File getFileFolder(String fileUrl, Context context) {
        return folder("contents_files", fileUrl, context);
    }

    // images placed inside the body html
    public File getBodyImageFolder(String imageUrl, Context context) {
        return folder("contents_html", imageUrl, context);
    }

    /**
     * Builds base/kind/remote_id; for example, kind contents and remote_id 42 give
     * base/contents/42. With a URL, the name from DatabaseUtils.getFileName(url) is appended as a
     * file inside that folder.
     */
    private File folder(String kind, String url, Context context) {
        File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + kind + File.separator + remote_id);
        if (url != null) {
            return new File(folder.getAbsolutePath() + File.separator + DatabaseUtils.getFileName(url));
        }
        return folder;
    }

    /**
     * Returns null when the folder is missing, empty or cannot be listed. listFiles guarantees no
     * order, so with several files the one returned is not fixed.
     */
    private File firstFile(File folder) {
        if (folder.exists()) {
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                return files[0];
            }
        }
        return null;
    }

    public File getImageFile(Context context) {
        return firstFile(getImageFolder(null, context));
    }

    public File fileImage(Context context) {
        return firstFile(getMainImageFolder(null, context));
    }

    /**
     * Prefers the main image and falls back to the thumbnail; returns null when neither folder
     * holds a file.
     */
    public File getAudioImage(Context context) {
        File image = fileImage(context);
        return image != null ? image : getImageFile(context);
    }

    public File file(Context context) {
        return firstFile(getFileFolder(null, context));
    }

    public Boolean shouldDisplay() {
        // An empty or unparsable time sets no bound. before and after are strict comparisons, so
        // content still shows at exactly its start and end instants.
        Date startTimeDate = parseTime(startTime);
        Date endTimeDate = parseTime(endTime);
        Date currentDate = new Date();

        if (startTimeDate != null && currentDate.before(startTimeDate)) {
            return false;
        }
        if (endTimeDate != null && currentDate.after(endTimeDate)) {
            return false;
        }
        return true;
    }

    private Date parseTime(String time) {
        if (time == null || time.equals("")) {
            return null;
        }
        // Expects UTC timestamps ending in a literal Z. Each call builds its own formatter, so
        // none is shared between threads; SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is remote_id alone. Two instances of the same server content are equal even if
        // their local Id or other fields differ, and two with a null remote_id are equal; hashCode
        // follows the same rule.
        if (this == o) return true;
        if (!(o instanceof Content)) return false;
        Content content = (Content) o;
        return remote_id != null ? remote_id.equals(content.remote_id) : content.remote_id == null;
    }

    @Override
    public int hashCode() {
        return remote_id != null ? remote_id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves out body, overview and the URLs.
        return "Content{" +
                "remote_id=" + remote_id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", showTitle=" + showTitle +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", indoor_map_id=" + indoor_map_id +
                ", outdoor_map_id=" + outdoor_map_id +
                ", form_id=" + form_id +
                ", share_details=" + share_details +
                '}';
    }
}
