/*
 * Shows the applications stored in the local database in a ListView, topped by a non-selectable
 * header built from the style container (title, image and HTML body) when that container is
 * published. A GpsController made in onCreate drives the sort order: onStart sorts by distance
 * when a location can be had and the coarse-location setting is granted, and alphabetically
 * otherwise, and onStop stops the GPS updates. The host activity must be an AppListActivity,
 * because sorting and row taps call its highlight and navigation methods through a cast. Search
 * terms arrive through onTermUpdated and are passed straight to the adapter.
 */
package net.renrarix.situate;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import java.io.File;

import net.renrarix.situate.Location.GpsController;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.adapters.ApplicationAdapter;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.Settings;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class AppListFragment extends Fragment {
    private GpsController mGpsController;
    private View header;
    private Container appContainer;

    /**
     * 60 * 10 = 600, passed as the second GpsController constructor argument.
     */
    private int tenMinutes = ( 60 * 10);
    private ApplicationAdapter mApplicationAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Built before any view exists because onStart, onStop and both sort methods use it.
        mGpsController = new GpsController(getActivity(),tenMinutes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.applist_fragment, container, false);
        ListView mListView = (ListView) view.findViewById(R.id.list_view);
        appContainer = Container.getStyleContainer();
        // The header is added before setUpListViewApplicationAdapter sets the adapter, and the
        // false argument makes the header row unselectable.
        if (appContainer.getPublished()){
            setUpContainerOverviewHeader();
            mListView.addHeaderView(header,null,false);
        }
        setUpListViewApplicationAdapter(mListView);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        Settings settings = new Settings(getActivity());
        // Both checks must pass to sort by distance; with location off or the permission setting
        // false, the list falls back to A-Z.
        if (mGpsController.canGetLocation() && settings.getCoarseLocationPermission()) {
            // false means the location prompt appears only if the stored prompt setting still
            // allows it.
            sortByDistance(false);
        }
        else {
            sortByName();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        if (mGpsController != null) {
            mGpsController.stopUsingGPS();
        }
    }

    private void setUpListViewApplicationAdapter(ListView view) {
        // The adapter gets every stored application plus the style container; row actions come
        // back through the interface set below.
        mApplicationAdapter = new ApplicationAdapter(getActivity(), 0, applications.all(),Container.getStyleContainer());
        mApplicationAdapter.setApplicationInterface(new ApplicationAdapter.ApplicationInterface() {
            @Override
            public void goToApplication(applications application) {
                ((AppListActivity)getActivity()).goToVariantList(application);
            }

            @Override
            public void uninstallApplication(applications application) {
                // The uninstall call runs between the two messages, and notifyDataSetChanged
                // afterwards lets the rows show the new installed state.
                if (application.isInstalled()) {
                    CroutonSnackbar.showCustomViewCroutonRed(getActivity(), getResources().getString(R.string.message_uninstalling));
                    application.uninstall(getActivity());
                    CroutonSnackbar.showCustomViewCroutonRed(getActivity(),getResources().getString(R.string.message_uninstalled));
                    mApplicationAdapter.notifyDataSetChanged();
                }
                else {
                    CroutonSnackbar.showCustomViewCroutonRed(getActivity(),getResources().getString(R.string.message_not_installed));
                }
            }
        });
        view.setAdapter(mApplicationAdapter);
    }

    /**
     * GPS updates are stopped so location callbacks no longer feed the adapter while the list is
     * sorted A-Z.
     */
    public void sortByName() {
        ((AppListActivity)getActivity()).highlightAZ();
        if(mGpsController!=null) {
            mGpsController.stopUsingGPS();
        }
        mApplicationAdapter.sortByName();
    }

    public void sortByDistance(boolean forceDialog) {
        ((AppListActivity)getActivity()).highlightNearby();
        // Without a location source the dialog path is taken; otherwise each location update is
        // handed to updateLocations on the adapter.
        if(!mGpsController.canGetLocation()) {
            displayGeolocationDialog(forceDialog);
        } else {
            mGpsController.setOnLocationUpdateListener(location -> mApplicationAdapter.updateLocations(location));
            mGpsController.startUpdates();
        }
    }


    public void onTermUpdated(String term) {
        mApplicationAdapter.search(term);
    }


    private void displayGeolocationDialog(boolean forceDialog){
        Settings settings = new Settings(getActivity());

        // The prompt setting is cleared before the dialog shows, so the automatic call from
        // onStart prompts once, while forceDialog == true prompts every time.
        if(settings.displayGeolocationPrompt() || forceDialog) {
            final Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(R.string.geolocation_dialog_title);
            alertDialogBuilder.setMessage(R.string.geolocation_dialog_message);
            // The negative button only re-highlights the A-Z control; it does not call sortByName.
            alertDialogBuilder.setNegativeButton(R.string.geolocation_dialog_negative, (dialog, which) -> ((AppListActivity)getActivity()).highlightAZ());
            // The positive button opens the system location settings screen via the action string
            // built above.
            alertDialogBuilder.setPositiveButton(R.string.geolocation_dialog_positive, (dialog, which) -> getActivity().startActivity(intent));
            settings.updateDisplayGeolocationPrompt(false);
            alertDialogBuilder.show();
        }

    }

    // ***********************************************************************************************
    // CONTENT HEADER OVERVIEW
    // ***********************************************************************************************

    private void setUpContainerOverviewHeader() {
        header = View.inflate(getActivity(),R.layout.container_header_activity,null);
        TextView title = (TextView) header.findViewById(R.id.activity_container_header_title_text_view);
        TextViewFontAndColorUtils.applyContainerFontAndColorToTitle(getActivity(), title,appContainer);

        // A null showTitle counts as showing the title, so the else-if branch is reached only when
        // it is explicitly false.
        if (appContainer.getShowTitle() == null || appContainer.getShowTitle()){
            title.setText(appContainer.getName());
        } else if (!appContainer.getShowTitle()) {
            title.setVisibility(View.GONE);
        }

        // With no image file the ImageView is hidden; otherwise Glide loads the file, tied to this
        // fragment's lifecycle.
        File image = appContainer.getImageFile(getActivity());
        ImageView imageView = (ImageView) header.findViewById(R.id.activity_container_header_image_view);
        if (image != null){
            Glide.with(this).load(image).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        WebView tv = (WebView) header.findViewById(R.id.activity_container_header_main_content);
        // A null or empty body hides the WebView, so no blank web area takes space in the header.
        if (appContainer.getBody() == null || appContainer.getBody().equals("")){
            tv.setVisibility(View.GONE);
        } else {
            showHTMLHeaderContent(tv);
        }
    }

    private void showHTMLHeaderContent(WebView tv){
        tv.setBackgroundColor(Color.TRANSPARENT);
        // The CSS string is prepended to the body below, so its font and colour rules apply to the
        // container's HTML.
        String css = HTMLHelpers.getCssForContainerHeaderWebView(null,null,appContainer.getFont_text(),appContainer.getText_colour());
        String htmlvar = appContainer.getBody();

        tv.getSettings().setAllowFileAccess(true);
        // File access is enabled before loading, and the asset base URL lets relative references
        // in the HTML resolve against the app's assets.
        tv.loadDataWithBaseURL("file:///android_asset/", css + htmlvar, "text/html", "UTF-8", "");
        tv.getSettings().setBuiltInZoomControls(false);
        tv.getSettings().setDisplayZoomControls(false);
        tv.getSettings().setLoadWithOverviewMode(true);
        tv.getSettings().setUseWideViewPort(true);
    }
}
