package com.alvovan.lib.logger

import android.util.Log

/**
 * Crash-report breadcrumbs. No crash-reporting SDK is bundled, so the breadcrumbs and the user id
 * go to the device log under one tag.
 */
class FirebaseLogger {

    fun log(tag: String, message: String) {
        Log.i(TAG, "$tag: $message")
    }

    fun setUserId(userId: String) {
        Log.i(TAG, "user: $userId")
    }

    private companion object {
        const val TAG = "FirebaseLogger"
    }
}
