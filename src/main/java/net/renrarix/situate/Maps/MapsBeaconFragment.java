/*
 * Shows an indoor floor plan with one tappable marker per map marker and makes the marker of the
 * nearest beacon blink. onCreateView loads the map's background with Glide; once the image is
 * ready and a short delay has passed, a one-shot pre-draw listener measures the image and its
 * offset in the window, then builds a MapMarkerGraphic for each marker from those shared
 * measurements. A BeaconController is then created for the variant, and each winner it reports is
 * matched by beacon major against the markers' beacon lists. Tapping a marker shows a single
 * shared tooltip, and tapping that tooltip opens the marker's content.
 */
package net.renrarix.situate.Maps;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.Location.BeaconController;
import net.renrarix.situate.LocationService.IntentFromClickIndoorMapBeacon;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses layout sizes and offsets written by markerPosition, so a MapMarkerGraphic is built only
 * after that pre-draw pass has set them.
 */
public class MapsBeaconFragment extends Fragment {
    private FrameLayout frameLayout;
    private static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    private static final String INDOOR_MAP_ID = "INDOOR_MAP_ID";
    private IndoorMap mMap;
    private List<MapMarkerGraphic> mMapMarkerGraphicList = new ArrayList<>();
    private ImageView floorPlanImageView;
    private ToolTipRelativeLayout mToolTipFrameLayout;
    private ToolTipView mToolTipView;
    private int widthImageView;
    private int heightImageView;
    private long mVariantId;
    private RelativeLayout relativeLayout;
    private int diffX;
    private int diffY;
    //To check the rule for winner
    private BeaconController mBeaconController;



    //Constructor: in order to call this fragment we need the IndoorMap object and Variant remote id.
    public static MapsBeaconFragment newInstance(IndoorMap map,long variantremoteId) {
        // Fields are set directly rather than through arguments, so after recreation they are
        // restored from the saved-state bundle in onCreateView.
        MapsBeaconFragment mapsBeaconFragment = new MapsBeaconFragment();
        mapsBeaconFragment.mVariantId = variantremoteId;
        mapsBeaconFragment.mMap = map;
        return mapsBeaconFragment;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Detaching and reattaching tears down and recreates the view, so onCreateView inflates
        // the layout for the new configuration and markers are placed again from fresh
        // measurements.
        fragmentTransaction.detach(this).attach(this).commit();
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views are looked up before the map is restored because setUpView reads the background
        // from mMap, which must hold the restored map by then.
        frameLayout = (FrameLayout) inflater.inflate(R.layout.maps_beacon_fragment, container, false);
        mToolTipFrameLayout = frameLayout.findViewById(R.id.activity_main_tooltipframelayout);
        if (savedInstanceState != null) {
            // Read with getInt to match the putInt in onSaveInstanceState.
            mMap = IndoorMap.findById(savedInstanceState.getInt(INDOOR_MAP_ID));
        }
        setUpView(frameLayout, mMap);

        if (savedInstanceState != null) {
            mVariantId = savedInstanceState.getLong(VARIANT_REMOTE_ID);
        }

        setUpData(savedInstanceState);
        return frameLayout;

    }

    //calculate the exact position of the ImageView with the marker
    public void markerPosition() {
        floorPlanImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //Remove the listener in order to have one only
                floorPlanImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                //Calculate the width and height of the imageView/image
                heightImageView = floorPlanImageView.getMeasuredHeight();
                widthImageView = floorPlanImageView.getMeasuredWidth();

                //These are different location on the screen in order to calculate the position
                int[] location = new int[2];
                // Window coordinates of both views give the image's offset inside the marker
                // layout, e.g. layout at x 0 and image at x 40 give diffX 40.
                relativeLayout.getLocationInWindow(location);
                int layoutAX = location[0];
                int layoutAY = location[1];

                int[] location2 = new int[2];
                floorPlanImageView.getLocationInWindow(location2);
                int layoutBX = location2[0];
                int layoutBY = location2[1];

                //Delta between the two Layout (just in case the parent is not the screen i.e. tablet might have tool bar)
                diffX = layoutBX - layoutAX;
                // Only the distance matters, so a negative difference is flipped to its absolute
                // value.
                if (diffX < 0) {
                    diffX = diffX * -1;
                }

                diffY = layoutBY - layoutAY;
                if (diffY < 0) {
                    diffY = diffY * -1;
                }

                //get the markers of this map
                List<IndoorMapMarker> markers = IndoorMap.indoorMapMarkers(mMap.getId());

                //add  beacons to the view
                addBeaconsMarkersToView(markers);

                //you must return true
                return true;
            }
        });
        // the floor plan was laid out before this listener: ask for the pass it waits for
        floorPlanImageView.requestLayout();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both ids are stored so the map and variant can be looked up again after the fragment is
        // recreated.
        outState.putLong(VARIANT_REMOTE_ID, mVariantId);
        outState.putInt(INDOOR_MAP_ID, mMap.getId());
        super.onSaveInstanceState(outState);
    }

    //set up View with floor plan background
    private void setUpView(final FrameLayout frameLayout, IndoorMap indoorMap) {
        try {
            floorPlanImageView = frameLayout.findViewById(R.id.maps_beacon_fragment_map_image_view);
            // Disk cache ALL keeps both the source and the transformed image, so reloading after a
            // configuration change can be served from cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity())
                    .load(indoorMap.getMapBackground())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Marker setup waits 500 ms and then posts to the frame's queue so it
                            // runs after the drawable is set and the new layout has been
                            // processed.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    frameLayout.post(() -> {
                                        setUpMarkerAndBeaconListener();
                                    });
                                }
                            }, 500);
                            // Returning false lets Glide go on to put the drawable into the image
                            // view.
                            return false;
                        }

                    })
                    .into(floorPlanImageView);
            // This layout holds the marker views; tapping its empty area closes any open tooltip.
            relativeLayout = frameLayout.findViewById(R.id.maps_beacon_fragment_linear_layout);
            relativeLayout.setOnClickListener(view -> clearSelectedMarker());
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    //setup markers and beacons listener
    private void setUpMarkerAndBeaconListener(){
        //set up the marker position
        markerPosition();
        //Beacon winner and listener
        setUpBeaconWinnerListener();
    }



    //Clear the ToolTipView
    private void clearSelectedMarker() {
        // mToolTipView is the only reference to the shown tooltip, so it is nulled after removal
        // to let the marker click handler show a new one.
        if (mToolTipView != null) {
            mToolTipView.remove();
            mToolTipView = null;
        }
    }

    //Restore the variant id from the saved state
    private void setUpData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mVariantId = savedInstanceState.getLong(VARIANT_REMOTE_ID);
        }
    }

    /**
     * Runs each time the background finishes loading, so any earlier controller is stopped first
     * and only one is scanning.
     */
    public void setUpBeaconWinnerListener(){
        if (mBeaconController != null) {
            mBeaconController.clearBlueToothStack();
            mBeaconController.stopUsingBeacons();
        }
        Variant variant = Variant.find(mVariantId);
        // Variant.find must return a variant for mVariantId, since its application's uuid is read
        // without a null check.
        mBeaconController = new BeaconController(getActivity(), variant, variant.application().uuid);
        mBeaconController.setUpBeaconWinnerCreatedListener(new BeaconController.OnBeaconWinnerCreatedListener() {
            @Override
            public void beaconWinnerCreated(Integer major) {
                Log.v("beaconWinnerCreated"," "+major);
                // The Integer major is unboxed when passed to a long parameter, so it must not be
                // null.
                animateBeaconsAfterWinnerCreated(major);
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Stops scanning when the fragment is destroyed so no winner callback reaches it
        // afterwards.
        if (mBeaconController!=null) {
            mBeaconController.clearBlueToothStack();
            mBeaconController.stopUsingBeacons();
        }
        super.onDestroy();
    }

    private void addBeaconsMarkersToView(List<IndoorMapMarker> markers){
        // Rebuilds the list from scratch, so after a new measurement pass only the graphics from
        // that pass take part in winner matching.
        mMapMarkerGraphicList.clear();
        try {
            if (!markers.isEmpty()) {
                for (IndoorMapMarker mapMarker : markers) {
                    List<Beacon> beacons = getAssociatedMarkerBeacons(mapMarker);
                    MapMarkerGraphic markerGraphic = new MapMarkerGraphic(mapMarker, mapMarker.getPositionX(), mapMarker.getPositionY(), beacons);
                    // Every marker starts with its normal icon; only a winner later makes one
                    // blink.
                    markerGraphic.animateAsWeakBeacon();
                    mMapMarkerGraphicList.add(markerGraphic);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void animateBeaconsAfterWinnerCreated(long major){
        if (getActivity()!=null) {
            // Marker views are changed on the UI thread, whatever thread the controller calls this
            // listener on.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first marker with a matching beacon is highlighted
                    markerLoop:
                    for (MapMarkerGraphic markerGraphic : mMapMarkerGraphicList) {
                        List<Beacon> beacons = markerGraphic.getBeaconTriggerList();
                        if (beacons == null) {
                            continue;
                        }

                        for (Beacon beacon : beacons) {
                            if (major == beacon.major) {
                                markerGraphic.animateAsStrongestBeacon();
                                animateWeakBeacon(markerGraphic);
                                // The labelled break leaves both loops, so if several markers
                                // share a beacon with the winning major only the first in list
                                // order blinks.
                                break markerLoop;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets the icon on every other marker so only the winner's view blinks.
     */
    private void animateWeakBeacon(MapMarkerGraphic strongMarkerGraphic) {
        for (MapMarkerGraphic markerGraphic : mMapMarkerGraphicList) {
            if (markerGraphic != strongMarkerGraphic) {
                markerGraphic.animateAsWeakBeacon();
            }
        }
    }

    private List<Beacon> getAssociatedMarkerBeacons(IndoorMapMarker mapMarker) {
        List<Beacon> beaconList = new ArrayList<>();
        // The marker's own beacon, if any, comes first, followed by beacons tied to its associated
        // content.
        Beacon beacon = Beacon.find(mapMarker.getBeaconId());
        if (beacon != null) {
            beaconList.add(beacon);
        }
        List<Beacon> beacons = getAssociatedContentBeacons(mapMarker);
        beaconList.addAll(beacons);
        return beaconList;
    }

    private List<Beacon> getAssociatedContentBeacons(IndoorMapMarker mapMarker) {
        List<Beacon> associatedBeaconList = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            Variant variant = Variant.find(mVariantId);
            // The variant's JSON holds the trigger associations that link content items to
            // beacons.
            jsonObject = new JSONObject(variant.json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject triggerAssociations = jsonObject.getJSONObject("trigger_associations");
            JSONArray beacons = triggerAssociations.getJSONArray("beacons");
            for (int i = 0; i < beacons.length(); i++) {
                JSONObject beaconJsonObject = beacons.getJSONObject(i);
                // An entry matches when its "id" equals the marker's associated item id; its
                // "beacon_id" is then looked up, and unknown beacons are skipped.
                if (beaconJsonObject.getInt("id") == mapMarker.getAssociatedItemId()) {
                    Beacon beacon = Beacon.find(beaconJsonObject.getLong("beacon_id"));
                    if (beacon != null) {
                        associatedBeaconList.add(beacon);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return associatedBeaconList;
    }

    /**
     * Each marker uses two views of the same size and position: a static one that shows the icon
     * and blinks, and a transparent one above it that takes taps and anchors the tooltip.
     */
    class MapMarkerGraphic implements ToolTipView.OnToolTipViewClickedListener {
        /**
         * Half the side in pixels of the square marker views, which are 100 by 100.
         */
        private static final int markerIconSize = 50;
        private TextView textViewToolLip;
        private ImageView imageViewToolLip;
        private ImageView imageViewStatic;
        private ImageView imageViewForToolip;
        private List<Beacon> beaconTriggerList = new ArrayList<>();
        private IndoorMapMarker mapMarker;

        public MapMarkerGraphic(IndoorMapMarker mapMarker, Double latitude, Double longitude, List<Beacon> beaconTriggerList) {
            this.beaconTriggerList = beaconTriggerList;
            this.mapMarker = mapMarker;

            final RelativeLayout.LayoutParams markerLayoutParams = new RelativeLayout.LayoutParams(relativeLayout.getLayoutParams());
            // The two Double arguments are fractions of the measured image width and height: x 0.5
            // on an 800-wide image with diffX 40 gives 440, so leftMargin 390 centres the 100-wide
            // view on that point.
            Double xPosition = latitude * widthImageView + diffX;
            // With y 0.25 and height 1200 this gives 288, and topMargin becomes 288 - 50 - 37 =
            // 201, so the view is shifted upward from the point.
            Double yPosition = longitude * heightImageView - 12;

            markerLayoutParams.leftMargin = xPosition.intValue() - markerIconSize;
            markerLayoutParams.topMargin = yPosition.intValue() - markerIconSize - 37;
            markerLayoutParams.height = markerIconSize * 2;
            markerLayoutParams.width = markerIconSize * 2;

            imageViewStatic = new ImageView(getActivity());
            imageViewStatic.setLayoutParams(markerLayoutParams);
            imageViewForToolip = new ImageView(getActivity());
            imageViewForToolip.setLayoutParams(markerLayoutParams);
            imageViewForToolip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any open tooltip, whether for this or another marker, is removed first, so
                    // at most one is shown.
                    if (mToolTipView == null) {
                        showToolTipView(mapMarker.getName(),mapMarker);
                    } else {
                        mToolTipView.remove();
                        mToolTipView = null;
                        showToolTipView(mapMarker.getName(),mapMarker);
                    }
                }
            });
            imageViewForToolip.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.beacon_circle_transparent));
            // Both views go in at index 1, so the static view ends up at index 1 and the tap view
            // at index 2; the tap view draws above it and the child at index 0 stays below both.
            relativeLayout.addView(imageViewForToolip, 1);
            relativeLayout.addView(imageViewStatic, 1);
        }

        private void showToolTipView(String string,IndoorMapMarker mapMarker){
            // Parses a six-digit hex colour and subtracts 2^24 to add full alpha: "#336699" gives
            // 0x336699 = 3368601, and 3368601 - 16777216 = -13408615, which is 0xFF336699.
            int colour = Integer.parseInt(Variant.find(mVariantId).application().secondary_colour.replace("#",""),16)-16777216;
            final ToolTip toolTip = new ToolTip()
                    .withContentView(LayoutInflater.from(getActivity()).inflate(R.layout.indoor_map_custum_tooltips, null))
                    .withColor(colour)
                    .withAnimationType(ToolTip.AnimationType.NONE);
            mToolTipView = mToolTipFrameLayout.showToolTipForView(toolTip, imageViewForToolip);
            textViewToolLip = mToolTipView.findViewById(R.id.text_tool_tip);
            TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(),textViewToolLip,Variant.find(mVariantId).application());
            imageViewToolLip = mToolTipView.findViewById(R.id.image_tool_tip);
            textViewToolLip.setText(string);
            // Markers with an empty thumbnail hide the image so the tooltip shows only the name.
            if (mapMarker.getThumbnail().isEmpty()){
                imageViewToolLip.setVisibility(View.GONE);
            }else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity())
                        .load(mapMarker.getThumbnail())
                        .apply(options)
                        .into(imageViewToolLip);
            }
            // Tooltip taps come back to this graphic, which knows which marker to open.
            mToolTipView.setOnToolTipViewClickedListener(this);

        }

        @Override
        public void onToolTipViewClicked(ToolTipView toolTipView) {
            // Only the tooltip currently tracked by the fragment reacts; its reference is cleared
            // before the content is opened.
            if (mToolTipView == toolTipView) {
                mToolTipView = null;
                Intent intent = IntentFromClickIndoorMapBeacon.getIntent(mapMarker, mVariantId, getActivity());
                if(intent!=null) {
                    startActivity(intent);
                }
            }
        }

        public List<Beacon> getBeaconTriggerList() {
            return beaconTriggerList;
        }

        public void setBeaconTriggerList(List<Beacon> beaconTriggerList) {
            this.beaconTriggerList = beaconTriggerList;
        }

        public void animateAsStrongestBeacon() {
            // Fades from opaque to clear over one second and restarts, for 5 repeats or 6 fades,
            // about six seconds in all.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000); //You can manage the time of the blink with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(5);
            anim.setRepeatMode(Animation.RESTART);
            imageViewStatic.startAnimation(anim);
            imageViewStatic.invalidate();
        }

        public void animateAsWeakBeacon() {
            IndoorMapMarker marker = mapMarker;
            // Clearing first means a marker without a custom icon always ends with the gray
            // circle, not a drawable left from before.
            imageViewStatic.setImageDrawable(null);
            // Markers with a matching icon show its drawable; any other marker falls back to the
            // gray circle.
            if (IndoorMapMarkerIcon.getIndoorMarkerIconByRemoteId(marker)!=null) {
                imageViewStatic.setImageDrawable(IndoorMapMarkerIcon.getIndoorMarkerIconByRemoteId(marker).getIconDrawable());
            }else{
                imageViewStatic.setImageResource(R.drawable.beacon_circle_gray);
            }
        }

    }
}
