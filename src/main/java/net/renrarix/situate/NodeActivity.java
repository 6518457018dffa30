/*
 * Shows one node of a variant's content tree as a list: a header with the node's title, text and
 * image, followed by its content items and child nodes. onCreate loads the variant, application
 * and node through VariantActivity, applies the theme, builds the item list and header, and sends
 * list taps to goDown. goDown opens a child NodeActivity or a ContentActivity and finishes this
 * one, so the back stack holds one node screen at a time. goUp reopens the parent node when the
 * NODE_BUILD_STACK extra allowed it. The action bar has a bookmark toggle whose star colour
 * follows the stored bookmark state, and three taps on its custom view open a debug chooser.
 */
package net.renrarix.situate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.LocationDebug.BeaconDebugFragment;
import net.renrarix.situate.LocationDebug.GPSDebugFragment;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.adapters.NodeAndContentAdapter;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class NodeActivity extends VariantActivity {
    /**
     * Item type stored with every bookmark made from this screen and sent with the bookmark
     * tracking events.
     */
    private static final String SECTION = "Section";
    /**
     * Menu item cached in onPrepareOptionsMenu so onRestart can recolour the star after returning
     * from another screen.
     */
    private MenuItem bookMark;
    private AppCompatActivity activity;
    /**
     * Stays true unless the launching intent sets NODE_BUILD_STACK to false; goUp reads it to
     * decide whether to open the parent node.
     */
    private Boolean buildStack = true;
    private ColourManager colourManager;

    /**
     * Contents and child nodes of the current node, shown in the list.
     */
    private List<SituateModel> items;
    private NodeAndContentAdapter nodeAndContentAdapter;
    /**
     * Header built in setUpListAdapter and attached in addHeaderList; it takes list position 0,
     * which shifts every item position by one.
     */
    private View header;
    private ListView listView;
    /**
     * Counts taps on the custom action bar view and goes back to 0 each time it reaches 3.
     */
    private int countClickActionBar=0;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so layout inflation for this activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.activity = this;
        super.loadVariantAndApplication(savedInstanceState);
        // Without an application the rest of the setup cannot run, but super.onCreate is still
        // called because Android requires every onCreate override to reach Activity.onCreate.
        if (mApplication == null) {
            super.onCreate(savedInstanceState);
            return;
        }
        super.loadNode(savedInstanceState);
        checkBuildStack();
        // Must come before setContentView so the inflated views get the application's theme; it
        // also creates the colourManager that setUpImageBackground uses.
        setUpTheme();
        setContentView(R.layout.node_activity);
        super.onCreate(savedInstanceState);
        // Needs both the inflated container view and the colourManager, so it runs after
        // setContentView and setUpTheme.
        setUpImageBackground();
        setUpSupportActionBar();
        showNode();

        ((MyAndroidApplication) getApplication()).trackGoToSection(mNode.remote_id,(long) mApplication.remote_id.intValue(),mNode.name);
    }

    /**
     * Stack building means that when you navigate up, the parent node is opened instead of
     * leaving this screen. That is the 'build a stack' bit.
     */
    private void checkBuildStack() {
        mIntent = getIntent();
        if (mIntent != null) {
            // A missing extra counts as true, so only callers that pass false stop goUp from
            // reopening the parent.
            buildStack = mIntent.getBooleanExtra("NODE_BUILD_STACK", true);
        }
    }

    /**
     * Show the node and its child nodes and contents.
     */
    private void showNode() {
        // The adapter and the click listener both read items, so the list is filled before either
        // is set up.
        populateItemList();
        setUpListAdapter();
        addHeaderList();

    }

    /**
     * Get the child nodes and contents from the node decoder an place them into an
     * arraylist.
     */
    private void populateItemList() {
        NodeStructureDecoder nodeDecoder = new NodeStructureDecoder(mVariant);
        // Rebuilt on each call; it stays empty when mNode is null.
        items = new ArrayList<SituateModel>();

        if (mNode != null) {
            List<Content> contents = nodeDecoder.contents(mNode);
            List<Node> nodes = nodeDecoder.children(mNode);
            // Contents are added before child nodes, so they appear first in the list, and the
            // click listener maps list positions back to this same order.
            for (Content content : contents) {
                items.add(content);
            }
            for (Node node : nodes) {
                items.add(node);
            }
        }


    }

    private void setUpListAdapter() {
        listView = (ListView) findViewById(R.id.activity_nodes_list_view);
        // The adapter gets the same list instance that the click listener indexes, so what is
        // shown and what is opened stay aligned.
        nodeAndContentAdapter = new NodeAndContentAdapter(this, 0, items,mApplication);


        header = View.inflate(this, R.layout.node_header_activity, null);
        TextView nodeTitle = (TextView) header.findViewById(R.id.activity_node_header_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(activity,nodeTitle,mApplication);
        // A null showTitle counts as showing the title; only an explicit false hides it.
        if (mNode.showTitle == null || mNode.showTitle){
            nodeTitle.setText(mNode.name);
        } else {
            if (mNode.showTitle== false){
                nodeTitle.setVisibility(View.GONE);
            }
        }
        TextView nodeText = (TextView) header.findViewById(R.id.activity_node_header_main_content);
        TextViewFontAndColorUtils.applyFontAndColorToText(activity,nodeText,mApplication);

        // Null or empty body text hides the view, so no blank text block takes space in the
        // header.
        if (mNode.main_content == null || mNode.main_content.equals("")) {
            nodeText.setVisibility(View.GONE);
        } else {
            nodeText.setText(mNode.main_content);
        }

        // A null file means the node has no image, and the image view is hidden instead of left
        // empty.
        File file = mNode.mainImage(this);
        ImageView imageView = (ImageView) header.findViewById(R.id.activity_node_header_image_view);
        if (file != null) {
            Glide
                    .with(this)
                    .load(file)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void addHeaderList() {
        // Final local so the anonymous listener can capture the list.
        final List<SituateModel> fItems = items;
        // Passing false for isSelectable keeps taps on the header from reaching onItemClick.
        listView.addHeaderView(header, null, false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Settings settings = new Settings(activity);
                // Choosing an item by hand switches autolocation off when the user's setting
                // permits it.
                settings.setAutolocationToOffIfUserSettingAllows();
                try {
                    // Positions include the header at 0, so position 1 is items[0]; e.g. with 2
                    // contents and 1 child node, position 3 gives items[2], the child node.
                    goDown(fItems.get(position - 1));
                } catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }


            }
        });
        // The header is added before the adapter is set, because on Android versions before 4.4
        // adding a header after setAdapter throws.
        listView.setAdapter(nodeAndContentAdapter);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        bookMark =  menu.findItem(R.id.menu_variant_action_bookmark);
        // Colours the star to match whether the node is currently bookmarked.
        colorBookMarkMenuItem(bookMark);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        // The bookmark may have been added or removed while another screen was on top, so the star
        // is recoloured on return.
        colorBookMarkMenuItem(bookMark);
        super.onRestart();
    }

    /**
     * Create the handler for when a user selects an item from the action menu.
     *
     * @param item Selected item.
     * @return true if the item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the bookmark item is handled here; any other item goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the bookmarked item being clicked in the action bar
            case R.id.menu_variant_action_bookmark:
                onBookMarkedItemCLick();
                // Recoloured after the toggle, so the star reflects the newly stored state.
                colorBookMarkMenuItem(item);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onBookMarkedItemCLick() {
        // Acts as a toggle: an existing bookmark is removed with a red message, otherwise one is
        // created with a normal message.
        if (isBookMarkedItem()) {
            deleteBookmarkedItem();
            CroutonSnackbar.showCustomViewCroutonRed(this, getResources().getString(R.string.crouton_section_delete));

        } else {
            CroutonSnackbar.showCustomViewCrouton(this, getResources().getString(R.string.crouton_section_save));
            saveBookmarkedItem();
        }
    }

    /**
     * The tracking event is only sent when CreateBookmarkedItem reports success.
     */
    private void saveBookmarkedItem() {
        //Creates a bookmarked item
        if (BookmarkedItem.CreateBookmarkedItem(mNode.remote_id, SECTION, mVariant, mApplication)) {
            ((MyAndroidApplication) getApplication()).trackBookmark(mNode.remote_id, SECTION, (long) mApplication.remote_id.intValue(), mNode.name);
        }
    }

    private void deleteBookmarkedItem() {
        ((MyAndroidApplication) getApplication()).trackRemoveBookmark(mNode.remote_id, SECTION, (long) mApplication.remote_id.intValue(), mNode.name);
        // The removal event is tracked before the delete, whatever the delete's outcome.
        BookmarkedItem.deleteBookmarkedItemByRemoteId(mNode.remote_id);
    }

    private boolean isBookMarkedItem() {
        // The node counts as bookmarked when a bookmark with its remote id exists.
        BookmarkedItem bookmarkedItem = BookmarkedItem.getBookmarkedItemByRemoteItemID(mNode.remote_id);
        return bookmarkedItem != null;
    }

    /**
     * this method set from Theme the color for the icon if is selected or not.
     */
    private void colorBookMarkMenuItem(MenuItem item) {
        // A white star is tinted with LightingColorFilter, which sets each colour channel to
        // channel*mul/255 + add, capped at 255.
        Drawable drawableIcon = getResources().getDrawable(R.drawable.ic_star_white);
        if (isBookMarkedItem()) {
            // Multiply and add 0xFFFFFF00: red and green become 255 and blue becomes 0, so the
            // star turns yellow whatever its source colour.
            drawableIcon.setColorFilter(new LightingColorFilter(0xFFFFFF00, 0xFFFFFF00));
            item.setIcon(drawableIcon);
        } else {
            if (mApplication.font_colour_theme.equals("light")) {
                // Multiply by 255 and add 255 sets every channel to 255, giving a white star when
                // font_colour_theme is "light".
                drawableIcon.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));
                item.setIcon(drawableIcon);
            } else {
                // Multiply by 0 and add 0 sets every channel to 0, giving a black star for any
                // other theme value.
                drawableIcon.setColorFilter(new LightingColorFilter(0xFF000000, 0xFF000000));
                item.setIcon(drawableIcon);
            }
        }
    }

    private void setUpTheme() {
        // Kept in a field because setUpImageBackground and onConfigurationChanged use it later.
        colourManager = new ColourManager(mApplication);
        setTheme(colourManager.getTheme());
        colourManager.styleActionBar(getSupportActionBar());
    }

    private void setUpImageBackground() {
        // Any orientation other than portrait, undefined included, gets the landscape background.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyNodeBackgroundImagePortrait(findViewById(R.id.container),this);
            // In portrait
        } else {
            colourManager.applyNodeBackgroundImageLandscape(findViewById(R.id.container),this);
            // In landscape
        }
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated, so
     * the background is swapped in place; other orientation values keep the current one.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            colourManager.applyNodeBackgroundImageLandscape(findViewById(R.id.container),this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            colourManager.applyNodeBackgroundImagePortrait(findViewById(R.id.container),this);
        }

        super.onConfigurationChanged(newConfig);
    }

    private void setUpSupportActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The custom view replaces the title area, and the listener below counts taps on it.
        getSupportActionBar().setCustomView(R.layout.custum_support_action_bar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countClickActionBar++;
                // The third tap opens the chooser and resets the count, so every further three
                // taps open it again.
                if(countClickActionBar==3){
                    countClickActionBar=0;
                    showDebugScreenAlertDialog();
                }
            }
        });

    }

    private void showDebugScreenAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Debug Screen");

        alertDialogBuilder
                .setMessage("Open Beacon or Gps debug screen.")
                .setPositiveButton(getResources().getString(R.string.beacon), (dialog, id) ->openBeaconDebugScreen())
                .setNegativeButton(getResources().getString(R.string.gps), (dialog, id) -> openGPSDebugScreen())
                .setNeutralButton(getResources().getString(R.string.cancel),null);
        // Back and outside taps do not close it, so it ends only through one of its three buttons;
        // Cancel has no listener and just dismisses.
        alertDialogBuilder.setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void openBeaconDebugScreen() {
        // Location updates are stopped before leaving for the debug screen.
        super.stopLocationUpdates();
        Intent intent = new Intent(this, BeaconDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the debug screen already in this task,
        // clearing the screens above it and handing it the new intent, instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    private void openGPSDebugScreen() {
        // Same steps as openBeaconDebugScreen, but for the GPS debug screen.
        super.stopLocationUpdates();
        Intent intent = new Intent(this, GPSDebugFragment.class);
        intent.putExtra("FROM_VARIANT", true);
        intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
        intent.putExtra("APP_REMOTE_ID", mApplication.remote_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }

    @Override
    public void onStop() {
        // Clears pending crouton messages when this screen is no longer visible.
        CroutonSnackbar.destroyAllCrouton();
        super.onStop();
    }

    @Override
    public void goUp() {
        // Support the stack- only go up if we added a stack (if buildStack is true) and we're allowed to go higher
        // (if parent_id is not 0).
        super.stopLocationUpdates();
        Settings settings = new Settings(this);
        // Autolocation is switched off when the user's setting permits, as on a list tap.
        settings.setAutolocationToOffIfUserSettingAllows();


        // With buildStack false or parent_id 0 no parent screen is opened, and this screen just
        // finishes.
        if (buildStack && mNode.parent_id != 0) {
            Intent intent = new Intent(this, NodeActivity.class);
            intent.putExtra("NODE_ID", mNode.parent_id);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivity(intent);
        }
        finish();
        // The left-slide pair marks backward movement; goDown uses the mirrored pair.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void goDown(SituateModel model) {
        //Node

        if (Node.class.isInstance(model)) {
            // A child node opens in a new NodeActivity and this one finishes, so going back up
            // relies on goUp opening the parent.
            Node node = (Node) model;
            Intent intent = new Intent(this, NodeActivity.class);
            intent.putExtra("NODE_ID", node.remote_id);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            finish();
        } else if (Content.class.isInstance(model)) {
            //Content Item
            Content content = (Content) model;
            // Content opens with the current node's id as NODE_ID beside the content id; model
            // types other than Node and Content do nothing.
            Intent intent = new Intent(this, ContentActivity.class);
            intent.putExtra("NODE_ID", mNode.remote_id);
            intent.putExtra("CONTENT_REMOTE_ID", content.remote_id);
            intent.putExtra("VARIANT_REMOTE_ID", mVariant.remote_id);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        }
    }
}
