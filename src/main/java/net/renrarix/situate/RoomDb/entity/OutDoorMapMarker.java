/*
 * Holds one marker placed on an outdoor map and wraps the marker DAO with save, delete and query
 * helpers; save inserts when the id is null and updates otherwise. A marker links to its map
 * through the map's local id in outDoorMap, and to its icon through the icon's remote id in icon.
 * downloadThumbnailImage fetches a thumbnail into a folder built from the associated item id and
 * the map's remote id, then returns the local path to store.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;

public class OutDoorMapMarker  {




    /**
     * The local database id. It is null on a new object, which save treats as not yet inserted.
     */
    private Integer Id;

    public String name ;
    public Double coordinateLat;
    public Double coordinateLon;
    public Integer  associateParentId ;
    public Integer  associateItemId;
    public String associateItemType ;
    public String thumbnail ;
    /**
     * The local id of the owning OutDoorMap, not its remote id. getImageFolder loads the map by
     * this id.
     */
    public Integer  outDoorMap  ;
    /**
     * The remote id of an OutDoorMapMarkerIcon, or null when the marker has no icon. getIcon looks
     * the icon up by remote id.
     */
    public Integer  icon;





    public OutDoorMapMarker() {


    }

    public static void save(OutDoorMapMarker outDoorMapMarker) {

        if (outDoorMapMarker.getId()==null){
            MyAndroidApplication.get().getDB().outDoorMapMarkerDao().insert(outDoorMapMarker);
        }else{
            MyAndroidApplication.get().getDB().outDoorMapMarkerDao().update(outDoorMapMarker);

        }
    }






    public static void delete(OutDoorMapMarker outDoorMapMarker) {
        MyAndroidApplication.get().getDB().outDoorMapMarkerDao().delete(outDoorMapMarker);
    }


    public static List<OutDoorMapMarker> findAll(){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findAll();
    }



    public static List<OutDoorMapMarker> findByOutDoorMap(OutDoorMap outdoorMap){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findByOutDoorMap(outdoorMap.getId());
    }
    public static OutDoorMapMarker findByNameAnCoordinate(String name,double lat,double lon,int id){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findByNameAnCoordinate(name,lat,lon,id);
    }


    /**
     * Lists the markers by the map's local id, then deletes them one row at a time through delete.
     */
    public static void deleteAllOutDoorMapMarker(OutDoorMap map){
        List<OutDoorMapMarker> markers = findByOutDoorMap(map);

        for (OutDoorMapMarker marker:markers){

            OutDoorMapMarker.delete(marker);

        }

    }
    public OutDoorMapMarkerIcon getIcon(){
        if(icon!=null)
            return OutDoorMapMarkerIcon.findByRemoteId(icon);
        return null;
    }




    /**
     * Returns the canonical path of the downloaded file. It returns an empty string when the URL
     * is empty, when the download reports failure, or when the path cannot be resolved.
     * associateItemId and outDoorMap must be set first, because the target folder is built from
     * them.
     */
    public String downloadThumbnailImage(String url,Context context)
    {
        String path = "";

        if (!"".equals(url)) {

            File destinationFile = getImageFolder(url,context);

            BitmapUtils.ForegroundDownloader imageDownloader = new BitmapUtils.ForegroundDownloader(url, destinationFile, null, true);
            if (imageDownloader.execute()) {
                try {


                    path = destinationFile.getCanonicalPath();
                } catch (IOException e) {
                    path = "";
                }
            }
        }
        return path;
    }

    private File getImageFolder(String url,Context context) {

        // Example: with associated item 12 and a map whose remote id is 5, the folder is
        // base/outdoor_map_thumbnail/12/5. A null associateItemId appears as the text null in the
        // path.
        File dir = new File(DatabaseUtils.baseStorageDir(context)+ File.separator +
                "outdoor_map_thumbnail"+ File.separator +associateItemId
                +File.separator+OutDoorMap.findByID(outDoorMap).remote_id);



        // An empty URL returns the folder itself. Otherwise, the file name taken from the URL is
        // appended.
        if (!"".equals(url)) {

            String filename = DatabaseUtils.getFileName(url);
            dir = new File(dir.getAbsolutePath() + File.separator + filename);
        }

        return dir;
    }








    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getCoordinateLat() {
        return coordinateLat;
    }

    public void setCoordinateLat(Double coordinateLat) {
        this.coordinateLat = coordinateLat;
    }

    public Double getCoordinateLon() {
        return coordinateLon;
    }

    public void setCoordinateLon(Double coordinateLon) {
        this.coordinateLon = coordinateLon;
    }

    public Integer getAssociateParentId() {
        return associateParentId;
    }

    public void setAssociateParentId(Integer associateParentId) {
        this.associateParentId = associateParentId;
    }

    public Integer getAssociateItemId() {
        return associateItemId;
    }

    public void setAssociateItemId(Integer associateItemId) {
        this.associateItemId = associateItemId;
    }

    public String getAssociateItemType() {
        return associateItemType;
    }

    public void setAssociateItemType(String associateItemType) {
        this.associateItemType = associateItemType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Unboxes outDoorMap, so it throws NullPointerException for a marker whose map id is unset.
     */
    public int getOutDoorMap() {
        return outDoorMap;
    }

    public void setOutDoorMap(int outDoorMap) {
        this.outDoorMap = outDoorMap;
    }

    @Override
    public String toString() {
        return "OutDoorMapMarker{" +
                "Id=" + Id +
                ", name='" + name + '\'' +
                ", coordinateLat=" + coordinateLat +
                ", coordinateLon=" + coordinateLon +
                ", associateParentId=" + associateParentId +
                ", associateItemId=" + associateItemId +
                ", associateItemType='" + associateItemType + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", outDoorMap=" + outDoorMap +
                ", icon=" + icon +
                '}';
    }
}
