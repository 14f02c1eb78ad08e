package com.alvovan.lib.server.common

/**
 * The platform's own user agent, or null where the platform gives none.
 */
val userAgent: String? = System.getProperty("http.agent")
