/*
 * Stores a content page received from the server and points its embedded images at local copies.
 * processUpdateResponse fills the fields from JSON, optionally downloads each image into the
 * page's folder and rewrites the body to refer to the local file, then saves. destroy removes that
 * folder and the row together. findOrCreate supplies the unsaved instance that the update flow
 * fills.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import java.io.File;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class Page extends SituateModel {

    public String name;
    public Boolean showTitle;
    public Integer position;
    public String body;

    public Page() {}

    public static void save(Page page) {
        if (page.getId() == null) {
            MyAndroidApplication.get().getDB().pageDao().insert(page);
        } else {
            MyAndroidApplication.get().getDB().pageDao().update(page);
        }
    }

    public static void delete(Page page) {
        MyAndroidApplication.get().getDB().pageDao().delete(page);
    }

    /**
     * Passes the server id to the page DAO's findById lookup.
     */
    public static Page find(long remoteId) {
        return MyAndroidApplication.get().getDB().pageDao().findById(remoteId);
    }

    /**
     * A new page is returned unsaved, with only remote_id set. processUpdateResponse saves it
     * later.
     */
    public static Page findOrCreate(long remoteId) {
        Page page = Page.find(remoteId);

        if (page == null) {
            page = new Page();
            page.remote_id = remoteId;
        }

        return page;
    }

    @Override
    public void destroy(Context context) {
        // Skips pages that were never stored, so an unsaved instance touches no files or rows.
        if (Page.find(remote_id) != null) {
            File imageFolder = this.getImageFolder(null, context);
            DatabaseUtils.deleteDirectory(imageFolder);
            Page.delete(this);
        }

    }




    @Override
    public boolean processUpdateResponse(String json, Boolean downloadImages, Context context) {
        // Missing keys take defaults: id 0, empty name and body, title shown, position 0. On a
        // JSONException the row is not saved and the method returns false.
        try {
            JSONObjectParser node = new JSONObjectParser(json);
            remote_id = node.getLong("id", 0L);
            name = node.getString("name", "");
            showTitle = node.getBoolean("show_title", true);
            position = node.getInt("position", 0);
            body = node.getString("body", "");

            // downloadImages is unboxed here, so it must not be null.
            if (downloadImages) {
                JSONArray images = node.getJSONArray("images");

                for (int i = 0; i < images.length(); i++) {
                    JSONObjectParser image = new JSONObjectParser(images.getJSONObject(i));
                    String hashKey = image.getString("body_id", "");
                    String imageUrl = image.getString("remote_uri", "");
                    File imageFolder = getImageFolder(imageUrl, context);

                    // Entries with an invalid URL are skipped and keep their placeholder in the
                    // body.
                    if (DatabaseUtils.validUrl(imageUrl)) {
                        new BitmapUtils.ForegroundDownloader(imageUrl, imageFolder, null, false).execute();
                        body = body.replace(hashKey, "file://" + imageFolder.getAbsolutePath());
                    }
                }
            }

            Page.save(this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Yields baseStorageDir/page/<remote_id>, plus the file name from imageUrl when one is given.
     * destroy passes null to get the whole folder.
     */
    public File getImageFolder(String imageUrl, Context context) {
        File baseDir = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "page" + File.separator + remote_id);
        if (imageUrl != null) {
            String fileName = DatabaseUtils.getFileName(imageUrl);
            return new File(baseDir.getAbsolutePath() + File.separator + fileName);
        } else {
            return baseDir;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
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
