package com.alvovan.lib.server.listeners;

import com.alvovan.lib.server.common.ServerError;

/**
 * Outcome of a server request.
 */
public interface RequestListener {
    void onRequestSucceed(Object response);

    void onRequestError(ServerError error);
}
