/*
 * Fans each log call out to two sinks. FirebaseLogger gets the tag and message as one breadcrumb
 * whatever the level, while ShipbookLogger gets them by level. Screen names and the signed-in user
 * go to both the same way, and clearUser resets both.
 */
package com.alvovan.lib.logger

/**
 * Sends each line to both crash reporting and the remote log.
 */
class RemoteLogger(private val firebaseLogger: FirebaseLogger, private val shipbookLogger: ShipbookLogger) {

    fun d(tag: String, message: String) {
        firebaseLogger.log(tag, message)
        shipbookLogger.d(tag, message)
    }

    fun e(tag: String, message: String) {
        firebaseLogger.log(tag, message)
        shipbookLogger.e(tag, message)
    }

    fun identifyScreen(screenName: String) {
        firebaseLogger.log("screen", screenName)
        shipbookLogger.screen(screenName)
    }

    /**
     * FirebaseLogger takes a non-null id, so a null pk becomes the empty string, the same value
     * clearUser sets.
     */
    fun identifyUser(userPk: String?, userName: String?, fullName: String?, email: String?, deviceId: String?) {
        firebaseLogger.setUserId(userPk.orEmpty())
        shipbookLogger.registerUser(userPk, userName, fullName, email, deviceId)
    }

    fun clearUser() {
        firebaseLogger.setUserId("")
        shipbookLogger.logout()
    }
}
