/*
 * Runs the request and then turns a response whose JSON body has a result of "fail" into an
 * IOException. The body is read from a clone of the buffered source, so the response passed back
 * still has its full body. Any read or parse error is swallowed, and the response is then returned
 * unchanged.
 */
package com.alvovan.lib.server.common

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

internal class FailedResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val responseBody = response.body()

        if (responseBody != null) {

            var errorMessage = ""
            var resultText = "success"

            try {
                val source = responseBody.source()
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer()

                val contentType = responseBody.contentType()
                // With no Content-Type this is null and the body is not inspected; a type without
                // a charset, such as application/json, falls back to UTF-8.
                val charset = contentType?.charset(Charset.forName("UTF-8"))

                if (charset != null) {
                    // Reading a clone leaves the buffered bytes in place for whoever consumes the
                    // body next.
                    val responseBodyString = buffer.clone().readString(charset)
                    // Look for the string error from the responseBodyString
                    val jsonElement = JsonParser().parse(responseBodyString)
                    if (jsonElement is JsonObject && jsonElement.has("result")) {
                        resultText = jsonElement.get("result").asString
                    }
                    if (jsonElement is JsonObject && jsonElement.has("data")) {
                        // If data is not a primitive, asString throws; a "fail" result already
                        // read still triggers the exception below, with an empty message.
                        errorMessage = jsonElement.get("data").asString
                    }
                }
            } catch (e: Exception) {
                //do nothing
            }
            // Example: {"result":"fail","data":"bad token"} throws "Server error code: fail with
            // error message: bad token".
            if (resultText == "fail") {
                throw IOException("Server error code: $resultText with error message: $errorMessage")
            }
        }
        return response
    }

}
