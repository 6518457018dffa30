/*
 * Shows a list of applications rows styled with a container's colours and fonts, each with name,
 * location, postcode, optional distance in miles, a thumbnail and an installed marker. getView
 * inflates rows once, caching their views in ViewHolder, and populateView rebinds text, image and
 * listeners on every call. Taps go to the ApplicationInterface set through
 * setApplicationInterface; long taps on installed apps ask for confirmation before its uninstall
 * callback. updateLocations, sortByName and search reorder or replace the backing list and refresh
 * the list.
 */
package net.renrarix.situate.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.renrarix.situate.Location.DistanceConverterUtils;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.BitmapAppListWorkerTask;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ApplicationAdapter extends ArrayAdapter<applications> {
    public interface ApplicationInterface {
        void goToApplication(applications application);
        void uninstallApplication(applications appContainer);

    }

    /**
     * Same list handed to ArrayAdapter, so sort, clear and addAll on the adapter also change it
     * and updateLocations sees the current rows.
     */
    private List<applications> mApplications;
    private Container mContainer;

    private Context mContext;
    private ApplicationAdapter.ApplicationInterface mApplicationInterface;

    @SuppressWarnings("unused")
    public ApplicationAdapter(Context context, int textViewResourceId, List<applications> objects, Container container) {
        super(context, textViewResourceId, objects);

        mApplications = objects;
        mContext = context;
        mContainer = container;
    }

    @SuppressWarnings("unused")
    public void setApplicationInterface(ApplicationAdapter.ApplicationInterface applicationInterface) {
        mApplicationInterface = applicationInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        applications application = getItem(position);

        final ViewHolder viewHolder;
        // Only freshly inflated rows get the background and a new holder; recycled rows keep both
        // from their first item.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.applist_fragment_item, parent, false);

            // Parse the "#RRGGBB" colour and make it fully opaque
            convertView.setBackgroundColor(Integer.parseInt(mContainer.getSecondary_colour().replace("#", ""), 16) - 16777216);

            viewHolder = new ViewHolder();
            setUpView(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so every field that differs between items must be
        // set here, including hiding the distance when absent.
        populateView(viewHolder, application, convertView);

        return convertView;
    }

    private void populateView(ViewHolder viewHolder, final applications application, View convertView) {
        TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(), viewHolder.appNameTextView, mContainer);
        TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.locationTextView, mContainer);
        TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.postCodeTextView, mContainer);
        TextViewFontAndColorUtils.applyContainerFontAndColorToListDistance(getContext(), viewHolder.distanceTextView, mContainer);

        //Set text
        viewHolder.appNameTextView.setText(application.name);
        viewHolder.locationTextView.setText(application.fullLocation());
        viewHolder.postCodeTextView.setText(application.postcode);

        // Distance stays null until updateLocations has run with a known location; such rows hide
        // the distance view rather than keep a recycled row's value.
        if (application.distance != null) {
            Float distanceInMiles = DistanceConverterUtils.metresToMiles(application.distance);
            // One optional decimal with half-even rounding: 3.14 miles shows as "3.1 mi", 2.0 as
            // "2 mi".
            viewHolder.distanceTextView.setText(new DecimalFormat("#.#").format(distanceInMiles) + " mi");
            viewHolder.distanceTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.distanceTextView.setVisibility(View.GONE);
        }

        // Set image
        viewHolder.appImageView.findViewById(R.id.fragment_app_list_item_image_view);
        // Prefers the thumbnail file and falls back to the full image; when neither exists a null
        // bitmap is passed on to loadBitmap.
        File imageThumbnail = application.thumbnailFile(mContext);
        if (imageThumbnail == null) {
            imageThumbnail = application.imageFile(mContext);
        }
        Bitmap imageBitmap = null;
        if (imageThumbnail != null) {
            // Decoding happens here on the calling thread; the worker task only receives the
            // finished bitmap.
            imageBitmap = BitmapFactory.decodeFile(imageThumbnail.getPath());
        }
        loadBitmap(imageBitmap, viewHolder.appImageView);

        if (application.isInstalled()) {
            viewHolder.installedIconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.installedIconView.setVisibility(View.GONE);
        }

        // Listeners are rebound on each bind so a recycled row acts on its current item;
        // setApplicationInterface must have been called before the first tap.
        convertView.setOnClickListener(view -> mApplicationInterface.goToApplication(application));
        convertView.setOnLongClickListener(v -> longClickAlertDialog(application));
    }

    /**
     * Returns true in both branches so the long press is consumed and no click follows it.
     */
    private boolean longClickAlertDialog(applications application)
    {
        if (application.isInstalled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.alert_dialog_uninstall_app_title);
            String message =
                    String.format(getContext().getResources()
                            .getString(R.string.alert_dialog_uninstall_app_message), application.name);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.yes,
                    (dialog, id) -> mApplicationInterface.uninstallApplication(application));
            builder.setNegativeButton(R.string.no, null);
            builder.show();
        } else {
            // The cast requires the adapter to have been built with an Activity context.
            CroutonSnackbar.showCustomViewCroutonRed((Activity) mContext, mContext.getResources().getString(R.string.message_app_not_current_install));
        }

        return true;
    }

    private void setUpView(ViewHolder viewHolder, View convertView) {
        viewHolder.appNameTextView = convertView.findViewById(R.id.fragment_app_list_item_application_name);
        viewHolder.locationTextView = convertView.findViewById(R.id.fragment_app_list_item_location_name);
        viewHolder.distanceTextView = convertView.findViewById(R.id.fragment_app_list_item_distance);
        viewHolder.postCodeTextView = convertView.findViewById(R.id.fragment_app_list_item_postcode);

        viewHolder.appImageView = convertView.findViewById(R.id.fragment_app_list_item_image_view);
        viewHolder.installedIconView = convertView.findViewById(R.id.installed_icon);
    }

    /**
     * Fills each app's distance in metres from the given fix, then sorts nearest first; a null
     * location leaves distances and order unchanged.
     */
    public void updateLocations(Location from) {
        if (from == null) {
            return;
        }
        for (applications app : mApplications) {
            app.distance = from.distanceTo(app.location());
        }

        sort(new Comparator<applications>() {
            public int compare(applications first, applications second) {
                // Float.compare orders ascending, so an app 120 m away comes before one 800 m
                // away.
                return Float.compare(first.distance, second.distance);
            }
        });

        notifyDataSetChanged();
    }

    /**
     * String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
     */
    public void sortByName() {
        sort(new Comparator<applications>() {
            public int compare(applications first, applications second) {
                return first.name.compareTo(second.name);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the matches from applications.search; through the shared list this
     * also replaces the contents of mApplications.
     */
    public void search(String query) {
        clear();
        addAll(applications.search(query));
        notifyDataSetChanged();
    }

    /**
     * Hands an already decoded bitmap to a BitmapAppListWorkerTask bound to the given view and
     * starts it.
     */
    public void loadBitmap(Bitmap bitmapApp, ImageView imageView) {
        BitmapAppListWorkerTask task = new BitmapAppListWorkerTask(imageView);
        task.execute(bitmapApp);
    }

    /**
     * Caches the row's child views so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView appNameTextView;
        TextView locationTextView;
        TextView distanceTextView;
        TextView postCodeTextView;
        ImageView appImageView;
        View installedIconView;

        public ViewHolder() {}
    }
}
