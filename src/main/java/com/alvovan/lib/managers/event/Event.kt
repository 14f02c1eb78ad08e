package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

/**
 * You can use either the name resource int or a hashmap with keys as int value resources
 */
open class Event(val name: String, val params: HashMap<String, Any>) {

    constructor(eventId: Int) : this(eventId, HashMap())

    /**
     * Resource-id keys are turned into strings first. If two ids resolve to the same string, only
     * one entry survives.
     */
    constructor(eventId: Int, resourceIdMap: HashMap<Int, Any>) : this(
        AlvoVanApplication.getStr(eventId),
        HashMap<String, Any>(resourceIdMap.mapKeys { AlvoVanApplication.getStr(it.key) })
    )

    init {
        set(params, R.string.prop_timestamp, System.currentTimeMillis().toString())
    }

    /**
     * Null values are skipped, so the key is left out rather than stored as null.
     */
    fun <V> set(map: MutableMap<String, V>, key: Int, value: V?) {
        if (value != null) {
            val str = AlvoVanApplication.getStr(key)
            map.put(str, value)
        }
    }

    /**
     * params[R.string.key] = value: the key is resolved like in set, but a null value is stored
     * as null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("setWithResourceKey")
    operator fun MutableMap<String, Any>.set(key: Int, value: Any?) {
        (this as MutableMap<String, Any?>)[AlvoVanApplication.getStr(key)] = value
    }
}
