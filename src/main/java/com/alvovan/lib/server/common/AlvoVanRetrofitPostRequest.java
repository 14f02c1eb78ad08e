/*
 * Fixes the base request to POST in two shapes: a map of form fields, passed along with the POST
 * type, or a JSON body given as text. Java picks the superclass constructor by the fourth
 * argument, HashMap or String.
 */
package com.alvovan.lib.server.common;

import com.alvovan.lib.server.listeners.RequestListener;

import java.util.HashMap;

/**
 * A POST request, sent as soon as it is built: form fields, or a JSON body given as text.
 */
public class AlvoVanRetrofitPostRequest extends AlvoVanRetrofitRequest {

    public AlvoVanRetrofitPostRequest(String url,
                                      boolean hasSubResponse,
                                      HashMap<String, String> headers,
                                      HashMap<String, String> params,
                                      RequestListener requestListener) {
        super(RequestType.POST, url, hasSubResponse, headers, params, requestListener);
    }

    public AlvoVanRetrofitPostRequest(String url,
                                      boolean hasSubResponse,
                                      HashMap<String, String> headers,
                                      String json,
                                      RequestListener requestListener) {
        // No RequestType is passed here; this superclass constructor takes the JSON text in its
        // place.
        super(url, hasSubResponse, headers, json, requestListener);
    }
}
