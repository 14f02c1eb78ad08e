/*
 * Logs the URL and body of requests whose URL contains offer_page through the given RemoteLogger,
 * and passes every response on unchanged. The body is read from a clone of the buffered source, so
 * later readers still see it. Read errors are swallowed.
 */
package com.alvovan.lib.server.common

import com.alvovan.lib.logger.RemoteLogger

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class OfferLoggerInterceptor(val remoteLogger: RemoteLogger) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        // A plain substring test, so a match anywhere in the URL, including the query string,
        // counts.
        val isOfferRoute = url.contains("offer_page")
        val response = chain.proceed(request)

        if (isOfferRoute) {
            remoteLogger.d("AlvoVan.offerPage", "offerPage request: $url")
            val responseBody = response.body()

            if (responseBody != null) {
                try {
                    val source = responseBody.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer()

                    val contentType = responseBody.contentType()
                    // A missing Content-Type throws here and is caught, so only the request URL
                    // gets logged.
                    val charset = contentType!!.charset(Charset.forName("UTF-8"))

                    if (charset != null) {
                        val responseBodyString = buffer.clone().readString(charset)

                        remoteLogger.d("AlvoVan.offerPage", "offerPage response: $responseBodyString")
                    }
                } catch (e: Exception) {
                    //do nothing
                }

            }
        }

        return response
    }

}
