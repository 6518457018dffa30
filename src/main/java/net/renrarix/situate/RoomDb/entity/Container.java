/*
 * Holds the app's style container: colours, font file names, a title flag and a body, stored in a
 * Room table whose primary key the caller supplies. `getStyleContainer` returns the first stored
 * row when the table has any rows. Otherwise it returns an unsaved object filled with built-in
 * defaults, so the theme is never null. The file helpers map the container's main image and its
 * HTML images to fixed folders under the app's base storage dir.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

@Entity(tableName = "container")
public class Container {
    /**
     * No `autoGenerate` here, so every row needs its id set before insert; `findOrCreate` sets it
     * from its argument.
     */
    @PrimaryKey
    private Integer Id;
    private String name;
    private String primary_colour;
    private String primary_colour_dark;
    private String secondary_colour;
    private String background_colour;
    private String button_colour;
    private String link_colour;
    private String font_colour_theme;
    private String font_title;
    private String title_colour;
    private String font_text;
    private String text_colour;
    private String font_list_title;
    private String list_title_colour;
    private String font_list_summary;
    private String list_summary_colour;
    private Boolean published;
    private Boolean showTitle;
    private String body;

    /**
     * A new container is stored with only its id set; every other field stays null until it is
     * filled and passed to `update`.
     */
    public static Container findOrCreate(int id) {
        Container container = Container.findById(id);
        if (container== null){
            container= new Container();
            container.Id = id;
            Container.save(container);
        }
        return container;
    }

    /**
     * Always inserts, unlike the other entities' `save`. Changes to a row that already exists must
     * go through `update`, and how a clashing id is handled is up to the DAO.
     */
    public static void save(Container item){
        MyAndroidApplication.get().getDB().containerDao().insert(item);
    }

    public static void update(Container item){
        MyAndroidApplication.get().getDB().containerDao().update(item);
    }

    public static Container findById(int id){
        return MyAndroidApplication.get().getDB().containerDao().findById(id);
    }

    /**
     * Loads every row and hands that list back to the DAO for deletion.
     */
    public static void deleteAll(){
        MyAndroidApplication.get().getDB().containerDao().deleteAll(MyAndroidApplication.get().getDB().containerDao().findAll());
    }

    /**
     * Runs `findAll` twice when the table has rows, once to test for emptiness and once to take
     * element 0. Which row comes first depends on the DAO query.
     */
    private static Container getContainer(){
        if (!MyAndroidApplication.get().getDB().containerDao().findAll().isEmpty())
            return MyAndroidApplication.get().getDB().containerDao().findAll().get(0);
        else return null;
    }

    /**
     * The default object is never saved. Its `font_list_title` and `font_list_summary` stay null
     * while every other text field gets a value. With a non-empty table this path runs four
     * `findAll` queries in total: two in `exist` and two more in `getContainer`.
     */
    public static Container getStyleContainer(){
        if (exist()) {
            return Container.getContainer();
        }
        else {
            Container styleContainer= new Container();
            styleContainer.name ="";
            styleContainer.published = false;
            styleContainer.showTitle=false;
            styleContainer.body= "";


            styleContainer.primary_colour = "#78aaa0";
            styleContainer.primary_colour_dark = "#519285";
            styleContainer.secondary_colour = "#D1DEDB";
            styleContainer.background_colour = "#ece8e3";
            styleContainer.button_colour = "#519285";
            styleContainer.link_colour = "#78aaa0";
            styleContainer.font_colour_theme = "light";
            styleContainer.font_title = "font_title.ttf";
            styleContainer.font_text = "font_body.ttf";
            styleContainer.title_colour = "#000000";
            styleContainer.text_colour = "#000000";
            styleContainer.list_title_colour = "#000000";
            styleContainer.list_summary_colour = "#000000";

            return styleContainer;
        }


    }

    /**
     * True exactly when `getContainer` finds at least one row.
     */
    private static Boolean exist() {

        if (Container.getContainer()!=null){
          return true;
        }
        else return false;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getPrimary_colour() {
        return primary_colour;
    }

    public void setPrimary_colour(String primary_colour) {
        this.primary_colour = primary_colour;
    }

    public String getPrimary_colour_dark() {
        return primary_colour_dark;
    }

    public void setPrimary_colour_dark(String primary_colour_dark) {
        this.primary_colour_dark = primary_colour_dark;
    }

    public String getSecondary_colour() {
        return secondary_colour;
    }

    public void setSecondary_colour(String secondary_colour) {
        this.secondary_colour = secondary_colour;
    }

    public String getButton_colour() {
        return button_colour;
    }

    public void setButton_colour(String button_colour) {
        this.button_colour = button_colour;
    }

    public String getBackground_colour() {
        return background_colour;
    }

    public void setBackground_colour(String background_colour) {
        this.background_colour = background_colour;
    }

    public String getLink_colour() {
        return link_colour;
    }

    public void setLink_colour(String link_colour) {
        this.link_colour = link_colour;
    }

    public String getFont_colour_theme() {
        return font_colour_theme;
    }

    public void setFont_colour_theme(String font_colour_theme) {
        this.font_colour_theme = font_colour_theme;
    }

    public String getFont_title() {
        return font_title;
    }

    public void setFont_title(String font_title) {
        this.font_title = font_title;
    }

    public String getTitle_colour() {
        return title_colour;
    }

    public void setTitle_colour(String title_colour) {
        this.title_colour = title_colour;
    }

    public String getFont_text() {
        return font_text;
    }

    public void setFont_text(String font_text) {
        this.font_text = font_text;
    }

    public String getText_colour() {
        return text_colour;
    }

    public void setText_colour(String text_colour) {
        this.text_colour = text_colour;
    }

    public String getFont_list_title() {
        return font_list_title;
    }

    public void setFont_list_title(String font_list_title) {
        this.font_list_title = font_list_title;
    }

    public String getList_title_colour() {
        return list_title_colour;
    }

    public void setList_title_colour(String list_title_colour) {
        this.list_title_colour = list_title_colour;
    }

    public String getFont_list_summary() {
        return font_list_summary;
    }

    public void setFont_list_summary(String font_list_summary) {
        this.font_list_summary = font_list_summary;
    }

    public String getList_summary_colour() {
        return list_summary_colour;
    }

    public void setList_summary_colour(String list_summary_colour) {
        this.list_summary_colour = list_summary_colour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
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




    /**
     * A null `mediaUrl` returns the folder itself, `<base>/container/container_main_image`.
     * Otherwise it returns the file inside that folder named by
     * `DatabaseUtils.getFileName(mediaUrl)`. No directory or file is created.
     */
    public File getImageFolder(String mediaUrl, Context context) {
        File dir = new File(DatabaseUtils.baseStorageDir(context)  +File.separator
        +"container"+File.separator
        +"container_main_image");

        if (mediaUrl != null) {
            String filename = DatabaseUtils.getFileName(mediaUrl);

            File file = new File(dir.getAbsolutePath() +File.separator+ filename);

            return file;
        }

        return dir;
    }



    /**
     * Same scheme as `getImageFolder`, but under `<base>/container/container_html`.
     */
    public File getHTMLImageFolder(String mediaUrl, Context context) {

        File dir = new File(DatabaseUtils.baseStorageDir(context) + File.separator
                +"container"+File.separator
                + "container_html");

        if (mediaUrl != null) {
            String filename = DatabaseUtils.getFileName(mediaUrl);

            File file = new File(dir.getAbsolutePath() +File.separator+ filename);

            return file;
        }

        return dir;
    }


    /**
     * Returns the first entry that `listFiles` gives, and `File.listFiles` promises no order. Null
     * comes back when the folder does not exist or is empty.
     */
    public File getImageFile(Context context) {
        File folder = getImageFolder(null, context);

        if(folder.exists()) {
            File[] files = folder.listFiles();
            if (files.length > 0) {
                File file = files[0];
                return file;
            }
        }
        return null;
    }

}
