package com.alvovan.lib.server.common;

/**
 * A failed request; the message is the server's answer or the failure's own message, and may be
 * null.
 */
public class ServerError extends Exception {
    public ServerError(String message) {
        super(message);
    }
}
