/*
 * Lists the bookmarks of every application, each group under a header row for its application, and
 * lets the user open a bookmark, delete one after confirmation, or delete all. populateList builds
 * two index-aligned lists: items holds the displayed rows (AppSectionHighlight headers, Node and
 * Content models) and allBookmarkedItems holds the matching BookmarkedItem, or null for a header.
 * Clicks, long-click deletion and navigation read both lists at the tapped position, so they must
 * change together; deleting the last bookmark under a header also removes that header. Styling
 * comes from the style container's theme and ColourManager, and the activity relaunches itself on
 * restart so the list is rebuilt from the database.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.AppSectionHighlight;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.NodeAndContentAdapter;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;

public class BookmarkGlobalListActivity extends AppCompatActivity {

    private static final String LOG_TAG = BookmarkGlobalListActivity.class.getName();
    /**
     * Rows shown by the adapter; the delete methods change it in place and then call
     * notifyDataSetChanged.
     */
    private List<SituateModel> items = new ArrayList<>();
    /**
     * Reassigned for each application inside populateList.
     */
    private List<BookmarkedItem> bookmarkedItems;
    /**
     * Parallel to items: a null marks a header row, and every other index holds the bookmark
     * behind that row.
     */
    private List<BookmarkedItem> allBookmarkedItems = new ArrayList<>();
    private NodeAndContentAdapter nodeAndContentAdapter;
    private ColourManager colourManager;
    private Activity activity;
    public static final String CONTENT = "Content";
    private static final String SECTION = "Section";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so view inflation in this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses the container's
        // theme.
        colourManager = new ColourManager(null, Container.getStyleContainer());
        setTheme(colourManager.getContainerTheme());
        setContentView(R.layout.bookmark_global_list_activity);
        activity = this;
        setViewColor();
        populateList();
        implementBookMarkList();
        // The Up arrow is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_global_highlight, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Deletes every bookmark at once, with no confirmation dialog.
            case R.id.menu_hightLight_delete_all:
                deleteAllHighlightItem(nodeAndContentAdapter);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // goBack runs after the default back handling so the left-slide exit animation is applied.
        goBack();
    }

    public void goBack(){
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    private void populateList(){
        // For each application returned, one header and one null placeholder are added, then that
        // application's bookmarks ordered by variant.
        List<BookmarkedItem> applicationOrSections = BookmarkedItem.getAllApplication();
        if(!applicationOrSections.isEmpty()){
            for(int i = 0; i < applicationOrSections.size(); i++) {
                AppSectionHighlight appSectionHighlight = new AppSectionHighlight(applications.findByID(applicationOrSections.get(i).getApplication().intValue()).name);
                items.add(appSectionHighlight);
                allBookmarkedItems.add(null);
                bookmarkedItems = BookmarkedItem.getAllBookmarkedItemApplicationOrderByVariant(applicationOrSections.get(i).getApplication());
                allBookmarkedItems.addAll(bookmarkedItems);
                if(!bookmarkedItems.isEmpty()){
                    for(int j = 0; j < bookmarkedItems.size(); j++) {
                        BookmarkedItem bookmarkedItem = bookmarkedItems.get(j);
                        // Section bookmarks become Node rows and Content bookmarks become Content
                        // rows, each looked up by the bookmark's item remote id.
                        if (bookmarkedItem.getItem_type().equals(SECTION)) {
                            Node node = Node.find(bookmarkedItem.getItem_remote_id());
                            items.add(node);
                        } else if (bookmarkedItem.getItem_type().equals(CONTENT)) {
                            Content content = Content.find(bookmarkedItem.getItem_remote_id());
                            items.add(content);
                        }
                    }
                }
            }
        }
        checkEmptyList();
    }

    private void checkEmptyList(){
        // Only shows the empty message; nothing here hides it again.
        if(allBookmarkedItems.isEmpty()){
            TextView showText = (TextView) findViewById(R.id.bookmark_list_empty_text);
            showText.setVisibility(View.VISIBLE);
        }
    }

    private void implementBookMarkList() {
        ListView listView = (ListView) findViewById(R.id.activity_bookmark_list_view);
        nodeAndContentAdapter = new NodeAndContentAdapter(this, 0, items, Container.getStyleContainer());
        List<SituateModel> nodesAndContent = items;
        listView.setOnItemClickListener((parent, view, position, id) -> onNodeClick(nodesAndContent, position));
        listView.setOnItemLongClickListener((parent, view, position, id) -> onNodeLongClick(nodeAndContentAdapter, nodesAndContent, position));

        listView.setAdapter(nodeAndContentAdapter);
    }

    private void onNodeClick( List<SituateModel> nodesAndContent, int position) {
        // Header rows are neither Node nor Content, so taps on them are ignored.
        if(Node.class.isInstance(nodesAndContent.get(position)) || Content.class.isInstance(nodesAndContent.get(position))){
            // Runs before navigating, so the setting is updated whenever a bookmark is opened.
            new Settings(activity).setAutolocationToOffIfUserSettingAllows();
            try {
                goDown(nodesAndContent.get(position),position);
            }catch (ArrayIndexOutOfBoundsException e){
                Log.e(LOG_TAG, "" + e.getMessage());
            }
        }
    }

    private boolean onNodeLongClick(NodeAndContentAdapter nodeAndContentAdapter, List<SituateModel> nodesAndContent, int position) {
        if(Node.class.isInstance(nodesAndContent.get(position)) || Content.class.isInstance(nodesAndContent.get(position))) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.alert_dialog_delete_highlight_item_title);
            alertDialogBuilder.setMessage(R.string.alert_dialog_delete_highlight_item_message);
            alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> deleteHighlightItem(nodeAndContentAdapter, position));
            alertDialogBuilder.setNegativeButton(R.string.no, null);
            alertDialogBuilder.show();
        }
        // Returns true even for header rows, so every long press is consumed.
        return true;
    }

    private void deleteHighlightItem(NodeAndContentAdapter nodeAndContentAdapter, int position){
        // Must run before the removals, because it reads the bookmark at position from
        // allBookmarkedItems.
        deleteBookMarkedItem(position);
        items.remove(position);
        allBookmarkedItems.remove(position);
        // Removes a header left with no bookmarks. Example: [H, A, H, B], deleting B at 3 gives
        // [H, A, H]; position 3 equals the size and index 2 is null, so that header goes. Deleting
        // A at 1 gives [H, H, B]; index 0 and index 1 are null, so index 0 goes.
        if (allBookmarkedItems.get(position - 1) == null && (position == allBookmarkedItems.size() || allBookmarkedItems.get(position) == null)) {
            items.remove(position - 1);
            allBookmarkedItems.remove(position - 1);
        }
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();
    }

    private void deleteAllHighlightItem(NodeAndContentAdapter nodeAndContentAdapter){
        deleteAllBookMarked();
        items.clear();
        // Both lists are cleared together so they stay index-aligned.
        allBookmarkedItems.clear();
        nodeAndContentAdapter.notifyDataSetChanged();
        checkEmptyList();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    private void setViewColor(){
        ColourManager colourManager = setUpColourManager();
        colourManager.setStatusBarColourIfApiLevelAllows(this);
        setUpHeader(colourManager);
    }

    private void setUpHeader(ColourManager colourManager){
        colourManager.styleActionBar(getSupportActionBar());
    }

    private ColourManager setUpColourManager() {
        return new ColourManager(null,Container.getStyleContainer());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Relaunches with the same intent so the list is rebuilt from the database after
        // returning.
        finish();
        startActivity(getIntent());
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void goDown(SituateModel situateModel, int position) {
        if (Node.class.isInstance(situateModel)) {
            Intent nodeIntent = new Intent(this, NodeActivity.class);
            nodeIntent.putExtra("NODE_ID", situateModel.remote_id);
            // The bookmark stores a local variant id; the activity is passed that variant's remote
            // id.
            nodeIntent.putExtra("VARIANT_REMOTE_ID",Variant.findByID(allBookmarkedItems.get(position).getVariant().intValue()).remote_id);
            startActivity(nodeIntent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }
        else if (Content.class.isInstance(situateModel)) {
            Intent contentIntent = new Intent(this, ContentActivity.class);
            // Content opens under the parent node recorded on the bookmark.
            contentIntent.putExtra("NODE_ID",allBookmarkedItems.get(position).getParent_remote_id());
            contentIntent.putExtra("CONTENT_REMOTE_ID", situateModel.remote_id);
            contentIntent.putExtra("VARIANT_REMOTE_ID",Variant.findByID(allBookmarkedItems.get(position).getVariant().intValue()).remote_id);
            startActivity(contentIntent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }
    }

    private void deleteBookMarkedItem(int position){
        // Deletes by the bookmark's item remote id.
        BookmarkedItem.deleteBookmarkedItemByRemoteId(allBookmarkedItems.get(position).getItem_remote_id());
    }

    private void deleteAllBookMarked(){
        List<BookmarkedItem> items = BookmarkedItem.getAllBookmarkedItem();
        // Rows are deleted one at a time from the list fetched above.
        for ( BookmarkedItem item : items) {
            BookmarkedItem.delete(item);
        }
    }
}
