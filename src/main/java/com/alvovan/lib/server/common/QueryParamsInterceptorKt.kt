/*
 * Appends the caller's extra parameters and then bundle_id, app_version and a fixed ver to a URL.
 * The String form parses with HttpUrl.get and formats the result back.
 */
@file:JvmName("QueryParamsInterceptorKt")

package com.alvovan.lib.server.common

import com.alvovan.lib.application.AlvoVanApplication

import okhttp3.HttpUrl

fun HttpUrl.addParams(extraParams: HashMap<String, String>? = null): HttpUrl {
    var urlBuilder = newBuilder()
    extraParams?.forEach { entry ->
        urlBuilder = urlBuilder.addQueryParameter(entry.key, entry.value)
    }
    // Parameters are appended, not replaced, so existing ones stay; app_version keeps the text
    // before the first space, e.g. "2.1 beta" gives "2.1".
    return urlBuilder.addQueryParameter("bundle_id", AlvoVanApplication.getAppContext().packageName)
            .addQueryParameter("app_version", AlvoVanApplication.version.split(" ")[0])
            .addQueryParameter("ver", "3.4.5")
            .build()
}

fun String.addParams(extraParams: HashMap<String, String>? = null): String {
    // Throws IllegalArgumentException when the string is not a valid http or https URL.
    val httpUrl = HttpUrl.get(this)
    return httpUrl.addParams(extraParams).toString()
}
