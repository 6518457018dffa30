package net.renrarix.situate.FcmNotification;

/**
 * FcmNotificationInterface, Interface for the different types of notification.
 */

public interface FcmNotificationInterface {

    /**
     * Process to determinate if the notification should be displayed.
     */
    void processFcmMessageToShow();

    /**
     * Execute action of notification.
     */
    void executeAction();
}
