/*
 * Builds the API service: an OkHttp client with session, query, user-agent, language, logging and
 * failure interceptors plus timeouts, then Retrofit with Gson conversion and RxJava2 adapters.
 * OkHttp runs application interceptors in the order they are added.
 */
package com.alvovan.lib.data.network

import com.google.gson.GsonBuilder
import com.alvovan.lib.BuildConfig
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.server.common.AcceptLanguageHeaderInterceptor
import com.alvovan.lib.server.common.FailedResponseInterceptor
import com.alvovan.lib.server.common.OfferLoggerInterceptor
import com.alvovan.lib.server.common.QueryParamsInterceptor
import com.alvovan.lib.server.common.SessionRequestInterceptor
import com.alvovan.lib.server.common.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Retrofit {


    /**
     * Endpoint paths in RetrofitRequests that begin with "/" resolve from this host's root.
     */
    private val URL = "https://" + ServerApiManager.SERVER_API_PROD

    /**
     * Each call builds a new client and service; nothing is cached here.
     */
    fun buildTtkRetrofitRequests (remoteLogger: RemoteLogger): RetrofitRequests =

     ( OkHttpClient.Builder()
         .addInterceptor(SessionRequestInterceptor())
         .addInterceptor(QueryParamsInterceptor())
         .addInterceptor(UserAgentInterceptor())
         .addInterceptor(AcceptLanguageHeaderInterceptor())
         .addInterceptor(OfferLoggerInterceptor(remoteLogger))
         .addInterceptor(FailedResponseInterceptor())
         .connectTimeout(1, TimeUnit.MINUTES)
         .readTimeout(30, TimeUnit.SECONDS)
         .writeTimeout(30, TimeUnit.SECONDS)

                   .apply {

         // Body logging only outside release builds
         if (!BuildConfig.BUILD_TYPE.contains("release")) {
             val logging = HttpLoggingInterceptor()
             // Added after the other interceptors, so it logs requests with their changes applied;
             // BODY prints headers and full bodies.
             logging.level = HttpLoggingInterceptor.Level.BODY
             addInterceptor(logging)

         }
     })
         .build()
         .run {


             // Default Gson, so JSON keys map by field name or @SerializedName.
             GsonBuilder().create().let {


                 // Inside run, this is the built OkHttpClient; create returns a proxy implementing
                 // RetrofitRequests.
                 retrofit2.Retrofit.Builder()
                     .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                     .addConverterFactory(GsonConverterFactory.create(it))
                     .client(this)
                     .baseUrl(URL)
                     .build()
                     .create(RetrofitRequests::class.java)
     }

         }
}
