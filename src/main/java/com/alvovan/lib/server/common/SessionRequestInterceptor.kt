package com.alvovan.lib.server.common

import com.alvovan.lib.managers.RequestsManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session headers (token, device id, country code and the session cookie) to every
 * request.
 */
class SessionRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // A header the request already carries was taken when it was issued (a logout still sends
        // the session it ends), so it is kept.
        RequestsManager.getInstance().extraHeaders.forEach { (name, value) ->
            if (chain.request().header(name) == null) value?.let { requestBuilder.header(name, it) }
        }
        return chain.proceed(requestBuilder.build())
    }
}
