package net.renrarix.situate.FcmNotification;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * FcmNotificationTargetsList, class that manager the target's list of a notification.
 */

public class FcmNotificationTargetsList {

    private static final String TARGETS = "targets";
    private static final String LOCATION = "location";
    private static final String LONGITUDE = "lon";
    private static final String LATITUDE = "lat";
    private static final String RADIUS = "radius";

    private Context context;

    private ArrayList<FcmTargets> fcmTargetsArrayList = new ArrayList<>();

    private boolean malformedTargets = false;

    /**
     * Constructor to create the list of targets of a notification.
     *
     * @param context context.
     * @param data    data of the notification.
     */
    public FcmNotificationTargetsList(Context context, Map<String, String> data) {
        this.context = context;
        try {
            JSONArray jsonArray = new JSONArray(data.get(TARGETS));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject element = jsonArray.getJSONObject(i);
                JSONObject object = element.getJSONObject(element.keys().next());
                switch (element.keys().next()) {
                    case LOCATION:
                        FcmTargetLocation targetLocation = new FcmTargetLocation(this.context, LOCATION,
                                object.getDouble(LONGITUDE), object.getDouble(LATITUDE), object.getDouble(RADIUS));

                        fcmTargetsArrayList.add(targetLocation);
                        break;

                }
            }
        } catch (Exception e) {
            malformedTargets = data != null && data.get(TARGETS) != null;
            e.printStackTrace();
        }
    }

    /**
     * Method that validate if all the targets are true.
     *
     * @return isTarget.
     */
    public boolean validAllTargets() {
        if (malformedTargets) {
            return false;
        }
        for (int i = 0; i < this.fcmTargetsArrayList.size(); i++) {
            if (!this.fcmTargetsArrayList.get(i).validTarget()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get Notification Targets Array List.
     *
     * @return fcmNotificationTargets.
     */
    public ArrayList<FcmTargets> getFcmTargetsArrayList() {
        return fcmTargetsArrayList;
    }

    /**
     * Set class variable fcmTargets.
     *
     * @param fcmTargetsArrayList fcmTargetsArrayList.
     */
    public void setFcmTargetsArrayList(ArrayList<FcmTargets> fcmTargetsArrayList) {
        this.fcmTargetsArrayList = fcmTargetsArrayList;
    }
}
