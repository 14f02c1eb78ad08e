package com.alvovan.lib.server.responses

/**
 * An answer whose content nobody reads; only success or failure counts.
 */
open class IgnoredBaseResponse
