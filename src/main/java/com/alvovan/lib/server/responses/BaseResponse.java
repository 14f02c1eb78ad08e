package com.alvovan.lib.server.responses;

/**
 * A server answer whose payload ("data") a subclass holds.
 */
public abstract class BaseResponse<T> {
    public abstract T getData();
}
