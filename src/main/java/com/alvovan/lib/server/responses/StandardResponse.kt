package com.alvovan.lib.server.responses

/**
 * An answer whose content nobody reads; also stands in when a request is skipped.
 */
class StandardResponse
