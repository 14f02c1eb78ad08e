package com.alvovan.lib.server.common;

import android.util.Log;

import com.alvovan.lib.managers.SharedPrefManager;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.listeners.RequestListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * This class is used as wrapping class fo all Retrofit requests.
 */

class AlvoVanRetrofitRequest {

    private static final String TAG = AlvoVanRetrofitRequest.class.getSimpleName();

    private static final String URL = "https://" + ServerApiManager.SERVER_API_PROD + "/";

    /**
     * Shared by every instance; each constructor call only fires one request and keeps no other
     * state.
     */
    private static volatile Retrofit retrofit;
    private static volatile RetrofitService retrofitService;

    /**
     * getRetrofit - lazily builds the shared Retrofit instance
     **/
    private Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (AlvoVanRetrofitRequest.class) {
                // Application interceptors run in the order added, so the session interceptor sees
                // the request first.
                OkHttpClient.Builder client = new OkHttpClient.Builder();
                client.addInterceptor(new SessionRequestInterceptor());
                client.addInterceptor(new QueryParamsInterceptor());
                client.addInterceptor(new UserAgentInterceptor());

                // body logging only for non-release build types
                if (!"release".contains("release")) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    client.addInterceptor(logging);
                }

                retrofit = new Retrofit.Builder()
                        .client(client.build())
                        .baseUrl(URL)
                        .build();
            }
        }
        return retrofit;
    }

    /**
     * getInstance - returns an instance of Retrofit wrapper
     **/
    private RetrofitService getInstance() {
        if (retrofitService == null) {
            synchronized (AlvoVanRetrofitRequest.class) {
                retrofitService = getRetrofit().create(RetrofitService.class);
            }
        }
        return retrofitService;
    }

    /**
     * Retrofit service call. When request failed the Call.onFailure() is called
     *
     * <p>
     * getResponse/postResponse - calls the Retrofit with filed {@link Field} and header {@link Headers}
     */
    interface RetrofitService {
        @GET
        Call<ResponseBody> getResponse(@Url String url,
                                       @HeaderMap Map<String, String> headers,
                                       @QueryMap Map<String, String> fields);

        @GET
        Call<ResponseBody> getResponse(@Url String url,
                                       @QueryMap Map<String, String> fields);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postResponse(@Url String url,
                                        @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postResponse(@Url String url,
                                        @HeaderMap Map<String, String> headers,
                                        @FieldMap Map<String, String> fields);

        @Headers("Content-Type: application/json")
        @POST
        Call<ResponseBody> postResponse(@Url String url,
                                        @Body RequestBody json);

        @Headers("Content-Type: application/json")
        @POST
        Call<ResponseBody> postResponse(@Url String url,
                                        @HeaderMap Map<String, String> headers,
                                        @Body RequestBody json);
    }

    /**
     * Retrofit receiver
     * <p>
     * The request sent to the provided url`and fired according to the request type
     * In case the request failed the onRequestError of RequestListener is called
     * In case the request succeed the onRequestSucceed of RequestListener is called
     *
     * @param requestType    - filed {@link RequestType}
     * @param url            - filed {@link String}
     * @param headers        - filed {@link Headers}
     * @param params         - filed {@link Field}
     * @param requestListener      - {@link RequestListener}
     */
    AlvoVanRetrofitRequest(RequestType requestType,
                           String url,
                           boolean hasSubResponse,
                           HashMap<String, String> headers,
                           HashMap<String, String> params,
                           RequestListener requestListener) {
        // The request starts as soon as the object is built; the caller gets the outcome only
        // through requestListener.
        RetrofitService retrofitService = getInstance();
        Call<ResponseBody> responseBodyCall;

        // Copied into a fresh map so a null params still hands Retrofit an empty map rather than
        // null, which it would refuse.
        HashMap<String, String> fields = new HashMap<>();
        if (params != null) fields.putAll(params);

        // Any request type other than GET is sent as a form-encoded POST.
        if (headers != null)
            responseBodyCall = requestType == RequestType.GET ?
                    retrofitService.getResponse(url, headers, fields) : retrofitService.postResponse(url, headers, fields);
        else
            responseBodyCall = requestType == RequestType.GET ?
                    retrofitService.getResponse(url, fields) : retrofitService.postResponse(url, fields);

        makeRequest(responseBodyCall, url, requestListener);
    }

    /**
     * Retrofit Json receiver
     * <p>
     * The request sent to the provided url and must be post
     * In case the request failed the onRequestError of RequestListener is called
     * In case the request succeed the onRequestSucceed of RequestListener is called
     *
     * @param url            - filed {@link String}
     * @param headers        - filed {@link Headers}
     * @param params         - represent the payload as JSON string
     * @param requestListener      - {@link RequestListener}
     */
    AlvoVanRetrofitRequest(String url,
                           boolean hasSubResponse,
                           HashMap<String, String> headers,
                           String params,
                           RequestListener requestListener) {

        // params is sent unchanged as the body; nothing here checks that it is JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        RetrofitService retrofitService = getInstance();
        Call<ResponseBody> responseBodyCall;

        if (headers != null)
            responseBodyCall = retrofitService.postResponse(url, headers, requestBody);
        else
            responseBodyCall = retrofitService.postResponse(url, requestBody);

        makeRequest(responseBodyCall, url, requestListener);
    }

    /**
     * Making the Retrofit Request
     * <p>
     * In case the request failed the onRequestError of RequestListener is called
     * In case the request succeed the onRequestSucceed of RequestListener is called
     *
     * @param url            - filed {@link String}
     * @param requestListener      - {@link RequestListener}
     */
    private void makeRequest(Call<ResponseBody> responseBodyCall,
                             final String url,
                             final RequestListener requestListener) {
        // Asynchronous: the constructor returns before either callback runs, and on Android
        // Retrofit delivers them on the main thread.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Cookies are saved for every response the server sends back, error statuses
                    // included, and before the body is read.
                    SharedPrefManager.getInstance().storeCookies(response.headers().values("set-cookie"));

                    // Non-2xx responses have no body but may have an errorBody, so server error
                    // payloads still reach the check below. With neither, no listener method is
                    // called.
                    ResponseBody responseBody = response.body() != null ? response.body() : response.errorBody();
                    if (responseBody != null) {
                        // string() consumes the body and can be read only once, so later steps use
                        // responseBodyString.
                        String responseBodyString = responseBody.string();
                        printToLog(responseBodyString, url, true);

                        // Failure is decided from the payload, not from the HTTP status code.
                        if (Server.Utils.isRequestFailed(responseBodyString))
                            requestListener.onRequestError(new ServerError(responseBodyString));
                        else {
                            //hack server return many different kind of status as boolean and integer
                            if (responseBodyString.contains("\"play_count\": false"))
                                responseBodyString = responseBodyString.replaceAll("\"play_count\": false", "\"play_count\": 0");
                            // Only the exact text with one space after the colon is replaced, e.g.
                            // "play_count": true becomes "play_count": 1; the compact form
                            // "play_count":true is left unchanged.
                            if (responseBodyString.contains("\"play_count\": true"))
                                responseBodyString = responseBodyString.replaceAll("\"play_count\": true", "\"play_count\": 1");

                            requestListener.onRequestSucceed(responseBodyString);
                        }
                    }
                } catch (IOException e) {
                    // This IOException comes from reading the body; its message may be null and is
                    // passed on as is.
                    requestListener.onRequestError(new ServerError(e.getMessage()));
                    printToLog(e.getMessage(), url, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and exceptions while building the request or handling the
                // response end up here.
                printToLog(t.getMessage(), url, false);
                requestListener.onRequestError(new ServerError(t.getMessage()));
            }
        });
    }

    /**
     * isSuccess only picks the log level; a payload the server reports as failed is still logged
     * at debug.
     */
    private void printToLog(String msg, String url, boolean isSuccess) {
        String logLine = String.format("URL: %s >>> result: %s", url, msg);
        if (isSuccess)
            Log.d(TAG, logLine);
        else
            Log.e(TAG, logLine);
    }
}
