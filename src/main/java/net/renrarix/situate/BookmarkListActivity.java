/*
 * Lists the bookmarks saved for one variant and lets the user open, delete or clear them. The
 * intent supplies the application and variant remote ids, which drive theming and the database
 * query. populateList turns each stored bookmark into its Node or Content and keeps both lists in
 * the same order, so one list position finds both the displayed item and its bookmark row. Taps
 * open the item's screen, long presses ask before deleting one bookmark, and the menu clears them
 * all. Each delete changes the database first, then both lists, then refreshes the adapter and the
 * empty-state text.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.NodeAndContentAdapter;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class BookmarkListActivity extends VariantActivity {

    /**
     * Stored item_type value that marks a bookmark as a Node; CONTENT below marks a Content item.
     */
    private static final String SECTION = "Section";
    public static final String CONTENT = "Content";
    public static final String FROM_VARIANT = "FROM_VARIANT";
    public static final String APP_REMOTE_ID = "APP_REMOTE_ID";
    public static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";

    private ColourManager mColourManager;
    /**
     * Node and Content objects shown in the list, in the same order as mAllBookmarkedItems.
     */
    private List<SituateModel> mItems = new ArrayList<>();
    private List<BookmarkedItem> mBookmarkedItems;
    private Activity activity;
    private int mApplicationRemoteId;
    private long mVariantRemoteId;
    /**
     * Menu resource id chosen in setLightOrDarkTheme and inflated in onCreateOptionsMenu.
     */
    private int mMenuColorTheme;
    private applications mApplication;
    private NodeAndContentAdapter nodeAndContentAdapter;
    /**
     * Bookmark rows kept alongside mItems; a list position indexes both, so removals must be made
     * in both lists at the same index.
     */
    private List<BookmarkedItem>  mAllBookmarkedItems= new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its registered interceptors act on every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.loadVariantAndApplication(savedInstanceState);
        setContentView(R.layout.bookmark_list_activity);
        super.onCreate(savedInstanceState);
        activity = this;
        // Both ids default to 0 when the intent lacks the extra.
        mApplicationRemoteId = getIntent().getIntExtra(APP_REMOTE_ID, 0);
        mVariantRemoteId = getIntent().getLongExtra(VARIANT_REMOTE_ID, 0L);
        // mApplication must be loaded before ColourManager, the theme and the menu choice, since
        // each reads its fields.
        mApplication = applications.find(mApplicationRemoteId);
        mColourManager = new ColourManager(mApplication);
        setUpTheme();
        setLightOrDarkTheme();
        setViewColor();
        // populateList must fill mItems before implementBookMarkList hands that list to the
        // adapter.
        populateList();
        implementBookMarkList();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(mMenuColorTheme, menu);
        return true;
    }

    @Override
    public void goUp() {
        finish();
    }

    @Override
    public void goDown(SituateModel item) {}

    /**
     * Handles the home button and the delete-all menu item
     * @param item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes back like the system back button, then still falls through to the
                // superclass handler.
                this.onBackPressed();
                break;

            case R.id.menu_hightLight_delete_all:
                deleteAllHighlightItem(nodeAndContentAdapter);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Add items from database table bookmarks
     * Call function checkEmptyList
     */
    private void populateList() {
        // The list positions line up with mAllBookmarkedItems only when every bookmark's item_type
        // is "Section" or "Content", since other types are kept in one list but skipped in the
        // other.
        mBookmarkedItems = BookmarkedItem.getAllBookmarkedItemByVariant(Variant.find(mVariantRemoteId));
        mAllBookmarkedItems.addAll(mBookmarkedItems);
        if (!mBookmarkedItems.isEmpty()) {
            for (int i = 0; i < mBookmarkedItems.size(); i++) {
                BookmarkedItem items = mBookmarkedItems.get(i);
                if (items.getItem_type().equals(SECTION)) {
                    Node node = Node.find(items.getItem_remote_id());
                    mItems.add(node);
                } else if (items.getItem_type().equals(CONTENT)) {
                    Content content = Content.find(items.getItem_remote_id());
                    mItems.add(content);
                }
            }
        }
        checkEmptyList();
    }

    private void checkEmptyList() {

        // This only ever makes the empty text visible; nothing on this screen hides it again.
        if (mAllBookmarkedItems.isEmpty()) {
            TextView text = (TextView) findViewById(R.id.bookmark_list_empty_text);
            TextViewFontAndColorUtils.applyFontAndColorToText(BookmarkListActivity.this, text, applications.find(mApplicationRemoteId));
            text.setVisibility(View.VISIBLE);
        }
    }

    private void implementBookMarkList() {
        ListView bookmarkListView = (ListView) findViewById(R.id.activity_bookmark_list_view);
        nodeAndContentAdapter = new NodeAndContentAdapter(this, 0, mItems, mApplication);
        // itemList is the same list object as mItems, so the listeners see later removals.
        final List<SituateModel> itemList = mItems;
        bookmarkListView.setOnItemClickListener(
                (parent, view, pos, id) -> onClickHighlightItem(itemList, pos));
        bookmarkListView.setOnItemLongClickListener(
                (parent, view, pos, id) -> onLongClickHighlightItem(nodeAndContentAdapter, itemList, pos));
        bookmarkListView.setAdapter(nodeAndContentAdapter);
    }

    /**
     * On click node or content items, go to next clicked item
     * @param items
     * @param item
     */
    private void onClickHighlightItem(List<SituateModel> items, int item) {
        if (Node.class.isInstance(items.get(item)) || Content.class.isInstance(items.get(item))) {
            Settings settings = new Settings(activity);
            // Opening a bookmark turns automatic location off when the user's settings allow it,
            // before the new screen starts.
            settings.setAutolocationToOffIfUserSettingAllows();
            try {
                goDown(items.get(item), item);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    // Delete item on longpress
    // Add alert dialog
    private boolean onLongClickHighlightItem(NodeAndContentAdapter nodeAndContentAdapter, List<SituateModel> items, int item) {
        if ((Node.class.isInstance(items.get(item)) || Content.class.isInstance(items.get(item))) ){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_dialog_delete_highlight_item_title);
            builder.setMessage(R.string.alert_dialog_delete_highlight_item_message);
            // The dialog captures the position at the time of the long press; No has no listener
            // and just dismisses.
            DialogInterface.OnClickListener listener = (dialog, which) -> deleteHighlightItem(nodeAndContentAdapter, item);
            builder.setPositiveButton(R.string.yes, listener);
            builder.setNegativeButton(R.string.no,null);
            builder.show();
        }
        // Returning true consumes the long press even for other item types, so no click is also
        // delivered.
        return true;
    }

    private void deleteHighlightItem(NodeAndContentAdapter nodeAndContentAdapter,int item) {
        // The database delete reads the bookmark at this position, so it must run before that
        // bookmark is removed from mAllBookmarkedItems.
        deleteBookMarkedItem(item);
        // remove(int) removes by position, so both lists drop the same row.
        mItems.remove(item);
        mAllBookmarkedItems.remove(item);
        nodeAndContentAdapter.notifyDataSetChanged();
        // After the last bookmark is removed this shows the empty text.
        checkEmptyList();
    }

    private void deleteAllHighlightItem(NodeAndContentAdapter nodeAndContentAdapter) {
        // The database rows go first, then both in-memory lists are cleared so the adapter shows
        // an empty list.
        deleteAllBookMarked();
        mItems.clear();
        mAllBookmarkedItems.clear();
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();
    }

    private void setViewColor() {
        mColourManager.setStatusBarColourIfApiLevelAllows(this);
        setUpHeader(mColourManager);

    }

    private void setUpHeader(ColourManager colourManager) {
        colourManager.styleActionBar(getSupportActionBar());
    }

    private void setLightOrDarkTheme() {
        // Both "light" and "dark" select the light highlight menu.
        if (mApplication.font_colour_theme.equals("light")) {
            mMenuColorTheme = R.menu.menu_highlight_light;
        } else if (mApplication.font_colour_theme.equals("dark")) {
            mMenuColorTheme = R.menu.menu_highlight_light;
        }
    }

    /**
     * Gets the customized color theme from application and sets theme
     */
    private void setUpTheme() {
        mColourManager = new ColourManager(mApplication);
        // The theme comes from the application's colour settings held by ColourManager.
        setTheme(mColourManager.getTheme());
    }

    @Override
    protected void onRestart() {
        // The activity replaces itself with a new copy started from the same intent, so returning
        // to it reruns onCreate and reloads the bookmarks from the database.
        finish();
        startActivity(getIntent());
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the node or content screen of the clicked bookmark
     * @param item
     */
    private void goDown(SituateModel item, int clickedItem) {
        if (Node.class.isInstance(item)) {
            Intent intent = new Intent(BookmarkListActivity.this, NodeActivity.class);
            intent.putExtra("NODE_ID",  item.remote_id);
            // The variant comes from the bookmark's own stored variant id, converted through
            // Variant.findByID to a remote id; for example, a stored id of 5 passes
            // Variant.findByID(5).remote_id.
            intent.putExtra(VARIANT_REMOTE_ID,Variant.findByID(mAllBookmarkedItems.get(clickedItem).getVariant().intValue()).remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } else if (Content.class.isInstance(item)) {
            Intent intent = new Intent(BookmarkListActivity.this, ContentActivity.class);
            // For content, NODE_ID is the bookmark's stored parent remote id, not the content's
            // own id.
            intent.putExtra("NODE_ID", mAllBookmarkedItems.get(clickedItem).getParent_remote_id());
            intent.putExtra("CONTENT_REMOTE_ID", item.remote_id);
            intent.putExtra(VARIANT_REMOTE_ID,Variant.findByID(mAllBookmarkedItems.get(clickedItem).getVariant().intValue()).remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }

    }

    private void deleteBookMarkedItem(int clickedItem) {
        BookmarkedItem.deleteBookmarkedItemByRemoteId(mAllBookmarkedItems.get(clickedItem).getItem_remote_id());
    }

    private void deleteAllBookMarked() {
        // This queries the database again for the current variant instead of using the in-memory
        // list, then deletes each row one by one.
        List<BookmarkedItem> bookmarkedItems = BookmarkedItem.getAllBookmarkedItemByVariant(Variant.find(mVariantRemoteId));
        for (BookmarkedItem item:bookmarkedItems) {
            BookmarkedItem.delete(item);
        }
    }
}
