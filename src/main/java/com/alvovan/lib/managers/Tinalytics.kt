package com.alvovan.lib.managers

import android.util.Log
import com.alvovan.lib.managers.event.Event

/**
 * Analytics facade. No analytics backend is bundled, so events and user properties are written
 * to the log; the user properties set so far are kept until logout.
 */
object Tinalytics {

    private const val TAG = "Tinalytics"

    private val userProperties = HashMap<String, Any?>()

    @JvmStatic
    fun track(event: Event) {
        Log.d(TAG, "${event.name} ${event.params}")
    }

    @JvmStatic
    fun prop(property: Properties.Property) {
        userProperties[property.name] = property.value
        Log.d(TAG, "${property.name} = ${property.value}")
    }

    /**
     * Forgets the signed-in user's properties.
     */
    @JvmStatic
    fun logout() {
        userProperties.clear()
        Log.d(TAG, "logout")
    }
}
