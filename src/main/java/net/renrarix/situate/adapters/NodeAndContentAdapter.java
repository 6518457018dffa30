/*
 * Adapts one mixed SituateModel list into three kinds of rows, Node rows, Content rows and
 * AppSectionHighlight section headers, styled from either an applications or a Container.
 * getItemViewType maps each item's class to type 0, 1 or 3, and getView uses that type to choose
 * the layout, holder class, set-up step and populate step, so a recycled view is only reused for
 * the same kind. Fonts, colours and chevron tints are applied once when a row is inflated; text,
 * overview visibility and a 100 by 100 image are set on every bind. Section rows report themselves
 * disabled so they cannot be tapped.
 */
package net.renrarix.situate.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.AppSectionHighlight;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.BitmapWorkerTask;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class NodeAndContentAdapter extends ArrayAdapter<SituateModel> {

    /**
     * Same list passed to ArrayAdapter; isEnabled, getView and getItemViewType index into it
     * directly, so positions must stay within its size.
     */
    private List<SituateModel> mItems;
    /**
     * Each constructor sets one of mApplication and mContainer to null; the set-up methods check
     * mApplication first and use mContainer only when it is null.
     */
    private applications mApplication;
    private Container mContainer;
    private Context mContext;

    @SuppressWarnings("unused")
    public NodeAndContentAdapter(Context context, int textViewResourceId, List<SituateModel> objects, applications application) {
        super(context, textViewResourceId, objects);

        mContext = context;

        mItems = objects;
        mApplication = application;
        mContainer = null;
    }

    public NodeAndContentAdapter(Context context, int textViewResourceId, List<SituateModel> objects, Container container) {
        super(context, textViewResourceId, objects);

        mContext = context;

        mItems = objects;
        mApplication = null;
        mContainer = container;
    }

    @Override
    @SuppressWarnings("all")
    public boolean isEnabled(int position) {
        Class<?> nodeObjectClass = Node.class;
        Class<?> contentObjectClass = Content.class;
        //Only allow 'enabled' for Node and Content objects
        return nodeObjectClass.isInstance(mItems.get(position)) || contentObjectClass.isInstance(mItems.get(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SituateModel header = mItems.get(position);
        // The type decides which cast below is used, and the cast matches because getItemViewType
        // derives the type from the same item's class.
        final int viewType = this.getItemViewType(position);

        if (viewType == 0) {
            Node node = (Node) header;

            final NodeViewHolder holder;
            // ListView only passes back a convertView from a row of the same type, so the tag cast
            // to NodeViewHolder holds for recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.node_adapter_item_node, parent, false);

                //Configure initial cell view programmatically
                holder = new NodeViewHolder();
                setUpNodeCell(holder, convertView);
                convertView.setTag(holder);

                // The secondary colour is applied only at inflation; recycled rows keep it, as
                // mApplication and mContainer are never reassigned after construction.
                ColourManager colourManager = new ColourManager(mApplication, mContainer);
                colourManager.applySecondary(convertView);
            } else {
                holder = (NodeViewHolder) convertView.getTag();
            }

            //Populate cell data
            populateNodeView(holder, node);


        } else if(viewType == 1){
            Content content = (Content) header;

            final ContentViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.node_adapter_item_content, parent, false);

                //Configure initial cell view programmatically
                holder = new ContentViewHolder();
                setUpContentCell(holder, convertView);
                convertView.setTag(holder);

                ColourManager colourManager = new ColourManager(mApplication, mContainer);
                colourManager.applySecondary(convertView);
            } else {
                holder = (ContentViewHolder) convertView.getTag();
            }

            //Populate cell data
            populateContentView(holder, content);
        }else if(viewType == 3){
            // Section header rows use their own layout and holder and are populated from
            // getAppSection.
            AppSectionHighlight sectionHeader = (AppSectionHighlight) header;
            final SectionViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.node_adapter_item_app_section, parent, false);

                //Configure initial cell view programmatically
                holder = new SectionViewHolder();
                setUpSectionCell(holder, convertView);
                convertView.setTag(holder);

                ColourManager colourManager = new ColourManager(mApplication, mContainer);
                colourManager.applySecondary(convertView);
            }
            else {
                holder = (SectionViewHolder) convertView.getTag();
            }
            //Populate cell data
            populateAppSectionView(holder, sectionHeader);
        }
        // An item of no known type falls through with the incoming convertView, which may be null.
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> nodeObjectClass = Node.class;
        Class<?> contentClass = Content.class;
        Class<?> appSection=AppSectionHighlight.class;
        Object object = mItems.get(position);
        if(nodeObjectClass.isInstance(object)) {
            return 0;
        } else if(contentClass.isInstance(object)){
            return 1;
        }
        else if(appSection.isInstance(object))
            return 3;
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than the largest returned type; 4 covers types 0 to 3 even though type 2
        // is never used.
        return 4;
    }

    //Initial cell set up
    static class NodeViewHolder {
        /**
         * Views of a Node row, looked up once in setUpNodeCell and reused on rebinds.
         */
        TextView itemNameTextView;
        TextView itemOverviewTextView;

        ImageView itemImageView;

        NodeViewHolder() {
        }
    }

    static class ContentViewHolder {
        TextView itemNameTextView;
        TextView itemOverviewTextView;

        ImageView itemImageView;

        ContentViewHolder() {
        }
    }
    /**
     * Holds a section row's title text and the layout whose background populateAppSectionView
     * sets.
     */
    static  class SectionViewHolder{
        TextView textView;
        LinearLayout linearLayout;
    }

    /**
     * Looks up a Node row's views and styles them once; the chevron is fetched only for tinting
     * and is not kept in the holder.
     */
    private void setUpNodeCell(NodeViewHolder viewHolder, View convertView) {
        viewHolder.itemNameTextView = convertView.findViewById(R.id.node_adapter_item_name);
        viewHolder.itemOverviewTextView = convertView.findViewById(R.id.node_adapter_item_overview);

        viewHolder.itemImageView = convertView.findViewById(R.id.node_adapter_item_image);

        ImageView chevronImageView = convertView.findViewById(R.id.node_adapter_item_node_arrow_icon);

        //Apply the application's list font and colours, or the container's if there is no application
        if (mApplication != null) {
            TextViewFontAndColorUtils.applyFontAndColorToListTitle(getContext(), viewHolder.itemNameTextView, mApplication);
            TextViewFontAndColorUtils.applyFontAndColorToListSummary(getContext(), viewHolder.itemOverviewTextView, mApplication);

            // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse, so the list title colour must be a valid colour string.
            chevronImageView.setColorFilter(Color.parseColor(mApplication.getList_title_colour()));
        } else if (mContainer != null) {
            TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(), viewHolder.itemNameTextView, mContainer);
            TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.itemOverviewTextView, mContainer);

            chevronImageView.setColorFilter(Color.parseColor(mContainer.getList_title_colour()));
        }
    }
    /**
     * Only the section title is styled here; its background is set on each bind in
     * populateAppSectionView.
     */
    private void setUpSectionCell(SectionViewHolder viewHolder, View convertView) {
        viewHolder.textView = convertView.findViewById(R.id.AppSectionHighlight);
        viewHolder.linearLayout=convertView.findViewById(R.id.item_section_linear_layout);
        //Apply the application's list font and colours, or the container's if there is no application
        if (mApplication != null) {
            TextViewFontAndColorUtils.applyFontAndColorToListTitle(getContext(), viewHolder.textView, mApplication);
        } else if (mContainer != null) {
            TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(),viewHolder.textView, mContainer);
        }
    }

    /**
     * Same steps as setUpNodeCell, except the chevron has a different id in the content layout.
     */
    private void setUpContentCell(ContentViewHolder viewHolder, View convertView) {
        viewHolder.itemNameTextView = convertView.findViewById(R.id.node_adapter_item_name);
        viewHolder.itemOverviewTextView = convertView.findViewById(R.id.node_adapter_item_overview);

        viewHolder.itemImageView = convertView.findViewById(R.id.node_adapter_item_image);

        ImageView chevronImageView = convertView.findViewById(R.id.node_adapter_item_content_image_chevron);

        //Apply the application's list font and colours, or the container's if there is no application
        if (mApplication != null) {
            TextViewFontAndColorUtils.applyFontAndColorToListTitle(getContext(), viewHolder.itemNameTextView, mApplication);
            TextViewFontAndColorUtils.applyFontAndColorToListSummary(getContext(), viewHolder.itemOverviewTextView, mApplication);

            chevronImageView.setColorFilter(Color.parseColor(mApplication.getList_title_colour()));
        } else if (mContainer != null) {
            TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(), viewHolder.itemNameTextView, mContainer);
            TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.itemOverviewTextView, mContainer);

            chevronImageView.setColorFilter(Color.parseColor(mContainer.getList_title_colour()));
        }
    }

    //Cell data population
    private void populateNodeView(NodeViewHolder viewHolder, Node node) {
        viewHolder.itemNameTextView.setText(node.name);
        viewHolder.itemOverviewTextView.setText(node.overview);

        // Requests a 100 by 100 image for the node through a background BitmapWorkerTask.
        loadBitmap(mContext, node, viewHolder.itemImageView, 100, 100);

        // An empty node overview becomes INVISIBLE, keeping its space so node rows keep their
        // height; content rows use GONE instead and collapse it.
        if (viewHolder.itemOverviewTextView.getText().equals("")) {
            viewHolder.itemOverviewTextView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemOverviewTextView.setVisibility(View.VISIBLE);
        }
    }
    private void populateContentView(ContentViewHolder viewHolder, Content content) {
        viewHolder.itemNameTextView.setText(content.name);
        viewHolder.itemOverviewTextView.setText(content.overview);

        loadBitmap(mContext, content, viewHolder.itemImageView, 100, 100);

        if (viewHolder.itemOverviewTextView.getText().equals("")) {
            // GONE removes the empty overview from layout, so a content row without an overview is
            // shorter than one with it.
            viewHolder.itemOverviewTextView.setVisibility(View.GONE);
        } else {
            viewHolder.itemOverviewTextView.setVisibility(View.VISIBLE);
        }
    }
    private void populateAppSectionView(SectionViewHolder viewHolder, AppSectionHighlight appSection ) {
        viewHolder.textView.setText(appSection.getAppSection());
        // The section layout turns white on every bind, regardless of the application or container
        // colours.
        viewHolder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Starts a BitmapWorkerTask bound to the content and target view with the given width and
     * heigth; a fresh task is created for every bind.
     */
    public void loadBitmap(Context context, Content content, ImageView imageView, int width, int heigth) {
        BitmapWorkerTask task = new BitmapWorkerTask(context, content, imageView, width, heigth);
        task.execute();
    }

    /**
     * Node counterpart of the Content overload, built the same way.
     */
    public void loadBitmap(Context context, Node node, ImageView imageView, int width, int heigth) {
        BitmapWorkerTask task = new BitmapWorkerTask(context, node, imageView, width, heigth);
        task.execute();
    }
}
