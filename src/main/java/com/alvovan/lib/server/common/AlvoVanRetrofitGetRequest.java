/*
 * Fixes the base request's type to GET; the constructor passes the url, the boolean, the headers,
 * the params and the listener unchanged to the superclass.
 */
package com.alvovan.lib.server.common;

import com.alvovan.lib.server.listeners.RequestListener;

import java.util.HashMap;

/**
 * A GET request, sent as soon as it is built.
 */
public class AlvoVanRetrofitGetRequest extends AlvoVanRetrofitRequest {

    public AlvoVanRetrofitGetRequest(String url,
                                     boolean useCache,
                                     HashMap<String, String> headers,
                                     HashMap<String, String> params,
                                     RequestListener requestListener) {
        super(RequestType.GET, url, useCache, headers, params, requestListener);
    }
}
