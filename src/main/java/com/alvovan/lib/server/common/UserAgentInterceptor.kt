/*
 * Sets User-Agent from userAgent, adding " Mobile" unless the isTablet resource is true; when
 * userAgent is null the request keeps its existing header.
 */
package com.alvovan.lib.server.common

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var requestBuilder = chain.request().newBuilder()
        val isTablet = AlvoVanApplication.getApplicationInstance().resources.getBoolean(R.bool.isTablet)
        val suffix = if (isTablet) "" else " Mobile"
        userAgent?.let { requestBuilder = requestBuilder.header("User-Agent", userAgent + suffix) }
        return chain.proceed(requestBuilder.build())
    }

}
