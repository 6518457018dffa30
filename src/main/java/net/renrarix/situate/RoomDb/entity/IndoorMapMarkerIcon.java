/*
 * Stores one downloaded marker icon as a Room row and keeps the image file it points to on disk.
 * Static helpers send every read and write through the application's indoorMapMarkerIconDao, and
 * save inserts or updates depending on whether the id is null. findOrCreate first creates an icon
 * with an empty image path. processUpdateResponseForIconJSON then picks a density-specific URL
 * from the server JSON, downloads the image into a folder named from applicationRemoteId and
 * remote_id, and records the file's canonical path, which getIconDrawable decodes. The generic
 * processUpdateResponse entry point is blocked, so updates must go through the JSON variant.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.room.Entity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "indoor_map_marker_icons")
public class IndoorMapMarkerIcon extends SituateModel {

    /**
     * Together with the inherited remote_id, this identifies the icon in findOrCreate and names
     * its image folder.
     */
    public Long applicationRemoteId;
    /**
     * Canonical path of the downloaded image; findOrCreate sets it to an empty value, and it is
     * replaced only after a successful download.
     */
    private String imagePathUrlOnDisk;
    public Integer indoorMapMarker;

    /**
     * Inserts when getId() is null, otherwise updates, and returns whatever the DAO call returns;
     * findOrCreate treats the insert result as the new row's id.
     */
    public static long save(IndoorMapMarkerIcon indoorMapMarkerIcon) {
        if (indoorMapMarkerIcon.getId() == null) {
            return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().insert(indoorMapMarkerIcon);
        } else {
            return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().update(indoorMapMarkerIcon);
        }
    }

    public static void delete(IndoorMapMarkerIcon indoorMapMarkerIcon) {
        MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().delete(indoorMapMarkerIcon);
    }

    public static IndoorMapMarkerIcon find(long applicationRemoteIdToLookFor, long variantRemoteIdToLookFor, int floor_id) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().find(applicationRemoteIdToLookFor, variantRemoteIdToLookFor, floor_id);
    }

    public static IndoorMapMarkerIcon findById(long id) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findById(id);
    }

    public static IndoorMapMarkerIcon getIndoorMarkerIcon(IndoorMapMarker indoorMapMarker) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findByMarkerId(indoorMapMarker.getId());
    }

    /**
     * Looks up by the marker's getIcon() value rather than by the marker's own id, unlike
     * getIndoorMarkerIcon.
     */
    public static IndoorMapMarkerIcon getIndoorMarkerIconByRemoteId(IndoorMapMarker indoorMapMarker) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().getIndoorMarkerIconByRemoteId(indoorMapMarker.getIcon());
    }

    public static List<IndoorMapMarkerIcon> findAll() {
        return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAll();
    }

    public static List<IndoorMapMarkerIcon> findAllByVariant(long application_id) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAllByVariantId(application_id);
    }

    /**
     * Loads the rows for the id first, then deletes that list in one DAO call.
     */
    public static void deleteAllByVariant(long application_id) {
        List<IndoorMapMarkerIcon> indoorMapMarkerIcons = findAllByVariant(application_id);
        deleteAll(indoorMapMarkerIcons);
    }

    public static void deleteAll(List<IndoorMapMarkerIcon> indoorMapMarkerIcons) {
        MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().deleteAll(indoorMapMarkerIcons);
    }

    /**
     * Scans every stored icon in memory for a row whose remote_id and applicationRemoteId both
     * match, so the cost grows with the table; a stored row with a null field never matches.
     */
    public static IndoorMapMarkerIcon findOrCreate(long remoteId,long applicationRemoteIdToLookFor) {
        for (IndoorMapMarkerIcon existingIcon : findAll()) {
            if (Long.valueOf(remoteId).equals(existingIcon.remote_id) && Long.valueOf(applicationRemoteIdToLookFor).equals(existingIcon.applicationRemoteId)) {
                return existingIcon;
            }
        }
        IndoorMapMarkerIcon indoorMapMarkerIcon = new IndoorMapMarkerIcon();
        indoorMapMarkerIcon.remote_id = remoteId;
        indoorMapMarkerIcon.applicationRemoteId = applicationRemoteIdToLookFor;
        indoorMapMarkerIcon.imagePathUrlOnDisk = "";
        // Reloads the row by the id the insert returned, so the caller gets the stored instance
        // rather than the local object.
        return findById(save(indoorMapMarkerIcon));
    }

    /**
     * Returns true only when the download succeeds and the canonical path is obtained. The folder
     * comes from this instance's ids, but the path is written to and saved on the argument icon. A
     * JSONException from URL selection is printed and gives false, as do a failed download and an
     * IOException from getCanonicalPath; that exception comes before the save, so nothing is
     * stored.
     */
    public   boolean processUpdateResponseForIconJSON(JSONObject jsonObject, Context context, IndoorMapMarkerIcon indoorMapMarkerIcon) {
        try {
            String imageUrl = selectUrlForScreenDensityFromResponse(jsonObject,context);
            File fileName = getImageFolder(imageUrl,context);
            // The downloader's execute() result decides whether the path is recorded; on false the
            // stored path is left as it was.
            if ( new BitmapUtils.ForegroundDownloader(imageUrl, fileName, null, true).execute()) {
                try {
                    indoorMapMarkerIcon.imagePathUrlOnDisk = fileName.getCanonicalPath();
                    IndoorMapMarkerIcon.save(indoorMapMarkerIcon);
                } catch (IOException e) {
                    return false;
                }
                return true;
            }
            return  false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean processUpdateResponse(String response, Boolean shouldDownloadImages, Context context) {
        // Blocks the inherited string-based update path, so callers cannot skip the URL selection
        // and path recording done by processUpdateResponseForIconJSON.
        throw new IllegalAccessError("call processUpdateResponseForIconJSON instead");
    }

    /**
     * Removes only the database row; the image file under getImageFolder is not touched and
     * context is not used.
     */
    public void destroy(Context context) {
        IndoorMapMarkerIcon.delete(this);
    }

    /**
     * A missing image_versions object throws out of this method. Inside it, a missing density key
     * throws, and a JSON null comes back from org.json's getString as the text "null". Both cases
     * fall back to the top-level hdpi_url, which itself throws if absent. For example, a density
     * entry holding null returns hdpi_url.
     */
    private String selectUrlForScreenDensityFromResponse(JSONObject jsonObject, Context context) throws JSONException {

        JSONObject imageVersions = jsonObject.getJSONObject("image_versions");
        try {
            String urlForDensity = imageVersions.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            if (urlForDensity != null && !urlForDensity.equals("null")) {
                return urlForDensity;
            } else {
                // density is not returned from json so fall back to hdpi
                return jsonObject.getString("hdpi_url");
            }
        } catch (JSONException e) {
            // density is not returned from json so fall back to hdpi
            return jsonObject.getString("hdpi_url");
        }
    }

    /**
     * Builds base/beacon_map_icons/applicationRemoteId/remote_id and, when a URL is given, appends
     * the file name DatabaseUtils.getFileName takes from it; a null URL returns the folder itself.
     * A null applicationRemoteId becomes the text "null" in the path through string concatenation.
     */
    public File getImageFolder(String imageUrl, Context context) {
        File folderString = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "beacon_map_icons" +
                File.separator + applicationRemoteId + File.separator + remote_id);

        if (imageUrl != null) {
            String fileString = DatabaseUtils.getFileName(imageUrl);
            return new File(folderString.getAbsolutePath() + File.separator + fileString);
        } else {
            return folderString;
        }
    }

    /**
     * Decodes the stored path on each call; the result can be null, for instance when no image has
     * been downloaded yet.
     */
    public Drawable getIconDrawable() {
        return Drawable.createFromPath(imagePathUrlOnDisk);
    }

    public Long getApplicationRemoteId() {
        return applicationRemoteId;
    }

    public void setApplicationRemoteId(Long applicationId) {
        this.applicationRemoteId = applicationId;
    }

    public String getImagePathUrlOnDisk() {
        return imagePathUrlOnDisk;
    }

    public void setImagePathUrlOnDisk(String imagePathUrlOnDisk) {
        this.imagePathUrlOnDisk = imagePathUrlOnDisk;
    }

    @Override
    public String toString() {
        return "IndoorMapMarkerIcon{" +
                "Id=" + Id +
                ", remote_id=" + remote_id +
                ", applicationRemoteId=" + applicationRemoteId +
                ", imagePathUrlOnDisk='" + imagePathUrlOnDisk + '\'' +
                ", indoorMapMarker=" + indoorMapMarker +
                '}';
    }
}
