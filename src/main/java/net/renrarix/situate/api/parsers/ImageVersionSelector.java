/*
 * Picks an image URL from an API response: the entry under "image_versions" that matches the
 * device's screen density string, falling back to the response's "hdpi_url", or an empty string if
 * that is absent.
 */
package net.renrarix.situate.api.parsers;

import android.content.Context;

import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageVersionSelector {

    public static String selectUrlForScreenDensityFromResponse(JSONObject response, Context context, String url) throws JSONException {
        JSONObjectParser jsonObjectParser = new JSONObjectParser(response);
        JSONObjectParser imageVersionsParser = new JSONObjectParser(jsonObjectParser.getJSONObject("image_versions"));

        String result;
        try {
            result = imageVersionsParser.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context), "null");

            // The "null" default marks a density with no entry, so either it or a null result
            // switches to the fallback.
            if (result == null || result.equals("null")) {
                result = jsonObjectParser.getString("hdpi_url", "");
            }
            return result;

        } catch (JSONException e) {
            return jsonObjectParser.getString("hdpi_url", "");
        }
    }
}
