package net.renrarix.situate.FcmNotification;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * This service is for dealing with FCM tokens only
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    /**
     * Called when a new token is generated for this device.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        sendRegistrationToServer(s);
    }

    // The token is currently not sent anywhere
    private void sendRegistrationToServer(String token) {
    }
}
