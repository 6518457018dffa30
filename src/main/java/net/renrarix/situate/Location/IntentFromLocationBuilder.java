/*
 * Turns a device location into the node or content of the GPS point it falls within, for one
 * variant. The constructor decodes the variant's GPS points once. Both public methods run the same
 * nearest-point search and then hand the winning point's remote id to IntentFromGpsIdBuilder. One
 * asks for an intent and records the detection with the application; the other returns only the
 * decoded item.
 */
package net.renrarix.situate.Location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;

public class IntentFromLocationBuilder {
    private Activity mHoldingActivity;
    private Variant mVariant;
    private List<GpsPoint> gpsPointList;
    private MyAndroidApplication application;
    private Context context;

    public IntentFromLocationBuilder(Activity holdingActivity, Variant variant, Context context){
        mVariant = variant;
        mHoldingActivity = holdingActivity;
        this.context = context;

        NodeStructureDecoder nodeStructureDecoder = new NodeStructureDecoder(mVariant);
        // The list is kept for the life of the builder and reused by every lookup.
        gpsPointList = nodeStructureDecoder.gpsPoints();
    }
    /**
     * Returns the intent from the winning GPS point ID.
     * @param location
     * @return
     */
    public Intent getIntentForGpsLocation(Location location){
        GpsPoint winnerGpsPoint = getWinnerGpsPoint(location);
        if (winnerGpsPoint != null ){
            // Passing false lets IntentFromGpsIdBuilder return null when this same point was the
            // last one detected, so staying at one spot does not reopen the same screen.
            Intent intent = IntentFromGpsIdBuilder.get_intent(winnerGpsPoint.remote_id, mHoldingActivity, mVariant, false);
            application = (MyAndroidApplication) context.getApplicationContext();
            // The detection is tracked whenever a point wins, even when the intent above is null.
            application.trackGPSDetect(winnerGpsPoint.remote_id, (long) mVariant.application_id, winnerGpsPoint.name);
            return intent;
        }
        return null;
    }

    public NodeStructureDecoder.Gpsable getGpsableForGpsLocation(Location location){
        GpsPoint winnerGpsPoint = getWinnerGpsPoint(location);
        if (winnerGpsPoint != null ){
            return IntentFromGpsIdBuilder.getGpsable(winnerGpsPoint.remote_id, mVariant);
        }
        return null;
    }

    private GpsPoint getWinnerGpsPoint(Location location){
        GpsPoint winnerGpsPoint = null;
        try {
            if (gpsPointList != null) {
                Location gpsPointLocation;
                float distance;
                float minimunDistance;

                gpsPointLocation = new Location("gpsPointLocation");
                gpsPointLocation.setLatitude(gpsPointList.get(0).latitude);
                gpsPointLocation.setLongitude(gpsPointList.get(0).longitude);
                minimunDistance = Float.MAX_VALUE; // not the first point's distance: a nearer point outside its radius must not shut out one inside



                for (GpsPoint gpsPoint : gpsPointList) {
                    gpsPointLocation = new Location("gpsPointLocation");
                    gpsPointLocation.setLatitude(gpsPoint.latitude);
                    gpsPointLocation.setLongitude(gpsPoint.longitude);
                    long detectionRadiusInMeters = gpsPoint.radius;
                    //Use the method distanceTo available in the Location class to get the distance
                    distance = location.distanceTo(gpsPointLocation);

                    // A point wins only when the location is strictly inside its radius and no
                    // nearer qualifying point has been seen; ties go to the later point. For
                    // example, points at 30 m (radius 50), 40 m (radius 100) and 5 m (radius 10)
                    // give 30 first, then skip 40, then 5 wins.
                    if (distance < detectionRadiusInMeters && distance <= minimunDistance) {
                        winnerGpsPoint = gpsPoint;
                        minimunDistance = distance;

                    }
                }
            }
        } catch (Exception e) {
            // An empty list fails at get(0) and ends here, leaving the result null.
            e.printStackTrace();
        }
        return  winnerGpsPoint;
    }
}
