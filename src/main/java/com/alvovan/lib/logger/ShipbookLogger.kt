package com.alvovan.lib.logger

import android.util.Log

/**
 * Remote log. No remote-log SDK is bundled, so lines, screens and the user go to the device log
 * under the caller's tag, and the lines are kept here, as a remote log holds them until it sends
 * them, for the app's own log screen.
 */
class ShipbookLogger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
        keep("D", tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
        keep("E", tag, message)
    }

    fun screen(screenName: String) {
        Log.i(TAG, "screen: $screenName")
        keep("I", TAG, "screen: $screenName")
    }

    fun registerUser(userPk: String?, userName: String?, fullName: String?, email: String?, deviceId: String?) {
        Log.i(TAG, "user: $userPk $userName $fullName $email $deviceId")
    }

    fun logout() {
        Log.i(TAG, "user logged out")
    }

    companion object {
        private const val TAG = "ShipbookLogger"
        private const val KEPT_LINES = 1000
        private val kept = ArrayDeque<String>()

        private fun keep(level: String, tag: String, message: String) = synchronized(kept) {
            if (kept.size == KEPT_LINES) kept.removeFirst()
            kept.addLast("$level/$tag: $message")
        }

        /** The kept lines of this run, oldest first. */
        fun keptLines(): List<String> = synchronized(kept) { kept.toList() }
    }
}
