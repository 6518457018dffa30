/*
 * Stores admin pages as rows of a Room table and reaches them through the application's database
 * `adminPageDao`. `save` decides between insert and update by whether the local `Id` is still
 * null. `find` looks pages up by their server-side `remote_id`. `destroy` deletes the page's image
 * folder on disk before the row. That folder path is built from `remote_id`, so a page needs a
 * remote id before its images can be located or removed.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

@Entity(tableName = "admin_page")
public class AdminPage {

    /**
     * Local key that Room generates. `save` reads a null value here as a page that has not been
     * stored yet.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;
    public Integer remote_id;
    public String name;
    public String body;
    public Boolean showTitle;
    public Integer position;

    /**
     * A page whose `Id` is still null goes to insert; any other page is updated in place by its
     * primary key.
     */
    public static void save(AdminPage item) {
        if (item.getId() == null) MyAndroidApplication.get().getDB().adminPageDao().insert(item);
        else MyAndroidApplication.get().getDB().adminPageDao().update(item);
    }

    /**
     * Looks up by the remote id, not by the local `Id`, so the two must not be confused by
     * callers.
     */
    public static AdminPage find(Integer remote_id) {
        return MyAndroidApplication.get().getDB().adminPageDao().find(remote_id);
    }

    public static List<AdminPage> all() {
        return MyAndroidApplication.get().getDB().adminPageDao().all();
    }

    /**
     * Nothing is removed when `remote_id` is null. The folder is deleted before the row, so both
     * are gone for a page that has a remote id.
     */
    public void destroy(Context context) {
        if (remote_id!= null) {
            DatabaseUtils.deleteDirectory(getImageFolder(context));
            MyAndroidApplication.get().getDB().adminPageDao().delete(this);
        }
    }

    /**
     * Builds the path from the base storage dir; for `remote_id` 12 it is `<base>/admin_pages/12`.
     * Only the path is built here, and no directory is created.
     */
    public File getImageFolder(Context context) {
        return new File(DatabaseUtils.baseStorageDir(context) + File.separator
                + "admin_pages" + File.separator
                + "" + this.remote_id);
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Integer remote_id) {
        this.remote_id = remote_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
