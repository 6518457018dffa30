/*
 * Represents one installable variant of an application and handles its removal. uninstall decodes
 * the variant's node structure and destroys its models, except content still used by another
 * installed variant of the same application. It then resets the install fields, saves, notifies
 * the application object, and deletes every related row keyed by the variant's remote id. The
 * fullyInstalled checks read the update queue for the variant. equals, used to skip this variant
 * among its siblings, compares both remote and local ids.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseLogUtils;
import net.renrarix.situate.api.NodeStructureDecoder;

public class Variant {

    private Integer Id;

    /**
     * Server id. Related rows for beacons, maps, forms, updates and the rest are found by it.
     */
    public Long remote_id = 0L;

    public String name = "";

    /**
     * Stored structure text, cleared on uninstall.
     */
    public String json = "";

    public Integer position = 0;

    public Boolean installed = false;

    public Integer application_id = 0;

    public String last_update = "2001-01-01+12:00:00+UTC";

    public Boolean hasGps = false;

    public Boolean hasBeacons = false;

    public Boolean hasNfc = false;

    /**
     * Has no default, so it is null until set. uninstall sets it to 0.
     */
    public Integer file_size;

    public static void save(Variant variant) {
        if(variant.getId() == null) {
            MyAndroidApplication.get().getDB().variantDao().insert(variant);
        } else {
            MyAndroidApplication.get().getDB().variantDao().update(variant);
        }

    }

    public static void delete(Variant variant) {
        MyAndroidApplication.get().getDB().variantDao().delete(variant);
    }

    public static Variant find(long remoteId) {
        return MyAndroidApplication.get().getDB().variantDao().find(remoteId);
    }

    public static Variant findByID(int Id) {
        return MyAndroidApplication.get().getDB().variantDao().findById(Id);
    }

    public static List<Variant> findAll() {
        return MyAndroidApplication.get().getDB().variantDao().findAll();
    }

    public static List<Variant> findAllInstalled() {
        return MyAndroidApplication.get().getDB().variantDao().findAllInstalled();
    }

    /**
     * Looks up the owning application by application_id.
     */
    public applications application() {
        return MyAndroidApplication.get().getDB().applicationDao().application(application_id);
    }

    public void uninstall(Context context) {
        Log.v("showDataBase","-------- Before Delete -------- ");
        DatabaseLogUtils.showDataBase();

        NodeStructureDecoder decoder = new NodeStructureDecoder(this);

        // Content still used by other installed variants must survive this uninstall
        List<Content> otherInstalledContent = new ArrayList<Content>();

        // The list includes this variant itself, so equals is what skips it. Variants that are not
        // installed add nothing.
        for (Variant variant : this.application().variants()) {
            if (!variant.equals(this) && variant.installed) {
                NodeStructureDecoder otherDecoder = new NodeStructureDecoder(variant);

                for (Content content : otherDecoder.contents()) {
                    otherInstalledContent.add(content);
                }
            }
        }

        for (SituateModel object: decoder.models() ) {
            // Models that are not Content are destroyed. A Content survives only when contains,
            // through its equals, finds it among the other variants' contents. For example, with
            // two installed variants sharing one content item, uninstalling one keeps the item,
            // and uninstalling the last one removes it.
            if (!(object instanceof Content) || (!otherInstalledContent.contains(object))) {
                try {
                    object.destroy(context);
                } catch (NullPointerException ignored) {
                }
            }
        }


        this.json = "";
        this.hasGps = false;
        this.hasBeacons = false;
        this.hasNfc = false;
        this.installed = false;
        this.file_size = 0;
        this.last_update = "2001-01-01+12:00:00+UTC";

        // Saved before the related data is removed, so the variant row remains and reads as not
        // installed.
        Variant.save(this);

        ((MyAndroidApplication) context.getApplicationContext()).uninstallVariant((long) this.application_id, this.remote_id);

        // Rows are found by remote_id, which the reset above leaves unchanged, so these deletes
        // still match.
        deleteAllVariantRelatedData();

        Log.v("showDataBase","-------- After Delete-------- ");
        DatabaseLogUtils.showDataBase();
    }

    private void deleteAllVariantRelatedData(){
        deleteAllVariantOutdoorMap();
        deleteAllVariantIndoorMap();
        deleteAllVariantUpdate();
        deleteAllVariantBookmarked();
        deleteAllVariantBeacon();
        deleteAllVariantForm();
        deleteAllVariantIcon();
        deleteAllVariantNfc();
        deleteAllVariantGpsPoint();
    }

    @Override
    public String toString() {
        return "remote : " + remote_id + "name : " + name + "installed : " + installed + " application : " + application_id + " Has Be : " + hasBeacons + " / " + hasGps + " /n " + json;
    }

    /**
     * True only when the variant is installed and no Update row of any kind remains for it.
     */
    public boolean fullyInstalled() {
        List<Update> failedUpdates = Update.findByVariant(this.remote_id);
        return this.installed && failedUpdates.size() == 0;
    }

    /**
     * Like fullyInstalled, but counts only the rows the DAO returns as pending.
     */
    public boolean fullyInstalledIgnoringFailedDownloads() {
        List<Update> pendingUpdates = Update.pendingUpdates(this.remote_id);
        return this.installed && pendingUpdates.size() == 0;
    }

    /**
     * True when the DAO's failed-update query returns any row for this variant.
     */
    public boolean anyFailedUpdates() {
        List<Update> failedUpdates = Update.failedUpdates(this.remote_id);
        return failedUpdates.size() > 0;
    }


    private void deleteAllVariantBeacon(){
        List<Beacon> beaconList = Beacon.findByVariant(this.remote_id);
        for(Beacon beacon : beaconList){
            Beacon.delete(beacon);
        }
    }
    private void deleteAllVariantBookmarked(){
        // Re-reads the stored variant by remote id and passes that instance to the bookmark
        // lookup.
        Variant variant = Variant.find(this.remote_id);
        List<BookmarkedItem> bookmarkedItemList = BookmarkedItem.getAllBookmarkedItemByVariant(variant);
        for(BookmarkedItem bookmarkedItem : bookmarkedItemList){
            BookmarkedItem.delete(bookmarkedItem);
        }
    }
    private void deleteAllVariantUpdate(){
        List<Update> updateList = Update.findByVariant(this.remote_id);
        for(Update update : updateList){
            Update.delete(update);
        }
    }
    private void deleteAllVariantIndoorMap(){
        List<IndoorMap> indoorMapList = IndoorMap.findAllByVariant(this.remote_id);
        for(IndoorMap indoorMap : indoorMapList){
            IndoorMap.delete(indoorMap);
        }
    }
    private void deleteAllVariantOutdoorMap(){
        List<OutDoorMap>  outDoorMapList= OutDoorMap.findAll(this.remote_id.longValue());
        for(OutDoorMap outDoorMap: outDoorMapList){
            OutDoorMap.delete(outDoorMap);
        }
    }
    private void deleteAllVariantForm(){
        List<Form>  formList= Form.findAllByVariant(this.remote_id);
        for(Form form: formList){
            Form.delete(form);
        }
    }
    private void deleteAllVariantIcon(){
        // Clears the marker icons of both outdoor and indoor maps.
        OutDoorMapMarkerIcon.deleteAllByVariant(this.remote_id);
        IndoorMapMarkerIcon.deleteAllByVariant(this.remote_id);
    }
    private void deleteAllVariantNfc(){
        Nfc.deleteAllByVariant(this.remote_id);
    }
    private void deleteAllVariantGpsPoint(){
        for(GpsPoint gpsPoint : GpsPoint.getAllByVariant(this.remote_id)){
            GpsPoint.delete(gpsPoint);
        }
    }


    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Long getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Long remote_id) {
        this.remote_id = remote_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getInstalled() {
        return installed;
    }

    public void setInstalled(Boolean installed) {
        this.installed = installed;
    }

    public Integer getApplication_id() {
        return application_id;
    }

    public void setApplication_id(Integer application_id) {
        this.application_id = application_id;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public Boolean getHasGps() {
        return hasGps;
    }

    public void setHasGps(Boolean hasGps) {
        this.hasGps = hasGps;
    }

    public Boolean getHasBeacons() {
        return hasBeacons;
    }

    public void setHasBeacons(Boolean hasBeacons) {
        this.hasBeacons = hasBeacons;
    }

    public Boolean getHasNfc() {
        return hasNfc;
    }

    public void setHasNfc(Boolean hasNfc) {
        this.hasNfc = hasNfc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Variant)) return false;

        Variant variant = (Variant) o;

        if (remote_id != null ? !remote_id.equals(variant.remote_id) : variant.remote_id != null)
            return false;
        return Id != null ? Id.equals(variant.Id) : variant.Id == null;
    }
}
