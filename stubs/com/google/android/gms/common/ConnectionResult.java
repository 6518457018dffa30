/*
 * Stand-in for Google Play services' ConnectionResult (play-services-basement): the outcome of
 * connecting to Play services as an error code (SUCCESS = 0); the resolution intent is not kept.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
