/*
 * Turns a received FCM message into a plain notification. The constructor copies the message
 * fields and parses its targets. processFcmMessageToShow posts only when every target passes, and
 * executeAction posts a title-and-text notification that opens the splash screen.
 */
package net.renrarix.situate.FcmNotification;

import android.content.Context;

/**
 * FcmSimpleMessage, FCM manager specialization.
 */

public class FcmSimpleMessage extends FcmManager implements FcmNotificationInterface {

    private FcmNotificationTargetsList targetsList;

    /**
     * FcmSimpleMessage constructor.
     *
     * @param context    context.
     * @param fcmManager fcm message.
     */
    public FcmSimpleMessage(Context context, FcmManager fcmManager) {
        super(context, fcmManager.getTo(), fcmManager.getTitle(), fcmManager.getMessage(), fcmManager.getAction(), fcmManager.getData());
        // Parsing runs after super; a message with no targets entry leaves the list empty and
        // unflagged, so validAllTargets returns true and the message is shown.
        this.targetsList = new FcmNotificationTargetsList(context, fcmManager.getData());
    }

    @Override
    public void processFcmMessageToShow() {
        // A location target can hold this call until its location client connects or fails.
        if (this.targetsList.validAllTargets()) {
            executeAction();
        }
    }

    @Override
    public void executeAction() {
        // executeAction skips the target checks, so calling it directly posts without any check.
        FcmNotification notification = new FcmNotification(getContext(), getTitle(), getMessage());
        notification.notificationSimpleMessage();
    }

    /**
     * Get targetlist.
     *
     * @return targetlist.
     */
    public FcmNotificationTargetsList getTargetsList() {
        return targetsList;
    }

    /**
     * Set class variable targetsList.
     *
     * @param targetsList targetsList.
     */
    public void setTargetsList(FcmNotificationTargetsList targetsList) {
        this.targetsList = targetsList;
    }
}
