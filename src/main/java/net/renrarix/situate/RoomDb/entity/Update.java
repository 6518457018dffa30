/*
 * Records one change to a server object: its type name, remote id, variant, URL and a
 * failed-download counter. Static helpers query and store these rows through the update DAO.
 * instance turns a record into the model it refers to, found or newly created, so the caller can
 * apply the change to it.
 */
package net.renrarix.situate.RoomDb.entity;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

public class Update {

    private Integer Id;

    /**
     * Type name sent by the server, matched exactly in instance.
     */
    public String klass;

    public Long remote_id;

    public String change;

    public Boolean full;

    public String url;

    public Long variantId;

    public Long failed_download_count;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getKlass() {
        return klass;
    }

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public Long getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Long remote_id) {
        this.remote_id = remote_id;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public Boolean isFull() {
        return full;
    }

    public void setFull(Boolean full) {
        this.full = full;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getVariantId() {
        return variantId;
    }

    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    public Long getFailed_download_count() {
        return failed_download_count;
    }

    public void setFailed_download_count(Long failed_download_count) {
        this.failed_download_count = failed_download_count;
    }

    public static void save(Update update) {
        if(update.getId() == null) {
            MyAndroidApplication.get().getDB().updateDao().insert(update);
        } else {
            MyAndroidApplication.get().getDB().updateDao().update(update);
        }
    }

    public static void delete(Update update) {
        MyAndroidApplication.get().getDB().updateDao().delete(update);
    }

    public static List<Update> pendingUpdates(Long variantId) {
        return MyAndroidApplication.get().getDB().updateDao().pendingUpdates(variantId);
    }

    public static List<Update> failedUpdates(Long variantId) {
        return MyAndroidApplication.get().getDB().updateDao().failedUpdates(variantId);
    }

    public static List<Update> all() {
        return MyAndroidApplication.get().getDB().updateDao().all();
    }

    public static List<Update> findByVariant(long variantId) {
        return MyAndroidApplication.get().getDB().updateDao().findByVariant(variantId);
    }

    /**
     * Maps klass to a model. "Beacon", "GpsPoint", "OutdoorMap", "IndoorMap", "CustomForm" (as
     * Form) and "NfcTag" (as Nfc) are looked up with the variant id as well, while "Content",
     * "Page" and "Node" use remote_id only. Any other name returns null, and matching is
     * case-sensitive, so "OutDoorMap" also gives null. klass must not be null, since equals is
     * called on it.
     */
    public SituateModel instance() {
        if (this.klass.equals("Beacon")) {

            return Beacon.findOrCreate(remote_id, this.variantId);

        } else if (this.klass.equals("Content")) {

            return Content.findOrCreate(this.remote_id);

        } else if (this.klass.equals("Page")) {

            return Page.findOrCreate(this.remote_id);

        } else if (this.klass.equals("Node")) {

            return Node.findOrCreate(remote_id);

        } else if (this.klass.equals("GpsPoint")) {

            return GpsPoint.findOrCreate(this.remote_id, this.variantId);

        } else if (this.klass.equals("OutdoorMap")) {

            return OutDoorMap.findOrCreate(this.remote_id, this.variantId);

        }  else if (this.klass.equals("IndoorMap")) {

            return IndoorMap.findOrCreate(this.remote_id, this.variantId);

        } else if (this.klass.equals("CustomForm")) {

            return Form.findOrCreate(this.remote_id, this.variantId);
        }else if (this.klass.equals("NfcTag")) {

            return Nfc.findOrCreate(this.remote_id, this.variantId);
        }

        return null;
    }

    /**
     * Longer description for logs. Unlike toString, it includes change, full, url and the failure
     * count, but not the variant.
     */
    public String humanize() {
        return
            "klass: " + klass +
            ", remote_id: " + remote_id +
            ", change: " + change +
            ", full: " + full +
            ", url: " + url +
            ", failed_download_count: " + failed_download_count;
    }

    @Override
    public String toString() {
        String updateString = "klass: " + klass + ", remote_id: " + remote_id + ", variant_id: " + variantId;
        return updateString;
    }
}
