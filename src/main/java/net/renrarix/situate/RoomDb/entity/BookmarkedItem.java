/*
 * Records bookmarks in a Room table, one row per remote item, tagged with its type, an optional
 * parent, a variant and an application id. The two create methods first check for an existing row
 * with the same remote item id, so a second bookmark of that id is refused whatever its type,
 * variant or application. The rest of the static helpers pass straight through to the
 * application's `bookmarkedItemDao` to save, delete or list bookmarks by variant or application.
 */
package net.renrarix.situate.RoomDb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

@Entity(tableName = "bookmarked_items")
public class BookmarkedItem {


    /**
     * Local key that Room generates. `save` treats null as a bookmark that has not been inserted
     * yet.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;
    private Long item_remote_id;
    private String item_type;
    /**
     * Set to 0 for items bookmarked without a parent by `CreateBookmarkedItem`.
     */
    private Long parent_remote_id;
    private Integer variant;
    private Integer application;


    public static void save(BookmarkedItem item) {
        if (item.getId() == null) MyAndroidApplication.get().getDB().bookmarkedItemDao().insert(item);
        else MyAndroidApplication.get().getDB().bookmarkedItemDao().update(item);
    }

    public static void delete(BookmarkedItem item) {
        MyAndroidApplication.get().getDB().bookmarkedItemDao().delete(item);
    }

    /**
     * Returns false and writes nothing when any bookmark already has this remote id. The variant
     * and application are stored only as the ids returned by their `getId`, so both arguments must
     * be non-null.
     */
    public static boolean CreateBookmarkedItem(long remote_id, String item_type, Variant item_variant, applications item_application) {

        if (BookmarkedItem.getBookmarkedItemByRemoteItemID(remote_id)== null) {
            BookmarkedItem newBookmarked = new BookmarkedItem();
            newBookmarked.item_remote_id = remote_id;
            newBookmarked.item_type = item_type;
            newBookmarked.parent_remote_id = 0l;
            newBookmarked.variant = item_variant.getId();
            newBookmarked.application = item_application.getId();
            BookmarkedItem.save(newBookmarked);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Same as `CreateBookmarkedItem`, except that the caller's parent remote id is stored instead
     * of 0.
     */
    public static boolean CreateBookmarkedContentItem(long remote_id, String item_type, long parent_remote_id, Variant item_variant, applications item_application) {
        if (BookmarkedItem.getBookmarkedItemByRemoteItemID(remote_id)== null) {
            BookmarkedItem newBookmarked = new BookmarkedItem();
            newBookmarked.item_remote_id = remote_id;
            newBookmarked.item_type = item_type;
            newBookmarked.parent_remote_id = parent_remote_id;
            newBookmarked.variant = item_variant.getId();
            newBookmarked.application = item_application.getId();
            BookmarkedItem.save(newBookmarked);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Does nothing when no bookmark has this remote id.
     */
    public static void deleteBookmarkedItemByRemoteId(long remote_id) {
        BookmarkedItem item = BookmarkedItem.getBookmarkedItemByRemoteItemID(remote_id);
        if (item!= null) {
            BookmarkedItem.delete(item);
        }
    }

    public static BookmarkedItem getBookmarkedItemByRemoteItemID(long item_remote_id) {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getBookmarkedItemByRemoteItemID(item_remote_id);
    }

    public static List<BookmarkedItem> getAllBookmarkedItemByVariant(Variant var){
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getAllBookmarkedItemByVariant(var.getId());
    }

    public static List<BookmarkedItem> getAllBookmarkedItem(){
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().findAll();
    }

    /**
     * The filtering by application and the variant order are set by the DAO query; this method
     * only passes `appId` on.
     */
    public static List<BookmarkedItem> getAllBookmarkedItemApplicationOrderByVariant(int appId) {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getAllBookmarkedItemApplicationOrderByVariant(appId);
    }

    public static List<BookmarkedItem> getAllApplication() {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getAllByApplication();
    }

    public Long getParent_remote_id() {
        return parent_remote_id;
    }

    public void setParent_remote_id(Long parent_remote_id) {
        this.parent_remote_id = parent_remote_id;
    }

    public Long getItem_remote_id() {
        return item_remote_id;
    }

    public void setItem_remote_id(Long item_remote_id) {
        this.item_remote_id = item_remote_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }


    public Integer getVariant() {
        return variant;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public Integer getApplication() {
        return application;
    }

    public void setApplication(Integer application) {
        this.application = application;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    /**
     * Produces text such as `id : 42 _ Type :page _ Var: 3 _ App :1`. The local `Id` and the
     * parent id are left out.
     */
    @Override
    public String toString() {
        return "id : "+ item_remote_id+" _ Type :"+ item_type+" _ Var: "+ variant+" _ App :"+ application ;
    }


}
