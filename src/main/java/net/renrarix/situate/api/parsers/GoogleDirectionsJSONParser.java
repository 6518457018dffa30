/*
 * Turns a Directions API JSON response into point lists for drawing. parse walks routes, legs and
 * steps, decodes each step's encoded polyline with decodePoly, and stores every point as a map of
 * "lat" and "lng" strings. Any exception stops parsing, and the routes added so far are returned.
 */
package net.renrarix.situate.api.parsers;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response from Google maps API into routes that can be drawn on a map
 */

public class GoogleDirectionsJSONParser {

    public List<List<HashMap<String,String>>> parse(JSONObject jObject){

        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String,String>>>() ;
        JSONArray jRoutes = null;
        JSONArray jLegs = null;
        JSONArray jSteps = null;

        try {
            jRoutes = jObject.getJSONArray("routes");

            /* Traversing all routes and legs*/
            for (int i = 0; i < jRoutes.length();i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                List path = new ArrayList<>();

                for (int j = 0; j < jLegs.length(); j++) {
                    jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                            /* Traversing all steps and geting points foe each step */
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = "";
                        // Each step is decoded separately and its points are appended to the
                        // route's list, so the list follows all legs in order.
                        polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                            /* Traversing all points of each step and getting latitude and longitude for each point */
                        for (int l = 0; l < list.size(); l++) {
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(list.get(l).latitude));
                            hm.put("lng", Double.toString(list.get(l).longitude));
                            path.add(hm);
                        }
                    }

                            routes.add(path);
                        }
                    }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }


        return routes;
    }

    /**
     * Method to decode polyline
     */

    private List<LatLng> decodePoly(String encoded) {

    List<LatLng> poly = new ArrayList<>();
    int index = 0, len = encoded.length();
    int lat = 0, lng = 0;

    // Each pass reads a latitude delta, then a longitude delta; a string that ends mid-value makes
    // charAt throw, and parse's generic catch drops the rest.
    while (index < len)
    {
        int b, shift = 0, result = 0;
        do
        {
            // Each character minus 63 is a chunk whose low five bits are data, least significant
            // first, while 0x20 means another chunk follows; chunks 0x21 then 0x02 give 1 | (2 <<
            // 5) = 65.
            b = encoded.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        }
        while (b >= 0x20);
        // The low bit is the sign: odd 65 gives ~32 = -33, and even 64 gives +32; each value is a
        // delta added to the running total.
        int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
        lat += dLat;

            shift = 0;
            result = 0;

            do
            {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            }
            while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // Totals are in units of 1e-5 degrees, so -33 becomes -0.00033.
            LatLng p = new LatLng((((double) lat / 1E5)), (((double) lng / 1E5)));
            poly.add(p);
        }

        return poly;
    }
}
