/*
 * Keeps a floor-plan map per variant as a Room row, with its image downloaded to local storage and
 * its markers and marker icons refreshed from a server response. processUpdateResponse finds the
 * map by remote id and this instance's variantId or creates it. It copies title, tab flag and
 * position, downloads the image, and saves the map. It then deletes all markers stored for the
 * map, recreates them from "indoor_map_markers", and updates each icon in "map_marker_icons". The
 * steps stop early, returning false, when the image or the marker array is missing.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.parsers.ImageVersionSelector;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.FileHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class IndoorMap extends SituateModel {

    public String title = "";
    /**
     * Together with remote_id, forms the key find(remoteId, variantId) matches on.
     */
    public Long variantId = 0L;
    public Integer position = 0;
    /**
     * New objects default to false, but processUpdateResponse treats a missing "tab_display" as
     * true.
     */
    public Boolean tabDisplay = false;
    /**
     * Canonical local path of the downloaded floor-plan image, set only when the download
     * succeeds.
     */
    private String imagePathUrlOnDisk = "";

    public IndoorMap() { }

    public static void save(IndoorMap model) {
        if (model.getId() == null) {
            MyAndroidApplication.get().getDB().indoorMapDao().insert(model);
        } else {
            MyAndroidApplication.get().getDB().indoorMapDao().update(model);
        }
    }

    public static void delete(IndoorMap model) {
        MyAndroidApplication.get().getDB().indoorMapDao().delete(model);
    }

    /**
     * Looks markers up by the map's local row id, the value IndoorMapMarker stores in indoorMap.
     */
    public static List<IndoorMapMarker> indoorMapMarkers(int indoorMapId) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerDao().findByIndoorMap(indoorMapId);
    }

    public static List<IndoorMap> findAllByVariant(long variantId) {
        return MyAndroidApplication.get().getDB().indoorMapDao().findAllByVariant(variantId);
    }

    public static List<IndoorMap> findAll() {
        return MyAndroidApplication.get().getDB().indoorMapDao().findAll();
    }

    public static List<IndoorMap> findAllTabDisplayByOrder(long variantId) {
        return MyAndroidApplication.get().getDB().indoorMapDao().findAllTabDisplayByOrder(variantId);
    }

    public static IndoorMap find(long remoteId, long variantId) {
        return MyAndroidApplication.get().getDB().indoorMapDao().find(remoteId, variantId);
    }

    public static IndoorMap find(long id) {
        return MyAndroidApplication.get().getDB().indoorMapDao().find(id);
    }

    public static IndoorMap findById(int id) {
        return MyAndroidApplication.get().getDB().indoorMapDao().findById(id);
    }

    /**
     * Always saves, so an existing map is rewritten with the same remote id and variant.
     */
    public static IndoorMap findOrCreate(long remoteId, long variantId) {
        IndoorMap map = find(remoteId, variantId);

        if (map == null) {
            map = new IndoorMap();
        }

        map.remote_id = remoteId;
        map.variantId = variantId;
        save(map);

        return map;
    }

    @Override
    public void destroy(Context context) {
        // Removes only this map's row. Its markers and downloaded files are not touched here.
        delete(this);
    }

    @Override
    public boolean processUpdateResponse(String response, Boolean wasCreated, Context context) {
        try {
            JSONObjectParser responseWrapped = new JSONObjectParser(response);
            // A missing "id" is looked up as 0.
            IndoorMap me = IndoorMap.find(responseWrapped.getLong("id", 0L), this.variantId);

            if (me == null) {
                me = new IndoorMap();
                me.remote_id = responseWrapped.getLong("id", 0L);
                me.variantId = this.variantId;
            }

            me.title = responseWrapped.getString("title", "");
            me.tabDisplay = responseWrapped.getBoolean("tab_display", true);
            me.position = responseWrapped.getInt("position", 0);

            // 1) Get floor plan image
            boolean imageHandled = processUpdateResponseForFloorPlanImage(responseWrapped, context, me);
            // Saved before the marker step, which reads me.getId() to link and look up markers.
            save(me);

            if (!imageHandled) {
                return false;
            }

            // 2) Get markers
            // delete all markers related to this map if exist any
            List<IndoorMapMarker> indoorMapMarkers = indoorMapMarkers(me.getId());

            // Markers are replaced rather than merged: every stored marker of this map is deleted
            // before the new list is read.
            if (indoorMapMarkers.size() > 0) {
                for (IndoorMapMarker indoorMapMarker : indoorMapMarkers) {
                    IndoorMapMarker.delete(indoorMapMarker);
                }
            }

            // A missing or null marker list returns false after the old markers were already
            // deleted, leaving the map with none and skipping the icon step.
            if (responseWrapped.isNull("indoor_map_markers")) {
                return false;
            }

            // re-insert existing markers
            JSONArray markersJson = responseWrapped.getJSONArray("indoor_map_markers");

            for (int i = 0; i<markersJson.length(); i++) {
                JSONObject markerWrapped = markersJson.getJSONObject(i);

                IndoorMapMarker indoorMapMarker = new IndoorMapMarker();
                // Links the marker to the map's local id before processUpdate, which needs it to
                // find the map when placing the thumbnail.
                indoorMapMarker.indoorMap = me.getId();
                indoorMapMarker.processUpdate(markerWrapped, context);
            }

            // 3) Get all icons
            JSONArray iconsJson = responseWrapped.getJSONArray("map_marker_icons");

            for (int i = 0; i < iconsJson.length(); i++) {
                JSONObject iconJson = iconsJson.getJSONObject(i);
                long iconId = iconJson.getLong("id");
                // The icon is found or created under this instance's variantId, then filled from
                // its JSON.
                IndoorMapMarkerIcon icon = IndoorMapMarkerIcon.findOrCreate(iconId, this.variantId);

                icon.processUpdateResponseForIconJSON(iconJson, context, icon);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Picks the image version for the screen density and downloads it into a folder derived from
     * the URL and this instance's remote_id under "beacon_image_overlays". On success it records
     * the canonical path on the given map. A failed download, unresolvable path or JSON error
     * returns false and leaves the path unchanged.
     */
    private boolean processUpdateResponseForFloorPlanImage(JSONObject mapJson, Context context, IndoorMap map) {
        try {
            String imageUrl = ImageVersionSelector.selectUrlForScreenDensityFromResponse(mapJson, context, "image_versions");
            File targetFile = FileHelpers.getFolder(imageUrl, context, this.remote_id, "beacon_image_overlays");

            BitmapUtils.ForegroundDownloader downloader = new BitmapUtils.ForegroundDownloader(
                imageUrl,
                targetFile,
                null,
                true
            );

            if (downloader.execute()) {
                try {
                    map.imagePathUrlOnDisk = targetFile.getCanonicalPath();
                } catch (IOException ignored) {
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
     * Returns the same value as getImagePathUrlOnDisk.
     */
    @Ignore
    public String getMapBackground() {
        return imagePathUrlOnDisk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getVariantId() {
        return variantId;
    }

    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    public Boolean getTabDisplay() {
        return tabDisplay;
    }

    public void setTabDisplay(Boolean tabDisplay) {
        this.tabDisplay = tabDisplay;
    }

    public String getImagePathUrlOnDisk() {
        return imagePathUrlOnDisk;
    }

    public void setImagePathUrlOnDisk(String imagePathUrlOnDisk) {
        this.imagePathUrlOnDisk = imagePathUrlOnDisk;
    }
}
