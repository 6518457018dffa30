/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose servers are
 * not here: the collection switch is only logged; no crash reports are sent.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseCrashlytics", "Crash report collection " + (enabled ? "enabled" : "disabled"));
    }
}
