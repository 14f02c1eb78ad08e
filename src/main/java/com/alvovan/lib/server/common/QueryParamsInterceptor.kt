/*
 * Rewrites every request URL through addParams so it carries the app's standard query parameters,
 * keeping the rest of the request.
 */
package com.alvovan.lib.server.common

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Called for every request. Adds the query params.
 */
class QueryParamsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url: HttpUrl = request.url().addParams()
        return chain.proceed(request.newBuilder().url(url).build())
    }


}
