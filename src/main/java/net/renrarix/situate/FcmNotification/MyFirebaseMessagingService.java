/*
 * Receives FCM messages and shows a notification for those it recognises. onMessageReceived wraps
 * the sender and the data map in an FcmManager. It then calls createNotification, which returns
 * the object to use, and checks that object against four subclasses. Only for one of those does it
 * call processFcmMessageToShow. The context field is set from the base context again on each
 * message before it is handed on.
 */
package net.renrarix.situate.FcmNotification;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives FCM messages and shows the matching notification
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        context = getBaseContext();

        if (remoteMessage.getData() != null) {
            Log.d("FCM", "From: " + remoteMessage.getFrom());
            Log.d("FCM", "Notification Data : " + remoteMessage.getData());
            // The targets entry is only logged here; the whole data map, targets included, is
            // passed to FcmManager.
            Log.d("FCM", "Notification Target : " + remoteMessage.getData().get("targets"));

            String from = remoteMessage.getFrom();
            Map<String, String> parsedData = remoteMessage.getData();
            FcmManager fcmManager = new FcmManager(context, from, parsedData);

            // The returned object replaces the original reference; if it is none of the four
            // checked subclasses, nothing is shown for this message.
            fcmManager = fcmManager.createNotification();

            //get the version of the FCM object so that the correct notification can be instantiated
            if (fcmManager instanceof FcmShowAppVariantList) {
                ((FcmShowAppVariantList) fcmManager).processFcmMessageToShow();
            } else if (fcmManager instanceof FcmShowNodeContent) {
                ((FcmShowNodeContent) fcmManager).processFcmMessageToShow();
            } else if (fcmManager instanceof FcmSimpleMessage) {
                ((FcmSimpleMessage) fcmManager).processFcmMessageToShow();
            } else if (fcmManager instanceof FcmPromoteApp) {
                ((FcmPromoteApp) fcmManager).processFcmMessageToShow();
            }
        }
    }
}
