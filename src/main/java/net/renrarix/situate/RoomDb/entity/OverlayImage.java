/*
 * Keeps a map overlay image record linked to an outdoor map and fetches its picture file from the
 * server. findOrCreate resets the row to zero bounds and an empty path and stores it.
 * processUpdateResponseForImageJSON then picks the URL for the device's screen density, downloads
 * the file into the overlay folder and records its canonical path. The generic
 * processUpdateResponse always throws, so callers go through the image-specific method. Lookups go
 * by remote id or by outdoor map id through the overlay DAO.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class OverlayImage extends SituateModel {

    /**
     * Server id of the application. It names the folder the image is stored in.
     */
    public Long applicationRemoteId;
    /**
     * Bounds and opacity start at 0 from findOrCreate and change only through the public fields or
     * setters.
     */
    public Double southWestCoordinatesLat;
    public Double southWestCoordinatesLon;
    public Double northEastCoordinatesLat;
    public Double northEastCoordinatesLon;
    public Float opacity;

    /**
     * Canonical path of the downloaded file, or "" until a download succeeds.
     */
    public String overlayPathUrlOnDisk;

    /**
     * Local Id of the owning OutDoorMap, which find(OutDoorMap) queries on.
     */
    public Integer outDoorMap;


    public static void save(OverlayImage overlayImage) {
        if(overlayImage.getId() == null) {
            MyAndroidApplication.get().getDB().overlayImageDao().insert(overlayImage);
        } else {
            MyAndroidApplication.get().getDB().overlayImageDao().update(overlayImage);
        }
    }

    public static void delete(OverlayImage overlayImage) {
        MyAndroidApplication.get().getDB().overlayImageDao().delete(overlayImage);
    }

    public static OverlayImage find(long remoteId) {
        return MyAndroidApplication.get().getDB().overlayImageDao().findByRemoteId(remoteId);
    }

    public static OverlayImage find(OutDoorMap outDoorMap) {
        return MyAndroidApplication.get().getDB().overlayImageDao().findByOutDoorMap(outDoorMap.getId());
    }

    /**
     * Every field is overwritten on each call, even for an existing row, so earlier bounds,
     * opacity and path are reset to zero or empty. The object is saved (insert when Id is null,
     * update otherwise) and then re-read by remote id. The returned object therefore reflects the
     * stored row, including the Id given on insert.
     */
    public static OverlayImage findOrCreate(long remoteId, long applicationRemoteId,int outDoorMap) {
        OverlayImage overlayImage = OverlayImage.find(remoteId);

        if (overlayImage == null) {
            overlayImage = new OverlayImage();

        }

        overlayImage.remote_id = remoteId;
        overlayImage.applicationRemoteId = applicationRemoteId;
        overlayImage.outDoorMap = outDoorMap;
        overlayImage.southWestCoordinatesLat = 0d;
        overlayImage.southWestCoordinatesLon = 0d;
        overlayImage.northEastCoordinatesLat = 0d;
        overlayImage.northEastCoordinatesLon = 0d;
        overlayImage.opacity = 0f;
        overlayImage.overlayPathUrlOnDisk = "";
        save(overlayImage);

        overlayImage = OverlayImage.find(overlayImage.remote_id);

        return overlayImage;
    }

    @Override
    public void destroy(Context context) {
        delete(this);

    }

    @Override
    public boolean processUpdateResponse(String json, Boolean downloadImages, Context context) {

        throw new IllegalAccessError("call processUpdateResponseForIconJSON instead");
    }

    /**
     * The target folder comes from this object's applicationRemoteId, while the path is written to
     * the overlayImage argument. Only that in-memory field changes, and nothing is saved here.
     * Returns false when no URL can be read, the download reports failure, or the canonical path
     * cannot be resolved.
     */
    public boolean processUpdateResponseForImageJSON(OverlayImage overlayImage, JSONObject overlayImageJSON, Context context) {

        try {
            String url = selectUrlForScreenDensityFromResponse(overlayImageJSON, context);

            File targetPath = getImageFolder(url,context);

            if (new BitmapUtils.ForegroundDownloader(url, targetPath, null, true).execute()) {

                try {
                    overlayImage.overlayPathUrlOnDisk = targetPath.getCanonicalPath();
                } catch (IOException e) {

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
     * With org.json, a JSON null read through getString comes back as the text "null", which is
     * why that string is checked. A density key that is missing, null or "null" falls back to
     * "hdpi_url". If that key is missing too, the JSONException reaches the caller.
     */
    private String selectUrlForScreenDensityFromResponse(JSONObject jsonObject, Context context) throws JSONException {
        String screenDensity = "";
        String hdpi = "hdpi_url";

        String url = "";

        try {
            screenDensity = ServerHelpers.getScreenDensityAsStringForServerAPI(context);

            url = jsonObject.getString(screenDensity);

            if (url == null || url.equals("null")) {
                url = jsonObject.getString(hdpi);
            }
        } catch (JSONException e) {
            url = jsonObject.getString(hdpi);
        }
        return url;
    }

    public File getImageFolder(String url, Context context) {
        File baseDir  = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "map_overlay" + File.separator + applicationRemoteId);

        if (url != null) {
            String fileName = DatabaseUtils.getFileName(url);

            return new File(baseDir.getAbsolutePath() + File.separator + fileName);
        }

        return baseDir;
    }
    /**
     * Does nothing when the map has no overlay.
     */
    public static void deleteOutDoorMapOverlayImage(OutDoorMap outDoorMap) {
        OverlayImage overlayImage = OverlayImage.find(outDoorMap);
        if(overlayImage != null) {
            OverlayImage.delete(overlayImage);
        }

    }

    public Long getApplicationRemoteId() {
        return applicationRemoteId;
    }

    public void setApplicationRemoteId(Long applicationRemoteId) {
        this.applicationRemoteId = applicationRemoteId;
    }

    public Double getSouthWestCoordinatesLat() {
        return southWestCoordinatesLat;
    }

    public void setSouthWestCoordinatesLat(Double southWestCoordinatesLat) {
        this.southWestCoordinatesLat = southWestCoordinatesLat;
    }

    public Double getSouthWestCoordinatesLon() {
        return southWestCoordinatesLon;
    }

    public void setSouthWestCoordinatesLon(Double southWestCoordinatesLon) {
        this.southWestCoordinatesLon = southWestCoordinatesLon;
    }

    public Double getNorthEastCoordinatesLat() {
        return northEastCoordinatesLat;
    }

    public void setNorthEastCoordinatesLat(Double northEastCoordinatesLat) {
        this.northEastCoordinatesLat = northEastCoordinatesLat;
    }

    public Double getNorthEastCoordinatesLon() {
        return northEastCoordinatesLon;
    }

    public void setNorthEastCoordinatesLon(Double northEastCoordinatesLon) {
        this.northEastCoordinatesLon = northEastCoordinatesLon;
    }

    public Float getOpacity() {
        return opacity;
    }

    public void setOpacity(Float opacity) {
        this.opacity = opacity;
    }

    public String getOverlayPathUrlOnDisk() {
        return overlayPathUrlOnDisk;
    }

    public void setOverlayPathUrlOnDisk(String overlayPathUrlOnDisk) {
        this.overlayPathUrlOnDisk = overlayPathUrlOnDisk;
    }

    public Integer getOutDoorMap() {
        return outDoorMap;
    }

    public void setOutDoorMap(Integer outDoorMap) {
        this.outDoorMap = outDoorMap;
    }
}
