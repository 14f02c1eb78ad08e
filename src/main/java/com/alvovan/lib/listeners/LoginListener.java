package com.alvovan.lib.listeners;

import com.alvovan.lib.server.listeners.RequestListener;

/**
 * A login or logout request's listener, told also when there was nothing to do.
 */
public interface LoginListener extends RequestListener {
    void alreadyLoggedIn();

    void alreadyLoggedOut();
}
