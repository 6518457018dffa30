/*
 * Subscribes this install to Firebase Cloud Messaging topics and unsubscribes it. Variant and
 * global topic names are the app package name followed by a string resource, plus the variant's
 * remote_id for variant topics. The staging package is mapped to the production name, so both
 * builds use the same topics. The plain topic methods take the given name as is and ignore the
 * context; every method logs the topic under the tag "FCM".
 */
package net.renrarix.situate.FcmNotification;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;

/**
 * FcmTopicsManager, static helpers that manage the topics.
 */

public class FcmTopicsManager {

    public static void subscribeVariant(Context context, Variant variant) {
        final String appName = getPackageName(context);

        // For package net.renrarix.situate and remote_id 42, the topic is the package name, then
        // the variant resource text, then "42", with no separator added beyond what the resource
        // holds.
        FirebaseMessaging.getInstance().subscribeToTopic(appName + context.getResources().getString(R.string.variant) + variant.remote_id);

        Log.d("FCM", "Subscribed : " + appName + context.getResources().getString(R.string.variant) + variant.remote_id);
    }

    public static void unSubscribeVariant(Context context, Variant variant) {
        final String appName = getPackageName(context);

        FirebaseMessaging.getInstance().unsubscribeFromTopic(appName + context.getResources().getString(R.string.variant) + variant.remote_id);

        Log.d("FCM", "UnSubscribed : " + appName + context.getResources().getString(R.string.variant) + variant.remote_id);
    }

    public static void subscribeGlobalTopic(Context context) {
        final String appName = getPackageName(context);

        FirebaseMessaging.getInstance().subscribeToTopic(appName + context.getResources().getString(R.string.global));

        Log.d("FCM", "Subscribed : " + appName + context.getResources().getString(R.string.global));
    }

    public static void unSubscribeGlobalTopic(Context context) {
        final String appName = getPackageName(context);

        FirebaseMessaging.getInstance().unsubscribeFromTopic(appName + context.getResources().getString(R.string.global));

        Log.d("FCM", "UnSubscribed : " + appName + context.getResources().getString(R.string.global));
    }

    public static void subscribeTopic(Context context, String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

        Log.d("FCM", "Subscribed : " + topic);
    }

    public static void unSubscribeTopic(Context context, String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

        Log.d("FCM", "UnSubscribed : " + topic);
    }

    /**
     * Maps net.renrarix.situatestaging to net.renrarix.situate and returns any other package name
     * unchanged; a build with any other package name therefore gets its own separate topics.
     */
    private static String getPackageName(Context context) {
        final String currentPackageName = context.getPackageName();
        final String appName;
        if (currentPackageName.equals("net.renrarix.situatestaging"))
            appName = "net.renrarix.situate";
        else
            appName = currentPackageName;

        return appName;
    }
}
