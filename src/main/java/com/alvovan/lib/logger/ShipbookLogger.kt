package com.alvovan.lib.logger

import android.util.Log

/**
 * Remote log. No remote-log SDK is bundled, so lines, screens and the user go to the device log
 * under the caller's tag.
 */
class ShipbookLogger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun screen(screenName: String) {
        Log.i(TAG, "screen: $screenName")
    }

    fun registerUser(userPk: String?, userName: String?, fullName: String?, email: String?, deviceId: String?) {
        Log.i(TAG, "user: $userPk $userName $fullName $email $deviceId")
    }

    fun logout() {
        Log.i(TAG, "user logged out")
    }

    private companion object {
        const val TAG = "ShipbookLogger"
    }
}
