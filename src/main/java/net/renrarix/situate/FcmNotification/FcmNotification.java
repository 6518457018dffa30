/*
 * Posts Android notifications whose tap opens an app screen, carrying the message's identifiers as
 * intent extras. A caller creates an instance with the constructor that fits the message kind,
 * then calls the matching show method. The node/content method uses the ids constructor, the
 * app-list method uses the appID constructor, the ads method uses the package-name constructor,
 * and the simple method needs only title and text. Each show method runs the same steps: create
 * the channel on Android 8 and later, build the notification, attach a PendingIntent, and post it
 * under the next value of a static counter shared by every instance.
 */
package net.renrarix.situate.FcmNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import net.renrarix.situate.AppListActivity;
import net.renrarix.situate.R;
import net.renrarix.situate.SplashActivity;

/**
 * FcmNotification, class that manager the creation of the notification.
 */

public class FcmNotification {

    /**
     * These key strings are the names under which the show methods put extras into the launch
     * intent, so any code reading those extras must use the same strings.
     */
    public static final String PACKAGE_NAME_PLAY_STORE = "PACKAGE_NAME_PLAY_STORE";

    /**
     * TYPE_NODE and TYPE_CONTENT are the only type values notificationShowNodeOrContent acts on;
     * with any other type it posts nothing.
     */
    public static final String TYPE_NODE = "node";
    public static final String TYPE_CONTENT = "content";
    private static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";
    public static final String NODE_REMOTE_ID = "NODE_REMOTE_ID";
    public static final String CONTENT_REMOTE_ID = "CONTENT_REMOTE_ID";
    public static final String TYPE = "type";
    private static final String NOTIFICATION_CALL = "NOTIFICATION_CALL";
    private static final String SOURCE = "SOURCE";
    public static final String APP_ID = "APP_ID";

    /**
     * Shared by all instances and not reset by this class; each show method increments it before
     * notify, so the first notification in a process gets id 2, the next 3, and so on. Distinct
     * ids keep a new notification from replacing one still on screen.
     */
    public static int notificationId = 1;

    private String title;
    private String text;
    private String source;
    private String type;
    /**
     * Primitive longs in which zero means absent; the ids constructor unboxes its Long arguments
     * into them, so it needs non-null values for nodeId and contentId.
     */
    private long nodeId;
    private long contentId;
    /**
     * Kept boxed, but the node and content checks compare it with 0 by unboxing, so it must be
     * non-null when notificationShowNodeOrContent runs.
     */
    private Long variantId;
    private Integer appID;
    private String appStorePackageName;
    private Context context;

    /**
     * Every show method posts to this one channel; on Android 8 and later a notification is only
     * displayed on a channel that exists, which is why each method creates it before posting.
     */
    private String channelName = "General";
    private String channelId = "General-01";

    /**
     * channel importance:
     * NONE - 0
     * MIN - 1
     * LOW - 2
     * DEFAULT - 3
     * HIGH - 4
     */
    private int channelImportance = NotificationManager.IMPORTANCE_HIGH;

    /**
     * Constructor
     *
     * @param context context.
     * @param title   title.
     * @param text    text.
     */
    public FcmNotification(Context context, String title, String text) {
        this.title = title;
        this.text = text;
        this.context = context;
    }

    /**
     * Constructor
     *
     * @param context  context.
     * @param title    title.
     * @param text     text.
     * @param source   source.
     * @param type     type.
     * @param appID    appId
     */
    public FcmNotification(Context context, String title, String text, String source, String type, Integer appID) {
        // Leaves nodeId and contentId at 0 and variantId and appStorePackageName null; only the
        // appID path reads appID.
        this.title = title;
        this.text = text;
        this.context = context;
        this.source = source;
        this.type = type;
        this.appID = appID;
    }

    /**
     * Constructor
     *
     * @param context   context.
     * @param title     title.
     * @param text      text.
     * @param source    source.
     * @param type      type.
     * @param nodeId    nodeId
     * @param contentId contentId
     * @param variantId variantId
     */
    public FcmNotification(Context context, String title, String text, String source, String type, Long nodeId, Long contentId, Long variantId) {
        this.title = title;
        this.text = text;
        this.source = source;
        this.type = type;
        this.nodeId = nodeId;
        this.contentId = contentId;
        this.context = context;
        this.variantId = variantId;
    }

    /**
     * Constructor
     *
     * @param context           context.
     * @param title             title.
     * @param text              text.
     * @param source            source.
     * @param type              type.
     * @param appStorePackageName appStorePackageName
     */
    public FcmNotification(Context context, String title, String text, String source, String type, String appStorePackageName) {
        this.title = title;
        this.text = text;
        this.source = source;
        this.type = type;
        this.context = context;
        this.appStorePackageName = appStorePackageName;
    }

    /**
     * Method that show up the notification if the type of notification is node or content.
     */
    public void notificationShowNodeOrContent() {
        // Node notifications need a nonzero nodeId and variantId but accept contentId 0. For
        // example, nodeId 7, variantId 3 and contentId 0 posts with type "node", but posts nothing
        // with type "content".
        if (TYPE_NODE.equals(this.type)) {
            if (this.nodeId != 0 && this.variantId != 0 && this.source != null && this.type != null) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist only from API 26; creating a channel whose id already exists
                // keeps the existing one, so repeating this on every call keeps the user's channel
                // settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                    // A NullPointerException from channel creation is swallowed and the method
                    // still goes on to build and post the notification.
                    try {
                        notificationManager.createNotificationChannel(notificationChannel);
                    } catch (NullPointerException e) {
                        //do nothing
                    }
                }

                // Before Android 8 NotificationCompat ignores the channel id.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                builder.setSmallIcon(R.mipmap.notification_icon);
                builder.setContentTitle(title);
                builder.setContentText(text);
                // Auto-cancel removes the notification when it is tapped; on Android 8 and later
                // the channel's settings, not this sound, decide what plays.
                builder.setAutoCancel(true);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // The tap opens AppListActivity; NOTIFICATION_CALL set to true marks the launch as
                // coming from a notification, and the other extras carry the ids, type and source.
                Intent intent = new Intent(context, AppListActivity.class);

                intent.putExtra(NOTIFICATION_CALL, true);
                intent.putExtra(NODE_REMOTE_ID, this.nodeId);
                intent.putExtra(CONTENT_REMOTE_ID, this.contentId);
                intent.putExtra(TYPE, this.type);
                intent.putExtra(SOURCE, this.source);
                intent.putExtra(VARIANT_REMOTE_ID, this.variantId);
                // PendingIntents are matched on action, component, data and categories but not on
                // extras, and all of them here use request code 0 with FLAG_UPDATE_CURRENT. The
                // millisecond timestamp gives each intent its own action, so a new notification
                // does not overwrite the extras of an earlier one still showing.
                intent.setAction(Long.toString(System.currentTimeMillis()));

                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

                // The shared counter is advanced before notify, so this notification gets an id no
                // earlier call in the process used.
                notificationId = notificationId + 1;
                myNotificationManager.notify(notificationId, builder.build());

            }
        } else if (TYPE_CONTENT.equals(this.type)) {
            // Same steps as the node branch, except that contentId must also be nonzero; e.g.
            // nodeId 7, contentId 12 and variantId 3 posts.
            if (this.nodeId != 0 && this.contentId != 0 && this.variantId != 0 && this.source != null && this.type != null) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                    try {
                        notificationManager.createNotificationChannel(notificationChannel);
                    } catch (NullPointerException e) {
                        //do nothing
                    }
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                builder.setSmallIcon(R.mipmap.notification_icon);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setAutoCancel(true);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                Intent intent = new Intent(context, AppListActivity.class);

                intent.putExtra(NOTIFICATION_CALL, true);
                intent.putExtra(NODE_REMOTE_ID, this.nodeId);
                intent.putExtra(CONTENT_REMOTE_ID, this.contentId);
                intent.putExtra(TYPE, this.type);
                intent.putExtra(SOURCE, this.source);
                intent.putExtra(VARIANT_REMOTE_ID, this.variantId);
                intent.setAction(Long.toString(System.currentTimeMillis()));

                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

                notificationId = notificationId + 1;
                myNotificationManager.notify(notificationId, builder.build());
            }
        }
    }

    /**
     * Method that show up the notification if the type of notification is app variant list.
     */
    public void notificationAppVariantList() {
        // Posts only when source, type and appID are all non-null; otherwise nothing happens. The
        // intent carries no node, content or variant ids, only source, type and APP_ID.
        if (this.source != null && this.type != null && this.appID != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                try {
                    notificationManager.createNotificationChannel(notificationChannel);
                } catch (NullPointerException e) {
                    //do nothing
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setSmallIcon(R.mipmap.notification_icon);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(context, AppListActivity.class);
            intent.putExtra(NOTIFICATION_CALL, true);
            intent.putExtra(SOURCE, source);
            intent.putExtra(TYPE, type);
            intent.putExtra(APP_ID, appID);
            // The timestamp action keeps this PendingIntent distinct from earlier ones, as in the
            // node path.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
            notificationId = notificationId + 1;
            myNotificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Method that show up the notification if the type of notification is simple message only show a message and when the user clicks in the notification opens the situate app.
     */
    public void notificationSimpleMessage() {
        // No preconditions: the notification posts whenever this is called, and its tap opens
        // SplashActivity with no extras.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
            try {
                notificationManager.createNotificationChannel(notificationChannel);
            } catch (NullPointerException e) {
                //do nothing
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.mipmap.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, SplashActivity.class);
        // No extras are attached, but the unique action still keeps this PendingIntent separate
        // from those of other notifications.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT));
        notificationId = notificationId + 1;
        myNotificationManager.notify(notificationId, builder.build());
    }

    /**
     * Method that show up the notification if the type of notification is ads message, the notification opens the app list with the play store package name of the promoted app.
     */
    public void notificationAdsMessage() {
        // No null checks: the notification posts even when appStorePackageName is null, and the
        // PACKAGE_NAME_PLAY_STORE extra then holds null.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
            try {
                notificationManager.createNotificationChannel(notificationChannel);
            } catch (NullPointerException e) {
                //do nothing
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.mipmap.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationManager myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, AppListActivity.class);
        intent.putExtra(NOTIFICATION_CALL, true);
        intent.putExtra(TYPE, type);
        intent.putExtra(SOURCE, source);
        // The store package name travels under the public PACKAGE_NAME_PLAY_STORE key, alongside
        // type and source.
        intent.putExtra(PACKAGE_NAME_PLAY_STORE, appStorePackageName);
        intent.setAction(Long.toString(System.currentTimeMillis()));

        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT));
        // Uses the same shared counter as every other show method, so ads notifications never
        // reuse an id taken by another kind in the same process.
        notificationId = notificationId + 1;
        myNotificationManager.notify(notificationId, builder.build());
    }
}
