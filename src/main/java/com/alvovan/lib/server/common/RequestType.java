/*
 * The two HTTP methods that the request wrappers in this package use.
 */
package com.alvovan.lib.server.common;

enum RequestType {
    GET, POST
}
