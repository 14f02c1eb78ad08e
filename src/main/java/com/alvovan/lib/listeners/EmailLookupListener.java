package com.alvovan.lib.listeners;

public interface EmailLookupListener {
    /**
     * userId is -1 when no user has the address.
     */
    void onUserSearch(int userId);

    void onError(String message);
}
