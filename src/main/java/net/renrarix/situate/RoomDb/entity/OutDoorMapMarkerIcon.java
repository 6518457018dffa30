/*
 * Stores a map marker icon image for an application and variant, and wraps the icon DAO with save,
 * delete and lookup helpers. processUpdateResponseForIconJSON picks the image URL for the device's
 * screen density and downloads it into a folder keyed by application remote id, variant id and
 * icon remote id. It then records the local path on the entity. The generic processUpdateResponse
 * is refused, so icons are filled only through the static method, and the caller must save them
 * with a separate call.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class OutDoorMapMarkerIcon extends SituateModel{

    /**
     * The first folder level under map_icons. It must be set before the download, because the path
     * is built from it.
     */
    public Integer applicationRemoteId;
    public Long variantId;
    public String imagePathUrlOnDisk;
    public Integer outDoorMapMarker;

    /**
     * Inserts when getId() is null and updates otherwise.
     */
    public static void save(OutDoorMapMarkerIcon icon) {

        if (icon.getId()==null) {
            MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().insert(icon);
        }else{
            MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().update(icon);
        }
    }
    public static void delete(OutDoorMapMarkerIcon icon){

        MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().delete(icon);
    }
    public static void deleteAll(List<OutDoorMapMarkerIcon> icons) {

        MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().deleteAll(icons);
    }
    public static List<OutDoorMapMarkerIcon> findAll() {
        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAll();
    }
    public static List<OutDoorMapMarkerIcon> findAllByVariant(long vId) {

        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAllByVariantId(vId);
    }
    public static OutDoorMapMarkerIcon findById(long id) {

        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findById(id);
    }
    /**
     * OutDoorMapMarker.getIcon calls this, because a marker's icon field holds this remote id.
     */
    public static OutDoorMapMarkerIcon findByRemoteId(long remoteIndex) {

        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findByRemoteId(remoteIndex);
    }
    public static OutDoorMapMarkerIcon getMapMarkerIcon(OutDoorMapMarker outDoorMapMarker) {

        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().getMapMarkerIcon(outDoorMapMarker.getId());
    }

    /**
     * Finds the variant's icons and removes them in one deleteAll call rather than one delete per
     * row.
     */
    public static void deleteAllByVariant(long variantId) {
        deleteAll(findAllByVariant(variantId));
    }

    /**
     * Downloads the icon image that best fits the screen density and stores its local path on the entity.
     * @param json icon json holding an "image_versions" object keyed by density and a fallback "hdpi_url"
     */
    public static boolean processUpdateResponseForIconJSON(OutDoorMapMarkerIcon entity, JSONObject json, Context context) {


        // Returns false when image_versions or a needed fallback URL is missing, when the download
        // fails, or when the canonical path cannot be read. Only that last case sets the stored
        // path to an empty string; the others leave it unchanged. The entity is not saved here.
        try {
            String url = selectUrlForScreenDensityFromResponse(json,context);
            // The entity's ids must already be set, because the folder path is read from them
            // before the download starts.
            File destinationFile = getImageFolder(entity, url,context);

            BitmapUtils.ForegroundDownloader imageDownloader = new BitmapUtils.ForegroundDownloader(url, destinationFile, null, true);
            if (imageDownloader.execute()) {
                try {
                    entity.setImagePathUrlOnDisk(destinationFile.getCanonicalPath());
                } catch (IOException e) {
                    entity.setImagePathUrlOnDisk("");
                    return false;
                }
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads the URL stored under the density key that ServerHelpers reports for this device. A
     * missing key or a JSON null falls back to hdpi_url; org.json's getString returns a JSON null
     * as the text "null", hence the string comparison. A missing image_versions object, or a
     * missing hdpi_url when the fallback is needed, throws to the caller.
     */
    private static String selectUrlForScreenDensityFromResponse(JSONObject json,Context context) throws JSONException {
        JSONObject imageDensities = json.getJSONObject("image_versions");
        try {
            String urlString = imageDensities.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            if (urlString != null && !urlString.equals("null")) {
                return urlString;
            }
            urlString = json.getString("hdpi_url");
            return urlString;
        } catch (JSONException e) {
            return json.getString("hdpi_url");
        }
    }

    public static File getImageFolder(OutDoorMapMarkerIcon entity, String url, Context context) {
        // Example: application 4, variant 9 and icon remote id 21 give base/map_icons/4/9/21, with
        // the URL's file name appended. A null url returns just that folder.
        File dir = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "map_icons"
                + File.separator + entity.applicationRemoteId
                + File.separator + entity.variantId
                + File.separator + entity.remote_id);
        if (url != null) {
            // the file name is derived from the download URL
            String filename = DatabaseUtils.getFileName(url);
            dir = new File(dir.getAbsolutePath() + File.separator + filename);
        }
        return dir;
    }



    public String getIconPath(){
        return imagePathUrlOnDisk;
    }


    @Override
    public void destroy(Context context) {
        OutDoorMapMarkerIcon.delete(this);
    }

    @Override
    public boolean processUpdateResponse(String response, Boolean isNew, Context context) {

        // Always throws. Icon JSON is handled by processUpdateResponseForIconJSON, and its caller
        // saves the result.
        throw new IllegalAccessError(" processUpdateResponseForIconJSON instead");

    }



    public Integer getApplicationRemoteId() {
        return applicationRemoteId;
    }

    public void setApplicationRemoteId(Integer applicationRemoteId) {
        this.applicationRemoteId = applicationRemoteId;
    }

    public Long getVariantId() {
        return variantId;
    }

    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    public String getImagePathUrlOnDisk() {
        return imagePathUrlOnDisk;
    }

    public void setImagePathUrlOnDisk(String imagePathUrlOnDisk) {
        this.imagePathUrlOnDisk = imagePathUrlOnDisk;
    }

    @Override
    public String toString() {
        return "OutDoorMapMarkerIcon{" +
                "Id=" + Id +
                ", remote_id=" + remote_id +
                ", applicationRemoteId=" + applicationRemoteId +
                ", variantId=" + variantId +
                ", imagePathUrlOnDisk='" + imagePathUrlOnDisk + '\'' +
                ", outDoorMapMarker=" + outDoorMapMarker +
                '}';
    }
}
