/*
 * Callbacks that end a profile fetch: completion without a payload, or the exception.
 */
package com.alvovan.lib.server.listeners;

public interface UpdateProfileListener {
    void onProfileFetched();

    void onErrorOccurred(Exception e);
}
