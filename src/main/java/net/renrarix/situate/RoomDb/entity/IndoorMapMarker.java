/*
 * Stores one marker of an indoor map as a Room row. Each row points at its map by the map's local
 * id in indoorMap and at an icon through icon. processUpdate copies a marker JSON object into this
 * instance, downloads its thumbnail, saves the row, and returns it reloaded by the id save
 * returns. The thumbnail location is built from the marker name and the owning map's remote id. It
 * is accepted only if it resolves inside the indoor_map_thumbnail folder. indoorMap must therefore
 * be set, and the map must exist, before processUpdate runs.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class IndoorMapMarker {

    private String name;
    private Long beaconId ;
    private Double positionX ;
    private Double positionY ;
    private Integer associatedParentNodeId ;
    private Integer associatedItemId ;
    private String associatedItemType;
    private String thumbnail;
    /**
     * Local row id of the owning IndoorMap, as used by IndoorMap.indoorMapMarkers. getImageFolder
     * unboxes it, so it must be non-null before processUpdate.
     */
    public Integer indoorMap;
    /**
     * Filled from the response's "map_marker_icon_id", with 0 when absent.
     */
    public Integer icon;
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    public IndoorMapMarker() { }

    /**
     * processUpdate feeds the result to findByID as a row id. IndoorMap calls it on fresh markers,
     * so that path takes the insert branch.
     */
    public static long save(IndoorMapMarker model) {
        if (model.getId() == null) {
            return MyAndroidApplication.get().getDB().indoorMapMarkerDao().insert(model);
        } else {
            return MyAndroidApplication.get().getDB().indoorMapMarkerDao().update(model);
        }
    }

    public static void delete(IndoorMapMarker model) {
        MyAndroidApplication.get().getDB().indoorMapMarkerDao().delete(model);
    }

    public static List<IndoorMapMarker> findAll() {
        return MyAndroidApplication.get().getDB().indoorMapMarkerDao().findAll();
    }

    public static IndoorMapMarker findByID(Long id) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerDao().findById(id);
    }

    /**
     * Reads x and y from the nested "position" object, each defaulting to 0.0, and the other
     * fields with 0 or "" defaults. The marker is saved even when no thumbnail could be stored.
     */
    public IndoorMapMarker processUpdate(JSONObject markerJson, Context context) throws JSONException {
        JSONObjectParser markerWrapped = new JSONObjectParser(markerJson);
        JSONObjectParser positionWrapped = new JSONObjectParser(markerWrapped.getJSONObject("position"));

        // model
        this.name = markerWrapped.getString("name", "");
        this.beaconId = markerWrapped.getLong("beacon_id", 0L);
        this.positionX = positionWrapped.getDouble("x", 0.0);
        this.positionY = positionWrapped.getDouble("y", 0.0);
        this.associatedParentNodeId = markerWrapped.getInt("associated_parent_node_id", 0);
        this.associatedItemId = markerWrapped.getInt("associated_item_id", 0);
        this.associatedItemType = markerWrapped.getString("associated_item_type", "");

        String imageUrl = markerWrapped.getString("thumbnail", "");
        // thumbnail holds the local file path, not the URL, and is "" when nothing was downloaded.
        this.thumbnail = downloadThumbnailImage(imageUrl, context);
        this.icon = markerWrapped.getInt("map_marker_icon_id", 0);

        // Returns the row as read back, not this instance.
        return findByID(IndoorMapMarker.save(this));
    }

    /**
     * Returns "" for an empty URL, a path outside the thumbnail root, a failed download, or an
     * unresolvable canonical path. Otherwise it returns the path of the saved file.
     */
    private String downloadThumbnailImage (String url, Context context) {
        if (!"".equals(url)) {
            File directory = getImageFolder(url, context);
            if (directory == null) {
                return "";
            }
            BitmapUtils.ForegroundDownloader downloader = new BitmapUtils.ForegroundDownloader(url, directory, null, true);

            if (downloader.execute()) {
                try {
                    return directory.getCanonicalPath();
                } catch (IOException ignored) {}
            }
        }
        return "";
    }

    /**
     * Builds root/name/mapRemoteId/basename under the thumbnail root. Because name comes from the
     * response, the result is checked against the root. For example, name "lobby", map remote id 7
     * and a URL ending in a.png give …/indoor_map_thumbnail/lobby/7/a.png, which is accepted. Name
     * ".." resolves to …/7/a.png, outside the root, so it returns null.
     */
    private File getImageFolder(String imageUrl, Context context) {
        File thumbnailRoot = new File(DatabaseUtils.baseStorageDir(context)+File.separator+
            "indoor_map_thumbnail");
        File imageFolder = new File(DatabaseUtils.baseStorageDir(context)+File.separator+
            "indoor_map_thumbnail"+File.separator+
            this.name+File.separator+
            IndoorMap.findById(this.indoorMap).remote_id);

        File result = imageFolder;
        if (!"".equals(imageUrl)) {
            String basename = DatabaseUtils.getFileName(imageUrl);
            result = new File (imageFolder.getAbsolutePath()+File.separator+basename);
        }

        // Returning null makes downloadThumbnailImage skip the download and store "".
        return isWithin(thumbnailRoot, result) ? result : null;
    }

    /**
     * Appending the separator keeps a sibling such as indoor_map_thumbnail2 from matching by
     * prefix, and it also rejects the root itself. Canonical paths resolve ".." segments before
     * the comparison. An IOException counts as outside.
     */
    private static boolean isWithin(File root, File file) {
        try {
            String rootPath = root.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(rootPath);
        } catch (IOException e) {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getBeaconId() {
        return beaconId;
    }

    public void setBeaconId(Long beaconId) {
        this.beaconId = beaconId;
    }

    public Double getPositionX() {
        return positionX;
    }

    public void setPositionX(Double positionX) {
        this.positionX = positionX;
    }

    public Double getPositionY() {
        return positionY;
    }

    public void setPositionY(Double positionY) {
        this.positionY = positionY;
    }

    public Integer getAssociatedParentNodeId() {
        return associatedParentNodeId;
    }

    public void setAssociatedParentNodeId(Integer associatedParentNodeId) {
        this.associatedParentNodeId = associatedParentNodeId;
    }

    public Integer getAssociatedItemId() {
        return associatedItemId;
    }

    public void setAssociatedItemId(Integer associatedItemId) {
        this.associatedItemId = associatedItemId;
    }

    public String getAssociatedItemType() {
        return associatedItemType;
    }

    public void setAssociatedItemType(String associatedItemType) {
        this.associatedItemType = associatedItemType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

    public Integer getIndoorMap() {
        return indoorMap;
    }

    public void setIndoorMap(Integer indoorMap) {
        this.indoorMap = indoorMap;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }
}
