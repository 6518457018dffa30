/*
 * Represents one content node from the server, stored as a Room row with two local folders, one
 * for a thumbnail and one for a main image. processUpdateResponse parses a node's JSON, creates or
 * updates the row through findOrCreate and save, then optionally downloads or deletes images.
 * getImageFolder and getFileFolder derive those image locations from remote_id. timeToDisplay and
 * shouldDisplay decide visibility from the optional UTC start and end times. Every database call
 * goes through the application's nodeDao.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.Ignore;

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

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "nodes")
public class Node extends SituateModel {

    /**
     * Text fields default to empty strings, so startTimeAsDate and endTimeAsDate can call equals
     * on a fresh instance without a null check.
     */
    public String name = "";
    public Boolean showTitle = false;
    public String overview = "";
    public String main_content = "";
    public Long parent_id = 0L;
    public String startTime = "";
    public String endTime = "";


    /**
     * Not stored by Room; holds only what setChildren is given.
     */
    @Ignore
    public List<Node> children;

    public static void save(Node node) {
        if (node.getId() == null) {
            MyAndroidApplication.get().getDB().nodeDao().insert(node);
        } else {
            MyAndroidApplication.get().getDB().nodeDao().update(node);
        }
    }

    public static void delete(Node node) {
        MyAndroidApplication.get().getDB().nodeDao().delete(node);
    }

    /**
     * Passes the value to the DAO's findById; findOrCreate and destroy both pass remote_id here.
     */
    public static Node find(long application_id) {
        return MyAndroidApplication.get().getDB().nodeDao().findById(application_id);
    }

    public static List<Node> findAll() {
        return MyAndroidApplication.get().getDB().nodeDao().findAll();
    }


    /**
     * Only a new node is saved here; an existing one is returned as found, so callers must save
     * after changing fields.
     */
    public static Node findOrCreate(long remoteId) {
        Node node = find(remoteId);

        if (node == null) {
            node = new Node();
            node.remote_id = remoteId;
            Node.save(node);
        }
        return node;
    }

    /**
     * Deletes both image folders recursively before removing the row, and does nothing when no row
     * is found for remote_id.
     */
    public void destroy(Context context) {
        Node node = Node.find(this.remote_id);
        if (node != null) {
            String imageFolderToDelete = getImageFolder(null, context).getAbsolutePath();
            String fileFolderToDelete = getFileFolder(null, context).getAbsolutePath();
            DatabaseUtils.deleteDirectory(new File(imageFolderToDelete));
            DatabaseUtils.deleteDirectory(new File(fileFolderToDelete));
            Node.delete(this);
        }
    }

    /**
     * Builds base/nodes/remote_id and, when a URL is given, appends the file name
     * DatabaseUtils.getFileName takes from it; a null URL returns the folder, which destroy and
     * getImageFile rely on.
     */
    public File getImageFolder(String imageUrl, Context context) {
        File folderString = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "nodes" + File.separator + remote_id);
        if (imageUrl != null) {
            String fileString = DatabaseUtils.getFileName(imageUrl);
            return new File(folderString.getAbsolutePath() + File.separator + fileString);
        } else {
            return folderString;
        }
    }

    /**
     * Same layout as getImageFolder but under nodes_main_images, so a node's thumbnail and main
     * image never share a folder.
     */
    public File getFileFolder(String fileUrl, Context context) {
        File folderString = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "nodes_main_images" + File.separator + remote_id);
        if (fileUrl != null) {
            String fileString = DatabaseUtils.getFileName(fileUrl);
            return new File(folderString.getAbsolutePath() + File.separator + fileString);
        } else {
            return folderString;
        }
    }

    /**
     * Returns the first entry listFiles gives, whose order Java does not specify, so the result is
     * only well defined while the folder holds one file; returns null when the folder is missing
     * or empty.
     */
    public File getImageFile(Context context) {
        File imagesFolder = getImageFolder(null, context);
        if (imagesFolder.exists()) {
            File[] images = imagesFolder.listFiles();
            if (images.length > 0) {
                return images[0];
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Same lookup as getImageFile on the main-image folder, but any exception is printed and
     * turned into null.
     */
    public File mainImage(Context context) {
        try {
            File fileFolder = getFileFolder(null, context);
            if (fileFolder.exists()) {
                File[] files = fileFolder.listFiles();
                if (files.length > 0) {
                    return files[0];
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Saves the text fields before handling images, so the row is updated even if image handling
     * fails. The method still returns true in that case, because updateNodeImageResources catches
     * its own JSON errors and ignores download results.
     */
    public boolean processUpdateResponse(String response, Boolean shouldDownloadImages, Context context) {

        try {
            JSONObjectParser jsonObject = new JSONObjectParser(response);
            Node node = Node.findOrCreate(jsonObject.getLong("id", 0L));
            node.remote_id = jsonObject.getLong("id", 0L);
            node.parent_id = jsonObject.getLong("parent_id", 0L);
            node.name = jsonObject.getString("name", "");
            node.showTitle = jsonObject.getBoolean("show_title", true);
            node.overview = jsonObject.getString("overview", "");
            node.main_content = jsonObject.getString("main_content", "");
            node.startTime = jsonObject.getString("start_time", "");
            node.endTime = jsonObject.getString("end_time", "");

            Node.save(node);

            node.updateNodeImageResources(context, jsonObject, shouldDownloadImages);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Does nothing when shouldDownloadImages is false. A valid thumbnail URL is downloaded into
     * the nodes folder, an empty thumbnail value deletes that folder, and any other invalid value
     * leaves it alone. The main image is only ever downloaded, never deleted here.
     */
    private void updateNodeImageResources(Context context, JSONObjectParser jsonObject, Boolean shouldDownloadImages) {
        try {
            if (shouldDownloadImages) {
                if (DatabaseUtils.validUrl(jsonObject.getString("thumbnail", ""))) {
                    // A missing thumbnail_versions object throws here, which skips the rest of
                    // this method, including the main image download.
                    String remoteImagesUrl = selectUrlForScreenDensityFromResponse(jsonObject, "thumbnail_versions","thumbnail", context);
                    File fileName = getImageFolder(remoteImagesUrl, context);
                    new BitmapUtils.ForegroundDownloader(remoteImagesUrl, fileName, null, true).execute();
                } else if (jsonObject.getString("thumbnail", "").equals("")) {
                    // DELETE IMAGE
                    File image = getImageFolder(null, context);
                    // Removes the whole nodes folder for this remote_id, since a null URL yields
                    // the folder itself.
                    DatabaseUtils.deleteFileDirectory(image);
                }
                String mainImageUrl = jsonObject.getString("main_image", "");
                if (DatabaseUtils.validUrl(mainImageUrl)) {
                    File fileName = getFileFolder(mainImageUrl, context);
                    new BitmapUtils.ForegroundDownloader(mainImageUrl, fileName, null, true).execute();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the icon version, this catches every Exception from the density lookup. A missing
     * density key, or a JSON null that org.json's getString returns as "null", falls back to the
     * value under fileKey. A missing imageVersionsKey object still throws to the caller.
     */
    private String selectUrlForScreenDensityFromResponse(JSONObject jsonObject, String imageVersionsKey, String fileKey, Context context) throws JSONException {

        JSONObject imageVersions = jsonObject.getJSONObject(imageVersionsKey);
        try {
            String urlForDensity = imageVersions.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            if (urlForDensity != null && !urlForDensity.equals("null")) {
                return urlForDensity;
            } else {
                // density is not returned from json so fall back to the default url
                return jsonObject.getString(fileKey);
            }
        } catch (Exception e) {
            // density is not returned from json so fall back to the default url
            return jsonObject.getString(fileKey);
        }
    }


    /**
     * Delegates entirely to timeToDisplay.
     */
    public Boolean shouldDisplay() {
        return timeToDisplay();
    }


    /**
     * Parses with a literal Z and UTC, so text with fractional seconds or a numeric offset fails
     * to parse; both empty text and parse failures give null.
     */
    public Date startTimeAsDate() {
        if (startTime.equals("")) {
            return null;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return simpleDateFormat.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same parsing and null rules as startTimeAsDate, applied to endTime.
     */
    public Date endTimeAsDate() {
        if (endTime.equals("")) {
            return null;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return simpleDateFormat.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * With both bounds, returns true only when now is strictly after the start and strictly before
     * the end, so a time exactly equal to either bound gives false. With one bound, only that side
     * is checked; with none, or with unparseable text, the node is shown. For example, only an end
     * time an hour ahead gives true.
     */
    public Boolean timeToDisplay() {
        Date startTimeDate = startTimeAsDate();
        Date endTimeDate = endTimeAsDate();
        Date currentDate = new Date();

        if (startTimeDate != null && endTimeDate != null) {
            return (!currentDate.after(startTimeDate) || !currentDate.before(endTimeDate)) ? false : true;
        }

        if (startTimeDate != null) {
            return currentDate.after(startTimeDate);
        }

        if (endTimeDate != null) {
            return currentDate.before(endTimeDate);
        }

        return true;
    }

    //getter setter ==========================================

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getMain_content() {
        return main_content;
    }

    public void setMain_content(String main_content) {
        this.main_content = main_content;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "Node{" +
                "name='" + name + '\'' +
                ", showTitle=" + showTitle +
                ", overview='" + overview + '\'' +
                ", main_content='" + main_content + '\'' +
                ", parent_id=" + parent_id +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", children=" + children +
                '}';
    }
}
