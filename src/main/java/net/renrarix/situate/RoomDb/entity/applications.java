/*
 * Holds one application as a stored row with its theme, login settings and user credentials, and
 * reaches the database through the application singleton's DAOs. save inserts or updates depending
 * on whether a local Id exists, and the lookup helpers pass straight through to applicationDao.
 * The app's variants are fetched by remote_id; they decide whether the app counts as installed,
 * and uninstall handles them one by one. Its images live under a folder named from remote_id,
 * split into image, thumbnail and login subfolders.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;
import android.location.Location;

import androidx.room.Ignore;

import java.io.File;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

public class applications {

    /**
     * The local row key stays null until the row is inserted; save and isNewRecord branch on it.
     */
    private Integer Id;

    public Integer remote_id;
    public String name = "";
    public Boolean showTitle = true;
    public String location_name = "";
    public String city = "";
    public String postcode = "";
    public Float latitude = 0f;
    public Float longitude = 0f;
    public String summary = "";
    public String uuid = "";

    public String primary_colour;
    public String primary_colour_dark;
    public String secondary_colour;
    public String background_colour;
    public String button_colour;
    public String link_colour;
    public String font_colour_theme;
    public String font_title = "";
    public String font_text = "";
    private String font_navigation = "";
    private String font_list_title = "";
    private String font_list_summary = "";
    public String title_colour = "";
    public String text_colour = "";
    public String list_title_colour = "";
    public String list_summary_colour = "";
    public String custom_css = "";

    public Boolean allow_login = false;
    public Boolean require_login = false;
    public String title_login = "";
    public String body_login = "";
    public String button_login = "";
    public Boolean user_is_login = false;
    public String user_user_name = "";
    public String user_token = "";

    // metres from the device, set by the app list when a location is known
    @Ignore
    public Float distance;

    /**
     * Inserts when there is no local Id, otherwise updates the row with that Id.
     */
    public static void save(applications application) {
        if (application.getId() == null) {
            MyAndroidApplication.get().getDB().applicationDao().insert(application);
        } else {
            MyAndroidApplication.get().getDB().applicationDao().update(application);
        }
    }

    public static void delete(applications application) {
        MyAndroidApplication.get().getDB().applicationDao().delete(application);
    }

    public static applications find(long remoteId) {
        // The DAO lookup takes an int, so the long remote id is narrowed with a cast.
        return MyAndroidApplication.get().getDB().applicationDao().find((int) remoteId);
    }

    public static applications findByID(int Id) {
        return MyAndroidApplication.get().getDB().applicationDao().findByID(Id);
    }

    public static List<applications> all() {
        return MyAndroidApplication.get().getDB().applicationDao().All();
    }

    public static List<applications> search(String query) {
        // Wraps the text in % wildcards for a LIKE match, so "park" matches "City Park Tour". Any
        // % or _ the user types also acts as a wildcard.
        return MyAndroidApplication.get().getDB().applicationDao().search("%" + query + "%");
    }

    public boolean isNewRecord() {
        return getId() == null;
    }

    public List<Variant> variants() {
        // an app not stored yet (e.g. the server deletes one this device never had) has no variants
        if (remote_id == null) return new java.util.ArrayList<>();
        return MyAndroidApplication.get().getDB().variantDao().variants(remote_id);
    }

    public boolean isInstalled() {
        // Returns true as soon as one variant is installed; an app with no variants is not
        // installed.
        for (Variant variant : variants()) {
            if (variant.installed) {
                return true;
            }
        }
        return false;
    }

    public void uninstall(Context context) {
        // Only installed variants are uninstalled; the others are left untouched.
        for (Variant variant : variants()) {
            if (variant.installed) {
                variant.uninstall(context);
            }
        }
    }

    public void destroy(Context context) {
        // A row that was never stored has nothing to delete, so the call does nothing in that
        // case.
        if (getId() != null) {
            // bookmarkedItem.Application references this row without cascade
            for (BookmarkedItem item : BookmarkedItem.getAllBookmarkedItemApplicationOrderByVariant(getId())) {
                BookmarkedItem.delete(item);
            }
            // Deleting the app folder also removes its image, thumbnail and login subfolders.
            DatabaseUtils.deleteDirectory(getFolder(context));
            applications.delete(this);
        }
    }

    public boolean needLogin() {
        // A null flag counts as false, so neither this method nor isUserLogIn can throw on
        // unboxing.
        return require_login != null && require_login;
    }

    public boolean isUserLogIn() {
        return user_is_login != null && user_is_login;
    }

    public void setUpUserAuthenticationCredential(boolean isLogIn, String userName, String token) {
        // The save happens here, so the login state persists without a separate save call.
        user_is_login = isLogIn;
        user_user_name = userName;
        user_token = token;
        applications.save(this);
    }

    public void resetUserAuthentication() {
        // Clears the login state and stores an empty user name and token.
        setUpUserAuthenticationCredential(false, "", "");
    }

    public String fullLocation() {
        // Joins the two parts with ", "; for example, "Main Hall" and "Town" give "Main Hall,
        // Town". If either part is empty or null, the other is returned alone. If both are empty,
        // city is returned as it is.
        if (location_name == null || location_name.isEmpty()) {
            return city;
        }
        if (city == null || city.isEmpty()) {
            return location_name;
        }
        return location_name + ", " + city;
    }

    public Location location() {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    // image, thumbnail and login images sit in separate folders: each download clears its own folder first
    private File getFolder(Context context) {
        return new File(DatabaseUtils.baseStorageDir(context) + File.separator + "applications" + File.separator + remote_id);
    }

    public File getImageFolder(Context context) {
        return new File(getFolder(context), "image");
    }

    public File getThumbnailFolder(Context context) {
        return new File(getFolder(context), "thumbnail");
    }

    public File getLoginImageFolder(Context context) {
        return new File(getFolder(context), "login");
    }

    /**
     * Returns null when the folder is missing, empty or cannot be listed. With several files, the
     * one returned is not fixed, since listFiles guarantees no order.
     */
    private File firstFile(File folder) {
        if (folder.exists()) {
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                return files[0];
            }
        }
        return null;
    }

    public File imageFile(Context context) {
        return firstFile(getImageFolder(context));
    }

    public File thumbnailFile(Context context) {
        return firstFile(getThumbnailFolder(context));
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

    public String getFont_navigation() {
        return font_navigation;
    }

    public void setFont_navigation(String font_navigation) {
        this.font_navigation = font_navigation;
    }

    public String getFont_list_title() {
        return font_list_title;
    }

    public void setFont_list_title(String font_list_title) {
        this.font_list_title = font_list_title;
    }

    public String getFont_list_summary() {
        return font_list_summary;
    }

    public void setFont_list_summary(String font_list_summary) {
        this.font_list_summary = font_list_summary;
    }

    public String getList_title_colour() {
        return list_title_colour;
    }

    public Boolean getUser_is_login() {
        return user_is_login;
    }

    public String getUser_token() {
        return user_token;
    }
}
