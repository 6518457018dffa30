/*
 * Draws the stored path polylines of an outdoor map onto a GoogleMap. Creating the object starts
 * an AsyncTask that loads the map's polyline records in the background. Then, on the main thread,
 * it loads each polyline's coordinates and adds the line to the map with its stored width, colour
 * and opacity. Polylines with fewer than two points are skipped.
 */
package net.renrarix.situate.Maps;

import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;
import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;
import net.renrarix.situate.utils.ColourHelper;

public class MapsPathPolylines {
    private OutDoorMap outDoorMap;
    private GoogleMap googleMap;
    /**
     * Highest alpha value. A stored opacity between 0 and 1 is multiplied by it, so an opacity of
     * 0.5 gives an alpha of 127 after truncation.
     */
    private static final int alphaLimit = 255;

    public MapsPathPolylines(OutDoorMap outDoorMap, GoogleMap googleMap) {
        this.outDoorMap = outDoorMap;
        this.googleMap = googleMap;
        // Passes itself as the task's parameter, and doInBackground copies the map and GoogleMap
        // from it.
        new TracePolylineCoordinates().execute(this);

    }


    private class TracePolylineCoordinates extends AsyncTask<MapsPathPolylines, Void, List<OutDoorMapPolylines>> {
        private OutDoorMap outDoorMap;
        private GoogleMap googleMap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected List<OutDoorMapPolylines> doInBackground(MapsPathPolylines... mapsPathPolylines) {

            outDoorMap = mapsPathPolylines[0].outDoorMap;
            googleMap = mapsPathPolylines[0].googleMap;
            return getPolylinesPath();
        }

        @Override
        protected void onPostExecute(List<OutDoorMapPolylines> outDoorMapPolylines) {
            showAllPolylinesCoordinates(outDoorMapPolylines);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        private List<OutDoorMapPolylines> getPolylinesPath() {
            // This record query is the only work done off the main thread.
            return OutDoorMapPolylines.findAll(outDoorMap);
        }

        private List<OutDoorMapPolylinesCoordinates> getPolylineCoordinates(OutDoorMapPolylines outDoorMapPolylines) {
            return OutDoorMapPolylinesCoordinates.findAll(outDoorMapPolylines);
        }

        private void showAllPolylinesCoordinates(List<OutDoorMapPolylines> outDoorMapPolylineslist) {
            if (outDoorMapPolylineslist.size() > 0) {
                for (OutDoorMapPolylines outDoorMapPolylines : outDoorMapPolylineslist) {
                    // The coordinate lookup runs inside onPostExecute, so each polyline's
                    // coordinates are queried on the main thread.
                    List<OutDoorMapPolylinesCoordinates> polylinesCoordinatesList = getPolylineCoordinates(outDoorMapPolylines);
                    if (polylinesCoordinatesList.size() >= 2) {
                        getPolyline(outDoorMapPolylines, polylinesCoordinatesList);
                    }
                }
            }
        }

        private void getPolyline(OutDoorMapPolylines outDoorMapPolylines, List<OutDoorMapPolylinesCoordinates> outDoorMapPolylinesCoordinates) {
            double opacity = outDoorMapPolylines.getOpacity();
            int thickness = outDoorMapPolylines.getThickness();

            String color = outDoorMapPolylines.getColor();
            try {
                ArrayList<LatLng> points = new ArrayList<LatLng>();
                PolylineOptions lineOptions = new PolylineOptions();
                for (int i = 0; i < outDoorMapPolylinesCoordinates.size(); i++) {
                    points.add(new LatLng(
                            outDoorMapPolylinesCoordinates.get(i).getLatitude(),
                            outDoorMapPolylinesCoordinates.get(i).getLongitude()));
                }
                lineOptions.addAll(points);
                lineOptions.width(thickness);
                int colorWithAlpha = ColourHelper.generateColorWithAlpha(color, (int) (opacity * alphaLimit));
                lineOptions.color(colorWithAlpha);
                googleMap.addPolyline(lineOptions);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }
}
