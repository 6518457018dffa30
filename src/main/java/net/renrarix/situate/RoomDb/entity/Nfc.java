/*
 * Keeps NFC tag records from the server in a Room table, with static lookups by remote id, by
 * identifier within an application and by variant, all routed through the application's nfcDao.
 * save inserts when getId() is null and updates otherwise. processUpdateResponse parses one JSON
 * object, reuses the row with the same remote id or starts a new one, and copies id, name,
 * identifier and comment before saving. findOrCreate sets the variant link separately.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity(tableName = "nfcs")
public class Nfc extends SituateModel {

    /**
     * Empty-string and zero defaults mean a new instance has no nulls in these columns until a
     * caller assigns one.
     */
    public String name = "";
    public String comment = "";
    public String identifier = "";
    public Long variant_id = 0L;

    public static void save(Nfc nfc) {
        if (nfc.getId() == null) {
            MyAndroidApplication.get().getDB().nfcDao().insert(nfc);
        } else {
            MyAndroidApplication.get().getDB().nfcDao().update(nfc);
        }
    }

    public static void delete(Nfc nfc) {
        MyAndroidApplication.get().getDB().nfcDao().delete(nfc);
    }

    public static List<Nfc> findAll() {
        return MyAndroidApplication.get().getDB().nfcDao().findAll();
    }

    public static Nfc findByRemoteId(long remote_id) {
        return MyAndroidApplication.get().getDB().nfcDao().findByRemoteId(remote_id);
    }

    public static Nfc findByIdentifier(String identifierToGetBy,long application_id) {
        return MyAndroidApplication.get().getDB().nfcDao().findByIdentifier(identifierToGetBy,application_id);
    }

    public static List<Nfc> findAllByVariant(long application_id) {
        return MyAndroidApplication.get().getDB().nfcDao().findByVariant(application_id);
    }

    public static void deleteAllByVariant(long application_id) {
        List<Nfc> nfcs = findAllByVariant(application_id);
        MyAndroidApplication.get().getDB().nfcDao().deleteAll(nfcs);
    }

    /**
     * Matches on remote id alone, so an existing row is reused even if it belongs to another
     * variant, and its variant_id is then overwritten with variantId. The row is saved on every
     * call, whether it was found or is new.
     */
    public static Nfc findOrCreate(long remoteId, long variantId) {
        Nfc nfc = findByRemoteId(remoteId);

        if (nfc == null) {
            nfc = new Nfc();
        }

        nfc.remote_id = remoteId;
        nfc.variant_id = variantId;
        Nfc.save(nfc);

        return nfc;
    }

    /**
     * Confirms by remote id that a stored row exists before deleting this instance; context is not
     * used.
     */
    public void destroy(Context context) {
        Nfc nfc = Nfc.findByRemoteId(this.remote_id);
        if (nfc != null) {
            Nfc.delete(this);
        }
    }

    /**
     * Leaves variant_id unchanged, so a new record keeps 0 until findOrCreate or a caller sets it;
     * shouldDownloadImages and context are not used. A JSONException, such as from unparseable
     * response text, is printed and returns false.
     */
    public boolean processUpdateResponse(String response, Boolean shouldDownloadImages, Context context) {

        try {
            JSONObjectParser jsonObject = new JSONObjectParser(response);
            Nfc nfc = Nfc.findByRemoteId(jsonObject.getLong("id", 0L));
            if (nfc == null) {
                nfc = new Nfc();
            }
            nfc.remote_id = jsonObject.getLong("id", 0L);
            nfc.name = jsonObject.getString("name", "");
            nfc.identifier = jsonObject.getString("identifier", "");
            nfc.comment = jsonObject.getString("comment", "");

            Nfc.save(nfc);

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
