/*
 * Holds a push message's recipient, title, text, action and raw data map, and turns it into a
 * notification object for that action. The full constructor takes every value directly and leaves
 * notificationConfirmed true. The short constructor reads title, message and action from the data
 * map. If to or data is null, the action key is missing or its value is unknown, it marks the
 * notification unconfirmed. createNotification then returns null for an unconfirmed manager.
 * Otherwise it returns one of four notification types, each built from this manager and its
 * context.
 */
package net.renrarix.situate.FcmNotification;

import android.content.Context;

import java.util.Map;

public class FcmManager {

    /**
     * Keys read from the push data map.
     */
    public final static String TITLE = "title";
    public final static String MESSAGE = "message";
    public final static String ACTION = "action";

    /**
     * Accepted values of the action key. BACKGROUND_ACTION has no case in updateNotificationData,
     * so a message carrying it is treated as unknown.
     */
    public final static String SHOW_APP_VARIANT_LIST = "SHOW_APP_VARIANT_LIST";
    public final static String SHOW_NODE_CONTENT = "SHOW_NODE_CONTENT";
    public final static String SIMPLE_MESSAGE = "SIMPLE_MESSAGE";
    public final static String BACKGROUND_ACTION = "BACKGROUND_ACTION";
    public final static String PROMOTE_APPS = "PROMOTE_APPS";

    private String to;
    private String title;
    private String message;
    private FcmAction action;
    private Map<String, String> data;
    private Context context;
    /**
     * Starts true and is only ever cleared, so only the short constructor's checks can reject a
     * message.
     */
    private boolean notificationConfirmed = true;

    public FcmManager(Context c, String to, String title, String message, FcmAction action, Map<String, String> data) {
        this.context = c;
        this.to = to;
        this.title = title;
        this.message = message;
        this.action = action;
        this.data = data;
    }

    /**
     * With a null recipient or data map, context and all other fields stay null and only the flag
     * is cleared.
     */
    public FcmManager(Context c, String to, Map<String, String> data) {
        if (to != null && data != null) {
            this.context = c;
            this.to = to;
            this.data = data;
            updateNotificationData(data);
        } else {
            notificationConfirmed = false;
        }
    }

    private void updateNotificationData(Map<String, String> data) {
        title = data.get(TITLE);
        message = data.get(MESSAGE);

        if (data.get(ACTION) != null) {
            String customKey = data.get(ACTION);
            // For example, action "SIMPLE_MESSAGE" maps to FcmAction.SIMPLE_MESSAGE, while
            // "BACKGROUND_ACTION" or any other string falls to default and rejects the message.
            switch (customKey) {
                case SHOW_APP_VARIANT_LIST:
                    this.action = FcmAction.SHOW_APP_VARIANT_LIST;
                    break;

                case SHOW_NODE_CONTENT:
                    this.action = FcmAction.SHOW_NODE_CONTENT;
                    break;

                case SIMPLE_MESSAGE:
                    this.action = FcmAction.SIMPLE_MESSAGE;
                    break;

                case PROMOTE_APPS:
                    this.action = FcmAction.PROMOTE_APPS;
                    break;

                default:
                    notificationConfirmed = false;
            }
        } else {
            notificationConfirmed = false;
        }
    }

    /**
     * Needs a non-null action when confirmed, because switching on a null enum throws
     * NullPointerException. An action without its own case, such as BACKGROUND_ACTION set through
     * the full constructor, yields null.
     */
    public FcmManager createNotification() {
        if (notificationConfirmed) {
            switch (action) {
                case SHOW_APP_VARIANT_LIST:
                    return new FcmShowAppVariantList(context, this);
                case SHOW_NODE_CONTENT:
                    return new FcmShowNodeContent(context, this);
                case SIMPLE_MESSAGE:
                    return new FcmSimpleMessage(context, this);
                case PROMOTE_APPS:
                    return new FcmPromoteApp(context, this);
                default:
                    return null;
            }

        } else return null;
    }


    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public FcmAction getAction() {
        return action;
    }

    public void setAction(FcmAction action) {
        this.action = action;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public enum FcmAction {
        SHOW_APP_VARIANT_LIST,
        SHOW_NODE_CONTENT,
        SIMPLE_MESSAGE,
        BACKGROUND_ACTION,
        PROMOTE_APPS
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
