package com.alvovan.lib.listeners;

public interface QuickRegisterListener {
    /**
     * response is the server's answer as text.
     */
    void onSuccess(Object response, boolean isNewUser);

    void onError(String message);
}
