/*
 * Handles the server's answer to a variant download request. execute records the total file size,
 * then either queues the listed updates at once or, above 50,000,000, first asks the user through
 * a dialog whose continue button does the same queuing. Queuing saves one Update row per entry and
 * stores the variant's structure, outdoor map order, feature flags and update time. It then hands
 * the variant to the list activity's download screen. The context must be a VariantListActivity,
 * since the constructor casts it.
 */
package net.renrarix.situate.api.parsers;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.VariantListActivity;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the variant response from the API and queues its updates for download
 */

public class VariantDownloadParser implements Request.ApiParser {

    private static final String LOG_TAG = VariantDownloadParser.class.getName();

    private Context mContext;
    private JSONObjectParser mVariantJson;
    private Variant mVariant;

    /**
     * Threshold compared with total_file_size, which the warning formats as a byte count.
     */
    private long maximumSize = 50000000;

    private VariantListActivity mVariantListActivity;

    /**
     * The constructor of the variant parser.
     */

    public VariantDownloadParser(Variant variant, Context context) {
        mVariant = variant;
        mContext = context;

        mVariantListActivity = ((VariantListActivity) mContext);
    }

    /**
     * Required overidded method of ApiParser class
     *
     * Saves the file size, then either warns about a large download or queues the updates
     *
     * @param body the body of the API response
     */

    @Override
    public Boolean execute(String body) throws JSONException {
        mVariantJson = new JSONObjectParser(body);

        int totalFileSize = mVariantJson.getInt("total_file_size", 0);

        // A missing or zero size leaves any file_size saved earlier untouched.
        if (totalFileSize != 0) {
            mVariant.file_size = totalFileSize;
            Variant.save(mVariant);
        }

        // For example, 60,000,000 shows the warning, while exactly 50,000,000 queues immediately.
        if (totalFileSize > maximumSize ) {
            displayWarning(totalFileSize);
        } else {
            approveDownload();
        }

        // Returns true in both branches, even while queuing waits on the user's choice.
        return true;
    }

    private void displayWarning(long fileSize) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressWarnings("unused")
        View spinnerView = inflater.inflate(R.layout.components_spinner_dialog, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

        dialog.setTitle(mContext.getResources().getString(R.string.warning));

        dialog.setMessage(mContext.getString(R.string.variant_download_parser_download_warning_message_pre) + " " +
                DatabaseUtils.humanReadableByteCount(fileSize, true) + " " +
                mContext.getString(R.string.variant_download_parser_download_warning_message_post));

        dialog.setPositiveButton(mContext.getResources().getString(R.string.button_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    approveDownload();
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });

        // Cancelling queues nothing, though the file size saved in execute stays.
        dialog.setNegativeButton(mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });

        dialog.show();
    }

    private void approveDownload() throws JSONException {
        long count = 0;

        Log.v(LOG_TAG, "approveDownload ");
        JSONArray updates = mVariantJson.getJSONArray("updates");

        for (int i = 0; i < updates.length(); i++) {
            JSONObjectParser json = new JSONObjectParser(updates.getJSONObject(i));

            Update update = new Update();
            // Missing fields fall back to defaults, so an entry without "id" gets remote id 0.
            update.remote_id = json.getLong("id", 0L);
            update.klass = json.getString("class", "");
            update.change = json.getString("change", "");
            update.full = json.getBoolean("full", false);
            update.variantId = mVariant.remote_id;
            update.failed_download_count = 0L;

            // check if it is an insert change, or the local record is new, then it needs a full update
            if (update.change.equals("Insert") || (update.instance() != null && update.instance().isNewRecord())) {
                // This only ever raises the flag; a true "full" from the server is kept in every
                // case.
                update.full = true;
            }

            update.url = json.getString("url", "");
            Update.save(update);
            count++;
        }

        Log.v(LOG_TAG, "Added " + count + " updates to queue.");

        // save variant structure and go to downloads screen
        mVariant.json = mVariantJson.getJSONObject("structure").toString();

        // The structure is read again as a plain JSONObject to number its outdoor maps.
        JSONObject structure = mVariantJson.getJSONObject("structure");
        getOutDoorMapOrder(structure);

        mVariant.last_update = DatabaseUtils.currentDateToString();
        JSONObjectParser features = new JSONObjectParser(mVariantJson.getJSONObject("features"));
        mVariant.hasBeacons = features.getBoolean("has_beacons", false);
        mVariant.hasGps = features.getBoolean("has_gps_points", false);
        mVariant.hasNfc = features.getBoolean("has_nfc", false);
        // A single save stores the structure, date and feature flags together before the variant
        // object is passed to the download screen.
        Variant.save(mVariant);

        mVariantListActivity.goToDownload(mVariant);
    }

    /**
     * Stores each outdoor map's position in the array as its order; if "outdoor_maps" is missing
     * or an entry fails, the exception is printed, later entries go unnumbered, and
     * approveDownload carries on.
     */
    private void getOutDoorMapOrder(JSONObject structure) {
        try {
            JSONArray maps = structure.getJSONArray("outdoor_maps");
            int i = 0;
            while (i < maps.length()) {
                JSONObjectParser map = new JSONObjectParser(maps.getJSONObject(i));
                // The id is read as an int, defaulting to 0, then widened to long.
                long remoteId = map.getInt("id", 0);
                // order is 1-based
                i++;
                // i was incremented just before this call, so the first array entry gets order 1
                // and the third gets 3.
                OutDoorMap.findOrCreate(remoteId, mVariant.remote_id, i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
