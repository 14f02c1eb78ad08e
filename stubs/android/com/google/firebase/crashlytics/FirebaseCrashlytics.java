// Stand-in for Firebase Crashlytics (a crash-reporting service; a plain stand-in here): what it is told
// goes to the device log and nowhere else.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }
}
