/*
 * Stamps each outgoing request with an Accept-Language header taken from getHeaders, which uses
 * the app language when set and otherwise the device language, shortened by shortHandLanguage. Any
 * earlier header of the same name is replaced.
 */
package com.alvovan.lib.server.common

import com.alvovan.lib.utils.appLanguage
import com.alvovan.lib.utils.deviceLanguage
import com.alvovan.lib.utils.shortHandLanguage

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an Accept-Language header with the app language, falling back to the device language.
 */
class AcceptLanguageHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var requestBuilder = chain.request().newBuilder()
        for ((key, value) in getHeaders()) {
            requestBuilder = requestBuilder.header(key, value)
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {

        /**
         * Static for Java callers; the map is rebuilt on each call, so a change of app language
         * applies from the next request.
         */
        @JvmStatic
        fun getHeaders(): Map<String, String> = mapOf(Pair("Accept-Language", (appLanguage ?: deviceLanguage).shortHandLanguage()))
    }
}
